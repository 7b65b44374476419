package com.velmerel.vpn;

public final class R {
    public static final class anim {
        public static final int enter_fade = 0x7f01001c;
        public static final int enter_horizontal = 0x7f01001d;
        public static final int exit_fade = 0x7f01001e;
        public static final int exit_horizontal = 0x7f01001f;

        private anim() {}
    }

    public static final class color {
        public static final int colorAccent = 0x7f05002a;
        public static final int colorPrimary = 0x7f05002b;
        public static final int colorPrimaryDark = 0x7f05002c;
        public static final int gray = 0x7f05005b;
        public static final int grayDark = 0x7f05005c;
        public static final int grayLight = 0x7f05005d;
        public static final int transparent = 0x7f0500c1;
        public static final int white = 0x7f0500c2;

        private color() {}
    }

    public static final class dimen {
        public static final int padding_big = 0x7f060106;
        public static final int padding_default = 0x7f060107;
        public static final int padding_medium = 0x7f060108;
        public static final int padding_small = 0x7f060109;
        public static final int text_size_big = 0x7f06010a;
        public static final int text_size_default = 0x7f06010b;
        public static final int text_size_medium = 0x7f06010c;
        public static final int text_size_small = 0x7f06010d;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_country_list = 0x7f07005f;
        public static final int bg_dialog = 0x7f070060;
        public static final int bg_gray_gradient_down = 0x7f070061;
        public static final int bg_gray_gradient_up = 0x7f070062;
        public static final int bg_stroke = 0x7f070063;
        public static final int ic_about_us = 0x7f070072;
        public static final int ic_button_logo = 0x7f070073;
        public static final int ic_button_logo_un_checked = 0x7f070074;
        public static final int ic_button_progress = 0x7f070075;
        public static final int ic_circle_tab_indicator_unselected = 0x7f070076;
        public static final int ic_curcle_tab_indicator = 0x7f070077;
        public static final int ic_feedback = 0x7f070078;
        public static final int ic_flag_australia = 0x7f070079;
        public static final int ic_flag_australia_hq = 0x7f07007a;
        public static final int ic_flag_canada = 0x7f07007b;
        public static final int ic_flag_canada_hq = 0x7f07007c;
        public static final int ic_flag_france = 0x7f07007d;
        public static final int ic_flag_france_hq = 0x7f07007e;
        public static final int ic_flag_germany = 0x7f07007f;
        public static final int ic_flag_germany_hq = 0x7f070080;
        public static final int ic_flag_greece = 0x7f070081;
        public static final int ic_flag_greece_hq = 0x7f070082;
        public static final int ic_flag_holland = 0x7f070083;
        public static final int ic_flag_holland_hq = 0x7f070084;
        public static final int ic_flag_india = 0x7f070085;
        public static final int ic_flag_india_hq = 0x7f070086;
        public static final int ic_flag_italy = 0x7f070087;
        public static final int ic_flag_italy_hq = 0x7f070088;
        public static final int ic_flag_korea = 0x7f070089;
        public static final int ic_flag_korea_hq = 0x7f07008a;
        public static final int ic_flag_russia = 0x7f07008b;
        public static final int ic_flag_russia_hq = 0x7f07008c;
        public static final int ic_flag_south_africa = 0x7f07008d;
        public static final int ic_flag_south_africa_hq = 0x7f07008e;
        public static final int ic_flag_spain = 0x7f07008f;
        public static final int ic_flag_spain_hq = 0x7f070090;
        public static final int ic_flag_switzerland = 0x7f070091;
        public static final int ic_flag_switzerland_hq = 0x7f070092;
        public static final int ic_flag_taiwan = 0x7f070093;
        public static final int ic_flag_taiwan_hq = 0x7f070094;
        public static final int ic_flag_turkey = 0x7f070095;
        public static final int ic_flag_turkey_hq = 0x7f070096;
        public static final int ic_flag_uk = 0x7f070097;
        public static final int ic_flag_uk_hq = 0x7f070098;
        public static final int ic_flag_usa = 0x7f070099;
        public static final int ic_flag_usa_hq = 0x7f07009a;
        public static final int ic_globe = 0x7f07009b;
        public static final int ic_home = 0x7f07009c;
        public static final int ic_info = 0x7f07009d;
        public static final int ic_launcher_background = 0x7f0700a0;
        public static final int ic_launcher_foreground = 0x7f0700a1;
        public static final int ic_logo = 0x7f0700a2;
        public static final int ic_media_close_clear_cancel = 0x7f0700a3;
        public static final int ic_media_pause = 0x7f0700a4;
        public static final int ic_media_play = 0x7f0700a5;
        public static final int ic_menu = 0x7f0700a6;
        public static final int ic_menu_close_clear_cancel = 0x7f0700a9;
        public static final int ic_menu_pause = 0x7f0700aa;
        public static final int ic_menu_play = 0x7f0700ab;
        public static final int ic_settings = 0x7f0700b0;
        public static final int ic_stat_vpn = 0x7f0700b1;
        public static final int ic_stat_vpn_empty_halo = 0x7f0700b2;
        public static final int ic_stat_vpn_offline = 0x7f0700b3;
        public static final int ic_stat_vpn_outline = 0x7f0700b4;
        public static final int ic_subscription = 0x7f0700b5;
        public static final int ic_support = 0x7f0700b6;
        public static final int ic_test_menu = 0x7f0700b7;
        public static final int img_devices = 0x7f0700b8;
        private drawable() {}
    }

    public static final class id {
        public static final int ivButton = 0x7f0800a5;
        public static final int aboutUs = 0x7f080006;
        public static final int feedback = 0x7f080089;
        public static final int settings = 0x7f0800f1;
        public static final int subscription = 0x7f080109;
        public static final int support = 0x7f08010a;

        private id() {}
    }

    public static final class integer {
        public static final int max_email_length = 0x7f090009;
        public static final int max_password_length = 0x7f09000a;

        private integer() {}
    }

    public static final class layout {
        public static final int view_vpn_button = 0x7f0b0059;

        private layout() {}
    }

    public static final class menu {
        public static final int drawer_menu = 0x7f0c0000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;

        private mipmap() {}
    }

    public static final class string {
        public static final int abi_mismatch = 0x7f0f001b;
        public static final int allowed_vpn_apps_info = 0x7f0f001c;
        public static final int app_name = 0x7f0f001d;
        public static final int app_no_longer_exists = 0x7f0f001e;
        public static final int btn_accept = 0x7f0f0021;
        public static final int btn_cancel = 0x7f0f0022;
        public static final int btn_continue = 0x7f0f0023;
        public static final int btn_copyright_policy = 0x7f0f0024;
        public static final int btn_no = 0x7f0f0025;
        public static final int btn_ok = 0x7f0f0026;
        public static final int btn_privacy_policy = 0x7f0f0027;
        public static final int btn_recover_password = 0x7f0f0028;
        public static final int btn_start_using_vpn = 0x7f0f0029;
        public static final int btn_terms_and_conditions = 0x7f0f002a;
        public static final int btn_yes = 0x7f0f002b;
        public static final int building_configration = 0x7f0f002c;
        public static final int built_by = 0x7f0f002d;
        public static final int cancel_connection = 0x7f0f002e;
        public static final int cancel_connection_query = 0x7f0f002f;
        public static final int cannotparsecert = 0x7f0f0030;
        public static final int click_again = 0x7f0f0036;
        public static final int com_crashlytics_android_build_id = 0x7f0f0037;
        public static final int connect_vpn = 0x7f0f0038;
        public static final int custom_route_format_error = 0x7f0f0039;
        public static final int days_left = 0x7f0f003a;
        public static final int debug_build = 0x7f0f003b;
        public static final int description_terms_of_service1 = 0x7f0f003c;
        public static final int description_terms_of_service2 = 0x7f0f003d;
        public static final int description_terms_of_service3 = 0x7f0f003e;
        public static final int disallowed_vpn_apps_info = 0x7f0f003f;
        public static final int dns_add_error = 0x7f0f0040;
        public static final int dns_server_info = 0x7f0f0041;
        public static final int error = 0x7f0f0042;
        public static final int error_password_not_valid = 0x7f0f0043;
        public static final int error_rsa_sign = 0x7f0f0044;
        public static final int error_user_name_not_valid = 0x7f0f0045;
        public static final int getproxy_error = 0x7f0f0049;
        public static final int hint_password = 0x7f0f004b;
        public static final int hint_user_name = 0x7f0f004c;
        public static final int hours_left = 0x7f0f004d;
        public static final int ignore_multicast_route = 0x7f0f004f;
        public static final int ip_add_error = 0x7f0f0050;
        public static final int ip_looks_like_subnet = 0x7f0f0051;
        public static final int ip_not_cidr = 0x7f0f0052;
        public static final int ipv4_format_error = 0x7f0f0053;
        public static final int keyChainAccessError = 0x7f0f0054;
        public static final int keychain_access = 0x7f0f0055;
        public static final int keychain_nocacert = 0x7f0f0056;
        public static final int last_openvpn_tun_config = 0x7f0f0057;
        public static final int local_ip_info = 0x7f0f0058;
        public static final int menu_about_us = 0x7f0f0059;
        public static final int menu_feedback = 0x7f0f005a;
        public static final int menu_home = 0x7f0f005b;
        public static final int menu_settings = 0x7f0f005c;
        public static final int menu_support = 0x7f0f005d;
        public static final int menu_vpn_control = 0x7f0f005e;
        public static final int message_info_dialog = 0x7f0f005f;
        public static final int minidump_generated = 0x7f0f0060;
        public static final int missing_ca_certificate = 0x7f0f0061;
        public static final int missing_certificates = 0x7f0f0062;
        public static final int missing_tlsauth = 0x7f0f0063;
        public static final int mobile_info = 0x7f0f0064;
        public static final int months_left = 0x7f0f0065;
        public static final int netstatus = 0x7f0f0070;
        public static final int no_allowed_app = 0x7f0f0071;
        public static final int no_error_found = 0x7f0f0072;
        public static final int no_keystore_cert_selected = 0x7f0f0073;
        public static final int notifcation_title = 0x7f0f0074;
        public static final int notifcation_title_notconnect = 0x7f0f0075;
        public static final int official_build = 0x7f0f0076;
        public static final int opentun_no_ipaddr = 0x7f0f0077;
        public static final int password = 0x7f0f0078;
        public static final int pauseVPN = 0x7f0f007e;
        public static final int permission_revoked = 0x7f0f007f;
        public static final int pkcs12_file_encryption_key = 0x7f0f0080;
        public static final int private_key_password = 0x7f0f0081;
        public static final int remote_no_server_selected = 0x7f0f0082;
        public static final int reread_log = 0x7f0f0083;
        public static final int resumevpn = 0x7f0f0084;
        public static final int route_not_cidr = 0x7f0f0085;
        public static final int route_not_netip = 0x7f0f0086;
        public static final int route_rejected = 0x7f0f0087;
        public static final int routes_debug = 0x7f0f0088;
        public static final int routes_info_excl = 0x7f0f0089;
        public static final int routes_info_incl = 0x7f0f008a;
        public static final int screen_nopersistenttun = 0x7f0f008b;
        public static final int screenoff_pause = 0x7f0f008c;
        public static final int service_restarted = 0x7f0f008e;
        public static final int session_ipv4string = 0x7f0f008f;
        public static final int session_ipv6string = 0x7f0f0090;
        public static final int state_add_routes = 0x7f0f0091;
        public static final int state_assign_ip = 0x7f0f0092;
        public static final int state_auth = 0x7f0f0093;
        public static final int state_auth_failed = 0x7f0f0094;
        public static final int state_connected = 0x7f0f0095;
        public static final int state_connecting = 0x7f0f0096;
        public static final int state_disconnected = 0x7f0f0097;
        public static final int state_exiting = 0x7f0f0098;
        public static final int state_get_config = 0x7f0f0099;
        public static final int state_nonetwork = 0x7f0f009a;
        public static final int state_noprocess = 0x7f0f009b;
        public static final int state_reconnecting = 0x7f0f009c;
        public static final int state_resolve = 0x7f0f009d;
        public static final int state_screenoff = 0x7f0f009e;
        public static final int state_tcp_connect = 0x7f0f009f;
        public static final int state_userpause = 0x7f0f00a0;
        public static final int state_wait = 0x7f0f00a1;
        public static final int state_waitconnectretry = 0x7f0f00a2;
        public static final int statusline_bytecount = 0x7f0f00a4;
        public static final int statusline_short_bytecount = 0x7f0f00a5;
        public static final int text_browsing_protection = 0x7f0f00a6;
        public static final int text_connection_protection = 0x7f0f00a7;
        public static final int text_harmful_sites_blocked = 0x7f0f00a8;
        public static final int text_help_improve_product = 0x7f0f00a9;
        public static final int text_location = 0x7f0f00aa;
        public static final int text_off = 0x7f0f00ab;
        public static final int text_on = 0x7f0f00ac;
        public static final int text_or = 0x7f0f00ad;
        public static final int text_select_location = 0x7f0f00ae;
        public static final int text_terms_of_service = 0x7f0f00af;
        public static final int text_tracking_attempts_blocked = 0x7f0f00b0;
        public static final int text_tracking_protection = 0x7f0f00b1;
        public static final int text_traffic_protected = 0x7f0f00b2;
        public static final int title_cancel = 0x7f0f00b3;
        public static final int title_info_dialog = 0x7f0f00b4;
        public static final int tun_open_error = 0x7f0f00b5;
        public static final int tutorial_tab1_description = 0x7f0f00b6;
        public static final int tutorial_tab1_message = 0x7f0f00b7;
        public static final int tutorial_tab1_title = 0x7f0f00b8;
        public static final int tutorial_tab2_text1 = 0x7f0f00b9;
        public static final int tutorial_tab_2_text2 = 0x7f0f00ba;
        public static final int tutorial_tab_2_text3 = 0x7f0f00bb;
        public static final int tutorial_tab_2_text4 = 0x7f0f00bc;
        public static final int tutorial_tab_2_text5 = 0x7f0f00bd;
        public static final int tutorial_tab_3_text1 = 0x7f0f00be;
        public static final int tutorial_tab_3_text2 = 0x7f0f00bf;
        public static final int unhandled_exception = 0x7f0f00c0;
        public static final int unhandled_exception_context = 0x7f0f00c1;
        public static final int unknown_state = 0x7f0f00c2;
        public static final int using_proxy = 0x7f0f00c3;
        public static final int warn_no_dns = 0x7f0f00c4;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f100007;
        public static final int AppTheme_Transparent = 0x7f100008;
        public static final int BottomSheetDialogRoundedCorners = 0x7f1000dd;
        public static final int BottomSheetRoundedCornersStyleWrapper = 0x7f1000de;
        public static final int Button = 0x7f1000df;
        public static final int Button_Green = 0x7f1000e0;
        public static final int Button_White = 0x7f1000e1;
        public static final int CheckBox = 0x7f1000e5;
        public static final int MainMenuStyle = 0x7f1000e7;
        public static final int TextInfoStyle = 0x7f10016f;
        public static final int TextInfoStyle_Down = 0x7f100170;
        public static final int TextInfoStyle_Up = 0x7f100171;
        public static final int TextStyle = 0x7f100172;
        public static final int TextStyle_Message = 0x7f100173;
        public static final int TextStyle_Message_Small = 0x7f100174;
        public static final int TextStyle_SubTitle = 0x7f100175;
        public static final int TextStyle_Title = 0x7f100176;

        private style() {}
    }

    private R() {}
}
