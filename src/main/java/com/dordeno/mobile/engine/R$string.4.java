/*
 * Declares one holder class of public static final int constants, one per name, whose values rise
 * by exactly one from 0x7f10042d to 0x7f100555 in the same order the names sort by character code.
 * Nothing in the class reads or changes them; other code names a constant and receives its number.
 * Each field is a constant variable set from a literal, so the Java compiler copies the number
 * into every class that refers to it, and a changed value only reaches callers once they are
 * recompiled.
 */
package com.dordeno.mobile.engine;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; an instance would carry nothing, since every member is static. The '$' is an ordinary Java
 * identifier character and is part of this top-level class name, so other packages import the
 * class as R$string, written exactly so.
 */
public final class R$string {
    /**
     * First value of the run. Each later line adds one, so an entry's value is 0x7f10042d plus its
     * zero-based position. In decimal this is 2,131,756,077, below Integer.MAX_VALUE
     * (2,147,483,647), so the value is a positive int with no sign surprises when compared or
     * stored.
     */
    public static final int jallarix_str_com_pull_to_refresh_footer_release_label=0x7f10042d;
    public static final int jallarix_str_com_pull_to_refresh_pull_label=0x7f10042e;
    public static final int jallarix_str_com_pull_to_refresh_refreshing_label=0x7f10042f;
    public static final int jallarix_str_com_pull_to_refresh_release_label=0x7f100430;
    public static final int jallarix_str_com_purchase_failed=0x7f100431;
    public static final int jallarix_str_com_quick_download=0x7f100432;
    public static final int jallarix_str_com_rate_jallarix_later_on=0x7f100433;
    public static final int jallarix_str_com_rate_jallarix_now=0x7f100434;
    public static final int jallarix_str_com_rate_jallarix_title=0x7f100435;
    /**
     * Ordering is plain character order, not grouping by unit or by meaning. days_plural precedes
     * days_singular because 'p' (0x70) is lower than 's' (0x73). The days, hours, minutes and
     * seconds groups follow one another only because d < h < m < s.
     */
    public static final int jallarix_str_com_refresh_by_days_plural=0x7f100436;
    public static final int jallarix_str_com_refresh_by_days_singular=0x7f100437;
    public static final int jallarix_str_com_refresh_by_hours_singular=0x7f100438;
    public static final int jallarix_str_com_refresh_by_minutes_plural=0x7f100439;
    public static final int jallarix_str_com_refresh_by_minutes_singular=0x7f10043a;
    public static final int jallarix_str_com_refresh_by_seconds_plural=0x7f10043b;
    public static final int jallarix_str_com_refresh_by_seconds_singular=0x7f10043c;
    /**
     * restore_purchases precedes restore_purchases_suc because a name that is a whole prefix of
     * another sorts first. The two values are 0x7f10043d and 0x7f10043e.
     */
    public static final int jallarix_str_com_restore_purchases=0x7f10043d;
    public static final int jallarix_str_com_restore_purchases_suc=0x7f10043e;
    public static final int jallarix_str_com_save_title=0x7f10043f;
    public static final int jallarix_str_com_saved_into_draft_box_tip=0x7f100440;
    public static final int jallarix_str_com_sdcard_full_tip=0x7f100441;
    /**
     * Worked example of the position rule: this is the entry at zero-based position 21 counted
     * from the first line. 0x42d + 21 = 0x42d + 0x15 = 0x442, which matches the literal
     * 0x7f100442.
     */
    public static final int jallarix_str_com_second_unit=0x7f100442;
    public static final int jallarix_str_com_server_maintenance_hint=0x7f100443;
    public static final int jallarix_str_com_setting=0x7f100444;
    public static final int jallarix_str_com_setting_check_new_version=0x7f100445;
    public static final int jallarix_str_com_share_activity_title_notrans=0x7f100446;
    public static final int jallarix_str_com_share_app=0x7f100447;
    public static final int jallarix_str_com_share_dialog_facebook_content=0x7f100448;
    public static final int jallarix_str_com_share_featured_cover=0x7f100449;
    public static final int jallarix_str_com_share_featured_desc=0x7f10044a;
    public static final int jallarix_str_com_share_featured_share=0x7f10044b;
    public static final int jallarix_str_com_share_featured_title=0x7f10044c;
    public static final int jallarix_str_com_share_title=0x7f10044d;
    public static final int jallarix_str_com_sns_huawei_no_trans=0x7f10044e;
    public static final int jallarix_str_com_state_off=0x7f10044f;
    public static final int jallarix_str_com_state_on=0x7f100450;
    /**
     * Level descriptions follow spelling, not number order: one, second, three, two, zero. 'three'
     * precedes 'two' because its second letter 'h' (0x68) is below 'w' (0x77). one_desc precedes
     * one_desc_text by the prefix rule.
     */
    public static final int jallarix_str_com_studio_level_one_desc=0x7f100451;
    public static final int jallarix_str_com_studio_level_one_desc_text=0x7f100452;
    public static final int jallarix_str_com_studio_level_second_desc=0x7f100453;
    public static final int jallarix_str_com_studio_level_three_desc=0x7f100454;
    public static final int jallarix_str_com_studio_level_three_desc_text=0x7f100455;
    public static final int jallarix_str_com_studio_level_two_desc_text=0x7f100456;
    public static final int jallarix_str_com_studio_level_zero_desc=0x7f100457;
    public static final int jallarix_str_com_studio_recent_text=0x7f100458;
    public static final int jallarix_str_com_studio_top_text=0x7f100459;
    public static final int jallarix_str_com_studio_verify_text=0x7f10045a;
    public static final int jallarix_str_com_task_state_fail=0x7f10045b;
    public static final int jallarix_str_com_task_state_pending=0x7f10045c;
    public static final int jallarix_str_com_task_state_stopped=0x7f10045d;
    public static final int jallarix_str_com_task_state_success=0x7f10045e;
    /**
     * The time entries step through first letters a, j, m, o, t, y, and their values climb by one
     * from 0x7f10045f to 0x7f100464. The low hex digit wraps from f to 0 between afternoon and
     * just_now, which is still a step of one.
     */
    public static final int jallarix_str_com_time_afternoon=0x7f10045f;
    public static final int jallarix_str_com_time_just_now=0x7f100460;
    public static final int jallarix_str_com_time_morning=0x7f100461;
    public static final int jallarix_str_com_time_out=0x7f100462;
    public static final int jallarix_str_com_time_today=0x7f100463;
    public static final int jallarix_str_com_time_yesterday=0x7f100464;
    public static final int jallarix_str_com_title=0x7f100465;
    public static final int jallarix_str_com_tudou_video_path_name_notrans=0x7f100466;
    public static final int jallarix_str_com_unit_km=0x7f100467;
    public static final int jallarix_str_com_unit_meter=0x7f100468;
    public static final int jallarix_str_com_unlock_hd_mode_desc=0x7f100469;
    public static final int jallarix_str_com_unlock_hd_mode_title=0x7f10046a;
    public static final int jallarix_str_com_update_info_tip=0x7f10046b;
    public static final int jallarix_str_com_upgrade_btn=0x7f10046c;
    public static final int jallarix_str_com_uploading_video=0x7f10046d;
    public static final int jallarix_str_com_user_info_editor_title=0x7f10046e;
    public static final int jallarix_str_com_user_normal_help_title=0x7f10046f;
    public static final int jallarix_str_com_user_other_channel_export_tip=0x7f100470;
    public static final int jallarix_str_com_user_pro_buy_now=0x7f100471;
    public static final int jallarix_str_com_user_pro_buy_tip=0x7f100472;
    public static final int jallarix_str_com_user_pro_dialog_title=0x7f100473;
    public static final int jallarix_str_com_user_register_title=0x7f100474;
    public static final int jallarix_str_com_user_tip_not_show=0x7f100475;
    public static final int jallarix_str_com_viva_vip_help=0x7f100476;
    public static final int jallarix_str_com_vlook_video_path_name_notrans=0x7f100477;
    public static final int jallarix_str_com_wait_tip=0x7f100478;
    public static final int jallarix_str_com_warm_tip_title=0x7f100479;
    public static final int jallarix_str_com_wechat_video_path_name_notrans=0x7f10047a;
    public static final int jallarix_str_com_weeks_ago_singular=0x7f10047b;
    public static final int jallarix_str_com_weishi_video_path_name_notrans=0x7f10047c;
    public static final int jallarix_str_com_welcome_btn_creation=0x7f10047d;
    public static final int jallarix_str_com_welcome_btn_start_notrans=0x7f10047e;
    public static final int jallarix_str_com_welcome_page=0x7f10047f;
    /**
     * years_ago_plural and years_ago_singular come before yes because, after the shared 'ye', 'a'
     * (0x61) is lower than 's' (0x73). yes then takes 0x7f100482.
     */
    public static final int jallarix_str_com_years_ago_plural=0x7f100480;
    public static final int jallarix_str_com_years_ago_singular=0x7f100481;
    public static final int jallarix_str_com_yes=0x7f100482;
    /**
     * This is the last jallarix_str_com_ entry, at 0x7f100483. The entry under the block comment
     * below takes 0x7f100484, so the run carries straight across the change of prefix with no gap.
     */
    public static final int jallarix_str_com_youkupaike_video_path_name_notrans=0x7f100483;
    /**
     * The ordering is by character code, not by word. "com_" sorts before "comment" because '_'
     * (0x5F) is lower than 'm' (0x6D). That is why every jallarix_str_com_ entry comes before this
     * one. The same rule orders comment, common and community, by their sixth letters e, o and u.
     */
    public static final int jallarix_str_comment_video_owner_flag=0x7f100484;
    /**
     * common sits between comment and community because the letter right after the shared 'comm'
     * decides it: e (0x65), o (0x6F), u (0x75). Its value 0x7f100485 is one past the entry above,
     * keeping the run unbroken.
     */
    public static final int jallarix_str_common_preparing=0x7f100485;
    /**
     * Start of the largest block: every name from here to the end of the class shares the
     * community_ prefix. That gives 208 entries from 0x7f100486 to 0x7f100555, since 0x555 − 0x486
     * = 207, plus one for this first entry.
     */
    public static final int jallarix_str_community_account_authed=0x7f100486;
    public static final int jallarix_str_community_account_info_avatar_dialog_title=0x7f100487;
    public static final int jallarix_str_community_account_info_bg_dialog_title=0x7f100488;
    public static final int jallarix_str_community_account_info_sex_list_female=0x7f100489;
    public static final int jallarix_str_community_account_info_sex_list_male=0x7f10048a;
    public static final int jallarix_str_community_account_info_sex_list_screat=0x7f10048b;
    public static final int jallarix_str_community_account_info_title_fans=0x7f10048c;
    public static final int jallarix_str_community_account_info_title_follows=0x7f10048d;
    public static final int jallarix_str_community_account_info_title_introduce=0x7f10048e;
    public static final int jallarix_str_community_account_info_title_name=0x7f10048f;
    public static final int jallarix_str_community_account_info_title_sex=0x7f100490;
    public static final int jallarix_str_community_account_qq=0x7f100491;
    public static final int jallarix_str_community_account_register=0x7f100492;
    public static final int jallarix_str_community_account_snapchat=0x7f100493;
    public static final int jallarix_str_community_account_wechat=0x7f100494;
    public static final int jallarix_str_community_account_weibo=0x7f100495;
    public static final int jallarix_str_community_activity=0x7f100496;
    public static final int jallarix_str_community_activity_attend=0x7f100497;
    public static final int jallarix_str_community_activity_join=0x7f100498;
    public static final int jallarix_str_community_activity_select_from_gallery=0x7f100499;
    public static final int jallarix_str_community_activity_select_work=0x7f10049a;
    public static final int jallarix_str_community_activity_select_work_title=0x7f10049b;
    public static final int jallarix_str_community_activity_start_capture=0x7f10049c;
    public static final int jallarix_str_community_activity_video_hotest=0x7f10049d;
    public static final int jallarix_str_community_activity_video_newest=0x7f10049e;
    /**
     * Here the values cross a hex digit boundary. add_blacklist_success is 0x7f10049f and
     * add_follow_btn is 0x7f1004a0, still one apart because 0x9f + 1 = 0xa0. Their order comes
     * from 'b' against 'f' after the shared add_.
     */
    public static final int jallarix_str_community_add_blacklist_success=0x7f10049f;
    public static final int jallarix_str_community_add_follow_btn=0x7f1004a0;
    public static final int jallarix_str_community_add_topic_to_get_more_views=0x7f1004a1;
    public static final int jallarix_str_community_binding_twitter_account=0x7f1004a2;
    public static final int jallarix_str_community_blacklist_state_add=0x7f1004a3;
    public static final int jallarix_str_community_blacklist_state_remove=0x7f1004a4;
    public static final int jallarix_str_community_cancel_followed_ask=0x7f1004a5;
    public static final int jallarix_str_community_cancel_followed_btn=0x7f1004a6;
    public static final int jallarix_str_community_candidate_video=0x7f1004a7;
    public static final int jallarix_str_community_comment_count=0x7f1004a8;
    public static final int jallarix_str_community_comment_error_blacklist=0x7f1004a9;
    public static final int jallarix_str_community_comment_error_forbidden=0x7f1004aa;
    public static final int jallarix_str_community_comment_forbit=0x7f1004ab;
    public static final int jallarix_str_community_comment_hot_title=0x7f1004ac;
    public static final int jallarix_str_community_comment_illegal=0x7f1004ad;
    public static final int jallarix_str_community_comment_more=0x7f1004ae;
    public static final int jallarix_str_community_comment_new_count=0x7f1004af;
    public static final int jallarix_str_community_comment_reply=0x7f1004b0;
    public static final int jallarix_str_community_comment_same=0x7f1004b1;
    public static final int jallarix_str_community_comment_too_fast=0x7f1004b2;
    public static final int jallarix_str_community_confirm_btn=0x7f1004b3;
    public static final int jallarix_str_community_copy_link_successfully=0x7f1004b4;
    /**
     * count_w falls between copy_link_successfully and delete because 'cop' sorts before 'cou': at
     * the third letter 'p' (0x70) is below 'u' (0x75).
     */
    public static final int jallarix_str_community_count_w=0x7f1004b5;
    public static final int jallarix_str_community_delete=0x7f1004b6;
    public static final int jallarix_str_community_delete_activity_video=0x7f1004b7;
    public static final int jallarix_str_community_delete_comment_dialog_content=0x7f1004b8;
    public static final int jallarix_str_community_desc_max_length_hint=0x7f1004b9;
    public static final int jallarix_str_community_dialog_unregister_ask=0x7f1004ba;
    public static final int jallarix_str_community_ding=0x7f1004bb;
    public static final int jallarix_str_community_edit_profile_failed=0x7f1004bc;
    public static final int jallarix_str_community_fan_page_title=0x7f1004bd;
    public static final int jallarix_str_community_follow_applied_btn=0x7f1004be;
    public static final int jallarix_str_community_follow_error_blacklist=0x7f1004bf;
    public static final int jallarix_str_community_follow_help_popup_tip=0x7f1004c0;
    public static final int jallarix_str_community_following_page_title=0x7f1004c1;
    public static final int jallarix_str_community_freeze_account_notrans=0x7f1004c2;
    public static final int jallarix_str_community_freeze_device_notrans=0x7f1004c3;
    public static final int jallarix_str_community_go_binding=0x7f1004c4;
    public static final int jallarix_str_community_grid_video_click_play=0x7f1004c5;
    public static final int jallarix_str_community_has_followed_btn=0x7f1004c6;
    public static final int jallarix_str_community_hide_location=0x7f1004c7;
    public static final int jallarix_str_community_hot=0x7f1004c8;
    /**
     * im_add_black_list precedes im_add_black_list_desc: when one name is a whole prefix of
     * another, the shorter sorts first. The same rule puts search_loading before
     * search_loading_ios and no_introduce_hint before no_introduce_hint2.
     */
    public static final int jallarix_str_community_im_add_black_list=0x7f1004c9;
    public static final int jallarix_str_community_im_add_black_list_desc=0x7f1004ca;
    public static final int jallarix_str_community_im_black_list=0x7f1004cb;
    public static final int jallarix_str_community_im_conversation=0x7f1004cc;
    public static final int jallarix_str_community_im_privacy_setting_all=0x7f1004cd;
    public static final int jallarix_str_community_im_privacy_setting_desc=0x7f1004ce;
    public static final int jallarix_str_community_im_privacy_setting_following=0x7f1004cf;
    public static final int jallarix_str_community_im_privacy_setting_title=0x7f1004d0;
    public static final int jallarix_str_community_im_remove_black_list=0x7f1004d1;
    public static final int jallarix_str_community_im_report=0x7f1004d2;
    public static final int jallarix_str_community_im_report_desc=0x7f1004d3;
    public static final int jallarix_str_community_im_setting=0x7f1004d4;
    public static final int jallarix_str_community_is_still_uploading=0x7f1004d5;
    public static final int jallarix_str_community_lbs_video=0x7f1004d6;
    public static final int jallarix_str_community_like_count_plural=0x7f1004d7;
    public static final int jallarix_str_community_load_finish_nomore_tip=0x7f1004d8;
    public static final int jallarix_str_community_load_finish_tip=0x7f1004d9;
    public static final int jallarix_str_community_locating=0x7f1004da;
    public static final int jallarix_str_community_location_tips=0x7f1004db;
    public static final int jallarix_str_community_log_out=0x7f1004dc;
    public static final int jallarix_str_community_log_out_ask=0x7f1004dd;
    public static final int jallarix_str_community_login_ask=0x7f1004de;
    public static final int jallarix_str_community_login_btn=0x7f1004df;
    public static final int jallarix_str_community_login_read_agree=0x7f1004e0;
    public static final int jallarix_str_community_message_comment=0x7f1004e1;
    public static final int jallarix_str_community_message_comment_has_replyed=0x7f1004e2;
    public static final int jallarix_str_community_message_comment_plural=0x7f1004e3;
    public static final int jallarix_str_community_message_comment_singular=0x7f1004e4;
    public static final int jallarix_str_community_message_like=0x7f1004e5;
    public static final int jallarix_str_community_message_new_fans=0x7f1004e6;
    public static final int jallarix_str_community_name_existed=0x7f1004e7;
    public static final int jallarix_str_community_name_is_long=0x7f1004e8;
    public static final int jallarix_str_community_name_is_short=0x7f1004e9;
    public static final int jallarix_str_community_name_loading=0x7f1004ea;
    public static final int jallarix_str_community_need_follow_can_watch_video=0x7f1004eb;
    public static final int jallarix_str_community_network_allow_3g=0x7f1004ec;
    /**
     * Three names share new_followed_video_tips_text_ios. The bare one comes first by the prefix
     * rule, then _one before _other, because after 'o' the letters 'n' (0x6E) and 't' (0x74)
     * decide it. Their values are 0x7f1004ed, 0x7f1004ee and 0x7f1004ef.
     */
    public static final int jallarix_str_community_new_followed_video_tips_text_ios=0x7f1004ed;
    public static final int jallarix_str_community_new_followed_video_tips_text_ios_one=0x7f1004ee;
    public static final int jallarix_str_community_new_followed_video_tips_text_ios_other=0x7f1004ef;
    public static final int jallarix_str_community_no_comment_hint=0x7f1004f0;
    public static final int jallarix_str_community_no_equipment_hint=0x7f1004f1;
    public static final int jallarix_str_community_no_follows_hint_title1=0x7f1004f2;
    public static final int jallarix_str_community_no_follows_hint_title2=0x7f1004f3;
    public static final int jallarix_str_community_no_found_video=0x7f1004f4;
    public static final int jallarix_str_community_no_introduce_hint=0x7f1004f5;
    public static final int jallarix_str_community_no_introduce_hint2=0x7f1004f6;
    public static final int jallarix_str_community_no_liked_video_user=0x7f1004f7;
    public static final int jallarix_str_community_no_login_hint_title1=0x7f1004f8;
    public static final int jallarix_str_community_no_login_hint_title2=0x7f1004f9;
    public static final int jallarix_str_community_no_new_followed_video_tips=0x7f1004fa;
    public static final int jallarix_str_community_no_share_video_user=0x7f1004fb;
    public static final int jallarix_str_community_not_allowed_to_watch_video_hint=0x7f1004fc;
    public static final int jallarix_str_community_notification_add_fan_title=0x7f1004fd;
    public static final int jallarix_str_community_notification_add_multiple_fans=0x7f1004fe;
    public static final int jallarix_str_community_notification_add_one_fan=0x7f1004ff;
    /**
     * Another carry, this time into the third hex digit. add_one_fan is 0x7f1004ff and
     * comment_like is 0x7f100500, which are 1279 and 1280 above 0x7f100000, still consecutive
     * integers.
     */
    public static final int jallarix_str_community_notification_comment_like=0x7f100500;
    public static final int jallarix_str_community_notification_comment_new=0x7f100501;
    public static final int jallarix_str_community_notification_comment_reply=0x7f100502;
    public static final int jallarix_str_community_notification_im_new_msg=0x7f100503;
    public static final int jallarix_str_community_notification_multiple_message=0x7f100504;
    public static final int jallarix_str_community_notification_video_like=0x7f100505;
    public static final int jallarix_str_community_notification_video_title=0x7f100506;
    public static final int jallarix_str_community_owner_homepage_desc=0x7f100507;
    public static final int jallarix_str_community_owner_homepage_title=0x7f100508;
    public static final int jallarix_str_community_play_count_plural=0x7f100509;
    public static final int jallarix_str_community_play_count_singular=0x7f10050a;
    public static final int jallarix_str_community_play_in_cellular_network=0x7f10050b;
    public static final int jallarix_str_community_play_in_mobile_net_tips=0x7f10050c;
    public static final int jallarix_str_community_pre_terms_and_privacy=0x7f10050d;
    public static final int jallarix_str_community_privacy_setting=0x7f10050e;
    public static final int jallarix_str_community_prize_video=0x7f10050f;
    public static final int jallarix_str_community_publish_download=0x7f100510;
    public static final int jallarix_str_community_publish_keywords=0x7f100511;
    /**
     * reccommend_follows_title lands before recommend (0x7f100513) because at the fourth letter
     * 'c' (0x63) is below 'o' (0x6F). It is placed by its spelling as written, ahead of the
     * recommend_ entries that follow.
     */
    public static final int jallarix_str_community_reccommend_follows_title=0x7f100512;
    public static final int jallarix_str_community_recommend=0x7f100513;
    /**
     * recommend_follows_btn comes before recommend_follws_title2 because, after the shared 'foll',
     * 'o' (0x6F) is below 'w' (0x77).
     */
    public static final int jallarix_str_community_recommend_follows_btn=0x7f100514;
    public static final int jallarix_str_community_recommend_follws_title2=0x7f100515;
    public static final int jallarix_str_community_register_fail=0x7f100516;
    public static final int jallarix_str_community_remove_blacklist_success=0x7f100517;
    public static final int jallarix_str_community_reply=0x7f100518;
    public static final int jallarix_str_community_reply_comment_failed=0x7f100519;
    public static final int jallarix_str_community_reply_comment_hint=0x7f10051a;
    public static final int jallarix_str_community_reply_comment_success=0x7f10051b;
    public static final int jallarix_str_community_report=0x7f10051c;
    public static final int jallarix_str_community_report_comment_dialog_content=0x7f10051d;
    public static final int jallarix_str_community_report_video=0x7f10051e;
    public static final int jallarix_str_community_search_btn_text=0x7f10051f;
    public static final int jallarix_str_community_search_clear_history=0x7f100520;
    public static final int jallarix_str_community_search_hint=0x7f100521;
    public static final int jallarix_str_community_search_history_alert_clear_all=0x7f100522;
    public static final int jallarix_str_community_search_history_alert_title=0x7f100523;
    public static final int jallarix_str_community_search_history_title=0x7f100524;
    public static final int jallarix_str_community_search_loading=0x7f100525;
    public static final int jallarix_str_community_search_loading_ios=0x7f100526;
    public static final int jallarix_str_community_search_no_all=0x7f100527;
    public static final int jallarix_str_community_search_no_input_hint=0x7f100528;
    public static final int jallarix_str_community_search_no_user=0x7f100529;
    public static final int jallarix_str_community_search_no_video=0x7f10052a;
    public static final int jallarix_str_community_search_result_more_video_title=0x7f10052b;
    public static final int jallarix_str_community_search_result_video_title=0x7f10052c;
    public static final int jallarix_str_community_search_sensitive_error=0x7f10052d;
    public static final int jallarix_str_community_search_tab_tag=0x7f10052e;
    public static final int jallarix_str_community_search_tab_user=0x7f10052f;
    public static final int jallarix_str_community_search_tab_video=0x7f100530;
    public static final int jallarix_str_community_search_tab_whole=0x7f100531;
    public static final int jallarix_str_community_send=0x7f100532;
    public static final int jallarix_str_community_send_comment=0x7f100533;
    public static final int jallarix_str_community_send_comment_failed=0x7f100534;
    public static final int jallarix_str_community_send_comment_success=0x7f100535;
    public static final int jallarix_str_community_sensitive_nickname=0x7f100536;
    public static final int jallarix_str_community_sensitive_userinfo=0x7f100537;
    public static final int jallarix_str_community_set_privacy_too_fast=0x7f100538;
    public static final int jallarix_str_community_setting_about_facebook=0x7f100539;
    public static final int jallarix_str_community_setting_about_facebook_btn=0x7f10053a;
    public static final int jallarix_str_community_setting_about_facebook_desc=0x7f10053b;
    public static final int jallarix_str_community_setting_about_googleplus=0x7f10053c;
    public static final int jallarix_str_community_setting_about_googleplus_btn=0x7f10053d;
    public static final int jallarix_str_community_setting_about_googleplus_desc=0x7f10053e;
    /**
     * privacy_terms sits between the neighbouring setting_about_ groups of bare name, _btn and
     * _desc, because its letter 'p' falls between their first letters 'g' and 's'.
     */
    public static final int jallarix_str_community_setting_about_privacy_terms=0x7f10053f;
    public static final int jallarix_str_community_setting_about_sina=0x7f100540;
    public static final int jallarix_str_community_setting_about_sina_btn=0x7f100541;
    public static final int jallarix_str_community_setting_about_sina_desc=0x7f100542;
    public static final int jallarix_str_community_setting_about_twitter=0x7f100543;
    public static final int jallarix_str_community_setting_about_twitter_btn=0x7f100544;
    public static final int jallarix_str_community_setting_about_twitter_desc=0x7f100545;
    /**
     * version falls after the _desc entry at 0x7f100545 and before the group starting at
     * 0x7f100547, since 'v' lies between their first letters 't' and 'w'.
     */
    public static final int jallarix_str_community_setting_about_version=0x7f100546;
    public static final int jallarix_str_community_setting_about_wechat=0x7f100547;
    public static final int jallarix_str_community_setting_about_wechat_btn=0x7f100548;
    public static final int jallarix_str_community_setting_about_wechat_desc=0x7f100549;
    public static final int jallarix_str_community_setting_faq=0x7f10054a;
    public static final int jallarix_str_community_setting_follow_us_on_sns=0x7f10054b;
    public static final int jallarix_str_community_setting_log_in_tips=0x7f10054c;
    /**
     * The three share_elnerex names run bare name, _fbnote, _note. The bare name sorts first as a
     * prefix of the others, and 'f' (0x66) precedes 'n' (0x6E).
     */
    public static final int jallarix_str_community_setting_share_elnerex=0x7f10054d;
    public static final int jallarix_str_community_setting_share_elnerex_fbnote=0x7f10054e;
    public static final int jallarix_str_community_setting_share_elnerex_note=0x7f10054f;
    public static final int jallarix_str_community_share_activity_title=0x7f100550;
    public static final int jallarix_str_community_share_my_space=0x7f100551;
    public static final int jallarix_str_community_share_person_space=0x7f100552;
    public static final int jallarix_str_community_sns_bind=0x7f100553;
    public static final int jallarix_str_community_sns_unbind=0x7f100554;
    /**
     * This is the last constant, 0x7f100555, or 2,131,756,373 in decimal. It ends a run of 297
     * values starting at 0x7f10042d (0x555 − 0x42d = 0x128 = 296, plus one). sns_bind, sns_unbind
     * and sns_unbind_ask close the list by 'b' < 'u' and then the prefix rule.
     */
    public static final int jallarix_str_community_sns_unbind_ask=0x7f100555;
}
