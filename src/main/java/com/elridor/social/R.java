package com.elridor.social;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int currentScale = 2130968976;

        public static int lineColor = 2130969379;

        public static int maxScale = 2130969492;

        public static int minScale = 2130969504;

        public static int textScaleColor = 2130970010;

        public static int textScaleSize = 2130970011;

        public static int thumbColor = 2130970024;

        public static int ui_widget_backColor = 2130970121;

        public static int ui_widget_checkedColor = 2130970122;

        public static int ui_widget_circle = 2130970123;

        public static int ui_widget_defaultColor = 2130970124;

        public static int ui_widget_isPwd = 2130970125;

        public static int ui_widget_isWaitInput = 2130970126;

        public static int ui_widget_round = 2130970127;

        public static int ui_widget_strokeWidth = 2130970128;

        public static int ui_widget_textColor = 2130970129;

        public static int ui_widget_textLength = 2130970130;

        public static int ui_widget_textSize = 2130970131;

        public static int ui_widget_waitInputColor = 2130970132;
    }

    public static final class color {
        private color() {}

        public static int accent = 2131099673;

        public static int acvitiy_background = 2131099676;

        public static int background = 2131099679;

        public static int black = 2131099684;

        public static int colorAccent = 2131099711;

        public static int colorConfigType = 2131099712;

        public static int colorPing = 2131099713;

        public static int colorPingRed = 2131099714;

        public static int colorPrimary = 2131099715;

        public static int colorPrimary_text = 2131099717;

        public static int color_00b4ff = 2131099718;

        public static int color_04ddfd = 2131099719;

        public static int color_0F85D9 = 2131099720;

        public static int color_0e7cbe = 2131099721;

        public static int color_14a8f4 = 2131099722;

        public static int color_161f28 = 2131099723;

        public static int color_168DE1 = 2131099724;

        public static int color_1d1c2d = 2131099725;

        public static int color_23a8e0 = 2131099726;

        public static int color_252525 = 2131099727;

        public static int color_252e37 = 2131099728;

        public static int color_292929 = 2131099729;

        public static int color_292A2F = 2131099730;

        public static int color_299BF0 = 2131099731;

        public static int color_2F2F2F = 2131099732;

        public static int color_2e363e = 2131099733;

        public static int color_3274a9 = 2131099734;

        public static int color_3D72E6 = 2131099735;

        public static int color_3F8831 = 2131099736;

        public static int color_3a536c = 2131099737;

        public static int color_404040 = 2131099738;

        public static int color_4D99FF = 2131099739;

        public static int color_52ccff = 2131099740;

        public static int color_566ea5 = 2131099741;

        public static int color_5A5FC1 = 2131099742;

        public static int color_5e6c7b = 2131099743;

        public static int color_656565 = 2131099744;

        public static int color_6F737B = 2131099745;

        public static int color_6F737C = 2131099746;

        public static int color_6f737c = 2131099747;

        public static int color_704513 = 2131099748;

        public static int color_7F5513 = 2131099749;

        public static int color_808289 = 2131099750;

        public static int color_8092a9 = 2131099751;

        public static int color_818181 = 2131099752;

        public static int color_989898 = 2131099753;

        public static int color_989ca5 = 2131099754;

        public static int color_999FAE = 2131099755;

        public static int color_9A9EA9 = 2131099756;

        public static int color_9AA0AE = 2131099757;

        public static int color_9ee7ff = 2131099758;

        public static int color_A2C3FB = 2131099759;

        public static int color_A3A7B3 = 2131099760;

        public static int color_B0B0B0 = 2131099761;

        public static int color_D78C15 = 2131099762;

        public static int color_E4E4E4 = 2131099763;

        public static int color_E7B473 = 2131099764;

        public static int color_E9E9E9 = 2131099765;

        public static int color_EAEAEA = 2131099766;

        public static int color_EB673F = 2131099767;

        public static int color_ECECEC = 2131099768;

        public static int color_EEEEEE = 2131099769;

        public static int color_F0F0F0 = 2131099770;

        public static int color_F1F1F3 = 2131099771;

        public static int color_F2F2F2 = 2131099772;

        public static int color_F4F5FF = 2131099773;

        public static int color_F5F5F5 = 2131099774;

        public static int color_FF615D = 2131099775;

        public static int color_a9a9a9 = 2131099776;

        public static int color_c1c1c1 = 2131099777;

        public static int color_dae1ef = 2131099778;

        public static int color_dedede = 2131099779;

        public static int color_fab_active = 2131099780;

        public static int color_fab_inactive = 2131099781;

        public static int color_feffff = 2131099782;

        public static int color_ffb026 = 2131099783;

        public static int color_ffcb3e = 2131099784;

        public static int color_ffea00 = 2131099785;

        public static int color_new_tab_checked = 2131099786;

        public static int color_new_tab_unchecked = 2131099787;

        public static int color_popup_background = 2131099788;

        public static int color_secondary = 2131099789;

        public static int color_status_color = 2131099790;

        public static int divider = 2131099839;

        public static int global = 2131099847;

        public static int gray1 = 2131099848;

        public static int gray2 = 2131099849;

        public static int gray3 = 2131099850;

        public static int gray4 = 2131099851;

        public static int gray5 = 2131099852;

        public static int hint_999999 = 2131099855;

        public static int hint_AA4444 = 2131099856;

        public static int hint_CFCFCF = 2131099857;

        public static int hint_E33B3B = 2131099858;

        public static int hint_E9DBC7 = 2131099859;

        public static int hint_FF5A5A = 2131099860;

        public static int hint_FF6072 = 2131099861;

        public static int hint_FF6262 = 2131099862;

        public static int hint_FFDD91 = 2131099863;

        public static int hint_bg = 2131099864;

        public static int home_3EFEEE = 2131099865;

        public static int home_main = 2131099866;

        public static int icons = 2131099867;

        public static int menu_divider = 2131100468;

        public static int purple_200 = 2131100578;

        public static int purple_500 = 2131100579;

        public static int purple_700 = 2131100580;

        public static int red = 2131100581;

        public static int secondary_text = 2131100588;

        public static int setting_logout_text = 2131100593;

        public static int teal_200 = 2131100600;

        public static int teal_700 = 2131100601;

        public static int textColor = 2131100602;

        public static int textColorHint = 2131100603;

        public static int transparent = 2131100606;

        public static int view_line = 2131100637;

        public static int white = 2131100644;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;

        public static int activity_vertical_margin = 2131165266;

        public static int bypass_list_header_height = 2131165268;

        public static int connection_test_height = 2131165280;

        public static int def_height = 2131165282;

        public static int dp_10 = 2131165333;

        public static int dp_14 = 2131165334;

        public static int dp_22 = 2131165335;

        public static int dp_4 = 2131165336;

        public static int dp_40 = 2131165337;

        public static int edit_height = 2131165338;

        public static int grid_1 = 2131165344;

        public static int grid_2 = 2131165345;

        public static int grid_5 = 2131165346;

        public static int hl_shadow_limit = 2131165354;

        public static int layout_margin = 2131165361;

        public static int layout_margin_20 = 2131165362;

        public static int layout_margin_right_height = 2131165363;

        public static int layout_margin_spacing = 2131165364;

        public static int layout_margin_top_height = 2131165365;

        public static int menu_font = 2131165791;

        public static int nav_header_height = 2131165990;

        public static int nav_header_vertical_spacing = 2131165991;

        public static int png_height = 2131166007;

        public static int server_height = 2131166010;

        public static int sp_14 = 2131166011;
    }

    public static final class drawable {
        private drawable() {}

        public static int activity_vip_1 = 2131230840;

        public static int activity_vip_2 = 2131230841;

        public static int ai_detection_1 = 2131230842;

        public static int ai_re_bg_1 = 2131230843;

        public static int app_b_1 = 2131230844;

        public static int app_bg_edit_cursor = 2131230845;

        public static int app_guide_pay_bg = 2131230846;

        public static int app_main_bg_1 = 2131230847;

        public static int app_main_item_bg = 2131230848;

        public static int app_main_item_menu_bg = 2131230849;

        public static int app_permission_1 = 2131230850;

        public static int bg_ef_border_r27 = 2131230853;

        public static int checkbox_selector_guide_pay = 2131230866;

        public static int checkbox_selector_login = 2131230867;

        public static int dialog_3 = 2131230873;

        public static int fragment_guide_pay_bg = 2131230902;

        public static int guide_1 = 2131230903;

        public static int guide_2 = 2131230904;

        public static int ic_launcher_background = 2131230915;

        public static int ic_launcher_foreground = 2131230916;

        public static int icon48_sc = 2131230927;

        public static int icon_blue_1 = 2131230928;

        public static int icon_blue_2 = 2131230929;

        public static int icon_green_1 = 2131230930;

        public static int icon_green_2 = 2131230931;

        public static int icon_red_1 = 2131230932;

        public static int icon_red_2 = 2131230933;

        public static int item_de_bg_1 = 2131230935;

        public static int item_de_bg_2 = 2131230936;

        public static int item_de_bg_3 = 2131230937;

        public static int item_de_bg_4 = 2131230938;

        public static int item_pay_bg = 2131230939;

        public static int item_pay_bg_2 = 2131230940;

        public static int item_pay_bg_3 = 2131230941;

        public static int login_1 = 2131230944;

        public static int login_2 = 2131230945;

        public static int login_3 = 2131230946;

        public static int magentic_3 = 2131230958;

        public static int magentic_4 = 2131230959;

        public static int privacy_d_bg = 2131231021;

        public static int privacy_d_bg_2 = 2131231022;

        public static int privacy_d_cancel_bg = 2131231023;

        public static int privacy_d_ok_bg = 2131231024;

        public static int progress_style_h_scene = 2131231025;

        public static int red_2 = 2131231107;

        public static int red_item_menu_bg = 2131231108;

        public static int red_item_menu_bg_2 = 2131231109;

        public static int resource_default = 2131231110;

        public static int rotating_image = 2131231111;

        public static int tab_indicator_selector = 2131231113;

        public static int thumb_drawable = 2131231115;
    }

    public static final class id {
        private id() {}

        public static int aboutLv = 2131296279;

        public static int addProgress = 2131296338;

        public static int aidBg = 2131296339;

        public static int aidImg = 2131296340;

        public static int aidtextDsp = 2131296341;

        public static int aidtextTip = 2131296342;

        public static int alipayText = 2131296345;

        public static int allow = 2131296348;

        public static int backImage = 2131296371;

        public static int backImg = 2131296372;

        public static int bleDistance = 2131296379;

        public static int bleInfoLay = 2131296380;

        public static int bleName = 2131296381;

        public static int bodyItem = 2131296383;

        public static int bottomImage = 2131296385;

        public static int bottomLayout = 2131296386;

        public static int btn_capture = 2131296406;

        public static int btn_filter_blue = 2131296408;

        public static int btn_filter_green = 2131296409;

        public static int btn_filter_none = 2131296410;

        public static int btn_filter_red = 2131296411;

        public static int camouflageCall = 2131296420;

        public static int camouflageClose = 2131296421;

        public static int cancelLive = 2131296422;

        public static int chexAlipay = 2131296437;

        public static int chexPayBg = 2131296438;

        public static int chexPayImg = 2131296439;

        public static int chexPayName = 2131296440;

        public static int chexWxPay = 2131296441;

        public static int closeLive = 2131296450;

        public static int closeLive1 = 2131296451;

        public static int closeLive2 = 2131296452;

        public static int closeLive3 = 2131296453;

        public static int contentLayout = 2131296466;

        public static int controls_layout = 2131296470;

        public static int copyrightText = 2131296474;

        public static int customProgressBar = 2131296481;

        public static int dataList = 2131296483;

        public static int deny = 2131296490;

        public static int detectionGo = 2131296497;

        public static int detectionItemBg = 2131296498;

        public static int detectionText = 2131296499;

        public static int devTypeIcon = 2131296500;

        public static int dialogmessage = 2131296505;

        public static int dialogtitle = 2131296506;

        public static int distanceLay = 2131296515;

        public static int distanceText = 2131296516;

        public static int emailText = 2131296534;

        public static int etCode = 2131296544;

        public static int etPhone = 2131296545;

        public static int etPhoneCode = 2131296546;

        public static int et_search_text = 2131296547;

        public static int frameLayout = 2131296601;

        public static int getVerCode = 2131296605;

        public static int gl_surface_view = 2131296608;

        public static int goPlayText = 2131296610;

        public static int imageView = 2131296634;

        public static int imageViewMb = 2131296635;

        public static int imgBg = 2131296641;

        public static int imgLayout = 2131296642;

        public static int imgTime = 2131296643;

        public static int index_bar = 2131296656;

        public static int item1 = 2131296663;

        public static int item2 = 2131296664;

        public static int item3 = 2131296665;

        public static int item4 = 2131296666;

        public static int item5 = 2131296667;

        public static int item6 = 2131296668;

        public static int itemLayout = 2131296669;

        public static int ivClose = 2131296671;

        public static int ivPlayText = 2131296677;

        public static int iv_country_flag = 2131296678;

        public static int iv_left = 2131296679;

        public static int iv_ss = 2131296684;

        public static int ivback = 2131296685;

        public static int loginCheck = 2131296712;

        public static int loginText = 2131296713;

        public static int login_demo_other_tv = 2131296714;

        public static int login_demo_privace_cancel = 2131296715;

        public static int login_demo_privacy_ensure = 2131296716;

        public static int login_demo_qq = 2131296717;

        public static int login_demo_qq_bt = 2131296718;

        public static int login_demo_relative = 2131296719;

        public static int login_demo_title = 2131296720;

        public static int login_demo_tv1 = 2131296721;

        public static int login_demo_tv2 = 2131296722;

        public static int login_demo_view = 2131296723;

        public static int login_demo_view1 = 2131296724;

        public static int login_demo_weibo = 2131296725;

        public static int login_demo_weibo_bt = 2131296726;

        public static int login_demo_weixin = 2131296727;

        public static int login_demo_weixin_bt = 2131296728;

        public static int magenTip = 2131296731;

        public static int magenticBg = 2131296732;

        public static int magenticStatText = 2131296733;

        public static int magenticTip = 2131296734;

        public static int magenticUtText = 2131296735;

        public static int main = 2131296737;

        public static int mainAI = 2131296738;

        public static int mainAIGone = 2131296739;

        public static int mainFTP = 2131296740;

        public static int mainFilter = 2131296741;

        public static int mainJBQ = 2131296742;

        public static int mainLJJC = 2131296743;

        public static int mainLYJC = 2131296744;

        public static int mainReduce = 2131296745;

        public static int mainSXTCL = 2131296746;

        public static int mainSXTFG = 2131296747;

        public static int mainSXTWL = 2131296748;

        public static int mainSetting = 2131296749;

        public static int mainVip = 2131296750;

        public static int mainWZLD = 2131296751;

        public static int messageText = 2131296781;

        public static int myDet = 2131296817;

        public static int myIcon = 2131296818;

        public static int negativeBtn = 2131296826;

        public static int netLottie = 2131296827;

        public static int netWifi10 = 2131296828;

        public static int netWifi2 = 2131296829;

        public static int netWifi5 = 2131296830;

        public static int netWifi8 = 2131296831;

        public static int netWifiName = 2131296832;

        public static int netWifiNameTip = 2131296833;

        public static int newFinish = 2131296837;

        public static int newProText = 2131296838;

        public static int newProgress = 2131296839;

        public static int newProgressLayout = 2131296840;

        public static int newProgressTip = 2131296841;

        public static int onLoginPhone = 2131296855;

        public static int onStartPhone = 2131296856;

        public static int permissionsLayout = 2131296889;

        public static int phptoView = 2131296890;

        public static int positiveBtn = 2131296895;

        public static int priceTip = 2131296900;

        public static int privacyText = 2131296901;

        public static int productNameText = 2131296902;

        public static int progressIng = 2131296904;

        public static int progressLayout = 2131296905;

        public static int redCZ = 2131296932;

        public static int redDZ = 2131296933;

        public static int redDetectionGo = 2131296934;

        public static int redDetectionItemBg = 2131296935;

        public static int redDetectionItemName = 2131296936;

        public static int redFS = 2131296937;

        public static int redGYQ = 2131296938;

        public static int redHP = 2131296939;

        public static int redKT = 2131296940;

        public static int redLY = 2131296941;

        public static int redTv = 2131296942;

        public static int redZM = 2131296943;

        public static int reduceProgress = 2131296944;

        public static int rl_search = 2131296954;

        public static int rl_search_layout = 2131296955;

        public static int rl_top_bar = 2131296957;

        public static int rootView = 2131296958;

        public static int rootViewBg = 2131296959;

        public static int rv_country = 2131296966;

        public static int rv_search_result = 2131296967;

        public static int sb_vertical_1 = 2131296971;

        public static int scrollLayout = 2131296978;

        public static int settingBg = 2131296995;

        public static int settingText = 2131296996;

        public static int startLive = 2131297064;

        public static int startLiveTime = 2131297065;

        public static int startReflective = 2131297066;

        public static int stopLive = 2131297076;

        public static int textGauss = 2131297105;

        public static int textLayout = 2131297106;

        public static int textview = 2131297124;

        public static int tipText = 2131297126;

        public static int title = 2131297127;

        public static int titleBack = 2131297128;

        public static int titleBg = 2131297129;

        public static int titleText = 2131297131;

        public static int tvPay = 2131297156;

        public static int tvPrice = 2131297157;

        public static int tv_country_call_code = 2131297161;

        public static int tv_country_name = 2131297162;

        public static int tv_section = 2131297172;

        public static int tv_title = 2131297174;

        public static int typeIcon = 2131297185;

        public static int typeName = 2131297186;

        public static int typeNewPrice = 2131297187;

        public static int typePrice = 2131297188;

        public static int typePriceSymbol = 2131297189;

        public static int typeRisk = 2131297190;

        public static int ueserPrivacyText = 2131297195;

        public static int ueserRZText = 2131297196;

        public static int ueserText = 2131297197;

        public static int userIcon = 2131297203;

        public static int userId = 2131297204;

        public static int userPhone = 2131297205;

        public static int viewPager = 2131297210;

        public static int viewpager = 2131297221;

        public static int vipProtocol = 2131297222;

        public static int webView = 2131297225;

        public static int wxPayText = 2131297239;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 2131492892;

        public static int activity_aidetection = 2131492893;

        public static int activity_alarm_phone = 2131492894;

        public static int activity_ble_facke = 2131492895;

        public static int activity_bluetooth_detection = 2131492896;

        public static int activity_bluetooth_tracker = 2131492897;

        public static int activity_camouflage = 2131492898;

        public static int activity_camouflage_now = 2131492899;

        public static int activity_connect = 2131492900;

        public static int activity_demo = 2131492901;

        public static int activity_detection_list = 2131492902;

        public static int activity_guide = 2131492903;

        public static int activity_guide_pay = 2131492904;

        public static int activity_image_list = 2131492905;

        public static int activity_launcher = 2131492906;

        public static int activity_login = 2131492907;

        public static int activity_login_code = 2131492908;

        public static int activity_magentic_2 = 2131492909;

        public static int activity_magnetic = 2131492910;

        public static int activity_magnetic_result = 2131492911;

        public static int activity_main = 2131492912;

        public static int activity_net_facke = 2131492913;

        public static int activity_network_det = 2131492914;

        public static int activity_network_result = 2131492915;

        public static int activity_one_login = 2131492916;

        public static int activity_picture_view = 2131492917;

        public static int activity_privacy = 2131492918;

        public static int activity_red_detection = 2131492919;

        public static int activity_redimag_prview = 2131492920;

        public static int activity_redinspect = 2131492921;

        public static int activity_redprview = 2131492922;

        public static int activity_reflective = 2131492923;

        public static int activity_result_fack = 2131492924;

        public static int activity_select_country = 2131492925;

        public static int activity_setting = 2131492926;

        public static int activity_title_view = 2131492927;

        public static int activity_vip = 2131492928;

        public static int activity_web = 2131492929;

        public static int custom_dialog_layout = 2131492933;

        public static int dialog_custom_loading = 2131492949;

        public static int dialog_custom_permission = 2131492950;

        public static int dialog_custom_permission_2 = 2131492951;

        public static int dialog_fragment_loading = 2131492955;

        public static int fragment_ble_list = 2131492966;

        public static int fragment_guide_1 = 2131492967;

        public static int fragment_guide_2 = 2131492968;

        public static int fragment_guide_3 = 2131492969;

        public static int fragment_guide_pay_dialog = 2131492970;

        public static int fragment_picture = 2131492971;

        public static int fragment_privacy_dialog = 2131492972;

        public static int fragment_wireless = 2131492973;

        public static int item_ble = 2131492976;

        public static int item_detection_foo = 2131492977;

        public static int item_detection_net = 2131492978;

        public static int item_filter_img = 2131492981;

        public static int item_guide_pay_view = 2131492982;

        public static int item_main_mu = 2131492983;

        public static int item_net_work = 2131492984;

        public static int item_pay_way = 2131492985;

        public static int item_red_menu = 2131492986;

        public static int item_setting_view = 2131492987;

        public static int layout_empty_view = 2131493003;

        public static int layout_item_country = 2131493004;

        public static int layout_section = 2131493006;

        public static int login_demo_dialog_privacy = 2131493012;

        public static int login_demo_other_cus_a = 2131493013;

        public static int login_demo_other_cus_b = 2131493014;

        public static int login_demo_other_login_item_a = 2131493015;

        public static int login_demo_other_login_item_b = 2131493016;

        public static int login_demo_other_login_item_g = 2131493017;

        public static int permissions_item = 2131493084;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ac = 2131689472;

        public static int ad = 2131689473;

        public static int ae = 2131689474;

        public static int af = 2131689475;

        public static int ag = 2131689476;

        public static int ai = 2131689477;

        public static int al = 2131689478;

        public static int am = 2131689479;

        public static int an = 2131689480;

        public static int ao = 2131689481;

        public static int aq = 2131689482;

        public static int ar = 2131689483;

        public static int as = 2131689484;

        public static int at = 2131689485;

        public static int au = 2131689486;

        public static int aw = 2131689487;

        public static int ax = 2131689488;

        public static int az = 2131689489;

        public static int ba = 2131689490;

        public static int bb = 2131689491;

        public static int bd = 2131689492;

        public static int be = 2131689493;

        public static int bf = 2131689494;

        public static int bg = 2131689495;

        public static int bh = 2131689496;

        public static int bi = 2131689497;

        public static int bj = 2131689498;

        public static int bj192 = 2131689499;

        public static int bj268 = 2131689500;

        public static int bj90_gray = 2131689501;

        public static int bj90_red = 2131689502;

        public static int bj90_yellow = 2131689503;

        public static int bm = 2131689504;

        public static int bn = 2131689505;

        public static int bo = 2131689506;

        public static int br = 2131689507;

        public static int bs = 2131689508;

        public static int bt = 2131689509;

        public static int bv = 2131689510;

        public static int bw = 2131689511;

        public static int by = 2131689512;

        public static int bz = 2131689513;

        public static int ca = 2131689514;

        public static int cc = 2131689515;

        public static int cd = 2131689516;

        public static int cf = 2131689517;

        public static int cg = 2131689518;

        public static int ch = 2131689519;

        public static int ci = 2131689520;

        public static int ck = 2131689521;

        public static int cl = 2131689522;

        public static int cm = 2131689523;

        public static int cn = 2131689524;

        public static int co = 2131689525;

        public static int cr = 2131689526;

        public static int cu = 2131689527;

        public static int cv = 2131689528;

        public static int cx = 2131689529;

        public static int cy = 2131689530;

        public static int cz = 2131689531;

        public static int de = 2131689532;

        public static int dj = 2131689534;

        public static int dk = 2131689535;

        public static int dm = 2131689536;

        public static int do1 = 2131689537;

        public static int dz = 2131689538;

        public static int ec = 2131689539;

        public static int ee = 2131689540;

        public static int eg = 2131689541;

        public static int eh = 2131689542;

        public static int er = 2131689543;

        public static int es = 2131689544;

        public static int et = 2131689545;

        public static int fi = 2131689546;

        public static int fj = 2131689547;

        public static int fk = 2131689548;

        public static int fm = 2131689549;

        public static int fo = 2131689550;

        public static int fr = 2131689551;

        public static int fx = 2131689552;

        public static int ga = 2131689553;

        public static int gb = 2131689554;

        public static int gd = 2131689555;

        public static int ge = 2131689556;

        public static int gf = 2131689557;

        public static int gg = 2131689558;

        public static int gh = 2131689559;

        public static int gi = 2131689560;

        public static int gl = 2131689561;

        public static int gm = 2131689562;

        public static int gn = 2131689563;

        public static int gp = 2131689564;

        public static int gq = 2131689565;

        public static int gr = 2131689566;

        public static int gs = 2131689567;

        public static int gt = 2131689568;

        public static int gu = 2131689569;

        public static int gw = 2131689570;

        public static int gy = 2131689571;

        public static int hk = 2131689572;

        public static int hm = 2131689573;

        public static int hn = 2131689574;

        public static int hr = 2131689575;

        public static int ht = 2131689576;

        public static int hu = 2131689577;

        public static int ic_launcher = 2131689578;

        public static int ic_launcher_round = 2131689579;

        public static int icon100_sc = 2131689583;

        public static int icon108_you = 2131689584;

        public static int icon108_z = 2131689585;

        public static int icon108_zuo = 2131689586;

        public static int icon116_sm = 2131689587;

        public static int icon12_ty = 2131689588;

        public static int icon12_wty = 2131689589;

        public static int icon130_hg = 2131689590;

        public static int icon160_mb = 2131689591;

        public static int icon176_xj = 2131689592;

        public static int icon200_dk = 2131689593;

        public static int icon200_dk_2 = 2131689594;

        public static int icon200_xx = 2131689595;

        public static int icon20_an = 2131689596;

        public static int icon20_and = 2131689597;

        public static int icon20_aqsb = 2131689598;

        public static int icon20_bt = 2131689599;

        public static int icon20_j = 2131689600;

        public static int icon20_kysb = 2131689601;

        public static int icon20_pc = 2131689602;

        public static int icon20_xl = 2131689603;

        public static int icon230_logo = 2131689604;

        public static int icon26_aqsb = 2131689605;

        public static int icon26_kysb = 2131689606;

        public static int icon26_ss = 2131689607;

        public static int icon26_wx = 2131689608;

        public static int icon26_zfb = 2131689609;

        public static int icon28_wxz = 2131689610;

        public static int icon28_xz = 2131689611;

        public static int icon30_mf = 2131689612;

        public static int icon34_lj = 2131689613;

        public static int icon34_ly = 2131689614;

        public static int icon34_ly_1 = 2131689615;

        public static int icon34_ly_2 = 2131689616;

        public static int icon34_ly_3 = 2131689617;

        public static int icon34_ly_4 = 2131689618;

        public static int icon34_ly_5 = 2131689619;

        public static int icon34_ly_6 = 2131689620;

        public static int icon34_ly_7 = 2131689621;

        public static int icon34_red_ly = 2131689622;

        public static int icon36_vip = 2131689623;

        public static int icon40_gb2 = 2131689624;

        public static int icon40_gywm = 2131689625;

        public static int icon40_lw = 2131689626;

        public static int icon40_sfsz = 2131689627;

        public static int icon40_tc = 2131689628;

        public static int icon40_wdfj = 2131689629;

        public static int icon40_zx = 2131689630;

        public static int icon44_dsj_1 = 2131689631;

        public static int icon44_dsj_2 = 2131689632;

        public static int icon44_dsj_3 = 2131689633;

        public static int icon44_dsj_4 = 2131689634;

        public static int icon44_dsj_5 = 2131689635;

        public static int icon44_dsj_6 = 2131689636;

        public static int icon44_dsj_7 = 2131689637;

        public static int icon44_dsj_8 = 2131689638;

        public static int icon44_dsj_9 = 2131689639;

        public static int icon44_fh1 = 2131689640;

        public static int icon44_gb1 = 2131689641;

        public static int icon44_gb_1 = 2131689642;

        public static int icon44_setting = 2131689643;

        public static int icon44_ykt = 2131689644;

        public static int icon46_btn = 2131689645;

        public static int icon50_dn = 2131689646;

        public static int icon50_sb = 2131689647;

        public static int icon50_sj = 2131689648;

        public static int icon50_sxt_1 = 2131689649;

        public static int icon50_sxt_2 = 2131689650;

        public static int icon50_sxt_3 = 2131689651;

        public static int icon50_sxt_4 = 2131689652;

        public static int icon50_sxt_5 = 2131689653;

        public static int icon50_sxt_6 = 2131689654;

        public static int icon70_wz = 2131689655;

        public static int icon80_pz = 2131689656;

        public static int icon844_bj = 2131689657;

        public static int icon90_wdl = 2131689658;

        public static int icon90_ydl = 2131689659;

        public static int icon_20_xl = 2131689660;

        public static int icon_camouflage_1 = 2131689661;

        public static int icon_camouflage_2 = 2131689662;

        public static int icon_camouflage_3 = 2131689663;

        public static int icon_camouflage_4 = 2131689664;

        public static int icon_camouflage_5 = 2131689665;

        public static int icon_camouflage_bg = 2131689666;

        public static int icon_camouflage_now_1 = 2131689667;

        public static int icon_camouflage_now_2 = 2131689668;

        public static int icon_camouflage_now_3 = 2131689669;

        public static int icon_camouflage_now_4 = 2131689670;

        public static int icon_camouflage_now_5 = 2131689671;

        public static int icon_camouflage_now_6 = 2131689672;

        public static int icon_connect_bg = 2131689673;

        public static int icon_guid_1 = 2131689674;

        public static int icon_guid_2 = 2131689675;

        public static int icon_guid_3 = 2131689676;

        public static int icon_ioc_end_xx = 2131689677;

        public static int icon_launcher = 2131689678;

        public static int icon_launcher_bg = 2131689679;

        public static int icon_launcher_bg_2 = 2131689680;

        public static int icon_login_pay_bg = 2131689681;

        public static int icon_magnetic_bg = 2131689682;

        public static int icon_magnetic_bg_2 = 2131689683;

        public static int icon_main_vip_1 = 2131689684;

        public static int icon_mb300_ydt = 2131689685;

        public static int icon_wxz = 2131689686;

        public static int icon_yxz = 2131689687;

        public static int id = 2131689688;

        public static int ie = 2131689689;

        public static int il = 2131689690;

        public static int im = 2131689691;

        public static int in = 2131689697;

        public static int io = 2131689698;

        public static int iq = 2131689699;

        public static int ir = 2131689700;

        public static int is = 2131689701;

        public static int it = 2131689702;

        public static int je = 2131689703;

        public static int jm = 2131689704;

        public static int jo = 2131689705;

        public static int jp = 2131689706;

        public static int ke = 2131689707;

        public static int kg = 2131689708;

        public static int kh = 2131689709;

        public static int ki = 2131689710;

        public static int km = 2131689711;

        public static int kn = 2131689712;

        public static int kp = 2131689713;

        public static int kr = 2131689714;

        public static int kw = 2131689715;

        public static int ky = 2131689716;

        public static int kz = 2131689717;

        public static int la = 2131689718;

        public static int lb = 2131689719;

        public static int lc = 2131689720;

        public static int li = 2131689721;

        public static int lk = 2131689722;

        public static int login_home_bottm_bg = 2131689723;

        public static int lr = 2131689724;

        public static int ls = 2131689725;

        public static int lt = 2131689726;

        public static int lu = 2131689727;

        public static int lv = 2131689728;

        public static int ly = 2131689729;

        public static int ma = 2131689730;

        public static int mb300_ydt = 2131689731;

        public static int mb70 = 2131689732;

        public static int mc = 2131689733;

        public static int md = 2131689734;

        public static int me = 2131689735;

        public static int mf = 2131689736;

        public static int mg = 2131689737;

        public static int mh = 2131689738;

        public static int mi_flag = 2131689739;

        public static int mk = 2131689740;

        public static int ml = 2131689741;

        public static int mm = 2131689742;

        public static int mn = 2131689743;

        public static int mo = 2131689744;

        public static int mp = 2131689745;

        public static int mq = 2131689746;

        public static int mr = 2131689747;

        public static int ms = 2131689748;

        public static int mt = 2131689749;

        public static int mu = 2131689750;

        public static int mv = 2131689751;

        public static int mw = 2131689752;

        public static int mx = 2131689753;

        public static int my = 2131689754;

        public static int mz = 2131689755;

        public static int na = 2131689756;

        public static int nc = 2131689757;

        public static int ne = 2131689758;

        public static int nf = 2131689759;

        public static int ng = 2131689760;

        public static int ni = 2131689761;

        public static int nl = 2131689762;

        public static int no = 2131689763;

        public static int np = 2131689764;

        public static int nr = 2131689765;

        public static int nu = 2131689766;

        public static int nz = 2131689767;

        public static int om = 2131689768;

        public static int pa = 2131689769;

        public static int pe = 2131689770;

        public static int pf = 2131689771;

        public static int pg = 2131689772;

        public static int ph = 2131689773;

        public static int pk = 2131689774;

        public static int pl = 2131689775;

        public static int pm = 2131689776;

        public static int pn = 2131689777;

        public static int pr = 2131689778;

        public static int ps = 2131689779;

        public static int pt = 2131689780;

        public static int pw = 2131689781;

        public static int py = 2131689782;

        public static int qa = 2131689783;

        public static int re = 2131689784;

        public static int ro = 2131689785;

        public static int rs = 2131689786;

        public static int ru = 2131689787;

        public static int rw = 2131689788;

        public static int sa = 2131689789;

        public static int sb = 2131689790;

        public static int sc = 2131689791;

        public static int sd = 2131689792;

        public static int se = 2131689793;

        public static int sg = 2131689794;

        public static int sh = 2131689795;

        public static int si = 2131689796;

        public static int sj = 2131689797;

        public static int sk = 2131689798;

        public static int sl = 2131689799;

        public static int sm = 2131689800;

        public static int sn = 2131689801;

        public static int so = 2131689802;

        public static int sr = 2131689803;

        public static int st = 2131689804;

        public static int sv = 2131689805;

        public static int sy = 2131689806;

        public static int sz = 2131689807;

        public static int tc = 2131689808;

        public static int td = 2131689809;

        public static int tf = 2131689810;

        public static int tg = 2131689811;

        public static int th = 2131689812;

        public static int tj = 2131689813;

        public static int tk = 2131689814;

        public static int tl = 2131689815;

        public static int tm = 2131689816;

        public static int tn = 2131689817;

        public static int to = 2131689818;

        public static int tr = 2131689819;

        public static int tt = 2131689820;

        public static int tv = 2131689821;

        public static int tw = 2131689822;

        public static int tz = 2131689823;

        public static int ua = 2131689824;

        public static int ug = 2131689825;

        public static int um = 2131689826;

        public static int us = 2131689827;

        public static int uy = 2131689828;

        public static int uz = 2131689829;

        public static int va = 2131689830;

        public static int vc = 2131689831;

        public static int ve = 2131689832;

        public static int vg = 2131689833;

        public static int vi = 2131689834;

        public static int vn = 2131689835;

        public static int vu = 2131689836;

        public static int wf = 2131689837;

        public static int ws = 2131689838;

        public static int xk = 2131689839;

        public static int ye = 2131689840;

        public static int yt = 2131689841;

        public static int yu = 2131689842;

        public static int za = 2131689843;

        public static int zm = 2131689844;

        public static int zw = 2131689845;
    }

    public static final class raw {
        private raw() {}

        public static int keep = 2131820544;

        public static int loading = 2131820545;
    }

    public static final class string {
        private string() {}

        public static int AT_10001 = 2131886080;

        public static int active_disconnected = 2131886108;

        public static int agreement_text = 2131886109;

        public static int app_name = 2131886114;

        public static int cancel = 2131886133;

        public static int characteristic = 2131886137;

        public static int characteristic_list = 2131886138;

        public static int close_notification = 2131886141;

        public static int connect = 2131886143;

        public static int connect_fail = 2131886144;

        public static int connected = 2131886145;

        public static int console = 2131886146;

        public static int data_changed = 2131886147;

        public static int disconnect = 2131886151;

        public static int disconnected = 2131886152;

        public static int enter = 2131886154;

        public static int expand_search_settings = 2131886189;

        public static int gpsNotifyMsg = 2131886193;

        public static int input_hex = 2131886200;

        public static int mac = 2131886283;

        public static int name = 2131886368;

        public static int notifyTitle = 2131886371;

        public static int open_notification = 2131886374;

        public static int please_open_blue = 2131886380;

        public static int read = 2131886464;

        public static int retrieve_search_settings = 2131886465;

        public static int scan_setting = 2131886466;

        public static int select_operation_type = 2131886471;

        public static int service = 2131886473;

        public static int service_list = 2131886474;

        public static int setting = 2131886475;

        public static int setting_mac = 2131886476;

        public static int setting_name = 2131886477;

        public static int setting_uuid = 2131886478;

        public static int start_scan = 2131886498;

        public static int stop_scan = 2131886500;

        public static int type = 2131886506;

        public static int write = 2131886517;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131951627;

        public static int AppTheme2 = 2131951630;

        public static int AppTheme3 = 2131951631;

        public static int AppTheme_NoActionBar = 2131951628;

        public static int AppTheme_NoActionBar_Translucent = 2131951629;

        public static int Base_Theme_Hizz = 2131951710;

        public static int CustomDialog = 2131951914;

        public static int Dialog_Activity_Style = 2131951926;

        public static int JPushTheme = 2131951937;

        public static int LauncherAppTheme = 2131951938;

        public static int MyDialogStyle = 2131951959;

        public static int MyDialogTheme = 2131951960;

        public static int Theme_Elridor = 2131952187;

        public static int Theme_Hizz = 2131952216;

        public static int dialog = 2131952792;

        public static int dialog1 = 2131952793;

        public static int dialog2 = 2131952794;

        public static int transparentDialog = 2131952795;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] VerticalScaleSeekBar = new int[]{2130968976, 2130969379, 2130969492, 2130969504, 2130970010, 2130970011, 2130970024};

        public static int VerticalScaleSeekBar_currentScale = 0;

        public static int VerticalScaleSeekBar_lineColor = 1;

        public static int VerticalScaleSeekBar_maxScale = 2;

        public static int VerticalScaleSeekBar_minScale = 3;

        public static int VerticalScaleSeekBar_textScaleColor = 4;

        public static int VerticalScaleSeekBar_textScaleSize = 5;

        public static int VerticalScaleSeekBar_thumbColor = 6;

        public static int[] ui_widget_encryption_input_style = new int[]{2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132};

        public static int ui_widget_encryption_input_style_ui_widget_backColor = 0;

        public static int ui_widget_encryption_input_style_ui_widget_checkedColor = 1;

        public static int ui_widget_encryption_input_style_ui_widget_circle = 2;

        public static int ui_widget_encryption_input_style_ui_widget_defaultColor = 3;

        public static int ui_widget_encryption_input_style_ui_widget_isPwd = 4;

        public static int ui_widget_encryption_input_style_ui_widget_isWaitInput = 5;

        public static int ui_widget_encryption_input_style_ui_widget_round = 6;

        public static int ui_widget_encryption_input_style_ui_widget_strokeWidth = 7;

        public static int ui_widget_encryption_input_style_ui_widget_textColor = 8;

        public static int ui_widget_encryption_input_style_ui_widget_textLength = 9;

        public static int ui_widget_encryption_input_style_ui_widget_textSize = 10;

        public static int ui_widget_encryption_input_style_ui_widget_waitInputColor = 11;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;

        public static int file_paths = 2132082690;

        public static int network_security_config = 2132082691;
    }
}
