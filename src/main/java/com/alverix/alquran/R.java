package com.alverix.alquran;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int bootsplash_background =
        0x7f06002c;
    public static int white =
        0x7f06030c;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_icons_light_arabic_font =
        0x7f080055;
    public static int assets_icons_light_font_size =
        0x7f080056;
    public static int assets_icons_light_fullscreen =
        0x7f080057;
    public static int assets_icons_light_more =
        0x7f080058;
    public static int assets_icons_light_more_alternate =
        0x7f080059;
    public static int assets_images_alafasy =
        0x7f08005a;
    public static int assets_images_app_qr_code =
        0x7f08005b;
    public static int assets_images_asr_alarm =
        0x7f08005c;
    public static int assets_images_azan_alarm_screen_bg =
        0x7f08005d;
    public static int assets_images_bismillah =
        0x7f08005e;
    public static int assets_images_deletion_icon =
        0x7f08005f;
    public static int assets_images_devider =
        0x7f080060;
    public static int assets_images_devider_dark =
        0x7f080061;
    public static int assets_images_devider_dark_new =
        0x7f080062;
    public static int assets_images_download_normal_0 =
        0x7f080063;
    public static int assets_images_download_normal_10 =
        0x7f080064;
    public static int assets_images_download_normal_100 =
        0x7f080065;
    public static int assets_images_download_normal_20 =
        0x7f080066;
    public static int assets_images_download_normal_30 =
        0x7f080067;
    public static int assets_images_download_normal_40 =
        0x7f080068;
    public static int assets_images_download_normal_50 =
        0x7f080069;
    public static int assets_images_download_normal_60 =
        0x7f08006a;
    public static int assets_images_download_normal_70 =
        0x7f08006b;
    public static int assets_images_download_normal_80 =
        0x7f08006c;
    public static int assets_images_download_normal_90 =
        0x7f08006d;
    public static int assets_images_esha_alarm =
        0x7f08006e;
    public static int assets_images_fzr_alarm =
        0x7f08006f;
    public static int assets_images_ic_compash_ic_bg_c =
        0x7f080070;
    public static int assets_images_ic_compash_ic_kata_c =
        0x7f080071;
    public static int assets_images_ic_ico_font_big =
        0x7f080072;
    public static int assets_images_ic_ico_font_small =
        0x7f080073;
    public static int assets_images_ic_launcher =
        0x7f080074;
    public static int assets_images_ico_downloaded_ar =
        0x7f080075;
    public static int assets_images_ico_downloaded_ar2x =
        0x7f080076;
    public static int assets_images_ico_downloaded_bn =
        0x7f080077;
    public static int assets_images_ico_downloaded_bn2x =
        0x7f080078;
    public static int assets_images_ios_app_qr_code =
        0x7f080079;
    public static int assets_images_johr_alarm =
        0x7f08007a;
    public static int assets_images_logo =
        0x7f08007b;
    public static int assets_images_magrib_alarm =
        0x7f08007c;
    public static int assets_images_menu_allah =
        0x7f08007d;
    public static int assets_images_menu_bookmark =
        0x7f08007e;
    public static int assets_images_menu_compass =
        0x7f08007f;
    public static int assets_images_menu_correction =
        0x7f080080;
    public static int assets_images_menu_dark_mode =
        0x7f080081;
    public static int assets_images_menu_disclaimer =
        0x7f080082;
    public static int assets_images_menu_doa =
        0x7f080083;
    public static int assets_images_menu_download =
        0x7f080084;
    public static int assets_images_menu_kalema =
        0x7f080085;
    public static int assets_images_menu_my_profile =
        0x7f080086;
    public static int assets_images_menu_namaz_time =
        0x7f080087;
    public static int assets_images_menu_privacy =
        0x7f080088;
    public static int assets_images_menu_push =
        0x7f080089;
    public static int assets_images_menu_quran =
        0x7f08008a;
    public static int assets_images_menu_ramadan_time =
        0x7f08008b;
    public static int assets_images_menu_search =
        0x7f08008c;
    public static int assets_images_menu_settings =
        0x7f08008d;
    public static int assets_images_menu_share =
        0x7f08008e;
    public static int assets_images_menu_tasbih =
        0x7f08008f;
    public static int assets_images_menu_terms =
        0x7f080090;
    public static int assets_images_modalarrow =
        0x7f080091;
    public static int assets_images_mosqueicon =
        0x7f080092;
    public static int assets_images_mosqueicondark =
        0x7f080093;
    public static int assets_images_move_100 =
        0x7f080094;
    public static int assets_images_move_100_blank =
        0x7f080095;
    public static int assets_images_move_101_blank =
        0x7f080096;
    public static int assets_images_nav_header_banner =
        0x7f080097;
    public static int assets_images_nav_header_banner_ios =
        0x7f080098;
    public static int assets_images_no_internet_connection =
        0x7f080099;
    public static int assets_images_numbering_normal =
        0x7f08009a;
    public static int assets_images_numbering_selected_white =
        0x7f08009b;
    public static int assets_images_options_bookmark_grey =
        0x7f08009c;
    public static int assets_images_options_copy =
        0x7f08009d;
    public static int assets_images_options_report =
        0x7f08009e;
    public static int assets_images_options_share =
        0x7f08009f;
    public static int assets_images_options_tasbih_manual =
        0x7f0800a0;
    public static int assets_images_player_artwork_2 =
        0x7f0800a1;
    public static int assets_images_quari_placeholder =
        0x7f0800a2;
    public static int assets_images_radio_not_selected =
        0x7f0800a3;
    public static int assets_images_radio_not_selected_grey =
        0x7f0800a4;
    public static int assets_images_radio_selected_black =
        0x7f0800a5;
    public static int assets_images_sajda_dark =
        0x7f0800a6;
    public static int assets_images_sajda_light =
        0x7f0800a7;
    public static int assets_images_share_bg =
        0x7f0800a8;
    public static int assets_images_sound =
        0x7f0800a9;
    public static int assets_images_speed =
        0x7f0800aa;
    public static int assets_images_success_icon =
        0x7f0800ab;
    public static int assets_images_tafsir =
        0x7f0800ac;
    public static int ic_close =
        0x7f08013e;
    public static int ic_launcher_background =
        0x7f080140;
    public static int ic_launcher_small =
        0x7f080141;
    public static int ic_notification =
        0x7f080149;
    public static int ic_push_icon =
        0x7f08014a;
    public static int launch_screen =
        0x7f08014b;
    public static int node_modules_reactnativebouncycheckbox_build_dist_localassets_check =
        0x7f080172;
    public static int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon =
        0x7f080173;
    public static int node_modules_reactnavigation_elements_src_assets_backicon =
        0x7f080174;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask =
        0x7f080175;
    public static int rn_edit_text_material =
        0x7f080184;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port =
        0x7f0b0036;
  }

  public static final class layout {
    private layout() {}

    public static int launch_screen =
        0x7f0d0041;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher =
        0x7f0e0000;
    public static int ic_launcher_foreground =
        0x7f0e0001;
    public static int ic_launcher_round =
        0x7f0e0002;
    public static int ic_notification =
        0x7f0e0003;
    public static int launch_screen =
        0x7f0e0004;
  }

  public static final class raw {
    private raw() {}

    public static int assets_audios_adhan =
        0x7f100000;
    public static int assets_audios_adhan_fajr =
        0x7f100001;
    public static int assets_audios_name_of_allah_1 =
        0x7f100002;
    public static int assets_audios_name_of_allah_10 =
        0x7f100003;
    public static int assets_audios_name_of_allah_11 =
        0x7f100004;
    public static int assets_audios_name_of_allah_12 =
        0x7f100005;
    public static int assets_audios_name_of_allah_13 =
        0x7f100006;
    public static int assets_audios_name_of_allah_14 =
        0x7f100007;
    public static int assets_audios_name_of_allah_15 =
        0x7f100008;
    public static int assets_audios_name_of_allah_16 =
        0x7f100009;
    public static int assets_audios_name_of_allah_17 =
        0x7f10000a;
    public static int assets_audios_name_of_allah_18 =
        0x7f10000b;
    public static int assets_audios_name_of_allah_19 =
        0x7f10000c;
    public static int assets_audios_name_of_allah_2 =
        0x7f10000d;
    public static int assets_audios_name_of_allah_20 =
        0x7f10000e;
    public static int assets_audios_name_of_allah_21 =
        0x7f10000f;
    public static int assets_audios_name_of_allah_22 =
        0x7f100010;
    public static int assets_audios_name_of_allah_23 =
        0x7f100011;
    public static int assets_audios_name_of_allah_24 =
        0x7f100012;
    public static int assets_audios_name_of_allah_25 =
        0x7f100013;
    public static int assets_audios_name_of_allah_26 =
        0x7f100014;
    public static int assets_audios_name_of_allah_27 =
        0x7f100015;
    public static int assets_audios_name_of_allah_28 =
        0x7f100016;
    public static int assets_audios_name_of_allah_29 =
        0x7f100017;
    public static int assets_audios_name_of_allah_3 =
        0x7f100018;
    public static int assets_audios_name_of_allah_30 =
        0x7f100019;
    public static int assets_audios_name_of_allah_31 =
        0x7f10001a;
    public static int assets_audios_name_of_allah_32 =
        0x7f10001b;
    public static int assets_audios_name_of_allah_33 =
        0x7f10001c;
    public static int assets_audios_name_of_allah_34 =
        0x7f10001d;
    public static int assets_audios_name_of_allah_35 =
        0x7f10001e;
    public static int assets_audios_name_of_allah_36 =
        0x7f10001f;
    public static int assets_audios_name_of_allah_37 =
        0x7f100020;
    public static int assets_audios_name_of_allah_38 =
        0x7f100021;
    public static int assets_audios_name_of_allah_39 =
        0x7f100022;
    public static int assets_audios_name_of_allah_4 =
        0x7f100023;
    public static int assets_audios_name_of_allah_40 =
        0x7f100024;
    public static int assets_audios_name_of_allah_41 =
        0x7f100025;
    public static int assets_audios_name_of_allah_42 =
        0x7f100026;
    public static int assets_audios_name_of_allah_43 =
        0x7f100027;
    public static int assets_audios_name_of_allah_44 =
        0x7f100028;
    public static int assets_audios_name_of_allah_45 =
        0x7f100029;
    public static int assets_audios_name_of_allah_46 =
        0x7f10002a;
    public static int assets_audios_name_of_allah_47 =
        0x7f10002b;
    public static int assets_audios_name_of_allah_48 =
        0x7f10002c;
    public static int assets_audios_name_of_allah_49 =
        0x7f10002d;
    public static int assets_audios_name_of_allah_5 =
        0x7f10002e;
    public static int assets_audios_name_of_allah_50 =
        0x7f10002f;
    public static int assets_audios_name_of_allah_51 =
        0x7f100030;
    public static int assets_audios_name_of_allah_52 =
        0x7f100031;
    public static int assets_audios_name_of_allah_53 =
        0x7f100032;
    public static int assets_audios_name_of_allah_54 =
        0x7f100033;
    public static int assets_audios_name_of_allah_55 =
        0x7f100034;
    public static int assets_audios_name_of_allah_56 =
        0x7f100035;
    public static int assets_audios_name_of_allah_57 =
        0x7f100036;
    public static int assets_audios_name_of_allah_58 =
        0x7f100037;
    public static int assets_audios_name_of_allah_59 =
        0x7f100038;
    public static int assets_audios_name_of_allah_6 =
        0x7f100039;
    public static int assets_audios_name_of_allah_60 =
        0x7f10003a;
    public static int assets_audios_name_of_allah_61 =
        0x7f10003b;
    public static int assets_audios_name_of_allah_62 =
        0x7f10003c;
    public static int assets_audios_name_of_allah_63 =
        0x7f10003d;
    public static int assets_audios_name_of_allah_64 =
        0x7f10003e;
    public static int assets_audios_name_of_allah_65 =
        0x7f10003f;
    public static int assets_audios_name_of_allah_66 =
        0x7f100040;
    public static int assets_audios_name_of_allah_67 =
        0x7f100041;
    public static int assets_audios_name_of_allah_68 =
        0x7f100042;
    public static int assets_audios_name_of_allah_69 =
        0x7f100043;
    public static int assets_audios_name_of_allah_7 =
        0x7f100044;
    public static int assets_audios_name_of_allah_70 =
        0x7f100045;
    public static int assets_audios_name_of_allah_71 =
        0x7f100046;
    public static int assets_audios_name_of_allah_72 =
        0x7f100047;
    public static int assets_audios_name_of_allah_73 =
        0x7f100048;
    public static int assets_audios_name_of_allah_74 =
        0x7f100049;
    public static int assets_audios_name_of_allah_75 =
        0x7f10004a;
    public static int assets_audios_name_of_allah_76 =
        0x7f10004b;
    public static int assets_audios_name_of_allah_77 =
        0x7f10004c;
    public static int assets_audios_name_of_allah_78 =
        0x7f10004d;
    public static int assets_audios_name_of_allah_79 =
        0x7f10004e;
    public static int assets_audios_name_of_allah_8 =
        0x7f10004f;
    public static int assets_audios_name_of_allah_80 =
        0x7f100050;
    public static int assets_audios_name_of_allah_81 =
        0x7f100051;
    public static int assets_audios_name_of_allah_82 =
        0x7f100052;
    public static int assets_audios_name_of_allah_83 =
        0x7f100053;
    public static int assets_audios_name_of_allah_84 =
        0x7f100054;
    public static int assets_audios_name_of_allah_85 =
        0x7f100055;
    public static int assets_audios_name_of_allah_86 =
        0x7f100056;
    public static int assets_audios_name_of_allah_87 =
        0x7f100057;
    public static int assets_audios_name_of_allah_88 =
        0x7f100058;
    public static int assets_audios_name_of_allah_89 =
        0x7f100059;
    public static int assets_audios_name_of_allah_9 =
        0x7f10005a;
    public static int assets_audios_name_of_allah_90 =
        0x7f10005b;
    public static int assets_audios_name_of_allah_91 =
        0x7f10005c;
    public static int assets_audios_name_of_allah_92 =
        0x7f10005d;
    public static int assets_audios_name_of_allah_93 =
        0x7f10005e;
    public static int assets_audios_name_of_allah_94 =
        0x7f10005f;
    public static int assets_audios_name_of_allah_95 =
        0x7f100060;
    public static int assets_audios_name_of_allah_96 =
        0x7f100061;
    public static int assets_audios_name_of_allah_97 =
        0x7f100062;
    public static int assets_audios_name_of_allah_98 =
        0x7f100063;
    public static int assets_audios_name_of_allah_99 =
        0x7f100064;
    public static int assets_audios_tone1 =
        0x7f100065;
  }

  public static final class string {
    private string() {}

    public static int app_name =
        0x7f11001d;
    public static int cancel_download =
        0x7f110021;
    public static int default_notification_channel_id =
        0x7f11006b;
    public static int default_web_client_id =
        0x7f11006c;
    public static int facebook_app_id =
        0x7f1100a9;
    public static int facebook_client_token =
        0x7f1100aa;
    public static int gcm_defaultSenderId =
        0x7f1100ac;
    public static int google_api_key =
        0x7f1100ad;
    public static int google_app_id =
        0x7f1100ae;
    public static int google_crash_reporting_api_key =
        0x7f1100af;
    public static int google_storage_bucket =
        0x7f1100b0;
    public static int notification_channel_id =
        0x7f110104;
    public static int notification_title =
        0x7f110105;
    public static int project_id =
        0x7f11010f;
  }

  public static final class style {
    private style() {}

    public static int AppTheme =
        0x7f12000a;
  }
}
