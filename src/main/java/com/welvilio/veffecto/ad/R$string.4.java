/*
 * Holds int identifier constants, one for each named string entry, all public, static and final.
 * The values form one run of consecutive integers in the same order as the names, from 0x7f10067b
 * to 0x7f1007a1. Other code reads them only by field name, since the class has no methods, no
 * mutable state and no required call order. Each field is a primitive initialized with a literal,
 * so Java copies its value into every class that refers to it at compile time, and a changed value
 * reaches those classes only when they are recompiled.
 */
package com.welvilio.veffecto.ad;

/**
 * String resource ID constants for the jallarix_str_* entries.
 */
public final class R$string {
	/**
	 * Start of the run: 0x7f10067b is 2131756667 in decimal, which is the form shown when one of
	 * these ints is printed with Integer.toString. Each later field is one greater than the field
	 * above it, so a field's value equals 0x7f10067b plus its position counted from zero, which
	 * lets a maintainer check any entry by counting lines.
	 */
	public static final int jallarix_str_encourage_remove_ad_description = 0x7f10067b;
	public static final int jallarix_str_encourage_template_button = 0x7f10067c;
	public static final int jallarix_str_encourage_template_description = 0x7f10067d;
	public static final int jallarix_str_encourage_template_duration = 0x7f10067e;
	public static final int jallarix_str_encourage_template_tip = 0x7f10067f;
	/**
	 * Fifth field after the first, so 0x7f10067b + 5 = 0x7f100680; the step from ...67f to ...680
	 * is an ordinary hex carry, not a gap in the run.
	 */
	public static final int jallarix_str_europe_country_delete_data_desc = 0x7f100680;
	public static final int jallarix_str_europe_country_delete_data_issue = 0x7f100681;
	public static final int jallarix_str_europe_country_delete_data_title = 0x7f100682;
	public static final int jallarix_str_europe_country_sent_email_success = 0x7f100683;
	public static final int jallarix_str_europe_disagree = 0x7f100684;
	public static final int jallarix_str_europe_sure_and_start = 0x7f100685;
	public static final int jallarix_str_exchange_account = 0x7f100686;
	public static final int jallarix_str_exclusive_vip_customer_service = 0x7f100687;
	public static final int jallarix_str_exit_no_save_msg = 0x7f100688;
	public static final int jallarix_str_exiting_wilcome_back = 0x7f100689;
	public static final int jallarix_str_explorer_scan_local_music = 0x7f10068a;
	/**
	 * Worked check of the position rule: sixteen fields after the first gives 0x7f10067b + 0x10 =
	 * 0x7f10068b. The names are in plain lexical order here, so "export_common_full_hd" sorts
	 * before "export_common_hd" because 'f' comes before 'h'.
	 */
	public static final int jallarix_str_export_common_full_hd = 0x7f10068b;
	public static final int jallarix_str_export_common_hd = 0x7f10068c;
	public static final int jallarix_str_export_project_path = 0x7f10068d;
	public static final int jallarix_str_export_tip_limit = 0x7f10068e;
	public static final int jallarix_str_export_with_duration_limit = 0x7f10068f;
	public static final int jallarix_str_extract_video_music_title = 0x7f100690;
	public static final int jallarix_str_extract_video_music_tool_title = 0x7f100691;
	public static final int jallarix_str_file_sharing_existed = 0x7f100692;
	public static final int jallarix_str_file_sharing_failed = 0x7f100693;
	public static final int jallarix_str_file_sharing_success = 0x7f100694;
	/**
	 * Twenty-six fields after the first, so 0x7f10067b + 0x1a = 0x7f100695. Since no two fields
	 * share a value, code that maps a value back to its name finds exactly one match.
	 */
	public static final int jallarix_str_find_messagetab_show_pop = 0x7f100695;
	public static final int jallarix_str_follow_no_log_in_to_log_in_desc = 0x7f100696;
	/**
	 * The name that ends in "_desc_1" follows the plain "_desc" name because a shorter string that
	 * is a prefix of a longer one sorts first, and the values follow that same order (0x7f100696,
	 * then 0x7f100697).
	 */
	public static final int jallarix_str_follow_no_log_in_to_log_in_desc_1 = 0x7f100697;
	public static final int jallarix_str_follow_no_video_desc = 0x7f100698;
	public static final int jallarix_str_followed_user_list_empty_tips = 0x7f100699;
	public static final int jallarix_str_followed_user_list_page_title = 0x7f10069a;
	public static final int jallarix_str_followed_user_list_search_empty_tips = 0x7f10069b;
	public static final int jallarix_str_free_collection = 0x7f10069c;
	public static final int jallarix_str_free_to_export_once = 0x7f10069d;
	public static final int jallarix_str_free_trial_pre = 0x7f10069e;
	public static final int jallarix_str_free_trial_then_price_month = 0x7f10069f;
	public static final int jallarix_str_free_trial_then_price_week = 0x7f1006a0;
	public static final int jallarix_str_free_trial_then_price_year = 0x7f1006a1;
	/**
	 * Thirty-nine fields after the first, so 0x7f10067b + 0x27 = 0x7f1006a2. The six
	 * "full_feed_chest" names below hold the consecutive values 0x7f1006a2 to 0x7f1006a7.
	 */
	public static final int jallarix_str_full_feed_chest_can_get = 0x7f1006a2;
	public static final int jallarix_str_full_feed_chest_get = 0x7f1006a3;
	public static final int jallarix_str_full_feed_chest_pop_tips = 0x7f1006a4;
	public static final int jallarix_str_full_feed_chest_task_not_done_tips = 0x7f1006a5;
	public static final int jallarix_str_full_feed_chest_title = 0x7f1006a6;
	public static final int jallarix_str_full_feed_chest_today_already_received = 0x7f1006a7;
	/**
	 * The names ending in 1, 2 and 3 take 0x7f1006a8, 0x7f1006a9 and 0x7f1006aa, so the trailing
	 * digit in a name does not match any digit of its value.
	 */
	public static final int jallarix_str_function_title1 = 0x7f1006a8;
	public static final int jallarix_str_function_title2 = 0x7f1006a9;
	public static final int jallarix_str_function_title3 = 0x7f1006aa;
	public static final int jallarix_str_funny_template_create = 0x7f1006ab;
	public static final int jallarix_str_funny_template_query = 0x7f1006ac;
	public static final int jallarix_str_funny_template_tellus = 0x7f1006ad;
	public static final int jallarix_str_funny_template_title = 0x7f1006ae;
	public static final int jallarix_str_funny_tour_create_check_more = 0x7f1006af;
	public static final int jallarix_str_funny_tour_create_desc = 0x7f1006b0;
	public static final int jallarix_str_fx_add_text = 0x7f1006b1;
	/**
	 * Fifty-five fields after the first, so 0x7f10067b + 0x37 = 0x7f1006b2. Names are used exactly
	 * as written, so any reference must repeat a spelling such as "meida" letter for letter, or it
	 * will not compile.
	 */
	public static final int jallarix_str_gallery_all_image = 0x7f1006b2;
	public static final int jallarix_str_gallery_all_video = 0x7f1006b3;
	public static final int jallarix_str_gallery_asset_pick_range = 0x7f1006b4;
	public static final int jallarix_str_gallery_check_help_tip = 0x7f1006b5;
	public static final int jallarix_str_gallery_empty_media_tip = 0x7f1006b6;
	public static final int jallarix_str_gallery_empty_picture_state = 0x7f1006b7;
	public static final int jallarix_str_gallery_empty_video_state = 0x7f1006b8;
	public static final int jallarix_str_gallery_img_count_over_limit_cause_export_slow_tip = 0x7f1006b9;
	public static final int jallarix_str_gallery_mv_count_advance_tip = 0x7f1006ba;
	public static final int jallarix_str_gallery_mv_count_force_tip = 0x7f1006bb;
	public static final int jallarix_str_gallery_pick_max_limit_tip = 0x7f1006bc;
	public static final int jallarix_str_gallery_pick_min_limit_tip = 0x7f1006bd;
	public static final int jallarix_str_gallery_sns_get_meida_desc = 0x7f1006be;
	public static final int jallarix_str_gallery_todocode_all_tip = 0x7f1006bf;
	public static final int jallarix_str_gallery_todocode_video_tip = 0x7f1006c0;
	public static final int jallarix_str_gallery_trim_help_tip = 0x7f1006c1;
	/**
	 * Seventy-one fields after the first gives 0x7f10067b + 0x47 = 0x7f1006c2. Inserting a new
	 * name here in sorted place while keeping the run unbroken would raise every value from this
	 * line down by one, and any class already compiled against the old numbers would keep using
	 * them.
	 */
	public static final int jallarix_str_get_location_authorization = 0x7f1006c2;
	public static final int jallarix_str_get_location_authorization_dialog = 0x7f1006c3;
	public static final int jallarix_str_get_notifi_authority = 0x7f1006c4;
	public static final int jallarix_str_get_notifi_authority_desc = 0x7f1006c5;
	public static final int jallarix_str_get_permision_notifi_open = 0x7f1006c6;
	public static final int jallarix_str_get_verification_code = 0x7f1006c7;
	public static final int jallarix_str_get_vip_now = 0x7f1006c8;
	public static final int jallarix_str_gif_action_item = 0x7f1006c9;
	public static final int jallarix_str_gif_exp_title = 0x7f1006ca;
	public static final int jallarix_str_gif_export_five_second_title = 0x7f1006cb;
	public static final int jallarix_str_gif_export_limit = 0x7f1006cc;
	public static final int jallarix_str_go_detail_title = 0x7f1006cd;
	public static final int jallarix_str_goto_ad_btntext = 0x7f1006ce;
	public static final int jallarix_str_goto_ad_message = 0x7f1006cf;
	public static final int jallarix_str_goto_ad_tittle = 0x7f1006d0;
	public static final int jallarix_str_gradient_background_title = 0x7f1006d1;
	public static final int jallarix_str_guide_at_comment_text = 0x7f1006d2;
	public static final int jallarix_str_guide_at_publish_text = 0x7f1006d3;
	public static final int jallarix_str_guide_comment_like_text = 0x7f1006d4;
	public static final int jallarix_str_guide_hot_remove_text = 0x7f1006d5;
	public static final int jallarix_str_guide_video_state_text = 0x7f1006d6;
	public static final int jallarix_str_had_import = 0x7f1006d7;
	public static final int jallarix_str_half_year_price_des = 0x7f1006d8;
	/**
	 * Ninety-four fields after the first, so 0x7f10067b + 0x5e = 0x7f1006d9. The three "hd_action"
	 * names that mention 1080p, 720p and 480p are ordered by their text, not by the numbers inside
	 * them, so 1080p takes the smallest value.
	 */
	public static final int jallarix_str_hd_action_full_1080p = 0x7f1006d9;
	public static final int jallarix_str_hd_action_height_720p = 0x7f1006da;
	public static final int jallarix_str_hd_action_normal_480p = 0x7f1006db;
	public static final int jallarix_str_hd_action_tittle = 0x7f1006dc;
	public static final int jallarix_str_help_add_new_keyframe = 0x7f1006dd;
	public static final int jallarix_str_help_cam_swipe_to_change_filter = 0x7f1006de;
	public static final int jallarix_str_help_cam_try_different_fb_level = 0x7f1006df;
	public static final int jallarix_str_help_cam_try_the_landscape_mode = 0x7f1006e0;
	public static final int jallarix_str_help_gallery_tap_here_to_change = 0x7f1006e1;
	public static final int jallarix_str_help_my_studio_not_delete_tips = 0x7f1006e2;
	public static final int jallarix_str_help_ve_drag_timeline = 0x7f1006e3;
	public static final int jallarix_str_help_ve_preview_change_photo_duration = 0x7f1006e4;
	public static final int jallarix_str_help_ve_preview_try_theme = 0x7f1006e5;
	public static final int jallarix_str_help_ve_tap_the_sticker_to_modify = 0x7f1006e6;
	public static final int jallarix_str_help_ve_tap_the_text_to_modify = 0x7f1006e7;
	public static final int jallarix_str_help_ve_trim_finetune = 0x7f1006e8;
	public static final int jallarix_str_here_is_all_create_tools = 0x7f1006e9;
	public static final int jallarix_str_hint_without_invitation_code = 0x7f1006ea;
	public static final int jallarix_str_home_app_rate_hint = 0x7f1006eb;
	public static final int jallarix_str_home_app_rate_hint_no_stars = 0x7f1006ec;
	public static final int jallarix_str_home_creation_position_tip = 0x7f1006ed;
	public static final int jallarix_str_home_mdcenter_position_tip = 0x7f1006ee;
	public static final int jallarix_str_home_page_close_account_desc = 0x7f1006ef;
	public static final int jallarix_str_home_quick_cut_title = 0x7f1006f0;
	public static final int jallarix_str_home_studio_enter_more = 0x7f1006f1;
	public static final int jallarix_str_home_tab_tools_title = 0x7f1006f2;
	public static final int jallarix_str_home_xycircle_tab_title = 0x7f1006f3;
	public static final int jallarix_str_homeview_creation_tip = 0x7f1006f4;
	public static final int jallarix_str_homeview_editor_help_tip = 0x7f1006f5;
	public static final int jallarix_str_homeview_photo_mv_help_tip = 0x7f1006f6;
	public static final int jallarix_str_hot_feeds_desc = 0x7f1006f7;
	public static final int jallarix_str_hot_grid_operation_official = 0x7f1006f8;
	public static final int jallarix_str_i_found_good_video_desc = 0x7f1006f9;
	public static final int jallarix_str_i_found_good_video_title = 0x7f1006fa;
	/**
	 * One hundred twenty-eight fields after the first, so 0x7f10067b + 0x80 = 0x7f1006fb. The
	 * "iap" names begin here and run without a break down to 0x7f100740.
	 */
	public static final int jallarix_str_iap_ad_unlock_button = 0x7f1006fb;
	public static final int jallarix_str_iap_buy = 0x7f1006fc;
	public static final int jallarix_str_iap_coupon_achieve_desc_current_out_date = 0x7f1006fd;
	public static final int jallarix_str_iap_coupon_achieve_desc_not_pay = 0x7f1006fe;
	public static final int jallarix_str_iap_coupon_can_not_use = 0x7f1006ff;
	/**
	 * The value moves from 0x7f1006ff on the line above to 0x7f100700 here, a carry into the third
	 * hex digit that still keeps the step of one.
	 */
	public static final int jallarix_str_iap_coupon_chosen_dialog_title = 0x7f100700;
	public static final int jallarix_str_iap_coupon_chosen_time_prefix = 0x7f100701;
	public static final int jallarix_str_iap_coupon_error_expired = 0x7f100702;
	public static final int jallarix_str_iap_coupon_invalid = 0x7f100703;
	public static final int jallarix_str_iap_coupon_invalid_not_in_period = 0x7f100704;
	public static final int jallarix_str_iap_coupon_invalid_soon = 0x7f100705;
	public static final int jallarix_str_iap_coupon_item_tag_suffix = 0x7f100706;
	public static final int jallarix_str_iap_coupon_not_chosen = 0x7f100707;
	public static final int jallarix_str_iap_coupon_valid_count_down = 0x7f100708;
	public static final int jallarix_str_iap_dialog_remove_duration_title = 0x7f100709;
	public static final int jallarix_str_iap_dialog_setting_title = 0x7f10070a;
	public static final int jallarix_str_iap_dialog_unlock_hd_title = 0x7f10070b;
	public static final int jallarix_str_iap_disount_up_to = 0x7f10070c;
	/**
	 * One hundred forty-six fields after the first, so 0x7f10067b + 0x92 = 0x7f10070d. A digit
	 * inside a name, such as the 3 here, has no link to the value the field holds.
	 */
	public static final int jallarix_str_iap_domestic_huawei_3_day_vip = 0x7f10070d;
	public static final int jallarix_str_iap_domestic_intercept_tip = 0x7f10070e;
	public static final int jallarix_str_iap_domestic_purchase_fail = 0x7f10070f;
	public static final int jallarix_str_iap_domestic_purchase_success = 0x7f100710;
	public static final int jallarix_str_iap_domestic_want_discount = 0x7f100711;
	public static final int jallarix_str_iap_encourage_ad = 0x7f100712;
	public static final int jallarix_str_iap_error_tip = 0x7f100713;
	public static final int jallarix_str_iap_fix_it = 0x7f100714;
	public static final int jallarix_str_iap_home_dialog_get = 0x7f100715;
	public static final int jallarix_str_iap_network_error = 0x7f100716;
	public static final int jallarix_str_iap_newsudoku_vip_timeout = 0x7f100717;
	public static final int jallarix_str_iap_paid_for_goods = 0x7f100718;
	public static final int jallarix_str_iap_permanent_available = 0x7f100719;
	public static final int jallarix_str_iap_permanent_vip_member = 0x7f10071a;
	public static final int jallarix_str_iap_purchase_description = 0x7f10071b;
	public static final int jallarix_str_iap_purchase_once = 0x7f10071c;
	public static final int jallarix_str_iap_purchased_tel_bind_des = 0x7f10071d;
	public static final int jallarix_str_iap_remove_watermark = 0x7f10071e;
	public static final int jallarix_str_iap_restore = 0x7f10071f;
	public static final int jallarix_str_iap_restore_desc = 0x7f100720;
	public static final int jallarix_str_iap_restore_desc_android = 0x7f100721;
	public static final int jallarix_str_iap_restore_desc_android_huawei = 0x7f100722;
	/**
	 * The two "subs_tip" names sort "normal" before "offer" and take 0x7f100723 and 0x7f100724,
	 * following the same rule of one more for each field down the list.
	 */
	public static final int jallarix_str_iap_subs_tip_normal = 0x7f100723;
	public static final int jallarix_str_iap_subs_tip_offer = 0x7f100724;
	public static final int jallarix_str_iap_theme = 0x7f100725;
	public static final int jallarix_str_iap_to_be_vip_right_now = 0x7f100726;
	public static final int jallarix_str_iap_ungisn_setting_title = 0x7f100727;
	public static final int jallarix_str_iap_unlock_template_list = 0x7f100728;
	public static final int jallarix_str_iap_unsign_dialog_desc = 0x7f100729;
	public static final int jallarix_str_iap_unsign_dialog_negative = 0x7f10072a;
	public static final int jallarix_str_iap_unsign_dialog_positive = 0x7f10072b;
	public static final int jallarix_str_iap_unsign_dialog_title = 0x7f10072c;
	public static final int jallarix_str_iap_user_account_canceled = 0x7f10072d;
	public static final int jallarix_str_iap_valid_until_time = 0x7f10072e;
	public static final int jallarix_str_iap_vip_alipay_is_installed = 0x7f10072f;
	public static final int jallarix_str_iap_vip_only_purchased_template = 0x7f100730;
	public static final int jallarix_str_iap_vip_pay_dialog_description = 0x7f100731;
	public static final int jallarix_str_iap_vip_pay_dialog_quit = 0x7f100732;
	public static final int jallarix_str_iap_vip_pay_dialog_title = 0x7f100733;
	public static final int jallarix_str_iap_vip_purchase_list_template = 0x7f100734;
	public static final int jallarix_str_iap_vip_query_again = 0x7f100735;
	public static final int jallarix_str_iap_vip_query_extra_connect_service = 0x7f100736;
	public static final int jallarix_str_iap_vip_query_extra_help = 0x7f100737;
	public static final int jallarix_str_iap_vip_query_page_title = 0x7f100738;
	public static final int jallarix_str_iap_vip_query_result_failed = 0x7f100739;
	public static final int jallarix_str_iap_vip_query_result_processing = 0x7f10073a;
	public static final int jallarix_str_iap_vip_query_result_successful = 0x7f10073b;
	public static final int jallarix_str_iap_vip_query_tip = 0x7f10073c;
	public static final int jallarix_str_iap_vip_upgrade_to_enjoy_all = 0x7f10073d;
	public static final int jallarix_str_iap_waring_desc = 0x7f10073e;
	public static final int jallarix_str_iap_waring_learn_more = 0x7f10073f;
	public static final int jallarix_str_iap_waring_title = 0x7f100740;
	/**
	 * One hundred ninety-eight fields after the first, so 0x7f10067b + 0xc6 = 0x7f100741. This is
	 * the first name after the "iap" block, and it comes right after 0x7f100740, so that block
	 * does not end in a gap.
	 */
	public static final int jallarix_str_import_external_video_title = 0x7f100741;
	public static final int jallarix_str_india_enjoy_video_stories = 0x7f100742;
	public static final int jallarix_str_india_enjoy_video_stories_content = 0x7f100743;
	public static final int jallarix_str_india_join_community = 0x7f100744;
	public static final int jallarix_str_india_join_community_content = 0x7f100745;
	public static final int jallarix_str_india_open_community = 0x7f100746;
	public static final int jallarix_str_india_publish_share_btn = 0x7f100747;
	public static final int jallarix_str_india_save_to_restart_hint = 0x7f100748;
	public static final int jallarix_str_india_select_lan_setting_content_preferences = 0x7f100749;
	public static final int jallarix_str_india_select_lan_setting_preferences = 0x7f10074a;
	public static final int jallarix_str_india_share_to_community = 0x7f10074b;
	public static final int jallarix_str_india_sign_with = 0x7f10074c;
	public static final int jallarix_str_interest_tags_head = 0x7f10074d;
	public static final int jallarix_str_introduce_apply_title = 0x7f10074e;
	public static final int jallarix_str_introduce_subscribe_and_use = 0x7f10074f;
	public static final int jallarix_str_invite_code_clipboard_hint = 0x7f100750;
	public static final int jallarix_str_invite_code_contains_power = 0x7f100751;
	public static final int jallarix_str_invite_code_some_strange = 0x7f100752;
	/**
	 * Names that share the prefix "keyframe_vip_" are ordered by what follows it: "limit_free_tip"
	 * comes before "tip" because 'l' sorts before 't', which gives values 0x7f100753 and
	 * 0x7f100754.
	 */
	public static final int jallarix_str_keyframe_vip_limit_free_tip = 0x7f100753;
	public static final int jallarix_str_keyframe_vip_tip = 0x7f100754;
	public static final int jallarix_str_like_other_comment = 0x7f100755;
	public static final int jallarix_str_like_your_comemnt = 0x7f100756;
	public static final int jallarix_str_limit_member_pri = 0x7f100757;
	public static final int jallarix_str_limit_time_offer = 0x7f100758;
	/**
	 * Two hundred twenty-two fields after the first, so 0x7f10067b + 0xde = 0x7f100759. This bare
	 * "live" name sorts before "live_account_unbind_success" because it is a prefix of it.
	 */
	public static final int jallarix_str_live = 0x7f100759;
	public static final int jallarix_str_live_account_unbind_success = 0x7f10075a;
	public static final int jallarix_str_location_authorization = 0x7f10075b;
	public static final int jallarix_str_location_notification_content1 = 0x7f10075c;
	public static final int jallarix_str_location_notification_content2 = 0x7f10075d;
	public static final int jallarix_str_location_notification_title1 = 0x7f10075e;
	public static final int jallarix_str_location_notification_title2 = 0x7f10075f;
	public static final int jallarix_str_log_in_to_this_account = 0x7f100760;
	public static final int jallarix_str_log_in_with_other_account = 0x7f100761;
	public static final int jallarix_str_login_error_restart_phone = 0x7f100762;
	public static final int jallarix_str_login_others = 0x7f100763;
	public static final int jallarix_str_login_privacy_text = 0x7f100764;
	public static final int jallarix_str_login_searchbar_text = 0x7f100765;
	public static final int jallarix_str_login_select_country_code_title = 0x7f100766;
	public static final int jallarix_str_login_shanyan_login = 0x7f100767;
	public static final int jallarix_str_login_telephone = 0x7f100768;
	public static final int jallarix_str_long_press_drag_order = 0x7f100769;
	/**
	 * Two hundred thirty-nine fields after the first, so 0x7f10067b + 0xef = 0x7f10076a. The
	 * eleven "magic_sound" names hold 0x7f10076a to 0x7f100774 in lexical order, and "m_to_w" and
	 * "w_to_m" sit apart at 0x7f100770 and 0x7f100774.
	 */
	public static final int jallarix_str_magic_sound_adjust_tone = 0x7f10076a;
	public static final int jallarix_str_magic_sound_alien = 0x7f10076b;
	public static final int jallarix_str_magic_sound_elder = 0x7f10076c;
	public static final int jallarix_str_magic_sound_high_tone = 0x7f10076d;
	public static final int jallarix_str_magic_sound_loli = 0x7f10076e;
	public static final int jallarix_str_magic_sound_low_tone = 0x7f10076f;
	public static final int jallarix_str_magic_sound_m_to_w = 0x7f100770;
	public static final int jallarix_str_magic_sound_original = 0x7f100771;
	public static final int jallarix_str_magic_sound_self = 0x7f100772;
	public static final int jallarix_str_magic_sound_tom_cat = 0x7f100773;
	public static final int jallarix_str_magic_sound_w_to_m = 0x7f100774;
	public static final int jallarix_str_member_rights = 0x7f100775;
	/**
	 * Two hundred fifty-one fields after the first, so 0x7f10067b + 0xfb = 0x7f100776. The
	 * "message_action" names run to 0x7f100790, and suffixes such as "_one", "_other" and "_zero"
	 * sit in plain alphabetical order after their shared stem.
	 */
	public static final int jallarix_str_message_action_approve_follow = 0x7f100776;
	public static final int jallarix_str_message_action_at_user = 0x7f100777;
	public static final int jallarix_str_message_action_comment_more = 0x7f100778;
	public static final int jallarix_str_message_action_comment_more_one = 0x7f100779;
	public static final int jallarix_str_message_action_comment_more_other = 0x7f10077a;
	/**
	 * In lexical order "_zero" sorts after "_one" and "_other", so this name gets the last value
	 * of its group of four, 0x7f10077b, not the first.
	 */
	public static final int jallarix_str_message_action_comment_more_zero = 0x7f10077b;
	public static final int jallarix_str_message_action_comment_one = 0x7f10077c;
	public static final int jallarix_str_message_action_comment_title = 0x7f10077d;
	public static final int jallarix_str_message_action_follow = 0x7f10077e;
	public static final int jallarix_str_message_action_follow_all_one = 0x7f10077f;
	public static final int jallarix_str_message_action_follow_and = 0x7f100780;
	public static final int jallarix_str_message_action_follow_many_person_title = 0x7f100781;
	public static final int jallarix_str_message_action_follow_one = 0x7f100782;
	public static final int jallarix_str_message_action_follow_video = 0x7f100783;
	public static final int jallarix_str_message_action_like = 0x7f100784;
	public static final int jallarix_str_message_action_like_2_person_title = 0x7f100785;
	public static final int jallarix_str_message_action_like_many_person_title = 0x7f100786;
	public static final int jallarix_str_message_action_like_more = 0x7f100787;
	public static final int jallarix_str_message_action_like_more_one = 0x7f100788;
	public static final int jallarix_str_message_action_like_more_other = 0x7f100789;
	public static final int jallarix_str_message_action_like_more_zero = 0x7f10078a;
	public static final int jallarix_str_message_action_like_one = 0x7f10078b;
	public static final int jallarix_str_message_action_reply_title = 0x7f10078c;
	public static final int jallarix_str_message_action_usr_publish_video = 0x7f10078d;
	public static final int jallarix_str_message_action_usr_publish_video_one = 0x7f10078e;
	public static final int jallarix_str_message_action_usr_publish_video_other = 0x7f10078f;
	public static final int jallarix_str_message_action_usr_publish_video_zero = 0x7f100790;
	/**
	 * Two hundred seventy-eight fields after the first, so 0x7f10067b + 0x116 = 0x7f100791.
	 */
	public static final int jallarix_str_message_announcement_title = 0x7f100791;
	public static final int jallarix_str_message_apply_follow_approve_btn = 0x7f100792;
	public static final int jallarix_str_message_apply_follow_approved = 0x7f100793;
	public static final int jallarix_str_message_apply_follow_description = 0x7f100794;
	public static final int jallarix_str_message_apply_follow_ignore_btn = 0x7f100795;
	public static final int jallarix_str_message_center_comment_my_comment = 0x7f100796;
	public static final int jallarix_str_message_center_comment_other_comment = 0x7f100797;
	public static final int jallarix_str_message_dynamic_title = 0x7f100798;
	public static final int jallarix_str_message_follow_request = 0x7f100799;
	public static final int jallarix_str_message_follow_request_hint = 0x7f10079a;
	/**
	 * Two hundred eighty-eight fields after the first, so 0x7f10067b + 0x120 = 0x7f10079b. The
	 * numbered "message_from" names follow text order, not numeric order, so the suffixes 1, 10
	 * and 11 take 0x7f10079b, 0x7f10079c and 0x7f10079d, before 2 at 0x7f10079e.
	 */
	public static final int jallarix_str_message_from_1 = 0x7f10079b;
	public static final int jallarix_str_message_from_10 = 0x7f10079c;
	public static final int jallarix_str_message_from_11 = 0x7f10079d;
	public static final int jallarix_str_message_from_2 = 0x7f10079e;
	public static final int jallarix_str_message_from_3 = 0x7f10079f;
	public static final int jallarix_str_message_from_4 = 0x7f1007a0;
	/**
	 * End of the run: two hundred ninety-four fields after the first, so 0x7f10067b + 294 =
	 * 0x7f1007a1, or 2131756961 in decimal. All 295 values are positive ints, because each is
	 * below 0x80000000.
	 */
	public static final int jallarix_str_message_from_5 = 0x7f1007a1;
}
