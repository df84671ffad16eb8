/*
 * Holds the integer identifiers of the app's string resources as public static final int fields,
 * one field per string name, with no methods and no mutable state. Every value is an int literal
 * beginning 0x7f10, and across the whole class the values rise strictly in the order they are
 * declared, so no two fields share an id. The fields are grouped into several comma-separated
 * declarations by the leading letters of their names, but the grouping is only textual: each name
 * is its own independent constant. Callers read the fields directly, so nothing needs to be
 * initialized or called in any order.
 */
package com.velmetix.egm_gallery;

/*
 * Integer identifiers of the app's string resources.
 */
public final class R$string {

    /**
     * Get_Now holds 0x7f100000, the lowest value in the class, and every later field is larger.
     * This field, like every other field here, is a static final int initialized with a literal,
     * so Java treats it as a constant variable. Classes that refer to it copy the number into
     * their own compiled code, so a change to a value here reaches them only after they are
     * recompiled too. The same property lets these fields serve as case labels in a switch
     * statement.
     */
    public static final int Get_Now = 0x7f100000;

    /**
     * These five ids, 0x7f100001 through 0x7f100005, follow Get_Now with no value skipped. They
     * are declared in one statement, so the public static final modifiers apply to each name in
     * the comma list. Moving a name within the list does not change its value unless its literal
     * moves with it, because every value is written out and none is derived from its position. The
     * class-wide order still holds here, with each literal one more than the one above it.
     */
    public static final int
     NSAppleMusicUsageDescription = 0x7f100001,
            NSCameraUsageDescription = 0x7f100002,
            NSLocationWhenInUseUsageDescription = 0x7f100003,
            NSMicrophoneUsageDescription = 0x7f100004,
            NSPhotoLibraryUsageDescription = 0x7f100005;

    /**
     * These three ids, 0x7f100006 to 0x7f100008, continue the same unbroken run, which carries on
     * through the next statement. From 0x7f100000 up to 0x7f100023, all 36 values are used, one
     * per field. The names keep their mixed case, underscores and digits exactly as written. Java
     * field names are case-sensitive, so a lookup by field name, such as through reflection, has
     * to match them character for character.
     */
    public static final int
            One_time_purchase_Permanent_use=0x7f100006,

            Permanent_VIP_Up_to_20_0025_off=0x7f100007,
             Year_end_Promotion_Activity_Page=0x7f100008;

            /**
             * The 27 fields here take every value from 0x7f100009 to 0x7f100023, each one apart
             * from the next. The next statement resumes at 0x7f100026, so no field in this class
             * holds 0x7f100024 or 0x7f100025. An id therefore cannot be found by adding an offset
             * to a neighbour's value. For example, 0x7f100023 plus one gives a number that no name
             * here carries.
             */
            public static final int
            abc_action_bar_home_description = 0x7f100009,
            abc_action_bar_up_description = 0x7f10000a,
            abc_action_menu_overflow_description = 0x7f10000b,
            abc_action_mode_done = 0x7f10000c,
            abc_activity_chooser_view_see_all = 0x7f10000d,
            abc_activitychooserview_choose_application = 0x7f10000e,
            abc_capital_off = 0x7f10000f,
            abc_capital_on = 0x7f100010,
            abc_menu_alt_shortcut_label = 0x7f100011,
            abc_menu_ctrl_shortcut_label = 0x7f100012,
            abc_menu_delete_shortcut_label = 0x7f100013,
            abc_menu_enter_shortcut_label = 0x7f100014,
            abc_menu_function_shortcut_label = 0x7f100015,
            abc_menu_meta_shortcut_label = 0x7f100016,
            abc_menu_shift_shortcut_label = 0x7f100017,
            abc_menu_space_shortcut_label = 0x7f100018,
            abc_menu_sym_shortcut_label = 0x7f100019,
            abc_prepend_shortcut_label = 0x7f10001a,
            abc_search_hint = 0x7f10001b,
            abc_searchview_description_clear = 0x7f10001c,
            abc_searchview_description_query = 0x7f10001d,
            abc_searchview_description_search = 0x7f10001e,
            abc_searchview_description_submit = 0x7f10001f,
            abc_searchview_description_voice = 0x7f100020,
            abc_shareactionprovider_share_with = 0x7f100021,
            abc_shareactionprovider_share_with_application = 0x7f100022,
            abc_toolbar_collapse_description = 0x7f100023;

    /**
     * The values in this statement are not consecutive. After app_name at 0x7f100027 comes
     * 0x7f100029, then bottom_sheet_behavior jumps to 0x7f100038, and brvah_app_name skips
     * 0x7f100039. From brvah_app_name at 0x7f10003a to click_to_view at 0x7f100043, the values run
     * without a break, ten fields in a row. The blank lines between names are only layout and
     * carry no meaning for the values. Because of the breaks, the number of fields in a statement
     * cannot be derived from its first and last values.
     */
    public static final int
            ad_duration_limit_alert_content = 0x7f100026,

            app_name = 0x7f100027,
            appbar_scrolling_view_behavior = 0x7f100029,


            bottom_sheet_behavior = 0x7f100038,
            brvah_app_name = 0x7f10003a,
            brvah_load_end = 0x7f10003b,
            brvah_load_failed = 0x7f10003c,
            brvah_loading = 0x7f10003d,
            character_counter_content_description = 0x7f10003e,
            character_counter_overflowed_content_description = 0x7f10003f,
            character_counter_pattern = 0x7f100040,
            chip_text = 0x7f100041,
            clear_text_end_icon_content_description = 0x7f100042,
            click_to_view = 0x7f100043;

    /**
     * All 18 fields here are consecutive, from 0x7f10005c through 0x7f10006d. The statement starts
     * well after click_to_view at 0x7f100043, and no field in this class takes 0x7f100044 to
     * 0x7f10005b. As a worked example of the count rule: 0x6d minus 0x5c is 17, and adding one
     * gives 18. That matches the names listed only because this run has no gap. The same sum on
     * the statement above gives 0x43 minus 0x26 plus one, which is 30, far more than its 14
     * fields.
     */
    public static final int
            common_google_play_services_enable_button = 0x7f10005c,
            common_google_play_services_enable_text = 0x7f10005d,
            common_google_play_services_enable_title = 0x7f10005e,
            common_google_play_services_install_button = 0x7f10005f,
            common_google_play_services_install_text = 0x7f100060,
            common_google_play_services_install_title = 0x7f100061,
            common_google_play_services_notification_channel_name = 0x7f100062,
            common_google_play_services_notification_ticker = 0x7f100063,
            common_google_play_services_unknown_issue = 0x7f100064,
            common_google_play_services_unsupported_text = 0x7f100065,
            common_google_play_services_update_button = 0x7f100066,
            common_google_play_services_update_text = 0x7f100067,
            common_google_play_services_update_title = 0x7f100068,
            common_google_play_services_updating_text = 0x7f100069,
            common_google_play_services_wear_update_text = 0x7f10006a,
            common_open_on_phone = 0x7f10006b,
            common_signin_button_text = 0x7f10006c,
            common_signin_button_text_long = 0x7f10006d;

    /**
     * This is the longest statement, spanning 0x7f100071 to 0x7f10010f, and it starts after a gap
     * of three values following 0x7f10006d. Inside it, no field takes 0x7f1000a3, between
     * facebook_app_id and fcm_fallback_notification_channel_label, or 0x7f1000a8. It also skips
     * 0x7f1000b3 to 0x7f1000b7 after gallery_str_file_import_tip_message, and 0x7f1000ba to
     * 0x7f1000bb before the iap_ names. From iap_goods_scriptions_for_monthly at 0x7f1000bc to
     * icon_content_description at 0x7f10010f, every value is taken, which makes 84 fields in a
     * row.
     */
    public static final int
            edit_this_video_text = 0x7f100071,
            editor_bgm_duration_short_for_fade = 0x7f100072,
            editor_effect_dub_record_title = 0x7f100073,
            editor_effect_subtitle_tool_item_position = 0x7f100074,
            editor_fx_add_in_same_time_pro = 0x7f100075,
            editor_gallery_transcode_cancel_tip = 0x7f100076,
            editor_gallery_transcode_prog_fmt = 0x7f100077,
            editor_gallery_transcode_tip = 0x7f100078,
            editor_theme_change_pic_duration = 0x7f100079,
            editor_theme_each_pic_duration = 0x7f10007a,
            editorx_delete_vip_effect = 0x7f10007b,
            editorx_effect_add_font = 0x7f10007c,
            editorx_remove_vip_func = 0x7f10007d,
            error_icon_content_description = 0x7f10007e,
            exo_controls_fastforward_description = 0x7f10007f,
            exo_controls_fullscreen_description = 0x7f100080,
            exo_controls_next_description = 0x7f100081,
            exo_controls_pause_description = 0x7f100082,
            exo_controls_play_description = 0x7f100083,
            exo_controls_previous_description = 0x7f100084,
            exo_controls_repeat_all_description = 0x7f100085,
            exo_controls_repeat_off_description = 0x7f100086,
            exo_controls_repeat_one_description = 0x7f100087,
            exo_controls_rewind_description = 0x7f100088,
            exo_controls_shuffle_description = 0x7f100089,
            exo_controls_stop_description = 0x7f10008a,
            exo_download_completed = 0x7f10008b,
            exo_download_description = 0x7f10008c,
            exo_download_downloading = 0x7f10008d,
            exo_download_failed = 0x7f10008e,
            exo_download_notification_channel_name = 0x7f10008f,
            exo_download_removing = 0x7f100090,
            exo_item_list = 0x7f100091,
            exo_track_bitrate = 0x7f100092,
            exo_track_mono = 0x7f100093,
            exo_track_resolution = 0x7f100094,
            exo_track_selection_auto = 0x7f100095,
            exo_track_selection_none = 0x7f100096,
            exo_track_selection_title_audio = 0x7f100097,
            exo_track_selection_title_text = 0x7f100098,
            exo_track_selection_title_video = 0x7f100099,
            exo_track_stereo = 0x7f10009a,
            exo_track_surround = 0x7f10009b,
            exo_track_surround_5_point_1 = 0x7f10009c,
            exo_track_surround_7_point_1 = 0x7f10009d,
            exo_track_unknown = 0x7f10009e,
            exposed_dropdown_menu_content_description = 0x7f10009f,

            fab_transformation_scrim_behavior = 0x7f1000a0,
            fab_transformation_sheet_behavior = 0x7f1000a1,
            facebook_app_id = 0x7f1000a2,
            fcm_fallback_notification_channel_label = 0x7f1000a4,
            feedback_str_score_review_commit = 0x7f1000a5,
            feedback_str_score_review_subtitle = 0x7f1000a6,
            feedback_str_score_review_title = 0x7f1000a7,
            following_new_messages = 0x7f1000a9,
            font_light = 0x7f1000aa,
            font_medium = 0x7f1000ab,
            font_normal = 0x7f1000ac,
            gallery_local_system_album_title = 0x7f1000ad,
            gallery_preview_confirm_title = 0x7f1000ae,
            gallery_preview_ok_title = 0x7f1000af,
            gallery_str_camera_album_title = 0x7f1000b0,
            gallery_str_file_download_message = 0x7f1000b1,
            gallery_str_file_import_tip_message = 0x7f1000b2,

            hello_blank_fragment = 0x7f1000b8,
            hide_bottom_view_on_scroll_behavior = 0x7f1000b9,


            iap_goods_scriptions_for_monthly = 0x7f1000bc,
            iap_goods_scriptions_for_promotion = 0x7f1000bd,
            iap_goods_scriptions_for_promotion_tip = 0x7f1000be,
            iap_goods_scriptions_for_yearly = 0x7f1000bf,
            iap_goods_scriptions_introduce_price_monthly = 0x7f1000c0,
            iap_goods_scriptions_introduce_price_yearly = 0x7f1000c1,
            iap_home_tips = 0x7f1000c2,
            iap_home_tips2 = 0x7f1000c3,
            iap_str_vip_home_notification_desc = 0x7f1000c4,
            iap_str_vip_home_notification_title = 0x7f1000c5,
            iap_strings_4 = 0x7f1000c6,
            iap_user_my_vip = 0x7f1000c7,
            iap_user_to_be_vip = 0x7f1000c8,
            iap_vip_auto_renew_declaration = 0x7f1000c9,
            iap_vip_auto_renew_declaration_content = 0x7f1000ca,
            iap_vip_auto_renew_declaration_content_purchase = 0x7f1000cb,
            iap_vip_auto_renew_declaration_content_renew = 0x7f1000cc,
            iap_vip_exchange_code_get_desc = 0x7f1000cd,
            iap_vip_exchange_code_get_title = 0x7f1000ce,
            iap_vip_exchange_input_hint = 0x7f1000cf,
            iap_vip_exchange_result_had_used = 0x7f1000d0,
            iap_vip_exchange_result_invalid = 0x7f1000d1,
            iap_vip_exchange_result_success = 0x7f1000d2,
            iap_vip_exchange_result_usage_exceeds_limit = 0x7f1000d3,
            iap_vip_experimenting_exclusive_features = 0x7f1000d4,
            iap_vip_fail_dialog_exchange_deny = 0x7f1000d5,
            iap_vip_fail_dialog_privilege = 0x7f1000d6,
            iap_vip_fail_dialog_privilege_desc = 0x7f1000d7,
            iap_vip_fail_dialog_privilege_title = 0x7f1000d8,
            iap_vip_fail_dialog_vivacoin_desc = 0x7f1000d9,
            iap_vip_function_trying = 0x7f1000da,
            iap_vip_half_year = 0x7f1000db,
            iap_vip_material = 0x7f1000dc,
            iap_vip_month = 0x7f1000dd,
            iap_vip_privilege_dialog_desc = 0x7f1000de,
            iap_vip_privilege_dialog_title = 0x7f1000df,
            iap_vip_privilege_result_fail = 0x7f1000e0,
            iap_vip_privilege_result_success = 0x7f1000e1,
            iap_vip_privilege_top_vip_package_desc = 0x7f1000e2,
            iap_vip_privilege_valid_date = 0x7f1000e3,
            iap_vip_privilege_valid_date_auto_renew = 0x7f1000e4,
            iap_vip_privilege_vivacoin_desc_days = 0x7f1000e5,
            iap_vip_privilege_vivacoin_desc_detail = 0x7f1000e6,
            iap_vip_privilege_vivacoin_desc_time = 0x7f1000e7,
            iap_vip_privilege_vivacoin_desc_title = 0x7f1000e8,
            iap_vip_privilege_vivacoin_exchange = 0x7f1000e9,
            iap_vip_purchae_done = 0x7f1000ea,
            iap_vip_purchase_vip_to_enjoy = 0x7f1000eb,
            iap_vip_quarter = 0x7f1000ec,
            iap_vip_renew_help_feedback = 0x7f1000ed,
            iap_vip_renew_item_desc_privilege = 0x7f1000ee,
            iap_vip_renew_item_desc_privilege_time = 0x7f1000ef,
            iap_vip_renew_item_privilege_get = 0x7f1000f0,
            iap_vip_renew_out_of_date = 0x7f1000f1,
            iap_vip_renew_privacy_policy = 0x7f1000f2,
            iap_vip_renew_privilege_list_no_vip = 0x7f1000f3,
            iap_vip_renew_privilege_list_vip = 0x7f1000f4,
            iap_vip_renew_privilege_title = 0x7f1000f5,
            iap_vip_renew_purchase_buttom = 0x7f1000f6,
            iap_vip_renew_purchase_cheap = 0x7f1000f7,
            iap_vip_renew_purchase_recommend = 0x7f1000f8,
            iap_vip_renew_purchase_tip = 0x7f1000f9,
            iap_vip_renew_to_use_code = 0x7f1000fa,
            iap_vip_renew_to_use_vivacoin = 0x7f1000fb,
            iap_vip_restore_empty_vip_info = 0x7f1000fc,
            iap_vip_service_privacy_policy = 0x7f1000fd,
            iap_vip_service_privacy_policy_click_agree = 0x7f1000fe,
            iap_vip_str_pay_success_extend_auto_renew_duration = 0x7f1000ff,
            iap_vip_str_pay_success_open_auto_renew = 0x7f100100,
            iap_vip_str_pay_then_become_vip_forever = 0x7f100101,
            iap_vip_str_permanent_vip_at_present = 0x7f100102,
            iap_vip_success_dialog_desc = 0x7f100103,

            iap_vip_success_dialog_title = 0x7f100104,
            iap_vip_tab_tip_available_vip_days = 0x7f100105,
            iap_vip_tab_tip_privilege = 0x7f100106,
            iap_vip_tab_tip_vivacoin = 0x7f100107,
            iap_vip_timefree_experimenting_exclusive_features = 0x7f100108,
            iap_vip_use_privilege_priority = 0x7f100109,
            iap_vip_user_center_desc_privilege = 0x7f10010a,
            iap_vip_user_center_desc_vivacoin = 0x7f10010b,
            iap_vip_week = 0x7f10010c,
            iap_vip_year = 0x7f10010d,
            iap_vip_year_member = 0x7f10010e,
            icon_content_description = 0x7f10010f;

    /**
     * The last statement runs from install at 0x7f100110, one past icon_content_description, to
     * viva_str_restart_apply_setting at 0x7f1001c0, the highest id in the class. The values inside
     * it break several times. For example, 0x7f100113 follows 0x7f100110, and 0x7f10011b follows
     * 0x7f100113. No field takes 0x7f10017c, 0x7f10017d, 0x7f10018c or 0x7f10018d. Digits inside
     * names, as in viva_comm_login_error_10000009, are only part of the identifier and have no
     * link to the field's value.
     */
    public static final int
            install = 0x7f100110,
            item_view_role_description = 0x7f100113,

            material_slider_range_end = 0x7f10011b,
            material_slider_range_start = 0x7f10011c,

            mtrl_badge_numberless_content_description = 0x7f100125,
            mtrl_chip_close_icon_content_description = 0x7f100126,
            mtrl_exceed_max_badge_number_content_description = 0x7f100127,
            mtrl_exceed_max_badge_number_suffix = 0x7f100128,
            mtrl_picker_a11y_next_month = 0x7f100129,
            mtrl_picker_a11y_prev_month = 0x7f10012a,
            mtrl_picker_announce_current_selection = 0x7f10012b,
            mtrl_picker_cancel = 0x7f10012c,
            mtrl_picker_confirm = 0x7f10012d,
            mtrl_picker_date_header_selected = 0x7f10012e,
            mtrl_picker_date_header_title = 0x7f10012f,
            mtrl_picker_date_header_unselected = 0x7f100130,
            mtrl_picker_day_of_week_column_header = 0x7f100131,
            mtrl_picker_invalid_format = 0x7f100132,
            mtrl_picker_invalid_format_example = 0x7f100133,
            mtrl_picker_invalid_format_use = 0x7f100134,
            mtrl_picker_invalid_range = 0x7f100135,
            mtrl_picker_navigate_to_year_description = 0x7f100136,
            mtrl_picker_out_of_range = 0x7f100137,
            mtrl_picker_range_header_only_end_selected = 0x7f100138,
            mtrl_picker_range_header_only_start_selected = 0x7f100139,
            mtrl_picker_range_header_selected = 0x7f10013a,
            mtrl_picker_range_header_title = 0x7f10013b,
            mtrl_picker_range_header_unselected = 0x7f10013c,
            mtrl_picker_save = 0x7f10013d,
            mtrl_picker_text_input_date_hint = 0x7f10013e,
            mtrl_picker_text_input_date_range_end_hint = 0x7f10013f,
            mtrl_picker_text_input_date_range_start_hint = 0x7f100140,
            mtrl_picker_text_input_day_abbr = 0x7f100141,
            mtrl_picker_text_input_month_abbr = 0x7f100142,
            mtrl_picker_text_input_year_abbr = 0x7f100143,
            mtrl_picker_toggle_to_calendar_input_mode = 0x7f100144,
            mtrl_picker_toggle_to_day_selection = 0x7f100145,
            mtrl_picker_toggle_to_text_input_mode = 0x7f100146,
            mtrl_picker_toggle_to_year_selection = 0x7f100147,
            new_message_count = 0x7f100148,

            open = 0x7f100150,
            password_toggle_content_description = 0x7f100151,
            path_password_eye = 0x7f100152,
            path_password_eye_mask_strike_through = 0x7f100153,
            path_password_eye_mask_visible = 0x7f100154,
            path_password_strike_through = 0x7f100155,

            res_app_not_installed_tip = 0x7f100159,
            res_create = 0x7f10015a,
            res_error_tip1 = 0x7f10015b,
            res_gp_not_support1 = 0x7f10015c,
            res_restore = 0x7f10015d,
            res_restore_fail = 0x7f10015e,
            res_restore_success = 0x7f10015f,
            res_storage_permission_request_tip = 0x7f100160,

            search_menu_title = 0x7f100168,
            setting_locale_change_item_system = 0x7f100169,
            srl_component_falsify = 0x7f10016a,
            srl_content_empty = 0x7f10016b,
            srl_footer_failed = 0x7f10016c,
            srl_footer_finish = 0x7f10016d,
            srl_footer_loading = 0x7f10016e,
            srl_footer_nothing = 0x7f10016f,
            srl_footer_pulling = 0x7f100170,
            srl_footer_refreshing = 0x7f100171,
            srl_footer_release = 0x7f100172,
            srl_header_failed = 0x7f100173,
            srl_header_finish = 0x7f100174,
            srl_header_loading = 0x7f100175,
            srl_header_pulling = 0x7f100176,
            srl_header_refreshing = 0x7f100177,
            srl_header_release = 0x7f100178,
            srl_header_secondary = 0x7f100179,
            srl_header_update = 0x7f10017a,
            status_bar_notification_info_overflow = 0x7f10017b,

            v5_jallarix_str_follow_all = 0x7f10017e,
            v5_jallarix_str_home_tab_find_title = 0x7f10017f,
            v5_jallarix_str_home_tab_follow_title = 0x7f100180,
            v5_jallarix_str_home_tab_message_title = 0x7f100181,
            v5_jallarix_str_home_tab_personal_title = 0x7f100182,
            v5_jallarix_str_invalid_comment_hint = 0x7f100183,
            v5_jallarix_str_message_hint_no_comment = 0x7f100184,
            v5_jallarix_str_message_hint_no_likes = 0x7f100185,

            v5_jallarix_str_message_hint_no_private = 0x7f100186,
            v5_jallarix_str_publish_intl_publish_duration_limit_tip = 0x7f100187,
            v5_jallarix_str_setting_about_follow_sina = 0x7f100188,
            v5_jallarix_str_setting_about_follow_wechat = 0x7f100189,
            v5_jallarix_str_videodetail_no_comments = 0x7f10018a,

            ve_clip_short_speed_valid = 0x7f10018b,

            viva_act_hot_new_recommend = 0x7f10018e,
            viva_comm_dialog_delete_comment = 0x7f10018f,
            viva_comm_dialog_look_video = 0x7f100190,
            viva_comm_dialog_shanyan_error = 0x7f100191,
            viva_comm_feed_tips_down = 0x7f100192,
            viva_comm_hotv7_comment_count = 0x7f100193,
            viva_comm_hotv7_like_count = 0x7f100194,
            viva_comm_login_error_10000009 = 0x7f100195,
            viva_comm_message_news_nodata = 0x7f100196,
            viva_comm_msg_deleted = 0x7f100197,
            viva_comm_setting_4g_network = 0x7f100198,
            viva_comm_setting_4g_toast = 0x7f100199,
            viva_comm_studio_move_tips = 0x7f10019a,
            viva_comm_studio_no_like = 0x7f10019b,
            viva_comm_user_no_login_fb_txt = 0x7f10019c,
            viva_download_can_not_use = 0x7f10019d,
            viva_feed_guid_double_like = 0x7f10019e,
            viva_freeze_reason_login_msg = 0x7f10019f,
            viva_freeze_reason_login_msg2 = 0x7f1001a0,
            viva_freeze_reason_no_login_msg = 0x7f1001a1,
            viva_freeze_reason_text = 0x7f1001a2,
            viva_freeze_reason_title = 0x7f1001a3,
            viva_gallery_str_com_cancel = 0x7f1001a4,
            viva_gallery_str_com_info_title = 0x7f1001a5,
            viva_gallery_str_com_msg_network_3g_not_allow = 0x7f1001a6,
            viva_gallery_str_com_msg_network_inactive = 0x7f1001a7,
            viva_gallery_str_com_ok = 0x7f1001a8,
            viva_gallery_str_com_setting = 0x7f1001a9,
            viva_gallery_str_com_wait_tip = 0x7f1001aa,

            viva_hot_grid_follow_tip_text = 0x7f1001ab,

            viva_message_fans_follow = 0x7f1001ac,
            viva_message_fans_follow_each = 0x7f1001ad,
            viva_mix_gothing_more_text = 0x7f1001ae,
            viva_mix_gothing_title = 0x7f1001af,
            viva_msg_at_comments = 0x7f1001b0,
            viva_msg_at_null_text = 0x7f1001b1,
            viva_msg_at_video = 0x7f1001b2,

            viva_msg_comment_null_text = 0x7f1001b3,
            viva_msg_exp_oppo_save_path_dialog_tip = 0x7f1001b4,
            viva_msg_exp_oppo_save_path_dialog_tip_title = 0x7f1001b5,
            viva_msg_exp_oppo_save_path_tip = 0x7f1001b6,
            viva_msg_fans_null_text = 0x7f1001b7,
            viva_msg_like_null_text = 0x7f1001b8,
            viva_person_frag_draft_count = 0x7f1001b9,
            viva_publish_2k_item_title = 0x7f1001ba,
            viva_publish_4k_beta = 0x7f1001bb,
            viva_publish_4k_item_title = 0x7f1001bc,
            viva_str_login_shine_with_viva_star = 0x7f1001bd,
            viva_str_login_star_vivar = 0x7f1001be,
            viva_str_login_you_are_super_vivar = 0x7f1001bf,
            viva_str_restart_apply_setting = 0x7f1001c0;
}
