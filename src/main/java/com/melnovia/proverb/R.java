package com.melnovia.proverb;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cycle_5 = 2130771992;
        public static final int rotate = 2130772001;
        public static final int scale = 2130772002;
        public static final int shake = 2130772003;
        public static final int shake_vertical = 2130772004;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034158;
        public static final int color_000000 = 2131034184;
        public static final int color_333333 = 2131034185;
        public static final int color_666666 = 2131034186;
        public static final int color_999999 = 2131034187;
        public static final int purple_200 = 2131034735;
        public static final int purple_500 = 2131034736;
        public static final int purple_700 = 2131034737;
        public static final int teal_200 = 2131034752;
        public static final int teal_700 = 2131034753;
        public static final int white = 2131034771;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165290;
        public static final int ic_launcher_foreground = 2131165291;
        public static final int login_cb_bg = 2131165302;
        public static final int sel_round_black_button_background = 2131165347;
        public static final int sel_round_black_button_text = 2131165348;
        public static final int shape_round_button_background_black = 2131165350;

        private drawable() {
        }
    }

    public static final class font {
        public static final int fzhpjt = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131296335;
        public static final int app_logo = 2131296346;
        public static final int btn_main = 2131296370;
        public static final int btn_second = 2131296371;
        public static final int btn_third = 2131296372;
        public static final int cb_agree = 2131296380;
        public static final int img_cancel = 2131296501;
        public static final int img_content = 2131296502;
        public static final int img_login = 2131296503;
        public static final int iv_wave = 2131296517;
        public static final int iv_wave_1 = 2131296518;
        public static final int iv_wave_2 = 2131296519;
        public static final int lnl_login = 2131296542;
        public static final int mWebView = 2131296547;
        public static final int rv_answer = 2131296670;
        public static final int splash_container = 2131296711;
        public static final int splash_holder = 2131296712;
        public static final int tv_answer = 2131296803;
        public static final int tv_cancel = 2131296804;
        public static final int tv_dlg_content = 2131296807;
        public static final int tv_dlg_title = 2131296808;
        public static final int tv_num = 2131296809;
        public static final int tv_question = 2131296811;
        public static final int tv_title = 2131296814;
        public static final int txt_xy = 2131296820;
        public static final int txt_zc = 2131296821;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_idiom_game = 2131492910;
        public static final int activity_main = 2131492911;
        public static final int activity_splash = 2131492912;
        public static final int activity_web_view = 2131492913;
        public static final int activity_words_game = 2131492914;
        public static final int fragment_normal_dialog = 2131492933;
        public static final int item_quize_answer = 2131492934;
        public static final int popup_answer_right = 2131493001;
        public static final int popup_answer_wrong = 2131493002;
        public static final int user_protocol_dialog = 2131493026;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_answer = 2131558400;
        public static final int bg_answer_right = 2131558401;
        public static final int bg_answer_wrong = 2131558402;
        public static final int bg_question = 2131558403;
        public static final int bg_question_num = 2131558404;
        public static final int btn_right = 2131558405;
        public static final int btn_start = 2131558406;
        public static final int btn_wrong = 2131558407;
        public static final int default_img = 2131558408;
        public static final int ic_checked = 2131558409;
        public static final int ic_launcher = 2131558410;
        public static final int ic_launcher_round = 2131558411;
        public static final int ic_uncheck = 2131558412;
        public static final int ic_unselected = 2131558413;
        public static final int icon_close = 2131558414;
        public static final int ig_wave = 2131558415;
        public static final int login_btn = 2131558416;
        public static final int logo = 2131558417;
        public static final int logo_ciyu = 2131558418;
        public static final int logo_huahua = 2131558419;
        public static final int logo_kaixin = 2131558420;
        public static final int logo_kaka = 2131558421;
        public static final int logo_kuku = 2131558422;
        public static final int logo_lanternriddles = 2131558423;
        public static final int logo_lele = 2131558424;
        public static final int logo_meimei = 2131558425;
        public static final int logo_mingming = 2131558426;
        public static final int logo_proverb = 2131558427;
        public static final int logo_words = 2131558428;
        public static final int logo_xiangxiang = 2131558429;
        public static final int logo_xiaoxiao = 2131558430;
        public static final int logo_xinran = 2131558431;
        public static final int logo_youyou = 2131558432;
        public static final int logo_yunyun = 2131558433;
        public static final int main_bg = 2131558434;
        public static final int main_bg_ciyu = 2131558435;
        public static final int main_bg_huahua = 2131558436;
        public static final int main_bg_kaixin = 2131558437;
        public static final int main_bg_kaka = 2131558438;
        public static final int main_bg_kuku = 2131558439;
        public static final int main_bg_lanternriddles = 2131558440;
        public static final int main_bg_lele = 2131558441;
        public static final int main_bg_meimei = 2131558442;
        public static final int main_bg_mingming = 2131558443;
        public static final int main_bg_proverb = 2131558444;
        public static final int main_bg_words = 2131558445;
        public static final int main_bg_xiangxiang = 2131558446;
        public static final int main_bg_xiaoxiao = 2131558447;
        public static final int main_bg_xinran = 2131558448;
        public static final int main_bg_youyou = 2131558449;
        public static final int main_bg_yunyun = 2131558450;
        public static final int splash_bg = 2131558451;
        public static final int splash_bg3 = 2131558452;
        public static final int splash_bg_ciyu = 2131558453;
        public static final int splash_bg_huahua = 2131558454;
        public static final int splash_bg_kaixin = 2131558455;
        public static final int splash_bg_kaka = 2131558456;
        public static final int splash_bg_kuku = 2131558457;
        public static final int splash_bg_lanternriddles = 2131558458;
        public static final int splash_bg_lele = 2131558459;
        public static final int splash_bg_meimei = 2131558460;
        public static final int splash_bg_mingming = 2131558461;
        public static final int splash_bg_proverb = 2131558462;
        public static final int splash_bg_words = 2131558463;
        public static final int splash_bg_xiangxiang = 2131558464;
        public static final int splash_bg_xiaoxiao = 2131558465;
        public static final int splash_bg_xinran = 2131558466;
        public static final int splash_bg_youyou = 2131558467;
        public static final int splash_bg_yunyun = 2131558468;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int questions = 2131689472;
        public static final int questions_idiom = 2131689473;
        public static final int questions_lanternriddles = 2131689474;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int mos_login_protocol_agree = 2131755097;
        public static final int mos_login_protocol_content = 2131755098;
        public static final int mos_login_protocol_disagree = 2131755099;
        public static final int mos_login_protocol_title = 2131755100;
        public static final int mos_main_vsa_cancel = 2131755101;
        public static final int mos_main_vsa_confirm = 2131755102;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820553;
        public static final int Theme_QuizGame = 2131821127;
        public static final int style_common_btn_main = 2131821577;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
