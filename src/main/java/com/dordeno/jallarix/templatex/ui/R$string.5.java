/*
 * Declares 266 int constants, one per named text entry, with values that run without a gap from
 * 2131757548 up to 2131757813. Each field is one higher than the field before it, and the names
 * sit in ascending character order, so a field's value is its zero-based position plus 2131757548.
 * The class has no methods and no mutable state, and its fields are only read. Because each field
 * is static final with a constant initializer, javac copies the value into every class that reads
 * it, so a changed value reaches those classes only after they are recompiled too.
 */
package com.dordeno.jallarix.templatex.ui;

/**
 * String resource ids for the template UI.
 */
public final class R$string {

        /**
         * This is the first and lowest id. Subtracting it from any other field's value gives that
         * field's zero-based position; for example, 2131757549 − 2131757548 = 1 for the next
         * field.
         */
        public static final int jallarix_str_ve_animate_frame_title=2131757548;

        /**
         * The name has a double underscore and must be spelled exactly that way wherever it is
         * referenced. After "basic_", '_' sorts below 'c', which places this name ahead of the
         * "basic_clip" names.
         */
        public static final int jallarix_str_ve_basic__enlarge_title=2131757549;

        /**
         * The "_off" and "_op" names form a pair that sorts by 'f' < 'p', giving 2131757550 and
         * 2131757551. Only the int value tells them apart at run time.
         */
        public static final int jallarix_str_ve_basic_clip_photo_set_photo_open_off=2131757550;

        public static final int jallarix_str_ve_basic_clip_photo_set_photo_open_op=2131757551;

        /**
         * The "set_" names come before the "state_" names because 'e' < 't'. That puts
         * set_audio_open_op at 2131757552 and state_mute_tip at 2131757555, with the mute variant
         * following the audio variant in each pair.
         */
        public static final int jallarix_str_ve_basic_clip_video_set_audio_open_op=2131757552;

        public static final int jallarix_str_ve_basic_clip_video_set_mute_op=2131757553;

        public static final int jallarix_str_ve_basic_clip_video_state_audio_open_tip=2131757554;

        public static final int jallarix_str_ve_basic_clip_video_state_mute_tip=2131757555;

        public static final int jallarix_str_ve_basic_copy_tool_title=2131757556;

        public static final int jallarix_str_ve_basic_cut_title=2131757557;

        public static final int jallarix_str_ve_basic_duplicate_title=2131757558;

        public static final int jallarix_str_ve_basic_more_menu_reverse_title=2131757559;

        /**
         * This field is at position 12, so its value is 2131757548 + 12 = 2131757560. The
         * "more_menu" names precede "multi_clip", and "multi" precedes "mute" because 'l' < 't'.
         */
        public static final int jallarix_str_ve_basic_more_menu_speed_title=2131757560;

        public static final int jallarix_str_ve_basic_multi_clip_op_title=2131757561;

        public static final int jallarix_str_ve_basic_mute_title=2131757562;

        public static final int jallarix_str_ve_basic_reverse_fail_tip=2131757563;

        public static final int jallarix_str_ve_basic_reverse_suc_tip=2131757564;

        public static final int jallarix_str_ve_basic_reverse_tool_title=2131757565;

        public static final int jallarix_str_ve_basic_reverse_wait_tip=2131757566;

        public static final int jallarix_str_ve_basic_rotate_title=2131757567;

        public static final int jallarix_str_ve_basic_speed_img_not_support_tip=2131757568;

        public static final int jallarix_str_ve_basic_speed_tool_title=2131757569;

        public static final int jallarix_str_ve_basic_trim_title=2131757570;

        /**
         * The first "bgm" name is at position 23, so its value is 2131757548 + 23 = 2131757571.
         * The "bgm_" names keep plain alphabetical order: add, change, download_title, title.
         */
        public static final int jallarix_str_ve_bgm_add=2131757571;

        public static final int jallarix_str_ve_bgm_change=2131757572;

        public static final int jallarix_str_ve_bgm_download_title=2131757573;

        public static final int jallarix_str_ve_bgm_title=2131757574;

        public static final int jallarix_str_ve_bubble_title=2131757575;

        public static final int jallarix_str_ve_choose_photo_title=2131757576;

        public static final int jallarix_str_ve_choose_videos_title=2131757577;

        public static final int jallarix_str_ve_clip_add_msg_invalid_file=2131757578;

        public static final int jallarix_str_ve_clip_delete_ask=2131757579;

        public static final int jallarix_str_ve_clip_delete_title=2131757580;

        public static final int jallarix_str_ve_clip_drag_tip=2131757581;

        public static final int jallarix_str_ve_clip_edit_title=2131757582;

        public static final int jallarix_str_ve_clip_file_lost_tip=2131757583;

        public static final int jallarix_str_ve_clip_file_lost_tip2=2131757584;

        /**
         * "select_min_count_tip" comes before "selected_count" because '_' < 'e' once "select" is
         * matched. That gives 2131757585 here and 2131757586 next.
         */
        public static final int jallarix_str_ve_clip_select_min_count_tip=2131757585;

        public static final int jallarix_str_ve_clip_selected_count=2131757586;

        /**
         * Each "clipedit" name follows the "clip_" names because '_' sorts below 'e' after "clip".
         * So the first "clipedit" value, 2131757587, is one past the last "clip_" value.
         */
        public static final int jallarix_str_ve_clipedit_apply_to_all_clips=2131757587;

        public static final int jallarix_str_ve_clipedit_apply_to_all_clips_suc=2131757588;

        public static final int jallarix_str_ve_clipedit_apply_to_all_photo_clips=2131757589;

        public static final int jallarix_str_ve_clipedit_apply_to_all_video_clips_fail=2131757590;

        public static final int jallarix_str_ve_clipedit_apply_to_all_video_clips_suc=2131757591;

        public static final int jallarix_str_ve_collage_search_gif_hint=2131757592;

        public static final int jallarix_str_ve_color=2131757593;

        public static final int jallarix_str_ve_cover_sticker=2131757594;

        public static final int jallarix_str_ve_cover_text=2131757595;

        public static final int jallarix_str_ve_default_back_cover_text=2131757596;

        public static final int jallarix_str_ve_default_nick_name=2131757597;

        public static final int jallarix_str_ve_default_prj_title_text=2131757598;

        public static final int jallarix_str_ve_dub_add_sound_effect_btn_title=2131757599;

        public static final int jallarix_str_ve_dub_add_sound_title=2131757600;

        public static final int jallarix_str_ve_dub_title=2131757601;

        public static final int jallarix_str_ve_edit_clip_denoised_is_off=2131757602;

        public static final int jallarix_str_ve_edit_clip_denoised_is_on=2131757603;

        /**
         * This field is at position 56 and has the value 2131757604. The two "denoised_is" names
         * just above it sort first because "clip_" comes before "denoise".
         */
        public static final int jallarix_str_ve_edit_denoise=2131757604;

        public static final int jallarix_str_ve_edit_pic_anim_title=2131757605;

        public static final int jallarix_str_ve_edit_ratio_title=2131757606;

        public static final int jallarix_str_ve_edit_ratio_use_theme_dialog_des=2131757607;

        public static final int jallarix_str_ve_edit_ratio_use_theme_dialog_title=2131757608;

        public static final int jallarix_str_ve_edit_use_ratio_affect_theme_des=2131757609;

        public static final int jallarix_str_ve_edit_use_ratio_affect_theme_title=2131757610;

        public static final int jallarix_str_ve_effect_random_title=2131757611;

        public static final int jallarix_str_ve_effect_title=2131757612;

        public static final int jallarix_str_ve_error_recover_op=2131757613;

        public static final int jallarix_str_ve_exit_title=2131757614;

        public static final int jallarix_str_ve_export_overwrite_ask_tip=2131757615;

        public static final int jallarix_str_ve_font_color=2131757616;

        public static final int jallarix_str_ve_font_manage_title=2131757617;

        public static final int jallarix_str_ve_font_title=2131757618;

        public static final int jallarix_str_ve_gallery_file_custom_scan=2131757619;

        /**
         * "one", "other" and "zero" appear in character order, not count order. As a result the
         * "zero" id, 2131757622, is the highest of the three, even though it names the smallest
         * count.
         */
        public static final int jallarix_str_ve_gallery_file_found_one=2131757620;

        public static final int jallarix_str_ve_gallery_file_found_other=2131757621;

        public static final int jallarix_str_ve_gallery_file_found_zero=2131757622;

        public static final int jallarix_str_ve_gallery_file_pick=2131757623;

        public static final int jallarix_str_ve_gallery_file_quick_scan=2131757624;

        public static final int jallarix_str_ve_gallery_file_scan_start=2131757625;

        /**
         * The "filter_menu" names follow the "file_" names because 'e' < 't' after "fil". So the
         * "photo_only" and "video_only" values are 2131757626 and 2131757627.
         */
        public static final int jallarix_str_ve_gallery_filter_menu_item_photo_only=2131757626;

        public static final int jallarix_str_ve_gallery_filter_menu_item_video_only=2131757627;

        public static final int jallarix_str_ve_gallery_not_find_clip_tip=2131757628;

        public static final int jallarix_str_ve_gallery_not_find_photo_tip=2131757629;

        public static final int jallarix_str_ve_gallery_not_find_video_tip=2131757630;

        public static final int jallarix_str_ve_gallery_preview_ok_cnt=2131757631;

        public static final int jallarix_str_ve_gallery_preview_trim=2131757632;

        public static final int jallarix_str_ve_gallery_scan_music_title=2131757633;

        public static final int jallarix_str_ve_gallery_scan_photo_title=2131757634;

        public static final int jallarix_str_ve_gallery_scan_video_photo_title=2131757635;

        public static final int jallarix_str_ve_gallery_scan_video_title=2131757636;

        public static final int jallarix_str_ve_gallery_selected_dir_or_file=2131757637;

        public static final int jallarix_str_ve_gallery_some_file_import_error=2131757638;

        public static final int jallarix_str_ve_gallery_title=2131757639;

        public static final int jallarix_str_ve_gallery_trim_warn=2131757640;

        public static final int jallarix_str_ve_go_record_title=2131757641;

        public static final int jallarix_str_ve_illegal_version_prompt=2131757642;

        public static final int jallarix_str_ve_img_duration_title=2131757643;

        public static final int jallarix_str_ve_import_fine_tunning_help_tip=2131757644;

        public static final int jallarix_str_ve_import_scroll_for_choose_hep_tip=2131757645;

        public static final int jallarix_str_ve_import_suc_help_tip=2131757646;

        public static final int jallarix_str_ve_import_video_do_op_tip=2131757647;

        public static final int jallarix_str_ve_instagram_duration_too_short_tip=2131757648;

        public static final int jallarix_str_ve_itunes_sync_tip=2131757649;

        public static final int jallarix_str_ve_itunes_video=2131757650;

        /**
         * This field is at position 103, so its value is 2131757548 + 103 = 2131757651.
         */
        public static final int jallarix_str_ve_last_clip_cannot_apply_transition_tip=2131757651;

        public static final int jallarix_str_ve_media_gallery_scan_tip=2131757652;

        public static final int jallarix_str_ve_mosaic_title=2131757653;

        public static final int jallarix_str_ve_msg_add_photos_tip=2131757654;

        public static final int jallarix_str_ve_msg_add_videos_or_photo_tip=2131757655;

        public static final int jallarix_str_ve_msg_add_videos_tip=2131757656;

        public static final int jallarix_str_ve_msg_basic_animation_off_tip=2131757657;

        public static final int jallarix_str_ve_msg_basic_animation_on_tip=2131757658;

        public static final int jallarix_str_ve_msg_basic_animation_video_tip=2131757659;

        public static final int jallarix_str_ve_msg_basic_clip_copy_suc_tip=2131757660;

        public static final int jallarix_str_ve_msg_basic_clip_split_suc_tip=2131757661;

        public static final int jallarix_str_ve_msg_basic_image_cannot_reverse_tip=2131757662;

        public static final int jallarix_str_ve_msg_basic_image_cannot_split_tip=2131757663;

        public static final int jallarix_str_ve_msg_basic_mute_img_tip=2131757664;

        public static final int jallarix_str_ve_msg_basic_speed_video_duration_too_short_tip=2131757665;

        public static final int jallarix_str_ve_msg_basic_split_notavail_tip=2131757666;

        public static final int jallarix_str_ve_msg_download_engine_patch_ask=2131757667;

        public static final int jallarix_str_ve_msg_download_engine_patch_requesting_server=2131757668;

        public static final int jallarix_str_ve_msg_duration_limit_video_export_to_gallery=2131757669;

        public static final int jallarix_str_ve_msg_duration_not_long_enough=2131757670;

        public static final int jallarix_str_ve_msg_error_recover_tip=2131757671;

        public static final int jallarix_str_ve_msg_external_file_import_fail=2131757672;

        public static final int jallarix_str_ve_msg_external_file_import_suc=2131757673;

        public static final int jallarix_str_ve_msg_go_open_hw_setting=2131757674;

        public static final int jallarix_str_ve_msg_import_unsupport_file=2131757675;

        public static final int jallarix_str_ve_msg_music_len_invalid=2131757676;

        /**
         * "no_jpg" and "no_valid" come before "not_all" because '_' < 't' after "no". The values
         * are 2131757677, 2131757678 and then 2131757679 for "not_all_choosed_jpg".
         */
        public static final int jallarix_str_ve_msg_no_jpg_choosed=2131757677;

        public static final int jallarix_str_ve_msg_no_valid_char=2131757678;

        public static final int jallarix_str_ve_msg_not_all_choosed_jpg=2131757679;

        public static final int jallarix_str_ve_msg_not_support_ttf=2131757680;

        public static final int jallarix_str_ve_msg_only_support_local_file=2131757681;

        public static final int jallarix_str_ve_msg_project_save_failed=2131757682;

        public static final int jallarix_str_ve_msg_storyboard_bgm_set_mute_tip=2131757683;

        public static final int jallarix_str_ve_msg_storyboard_bgm_set_open_tip=2131757684;

        public static final int jallarix_str_ve_msg_storyboard_video_set_mute_tip=2131757685;

        public static final int jallarix_str_ve_msg_storyboard_video_set_open_tip=2131757686;

        public static final int jallarix_str_ve_msg_ve_dub_avail_empty_duration_too_short=2131757687;

        /**
         * Within the export names, "4k" sorts before "failed" because '4' is below 'f'. The two
         * "4k" ids, 2131757688 and 2131757689, therefore come before the three "failed" ids.
         */
        public static final int jallarix_str_ve_msg_video_or_prj_export_4k_failed_retrybtn=2131757688;

        public static final int jallarix_str_ve_msg_video_or_prj_export_4k_failed_tip=2131757689;

        public static final int jallarix_str_ve_msg_video_or_prj_export_failed=2131757690;

        public static final int jallarix_str_ve_msg_video_or_prj_export_failed_and_reboot_app=2131757691;

        public static final int jallarix_str_ve_msg_video_or_prj_export_failed_and_retry=2131757692;

        /**
         * "export_success" precedes "exporting_4k_tip" because '_' < 'i' after "export". That
         * gives 2131757693 here and 2131757694 for the next field.
         */
        public static final int jallarix_str_ve_msg_video_or_prj_export_success=2131757693;

        public static final int jallarix_str_ve_msg_video_or_prj_exporting_4k_tip=2131757694;

        /**
         * The "mul_op" names sort ahead of "multi_bgm" because '_' < 't' after "mul". The values
         * are 2131757695, 2131757696 and 2131757697.
         */
        public static final int jallarix_str_ve_mul_op_del_tip=2131757695;

        public static final int jallarix_str_ve_mul_op_tip=2131757696;

        public static final int jallarix_str_ve_multi_bgm_title=2131757697;

        public static final int jallarix_str_ve_music_by_author=2131757698;

        public static final int jallarix_str_ve_music_copyright_form=2131757699;

        public static final int jallarix_str_ve_music_my_music_library=2131757700;

        public static final int jallarix_str_ve_music_title=2131757701;

        public static final int jallarix_str_ve_no_bgm_title_tip=2131757702;

        public static final int jallarix_str_ve_no_mp3_music_tip=2131757703;

        public static final int jallarix_str_ve_permission_gallery_des=2131757704;

        public static final int jallarix_str_ve_permission_gallery_title=2131757705;

        public static final int jallarix_str_ve_permission_media_library_desc=2131757706;

        public static final int jallarix_str_ve_permission_media_library_title=2131757707;

        public static final int jallarix_str_ve_pick_cover_need_path_msg=2131757708;

        /**
         * "tip1" sorts before "title" because 'p' < 't' after "ti". That puts this field between
         * "need_path_msg" and "title", at 2131757709.
         */
        public static final int jallarix_str_ve_pick_cover_tip1=2131757709;

        public static final int jallarix_str_ve_pick_cover_title=2131757710;

        public static final int jallarix_str_ve_pip_adjust_videos=2131757711;

        public static final int jallarix_str_ve_pip_choose_tip=2131757712;

        public static final int jallarix_str_ve_pip_choose_two_file_tip=2131757713;

        public static final int jallarix_str_ve_pip_file_count_limit_tip=2131757714;

        public static final int jallarix_str_ve_pip_operation_tip=2131757715;

        public static final int jallarix_str_ve_pip_trim_duration_tip2=2131757716;

        public static final int jallarix_str_ve_pixel_movemoent=2131757717;

        public static final int jallarix_str_ve_poster_title=2131757718;

        public static final int jallarix_str_ve_preview_mv_tab_title=2131757719;

        public static final int jallarix_str_ve_prj_export_state_exporting=2131757720;

        /**
         * The "prj_" names come before "project_load_fail" because 'j' < 'o' after "pr". The value
         * 2131757722 follows 2131757721 directly.
         */
        public static final int jallarix_str_ve_prj_info_location_unknow=2131757721;

        public static final int jallarix_str_ve_project_load_fail=2131757722;

        public static final int jallarix_str_ve_reverse_sound_des=2131757723;

        public static final int jallarix_str_ve_scenename_unknow=2131757724;

        public static final int jallarix_str_ve_sdk_can_not_add_more_video_text=2131757725;

        public static final int jallarix_str_ve_shadow_switch=2131757726;

        public static final int jallarix_str_ve_simpleedit_dialog_cancel=2131757727;

        public static final int jallarix_str_ve_simpleedit_dialog_restart=2131757728;

        public static final int jallarix_str_ve_simpleedit_no_clip_tip=2131757729;

        public static final int jallarix_str_ve_split_clip_title=2131757730;

        public static final int jallarix_str_ve_sticker=2131757731;

        public static final int jallarix_str_ve_sticker_giphy_no_sticker=2131757732;

        /**
         * The storyboard title names run in order from "btn_text_allnotselect" at 2131757733 to
         * "single_item_count" at 2131757739. "allnot" comes before "allselect" because 'n' < 's'.
         */
        public static final int jallarix_str_ve_storyboard_title_btn_text_allnotselect=2131757733;

        public static final int jallarix_str_ve_storyboard_title_btn_text_allselect=2131757734;

        public static final int jallarix_str_ve_storyboard_title_btn_text_multiselect=2131757735;

        public static final int jallarix_str_ve_storyboard_title_clip_count=2131757736;

        public static final int jallarix_str_ve_storyboard_title_img_add_count=2131757737;

        public static final int jallarix_str_ve_storyboard_title_item_count=2131757738;

        public static final int jallarix_str_ve_storyboard_title_single_item_count=2131757739;

        /**
         * "str_add_clip_title" precedes the "stroke" names because '_' < 'o' after "str". The bare
         * "stroke" name, at 2131757741, comes before its longer variants because a shorter prefix
         * sorts first.
         */
        public static final int jallarix_str_ve_str_add_clip_title=2131757740;

        public static final int jallarix_str_ve_stroke=2131757741;

        public static final int jallarix_str_ve_stroke_and_shadow_help_tip=2131757742;

        public static final int jallarix_str_ve_stroke_color=2131757743;

        public static final int jallarix_str_ve_stroke_width=2131757744;

        public static final int jallarix_str_ve_studio_title=2131757745;

        public static final int jallarix_str_ve_subtitle_add_local_fonts=2131757746;

        public static final int jallarix_str_ve_subtitle_anim_name=2131757747;

        public static final int jallarix_str_ve_subtitle_font_default_name=2131757748;

        public static final int jallarix_str_ve_subtitle_font_more=2131757749;

        /**
         * This name extends "subtitle_font_more", so it sorts immediately after it, at 2131757750,
         * one above that name's 2131757749.
         */
        public static final int jallarix_str_ve_subtitle_font_more_help_cnt1=2131757750;

        public static final int jallarix_str_ve_subtitle_title=2131757751;

        public static final int jallarix_str_ve_subtitle_tool_shadow_title=2131757752;

        public static final int jallarix_str_ve_template_empty_title=2131757753;

        public static final int jallarix_str_ve_template_file_lost_tip=2131757754;

        public static final int jallarix_str_ve_text_fx_title=2131757755;

        public static final int jallarix_str_ve_text_shadow_effect=2131757756;

        public static final int jallarix_str_ve_theme_title=2131757757;

        /**
         * "theme_title_common" comes directly after "theme_title" because it has the same prefix
         * and is longer. The values are 2131757757 and 2131757758.
         */
        public static final int jallarix_str_ve_theme_title_common=2131757758;

        public static final int jallarix_str_ve_title_template_no_anim_tip=2131757759;

        public static final int jallarix_str_ve_transition_only_one_tip=2131757760;

        public static final int jallarix_str_ve_transition_title=2131757761;

        public static final int jallarix_str_ve_trim_attain_limit_msg=2131757762;

        public static final int jallarix_str_ve_trim_confirm_btn_title=2131757763;

        public static final int jallarix_str_ve_trim_finish_btn_title=2131757764;

        public static final int jallarix_str_ve_uncomplete_video_tips=2131757765;

        /**
         * The "undo_effect_" names form a block of 19 consecutive ids, from 2131757766 to
         * 2131757784. Adding or removing any one of them shifts every value after it.
         */
        public static final int jallarix_str_ve_undo_effect_align=2131757766;

        public static final int jallarix_str_ve_undo_effect_anmi_off=2131757767;

        public static final int jallarix_str_ve_undo_effect_anmi_on=2131757768;

        public static final int jallarix_str_ve_undo_effect_copy=2131757769;

        public static final int jallarix_str_ve_undo_effect_delete=2131757770;

        public static final int jallarix_str_ve_undo_effect_font=2131757771;

        public static final int jallarix_str_ve_undo_effect_font_size=2131757772;

        public static final int jallarix_str_ve_undo_effect_keyframe_add=2131757773;

        public static final int jallarix_str_ve_undo_effect_keyframe_del=2131757774;

        public static final int jallarix_str_ve_undo_effect_move=2131757775;

        public static final int jallarix_str_ve_undo_effect_overturn=2131757776;

        public static final int jallarix_str_ve_undo_effect_range_cut=2131757777;

        public static final int jallarix_str_ve_undo_effect_shadow_off=2131757778;

        public static final int jallarix_str_ve_undo_effect_shadow_on=2131757779;

        /**
         * The two "stoke" names come before "style" because 'o' < 'y' after "st". The "text_color"
         * and "text_edit" names follow at 2131757783 and 2131757784.
         */
        public static final int jallarix_str_ve_undo_effect_stoke_color=2131757780;

        public static final int jallarix_str_ve_undo_effect_stoke_size=2131757781;

        public static final int jallarix_str_ve_undo_effect_style=2131757782;

        public static final int jallarix_str_ve_undo_effect_text_color=2131757783;

        public static final int jallarix_str_ve_undo_effect_text_edit=2131757784;

        public static final int jallarix_str_ve_video_import_progressing=2131757785;

        /**
         * The "video_param_" block holds 12 names, from "adjust" at 2131757786 to "vignette" at
         * 2131757797.
         */
        public static final int jallarix_str_ve_video_param_adjust=2131757786;

        public static final int jallarix_str_ve_video_param_brightness=2131757787;

        public static final int jallarix_str_ve_video_param_contrast=2131757788;

        public static final int jallarix_str_ve_video_param_fade=2131757789;

        public static final int jallarix_str_ve_video_param_highlight=2131757790;

        public static final int jallarix_str_ve_video_param_hue=2131757791;

        public static final int jallarix_str_ve_video_param_noise=2131757792;

        public static final int jallarix_str_ve_video_param_saturation=2131757793;

        /**
         * "shadow" comes before "sharpen" because 'd' < 'r' after "sha". The values are 2131757794
         * and 2131757795.
         */
        public static final int jallarix_str_ve_video_param_shadow=2131757794;

        public static final int jallarix_str_ve_video_param_sharpen=2131757795;

        public static final int jallarix_str_ve_video_param_temperature=2131757796;

        /**
         * This is the last "ve_" name and the 250th field, at position 249, so its value is
         * 2131757548 + 249 = 2131757797.
         */
        public static final int jallarix_str_ve_video_param_vignette=2131757797;

        /**
         * The "jallarix_str_ve_" prefix and this "jallarix_str_verif..." prefix first differ where
         * '_' meets 'r'. Since '_' is lower, every "ve_" name above comes before every
         * "verif"/"verify" name below. This id is 2131757548 + 250 = 2131757798, the 251st entry.
         */
        public static final int jallarix_str_verification_code_invalid=2131757798;

        /**
         * The two "send_" names follow "code_invalid" in character order, at 2131757799 and
         * 2131757800.
         */
        public static final int jallarix_str_verification_code_send_failed=2131757799;

        public static final int jallarix_str_verification_code_send_limit=2131757800;

        /**
         * The "verify_" names come after all "verification_" names because 'i' < 'y' after
         * "verif". The first of them therefore takes 2131757801.
         */
        public static final int jallarix_str_verify_name_page_btn_retry=2131757801;

        public static final int jallarix_str_verify_name_page_content=2131757802;

        public static final int jallarix_str_verify_name_page_error_hint_name_or_card_id=2131757803;

        /**
         * "name_or_card_id" sorts before "name_other" because 'r' < 't' after "name_o". The values
         * are 2131757803 and 2131757804.
         */
        public static final int jallarix_str_verify_name_page_error_hint_name_other=2131757804;

        public static final int jallarix_str_verify_name_page_input_hint_card_id=2131757805;

        public static final int jallarix_str_verify_name_page_input_hint_name=2131757806;

        public static final int jallarix_str_verify_name_page_title=2131757807;

        public static final int jallarix_str_verify_name_page_verify_success=2131757808;

        /**
         * The "verify_phone" names follow every "verify_name" name because 'n' < 'p'. They take
         * the final five values, from 2131757809 through 2131757813.
         */
        public static final int jallarix_str_verify_phone_page_content_hint=2131757809;

        public static final int jallarix_str_verify_phone_page_content_input=2131757810;

        public static final int jallarix_str_verify_phone_page_result_error_phonenum=2131757811;

        public static final int jallarix_str_verify_phone_page_result_error_send_limit=2131757812;

        /**
         * This is the highest value, 2131757813, on the 266th field. Keeping the run gapless and
         * ascending means that inserting a name earlier in the order raises every later value by
         * one. Classes that had those values copied in at compile time keep the old numbers until
         * they are recompiled.
         */
        public static final int jallarix_str_verify_phone_page_result_error_verification_code=2131757813;
}
