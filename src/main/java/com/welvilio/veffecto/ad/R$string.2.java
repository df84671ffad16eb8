/*
 * Declares a final class whose only members are public static final int constants, one per name,
 * with values that rise strictly from 0x7f1001c9 to 0x7f100308 so that no two names share a value.
 * Within the viva_ group and within the jallarix_ group, the values follow the byte-wise order of
 * the names, so a name's position in its group tells where its value falls. There are no methods
 * and no mutable state; each field is a literal. Because every field is a compile-time constant,
 * Java copies its value into each class that reads it, so those classes must be recompiled
 * whenever a value here changes.
 */
package com.welvilio.veffecto.ad;

// This file is an excerpt of the generated R.string class. It holds a run of
// string resource identifier constants.
public final class R$string {
    /**
     * The run starts at 0x7f1001c9, and each following line in the viva_ group is one higher. For
     * example, viva_svip_cash_out_fail1 is 0x7f1001ca and viva_younger_two_input_error is
     * 0x7f100207.
     */
    public static final int viva_svip_buy_model=0x7f1001c9;
    /**
     * The names fail1 to fail4 differ only in their final digit, so they sort 1, 2, 3, 4 and take
     * 0x7f1001ca through 0x7f1001cd in that order.
     */
    public static final int viva_svip_cash_out_fail1=0x7f1001ca;
    public static final int viva_svip_cash_out_fail2=0x7f1001cb;
    public static final int viva_svip_cash_out_fail3=0x7f1001cc;
    public static final int viva_svip_cash_out_fail4=0x7f1001cd;
    /**
     * cash_out_min_error comes after cash_out_fail4 because "m" (0x6d) follows "f" (0x66) at the
     * first character where the two names differ, and cash_out_sure follows it for the same
     * reason.
     */
    public static final int viva_svip_cash_out_min_error=0x7f1001ce;
    public static final int viva_svip_cash_out_sure=0x7f1001cf;
    /**
     * diamonds_count precedes gold_count because "d" sorts before "g". The two values are
     * adjacent, 0x7f1001d0 and 0x7f1001d1.
     */
    public static final int viva_svip_diamonds_count=0x7f1001d0;
    public static final int viva_svip_gold_count=0x7f1001d1;
    public static final int viva_svip_income_empty_txt=0x7f1001d2;
    public static final int viva_svip_income_title=0x7f1001d3;
    /**
     * In the income_type_ names, "activity" precedes "all" because "c" is lower than "l" at the
     * second character. "model" and "video" then follow in letter order, from 0x7f1001d4 to
     * 0x7f1001d7.
     */
    public static final int viva_svip_income_type_activity=0x7f1001d4;
    public static final int viva_svip_income_type_all=0x7f1001d5;
    public static final int viva_svip_income_type_model=0x7f1001d6;
    public static final int viva_svip_income_type_video=0x7f1001d7;
    public static final int viva_svip_money_state_examine=0x7f1001d8;
    /**
     * recharge_money (0x7f1001db) sorts ahead of recharge_money_count (0x7f1001dc) because a name
     * that is a full prefix of another name always comes first.
     */
    public static final int viva_svip_recharge_fail=0x7f1001d9;
    public static final int viva_svip_recharge_loading=0x7f1001da;
    public static final int viva_svip_recharge_money=0x7f1001db;
    public static final int viva_svip_recharge_money_count=0x7f1001dc;
    public static final int viva_svip_recharge_success=0x7f1001dd;
    public static final int viva_svip_recharge_type=0x7f1001de;
    public static final int viva_svip_rmb_count=0x7f1001df;
    /**
     * viva_user_ names follow every viva_svip_ name because "u" sorts after "s", so this run
     * continues directly from viva_svip_rmb_count at 0x7f1001df.
     */
    public static final int viva_user_edit_info_text=0x7f1001e0;
    public static final int viva_user_info_get_zan=0x7f1001e1;
    public static final int viva_user_info_id_text=0x7f1001e2;
    /**
     * The bare name total_zan_text (0x7f1001e3) is a prefix of the next three, so it comes first.
     * Then _one, _other and _zero follow: "n" is lower than "t" at the second character of the
     * suffix, and "z" comes last.
     */
    public static final int viva_user_info_total_zan_text=0x7f1001e3;
    public static final int viva_user_info_total_zan_text_one=0x7f1001e4;
    public static final int viva_user_info_total_zan_text_other=0x7f1001e5;
    public static final int viva_user_info_total_zan_text_zero=0x7f1001e6;
    public static final int viva_user_tab_like_text=0x7f1001e7;
    /**
     * Names are compared as they are spelled. "whata" is lower than "whats" because "a" precedes
     * "s", so this entry sits before the whatsapp_ names and must be referenced with exactly this
     * spelling.
     */
    public static final int viva_whatapp_help_title=0x7f1001e8;
    public static final int viva_whatsapp_download_tip=0x7f1001e9;
    /**
     * empty_desc1 and empty_desc2 differ only in their last digit and take consecutive values, as
     * do help_desc1 and help_desc2 just below.
     */
    public static final int viva_whatsapp_empty_desc1=0x7f1001ea;
    public static final int viva_whatsapp_empty_desc2=0x7f1001eb;
    public static final int viva_whatsapp_help_desc1=0x7f1001ec;
    public static final int viva_whatsapp_help_desc2=0x7f1001ed;
    public static final int viva_whatsapp_help_ok=0x7f1001ee;
    public static final int viva_whatsapp_open_text=0x7f1001ef;
    public static final int viva_whatsapp_post_same_time=0x7f1001f0;
    /**
     * allow_40_min precedes allow_time_content because the digit "4" (0x34) is lower than the
     * letter "t" (0x74).
     */
    public static final int viva_younger_allow_40_min=0x7f1001f1;
    public static final int viva_younger_allow_time_content=0x7f1001f2;
    /**
     * allow_time_content2 follows allow_time_content because the shorter name is a prefix of the
     * longer one.
     */
    public static final int viva_younger_allow_time_content2=0x7f1001f3;
    public static final int viva_younger_choose_age=0x7f1001f4;
    public static final int viva_younger_choose_content=0x7f1001f5;
    public static final int viva_younger_close_content=0x7f1001f6;
    public static final int viva_younger_close_mode=0x7f1001f7;
    public static final int viva_younger_close_mode_content=0x7f1001f8;
    public static final int viva_younger_close_mode_title=0x7f1001f9;
    public static final int viva_younger_enter_password=0x7f1001fa;
    public static final int viva_younger_forget_content=0x7f1001fb;
    public static final int viva_younger_forget_password=0x7f1001fc;
    public static final int viva_younger_forget_title=0x7f1001fd;
    public static final int viva_younger_input_password=0x7f1001fe;
    /**
     * Adding one to 0x7f1001ff gives 0x7f100200. This is ordinary int arithmetic with a carry, so
     * the sequence continues unbroken into viva_younger_mode on the next line.
     */
    public static final int viva_younger_into_mode=0x7f1001ff;
    public static final int viva_younger_mode=0x7f100200;
    public static final int viva_younger_open_content=0x7f100201;
    public static final int viva_younger_open_content2=0x7f100202;
    public static final int viva_younger_open_success=0x7f100203;
    public static final int viva_younger_password_error=0x7f100204;
    public static final int viva_younger_set_password=0x7f100205;
    public static final int viva_younger_sure_password=0x7f100206;
    /**
     * This is the last viva_ entry. The names after it start with other letters, beginning with
     * "w".
     */
    public static final int viva_younger_two_input_error=0x7f100207;
    /**
     * whatsapp_app_status and whatsapp_saved_to_local_album keep their own prefix and sort after
     * all viva_ names because "w" follows "v".
     */
    public static final int whatsapp_app_status=0x7f100209;
    public static final int whatsapp_saved_to_local_album=0x7f10020a;
    /**
     * The xiaoing_ name sorts before every jallarix_ name because "i" (0x69) precedes "y" (0x79)
     * at the fourth character. It has to be referenced with exactly this spelling.
     */
    public static final int xiaoing_share_video_meme=0x7f10020b;
    /**
     * From here to the end of the class every name begins with jallarix_, and each value is
     * exactly one more than the one before. The run starts at 0x7f10020c, one above
     * xiaoing_share_video_meme, and ends at 0x7f100308.
     */
    public static final int jallarix_account_social_message=0x7f10020c;
    public static final int jallarix_add_own_music_guide=0x7f10020d;
    public static final int jallarix_already_is_community_user=0x7f10020e;
    /**
     * app_home_template_all_empty_text precedes app_home_template_empty_text because "a" sorts
     * before "e" after the shared "template_" part.
     */
    public static final int jallarix_app_home_course_empty_text=0x7f10020f;
    public static final int jallarix_app_home_template_all_empty_text=0x7f100210;
    public static final int jallarix_app_home_template_empty_text=0x7f100211;
    public static final int jallarix_app_language_has_select=0x7f100212;
    public static final int jallarix_app_language_preference=0x7f100213;
    public static final int jallarix_app_language_settings=0x7f100214;
    public static final int jallarix_bind_phone_desc=0x7f100215;
    public static final int jallarix_choose_language_desc1=0x7f100216;
    public static final int jallarix_choose_language_desc2=0x7f100217;
    public static final int jallarix_choose_language_tips=0x7f100218;
    public static final int jallarix_choose_language_title=0x7f100219;
    public static final int jallarix_clip_from_theme=0x7f10021a;
    /**
     * Every com_ name comes before the community_ names because "_" (0x5f) is lower than "m"
     * (0x6d) at the fourth character. That is why com_upgrade_page3_title (0x7f100228) is followed
     * by community_at_message_entry (0x7f100229).
     */
    public static final int jallarix_com_freeze_feedback_btn=0x7f10021b;
    public static final int jallarix_com_freeze_reason_default=0x7f10021c;
    public static final int jallarix_com_freeze_reason_request_failed=0x7f10021d;
    public static final int jallarix_com_freeze_reason_title=0x7f10021e;
    public static final int jallarix_com_search=0x7f10021f;
    public static final int jallarix_com_str_install_sdcard_hint=0x7f100220;
    public static final int jallarix_com_upgrade_mosaic_content=0x7f100221;
    public static final int jallarix_com_upgrade_mosaic_title=0x7f100222;
    /**
     * Each upgrade page has a _content and a _title entry, and _content sorts first ("c" before
     * "t"). The pairs run page1, page2, page3.
     */
    public static final int jallarix_com_upgrade_page1_content=0x7f100223;
    public static final int jallarix_com_upgrade_page1_title=0x7f100224;
    public static final int jallarix_com_upgrade_page2_content=0x7f100225;
    public static final int jallarix_com_upgrade_page2_title=0x7f100226;
    public static final int jallarix_com_upgrade_page3_content=0x7f100227;
    public static final int jallarix_com_upgrade_page3_title=0x7f100228;
    public static final int jallarix_community_at_message_entry=0x7f100229;
    public static final int jallarix_community_btn_change_list=0x7f10022a;
    public static final int jallarix_community_choose_language_check_hint=0x7f10022b;
    public static final int jallarix_community_comment_has_been_del=0x7f10022c;
    public static final int jallarix_community_comment_message_entry=0x7f10022d;
    public static final int jallarix_community_expand_comment=0x7f10022e;
    public static final int jallarix_community_expand_more_comment=0x7f10022f;
    public static final int jallarix_community_fans_message_entry=0x7f100230;
    public static final int jallarix_community_follow_header_share_content=0x7f100231;
    public static final int jallarix_community_hint_error_invalid_account=0x7f100232;
    public static final int jallarix_community_im_follow_btn=0x7f100233;
    public static final int jallarix_community_im_followed_apply_toast=0x7f100234;
    public static final int jallarix_community_im_followed_toast=0x7f100235;
    public static final int jallarix_community_im_ignore_btn=0x7f100236;
    public static final int jallarix_community_im_setting_hint=0x7f100237;
    /**
     * im_setting_hint2 follows im_setting_hint because the shorter name is a prefix of the longer
     * one.
     */
    public static final int jallarix_community_im_setting_hint2=0x7f100238;
    public static final int jallarix_community_like_message_entry=0x7f100239;
    public static final int jallarix_community_load_comment_list_failed=0x7f10023a;
    public static final int jallarix_community_no_fan_to_share_content=0x7f10023b;
    public static final int jallarix_community_no_follow_to_share_content=0x7f10023c;
    public static final int jallarix_community_no_message_hint=0x7f10023d;
    public static final int jallarix_community_play_video_error=0x7f10023e;
    public static final int jallarix_community_repost_video_from_desc=0x7f10023f;
    public static final int jallarix_community_repost_video_url_crawling=0x7f100240;
    public static final int jallarix_community_repost_video_url_processing=0x7f100241;
    public static final int jallarix_community_rules_btn=0x7f100242;
    public static final int jallarix_community_search_tag_video_count=0x7f100243;
    public static final int jallarix_community_share_join_us=0x7f100244;
    public static final int jallarix_community_upload_error_file_no_exist=0x7f100245;
    public static final int jallarix_community_upload_hint_network_error=0x7f100246;
    public static final int jallarix_community_upload_hint_server_error=0x7f100247;
    public static final int jallarix_community_upload_hint_server_maintenance=0x7f100248;
    public static final int jallarix_community_video_category_hot=0x7f100249;
    /**
     * creation_apply_desc precedes creator_template_feedback_text_a because "i" is lower than "o"
     * at the sixth character.
     */
    public static final int jallarix_creation_apply_desc=0x7f10024a;
    public static final int jallarix_creator_template_feedback_text_a=0x7f10024b;
    public static final int jallarix_creator_template_feedback_text_b=0x7f10024c;
    public static final int jallarix_draft_saved_successfully=0x7f10024d;
    public static final int jallarix_edit_single_clip_not_support_multiple=0x7f10024e;
    public static final int jallarix_edit_text_help_tips=0x7f10024f;
    public static final int jallarix_edit_theme_edit_time_pic_duration=0x7f100250;
    /**
     * editor_ names follow edit_text_help_tips and edit_theme_edit_time_pic_duration because "_"
     * (0x5f) is lower than "o" (0x6f) right after "edit".
     */
    public static final int jallarix_editor_clip_del_hint=0x7f100251;
    public static final int jallarix_editor_export_success_hint=0x7f100252;
    public static final int jallarix_effect_collage_album=0x7f100253;
    public static final int jallarix_effect_subtitle_blank_tip=0x7f100254;
    public static final int jallarix_effect_subtitle_text=0x7f100255;
    public static final int jallarix_feedback_freeze_issue_type_content=0x7f100256;
    /**
     * The guide2_ entries are ordered by the word after the digit, from add_clips at 0x7f100257 to
     * zoom_clip at 0x7f100262.
     */
    public static final int jallarix_guide2_add_clips=0x7f100257;
    public static final int jallarix_guide2_add_music=0x7f100258;
    public static final int jallarix_guide2_add_text=0x7f100259;
    public static final int jallarix_guide2_add_transition=0x7f10025a;
    public static final int jallarix_guide2_choose_theme=0x7f10025b;
    public static final int jallarix_guide2_choose_transition=0x7f10025c;
    public static final int jallarix_guide2_edit_ori_sound=0x7f10025d;
    public static final int jallarix_guide2_edit_style=0x7f10025e;
    public static final int jallarix_guide2_press_drag=0x7f10025f;
    public static final int jallarix_guide2_sort_clips=0x7f100260;
    public static final int jallarix_guide2_timeline_swipe=0x7f100261;
    public static final int jallarix_guide2_zoom_clip=0x7f100262;
    public static final int jallarix_home_school_course_nav_title=0x7f100263;
    public static final int jallarix_home_template_title=0x7f100264;
    public static final int jallarix_hotpage_head_tip_desc=0x7f100265;
    public static final int jallarix_hotpage_head_tip_title=0x7f100266;
    public static final int jallarix_iap_all_privileges_available=0x7f100267;
    public static final int jallarix_iap_become_vip_unlock_all=0x7f100268;
    public static final int jallarix_iap_congratulations_becoming_vip=0x7f100269;
    public static final int jallarix_iap_hws_server_update_tip=0x7f10026a;
    public static final int jallarix_iap_more_materials_updating=0x7f10026b;
    public static final int jallarix_iap_region_huawei_server_not_supported=0x7f10026c;
    public static final int jallarix_iap_return_edit=0x7f10026d;
    public static final int jallarix_iap_successful_renewal_vip=0x7f10026e;
    /**
     * india_ follows the iap_ run because "n" comes after "a" at the second character. input_ and
     * invite_ then follow as "np" and "nv".
     */
    public static final int jallarix_india_contribute=0x7f10026f;
    public static final int jallarix_india_invite_code_can_not_be_nil=0x7f100270;
    public static final int jallarix_input_invite_code=0x7f100271;
    public static final int jallarix_input_parameter_error=0x7f100272;
    /**
     * invite_code is a prefix of the next seven names, so it comes first. Its suffixes then follow
     * in letter order: desc, error, expired, success, success_desc, unpublished, used_up.
     */
    public static final int jallarix_invite_code=0x7f100273;
    public static final int jallarix_invite_code_desc=0x7f100274;
    public static final int jallarix_invite_code_error=0x7f100275;
    public static final int jallarix_invite_code_expired=0x7f100276;
    public static final int jallarix_invite_code_success=0x7f100277;
    public static final int jallarix_invite_code_success_desc=0x7f100278;
    public static final int jallarix_invite_code_unpublished=0x7f100279;
    public static final int jallarix_invite_code_used_up=0x7f10027a;
    public static final int jallarix_location_can_not_support_community=0x7f10027b;
    public static final int jallarix_login_title_content=0x7f10027c;
    public static final int jallarix_material_lost_alert_warn=0x7f10027d;
    public static final int jallarix_message_not_support_message_type=0x7f10027e;
    /**
     * jallarix_musci_extract_direct_save_path_text comes ahead of the jallarix_music_ group
     * because "c" sorts before "i" at that position. This is the same byte-wise rule, applied to
     * the name exactly as spelled.
     */
    public static final int jallarix_musci_extract_direct_save_path_text=0x7f10027f;
    public static final int jallarix_music_extract_direct_btn_confirm_text=0x7f100280;
    public static final int jallarix_music_extract_direct_discard_and_quit=0x7f100281;
    public static final int jallarix_music_extract_direct_save_fail_text=0x7f100282;
    public static final int jallarix_music_extract_direct_save_local_btn_text=0x7f100283;
    public static final int jallarix_music_extract_rename_empty_toast_text=0x7f100284;
    public static final int jallarix_music_extract_rename_text=0x7f100285;
    public static final int jallarix_music_extract_success_text=0x7f100286;
    /**
     * music_item_unknow_author_txt follows the music_extract_ names because "i" sorts after "e".
     * Its value 0x7f100287 is the last in the music_ run.
     */
    public static final int jallarix_music_item_unknow_author_txt=0x7f100287;
    /**
     * The permission_ names span 0x7f100288 to 0x7f100299. Single-word entries such as
     * permission_allow and permission_deny are mixed in by letter with the longer rationale_ and
     * nearby_ names.
     */
    public static final int jallarix_permission_allow=0x7f100288;
    public static final int jallarix_permission_app_settings=0x7f100289;
    public static final int jallarix_permission_camera=0x7f10028a;
    public static final int jallarix_permission_camera_and_mic=0x7f10028b;
    public static final int jallarix_permission_deny=0x7f10028c;
    public static final int jallarix_permission_location=0x7f10028d;
    public static final int jallarix_permission_mic=0x7f10028e;
    public static final int jallarix_permission_nearby_empty_btn=0x7f10028f;
    public static final int jallarix_permission_nearby_empty_tips=0x7f100290;
    public static final int jallarix_permission_not_now=0x7f100291;
    public static final int jallarix_permission_phone=0x7f100292;
    public static final int jallarix_permission_rationale_allow_location_msg=0x7f100293;
    public static final int jallarix_permission_rationale_allow_mic_camera_msg=0x7f100294;
    public static final int jallarix_permission_rationale_allow_record_msg=0x7f100295;
    public static final int jallarix_permission_rationale_allow_sdcard_msg=0x7f100296;
    public static final int jallarix_permission_rationale_allow_title=0x7f100297;
    public static final int jallarix_permission_setting_msg=0x7f100298;
    public static final int jallarix_permission_storage=0x7f100299;
    /**
     * publish_share_shareto precedes published_can_share_to_other_sns_desc because "_" (0x5f) is
     * lower than "e" (0x65) after "publish".
     */
    public static final int jallarix_publish_share_shareto=0x7f10029a;
    public static final int jallarix_published_can_share_to_other_sns_desc=0x7f10029b;
    public static final int jallarix_ratio_change_alert_warn=0x7f10029c;
    public static final int jallarix_second_dialog_tip=0x7f10029d;
    public static final int jallarix_setting_template_course_feedback_text=0x7f10029e;
    public static final int jallarix_share_fb_error_authorization=0x7f10029f;
    public static final int jallarix_share_quick_trim=0x7f1002a0;
    public static final int jallarix_share_title_limite_null=0x7f1002a1;
    public static final int jallarix_slide_template_apply=0x7f1002a2;
    /**
     * sre_new_publish_not_show_again sits just before the str_ names because "r" is lower than "t"
     * at the second character. The str_ run begins at the next value, 0x7f1002a4.
     */
    public static final int jallarix_sre_new_publish_not_show_again=0x7f1002a3;
    /**
     * The digit "4" (0x34) sorts before any letter. That places this name first among the
     * jallarix_str_ entries.
     */
    public static final int jallarix_str_4k_export_title=0x7f1002a4;
    /**
     * The upper-case "D" (0x44) sorts before every lower-case letter (0x61 and up). For that
     * reason this name and the one below sit between jallarix_str_4k_export_title and
     * jallarix_str_account_already_cancel rather than among the d entries. Comparisons are by byte
     * value, not case-insensitive.
     */
    public static final int jallarix_str_Draft_prj_scan_result_tipfmt=0x7f1002a5;
    /**
     * scan_result_tipfmt precedes scan_tip because "r" sorts before "t". This pair (0x7f1002a5,
     * 0x7f1002a6) is the only part of the str_ run that starts with an upper-case letter.
     */
    public static final int jallarix_str_Draft_prj_scan_tip=0x7f1002a6;
    /**
     * account_already_cancel is the first lower-case str_ name. It directly follows the upper-case
     * pair at 0x7f1002a7.
     */
    public static final int jallarix_str_account_already_cancel=0x7f1002a7;
    public static final int jallarix_str_activity_close=0x7f1002a8;
    public static final int jallarix_str_activity_downloading_template_tip=0x7f1002a9;
    public static final int jallarix_str_activity_hot=0x7f1002aa;
    public static final int jallarix_str_activity_new=0x7f1002ab;
    public static final int jallarix_str_activity_open=0x7f1002ac;
    public static final int jallarix_str_activity_publish_domestic_tip=0x7f1002ad;
    public static final int jallarix_str_activity_publish_exporting_tip=0x7f1002ae;
    public static final int jallarix_str_activity_publish_normal_tip=0x7f1002af;
    /**
     * str_ad_button_text precedes str_add_local_music_course because "_" (0x5f) is lower than "d"
     * (0x64) after "ad".
     */
    public static final int jallarix_str_ad_button_text=0x7f1002b0;
    public static final int jallarix_str_ad_watch_immediately=0x7f1002b1;
    public static final int jallarix_str_add_local_music_course=0x7f1002b2;
    public static final int jallarix_str_add_video_desc_tip=0x7f1002b3;
    public static final int jallarix_str_add_video_title_tip=0x7f1002b4;
    public static final int jallarix_str_alipay_pay=0x7f1002b5;
    public static final int jallarix_str_allow_data_collection=0x7f1002b6;
    public static final int jallarix_str_allow_data_collection_permission_succ=0x7f1002b7;
    public static final int jallarix_str_allow_data_collection_tip=0x7f1002b8;
    public static final int jallarix_str_already_log_in_desc=0x7f1002b9;
    public static final int jallarix_str_app_feedback_and_service=0x7f1002ba;
    public static final int jallarix_str_app_noti_permission_desc=0x7f1002bb;
    public static final int jallarix_str_app_noti_permission_title=0x7f1002bc;
    public static final int jallarix_str_app_splash_skip_template=0x7f1002bd;
    public static final int jallarix_str_audio_weaken_text=0x7f1002be;
    /**
     * str_auid sits between audio_weaken_text and auto_play_dialog_content. At the third
     * character, "d" is lower than "i", which is lower than "t".
     */
    public static final int jallarix_str_auid=0x7f1002bf;
    public static final int jallarix_str_auto_play_dialog_content=0x7f1002c0;
    public static final int jallarix_str_auto_play_dialog_negative_btn=0x7f1002c1;
    public static final int jallarix_str_auto_play_dialog_positive_btn=0x7f1002c2;
    /**
     * auto_play_setting_1 to _3 come before auto_play_setting_desc because digits sort before
     * lower-case letters.
     */
    public static final int jallarix_str_auto_play_setting_1=0x7f1002c3;
    public static final int jallarix_str_auto_play_setting_2=0x7f1002c4;
    public static final int jallarix_str_auto_play_setting_3=0x7f1002c5;
    public static final int jallarix_str_auto_play_setting_desc=0x7f1002c6;
    public static final int jallarix_str_auto_play_setting_title=0x7f1002c7;
    public static final int jallarix_str_back_editor=0x7f1002c8;
    public static final int jallarix_str_become_vip_unlock_all_func=0x7f1002c9;
    /**
     * The bind_ names are ordered by their suffix, from bind_change_phone_title at 0x7f1002ca to
     * bind_vip_overdue at 0x7f1002d5.
     */
    public static final int jallarix_str_bind_change_phone_title=0x7f1002ca;
    public static final int jallarix_str_bind_failed=0x7f1002cb;
    public static final int jallarix_str_bind_immediately=0x7f1002cc;
    public static final int jallarix_str_bind_no_vip=0x7f1002cd;
    public static final int jallarix_str_bind_not_now=0x7f1002ce;
    public static final int jallarix_str_bind_other_account=0x7f1002cf;
    public static final int jallarix_str_bind_other_vip=0x7f1002d0;
    public static final int jallarix_str_bind_phone_num=0x7f1002d1;
    public static final int jallarix_str_bind_success_tip=0x7f1002d2;
    public static final int jallarix_str_bind_tip_gold=0x7f1002d3;
    public static final int jallarix_str_bind_tip_vip=0x7f1002d4;
    public static final int jallarix_str_bind_vip_overdue=0x7f1002d5;
    /**
     * The bing_ names keep their own spelling and sort after jallarix_str_bind_vip_overdue,
     * because "g" follows "d". References must match the names exactly.
     */
    public static final int jallarix_str_bing_account_already_binded=0x7f1002d6;
    public static final int jallarix_str_bing_account_already_send_code_desc=0x7f1002d7;
    public static final int jallarix_str_bing_account_for_next_step=0x7f1002d8;
    public static final int jallarix_str_bing_account_for_send_code_desc=0x7f1002d9;
    public static final int jallarix_str_bing_account_just_one_sns_warning_title=0x7f1002da;
    public static final int jallarix_str_bing_account_question_desc=0x7f1002db;
    public static final int jallarix_str_bing_account_question_desc_2=0x7f1002dc;
    public static final int jallarix_str_bing_account_safety_verification=0x7f1002dd;
    public static final int jallarix_str_bing_account_settinig_title=0x7f1002de;
    public static final int jallarix_str_bing_failed_already_bind=0x7f1002df;
    public static final int jallarix_str_bing_need_login=0x7f1002e0;
    /**
     * black_list_ follows the bing_ names because "l" is lower than "i"? No: after "b", "l" (0x6c)
     * is higher than "i" (0x69), so these three names come after every bi- name.
     */
    public static final int jallarix_str_black_list_pull_to_black_list=0x7f1002e1;
    public static final int jallarix_str_black_list_send_msg_error=0x7f1002e2;
    public static final int jallarix_str_black_list_title=0x7f1002e3;
    public static final int jallarix_str_blur_background_title=0x7f1002e4;
    public static final int jallarix_str_btn_freedownload=0x7f1002e5;
    /**
     * The cam_ group starts here at 0x7f1002e6. Its front/back camera names and mode names are
     * placed by the same character-by-character rule as elsewhere.
     */
    public static final int jallarix_str_cam_adjust_back_camera=0x7f1002e6;
    public static final int jallarix_str_cam_adjust_front_camera=0x7f1002e7;
    public static final int jallarix_str_cam_aelock=0x7f1002e8;
    public static final int jallarix_str_cam_camera_mode_basic=0x7f1002e9;
    public static final int jallarix_str_cam_camera_mode_face_beauty=0x7f1002ea;
    public static final int jallarix_str_cam_camera_mode_funny=0x7f1002eb;
    public static final int jallarix_str_cam_camera_mode_fx=0x7f1002ec;
    public static final int jallarix_str_cam_camera_mode_mv=0x7f1002ed;
    public static final int jallarix_str_cam_camera_mode_pip=0x7f1002ee;
    public static final int jallarix_str_cam_cannot_connect_camera_tip=0x7f1002ef;
    public static final int jallarix_str_cam_choose_music_tips=0x7f1002f0;
    public static final int jallarix_str_cam_clip_del_title=0x7f1002f1;
    public static final int jallarix_str_cam_duration_landscape_no_limit=0x7f1002f2;
    /**
     * The duration names compare digit by digit, not by the size of the number. "10" and "15" both
     * start with "1", which is lower than "6" and "8", so 10_sec, 15_sec, 6_sec, 8_sec take
     * 0x7f1002f3 through 0x7f1002f6 in that order.
     */
    public static final int jallarix_str_cam_duration_portrait_10_sec=0x7f1002f3;
    public static final int jallarix_str_cam_duration_portrait_15_sec=0x7f1002f4;
    public static final int jallarix_str_cam_duration_portrait_6_sec=0x7f1002f5;
    public static final int jallarix_str_cam_duration_portrait_8_sec=0x7f1002f6;
    /**
     * duration_portrait_no_limit comes after the digit-named durations because any letter sorts
     * after any digit.
     */
    public static final int jallarix_str_cam_duration_portrait_no_limit=0x7f1002f7;
    public static final int jallarix_str_cam_effect_backout=0x7f1002f8;
    public static final int jallarix_str_cam_fb_title=0x7f1002f9;
    public static final int jallarix_str_cam_fd_can_not_detect_face=0x7f1002fa;
    public static final int jallarix_str_cam_fd_expression_type_blink=0x7f1002fb;
    public static final int jallarix_str_cam_fd_expression_type_eyebrow_raise=0x7f1002fc;
    public static final int jallarix_str_cam_fd_expression_type_headnod=0x7f1002fd;
    public static final int jallarix_str_cam_fd_expression_type_headshake=0x7f1002fe;
    /**
     * headshake_or_nod follows headshake because the shorter name is a prefix. mouth_open then
     * follows because "m" comes after "h".
     */
    public static final int jallarix_str_cam_fd_expression_type_headshake_or_nod=0x7f1002ff;
    public static final int jallarix_str_cam_fd_expression_type_mouth_open=0x7f100300;
    public static final int jallarix_str_cam_filter_origin_title=0x7f100301;
    public static final int jallarix_str_cam_flash=0x7f100302;
    public static final int jallarix_str_cam_fx_preview_tip=0x7f100303;
    /**
     * cam_grid is a prefix of cam_grid_hide and cam_grid_show, so it comes first, and "h" precedes
     * "s" for the other two.
     */
    public static final int jallarix_str_cam_grid=0x7f100304;
    public static final int jallarix_str_cam_grid_hide=0x7f100305;
    public static final int jallarix_str_cam_grid_show=0x7f100306;
    public static final int jallarix_str_cam_help_duration=0x7f100307;
    /**
     * help_fd_try_tip follows help_duration because "f" sorts after "d". Its value 0x7f100308 is
     * the highest in the class.
     */
    public static final int jallarix_str_cam_help_fd_try_tip=0x7f100308;
}
