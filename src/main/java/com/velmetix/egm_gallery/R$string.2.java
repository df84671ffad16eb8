/*
 * Assigns a fixed int identifier to each named string, as 304 public static final fields of one
 * final class that has no methods, so no calls have to happen in any order and no mutable state is
 * shared. The fields are listed in character-code order of their names, and their values rise by
 * exactly one down the list, from 2131756081 on the first field to 2131756384 on the last. Because
 * of that pairing, a field's value equals the first value plus its zero-based position: the fourth
 * field sits at offset 3 and holds 2131756084.
 */
package com.velmetix.egm_gallery;

/**
 * Every field is initialized with a constant expression, which makes it a constant variable under
 * the Java language rules. Code compiled against it gets the int value copied in at compile time,
 * and reading such a field does not start initialization of this class. A value changed here
 * therefore reaches other classes only once they are compiled again. No constructor is declared,
 * so the default one applies, but an instance carries no data of its own.
 */
public final class R$string {
	/**
	 * Base of the run, 2131756081 at offset zero. Each value below is one more than the one above
	 * it, so any field's offset is its value minus 2131756081. For example, the last community_
	 * field yields 2131756384 minus 2131756081, which is 303.
	 */
	public final static int jallarix_str_com_purchase_failed=2131756081;
	public final static int jallarix_str_com_quick_download=2131756082;
	public final static int jallarix_str_com_rate_jallarix_later_on=2131756083;
	public final static int jallarix_str_com_rate_jallarix_now=2131756084;
	public final static int jallarix_str_com_rate_jallarix_title=2131756085;
	/**
	 * Plural sorts ahead of singular because 'p' (0x70) precedes 's' (0x73), so in every such pair
	 * in this class the _plural field takes the lower value: days_plural holds 2131756086 and
	 * days_singular the next value, 2131756087.
	 */
	public final static int jallarix_str_com_refresh_by_days_plural=2131756086;
	public final static int jallarix_str_com_refresh_by_days_singular=2131756087;
	/**
	 * Hours come before minutes and seconds only because 'h' precedes 'm' and 's'. The IDs follow
	 * the spelling of the unit, not its length in time, so days at 2131756086 sort first while
	 * seconds, the shortest unit, sit last at 2131756091 and 2131756092.
	 */
	public final static int jallarix_str_com_refresh_by_hours_singular=2131756088;
	public final static int jallarix_str_com_refresh_by_minutes_plural=2131756089;
	public final static int jallarix_str_com_refresh_by_minutes_singular=2131756090;
	public final static int jallarix_str_com_refresh_by_seconds_plural=2131756091;
	public final static int jallarix_str_com_refresh_by_seconds_singular=2131756092;
	public final static int jallarix_str_com_restore_purchases=2131756093;
	public final static int jallarix_str_com_restore_purchases_suc=2131756094;
	/**
	 * save_title precedes saved_into_draft_box_tip because the two names agree through "save" and
	 * then compare an underscore with 'd'. This puts save_title at 2131756095 and the longer word
	 * at 2131756096.
	 */
	public final static int jallarix_str_com_save_title=2131756095;
	public final static int jallarix_str_com_saved_into_draft_box_tip=2131756096;
	public final static int jallarix_str_com_sdcard_full_tip=2131756097;
	public final static int jallarix_str_com_second_unit=2131756098;
	public final static int jallarix_str_com_server_maintenance_hint=2131756099;
	public final static int jallarix_str_com_setting=2131756100;
	public final static int jallarix_str_com_setting_check_new_version=2131756101;
	public final static int jallarix_str_com_share_activity_title_notrans=2131756102;
	public final static int jallarix_str_com_share_app=2131756103;
	public final static int jallarix_str_com_share_dialog_facebook_content=2131756104;
	public final static int jallarix_str_com_share_featured_cover=2131756105;
	public final static int jallarix_str_com_share_featured_desc=2131756106;
	public final static int jallarix_str_com_share_featured_share=2131756107;
	public final static int jallarix_str_com_share_featured_title=2131756108;
	public final static int jallarix_str_com_share_title=2131756109;
	public final static int jallarix_str_com_sns_huawei_no_trans=2131756110;
	public final static int jallarix_str_com_state_off=2131756111;
	public final static int jallarix_str_com_state_on=2131756112;
	/**
	 * The studio level fields run one, second, three, two, zero because that is their alphabetical
	 * order, not their numeric one. The lowest value, 2131756113, belongs to level one and the
	 * highest, 2131756119, to level zero. A level number therefore cannot be turned into one of
	 * these IDs by adding it to a base value.
	 */
	public final static int jallarix_str_com_studio_level_one_desc=2131756113;
	public final static int jallarix_str_com_studio_level_one_desc_text=2131756114;
	public final static int jallarix_str_com_studio_level_second_desc=2131756115;
	public final static int jallarix_str_com_studio_level_three_desc=2131756116;
	public final static int jallarix_str_com_studio_level_three_desc_text=2131756117;
	public final static int jallarix_str_com_studio_level_two_desc_text=2131756118;
	public final static int jallarix_str_com_studio_level_zero_desc=2131756119;
	public final static int jallarix_str_com_studio_recent_text=2131756120;
	public final static int jallarix_str_com_studio_top_text=2131756121;
	public final static int jallarix_str_com_studio_verify_text=2131756122;
	/**
	 * The four task states sort as fail, pending, stopped, success and take 2131756123 to
	 * 2131756126 in that order. Their offsets from one another reflect only spelling and carry no
	 * meaning as state codes.
	 */
	public final static int jallarix_str_com_task_state_fail=2131756123;
	public final static int jallarix_str_com_task_state_pending=2131756124;
	public final static int jallarix_str_com_task_state_stopped=2131756125;
	public final static int jallarix_str_com_task_state_success=2131756126;
	/**
	 * Times of day follow the alphabet, not the clock: afternoon at 2131756127 comes before
	 * morning at 2131756129, with just_now placed between them.
	 */
	public final static int jallarix_str_com_time_afternoon=2131756127;
	public final static int jallarix_str_com_time_just_now=2131756128;
	public final static int jallarix_str_com_time_morning=2131756129;
	public final static int jallarix_str_com_time_out=2131756130;
	public final static int jallarix_str_com_time_today=2131756131;
	public final static int jallarix_str_com_time_yesterday=2131756132;
	public final static int jallarix_str_com_title=2131756133;
	public final static int jallarix_str_com_tudou_video_path_name_notrans=2131756134;
	public final static int jallarix_str_com_unit_km=2131756135;
	public final static int jallarix_str_com_unit_meter=2131756136;
	public final static int jallarix_str_com_unlock_hd_mode_desc=2131756137;
	public final static int jallarix_str_com_unlock_hd_mode_title=2131756138;
	public final static int jallarix_str_com_update_info_tip=2131756139;
	public final static int jallarix_str_com_upgrade_btn=2131756140;
	public final static int jallarix_str_com_uploading_video=2131756141;
	public final static int jallarix_str_com_user_info_editor_title=2131756142;
	public final static int jallarix_str_com_user_normal_help_title=2131756143;
	public final static int jallarix_str_com_user_other_channel_export_tip=2131756144;
	public final static int jallarix_str_com_user_pro_buy_now=2131756145;
	public final static int jallarix_str_com_user_pro_buy_tip=2131756146;
	public final static int jallarix_str_com_user_pro_dialog_title=2131756147;
	public final static int jallarix_str_com_user_register_title=2131756148;
	public final static int jallarix_str_com_user_tip_not_show=2131756149;
	public final static int jallarix_str_com_viva_vip_help=2131756150;
	public final static int jallarix_str_com_vlook_video_path_name_notrans=2131756151;
	public final static int jallarix_str_com_wait_tip=2131756152;
	public final static int jallarix_str_com_warm_tip_title=2131756153;
	public final static int jallarix_str_com_wechat_video_path_name_notrans=2131756154;
	public final static int jallarix_str_com_weeks_ago_singular=2131756155;
	public final static int jallarix_str_com_weishi_video_path_name_notrans=2131756156;
	public final static int jallarix_str_com_welcome_btn_creation=2131756157;
	public final static int jallarix_str_com_welcome_btn_start_notrans=2131756158;
	public final static int jallarix_str_com_welcome_page=2131756159;
	/**
	 * years_ago_plural and years_ago_singular take 2131756160 and 2131756161, plural first as in
	 * every pair here. yes follows at 2131756162 because "yea" sorts before "yes".
	 */
	public final static int jallarix_str_com_years_ago_plural=2131756160;
	public final static int jallarix_str_com_years_ago_singular=2131756161;
	public final static int jallarix_str_com_yes=2131756162;
	public final static int jallarix_str_com_youkupaike_video_path_name_notrans=2131756163;
	/**
	 * Sorting compares characters by code: underscore (0x5F) comes before 'm' (0x6D). So every
	 * jallarix_str_com_ name precedes jallarix_str_comment_, even though "com" is a prefix of
	 * "comment".
	 */
	public final static int jallarix_str_comment_video_owner_flag=2131756164;
	/**
	 * common_preparing sits between the comment_ and community_ names. After "comm" the fifth
	 * characters compare 'e', 'o' and 'u', which gives 2131756164, 2131756165 and 2131756166 to
	 * the three neighbouring fields.
	 */
	public final static int jallarix_str_common_preparing=2131756165;
	/**
	 * From here on, all names share the jallarix_str_community_ prefix. Their IDs continue the
	 * same unbroken +1 run, with no gap between prefix groups.
	 */
	public final static int jallarix_str_community_account_authed=2131756166;
	/**
	 * The account_info_ fields are grouped by what follows that prefix. The two dialog titles,
	 * avatar then bg, come before the three sex_list entries, which come before the title_
	 * entries, because 'a' and 'b' precede 's' and 's' precedes 't'.
	 */
	public final static int jallarix_str_community_account_info_avatar_dialog_title=2131756167;
	public final static int jallarix_str_community_account_info_bg_dialog_title=2131756168;
	/**
	 * The three sex_list values are consecutive, 2131756169, 2131756170 and 2131756171, in the
	 * order female, male, screat. That order comes from spelling alone, and the gap-free run
	 * leaves no spare value between them.
	 */
	public final static int jallarix_str_community_account_info_sex_list_female=2131756169;
	public final static int jallarix_str_community_account_info_sex_list_male=2131756170;
	public final static int jallarix_str_community_account_info_sex_list_screat=2131756171;
	public final static int jallarix_str_community_account_info_title_fans=2131756172;
	public final static int jallarix_str_community_account_info_title_follows=2131756173;
	public final static int jallarix_str_community_account_info_title_introduce=2131756174;
	public final static int jallarix_str_community_account_info_title_name=2131756175;
	public final static int jallarix_str_community_account_info_title_sex=2131756176;
	public final static int jallarix_str_community_account_qq=2131756177;
	public final static int jallarix_str_community_account_register=2131756178;
	public final static int jallarix_str_community_account_snapchat=2131756179;
	public final static int jallarix_str_community_account_wechat=2131756180;
	public final static int jallarix_str_community_account_weibo=2131756181;
	public final static int jallarix_str_community_activity=2131756182;
	public final static int jallarix_str_community_activity_attend=2131756183;
	public final static int jallarix_str_community_activity_join=2131756184;
	public final static int jallarix_str_community_activity_select_from_gallery=2131756185;
	public final static int jallarix_str_community_activity_select_work=2131756186;
	public final static int jallarix_str_community_activity_select_work_title=2131756187;
	public final static int jallarix_str_community_activity_start_capture=2131756188;
	/**
	 * hotest precedes newest, 2131756189 before 2131756190, because 'h' comes before 'n'.
	 */
	public final static int jallarix_str_community_activity_video_hotest=2131756189;
	public final static int jallarix_str_community_activity_video_newest=2131756190;
	public final static int jallarix_str_community_add_blacklist_success=2131756191;
	public final static int jallarix_str_community_add_follow_btn=2131756192;
	public final static int jallarix_str_community_add_topic_to_get_more_views=2131756193;
	public final static int jallarix_str_community_binding_twitter_account=2131756194;
	public final static int jallarix_str_community_blacklist_state_add=2131756195;
	public final static int jallarix_str_community_blacklist_state_remove=2131756196;
	public final static int jallarix_str_community_cancel_followed_ask=2131756197;
	public final static int jallarix_str_community_cancel_followed_btn=2131756198;
	public final static int jallarix_str_community_candidate_video=2131756199;
	public final static int jallarix_str_community_comment_count=2131756200;
	public final static int jallarix_str_community_comment_error_blacklist=2131756201;
	public final static int jallarix_str_community_comment_error_forbidden=2131756202;
	public final static int jallarix_str_community_comment_forbit=2131756203;
	public final static int jallarix_str_community_comment_hot_title=2131756204;
	public final static int jallarix_str_community_comment_illegal=2131756205;
	public final static int jallarix_str_community_comment_more=2131756206;
	public final static int jallarix_str_community_comment_new_count=2131756207;
	public final static int jallarix_str_community_comment_reply=2131756208;
	public final static int jallarix_str_community_comment_same=2131756209;
	public final static int jallarix_str_community_comment_too_fast=2131756210;
	public final static int jallarix_str_community_confirm_btn=2131756211;
	public final static int jallarix_str_community_copy_link_successfully=2131756212;
	public final static int jallarix_str_community_count_w=2131756213;
	public final static int jallarix_str_community_delete=2131756214;
	public final static int jallarix_str_community_delete_activity_video=2131756215;
	public final static int jallarix_str_community_delete_comment_dialog_content=2131756216;
	public final static int jallarix_str_community_desc_max_length_hint=2131756217;
	public final static int jallarix_str_community_dialog_unregister_ask=2131756218;
	public final static int jallarix_str_community_ding=2131756219;
	public final static int jallarix_str_community_edit_profile_failed=2131756220;
	public final static int jallarix_str_community_fan_page_title=2131756221;
	public final static int jallarix_str_community_follow_applied_btn=2131756222;
	public final static int jallarix_str_community_follow_error_blacklist=2131756223;
	public final static int jallarix_str_community_follow_help_popup_tip=2131756224;
	public final static int jallarix_str_community_following_page_title=2131756225;
	public final static int jallarix_str_community_freeze_account_notrans=2131756226;
	public final static int jallarix_str_community_freeze_device_notrans=2131756227;
	public final static int jallarix_str_community_go_binding=2131756228;
	public final static int jallarix_str_community_grid_video_click_play=2131756229;
	public final static int jallarix_str_community_has_followed_btn=2131756230;
	public final static int jallarix_str_community_hide_location=2131756231;
	public final static int jallarix_str_community_hot=2131756232;
	public final static int jallarix_str_community_im_add_black_list=2131756233;
	public final static int jallarix_str_community_im_add_black_list_desc=2131756234;
	public final static int jallarix_str_community_im_black_list=2131756235;
	public final static int jallarix_str_community_im_conversation=2131756236;
	public final static int jallarix_str_community_im_privacy_setting_all=2131756237;
	public final static int jallarix_str_community_im_privacy_setting_desc=2131756238;
	public final static int jallarix_str_community_im_privacy_setting_following=2131756239;
	public final static int jallarix_str_community_im_privacy_setting_title=2131756240;
	public final static int jallarix_str_community_im_remove_black_list=2131756241;
	public final static int jallarix_str_community_im_report=2131756242;
	public final static int jallarix_str_community_im_report_desc=2131756243;
	public final static int jallarix_str_community_im_setting=2131756244;
	public final static int jallarix_str_community_is_still_uploading=2131756245;
	public final static int jallarix_str_community_lbs_video=2131756246;
	public final static int jallarix_str_community_like_count_plural=2131756247;
	public final static int jallarix_str_community_load_finish_nomore_tip=2131756248;
	public final static int jallarix_str_community_load_finish_tip=2131756249;
	public final static int jallarix_str_community_locating=2131756250;
	public final static int jallarix_str_community_location_tips=2131756251;
	public final static int jallarix_str_community_log_out=2131756252;
	public final static int jallarix_str_community_log_out_ask=2131756253;
	public final static int jallarix_str_community_login_ask=2131756254;
	public final static int jallarix_str_community_login_btn=2131756255;
	public final static int jallarix_str_community_login_read_agree=2131756256;
	public final static int jallarix_str_community_message_comment=2131756257;
	public final static int jallarix_str_community_message_comment_has_replyed=2131756258;
	/**
	 * message_comment at 2131756257 and message_comment_has_replyed at 2131756258 come before the
	 * plural and singular forms at 2131756259 and 2131756260. The bare name is a prefix of the
	 * others, and a prefix sorts first; after that, 'h' precedes 'p'.
	 */
	public final static int jallarix_str_community_message_comment_plural=2131756259;
	public final static int jallarix_str_community_message_comment_singular=2131756260;
	public final static int jallarix_str_community_message_like=2131756261;
	public final static int jallarix_str_community_message_new_fans=2131756262;
	public final static int jallarix_str_community_name_existed=2131756263;
	public final static int jallarix_str_community_name_is_long=2131756264;
	public final static int jallarix_str_community_name_is_short=2131756265;
	public final static int jallarix_str_community_name_loading=2131756266;
	public final static int jallarix_str_community_need_follow_can_watch_video=2131756267;
	public final static int jallarix_str_community_network_allow_3g=2131756268;
	/**
	 * The three ios entries follow the same prefix rule. The bare _ios name takes 2131756269, then
	 * _ios_one and _ios_other follow at 2131756270 and 2131756271, because after "_o" the letter
	 * 'n' precedes 't'.
	 */
	public final static int jallarix_str_community_new_followed_video_tips_text_ios=2131756269;
	public final static int jallarix_str_community_new_followed_video_tips_text_ios_one=2131756270;
	public final static int jallarix_str_community_new_followed_video_tips_text_ios_other=2131756271;
	public final static int jallarix_str_community_no_comment_hint=2131756272;
	public final static int jallarix_str_community_no_equipment_hint=2131756273;
	/**
	 * Digit suffixes compare as characters. title1 at 2131756274 precedes title2 at 2131756275,
	 * and the no_login_hint pair further down behaves the same way at 2131756280 and 2131756281.
	 */
	public final static int jallarix_str_community_no_follows_hint_title1=2131756274;
	public final static int jallarix_str_community_no_follows_hint_title2=2131756275;
	public final static int jallarix_str_community_no_found_video=2131756276;
	/**
	 * no_introduce_hint2 follows no_introduce_hint, at 2131756278 and 2131756277, because the
	 * shorter name is a prefix of the longer one.
	 */
	public final static int jallarix_str_community_no_introduce_hint=2131756277;
	public final static int jallarix_str_community_no_introduce_hint2=2131756278;
	public final static int jallarix_str_community_no_liked_video_user=2131756279;
	public final static int jallarix_str_community_no_login_hint_title1=2131756280;
	public final static int jallarix_str_community_no_login_hint_title2=2131756281;
	public final static int jallarix_str_community_no_new_followed_video_tips=2131756282;
	public final static int jallarix_str_community_no_share_video_user=2131756283;
	public final static int jallarix_str_community_not_allowed_to_watch_video_hint=2131756284;
	public final static int jallarix_str_community_notification_add_fan_title=2131756285;
	public final static int jallarix_str_community_notification_add_multiple_fans=2131756286;
	public final static int jallarix_str_community_notification_add_one_fan=2131756287;
	public final static int jallarix_str_community_notification_comment_like=2131756288;
	public final static int jallarix_str_community_notification_comment_new=2131756289;
	public final static int jallarix_str_community_notification_comment_reply=2131756290;
	public final static int jallarix_str_community_notification_im_new_msg=2131756291;
	public final static int jallarix_str_community_notification_multiple_message=2131756292;
	public final static int jallarix_str_community_notification_video_like=2131756293;
	public final static int jallarix_str_community_notification_video_title=2131756294;
	public final static int jallarix_str_community_owner_homepage_desc=2131756295;
	public final static int jallarix_str_community_owner_homepage_title=2131756296;
	public final static int jallarix_str_community_play_count_plural=2131756297;
	public final static int jallarix_str_community_play_count_singular=2131756298;
	public final static int jallarix_str_community_play_in_cellular_network=2131756299;
	public final static int jallarix_str_community_play_in_mobile_net_tips=2131756300;
	public final static int jallarix_str_community_pre_terms_and_privacy=2131756301;
	public final static int jallarix_str_community_privacy_setting=2131756302;
	public final static int jallarix_str_community_prize_video=2131756303;
	public final static int jallarix_str_community_publish_download=2131756304;
	public final static int jallarix_str_community_publish_keywords=2131756305;
	/**
	 * reccommend_follows_title at 2131756306 sorts before recommend at 2131756307 because the
	 * fourth characters compare 'c' with 'o'. In the same way, recommend_follows_btn precedes
	 * recommend_follws_title2 because 'o' precedes 'w' at the fifth letter after the underscore.
	 */
	public final static int jallarix_str_community_reccommend_follows_title=2131756306;
	public final static int jallarix_str_community_recommend=2131756307;
	public final static int jallarix_str_community_recommend_follows_btn=2131756308;
	public final static int jallarix_str_community_recommend_follws_title2=2131756309;
	public final static int jallarix_str_community_register_fail=2131756310;
	public final static int jallarix_str_community_remove_blacklist_success=2131756311;
	public final static int jallarix_str_community_reply=2131756312;
	public final static int jallarix_str_community_reply_comment_failed=2131756313;
	public final static int jallarix_str_community_reply_comment_hint=2131756314;
	public final static int jallarix_str_community_reply_comment_success=2131756315;
	public final static int jallarix_str_community_report=2131756316;
	public final static int jallarix_str_community_report_comment_dialog_content=2131756317;
	public final static int jallarix_str_community_report_video=2131756318;
	public final static int jallarix_str_community_search_btn_text=2131756319;
	public final static int jallarix_str_community_search_clear_history=2131756320;
	public final static int jallarix_str_community_search_hint=2131756321;
	public final static int jallarix_str_community_search_history_alert_clear_all=2131756322;
	public final static int jallarix_str_community_search_history_alert_title=2131756323;
	public final static int jallarix_str_community_search_history_title=2131756324;
	/**
	 * search_loading_ios follows search_loading, at 2131756326 and 2131756325, by the prefix rule.
	 * The search_no_ names come next because 'l' precedes 'n', and among them all, input_hint,
	 * user and video run in letter order.
	 */
	public final static int jallarix_str_community_search_loading=2131756325;
	public final static int jallarix_str_community_search_loading_ios=2131756326;
	public final static int jallarix_str_community_search_no_all=2131756327;
	public final static int jallarix_str_community_search_no_input_hint=2131756328;
	public final static int jallarix_str_community_search_no_user=2131756329;
	public final static int jallarix_str_community_search_no_video=2131756330;
	public final static int jallarix_str_community_search_result_more_video_title=2131756331;
	public final static int jallarix_str_community_search_result_video_title=2131756332;
	public final static int jallarix_str_community_search_sensitive_error=2131756333;
	/**
	 * The four search_tab_ values run tag, user, video, whole, from 2131756334 to 2131756337. As
	 * with every group here the order is alphabetical, so it says nothing about how the tabs are
	 * arranged.
	 */
	public final static int jallarix_str_community_search_tab_tag=2131756334;
	public final static int jallarix_str_community_search_tab_user=2131756335;
	public final static int jallarix_str_community_search_tab_video=2131756336;
	public final static int jallarix_str_community_search_tab_whole=2131756337;
	public final static int jallarix_str_community_send=2131756338;
	public final static int jallarix_str_community_send_comment=2131756339;
	public final static int jallarix_str_community_send_comment_failed=2131756340;
	public final static int jallarix_str_community_send_comment_success=2131756341;
	public final static int jallarix_str_community_sensitive_nickname=2131756342;
	public final static int jallarix_str_community_sensitive_userinfo=2131756343;
	public final static int jallarix_str_community_set_privacy_too_fast=2131756344;
	/**
	 * Most setting_about_ names come as groups of three: the bare name, then _btn, then _desc, as
	 * the prefix rule and 'b' before 'd' require. The first group holds 2131756345, 2131756346 and
	 * 2131756347. privacy_terms and version stand alone between groups only because of where they
	 * fall in the sort.
	 */
	public final static int jallarix_str_community_setting_about_facebook=2131756345;
	public final static int jallarix_str_community_setting_about_facebook_btn=2131756346;
	public final static int jallarix_str_community_setting_about_facebook_desc=2131756347;
	public final static int jallarix_str_community_setting_about_googleplus=2131756348;
	public final static int jallarix_str_community_setting_about_googleplus_btn=2131756349;
	public final static int jallarix_str_community_setting_about_googleplus_desc=2131756350;
	public final static int jallarix_str_community_setting_about_privacy_terms=2131756351;
	public final static int jallarix_str_community_setting_about_sina=2131756352;
	public final static int jallarix_str_community_setting_about_sina_btn=2131756353;
	public final static int jallarix_str_community_setting_about_sina_desc=2131756354;
	public final static int jallarix_str_community_setting_about_twitter=2131756355;
	public final static int jallarix_str_community_setting_about_twitter_btn=2131756356;
	public final static int jallarix_str_community_setting_about_twitter_desc=2131756357;
	public final static int jallarix_str_community_setting_about_version=2131756358;
	public final static int jallarix_str_community_setting_about_wechat=2131756359;
	public final static int jallarix_str_community_setting_about_wechat_btn=2131756360;
	public final static int jallarix_str_community_setting_about_wechat_desc=2131756361;
	public final static int jallarix_str_community_setting_faq=2131756362;
	public final static int jallarix_str_community_setting_follow_us_on_sns=2131756363;
	public final static int jallarix_str_community_setting_log_in_tips=2131756364;
	/**
	 * The three setting_share_ fields take 2131756365 to 2131756367: the bare name first, then the
	 * fbnote and note variants, ordered by 'f' before 'n'.
	 */
	public final static int jallarix_str_community_setting_share_elnerex=2131756365;
	public final static int jallarix_str_community_setting_share_elnerex_fbnote=2131756366;
	public final static int jallarix_str_community_setting_share_elnerex_note=2131756367;
	public final static int jallarix_str_community_share_activity_title=2131756368;
	public final static int jallarix_str_community_share_my_space=2131756369;
	public final static int jallarix_str_community_share_person_space=2131756370;
	public final static int jallarix_str_community_sns_bind=2131756371;
	public final static int jallarix_str_community_sns_unbind=2131756372;
	public final static int jallarix_str_community_sns_unbind_ask=2131756373;
	public final static int jallarix_str_community_success_to_attend_activity=2131756374;
	public final static int jallarix_str_community_tab_produce=2131756375;
	/**
	 * unregister at 2131756376 falls among the u-names after tab_produce and before the update_
	 * failure names, because "un" sorts before "up".
	 */
	public final static int jallarix_str_community_unregister=2131756376;
	public final static int jallarix_str_community_update_avatar_failed=2131756377;
	public final static int jallarix_str_community_update_bg_failed=2131756378;
	public final static int jallarix_str_community_update_name_failed=2131756379;
	public final static int jallarix_str_community_user_freezed_dialog_tip=2131756380;
	public final static int jallarix_str_community_user_homepage_desc=2131756381;
	public final static int jallarix_str_community_user_homepage_title=2131756382;
	public final static int jallarix_str_community_user_video_list_requesting=2131756383;
	/**
	 * Last field and highest value, 2131756384. It is 303 steps above 2131756081, so the class
	 * holds 304 fields in total, and each value between the two ends belongs to exactly one field.
	 */
	public final static int jallarix_str_community_video_count_btn=2131756384;
}
