/*
 * Holds a fixed table of named int identifiers, one public static final constant per name, with no
 * methods, no mutable state and no call order to respect. The names are sorted alphabetically and
 * the values rise by exactly one per line, from 2131755864 to 2131756146, so all 283 constants are
 * distinct. Because each is a compile-time constant, javac copies the value into every class that
 * reads it, so a changed value here reaches other classes only after they are recompiled.
 */
package com.welvilio.veffecto.lib.res;

/**
 * Declared final so it cannot be subclassed; callers read the constants statically, for example
 * R$string.jallarix_str_com_ok, and no instance is needed. The dollar sign is a legal identifier
 * character, so the class must be written literally as R$string in imports and qualified
 * references.
 */
public final class R$string {
    /**
     * Lowest value in the table. Every later constant equals this value plus its distance in
     * lines, e.g. jallarix_str_com_clip_year, eleven lines further down, is 2131755864 + 11 =
     * 2131755875. That step of one keeps every value unique, which matters because two names
     * sharing a value could not be told apart at runtime, and using both as case labels in one
     * switch would not compile.
     */
    public final static int jallarix_str_com_clean_cache_dialog = 2131755864;
    /**
     * jallarix_str_com_clip_day_unit (2131755865) and jallarix_str_com_day_unit (2131755896) are
     * separate constants with different values, so one cannot stand in for the other.
     */
    public final static int jallarix_str_com_clip_day_unit = 2131755865;
    public final static int jallarix_str_com_clip_month = 2131755866;
    public final static int jallarix_str_com_clip_save_success_tip = 2131755867;
    /**
     * The weekday constants follow the alphabetical order of their names, not calendar order:
     * friday is 2131755868, monday 2131755869, saturday 2131755870 and wednesday 2131755874.
     * Adding a day index to monday therefore gives the wrong constant, e.g. monday + 1 is
     * saturday, so each day has to be mapped by name.
     */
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
     * The month constants are also in name order, from april at 2131755884 to september at
     * 2131755895. January is 2131755888, and january + 1 = 2131755889 is july, not february, so a
     * month number cannot be turned into a constant by offset arithmetic.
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
    /**
     * Each "ago" pair puts plural one below singular because "plural" sorts first: days plural is
     * 2131755897 and singular 2131755898. The same holds for hours, minutes and months, so code
     * must choose the singular or plural constant by name.
     */
    public final static int jallarix_str_com_day_unit = 2131755896;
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
     * Two-digit zero padding in the suffixes makes alphabetical order match numeric order.
     * tips_01, tips_02 and tips_03 sit at 2131755946, 2131755947 and 2131755948. The same pattern
     * holds for the long_time_no_use tips at 2131755997 to 2131755999.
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
     * The twelve intl_share constants occupy 2131755968 through 2131755979, ordered only by the
     * spelling of their names. Any table keyed by these values needs an entry for each name;
     * nothing here ties a position in that range to a particular share target.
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
     * jallarix_str_com_minute_unit (2131756008) and jallarix_str_com_minutes_unit (2131756011) are
     * distinct values, not aliases. The two "ago" constants between them are why the gap is three
     * rather than one.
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
     * The plain and _ios variants are adjacent (2131756031 and 2131756032) only because their
     * names share a prefix. Each still has to be referenced by its own name.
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
     * jallarix_str_com_no (2131756043) and jallarix_str_com_ok (2131756047) are four apart because
     * other names sort between them, so neither value can be computed from the other.
     */
    public final static int jallarix_str_com_no = 2131756043;
    public final static int jallarix_str_com_no_sns_client = 2131756044;
    public final static int jallarix_str_com_not_interest = 2131756045;
    public final static int jallarix_str_com_notification_setting = 2131756046;
    public final static int jallarix_str_com_ok = 2131756047;
    public final static int jallarix_str_com_outride_daily_follow_limit = 2131756048;
    public final static int jallarix_str_com_outride_total_follow_limit = 2131756049;
    public final static int jallarix_str_com_permission_alert_export = 2131756050;
    public final static int jallarix_str_com_permission_deny_tip = 2131756051;
    public final static int jallarix_str_com_photowonder_camera_path_name_notrans = 2131756052;
    public final static int jallarix_str_com_play_in_mobile_net_tips = 2131756053;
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
     * The footer labels come first, at 2131756074 through 2131756077, because "footer" sorts
     * before the plain label names. The plain pull, refreshing and release labels follow at
     * 2131756078 through 2131756080, so the two groups do not line up entry for entry.
     */
    public final static int jallarix_str_com_pull_to_refresh_footer_pull_label = 2131756074;
    public final static int jallarix_str_com_pull_to_refresh_footer_refreshing_label = 2131756075;
    public final static int jallarix_str_com_pull_to_refresh_footer_refreshing_load_complete = 2131756076;
    public final static int jallarix_str_com_pull_to_refresh_footer_release_label = 2131756077;
    public final static int jallarix_str_com_pull_to_refresh_pull_label = 2131756078;
    public final static int jallarix_str_com_pull_to_refresh_refreshing_label = 2131756079;
    public final static int jallarix_str_com_pull_to_refresh_release_label = 2131756080;
    public final static int jallarix_str_com_purchase_failed = 2131756081;
    public final static int jallarix_str_com_quick_download = 2131756082;
    public final static int jallarix_str_com_rate_jallarix_later_on = 2131756083;
    public final static int jallarix_str_com_rate_jallarix_now = 2131756084;
    public final static int jallarix_str_com_rate_jallarix_title = 2131756085;
    /**
     * Within this group each plural constant is one below its singular partner, e.g. days at
     * 2131756086 and 2131756087 and seconds at 2131756091 and 2131756092. Code picking between
     * them must test the count and name the constant directly rather than add an offset.
     */
    public final static int jallarix_str_com_refresh_by_days_plural = 2131756086;
    public final static int jallarix_str_com_refresh_by_days_singular = 2131756087;
    public final static int jallarix_str_com_refresh_by_hours_singular = 2131756088;
    public final static int jallarix_str_com_refresh_by_minutes_plural = 2131756089;
    public final static int jallarix_str_com_refresh_by_minutes_singular = 2131756090;
    public final static int jallarix_str_com_refresh_by_seconds_plural = 2131756091;
    public final static int jallarix_str_com_refresh_by_seconds_singular = 2131756092;
    public final static int jallarix_str_com_restore_purchases = 2131756093;
    public final static int jallarix_str_com_restore_purchases_suc = 2131756094;
    public final static int jallarix_str_com_save_title = 2131756095;
    public final static int jallarix_str_com_saved_into_draft_box_tip = 2131756096;
    public final static int jallarix_str_com_sdcard_full_tip = 2131756097;
    public final static int jallarix_str_com_second_unit = 2131756098;
    public final static int jallarix_str_com_server_maintenance_hint = 2131756099;
    public final static int jallarix_str_com_setting = 2131756100;
    public final static int jallarix_str_com_setting_check_new_version = 2131756101;
    public final static int jallarix_str_com_share_activity_title_notrans = 2131756102;
    public final static int jallarix_str_com_share_app = 2131756103;
    public final static int jallarix_str_com_share_dialog_facebook_content = 2131756104;
    public final static int jallarix_str_com_share_featured_cover = 2131756105;
    public final static int jallarix_str_com_share_featured_desc = 2131756106;
    public final static int jallarix_str_com_share_featured_share = 2131756107;
    public final static int jallarix_str_com_share_featured_title = 2131756108;
    public final static int jallarix_str_com_share_title = 2131756109;
    public final static int jallarix_str_com_sns_huawei_no_trans = 2131756110;
    /**
     * off is 2131756111 and on is 2131756112. They are adjacent only because no other name sorts
     * between them, so select each one by name instead of computing one from a boolean.
     */
    public final static int jallarix_str_com_state_off = 2131756111;
    public final static int jallarix_str_com_state_on = 2131756112;
    /**
     * The studio level constants are in spelling order, not level order: one_desc is 2131756113,
     * three_desc 2131756116 and zero_desc 2131756119, the highest of the group. A numeric level
     * therefore has to be mapped explicitly to its constant.
     */
    public final static int jallarix_str_com_studio_level_one_desc = 2131756113;
    public final static int jallarix_str_com_studio_level_one_desc_text = 2131756114;
    public final static int jallarix_str_com_studio_level_second_desc = 2131756115;
    public final static int jallarix_str_com_studio_level_three_desc = 2131756116;
    public final static int jallarix_str_com_studio_level_three_desc_text = 2131756117;
    public final static int jallarix_str_com_studio_level_two_desc_text = 2131756118;
    public final static int jallarix_str_com_studio_level_zero_desc = 2131756119;
    public final static int jallarix_str_com_studio_recent_text = 2131756120;
    public final static int jallarix_str_com_studio_top_text = 2131756121;
    public final static int jallarix_str_com_studio_verify_text = 2131756122;
    /**
     * The four task state constants run fail 2131756123, pending 2131756124, stopped 2131756125
     * and success 2131756126, which is alphabetical order. Any task-state enum or code must be
     * mapped to them case by case, not by ordinal.
     */
    public final static int jallarix_str_com_task_state_fail = 2131756123;
    public final static int jallarix_str_com_task_state_pending = 2131756124;
    public final static int jallarix_str_com_task_state_stopped = 2131756125;
    public final static int jallarix_str_com_task_state_success = 2131756126;
    /**
     * The time constants are also alphabetical, so morning (2131756129) is two above afternoon
     * (2131756127), with just_now between them. Only today (2131756131) and yesterday (2131756132)
     * happen to be adjacent.
     */
    public final static int jallarix_str_com_time_afternoon = 2131756127;
    public final static int jallarix_str_com_time_just_now = 2131756128;
    public final static int jallarix_str_com_time_morning = 2131756129;
    public final static int jallarix_str_com_time_out = 2131756130;
    public final static int jallarix_str_com_time_today = 2131756131;
    public final static int jallarix_str_com_time_yesterday = 2131756132;
    public final static int jallarix_str_com_title = 2131756133;
    public final static int jallarix_str_com_tudou_video_path_name_notrans = 2131756134;
    public final static int jallarix_str_com_unit_km = 2131756135;
    public final static int jallarix_str_com_unit_meter = 2131756136;
    public final static int jallarix_str_com_unlock_hd_mode_desc = 2131756137;
    public final static int jallarix_str_com_unlock_hd_mode_title = 2131756138;
    public final static int jallarix_str_com_update_info_tip = 2131756139;
    public final static int jallarix_str_com_upgrade_btn = 2131756140;
    public final static int jallarix_str_com_uploading_video = 2131756141;
    public final static int jallarix_str_com_user_info_editor_title = 2131756142;
    public final static int jallarix_str_com_user_normal_help_title = 2131756143;
    public final static int jallarix_str_com_user_other_channel_export_tip = 2131756144;
    public final static int jallarix_str_com_user_pro_buy_now = 2131756145;
    /**
     * Highest value in the table. Integer.MAX_VALUE is 2147483647, which leaves 2147483647 -
     * 2131756146 = 15727501 before any value would overflow int.
     */
    public final static int jallarix_str_com_user_pro_buy_tip = 2131756146;
}
