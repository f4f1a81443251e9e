package com.bramezo.pwg;

/**
 * Each constant is a resource identifier packed as 0xPPTTEEEE. The top byte 0x7f is the
 * application package, the next byte 0x0b is the type shared by every entry here, and the low 16
 * bits are the entry index. For example, about = 0x7f0b0000 is entry 0, and zoomout = 0x7f0b0031
 * is entry 49. These values must match the resource table packaged with the app. A lookup such as
 * findViewById given a number the layout never assigned returns null rather than failing. The
 * fields are static final ints initialised with literals, so they are compile-time constants. Java
 * copies their values into every class that reads them, and any class compiled against an older
 * value keeps that old value. Being constant expressions, they can also serve as switch case
 * labels. Every name must keep a distinct value: two names sharing one number would be
 * indistinguishable to view lookups, and using both as case labels in one switch would not
 * compile.
 */
public final class R$id {
    /**
     * Entry 0, the lowest value in the class. Entries 0x0000 through 0x0023 happen to run in name
     * order (about, back, camera, ... viewpager, webview), but from 0x0024 on (fill, stroke,
     * accordion, ...) they do not. Treat a value as an identity only and infer nothing from its
     * position or range.
     */
    public static final int about = 0x7f0b0000;
    public static final int accordion = 0x7f0b0026;
    /**
     * Entry 0x029d, which is 669, is the highest index in the class. There are 670 constants,
     * declared in name order rather than value order, so the last field is not the largest value.
     */
    public static final int action_settings = 0x7f0b029d;
    /**
     * Names are sorted case-sensitively by character code. 'L' (0x4C) comes before '_' (0x5F), so
     * actionbarLayoutId sorts ahead of actionbar_back, and btnBack ahead of btn_back.
     */
    public static final int actionbarLayoutId = 0x7f0b026a;
    public static final int actionbar_back = 0x7f0b0293;
    public static final int actionbar_title = 0x7f0b0294;
    public static final int addr_layout = 0x7f0b009b;
    public static final int address_add = 0x7f0b0050;
    public static final int address_add_addr_et = 0x7f0b0060;
    public static final int address_add_addr_layout = 0x7f0b005e;
    public static final int address_add_addr_title_tv = 0x7f0b005f;
    public static final int address_add_area_et = 0x7f0b005d;
    public static final int address_add_area_layout = 0x7f0b005b;
    public static final int address_add_area_title_tv = 0x7f0b005c;
    public static final int address_add_back = 0x7f0b0053;
    public static final int address_add_contact_et = 0x7f0b005a;
    public static final int address_add_contact_layout = 0x7f0b0058;
    public static final int address_add_contact_title_tv = 0x7f0b0059;
    public static final int address_add_person_et = 0x7f0b0057;
    public static final int address_add_person_layout = 0x7f0b0055;
    public static final int address_add_person_title_tv = 0x7f0b0056;
    public static final int address_add_save_btn = 0x7f0b0054;
    public static final int address_add_top_layout = 0x7f0b0052;
    public static final int address_back = 0x7f0b004c;
    public static final int address_edit_addr_et = 0x7f0b006f;
    public static final int address_edit_addr_layout = 0x7f0b006d;
    public static final int address_edit_addr_title_tv = 0x7f0b006e;
    public static final int address_edit_area_et = 0x7f0b006c;
    public static final int address_edit_area_layout = 0x7f0b006a;
    public static final int address_edit_area_title_tv = 0x7f0b006b;
    public static final int address_edit_back = 0x7f0b0063;
    public static final int address_edit_contact_et = 0x7f0b0069;
    public static final int address_edit_contact_layout = 0x7f0b0067;
    public static final int address_edit_contact_title_tv = 0x7f0b0068;
    public static final int address_edit_person_et = 0x7f0b0066;
    public static final int address_edit_person_layout = 0x7f0b0064;
    public static final int address_edit_person_title_tv = 0x7f0b0065;
    public static final int address_edit_top_layout = 0x7f0b0062;
    public static final int address_listview = 0x7f0b0051;
    public static final int address_top_layout = 0x7f0b004b;
    public static final int alertTitle = 0x7f0b01e7;
    public static final int all_city = 0x7f0b008d;
    public static final int aw_location_selector_wheel = 0x7f0b026e;
    /**
     * back, btnBack, btn_back, item_back and the many screen-specific *_back names are separate
     * identifiers with separate values. A lookup with one of them finds only a view declared under
     * that exact name, never a view declared under another.
     */
    public static final int back = 0x7f0b0001;
    public static final int barcode_back = 0x7f0b01c1;
    /**
     * This is a resource identifier, 0x7f0b0041, not the Typeface.BOLD style flag (1). The same
     * holds for italic, normal, monospace, sans and serif below: none of them can be passed where
     * a typeface style or family constant is expected.
     */
    public static final int bold = 0x7f0b0041;
    public static final int both = 0x7f0b0032;
    /**
     * bottom (0x7f0b0049), top (0x7f0b004a), left (0x7f0b003b) and right (0x7f0b003d) are
     * identifiers, not Gravity flags. Gravity.BOTTOM is 80 and Gravity.LEFT is 3, so passing one
     * of these to a gravity setter gives an unrelated bit pattern.
     */
    public static final int bottom = 0x7f0b0049;
    public static final int bottom_mask = 0x7f0b01bd;
    public static final int btnBack = 0x7f0b0180;
    public static final int btn_back = 0x7f0b0205;
    public static final int btn_buy_dialog_rightnow = 0x7f0b01fb;
    public static final int btn_buy_rightnow = 0x7f0b00c5;
    public static final int btn_cancel = 0x7f0b01cf;
    public static final int btn_close = 0x7f0b01f7;
    public static final int btn_delete = 0x7f0b01ce;
    public static final int btn_detail = 0x7f0b011c;
    public static final int btn_exchange_it = 0x7f0b00a6;
    public static final int btn_exit = 0x7f0b01f5;
    public static final int btn_get_it = 0x7f0b00b8;
    public static final int btn_horizontal = 0x7f0b00f9;
    public static final int btn_normal = 0x7f0b00e7;
    public static final int btn_popularity = 0x7f0b00e8;
    public static final int btn_price = 0x7f0b00e9;
    public static final int btn_record = 0x7f0b011d;
    public static final int btn_sale = 0x7f0b00ea;
    public static final int btn_set_default = 0x7f0b0061;
    public static final int btn_space = 0x7f0b0206;
    public static final int btn_vertical = 0x7f0b00f8;
    /**
     * This is in the application package (top byte 0x7f). android.R.id.button1 lives in the
     * framework package (top byte 0x01), so the two never compare equal. The same split applies to
     * button2, icon, message, title, list, progress, home, alertTitle, contentPanel, parentPanel,
     * topPanel, customPanel and titleDivider.
     */
    public static final int button1 = 0x7f0b01f1;
    /**
     * button1 and button2 are adjacent (0x01f1, 0x01f2), but nothing guarantees adjacency for
     * other numbered names. Reference each constant by name instead of adding an offset.
     */
    public static final int button2 = 0x7f0b01f2;
    public static final int camera = 0x7f0b0002;
    public static final int cancel = 0x7f0b0003;
    public static final int capture_crop_layout = 0x7f0b01ba;
    public static final int capture_scan_line = 0x7f0b01bb;
    public static final int cart = 0x7f0b0072;
    public static final int cart_item_amount_add_btn = 0x7f0b0217;
    public static final int cart_item_amount_linelayout = 0x7f0b0213;
    public static final int cart_item_amount_reduce_btn = 0x7f0b0215;
    public static final int cart_item_amount_tv = 0x7f0b0216;
    public static final int cart_item_cb = 0x7f0b020f;
    public static final int cart_item_head_iv = 0x7f0b0210;
    public static final int cart_item_name_tv = 0x7f0b0211;
    public static final int cart_item_price_tv = 0x7f0b0214;
    public static final int cart_item_shop_cb = 0x7f0b020c;
    public static final int cart_item_spec_tv = 0x7f0b0212;
    public static final int cart_item_store_layout = 0x7f0b020a;
    public static final int cart_item_store_tv = 0x7f0b020d;
    public static final int cart_listview = 0x7f0b0074;
    public static final int cart_null_layout = 0x7f0b0071;
    public static final int cart_pay_btn = 0x7f0b0078;
    public static final int cart_pay_layout = 0x7f0b0075;
    public static final int cart_sel_all_cb = 0x7f0b0076;
    public static final int cart_title_layout = 0x7f0b0070;
    public static final int cart_total_price_desc_tv = 0x7f0b007a;
    public static final int cart_total_price_tv = 0x7f0b0079;
    public static final int catalog = 0x7f0b022c;
    public static final int cb = 0x7f0b0004;
    public static final int cb_all_cb = 0x7f0b0077;
    public static final int cb_is_default = 0x7f0b0226;
    public static final int changeRelative = 0x7f0b015d;
    public static final int change_nickname_back = 0x7f0b007e;
    public static final int change_pwd_back = 0x7f0b0081;
    public static final int chat_back = 0x7f0b0086;
    public static final int chat_bottom_layout = 0x7f0b0087;
    public static final int chat_btn_send = 0x7f0b0088;
    public static final int chat_et_sendmessage = 0x7f0b0089;
    public static final int chat_listview = 0x7f0b008a;
    public static final int chat_top_layout = 0x7f0b0085;
    public static final int choice = 0x7f0b003e;
    public static final int city_cur_location_tv = 0x7f0b008e;
    public static final int city_location_layout = 0x7f0b008c;
    public static final int city_lv = 0x7f0b008f;
    public static final int city_top_layout = 0x7f0b008b;
    public static final int clear = 0x7f0b0005;
    public static final int collections_back = 0x7f0b0091;
    public static final int collections_goods_tv = 0x7f0b0092;
    public static final int collections_listview = 0x7f0b0096;
    public static final int collections_store_tv = 0x7f0b0093;
    public static final int collections_top_layout = 0x7f0b0090;
    public static final int confirm_pwd_tv = 0x7f0b0084;
    public static final int contentPanel = 0x7f0b01ed;
    public static final int content_fragment = 0x7f0b0006;
    public static final int content_parent_id = 0x7f0b0007;
    public static final int cubein = 0x7f0b0027;
    public static final int cubeout = 0x7f0b0028;
    public static final int customPanel = 0x7f0b01ef;
    public static final int daiPayRelative = 0x7f0b015c;
    /**
     * decode, decode_failed and decode_succeeded are plain identifiers like the rest (0x7f0b0008
     * to 0x7f0b000a). Any code using them as message codes or switch labels relies only on their
     * being distinct.
     */
    public static final int decode = 0x7f0b0008;
    public static final int decode_failed = 0x7f0b0009;
    public static final int decode_succeeded = 0x7f0b000a;
    public static final int detail_people_say_more_tv = 0x7f0b00d8;
    public static final int details_imageview_gohome = 0x7f0b01d1;
    public static final int details_textview_title = 0x7f0b01d2;
    public static final int dialog_line = 0x7f0b01f0;
    public static final int dialog_setting_head_title = 0x7f0b01fc;
    public static final int disabled = 0x7f0b0033;
    public static final int discard = 0x7f0b01d0;
    public static final int dismiss = 0x7f0b003f;
    public static final int edit = 0x7f0b000b;
    public static final int exit_dialog = 0x7f0b01f3;
    public static final int exit_tv = 0x7f0b0157;
    public static final int fill = 0x7f0b0024;
    public static final int find_password = 0x7f0b0112;
    public static final int fl_ad_root = 0x7f0b0290;
    public static final int fl_custom_next_layout = 0x7f0b01eb;
    public static final int fl_dialog_title_next = 0x7f0b01e8;
    public static final int fl_dialog_title_previous = 0x7f0b01e4;
    public static final int fl_inner = 0x7f0b0280;
    public static final int flip = 0x7f0b0039;
    public static final int fliphorizontal = 0x7f0b0029;
    public static final int flipvertical = 0x7f0b002a;
    public static final int get_validation_code = 0x7f0b0186;
    public static final int good_send_what = 0x7f0b00cd;
    public static final int goods_comment_back = 0x7f0b00ba;
    public static final int goods_comment_top_layout = 0x7f0b00b9;
    public static final int goods_detail_ask_btn = 0x7f0b00c2;
    public static final int goods_detail_back_btn = 0x7f0b00bd;
    public static final int goods_detail_bottom_layout = 0x7f0b00c0;
    public static final int goods_detail_cart_btn = 0x7f0b00c6;
    public static final int goods_detail_collect_btn = 0x7f0b00bf;
    public static final int goods_detail_color_layout = 0x7f0b00ce;
    public static final int goods_detail_comments_layout = 0x7f0b00d0;
    public static final int goods_detail_gm_code_iv = 0x7f0b00ca;
    public static final int goods_detail_image_viewpager = 0x7f0b00c9;
    public static final int goods_detail_more_detail_scrollview = 0x7f0b00de;
    public static final int goods_detail_more_detail_tv = 0x7f0b00dd;
    public static final int goods_detail_more_detail_webview = 0x7f0b00df;
    public static final int goods_detail_name_tv = 0x7f0b00cb;
    public static final int goods_detail_people_author_01_tv = 0x7f0b00d4;
    public static final int goods_detail_people_author_02_tv = 0x7f0b00d7;
    public static final int goods_detail_people_say_01_tv = 0x7f0b00d2;
    public static final int goods_detail_people_say_02_tv = 0x7f0b00d5;
    public static final int goods_detail_people_say_layout = 0x7f0b00d1;
    public static final int goods_detail_price_tv = 0x7f0b00cc;
    public static final int goods_detail_scrollview = 0x7f0b00c8;
    public static final int goods_detail_scrollview_container = 0x7f0b00c7;
    public static final int goods_detail_share_btn = 0x7f0b00be;
    public static final int goods_detail_source_btn = 0x7f0b00c4;
    public static final int goods_detail_store_enter_btn = 0x7f0b00dc;
    public static final int goods_detail_store_layout = 0x7f0b00d9;
    public static final int goods_detail_store_logo = 0x7f0b00da;
    public static final int goods_detail_store_name_tv = 0x7f0b00db;
    public static final int goods_detail_top_layout = 0x7f0b00bc;
    public static final int goods_detail_viewpager_image = 0x7f0b0220;
    public static final int goods_detail_viewpager_indicator = 0x7f0b0221;
    public static final int goods_list_back = 0x7f0b00ec;
    public static final int goods_list_default_tv = 0x7f0b00ed;
    public static final int goods_list_gridview_image = 0x7f0b0222;
    public static final int goods_list_gridview_name = 0x7f0b0223;
    public static final int goods_list_gridview_price = 0x7f0b0224;
    public static final int goods_list_hot_tv = 0x7f0b00ee;
    public static final int goods_list_price_tv = 0x7f0b00ef;
    public static final int goods_list_sale_tv = 0x7f0b00f0;
    public static final int goods_list_top_layout = 0x7f0b00eb;
    public static final int goods_spec_add_cart_btn = 0x7f0b01df;
    public static final int goods_spec_amount = 0x7f0b01da;
    public static final int goods_spec_amount_add_btn = 0x7f0b01de;
    public static final int goods_spec_amount_layout = 0x7f0b01d9;
    public static final int goods_spec_amount_reduce_btn = 0x7f0b01dc;
    public static final int goods_spec_amount_tv = 0x7f0b01dd;
    public static final int goods_spec_color = 0x7f0b01d4;
    public static final int goods_spec_color_layout = 0x7f0b01d3;
    public static final int goods_spec_linelayout_amount = 0x7f0b01db;
    public static final int goods_spec_radioGroup_color = 0x7f0b01d5;
    public static final int goods_spec_radioGroup_size = 0x7f0b01d8;
    public static final int goods_spec_size = 0x7f0b01d7;
    public static final int goods_spec_size_layout = 0x7f0b01d6;
    public static final int goods_track_progress = 0x7f0b00fc;
    public static final int goods_track_webview = 0x7f0b00fb;
    public static final int gridview = 0x7f0b000c;
    public static final int home = 0x7f0b000d;
    public static final int home_radio_button_group = 0x7f0b00fd;
    public static final int home_tab_camera = 0x7f0b0100;
    public static final int home_tab_cart = 0x7f0b0101;
    public static final int home_tab_info = 0x7f0b00ff;
    public static final int home_tab_main = 0x7f0b00fe;
    public static final int home_tab_personal = 0x7f0b0102;
    /**
     * icon here is 0x7f0b01e5 and matches only views given this application-level name. A view
     * tagged with the framework icon identifier is not found through it.
     */
    public static final int icon = 0x7f0b01e5;
    public static final int id_gallery = 0x7f0b0129;
    public static final int id_horizontalScrollView = 0x7f0b0128;
    public static final int id_index_gallery_item_image = 0x7f0b0107;
    public static final int id_index_gallery_item_text = 0x7f0b0108;
    /**
     * image, img, imageView, imgView and ivImg are five distinct values (0x000e, 0x0202, 0x029a,
     * 0x026c, 0x00b3). Similar names here never imply a shared view.
     */
    public static final int image = 0x7f0b000e;
    public static final int imageView = 0x7f0b029a;
    public static final int img = 0x7f0b0202;
    public static final int imgRichpushBtnBack = 0x7f0b026b;
    public static final int imgView = 0x7f0b026c;
    public static final int index_city_tv = 0x7f0b0104;
    public static final int index_listView = 0x7f0b0106;
    public static final int index_search_edit = 0x7f0b0105;
    public static final int index_top_layout = 0x7f0b0103;
    public static final int indicator = 0x7f0b028c;
    public static final int italic = 0x7f0b0042;
    public static final int item5 = 0x7f0b000f;
    public static final int item_address_addr_tv = 0x7f0b022a;
    public static final int item_address_name_tv = 0x7f0b0228;
    public static final int item_address_phone_tv = 0x7f0b0229;
    public static final int item_agreement = 0x7f0b004e;
    public static final int item_back = 0x7f0b018d;
    public static final int item_category_image = 0x7f0b022b;
    public static final int item_category_name = 0x7f0b0181;
    public static final int item_close = 0x7f0b010a;
    public static final int item_collect_goods_image_iv = 0x7f0b0218;
    public static final int item_collect_goods_name_tv = 0x7f0b0219;
    public static final int item_collect_goods_price_tv = 0x7f0b021a;
    public static final int item_collect_store_credit_iv = 0x7f0b021d;
    public static final int item_collect_store_credit_tv = 0x7f0b021e;
    public static final int item_collect_store_image_iv = 0x7f0b021b;
    public static final int item_collect_store_name_tv = 0x7f0b021c;
    public static final int item_count = 0x7f0b010b;
    public static final int item_goods_comment_author_tv = 0x7f0b022f;
    public static final int item_goods_comment_comment_tv = 0x7f0b022d;
    public static final int item_integral = 0x7f0b018e;
    public static final int item_news_image_iv = 0x7f0b0233;
    public static final int item_news_name_tv = 0x7f0b0234;
    public static final int item_news_summary_tv = 0x7f0b0235;
    public static final int item_ok = 0x7f0b0109;
    public static final int item_order_comment_bad_layout = 0x7f0b023c;
    public static final int item_order_comment_et = 0x7f0b023d;
    public static final int item_order_comment_good_layout = 0x7f0b023a;
    public static final int item_order_comment_image_iv = 0x7f0b0236;
    public static final int item_order_comment_mid_layout = 0x7f0b023b;
    public static final int item_order_comment_name_tv = 0x7f0b0237;
    public static final int item_order_comment_price_tv = 0x7f0b0238;
    public static final int item_order_comment_rate_layout = 0x7f0b0239;
    public static final int item_order_list_amount_tv = 0x7f0b025a;
    public static final int item_order_list_cannecl_tv = 0x7f0b025f;
    public static final int item_order_list_comment_tv = 0x7f0b025c;
    public static final int item_order_list_good_layout = 0x7f0b0257;
    public static final int item_order_list_pay_tv = 0x7f0b0260;
    public static final int item_order_list_price_des_tv = 0x7f0b0259;
    public static final int item_order_list_price_tv = 0x7f0b0258;
    public static final int item_order_list_receive_tv = 0x7f0b025d;
    public static final int item_order_list_sn_tv = 0x7f0b025b;
    public static final int item_order_list_status_tv = 0x7f0b0256;
    public static final int item_order_list_store_layout = 0x7f0b0254;
    public static final int item_order_list_store_name_tv = 0x7f0b0255;
    public static final int item_order_list_toreceive_tv = 0x7f0b025e;
    public static final int item_share_btn = 0x7f0b0207;
    public static final int item_shop = 0x7f0b018f;
    public static final int item_single_select_root = 0x7f0b0268;
    public static final int item_stock = 0x7f0b00b5;
    public static final int item_stock1 = 0x7f0b0122;
    public static final int item_suyuan = 0x7f0b0190;
    public static final int item_update = 0x7f0b004f;
    public static final int item_version = 0x7f0b004d;
    public static final int ivCode = 0x7f0b0203;
    public static final int ivImag = 0x7f0b0182;
    public static final int ivImage1 = 0x7f0b00a2;
    public static final int ivImage2 = 0x7f0b011f;
    public static final int ivImg = 0x7f0b00b3;
    public static final int iv_ad = 0x7f0b01b1;
    public static final int iv_dialog_title_next_img = 0x7f0b01e9;
    public static final int iv_img = 0x7f0b017a;
    public static final int iv_state = 0x7f0b022e;
    public static final int iv_userhead = 0x7f0b01c9;
    public static final int label = 0x7f0b011a;
    public static final int launch_product_query = 0x7f0b0010;
    public static final int layout_bottom = 0x7f0b01c5;
    public static final int layout_login = 0x7f0b010e;
    public static final int layout_login_thirdpart = 0x7f0b0115;
    public static final int layout_login_userinfo = 0x7f0b0113;
    public static final int layout_personal = 0x7f0b014e;
    public static final int layout_subcustommenu = 0x7f0b027a;
    public static final int layout_top = 0x7f0b01c0;
    public static final int left = 0x7f0b003b;
    public static final int left_mask = 0x7f0b01be;
    public static final int line1 = 0x7f0b0011;
    public static final int line2 = 0x7f0b0012;
    public static final int list = 0x7f0b0013;
    public static final int listView1 = 0x7f0b01cd;
    public static final int ll_address = 0x7f0b0099;
    public static final int ll_bar = 0x7f0b00b2;
    public static final int ll_contain = 0x7f0b0208;
    public static final int ll_contain1 = 0x7f0b00a1;
    public static final int ll_contain2 = 0x7f0b011e;
    public static final int ll_content = 0x7f0b0073;
    public static final int ll_goods_detail_ask_btn = 0x7f0b00c1;
    public static final int ll_goods_detail_source_btn = 0x7f0b00c3;
    public static final int ll_index = 0x7f0b00e3;
    public static final int ll_is_default = 0x7f0b0225;
    public static final int ll_splite = 0x7f0b0230;
    public static final int ll_store = 0x7f0b01ab;
    public static final int loading = 0x7f0b028e;
    public static final int login = 0x7f0b0111;
    public static final int login_back = 0x7f0b010c;
    public static final int login_qq = 0x7f0b0117;
    public static final int login_register = 0x7f0b010d;
    public static final int login_sina = 0x7f0b0116;
    public static final int login_third_login = 0x7f0b0114;
    public static final int loginaccount = 0x7f0b010f;
    public static final int loginpassword = 0x7f0b0110;
    public static final int logo = 0x7f0b0014;
    public static final int lv_comments = 0x7f0b00bb;
    public static final int main = 0x7f0b01e0;
    public static final int mainContent = 0x7f0b00fa;
    public static final int main_container = 0x7f0b0118;
    public static final int main_content_frame = 0x7f0b00e2;
    public static final int main_content_frame_parent = 0x7f0b00e1;
    public static final int main_indicator = 0x7f0b0119;
    public static final int main_not_login = 0x7f0b0150;
    public static final int main_persionIcon = 0x7f0b0154;
    public static final int manualOnly = 0x7f0b0034;
    /**
     * message (0x7f0b01ee) differs from the framework's android.R.id.message. Code that reaches
     * into a platform dialog with this constant gets null back from the lookup.
     */
    public static final int message = 0x7f0b01ee;
    public static final int mian_layout = 0x7f0b0295;
    public static final int monospace = 0x7f0b0044;
    public static final int new_nickname_tv = 0x7f0b007f;
    public static final int new_pwd_tv = 0x7f0b0083;
    public static final int news_details_back = 0x7f0b0098;
    public static final int news_details_content_tv = 0x7f0b0126;
    public static final int news_details_goods_layout = 0x7f0b0127;
    public static final int news_details_time_tv = 0x7f0b0125;
    public static final int news_details_title_layout = 0x7f0b0123;
    public static final int news_details_title_tv = 0x7f0b0124;
    public static final int news_details_top_layout = 0x7f0b0097;
    public static final int news_listview = 0x7f0b007d;
    public static final int news_search_btn = 0x7f0b007c;
    public static final int news_title_layout = 0x7f0b007b;
    public static final int no_login_info = 0x7f0b014f;
    public static final int none = 0x7f0b003c;
    public static final int normal = 0x7f0b0043;
    public static final int openPic = 0x7f0b01c7;
    public static final int oper = 0x7f0b028d;
    public static final int order_comment_back = 0x7f0b012b;
    public static final int order_comment_detail_layout = 0x7f0b012c;
    public static final int order_comment_goods_layout = 0x7f0b012d;
    public static final int order_comment_send_btn = 0x7f0b012e;
    public static final int order_comment_top_layout = 0x7f0b012a;
    public static final int order_detail_address_tv = 0x7f0b0140;
    public static final int order_detail_back = 0x7f0b0130;
    public static final int order_detail_contact_tv = 0x7f0b0141;
    public static final int order_detail_delivery_fee_tv = 0x7f0b0137;
    public static final int order_detail_delivery_method_tv = 0x7f0b013d;
    public static final int order_detail_delivery_no_tv = 0x7f0b013e;
    public static final int order_detail_goods_listview = 0x7f0b0136;
    public static final int order_detail_logistics_btn = 0x7f0b0144;
    public static final int order_detail_note_tv = 0x7f0b013c;
    public static final int order_detail_orderno_tv = 0x7f0b0133;
    public static final int order_detail_pay_method_tv = 0x7f0b013b;
    public static final int order_detail_receive_btn = 0x7f0b0143;
    public static final int order_detail_scrollview = 0x7f0b0131;
    public static final int order_detail_status_tv = 0x7f0b0132;
    public static final int order_detail_store_name_tv = 0x7f0b0135;
    public static final int order_detail_time_tv = 0x7f0b0134;
    public static final int order_detail_top_layout = 0x7f0b012f;
    public static final int order_detail_total_price_tv = 0x7f0b0139;
    public static final int order_detail_youhui_tv = 0x7f0b0138;
    public static final int order_fill_address_iv = 0x7f0b009c;
    public static final int order_fill_address_layout = 0x7f0b009a;
    public static final int order_fill_address_tv = 0x7f0b009e;
    public static final int order_fill_back = 0x7f0b00a9;
    public static final int order_fill_item_delivery_layout = 0x7f0b0240;
    public static final int order_fill_item_delivery_method_tv = 0x7f0b0242;
    public static final int order_fill_item_delivery_next_iv = 0x7f0b0241;
    public static final int order_fill_item_delivery_price_tv = 0x7f0b0243;
    public static final int order_fill_item_goods_amount_tv = 0x7f0b024f;
    public static final int order_fill_item_goods_list_layout = 0x7f0b023f;
    public static final int order_fill_item_goods_name_tv = 0x7f0b024c;
    public static final int order_fill_item_goods_price_tv = 0x7f0b024e;
    public static final int order_fill_item_head_iv = 0x7f0b024b;
    public static final int order_fill_item_note_et = 0x7f0b0247;
    public static final int order_fill_item_shop_tv = 0x7f0b023e;
    public static final int order_fill_item_spec = 0x7f0b024d;
    public static final int order_fill_item_youhui_layout = 0x7f0b0244;
    public static final int order_fill_item_youhui_next_iv = 0x7f0b0245;
    public static final int order_fill_item_youhui_tv = 0x7f0b0246;
    public static final int order_fill_pay_btn = 0x7f0b00ac;
    public static final int order_fill_payment_layout = 0x7f0b01cc;
    public static final int order_fill_person_tv = 0x7f0b009d;
    public static final int order_fill_product_sv = 0x7f0b00aa;
    public static final int order_fill_products_layout = 0x7f0b009f;
    public static final int order_fill_top_layout = 0x7f0b00a8;
    public static final int order_fill_total_price_tv = 0x7f0b00ad;
    public static final int order_list = 0x7f0b00ab;
    public static final int order_list_all_tv = 0x7f0b0147;
    public static final int order_list_back = 0x7f0b0146;
    public static final int order_list_item_goods_amount_tv = 0x7f0b0265;
    public static final int order_list_item_goods_name_tv = 0x7f0b0262;
    public static final int order_list_item_goods_price_tv = 0x7f0b0264;
    public static final int order_list_item_goods_spec_tv = 0x7f0b0263;
    public static final int order_list_item_head_iv = 0x7f0b0261;
    public static final int order_list_to_comment_tv = 0x7f0b014b;
    public static final int order_list_to_pay_tv = 0x7f0b0148;
    public static final int order_list_to_receive_tv = 0x7f0b014a;
    public static final int order_list_to_send_tv = 0x7f0b0149;
    public static final int order_list_top_layout = 0x7f0b0145;
    public static final int order_return_good = 0x7f0b0266;
    public static final int order_total_price_tv = 0x7f0b0248;
    public static final int order_track_progress = 0x7f0b014d;
    public static final int order_track_webview = 0x7f0b014c;
    public static final int orj_pwd_tv = 0x7f0b0082;
    public static final int pager = 0x7f0b0209;
    public static final int parentPanel = 0x7f0b01e1;
    public static final int payRelativeLayout = 0x7f0b015b;
    public static final int personal = 0x7f0b0153;
    public static final int personal_about_layout = 0x7f0b0168;
    public static final int personal_address_layout = 0x7f0b0160;
    public static final int personal_apply_layout = 0x7f0b0166;
    public static final int personal_collect_layout = 0x7f0b015e;
    public static final int personal_coupon_layout = 0x7f0b0164;
    public static final int personal_exit = 0x7f0b016a;
    /**
     * The number in these names does not follow the values. personal_icon_08 is 0x0163, below
     * personal_icon_07 at 0x0165, and the numbering skips 06. Computing one from another by
     * arithmetic would land on an unrelated entry.
     */
    public static final int personal_icon_03 = 0x7f0b0159;
    public static final int personal_icon_04 = 0x7f0b015f;
    public static final int personal_icon_05 = 0x7f0b0161;
    public static final int personal_icon_07 = 0x7f0b0165;
    public static final int personal_icon_08 = 0x7f0b0163;
    public static final int personal_icon_09 = 0x7f0b0167;
    public static final int personal_icon_10 = 0x7f0b0169;
    public static final int personal_info_back = 0x7f0b016c;
    public static final int personal_info_head = 0x7f0b016f;
    public static final int personal_info_layout_address = 0x7f0b0176;
    public static final int personal_info_layout_head = 0x7f0b016d;
    public static final int personal_info_layout_nickname = 0x7f0b0170;
    public static final int personal_info_layout_pwd = 0x7f0b0178;
    public static final int personal_info_layout_sex = 0x7f0b0173;
    public static final int personal_info_next_01 = 0x7f0b016e;
    public static final int personal_info_next_02 = 0x7f0b0171;
    public static final int personal_info_next_03 = 0x7f0b0174;
    public static final int personal_info_next_04 = 0x7f0b0177;
    public static final int personal_info_next_05 = 0x7f0b0179;
    public static final int personal_info_top_layout = 0x7f0b016b;
    public static final int personal_info_tv_nickname = 0x7f0b0172;
    public static final int personal_info_tv_sex = 0x7f0b0175;
    public static final int personal_integral_layout = 0x7f0b0162;
    public static final int personal_login_button = 0x7f0b0151;
    public static final int personal_order_layout = 0x7f0b0158;
    public static final int personal_register_button = 0x7f0b0152;
    public static final int personal_top_layout = 0x7f0b00ae;
    public static final int pic_item = 0x7f0b0267;
    public static final int pop_item_line = 0x7f0b0279;
    public static final int pop_item_textView = 0x7f0b0278;
    public static final int pop_layout = 0x7f0b01f4;
    public static final int preview_view = 0x7f0b01b8;
    public static final int product_total_num = 0x7f0b024a;
    public static final int progress = 0x7f0b00e0;
    public static final int progressBar1 = 0x7f0b00f6;
    public static final int progress_content = 0x7f0b027c;
    public static final int progress_layout = 0x7f0b027b;
    public static final int progress_message = 0x7f0b027d;
    /**
     * pullDownFromTop through pullUpFromBottom occupy 0x0035 to 0x0038, and both, disabled and
     * manualOnly occupy 0x0032 to 0x0034. Compare them only for equality. Their order and spacing
     * carry no meaning a caller may depend on.
     */
    public static final int pullDownFromTop = 0x7f0b0035;
    public static final int pullFromEnd = 0x7f0b0036;
    public static final int pullFromStart = 0x7f0b0037;
    public static final int pullUpFromBottom = 0x7f0b0038;
    public static final int pull_refresh_viewpager = 0x7f0b00e6;
    public static final int pull_to_refresh_image = 0x7f0b0281;
    public static final int pull_to_refresh_progress = 0x7f0b0282;
    public static final int pull_to_refresh_sub_text = 0x7f0b0284;
    public static final int pull_to_refresh_text = 0x7f0b0283;
    public static final int qrcode_bitmap = 0x7f0b01c4;
    public static final int quit = 0x7f0b0015;
    public static final int register_1_back = 0x7f0b0184;
    public static final int register_2_back = 0x7f0b0187;
    public static final int register_3_back = 0x7f0b00af;
    public static final int register_code = 0x7f0b018c;
    public static final int register_finish = 0x7f0b00b1;
    public static final int register_next = 0x7f0b018b;
    public static final int register_password = 0x7f0b00b0;
    public static final int register_phone = 0x7f0b0185;
    public static final int register_phone_description = 0x7f0b0188;
    public static final int register_timer_btn = 0x7f0b018a;
    public static final int register_validation_code = 0x7f0b0189;
    public static final int relativeLayout1 = 0x7f0b00a0;
    public static final int restart_preview = 0x7f0b0016;
    public static final int result_text = 0x7f0b0017;
    public static final int result_webview = 0x7f0b0018;
    public static final int return_scan_result = 0x7f0b0019;
    public static final int reveal = 0x7f0b0040;
    public static final int right = 0x7f0b003d;
    public static final int rightIv = 0x7f0b015a;
    public static final int right_mask = 0x7f0b01bf;
    public static final int rl = 0x7f0b01f6;
    public static final int rlInfo1 = 0x7f0b00a5;
    public static final int rl_alipay = 0x7f0b026f;
    public static final int rl_bar = 0x7f0b0142;
    public static final int rl_cb = 0x7f0b020e;
    public static final int rl_contain_v1 = 0x7f0b01f9;
    public static final int rl_contain_v2 = 0x7f0b01fa;
    public static final int rl_content = 0x7f0b0227;
    public static final int rl_integral = 0x7f0b0250;
    public static final int rl_parent = 0x7f0b0232;
    public static final int rl_pay_way = 0x7f0b013a;
    public static final int rl_shop = 0x7f0b020b;
    public static final int rl_wx = 0x7f0b0272;
    public static final int rl_yl = 0x7f0b0275;
    public static final int root = 0x7f0b00a7;
    public static final int rotate = 0x7f0b003a;
    public static final int rotatedown = 0x7f0b002b;
    public static final int rotateup = 0x7f0b002c;
    public static final int row = 0x7f0b001a;
    public static final int sans = 0x7f0b0045;
    public static final int save = 0x7f0b01c6;
    public static final int sb_enable = 0x7f0b0252;
    public static final int scan_result = 0x7f0b01c3;
    public static final int scrollview = 0x7f0b001b;
    public static final int search_cancel_tv = 0x7f0b0192;
    public static final int search_edit = 0x7f0b0193;
    public static final int search_goods_listview = 0x7f0b0199;
    public static final int search_goods_tv = 0x7f0b0194;
    public static final int search_news_cancel_tv = 0x7f0b019d;
    public static final int search_news_edit = 0x7f0b019e;
    public static final int search_news_listview = 0x7f0b019f;
    public static final int search_news_top_layout = 0x7f0b019c;
    public static final int search_store_listview = 0x7f0b019b;
    public static final int search_store_tv = 0x7f0b0195;
    public static final int search_top_layout = 0x7f0b0191;
    public static final int select_cancel = 0x7f0b0201;
    public static final int select_photo = 0x7f0b0200;
    public static final int select_photo_layout = 0x7f0b01ff;
    public static final int serif = 0x7f0b0046;
    public static final int shape_bacground = 0x7f0b029c;
    public static final int share_bg_view = 0x7f0b0285;
    public static final int share_item_pyq = 0x7f0b0288;
    public static final int share_item_qq = 0x7f0b028a;
    public static final int share_item_qzone = 0x7f0b028b;
    public static final int share_item_weibo = 0x7f0b0289;
    public static final int share_item_weixin = 0x7f0b0287;
    public static final int share_pop_view = 0x7f0b0286;
    public static final int shopping = 0x7f0b001c;
    public static final int show_collections_goods = 0x7f0b0094;
    public static final int show_collections_store = 0x7f0b0095;
    public static final int show_goods_list_default = 0x7f0b00f1;
    public static final int show_goods_list_hot = 0x7f0b00f2;
    public static final int show_goods_list_price = 0x7f0b00f3;
    public static final int show_goods_list_sale = 0x7f0b00f4;
    public static final int show_goods_list_view = 0x7f0b00f5;
    public static final int show_search_goods = 0x7f0b0196;
    public static final int show_search_store = 0x7f0b0197;
    public static final int single_select_chk = 0x7f0b0269;
    public static final int single_select_root = 0x7f0b028f;
    public static final int splash_loading_item = 0x7f0b01a0;
    public static final int stack = 0x7f0b002d;
    public static final int standard = 0x7f0b002e;
    public static final int store_advice_goods_list_gv = 0x7f0b01af;
    public static final int store_advice_goods_title_tv = 0x7f0b01ae;
    public static final int store_back = 0x7f0b01a2;
    public static final int store_btn_layout = 0x7f0b01b0;
    public static final int store_collect_ib = 0x7f0b01ad;
    public static final int store_goods_new_num_tv = 0x7f0b01aa;
    public static final int store_goods_total_num_tv = 0x7f0b01a9;
    public static final int store_image_iv = 0x7f0b01a6;
    public static final int store_image_layout = 0x7f0b01a5;
    public static final int store_name_tv = 0x7f0b01a7;
    public static final int store_option_layout = 0x7f0b01a8;
    public static final int store_search_et = 0x7f0b01a3;
    public static final int store_search_tv = 0x7f0b01a4;
    public static final int store_share_ib = 0x7f0b01ac;
    public static final int store_top_layout = 0x7f0b01a1;
    public static final int stroke = 0x7f0b0025;
    public static final int submit_password_btn = 0x7f0b0080;
    public static final int sv1 = 0x7f0b0198;
    public static final int sv2 = 0x7f0b019a;
    public static final int tablet = 0x7f0b002f;
    public static final int take_pictures = 0x7f0b01fe;
    public static final int take_pictures_layout = 0x7f0b01fd;
    public static final int textview_title = 0x7f0b01c2;
    /**
     * title (0x001d), tv_title (0x00f7), tvTitle (0x00b4), textview_title (0x01c2) and
     * actionbar_title (0x0294) are all different. A screen must use the same name its layout
     * declares.
     */
    public static final int title = 0x7f0b001d;
    public static final int titleDivider = 0x7f0b01ec;
    public static final int title_line = 0x7f0b001e;
    public static final int title_template = 0x7f0b01e3;
    public static final int top = 0x7f0b004a;
    public static final int topPanel = 0x7f0b01e2;
    public static final int top_mask = 0x7f0b01bc;
    public static final int total_vt = 0x7f0b0249;
    public static final int triangle = 0x7f0b0047;
    /**
     * tv1, tv2 and tv3 are consecutive (0x001f to 0x0021) only because they fall in the
     * name-ordered low block. Other numbered pairs, such as tvName1 (0x00a3) and tvName2 (0x0120),
     * are far apart.
     */
    public static final int tv1 = 0x7f0b001f;
    public static final int tv2 = 0x7f0b0020;
    public static final int tv3 = 0x7f0b0021;
    public static final int tvDescirption = 0x7f0b00b7;
    public static final int tvId = 0x7f0b017f;
    public static final int tvMoney = 0x7f0b00b6;
    public static final int tvMoney1 = 0x7f0b00a4;
    public static final int tvMoney2 = 0x7f0b0121;
    public static final int tvName = 0x7f0b017b;
    /**
     * tvName1 is 0x00a3 and tvName2 is 0x0120. The suffix is part of the name only, so stepping
     * from one to the other by +1 reaches goods_detail... no entry of this family. Each must be
     * named explicitly.
     */
    public static final int tvName1 = 0x7f0b00a3;
    public static final int tvName2 = 0x7f0b0120;
    public static final int tvOrderState = 0x7f0b017e;
    public static final int tvPort = 0x7f0b0183;
    public static final int tvRichpushTitle = 0x7f0b026d;
    public static final int tvState = 0x7f0b017c;
    public static final int tvTimer = 0x7f0b017d;
    public static final int tvTitle = 0x7f0b00b4;
    public static final int tvValue = 0x7f0b011b;
    public static final int tv_Add_time = 0x7f0b0231;
    public static final int tv_address_notify = 0x7f0b013f;
    public static final int tv_chatcontent = 0x7f0b01ca;
    public static final int tv_class_label = 0x7f0b01f8;
    public static final int tv_content = 0x7f0b01b5;
    public static final int tv_custommenu_name = 0x7f0b021f;
    public static final int tv_de_integral = 0x7f0b0251;
    public static final int tv_dialog_title_next_text = 0x7f0b01ea;
    public static final int tv_dialog_title_previous_text = 0x7f0b01e6;
    public static final int tv_from = 0x7f0b00e4;
    public static final int tv_header = 0x7f0b01b7;
    public static final int tv_label1 = 0x7f0b01b2;
    public static final int tv_label2 = 0x7f0b01b4;
    public static final int tv_label3 = 0x7f0b01b6;
    public static final int tv_ping_1 = 0x7f0b00d3;
    public static final int tv_ping_2 = 0x7f0b00d6;
    public static final int tv_price = 0x7f0b0204;
    public static final int tv_select_what = 0x7f0b00cf;
    public static final int tv_sendtime = 0x7f0b01c8;
    public static final int tv_title = 0x7f0b00f7;
    public static final int tv_to = 0x7f0b00e5;
    public static final int tv_type = 0x7f0b01b3;
    public static final int tv_username = 0x7f0b01cb;
    public static final int tv_version = 0x7f0b029b;
    public static final int underline = 0x7f0b0048;
    public static final int userlevel = 0x7f0b0156;
    public static final int username = 0x7f0b0155;
    /**
     * viewPager (0x0299) and viewpager (0x0022) differ only in letter case. Java treats them as
     * two fields with two values, so swapping one for the other in a lookup silently returns null.
     */
    public static final int viewPager = 0x7f0b0299;
    public static final int view_spit = 0x7f0b0253;
    public static final int viewfinder_view = 0x7f0b01b9;
    public static final int viewflow = 0x7f0b0291;
    public static final int viewflowindic = 0x7f0b0292;
    /**
     * This is the lower-case viewpager, entry 0x0022, in the name-ordered block. It is not
     * interchangeable with viewPager above.
     */
    public static final int viewpager = 0x7f0b0022;
    /**
     * webview (0x0023) is the last entry of the name-ordered low block. It is distinct from
     * result_webview, goods_track_webview, order_track_webview and
     * goods_detail_more_detail_webview, each with its own value.
     */
    public static final int webview = 0x7f0b0023;
    public static final int webview_back_layout = 0x7f0b0297;
    public static final int webview_back_view = 0x7f0b0298;
    public static final int webview_bar = 0x7f0b0296;
    public static final int weixin = 0x7f0b0273;
    public static final int weixin_btn = 0x7f0b0274;
    /**
     * wv_city (0x027f) and wv_province (0x027e) are separate identifiers. A screen holding both
     * must look each up by its own name, because the values being adjacent says nothing about
     * which view is which.
     */
    public static final int wv_city = 0x7f0b027f;
    public static final int wv_province = 0x7f0b027e;
    public static final int yinlian = 0x7f0b0276;
    public static final int yinlian_btn = 0x7f0b0277;
    public static final int zhifu = 0x7f0b0270;
    public static final int zhifu_btn = 0x7f0b0271;
    public static final int zoomin = 0x7f0b0030;
    public static final int zoomout = 0x7f0b0031;
}
