/*
 * Maps each string resource name to a fixed int identifier; the class has no methods, no state and
 * no required call order. Code elsewhere reads a field such as app_name to get the number for that
 * string. Every value shares the upper half 0x7f10, and the fields appear in strictly ascending
 * value order, so no two fields share a value. That order also matches the ASCII order of the
 * names, with capitals before lowercase. The numbers are not contiguous, so an identifier can only
 * be obtained by naming its field, never by counting from another one.
 */
package com.welvilio.veffecto.share.tiktok;

/**
 * String resource identifiers.
 */
public final class R$string {
    /**
     * Lowest value in the class, with its low 16 bits all zero, so any later field's distance from
     * Get_Now equals its own low half. For example, Permanent_VIP_Up_to_20_0025_off is 0x7f100007
     * - 0x7f100000 = 7 values on.
     */
    public static final int Get_Now = 0x7f100000;
    /**
     * NSAppleMusicUsageDescription through NSPhotoLibraryUsageDescription take 0x7f100001 to
     * 0x7f100005 with no gap. After the shared NS prefix their names sort as A, C, L, M, P, the
     * same order as their numbers.
     */
    public static final int NSAppleMusicUsageDescription = 0x7f100001;
    public static final int NSCameraUsageDescription = 0x7f100002;
    public static final int NSLocationWhenInUseUsageDescription = 0x7f100003;
    public static final int NSMicrophoneUsageDescription = 0x7f100004;
    public static final int NSPhotoLibraryUsageDescription = 0x7f100005;
    public static final int One_time_purchase_Permanent_use = 0x7f100006;
    /**
     * The digits and underscores in this name are part of the identifier and carry no numeric
     * value. Callers must spell it exactly, and renaming it here breaks compilation of every class
     * that refers to it.
     */
    public static final int Permanent_VIP_Up_to_20_0025_off = 0x7f100007;
    public static final int Year_end_Promotion_Activity_Page = 0x7f100008;
    /**
     * First lowercase name. In ASCII every uppercase letter sorts before every lowercase one, so
     * Year_end_Promotion_Activity_Page (0x7f100008) sits directly before this field (0x7f100009)
     * in both name and value order. The abc_ fields then run without a gap up to 0x7f100023: 0x23
     * - 0x09 + 1 = 27 values.
     */
    public static final int abc_action_bar_home_description = 0x7f100009;
    public static final int abc_action_bar_up_description = 0x7f10000a;
    public static final int abc_action_menu_overflow_description = 0x7f10000b;
    public static final int abc_action_mode_done = 0x7f10000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f10000d;
    public static final int abc_activitychooserview_choose_application = 0x7f10000e;
    public static final int abc_capital_off = 0x7f10000f;
    public static final int abc_capital_on = 0x7f100010;
    /**
     * The nine abc_menu_*_shortcut_label fields, from alt to sym, follow the alphabetical order of
     * their middle word and take the consecutive values 0x7f100011 to 0x7f100019.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f100011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100012;
    public static final int abc_menu_delete_shortcut_label = 0x7f100013;
    public static final int abc_menu_enter_shortcut_label = 0x7f100014;
    public static final int abc_menu_function_shortcut_label = 0x7f100015;
    public static final int abc_menu_meta_shortcut_label = 0x7f100016;
    public static final int abc_menu_shift_shortcut_label = 0x7f100017;
    public static final int abc_menu_space_shortcut_label = 0x7f100018;
    public static final int abc_menu_sym_shortcut_label = 0x7f100019;
    public static final int abc_prepend_shortcut_label = 0x7f10001a;
    public static final int abc_search_hint = 0x7f10001b;
    public static final int abc_searchview_description_clear = 0x7f10001c;
    public static final int abc_searchview_description_query = 0x7f10001d;
    public static final int abc_searchview_description_search = 0x7f10001e;
    public static final int abc_searchview_description_submit = 0x7f10001f;
    public static final int abc_searchview_description_voice = 0x7f100020;
    public static final int abc_shareactionprovider_share_with = 0x7f100021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100022;
    /**
     * The next field holds 0x7f100026, so 0x7f100024 and 0x7f100025 have no field in this class.
     * Code that steps through identifiers by adding 1 would land on numbers nothing here names.
     */
    public static final int abc_toolbar_collapse_description = 0x7f100023;
    public static final int ad_duration_limit_alert_content = 0x7f100026;
    /**
     * Like every field here, app_name is a compile-time constant, so it can serve as a case label
     * in a switch over identifiers. The compiler also copies its value into each class that reads
     * it, so a caller compiled against an older value keeps that value until it is recompiled.
     */
    public static final int app_name = 0x7f100027;
    /**
     * One value, 0x7f100028, is skipped between app_name and this field.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f100029;
    /**
     * The aweme_ fields run contiguously from 0x7f10002a to 0x7f100037, fourteen values. The
     * aweme_open_ssl_ names sort by their suffix (cancel, continue, error, expired, and so on),
     * which is also their numeric order.
     */
    public static final int aweme_loading = 0x7f10002a;
    public static final int aweme_open_error_tips_cancel = 0x7f10002b;
    public static final int aweme_open_network_error_confirm = 0x7f10002c;
    public static final int aweme_open_network_error_tips = 0x7f10002d;
    public static final int aweme_open_network_error_title = 0x7f10002e;
    public static final int aweme_open_ssl_cancel = 0x7f10002f;
    public static final int aweme_open_ssl_continue = 0x7f100030;
    public static final int aweme_open_ssl_error = 0x7f100031;
    public static final int aweme_open_ssl_expired = 0x7f100032;
    public static final int aweme_open_ssl_mismatched = 0x7f100033;
    public static final int aweme_open_ssl_notyetvalid = 0x7f100034;
    public static final int aweme_open_ssl_ok = 0x7f100035;
    public static final int aweme_open_ssl_untrusted = 0x7f100036;
    public static final int aweme_open_ssl_warning = 0x7f100037;
    public static final int bottom_sheet_behavior = 0x7f100038;
    /**
     * 0x7f100039 is skipped between bottom_sheet_behavior and this field. The four brvah_ fields
     * that follow are contiguous from 0x7f10003a to 0x7f10003d.
     */
    public static final int brvah_app_name = 0x7f10003a;
    public static final int brvah_load_end = 0x7f10003b;
    public static final int brvah_load_failed = 0x7f10003c;
    public static final int brvah_loading = 0x7f10003d;
    /**
     * character_counter_overflowed_content_description comes next because 'c' precedes 'o' after
     * the shared prefix. character_counter_pattern follows it because 'p' comes after 'o'.
     */
    public static final int character_counter_content_description = 0x7f10003e;
    public static final int character_counter_overflowed_content_description = 0x7f10003f;
    public static final int character_counter_pattern = 0x7f100040;
    public static final int chip_text = 0x7f100041;
    public static final int clear_text_end_icon_content_description = 0x7f100042;
    public static final int click_to_view = 0x7f100043;
    /**
     * This is the widest gap in the class. click_to_view holds 0x7f100043 and this field holds
     * 0x7f10005c, so 0x5c - 0x43 - 1 = 24 values in between have no field. The eighteen common_
     * fields from here up to 0x7f10006d are contiguous.
     */
    public static final int common_google_play_services_enable_button = 0x7f10005c;
    public static final int common_google_play_services_enable_text = 0x7f10005d;
    public static final int common_google_play_services_enable_title = 0x7f10005e;
    public static final int common_google_play_services_install_button = 0x7f10005f;
    public static final int common_google_play_services_install_text = 0x7f100060;
    public static final int common_google_play_services_install_title = 0x7f100061;
    public static final int common_google_play_services_notification_channel_name = 0x7f100062;
    public static final int common_google_play_services_notification_ticker = 0x7f100063;
    public static final int common_google_play_services_unknown_issue = 0x7f100064;
    public static final int common_google_play_services_unsupported_text = 0x7f100065;
    public static final int common_google_play_services_update_button = 0x7f100066;
    public static final int common_google_play_services_update_text = 0x7f100067;
    public static final int common_google_play_services_update_title = 0x7f100068;
    public static final int common_google_play_services_updating_text = 0x7f100069;
    public static final int common_google_play_services_wear_update_text = 0x7f10006a;
    public static final int common_open_on_phone = 0x7f10006b;
    public static final int common_signin_button_text = 0x7f10006c;
    public static final int common_signin_button_text_long = 0x7f10006d;
    /**
     * Three values, 0x7f10006e to 0x7f100070, are skipped after common_signin_button_text_long.
     * From here a contiguous run of 49 fields reaches fab_transformation_sheet_behavior at
     * 0x7f1000a1.
     */
    public static final int edit_this_video_text = 0x7f100071;
    public static final int editor_bgm_duration_short_for_fade = 0x7f100072;
    public static final int editor_effect_dub_record_title = 0x7f100073;
    public static final int editor_effect_subtitle_tool_item_position = 0x7f100074;
    public static final int editor_fx_add_in_same_time_pro = 0x7f100075;
    public static final int editor_gallery_transcode_cancel_tip = 0x7f100076;
    public static final int editor_gallery_transcode_prog_fmt = 0x7f100077;
    public static final int editor_gallery_transcode_tip = 0x7f100078;
    public static final int editor_theme_change_pic_duration = 0x7f100079;
    public static final int editor_theme_each_pic_duration = 0x7f10007a;
    /**
     * The editorx_ names sort after every editor_ name because '_' (0x5F) comes before 'x' (0x78)
     * in ASCII.
     */
    public static final int editorx_delete_vip_effect = 0x7f10007b;
    public static final int editorx_effect_add_font = 0x7f10007c;
    public static final int editorx_remove_vip_func = 0x7f10007d;
    public static final int error_icon_content_description = 0x7f10007e;
    /**
     * The exo_ fields occupy 0x7f10007f to 0x7f10009e without a gap: 0x9e - 0x7f + 1 = 32 values,
     * one for each of the 32 declarations in this group.
     */
    public static final int exo_controls_fastforward_description = 0x7f10007f;
    public static final int exo_controls_fullscreen_description = 0x7f100080;
    public static final int exo_controls_next_description = 0x7f100081;
    public static final int exo_controls_pause_description = 0x7f100082;
    public static final int exo_controls_play_description = 0x7f100083;
    public static final int exo_controls_previous_description = 0x7f100084;
    public static final int exo_controls_repeat_all_description = 0x7f100085;
    public static final int exo_controls_repeat_off_description = 0x7f100086;
    public static final int exo_controls_repeat_one_description = 0x7f100087;
    public static final int exo_controls_rewind_description = 0x7f100088;
    public static final int exo_controls_shuffle_description = 0x7f100089;
    public static final int exo_controls_stop_description = 0x7f10008a;
    public static final int exo_download_completed = 0x7f10008b;
    public static final int exo_download_description = 0x7f10008c;
    public static final int exo_download_downloading = 0x7f10008d;
    public static final int exo_download_failed = 0x7f10008e;
    public static final int exo_download_notification_channel_name = 0x7f10008f;
    public static final int exo_download_removing = 0x7f100090;
    public static final int exo_item_list = 0x7f100091;
    public static final int exo_track_bitrate = 0x7f100092;
    public static final int exo_track_mono = 0x7f100093;
    public static final int exo_track_resolution = 0x7f100094;
    public static final int exo_track_selection_auto = 0x7f100095;
    public static final int exo_track_selection_none = 0x7f100096;
    public static final int exo_track_selection_title_audio = 0x7f100097;
    public static final int exo_track_selection_title_text = 0x7f100098;
    public static final int exo_track_selection_title_video = 0x7f100099;
    public static final int exo_track_stereo = 0x7f10009a;
    public static final int exo_track_surround = 0x7f10009b;
    public static final int exo_track_surround_5_point_1 = 0x7f10009c;
    public static final int exo_track_surround_7_point_1 = 0x7f10009d;
    public static final int exo_track_unknown = 0x7f10009e;
    public static final int exposed_dropdown_menu_content_description = 0x7f10009f;
    public static final int fab_transformation_scrim_behavior = 0x7f1000a0;
    public static final int fab_transformation_sheet_behavior = 0x7f1000a1;
    /**
     * 0x7f1000a2 and 0x7f1000a3 are skipped before this field, and 0x7f1000a8 is skipped after
     * feedback_str_score_review_title. The three feedback_ values therefore sit alone between two
     * gaps.
     */
    public static final int fcm_fallback_notification_channel_label = 0x7f1000a4;
    public static final int feedback_str_score_review_commit = 0x7f1000a5;
    public static final int feedback_str_score_review_subtitle = 0x7f1000a6;
    public static final int feedback_str_score_review_title = 0x7f1000a7;
    public static final int following_new_messages = 0x7f1000a9;
    public static final int font_light = 0x7f1000aa;
    public static final int font_medium = 0x7f1000ab;
    public static final int font_normal = 0x7f1000ac;
    /**
     * Twelve values, 0x7f1000ad to 0x7f1000b8, have no field before this one. Two more, 0x7f1000ba
     * and 0x7f1000bb, follow it before the iap_ group.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000b9;
    /**
     * The iap_ group is the largest contiguous run: from 0x7f1000bc to 0x7f10010e, 0x10e - 0xbc +
     * 1 = 83 values, one per declaration with none skipped. iap_home_tips (0x7f1000c2) precedes
     * iap_home_tips2 (0x7f1000c3) because the shorter name is a prefix of the longer one.
     */
    public static final int iap_goods_scriptions_for_monthly = 0x7f1000bc;
    public static final int iap_goods_scriptions_for_promotion = 0x7f1000bd;
    public static final int iap_goods_scriptions_for_promotion_tip = 0x7f1000be;
    public static final int iap_goods_scriptions_for_yearly = 0x7f1000bf;
    public static final int iap_goods_scriptions_introduce_price_monthly = 0x7f1000c0;
    public static final int iap_goods_scriptions_introduce_price_yearly = 0x7f1000c1;
    public static final int iap_home_tips = 0x7f1000c2;
    public static final int iap_home_tips2 = 0x7f1000c3;
    public static final int iap_str_vip_home_notification_desc = 0x7f1000c4;
    public static final int iap_str_vip_home_notification_title = 0x7f1000c5;
    /**
     * iap_strings_4 sorts after the iap_str_vip_ names because, after the shared 'iap_str', '_'
     * comes before 'i' in ASCII. The same rule places it before iap_user_my_vip, since 's'
     * precedes 'u'.
     */
    public static final int iap_strings_4 = 0x7f1000c6;
    public static final int iap_user_my_vip = 0x7f1000c7;
    public static final int iap_user_to_be_vip = 0x7f1000c8;
    public static final int iap_vip_auto_renew_declaration = 0x7f1000c9;
    public static final int iap_vip_auto_renew_declaration_content = 0x7f1000ca;
    public static final int iap_vip_auto_renew_declaration_content_purchase = 0x7f1000cb;
    public static final int iap_vip_auto_renew_declaration_content_renew = 0x7f1000cc;
    public static final int iap_vip_exchange_code_get_desc = 0x7f1000cd;
    public static final int iap_vip_exchange_code_get_title = 0x7f1000ce;
    public static final int iap_vip_exchange_input_hint = 0x7f1000cf;
    public static final int iap_vip_exchange_result_had_used = 0x7f1000d0;
    public static final int iap_vip_exchange_result_invalid = 0x7f1000d1;
    public static final int iap_vip_exchange_result_success = 0x7f1000d2;
    public static final int iap_vip_exchange_result_usage_exceeds_limit = 0x7f1000d3;
    public static final int iap_vip_experimenting_exclusive_features = 0x7f1000d4;
    public static final int iap_vip_fail_dialog_exchange_deny = 0x7f1000d5;
    public static final int iap_vip_fail_dialog_privilege = 0x7f1000d6;
    public static final int iap_vip_fail_dialog_privilege_desc = 0x7f1000d7;
    public static final int iap_vip_fail_dialog_privilege_title = 0x7f1000d8;
    public static final int iap_vip_fail_dialog_vivacoin_desc = 0x7f1000d9;
    public static final int iap_vip_function_trying = 0x7f1000da;
    public static final int iap_vip_half_year = 0x7f1000db;
    public static final int iap_vip_material = 0x7f1000dc;
    public static final int iap_vip_month = 0x7f1000dd;
    public static final int iap_vip_privilege_dialog_desc = 0x7f1000de;
    public static final int iap_vip_privilege_dialog_title = 0x7f1000df;
    public static final int iap_vip_privilege_result_fail = 0x7f1000e0;
    public static final int iap_vip_privilege_result_success = 0x7f1000e1;
    public static final int iap_vip_privilege_top_vip_package_desc = 0x7f1000e2;
    public static final int iap_vip_privilege_valid_date = 0x7f1000e3;
    public static final int iap_vip_privilege_valid_date_auto_renew = 0x7f1000e4;
    public static final int iap_vip_privilege_vivacoin_desc_days = 0x7f1000e5;
    public static final int iap_vip_privilege_vivacoin_desc_detail = 0x7f1000e6;
    public static final int iap_vip_privilege_vivacoin_desc_time = 0x7f1000e7;
    public static final int iap_vip_privilege_vivacoin_desc_title = 0x7f1000e8;
    public static final int iap_vip_privilege_vivacoin_exchange = 0x7f1000e9;
    public static final int iap_vip_purchae_done = 0x7f1000ea;
    public static final int iap_vip_purchase_vip_to_enjoy = 0x7f1000eb;
    public static final int iap_vip_quarter = 0x7f1000ec;
    public static final int iap_vip_renew_help_feedback = 0x7f1000ed;
    public static final int iap_vip_renew_item_desc_privilege = 0x7f1000ee;
    public static final int iap_vip_renew_item_desc_privilege_time = 0x7f1000ef;
    public static final int iap_vip_renew_item_privilege_get = 0x7f1000f0;
    public static final int iap_vip_renew_out_of_date = 0x7f1000f1;
    public static final int iap_vip_renew_privacy_policy = 0x7f1000f2;
    public static final int iap_vip_renew_privilege_list_no_vip = 0x7f1000f3;
    public static final int iap_vip_renew_privilege_list_vip = 0x7f1000f4;
    public static final int iap_vip_renew_privilege_title = 0x7f1000f5;
    public static final int iap_vip_renew_purchase_buttom = 0x7f1000f6;
    public static final int iap_vip_renew_purchase_cheap = 0x7f1000f7;
    public static final int iap_vip_renew_purchase_recommend = 0x7f1000f8;
    public static final int iap_vip_renew_purchase_tip = 0x7f1000f9;
    public static final int iap_vip_renew_to_use_code = 0x7f1000fa;
    public static final int iap_vip_renew_to_use_vivacoin = 0x7f1000fb;
    public static final int iap_vip_restore_empty_vip_info = 0x7f1000fc;
    public static final int iap_vip_service_privacy_policy = 0x7f1000fd;
    public static final int iap_vip_service_privacy_policy_click_agree = 0x7f1000fe;
    public static final int iap_vip_str_pay_success_extend_auto_renew_duration = 0x7f1000ff;
    public static final int iap_vip_str_pay_success_open_auto_renew = 0x7f100100;
    public static final int iap_vip_str_pay_then_become_vip_forever = 0x7f100101;
    public static final int iap_vip_str_permanent_vip_at_present = 0x7f100102;
    public static final int iap_vip_success_dialog_desc = 0x7f100103;
    public static final int iap_vip_success_dialog_title = 0x7f100104;
    public static final int iap_vip_tab_tip_available_vip_days = 0x7f100105;
    public static final int iap_vip_tab_tip_privilege = 0x7f100106;
    public static final int iap_vip_tab_tip_vivacoin = 0x7f100107;
    public static final int iap_vip_timefree_experimenting_exclusive_features = 0x7f100108;
    public static final int iap_vip_use_privilege_priority = 0x7f100109;
    public static final int iap_vip_user_center_desc_privilege = 0x7f10010a;
    public static final int iap_vip_user_center_desc_vivacoin = 0x7f10010b;
    /**
     * iap_vip_week and iap_vip_year fall at the end of the group because 'w' and 'y' follow every
     * other letter that comes after iap_vip_ here. iap_vip_year_member (0x7f10010e) comes after
     * iap_vip_year because it extends that name.
     */
    public static final int iap_vip_week = 0x7f10010c;
    public static final int iap_vip_year = 0x7f10010d;
    public static final int iap_vip_year_member = 0x7f10010e;
    public static final int icon_content_description = 0x7f10010f;
    public static final int install = 0x7f100110;
    /**
     * 0x7f100111 and 0x7f100112 are skipped before this field, and seven more values, 0x7f100114
     * to 0x7f10011a, are skipped after it.
     */
    public static final int item_view_role_description = 0x7f100113;
    public static final int material_slider_range_end = 0x7f10011b;
    public static final int material_slider_range_start = 0x7f10011c;
    /**
     * Eight values, 0x7f10011d to 0x7f100124, are skipped before this field. From here 36
     * contiguous values reach new_message_count at 0x7f100148.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f100125;
    public static final int mtrl_chip_close_icon_content_description = 0x7f100126;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f100127;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100128;
    /**
     * The mtrl_picker_ names run contiguously from 0x7f100129 to 0x7f100147. The a11y names come
     * first because, after the shared 'a', the digit '1' sorts before the lowercase 'n' of
     * announce.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f100129;
    public static final int mtrl_picker_a11y_prev_month = 0x7f10012a;
    public static final int mtrl_picker_announce_current_selection = 0x7f10012b;
    public static final int mtrl_picker_cancel = 0x7f10012c;
    public static final int mtrl_picker_confirm = 0x7f10012d;
    public static final int mtrl_picker_date_header_selected = 0x7f10012e;
    public static final int mtrl_picker_date_header_title = 0x7f10012f;
    public static final int mtrl_picker_date_header_unselected = 0x7f100130;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f100131;
    public static final int mtrl_picker_invalid_format = 0x7f100132;
    public static final int mtrl_picker_invalid_format_example = 0x7f100133;
    public static final int mtrl_picker_invalid_format_use = 0x7f100134;
    public static final int mtrl_picker_invalid_range = 0x7f100135;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f100136;
    public static final int mtrl_picker_out_of_range = 0x7f100137;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f100138;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f100139;
    public static final int mtrl_picker_range_header_selected = 0x7f10013a;
    public static final int mtrl_picker_range_header_title = 0x7f10013b;
    public static final int mtrl_picker_range_header_unselected = 0x7f10013c;
    public static final int mtrl_picker_save = 0x7f10013d;
    public static final int mtrl_picker_text_input_date_hint = 0x7f10013e;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10013f;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f100140;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f100141;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f100142;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f100143;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100144;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f100145;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100146;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f100147;
    public static final int new_message_count = 0x7f100148;
    /**
     * Seven values, 0x7f100149 to 0x7f10014f, are skipped before open. The six fields from open to
     * path_password_strike_through are contiguous.
     */
    public static final int open = 0x7f100150;
    public static final int password_toggle_content_description = 0x7f100151;
    public static final int path_password_eye = 0x7f100152;
    public static final int path_password_eye_mask_strike_through = 0x7f100153;
    public static final int path_password_eye_mask_visible = 0x7f100154;
    public static final int path_password_strike_through = 0x7f100155;
    /**
     * 0x7f100156 to 0x7f100158 are skipped here. The res_ group then runs contiguously for eight
     * values, up to 0x7f100160.
     */
    public static final int res_app_not_installed_tip = 0x7f100159;
    public static final int res_create = 0x7f10015a;
    public static final int res_error_tip1 = 0x7f10015b;
    public static final int res_gp_not_support1 = 0x7f10015c;
    public static final int res_restore = 0x7f10015d;
    public static final int res_restore_fail = 0x7f10015e;
    public static final int res_restore_success = 0x7f10015f;
    public static final int res_storage_permission_request_tip = 0x7f100160;
    /**
     * Seven values, 0x7f100161 to 0x7f100167, have no field. This field starts a contiguous run of
     * 20 values that ends at status_bar_notification_info_overflow (0x7f10017b).
     */
    public static final int search_menu_title = 0x7f100168;
    public static final int setting_locale_change_item_system = 0x7f100169;
    /**
     * The srl_ fields span 0x7f10016a to 0x7f10017a, 17 values. Every srl_footer_ name comes
     * before every srl_header_ name because 'f' sorts before 'h'.
     */
    public static final int srl_component_falsify = 0x7f10016a;
    public static final int srl_content_empty = 0x7f10016b;
    public static final int srl_footer_failed = 0x7f10016c;
    public static final int srl_footer_finish = 0x7f10016d;
    public static final int srl_footer_loading = 0x7f10016e;
    public static final int srl_footer_nothing = 0x7f10016f;
    public static final int srl_footer_pulling = 0x7f100170;
    public static final int srl_footer_refreshing = 0x7f100171;
    public static final int srl_footer_release = 0x7f100172;
    public static final int srl_header_failed = 0x7f100173;
    public static final int srl_header_finish = 0x7f100174;
    public static final int srl_header_loading = 0x7f100175;
    public static final int srl_header_pulling = 0x7f100176;
    public static final int srl_header_refreshing = 0x7f100177;
    public static final int srl_header_release = 0x7f100178;
    public static final int srl_header_secondary = 0x7f100179;
    public static final int srl_header_update = 0x7f10017a;
    public static final int status_bar_notification_info_overflow = 0x7f10017b;
    /**
     * 0x7f10017c and 0x7f10017d have no field. The v5_jallarix_ group and
     * ve_clip_short_speed_valid then form a contiguous run of 14 values up to 0x7f10018b, with
     * 'v5' sorting before 've' because digits precede letters.
     */
    public static final int v5_jallarix_str_follow_all = 0x7f10017e;
    public static final int v5_jallarix_str_home_tab_find_title = 0x7f10017f;
    public static final int v5_jallarix_str_home_tab_follow_title = 0x7f100180;
    public static final int v5_jallarix_str_home_tab_message_title = 0x7f100181;
    public static final int v5_jallarix_str_home_tab_personal_title = 0x7f100182;
    public static final int v5_jallarix_str_invalid_comment_hint = 0x7f100183;
    public static final int v5_jallarix_str_message_hint_no_comment = 0x7f100184;
    public static final int v5_jallarix_str_message_hint_no_likes = 0x7f100185;
    public static final int v5_jallarix_str_message_hint_no_private = 0x7f100186;
    public static final int v5_jallarix_str_publish_intl_publish_duration_limit_tip = 0x7f100187;
    public static final int v5_jallarix_str_setting_about_follow_sina = 0x7f100188;
    public static final int v5_jallarix_str_setting_about_follow_wechat = 0x7f100189;
    public static final int v5_jallarix_str_videodetail_no_comments = 0x7f10018a;
    public static final int ve_clip_short_speed_valid = 0x7f10018b;
    /**
     * 0x7f10018c and 0x7f10018d are skipped. The viva_ fields from here to
     * viva_freeze_reason_title (0x7f1001a3) are 22 contiguous values.
     */
    public static final int viva_act_hot_new_recommend = 0x7f10018e;
    public static final int viva_comm_dialog_delete_comment = 0x7f10018f;
    public static final int viva_comm_dialog_look_video = 0x7f100190;
    public static final int viva_comm_dialog_shanyan_error = 0x7f100191;
    public static final int viva_comm_feed_tips_down = 0x7f100192;
    public static final int viva_comm_hotv7_comment_count = 0x7f100193;
    public static final int viva_comm_hotv7_like_count = 0x7f100194;
    /**
     * The trailing digits belong to the field's name and have no link to its value, 0x7f100195.
     */
    public static final int viva_comm_login_error_10000009 = 0x7f100195;
    public static final int viva_comm_message_news_nodata = 0x7f100196;
    public static final int viva_comm_msg_deleted = 0x7f100197;
    public static final int viva_comm_setting_4g_network = 0x7f100198;
    public static final int viva_comm_setting_4g_toast = 0x7f100199;
    public static final int viva_comm_studio_move_tips = 0x7f10019a;
    public static final int viva_comm_studio_no_like = 0x7f10019b;
    public static final int viva_comm_user_no_login_fb_txt = 0x7f10019c;
    public static final int viva_download_can_not_use = 0x7f10019d;
    public static final int viva_feed_guid_double_like = 0x7f10019e;
    public static final int viva_freeze_reason_login_msg = 0x7f10019f;
    public static final int viva_freeze_reason_login_msg2 = 0x7f1001a0;
    public static final int viva_freeze_reason_no_login_msg = 0x7f1001a1;
    public static final int viva_freeze_reason_text = 0x7f1001a2;
    public static final int viva_freeze_reason_title = 0x7f1001a3;
    /**
     * Seven values, 0x7f1001a4 to 0x7f1001aa, have no field. The final contiguous run of 18 values
     * begins here.
     */
    public static final int viva_hot_grid_follow_tip_text = 0x7f1001ab;
    public static final int viva_message_fans_follow = 0x7f1001ac;
    public static final int viva_message_fans_follow_each = 0x7f1001ad;
    public static final int viva_mix_gothing_more_text = 0x7f1001ae;
    public static final int viva_mix_gothing_title = 0x7f1001af;
    public static final int viva_msg_at_comments = 0x7f1001b0;
    public static final int viva_msg_at_null_text = 0x7f1001b1;
    public static final int viva_msg_at_video = 0x7f1001b2;
    public static final int viva_msg_comment_null_text = 0x7f1001b3;
    public static final int viva_msg_exp_oppo_save_path_dialog_tip = 0x7f1001b4;
    public static final int viva_msg_exp_oppo_save_path_dialog_tip_title = 0x7f1001b5;
    public static final int viva_msg_exp_oppo_save_path_tip = 0x7f1001b6;
    public static final int viva_msg_fans_null_text = 0x7f1001b7;
    public static final int viva_msg_like_null_text = 0x7f1001b8;
    public static final int viva_person_frag_draft_count = 0x7f1001b9;
    public static final int viva_publish_2k_item_title = 0x7f1001ba;
    public static final int viva_publish_4k_beta = 0x7f1001bb;
    /**
     * Highest value in the class. The range 0x7f100000 to 0x7f1001bc holds 0x1bc + 1 = 445 values;
     * 352 of them have a field here and 93 fall in the gaps noted above. 0x7f1001bc is still a
     * positive int because the leading hex digit 7 leaves the sign bit clear.
     */
    public static final int viva_publish_4k_item_title = 0x7f1001bc;
}
