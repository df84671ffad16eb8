/*
 * Gives each named text entry a fixed int identifier as a public static final constant of one
 * class, with no methods and no state that changes. Every initializer is an int literal, so each
 * field is a compile-time constant: javac copies the number into any class that reads it, and such
 * code keeps the old number until it is recompiled too. Every value here is distinct and lies
 * between 2131755008 and 2131755464. Declaration order follows the names more than the numbers.
 * The values are mostly ascending, with scattered gaps and ten constants placed out of numeric
 * order.
 */
package com.welvilio.veffecto.share.snapchat;

/**
 * The class is final with no declared constructor, so it cannot be subclassed. The implicit public
 * constructor creates an object with no instance fields, so callers only ever read the static
 * constants. The `$` is just a legal identifier character in this class name and has no effect on
 * how the fields behave.
 */
public final class R$string
{
    public static final int abc_action_bar_home_description = 2131755017;
    public static final int abc_action_bar_up_description = 2131755018;
    public static final int abc_action_menu_overflow_description = 2131755019;
    public static final int abc_action_mode_done = 2131755020;
    public static final int abc_activity_chooser_view_see_all = 2131755021;
    public static final int abc_activitychooserview_choose_application = 2131755022;
    public static final int abc_capital_off = 2131755023;
    public static final int abc_capital_on = 2131755024;
    public static final int abc_menu_alt_shortcut_label = 2131755025;
    public static final int abc_menu_ctrl_shortcut_label = 2131755026;
    public static final int abc_menu_delete_shortcut_label = 2131755027;
    public static final int abc_menu_enter_shortcut_label = 2131755028;
    public static final int abc_menu_function_shortcut_label = 2131755029;
    public static final int abc_menu_meta_shortcut_label = 2131755030;
    public static final int abc_menu_shift_shortcut_label = 2131755031;
    public static final int abc_menu_space_shortcut_label = 2131755032;
    public static final int abc_menu_sym_shortcut_label = 2131755033;
    public static final int abc_prepend_shortcut_label = 2131755034;
    public static final int abc_search_hint = 2131755035;
    public static final int abc_searchview_description_clear = 2131755036;
    public static final int abc_searchview_description_query = 2131755037;
    public static final int abc_searchview_description_search = 2131755038;
    public static final int abc_searchview_description_submit = 2131755039;
    public static final int abc_searchview_description_voice = 2131755040;
    public static final int abc_shareactionprovider_share_with = 2131755041;
    public static final int abc_shareactionprovider_share_with_application = 2131755042;
    public static final int abc_toolbar_collapse_description = 2131755043;
    /**
     * The numbering skips two values here: 2131755044 and 2131755045 belong to no constant in this
     * class, so the run jumps from 2131755043 to 2131755046.
     */
    public static final int ad_duration_limit_alert_content = 2131755046;
    public static final int app_name = 2131755047;
    /**
     * One value is skipped before this line (2131755048). Right after it, 2131755050 through
     * 2131755063 are all unused here, so the next field lands on 2131755064.
     */
    public static final int appbar_scrolling_view_behavior = 2131755049;
    public static final int bottom_sheet_behavior = 2131755064;
    public static final int brvah_app_name = 2131755066;
    public static final int brvah_load_end = 2131755067;
    public static final int brvah_load_failed = 2131755068;
    public static final int brvah_loading = 2131755069;
    public static final int character_counter_content_description = 2131755070;
    public static final int character_counter_overflowed_content_description = 2131755071;
    public static final int character_counter_pattern = 2131755072;
    public static final int chip_text = 2131755073;
    public static final int clear_text_end_icon_content_description = 2131755074;
    public static final int click_to_view = 2131755075;
    public static final int common_google_play_services_enable_button = 2131755100;
    public static final int common_google_play_services_enable_text = 2131755101;
    public static final int common_google_play_services_enable_title = 2131755102;
    public static final int common_google_play_services_install_button = 2131755103;
    public static final int common_google_play_services_install_text = 2131755104;
    public static final int common_google_play_services_install_title = 2131755105;
    public static final int common_google_play_services_notification_channel_name = 2131755106;
    public static final int common_google_play_services_notification_ticker = 2131755107;
    public static final int common_google_play_services_unknown_issue = 2131755108;
    public static final int common_google_play_services_unsupported_text = 2131755109;
    public static final int common_google_play_services_update_button = 2131755110;
    public static final int common_google_play_services_update_text = 2131755111;
    public static final int common_google_play_services_update_title = 2131755112;
    public static final int common_google_play_services_updating_text = 2131755113;
    public static final int common_google_play_services_wear_update_text = 2131755114;
    public static final int common_open_on_phone = 2131755115;
    public static final int common_signin_button_text = 2131755116;
    public static final int common_signin_button_text_long = 2131755117;
    /**
     * This is the first place where numeric order and declaration order disagree. The field on
     * this line holds 2131755124, but the next three lines hold 2131755121, 2131755122 and
     * 2131755123. Code that assumes a later field always holds a larger number would be wrong
     * here.
     */
    public static final int editor_effect_subtitle_tool_item_position = 2131755124;
    /**
     * 2131755118 to 2131755120 are unused. The 121 to 123 run on this line and the next two fills
     * the slots just below the value on the line above.
     */
    public static final int edit_this_video_text = 2131755121;
    public static final int editor_bgm_duration_short_for_fade = 2131755122;
    public static final int editor_effect_dub_record_title = 2131755123;
    public static final int editor_fx_add_in_same_time_pro = 2131755125;
    public static final int editor_gallery_transcode_cancel_tip = 2131755126;
    public static final int editor_gallery_transcode_prog_fmt = 2131755127;
    public static final int editor_gallery_transcode_tip = 2131755128;
    public static final int editor_theme_change_pic_duration = 2131755129;
    public static final int editor_theme_each_pic_duration = 2131755130;
    public static final int editorx_delete_vip_effect = 2131755131;
    public static final int editorx_effect_add_font = 2131755132;
    public static final int editorx_remove_vip_func = 2131755133;
    public static final int error_icon_content_description = 2131755134;
    public static final int exo_controls_fastforward_description = 2131755135;
    public static final int exo_controls_fullscreen_description = 2131755136;
    public static final int exo_controls_next_description = 2131755137;
    public static final int exo_controls_pause_description = 2131755138;
    public static final int exo_controls_play_description = 2131755139;
    public static final int exo_controls_previous_description = 2131755140;
    public static final int exo_controls_repeat_all_description = 2131755141;
    public static final int exo_controls_repeat_off_description = 2131755142;
    public static final int exo_controls_repeat_one_description = 2131755143;
    public static final int exo_controls_rewind_description = 2131755144;
    public static final int exo_controls_shuffle_description = 2131755145;
    public static final int exo_controls_stop_description = 2131755146;
    public static final int exo_download_completed = 2131755147;
    public static final int exo_download_description = 2131755148;
    public static final int exo_download_downloading = 2131755149;
    public static final int exo_download_failed = 2131755150;
    public static final int exo_download_notification_channel_name = 2131755151;
    public static final int exo_download_removing = 2131755152;
    public static final int exo_item_list = 2131755153;
    public static final int exo_track_bitrate = 2131755154;
    public static final int exo_track_mono = 2131755155;
    public static final int exo_track_resolution = 2131755156;
    public static final int exo_track_selection_auto = 2131755157;
    public static final int exo_track_selection_none = 2131755158;
    public static final int exo_track_selection_title_audio = 2131755159;
    public static final int exo_track_selection_title_text = 2131755160;
    public static final int exo_track_selection_title_video = 2131755161;
    public static final int exo_track_stereo = 2131755162;
    public static final int exo_track_surround = 2131755163;
    public static final int exo_track_surround_5_point_1 = 2131755164;
    public static final int exo_track_surround_7_point_1 = 2131755165;
    public static final int exo_track_unknown = 2131755166;
    public static final int exposed_dropdown_menu_content_description = 2131755167;
    public static final int fab_transformation_scrim_behavior = 2131755168;
    public static final int fab_transformation_sheet_behavior = 2131755169;
    /**
     * 2131755170 and 2131755171 have no constant, so the sequence resumes at 2131755172.
     */
    public static final int fcm_fallback_notification_channel_label = 2131755172;
    public static final int feedback_str_score_review_commit = 2131755173;
    public static final int feedback_str_score_review_subtitle = 2131755174;
    public static final int feedback_str_score_review_title = 2131755175;
    /**
     * Another single-value gap: 2131755176 is unused, so this field holds 2131755177 rather than
     * following its neighbour by one.
     */
    public static final int following_new_messages = 2131755177;
    public static final int font_light = 2131755178;
    public static final int font_medium = 2131755179;
    public static final int font_normal = 2131755180;
    /**
     * This field sits among names sorted by their lower-case spelling, but its value is
     * 2131755008. That is the lowest number in the class, far below the 2131755180 on the line
     * above. Its place in the file says nothing about its numeric position.
     */
    public static final int Get_Now = 2131755008;
    /**
     * The ascending sequence picks up again after the interruption above, skipping 2131755181
     * through 2131755192 to land on 2131755193.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131755193;
    public static final int iap_goods_scriptions_for_monthly = 2131755196;
    public static final int iap_goods_scriptions_for_promotion = 2131755197;
    public static final int iap_goods_scriptions_for_promotion_tip = 2131755198;
    public static final int iap_goods_scriptions_for_yearly = 2131755199;
    public static final int iap_goods_scriptions_introduce_price_monthly = 2131755200;
    public static final int iap_goods_scriptions_introduce_price_yearly = 2131755201;
    public static final int iap_home_tips = 2131755202;
    public static final int iap_home_tips2 = 2131755203;
    public static final int iap_str_vip_home_notification_desc = 2131755204;
    public static final int iap_str_vip_home_notification_title = 2131755205;
    public static final int iap_strings_4 = 2131755206;
    public static final int iap_user_my_vip = 2131755207;
    public static final int iap_user_to_be_vip = 2131755208;
    public static final int iap_vip_auto_renew_declaration = 2131755209;
    public static final int iap_vip_auto_renew_declaration_content = 2131755210;
    public static final int iap_vip_auto_renew_declaration_content_purchase = 2131755211;
    public static final int iap_vip_auto_renew_declaration_content_renew = 2131755212;
    public static final int iap_vip_exchange_code_get_desc = 2131755213;
    public static final int iap_vip_exchange_code_get_title = 2131755214;
    public static final int iap_vip_exchange_input_hint = 2131755215;
    public static final int iap_vip_exchange_result_had_used = 2131755216;
    public static final int iap_vip_exchange_result_invalid = 2131755217;
    public static final int iap_vip_exchange_result_success = 2131755218;
    public static final int iap_vip_exchange_result_usage_exceeds_limit = 2131755219;
    public static final int iap_vip_experimenting_exclusive_features = 2131755220;
    public static final int iap_vip_fail_dialog_exchange_deny = 2131755221;
    public static final int iap_vip_fail_dialog_privilege = 2131755222;
    public static final int iap_vip_fail_dialog_privilege_desc = 2131755223;
    public static final int iap_vip_fail_dialog_privilege_title = 2131755224;
    public static final int iap_vip_fail_dialog_vivacoin_desc = 2131755225;
    public static final int iap_vip_function_trying = 2131755226;
    public static final int iap_vip_half_year = 2131755227;
    public static final int iap_vip_material = 2131755228;
    public static final int iap_vip_month = 2131755229;
    public static final int iap_vip_privilege_dialog_desc = 2131755230;
    public static final int iap_vip_privilege_dialog_title = 2131755231;
    public static final int iap_vip_privilege_result_fail = 2131755232;
    public static final int iap_vip_privilege_result_success = 2131755233;
    public static final int iap_vip_privilege_top_vip_package_desc = 2131755234;
    public static final int iap_vip_privilege_valid_date = 2131755235;
    public static final int iap_vip_privilege_valid_date_auto_renew = 2131755236;
    public static final int iap_vip_privilege_vivacoin_desc_days = 2131755237;
    public static final int iap_vip_privilege_vivacoin_desc_detail = 2131755238;
    public static final int iap_vip_privilege_vivacoin_desc_time = 2131755239;
    public static final int iap_vip_privilege_vivacoin_desc_title = 2131755240;
    public static final int iap_vip_privilege_vivacoin_exchange = 2131755241;
    public static final int iap_vip_purchae_done = 2131755242;
    public static final int iap_vip_purchase_vip_to_enjoy = 2131755243;
    public static final int iap_vip_quarter = 2131755244;
    public static final int iap_vip_renew_help_feedback = 2131755245;
    public static final int iap_vip_renew_item_desc_privilege = 2131755246;
    public static final int iap_vip_renew_item_desc_privilege_time = 2131755247;
    public static final int iap_vip_renew_item_privilege_get = 2131755248;
    public static final int iap_vip_renew_out_of_date = 2131755249;
    public static final int iap_vip_renew_privacy_policy = 2131755250;
    public static final int iap_vip_renew_privilege_list_no_vip = 2131755251;
    public static final int iap_vip_renew_privilege_list_vip = 2131755252;
    public static final int iap_vip_renew_privilege_title = 2131755253;
    public static final int iap_vip_renew_purchase_buttom = 2131755254;
    public static final int iap_vip_renew_purchase_cheap = 2131755255;
    public static final int iap_vip_renew_purchase_recommend = 2131755256;
    public static final int iap_vip_renew_purchase_tip = 2131755257;
    public static final int iap_vip_renew_to_use_code = 2131755258;
    public static final int iap_vip_renew_to_use_vivacoin = 2131755259;
    public static final int iap_vip_restore_empty_vip_info = 2131755260;
    public static final int iap_vip_service_privacy_policy = 2131755261;
    public static final int iap_vip_service_privacy_policy_click_agree = 2131755262;
    public static final int iap_vip_str_pay_success_extend_auto_renew_duration = 2131755263;
    public static final int iap_vip_str_pay_success_open_auto_renew = 2131755264;
    public static final int iap_vip_str_pay_then_become_vip_forever = 2131755265;
    public static final int iap_vip_str_permanent_vip_at_present = 2131755266;
    public static final int iap_vip_success_dialog_desc = 2131755267;
    public static final int iap_vip_success_dialog_title = 2131755268;
    public static final int iap_vip_tab_tip_available_vip_days = 2131755269;
    public static final int iap_vip_tab_tip_privilege = 2131755270;
    public static final int iap_vip_tab_tip_vivacoin = 2131755271;
    public static final int iap_vip_timefree_experimenting_exclusive_features = 2131755272;
    public static final int iap_vip_use_privilege_priority = 2131755273;
    public static final int iap_vip_user_center_desc_privilege = 2131755274;
    public static final int iap_vip_user_center_desc_vivacoin = 2131755275;
    public static final int iap_vip_week = 2131755276;
    public static final int iap_vip_year = 2131755277;
    public static final int iap_vip_year_member = 2131755278;
    public static final int icon_content_description = 2131755279;
    public static final int install = 2131755280;
    /**
     * Two values are skipped just before this line: 2131755281 and 2131755282 belong to no
     * constant here.
     */
    public static final int item_view_role_description = 2131755283;
    /**
     * 2131755284 to 2131755290 are unused here, so this pair of fields starts at 2131755291.
     */
    public static final int material_slider_range_end = 2131755291;
    public static final int material_slider_range_start = 2131755292;
    public static final int mtrl_badge_numberless_content_description = 2131755301;
    public static final int mtrl_chip_close_icon_content_description = 2131755302;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755303;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755304;
    public static final int mtrl_picker_a11y_next_month = 2131755305;
    public static final int mtrl_picker_a11y_prev_month = 2131755306;
    public static final int mtrl_picker_announce_current_selection = 2131755307;
    public static final int mtrl_picker_cancel = 2131755308;
    public static final int mtrl_picker_confirm = 2131755309;
    public static final int mtrl_picker_date_header_selected = 2131755310;
    public static final int mtrl_picker_date_header_title = 2131755311;
    public static final int mtrl_picker_date_header_unselected = 2131755312;
    public static final int mtrl_picker_day_of_week_column_header = 2131755313;
    public static final int mtrl_picker_invalid_format = 2131755314;
    public static final int mtrl_picker_invalid_format_example = 2131755315;
    public static final int mtrl_picker_invalid_format_use = 2131755316;
    public static final int mtrl_picker_invalid_range = 2131755317;
    public static final int mtrl_picker_navigate_to_year_description = 2131755318;
    public static final int mtrl_picker_out_of_range = 2131755319;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755320;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755321;
    public static final int mtrl_picker_range_header_selected = 2131755322;
    public static final int mtrl_picker_range_header_title = 2131755323;
    public static final int mtrl_picker_range_header_unselected = 2131755324;
    public static final int mtrl_picker_save = 2131755325;
    public static final int mtrl_picker_text_input_date_hint = 2131755326;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755327;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755328;
    public static final int mtrl_picker_text_input_day_abbr = 2131755329;
    public static final int mtrl_picker_text_input_month_abbr = 2131755330;
    public static final int mtrl_picker_text_input_year_abbr = 2131755331;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755332;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755333;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755334;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755335;
    public static final int NSAppleMusicUsageDescription = 2131755009;
    public static final int NSCameraUsageDescription = 2131755010;
    public static final int NSLocationWhenInUseUsageDescription = 2131755011;
    public static final int NSMicrophoneUsageDescription = 2131755012;
    public static final int NSPhotoLibraryUsageDescription = 2131755013;
    public static final int new_message_count = 2131755336;
    public static final int One_time_purchase_Permanent_use = 2131755014;
    public static final int open = 2131755344;
    public static final int password_toggle_content_description = 2131755345;
    public static final int path_password_eye = 2131755346;
    public static final int path_password_eye_mask_strike_through = 2131755347;
    public static final int path_password_eye_mask_visible = 2131755348;
    public static final int path_password_strike_through = 2131755349;
    public static final int Permanent_VIP_Up_to_20_0025_off = 2131755015;
    public static final int res_app_not_installed_tip = 2131755353;
    public static final int res_create = 2131755354;
    public static final int res_error_tip1 = 2131755355;
    public static final int res_gp_not_support1 = 2131755356;
    public static final int res_restore = 2131755357;
    public static final int res_restore_fail = 2131755358;
    public static final int res_restore_success = 2131755359;
    public static final int res_storage_permission_request_tip = 2131755360;
    /**
     * Seven values, 2131755361 through 2131755367, have no constant in this class. This field
     * takes 2131755368 and the next one 2131755369.
     */
    public static final int search_menu_title = 2131755368;
    public static final int setting_locale_change_item_system = 2131755369;
    public static final int srl_component_falsify = 2131755370;
    public static final int srl_content_empty = 2131755371;
    public static final int srl_footer_failed = 2131755372;
    public static final int srl_footer_finish = 2131755373;
    public static final int srl_footer_loading = 2131755374;
    public static final int srl_footer_nothing = 2131755375;
    public static final int srl_footer_pulling = 2131755376;
    public static final int srl_footer_refreshing = 2131755377;
    public static final int srl_footer_release = 2131755378;
    public static final int srl_header_failed = 2131755379;
    public static final int srl_header_finish = 2131755380;
    public static final int srl_header_loading = 2131755381;
    public static final int srl_header_pulling = 2131755382;
    public static final int srl_header_refreshing = 2131755383;
    public static final int srl_header_release = 2131755384;
    public static final int srl_header_secondary = 2131755385;
    public static final int srl_header_update = 2131755386;
    public static final int status_bar_notification_info_overflow = 2131755387;
    public static final int v5_jallarix_str_follow_all = 2131755390;
    public static final int v5_jallarix_str_home_tab_find_title = 2131755391;
    public static final int v5_jallarix_str_home_tab_follow_title = 2131755392;
    public static final int v5_jallarix_str_home_tab_message_title = 2131755393;
    public static final int v5_jallarix_str_home_tab_personal_title = 2131755394;
    public static final int v5_jallarix_str_invalid_comment_hint = 2131755395;
    public static final int v5_jallarix_str_message_hint_no_comment = 2131755396;
    public static final int v5_jallarix_str_message_hint_no_likes = 2131755397;
    public static final int v5_jallarix_str_message_hint_no_private = 2131755398;
    public static final int v5_jallarix_str_publish_intl_publish_duration_limit_tip = 2131755399;
    public static final int v5_jallarix_str_setting_about_follow_sina = 2131755400;
    public static final int v5_jallarix_str_setting_about_follow_wechat = 2131755401;
    public static final int v5_jallarix_str_videodetail_no_comments = 2131755402;
    public static final int ve_clip_short_speed_valid = 2131755403;
    public static final int viva_act_hot_new_recommend = 2131755406;
    public static final int viva_comm_dialog_delete_comment = 2131755407;
    public static final int viva_comm_dialog_look_video = 2131755408;
    public static final int viva_comm_dialog_shanyan_error = 2131755409;
    public static final int viva_comm_feed_tips_down = 2131755410;
    public static final int viva_comm_hotv7_comment_count = 2131755411;
    public static final int viva_comm_hotv7_like_count = 2131755412;
    public static final int viva_comm_login_error_10000009 = 2131755413;
    public static final int viva_comm_message_news_nodata = 2131755414;
    public static final int viva_comm_msg_deleted = 2131755415;
    public static final int viva_comm_setting_4g_network = 2131755416;
    public static final int viva_comm_setting_4g_toast = 2131755417;
    public static final int viva_comm_studio_move_tips = 2131755418;
    public static final int viva_comm_studio_no_like = 2131755419;
    public static final int viva_comm_user_no_login_fb_txt = 2131755420;
    public static final int viva_download_can_not_use = 2131755421;
    public static final int viva_feed_guid_double_like = 2131755422;
    public static final int viva_freeze_reason_login_msg = 2131755423;
    public static final int viva_freeze_reason_login_msg2 = 2131755424;
    public static final int viva_freeze_reason_no_login_msg = 2131755425;
    public static final int viva_freeze_reason_text = 2131755426;
    public static final int viva_freeze_reason_title = 2131755427;
    public static final int viva_hot_grid_follow_tip_text = 2131755435;
    public static final int viva_message_fans_follow = 2131755436;
    public static final int viva_message_fans_follow_each = 2131755437;
    public static final int viva_mix_gothing_more_text = 2131755438;
    public static final int viva_mix_gothing_title = 2131755439;
    public static final int viva_msg_at_comments = 2131755440;
    public static final int viva_msg_at_null_text = 2131755441;
    public static final int viva_msg_at_video = 2131755442;
    public static final int viva_msg_comment_null_text = 2131755443;
    public static final int viva_msg_exp_oppo_save_path_dialog_tip = 2131755444;
    public static final int viva_msg_exp_oppo_save_path_dialog_tip_title = 2131755445;
    public static final int viva_msg_exp_oppo_save_path_tip = 2131755446;
    public static final int viva_msg_fans_null_text = 2131755447;
    public static final int viva_msg_like_null_text = 2131755448;
    public static final int viva_person_frag_draft_count = 2131755449;
    public static final int viva_publish_2k_item_title = 2131755450;
    public static final int viva_publish_4k_beta = 2131755451;
    public static final int viva_publish_4k_item_title = 2131755452;
    public static final int viva_str_login_shine_with_viva_star = 2131755453;
    public static final int viva_str_login_star_vivar = 2131755454;
    public static final int viva_str_login_you_are_super_vivar = 2131755455;
    public static final int viva_str_restart_apply_setting = 2131755456;
    public static final int viva_str_restart_community_open = 2131755457;
    public static final int viva_str_restart_reopen_elnerex = 2131755458;
    public static final int viva_str_restart_setting_community = 2131755459;
    public static final int viva_str_restart_setting_successfully = 2131755460;
    public static final int viva_str_restart_text = 2131755461;
    public static final int viva_str_restart_title_already_elnerex = 2131755462;
    public static final int viva_str_restart_title_you_are = 2131755463;
    /**
     * 2131755464 is the largest value declared in this class. No constant here holds a higher
     * number.
     */
    public static final int viva_subtitle_default_title = 2131755464;
    public static final int Year_end_Promotion_Activity_Page = 2131755016;
}
