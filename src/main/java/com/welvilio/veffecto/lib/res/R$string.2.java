/*
 * Holds a run of integer constants, one per named entry, in a final class with no methods,
 * instance fields or mutable state. The values start at 0x7f100473 on the first field and rise by
 * exactly one per field in declaration order, ending at 0x7f100594. The 290 fields therefore cover
 * that range with no gap and no repeat. Declaration order follows the names sorted by character
 * code, with '_' (0x5F) sorting before every lowercase letter. Each field is a static final int
 * set to a literal, so Java treats it as a constant and copies its value into any class that reads
 * it; a changed value reaches those classes only when they are recompiled.
 */
package com.welvilio.veffecto.lib.res;

/**
 * Declared final so it cannot be subclassed; every member is static, so no code here depends on an
 * instance being created.
 */
public final class R$string {

    /**
     * First entry of the run; every later value is this one plus the field's zero-based position,
     * e.g. the fifth field (position 4) is 0x7f100473 + 4 = 0x7f100477.
     */
    public static final int jallarix_str_com_user_pro_dialog_title = 0x7f100473;

    /**
     * register sorts after pro because at the first differing character 'r' (0x72) is above 'p'
     * (0x70), and that position is what gives it 0x7f100474.
     */
    public static final int jallarix_str_com_user_register_title = 0x7f100474;

    public static final int jallarix_str_com_user_tip_not_show = 0x7f100475;

    /**
     * viva follows user_tip_not_show since 'v' (0x76) is above 'u' (0x75). While the numbering
     * stays consecutive, there is no free integer between 0x7f100475 and 0x7f100476 for a name
     * sorting between them.
     */
    public static final int jallarix_str_com_viva_vip_help = 0x7f100476;

    public static final int jallarix_str_com_vlook_video_path_name_notrans = 0x7f100477;

    /**
     * A trailing _notrans, as on the name above, sorts like any other characters and has no effect
     * on how the value is assigned.
     */
    public static final int jallarix_str_com_wait_tip = 0x7f100478;

    public static final int jallarix_str_com_warm_tip_title = 0x7f100479;

    public static final int jallarix_str_com_wechat_video_path_name_notrans = 0x7f10047a;

    /**
     * Comparing 'wee', 'wei' and 'wel', the third letters 'e' < 'i' < 'l' put weeks, weishi and
     * welcome at 0x7f10047b, 0x7f10047c and 0x7f10047d.
     */
    public static final int jallarix_str_com_weeks_ago_singular = 0x7f10047b;

    public static final int jallarix_str_com_weishi_video_path_name_notrans = 0x7f10047c;

    public static final int jallarix_str_com_welcome_btn_creation = 0x7f10047d;

    public static final int jallarix_str_com_welcome_btn_start_notrans = 0x7f10047e;

    public static final int jallarix_str_com_welcome_page = 0x7f10047f;

    /**
     * plural precedes singular because 'p' (0x70) is below 's' (0x73), so the pair takes
     * 0x7f100480 then 0x7f100481.
     */
    public static final int jallarix_str_com_years_ago_plural = 0x7f100480;

    public static final int jallarix_str_com_years_ago_singular = 0x7f100481;

    /**
     * yes sorts after years_ago_ because at the third letter 'a' (0x61) is below 's' (0x73).
     */
    public static final int jallarix_str_com_yes = 0x7f100482;

    public static final int jallarix_str_com_youkupaike_video_path_name_notrans = 0x7f100483;

    /**
     * From here names begin 'comm' rather than 'com_'. Since '_' (0x5F) is below 'm' (0x6D), every
     * com_ name above precedes every comment_, common_ and community_ name.
     */
    public static final int jallarix_str_comment_video_owner_flag = 0x7f100484;

    /**
     * common sits between comment and community because their fifth letters compare 'e' < 'o' <
     * 'u'.
     */
    public static final int jallarix_str_common_preparing = 0x7f100485;

    /**
     * The community_ block runs from 0x7f100486 to 0x7f100566: 0x566 - 0x486 + 1 = 225 consecutive
     * values.
     */
    public static final int jallarix_str_community_account_authed = 0x7f100486;

    public static final int jallarix_str_community_account_info_avatar_dialog_title = 0x7f100487;

    public static final int jallarix_str_community_account_info_bg_dialog_title = 0x7f100488;

    public static final int jallarix_str_community_account_info_sex_list_female = 0x7f100489;

    public static final int jallarix_str_community_account_info_sex_list_male = 0x7f10048a;

    /**
     * Within account_info_, the sex_list_ names come before the title_ ones since 's' (0x73) is
     * below 't' (0x74); female, male and screat then take 0x7f100489 to 0x7f10048b in letter
     * order.
     */
    public static final int jallarix_str_community_account_info_sex_list_screat = 0x7f10048b;

    public static final int jallarix_str_community_account_info_title_fans = 0x7f10048c;

    public static final int jallarix_str_community_account_info_title_follows = 0x7f10048d;

    public static final int jallarix_str_community_account_info_title_introduce = 0x7f10048e;

    public static final int jallarix_str_community_account_info_title_name = 0x7f10048f;

    public static final int jallarix_str_community_account_info_title_sex = 0x7f100490;

    /**
     * qq falls after info_title_sex and before register because 'q' (0x71) lies between 'i' and
     * 'r'.
     */
    public static final int jallarix_str_community_account_qq = 0x7f100491;

    public static final int jallarix_str_community_account_register = 0x7f100492;

    public static final int jallarix_str_community_account_snapchat = 0x7f100493;

    public static final int jallarix_str_community_account_wechat = 0x7f100494;

    public static final int jallarix_str_community_account_weibo = 0x7f100495;

    /**
     * The bare activity name comes before activity_attend because a name that is a full prefix of
     * another sorts first.
     */
    public static final int jallarix_str_community_activity = 0x7f100496;

    public static final int jallarix_str_community_activity_attend = 0x7f100497;

    public static final int jallarix_str_community_activity_join = 0x7f100498;

    public static final int jallarix_str_community_activity_select_from_gallery = 0x7f100499;

    public static final int jallarix_str_community_activity_select_work = 0x7f10049a;

    public static final int jallarix_str_community_activity_select_work_title = 0x7f10049b;

    public static final int jallarix_str_community_activity_start_capture = 0x7f10049c;

    public static final int jallarix_str_community_activity_video_hotest = 0x7f10049d;

    public static final int jallarix_str_community_activity_video_newest = 0x7f10049e;

    public static final int jallarix_str_community_add_blacklist_success = 0x7f10049f;

    public static final int jallarix_str_community_add_follow_btn = 0x7f1004a0;

    public static final int jallarix_str_community_add_topic_to_get_more_views = 0x7f1004a1;

    public static final int jallarix_str_community_binding_twitter_account = 0x7f1004a2;

    public static final int jallarix_str_community_blacklist_state_add = 0x7f1004a3;

    public static final int jallarix_str_community_blacklist_state_remove = 0x7f1004a4;

    /**
     * cancel_ names precede candidate_video because at the fourth letter 'c' (0x63) is below 'd'
     * (0x64).
     */
    public static final int jallarix_str_community_cancel_followed_ask = 0x7f1004a5;

    public static final int jallarix_str_community_cancel_followed_btn = 0x7f1004a6;

    public static final int jallarix_str_community_candidate_video = 0x7f1004a7;

    /**
     * The comment_ sub-run covers 0x7f1004a8 to 0x7f1004b2: eleven values, ending with
     * comment_too_fast.
     */
    public static final int jallarix_str_community_comment_count = 0x7f1004a8;

    public static final int jallarix_str_community_comment_error_blacklist = 0x7f1004a9;

    public static final int jallarix_str_community_comment_error_forbidden = 0x7f1004aa;

    public static final int jallarix_str_community_comment_forbit = 0x7f1004ab;

    public static final int jallarix_str_community_comment_hot_title = 0x7f1004ac;

    public static final int jallarix_str_community_comment_illegal = 0x7f1004ad;

    public static final int jallarix_str_community_comment_more = 0x7f1004ae;

    public static final int jallarix_str_community_comment_new_count = 0x7f1004af;

    public static final int jallarix_str_community_comment_reply = 0x7f1004b0;

    public static final int jallarix_str_community_comment_same = 0x7f1004b1;

    public static final int jallarix_str_community_comment_too_fast = 0x7f1004b2;

    /**
     * confirm, copy and count follow comment_ because their third letters 'n', 'p' and 'u' are all
     * above 'm'.
     */
    public static final int jallarix_str_community_confirm_btn = 0x7f1004b3;

    public static final int jallarix_str_community_copy_link_successfully = 0x7f1004b4;

    public static final int jallarix_str_community_count_w = 0x7f1004b5;

    /**
     * delete is a prefix of the next two names, so it takes the lowest of the three values,
     * 0x7f1004b6.
     */
    public static final int jallarix_str_community_delete = 0x7f1004b6;

    public static final int jallarix_str_community_delete_activity_video = 0x7f1004b7;

    public static final int jallarix_str_community_delete_comment_dialog_content = 0x7f1004b8;

    public static final int jallarix_str_community_desc_max_length_hint = 0x7f1004b9;

    public static final int jallarix_str_community_dialog_unregister_ask = 0x7f1004ba;

    public static final int jallarix_str_community_ding = 0x7f1004bb;

    public static final int jallarix_str_community_edit_profile_failed = 0x7f1004bc;

    public static final int jallarix_str_community_fan_page_title = 0x7f1004bd;

    /**
     * The follow_ entries come before following_page_title because at the seventh character '_'
     * (0x5F) is below 'i' (0x69).
     */
    public static final int jallarix_str_community_follow_applied_btn = 0x7f1004be;

    public static final int jallarix_str_community_follow_error_blacklist = 0x7f1004bf;

    public static final int jallarix_str_community_follow_help_popup_tip = 0x7f1004c0;

    public static final int jallarix_str_community_following_page_title = 0x7f1004c1;

    public static final int jallarix_str_community_freeze_account_notrans = 0x7f1004c2;

    public static final int jallarix_str_community_freeze_device_notrans = 0x7f1004c3;

    public static final int jallarix_str_community_go_binding = 0x7f1004c4;

    public static final int jallarix_str_community_grid_video_click_play = 0x7f1004c5;

    public static final int jallarix_str_community_has_followed_btn = 0x7f1004c6;

    public static final int jallarix_str_community_hide_location = 0x7f1004c7;

    public static final int jallarix_str_community_hot = 0x7f1004c8;

    /**
     * The im_ entries span 0x7f1004c9 to 0x7f1004d4, twelve values; is_still_uploading follows
     * them because 's' is above 'm'.
     */
    public static final int jallarix_str_community_im_add_black_list = 0x7f1004c9;

    public static final int jallarix_str_community_im_add_black_list_desc = 0x7f1004ca;

    public static final int jallarix_str_community_im_black_list = 0x7f1004cb;

    public static final int jallarix_str_community_im_conversation = 0x7f1004cc;

    public static final int jallarix_str_community_im_privacy_setting_all = 0x7f1004cd;

    public static final int jallarix_str_community_im_privacy_setting_desc = 0x7f1004ce;

    public static final int jallarix_str_community_im_privacy_setting_following = 0x7f1004cf;

    public static final int jallarix_str_community_im_privacy_setting_title = 0x7f1004d0;

    public static final int jallarix_str_community_im_remove_black_list = 0x7f1004d1;

    public static final int jallarix_str_community_im_report = 0x7f1004d2;

    public static final int jallarix_str_community_im_report_desc = 0x7f1004d3;

    public static final int jallarix_str_community_im_setting = 0x7f1004d4;

    public static final int jallarix_str_community_is_still_uploading = 0x7f1004d5;

    /**
     * lbs, like and load order by their second letters 'b' < 'i' < 'o'.
     */
    public static final int jallarix_str_community_lbs_video = 0x7f1004d6;

    public static final int jallarix_str_community_like_count_plural = 0x7f1004d7;

    public static final int jallarix_str_community_load_finish_nomore_tip = 0x7f1004d8;

    public static final int jallarix_str_community_load_finish_tip = 0x7f1004d9;

    public static final int jallarix_str_community_locating = 0x7f1004da;

    public static final int jallarix_str_community_location_tips = 0x7f1004db;

    /**
     * log_out and log_out_ask precede login_ask because, right after 'log', '_' (0x5F) sorts
     * before 'i' (0x69).
     */
    public static final int jallarix_str_community_log_out = 0x7f1004dc;

    public static final int jallarix_str_community_log_out_ask = 0x7f1004dd;

    public static final int jallarix_str_community_login_ask = 0x7f1004de;

    public static final int jallarix_str_community_login_btn = 0x7f1004df;

    public static final int jallarix_str_community_login_read_agree = 0x7f1004e0;

    public static final int jallarix_str_community_message_comment = 0x7f1004e1;

    public static final int jallarix_str_community_message_comment_has_replyed = 0x7f1004e2;

    /**
     * has_replyed, plural and singular order as 'h' < 'p' < 's', so they take 0x7f1004e2 to
     * 0x7f1004e4, right after the bare message_comment.
     */
    public static final int jallarix_str_community_message_comment_plural = 0x7f1004e3;

    public static final int jallarix_str_community_message_comment_singular = 0x7f1004e4;

    public static final int jallarix_str_community_message_like = 0x7f1004e5;

    public static final int jallarix_str_community_message_new_fans = 0x7f1004e6;

    public static final int jallarix_str_community_name_existed = 0x7f1004e7;

    public static final int jallarix_str_community_name_is_long = 0x7f1004e8;

    public static final int jallarix_str_community_name_is_short = 0x7f1004e9;

    public static final int jallarix_str_community_name_loading = 0x7f1004ea;

    public static final int jallarix_str_community_need_follow_can_watch_video = 0x7f1004eb;

    /**
     * need_ precedes network_ ('e' < 't' at the third letter), which precedes new_ ('t' < 'w').
     */
    public static final int jallarix_str_community_network_allow_3g = 0x7f1004ec;

    public static final int jallarix_str_community_new_followed_video_tips_text_ios = 0x7f1004ed;

    /**
     * The three ios names order as bare, _one, _other: the bare name is a prefix of the other two,
     * and 'one' beats 'other' at the second letter, 'n' < 't'.
     */
    public static final int jallarix_str_community_new_followed_video_tips_text_ios_one = 0x7f1004ee;

    public static final int jallarix_str_community_new_followed_video_tips_text_ios_other = 0x7f1004ef;

    public static final int jallarix_str_community_no_comment_hint = 0x7f1004f0;

    public static final int jallarix_str_community_no_equipment_hint = 0x7f1004f1;

    public static final int jallarix_str_community_no_follows_hint_title1 = 0x7f1004f2;

    public static final int jallarix_str_community_no_follows_hint_title2 = 0x7f1004f3;

    public static final int jallarix_str_community_no_found_video = 0x7f1004f4;

    public static final int jallarix_str_community_no_introduce_hint = 0x7f1004f5;

    public static final int jallarix_str_community_no_introduce_hint2 = 0x7f1004f6;

    public static final int jallarix_str_community_no_liked_video_user = 0x7f1004f7;

    public static final int jallarix_str_community_no_login_hint_title1 = 0x7f1004f8;

    public static final int jallarix_str_community_no_login_hint_title2 = 0x7f1004f9;

    public static final int jallarix_str_community_no_new_followed_video_tips = 0x7f1004fa;

    public static final int jallarix_str_community_no_share_video_user = 0x7f1004fb;

    /**
     * not_allowed follows no_share_video_user because after 'no', '_' is below 't'. It precedes
     * the notification_ names because after 'not', '_' is also below 'i'.
     */
    public static final int jallarix_str_community_not_allowed_to_watch_video_hint = 0x7f1004fc;

    public static final int jallarix_str_community_notification_add_fan_title = 0x7f1004fd;

    public static final int jallarix_str_community_notification_add_multiple_fans = 0x7f1004fe;

    public static final int jallarix_str_community_notification_add_one_fan = 0x7f1004ff;

    /**
     * 0x7f1004ff + 1 = 0x7f100500: the count carries into the next hex digit without skipping, so
     * comment_like directly follows add_one_fan.
     */
    public static final int jallarix_str_community_notification_comment_like = 0x7f100500;

    public static final int jallarix_str_community_notification_comment_new = 0x7f100501;

    public static final int jallarix_str_community_notification_comment_reply = 0x7f100502;

    public static final int jallarix_str_community_notification_im_new_msg = 0x7f100503;

    public static final int jallarix_str_community_notification_multiple_message = 0x7f100504;

    public static final int jallarix_str_community_notification_video_like = 0x7f100505;

    public static final int jallarix_str_community_notification_video_title = 0x7f100506;

    public static final int jallarix_str_community_owner_homepage_desc = 0x7f100507;

    public static final int jallarix_str_community_owner_homepage_title = 0x7f100508;

    public static final int jallarix_str_community_play_count_plural = 0x7f100509;

    public static final int jallarix_str_community_play_count_singular = 0x7f10050a;

    public static final int jallarix_str_community_play_in_cellular_network = 0x7f10050b;

    public static final int jallarix_str_community_play_in_mobile_net_tips = 0x7f10050c;

    /**
     * pre_terms_and_privacy precedes privacy_setting because the third letters compare 'e' < 'i'.
     */
    public static final int jallarix_str_community_pre_terms_and_privacy = 0x7f10050d;

    public static final int jallarix_str_community_privacy_setting = 0x7f10050e;

    public static final int jallarix_str_community_prize_video = 0x7f10050f;

    public static final int jallarix_str_community_publish_download = 0x7f100510;

    public static final int jallarix_str_community_publish_keywords = 0x7f100511;

    /**
     * reccommend sorts ahead of recommend because the fourth letters compare 'c' (0x63) < 'o'
     * (0x6F); names are ordered exactly as spelled.
     */
    public static final int jallarix_str_community_reccommend_follows_title = 0x7f100512;

    public static final int jallarix_str_community_recommend = 0x7f100513;

    public static final int jallarix_str_community_recommend_follows_btn = 0x7f100514;

    /**
     * follws_title2 comes after follows_btn because the fifth letters of that word compare 'w'
     * (0x77) > 'o' (0x6F).
     */
    public static final int jallarix_str_community_recommend_follws_title2 = 0x7f100515;

    public static final int jallarix_str_community_register_fail = 0x7f100516;

    public static final int jallarix_str_community_remove_blacklist_success = 0x7f100517;

    public static final int jallarix_str_community_reply = 0x7f100518;

    public static final int jallarix_str_community_reply_comment_failed = 0x7f100519;

    public static final int jallarix_str_community_reply_comment_hint = 0x7f10051a;

    public static final int jallarix_str_community_reply_comment_success = 0x7f10051b;

    public static final int jallarix_str_community_report = 0x7f10051c;

    public static final int jallarix_str_community_report_comment_dialog_content = 0x7f10051d;

    public static final int jallarix_str_community_report_video = 0x7f10051e;

    /**
     * The search_ sub-run spans 0x7f10051f to 0x7f100531, nineteen values.
     */
    public static final int jallarix_str_community_search_btn_text = 0x7f10051f;

    public static final int jallarix_str_community_search_clear_history = 0x7f100520;

    /**
     * search_hint precedes the search_history_ names because after 'hi', 'n' (0x6E) is below 's'
     * (0x73).
     */
    public static final int jallarix_str_community_search_hint = 0x7f100521;

    public static final int jallarix_str_community_search_history_alert_clear_all = 0x7f100522;

    public static final int jallarix_str_community_search_history_alert_title = 0x7f100523;

    public static final int jallarix_str_community_search_history_title = 0x7f100524;

    public static final int jallarix_str_community_search_loading = 0x7f100525;

    public static final int jallarix_str_community_search_loading_ios = 0x7f100526;

    public static final int jallarix_str_community_search_no_all = 0x7f100527;

    public static final int jallarix_str_community_search_no_input_hint = 0x7f100528;

    public static final int jallarix_str_community_search_no_user = 0x7f100529;

    public static final int jallarix_str_community_search_no_video = 0x7f10052a;

    public static final int jallarix_str_community_search_result_more_video_title = 0x7f10052b;

    public static final int jallarix_str_community_search_result_video_title = 0x7f10052c;

    public static final int jallarix_str_community_search_sensitive_error = 0x7f10052d;

    /**
     * The tab_ names order tag, user, video, whole by 't' < 'u' < 'v' < 'w'.
     */
    public static final int jallarix_str_community_search_tab_tag = 0x7f10052e;

    public static final int jallarix_str_community_search_tab_user = 0x7f10052f;

    public static final int jallarix_str_community_search_tab_video = 0x7f100530;

    public static final int jallarix_str_community_search_tab_whole = 0x7f100531;

    /**
     * send and its comment forms come before the sensitive_ names because the fourth letters
     * compare 'd' < 's'.
     */
    public static final int jallarix_str_community_send = 0x7f100532;

    public static final int jallarix_str_community_send_comment = 0x7f100533;

    public static final int jallarix_str_community_send_comment_failed = 0x7f100534;

    public static final int jallarix_str_community_send_comment_success = 0x7f100535;

    public static final int jallarix_str_community_sensitive_nickname = 0x7f100536;

    public static final int jallarix_str_community_sensitive_userinfo = 0x7f100537;

    /**
     * set_privacy_too_fast precedes every setting_ name because after 'set', '_' is below 't'.
     */
    public static final int jallarix_str_community_set_privacy_too_fast = 0x7f100538;

    /**
     * Each setting_about_ site has a bare name, then _btn, then _desc ('b' < 'd'). The sites run
     * facebook, googleplus, privacy_terms, sina, twitter, version, wechat by first letter.
     */
    public static final int jallarix_str_community_setting_about_facebook = 0x7f100539;

    public static final int jallarix_str_community_setting_about_facebook_btn = 0x7f10053a;

    public static final int jallarix_str_community_setting_about_facebook_desc = 0x7f10053b;

    public static final int jallarix_str_community_setting_about_googleplus = 0x7f10053c;

    public static final int jallarix_str_community_setting_about_googleplus_btn = 0x7f10053d;

    public static final int jallarix_str_community_setting_about_googleplus_desc = 0x7f10053e;

    public static final int jallarix_str_community_setting_about_privacy_terms = 0x7f10053f;

    public static final int jallarix_str_community_setting_about_sina = 0x7f100540;

    public static final int jallarix_str_community_setting_about_sina_btn = 0x7f100541;

    public static final int jallarix_str_community_setting_about_sina_desc = 0x7f100542;

    public static final int jallarix_str_community_setting_about_twitter = 0x7f100543;

    public static final int jallarix_str_community_setting_about_twitter_btn = 0x7f100544;

    public static final int jallarix_str_community_setting_about_twitter_desc = 0x7f100545;

    public static final int jallarix_str_community_setting_about_version = 0x7f100546;

    public static final int jallarix_str_community_setting_about_wechat = 0x7f100547;

    public static final int jallarix_str_community_setting_about_wechat_btn = 0x7f100548;

    public static final int jallarix_str_community_setting_about_wechat_desc = 0x7f100549;

    public static final int jallarix_str_community_setting_faq = 0x7f10054a;

    public static final int jallarix_str_community_setting_follow_us_on_sns = 0x7f10054b;

    public static final int jallarix_str_community_setting_log_in_tips = 0x7f10054c;

    public static final int jallarix_str_community_setting_share_elnerex = 0x7f10054d;

    public static final int jallarix_str_community_setting_share_elnerex_fbnote = 0x7f10054e;

    public static final int jallarix_str_community_setting_share_elnerex_note = 0x7f10054f;

    /**
     * share_ names follow the setting_ names because the second letters compare 'e' < 'h'.
     */
    public static final int jallarix_str_community_share_activity_title = 0x7f100550;

    public static final int jallarix_str_community_share_my_space = 0x7f100551;

    public static final int jallarix_str_community_share_person_space = 0x7f100552;

    public static final int jallarix_str_community_sns_bind = 0x7f100553;

    public static final int jallarix_str_community_sns_unbind = 0x7f100554;

    public static final int jallarix_str_community_sns_unbind_ask = 0x7f100555;

    public static final int jallarix_str_community_success_to_attend_activity = 0x7f100556;

    public static final int jallarix_str_community_tab_produce = 0x7f100557;

    /**
     * unregister precedes the update_ names because the second letters compare 'n' < 'p'.
     */
    public static final int jallarix_str_community_unregister = 0x7f100558;

    public static final int jallarix_str_community_update_avatar_failed = 0x7f100559;

    public static final int jallarix_str_community_update_bg_failed = 0x7f10055a;

    public static final int jallarix_str_community_update_name_failed = 0x7f10055b;

    public static final int jallarix_str_community_user_freezed_dialog_tip = 0x7f10055c;

    public static final int jallarix_str_community_user_homepage_desc = 0x7f10055d;

    public static final int jallarix_str_community_user_homepage_title = 0x7f10055e;

    public static final int jallarix_str_community_user_video_list_requesting = 0x7f10055f;

    public static final int jallarix_str_community_video_count_btn = 0x7f100560;

    public static final int jallarix_str_community_video_count_label = 0x7f100561;

    public static final int jallarix_str_community_video_detail = 0x7f100562;

    public static final int jallarix_str_community_video_download_hint = 0x7f100563;

    public static final int jallarix_str_community_video_list_request_failed = 0x7f100564;

    /**
     * video_ names precede view_all_comments because the third letters compare 'd' < 'e'.
     */
    public static final int jallarix_str_community_view_all_comments = 0x7f100565;

    /**
     * This is the last "community_" entry. The next name, "contact_...", sorts after it because
     * 'n' (0x6E) is lower than 't' (0x74) in the fourth letter after "jallarix_str_".
     */
    public static final int jallarix_str_community_weeks_ago_plural = 0x7f100566;

    /**
     * contact_ follows the community_ block because their third letters compare 'n' (0x6E) > 'm'
     * (0x6D); its value 0x7f100567 is one past weeks_ago_plural.
     */
    public static final int jallarix_str_contact_customer_service = 0x7f100567;

    public static final int jallarix_str_continue_to_buy = 0x7f100568;

    public static final int jallarix_str_continue_to_pay = 0x7f100569;

    /**
     * The continue_ names precede continuous_ because after 'continu', 'e' is below 'o'.
     */
    public static final int jallarix_str_continuous_subscribe_notice = 0x7f10056a;

    /**
     * convesion follows the conti names because the fourth letters compare 'v' > 't', and precedes
     * copy_user_id because the third letters compare 'n' < 'p'.
     */
    public static final int jallarix_str_convesion_placeholder = 0x7f10056b;

    public static final int jallarix_str_copy_user_id = 0x7f10056c;

    /**
     * copy_user_id precedes copying_ because '_' sorts below 'i'.
     */
    public static final int jallarix_str_copying_video_to_photo_library = 0x7f10056d;

    public static final int jallarix_str_count_of_people_used = 0x7f10056e;

    public static final int jallarix_str_coupon = 0x7f10056f;

    /**
     * The crawer_video_ sub-run spans 0x7f100570 to 0x7f10057f, sixteen values.
     */
    public static final int jallarix_str_crawer_video_can_not_find = 0x7f100570;

    public static final int jallarix_str_crawer_video_can_support_sns = 0x7f100571;

    public static final int jallarix_str_crawer_video_can_support_url = 0x7f100572;

    /**
     * cancel_dialog follows the can_ names because after 'can', '_' (0x5F) is below 'c' (0x63).
     */
    public static final int jallarix_str_crawer_video_cancel_dialog = 0x7f100573;

    public static final int jallarix_str_crawer_video_desc = 0x7f100574;

    public static final int jallarix_str_crawer_video_download_failed = 0x7f100575;

    public static final int jallarix_str_crawer_video_download_success = 0x7f100576;

    public static final int jallarix_str_crawer_video_edit_save = 0x7f100577;

    public static final int jallarix_str_crawer_video_get_video = 0x7f100578;

    public static final int jallarix_str_crawer_video_more_five_min = 0x7f100579;

    public static final int jallarix_str_crawer_video_paste = 0x7f10057a;

    public static final int jallarix_str_crawer_video_paste_url_here = 0x7f10057b;

    public static final int jallarix_str_crawer_video_repost_video = 0x7f10057c;

    public static final int jallarix_str_crawer_video_repost_video_from = 0x7f10057d;

    public static final int jallarix_str_crawer_video_title = 0x7f10057e;

    public static final int jallarix_str_crawer_video_video_too_big = 0x7f10057f;

    /**
     * creation_ precedes creator_ because after 'creat', 'i' is below 'o'.
     */
    public static final int jallarix_str_creation_check_more = 0x7f100580;

    public static final int jallarix_str_creation_create_title = 0x7f100581;

    public static final int jallarix_str_creator_all_clip = 0x7f100582;

    public static final int jallarix_str_creator_course_author = 0x7f100583;

    public static final int jallarix_str_creator_course_play_count = 0x7f100584;

    public static final int jallarix_str_creator_filter_normal_title = 0x7f100585;

    public static final int jallarix_str_creator_gallery_no_asset_desc = 0x7f100586;

    public static final int jallarix_str_creator_gallery_save_to_elnerex = 0x7f100587;

    public static final int jallarix_str_creator_now_clip = 0x7f100588;

    public static final int jallarix_str_creator_recommend_template = 0x7f100589;

    public static final int jallarix_str_creator_scroll_next_templates = 0x7f10058a;

    public static final int jallarix_str_creator_use_templates = 0x7f10058b;

    public static final int jallarix_str_creator_video_course = 0x7f10058c;

    public static final int jallarix_str_cruel_leave = 0x7f10058d;

    public static final int jallarix_str_cruel_rejection = 0x7f10058e;

    public static final int jallarix_str_day_price_des = 0x7f10058f;

    public static final int jallarix_str_default_elnerex_sign_name = 0x7f100590;

    /**
     * delete_ names follow default_ because the third letters compare 'l' > 'f'.
     */
    public static final int jallarix_str_delete_draft_dialog_title = 0x7f100591;

    public static final int jallarix_str_delete_draft_success = 0x7f100592;

    public static final int jallarix_str_delete_local_video = 0x7f100593;

    /**
     * Last entry: 0x7f100594 - 0x7f100473 = 0x121 = 289, so it sits at zero-based position 289 of
     * 290.
     */
    public static final int jallarix_str_delete_usage_data = 0x7f100594;
}
