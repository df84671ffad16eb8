/*
 * Holds 295 int constants that act as fixed ids for named strings, one field per name, with no
 * methods, state or behavior of its own. Every value is a compile-time constant, so javac copies
 * the number into each class that reads it, and a reading class keeps the old number until it is
 * recompiled against a changed value. Values rise by exactly one from each field to the next, from
 * 0x7f100af4 to 0x7f100c18, then jump once to 0x7f100c45 and 0x7f100c46, so no two fields share a
 * value. Callers read the fields statically and never need an instance.
 */
package com.welvilio.veffecto.ad.base;

/**
 * Declared final, so no subclass can add or shadow ids. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance would hold nothing because every member is
 * static. The dollar sign is a legal identifier character in Java, so the class name works as
 * written and references must spell it the same way.
 */
public final class R$string {
    /**
     * Lowest value in the class: 0x7f100af4 is 0x7f100000 + 0xaf4, that is 2131755008 + 2804 =
     * 2131757812 in decimal. This is well under Integer.MAX_VALUE (2147483647), so every id here
     * is a positive int and sign never affects a numeric comparison between them.
     */
    public static final int jallarix_str_verify_phone_page_result_error_send_limit     = 0x7f100af4;
    public static final int jallarix_str_verify_phone_page_result_error_verification_code     = 0x7f100af5;
    /**
     * The two page-title ids here and on the next line are adjacent (0x7f100af6, 0x7f100af7) but
     * independent constants. Code that switches a title between input steps must name each field,
     * since neither value is computed from the other.
     */
    public static final int jallarix_str_verify_phone_page_title_input_phonenum     = 0x7f100af6;
    public static final int jallarix_str_verify_phone_page_title_input_verification_code     = 0x7f100af7;
    /**
     * Two button labels with values 0x7f100af8 and 0x7f100af9. A view that swaps from one label to
     * the other has to change which constant it reads, because nothing here links the pair beyond
     * their neighbouring values.
     */
    public static final int jallarix_str_verify_phone_page_verification_code_btn_code     = 0x7f100af8;
    public static final int jallarix_str_verify_phone_page_verification_code_btn_resend     = 0x7f100af9;
    public static final int jallarix_str_verify_phone_page_verification_code_hint     = 0x7f100afa;
    /**
     * Each field equals the one before it plus one, so this value, 0x7f100afb, is 0x7f100af4 + 7,
     * matching its place seven fields after the first.
     */
    public static final int jallarix_str_verifying_receipt     = 0x7f100afb;
    public static final int jallarix_str_video_detail_left_swipe     = 0x7f100afc;
    public static final int jallarix_str_video_detail_recommend_video_title     = 0x7f100afd;
    public static final int jallarix_str_video_download_douyin_not_install     = 0x7f100afe;
    public static final int jallarix_str_video_download_fail     = 0x7f100aff;
    /**
     * 0x7f100aff + 1 = 0x7f100b00, which carries into the third hex digit from the right. The step
     * is still one, so a numeric comparison sees this id directly after the previous one.
     */
    public static final int jallarix_str_video_download_size_limit_desc     = 0x7f100b00;
    public static final int jallarix_str_video_download_start     = 0x7f100b01;
    public static final int jallarix_str_video_download_success     = 0x7f100b02;
    public static final int jallarix_str_video_extra_music_fail_text     = 0x7f100b03;
    /**
     * Because every field is a static final int with a constant initializer, each one can serve as
     * a case label in a switch. Two labels with the same value would not compile, and the distinct
     * values here rule that out.
     */
    public static final int jallarix_str_video_live_show_setting_my_coin     = 0x7f100b04;
    public static final int jallarix_str_video_live_show_setting_my_earning     = 0x7f100b05;
    public static final int jallarix_str_video_live_show_watching     = 0x7f100b06;
    public static final int jallarix_str_video_prepareing_dialog_desc     = 0x7f100b07;
    public static final int jallarix_str_video_templates     = 0x7f100b08;
    public static final int jallarix_str_video_upload_error_sensitive_word     = 0x7f100b09;
    public static final int jallarix_str_video_voice     = 0x7f100b0a;
    /**
     * The fields from here through the one valued 0x7f100bdf share one name segment and form an
     * unbroken run: 0xbdf - 0xb0b = 0xd4 = 212, so 212 + 1 = 213 ids. An inclusive range check
     * from 0x7f100b0b to 0x7f100bdf covers exactly those fields under the current numbering.
     */
    public static final int jallarix_str_vip     = 0x7f100b0b;
    public static final int jallarix_str_vip_4k_export_title     = 0x7f100b0c;
    public static final int jallarix_str_vip_all_life_use     = 0x7f100b0d;
    public static final int jallarix_str_vip_already_bind_email     = 0x7f100b0e;
    public static final int jallarix_str_vip_already_bind_phone_number     = 0x7f100b0f;
    public static final int jallarix_str_vip_apply_all     = 0x7f100b10;
    public static final int jallarix_str_vip_apply_and_export     = 0x7f100b11;
    public static final int jallarix_str_vip_apply_before_export_title     = 0x7f100b12;
    public static final int jallarix_str_vip_apply_caption     = 0x7f100b13;
    public static final int jallarix_str_vip_apply_duration_limit     = 0x7f100b14;
    public static final int jallarix_str_vip_apply_filter     = 0x7f100b15;
    public static final int jallarix_str_vip_apply_one     = 0x7f100b16;
    public static final int jallarix_str_vip_apply_paster     = 0x7f100b17;
    public static final int jallarix_str_vip_apply_theme     = 0x7f100b18;
    public static final int jallarix_str_vip_apply_voice_changed     = 0x7f100b19;
    public static final int jallarix_str_vip_apply_without_export     = 0x7f100b1a;
    public static final int jallarix_str_vip_be_outdate_soon     = 0x7f100b1b;
    public static final int jallarix_str_vip_be_vip     = 0x7f100b1c;
    public static final int jallarix_str_vip_cancel_subscribe_vip     = 0x7f100b1d;
    /**
     * Five consecutive ids, 0x7f100b1d through 0x7f100b21, share the cancel-subscription segment
     * and differ only by suffix. Code that steps through them must list each field, since the
     * values are only adjacent and carry no other link.
     */
    public static final int jallarix_str_vip_cancel_subscribe_vip_confirm     = 0x7f100b1e;
    public static final int jallarix_str_vip_cancel_subscribe_vip_description     = 0x7f100b1f;
    public static final int jallarix_str_vip_cancel_subscribe_vip_description_1     = 0x7f100b20;
    public static final int jallarix_str_vip_cancel_subscribe_vip_success     = 0x7f100b21;
    public static final int jallarix_str_vip_change_bind_email     = 0x7f100b22;
    public static final int jallarix_str_vip_change_bind_phone_number     = 0x7f100b23;
    public static final int jallarix_str_vip_change_notice     = 0x7f100b24;
    public static final int jallarix_str_vip_coupon_use_only_first_pay     = 0x7f100b25;
    public static final int jallarix_str_vip_current_bind_email     = 0x7f100b26;
    public static final int jallarix_str_vip_current_bind_phone_number     = 0x7f100b27;
    public static final int jallarix_str_vip_customer_service     = 0x7f100b28;
    public static final int jallarix_str_vip_domestic_subscription_goods     = 0x7f100b29;
    public static final int jallarix_str_vip_domestic_subscription_quarter_goods     = 0x7f100b2a;
    public static final int jallarix_str_vip_domestic_subscription_yearly_goods     = 0x7f100b2b;
    public static final int jallarix_str_vip_duration_limit_confirm     = 0x7f100b2c;
    public static final int jallarix_str_vip_duration_limit_content     = 0x7f100b2d;
    public static final int jallarix_str_vip_editor_tip     = 0x7f100b2e;
    public static final int jallarix_str_vip_editor_tip_duration_limit     = 0x7f100b2f;
    public static final int jallarix_str_vip_editor_tip_trim     = 0x7f100b30;
    public static final int jallarix_str_vip_enjoy_all_function     = 0x7f100b31;
    public static final int jallarix_str_vip_enjoy_rights     = 0x7f100b32;
    public static final int jallarix_str_vip_expiration_date     = 0x7f100b33;
    public static final int jallarix_str_vip_expiration_time     = 0x7f100b34;
    public static final int jallarix_str_vip_expired     = 0x7f100b35;
    public static final int jallarix_str_vip_expired_time     = 0x7f100b36;
    public static final int jallarix_str_vip_export_timelimit_only_title     = 0x7f100b37;
    public static final int jallarix_str_vip_feedback     = 0x7f100b38;
    public static final int jallarix_str_vip_font     = 0x7f100b39;
    /**
     * Seven for_first ids run from 0x7f100b3a to 0x7f100b40. Name order and value order agree
     * inside this run, so the year variant (0x7f100b40) comes after the half-year and month
     * variants.
     */
    public static final int jallarix_str_vip_for_first_half_year     = 0x7f100b3a;
    public static final int jallarix_str_vip_for_first_month     = 0x7f100b3b;
    /**
     * The four for_first_price ids (month, week, year, year_half at 0x7f100b3c to 0x7f100b3f) line
     * up by suffix with the four intro_price_later ids at 0x7f100b5a to 0x7f100b5d. Each pair is
     * 0x1e = 30 apart, for example 0x7f100b3c + 30 = 0x7f100b5a. That offset holds only for the
     * values as written, so code that pairs them should name both fields rather than add 30.
     */
    public static final int jallarix_str_vip_for_first_price_month     = 0x7f100b3c;
    public static final int jallarix_str_vip_for_first_price_week     = 0x7f100b3d;
    public static final int jallarix_str_vip_for_first_price_year     = 0x7f100b3e;
    public static final int jallarix_str_vip_for_first_price_year_half     = 0x7f100b3f;
    public static final int jallarix_str_vip_for_first_year     = 0x7f100b40;
    public static final int jallarix_str_vip_for_now     = 0x7f100b41;
    public static final int jallarix_str_vip_forever_cancel_subscription_description     = 0x7f100b42;
    public static final int jallarix_str_vip_forever_cancel_subscription_no     = 0x7f100b43;
    public static final int jallarix_str_vip_free_and_cancel     = 0x7f100b44;
    public static final int jallarix_str_vip_free_day_trial_btn_text     = 0x7f100b45;
    public static final int jallarix_str_vip_free_trial_get     = 0x7f100b46;
    public static final int jallarix_str_vip_free_use     = 0x7f100b47;
    public static final int jallarix_str_vip_func_in_trial     = 0x7f100b48;
    public static final int jallarix_str_vip_get_all     = 0x7f100b49;
    public static final int jallarix_str_vip_gold_member_subscription     = 0x7f100b4a;
    public static final int jallarix_str_vip_home_activity_gold_title     = 0x7f100b4b;
    public static final int jallarix_str_vip_home_activity_platinum_title     = 0x7f100b4c;
    public static final int jallarix_str_vip_home_activity_tip     = 0x7f100b4d;
    /**
     * The tip, tip_one and tip_other ids (0x7f100b4d to 0x7f100b4f) are three separate constants.
     * Choosing among the suffixed variants is left entirely to the code that reads them.
     */
    public static final int jallarix_str_vip_home_activity_tip_one     = 0x7f100b4e;
    public static final int jallarix_str_vip_home_activity_tip_other     = 0x7f100b4f;
    public static final int jallarix_str_vip_home_free_trial     = 0x7f100b50;
    /**
     * Four free-trial-day ids follow here, 0x7f100b51 to 0x7f100b54, in the name order day,
     * day_one, day_other, day_zero. The zero variant therefore has the highest value of the group,
     * not the lowest.
     */
    public static final int jallarix_str_vip_home_free_trial_day     = 0x7f100b51;
    public static final int jallarix_str_vip_home_free_trial_day_one     = 0x7f100b52;
    public static final int jallarix_str_vip_home_free_trial_day_other     = 0x7f100b53;
    public static final int jallarix_str_vip_home_free_trial_day_zero     = 0x7f100b54;
    public static final int jallarix_str_vip_home_purchase_month     = 0x7f100b55;
    public static final int jallarix_str_vip_home_purchase_year     = 0x7f100b56;
    public static final int jallarix_str_vip_home_twelve_months     = 0x7f100b57;
    public static final int jallarix_str_vip_icon_month     = 0x7f100b58;
    public static final int jallarix_str_vip_in_use     = 0x7f100b59;
    /**
     * These four ids are 30 above their for_first_price partners, in the same suffix order, so
     * month pairs with month and year_half pairs with year_half.
     */
    public static final int jallarix_str_vip_intro_price_later_month     = 0x7f100b5a;
    public static final int jallarix_str_vip_intro_price_later_week     = 0x7f100b5b;
    public static final int jallarix_str_vip_intro_price_later_year     = 0x7f100b5c;
    public static final int jallarix_str_vip_intro_price_later_year_half     = 0x7f100b5d;
    public static final int jallarix_str_vip_item     = 0x7f100b5e;
    /**
     * From here to the water-mark title, most item fields come as desc and title pairs with desc
     * first. The ad pair is 0x7f100b5f and 0x7f100b60. A few titles (custom background, 1080,
     * template) have no desc field beside them, so the pattern cannot be indexed by stepping two
     * at a time.
     */
    public static final int jallarix_str_vip_item_ad_desc     = 0x7f100b5f;
    public static final int jallarix_str_vip_item_ad_title     = 0x7f100b60;
    public static final int jallarix_str_vip_item_adjust_desc     = 0x7f100b61;
    public static final int jallarix_str_vip_item_adjust_title     = 0x7f100b62;
    public static final int jallarix_str_vip_item_all_template_desc     = 0x7f100b63;
    public static final int jallarix_str_vip_item_all_template_title     = 0x7f100b64;
    public static final int jallarix_str_vip_item_animated_text_desc     = 0x7f100b65;
    public static final int jallarix_str_vip_item_animated_text_title     = 0x7f100b66;
    public static final int jallarix_str_vip_item_custom_bg_title     = 0x7f100b67;
    /**
     * The desc and title that share this segment are 0x7f100b68 and 0x7f100b69. Any reference must
     * match the field names exactly as spelled, because Java identifiers are case- and
     * letter-exact.
     */
    public static final int jallarix_str_vip_item_duration_limie_desc     = 0x7f100b68;
    public static final int jallarix_str_vip_item_duration_limie_title     = 0x7f100b69;
    public static final int jallarix_str_vip_item_hd_1080_title     = 0x7f100b6a;
    public static final int jallarix_str_vip_item_hd_desc     = 0x7f100b6b;
    public static final int jallarix_str_vip_item_hd_title     = 0x7f100b6c;
    public static final int jallarix_str_vip_item_template_title     = 0x7f100b6d;
    public static final int jallarix_str_vip_item_water_mark_desc     = 0x7f100b6e;
    public static final int jallarix_str_vip_item_water_mark_title     = 0x7f100b6f;
    public static final int jallarix_str_vip_main_desc     = 0x7f100b70;
    public static final int jallarix_str_vip_main_desc_new     = 0x7f100b71;
    public static final int jallarix_str_vip_manage     = 0x7f100b72;
    public static final int jallarix_str_vip_member     = 0x7f100b73;
    public static final int jallarix_str_vip_member_subscription     = 0x7f100b74;
    public static final int jallarix_str_vip_membership     = 0x7f100b75;
    public static final int jallarix_str_vip_membership_4_k_export     = 0x7f100b76;
    public static final int jallarix_str_vip_membership_more_future     = 0x7f100b77;
    public static final int jallarix_str_vip_membership_more_privilege     = 0x7f100b78;
    public static final int jallarix_str_vip_membership_not_vip     = 0x7f100b79;
    public static final int jallarix_str_vip_membership_vip_desc     = 0x7f100b7a;
    public static final int jallarix_str_vip_membership_vip_privileges     = 0x7f100b7b;
    /**
     * The month id and the three month-related ids after it (0x7f100b7c to 0x7f100b7f) are
     * adjacent. The half and quarter descriptions are separate constants, not derived from the
     * month id.
     */
    public static final int jallarix_str_vip_month     = 0x7f100b7c;
    public static final int jallarix_str_vip_month_price_tip     = 0x7f100b7d;
    public static final int jallarix_str_vip_month_to_half_des     = 0x7f100b7e;
    public static final int jallarix_str_vip_month_to_quarter_des     = 0x7f100b7f;
    public static final int jallarix_str_vip_my_vip     = 0x7f100b80;
    public static final int jallarix_str_vip_new_setting_title     = 0x7f100b81;
    public static final int jallarix_str_vip_new_user_free_days     = 0x7f100b82;
    public static final int jallarix_str_vip_new_user_free_use     = 0x7f100b83;
    public static final int jallarix_str_vip_new_user_offer     = 0x7f100b84;
    public static final int jallarix_str_vip_no_available_iap     = 0x7f100b85;
    public static final int jallarix_str_vip_no_coupons     = 0x7f100b86;
    public static final int jallarix_str_vip_no_subscribe_vip     = 0x7f100b87;
    public static final int jallarix_str_vip_no_vip     = 0x7f100b88;
    public static final int jallarix_str_vip_notice_email     = 0x7f100b89;
    public static final int jallarix_str_vip_notice_email_hint     = 0x7f100b8a;
    public static final int jallarix_str_vip_notice_messge     = 0x7f100b8b;
    public static final int jallarix_str_vip_page_title_gold     = 0x7f100b8c;
    public static final int jallarix_str_vip_page_title_platinum     = 0x7f100b8d;
    public static final int jallarix_str_vip_pay_continue     = 0x7f100b8e;
    public static final int jallarix_str_vip_pay_fail     = 0x7f100b8f;
    public static final int jallarix_str_vip_payment_ways     = 0x7f100b90;
    /**
     * The only field name here that contains an uppercase letter. Java field names are
     * case-sensitive, so every reference must use this exact casing.
     */
    public static final int jallarix_str_vip_permanentMember_cancel_subscribing     = 0x7f100b91;
    public static final int jallarix_str_vip_popup_coin_desc     = 0x7f100b92;
    public static final int jallarix_str_vip_popup_coin_desc2     = 0x7f100b93;
    public static final int jallarix_str_vip_popup_coin_title     = 0x7f100b94;
    public static final int jallarix_str_vip_popup_continue     = 0x7f100b95;
    public static final int jallarix_str_vip_popup_continue_subscribe     = 0x7f100b96;
    public static final int jallarix_str_vip_popup_free_trial_desc     = 0x7f100b97;
    /**
     * The free-trial description ids in this popup group mirror the home group's suffix set: the
     * base id is at 0x7f100b97, then one, other and zero at 0x7f100b98 to 0x7f100b9a. As in the
     * home group, the zero variant has the highest value.
     */
    public static final int jallarix_str_vip_popup_free_trial_desc_one     = 0x7f100b98;
    public static final int jallarix_str_vip_popup_free_trial_desc_other     = 0x7f100b99;
    public static final int jallarix_str_vip_popup_free_trial_desc_zero     = 0x7f100b9a;
    public static final int jallarix_str_vip_popup_free_trial_title     = 0x7f100b9b;
    public static final int jallarix_str_vip_popup_relogin     = 0x7f100b9c;
    /**
     * The two restore-failure descriptions differ only in their platform suffix, with ids
     * 0x7f100b9d and 0x7f100b9e. Picking one is a choice made by the reader of these fields, since
     * nothing here selects between them.
     */
    public static final int jallarix_str_vip_popup_restore_fail_desc_android     = 0x7f100b9d;
    public static final int jallarix_str_vip_popup_restore_fail_desc_ios     = 0x7f100b9e;
    public static final int jallarix_str_vip_popup_restore_fail_title     = 0x7f100b9f;
    public static final int jallarix_str_vip_popup_restore_success_desc     = 0x7f100ba0;
    public static final int jallarix_str_vip_popup_restore_success_material     = 0x7f100ba1;
    public static final int jallarix_str_vip_popup_restore_success_title     = 0x7f100ba2;
    public static final int jallarix_str_vip_popup_use_coin     = 0x7f100ba3;
    public static final int jallarix_str_vip_pri_duration_limit_title     = 0x7f100ba4;
    public static final int jallarix_str_vip_pri_hd_limit_title     = 0x7f100ba5;
    public static final int jallarix_str_vip_pri_no_watermark_title     = 0x7f100ba6;
    /**
     * Eight price ids run from 0x7f100ba7 to 0x7f100bae. The by_ forms (day, quarter, week) and
     * the per_ forms (half year, year) are separate fields, so a unit change means switching
     * constants, not adjusting a value.
     */
    public static final int jallarix_str_vip_price_by_day     = 0x7f100ba7;
    public static final int jallarix_str_vip_price_by_quarter     = 0x7f100ba8;
    public static final int jallarix_str_vip_price_by_week     = 0x7f100ba9;
    public static final int jallarix_str_vip_price_for_first_half_year     = 0x7f100baa;
    public static final int jallarix_str_vip_price_for_first_month     = 0x7f100bab;
    public static final int jallarix_str_vip_price_for_first_year     = 0x7f100bac;
    public static final int jallarix_str_vip_price_per_half_year     = 0x7f100bad;
    public static final int jallarix_str_vip_price_per_year     = 0x7f100bae;
    public static final int jallarix_str_vip_purchased     = 0x7f100baf;
    public static final int jallarix_str_vip_purchased_new     = 0x7f100bb0;
    public static final int jallarix_str_vip_receiver_vip_change_notice     = 0x7f100bb1;
    public static final int jallarix_str_vip_remove_ad     = 0x7f100bb2;
    public static final int jallarix_str_vip_renew     = 0x7f100bb3;
    public static final int jallarix_str_vip_renew_now     = 0x7f100bb4;
    public static final int jallarix_str_vip_restore_purchases_suc     = 0x7f100bb5;
    public static final int jallarix_str_vip_restore_verify_gold     = 0x7f100bb6;
    public static final int jallarix_str_vip_restore_verify_platinum     = 0x7f100bb7;
    public static final int jallarix_str_vip_retry     = 0x7f100bb8;
    public static final int jallarix_str_vip_retry_feedback     = 0x7f100bb9;
    /**
     * The save_percent and save_price ids are 0x7f100bba and 0x7f100bbb. They are distinct
     * constants even though their names differ only in the last segment.
     */
    public static final int jallarix_str_vip_save_percent     = 0x7f100bba;
    public static final int jallarix_str_vip_save_price     = 0x7f100bbb;
    public static final int jallarix_str_vip_service     = 0x7f100bbc;
    public static final int jallarix_str_vip_set_notice_way_no     = 0x7f100bbd;
    public static final int jallarix_str_vip_set_notice_way_yes     = 0x7f100bbe;
    public static final int jallarix_str_vip_start_create_video     = 0x7f100bbf;
    public static final int jallarix_str_vip_status_update     = 0x7f100bc0;
    public static final int jallarix_str_vip_sub_desc     = 0x7f100bc1;
    public static final int jallarix_str_vip_subscribe     = 0x7f100bc2;
    public static final int jallarix_str_vip_subscribe_description     = 0x7f100bc3;
    public static final int jallarix_str_vip_subscribe_manage     = 0x7f100bc4;
    public static final int jallarix_str_vip_subscribe_no     = 0x7f100bc5;
    public static final int jallarix_str_vip_subscribe_status     = 0x7f100bc6;
    public static final int jallarix_str_vip_subscribe_yes     = 0x7f100bc7;
    public static final int jallarix_str_vip_subscription_desc     = 0x7f100bc8;
    public static final int jallarix_str_vip_subscription_sign_successful     = 0x7f100bc9;
    public static final int jallarix_str_vip_theme_bottom_title     = 0x7f100bca;
    public static final int jallarix_str_vip_theme_bottom_unuse     = 0x7f100bcb;
    public static final int jallarix_str_vip_third_welfare     = 0x7f100bcc;
    public static final int jallarix_str_vip_three_month     = 0x7f100bcd;
    public static final int jallarix_str_vip_title_magic_sound     = 0x7f100bce;
    public static final int jallarix_str_vip_tobe     = 0x7f100bcf;
    public static final int jallarix_str_vip_top_tip     = 0x7f100bd0;
    public static final int jallarix_str_vip_try_now     = 0x7f100bd1;
    public static final int jallarix_str_vip_upgrade     = 0x7f100bd2;
    public static final int jallarix_str_vip_upgrade_tip     = 0x7f100bd3;
    public static final int jallarix_str_vip_upload_miniter_limit_hint     = 0x7f100bd4;
    public static final int jallarix_str_vip_use_email_notice     = 0x7f100bd5;
    public static final int jallarix_str_vip_use_message_notice     = 0x7f100bd6;
    public static final int jallarix_str_vip_user     = 0x7f100bd7;
    public static final int jallarix_str_vip_user_gold     = 0x7f100bd8;
    public static final int jallarix_str_vip_user_platinum     = 0x7f100bd9;
    public static final int jallarix_str_vip_view_privileges     = 0x7f100bda;
    public static final int jallarix_str_vip_wechat_pay     = 0x7f100bdb;
    public static final int jallarix_str_vip_welcome_to_jallarix     = 0x7f100bdc;
    public static final int jallarix_str_vip_welfare_title     = 0x7f100bdd;
    public static final int jallarix_str_vip_year     = 0x7f100bde;
    public static final int jallarix_str_vip_year_to_half_des     = 0x7f100bdf;
    /**
     * Ten ids under the viva segment run from 0x7f100be0 to 0x7f100be9. They continue the same
     * one-step numbering as the run before them, so the change of name segment has no effect on
     * the values.
     */
    public static final int jallarix_str_viva_download_dialog_cancel_save_text     = 0x7f100be0;
    public static final int jallarix_str_viva_download_dialog_progress_text     = 0x7f100be1;
    public static final int jallarix_str_viva_feedback_abroad_text     = 0x7f100be2;
    public static final int jallarix_str_viva_guess_like     = 0x7f100be3;
    public static final int jallarix_str_viva_new_school     = 0x7f100be4;
    public static final int jallarix_str_viva_one_click_blockbuster     = 0x7f100be5;
    public static final int jallarix_str_viva_one_click_vivacut     = 0x7f100be6;
    public static final int jallarix_str_viva_video_clip     = 0x7f100be7;
    public static final int jallarix_str_viva_vip     = 0x7f100be8;
    public static final int jallarix_str_viva_vip_privilege     = 0x7f100be9;
    /**
     * This name differs from its neighbours after the str_ part, yet its value, 0x7f100bea, is
     * still 0x7f100be9 + 1. Value order, not name order, is what the sequence keeps.
     */
    public static final int jallarix_str_elnerex_privacy_statement     = 0x7f100bea;
    public static final int jallarix_str_watch_ad_to_unlock     = 0x7f100beb;
    public static final int jallarix_str_watch_video_get_chest_help_tips     = 0x7f100bec;
    public static final int jallarix_str_watermark_remove_failure     = 0x7f100bed;
    public static final int jallarix_str_watermark_remove_success     = 0x7f100bee;
    public static final int jallarix_str_watermark_remove_uploading_error     = 0x7f100bef;
    public static final int jallarix_str_watermark_remove_uploading_tip     = 0x7f100bf0;
    /**
     * The weekly price description (0x7f100bf1) and the yearly one (0x7f100bf6) are five apart
     * with other ids between them. Code that handles both must reference each field by name.
     */
    public static final int jallarix_str_weekly_price_des     = 0x7f100bf1;
    public static final int jallarix_str_welcome_come_to_my_home_page     = 0x7f100bf2;
    public static final int jallarix_str_welcome_page_content     = 0x7f100bf3;
    public static final int jallarix_str_welcome_to_elnerex     = 0x7f100bf4;
    /**
     * Another id whose name breaks the pattern of its neighbours, while its value still follows
     * the previous field by one (0x7f100bf4 + 1 = 0x7f100bf5).
     */
    public static final int jallarix_str_jallarix_coin     = 0x7f100bf5;
    public static final int jallarix_str_yearly_price_des     = 0x7f100bf6;
    public static final int jallarix_str_you_will_be_a_nice_creator     = 0x7f100bf7;
    /**
     * Six zero_price ids run from 0x7f100bf8 to 0x7f100bfd, with each plain form directly followed
     * by its _guide form. For example, the month plain form is 0x7f100bf8 and the month guide form
     * is 0x7f100bf9.
     */
    public static final int jallarix_str_zero_price_desc_month     = 0x7f100bf8;
    public static final int jallarix_str_zero_price_desc_month_guide     = 0x7f100bf9;
    public static final int jallarix_str_zero_price_desc_year     = 0x7f100bfa;
    public static final int jallarix_str_zero_price_desc_year_guide     = 0x7f100bfb;
    public static final int jallarix_str_zero_price_title     = 0x7f100bfc;
    public static final int jallarix_str_zero_price_title_guide     = 0x7f100bfd;
    public static final int jallarix_studio_upload_hint_error     = 0x7f100bfe;
    public static final int jallarix_studio_video_confirm_delete_draft     = 0x7f100bff;
    /**
     * 0x7f100bff + 1 = 0x7f100c00, a carry across two hex digits at once, still a single step in
     * the sequence.
     */
    public static final int jallarix_studio_video_confirm_one_delete_draft     = 0x7f100c00;
    public static final int jallarix_studio_video_draft_delete_warning     = 0x7f100c01;
    public static final int jallarix_studio_video_list_load_error     = 0x7f100c02;
    /**
     * The list-loading, login and no-more-data ids are consecutive (0x7f100c03 to 0x7f100c05), so
     * any code that tests an id against them numerically sees them in this order.
     */
    public static final int jallarix_studio_video_list_loading     = 0x7f100c03;
    public static final int jallarix_studio_video_login_apple     = 0x7f100c04;
    public static final int jallarix_studio_video_no_more_data     = 0x7f100c05;
    public static final int jallarix_template_auto_fill     = 0x7f100c06;
    public static final int jallarix_timeline_clip_tail     = 0x7f100c07;
    public static final int jallarix_update_user_info_toast     = 0x7f100c08;
    public static final int jallarix_user_bind_device_limit     = 0x7f100c09;
    public static final int jallarix_ve_sticker_giphy_new_tip     = 0x7f100c0a;
    public static final int jallarix_ve_sticker_tab_giphy     = 0x7f100c0b;
    public static final int jallarix_vip_low_price     = 0x7f100c0c;
    /**
     * Seven ids run from 0x7f100c0d to 0x7f100c13: desc1 to desc3, then login, then title1 to
     * title3. So desc1 and title1 are 4 apart (0x7f100c0d versus 0x7f100c11), not neighbours, and
     * a title cannot be found from its desc by adding one.
     */
    public static final int jallarix_wel_india_desc1     = 0x7f100c0d;
    public static final int jallarix_wel_india_desc2     = 0x7f100c0e;
    public static final int jallarix_wel_india_desc3     = 0x7f100c0f;
    public static final int jallarix_wel_india_login     = 0x7f100c10;
    public static final int jallarix_wel_india_title1     = 0x7f100c11;
    public static final int jallarix_wel_india_title2     = 0x7f100c12;
    public static final int jallarix_wel_india_title3     = 0x7f100c13;
    /**
     * First field under another naming prefix. The numbering carries straight on from the previous
     * group (0x7f100c13 + 1 = 0x7f100c14), so the prefix change leaves the values unaffected.
     */
    public static final int xiaying_share_change_speed     = 0x7f100c14;
    public static final int xiaying_str_com_rating_dialog_bt_negative     = 0x7f100c15;
    public static final int xiaying_str_com_rating_dialog_bt_positive     = 0x7f100c16;
    public static final int xiaying_str_com_rating_dialog_content     = 0x7f100c17;
    /**
     * End of the unbroken run. 0x7f100c18 - 0x7f100af4 = 0x124 = 292, so 292 + 1 = 293 fields sit
     * from the first one up to here, each exactly one apart.
     */
    public static final int xiaying_str_com_rating_dialog_title     = 0x7f100c18;
    /**
     * Here the values jump: 0x7f100c45 - 0x7f100c18 = 0x2d = 45, so the 44 values between them
     * belong to no field in this class. Code must not assume that the id following 0x7f100c18 is
     * this one.
     */
    public static final int xy_qq_im_vip_use_quickly_worktime_text     = 0x7f100c45;
    /**
     * Highest value in the class: 0x7f100c46 = 2131755008 + 3142 = 2131758150. The whole span is
     * 0x7f100c46 - 0x7f100af4 = 338, so 339 possible values hold 295 fields, and the 44 unused
     * values all lie in the single gap before the previous field.
     */
    public static final int xy_qq_im_vip_use_quickly_worktime_title     = 0x7f100c46;
}
