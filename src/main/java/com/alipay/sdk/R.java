package com.alipay.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968658;
        public static int font = 2130969143;
        public static int fontProviderAuthority = 2130969145;
        public static int fontProviderCerts = 2130969146;
        public static int fontProviderFetchStrategy = 2130969148;
        public static int fontProviderFetchTimeout = 2130969149;
        public static int fontProviderPackage = 2130969150;
        public static int fontProviderQuery = 2130969151;
        public static int fontStyle = 2130969153;
        public static int fontVariationSettings = 2130969154;
        public static int fontWeight = 2130969155;
        public static int ttcIndex = 2130970104;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100524;
        public static int notification_icon_bg_color = 2131100525;
        public static int ripple_material_light = 2131100583;
        public static int secondary_text_default_material_light = 2131100590;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165273;
        public static int compat_button_inset_vertical_material = 2131165274;
        public static int compat_button_padding_horizontal_material = 2131165275;
        public static int compat_button_padding_vertical_material = 2131165276;
        public static int compat_control_corner_material = 2131165277;
        public static int compat_notification_large_icon_max_height = 2131165278;
        public static int compat_notification_large_icon_max_width = 2131165279;
        public static int notification_action_icon_size = 2131165992;
        public static int notification_action_text_size = 2131165993;
        public static int notification_big_circle_margin = 2131165994;
        public static int notification_content_margin_start = 2131165995;
        public static int notification_large_icon_height = 2131165996;
        public static int notification_large_icon_width = 2131165997;
        public static int notification_main_column_padding_top = 2131165998;
        public static int notification_media_narrow_margin = 2131165999;
        public static int notification_right_icon_size = 2131166000;
        public static int notification_right_side_padding_top = 2131166001;
        public static int notification_small_icon_background_padding = 2131166002;
        public static int notification_small_icon_size_as_large = 2131166003;
        public static int notification_subtext_size = 2131166004;
        public static int notification_top_pad = 2131166005;
        public static int notification_top_pad_large_text = 2131166006;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231008;
        public static int notification_bg = 2131231009;
        public static int notification_bg_low = 2131231010;
        public static int notification_bg_low_normal = 2131231011;
        public static int notification_bg_low_pressed = 2131231012;
        public static int notification_bg_normal = 2131231013;
        public static int notification_bg_normal_pressed = 2131231014;
        public static int notification_icon_background = 2131231015;
        public static int notification_template_icon_bg = 2131231017;
        public static int notification_template_icon_low_bg = 2131231018;
        public static int notification_tile_bg = 2131231019;
        public static int notify_panel_notification_icon_bg = 2131231020;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131296325;
        public static int action_divider = 2131296327;
        public static int action_image = 2131296328;
        public static int action_text = 2131296334;
        public static int actions = 2131296335;
        public static int async = 2131296362;
        public static int blocking = 2131296382;
        public static int chronometer = 2131296442;
        public static int forever = 2131296598;
        public static int icon = 2131296628;
        public static int icon_group = 2131296629;
        public static int info = 2131296657;
        public static int italic = 2131296662;
        public static int line1 = 2131296697;
        public static int line3 = 2131296698;
        public static int normal = 2131296845;
        public static int notification_background = 2131296847;
        public static int notification_main_column = 2131296848;
        public static int notification_main_column_container = 2131296849;
        public static int right_icon = 2131296952;
        public static int right_side = 2131296953;
        public static int tag_transition_group = 2131297098;
        public static int tag_unhandled_key_event_manager = 2131297099;
        public static int tag_unhandled_key_listeners = 2131297100;
        public static int text = 2131297102;
        public static int text2 = 2131297103;
        public static int time = 2131297125;
        public static int title = 2131297127;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361859;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131493069;
        public static int notification_action_tombstone = 2131493070;
        public static int notification_template_custom_big = 2131493077;
        public static int notification_template_icon_group = 2131493078;
        public static int notification_template_part_chronometer = 2131493082;
        public static int notification_template_part_time = 2131493083;

        private layout() {
        }
    }

    public static final class string {
        public static int alipay_standard_sdk_loading = 2131886110;
        public static int alipay_standard_sdk_loading_go_auth = 2131886111;
        public static int alipay_standard_sdk_loading_go_pay = 2131886112;
        public static int status_bar_notification_info_overflow = 2131886499;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952110;
        public static int TextAppearance_Compat_Notification_Info = 2131952111;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952113;
        public static int TextAppearance_Compat_Notification_Time = 2131952116;
        public static int TextAppearance_Compat_Notification_Title = 2131952118;
        public static int Widget_Compat_NotificationActionContainer = 2131952481;
        public static int Widget_Compat_NotificationActionText = 2131952482;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968658, 2130969273};
        public static int[] FontFamily = {2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969143, 2130969153, 2130969154, 2130969155, 2130970104};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
