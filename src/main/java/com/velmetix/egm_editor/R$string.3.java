/*
 * Maps string resource names to int ids, one public static final int per string, with no methods
 * and no state that changes at run time. A caller passes one of these ids to the Android resource
 * lookup, such as Context.getString or Resources.getString, and gets back the text for the current
 * locale. Each field has a constant initializer, so javac copies its value into every class that
 * reads it, and editing a value here changes nothing in those classes until they are recompiled.
 * Values strictly increase from the first field to the last, but with gaps, so being next to each
 * other in the source does not make two ids adjacent.
 */
package com.velmetix.egm_editor;

/**
 * Final and holding only static constants, so it is never subclassed and no instance is needed.
 * Fields are read as R$string.name. Each name must stay distinct, because the name is the only key
 * callers use in source.
 */
public final class R$string {
    /**
     * The next id, viva_subtitle_default_title, is 111 higher (2131755464 - 2131755353). No field
     * here holds a value between the two, so adding one to this id does not reach another named
     * string.
     */
    public static final int res_app_not_installed_tip = 2131755353;

    /**
     * The next declared id is 1016 higher: 2131756480 - 2131755464 = 1016. Nothing in between is
     * named here, so this value plus one is not jallarix_str_edit_clip_delete_toast.
     */
    public static final int viva_subtitle_default_title = 2131755464;

    /**
     * Both jallarix_str_edit_clip_delete_toast and the entries below it start a new block of
     * numbers. Code that loops or switches over these ids must list each field by name and not
     * assume a range between two of them.
     */
    public static final int jallarix_str_edit_clip_delete_toast = 2131756480;
    /**
     * This id is 90 above jallarix_str_edit_clip_delete_toast (2131756570 - 2131756480), yet it
     * and the _tip entry on the next line differ by exactly one. That adjacency holds only for
     * this pair as declared, and callers may not treat it as a rule.
     */
    public static final int jallarix_str_editor_default_music_title_text = 2131756570;
    public static final int jallarix_str_editor_default_music_title_text_tip = 2131756571;
    /**
     * 2131756579 is 8 above the _tip id before it, another gap with no field declared in it.
     */
    public static final int jallarix_str_editor_fx_volume_text = 2131756579;
    public static final int jallarix_str_editor_sticker_add_replace = 2131756620;
    public static final int jallarix_str_editorx_tab_latest = 2131756652;
    public static final int jallarix_str_fx_add_text = 2131756721;
    /**
     * The gap down to jallarix_str_fx_add_text is 857 (2131757578 - 2131756721). It is the widest
     * step among the jallarix_str_ entries before the vip run begins.
     */
    public static final int jallarix_str_ve_clip_add_msg_invalid_file = 2131757578;
    /**
     * The off and on tips are separate ids one apart, 2131757657 and 2131757658. Code that picks
     * one by a flag should name both fields and not add the flag to the off id, because nothing
     * here promises the two stay adjacent.
     */
    public static final int jallarix_str_ve_msg_basic_animation_off_tip = 2131757657;
    public static final int jallarix_str_ve_msg_basic_animation_on_tip = 2131757658;
    public static final int jallarix_str_ve_msg_duration_not_long_enough = 2131757670;
    /**
     * The scattered part ends here. The next id, jallarix_str_vip, is 87 higher (2131757835 -
     * 2131757748).
     */
    public static final int jallarix_str_ve_subtitle_font_default_name = 2131757748;

    /**
     * Starts the longest unbroken run here. Each field from this one to
     * xiaying_str_com_rating_dialog_title is exactly one above the field before it, which gives
     * 270 ids from 2131757835 to 2131758104 (2131758104 - 2131757835 + 1 = 270). Index arithmetic
     * over this run still ties a caller to this exact table.
     */
    public static final int jallarix_str_vip = 2131757835;
    public static final int jallarix_str_vip_4k_export_title = 2131757836;
    public static final int jallarix_str_vip_all_life_use = 2131757837;
    /**
     * The email and phone variants come in matching pairs, here and again at the change_bind and
     * current_bind entries. Each member of a pair is its own id, so a caller that switches between
     * email and phone must name both fields.
     */
    public static final int jallarix_str_vip_already_bind_email = 2131757838;
    public static final int jallarix_str_vip_already_bind_phone_number = 2131757839;
    public static final int jallarix_str_vip_apply_all = 2131757840;
    public static final int jallarix_str_vip_apply_and_export = 2131757841;
    public static final int jallarix_str_vip_apply_before_export_title = 2131757842;
    public static final int jallarix_str_vip_apply_caption = 2131757843;
    public static final int jallarix_str_vip_apply_duration_limit = 2131757844;
    public static final int jallarix_str_vip_apply_filter = 2131757845;
    public static final int jallarix_str_vip_apply_one = 2131757846;
    public static final int jallarix_str_vip_apply_paster = 2131757847;
    public static final int jallarix_str_vip_apply_theme = 2131757848;
    public static final int jallarix_str_vip_apply_voice_changed = 2131757849;
    public static final int jallarix_str_vip_apply_without_export = 2131757850;
    public static final int jallarix_str_vip_be_outdate_soon = 2131757851;
    public static final int jallarix_str_vip_be_vip = 2131757852;
    public static final int jallarix_str_vip_cancel_subscribe_vip = 2131757853;
    public static final int jallarix_str_vip_cancel_subscribe_vip_confirm = 2131757854;
    public static final int jallarix_str_vip_cancel_subscribe_vip_description = 2131757855;
    /**
     * _1 is a second, separate string one id above
     * jallarix_str_vip_cancel_subscribe_vip_description. The suffix is only part of the name and
     * has no meaning for lookups.
     */
    public static final int jallarix_str_vip_cancel_subscribe_vip_description_1 = 2131757856;
    public static final int jallarix_str_vip_cancel_subscribe_vip_success = 2131757857;
    public static final int jallarix_str_vip_change_bind_email = 2131757858;
    public static final int jallarix_str_vip_change_bind_phone_number = 2131757859;
    public static final int jallarix_str_vip_change_notice = 2131757860;
    public static final int jallarix_str_vip_coupon_use_only_first_pay = 2131757861;
    public static final int jallarix_str_vip_current_bind_email = 2131757862;
    public static final int jallarix_str_vip_current_bind_phone_number = 2131757863;
    public static final int jallarix_str_vip_customer_service = 2131757864;
    public static final int jallarix_str_vip_domestic_subscription_goods = 2131757865;
    public static final int jallarix_str_vip_domestic_subscription_quarter_goods = 2131757866;
    public static final int jallarix_str_vip_domestic_subscription_yearly_goods = 2131757867;
    public static final int jallarix_str_vip_duration_limit_confirm = 2131757868;
    public static final int jallarix_str_vip_duration_limit_content = 2131757869;
    public static final int jallarix_str_vip_editor_tip = 2131757870;
    public static final int jallarix_str_vip_editor_tip_duration_limit = 2131757871;
    public static final int jallarix_str_vip_editor_tip_trim = 2131757872;
    public static final int jallarix_str_vip_enjoy_all_function = 2131757873;
    public static final int jallarix_str_vip_enjoy_rights = 2131757874;
    public static final int jallarix_str_vip_expiration_date = 2131757875;
    public static final int jallarix_str_vip_expiration_time = 2131757876;
    public static final int jallarix_str_vip_expired = 2131757877;
    public static final int jallarix_str_vip_expired_time = 2131757878;
    public static final int jallarix_str_vip_export_timelimit_only_title = 2131757879;
    public static final int jallarix_str_vip_feedback = 2131757880;
    public static final int jallarix_str_vip_font = 2131757881;
    public static final int jallarix_str_vip_for_first_half_year = 2131757882;
    public static final int jallarix_str_vip_for_first_month = 2131757883;
    /**
     * The four jallarix_str_vip_for_first_price_ ids run month, week, year, year_half on
     * consecutive values 2131757884 to 2131757887. Mapping a billing period to one of them needs a
     * case for each period, and a period with no matching field here has no string.
     */
    public static final int jallarix_str_vip_for_first_price_month = 2131757884;
    public static final int jallarix_str_vip_for_first_price_week = 2131757885;
    public static final int jallarix_str_vip_for_first_price_year = 2131757886;
    public static final int jallarix_str_vip_for_first_price_year_half = 2131757887;
    public static final int jallarix_str_vip_for_first_year = 2131757888;
    public static final int jallarix_str_vip_for_now = 2131757889;
    public static final int jallarix_str_vip_forever_cancel_subscription_description = 2131757890;
    public static final int jallarix_str_vip_forever_cancel_subscription_no = 2131757891;
    public static final int jallarix_str_vip_free_and_cancel = 2131757892;
    public static final int jallarix_str_vip_free_day_trial_btn_text = 2131757893;
    public static final int jallarix_str_vip_free_trial_get = 2131757894;
    public static final int jallarix_str_vip_free_use = 2131757895;
    public static final int jallarix_str_vip_func_in_trial = 2131757896;
    public static final int jallarix_str_vip_get_all = 2131757897;
    public static final int jallarix_str_vip_gold_member_subscription = 2131757898;
    public static final int jallarix_str_vip_home_activity_gold_title = 2131757899;
    public static final int jallarix_str_vip_home_activity_platinum_title = 2131757900;
    public static final int jallarix_str_vip_home_activity_tip = 2131757901;
    public static final int jallarix_str_vip_home_activity_tip_one = 2131757902;
    public static final int jallarix_str_vip_home_activity_tip_other = 2131757903;
    public static final int jallarix_str_vip_home_free_trial = 2131757904;
    public static final int jallarix_str_vip_home_free_trial_day = 2131757905;
    /**
     * The _one, _other and _zero entries are plain string ids, not a plurals resource, so
     * Android's quantity rules do not choose among them. Any choice by a day count has to be
     * written in code that names each field.
     */
    public static final int jallarix_str_vip_home_free_trial_day_one = 2131757906;
    public static final int jallarix_str_vip_home_free_trial_day_other = 2131757907;
    public static final int jallarix_str_vip_home_free_trial_day_zero = 2131757908;
    public static final int jallarix_str_vip_home_purchase_month = 2131757909;
    public static final int jallarix_str_vip_home_purchase_year = 2131757910;
    public static final int jallarix_str_vip_home_twelve_months = 2131757911;
    public static final int jallarix_str_vip_icon_month = 2131757912;
    public static final int jallarix_str_vip_in_use = 2131757913;
    /**
     * These are the same four periods in the same order as the jallarix_str_vip_for_first_price_
     * entries, each 30 ids higher (2131757914 - 2131757884 = 30, and likewise for week, year and
     * year_half). A period's first-price and later-price texts can be paired by name, but the two
     * sets are not one list.
     */
    public static final int jallarix_str_vip_intro_price_later_month = 2131757914;
    public static final int jallarix_str_vip_intro_price_later_week = 2131757915;
    public static final int jallarix_str_vip_intro_price_later_year = 2131757916;
    public static final int jallarix_str_vip_intro_price_later_year_half = 2131757917;
    public static final int jallarix_str_vip_item = 2131757918;
    public static final int jallarix_str_vip_item_ad_desc = 2131757919;
    public static final int jallarix_str_vip_item_ad_title = 2131757920;
    public static final int jallarix_str_vip_item_adjust_desc = 2131757921;
    public static final int jallarix_str_vip_item_adjust_title = 2131757922;
    public static final int jallarix_str_vip_item_all_template_desc = 2131757923;
    public static final int jallarix_str_vip_item_all_template_title = 2131757924;
    public static final int jallarix_str_vip_item_animated_text_desc = 2131757925;
    public static final int jallarix_str_vip_item_animated_text_title = 2131757926;
    public static final int jallarix_str_vip_item_custom_bg_title = 2131757927;
    /**
     * Callers must write this name exactly as declared, _limie_ included, for both the _desc entry
     * and the _title entry that follows at 2131757929.
     */
    public static final int jallarix_str_vip_item_duration_limie_desc = 2131757928;
    public static final int jallarix_str_vip_item_duration_limie_title = 2131757929;
    public static final int jallarix_str_vip_item_hd_1080_title = 2131757930;
    public static final int jallarix_str_vip_item_hd_desc = 2131757931;
    public static final int jallarix_str_vip_item_hd_title = 2131757932;
    public static final int jallarix_str_vip_item_template_title = 2131757933;
    public static final int jallarix_str_vip_item_water_mark_desc = 2131757934;
    public static final int jallarix_str_vip_item_water_mark_title = 2131757935;
    public static final int jallarix_str_vip_main_desc = 2131757936;
    public static final int jallarix_str_vip_main_desc_new = 2131757937;
    public static final int jallarix_str_vip_manage = 2131757938;
    public static final int jallarix_str_vip_member = 2131757939;
    public static final int jallarix_str_vip_member_subscription = 2131757940;
    public static final int jallarix_str_vip_membership = 2131757941;
    public static final int jallarix_str_vip_membership_4_k_export = 2131757942;
    public static final int jallarix_str_vip_membership_more_future = 2131757943;
    public static final int jallarix_str_vip_membership_more_privilege = 2131757944;
    public static final int jallarix_str_vip_membership_not_vip = 2131757945;
    public static final int jallarix_str_vip_membership_vip_desc = 2131757946;
    public static final int jallarix_str_vip_membership_vip_privileges = 2131757947;
    public static final int jallarix_str_vip_month = 2131757948;
    public static final int jallarix_str_vip_month_price_tip = 2131757949;
    public static final int jallarix_str_vip_month_to_half_des = 2131757950;
    public static final int jallarix_str_vip_month_to_quarter_des = 2131757951;
    public static final int jallarix_str_vip_my_vip = 2131757952;
    public static final int jallarix_str_vip_new_setting_title = 2131757953;
    public static final int jallarix_str_vip_new_user_free_days = 2131757954;
    public static final int jallarix_str_vip_new_user_free_use = 2131757955;
    public static final int jallarix_str_vip_new_user_offer = 2131757956;
    public static final int jallarix_str_vip_no_available_iap = 2131757957;
    public static final int jallarix_str_vip_no_coupons = 2131757958;
    public static final int jallarix_str_vip_no_subscribe_vip = 2131757959;
    public static final int jallarix_str_vip_no_vip = 2131757960;
    public static final int jallarix_str_vip_notice_email = 2131757961;
    public static final int jallarix_str_vip_notice_email_hint = 2131757962;
    public static final int jallarix_str_vip_notice_messge = 2131757963;
    public static final int jallarix_str_vip_page_title_gold = 2131757964;
    public static final int jallarix_str_vip_page_title_platinum = 2131757965;
    public static final int jallarix_str_vip_pay_continue = 2131757966;
    public static final int jallarix_str_vip_pay_fail = 2131757967;
    public static final int jallarix_str_vip_payment_ways = 2131757968;
    public static final int jallarix_str_vip_permanentMember_cancel_subscribing = 2131757969;
    public static final int jallarix_str_vip_popup_coin_desc = 2131757970;
    public static final int jallarix_str_vip_popup_coin_desc2 = 2131757971;
    public static final int jallarix_str_vip_popup_coin_title = 2131757972;
    public static final int jallarix_str_vip_popup_continue = 2131757973;
    public static final int jallarix_str_vip_popup_continue_subscribe = 2131757974;
    public static final int jallarix_str_vip_popup_free_trial_desc = 2131757975;
    /**
     * A base text plus _one, _other and _zero variants, the same four-way set as
     * jallarix_str_vip_home_free_trial_day. The base id 2131757975 is one below _one, and the set
     * is followed directly by the title at 2131757979.
     */
    public static final int jallarix_str_vip_popup_free_trial_desc_one = 2131757976;
    public static final int jallarix_str_vip_popup_free_trial_desc_other = 2131757977;
    public static final int jallarix_str_vip_popup_free_trial_desc_zero = 2131757978;
    public static final int jallarix_str_vip_popup_free_trial_title = 2131757979;
    public static final int jallarix_str_vip_popup_relogin = 2131757980;
    /**
     * Both the _android and _ios restore-failure texts are declared, one id apart. Nothing here
     * branches on platform, so the caller decides which id to pass.
     */
    public static final int jallarix_str_vip_popup_restore_fail_desc_android = 2131757981;
    public static final int jallarix_str_vip_popup_restore_fail_desc_ios = 2131757982;
    public static final int jallarix_str_vip_popup_restore_fail_title = 2131757983;
    public static final int jallarix_str_vip_popup_restore_success_desc = 2131757984;
    public static final int jallarix_str_vip_popup_restore_success_material = 2131757985;
    public static final int jallarix_str_vip_popup_restore_success_title = 2131757986;
    public static final int jallarix_str_vip_popup_use_coin = 2131757987;
    public static final int jallarix_str_vip_pri_duration_limit_title = 2131757988;
    public static final int jallarix_str_vip_pri_hd_limit_title = 2131757989;
    public static final int jallarix_str_vip_pri_no_watermark_title = 2131757990;
    public static final int jallarix_str_vip_price_by_day = 2131757991;
    public static final int jallarix_str_vip_price_by_quarter = 2131757992;
    public static final int jallarix_str_vip_price_by_week = 2131757993;
    public static final int jallarix_str_vip_price_for_first_half_year = 2131757994;
    public static final int jallarix_str_vip_price_for_first_month = 2131757995;
    public static final int jallarix_str_vip_price_for_first_year = 2131757996;
    public static final int jallarix_str_vip_price_per_half_year = 2131757997;
    public static final int jallarix_str_vip_price_per_year = 2131757998;
    public static final int jallarix_str_vip_purchased = 2131757999;
    public static final int jallarix_str_vip_purchased_new = 2131758000;
    public static final int jallarix_str_vip_receiver_vip_change_notice = 2131758001;
    public static final int jallarix_str_vip_remove_ad = 2131758002;
    public static final int jallarix_str_vip_renew = 2131758003;
    public static final int jallarix_str_vip_renew_now = 2131758004;
    public static final int jallarix_str_vip_restore_purchases_suc = 2131758005;
    /**
     * Gold and platinum appear as id pairs in several places: the home activity titles, the page
     * titles, the user labels and this restore check. Each pair is two consecutive ids with gold
     * first, for example 2131758006 and 2131758007 here.
     */
    public static final int jallarix_str_vip_restore_verify_gold = 2131758006;
    public static final int jallarix_str_vip_restore_verify_platinum = 2131758007;
    public static final int jallarix_str_vip_retry = 2131758008;
    public static final int jallarix_str_vip_retry_feedback = 2131758009;
    public static final int jallarix_str_vip_save_percent = 2131758010;
    public static final int jallarix_str_vip_save_price = 2131758011;
    public static final int jallarix_str_vip_service = 2131758012;
    public static final int jallarix_str_vip_set_notice_way_no = 2131758013;
    public static final int jallarix_str_vip_set_notice_way_yes = 2131758014;
    public static final int jallarix_str_vip_start_create_video = 2131758015;
    public static final int jallarix_str_vip_status_update = 2131758016;
    public static final int jallarix_str_vip_sub_desc = 2131758017;
    public static final int jallarix_str_vip_subscribe = 2131758018;
    public static final int jallarix_str_vip_subscribe_description = 2131758019;
    public static final int jallarix_str_vip_subscribe_manage = 2131758020;
    public static final int jallarix_str_vip_subscribe_no = 2131758021;
    public static final int jallarix_str_vip_subscribe_status = 2131758022;
    public static final int jallarix_str_vip_subscribe_yes = 2131758023;
    public static final int jallarix_str_vip_subscription_desc = 2131758024;
    public static final int jallarix_str_vip_subscription_sign_successful = 2131758025;
    public static final int jallarix_str_vip_theme_bottom_title = 2131758026;
    public static final int jallarix_str_vip_theme_bottom_unuse = 2131758027;
    public static final int jallarix_str_vip_third_welfare = 2131758028;
    public static final int jallarix_str_vip_three_month = 2131758029;
    public static final int jallarix_str_vip_title_magic_sound = 2131758030;
    public static final int jallarix_str_vip_tobe = 2131758031;
    public static final int jallarix_str_vip_top_tip = 2131758032;
    public static final int jallarix_str_vip_try_now = 2131758033;
    public static final int jallarix_str_vip_upgrade = 2131758034;
    public static final int jallarix_str_vip_upgrade_tip = 2131758035;
    public static final int jallarix_str_vip_upload_miniter_limit_hint = 2131758036;
    public static final int jallarix_str_vip_use_email_notice = 2131758037;
    public static final int jallarix_str_vip_use_message_notice = 2131758038;
    public static final int jallarix_str_vip_user = 2131758039;
    public static final int jallarix_str_vip_user_gold = 2131758040;
    public static final int jallarix_str_vip_user_platinum = 2131758041;
    public static final int jallarix_str_vip_view_privileges = 2131758042;
    public static final int jallarix_str_vip_wechat_pay = 2131758043;
    public static final int jallarix_str_vip_welcome_to_jallarix = 2131758044;
    public static final int jallarix_str_vip_welfare_title = 2131758045;
    public static final int jallarix_str_vip_year = 2131758046;
    public static final int jallarix_str_vip_year_to_half_des = 2131758047;
    /**
     * The id sequence carries straight on from jallarix_str_vip_year_to_half_des (2131758047) to
     * this entry (2131758048). Alphabetical order, not the name prefix, decides the numbering.
     */
    public static final int jallarix_str_viva_download_dialog_cancel_save_text = 2131758048;
    public static final int jallarix_str_viva_download_dialog_progress_text = 2131758049;
    public static final int jallarix_str_viva_feedback_abroad_text = 2131758050;
    public static final int jallarix_str_viva_guess_like = 2131758051;
    public static final int jallarix_str_viva_new_school = 2131758052;
    public static final int jallarix_str_viva_one_click_blockbuster = 2131758053;
    public static final int jallarix_str_viva_one_click_vivacut = 2131758054;
    public static final int jallarix_str_viva_video_clip = 2131758055;
    /**
     * This is separate from jallarix_str_vip. The two names differ only by viva_, and their ids
     * are 221 apart (2131758056 - 2131757835), so mixing up the names changes which text appears,
     * not whether the code compiles.
     */
    public static final int jallarix_str_viva_vip = 2131758056;
    public static final int jallarix_str_viva_vip_privilege = 2131758057;
    /**
     * Stays in the same unbroken run at 2131758058, one above jallarix_str_viva_vip_privilege,
     * though its name lacks the viva_ part of its neighbours.
     */
    public static final int jallarix_str_elnerex_privacy_statement = 2131758058;
    public static final int jallarix_str_watch_ad_to_unlock = 2131758059;
    public static final int jallarix_str_watch_video_get_chest_help_tips = 2131758060;
    /**
     * The four watermark removal messages (failure, success, uploading_error, uploading_tip) take
     * consecutive ids 2131758061 to 2131758064. Each outcome needs its own field reference.
     */
    public static final int jallarix_str_watermark_remove_failure = 2131758061;
    public static final int jallarix_str_watermark_remove_success = 2131758062;
    public static final int jallarix_str_watermark_remove_uploading_error = 2131758063;
    public static final int jallarix_str_watermark_remove_uploading_tip = 2131758064;
    public static final int jallarix_str_weekly_price_des = 2131758065;
    public static final int jallarix_str_welcome_come_to_my_home_page = 2131758066;
    public static final int jallarix_str_welcome_page_content = 2131758067;
    public static final int jallarix_str_welcome_to_elnerex = 2131758068;
    /**
     * The repeated jallarix_ part belongs to the field name and must be written in full. Its id
     * 2131758069 stays in sequence with its neighbours.
     */
    public static final int jallarix_str_jallarix_coin = 2131758069;
    public static final int jallarix_str_yearly_price_des = 2131758070;
    public static final int jallarix_str_you_will_be_a_nice_creator = 2131758071;
    /**
     * Each zero-price text has a plain form and a _guide form on adjacent ids, in the order month,
     * year, title. Together they are six ids, 2131758072 to 2131758077.
     */
    public static final int jallarix_str_zero_price_desc_month = 2131758072;
    public static final int jallarix_str_zero_price_desc_month_guide = 2131758073;
    public static final int jallarix_str_zero_price_desc_year = 2131758074;
    public static final int jallarix_str_zero_price_desc_year_guide = 2131758075;
    public static final int jallarix_str_zero_price_title = 2131758076;
    public static final int jallarix_str_zero_price_title_guide = 2131758077;
    /**
     * From here the names drop the _str_ part after jallarix_, yet the run goes on unbroken at
     * 2131758078, one above jallarix_str_zero_price_title_guide.
     */
    public static final int jallarix_studio_upload_hint_error = 2131758078;
    public static final int jallarix_studio_video_confirm_delete_draft = 2131758079;
    public static final int jallarix_studio_video_confirm_one_delete_draft = 2131758080;
    public static final int jallarix_studio_video_draft_delete_warning = 2131758081;
    public static final int jallarix_studio_video_list_load_error = 2131758082;
    public static final int jallarix_studio_video_list_loading = 2131758083;
    public static final int jallarix_studio_video_login_apple = 2131758084;
    public static final int jallarix_studio_video_no_more_data = 2131758085;
    public static final int jallarix_template_auto_fill = 2131758086;
    public static final int jallarix_timeline_clip_tail = 2131758087;
    public static final int jallarix_update_user_info_toast = 2131758088;
    public static final int jallarix_user_bind_device_limit = 2131758089;
    public static final int jallarix_ve_sticker_giphy_new_tip = 2131758090;
    public static final int jallarix_ve_sticker_tab_giphy = 2131758091;
    public static final int jallarix_vip_low_price = 2131758092;
    /**
     * desc1 to desc3 take 2131758093 to 2131758095, and title1 to title3 take 2131758097 to
     * 2131758099, with login at 2131758096 between them. Stepping from desc1 by an index stays
     * within the desc entries only for 0 to 2; index 3 lands on login, not on a fourth desc.
     */
    public static final int jallarix_wel_india_desc1 = 2131758093;
    public static final int jallarix_wel_india_desc2 = 2131758094;
    public static final int jallarix_wel_india_desc3 = 2131758095;
    public static final int jallarix_wel_india_login = 2131758096;
    public static final int jallarix_wel_india_title1 = 2131758097;
    public static final int jallarix_wel_india_title2 = 2131758098;
    public static final int jallarix_wel_india_title3 = 2131758099;
    /**
     * The prefix "xiaying" is spelled differently from the "jallarix" fields above, and it sorts
     * after them. Callers must use it exactly as written.
     */
    public static final int xiaying_share_change_speed = 2131758100;
    /**
     * The rating dialog texts for the negative button, positive button, content and title take
     * consecutive ids 2131758101 to 2131758104. The title ends the unbroken run begun at
     * jallarix_str_vip.
     */
    public static final int xiaying_str_com_rating_dialog_bt_negative = 2131758101;
    public static final int xiaying_str_com_rating_dialog_bt_positive = 2131758102;
    public static final int xiaying_str_com_rating_dialog_content = 2131758103;
    public static final int xiaying_str_com_rating_dialog_title = 2131758104;
    /**
     * The numbering resumes after a gap of 45 (2131758149 - 2131758104). This entry pairs with
     * worktime_title on the next line, one id apart, and that title holds the largest value
     * declared here, 2131758150.
     */
    public static final int xy_qq_im_vip_use_quickly_worktime_text = 2131758149;
    public static final int xy_qq_im_vip_use_quickly_worktime_title = 2131758150;
}
