/*
 * Holds one public static final int per string resource, each an Android resource id that code
 * passes to the platform's string lookups instead of naming text directly. The class has no
 * methods and no mutable state; it is only read. Values start at 0x7f10030a and climb by exactly
 * one per field down to 0x7f10042e, so every field has its own id and value order matches field
 * order. Each initializer is a constant expression, so javac copies the number into every class
 * that reads the field, and a changed value reaches a caller only after that caller is recompiled.
 */
package com.velmetix.egm_base;

/**
 * String resource identifiers, each an integer constant, covering the
 * camera help, permission, and common interface labels.
 */
public final class R$string {
    /**
     * Starting value of the run, 0x7f10030a. As a signed Java int it is 2131755786: 0x7f100000 is
     * 127 × 16777216 + 16 × 65536 = 2131755008, and the low part 0x030a adds 778. It stays
     * positive because its top byte 0x7f is below 0x80. Every later field shares the 0x7f10 upper
     * half and only the low 16 bits differ, so sorting these fields by value gives the same order
     * they are declared in.
     */
    public static final int jallarix_str_cam_help_indicator_click_start=0x7f10030a;
    /**
     * Each field is a compile-time int, so any of them can serve as a case label in a Java switch
     * over an id. Since each value is one above the one before it, no two fields are equal, and a
     * switch that lists several of them never hits the duplicate-label compile error.
     */
    public static final int jallarix_str_cam_help_indicator_delete=0x7f10030b;
    public static final int jallarix_str_cam_help_indicator_next=0x7f10030c;
    public static final int jallarix_str_cam_help_ratio_tip=0x7f10030d;
    public static final int jallarix_str_cam_help_snap_tip_lan=0x7f10030e;
    public static final int jallarix_str_cam_help_snap_tip_por=0x7f10030f;
    /**
     * A field's value is the starting id plus the number of fields declared before it: this one
     * comes six fields after jallarix_str_cam_help_indicator_click_start, so 0x30a + 6 = 0x310.
     * The same count holds all the way down, which gives a quick way to check any value against
     * its position.
     */
    public static final int jallarix_str_cam_help_tap_or_hold_to_record=0x7f100310;
    public static final int jallarix_str_cam_help_tip_02=0x7f100311;
    public static final int jallarix_str_cam_help_tip_04_01=0x7f100312;
    public static final int jallarix_str_cam_help_tip_04_02=0x7f100313;
    public static final int jallarix_str_cam_help_tip_04_03=0x7f100314;
    public static final int jallarix_str_cam_help_tip_05=0x7f100315;
    public static final int jallarix_str_cam_help_tip_06=0x7f100316;
    public static final int jallarix_str_cam_help_tip_08=0x7f100317;
    public static final int jallarix_str_cam_image_file_name_format_notrans=0x7f100318;
    public static final int jallarix_str_cam_music_clip_complete_tip=0x7f100319;
    /**
     * The six permission fields take the consecutive ids 0x7f10031a to 0x7f10031f, with titles and
     * descriptions interleaved rather than grouped: camera_des, camera_microphone_des,
     * camera_microphone_title, camera_title, then the microphone pair. Nothing in this class links
     * a title to its description, so a caller that shows both must name the two fields itself.
     */
    public static final int jallarix_str_cam_permission_camera_des=0x7f10031a;
    public static final int jallarix_str_cam_permission_camera_microphone_des=0x7f10031b;
    public static final int jallarix_str_cam_permission_camera_microphone_title=0x7f10031c;
    public static final int jallarix_str_cam_permission_camera_title=0x7f10031d;
    public static final int jallarix_str_cam_permission_microphone_des=0x7f10031e;
    public static final int jallarix_str_cam_permission_microphone_title=0x7f10031f;
    public static final int jallarix_str_cam_pip_disable_gallery_pick=0x7f100320;
    public static final int jallarix_str_cam_pref_camera_focusmode_default_notrans=0x7f100321;
    public static final int jallarix_str_cam_pref_setting_adjust_camera_done=0x7f100322;
    public static final int jallarix_str_cam_pref_setting_adjust_camera_title=0x7f100323;
    public static final int jallarix_str_cam_retake_change_music=0x7f100324;
    public static final int jallarix_str_cam_retake_directly=0x7f100325;
    public static final int jallarix_str_cam_speed_title=0x7f100326;
    public static final int jallarix_str_cam_state_off=0x7f100327;
    public static final int jallarix_str_cam_state_on=0x7f100328;
    public static final int jallarix_str_cam_timer=0x7f100329;
    public static final int jallarix_str_cam_uncompleted_pip_ask=0x7f10032a;
    public static final int jallarix_str_cam_video_file_name_format_notrans=0x7f10032b;
    /**
     * Value order follows declaration order, not alphabetical order of names: this field holds
     * 0x7f10032c, one above jallarix_str_cam_video_file_name_format_notrans, although by name it
     * would sort ahead of it. The id of a field therefore has to be read from its initializer and
     * cannot be inferred from where its name would fall in a sorted list.
     */
    public static final int jallarix_str_cam_jallarix_camera_record_path_name=0x7f10032c;
    public static final int jallarix_str_camera_record_rotate_tip=0x7f10032d;
    public static final int jallarix_str_cancel_import_title_str=0x7f10032e;
    public static final int jallarix_str_change_bind_sns_info=0x7f10032f;
    public static final int jallarix_str_change_clip_order_title=0x7f100330;
    public static final int jallarix_str_channel_name_huawei=0x7f100331;
    public static final int jallarix_str_channel_name_oppo=0x7f100332;
    public static final int jallarix_str_channel_name_xiaomi=0x7f100333;
    public static final int jallarix_str_channel_only_wechat=0x7f100334;
    public static final int jallarix_str_chest_received_tips_title=0x7f100335;
    public static final int jallarix_str_click_to_edit=0x7f100336;
    public static final int jallarix_str_click_to_preview=0x7f100337;
    public static final int jallarix_str_click_to_share_and_export=0x7f100338;
    public static final int jallarix_str_clip_edit_add_tail=0x7f100339;
    public static final int jallarix_str_clip_func_magic_sound=0x7f10033a;
    public static final int jallarix_str_clip_order_title=0x7f10033b;
    public static final int jallarix_str_clipedit_keep_the_tone_unchanged=0x7f10033c;
    /**
     * Java names are case-sensitive, so references to this field and the three after it
     * (0x7f10033d through 0x7f100340) must spell the capital A in Annunciate exactly as written. A
     * lowercase spelling names no field here and fails to compile rather than falling back to some
     * other id.
     */
    public static final int jallarix_str_close_community_Annunciate_dialog_msg=0x7f10033d;
    public static final int jallarix_str_close_community_Annunciate_dialog_sub_title=0x7f10033e;
    public static final int jallarix_str_close_community_Annunciate_dialog_title=0x7f10033f;
    public static final int jallarix_str_close_community_Annunciate_title=0x7f100340;
    public static final int jallarix_str_close_dont_keep_activities=0x7f100341;
    public static final int jallarix_str_close_dont_keep_activities_btn=0x7f100342;
    public static final int jallarix_str_cloud_make_video_edit_failed=0x7f100343;
    public static final int jallarix_str_cloud_make_video_ing=0x7f100344;
    public static final int jallarix_str_cloud_video_delete_ask=0x7f100345;
    public static final int jallarix_str_collage_alpha_change=0x7f100346;
    public static final int jallarix_str_collection_now=0x7f100347;
    public static final int jallarix_str_com_add=0x7f100348;
    public static final int jallarix_str_com_adjust_camera=0x7f100349;
    public static final int jallarix_str_com_ads_shuffle=0x7f10034a;
    public static final int jallarix_str_com_app_auto_create_video_notice=0x7f10034b;
    public static final int jallarix_str_com_app_camera_laucher_name=0x7f10034c;
    public static final int jallarix_str_com_app_force_upgrade_desc=0x7f10034d;
    /**
     * Passing any of these ids to Context.getString or Resources.getString makes Android look it
     * up in the app's compiled resources. If the running package has no entry for the id,
     * Resources throws Resources.NotFoundException rather than returning null, so every value here
     * has to agree with the resource table the app is packaged with.
     */
    public static final int jallarix_str_com_app_name=0x7f10034e;
    public static final int jallarix_str_com_app_name_aligname=0x7f10034f;
    public static final int jallarix_str_com_auto_logout=0x7f100350;
    public static final int jallarix_str_com_back=0x7f100351;
    public static final int jallarix_str_com_bind_sns_switch_account=0x7f100352;
    public static final int jallarix_str_com_buy_pro_version_jallarix_tip=0x7f100353;
    public static final int jallarix_str_com_camera_title=0x7f100354;
    public static final int jallarix_str_com_cancel=0x7f100355;
    public static final int jallarix_str_com_check_new_version_dialog=0x7f100356;
    public static final int jallarix_str_com_clean_cache=0x7f100357;
    public static final int jallarix_str_com_clean_cache_dialog=0x7f100358;
    /**
     * This id, 0x7f100359, and jallarix_str_com_day_unit at 0x7f100378 are different values 31
     * apart. Its clip_month and clip_year neighbours are also split apart by the seven weekday
     * ids, landing at 0x7f10035a and 0x7f100363. Using day_unit where this field is expected still
     * compiles but resolves to another resource.
     */
    public static final int jallarix_str_com_clip_day_unit=0x7f100359;
    public static final int jallarix_str_com_clip_month=0x7f10035a;
    public static final int jallarix_str_com_clip_save_success_tip=0x7f10035b;
    /**
     * The seven weekday ids run friday, monday, saturday, sunday, thursday, tuesday, wednesday, so
     * they follow name order, not calendar order: monday is 0x7f10035d but tuesday is 0x7f100361,
     * four higher. Code that turns a weekday number into an id needs an explicit table of these
     * fields; adding a day count to the monday id picks the wrong text, since monday + 1 lands on
     * saturday at 0x7f10035e.
     */
    public static final int jallarix_str_com_clip_week_friday=0x7f10035c;
    public static final int jallarix_str_com_clip_week_monday=0x7f10035d;
    public static final int jallarix_str_com_clip_week_saturday=0x7f10035e;
    public static final int jallarix_str_com_clip_week_sunday=0x7f10035f;
    public static final int jallarix_str_com_clip_week_thursday=0x7f100360;
    public static final int jallarix_str_com_clip_week_tuesday=0x7f100361;
    public static final int jallarix_str_com_clip_week_wednesday=0x7f100362;
    public static final int jallarix_str_com_clip_year=0x7f100363;
    public static final int jallarix_str_com_community_share=0x7f100364;
    public static final int jallarix_str_com_community_share_same_prj_upload=0x7f100365;
    public static final int jallarix_str_com_community_share_tips=0x7f100366;
    public static final int jallarix_str_com_count_unit=0x7f100367;
    public static final int jallarix_str_com_count_w_d=0x7f100368;
    public static final int jallarix_str_com_count_w_f=0x7f100369;
    public static final int jallarix_str_com_creation=0x7f10036a;
    public static final int jallarix_str_com_date_format=0x7f10036b;
    /**
     * Likewise, the twelve month ids run in name order, from april at 0x7f10036c to september at
     * 0x7f100377. January is 0x7f100370, and january + 1 gives 0x7f100371, which is july, not
     * february; february sits at 0x7f10036f, one below january. A month index must therefore go
     * through an explicit mapping to these fields rather than an offset from any one of them.
     */
    public static final int jallarix_str_com_date_month_april=0x7f10036c;
    public static final int jallarix_str_com_date_month_august=0x7f10036d;
    public static final int jallarix_str_com_date_month_december=0x7f10036e;
    public static final int jallarix_str_com_date_month_february=0x7f10036f;
    public static final int jallarix_str_com_date_month_january=0x7f100370;
    public static final int jallarix_str_com_date_month_july=0x7f100371;
    public static final int jallarix_str_com_date_month_june=0x7f100372;
    public static final int jallarix_str_com_date_month_march=0x7f100373;
    public static final int jallarix_str_com_date_month_may=0x7f100374;
    public static final int jallarix_str_com_date_month_november=0x7f100375;
    public static final int jallarix_str_com_date_month_october=0x7f100376;
    public static final int jallarix_str_com_date_month_september=0x7f100377;
    public static final int jallarix_str_com_day_unit=0x7f100378;
    /**
     * Relative-time texts come in pairs with the plural id first and the singular one directly
     * after it, here 0x7f100379 and 0x7f10037a. The hours, minutes and months pairs keep the same
     * order, at 0x7f1003b8/0x7f1003b9, 0x7f1003e9/0x7f1003ea and 0x7f1003ed/0x7f1003ee. Which
     * member of a pair gets used rests with the caller, since each one is just a separate int
     * here.
     */
    public static final int jallarix_str_com_days_ago_plural=0x7f100379;
    public static final int jallarix_str_com_days_ago_singular=0x7f10037a;
    public static final int jallarix_str_com_default_loaction_country=0x7f10037b;
    public static final int jallarix_str_com_delete_ask=0x7f10037c;
    public static final int jallarix_str_com_delete_ask_again=0x7f10037d;
    public static final int jallarix_str_com_delete_title=0x7f10037e;
    public static final int jallarix_str_com_desc=0x7f10037f;
    public static final int jallarix_str_com_dialog_attention=0x7f100380;
    public static final int jallarix_str_com_dialog_cancel_all_ask=0x7f100381;
    public static final int jallarix_str_com_dialog_cancel_ask=0x7f100382;
    public static final int jallarix_str_com_discard_title=0x7f100383;
    public static final int jallarix_str_com_do_not_prompt_for_this_version=0x7f100384;
    public static final int jallarix_str_com_domestic_share_moments_dialog_btn=0x7f100385;
    public static final int jallarix_str_com_domestic_share_moments_dialog_desc=0x7f100386;
    public static final int jallarix_str_com_domestic_share_moments_dialog_title=0x7f100387;
    public static final int jallarix_str_com_domestic_share_moments_icon_title=0x7f100388;
    public static final int jallarix_str_com_done=0x7f100389;
    public static final int jallarix_str_com_download_all=0x7f10038a;
    public static final int jallarix_str_com_download_title=0x7f10038b;
    public static final int jallarix_str_com_edit_title=0x7f10038c;
    public static final int jallarix_str_com_empty_feedback=0x7f10038d;
    public static final int jallarix_str_com_error_happened_tip=0x7f10038e;
    public static final int jallarix_str_com_export_cancel_btn=0x7f10038f;
    public static final int jallarix_str_com_export_cancel_tip=0x7f100390;
    public static final int jallarix_str_com_export_desc_tip=0x7f100391;
    public static final int jallarix_str_com_export_operate_tip=0x7f100392;
    public static final int jallarix_str_com_export_time_consume_tip=0x7f100393;
    public static final int jallarix_str_com_export_wait_btn=0x7f100394;
    public static final int jallarix_str_com_external_storage=0x7f100395;
    public static final int jallarix_str_com_feedback_content=0x7f100396;
    public static final int jallarix_str_com_feedback_hint=0x7f100397;
    public static final int jallarix_str_com_feedback_opinion_high=0x7f100398;
    public static final int jallarix_str_com_feedback_opinion_later=0x7f100399;
    public static final int jallarix_str_com_feedback_opinion_problem=0x7f10039a;
    public static final int jallarix_str_com_feedback_thanks=0x7f10039b;
    public static final int jallarix_str_com_filter_alpha_title=0x7f10039c;
    public static final int jallarix_str_com_first_install=0x7f10039d;
    public static final int jallarix_str_com_follow_no_video=0x7f10039e;
    public static final int jallarix_str_com_follow_official_weibo=0x7f10039f;
    public static final int jallarix_str_com_follow_recommend_follow=0x7f1003a0;
    public static final int jallarix_str_com_follow_recommend_friends_counts=0x7f1003a1;
    public static final int jallarix_str_com_follow_recommend_guess_like=0x7f1003a2;
    public static final int jallarix_str_com_follow_recommend_one_friends_followed=0x7f1003a3;
    public static final int jallarix_str_com_follow_recommend_two_friends_followed=0x7f1003a4;
    public static final int jallarix_str_com_forward_to=0x7f1003a5;
    public static final int jallarix_str_com_forward_to_qq_notrans=0x7f1003a6;
    public static final int jallarix_str_com_forward_to_wechat=0x7f1003a7;
    public static final int jallarix_str_com_gallery_recent_image_folder=0x7f1003a8;
    public static final int jallarix_str_com_gallery_recent_video_folder=0x7f1003a9;
    public static final int jallarix_str_com_gallery_scan_tips_01=0x7f1003aa;
    public static final int jallarix_str_com_gallery_scan_tips_02=0x7f1003ab;
    public static final int jallarix_str_com_gallery_scan_tips_03=0x7f1003ac;
    public static final int jallarix_str_com_gifshow_video_path_name_notrans=0x7f1003ad;
    /**
     * This field (0x7f1003ae) and jallarix_str_com_msg_got_it (0x7f1003f6) have near-identical
     * names but are distinct ids 72 apart. A reference to one is never treated as the other, so
     * choosing between them changes which resource is resolved.
     */
    public static final int jallarix_str_com_got_it=0x7f1003ae;
    public static final int jallarix_str_com_hint_cannot_find_file=0x7f1003af;
    public static final int jallarix_str_com_home=0x7f1003b0;
    public static final int jallarix_str_com_home_edit_fb_camera=0x7f1003b1;
    public static final int jallarix_str_com_home_edit_more=0x7f1003b2;
    public static final int jallarix_str_com_home_edit_photo=0x7f1003b3;
    public static final int jallarix_str_com_home_edit_pip=0x7f1003b4;
    public static final int jallarix_str_com_home_edit_video=0x7f1003b5;
    public static final int jallarix_str_com_home_new_video=0x7f1003b6;
    public static final int jallarix_str_com_hour_unit=0x7f1003b7;
    public static final int jallarix_str_com_hours_ago_plural=0x7f1003b8;
    public static final int jallarix_str_com_hours_ago_singular=0x7f1003b9;
    public static final int jallarix_str_com_hw_enable_fail_msg=0x7f1003ba;
    public static final int jallarix_str_com_important_tip=0x7f1003bb;
    public static final int jallarix_str_com_info_title=0x7f1003bc;
    public static final int jallarix_str_com_input_title=0x7f1003bd;
    public static final int jallarix_str_com_internal_storage=0x7f1003be;
    public static final int jallarix_str_com_intl_login_continue=0x7f1003bf;
    /**
     * The twelve intl_share ids occupy 0x7f1003c0 through 0x7f1003cb in one unbroken run, eleven
     * steps from first to last. To Java they are unrelated ints, so code that builds a list of
     * share entries from them has to name each field; stepping from the first id by offset only
     * matches these fields while this exact run stays in place.
     */
    public static final int jallarix_str_com_intl_share_bbm=0x7f1003c0;
    public static final int jallarix_str_com_intl_share_email=0x7f1003c1;
    public static final int jallarix_str_com_intl_share_facebook=0x7f1003c2;
    public static final int jallarix_str_com_intl_share_google=0x7f1003c3;
    public static final int jallarix_str_com_intl_share_instagram=0x7f1003c4;
    public static final int jallarix_str_com_intl_share_kakaotalk=0x7f1003c5;
    public static final int jallarix_str_com_intl_share_line=0x7f1003c6;
    public static final int jallarix_str_com_intl_share_messenger=0x7f1003c7;
    public static final int jallarix_str_com_intl_share_twitter=0x7f1003c8;
    public static final int jallarix_str_com_intl_share_vine=0x7f1003c9;
    public static final int jallarix_str_com_intl_share_whatsapp=0x7f1003ca;
    public static final int jallarix_str_com_intl_share_youtube=0x7f1003cb;
    public static final int jallarix_str_com_invite_community_contact_us=0x7f1003cc;
    public static final int jallarix_str_com_invite_community_contact_viva=0x7f1003cd;
    public static final int jallarix_str_com_invite_community_exit_tip=0x7f1003ce;
    public static final int jallarix_str_com_invite_community_ok=0x7f1003cf;
    public static final int jallarix_str_com_invite_community_placeholder_tip=0x7f1003d0;
    public static final int jallarix_str_com_invite_community_switch_account=0x7f1003d1;
    public static final int jallarix_str_com_invite_community_the_last_step=0x7f1003d2;
    public static final int jallarix_str_com_invite_community_upload=0x7f1003d3;
    public static final int jallarix_str_com_invite_community_uploading_success_tip=0x7f1003d4;
    public static final int jallarix_str_com_invite_community_uploading_success_tips2=0x7f1003d5;
    public static final int jallarix_str_com_invite_community_uploading_tip=0x7f1003d6;
    public static final int jallarix_str_com_iqiyi_video_path_name_notrans=0x7f1003d7;
    public static final int jallarix_str_com_label=0x7f1003d8;
    public static final int jallarix_str_com_left_hint=0x7f1003d9;
    public static final int jallarix_str_com_load_failed=0x7f1003da;
    public static final int jallarix_str_com_loading=0x7f1003db;
    public static final int jallarix_str_com_login_with=0x7f1003dc;
    public static final int jallarix_str_com_long_time_no_use_tips_01=0x7f1003dd;
    public static final int jallarix_str_com_long_time_no_use_tips_02=0x7f1003de;
    public static final int jallarix_str_com_long_time_no_use_tips_03=0x7f1003df;
    public static final int jallarix_str_com_manage=0x7f1003e0;
    public static final int jallarix_str_com_manage_title=0x7f1003e1;
    public static final int jallarix_str_com_map_can_not_find_place=0x7f1003e2;
    public static final int jallarix_str_com_map_set_location=0x7f1003e3;
    public static final int jallarix_str_com_material_price_free=0x7f1003e4;
    public static final int jallarix_str_com_media_storage_location=0x7f1003e5;
    public static final int jallarix_str_com_meituxx_camera_path_name_notrans=0x7f1003e6;
    public static final int jallarix_str_com_miaopai_video_path_name_notrans=0x7f1003e7;
    public static final int jallarix_str_com_minute_unit=0x7f1003e8;
    public static final int jallarix_str_com_minutes_ago_plural=0x7f1003e9;
    public static final int jallarix_str_com_minutes_ago_singular=0x7f1003ea;
    /**
     * Not the same field as jallarix_str_com_minute_unit: the names differ by a single letter, yet
     * this one is 0x7f1003eb and that one is 0x7f1003e8, three apart, with the minutes_ago pair
     * sitting between them. Swapping one name for the other compiles without complaint and
     * silently resolves a different resource.
     */
    public static final int jallarix_str_com_minutes_unit=0x7f1003eb;
    public static final int jallarix_str_com_momentcam_camera_path_name_notrans=0x7f1003ec;
    public static final int jallarix_str_com_months_ago_plural=0x7f1003ed;
    public static final int jallarix_str_com_months_ago_singular=0x7f1003ee;
    public static final int jallarix_str_com_more=0x7f1003ef;
    public static final int jallarix_str_com_msg_communication_fail=0x7f1003f0;
    public static final int jallarix_str_com_msg_download=0x7f1003f1;
    public static final int jallarix_str_com_msg_download_failed=0x7f1003f2;
    public static final int jallarix_str_com_msg_download_success=0x7f1003f3;
    public static final int jallarix_str_com_msg_downloading_list=0x7f1003f4;
    public static final int jallarix_str_com_msg_fake_sdcard_prompt=0x7f1003f5;
    public static final int jallarix_str_com_msg_got_it=0x7f1003f6;
    public static final int jallarix_str_com_msg_intent_send_cancel_tip=0x7f1003f7;
    public static final int jallarix_str_com_msg_low_battery_warning=0x7f1003f8;
    public static final int jallarix_str_com_msg_low_diskspace_warning=0x7f1003f9;
    public static final int jallarix_str_com_msg_low_memory_warning=0x7f1003fa;
    public static final int jallarix_str_com_msg_network_3g_cost=0x7f1003fb;
    public static final int jallarix_str_com_msg_network_3g_not_allow=0x7f1003fc;
    /**
     * 0x7f1003fd is 243 above the starting id (0x3fd − 0x30a = 1021 − 778), matching the 243
     * fields declared before it. That agreement between value and position confirms that the run
     * has no gaps or repeats up to this point.
     */
    public static final int jallarix_str_com_msg_network_inactive=0x7f1003fd;
    /**
     * Counting by one continues here. 0x7f1003fe leads on to 0x7f1003ff and then 0x7f100400 on
     * the next lines, where the entry index passes from 0x03ff to 0x0400 without changing the
     * 0x7f10 prefix.
     */
    public static final int jallarix_str_com_msg_network_ioexception=0x7f1003fe;
    public static final int jallarix_str_com_msg_new_version_recomment_upgrade=0x7f1003ff;
    public static final int jallarix_str_com_msg_new_version_recomment_upgrade_ios=0x7f100400;
    public static final int jallarix_str_com_msg_register_sucess=0x7f100401;
    public static final int jallarix_str_com_msg_save_draft_ask=0x7f100402;
    public static final int jallarix_str_com_msg_sdcard_mounted=0x7f100403;
    public static final int jallarix_str_com_myxiaoying_path_name=0x7f100404;
    public static final int jallarix_str_com_new_version_checking_failed=0x7f100405;
    public static final int jallarix_str_com_new_version_checking_islast=0x7f100406;
    public static final int jallarix_str_com_new_version_update_immediate=0x7f100407;
    public static final int jallarix_str_com_new_version_update_later=0x7f100408;
    public static final int jallarix_str_com_next_step_title=0x7f100409;
    public static final int jallarix_str_com_nickname_editor_title=0x7f10040a;
    public static final int jallarix_str_com_no=0x7f10040b;
    public static final int jallarix_str_com_no_sns_client=0x7f10040c;
    public static final int jallarix_str_com_not_interest=0x7f10040d;
    public static final int jallarix_str_com_notification_setting=0x7f10040e;
    public static final int jallarix_str_com_ok=0x7f10040f;
    public static final int jallarix_str_com_outride_daily_follow_limit=0x7f100410;
    public static final int jallarix_str_com_outride_total_follow_limit=0x7f100411;
    public static final int jallarix_str_com_permission_alert_export=0x7f100412;
    public static final int jallarix_str_com_permission_deny_tip=0x7f100413;
    public static final int jallarix_str_com_photowonder_camera_path_name_notrans=0x7f100414;
    public static final int jallarix_str_com_play_in_mobile_net_tips=0x7f100415;
    public static final int jallarix_str_com_pref_hardware_acc=0x7f100416;
    public static final int jallarix_str_com_pref_setting_about=0x7f100417;
    public static final int jallarix_str_com_pref_setting_advance=0x7f100418;
    public static final int jallarix_str_com_pref_setting_bind_sns=0x7f100419;
    public static final int jallarix_str_com_pref_setting_feed_back=0x7f10041a;
    public static final int jallarix_str_com_pref_setting_general=0x7f10041b;
    public static final int jallarix_str_com_pref_setting_international_sns=0x7f10041c;
    public static final int jallarix_str_com_pref_setting_internet=0x7f10041d;
    public static final int jallarix_str_com_pref_setting_message=0x7f10041e;
    public static final int jallarix_str_com_pref_setting_network=0x7f10041f;
    public static final int jallarix_str_com_pref_setting_network_sub_menu_use_wifi=0x7f100420;
    public static final int jallarix_str_com_pref_setting_others=0x7f100421;
    public static final int jallarix_str_com_pref_setting_receive_notification=0x7f100422;
    public static final int jallarix_str_com_pref_setting_recommend=0x7f100423;
    public static final int jallarix_str_com_press_back_key_again_to_exit=0x7f100424;
    public static final int jallarix_str_com_prj_reexport=0x7f100425;
    public static final int jallarix_str_com_prj_reupload=0x7f100426;
    public static final int jallarix_str_com_prj_title_others=0x7f100427;
    public static final int jallarix_str_com_project_file_name_format_notrans=0x7f100428;
    public static final int jallarix_str_com_prompt_title=0x7f100429;
    /**
     * The four footer ids take 0x7f10042a through 0x7f10042d, and
     * jallarix_str_com_pull_to_refresh_pull_label follows at 0x7f10042e, so the footer pull label
     * and the plain pull label are separate ids four apart. Code that switches between footer and
     * non-footer text has to name each field rather than compute one id from the other.
     */
    public static final int jallarix_str_com_pull_to_refresh_footer_pull_label=0x7f10042a;
    public static final int jallarix_str_com_pull_to_refresh_footer_refreshing_label=0x7f10042b;
    public static final int jallarix_str_com_pull_to_refresh_footer_refreshing_load_complete=0x7f10042c;
    public static final int jallarix_str_com_pull_to_refresh_footer_release_label=0x7f10042d;
    /**
     * Final and highest value, 0x7f10042e, or 2131756078 as a decimal int. It lies 0x124, that is
     * 292, above the starting id, so the class declares 293 fields in all, each with its own
     * value. Every id here falls within the span from 0x7f10030a to this one, with none skipped.
     */
    public static final int jallarix_str_com_pull_to_refresh_pull_label=0x7f10042e;
}
