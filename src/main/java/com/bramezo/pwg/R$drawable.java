package com.bramezo.pwg;

/**
 * Each field is a resource id made of three parts. The top byte 0x7f is the application package.
 * The next byte is the resource type, which is 0x02 for every constant in this class. The low 16
 * bits are the entry index. For example, 0x7f020016 splits into package 0x7f, type 0x02 and entry
 * 0x0016, which is 22. The fields are static final ints set from constant expressions, so Java
 * copies their values into each class that reads them at compile time. A class built against an
 * older value keeps that number until it is rebuilt. Values must stay unique within this class,
 * because two names sharing one number would resolve to the same drawable.
 */
public final class R$drawable {
    /**
     * Entry 0 is the lowest index. Indexes run without gaps up to 0x15d, which makes 350 entries
     * in all.
     */
    public static final int activity_result=0x7f020000;
    public static final int add_right=0x7f020001;
    public static final int address_delete=0x7f020002;
    public static final int address_edit=0x7f020003;
    public static final int address_line=0x7f020004;
    public static final int android_layout_bg=0x7f020005;
    public static final int android_list_idex=0x7f020006;
    public static final int android_login_checkbox_new=0x7f020007;
    public static final int android_login_checkbox_pressed_new=0x7f020008;
    public static final int android_my_about=0x7f020009;
    public static final int android_my_address=0x7f02000a;
    public static final int android_my_apply=0x7f02000b;
    public static final int android_my_collects=0x7f02000c;
    public static final int android_my_coupon=0x7f02000d;
    public static final int android_my_integral=0x7f02000e;
    public static final int android_order_trace_info_more=0x7f02000f;
    public static final int android_personel_all_order=0x7f020010;
    public static final int android_title_button_pressed=0x7f020011;
    public static final int app_home_item_bg=0x7f020012;
    public static final int app_icon_voice=0x7f020013;
    public static final int app_limit_buy_dialog_bottom_bg=0x7f020014;
    public static final int ask_btn=0x7f020015;
    public static final int b=0x7f020016;
    public static final int back=0x7f020017;
    public static final int back2=0x7f020018;
    public static final int back_button_default_style=0x7f020019;
    public static final int background=0x7f02001a;
    public static final int background_corners=0x7f02001b;
    public static final int background_corners_limit_buy=0x7f02001c;
    public static final int background_corners_limit_buy_focused=0x7f02001d;
    public static final int background_corners_limit_buy_selector=0x7f02001e;
    public static final int background_gridview_item=0x7f02001f;
    public static final int background_gridview_item_focus=0x7f020020;
    public static final int background_transparent=0x7f020021;
    /**
     * bar1 to bar4 hold the consecutive indexes 0x22 to 0x25, so stepping by one from bar1 reaches
     * each in turn. This works only because their names sort next to each other.
     */
    public static final int bar1=0x7f020022;
    public static final int bar2=0x7f020023;
    public static final int bar3=0x7f020024;
    public static final int bar4=0x7f020025;
    public static final int bg_activity_result1_selector=0x7f020026;
    public static final int bg_activity_result_selector=0x7f020027;
    public static final int bg_green_color=0x7f020028;
    public static final int bottom=0x7f020029;
    public static final int btn_oval=0x7f02002a;
    public static final int btn_press=0x7f02002b;
    public static final int btn_pressed=0x7f02002c;
    public static final int btn_radio=0x7f02002d;
    public static final int btn_round=0x7f02002e;
    public static final int btn_round_gray=0x7f02002f;
    public static final int btn_round_red=0x7f020030;
    public static final int btn_round_white=0x7f020031;
    public static final int btn_selector=0x7f020032;
    public static final int btn_spec=0x7f020033;
    public static final int btn_spec_selected=0x7f020034;
    public static final int btn_spec_selected_red=0x7f020035;
    public static final int btn_standard=0x7f020036;
    public static final int btn_style_alert_dialog_button_pressed=0x7f020037;
    public static final int btn_style_alert_dialog_cancel=0x7f020038;
    public static final int btn_style_alert_dialog_cancel_normal=0x7f020039;
    public static final int btn_style_alert_dialog_special=0x7f02003a;
    public static final int btn_style_alert_dialog_special_normal=0x7f02003b;
    public static final int btn_style_alert_dialog_special_pressed=0x7f02003c;
    public static final int btn_style_red=0x7f02003d;
    public static final int btn_style_zero_focused=0x7f02003e;
    public static final int btn_style_zero_normal=0x7f02003f;
    public static final int btn_style_zero_pressed=0x7f020040;
    public static final int btn_unpress=0x7f020041;
    public static final int btn_unpressed=0x7f020042;
    public static final int button_bg=0x7f020043;
    public static final int camera_add_doc=0x7f020044;
    public static final int camera_crop_height=0x7f020045;
    public static final int camera_crop_width=0x7f020046;
    public static final int capture=0x7f020047;
    public static final int capture_cancel=0x7f020048;
    public static final int cart_btn=0x7f020049;
    public static final int cart_login_normal=0x7f02004a;
    public static final int cart_no_data_icon=0x7f02004b;
    public static final int category_name_bg=0x7f02004c;
    public static final int category_name_native=0x7f02004d;
    public static final int category_selection_gridview_bg=0x7f02004e;
    public static final int chaping=0x7f02004f;
    public static final int chat_bottom_bg=0x7f020050;
    public static final int chat_bottom_send_normal=0x7f020051;
    public static final int chat_bottom_send_pressed=0x7f020052;
    public static final int chat_btn_normal=0x7f020053;
    public static final int chat_send_button_bg=0x7f020054;
    public static final int chatfrom_bg=0x7f020055;
    public static final int chatfrom_bg_focused=0x7f020056;
    public static final int chatfrom_bg_normal=0x7f020057;
    public static final int chatfrom_bg_pressed=0x7f020058;
    public static final int chatto_bg=0x7f020059;
    public static final int chatto_bg_focused=0x7f02005a;
    public static final int chatto_bg_normal=0x7f02005b;
    public static final int chatto_bg_pressed=0x7f02005c;
    public static final int checkbox_list_1_style=0x7f02005d;
    public static final int checkbox_list_2_style=0x7f02005e;
    public static final int checkbox_normal=0x7f02005f;
    public static final int checkbox_selected=0x7f020060;
    public static final int checkbox_style=0x7f020061;
    public static final int circle_frame_bg=0x7f020062;
    public static final int click_bg_selector=0x7f020063;
    public static final int com_icon_back=0x7f020064;
    public static final int com_icon_back_highlight=0x7f020065;
    public static final int com_icon_back_selector=0x7f020066;
    public static final int com_sina_weibo_sdk_button_blue=0x7f020067;
    public static final int com_sina_weibo_sdk_button_grey=0x7f020068;
    public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f020069;
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f02006a;
    public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f02006b;
    public static final int daifukuan=0x7f02006c;
    public static final int dashed=0x7f02006d;
    public static final int default_person=0x7f02006e;
    public static final int default_ptr_flip=0x7f02006f;
    public static final int default_ptr_rotate=0x7f020070;
    public static final int detail_sku_normal=0x7f020071;
    public static final int detail_sku_selected=0x7f020072;
    public static final int dian=0x7f020073;
    public static final int duihuan=0x7f020074;
    public static final int edit_dialog_coner=0x7f020075;
    public static final int edit_product_num_cancle_normal=0x7f020076;
    public static final int empty_cart_bg=0x7f020077;
    public static final int exit_dialog_bg=0x7f020078;
    public static final int fenlei=0x7f020079;
    public static final int fenleih=0x7f02007a;
    public static final int fenx=0x7f02007b;
    public static final int fenxiang=0x7f02007c;
    public static final int flash=0x7f02007d;
    public static final int frame=0x7f02007e;
    public static final int frame_bg=0x7f02007f;
    public static final int goods_collect=0x7f020080;
    public static final int goods_collect_selected=0x7f020081;
    public static final int gouwu=0x7f020082;
    public static final int gouwuh=0x7f020083;
    public static final int grid_view_item_selector=0x7f020084;
    public static final int h_broker_card_bg=0x7f020085;
    public static final int haoping=0x7f020086;
    public static final int home_panicbuying_background=0x7f020087;
    public static final int home_tab_cart_selector=0x7f020088;
    public static final int home_tab_info_selector=0x7f020089;
    public static final int home_tab_main_selector=0x7f02008a;
    public static final int home_tab_personal_selector=0x7f02008b;
    public static final int home_tab_search_selector=0x7f02008c;
    public static final int hongbao2=0x7f02008d;
    public static final int hongbao2anniu=0x7f02008e;
    public static final int ic_arrow_up_black=0x7f02008f;
    public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f020090;
    public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f020091;
    public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f020092;
    public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f020093;
    public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f020094;
    public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f020095;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f020096;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f020097;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f020098;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f020099;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f02009a;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f02009b;
    public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f02009c;
    public static final int ic_com_sina_weibo_sdk_logo=0x7f02009d;
    public static final int ic_launcher=0x7f02009e;
    public static final int ic_richpush_actionbar_back=0x7f02009f;
    public static final int ic_richpush_actionbar_divider=0x7f0200a0;
    public static final int img_default=0x7f0200a1;
    public static final int index_position_city=0x7f0200a2;
    public static final int index_position_city_2=0x7f0200a3;
    public static final int index_saoma=0x7f0200a4;
    public static final int indicator_arrow=0x7f0200a5;
    public static final int indicator_autocrop=0x7f0200a6;
    public static final int indicator_bg_bottom=0x7f0200a7;
    public static final int indicator_bg_top=0x7f0200a8;
    public static final int ios7_btn=0x7f0200a9;
    public static final int ios7_switch_off=0x7f0200aa;
    public static final int ios7_switch_on=0x7f0200ab;
    public static final int jiantou2=0x7f0200ac;
    public static final int jiantou_=0x7f0200ad;
    public static final int jifen2=0x7f0200ae;
    public static final int jilu2=0x7f0200af;
    public static final int jilu_06=0x7f0200b0;
    public static final int kakalib_scan_ray=0x7f0200b1;
    public static final int kuang1=0x7f0200b2;
    public static final int kuang12=0x7f0200b3;
    public static final int left=0x7f0200b4;
    public static final int level=0x7f0200b5;
    public static final int line=0x7f0200b6;
    public static final int list_order_item=0x7f0200b7;
    public static final int listview_item_bg_noborder=0x7f0200b8;
    public static final int liuyan=0x7f0200b9;
    /**
     * The loading frames sort by name as text, not by number. loading_1 is 0x7f0200ba, loading_10
     * to loading_12 follow at 0xbb to 0xbd, and loading_2 only comes at 0xbe. Adding an offset to
     * loading_1 therefore does not walk the frames in numeric order, so look each frame up by its
     * name.
     */
    public static final int loading_1=0x7f0200ba;
    public static final int loading_10=0x7f0200bb;
    public static final int loading_11=0x7f0200bc;
    public static final int loading_12=0x7f0200bd;
    public static final int loading_2=0x7f0200be;
    public static final int loading_3=0x7f0200bf;
    public static final int loading_4=0x7f0200c0;
    public static final int loading_5=0x7f0200c1;
    public static final int loading_6=0x7f0200c2;
    public static final int loading_7=0x7f0200c3;
    public static final int loading_8=0x7f0200c4;
    public static final int loading_9=0x7f0200c5;
    /**
     * loading_animation takes 0xc6, right after loading_9 at 0xc5, so a range of ids that runs
     * past loading_9 reaches this entry.
     */
    public static final int loading_animation=0x7f0200c6;
    public static final int loading_back_bg=0x7f0200c7;
    public static final int login_btn=0x7f0200c8;
    public static final int login_register_bg=0x7f0200c9;
    public static final int login_switch=0x7f0200ca;
    public static final int login_switch_btn=0x7f0200cb;
    public static final int login_user_default_icon=0x7f0200cc;
    public static final int login_user_icon_bg=0x7f0200cd;
    public static final int main_avatar_bg=0x7f0200ce;
    public static final int main_bar_camera=0x7f0200cf;
    public static final int main_bar_cart=0x7f0200d0;
    public static final int main_bar_category=0x7f0200d1;
    public static final int main_bar_info=0x7f0200d2;
    public static final int main_bar_main=0x7f0200d3;
    public static final int main_bar_personal=0x7f0200d4;
    public static final int main_bottom_tab_cart_focus=0x7f0200d5;
    public static final int main_bottom_tab_cart_normal=0x7f0200d6;
    public static final int main_bottom_tab_home_focus=0x7f0200d7;
    public static final int main_bottom_tab_home_normal=0x7f0200d8;
    public static final int main_bottom_tab_info_focus=0x7f0200d9;
    public static final int main_bottom_tab_info_normal=0x7f0200da;
    public static final int main_bottom_tab_personal_focus=0x7f0200db;
    public static final int main_bottom_tab_personal_normal=0x7f0200dc;
    public static final int main_bottom_tab_search_focus=0x7f0200dd;
    public static final int main_bottom_tab_search_normal=0x7f0200de;
    public static final int main_tool_select=0x7f0200df;
    public static final int main_tool_select_top=0x7f0200e0;
    public static final int mask=0x7f0200e1;
    public static final int more_acitivity_item_selector_circle_corners=0x7f0200e2;
    public static final int more_acitivity_item_selector_top_corners=0x7f0200e3;
    public static final int more_activity_item_selector_bottom_corners=0x7f0200e4;
    public static final int more_activity_item_selector_no_corners=0x7f0200e5;
    public static final int more_jd_app_recommend=0x7f0200e6;
    public static final int my_personal_click_login=0x7f0200e7;
    public static final int my_personal_not_login_bg=0x7f0200e8;
    public static final int openmapstroe=0x7f0200e9;
    public static final int order_list_pn=0x7f0200ea;
    public static final int pay=0x7f0200eb;
    public static final int player_setting_bright_progressbar=0x7f0200ec;
    public static final int player_settings_bright_thumb=0x7f0200ed;
    public static final int progress_bar_horizontal_green=0x7f0200ee;
    public static final int qq=0x7f0200ef;
    public static final int quckly_register_btn_bg=0x7f0200f0;
    public static final int quick_register_goregister_clicked=0x7f0200f1;
    public static final int quick_register_headtab1=0x7f0200f2;
    public static final int quick_register_toseeagreement=0x7f0200f3;
    public static final int quxiao=0x7f0200f4;
    public static final int rate_bad=0x7f0200f5;
    public static final int rate_good=0x7f0200f6;
    public static final int rate_mid=0x7f0200f7;
    public static final int rbt_check=0x7f0200f8;
    public static final int rbt_no_check=0x7f0200f9;
    public static final int rect_gray=0x7f0200fa;
    public static final int register_btn_bg=0x7f0200fb;
    public static final int richpush_btn_selector=0x7f0200fc;
    public static final int right=0x7f0200fd;
    public static final int rounded_edittext=0x7f0200fe;
    public static final int saomaj=0x7f0200ff;
    /**
     * saomiao_03 through saomiao_03_4 take 0x100 to 0x103. The suffixes jump from _03_1 to _03_3
     * while the indexes stay consecutive, so a suffix is not an index offset.
     */
    public static final int saomiao_03=0x7f020100;
    public static final int saomiao_03_1=0x7f020101;
    public static final int saomiao_03_3=0x7f020102;
    public static final int saomiao_03_4=0x7f020103;
    public static final int save=0x7f020104;
    public static final int scan_line=0x7f020105;
    public static final int scan_mask=0x7f020106;
    public static final int search_box=0x7f020107;
    public static final int search_box_2=0x7f020108;
    public static final int search_box_bg=0x7f020109;
    public static final int search_box_bg_1=0x7f02010a;
    public static final int select=0x7f02010b;
    public static final int select_no=0x7f02010c;
    public static final int selector_checkbox=0x7f02010d;
    public static final int setting_bright_seekbar_background=0x7f02010e;
    public static final int setting_bright_seekbar_progress=0x7f02010f;
    public static final int shape_bg=0x7f020110;
    public static final int share_friends=0x7f020111;
    public static final int share_qq=0x7f020112;
    public static final int share_qzone=0x7f020113;
    public static final int share_wechat=0x7f020114;
    public static final int share_weibo=0x7f020115;
    public static final int shopping=0x7f020116;
    public static final int shopping_cart=0x7f020117;
    public static final int shoppingcart_select=0x7f020118;
    public static final int shouc=0x7f020119;
    public static final int shouming2=0x7f02011a;
    public static final int shouye=0x7f02011b;
    public static final int shouyeh=0x7f02011c;
    /**
     * show_photo_dialog_background breaks the name order. It holds 0x7f02015c, above zixun, while
     * its neighbours by name sit at 0x11c and 0x11d. Code must not assume that ids follow
     * alphabetical order for every entry.
     */
    public static final int show_photo_dialog_background=0x7f02015c;
    /**
     * Index 0x11d continues directly from shouyeh at 0x11c, skipping over the line above.
     */
    public static final int shuoming_03=0x7f02011d;
    public static final int sina=0x7f02011e;
    public static final int single_select_chk_bg=0x7f02011f;
    public static final int source_btn=0x7f020120;
    public static final int sous=0x7f020121;
    public static final int sous_18=0x7f020122;
    public static final int sous_20=0x7f020123;
    public static final int sousuo=0x7f020124;
    public static final int splash_loading_bg=0x7f020125;
    public static final int splash_loading_item=0x7f020126;
    public static final int ssdk_auth_title_back=0x7f020127;
    public static final int ssdk_back_arr=0x7f020128;
    public static final int ssdk_title_div=0x7f020129;
    public static final int store_collect=0x7f02012a;
    public static final int store_collect_selected=0x7f02012b;
    public static final int store_logo_bg=0x7f02012c;
    public static final int store_share=0x7f02012d;
    public static final int suyuan=0x7f02012e;
    public static final int testbmp1=0x7f02012f;
    public static final int tishikuang=0x7f020130;
    public static final int title_bg=0x7f020131;
    public static final int tool_bar2=0x7f020132;
    public static final int tool_bar3=0x7f020133;
    public static final int tool_bar4=0x7f020134;
    public static final int top_left_right_coner=0x7f020135;
    public static final int toright_arrow=0x7f020136;
    /**
     * transparent_background is the other entry outside name order, and at 0x7f02015d it has the
     * highest index here. background_transparent, at 0x7f020021, is a separate id with its own
     * drawable.
     */
    public static final int transparent_background=0x7f02015d;
    public static final int tuikuan=0x7f020137;
    public static final int user_no_image=0x7f020138;
    public static final int vpi__tab_indicator=0x7f020139;
    public static final int vpi__tab_selected_focused_holo=0x7f02013a;
    public static final int vpi__tab_selected_holo=0x7f02013b;
    public static final int vpi__tab_selected_pressed_holo=0x7f02013c;
    public static final int vpi__tab_unselected_focused_holo=0x7f02013d;
    public static final int vpi__tab_unselected_holo=0x7f02013e;
    public static final int vpi__tab_unselected_pressed_holo=0x7f02013f;
    public static final int wallpaper=0x7f020140;
    public static final int weixin=0x7f020141;
    public static final int weixuan=0x7f020142;
    public static final int weixuan1=0x7f020143;
    public static final int weixuan2=0x7f020144;
    /**
     * welcome1 to welcome3 are consecutive at 0x145, 0x146 and 0x147, so their suffixes and index
     * offsets line up here.
     */
    public static final int welcome1=0x7f020145;
    public static final int welcome2=0x7f020146;
    public static final int welcome3=0x7f020147;
    public static final int wheel_bg=0x7f020148;
    public static final int wheel_val=0x7f020149;
    public static final int wode=0x7f02014a;
    public static final int wodeh=0x7f02014b;
    public static final int xuan1=0x7f02014c;
    public static final int xuan2=0x7f02014d;
    public static final int xuanzhong=0x7f02014e;
    public static final int yinlian=0x7f02014f;
    public static final int yuanjiao=0x7f020150;
    public static final int yuanjiao2=0x7f020151;
    public static final int yuanjiao_092=0x7f020152;
    public static final int yuanjiao_choice=0x7f020153;
    public static final int yuanjiaopay=0x7f020154;
    public static final int zhifu=0x7f020155;
    public static final int zhifu_btn_bg=0x7f020156;
    public static final int zhifu_btn_bg2=0x7f020157;
    public static final int zhongping=0x7f020158;
    public static final int zi=0x7f020159;
    public static final int zih=0x7f02015a;
    /**
     * zixun, at 0x7f02015b, is the last entry in name order. Only the two out-of-order entries
     * above have larger indexes.
     */
    public static final int zixun=0x7f02015b;
}
