/*
 * Maps string resource names to the int ids that Android lookups such as Context.getString(int)
 * and Resources.getString(int) accept, as public static final fields of a final class with no
 * methods. Every value starts with 0x7f, the package byte Android gives an app's own resources,
 * followed by the type byte 0x10 that all these strings share. The low 16 bits rise by exactly one
 * from each field to the next, in the same order as the field names sort. Nothing is held or
 * changed at run time: callers only read these numbers and hand them to the resource system, which
 * returns the text for the current configuration.
 */
package com.velmetix.egm_editor;

// String resource id constants, from jallarix_str_ve_basic_reverse_suc_tip through jallarix_str_video_voice.
public final class R$string {
  /**
   * The run opens at 0x7f1009fc and closes at 0x7f100b0a with jallarix_str_video_voice. The
   * difference is 0xb0a - 0x9fc = 0x10e = 270, so 271 consecutive ids are covered, which is the
   * number of fields declared here. No value is skipped or repeated.
   */
  public static final int jallarix_str_ve_basic_reverse_suc_tip = 0x7f1009fc;

  public static final int jallarix_str_ve_basic_reverse_tool_title = 0x7f1009fd;

  public static final int jallarix_str_ve_basic_reverse_wait_tip = 0x7f1009fe;

  public static final int jallarix_str_ve_basic_rotate_title = 0x7f1009ff;

  /**
   * The low byte carries over here: 0x7f1009ff is followed by 0x7f100a00, with no jump and no
   * reset. The entry part behaves as one 16-bit counter, so a byte boundary marks no grouping of
   * the names on either side.
   */
  public static final int jallarix_str_ve_basic_speed_img_not_support_tip = 0x7f100a00;

  public static final int jallarix_str_ve_basic_speed_tool_title = 0x7f100a01;

  public static final int jallarix_str_ve_basic_trim_title = 0x7f100a02;

  /**
   * jallarix_str_ve_bgm_add and jallarix_str_ve_bgm_change are adjacent only because their names
   * sort together. The id carries nothing of the text. The resource system picks that text per
   * configuration and uses the default text for the same id when a locale has no override.
   */
  public static final int jallarix_str_ve_bgm_add = 0x7f100a03;

  public static final int jallarix_str_ve_bgm_change = 0x7f100a04;

  public static final int jallarix_str_ve_bgm_download_title = 0x7f100a05;

  public static final int jallarix_str_ve_bgm_title = 0x7f100a06;

  public static final int jallarix_str_ve_bubble_title = 0x7f100a07;

  public static final int jallarix_str_ve_choose_photo_title = 0x7f100a08;

  public static final int jallarix_str_ve_choose_videos_title = 0x7f100a09;

  /**
   * Each field is static, final and of type int, with a constant initializer, so javac copies the
   * number into every class that reads it. Such a class keeps the old numbers after a renumbering
   * until it is recompiled. Until then a lookup resolves to whichever string now owns that id.
   */
  public static final int jallarix_str_ve_clip_add_msg_invalid_file = 0x7f100a0a;

  public static final int jallarix_str_ve_clip_delete_ask = 0x7f100a0b;

  public static final int jallarix_str_ve_clip_delete_title = 0x7f100a0c;

  public static final int jallarix_str_ve_clip_drag_tip = 0x7f100a0d;

  public static final int jallarix_str_ve_clip_edit_title = 0x7f100a0e;

  public static final int jallarix_str_ve_clip_file_lost_tip = 0x7f100a0f;

  /**
   * jallarix_str_ve_clip_file_lost_tip2 is an entry of its own at 0x7f100a10, one above
   * jallarix_str_ve_clip_file_lost_tip. The suffix changes only the sort position, so code that
   * wants one or the other must name that field directly.
   */
  public static final int jallarix_str_ve_clip_file_lost_tip2 = 0x7f100a10;

  public static final int jallarix_str_ve_clip_select_min_count_tip = 0x7f100a11;

  public static final int jallarix_str_ve_clip_selected_count = 0x7f100a12;

  public static final int jallarix_str_ve_clipedit_apply_to_all_clips = 0x7f100a13;

  public static final int jallarix_str_ve_clipedit_apply_to_all_clips_suc = 0x7f100a14;

  public static final int jallarix_str_ve_clipedit_apply_to_all_photo_clips = 0x7f100a15;

  /**
   * Within the apply_to_all group, _fail sorts before _suc, which gives 0x7f100a16 and then
   * 0x7f100a17. Any pairing of these outcome fields is positional only and comes from the names,
   * not from the resource system.
   */
  public static final int jallarix_str_ve_clipedit_apply_to_all_video_clips_fail = 0x7f100a16;

  public static final int jallarix_str_ve_clipedit_apply_to_all_video_clips_suc = 0x7f100a17;

  public static final int jallarix_str_ve_collage_search_gif_hint = 0x7f100a18;

  public static final int jallarix_str_ve_color = 0x7f100a19;

  public static final int jallarix_str_ve_cover_sticker = 0x7f100a1a;

  public static final int jallarix_str_ve_cover_text = 0x7f100a1b;

  public static final int jallarix_str_ve_default_back_cover_text = 0x7f100a1c;

  public static final int jallarix_str_ve_default_nick_name = 0x7f100a1d;

  public static final int jallarix_str_ve_default_prj_title_text = 0x7f100a1e;

  public static final int jallarix_str_ve_dub_add_sound_effect_btn_title = 0x7f100a1f;

  public static final int jallarix_str_ve_dub_add_sound_title = 0x7f100a20;

  public static final int jallarix_str_ve_dub_title = 0x7f100a21;

  public static final int jallarix_str_ve_edit_clip_denoised_is_off = 0x7f100a22;

  /**
   * Because the field is a compile-time constant, it can serve as a switch case label. Two labels
   * with the same value would not compile, and the distinct consecutive values here rule that out
   * for any mix of these fields.
   */
  public static final int jallarix_str_ve_edit_clip_denoised_is_on = 0x7f100a23;

  public static final int jallarix_str_ve_edit_denoise = 0x7f100a24;

  public static final int jallarix_str_ve_edit_pic_anim_title = 0x7f100a25;

  public static final int jallarix_str_ve_edit_ratio_title = 0x7f100a26;

  public static final int jallarix_str_ve_edit_ratio_use_theme_dialog_des = 0x7f100a27;

  public static final int jallarix_str_ve_edit_ratio_use_theme_dialog_title = 0x7f100a28;

  public static final int jallarix_str_ve_edit_use_ratio_affect_theme_des = 0x7f100a29;

  public static final int jallarix_str_ve_edit_use_ratio_affect_theme_title = 0x7f100a2a;

  public static final int jallarix_str_ve_effect_random_title = 0x7f100a2b;

  /**
   * jallarix_str_ve_effect_random_title (0x7f100a2b) comes before this field (0x7f100a2c). After
   * the shared prefix effect_, the comparison meets 'r' against 't'. A shorter name sorts first
   * only when it is a prefix of the longer one.
   */
  public static final int jallarix_str_ve_effect_title = 0x7f100a2c;

  public static final int jallarix_str_ve_error_recover_op = 0x7f100a2d;

  public static final int jallarix_str_ve_exit_title = 0x7f100a2e;

  public static final int jallarix_str_ve_export_overwrite_ask_tip = 0x7f100a2f;

  public static final int jallarix_str_ve_font_color = 0x7f100a30;

  public static final int jallarix_str_ve_font_manage_title = 0x7f100a31;

  public static final int jallarix_str_ve_font_title = 0x7f100a32;

  public static final int jallarix_str_ve_gallery_file_custom_scan = 0x7f100a33;

  /**
   * found_one, found_other and found_zero are three separate string ids, not quantity items of one
   * plurals resource. Resources.getQuantityString does not choose among them, so the caller must
   * pick the field for the count it has.
   */
  public static final int jallarix_str_ve_gallery_file_found_one = 0x7f100a34;

  public static final int jallarix_str_ve_gallery_file_found_other = 0x7f100a35;

  public static final int jallarix_str_ve_gallery_file_found_zero = 0x7f100a36;

  public static final int jallarix_str_ve_gallery_file_pick = 0x7f100a37;

  public static final int jallarix_str_ve_gallery_file_quick_scan = 0x7f100a38;

  public static final int jallarix_str_ve_gallery_file_scan_start = 0x7f100a39;

  public static final int jallarix_str_ve_gallery_filter_menu_item_photo_only = 0x7f100a3a;

  public static final int jallarix_str_ve_gallery_filter_menu_item_video_only = 0x7f100a3b;

  public static final int jallarix_str_ve_gallery_not_find_clip_tip = 0x7f100a3c;

  public static final int jallarix_str_ve_gallery_not_find_photo_tip = 0x7f100a3d;

  public static final int jallarix_str_ve_gallery_not_find_video_tip = 0x7f100a3e;

  public static final int jallarix_str_ve_gallery_preview_ok_cnt = 0x7f100a3f;

  public static final int jallarix_str_ve_gallery_preview_trim = 0x7f100a40;

  public static final int jallarix_str_ve_gallery_scan_music_title = 0x7f100a41;

  public static final int jallarix_str_ve_gallery_scan_photo_title = 0x7f100a42;

  public static final int jallarix_str_ve_gallery_scan_video_photo_title = 0x7f100a43;

  /**
   * jallarix_str_ve_gallery_scan_video_photo_title (0x7f100a43) comes just before this field
   * (0x7f100a44). After scan_video_, 'p' sorts below 't', even though the earlier name is the
   * longer one.
   */
  public static final int jallarix_str_ve_gallery_scan_video_title = 0x7f100a44;

  public static final int jallarix_str_ve_gallery_selected_dir_or_file = 0x7f100a45;

  public static final int jallarix_str_ve_gallery_some_file_import_error = 0x7f100a46;

  public static final int jallarix_str_ve_gallery_title = 0x7f100a47;

  public static final int jallarix_str_ve_gallery_trim_warn = 0x7f100a48;

  public static final int jallarix_str_ve_go_record_title = 0x7f100a49;

  public static final int jallarix_str_ve_illegal_version_prompt = 0x7f100a4a;

  public static final int jallarix_str_ve_img_duration_title = 0x7f100a4b;

  public static final int jallarix_str_ve_import_fine_tunning_help_tip = 0x7f100a4c;

  public static final int jallarix_str_ve_import_scroll_for_choose_hep_tip = 0x7f100a4d;

  public static final int jallarix_str_ve_import_suc_help_tip = 0x7f100a4e;

  public static final int jallarix_str_ve_import_video_do_op_tip = 0x7f100a4f;

  public static final int jallarix_str_ve_instagram_duration_too_short_tip = 0x7f100a50;

  public static final int jallarix_str_ve_itunes_sync_tip = 0x7f100a51;

  public static final int jallarix_str_ve_itunes_video = 0x7f100a52;

  public static final int jallarix_str_ve_last_clip_cannot_apply_transition_tip = 0x7f100a53;

  public static final int jallarix_str_ve_media_gallery_scan_tip = 0x7f100a54;

  public static final int jallarix_str_ve_mosaic_title = 0x7f100a55;

  public static final int jallarix_str_ve_msg_add_photos_tip = 0x7f100a56;

  public static final int jallarix_str_ve_msg_add_videos_or_photo_tip = 0x7f100a57;

  public static final int jallarix_str_ve_msg_add_videos_tip = 0x7f100a58;

  public static final int jallarix_str_ve_msg_basic_animation_off_tip = 0x7f100a59;

  public static final int jallarix_str_ve_msg_basic_animation_on_tip = 0x7f100a5a;

  public static final int jallarix_str_ve_msg_basic_animation_video_tip = 0x7f100a5b;

  public static final int jallarix_str_ve_msg_basic_clip_copy_suc_tip = 0x7f100a5c;

  public static final int jallarix_str_ve_msg_basic_clip_split_suc_tip = 0x7f100a5d;

  public static final int jallarix_str_ve_msg_basic_image_cannot_reverse_tip = 0x7f100a5e;

  public static final int jallarix_str_ve_msg_basic_image_cannot_split_tip = 0x7f100a5f;

  public static final int jallarix_str_ve_msg_basic_mute_img_tip = 0x7f100a60;

  public static final int jallarix_str_ve_msg_basic_speed_video_duration_too_short_tip = 0x7f100a61;

  public static final int jallarix_str_ve_msg_basic_split_notavail_tip = 0x7f100a62;

  public static final int jallarix_str_ve_msg_download_engine_patch_ask = 0x7f100a63;

  public static final int jallarix_str_ve_msg_download_engine_patch_requesting_server = 0x7f100a64;

  public static final int jallarix_str_ve_msg_duration_limit_video_export_to_gallery = 0x7f100a65;

  public static final int jallarix_str_ve_msg_duration_not_long_enough = 0x7f100a66;

  public static final int jallarix_str_ve_msg_error_recover_tip = 0x7f100a67;

  public static final int jallarix_str_ve_msg_external_file_import_fail = 0x7f100a68;

  public static final int jallarix_str_ve_msg_external_file_import_suc = 0x7f100a69;

  public static final int jallarix_str_ve_msg_go_open_hw_setting = 0x7f100a6a;

  public static final int jallarix_str_ve_msg_import_unsupport_file = 0x7f100a6b;

  /**
   * Only ids in this table resolve. Passing 0 or any other number with no entry to
   * Resources.getString makes it throw Resources.NotFoundException rather than return an empty
   * string.
   */
  public static final int jallarix_str_ve_msg_music_len_invalid = 0x7f100a6c;

  public static final int jallarix_str_ve_msg_no_jpg_choosed = 0x7f100a6d;

  public static final int jallarix_str_ve_msg_no_valid_char = 0x7f100a6e;

  public static final int jallarix_str_ve_msg_not_all_choosed_jpg = 0x7f100a6f;

  public static final int jallarix_str_ve_msg_not_support_ttf = 0x7f100a70;

  public static final int jallarix_str_ve_msg_only_support_local_file = 0x7f100a71;

  public static final int jallarix_str_ve_msg_project_save_failed = 0x7f100a72;

  public static final int jallarix_str_ve_msg_storyboard_bgm_set_mute_tip = 0x7f100a73;

  public static final int jallarix_str_ve_msg_storyboard_bgm_set_open_tip = 0x7f100a74;

  public static final int jallarix_str_ve_msg_storyboard_video_set_mute_tip = 0x7f100a75;

  public static final int jallarix_str_ve_msg_storyboard_video_set_open_tip = 0x7f100a76;

  public static final int jallarix_str_ve_msg_ve_dub_avail_empty_duration_too_short = 0x7f100a77;

  public static final int jallarix_str_ve_msg_video_or_prj_export_4k_failed_retrybtn = 0x7f100a78;

  /**
   * 0x7f100a78 and 0x7f100a79 sit side by side because the retrybtn and tip names share a long
   * prefix. That nearness follows from sorting alone and gives no grouping that lookups can rely
   * on.
   */
  public static final int jallarix_str_ve_msg_video_or_prj_export_4k_failed_tip = 0x7f100a79;

  public static final int jallarix_str_ve_msg_video_or_prj_export_failed = 0x7f100a7a;

  public static final int jallarix_str_ve_msg_video_or_prj_export_failed_and_reboot_app = 0x7f100a7b;

  public static final int jallarix_str_ve_msg_video_or_prj_export_failed_and_retry = 0x7f100a7c;

  public static final int jallarix_str_ve_msg_video_or_prj_export_success = 0x7f100a7d;

  public static final int jallarix_str_ve_msg_video_or_prj_exporting_4k_tip = 0x7f100a7e;

  public static final int jallarix_str_ve_mul_op_del_tip = 0x7f100a7f;

  public static final int jallarix_str_ve_mul_op_tip = 0x7f100a80;

  public static final int jallarix_str_ve_multi_bgm_title = 0x7f100a81;

  public static final int jallarix_str_ve_music_by_author = 0x7f100a82;

  public static final int jallarix_str_ve_music_copyright_form = 0x7f100a83;

  public static final int jallarix_str_ve_music_my_music_library = 0x7f100a84;

  public static final int jallarix_str_ve_music_title = 0x7f100a85;

  public static final int jallarix_str_ve_no_bgm_title_tip = 0x7f100a86;

  public static final int jallarix_str_ve_no_mp3_music_tip = 0x7f100a87;

  public static final int jallarix_str_ve_permission_gallery_des = 0x7f100a88;

  public static final int jallarix_str_ve_permission_gallery_title = 0x7f100a89;

  public static final int jallarix_str_ve_permission_media_library_desc = 0x7f100a8a;

  public static final int jallarix_str_ve_permission_media_library_title = 0x7f100a8b;

  public static final int jallarix_str_ve_pick_cover_need_path_msg = 0x7f100a8c;

  public static final int jallarix_str_ve_pick_cover_tip1 = 0x7f100a8d;

  public static final int jallarix_str_ve_pick_cover_title = 0x7f100a8e;

  /**
   * Worked position: 0x7f100a8f - 0x7f1009fc = 0x93 = 147, so this is the 148th field of the run.
   * A field added with a name that sorts anywhere before this one raises its value to 0x7f100a90.
   */
  public static final int jallarix_str_ve_pip_adjust_videos = 0x7f100a8f;

  public static final int jallarix_str_ve_pip_choose_tip = 0x7f100a90;

  public static final int jallarix_str_ve_pip_choose_two_file_tip = 0x7f100a91;

  public static final int jallarix_str_ve_pip_file_count_limit_tip = 0x7f100a92;

  public static final int jallarix_str_ve_pip_operation_tip = 0x7f100a93;

  public static final int jallarix_str_ve_pip_trim_duration_tip2 = 0x7f100a94;

  public static final int jallarix_str_ve_pixel_movemoent = 0x7f100a95;

  public static final int jallarix_str_ve_poster_title = 0x7f100a96;

  public static final int jallarix_str_ve_preview_mv_tab_title = 0x7f100a97;

  public static final int jallarix_str_ve_prj_export_state_exporting = 0x7f100a98;

  public static final int jallarix_str_ve_prj_info_location_unknow = 0x7f100a99;

  public static final int jallarix_str_ve_project_load_fail = 0x7f100a9a;

  public static final int jallarix_str_ve_reverse_sound_des = 0x7f100a9b;

  public static final int jallarix_str_ve_scenename_unknow = 0x7f100a9c;

  public static final int jallarix_str_ve_sdk_can_not_add_more_video_text = 0x7f100a9d;

  public static final int jallarix_str_ve_shadow_switch = 0x7f100a9e;

  public static final int jallarix_str_ve_simpleedit_dialog_cancel = 0x7f100a9f;

  public static final int jallarix_str_ve_simpleedit_dialog_restart = 0x7f100aa0;

  public static final int jallarix_str_ve_simpleedit_no_clip_tip = 0x7f100aa1;

  public static final int jallarix_str_ve_split_clip_title = 0x7f100aa2;

  public static final int jallarix_str_ve_sticker = 0x7f100aa3;

  public static final int jallarix_str_ve_sticker_giphy_no_sticker = 0x7f100aa4;

  public static final int jallarix_str_ve_storyboard_title_btn_text_allnotselect = 0x7f100aa5;

  public static final int jallarix_str_ve_storyboard_title_btn_text_allselect = 0x7f100aa6;

  public static final int jallarix_str_ve_storyboard_title_btn_text_multiselect = 0x7f100aa7;

  public static final int jallarix_str_ve_storyboard_title_clip_count = 0x7f100aa8;

  public static final int jallarix_str_ve_storyboard_title_img_add_count = 0x7f100aa9;

  public static final int jallarix_str_ve_storyboard_title_item_count = 0x7f100aaa;

  public static final int jallarix_str_ve_storyboard_title_single_item_count = 0x7f100aab;

  public static final int jallarix_str_ve_str_add_clip_title = 0x7f100aac;

  public static final int jallarix_str_ve_stroke = 0x7f100aad;

  public static final int jallarix_str_ve_stroke_and_shadow_help_tip = 0x7f100aae;

  public static final int jallarix_str_ve_stroke_color = 0x7f100aaf;

  public static final int jallarix_str_ve_stroke_width = 0x7f100ab0;

  public static final int jallarix_str_ve_studio_title = 0x7f100ab1;

  public static final int jallarix_str_ve_subtitle_add_local_fonts = 0x7f100ab2;

  public static final int jallarix_str_ve_subtitle_anim_name = 0x7f100ab3;

  public static final int jallarix_str_ve_subtitle_font_default_name = 0x7f100ab4;

  public static final int jallarix_str_ve_subtitle_font_more = 0x7f100ab5;

  public static final int jallarix_str_ve_subtitle_font_more_help_cnt1 = 0x7f100ab6;

  public static final int jallarix_str_ve_subtitle_title = 0x7f100ab7;

  public static final int jallarix_str_ve_subtitle_tool_shadow_title = 0x7f100ab8;

  public static final int jallarix_str_ve_template_empty_title = 0x7f100ab9;

  public static final int jallarix_str_ve_template_file_lost_tip = 0x7f100aba;

  public static final int jallarix_str_ve_text_fx_title = 0x7f100abb;

  public static final int jallarix_str_ve_text_shadow_effect = 0x7f100abc;

  public static final int jallarix_str_ve_theme_title = 0x7f100abd;

  public static final int jallarix_str_ve_theme_title_common = 0x7f100abe;

  public static final int jallarix_str_ve_title_template_no_anim_tip = 0x7f100abf;

  public static final int jallarix_str_ve_transition_only_one_tip = 0x7f100ac0;

  public static final int jallarix_str_ve_transition_title = 0x7f100ac1;

  public static final int jallarix_str_ve_trim_attain_limit_msg = 0x7f100ac2;

  public static final int jallarix_str_ve_trim_confirm_btn_title = 0x7f100ac3;

  public static final int jallarix_str_ve_trim_finish_btn_title = 0x7f100ac4;

  public static final int jallarix_str_ve_uncomplete_video_tips = 0x7f100ac5;

  /**
   * The undo_effect fields run from 0x7f100ac6 to 0x7f100ad8, which is 0xad8 - 0xac6 + 1 = 19 ids
   * and matches the nineteen names. A numeric range test over them would take in a stranger as
   * soon as a string sorting between these names appears. Listing the fields by name keeps
   * membership exact.
   */
  public static final int jallarix_str_ve_undo_effect_align = 0x7f100ac6;

  public static final int jallarix_str_ve_undo_effect_anmi_off = 0x7f100ac7;

  public static final int jallarix_str_ve_undo_effect_anmi_on = 0x7f100ac8;

  public static final int jallarix_str_ve_undo_effect_copy = 0x7f100ac9;

  public static final int jallarix_str_ve_undo_effect_delete = 0x7f100aca;

  public static final int jallarix_str_ve_undo_effect_font = 0x7f100acb;

  public static final int jallarix_str_ve_undo_effect_font_size = 0x7f100acc;

  public static final int jallarix_str_ve_undo_effect_keyframe_add = 0x7f100acd;

  public static final int jallarix_str_ve_undo_effect_keyframe_del = 0x7f100ace;

  public static final int jallarix_str_ve_undo_effect_move = 0x7f100acf;

  public static final int jallarix_str_ve_undo_effect_overturn = 0x7f100ad0;

  public static final int jallarix_str_ve_undo_effect_range_cut = 0x7f100ad1;

  public static final int jallarix_str_ve_undo_effect_shadow_off = 0x7f100ad2;

  public static final int jallarix_str_ve_undo_effect_shadow_on = 0x7f100ad3;

  public static final int jallarix_str_ve_undo_effect_stoke_color = 0x7f100ad4;

  public static final int jallarix_str_ve_undo_effect_stoke_size = 0x7f100ad5;

  public static final int jallarix_str_ve_undo_effect_style = 0x7f100ad6;

  public static final int jallarix_str_ve_undo_effect_text_color = 0x7f100ad7;

  public static final int jallarix_str_ve_undo_effect_text_edit = 0x7f100ad8;

  public static final int jallarix_str_ve_video_import_progressing = 0x7f100ad9;

  /**
   * The twelve video_param fields span 0x7f100ada through 0x7f100ae5, since 0xae5 - 0xada = 11,
   * plus one. Their contiguity depends on no other name sorting among them.
   */
  public static final int jallarix_str_ve_video_param_adjust = 0x7f100ada;

  public static final int jallarix_str_ve_video_param_brightness = 0x7f100adb;

  public static final int jallarix_str_ve_video_param_contrast = 0x7f100adc;

  public static final int jallarix_str_ve_video_param_fade = 0x7f100add;

  public static final int jallarix_str_ve_video_param_highlight = 0x7f100ade;

  public static final int jallarix_str_ve_video_param_hue = 0x7f100adf;

  public static final int jallarix_str_ve_video_param_noise = 0x7f100ae0;

  public static final int jallarix_str_ve_video_param_saturation = 0x7f100ae1;

  public static final int jallarix_str_ve_video_param_shadow = 0x7f100ae2;

  public static final int jallarix_str_ve_video_param_sharpen = 0x7f100ae3;

  public static final int jallarix_str_ve_video_param_temperature = 0x7f100ae4;

  public static final int jallarix_str_ve_video_param_vignette = 0x7f100ae5;

  /**
   * The names leave the jallarix_str_ve_ group here, but the numbers continue from 0x7f100ae5 to
   * 0x7f100ae6. The sequence runs over the whole string type and is not restarted per name prefix,
   * so a new string in either group moves the ids of both.
   */
  public static final int jallarix_str_verification_code_invalid = 0x7f100ae6;

  /**
   * The verification_code fields come before every verify_ field. After the common letters verif,
   * 'i' compares below 'y'. That puts this field at 0x7f100ae7, right after
   * jallarix_str_verification_code_invalid.
   */
  public static final int jallarix_str_verification_code_send_failed = 0x7f100ae7;

  public static final int jallarix_str_verification_code_send_limit = 0x7f100ae8;

  /**
   * The verify_name_page fields take eight consecutive ids, 0x7f100ae9 to 0x7f100af0. A string
   * added under that prefix raises every later value in the run by one, including the
   * verify_phone_page and video fields.
   */
  public static final int jallarix_str_verify_name_page_btn_retry = 0x7f100ae9;

  public static final int jallarix_str_verify_name_page_content = 0x7f100aea;

  public static final int jallarix_str_verify_name_page_error_hint_name_or_card_id = 0x7f100aeb;

  public static final int jallarix_str_verify_name_page_error_hint_name_other = 0x7f100aec;

  public static final int jallarix_str_verify_name_page_input_hint_card_id = 0x7f100aed;

  public static final int jallarix_str_verify_name_page_input_hint_name = 0x7f100aee;

  public static final int jallarix_str_verify_name_page_title = 0x7f100aef;

  public static final int jallarix_str_verify_name_page_verify_success = 0x7f100af0;

  /**
   * Ten verify_phone_page fields follow at 0x7f100af1 through 0x7f100afa. Their first value sits
   * directly after jallarix_str_verify_name_page_verify_success because 'n' sorts below 'p'.
   */
  public static final int jallarix_str_verify_phone_page_content_hint = 0x7f100af1;

  public static final int jallarix_str_verify_phone_page_content_input = 0x7f100af2;

  public static final int jallarix_str_verify_phone_page_result_error_phonenum = 0x7f100af3;

  public static final int jallarix_str_verify_phone_page_result_error_send_limit = 0x7f100af4;

  public static final int jallarix_str_verify_phone_page_result_error_verification_code = 0x7f100af5;

  public static final int jallarix_str_verify_phone_page_title_input_phonenum = 0x7f100af6;

  public static final int jallarix_str_verify_phone_page_title_input_verification_code = 0x7f100af7;

  public static final int jallarix_str_verify_phone_page_verification_code_btn_code = 0x7f100af8;

  public static final int jallarix_str_verify_phone_page_verification_code_btn_resend = 0x7f100af9;

  public static final int jallarix_str_verify_phone_page_verification_code_hint = 0x7f100afa;

  /**
   * jallarix_str_verifying_receipt (0x7f100afb) comes after every verify_ field. The sixth
   * character is '_' in those names and 'i' here, and '_' has the lower character code.
   */
  public static final int jallarix_str_verifying_receipt = 0x7f100afb;

  public static final int jallarix_str_video_detail_left_swipe = 0x7f100afc;

  public static final int jallarix_str_video_detail_recommend_video_title = 0x7f100afd;

  public static final int jallarix_str_video_download_douyin_not_install = 0x7f100afe;

  public static final int jallarix_str_video_download_fail = 0x7f100aff;

  /**
   * A second carry happens here: 0x7f100aff is followed by 0x7f100b00. The leading 0x7f10 stays
   * the same, so the package and type parts are untouched while the entry counter crosses into a
   * new high byte.
   */
  public static final int jallarix_str_video_download_size_limit_desc = 0x7f100b00;

  public static final int jallarix_str_video_download_start = 0x7f100b01;

  public static final int jallarix_str_video_download_success = 0x7f100b02;

  public static final int jallarix_str_video_extra_music_fail_text = 0x7f100b03;

  public static final int jallarix_str_video_live_show_setting_my_coin = 0x7f100b04;

  public static final int jallarix_str_video_live_show_setting_my_earning = 0x7f100b05;

  public static final int jallarix_str_video_live_show_watching = 0x7f100b06;

  public static final int jallarix_str_video_prepareing_dialog_desc = 0x7f100b07;

  public static final int jallarix_str_video_templates = 0x7f100b08;

  public static final int jallarix_str_video_upload_error_sensitive_word = 0x7f100b09;

  /**
   * This last field of the run holds 0x7f100b0a. A new string whose name sorts after it would take
   * 0x7f100b0b. One that sorts before it instead pushes this value up by one.
   */
  public static final int jallarix_str_video_voice = 0x7f100b0a;
}
