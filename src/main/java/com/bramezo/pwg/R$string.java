package com.bramezo.pwg;

/**
 * Each constant is an Android resource ID for a string, laid out as 0xPPTTEEEE: package byte 0x7f,
 * type byte 0x06, then a 16-bit entry index. For example, 2131099657 is 0x7f060009, which is entry
 * 9. Every value must match the packaged resource table. A number changed here alone makes
 * Resources.getString return a different string, or throw Resources.NotFoundException if no entry
 * has that ID. These are static final int compile-time constants, so Java copies them into every
 * class that reads them. A class compiled against older values keeps the old numbers until it is
 * recompiled.
 */
public final class R$string {
    /**
     * Fields are sorted by name with uppercase before lowercase, as in ASCII order, which is why
     * this entry comes first. The entry indexes do not follow that order everywhere, so a field's
     * position in the list does not give its number.
     */
    public static final int RepeatBackKeyToExit = 2131099657;
    public static final int about_con = 2131099658;
    public static final int about_title = 2131099659;
    public static final int app_name = 2131099660;
    public static final int app_picker_name = 2131099661;
    public static final int back = 2131099662;
    public static final int baidutieba = 2131099663;
    public static final int baidutieba_client_inavailable = 2131099664;
    public static final int barcode_buy = 2131099665;
    public static final int bluetooth = 2131099666;
    public static final int bookmark_picker_name = 2131099667;
    public static final int busy_get_code = 2131099668;
    public static final int button_add_calendar = 2131099669;
    public static final int button_add_contact = 2131099670;
    public static final int button_back = 2131099671;
    public static final int button_book_search = 2131099672;
    public static final int button_cancel = 2131099673;
    public static final int button_custom_product_search = 2131099674;
    public static final int button_dial = 2131099675;
    public static final int button_done = 2131099676;
    public static final int button_email = 2131099677;
    public static final int button_get_directions = 2131099678;
    public static final int button_google_shopper = 2131099679;
    public static final int button_mms = 2131099680;
    public static final int button_ok = 2131099681;
    public static final int button_open_browser = 2131099682;
    public static final int button_product_search = 2131099683;
    public static final int button_search_book_contents = 2131099684;
    public static final int button_share_app = 2131099685;
    public static final int button_share_bookmark = 2131099686;
    public static final int button_share_by_email = 2131099687;
    public static final int button_share_by_sms = 2131099688;
    public static final int button_share_clipboard = 2131099689;
    public static final int button_share_contact = 2131099690;
    public static final int button_show_map = 2131099691;
    public static final int button_sms = 2131099692;
    public static final int button_web_search = 2131099693;
    public static final int button_wifi = 2131099694;
    public static final int camera_buy = 2131099695;
    public static final int cancel = 2131099696;
    /**
     * cancel and cancel1 are unrelated entries with their own IDs. The numeric suffix ties them
     * together in no way.
     */
    public static final int cancel1 = 2131099697;
    public static final int cap_top = 2131099698;
    public static final int cart = 2131099699;
    public static final int cart_item_edit = 2131099700;
    public static final int cart_logininfo = 2131099701;
    public static final int cart_total_price_desc = 2131099702;
    public static final int cartinfo_no = 2131099703;
    public static final int cartinfo_synchronous = 2131099704;
    public static final int category_default = 2131099705;
    public static final int category_hot = 2131099706;
    public static final int category_price = 2131099707;
    public static final int category_sale = 2131099708;
    public static final int category_title = 2131099709;
    public static final int clear = 2131099710;
    public static final int clear_all = 2131099711;
    public static final int clothingcity = 2131099712;
    public static final int color_buy = 2131099713;
    /**
     * These three entries hold indexes 3 through 5 (2131099651 to 2131099653). That places them
     * below the alphabetical run that starts at index 9, even though they sit in the middle of the
     * list by name.
     */
    public static final int com_sina_weibo_sdk_login = 2131099651;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 2131099652;
    public static final int com_sina_weibo_sdk_logout = 2131099653;
    public static final int contents_contact = 2131099714;
    public static final int contents_email = 2131099715;
    public static final int contents_location = 2131099716;
    public static final int contents_phone = 2131099717;
    public static final int contents_sms = 2131099718;
    public static final int contents_text = 2131099719;
    public static final int daily = 2131099720;
    public static final int del = 2131099721;
    public static final int detail_goods_spec_add_cart = 2131099722;
    public static final int detail_goods_spec_amount = 2131099723;
    public static final int detail_goods_spec_color = 2131099724;
    public static final int detail_goods_spec_size = 2131099725;
    public static final int detail_people_say = 2131099726;
    public static final int detail_people_say_more = 2131099727;
    public static final int detail_select_color = 2131099728;
    public static final int detail_store_enter = 2131099729;
    public static final int detail_store_up = 2131099730;
    public static final int detail_title = 2131099731;
    public static final int digital = 2131099732;
    public static final int douban = 2131099733;
    public static final int dropbox = 2131099734;
    public static final int ebook = 2131099735;
    public static final int edit = 2131099736;
    public static final int email = 2131099737;
    /**
     * error, error2 and error3 are three separate IDs, 2131099738 to 2131099740. Passing the wrong
     * one still compiles and shows whatever text that entry holds.
     */
    public static final int error = 2131099738;
    public static final int error2 = 2131099739;
    public static final int error3 = 2131099740;
    public static final int evernote = 2131099741;
    public static final int facebook = 2131099742;
    public static final int facebookmessenger = 2131099743;
    public static final int find_password = 2131099744;
    public static final int flickr = 2131099745;
    public static final int foursquare = 2131099746;
    public static final int get_location = 2131099747;
    public static final int get_phone = 2131099748;
    public static final int geting_forget_code = 2131099749;
    public static final int google_plus_client_inavailable = 2131099750;
    public static final int googleplus = 2131099751;
    public static final int history_clear_one_history_text = 2131099752;
    public static final int history_clear_text = 2131099753;
    public static final int history_email_title = 2131099754;
    public static final int history_empty = 2131099755;
    public static final int history_empty_detail = 2131099756;
    public static final int history_send = 2131099757;
    public static final int history_title = 2131099758;
    public static final int home_title = 2131099759;
    public static final int hotproduct = 2131099760;
    public static final int index_search_edit_hint = 2131099761;
    public static final int inputaccount = 2131099762;
    public static final int inputpassword = 2131099763;
    public static final int instagram = 2131099764;
    public static final int instagram_client_inavailable = 2131099765;
    public static final int instapager_email_or_password_incorrect = 2131099766;
    public static final int instapager_login_html = 2131099767;
    public static final int instapaper = 2131099768;
    public static final int instapaper_email = 2131099769;
    public static final int instapaper_login = 2131099770;
    public static final int instapaper_logining = 2131099771;
    public static final int instapaper_pwd = 2131099772;
    public static final int kaixin = 2131099773;
    public static final int kakaostory = 2131099774;
    public static final int kakaostory_client_inavailable = 2131099775;
    public static final int kakaotalk = 2131099776;
    public static final int kakaotalk_client_inavailable = 2131099777;
    public static final int laiwang = 2131099778;
    public static final int laiwang_client_inavailable = 2131099779;
    public static final int laiwangmoments = 2131099780;
    public static final int line = 2131099781;
    public static final int line_client_inavailable = 2131099782;
    public static final int linkedin = 2131099783;
    public static final int loading = 2131099784;
    public static final int loading_more_data = 2131099785;
    public static final int login = 2131099786;
    public static final int login_account_hint = 2131099787;
    public static final int login_btn = 2131099788;
    public static final int login_loading = 2131099789;
    public static final int login_password_hint = 2131099790;
    public static final int login_title = 2131099791;
    public static final int menu_about = 2131099792;
    public static final int menu_encode_mecard = 2131099793;
    public static final int menu_encode_vcard = 2131099794;
    public static final int menu_exit = 2131099795;
    public static final int menu_feedback = 2131099796;
    public static final int menu_help = 2131099797;
    public static final int menu_history = 2131099798;
    /**
     * menu_setting and menu_settings differ by one letter but are distinct entries, 2131099799 and
     * 2131099800. A mix-up between them compiles without complaint.
     */
    public static final int menu_setting = 2131099799;
    public static final int menu_settings = 2131099800;
    public static final int menu_share = 2131099801;
    public static final int message_send = 2131099802;
    public static final int mingdao = 2131099803;
    public static final int mingdao_share_content = 2131099804;
    public static final int more = 2131099805;
    public static final int more_aboutus = 2131099806;
    public static final int more_apps = 2131099807;
    public static final int more_exit = 2131099808;
    public static final int more_help = 2131099809;
    public static final int more_history = 2131099810;
    public static final int more_opinion = 2131099811;
    public static final int more_seting = 2131099812;
    public static final int more_update = 2131099813;
    public static final int msg_bulk_mode_scanned = 2131099814;
    public static final int msg_camera_framework_bug = 2131099815;
    public static final int msg_default_format = 2131099816;
    public static final int msg_default_meta = 2131099817;
    public static final int msg_default_mms_subject = 2131099818;
    public static final int msg_default_status = 2131099819;
    public static final int msg_default_time = 2131099820;
    public static final int msg_default_type = 2131099821;
    public static final int msg_encode_contents_failed = 2131099822;
    public static final int msg_google_books = 2131099823;
    public static final int msg_google_product = 2131099824;
    public static final int msg_google_shopper_missing = 2131099825;
    public static final int msg_install_google_shopper = 2131099826;
    public static final int msg_intent_failed = 2131099827;
    public static final int msg_redirect = 2131099828;
    public static final int msg_sbc_book_not_searchable = 2131099829;
    public static final int msg_sbc_failed = 2131099830;
    public static final int msg_sbc_no_page_returned = 2131099831;
    public static final int msg_sbc_page = 2131099832;
    public static final int msg_sbc_results = 2131099833;
    public static final int msg_sbc_searching_book = 2131099834;
    public static final int msg_sbc_snippet_unavailable = 2131099835;
    public static final int msg_sbc_unknown_page = 2131099836;
    public static final int msg_share_explanation = 2131099837;
    public static final int msg_share_subject_line = 2131099838;
    public static final int msg_share_text = 2131099839;
    public static final int msg_sure = 2131099840;
    public static final int msg_unmount_usb = 2131099841;
    public static final int net_error = 2131099842;
    public static final int neteasemicroblog = 2131099843;
    public static final int no_more_good = 2131099844;
    public static final int no_select = 2131099845;
    public static final int not_send = 2131099846;
    public static final int ok = 2131099847;
    public static final int order_fill_payment_method = 2131099848;
    public static final int order_fill_top_title = 2131099849;
    public static final int over = 2131099850;
    public static final int personal_about = 2131099851;
    public static final int personal_account = 2131099852;
    public static final int personal_account_center = 2131099853;
    public static final int personal_address = 2131099854;
    public static final int personal_all_order = 2131099855;
    public static final int personal_apply = 2131099856;
    public static final int personal_cannel = 2131099857;
    public static final int personal_change_pwd_confirm_hint = 2131099858;
    public static final int personal_change_pwd_new_hint = 2131099859;
    public static final int personal_change_pwd_orj_hint = 2131099860;
    public static final int personal_change_pwd_submit = 2131099861;
    public static final int personal_change_pwd_title = 2131099862;
    public static final int personal_coupon = 2131099863;
    public static final int personal_exit = 2131099864;
    public static final int personal_fast_search = 2131099865;
    public static final int personal_info_address = 2131099866;
    public static final int personal_info_head = 2131099867;
    public static final int personal_info_nickname = 2131099868;
    public static final int personal_info_pwd = 2131099869;
    public static final int personal_info_sex = 2131099870;
    public static final int personal_info_title = 2131099871;
    public static final int personal_infomation_service = 2131099872;
    public static final int personal_information = 2131099873;
    public static final int personal_integral = 2131099874;
    public static final int personal_login = 2131099875;
    public static final int personal_more = 2131099876;
    public static final int personal_my_collect = 2131099877;
    public static final int personal_order = 2131099878;
    public static final int personal_order_center = 2131099879;
    public static final int personal_quit = 2131099880;
    public static final int personal_register = 2131099881;
    public static final int personal_return_back = 2131099882;
    public static final int personal_title = 2131099883;
    public static final int personal_wait_pay = 2131099884;
    public static final int personal_welcome = 2131099885;
    public static final int pinterest = 2131099886;
    public static final int pinterest_client_inavailable = 2131099887;
    public static final int pocket = 2131099888;
    public static final int prompt = 2131099889;
    /**
     * The three pull_to_refresh_from_bottom entries take indexes 6 through 8 (2131099654 to
     * 2131099656). Together with the Weibo-prefixed entries and the three plain pull_to_refresh
     * entries, these nine fill indexes 0 through 8. Every other string starts at index 9
     * (2131099657) and rises by one per field in name order.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131099654;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099655;
    public static final int pull_to_refresh_from_bottom_release_label = 2131099656;
    /**
     * Index 0: 2131099648 is 0x7f060000, the lowest string ID in this class.
     */
    public static final int pull_to_refresh_pull_label = 2131099648;
    public static final int pull_to_refresh_refreshing_label = 2131099649;
    public static final int pull_to_refresh_release_label = 2131099650;
    public static final int qq = 2131099890;
    public static final int qq_client_inavailable = 2131099891;
    public static final int qzone = 2131099892;
    public static final int register = 2131099893;
    public static final int register_btn = 2131099894;
    public static final int register_code = 2131099895;
    public static final int register_code_hint = 2131099896;
    public static final int register_finish_btn = 2131099897;
    public static final int register_next_btn = 2131099898;
    public static final int register_password_hint = 2131099899;
    public static final int register_phone_hint = 2131099900;
    public static final int register_validation_code_btn = 2131099901;
    public static final int registerfree = 2131099902;
    public static final int renren = 2131099903;
    public static final int result_address_book = 2131099904;
    public static final int result_calendar = 2131099905;
    public static final int result_email_address = 2131099906;
    public static final int result_geo = 2131099907;
    public static final int result_isbn = 2131099908;
    public static final int result_msg = 2131099909;
    public static final int result_product = 2131099910;
    public static final int result_sms = 2131099911;
    public static final int result_tel = 2131099912;
    public static final int result_text = 2131099913;
    public static final int result_title = 2131099914;
    public static final int result_uri = 2131099915;
    public static final int result_wifi = 2131099916;
    public static final int sbc_name = 2131099917;
    public static final int scan_retry = 2131099918;
    public static final int scan_tip = 2131099919;
    public static final int scan_title = 2131099920;
    public static final int search_info = 2131099921;
    public static final int server_data_error = 2131099922;
    public static final int server_downline = 2131099923;
    public static final int share_to_baidutieba = 2131099924;
    public static final int share_to_mingdao = 2131099925;
    public static final int share_to_qq = 2131099926;
    public static final int share_to_qzone = 2131099927;
    public static final int share_to_qzone_default = 2131099928;
    public static final int shopping = 2131099929;
    public static final int shoppingcart_title = 2131099930;
    public static final int shortmessage = 2131099931;
    public static final int sinaweibo = 2131099932;
    public static final int sohumicroblog = 2131099933;
    public static final int sohusuishenkan = 2131099934;
    public static final int splash_version_info = 2131099935;
    public static final int switch_off = 2131099936;
    public static final int switch_on = 2131099937;
    public static final int tencentweibo = 2131099938;
    public static final int tumblr = 2131099939;
    public static final int twitter = 2131099940;
    public static final int update_data_error = 2131099941;
    public static final int use_login_button = 2131099942;
    public static final int usecooperationaccount = 2131099943;
    public static final int vkontakte = 2131099944;
    public static final int web_net_error = 2131099945;
    public static final int website = 2131099946;
    public static final int wechat = 2131099947;
    public static final int wechat_client_inavailable = 2131099948;
    public static final int wechatfavorite = 2131099949;
    public static final int wechatmoments = 2131099950;
    public static final int weibo_oauth_regiseter = 2131099951;
    public static final int weibo_upload_content = 2131099952;
    public static final int weixi = 2131099953;
    public static final int weixinshuoming = 2131099954;
    public static final int whatsapp = 2131099955;
    public static final int whatsapp_client_inavailable = 2131099956;
    public static final int yinlian = 2131099957;
    public static final int yinlianshuoming = 2131099958;
    public static final int yixin = 2131099959;
    public static final int yixin_client_inavailable = 2131099960;
    public static final int yixinmoments = 2131099961;
    public static final int youdao = 2131099962;
    public static final int zhifu = 2131099963;
    /**
     * This is the highest ID, 2131099964 = 0x7f06013c, which is index 316. Indexes 0 through 316
     * are each used exactly once by the 317 fields here. There are no gaps, and no two names share
     * a string.
     */
    public static final int zhifushuoming = 2131099964;
}
