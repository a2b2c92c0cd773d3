package com.gartavio.acremotecontrol;

public final class R {
    private R() {}
    public static final class array {
        public static final int ac_array = 2130903040;
        private array() {}
    }
    public static final class color {
        public static final int colorAccent = 2131099719;
        public static final int colorPrimary = 2131099720;
        public static final int colorPrimaryDark = 2131099721;
        public static final int remote_btn_text_color = 2131099932;
        public static final int tab_text_color = 2131099945;
        private color() {}
    }
    public static final class dimen {
        public static final int design_bottom_navigation_height = 2131165291;
        public static final int design_navigation_icon_padding = 2131165309;
        public static final int design_navigation_icon_size = 2131165310;
        private dimen() {}
    }
    public static final class drawable {
        public static final int b_back = 2131230878;
        public static final int b_close = 2131230879;
        public static final int b_menu = 2131230880;
        public static final int b_minus = 2131230881;
        public static final int b_more = 2131230882;
        public static final int b_on_off = 2131230883;
        public static final int b_on_off_2 = 2131230884;
        public static final int b_on_off_2_h = 2131230885;
        public static final int b_on_off_h = 2131230886;
        public static final int b_pick_ac_arrow = 2131230887;
        public static final int b_plus = 2131230888;
        public static final int back_delete = 2131230889;
        public static final int back_no_ir_tap = 2131230890;
        public static final int back_off = 2131230891;
        public static final int back_on = 2131230892;
        public static final int back_remote = 2131230893;
        public static final int back_search = 2131230894;
        public static final int back_tap = 2131230895;
        public static final int back_turn = 2131230896;
        public static final int bg_premium_01 = 2131230897;
        public static final int bg_premium_02 = 2131230898;
        public static final int btn_ads = 2131230899;
        public static final int btn_delete = 2131230904;
        public static final int btn_delete_h = 2131230905;
        public static final int btn_no_ir_tap = 2131230906;
        public static final int btn_no_ir_tap_h = 2131230907;
        public static final int btn_remote = 2131230912;
        public static final int btn_remote_h = 2131230913;
        public static final int btn_restore = 2131230914;
        public static final int btn_tap = 2131230915;
        public static final int btn_tap_h = 2131230916;
        public static final int btn_turn = 2131230917;
        public static final int btn_turn_h = 2131230918;
        public static final int card_edge = 2131230919;
        public static final int i_blue_arrow = 2131230947;
        public static final int i_degree_c = 2131230948;
        public static final int i_delete = 2131230949;
        public static final int i_eco = 2131230950;
        public static final int i_fan = 2131230951;
        public static final int i_mode = 2131230952;
        public static final int i_mode_h = 2131230953;
        public static final int i_search = 2131230954;
        public static final int i_side_menu_add = 2131230955;
        public static final int i_side_menu_contact = 2131230956;
        public static final int i_side_menu_no_ads = 2131230957;
        public static final int i_side_menu_policy = 2131230958;
        public static final int i_side_menu_privacy = 2131230959;
        public static final int i_side_menu_rate = 2131230960;
        public static final int i_side_menu_share = 2131230961;
        public static final int i_side_menu_terms = 2131230962;
        public static final int i_sleep = 2131230963;
        public static final int i_swing = 2131230964;
        public static final int i_timer = 2131230965;
        public static final int ic_launcher_background = 2131230966;
        public static final int ic_launcher_foreground = 2131230967;
        public static final int logo = 2131230972;
        private drawable() {}
    }
    public static final class font {
        public static final int montserrat_bold = 2131296256;
        public static final int montserrat_regular = 2131296257;
        private font() {}
    }
    public static final class id {
        public static final int ac_name = 2131361806;
        public static final int ad_advertiser = 2131361862;
        public static final int ad_app_icon = 2131361863;
        public static final int ad_body = 2131361864;
        public static final int ad_call_to_action = 2131361865;
        public static final int ad_headline = 2131361868;
        public static final int ad_media = 2131361869;
        public static final int ad_price = 2131361871;
        public static final int ad_store = 2131361872;
        public static final int appBarLayout = 2131361883;
        public static final int backText = 2131361910;
        public static final int back_ads = 2131361911;
        public static final int bar2 = 2131361916;
        public static final int btn_add = 2131361929;
        public static final int btn_close = 2131361930;
        public static final int btn_delete = 2131361931;
        public static final int btn_edit_list = 2131361932;
        public static final int btn_minus_fan = 2131361933;
        public static final int btn_minus_temp = 2131361934;
        public static final int btn_mode = 2131361935;
        public static final int btn_more = 2131361936;
        public static final int btn_no = 2131361937;
        public static final int btn_off = 2131361938;
        public static final int btn_on = 2131361939;
        public static final int btn_plus_fan = 2131361940;
        public static final int btn_plus_temp = 2131361941;
        public static final int btn_power = 2131361942;
        public static final int btn_restore = 2131361943;
        public static final int btn_send = 2131361944;
        public static final int btn_turn = 2131361945;
        public static final int btn_use_external_ir = 2131361946;
        public static final int btn_vibration = 2131361947;
        public static final int btn_what_ir = 2131361948;
        public static final int btn_yes = 2131361949;
        public static final int card_fan = 2131361957;
        public static final int card_temp = 2131361958;
        public static final int card_view_bg = 2131361959;
        public static final int container = 2131361978;
        public static final int custom_text_tab = 2131361985;
        public static final int divider = 2131362006;
        public static final int drawer_layout = 2131362013;
        public static final int fl_adplaceholder = 2131362034;
        public static final int imageView = 2131362056;
        public static final int imageView2 = 2131362057;
        public static final int imageView3 = 2131362058;
        public static final int img_mode = 2131362060;
        public static final int item_click_support = 2131362067;
        public static final int lin_btns = 2131362076;
        public static final int lin_main = 2131362077;
        public static final int media_layout = 2131362273;
        public static final int nav_add = 2131362314;
        public static final int nav_ads = 2131362315;
        public static final int nav_contact = 2131362316;
        public static final int nav_privacy = 2131362317;
        public static final int nav_rate = 2131362318;
        public static final int nav_share = 2131362319;
        public static final int nav_view = 2131362320;
        public static final int nested = 2131362322;
        public static final int no_ac = 2131362325;
        public static final int rec_ac = 2131362355;
        public static final int rec_main = 2131362356;
        public static final int rec_modes = 2131362357;
        public static final int rel_ads = 2131362359;
        public static final int search_view = 2131362388;
        public static final int tabLayout = 2131362428;
        public static final int textView = 2131362453;
        public static final int toolbar = 2131362467;
        public static final int tv_mode = 2131362479;
        public static final int tv_temp = 2131362480;
        public static final int tv_text = 2131362481;
        public static final int tv_work = 2131362482;
        public static final int viewpager = 2131362493;
        private id() {}
    }
    public static final class layout {
        public static final int activity_ac_list = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_no_ir = 2131558430;
        public static final int activity_power_check = 2131558431;
        public static final int activity_prem = 2131558432;
        public static final int activity_remote = 2131558433;
        public static final int ad_unified = 2131558434;
        public static final int ad_unified_main = 2131558435;
        public static final int back_dialog = 2131558439;
        public static final int custom_tab = 2131558444;
        public static final int fragment_power = 2131558460;
        public static final int main_add = 2131558462;
        public static final int main_item = 2131558463;
        public static final int nav_header_main = 2131558558;
        public static final int remote_item = 2131558575;
        private layout() {}
    }
    public static final class menu {
        public static final int activity_main_delete = 2131623936;
        public static final int activity_main_delete_items = 2131623937;
        public static final int activity_main_drawer = 2131623938;
        private menu() {}
    }
    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;
        private mipmap() {}
    }
    public static final class string {
        public static final int addnewac = 2131886107;
        public static final int app_name = 2131886109;
        public static final int backsure = 2131886122;
        public static final int contactus = 2131886150;
        public static final int diditwork = 2131886153;
        public static final int diditworktext = 2131886154;
        public static final int editaclist = 2131886172;
        public static final int fanspeed = 2131886180;
        public static final int findbrand = 2131886181;
        public static final int finishediting = 2131886182;
        public static final int fullversion = 2131886183;
        public static final int howtouseir = 2131886185;
        public static final int irblasterdesc = 2131886187;
        public static final int loadingdata = 2131886189;
        public static final int navigation_drawer_close = 2131886279;
        public static final int navigation_drawer_open = 2131886280;
        public static final int no = 2131886281;
        public static final int noacdevices = 2131886282;
        public static final int noirblaster = 2131886283;
        public static final int nopurchases = 2131886284;
        public static final int ok = 2131886296;
        public static final int premium = 2131886302;
        public static final int premiumtext = 2131886303;
        public static final int privacy_options = 2131886304;
        public static final int purchasesrestored = 2131886305;
        public static final int rateus = 2131886311;
        public static final int removeac = 2131886312;
        public static final int removeacsure = 2131886313;
        public static final int removeads = 2131886314;
        public static final int restorepurchases = 2131886315;
        public static final int searchbrand = 2131886324;
        public static final int share = 2131886325;
        public static final int shareapp = 2131886326;
        public static final int sharetext = 2131886327;
        public static final int temperature = 2131886329;
        public static final int vibrooff = 2131886456;
        public static final int vibroon = 2131886457;
        public static final int whatisblaster = 2131886459;
        public static final int yes = 2131886460;
        public static final int youroptions = 2131886461;
        private string() {}
    }
    public static final class style {
        public static final int AlertDialogTheme = 2131951618;
        public static final int AppTheme = 2131951626;
        public static final int AppTheme_AdAttribution = 2131951627;
        public static final int NavigationViewStyle = 2131951863;
        public static final int PopupMenu = 2131951878;
        private style() {}
    }
}
