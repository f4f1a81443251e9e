package com.bramezo.pwg;

/**
 * Style IDs use the same 0xPPTTEEEE layout with type byte 0x0b, so 0x7f0b0000 is 2131427328 in
 * decimal. Because the type bytes differ, a style ID can never equal a string ID, whose type byte
 * is 0x06. Like the string IDs, these are compile-time constants that are copied into the classes
 * that read them, and they must match the packaged resource table.
 */
public final class R$style {
    /**
     * Indexes run from 0x0000 here to 0x0040 (64) on the last field, one per field in name order.
     * That gives 65 styles with no gaps.
     */
    public static final int AppBaseTheme = 0x7f0b0000;
    public static final int AppTheme = 0x7f0b0001;
    public static final int DialogWindowTitle = 0x7f0b0002;
    public static final int Dialog_Fullscreen = 0x7f0b0003;
    public static final int FontStyleNormalBlackBig = 0x7f0b0004;
    public static final int FontStyleNormalBlackBiger = 0x7f0b0005;
    public static final int FontStyleNormalBlackMiddle = 0x7f0b0006;
    public static final int FontStyleNormalBlueBig = 0x7f0b0007;
    public static final int FontStyleNormalBlueBiger = 0x7f0b0008;
    public static final int FontStyleNormalBlueMiddle = 0x7f0b0009;
    public static final int FontStyleNormalGrayBig = 0x7f0b000a;
    public static final int FontStyleNormalGrayMiddle = 0x7f0b000b;
    public static final int FontStyleNormalGraySmall = 0x7f0b000c;
    public static final int FontStyleNormalGreenSmall = 0x7f0b000d;
    public static final int FontStyleNormalLightBlackMiddle = 0x7f0b000e;
    public static final int FontStyleNormalLightBlackSmall = 0x7f0b000f;
    public static final int FontStyleNormalLightBlackSmallMiddle = 0x7f0b0010;
    public static final int FontStyleNormalRedBiger = 0x7f0b0011;
    public static final int FontStyleNormalRedSmall = 0x7f0b0012;
    public static final int FontStyleNormalYellowBiger = 0x7f0b0013;
    public static final int Goods_Spec_Dialog = 0x7f0b0014;
    public static final int LoginTextStyle = 0x7f0b0015;
    public static final int MyDialog = 0x7f0b0016;
    public static final int PersonalBottomStyle = 0x7f0b0017;
    public static final int PersonalCenterStyle = 0x7f0b0018;
    public static final int PersonalCenterText = 0x7f0b0019;
    public static final int PersonalIconStyle = 0x7f0b001a;
    public static final int PersonalLeftIconStyle = 0x7f0b001b;
    public static final int PersonalLine = 0x7f0b001c;
    public static final int PersonalMainLayoutStyle = 0x7f0b001d;
    public static final int PersonalNormalStyle = 0x7f0b001e;
    public static final int PersonalPayIconStyle = 0x7f0b001f;
    public static final int PersonalPayInfoRelativeStyle = 0x7f0b0020;
    public static final int PersonalPayTextStyle = 0x7f0b0021;
    public static final int PersonalRightIconStyle = 0x7f0b0022;
    public static final int PersonalTextStyle = 0x7f0b0023;
    public static final int PersonalTopStyle = 0x7f0b0024;
    public static final int Popup_Animation_Alpha = 0x7f0b0025;
    public static final int PresentAnimation = 0x7f0b0026;
    public static final int SplashTheme = 0x7f0b0027;
    public static final int Switch = 0x7f0b0028;
    public static final int TextAppearance_TabPageIndicator = 0x7f0b0029;
    public static final int Theme_PageIndicatorDefaults = 0x7f0b002a;
    public static final int Theme_Present = 0x7f0b002b;
    public static final int Theme_Translucent = 0x7f0b002c;
    public static final int ToggleButtonStyle = 0x7f0b002d;
    public static final int Widget = 0x7f0b002e;
    public static final int Widget_IconPageIndicator = 0x7f0b002f;
    public static final int Widget_TabPageIndicator = 0x7f0b0030;
    /**
     * Lowercase names sort after every uppercase one. So this entry follows
     * Widget_TabPageIndicator and takes index 0x31 rather than sitting near AppTheme.
     */
    public static final int alphaStyle = 0x7f0b0031;
    public static final int chat_content_date_style = 0x7f0b0032;
    public static final int chat_text_date_style = 0x7f0b0033;
    public static final int chat_text_name_style = 0x7f0b0034;
    public static final int com_sina_weibo_sdk_loginview_default_style = 0x7f0b0035;
    public static final int com_sina_weibo_sdk_loginview_silver_style = 0x7f0b0036;
    public static final int dialog = 0x7f0b0037;
    public static final int dialog_btn = 0x7f0b0038;
    public static final int dialog_tran = 0x7f0b0039;
    public static final int dialog_untran = 0x7f0b003a;
    public static final int home_tab_bottom = 0x7f0b003b;
    public static final int home_tab_bottom_list = 0x7f0b003c;
    public static final int home_tab_bottom_list_top = 0x7f0b003d;
    public static final int popuStyle = 0x7f0b003e;
    public static final int tip_dialog = 0x7f0b003f;
    public static final int title_right_button = 0x7f0b0040;
}
