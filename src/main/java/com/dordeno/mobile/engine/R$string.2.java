/*
 * Holds one public static final int per string resource, each the id that Android lookups such as
 * Resources.getString(int) or Context.getString(int) take to fetch localized text. The class has
 * no methods and no mutable state, and each of its 319 fields pairs one name with one distinct
 * value. Values run from 2131755465 to 2131755784 and mostly rise by one per declaration. Because
 * every initializer is a literal, the compiler copies the number into each class that reads the
 * field, so a changed value reaches only code that is compiled again with it.
 */
package com.dordeno.mobile.engine;

/**
 * String resource ids.
 */
public final class R$string {
	/**
	 * The lowest value in the class; from here each declaration adds one, so 2131755465 plus n
	 * gives the field n places below, up to 2131755527 for the last viva_younger field, 62 steps
	 * on.
	 */
	public static final int viva_svip_buy_model=2131755465;

	/**
	 * The four fail ids sit in a row, 2131755466 through 2131755469; each is its own literal, so
	 * editing one number leaves the other three unchanged rather than shifting them.
	 */
	public static final int viva_svip_cash_out_fail1=2131755466;

	public static final int viva_svip_cash_out_fail2=2131755467;

	public static final int viva_svip_cash_out_fail3=2131755468;

	public static final int viva_svip_cash_out_fail4=2131755469;

	/**
	 * A final field cannot be reassigned at run time, so code that picks a message by id can
	 * compare against this constant with == and get the same answer for the life of the build.
	 */
	public static final int viva_svip_cash_out_min_error=2131755470;

	public static final int viva_svip_cash_out_sure=2131755471;

	/**
	 * As a constant variable this id can serve as a case label in a switch over an int, and since
	 * 2131755472 matches no other value here, such a switch gets no duplicate labels.
	 */
	public static final int viva_svip_diamonds_count=2131755472;

	

	/**
	 * Follows the diamonds id directly, 2131755472 then 2131755473; the blank line above this
	 * declaration is layout only and changes no value.
	 */
	public static final int viva_svip_gold_count=2131755473;

	/**
	 * An id resolves only when the app's built resource table has an entry with this number;
	 * handing Resources.getString an id the table lacks throws Resources.NotFoundException rather
	 * than returning null or empty text.
	 */
	public static final int viva_svip_income_empty_txt=2131755474;

	public static final int viva_svip_income_title=2131755475;

	/**
	 * The income type ids, activity, all, model and video, take 2131755476 to 2131755479 in name
	 * order, so a caller that reaches them by adding 0 to 3 to this id depends on that layout
	 * holding in every build.
	 */
	public static final int viva_svip_income_type_activity=2131755476;

	public static final int viva_svip_income_type_all=2131755477;

	public static final int viva_svip_income_type_model=2131755478;

	public static final int viva_svip_income_type_video=2131755479;

	/**
	 * Keeping an id rather than the text leaves the language choice to lookup time: the same
	 * 2131755480 yields whatever translation the active configuration selects.
	 */
	public static final int viva_svip_money_state_examine=2131755480;

	public static final int viva_svip_recharge_fail=2131755481;

	public static final int viva_svip_recharge_loading=2131755482;

	/**
	 * This id and recharge_money_count below, 2131755483 and 2131755484, are looked up separately;
	 * neither value is derived from the other.
	 */
	public static final int viva_svip_recharge_money=2131755483;

	public static final int viva_svip_recharge_money_count=2131755484;

	public static final int viva_svip_recharge_success=2131755485;

	public static final int viva_svip_recharge_type=2131755486;

	/**
	 * Closes the viva_svip run at 2131755487; the next value, 2131755488, begins the viva_user
	 * names.
	 */
	public static final int viva_svip_rmb_count=2131755487;

	public static final int viva_user_edit_info_text=2131755488;

	public static final int viva_user_info_get_zan=2131755489;

	public static final int viva_user_info_id_text=2131755490;

	/**
	 * With its three suffixed variants below, four ids from 2131755491 to 2131755494 share this
	 * stem. All four are plain string ids, so choosing among zero, one and other is left to the
	 * code that reads them; nothing in this class picks one by a count.
	 */
	public static final int viva_user_info_total_zan_text=2131755491;

	public static final int viva_user_info_total_zan_text_one=2131755492;

	public static final int viva_user_info_total_zan_text_other=2131755493;

	public static final int viva_user_info_total_zan_text_zero=2131755494;

	public static final int viva_user_tab_like_text=2131755495;

	public static final int viva_whatapp_help_title=2131755496;

	public static final int viva_whatsapp_download_tip=2131755497;

	public static final int viva_whatsapp_empty_desc1=2131755498;

	public static final int viva_whatsapp_empty_desc2=2131755499;

	public static final int viva_whatsapp_help_desc1=2131755500;

	public static final int viva_whatsapp_help_desc2=2131755501;

	public static final int viva_whatsapp_help_ok=2131755502;

	public static final int viva_whatsapp_open_text=2131755503;

	public static final int viva_whatsapp_post_same_time=2131755504;

	/**
	 * Any digit in a field name is only part of the identifier and carries no data a program can
	 * read back; callers receive just the int 2131755505.
	 */
	public static final int viva_younger_allow_40_min=2131755505;

	public static final int viva_younger_allow_time_content=2131755506;

	public static final int viva_younger_allow_time_content2=2131755507;

	public static final int viva_younger_choose_age=2131755508;

	public static final int viva_younger_choose_content=2131755509;

	public static final int viva_younger_close_content=2131755510;

	public static final int viva_younger_close_mode=2131755511;

	public static final int viva_younger_close_mode_content=2131755512;

	public static final int viva_younger_close_mode_title=2131755513;

	/**
	 * The password ids are not contiguous: enter_password is 2131755514, input_password 2131755518
	 * and set_password 2131755525, with forget and mode ids interleaved by name between them.
	 */
	public static final int viva_younger_enter_password=2131755514;

	public static final int viva_younger_forget_content=2131755515;

	public static final int viva_younger_forget_password=2131755516;

	public static final int viva_younger_forget_title=2131755517;

	public static final int viva_younger_input_password=2131755518;

	public static final int viva_younger_into_mode=2131755519;

	public static final int viva_younger_mode=2131755520;

	public static final int viva_younger_open_content=2131755521;

	public static final int viva_younger_open_content2=2131755522;

	public static final int viva_younger_open_success=2131755523;

	public static final int viva_younger_password_error=2131755524;

	public static final int viva_younger_set_password=2131755525;

	public static final int viva_younger_sure_password=2131755526;

	/**
	 * Ends the viva_younger group at 2131755527. The two fields after the blank line hold
	 * 2131755530 and 2131755529, so the step from here to the next declaration is three, not one.
	 */
	public static final int viva_younger_two_input_error=2131755527;

	

	/**
	 * Declared above its neighbour yet holding the larger number, 2131755530 against 2131755529.
	 * Java assigns nothing from declaration order, so swapping these two lines alters no value and
	 * no lookup.
	 */
	public static final int whatsapp_saved_to_local_album=2131755530;

	/**
	 * Holds 2131755529, one below the field above; a tool or test that assumes values only
	 * increase down the file would fail at this line.
	 */
	public static final int whatsapp_app_status=2131755529;

	/**
	 * The prefix differs from the jallarix names around it. The field keeps the resource name
	 * exactly, and fixing the spelling here alone would break the lookup.
	 */
	public static final int xiaoing_share_video_meme=2131755531;

	/**
	 * The jallarix run starts at 2131755532, one past the field just above, and from here each
	 * declaration adds exactly one through 2131755784 at the end of the class.
	 */
	public static final int jallarix_account_social_message=2131755532;

	public static final int jallarix_add_own_music_guide=2131755533;

	public static final int jallarix_already_is_community_user=2131755534;

	public static final int jallarix_app_home_course_empty_text=2131755535;

	public static final int jallarix_app_home_template_all_empty_text=2131755536;

	public static final int jallarix_app_home_template_empty_text=2131755537;

	/**
	 * Language ids are grouped by name, not by use: these three take 2131755538 to 2131755540,
	 * bind_phone_desc sits at 2131755541, and the choose_language ids continue at 2131755542 to
	 * 2131755545.
	 */
	public static final int jallarix_app_language_has_select=2131755538;

	public static final int jallarix_app_language_preference=2131755539;

	public static final int jallarix_app_language_settings=2131755540;

	public static final int jallarix_bind_phone_desc=2131755541;

	public static final int jallarix_choose_language_desc1=2131755542;

	public static final int jallarix_choose_language_desc2=2131755543;

	public static final int jallarix_choose_language_tips=2131755544;

	public static final int jallarix_choose_language_title=2131755545;

	public static final int jallarix_clip_from_theme=2131755546;

	/**
	 * The three freeze_reason ids that follow hold 2131755548 to 2131755550; the class keeps no
	 * mapping from any failure to an id, so callers must choose one with their own logic.
	 */
	public static final int jallarix_com_freeze_feedback_btn=2131755547;

	public static final int jallarix_com_freeze_reason_default=2131755548;

	public static final int jallarix_com_freeze_reason_request_failed=2131755549;

	public static final int jallarix_com_freeze_reason_title=2131755550;

	public static final int jallarix_com_search=2131755551;

	public static final int jallarix_com_str_install_sdcard_hint=2131755552;

	/**
	 * The upgrade ids pair content and title for mosaic and pages 1 to 3, eight values from
	 * 2131755553 to 2131755560, with content first in each pair because its name sorts ahead of
	 * title.
	 */
	public static final int jallarix_com_upgrade_mosaic_content=2131755553;

	public static final int jallarix_com_upgrade_mosaic_title=2131755554;

	public static final int jallarix_com_upgrade_page1_content=2131755555;

	public static final int jallarix_com_upgrade_page1_title=2131755556;

	public static final int jallarix_com_upgrade_page2_content=2131755557;

	public static final int jallarix_com_upgrade_page2_title=2131755558;

	public static final int jallarix_com_upgrade_page3_content=2131755559;

	public static final int jallarix_com_upgrade_page3_title=2131755560;

	/**
	 * The at, comment, fans and like message_entry ids sit at 2131755561, 2131755565, 2131755568
	 * and 2131755577, spread among other community ids, so no fixed step leads from one to the
	 * next.
	 */
	public static final int jallarix_community_at_message_entry=2131755561;

	public static final int jallarix_community_btn_change_list=2131755562;

	public static final int jallarix_community_choose_language_check_hint=2131755563;

	public static final int jallarix_community_comment_has_been_del=2131755564;

	public static final int jallarix_community_comment_message_entry=2131755565;

	public static final int jallarix_community_expand_comment=2131755566;

	public static final int jallarix_community_expand_more_comment=2131755567;

	public static final int jallarix_community_fans_message_entry=2131755568;

	public static final int jallarix_community_follow_header_share_content=2131755569;

	public static final int jallarix_community_hint_error_invalid_account=2131755570;

	public static final int jallarix_community_im_follow_btn=2131755571;

	public static final int jallarix_community_im_followed_apply_toast=2131755572;

	public static final int jallarix_community_im_followed_toast=2131755573;

	public static final int jallarix_community_im_ignore_btn=2131755574;

	public static final int jallarix_community_im_setting_hint=2131755575;

	public static final int jallarix_community_im_setting_hint2=2131755576;

	public static final int jallarix_community_like_message_entry=2131755577;

	public static final int jallarix_community_load_comment_list_failed=2131755578;

	public static final int jallarix_community_no_fan_to_share_content=2131755579;

	public static final int jallarix_community_no_follow_to_share_content=2131755580;

	public static final int jallarix_community_no_message_hint=2131755581;

	public static final int jallarix_community_play_video_error=2131755582;

	public static final int jallarix_community_repost_video_from_desc=2131755583;

	/**
	 * url_crawling and url_processing are consecutive, 2131755584 and 2131755585; passing one
	 * where the other is meant shows different text but raises no error, since both are valid ids
	 * of the same type.
	 */
	public static final int jallarix_community_repost_video_url_crawling=2131755584;

	public static final int jallarix_community_repost_video_url_processing=2131755585;

	public static final int jallarix_community_rules_btn=2131755586;

	public static final int jallarix_community_search_tag_video_count=2131755587;

	public static final int jallarix_community_share_join_us=2131755588;

	public static final int jallarix_community_upload_error_file_no_exist=2131755589;

	/**
	 * The upload ids, 2131755589 to 2131755592, are plain ints, so the compiler cannot stop one of
	 * them from being passed where some other message id is expected; only the displayed text
	 * would reveal the mix-up.
	 */
	public static final int jallarix_community_upload_hint_network_error=2131755590;

	public static final int jallarix_community_upload_hint_server_error=2131755591;

	public static final int jallarix_community_upload_hint_server_maintenance=2131755592;

	public static final int jallarix_community_video_category_hot=2131755593;

	public static final int jallarix_creation_apply_desc=2131755594;

	public static final int jallarix_creator_template_feedback_text_a=2131755595;

	public static final int jallarix_creator_template_feedback_text_b=2131755596;

	public static final int jallarix_draft_saved_successfully=2131755597;

	public static final int jallarix_edit_single_clip_not_support_multiple=2131755598;

	public static final int jallarix_edit_text_help_tips=2131755599;

	public static final int jallarix_edit_theme_edit_time_pic_duration=2131755600;

	public static final int jallarix_editor_clip_del_hint=2131755601;

	public static final int jallarix_editor_export_success_hint=2131755602;

	public static final int jallarix_effect_collage_album=2131755603;

	public static final int jallarix_effect_subtitle_blank_tip=2131755604;

	public static final int jallarix_effect_subtitle_text=2131755605;

	public static final int jallarix_feedback_freeze_issue_type_content=2131755606;

	/**
	 * Twelve guide2 ids run from 2131755607 to 2131755618 in name order, so adding one moves to
	 * the next name alphabetically; any other sequence must be listed by the code that shows them.
	 */
	public static final int jallarix_guide2_add_clips=2131755607;

	public static final int jallarix_guide2_add_music=2131755608;

	public static final int jallarix_guide2_add_text=2131755609;

	public static final int jallarix_guide2_add_transition=2131755610;

	public static final int jallarix_guide2_choose_theme=2131755611;

	public static final int jallarix_guide2_choose_transition=2131755612;

	public static final int jallarix_guide2_edit_ori_sound=2131755613;

	public static final int jallarix_guide2_edit_style=2131755614;

	public static final int jallarix_guide2_press_drag=2131755615;

	public static final int jallarix_guide2_sort_clips=2131755616;

	public static final int jallarix_guide2_timeline_swipe=2131755617;

	public static final int jallarix_guide2_zoom_clip=2131755618;

	public static final int jallarix_home_school_course_nav_title=2131755619;

	public static final int jallarix_home_template_title=2131755620;

	public static final int jallarix_hotpage_head_tip_desc=2131755621;

	public static final int jallarix_hotpage_head_tip_title=2131755622;

	public static final int jallarix_iap_all_privileges_available=2131755623;

	public static final int jallarix_iap_become_vip_unlock_all=2131755624;

	public static final int jallarix_iap_congratulations_becoming_vip=2131755625;

	public static final int jallarix_iap_hws_server_update_tip=2131755626;

	public static final int jallarix_iap_more_materials_updating=2131755627;

	public static final int jallarix_iap_region_huawei_server_not_supported=2131755628;

	public static final int jallarix_iap_return_edit=2131755629;

	public static final int jallarix_iap_successful_renewal_vip=2131755630;

	public static final int jallarix_india_contribute=2131755631;

	public static final int jallarix_india_invite_code_can_not_be_nil=2131755632;

	public static final int jallarix_input_invite_code=2131755633;

	public static final int jallarix_input_parameter_error=2131755634;

	/**
	 * Of the invite code ids, input_invite_code at 2131755633 comes before this one, and the
	 * outcome ids error, expired, success, success_desc, unpublished and used_up follow at
	 * 2131755637 to 2131755642.
	 */
	public static final int jallarix_invite_code=2131755635;

	public static final int jallarix_invite_code_desc=2131755636;

	public static final int jallarix_invite_code_error=2131755637;

	public static final int jallarix_invite_code_expired=2131755638;

	public static final int jallarix_invite_code_success=2131755639;

	public static final int jallarix_invite_code_success_desc=2131755640;

	public static final int jallarix_invite_code_unpublished=2131755641;

	public static final int jallarix_invite_code_used_up=2131755642;

	public static final int jallarix_location_can_not_support_community=2131755643;

	public static final int jallarix_login_title_content=2131755644;

	public static final int jallarix_material_lost_alert_warn=2131755645;

	public static final int jallarix_message_not_support_message_type=2131755646;

	public static final int jallarix_musci_extract_direct_save_path_text=2131755647;

	public static final int jallarix_music_extract_direct_btn_confirm_text=2131755648;

	public static final int jallarix_music_extract_direct_discard_and_quit=2131755649;

	public static final int jallarix_music_extract_direct_save_fail_text=2131755650;

	public static final int jallarix_music_extract_direct_save_local_btn_text=2131755651;

	public static final int jallarix_music_extract_rename_empty_toast_text=2131755652;

	public static final int jallarix_music_extract_rename_text=2131755653;

	public static final int jallarix_music_extract_success_text=2131755654;

	public static final int jallarix_music_item_unknow_author_txt=2131755655;

	/**
	 * Each permission id here is only display text; requesting a permission goes through the
	 * platform permission APIs, and these constants carry no permission name such a request could
	 * use.
	 */
	public static final int jallarix_permission_allow=2131755656;

	public static final int jallarix_permission_app_settings=2131755657;

	public static final int jallarix_permission_camera=2131755658;

	public static final int jallarix_permission_camera_and_mic=2131755659;

	public static final int jallarix_permission_deny=2131755660;

	public static final int jallarix_permission_location=2131755661;

	public static final int jallarix_permission_mic=2131755662;

	public static final int jallarix_permission_nearby_empty_btn=2131755663;

	public static final int jallarix_permission_nearby_empty_tips=2131755664;

	public static final int jallarix_permission_not_now=2131755665;

	public static final int jallarix_permission_phone=2131755666;

	/**
	 * The four rationale ids, 2131755667 to 2131755670, come before rationale_allow_title at
	 * 2131755671, so a dialog that pairs a title with a message must look up two separate ids.
	 */
	public static final int jallarix_permission_rationale_allow_location_msg=2131755667;

	public static final int jallarix_permission_rationale_allow_mic_camera_msg=2131755668;

	public static final int jallarix_permission_rationale_allow_record_msg=2131755669;

	public static final int jallarix_permission_rationale_allow_sdcard_msg=2131755670;

	public static final int jallarix_permission_rationale_allow_title=2131755671;

	public static final int jallarix_permission_setting_msg=2131755672;

	public static final int jallarix_permission_storage=2131755673;

	public static final int jallarix_publish_share_shareto=2131755674;

	public static final int jallarix_published_can_share_to_other_sns_desc=2131755675;

	public static final int jallarix_ratio_change_alert_warn=2131755676;

	public static final int jallarix_second_dialog_tip=2131755677;

	public static final int jallarix_setting_template_course_feedback_text=2131755678;

	public static final int jallarix_share_fb_error_authorization=2131755679;

	public static final int jallarix_share_quick_trim=2131755680;

	public static final int jallarix_share_title_limite_null=2131755681;

	public static final int jallarix_slide_template_apply=2131755682;

	public static final int jallarix_sre_new_publish_not_show_again=2131755683;

	public static final int jallarix_str_4k_export_title=2131755684;

	/**
	 * The two Draft ids, 2131755685 and 2131755686, come right after 4k_export_title and before
	 * account because in character order '4' precedes 'D' and uppercase 'D' precedes lowercase
	 * 'a'.
	 */
	public static final int jallarix_str_Draft_prj_scan_result_tipfmt=2131755685;

	public static final int jallarix_str_Draft_prj_scan_tip=2131755686;

	public static final int jallarix_str_account_already_cancel=2131755687;

	public static final int jallarix_str_activity_close=2131755688;

	public static final int jallarix_str_activity_downloading_template_tip=2131755689;

	public static final int jallarix_str_activity_hot=2131755690;

	public static final int jallarix_str_activity_new=2131755691;

	public static final int jallarix_str_activity_open=2131755692;

	public static final int jallarix_str_activity_publish_domestic_tip=2131755693;

	public static final int jallarix_str_activity_publish_exporting_tip=2131755694;

	public static final int jallarix_str_activity_publish_normal_tip=2131755695;

	public static final int jallarix_str_ad_button_text=2131755696;

	public static final int jallarix_str_ad_watch_immediately=2131755697;

	public static final int jallarix_str_add_local_music_course=2131755698;

	public static final int jallarix_str_add_video_desc_tip=2131755699;

	public static final int jallarix_str_add_video_title_tip=2131755700;

	public static final int jallarix_str_alipay_pay=2131755701;

	public static final int jallarix_str_allow_data_collection=2131755702;

	public static final int jallarix_str_allow_data_collection_permission_succ=2131755703;

	public static final int jallarix_str_allow_data_collection_tip=2131755704;

	public static final int jallarix_str_already_log_in_desc=2131755705;

	public static final int jallarix_str_app_feedback_and_service=2131755706;

	public static final int jallarix_str_app_noti_permission_desc=2131755707;

	public static final int jallarix_str_app_noti_permission_title=2131755708;

	public static final int jallarix_str_app_splash_skip_template=2131755709;

	public static final int jallarix_str_audio_weaken_text=2131755710;

	public static final int jallarix_str_auid=2131755711;

	public static final int jallarix_str_auto_play_dialog_content=2131755712;

	public static final int jallarix_str_auto_play_dialog_negative_btn=2131755713;

	public static final int jallarix_str_auto_play_dialog_positive_btn=2131755714;

	/**
	 * Suffixes 1, 2 and 3 map to 2131755715, 2131755716 and 2131755717, so suffix n gives
	 * 2131755714 plus n, where 2131755714 is the dialog positive button id; that sum breaks if
	 * another name ever sorts between them.
	 */
	public static final int jallarix_str_auto_play_setting_1=2131755715;

	public static final int jallarix_str_auto_play_setting_2=2131755716;

	public static final int jallarix_str_auto_play_setting_3=2131755717;

	public static final int jallarix_str_auto_play_setting_desc=2131755718;

	public static final int jallarix_str_auto_play_setting_title=2131755719;

	public static final int jallarix_str_back_editor=2131755720;

	public static final int jallarix_str_become_vip_unlock_all_func=2131755721;

	public static final int jallarix_str_bind_change_phone_title=2131755722;

	public static final int jallarix_str_bind_failed=2131755723;

	public static final int jallarix_str_bind_immediately=2131755724;

	public static final int jallarix_str_bind_no_vip=2131755725;

	public static final int jallarix_str_bind_not_now=2131755726;

	public static final int jallarix_str_bind_other_account=2131755727;

	public static final int jallarix_str_bind_other_vip=2131755728;

	public static final int jallarix_str_bind_phone_num=2131755729;

	public static final int jallarix_str_bind_success_tip=2131755730;

	public static final int jallarix_str_bind_tip_gold=2131755731;

	public static final int jallarix_str_bind_tip_vip=2131755732;

	public static final int jallarix_str_bind_vip_overdue=2131755733;

	/**
	 * The bing_account ids run from 2131755734 to 2131755742, and the bing_failed and bing_need
	 * ids continue at 2131755743 and 2131755744, so all eleven bing ids form one contiguous block.
	 */
	public static final int jallarix_str_bing_account_already_binded=2131755734;

	public static final int jallarix_str_bing_account_already_send_code_desc=2131755735;

	public static final int jallarix_str_bing_account_for_next_step=2131755736;

	public static final int jallarix_str_bing_account_for_send_code_desc=2131755737;

	public static final int jallarix_str_bing_account_just_one_sns_warning_title=2131755738;

	public static final int jallarix_str_bing_account_question_desc=2131755739;

	public static final int jallarix_str_bing_account_question_desc_2=2131755740;

	public static final int jallarix_str_bing_account_safety_verification=2131755741;

	public static final int jallarix_str_bing_account_settinig_title=2131755742;

	public static final int jallarix_str_bing_failed_already_bind=2131755743;

	public static final int jallarix_str_bing_need_login=2131755744;

	public static final int jallarix_str_black_list_pull_to_black_list=2131755745;

	public static final int jallarix_str_black_list_send_msg_error=2131755746;

	public static final int jallarix_str_black_list_title=2131755747;

	public static final int jallarix_str_blur_background_title=2131755748;

	public static final int jallarix_str_btn_freedownload=2131755749;

	/**
	 * The back and front camera ids are consecutive, 2131755750 and 2131755751, and both come
	 * before aelock at 2131755752 only because of how their names sort.
	 */
	public static final int jallarix_str_cam_adjust_back_camera=2131755750;

	public static final int jallarix_str_cam_adjust_front_camera=2131755751;

	public static final int jallarix_str_cam_aelock=2131755752;

	public static final int jallarix_str_cam_camera_mode_basic=2131755753;

	public static final int jallarix_str_cam_camera_mode_face_beauty=2131755754;

	public static final int jallarix_str_cam_camera_mode_funny=2131755755;

	public static final int jallarix_str_cam_camera_mode_fx=2131755756;

	public static final int jallarix_str_cam_camera_mode_mv=2131755757;

	public static final int jallarix_str_cam_camera_mode_pip=2131755758;

	public static final int jallarix_str_cam_cannot_connect_camera_tip=2131755759;

	public static final int jallarix_str_cam_choose_music_tips=2131755760;

	public static final int jallarix_str_cam_clip_del_title=2131755761;

	public static final int jallarix_str_cam_duration_landscape_no_limit=2131755762;

	/**
	 * Name sorting places portrait_10_sec at 2131755763 ahead of 15, 6 and 8 seconds at 2131755764
	 * to 2131755766, since names compare character by character and '1' precedes '6' and '8'; the
	 * numbers do not rise with the durations.
	 */
	public static final int jallarix_str_cam_duration_portrait_10_sec=2131755763;

	public static final int jallarix_str_cam_duration_portrait_15_sec=2131755764;

	public static final int jallarix_str_cam_duration_portrait_6_sec=2131755765;

	public static final int jallarix_str_cam_duration_portrait_8_sec=2131755766;

	public static final int jallarix_str_cam_duration_portrait_no_limit=2131755767;

	public static final int jallarix_str_cam_effect_backout=2131755768;

	public static final int jallarix_str_cam_fb_title=2131755769;

	public static final int jallarix_str_cam_fd_can_not_detect_face=2131755770;

	/**
	 * The six expression type ids, blink through mouth_open, hold 2131755771 to 2131755776 and
	 * follow the face detection error id at 2131755770.
	 */
	public static final int jallarix_str_cam_fd_expression_type_blink=2131755771;

	public static final int jallarix_str_cam_fd_expression_type_eyebrow_raise=2131755772;

	public static final int jallarix_str_cam_fd_expression_type_headnod=2131755773;

	public static final int jallarix_str_cam_fd_expression_type_headshake=2131755774;

	public static final int jallarix_str_cam_fd_expression_type_headshake_or_nod=2131755775;

	public static final int jallarix_str_cam_fd_expression_type_mouth_open=2131755776;

	public static final int jallarix_str_cam_filter_origin_title=2131755777;

	public static final int jallarix_str_cam_flash=2131755778;

	public static final int jallarix_str_cam_fx_preview_tip=2131755779;

	public static final int jallarix_str_cam_grid=2131755780;

	public static final int jallarix_str_cam_grid_hide=2131755781;

	public static final int jallarix_str_cam_grid_show=2131755782;

	public static final int jallarix_str_cam_help_duration=2131755783;

	/**
	 * The highest value, 2131755784, is 319 above the first field's 2131755465 and still well
	 * below the int limit of 2147483647, so every literal in the class fits in an int without
	 * overflow.
	 */
	public static final int jallarix_str_cam_help_fd_try_tip=2131755784;

}
