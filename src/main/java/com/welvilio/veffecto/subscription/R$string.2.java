/*
 * Gives each string resource a fixed int identifier, one public static final field per entry, with
 * no methods and no mutable state, so nothing here depends on call order. Every field is set from
 * a hex literal, which makes it a compile-time constant: javac copies the number into any class
 * that reads it, so a class compiled against an older value keeps that value until it is
 * recompiled. The identifiers form one unbroken run that rises by exactly one per declaration, so
 * no two fields in this class share a value.
 */
package com.welvilio.veffecto.subscription;

/**
 * String resource identifiers: integer constants that refer to entries in the
 * string resource table.
 */
public final class R$string {

    /**
     * This field opens the run, and each later field is exactly one above the field declared
     * before it. The last value, 0x7f1008c7, is 0x125 (293) above this one, which matches the 294
     * fields from here to the end. The top byte is 0x7f, which is below 0x80, so every value stays
     * positive as a signed Java int. In decimal this value is 2131756962.
     */
    public static final int jallarix_str_message_from_6=0x7f1007a2;
    public static final int jallarix_str_message_from_7=0x7f1007a3;
    public static final int jallarix_str_message_from_8=0x7f1007a4;
    public static final int jallarix_str_message_from_9=0x7f1007a5;
    public static final int jallarix_str_message_gossip=0x7f1007a6;
    public static final int jallarix_str_message_like_title=0x7f1007a7;
    public static final int jallarix_str_message_notification_open=0x7f1007a8;
    /**
     * The description id 0x7f1007a9 comes one below the title id 0x7f1007aa because the ids follow
     * the names' character order and "d" sorts before "t". They do not follow the order in which a
     * screen might show the two texts, so callers should name each field and not step from one id
     * to the other.
     */
    public static final int jallarix_str_message_notification_setting_description=0x7f1007a9;
    public static final int jallarix_str_message_notification_setting_title=0x7f1007aa;
    public static final int jallarix_str_message_read_title=0x7f1007ab;
    public static final int jallarix_str_message_unread_count_hint=0x7f1007ac;
    /**
     * The _one and _other variants are separate fields with their own ids, 0x7f1007ad and
     * 0x7f1007ae, next to the base hint at 0x7f1007ac. They are not a single plural entry, so code
     * that shows a count has to pick the field itself. This group has no _zero field, so a zero
     * count cannot select a dedicated string from this class.
     */
    public static final int jallarix_str_message_unread_count_hint_one=0x7f1007ad;
    public static final int jallarix_str_message_unread_count_hint_other=0x7f1007ae;
    public static final int jallarix_str_messagecenter_user_delete_content=0x7f1007af;
    /**
     * Here the base id 0x7f1007b0 is followed by three quantity variants: _one at 0x7f1007b1,
     * _other at 0x7f1007b2 and _zero at 0x7f1007b3. Unlike the unread-count group above, this
     * group has a _zero field, so four distinct ids are available for one piece of text.
     */
    public static final int jallarix_str_meterial_filter_countdesc=0x7f1007b0;
    public static final int jallarix_str_meterial_filter_countdesc_one=0x7f1007b1;
    public static final int jallarix_str_meterial_filter_countdesc_other=0x7f1007b2;
    public static final int jallarix_str_meterial_filter_countdesc_zero=0x7f1007b3;
    public static final int jallarix_str_mine_create_your_video_story=0x7f1007b4;
    public static final int jallarix_str_mine_nickname_studio=0x7f1007b5;
    public static final int jallarix_str_mine_studio=0x7f1007b6;
    public static final int jallarix_str_modify_prj_cover=0x7f1007b7;
    public static final int jallarix_str_monthly_price_des=0x7f1007b8;
    /**
     * Each of the three billing periods, half_yearly, quarterly and yearly, has a plain field and
     * a _total field. That gives six consecutive ids, 0x7f1007b9 through 0x7f1007be, after the
     * base monthly id at 0x7f1007b8. In each pair the _total id is one higher only because the
     * longer name sorts after the shorter one, so code should not rely on that offset.
     */
    public static final int jallarix_str_monthly_price_des_billing_half_yearly=0x7f1007b9;
    public static final int jallarix_str_monthly_price_des_billing_half_yearly_total=0x7f1007ba;
    public static final int jallarix_str_monthly_price_des_billing_quarterly=0x7f1007bb;
    public static final int jallarix_str_monthly_price_des_billing_quarterly_total=0x7f1007bc;
    public static final int jallarix_str_monthly_price_des_billing_yearly=0x7f1007bd;
    public static final int jallarix_str_monthly_price_des_billing_yearly_total=0x7f1007be;
    public static final int jallarix_str_more_details=0x7f1007bf;
    public static final int jallarix_str_mosaic_add_text=0x7f1007c0;
    public static final int jallarix_str_msg_delete_usage_data=0x7f1007c1;
    public static final int jallarix_str_msg_delete_usage_data_tip=0x7f1007c2;
    public static final int jallarix_str_msg_remove_data_collection_permission=0x7f1007c3;
    public static final int jallarix_str_music_copy_right_content=0x7f1007c4;
    public static final int jallarix_str_music_select_segment_download=0x7f1007c5;
    public static final int jallarix_str_music_select_segment_online=0x7f1007c6;
    public static final int jallarix_str_nearby_chat_dialog_title=0x7f1007c7;
    public static final int jallarix_str_new_publish_any_question=0x7f1007c8;
    public static final int jallarix_str_new_publish_back_home=0x7f1007c9;
    /**
     * Any field here is a constant expression, so it can serve as a case label in a switch over an
     * int id. Labels taken from this class never collide, because every value is distinct.
     * Renumbering a field changes the label only in classes that are recompiled against the new
     * value.
     */
    public static final int jallarix_str_new_publish_continue_share=0x7f1007ca;
    public static final int jallarix_str_new_publish_desc_you_video=0x7f1007cb;
    public static final int jallarix_str_new_publish_discard_change=0x7f1007cc;
    public static final int jallarix_str_new_publish_exporting_desc=0x7f1007cd;
    public static final int jallarix_str_new_publish_feedback_this_problem=0x7f1007ce;
    public static final int jallarix_str_new_publish_five_point_likely=0x7f1007cf;
    public static final int jallarix_str_new_publish_give_up_export=0x7f1007d0;
    public static final int jallarix_str_new_publish_give_up_export_warning=0x7f1007d1;
    public static final int jallarix_str_new_publish_more_course=0x7f1007d2;
    public static final int jallarix_str_new_publish_publish_pop_title=0x7f1007d3;
    public static final int jallarix_str_new_publish_re_edit=0x7f1007d4;
    public static final int jallarix_str_new_publish_share_cancel=0x7f1007d5;
    public static final int jallarix_str_new_publish_share_cancel_ask=0x7f1007d6;
    public static final int jallarix_str_new_publish_share_colleague_desc=0x7f1007d7;
    public static final int jallarix_str_new_publish_share_pause=0x7f1007d8;
    public static final int jallarix_str_new_publish_share_wtih_file=0x7f1007d9;
    public static final int jallarix_str_new_publish_sth_wrong=0x7f1007da;
    public static final int jallarix_str_new_publish_sth_wrong_upload=0x7f1007db;
    public static final int jallarix_str_new_publish_store_change=0x7f1007dc;
    public static final int jallarix_str_new_publish_thanks_share_app_to_friends=0x7f1007dd;
    public static final int jallarix_str_new_publish_tips_desc=0x7f1007de;
    public static final int jallarix_str_new_share_my_video_desc=0x7f1007df;
    public static final int jallarix_str_new_share_others_video_desc=0x7f1007e0;
    public static final int jallarix_str_new_share_whos_video=0x7f1007e1;
    /**
     * The nf_ group repeats the six billing suffixes of the monthly group but has its own ids,
     * 0x7f1007e2 through 0x7f1007e7. Switching a reference between the two prefixes therefore
     * selects a different entry, even though the rest of the name is the same.
     */
    public static final int jallarix_str_nf_monthly_price_des_billing_half_yearly=0x7f1007e2;
    public static final int jallarix_str_nf_monthly_price_des_billing_half_yearly_total=0x7f1007e3;
    public static final int jallarix_str_nf_monthly_price_des_billing_quarterly=0x7f1007e4;
    public static final int jallarix_str_nf_monthly_price_des_billing_quarterly_total=0x7f1007e5;
    public static final int jallarix_str_nf_monthly_price_des_billing_yearly=0x7f1007e6;
    public static final int jallarix_str_nf_monthly_price_des_billing_yearly_total=0x7f1007e7;
    public static final int jallarix_str_nice_meet_again=0x7f1007e8;
    public static final int jallarix_str_no_community_error_desc=0x7f1007e9;
    public static final int jallarix_str_normal_filter_title=0x7f1007ea;
    public static final int jallarix_str_not_bing_account_settinig_title=0x7f1007eb;
    public static final int jallarix_str_not_iap_encourage_ad=0x7f1007ec;
    public static final int jallarix_str_not_like_video_desc=0x7f1007ed;
    public static final int jallarix_str_not_login=0x7f1007ee;
    public static final int jallarix_str_not_login_content=0x7f1007ef;
    public static final int jallarix_str_notifi_message_text=0x7f1007f0;
    public static final int jallarix_str_num_of_month_for_vip=0x7f1007f1;
    public static final int jallarix_str_online=0x7f1007f2;
    public static final int jallarix_str_open_location_permision=0x7f1007f3;
    public static final int jallarix_str_open_right_now=0x7f1007f4;
    public static final int jallarix_str_param_adjust_title=0x7f1007f5;
    public static final int jallarix_str_pay_yuan_continue=0x7f1007f6;
    public static final int jallarix_str_pay_yuan_immediately=0x7f1007f7;
    public static final int jallarix_str_person_bind_instagram_dialog_title=0x7f1007f8;
    public static final int jallarix_str_person_video_browser=0x7f1007f9;
    public static final int jallarix_str_person_video_delete=0x7f1007fa;
    public static final int jallarix_str_person_video_download=0x7f1007fb;
    public static final int jallarix_str_person_video_permission_lock=0x7f1007fc;
    public static final int jallarix_str_person_video_permission_unlock=0x7f1007fd;
    public static final int jallarix_str_phone_bind_guide_aler_sure=0x7f1007fe;
    public static final int jallarix_str_phone_bind_guide_alert_tip=0x7f1007ff;
    /**
     * At this field the run carries from 0x7f1007ff to 0x7f100800 with no gap: 0x7ff is 2047, and
     * one more is 0x800, or 2048. This shows the ids are plain integer increments and are not
     * grouped into blocks of sixteen or 256.
     */
    public static final int jallarix_str_phone_format_incorrect=0x7f100800;
    public static final int jallarix_str_phone_number_bind_success=0x7f100801;
    public static final int jallarix_str_phone_number_has_been_binded=0x7f100802;
    public static final int jallarix_str_phone_number_to_login=0x7f100803;
    public static final int jallarix_str_pip_add_videos=0x7f100804;
    public static final int jallarix_str_pip_priview=0x7f100805;
    public static final int jallarix_str_pip_trim_video_tips=0x7f100806;
    public static final int jallarix_str_planet_recommend_back_top=0x7f100807;
    public static final int jallarix_str_play_next_video_alert_desc=0x7f100808;
    public static final int jallarix_str_play_next_video_setting_title=0x7f100809;
    public static final int jallarix_str_play_video_with_mobile_network_hint_dialog_content=0x7f10080a;
    public static final int jallarix_str_play_video_with_mobile_network_hint_dialog_title=0x7f10080b;
    public static final int jallarix_str_precision_change=0x7f10080c;
    public static final int jallarix_str_preview_save_draft=0x7f10080d;
    public static final int jallarix_str_privacy_camera_des=0x7f10080e;
    /**
     * In the camera, desktop and microphone pairs, each _des id is one below its _title id; for
     * camera these are 0x7f10080e and 0x7f10080f. This follows from name order and is not a stated
     * rule, so code should reference both fields by name and not add or subtract one.
     */
    public static final int jallarix_str_privacy_camera_title=0x7f10080f;
    public static final int jallarix_str_privacy_desktop_des=0x7f100810;
    public static final int jallarix_str_privacy_desktop_title=0x7f100811;
    public static final int jallarix_str_privacy_microphone_des=0x7f100812;
    public static final int jallarix_str_privacy_microphone_title=0x7f100813;
    public static final int jallarix_str_privacy_state_off=0x7f100814;
    public static final int jallarix_str_privacy_state_on=0x7f100815;
    public static final int jallarix_str_prj_delete_desc=0x7f100816;
    public static final int jallarix_str_prj_delete_title=0x7f100817;
    public static final int jallarix_str_prj_export_exporting_tips=0x7f100818;
    public static final int jallarix_str_prj_export_setting=0x7f100819;
    /**
     * This field's name extends prj_export_setting, which is also a field here. The shorter name
     * sorts first, so the shorter name gets 0x7f100819 and this field gets 0x7f10081a. Both are
     * distinct ids, so a truncated name still compiles but fetches the other entry.
     */
    public static final int jallarix_str_prj_export_setting_always_ask=0x7f10081a;
    public static final int jallarix_str_prj_send_tip=0x7f10081b;
    public static final int jallarix_str_pro_license_pro_warning=0x7f10081c;
    public static final int jallarix_str_pubish_title_limit=0x7f10081d;
    public static final int jallarix_str_publish_auto_shre_to_desc=0x7f10081e;
    public static final int jallarix_str_publish_dome_tip=0x7f10081f;
    public static final int jallarix_str_publish_download_tip=0x7f100820;
    public static final int jallarix_str_publish_event_max_tip=0x7f100821;
    public static final int jallarix_str_publish_export_file_lost_tip=0x7f100822;
    public static final int jallarix_str_publish_export_hd_beta_tip=0x7f100823;
    public static final int jallarix_str_publish_export_hw_enable_continue_op=0x7f100824;
    public static final int jallarix_str_publish_export_hw_enable_set_op=0x7f100825;
    public static final int jallarix_str_publish_export_hw_enable_tip=0x7f100826;
    public static final int jallarix_str_publish_international_tip=0x7f100827;
    public static final int jallarix_str_publish_just_save_video_to_local=0x7f100828;
    public static final int jallarix_str_publish_location_remove_btn=0x7f100829;
    public static final int jallarix_str_publish_other_setting_title=0x7f10082a;
    public static final int jallarix_str_publish_privacy_tip=0x7f10082b;
    public static final int jallarix_str_publish_result=0x7f10082c;
    public static final int jallarix_str_publish_result_desc=0x7f10082d;
    public static final int jallarix_str_publish_result_recommend=0x7f10082e;
    public static final int jallarix_str_publish_result_title=0x7f10082f;
    public static final int jallarix_str_publish_style_publish_video_title=0x7f100830;
    public static final int jallarix_str_publish_tag_btn=0x7f100831;
    public static final int jallarix_str_publish_tool_title=0x7f100832;
    public static final int jallarix_str_publish_upload_file_lost_tip=0x7f100833;
    public static final int jallarix_str_publish_video_length_error_content=0x7f100834;
    public static final int jallarix_str_publish_video_length_error_tip=0x7f100835;
    public static final int jallarix_str_publish_video_size_limit_hint=0x7f100836;
    /**
     * The seven purchase_ fields take consecutive ids from 0x7f100837 to 0x7f10083d. Nothing in
     * this class links them to any error code or status value, so code that turns a purchase
     * result into one of these messages needs its own mapping.
     */
    public static final int jallarix_str_purchase_client_invalid=0x7f100837;
    public static final int jallarix_str_purchase_payment_invalid=0x7f100838;
    public static final int jallarix_str_purchase_payment_not_allowed=0x7f100839;
    public static final int jallarix_str_purchase_product_not_available=0x7f10083a;
    public static final int jallarix_str_purchase_service_network_failed=0x7f10083b;
    public static final int jallarix_str_purchase_service_permission_denied=0x7f10083c;
    public static final int jallarix_str_purchase_service_revoked=0x7f10083d;
    public static final int jallarix_str_quarterly_price_des=0x7f10083e;
    public static final int jallarix_str_query_exit_edit=0x7f10083f;
    public static final int jallarix_str_ramadan_dialog_content=0x7f100840;
    public static final int jallarix_str_ramadan_dialog_title=0x7f100841;
    public static final int jallarix_str_ratio_change_back_tip=0x7f100842;
    public static final int jallarix_str_re_bing_account_btn_title=0x7f100843;
    public static final int jallarix_str_re_bing_account_desc=0x7f100844;
    public static final int jallarix_str_re_bing_account_desc_warning=0x7f100845;
    public static final int jallarix_str_re_bing_account_title=0x7f100846;
    /**
     * The uppercase "L" in this name sorts below the lowercase "a" in the next field by character
     * code. That is why recommend_LBS gets 0x7f100847 and recommend_add_follow_text gets
     * 0x7f100848: ids here follow case-sensitive character order.
     */
    public static final int jallarix_str_recommend_LBS=0x7f100847;
    public static final int jallarix_str_recommend_add_follow_text=0x7f100848;
    public static final int jallarix_str_recommend_reason_editor=0x7f100849;
    public static final int jallarix_str_recommend_user_head=0x7f10084a;
    public static final int jallarix_str_red_paper=0x7f10084b;
    public static final int jallarix_str_reduce_video=0x7f10084c;
    public static final int jallarix_str_reduce_video_success=0x7f10084d;
    public static final int jallarix_str_refresh=0x7f10084e;
    public static final int jallarix_str_relate_facebook_account=0x7f10084f;
    public static final int jallarix_str_remove_ad_title=0x7f100850;
    public static final int jallarix_str_remove_all_ads_permanently=0x7f100851;
    public static final int jallarix_str_remove_data_collection_permission=0x7f100852;
    public static final int jallarix_str_remove_data_collection_permission_succ=0x7f100853;
    public static final int jallarix_str_remove_data_collection_permission_tip=0x7f100854;
    public static final int jallarix_str_remove_day_for_free=0x7f100855;
    public static final int jallarix_str_remove_duration_limit=0x7f100856;
    public static final int jallarix_str_report_error_project=0x7f100857;
    public static final int jallarix_str_reward_ad_button=0x7f100858;
    public static final int jallarix_str_reward_ad_button_lucky=0x7f100859;
    public static final int jallarix_str_reward_export_tip=0x7f10085a;
    public static final int jallarix_str_reward_video_ad_to_congrats_get=0x7f10085b;
    public static final int jallarix_str_reward_video_ad_to_luckily_download_title=0x7f10085c;
    public static final int jallarix_str_reward_video_ad_to_unlock_material_title=0x7f10085d;
    public static final int jallarix_str_reward_video_ad_to_use=0x7f10085e;
    public static final int jallarix_str_reward_video_ad_to_watch=0x7f10085f;
    public static final int jallarix_str_save_and_exit=0x7f100860;
    public static final int jallarix_str_save_video_to_local=0x7f100861;
    public static final int jallarix_str_school_cancel_all=0x7f100862;
    public static final int jallarix_str_school_select_video_or_image_from_gallery=0x7f100863;
    public static final int jallarix_str_school_template_apply=0x7f100864;
    public static final int jallarix_str_screenshot_and_get_help=0x7f100865;
    public static final int jallarix_str_scroll_up_to_next_video=0x7f100866;
    public static final int jallarix_str_search_followed_user_hint=0x7f100867;
    public static final int jallarix_str_search_guess_you_like=0x7f100868;
    public static final int jallarix_str_search_hot_search=0x7f100869;
    public static final int jallarix_str_search_local_music=0x7f10086a;
    /**
     * The fans-count hint has a base id and _one and _other variants, 0x7f10086b through
     * 0x7f10086d, and no _zero variant. As with the message hints, the caller chooses which field
     * fits the number.
     */
    public static final int jallarix_str_search_recommend_fans_count=0x7f10086b;
    public static final int jallarix_str_search_recommend_fans_count_one=0x7f10086c;
    public static final int jallarix_str_search_recommend_fans_count_other=0x7f10086d;
    public static final int jallarix_str_search_tag_video_count=0x7f10086e;
    /**
     * This name differs from the field above only by a trailing "s", and both exist, at 0x7f10086e
     * and 0x7f10086f. A one-letter slip in a reference therefore still compiles and fetches the
     * other string.
     */
    public static final int jallarix_str_search_tag_video_counts=0x7f10086f;
    public static final int jallarix_str_secret_account_title=0x7f100870;
    public static final int jallarix_str_security_center=0x7f100871;
    public static final int jallarix_str_select_india_language_tips=0x7f100872;
    public static final int jallarix_str_select_photo_tip=0x7f100873;
    public static final int jallarix_str_select_prj_cover_tip=0x7f100874;
    public static final int jallarix_str_send_message_nil_warning=0x7f100875;
    public static final int jallarix_str_server_verify_msg=0x7f100876;
    /**
     * The four privacy text pieces are separate fields with ids 0x7f100877 through 0x7f10087a.
     * There is no array to loop over, so code that needs all four must name each one.
     */
    public static final int jallarix_str_setting_about_privacy_text1=0x7f100877;
    public static final int jallarix_str_setting_about_privacy_text2=0x7f100878;
    public static final int jallarix_str_setting_about_privacy_text3=0x7f100879;
    public static final int jallarix_str_setting_about_privacy_text4=0x7f10087a;
    /**
     * The account-close fields share a prefix, and their ids rise as close_cancel_success at
     * 0x7f10087b, close_submit at 0x7f10087c and close_time_desc at 0x7f10087d. This order comes
     * from the names and does not reflect the order of any process.
     */
    public static final int jallarix_str_setting_account_close_cancel_success=0x7f10087b;
    public static final int jallarix_str_setting_account_close_submit=0x7f10087c;
    public static final int jallarix_str_setting_account_close_time_desc=0x7f10087d;
    public static final int jallarix_str_setting_account_desc_account=0x7f10087e;
    public static final int jallarix_str_setting_account_mgr_title=0x7f10087f;
    public static final int jallarix_str_setting_account_title=0x7f100880;
    public static final int jallarix_str_setting_cancel_account_agree_desc=0x7f100881;
    public static final int jallarix_str_setting_cancel_account_alert_title=0x7f100882;
    public static final int jallarix_str_setting_cancel_account_desc_h5=0x7f100883;
    public static final int jallarix_str_setting_cancel_account_title=0x7f100884;
    public static final int jallarix_str_setting_cancel_account_warning=0x7f100885;
    public static final int jallarix_str_setting_common_issue_resolve=0x7f100886;
    public static final int jallarix_str_setting_contact_phone_num=0x7f100887;
    public static final int jallarix_str_setting_failed=0x7f100888;
    public static final int jallarix_str_setting_my_purse_title=0x7f100889;
    public static final int jallarix_str_setting_nickname_watermark_isshow=0x7f10088a;
    public static final int jallarix_str_setting_nickname_watermark_isshow_save_to_gallery=0x7f10088b;
    public static final int jallarix_str_setting_privacy=0x7f10088c;
    public static final int jallarix_str_setting_privacy_description=0x7f10088d;
    public static final int jallarix_str_setting_revocation_close_account=0x7f10088e;
    public static final int jallarix_str_setting_share_text=0x7f10088f;
    public static final int jallarix_str_setting_share_title=0x7f100890;
    public static final int jallarix_str_setting_sure_cancel_account=0x7f100891;
    public static final int jallarix_str_setting_weekend_time=0x7f100892;
    public static final int jallarix_str_shanyan_login_desc=0x7f100893;
    public static final int jallarix_str_share_douyin_remove_watermark=0x7f100894;
    public static final int jallarix_str_share_douyin_stay_watermark=0x7f100895;
    public static final int jallarix_str_share_douyin_subtitle=0x7f100896;
    public static final int jallarix_str_share_douyin_title=0x7f100897;
    public static final int jallarix_str_share_from_jallarix_community=0x7f100898;
    public static final int jallarix_str_share_limit=0x7f100899;
    public static final int jallarix_str_share_policy_forbidden=0x7f10089a;
    public static final int jallarix_str_share_shareto_douyin=0x7f10089b;
    public static final int jallarix_str_share_snapchat_desc=0x7f10089c;
    public static final int jallarix_str_share_title_template=0x7f10089d;
    public static final int jallarix_str_share_to_get_HD_export=0x7f10089e;
    public static final int jallarix_str_share_video_desc_2=0x7f10089f;
    public static final int jallarix_str_share_weibo_client_not_support=0x7f1008a0;
    public static final int jallarix_str_shortcut_create_mv_tip_msg=0x7f1008a1;
    public static final int jallarix_str_shortcut_create_tip_msg=0x7f1008a2;
    public static final int jallarix_str_shortcut_create_tip_title=0x7f1008a3;
    public static final int jallarix_str_shuffle_click_button=0x7f1008a4;
    public static final int jallarix_str_sign_in_view_coupons=0x7f1008a5;
    public static final int jallarix_str_simple_edit_gallery_only_title=0x7f1008a6;
    /**
     * The digit "4" sorts below "_", so slide4_title gets 0x7f1008a7, one below
     * slide_choose_clip_limit_tip at 0x7f1008a8. That places it ahead of every slide_ field that
     * follows.
     */
    public static final int jallarix_str_slide4_title=0x7f1008a7;
    public static final int jallarix_str_slide_choose_clip_limit_tip=0x7f1008a8;
    public static final int jallarix_str_slide_delete_material_tip=0x7f1008a9;
    public static final int jallarix_str_slide_edit_file_incomplete_title=0x7f1008aa;
    public static final int jallarix_str_slide_edit_insert_file_tip=0x7f1008ab;
    public static final int jallarix_str_slide_prj_clip_count_tip=0x7f1008ac;
    public static final int jallarix_str_slide_prj_continue=0x7f1008ad;
    public static final int jallarix_str_slide_prj_exit_tip=0x7f1008ae;
    public static final int jallarix_str_slide_prj_preview=0x7f1008af;
    public static final int jallarix_str_slide_prj_publish=0x7f1008b0;
    public static final int jallarix_str_slide_skip=0x7f1008b1;
    /**
     * Most of the sns fields below end in _not_installed, but some end in _not_install. A
     * reference must match the spelling declared for that service, or it will not compile.
     */
    public static final int jallarix_str_sns_facebook_not_installed=0x7f1008b2;
    public static final int jallarix_str_sns_fbmessenger_not_installed=0x7f1008b3;
    public static final int jallarix_str_sns_gallery_internet_error=0x7f1008b4;
    public static final int jallarix_str_sns_gallery_longin=0x7f1008b5;
    public static final int jallarix_str_sns_gallery_longin_instagram=0x7f1008b6;
    public static final int jallarix_str_sns_gallery_longin_tip_cancel=0x7f1008b7;
    public static final int jallarix_str_sns_gallery_longin_tip_fail=0x7f1008b8;
    public static final int jallarix_str_sns_gallery_longin_tip_success=0x7f1008b9;
    public static final int jallarix_str_sns_instagram_not_installed=0x7f1008ba;
    public static final int jallarix_str_sns_kakaotalk_not_installed=0x7f1008bb;
    public static final int jallarix_str_sns_line_not_installed=0x7f1008bc;
    public static final int jallarix_str_sns_longin_tip=0x7f1008bd;
    public static final int jallarix_str_sns_messenger_not_installed=0x7f1008be;
    public static final int jallarix_str_sns_qq_not_install=0x7f1008bf;
    public static final int jallarix_str_sns_rules_notice=0x7f1008c0;
    /**
     * The _html suffix is only part of the name. This field is an int id, 0x7f1008c1, one above
     * the plain notice at 0x7f1008c0, and nothing in this class marks its text as formatted
     * differently.
     */
    public static final int jallarix_str_sns_rules_notice_html=0x7f1008c1;
    public static final int jallarix_str_sns_snapchat_not_install=0x7f1008c2;
    public static final int jallarix_str_sns_vine_not_installed=0x7f1008c3;
    public static final int jallarix_str_sns_wechat_not_installed=0x7f1008c4;
    public static final int jallarix_str_sns_weibo_not_install=0x7f1008c5;
    public static final int jallarix_str_sns_whatsapp_not_installed=0x7f1008c6;
    /**
     * This is the last id in the run, 0x7f1008c7, which is 2131757255 in decimal, exactly 293
     * above the first field's 2131756962.
     */
    public static final int jallarix_str_sns_youtube_not_installed=0x7f1008c7;
}
