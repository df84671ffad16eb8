/*
 * Holds a fixed table of int constants, one per named string entry, in the shape Android's build
 * tools give the string section of an R class. Nothing here runs. Callers read a field and pass
 * the int to whatever lookup needs it, so the only contract is that each name keeps a distinct,
 * stable value. The values rise by exactly one from each field to the next, from 2131755785 to
 * 2131756076, which covers 292 fields. Every field is a compile-time constant, so classes that
 * reference one copy the number into their own bytecode instead of reading it here at run time.
 */
package com.velmetix.egm_biz_router;

/**
 * The class is final and has only static members, so callers never need an instance. The dollar
 * sign is a legal identifier character, and it is the same separator the JVM uses in the binary
 * names of nested classes.
 */
public final class R$string {
    /**
     * First and lowest value in the table. Each later field adds one, so the next field,
     * click_start, is 2131755785 + 1 = 2131755786. Counting a field's position from here gives its
     * value, which is a quick way to check an entry.
     */
    public final static int jallarix_str_cam_help_filter_fling_change_tip = 2131755785;
    public final static int jallarix_str_cam_help_indicator_click_start = 2131755786;
    public final static int jallarix_str_cam_help_indicator_delete = 2131755787;
    public final static int jallarix_str_cam_help_indicator_next = 2131755788;
    public final static int jallarix_str_cam_help_ratio_tip = 2131755789;
    public final static int jallarix_str_cam_help_snap_tip_lan = 2131755790;
    public final static int jallarix_str_cam_help_snap_tip_por = 2131755791;
    public final static int jallarix_str_cam_help_tap_or_hold_to_record = 2131755792;
    /**
     * The tip numbers skip 01, 03 and 07, yet the ints stay consecutive: tip_02 is 2131755793 and
     * tip_04_01 is 2131755794. The numeric suffix in a name carries no information about its
     * value, so never compute one id from another's suffix.
     */
    public final static int jallarix_str_cam_help_tip_02 = 2131755793;
    public final static int jallarix_str_cam_help_tip_04_01 = 2131755794;
    public final static int jallarix_str_cam_help_tip_04_02 = 2131755795;
    public final static int jallarix_str_cam_help_tip_04_03 = 2131755796;
    public final static int jallarix_str_cam_help_tip_05 = 2131755797;
    public final static int jallarix_str_cam_help_tip_06 = 2131755798;
    public final static int jallarix_str_cam_help_tip_08 = 2131755799;
    /**
     * Names ending in _notrans sit in their normal sorted place with no separate numbering. This
     * one gets 2131755800, directly after cam_help_tip_08 at 2131755799.
     */
    public final static int jallarix_str_cam_image_file_name_format_notrans = 2131755800;
    public final static int jallarix_str_cam_music_clip_complete_tip = 2131755801;
    /**
     * The camera and microphone permission entries come in des and title pairs, but sorting splits
     * each pair. camera_des is 2131755802 and camera_title is 2131755805, three apart. Code must
     * name both fields rather than assume a title sits one above its des.
     */
    public final static int jallarix_str_cam_permission_camera_des = 2131755802;
    public final static int jallarix_str_cam_permission_camera_microphone_des = 2131755803;
    public final static int jallarix_str_cam_permission_camera_microphone_title = 2131755804;
    public final static int jallarix_str_cam_permission_camera_title = 2131755805;
    public final static int jallarix_str_cam_permission_microphone_des = 2131755806;
    public final static int jallarix_str_cam_permission_microphone_title = 2131755807;
    public final static int jallarix_str_cam_pip_disable_gallery_pick = 2131755808;
    public final static int jallarix_str_cam_pref_camera_focusmode_default_notrans = 2131755809;
    public final static int jallarix_str_cam_pref_setting_adjust_camera_done = 2131755810;
    public final static int jallarix_str_cam_pref_setting_adjust_camera_title = 2131755811;
    public final static int jallarix_str_cam_retake_change_music = 2131755812;
    public final static int jallarix_str_cam_retake_directly = 2131755813;
    public final static int jallarix_str_cam_speed_title = 2131755814;
    public final static int jallarix_str_cam_state_off = 2131755815;
    public final static int jallarix_str_cam_state_on = 2131755816;
    public final static int jallarix_str_cam_timer = 2131755817;
    public final static int jallarix_str_cam_uncompleted_pip_ask = 2131755818;
    public final static int jallarix_str_cam_video_file_name_format_notrans = 2131755819;
    /**
     * This field sorts before camera_record_rotate_tip because after "cam" the next characters are
     * '_' (code 95) and 'e' (code 101). The underscore is lower, so 2131755820 comes before
     * 2131755821.
     */
    public final static int jallarix_str_cam_jallarix_camera_record_path_name = 2131755820;
    public final static int jallarix_str_camera_record_rotate_tip = 2131755821;
    public final static int jallarix_str_cancel_import_title_str = 2131755822;
    public final static int jallarix_str_change_bind_sns_info = 2131755823;
    public final static int jallarix_str_change_clip_order_title = 2131755824;
    /**
     * The three channel_name entries share a prefix and differ only in the last word. Their
     * values, 2131755825 to 2131755827, follow the alphabetical order of those words and carry no
     * other grouping.
     */
    public final static int jallarix_str_channel_name_huawei = 2131755825;
    public final static int jallarix_str_channel_name_oppo = 2131755826;
    public final static int jallarix_str_channel_name_xiaomi = 2131755827;
    public final static int jallarix_str_channel_only_wechat = 2131755828;
    public final static int jallarix_str_chest_received_tips_title = 2131755829;
    public final static int jallarix_str_click_to_edit = 2131755830;
    public final static int jallarix_str_click_to_preview = 2131755831;
    public final static int jallarix_str_click_to_share_and_export = 2131755832;
    public final static int jallarix_str_clip_edit_add_tail = 2131755833;
    public final static int jallarix_str_clip_func_magic_sound = 2131755834;
    public final static int jallarix_str_clip_order_title = 2131755835;
    public final static int jallarix_str_clipedit_keep_the_tone_unchanged = 2131755836;
    /**
     * Java identifiers are case-sensitive, so these mixed-case names must be written exactly as
     * declared. They still sort among the lowercase names because the decisive character comes
     * earlier. After "close_", 'c' against 'd' places all four community entries (2131755837 to
     * 2131755840) before close_dont_keep_activities at 2131755841.
     */
    public final static int jallarix_str_close_community_Annunciate_dialog_msg = 2131755837;
    public final static int jallarix_str_close_community_Annunciate_dialog_sub_title = 2131755838;
    public final static int jallarix_str_close_community_Annunciate_dialog_title = 2131755839;
    public final static int jallarix_str_close_community_Annunciate_title = 2131755840;
    public final static int jallarix_str_close_dont_keep_activities = 2131755841;
    public final static int jallarix_str_close_dont_keep_activities_btn = 2131755842;
    public final static int jallarix_str_cloud_make_video_edit_failed = 2131755843;
    public final static int jallarix_str_cloud_make_video_ing = 2131755844;
    public final static int jallarix_str_cloud_video_delete_ask = 2131755845;
    public final static int jallarix_str_collage_alpha_change = 2131755846;
    public final static int jallarix_str_collection_now = 2131755847;
    public final static int jallarix_str_com_add = 2131755848;
    public final static int jallarix_str_com_adjust_camera = 2131755849;
    public final static int jallarix_str_com_ads_shuffle = 2131755850;
    public final static int jallarix_str_com_app_auto_create_video_notice = 2131755851;
    public final static int jallarix_str_com_app_camera_laucher_name = 2131755852;
    public final static int jallarix_str_com_app_force_upgrade_desc = 2131755853;
    /**
     * com_app_name at 2131755854 precedes com_app_name_aligname at 2131755855 because a name that
     * is a prefix of another sorts first. The same rule places each _btn, _tips2 or _ios variant
     * right after its base name.
     */
    public final static int jallarix_str_com_app_name = 2131755854;
    public final static int jallarix_str_com_app_name_aligname = 2131755855;
    public final static int jallarix_str_com_auto_logout = 2131755856;
    public final static int jallarix_str_com_back = 2131755857;
    public final static int jallarix_str_com_bind_sns_switch_account = 2131755858;
    public final static int jallarix_str_com_buy_pro_version_jallarix_tip = 2131755859;
    public final static int jallarix_str_com_camera_title = 2131755860;
    public final static int jallarix_str_com_cancel = 2131755861;
    public final static int jallarix_str_com_check_new_version_dialog = 2131755862;
    public final static int jallarix_str_com_clean_cache = 2131755863;
    public final static int jallarix_str_com_clean_cache_dialog = 2131755864;
    /**
     * The weekday entries run in alphabetical order, not calendar order: friday is 2131755868,
     * monday 2131755869 and wednesday 2131755874. Adding a day offset to monday's value does not
     * reach another day, so look each day up by its own field.
     */
    public final static int jallarix_str_com_clip_day_unit = 2131755865;
    public final static int jallarix_str_com_clip_month = 2131755866;
    public final static int jallarix_str_com_clip_save_success_tip = 2131755867;
    public final static int jallarix_str_com_clip_week_friday = 2131755868;
    public final static int jallarix_str_com_clip_week_monday = 2131755869;
    public final static int jallarix_str_com_clip_week_saturday = 2131755870;
    public final static int jallarix_str_com_clip_week_sunday = 2131755871;
    public final static int jallarix_str_com_clip_week_thursday = 2131755872;
    public final static int jallarix_str_com_clip_week_tuesday = 2131755873;
    public final static int jallarix_str_com_clip_week_wednesday = 2131755874;
    public final static int jallarix_str_com_clip_year = 2131755875;
    public final static int jallarix_str_com_community_share = 2131755876;
    public final static int jallarix_str_com_community_share_same_prj_upload = 2131755877;
    public final static int jallarix_str_com_community_share_tips = 2131755878;
    public final static int jallarix_str_com_count_unit = 2131755879;
    public final static int jallarix_str_com_count_w_d = 2131755880;
    public final static int jallarix_str_com_count_w_f = 2131755881;
    public final static int jallarix_str_com_creation = 2131755882;
    public final static int jallarix_str_com_date_format = 2131755883;
    /**
     * The month entries are also alphabetical: april is 2131755884 while january is 2131755888 and
     * december 2131755886. Mapping a month number from 1 to 12 to an id needs an explicit list of
     * these twelve fields in calendar order, not arithmetic on one value.
     */
    public final static int jallarix_str_com_date_month_april = 2131755884;
    public final static int jallarix_str_com_date_month_august = 2131755885;
    public final static int jallarix_str_com_date_month_december = 2131755886;
    public final static int jallarix_str_com_date_month_february = 2131755887;
    public final static int jallarix_str_com_date_month_january = 2131755888;
    public final static int jallarix_str_com_date_month_july = 2131755889;
    public final static int jallarix_str_com_date_month_june = 2131755890;
    public final static int jallarix_str_com_date_month_march = 2131755891;
    public final static int jallarix_str_com_date_month_may = 2131755892;
    public final static int jallarix_str_com_date_month_november = 2131755893;
    public final static int jallarix_str_com_date_month_october = 2131755894;
    public final static int jallarix_str_com_date_month_september = 2131755895;
    public final static int jallarix_str_com_day_unit = 2131755896;
    /**
     * Each plural entry sorts before its singular partner because 'p' (112) precedes 's' (115). So
     * the plural value is always one less here: days_ago_plural is 2131755897 and
     * days_ago_singular is 2131755898. The same holds for the hours, minutes and months pairs.
     */
    public final static int jallarix_str_com_days_ago_plural = 2131755897;
    public final static int jallarix_str_com_days_ago_singular = 2131755898;
    public final static int jallarix_str_com_default_loaction_country = 2131755899;
    public final static int jallarix_str_com_delete_ask = 2131755900;
    public final static int jallarix_str_com_delete_ask_again = 2131755901;
    public final static int jallarix_str_com_delete_title = 2131755902;
    public final static int jallarix_str_com_desc = 2131755903;
    public final static int jallarix_str_com_dialog_attention = 2131755904;
    public final static int jallarix_str_com_dialog_cancel_all_ask = 2131755905;
    public final static int jallarix_str_com_dialog_cancel_ask = 2131755906;
    public final static int jallarix_str_com_discard_title = 2131755907;
    public final static int jallarix_str_com_do_not_prompt_for_this_version = 2131755908;
    public final static int jallarix_str_com_domestic_share_moments_dialog_btn = 2131755909;
    public final static int jallarix_str_com_domestic_share_moments_dialog_desc = 2131755910;
    public final static int jallarix_str_com_domestic_share_moments_dialog_title = 2131755911;
    public final static int jallarix_str_com_domestic_share_moments_icon_title = 2131755912;
    /**
     * These fields are constant variables, so they can serve as case labels in a switch over an
     * int. A field whose value was set at run time could not.
     */
    public final static int jallarix_str_com_done = 2131755913;
    public final static int jallarix_str_com_download_all = 2131755914;
    public final static int jallarix_str_com_download_title = 2131755915;
    public final static int jallarix_str_com_edit_title = 2131755916;
    public final static int jallarix_str_com_empty_feedback = 2131755917;
    public final static int jallarix_str_com_error_happened_tip = 2131755918;
    public final static int jallarix_str_com_export_cancel_btn = 2131755919;
    public final static int jallarix_str_com_export_cancel_tip = 2131755920;
    public final static int jallarix_str_com_export_desc_tip = 2131755921;
    public final static int jallarix_str_com_export_operate_tip = 2131755922;
    public final static int jallarix_str_com_export_time_consume_tip = 2131755923;
    public final static int jallarix_str_com_export_wait_btn = 2131755924;
    public final static int jallarix_str_com_external_storage = 2131755925;
    public final static int jallarix_str_com_feedback_content = 2131755926;
    public final static int jallarix_str_com_feedback_hint = 2131755927;
    public final static int jallarix_str_com_feedback_opinion_high = 2131755928;
    public final static int jallarix_str_com_feedback_opinion_later = 2131755929;
    public final static int jallarix_str_com_feedback_opinion_problem = 2131755930;
    public final static int jallarix_str_com_feedback_thanks = 2131755931;
    public final static int jallarix_str_com_filter_alpha_title = 2131755932;
    public final static int jallarix_str_com_first_install = 2131755933;
    public final static int jallarix_str_com_follow_no_video = 2131755934;
    public final static int jallarix_str_com_follow_official_weibo = 2131755935;
    public final static int jallarix_str_com_follow_recommend_follow = 2131755936;
    public final static int jallarix_str_com_follow_recommend_friends_counts = 2131755937;
    public final static int jallarix_str_com_follow_recommend_guess_like = 2131755938;
    public final static int jallarix_str_com_follow_recommend_one_friends_followed = 2131755939;
    public final static int jallarix_str_com_follow_recommend_two_friends_followed = 2131755940;
    public final static int jallarix_str_com_forward_to = 2131755941;
    public final static int jallarix_str_com_forward_to_qq_notrans = 2131755942;
    public final static int jallarix_str_com_forward_to_wechat = 2131755943;
    public final static int jallarix_str_com_gallery_recent_image_folder = 2131755944;
    public final static int jallarix_str_com_gallery_recent_video_folder = 2131755945;
    /**
     * The three gallery_scan_tips entries are consecutive, 2131755946 to 2131755948. That is only
     * because nothing else sorts between them, not because the table guarantees it. Name each tip
     * explicitly instead of stepping from the first value.
     */
    public final static int jallarix_str_com_gallery_scan_tips_01 = 2131755946;
    public final static int jallarix_str_com_gallery_scan_tips_02 = 2131755947;
    public final static int jallarix_str_com_gallery_scan_tips_03 = 2131755948;
    public final static int jallarix_str_com_gifshow_video_path_name_notrans = 2131755949;
    public final static int jallarix_str_com_got_it = 2131755950;
    public final static int jallarix_str_com_hint_cannot_find_file = 2131755951;
    public final static int jallarix_str_com_home = 2131755952;
    public final static int jallarix_str_com_home_edit_fb_camera = 2131755953;
    public final static int jallarix_str_com_home_edit_more = 2131755954;
    public final static int jallarix_str_com_home_edit_photo = 2131755955;
    public final static int jallarix_str_com_home_edit_pip = 2131755956;
    public final static int jallarix_str_com_home_edit_video = 2131755957;
    public final static int jallarix_str_com_home_new_video = 2131755958;
    public final static int jallarix_str_com_hour_unit = 2131755959;
    public final static int jallarix_str_com_hours_ago_plural = 2131755960;
    public final static int jallarix_str_com_hours_ago_singular = 2131755961;
    public final static int jallarix_str_com_hw_enable_fail_msg = 2131755962;
    public final static int jallarix_str_com_important_tip = 2131755963;
    public final static int jallarix_str_com_info_title = 2131755964;
    public final static int jallarix_str_com_input_title = 2131755965;
    public final static int jallarix_str_com_internal_storage = 2131755966;
    public final static int jallarix_str_com_intl_login_continue = 2131755967;
    /**
     * The twelve intl_share entries fill 2131755968 through 2131755979, one per suffix in
     * alphabetical order. Nothing here marks them as a set, so any list of them has to enumerate
     * the fields by name.
     */
    public final static int jallarix_str_com_intl_share_bbm = 2131755968;
    public final static int jallarix_str_com_intl_share_email = 2131755969;
    public final static int jallarix_str_com_intl_share_facebook = 2131755970;
    public final static int jallarix_str_com_intl_share_google = 2131755971;
    public final static int jallarix_str_com_intl_share_instagram = 2131755972;
    public final static int jallarix_str_com_intl_share_kakaotalk = 2131755973;
    public final static int jallarix_str_com_intl_share_line = 2131755974;
    public final static int jallarix_str_com_intl_share_messenger = 2131755975;
    public final static int jallarix_str_com_intl_share_twitter = 2131755976;
    public final static int jallarix_str_com_intl_share_vine = 2131755977;
    public final static int jallarix_str_com_intl_share_whatsapp = 2131755978;
    public final static int jallarix_str_com_intl_share_youtube = 2131755979;
    /**
     * This field and the one after it share the invite_community_contact_ prefix. 'u' sorts after
     * 'v' is false, so contact_us would come later; here the two differ at "us" against "viva",
     * and 'u' (117) comes before 'v' (118), placing contact_us at 2131755980 and contact_viva at
     * 2131755981.
     */
    public final static int jallarix_str_com_invite_community_contact_us = 2131755980;
    public final static int jallarix_str_com_invite_community_contact_viva = 2131755981;
    public final static int jallarix_str_com_invite_community_exit_tip = 2131755982;
    public final static int jallarix_str_com_invite_community_ok = 2131755983;
    public final static int jallarix_str_com_invite_community_placeholder_tip = 2131755984;
    public final static int jallarix_str_com_invite_community_switch_account = 2131755985;
    public final static int jallarix_str_com_invite_community_the_last_step = 2131755986;
    public final static int jallarix_str_com_invite_community_upload = 2131755987;
    public final static int jallarix_str_com_invite_community_uploading_success_tip = 2131755988;
    public final static int jallarix_str_com_invite_community_uploading_success_tips2 = 2131755989;
    public final static int jallarix_str_com_invite_community_uploading_tip = 2131755990;
    public final static int jallarix_str_com_iqiyi_video_path_name_notrans = 2131755991;
    public final static int jallarix_str_com_label = 2131755992;
    public final static int jallarix_str_com_left_hint = 2131755993;
    public final static int jallarix_str_com_load_failed = 2131755994;
    public final static int jallarix_str_com_loading = 2131755995;
    public final static int jallarix_str_com_login_with = 2131755996;
    /**
     * The three long_time_no_use_tips entries occupy 2131755997 to 2131755999. The next field,
     * com_manage, takes 2131756000, so the sequence runs straight across the round number with no
     * gap or reset.
     */
    public final static int jallarix_str_com_long_time_no_use_tips_01 = 2131755997;
    public final static int jallarix_str_com_long_time_no_use_tips_02 = 2131755998;
    public final static int jallarix_str_com_long_time_no_use_tips_03 = 2131755999;
    public final static int jallarix_str_com_manage = 2131756000;
    public final static int jallarix_str_com_manage_title = 2131756001;
    public final static int jallarix_str_com_map_can_not_find_place = 2131756002;
    public final static int jallarix_str_com_map_set_location = 2131756003;
    public final static int jallarix_str_com_material_price_free = 2131756004;
    public final static int jallarix_str_com_media_storage_location = 2131756005;
    public final static int jallarix_str_com_meituxx_camera_path_name_notrans = 2131756006;
    public final static int jallarix_str_com_miaopai_video_path_name_notrans = 2131756007;
    /**
     * minute_unit (2131756008) comes before minutes_ago_plural (2131756009), which comes before
     * minutes_unit (2131756011). After "minute", '_' (95) ranks below 's' (115), so the
     * singular-stem name leads. The two unit names are therefore not adjacent.
     */
    public final static int jallarix_str_com_minute_unit = 2131756008;
    public final static int jallarix_str_com_minutes_ago_plural = 2131756009;
    public final static int jallarix_str_com_minutes_ago_singular = 2131756010;
    public final static int jallarix_str_com_minutes_unit = 2131756011;
    public final static int jallarix_str_com_momentcam_camera_path_name_notrans = 2131756012;
    public final static int jallarix_str_com_months_ago_plural = 2131756013;
    public final static int jallarix_str_com_months_ago_singular = 2131756014;
    public final static int jallarix_str_com_more = 2131756015;
    public final static int jallarix_str_com_msg_communication_fail = 2131756016;
    public final static int jallarix_str_com_msg_download = 2131756017;
    public final static int jallarix_str_com_msg_download_failed = 2131756018;
    public final static int jallarix_str_com_msg_download_success = 2131756019;
    public final static int jallarix_str_com_msg_downloading_list = 2131756020;
    public final static int jallarix_str_com_msg_fake_sdcard_prompt = 2131756021;
    public final static int jallarix_str_com_msg_got_it = 2131756022;
    public final static int jallarix_str_com_msg_intent_send_cancel_tip = 2131756023;
    public final static int jallarix_str_com_msg_low_battery_warning = 2131756024;
    public final static int jallarix_str_com_msg_low_diskspace_warning = 2131756025;
    public final static int jallarix_str_com_msg_low_memory_warning = 2131756026;
    public final static int jallarix_str_com_msg_network_3g_cost = 2131756027;
    public final static int jallarix_str_com_msg_network_3g_not_allow = 2131756028;
    public final static int jallarix_str_com_msg_network_inactive = 2131756029;
    public final static int jallarix_str_com_msg_network_ioexception = 2131756030;
    /**
     * The _ios variant follows the base name at 2131756032 by the prefix rule. It is a separate
     * entry with its own value, so the two cannot be exchanged by adding or subtracting one
     * without relying on that adjacency.
     */
    public final static int jallarix_str_com_msg_new_version_recomment_upgrade = 2131756031;
    public final static int jallarix_str_com_msg_new_version_recomment_upgrade_ios = 2131756032;
    public final static int jallarix_str_com_msg_register_sucess = 2131756033;
    public final static int jallarix_str_com_msg_save_draft_ask = 2131756034;
    public final static int jallarix_str_com_msg_sdcard_mounted = 2131756035;
    public final static int jallarix_str_com_myxiaoying_path_name = 2131756036;
    public final static int jallarix_str_com_new_version_checking_failed = 2131756037;
    public final static int jallarix_str_com_new_version_checking_islast = 2131756038;
    public final static int jallarix_str_com_new_version_update_immediate = 2131756039;
    public final static int jallarix_str_com_new_version_update_later = 2131756040;
    public final static int jallarix_str_com_next_step_title = 2131756041;
    public final static int jallarix_str_com_nickname_editor_title = 2131756042;
    /**
     * com_no (2131756043) leads com_no_sns_client (2131756044) because a prefix sorts first.
     * com_no_sns_client precedes com_not_interest (2131756045) because '_' (95) is below 't'
     * (116).
     */
    public final static int jallarix_str_com_no = 2131756043;
    public final static int jallarix_str_com_no_sns_client = 2131756044;
    public final static int jallarix_str_com_not_interest = 2131756045;
    public final static int jallarix_str_com_notification_setting = 2131756046;
    /**
     * A class compiled against this table holds the literal 2131756047 for com_ok, not a link to
     * this field. Editing the value here changes nothing for that class until it is rebuilt. Until
     * then the class keeps the old number, which may now belong to a different name.
     */
    public final static int jallarix_str_com_ok = 2131756047;
    public final static int jallarix_str_com_outride_daily_follow_limit = 2131756048;
    public final static int jallarix_str_com_outride_total_follow_limit = 2131756049;
    public final static int jallarix_str_com_permission_alert_export = 2131756050;
    public final static int jallarix_str_com_permission_deny_tip = 2131756051;
    public final static int jallarix_str_com_photowonder_camera_path_name_notrans = 2131756052;
    public final static int jallarix_str_com_play_in_mobile_net_tips = 2131756053;
    /**
     * No two fields in the table share a value. A new entry needs a number outside 2131755785 to
     * 2131756076, or the last field's value plus one. Otherwise two names would hold the same int
     * and could not be told apart by value.
     */
    public final static int jallarix_str_com_pref_hardware_acc = 2131756054;
    public final static int jallarix_str_com_pref_setting_about = 2131756055;
    public final static int jallarix_str_com_pref_setting_advance = 2131756056;
    public final static int jallarix_str_com_pref_setting_bind_sns = 2131756057;
    public final static int jallarix_str_com_pref_setting_feed_back = 2131756058;
    public final static int jallarix_str_com_pref_setting_general = 2131756059;
    public final static int jallarix_str_com_pref_setting_international_sns = 2131756060;
    public final static int jallarix_str_com_pref_setting_internet = 2131756061;
    public final static int jallarix_str_com_pref_setting_message = 2131756062;
    public final static int jallarix_str_com_pref_setting_network = 2131756063;
    public final static int jallarix_str_com_pref_setting_network_sub_menu_use_wifi = 2131756064;
    public final static int jallarix_str_com_pref_setting_others = 2131756065;
    public final static int jallarix_str_com_pref_setting_receive_notification = 2131756066;
    public final static int jallarix_str_com_pref_setting_recommend = 2131756067;
    public final static int jallarix_str_com_press_back_key_again_to_exit = 2131756068;
    public final static int jallarix_str_com_prj_reexport = 2131756069;
    public final static int jallarix_str_com_prj_reupload = 2131756070;
    public final static int jallarix_str_com_prj_title_others = 2131756071;
    public final static int jallarix_str_com_project_file_name_format_notrans = 2131756072;
    public final static int jallarix_str_com_prompt_title = 2131756073;
    /**
     * The pull_to_refresh_footer entries run in three consecutive values. refreshing_label at
     * 2131756075 is a prefix of refreshing_load_complete, so the longer name follows it.
     */
    public final static int jallarix_str_com_pull_to_refresh_footer_pull_label = 2131756074;
    public final static int jallarix_str_com_pull_to_refresh_footer_refreshing_label = 2131756075;
    /**
     * The last and highest value in the table: 2131755785 + 291 = 2131756076, which matches 292
     * fields counted from the first. An entry added after this one must keep the step of one, or a
     * count-based check against the first value stops working.
     */
    public final static int jallarix_str_com_pull_to_refresh_footer_refreshing_load_complete = 2131756076;
}
