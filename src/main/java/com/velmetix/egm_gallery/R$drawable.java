/*
 * Maps each drawable resource name to a fixed int ID. Other code passes these IDs to Android
 * resource calls instead of looking drawables up by string name. Every value shares the top bytes
 * 0x7f07 and differs only in its low 16-bit entry index. The values rise strictly in declaration
 * order, and that order follows the alphabetical order of the names. The class has no methods and
 * no mutable state, so the only rule it carries is that each number must match the entry that the
 * app's resource table holds for that name.
 */
package com.velmetix.egm_gallery;

/**
 * The class is final and has only public static final int fields initialised with literals, so
 * each field is a compile-time constant. Java copies such constants into every class that reads
 * them when that class is compiled. Changing a value here therefore does not reach callers that
 * were compiled earlier. Those callers keep the old number until they are rebuilt, and a stale
 * number resolves to a different drawable or to none.
 */
public final class R$drawable {
    /**
     * Worked decode of an ID, using the standard Android layout 0xPPTTEEEE: 0x7f070009 splits into
     * package byte 0x7f, type byte 0x07 and entry 0x0009, which is entry 9. The 0x7f package byte
     * is the one the platform gives the app's own resources. Type byte 0x07 is the same for every
     * field below, so only the last four hex digits tell the constants apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;
    public static final int abc_action_bar_item_background_material = 0x7f07000a;
    public static final int abc_btn_borderless_material = 0x7f07000b;
    public static final int abc_btn_check_material = 0x7f07000c;
    public static final int abc_btn_check_material_anim = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;
    public static final int abc_btn_colored_material = 0x7f070010;
    public static final int abc_btn_default_mtrl_shape = 0x7f070011;
    public static final int abc_btn_radio_material = 0x7f070012;
    public static final int abc_btn_radio_material_anim = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;
    public static final int abc_cab_background_internal_bg = 0x7f070018;
    public static final int abc_cab_background_top_material = 0x7f070019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;
    public static final int abc_control_background_material = 0x7f07001b;
    public static final int abc_dialog_material_background = 0x7f07001c;
    public static final int abc_edit_text_material = 0x7f07001d;
    public static final int abc_ic_ab_back_material = 0x7f07001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;
    public static final int abc_ic_clear_material = 0x7f070020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_go_search_api_material = 0x7f070022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_overflow_material = 0x7f070025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;
    public static final int abc_ic_search_api_material = 0x7f070029;
    public static final int abc_ic_voice_search_api_material = 0x7f07002a;
    public static final int abc_item_background_holo_dark = 0x7f07002b;
    public static final int abc_item_background_holo_light = 0x7f07002c;
    public static final int abc_list_divider_material = 0x7f07002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;
    public static final int abc_list_focused_holo = 0x7f07002f;
    public static final int abc_list_longpressed_holo = 0x7f070030;
    public static final int abc_list_pressed_holo_dark = 0x7f070031;
    public static final int abc_list_pressed_holo_light = 0x7f070032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070036;
    public static final int abc_list_selector_holo_dark = 0x7f070037;
    public static final int abc_list_selector_holo_light = 0x7f070038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003a;
    public static final int abc_ratingbar_indicator_material = 0x7f07003b;
    public static final int abc_ratingbar_material = 0x7f07003c;
    public static final int abc_ratingbar_small_material = 0x7f07003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;
    public static final int abc_seekbar_thumb_material = 0x7f070043;
    public static final int abc_seekbar_tick_mark_material = 0x7f070044;
    public static final int abc_seekbar_track_material = 0x7f070045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;
    /**
     * The entry index jumps from 0x47 here to 0x4a on the next line. Neighbouring names do not
     * have to carry neighbouring values, so code must never derive one drawable ID from another by
     * adding or subtracting.
     */
    public static final int abc_spinner_textfield_background_material = 0x7f070047;
    public static final int abc_switch_thumb_material = 0x7f07004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004b;
    public static final int abc_tab_indicator_material = 0x7f07004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004d;
    /**
     * The index skips again, from 0x4e to 0x52 on the next line, for the same reason as above.
     * Always name the constant itself and never step through the range numerically.
     */
    public static final int abc_text_cursor_material = 0x7f07004e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_material = 0x7f070056;
    /**
     * After this entry at 0x57 the sequence moves to 0x5a for the avd_ pair. The pair's show and
     * hide names take consecutive values 0x5a and 0x5b only because their names sort next to each
     * other.
     */
    public static final int abc_vector_test = 0x7f070057;
    public static final int avd_hide_password = 0x7f07005a;
    public static final int avd_show_password = 0x7f07005b;
    /**
     * The base_ group runs from 0x5c to 0x67 without a gap. It holds exit-dialog pieces
     * (background, negative and positive button backgrounds, drag view), loading and placeholder
     * images, and several shape backgrounds.
     */
    public static final int base_bt_seekbar_thumb = 0x7f07005c;
    public static final int base_exit_bg = 0x7f07005d;
    public static final int base_exit_btn_bg_negative = 0x7f07005e;
    public static final int base_exit_btn_bg_positive = 0x7f07005f;
    public static final int base_exit_drag_view = 0x7f070060;
    public static final int base_ico_export_close = 0x7f070061;
    public static final int base_loading = 0x7f070062;
    public static final int base_place_holder = 0x7f070063;
    public static final int base_shape_bg_loading_dialog = 0x7f070064;
    public static final int base_shape_effect_select_tab_bg = 0x7f070065;
    public static final int base_shape_export_tip_btn = 0x7f070066;
    public static final int base_toast_bg = 0x7f070067;
    /**
     * The two brvah_ footer-loading entries sit at 0x6f and 0x70, after a jump from 0x67. As with
     * every prefix here, use the name as written.
     */
    public static final int brvah_sample_footer_loading = 0x7f07006f;
    public static final int brvah_sample_footer_loading_progress = 0x7f070070;
    /**
     * The btn_ checkbox and radio entries come in fours. Each has two steady states (checked and
     * unchecked, or on and off) plus one animation for each direction of change. A caller showing
     * a state change must choose the animation whose name matches the from-to direction, for
     * example unchecked_to_checked for a tick being added.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070071;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070072;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070073;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070074;
    public static final int btn_radio_off_mtrl = 0x7f070075;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070076;
    public static final int btn_radio_on_mtrl = 0x7f070077;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070078;
    /**
     * The common_ sign-in button set covers icon-only and text variants in dark and light themes,
     * each with focused, normal and normal_background forms plus one disabled form per kind. That
     * gives 18 names from 0x91 to 0xa2, with common_full_open_on_phone just before them at 0x90.
     */
    public static final int common_full_open_on_phone = 0x7f070090;
    public static final int common_google_signin_btn_icon_dark = 0x7f070091;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070092;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070093;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070094;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070095;
    public static final int common_google_signin_btn_icon_light = 0x7f070096;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070097;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070098;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070099;
    public static final int common_google_signin_btn_text_dark = 0x7f07009a;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f07009b;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f07009c;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009d;
    public static final int common_google_signin_btn_text_disabled = 0x7f07009e;
    public static final int common_google_signin_btn_text_light = 0x7f07009f;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700a0;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700a1;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a2;
    public static final int common_toast_shape_bg = 0x7f0700a3;
    /**
     * The name csb_top_circle_shaodw_bg is kept exactly as spelled. Any reference elsewhere must
     * match this spelling, or it names a field that does not exist here.
     */
    public static final int csb_top_circle_shaodw_bg = 0x7f0700a4;
    /**
     * The design_ entries run from 0xa5 to 0xaa. They cover bottom-navigation item,
     * floating-button and snackbar backgrounds, plus visibility and password-eye icons.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700a5;
    public static final int design_fab_background = 0x7f0700a6;
    public static final int design_ic_visibility = 0x7f0700a7;
    public static final int design_ic_visibility_off = 0x7f0700a8;
    public static final int design_password_eye = 0x7f0700a9;
    public static final int design_snackbar_background = 0x7f0700aa;
    /**
     * The develop_error_act_ pair sits at 0xb0 and 0xb1. The name
     * develop_error_act_button_selector suggests a drawable that changes with view state, so
     * callers would set it as a background rather than as a fixed image.
     */
    public static final int develop_error_act_back = 0x7f0700b0;
    public static final int develop_error_act_button_selector = 0x7f0700b1;
    /**
     * divider and the three drawable_color_ entries (black, transparent, white) occupy 0xb9 to
     * 0xbc. Solid colours are referenced here as drawables, so they can be passed wherever a
     * drawable ID is expected.
     */
    public static final int divider = 0x7f0700b9;
    public static final int drawable_color_black = 0x7f0700ba;
    public static final int drawable_color_transparent = 0x7f0700bb;
    public static final int drawable_color_white = 0x7f0700bc;
    /**
     * The edit_exit_ set has the same background, negative and positive button backgrounds and
     * drag view as base_exit_ above, plus two extra backgrounds. The values are unrelated, 0xcf to
     * 0xd4 here against 0x5d to 0x60 there. Swapping a base_ name for its edit_ twin changes the
     * drawable used even though the roles line up.
     */
    public static final int edit_exit_bg = 0x7f0700cf;
    public static final int edit_exit_bg2 = 0x7f0700d0;
    public static final int edit_exit_bg_f4f6f8 = 0x7f0700d1;
    public static final int edit_exit_btn_bg_negative = 0x7f0700d2;
    public static final int edit_exit_btn_bg_positive = 0x7f0700d3;
    public static final int edit_exit_drag_view = 0x7f0700d4;
    /**
     * The index jumps from 0xd4 to 0x1c0 here, which is entry 448 (1*256 + 12*16 + 0). The exo_
     * entries then run without a gap to 0x1db, in three families: controls_, icon_ and
     * notification_, each with its own play, pause and seek images.
     */
    public static final int exo_controls_fastforward = 0x7f0701c0;
    public static final int exo_controls_fullscreen_enter = 0x7f0701c1;
    public static final int exo_controls_fullscreen_exit = 0x7f0701c2;
    public static final int exo_controls_next = 0x7f0701c3;
    public static final int exo_controls_pause = 0x7f0701c4;
    public static final int exo_controls_play = 0x7f0701c5;
    public static final int exo_controls_previous = 0x7f0701c6;
    public static final int exo_controls_repeat_all = 0x7f0701c7;
    public static final int exo_controls_repeat_off = 0x7f0701c8;
    public static final int exo_controls_repeat_one = 0x7f0701c9;
    public static final int exo_controls_rewind = 0x7f0701ca;
    public static final int exo_controls_shuffle = 0x7f0701cb;
    public static final int exo_edit_mode_logo = 0x7f0701cc;
    public static final int exo_icon_fastforward = 0x7f0701cd;
    public static final int exo_icon_next = 0x7f0701ce;
    public static final int exo_icon_pause = 0x7f0701cf;
    public static final int exo_icon_play = 0x7f0701d0;
    public static final int exo_icon_previous = 0x7f0701d1;
    public static final int exo_icon_rewind = 0x7f0701d2;
    public static final int exo_icon_stop = 0x7f0701d3;
    public static final int exo_notification_fastforward = 0x7f0701d4;
    public static final int exo_notification_next = 0x7f0701d5;
    public static final int exo_notification_pause = 0x7f0701d6;
    public static final int exo_notification_play = 0x7f0701d7;
    public static final int exo_notification_previous = 0x7f0701d8;
    public static final int exo_notification_rewind = 0x7f0701d9;
    /**
     * exo_notification_small_icon sits between the rewind and stop notification images only
     * because of alphabetical order. Its position does not make it part of the button sequence.
     */
    public static final int exo_notification_small_icon = 0x7f0701da;
    public static final int exo_notification_stop = 0x7f0701db;
    /**
     * The gallery_ block begins at 0x1df, which is entry 479, and runs without a gap to 0x23b
     * (entry 571). It is the largest single prefix here, with 94 names covering album, cropper,
     * trim, timeline, preview and transcode-dialog images.
     */
    public static final int gallery_back_icon = 0x7f0701df;
    public static final int gallery_bg_video_encoding_cancel = 0x7f0701e0;
    public static final int gallery_board_clip_add_icon = 0x7f0701e1;
    public static final int gallery_board_clip_delete_icon = 0x7f0701e2;
    public static final int gallery_cropper_back_icon = 0x7f0701e3;
    public static final int gallery_cropper_pause_icon = 0x7f0701e4;
    public static final int gallery_cropper_play_icon = 0x7f0701e5;
    public static final int gallery_default_pic_cover = 0x7f0701e6;
    public static final int gallery_dialog_close_icon = 0x7f0701e7;
    public static final int gallery_folder_entrance_icon1 = 0x7f0701e8;
    public static final int gallery_folder_entrance_icon2 = 0x7f0701e9;
    public static final int gallery_horizontal_normal_progressbar_bg = 0x7f0701ea;
    public static final int gallery_ic_album = 0x7f0701eb;
    public static final int gallery_ic_album2 = 0x7f0701ec;
    public static final int gallery_ic_album_select = 0x7f0701ed;
    public static final int gallery_ic_next = 0x7f0701ee;
    public static final int gallery_ico_loading = 0x7f0701ef;
    public static final int gallery_ico_video_encoding = 0x7f0701f0;
    public static final int gallery_icon_timeline_bubble = 0x7f0701f1;
    public static final int gallery_indicator_bg = 0x7f0701f2;
    public static final int gallery_indicator_item_bg = 0x7f0701f3;
    public static final int gallery_item_bg = 0x7f0701f4;
    public static final int gallery_item_bg_selected = 0x7f0701f5;
    public static final int gallery_item_label_bg = 0x7f0701f6;
    public static final int gallery_item_select_index_bg = 0x7f0701f7;
    public static final int gallery_item_time_bg = 0x7f0701f8;
    /**
     * The gallery_kit_super_timeline_ names fill 0x1f9 to 0x213. They include separate keyframe_n
     * and keyframe_p entries, and a caller picking between them must name the one it needs, since
     * nothing here links the two.
     */
    public static final int gallery_kit_super_timeline_add_n = 0x7f0701f9;
    public static final int gallery_kit_super_timeline_audio_add = 0x7f0701fa;
    public static final int gallery_kit_super_timeline_audio_add_newstyle = 0x7f0701fb;
    public static final int gallery_kit_super_timeline_audio_change_theme_bgm = 0x7f0701fc;
    public static final int gallery_kit_super_timeline_audio_clip_pic = 0x7f0701fd;
    public static final int gallery_kit_super_timeline_audio_effect = 0x7f0701fe;
    public static final int gallery_kit_super_timeline_audio_music = 0x7f0701ff;
    public static final int gallery_kit_super_timeline_audio_mute_all = 0x7f070200;
    public static final int gallery_kit_super_timeline_audio_open_all = 0x7f070201;
    public static final int gallery_kit_super_timeline_audio_record = 0x7f070202;
    public static final int gallery_kit_super_timeline_clip_corner = 0x7f070203;
    public static final int gallery_kit_super_timeline_clip_end_add = 0x7f070204;
    public static final int gallery_kit_super_timeline_clip_endicon = 0x7f070205;
    public static final int gallery_kit_super_timeline_delete_icon = 0x7f070206;
    public static final int gallery_kit_super_timeline_effect_mosaic = 0x7f070207;
    public static final int gallery_kit_super_timeline_keyframe_n = 0x7f070208;
    public static final int gallery_kit_super_timeline_keyframe_p = 0x7f070209;
    public static final int gallery_kit_super_timeline_kit_lock = 0x7f07020a;
    public static final int gallery_kit_super_timeline_music_reset_theme = 0x7f07020b;
    public static final int gallery_kit_super_timeline_mute = 0x7f07020c;
    public static final int gallery_kit_super_timeline_ouc_default = 0x7f07020d;
    public static final int gallery_kit_super_timeline_pic_default_crack = 0x7f07020e;
    public static final int gallery_kit_super_timeline_revert = 0x7f07020f;
    public static final int gallery_kit_super_timeline_time_left_seek = 0x7f070210;
    public static final int gallery_kit_super_timeline_time_right_seek = 0x7f070211;
    public static final int gallery_kit_super_timeline_transform_empty = 0x7f070212;
    public static final int gallery_kit_super_timeline_transform_n = 0x7f070213;
    public static final int gallery_kit_timeline_left = 0x7f070214;
    public static final int gallery_kit_timeline_right = 0x7f070215;
    /**
     * gallery_kiyt_super_timeline_keyframe_n is a separate field at 0x216 from
     * gallery_kit_super_timeline_keyframe_n at 0x208. The two names differ by one letter and
     * resolve to different numbers, so a one-letter slip in a reference selects a different
     * drawable.
     */
    public static final int gallery_kiyt_super_timeline_keyframe_n = 0x7f070216;
    public static final int gallery_layer_gallery_encoding = 0x7f070217;
    public static final int gallery_media_check_icon = 0x7f070218;
    public static final int gallery_media_folder_item_cover_def_icon = 0x7f070219;
    public static final int gallery_media_folder_list_arrow_icon = 0x7f07021a;
    public static final int gallery_media_photo_preview_icon = 0x7f07021b;
    public static final int gallery_media_selector_item_bg = 0x7f07021c;
    public static final int gallery_media_shape_folder_list_bg = 0x7f07021d;
    public static final int gallery_media_timeline_currtime_icon = 0x7f07021e;
    public static final int gallery_media_trim_left_icon = 0x7f07021f;
    public static final int gallery_media_trim_right_icon = 0x7f070220;
    public static final int gallery_media_video_trim_icon = 0x7f070221;
    public static final int gallery_next_bg = 0x7f070222;
    public static final int gallery_next_bg_un = 0x7f070223;
    public static final int gallery_no_media_tip_image = 0x7f070224;
    public static final int gallery_pic_preview_item_normal = 0x7f070225;
    public static final int gallery_pic_preview_item_slc = 0x7f070226;
    public static final int gallery_pic_rotate_icon = 0x7f070227;
    public static final int gallery_recommended_header_bg = 0x7f070228;
    public static final int gallery_selector_cropper_play = 0x7f070229;
    public static final int gallery_selector_item_hover_stroke = 0x7f07022a;
    public static final int gallery_selector_pic_preview_item = 0x7f07022b;
    /**
     * Both gallery_selector_templete_ entries keep the spelling templete as written. The one named
     * next_text_color still sits in this drawable block at 0x22d, so it is passed wherever a
     * drawable ID is expected.
     */
    public static final int gallery_selector_templete_edit_done_btn = 0x7f07022c;
    public static final int gallery_selector_templete_next_text_color = 0x7f07022d;
    public static final int gallery_selector_video_trim_crop = 0x7f07022e;
    public static final int gallery_shape_board_item_order = 0x7f07022f;
    public static final int gallery_shape_done_btn = 0x7f070230;
    public static final int gallery_shape_download_prograss_bg = 0x7f070231;
    public static final int gallery_shape_finish_btn_bg = 0x7f070232;
    public static final int gallery_shape_item_hover = 0x7f070233;
    public static final int gallery_shape_item_shadow = 0x7f070234;
    public static final int gallery_shape_loading = 0x7f070235;
    public static final int gallery_shape_toast_bg = 0x7f070236;
    public static final int gallery_simple_ripple = 0x7f070237;
    public static final int gallery_transcode_dialog_close_icon = 0x7f070238;
    public static final int gallery_transcode_dialog_logo = 0x7f070239;
    public static final int gallery_video_trim_crop_btn = 0x7f07023a;
    public static final int gallery_video_trim_crop_btn_slc = 0x7f07023b;
    /**
     * The two googleg_ 18-size entries, disabled and standard colour, sit at 0x23c and 0x23d.
     * After them the index jumps to 0x282 on the next line.
     */
    public static final int googleg_disabled_color_18 = 0x7f07023c;
    public static final int googleg_standard_color_18 = 0x7f07023d;
    /**
     * The launcher background and foreground pair take 0x282 and 0x283 (entries 642 and 643).
     * These are used as two layers, so both must refer to existing drawables for the launcher
     * image to form.
     */
    public static final int ic_launcher_background = 0x7f070282;
    public static final int ic_launcher_foreground = 0x7f070283;
    public static final int ic_mtrl_checked_circle = 0x7f070284;
    public static final int ic_mtrl_chip_checked_black = 0x7f070285;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070286;
    public static final int ic_mtrl_chip_close_circle = 0x7f070287;
    /**
     * loading_icon is at 0x289. The step from 0x287 on the line above is two, not one, another
     * place where names next to each other do not mean consecutive values.
     */
    public static final int loading_icon = 0x7f070289;
    public static final int material_ic_calendar_black_24dp = 0x7f07028b;
    public static final int material_ic_clear_black_24dp = 0x7f07028c;
    public static final int material_ic_edit_black_24dp = 0x7f07028d;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07028e;
    /**
     * The material_ arrow icons jump from 0x28e (left) to 0x291 (right). Code that treats left and
     * right as adjacent IDs would land on values not declared here.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070291;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070292;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070293;
    /**
     * The mtrl_ entries run from 0x29d to 0x2a5. They cover dialog and popup-menu backgrounds,
     * dropdown arrows, cancel and error icons, and the default tab indicator.
     */
    public static final int mtrl_dialog_background = 0x7f07029d;
    public static final int mtrl_dropdown_arrow = 0x7f07029e;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07029f;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0702a0;
    public static final int mtrl_ic_cancel = 0x7f0702a1;
    public static final int mtrl_ic_error = 0x7f0702a2;
    public static final int mtrl_popupmenu_background = 0x7f0702a3;
    public static final int mtrl_popupmenu_background_dark = 0x7f0702a4;
    public static final int mtrl_tabs_default_indicator = 0x7f0702a5;
    public static final int navigation_empty_icon = 0x7f0702a6;
    /**
     * The notification_ backgrounds come in normal and low forms, each with a pressed variant,
     * from 0x2a7 to 0x2b1. notify_panel_notification_icon_bg follows at 0x2b2 only because of its
     * spelling.
     */
    public static final int notification_action_background = 0x7f0702a7;
    public static final int notification_bg = 0x7f0702a8;
    public static final int notification_bg_low = 0x7f0702a9;
    public static final int notification_bg_low_normal = 0x7f0702aa;
    public static final int notification_bg_low_pressed = 0x7f0702ab;
    public static final int notification_bg_normal = 0x7f0702ac;
    public static final int notification_bg_normal_pressed = 0x7f0702ad;
    public static final int notification_icon_background = 0x7f0702ae;
    public static final int notification_template_icon_bg = 0x7f0702af;
    public static final int notification_template_icon_low_bg = 0x7f0702b0;
    public static final int notification_tile_bg = 0x7f0702b1;
    public static final int notify_panel_notification_icon_bg = 0x7f0702b2;
    /**
     * The res_ block starts at 0x2b3, entry 691 (2*256 + 11*16 + 3), and runs without a gap to
     * 0x326, entry 806. Many of these names carry a corner radius in the name, such as 8, 12, 16
     * or 999 round. Use the exact field rather than rebuilding a name from parts, because not
     * every radius and colour pairing exists here.
     */
    public static final int res_007aff_bg_999_round = 0x7f0702b3;
    public static final int res_12_round_day_night_bg1 = 0x7f0702b4;
    public static final int res_12_top_round_day_night_bg1 = 0x7f0702b5;
    public static final int res_16_top_round_day_night_bg2 = 0x7f0702b6;
    public static final int res_arrow_bottom2 = 0x7f0702b7;
    public static final int res_arrow_left = 0x7f0702b8;
    public static final int res_arrow_left1 = 0x7f0702b9;
    public static final int res_arrow_right = 0x7f0702ba;
    public static final int res_arrow_right1 = 0x7f0702bb;
    public static final int res_arrow_right2 = 0x7f0702bc;
    public static final int res_back1 = 0x7f0702bd;
    public static final int res_base_loading = 0x7f0702be;
    public static final int res_bg_12_round1 = 0x7f0702bf;
    public static final int res_bg_happy = 0x7f0702c0;
    public static final int res_black_bg_12_round = 0x7f0702c1;
    public static final int res_blue_bg_12_round1 = 0x7f0702c2;
    public static final int res_blue_bg_8_round1 = 0x7f0702c3;
    public static final int res_boot_bg = 0x7f0702c4;
    public static final int res_boot_bg_logo = 0x7f0702c5;
    public static final int res_button_bg1 = 0x7f0702c6;
    public static final int res_cancel1 = 0x7f0702c7;
    /**
     * res_checkbox1_selected and res_checkbox1_selector are separate entries at 0x2c8 and 0x2c9.
     * The selected one is a single state image and the selector one is a state-dependent drawable,
     * so pick the one that matches what the view needs.
     */
    public static final int res_checkbox1_selected = 0x7f0702c8;
    public static final int res_checkbox1_selector = 0x7f0702c9;
    public static final int res_complete1 = 0x7f0702ca;
    public static final int res_complete2 = 0x7f0702cb;
    public static final int res_day_night_arrow_bottom1 = 0x7f0702cc;
    public static final int res_day_night_back = 0x7f0702cd;
    public static final int res_day_night_bg_card_1_8_round_007aff_2p5_border = 0x7f0702ce;
    public static final int res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border = 0x7f0702cf;
    public static final int res_day_night_bg_card_1_bg_16_top_round = 0x7f0702d0;
    public static final int res_day_night_button_1_bg_8_round = 0x7f0702d1;
    public static final int res_day_night_button_bg1 = 0x7f0702d2;
    public static final int res_day_night_checkbox1 = 0x7f0702d3;
    public static final int res_day_night_close = 0x7f0702d4;
    public static final int res_day_night_close_x = 0x7f0702d5;
    /**
     * The res_day_night_common_add and ai_point groups each come as a trio: plain, disabled and
     * selector. A caller that lets the view switch on its enabled state passes the selector, while
     * the plain and disabled forms give one fixed look.
     */
    public static final int res_day_night_common_add = 0x7f0702d6;
    public static final int res_day_night_common_add_disabled = 0x7f0702d7;
    public static final int res_day_night_common_add_selector = 0x7f0702d8;
    public static final int res_day_night_common_ai_point = 0x7f0702d9;
    public static final int res_day_night_common_ai_point_disabled = 0x7f0702da;
    public static final int res_day_night_common_ai_point_selector = 0x7f0702db;
    public static final int res_day_night_delete1 = 0x7f0702dc;
    public static final int res_day_night_edit1 = 0x7f0702dd;
    public static final int res_day_night_eeeff2_3a3a3c_bg_8_round = 0x7f0702de;
    public static final int res_day_night_export1 = 0x7f0702df;
    public static final int res_day_night_f4f6f8_0f0f10_bg_top_16_round = 0x7f0702e0;
    public static final int res_day_night_handle_999_round1 = 0x7f0702e1;
    public static final int res_day_night_main_blue_bg_8_round = 0x7f0702e2;
    public static final int res_day_night_more1 = 0x7f0702e3;
    public static final int res_day_night_right = 0x7f0702e4;
    public static final int res_day_night_round_14_bg1 = 0x7f0702e5;
    public static final int res_day_night_round_8_bg4 = 0x7f0702e6;
    public static final int res_day_night_white_1c1c1e_bg_top_16_round = 0x7f0702e7;
    public static final int res_done = 0x7f0702e8;
    public static final int res_download1 = 0x7f0702e9;
    public static final int res_eeeff2_bg_999_round = 0x7f0702ea;
    public static final int res_f4f6f8_bg_16_top_round = 0x7f0702eb;
    public static final int res_f94550_bg_8_round = 0x7f0702ec;
    public static final int res_facebook1 = 0x7f0702ed;
    public static final int res_filter_recognize = 0x7f0702ee;
    public static final int res_finger1 = 0x7f0702ef;
    public static final int res_free_trial1 = 0x7f0702f0;
    public static final int res_free_trial2 = 0x7f0702f1;
    public static final int res_gray_bg_8_round1 = 0x7f0702f2;
    public static final int res_guide_logo = 0x7f0702f3;
    public static final int res_image_placeholder = 0x7f0702f4;
    public static final int res_ins1 = 0x7f0702f5;
    public static final int res_ins2 = 0x7f0702f6;
    public static final int res_instagram1 = 0x7f0702f7;
    public static final int res_item_day_night_selector1 = 0x7f0702f8;
    public static final int res_item_selector1 = 0x7f0702f9;
    public static final int res_loading2 = 0x7f0702fa;
    public static final int res_ok1 = 0x7f0702fb;
    public static final int res_pause1 = 0x7f0702fc;
    public static final int res_play1 = 0x7f0702fd;
    public static final int res_point1 = 0x7f0702fe;
    public static final int res_point2 = 0x7f0702ff;
    /**
     * res_pro1 and res_pro1_selector are adjacent at 0x300 and 0x301, but res_pro2 and res_pro3
     * have no selector form here. Only pro1 offers a state-dependent variant.
     */
    public static final int res_pro1 = 0x7f070300;
    public static final int res_pro1_selector = 0x7f070301;
    public static final int res_pro2 = 0x7f070302;
    public static final int res_pro3 = 0x7f070303;
    public static final int res_pro_bg1 = 0x7f070304;
    public static final int res_pro_bg2 = 0x7f070305;
    public static final int res_retry1 = 0x7f070306;
    public static final int res_shape_gradient_subscribe = 0x7f070307;
    public static final int res_shape_radius_8_bg_card_1 = 0x7f070308;
    public static final int res_shape_seekview_gradient_left = 0x7f070309;
    public static final int res_shape_seekview_gradient_left_1c1c1e = 0x7f07030a;
    public static final int res_shape_seekview_gradient_right = 0x7f07030b;
    public static final int res_shape_seekview_gradient_right_1c1c1e = 0x7f07030c;
    public static final int res_shape_yellow_radius_14 = 0x7f07030d;
    public static final int res_shape_yellow_radius_18 = 0x7f07030e;
    public static final int res_share1 = 0x7f07030f;
    public static final int res_share2 = 0x7f070310;
    public static final int res_share3 = 0x7f070311;
    public static final int res_snapchat1 = 0x7f070312;
    public static final int res_success = 0x7f070313;
    /**
     * res_swich_trach1 keeps its spelling as written at 0x314. A reference with any other spelling
     * names a field this class does not have.
     */
    public static final int res_swich_trach1 = 0x7f070314;
    public static final int res_text_icon1 = 0x7f070315;
    public static final int res_tiktok1 = 0x7f070316;
    public static final int res_tiktok2 = 0x7f070317;
    public static final int res_tiktok3 = 0x7f070318;
    /**
     * The three res_transparent_bg_ entries differ only by corner shape: 16 top round, 8 round and
     * infinite round, at 0x319 to 0x31b.
     */
    public static final int res_transparent_bg_16_top_round = 0x7f070319;
    public static final int res_transparent_bg_8_round = 0x7f07031a;
    public static final int res_transparent_bg_infinite_round = 0x7f07031b;
    public static final int res_upload1 = 0x7f07031c;
    public static final int res_whatsapp1 = 0x7f07031d;
    /**
     * The res_white_bg_ entries run from 0x31e to 0x325 and differ by radius and by which corners
     * are rounded. For example, the 16_top and 16_bottom forms at 0x322 and 0x320 round opposite
     * edges.
     */
    public static final int res_white_bg_12_round = 0x7f07031e;
    public static final int res_white_bg_14_round = 0x7f07031f;
    public static final int res_white_bg_16_bottom_round = 0x7f070320;
    public static final int res_white_bg_16_round = 0x7f070321;
    public static final int res_white_bg_16_top_round = 0x7f070322;
    public static final int res_white_bg_28_round = 0x7f070323;
    public static final int res_white_bg_4_round = 0x7f070324;
    public static final int res_white_bg_8_round = 0x7f070325;
    public static final int res_youtube1 = 0x7f070326;
    /**
     * The index jumps from 0x326 to 0x372 here, which is entry 882 (3*256 + 7*16 + 2). The two
     * tooltip_frame_ entries that follow sit at 0x375 and 0x376, three steps on.
     */
    public static final int test_custom_background = 0x7f070372;
    public static final int tooltip_frame_dark = 0x7f070375;
    public static final int tooltip_frame_light = 0x7f070376;
    /**
     * The viva_gallery_check_update_ trio ends the list. Its last entry, 0x7f070379, is entry 889
     * and the largest value declared here. Every constant lies between 0x7f070009 and this value,
     * so none is zero, and zero can serve as a "no drawable" marker without clashing with any
     * field.
     */
    public static final int viva_gallery_check_update_bg = 0x7f070377;
    public static final int viva_gallery_check_update_loading_progress = 0x7f070378;
    public static final int viva_gallery_check_update_wheel = 0x7f070379;
}
