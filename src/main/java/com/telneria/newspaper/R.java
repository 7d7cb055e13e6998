package com.telneria.newspaper;

public final class R {

    public final static class attr {

        public final static int metaButtonBarButtonStyle = 0x7f010001;
        public final static int metaButtonBarStyle = 0x7f010000;
    }

    public final static class color {

        public final static int black_overlay = 0x7f080000;
        public final static int counter_text_bg = 0x7f080001;
        public final static int counter_text_color = 0x7f080002;
        public final static int frame = 0x7f080003;
        public final static int frame_background = 0x7f080004;
        public final static int frame_solid = 0x7f080005;
        public final static int list_background = 0x7f080006;
        public final static int list_background_pressed = 0x7f080007;
        public final static int list_divider = 0x7f080008;
        public final static int list_item_title = 0x7f080009;
        public final static int news_time_color = 0x7f08000a;
        public final static int site_name_color = 0x7f08000b;
    }

    public final static class dimen {

        public final static int activity_horizontal_margin = 0x7f060000;
        public final static int activity_vertical_margin = 0x7f060001;
    }

    public final static class drawable {

        public final static int ananda_bazar = 0x7f020000;
        public final static int background = 0x7f020001;
        public final static int bangla_mail_24 = 0x7f020002;
        public final static int bangla_news24 = 0x7f020003;
        public final static int bangladesh_pratidin = 0x7f020004;
        public final static int banglatribune = 0x7f020005;
        public final static int bbc_bangla = 0x7f020006;
        public final static int bd24live = 0x7f020007;
        public final static int bdnews24 = 0x7f020008;
        public final static int bg1 = 0x7f020009;
        public final static int bg2 = 0x7f02000a;
        public final static int bg3 = 0x7f02000b;
        public final static int bg4 = 0x7f02000c;
        public final static int bg5 = 0x7f02000d;
        public final static int border = 0x7f02000e;
        public final static int custom_progress_bar_horizontal = 0x7f02000f;
        public final static int daily_amadershomoy = 0x7f020010;
        public final static int daily_amar_desh = 0x7f020011;
        public final static int daily_ittefaq = 0x7f020012;
        public final static int daily_kaler_kantho = 0x7f020013;
        public final static int daily_nayadiganta = 0x7f020014;
        public final static int daily_prothom_alo = 0x7f020015;
        public final static int default_image = 0x7f020016;
        public final static int dhaka_times_24 = 0x7f020017;
        public final static int dhaka_tribune = 0x7f020018;
        public final static int espn_cricinfo = 0x7f020019;
        public final static int frame = 0x7f02001a;
        public final static int ic_action_border = 0x7f02001b;
        public final static int ic_arrow_left = 0x7f02001c;
        public final static int ic_basic_news = 0x7f02001d;
        public final static int ic_launcher = 0x7f02001e;
        public final static int ic_mail = 0x7f02001f;
        public final static int ic_navigation_menu = 0x7f020020;
        public final static int ic_refresh = 0x7f020021;
        public final static int ic_refresh_rotate = 0x7f020022;
        public final static int ic_signal_tower = 0x7f020023;
        public final static int icon = 0x7f020024;
        public final static int jagonews24 = 0x7f020025;
        public final static int jugantor = 0x7f020026;
        public final static int landing_background = 0x7f020027;
        public final static int manob_kantha = 0x7f020028;
        public final static int natun_barta = 0x7f020029;
        public final static int ntvbd = 0x7f02002a;
        public final static int poriborton = 0x7f02002b;
        public final static int priyo = 0x7f02002c;
        public final static int risingbd = 0x7f02002d;
        public final static int rtnn = 0x7f02002e;
        public final static int sheersha_news = 0x7f02002f;
        public final static int tab_indicator = 0x7f020030;
        public final static int tab_selected_focused_unify24 = 0x7f020031;
        public final static int tab_selected_pressed_unify24 = 0x7f020032;
        public final static int tab_selected_unify24 = 0x7f020033;
        public final static int tab_unselected_focused_unify24 = 0x7f020034;
        public final static int tab_unselected_pressed_unify24 = 0x7f020035;
        public final static int tab_unselected_unify24 = 0x7f020036;
        public final static int the_daily_inqilab = 0x7f020037;
        public final static int the_daily_manabzamin = 0x7f020038;
        public final static int the_daily_shamokal = 0x7f020039;
        public final static int the_daily_star = 0x7f02003a;
        public final static int the_report24 = 0x7f02003b;
        public final static int unify24_logo = 0x7f02003c;
        public final static int voice_of_america_news = 0x7f02003d;
    }

    public final static class id {

        public final static int action_settings = 0x7f0b0013;
        public final static int gridView1 = 0x7f0b000a;
        public final static int imageView = 0x7f0b0003;
        public final static int imageView1 = 0x7f0b0008;
        public final static int imageView2 = 0x7f0b000d;
        public final static int ivIcon = 0x7f0b000e;
        public final static int ivRefresh = 0x7f0b0005;
        public final static int loadingProgressBar = 0x7f0b0001;
        public final static int mainLayout = 0x7f0b0002;
        public final static int mainSpinner1 = 0x7f0b000b;
        public final static int pager = 0x7f0b0012;
        public final static int pbRefresh = 0x7f0b0004;
        public final static int relativeLayout1 = 0x7f0b0007;
        public final static int textView = 0x7f0b000c;
        public final static int textView1 = 0x7f0b0009;
        public final static int tvNewsTime = 0x7f0b0010;
        public final static int tvRetry = 0x7f0b0006;
        public final static int tvSiteName = 0x7f0b000f;
        public final static int tvTitle = 0x7f0b0011;
        public final static int wvNewsDetail = 0x7f0b0000;
    }

    public final static class integer {

        public final static int google_play_services_version = 0x7f090000;
    }

    public final static class layout {

        public final static int activity_news_detail = 0x7f030000;
        public final static int connection_lost = 0x7f030001;
        public final static int grid_cell = 0x7f030002;
        public final static int grid_layout = 0x7f030003;
        public final static int landing_screen = 0x7f030004;
        public final static int layout = 0x7f030005;
        public final static int listview_item = 0x7f030006;
        public final static int loading_view = 0x7f030007;
        public final static int viewpager = 0x7f030008;
    }

    public final static class menu {

        public final static int main = 0x7f0a0000;
        public final static int menu_connection_lost = 0x7f0a0001;
        public final static int menu_list_view_checkboxes = 0x7f0a0002;
        public final static int menu_news_detail = 0x7f0a0003;
    }

    public final static class raw {

        public final static int news_agency = 0x7f040000;
    }

    public final static class string {

        public final static int action_settings = 0x7f050001;
        public final static int app_name = 0x7f050002;
        public final static int common_google_play_services_unknown_issue = 0x7f050000;
        public final static int connection_lost = 0x7f050003;
        public final static int default_image = 0x7f050004;
        public final static int desc_list_item_icon = 0x7f050005;
        public final static int drawer_close = 0x7f050006;
        public final static int drawer_open = 0x7f050007;
        public final static int dummy_button = 0x7f050008;
        public final static int dummy_content = 0x7f050009;
        public final static int hello_world = 0x7f05000a;
        public final static int loading = 0x7f05000b;
        public final static int news_is_loading = 0x7f05000c;
        public final static int please_wait = 0x7f05000d;
        public final static int refresh_image_description = 0x7f05000e;
        public final static int signal_tower_image_description = 0x7f05000f;
        public final static int some_text = 0x7f050010;
        public final static int tap_to_retry = 0x7f050011;
        public final static int title_activity_connection_lost = 0x7f050012;
        public final static int title_activity_list_view_checkboxes = 0x7f050013;
        public final static int title_activity_news_detail = 0x7f050014;
    }

    public final static class style {

        public final static int AppBaseTheme = 0x7f070000;
        public final static int AppTheme = 0x7f070003;
        public final static int AppThemeFullScreen = 0x7f070004;
        public final static int CustomProgressBar = 0x7f070005;
        public final static int FullscreenActionBarStyle = 0x7f070001;
        public final static int FullscreenTheme = 0x7f070002;
        public final static int TabViewNoPadding = 0x7f070006;
    }

    public final static class styleable {

        public final static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public final static int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
    }
}
