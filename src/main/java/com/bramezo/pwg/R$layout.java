package com.bramezo.pwg;

/**
 * Every layout id carries type byte 0x03, and the entries run without gaps from 0 to 0x72, which
 * makes 115 layouts. Several names here also appear in the drawable class with different numbers.
 * For example, capture is 0x7f030036 here and 0x7f020047 there. A name alone does not identify a
 * resource; only the full id, including its type byte, does. Passing a drawable id where a layout
 * id is expected compiles, because both are plain ints, but it names a different resource or none.
 */
public final class R$layout {
    public static final int activity_about=0x7f030000;
    public static final int activity_address=0x7f030001;
    public static final int activity_address_add=0x7f030002;
    public static final int activity_address_edit=0x7f030003;
    public static final int activity_cart=0x7f030004;
    public static final int activity_category=0x7f030005;
    public static final int activity_change_nickname=0x7f030006;
    public static final int activity_change_password=0x7f030007;
    public static final int activity_chat=0x7f030008;
    public static final int activity_city=0x7f030009;
    public static final int activity_collections=0x7f03000a;
    public static final int activity_exchange_order=0x7f03000b;
    public static final int activity_fill_order=0x7f03000c;
    public static final int activity_forget_code3=0x7f03000d;
    public static final int activity_good_point_detail=0x7f03000e;
    public static final int activity_goods_comment=0x7f03000f;
    public static final int activity_goods_detail=0x7f030010;
    public static final int activity_goods_detail_main=0x7f030011;
    public static final int activity_goods_detail_new=0x7f030012;
    public static final int activity_goods_hori=0x7f030013;
    public static final int activity_goods_list=0x7f030014;
    public static final int activity_goods_list_v2=0x7f030015;
    public static final int activity_goods_track=0x7f030016;
    public static final int activity_home=0x7f030017;
    public static final int activity_index=0x7f030018;
    public static final int activity_index_gallery_item=0x7f030019;
    public static final int activity_integral=0x7f03001a;
    public static final int activity_login=0x7f03001b;
    public static final int activity_main=0x7f03001c;
    public static final int activity_model=0x7f03001d;
    public static final int activity_mypoints=0x7f03001e;
    public static final int activity_mypoints_header=0x7f03001f;
    public static final int activity_mypoints_item=0x7f030020;
    public static final int activity_news=0x7f030021;
    public static final int activity_news_details=0x7f030022;
    public static final int activity_order_comment=0x7f030023;
    public static final int activity_order_detail=0x7f030024;
    public static final int activity_order_list=0x7f030025;
    public static final int activity_order_track=0x7f030026;
    public static final int activity_personal=0x7f030027;
    public static final int activity_personal_info=0x7f030028;
    public static final int activity_point_records=0x7f030029;
    public static final int activity_point_records_detail=0x7f03002a;
    public static final int activity_point_records_item=0x7f03002b;
    public static final int activity_register_1=0x7f03002c;
    public static final int activity_register_2=0x7f03002d;
    public static final int activity_register_3=0x7f03002e;
    /**
     * activity_result is 0x7f03002f here, while the drawable with the same name is 0x7f020000. A
     * separate layout named result sits at 0x7f030066.
     */
    public static final int activity_result=0x7f03002f;
    public static final int activity_search=0x7f030030;
    public static final int activity_search_news=0x7f030031;
    public static final int activity_splash=0x7f030032;
    public static final int activity_store=0x7f030033;
    public static final int ad_item=0x7f030034;
    public static final int add_new_invoice=0x7f030035;
    public static final int capture=0x7f030036;
    public static final int capture_result=0x7f030037;
    public static final int chatting_item_msg_text_left=0x7f030038;
    public static final int chatting_item_msg_text_right=0x7f030039;
    public static final int circle_pop_window=0x7f03003a;
    public static final int cropimage=0x7f03003b;
    public static final int details_title=0x7f03003c;
    public static final int dialog_goods_detail_spec=0x7f03003d;
    public static final int dialog_layout=0x7f03003e;
    public static final int exit_dialog_from_settings=0x7f03003f;
    public static final int good_detail_dialog=0x7f030040;
    public static final int head_set_choice=0x7f030041;
    public static final int home=0x7f030042;
    public static final int home_item=0x7f030043;
    public static final int hori_page_item=0x7f030044;
    public static final int inner_web_view=0x7f030045;
    public static final int item=0x7f030046;
    public static final int item_build=0x7f030047;
    public static final int item_cart_listview=0x7f030048;
    public static final int item_collections_goods=0x7f030049;
    public static final int item_collections_store=0x7f03004a;
    public static final int item_custommenu=0x7f03004b;
    public static final int item_goods_detail_viewpager=0x7f03004c;
    public static final int item_gridview=0x7f03004d;
    public static final int item_listview_address=0x7f03004e;
    public static final int item_listview_category=0x7f03004f;
    public static final int item_listview_city=0x7f030050;
    public static final int item_listview_goods_comment=0x7f030051;
    public static final int item_listview_news=0x7f030052;
    public static final int item_listview_news_header=0x7f030053;
    public static final int item_order_comment=0x7f030054;
    public static final int item_order_fill_goods_info=0x7f030055;
    public static final int item_order_fill_goods_list=0x7f030056;
    public static final int item_order_list=0x7f030057;
    public static final int item_order_list_goods=0x7f030058;
    public static final int item_pic=0x7f030059;
    public static final int item_single_select=0x7f03005a;
    public static final int jpush_richpush_actionbar_layout=0x7f03005b;
    public static final int location_selector_dialog_layout=0x7f03005c;
    public static final int not_send_item=0x7f03005d;
    public static final int pay_method_pop_window=0x7f03005e;
    public static final int pomenu_menuitem=0x7f03005f;
    public static final int popmenus=0x7f030060;
    public static final int progress=0x7f030061;
    public static final int province_city_selector_layout=0x7f030062;
    public static final int pull_to_refresh_header_horizontal=0x7f030063;
    public static final int pull_to_refresh_header_vertical=0x7f030064;
    public static final int qr_code_scan=0x7f030065;
    public static final int result=0x7f030066;
    public static final int share_popup=0x7f030067;
    /**
     * shopping_cart also exists as a drawable (0x7f020117). Only the type byte, 0x03 here and 0x02
     * there, separates the two ids.
     */
    public static final int shopping_cart=0x7f030068;
    public static final int shoppingcart_build=0x7f030069;
    public static final int shoppingcart_item=0x7f03006a;
    public static final int text=0x7f03006b;
    public static final int title=0x7f03006c;
    public static final int view_single_select_chk=0x7f03006d;
    public static final int viewpage_header=0x7f03006e;
    public static final int viewpage_header2=0x7f03006f;
    public static final int webview=0x7f030070;
    public static final int welcome=0x7f030071;
    public static final int welcome_img=0x7f030072;
}
