package com.aldefen.wanku;

public final class R {

    public static final class anim {
        public static final int yxf_float_anim_left = 2131296256;
        public static final int yxf_float_anim_right = 2131296257;
        public static final int yxf_popup_enter = 2131296258;
        public static final int yxf_popup_out = 2131296259;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361792;
        public static final int activity_vertical_margin = 2131361793;
    }

    public static final class drawable {
        public static final int bg_bombbox = 2130837509;
        public static final int btn_cancel_selector = 2130837510;
        public static final int btn_ok_selector = 2130837511;
        public static final int dialog_bottom_bg = 2130837512;
        public static final int icon = 2130837504;
        public static final int jpush_ic_richpush_actionbar_back = 2130837505;
        public static final int jpush_ic_richpush_actionbar_divider = 2130837506;
        public static final int jpush_richpush_btn_selector = 2130837507;
        public static final int jpush_richpush_progressbar = 2130837508;
        public static final int sfonlie_splash_image_0 = 2130837513;
        public static final int yxf_bg_in_edt_whi_yel = 2130837514;
        public static final int yxf_bg_trans = 2130837515;
        public static final int yxf_black_cha = 2130837516;
        public static final int yxf_bt_in_bg_whi = 2130837517;
        public static final int yxf_bt_in_edt_whi = 2130837518;
        public static final int yxf_bt_in_gray = 2130837519;
        public static final int yxf_bt_in_green = 2130837520;
        public static final int yxf_down_arrow = 2130837521;
        public static final int yxf_down_up = 2130837522;
        public static final int yxf_email_result_unbind = 2130837523;
        public static final int yxf_email_result_yes = 2130837524;
        public static final int yxf_fubiao = 2130837525;
        public static final int yxf_fubiao_draw = 2130837526;
        public static final int yxf_icon_del = 2130837527;
        public static final int yxf_left_back = 2130837528;
        public static final int yxf_left_black_back = 2130837529;
        public static final int yxf_lin_shape_red = 2130837530;
        public static final int yxf_lin_shape_tra = 2130837531;
        public static final int yxf_lin_shape_whi = 2130837532;
        public static final int yxf_lin_shape_yel = 2130837533;
        public static final int yxf_loading = 2130837534;
        public static final int yxf_login_change = 2130837535;
        public static final int yxf_login_logo = 2130837536;
        public static final int yxf_login_succ = 2130837537;
        public static final int yxf_phone_result_unbind = 2130837538;
        public static final int yxf_right_more = 2130837539;
        public static final int yxf_round_anim_whi_red = 2130837540;
        public static final int yxf_round_anim_whi_yel = 2130837541;
        public static final int yxf_round_red_whi = 2130837542;
        public static final int yxf_round_whi_green = 2130837543;
        public static final int yxf_round_whi_red = 2130837544;
        public static final int yxf_sele_acc = 2130837545;
        public static final int yxf_spin_in_whi = 2130837546;
        public static final int yxf_tran_whi = 2130837547;
        public static final int yxf_user_icon = 2130837548;
        public static final int yxf_white_cha = 2130837549;
    }

    public static final class id {
        public static final int actionbarLayoutId = 2131230730;
        public static final int adViewLayout = 2131230727;
        public static final int bt_forget = 2131230804;
        public static final int bt_vetify = 2131230775;
        public static final int btn_cancel = 2131230830;
        public static final int btn_login = 2131230764;
        public static final int btn_login_result = 2131230769;
        public static final int cyhd_content = 2131230721;
        public static final int cyhd_message = 2131230722;
        public static final int cyhd_positiveButton = 2131230723;
        public static final int cyhd_skipbutton = 2131230724;
        public static final int cyhd_title = 2131230720;
        public static final int et_account = 2131230803;
        public static final int et_phone = 2131230793;
        public static final int et_pwd = 2131230776;
        public static final int et_vetify = 2131230774;
        public static final int five = 2131230787;
        public static final int four = 2131230786;
        public static final int fullWebView = 2131230736;
        public static final int ib_delete = 2131230821;
        public static final int identity_edt = 2131230807;
        public static final int imgRichpushBtnBack = 2131230732;
        public static final int imgView = 2131230733;
        public static final int info = 2131230788;
        public static final int infor_count = 2131230826;
        public static final int infor_ll = 2131230825;
        public static final int iv_circle = 2131230808;
        public static final int iv_def = 2131230814;
        public static final int iv_del = 2131230795;
        public static final int iv_finish = 2131230743;
        public static final int iv_float = 2131230824;
        public static final int iv_img = 2131230811;
        public static final int iv_img_suc = 2131230816;
        public static final int iv_logo = 2131230792;
        public static final int iv_pwd_email_result = 2131230767;
        public static final int iv_pwd_email_unbind = 2131230771;
        public static final int iv_userselect = 2131230794;
        public static final int level = 2131230778;
        public static final int ll_cancel = 2131230829;
        public static final int ll_content = 2131230812;
        public static final int ll_float = 2131230822;
        public static final int ll_fuck = 2131230823;
        public static final int ll_in1 = 2131230758;
        public static final int ll_in2 = 2131230761;
        public static final int ll_login_anim1 = 2131230810;
        public static final int ll_login_anim2 = 2131230815;
        public static final int ll_login_frame = 2131230744;
        public static final int ll_login_layout = 2131230753;
        public static final int ll_login_layout_result = 2131230768;
        public static final int ll_phone_back = 2131230805;
        public static final int ll_pw = 2131230818;
        public static final int ll_pwd_back = 2131230797;
        public static final int ll_quick_back = 2131230799;
        public static final int ll_title = 2131230750;
        public static final int ll_wx = 2131230737;
        public static final int longcheng_gl_surfaceview = 2131230726;
        public static final int lv_pw = 2131230819;
        public static final int one = 2131230783;
        public static final int picker = 2131230789;
        public static final int popLayoutId = 2131230728;
        public static final int pop_layout = 2131230835;
        public static final int pushPrograssBar = 2131230735;
        public static final int rlRichpushTitleBar = 2131230731;
        public static final int rl_email = 2131230756;
        public static final int rl_forget_acc = 2131230746;
        public static final int rl_forget_pwd = 2131230745;
        public static final int rl_forget_pwd_acc = 2131230747;
        public static final int rl_in_hide_tip = 2131230833;
        public static final int rl_in_title = 2131230742;
        public static final int rl_in_title_one = 2131230757;
        public static final int rl_in_title_three = 2131230770;
        public static final int rl_in_title_two = 2131230765;
        public static final int rl_login_forget = 2131230740;
        public static final int rl_login_forget_in = 2131230741;
        public static final int rl_login_phone = 2131230790;
        public static final int rl_login_phone_in = 2131230791;
        public static final int rl_login_pwd = 2131230801;
        public static final int rl_login_pwd_in = 2131230802;
        public static final int rl_login_register = 2131230748;
        public static final int rl_login_register_in = 2131230749;
        public static final int rl_order_pop = 2131230834;
        public static final int rl_out_hide_tip = 2131230832;
        public static final int rl_phone = 2131230755;
        public static final int rl_pwd = 2131230796;
        public static final int rl_username = 2131230751;
        public static final int role_name = 2131230777;
        public static final int roleid = 2131230782;
        public static final int service_id = 2131230779;
        public static final int service_name = 2131230780;
        public static final int submit = 2131230754;
        public static final int textField = 2131230725;
        public static final int three = 2131230785;
        public static final int tvRichpushTitle = 2131230734;
        public static final int tv_msg = 2131230809;
        public static final int tv_name1 = 2131230813;
        public static final int tv_name2 = 2131230817;
        public static final int tv_photo = 2131230836;
        public static final int tv_picture = 2131230837;
        public static final int tv_pwd_email_add = 2131230762;
        public static final int tv_pwd_email_add_value = 2131230763;
        public static final int tv_pwd_email_name = 2131230759;
        public static final int tv_pwd_email_name_value = 2131230760;
        public static final int tv_pwd_email_result = 2131230766;
        public static final int tv_pwd_email_unbind = 2131230772;
        public static final int tv_pwd_phone_title = 2131230773;
        public static final int tv_tellogin = 2131230798;
        public static final int tv_telregister = 2131230800;
        public static final int tv_tip_content = 2131230828;
        public static final int tv_tip_none = 2131230831;
        public static final int tv_tip_title = 2131230827;
        public static final int tv_username = 2131230820;
        public static final int tv_wx = 2131230739;
        public static final int two = 2131230784;
        public static final int username = 2131230752;
        public static final int username_edt = 2131230806;
        public static final int vip = 2131230781;
        public static final int wvPopwin = 2131230729;
        public static final int wx = 2131230738;
    }

    public static final class layout {
        public static final int cyhd_dialog_custom_layout = 2130968576;
        public static final int cyhd_video = 2130968577;
        public static final int fire = 2130968578;
        public static final int jpush_popwin_layout = 2130968579;
        public static final int jpush_webview_layout = 2130968580;
        public static final int yxf_activity_float_webview = 2130968581;
        public static final int yxf_activity_forget_chose = 2130968582;
        public static final int yxf_activity_forget_chose_pwd = 2130968583;
        public static final int yxf_activity_forget_chose_pwd_chose = 2130968584;
        public static final int yxf_activity_forget_chose_pwd_email = 2130968585;
        public static final int yxf_activity_forget_chose_pwd_phone = 2130968586;
        public static final int yxf_activity_getinfo = 2130968587;
        public static final int yxf_activity_login_game_sele_acc = 2130968588;
        public static final int yxf_activity_login_phone = 2130968589;
        public static final int yxf_activity_login_pwd = 2130968590;
        public static final int yxf_activity_login_quick = 2130968591;
        public static final int yxf_activity_login_quick_result = 2130968592;
        public static final int yxf_activity_login_sele_acc = 2130968593;
        public static final int yxf_dialog_identity = 2130968594;
        public static final int yxf_dialog_loading = 2130968595;
        public static final int yxf_dialog_login_anim = 2130968596;
        public static final int yxf_edit_list = 2130968597;
        public static final int yxf_edit_list_item = 2130968598;
        public static final int yxf_float_layout = 2130968599;
        public static final int yxf_float_tip_hide_dialog = 2130968600;
        public static final int yxf_float_tip_hide_layout = 2130968601;
        public static final int yxf_float_tip_order = 2130968602;
        public static final int yxf_layout_toast = 2130968603;
        public static final int yxf_pop_modify_avatar = 2130968604;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
        public static final int ic_launcher_round = 2130903041;
    }

    public static final class color {
        public static final int payment_background = 2131034112;
        public static final int transparent_all = 2131034113;
        public static final int transparentall = 2131034114;
        public static final int yxf_sdk_bg_stroke = 2131034124;
        public static final int yxf_sdk_bg_tran = 2131034123;
        public static final int yxf_sdk_black = 2131034116;
        public static final int yxf_sdk_blue = 2131034121;
        public static final int yxf_sdk_bt_yel = 2131034126;
        public static final int yxf_sdk_gray = 2131034117;
        public static final int yxf_sdk_gray_edit = 2131034128;
        public static final int yxf_sdk_gray_float_order = 2131034120;
        public static final int yxf_sdk_gray_result = 2131034118;
        public static final int yxf_sdk_gray_title = 2131034119;
        public static final int yxf_sdk_green = 2131034125;
        public static final int yxf_sdk_green_result = 2131034127;
        public static final int yxf_sdk_red = 2131034122;
        public static final int yxf_sdk_white = 2131034115;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int crash_toast_text = 2131099649;
        public static final int cyhd_restart_dialog_cancel = 2131099650;
        public static final int cyhd_restart_dialog_confirm = 2131099651;
        public static final int cyhd_restart_dialog_content = 2131099652;
        public static final int cyhd_restart_dialog_title = 2131099653;
        public static final int sf_youxifang_name = 2131099655;
        public static final int video_skip = 2131099654;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Dialog = 2131165186;
        public static final int MyDialogStyle = 2131165187;
        public static final int SDKAnimation = 2131165198;
        public static final int Theme = 2131165195;
        public static final int Theme_SDKTransparent = 2131165197;
        public static final int YXFcustomDialog = 2131165196;
        public static final int sdw_79351b = 2131165188;
        public static final int sdw_white = 2131165189;
        public static final int text_15_666666_sdw = 2131165190;
        public static final int text_15_ffffff_sdw = 2131165191;
        public static final int text_16_666666 = 2131165192;
        public static final int text_18_ffffff = 2131165193;
        public static final int translucent = 2131165194;
    }
}
