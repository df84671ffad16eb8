/*
 * Holds a fixed table of int keys, one public static final field per name, with no methods and no
 * instance state. Most fields are compile-time constants whose value sits on the declaration; the
 * rest are declared blank and get their single value in the static block at the end, which runs
 * when the class is first initialized. Callers read both kinds the same way, but a constant is
 * copied into each class that names it when that class is compiled, while a blank final is fetched
 * from this class at run time. Down the file the values climb in the same order as the names sort
 * by character code, with gaps between some runs.
 */
package com.velmetix.egm_editor;

/**
 * Final, so it cannot be subclassed, and with no declared constructor Java supplies a public
 * no-argument one whose instances carry no data; the fields are reached only through the class
 * name. The dollar sign is a legal identifier character, but it gives this top-level class the
 * same binary name a nested class drawable inside a class R in this package would have, so the two
 * cannot both exist.
 */
public final class R$drawable {

    /**
     * Declared with a constant initializer, so this is a constant variable: Java inlines
     * 2131165193 into any class that reads it, and a change to the number here reaches those
     * classes only when they are recompiled as well.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165193;
    public final static int abc_action_bar_item_background_material = 2131165194;
    public final static int abc_btn_borderless_material = 2131165195;
    /**
     * The plain name sorts before its longer variant, so 2131165196 comes here and
     * abc_btn_check_material_anim takes 2131165197; a name that extends another always lands right
     * after it in this sequence.
     */
    public final static int abc_btn_check_material = 2131165196;
    public final static int abc_btn_check_material_anim = 2131165197;
    /**
     * The suffixes 000 and 015 compare as text, which here matches numeric order, giving
     * 2131165198 and 2131165199; the music animation frames further down show a case where text
     * order and numeric order part ways.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165198;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131165199;
    public final static int abc_btn_colored_material = 2131165200;
    public final static int abc_btn_default_mtrl_shape = 2131165201;
    public final static int abc_btn_radio_material = 2131165202;
    public final static int abc_btn_radio_material_anim = 2131165203;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165204;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165205;
    /**
     * With five-digit suffixes 00001 sorts before 00012, so these two receive 2131165206 and
     * 2131165207 in that order.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165206;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165207;
    public final static int abc_cab_background_internal_bg = 2131165208;
    public final static int abc_cab_background_top_material = 2131165209;
    public final static int abc_cab_background_top_mtrl_alpha = 2131165210;
    public final static int abc_control_background_material = 2131165211;
    public final static int abc_dialog_material_background = 2131165212;
    public final static int abc_edit_text_material = 2131165213;
    public final static int abc_ic_ab_back_material = 2131165214;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131165215;
    public final static int abc_ic_clear_material = 2131165216;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165217;
    public final static int abc_ic_go_search_api_material = 2131165218;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165219;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131165220;
    public final static int abc_ic_menu_overflow_material = 2131165221;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165222;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165223;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131165224;
    public final static int abc_ic_search_api_material = 2131165225;
    public final static int abc_ic_voice_search_api_material = 2131165226;
    public final static int abc_item_background_holo_dark = 2131165227;
    public final static int abc_item_background_holo_light = 2131165228;
    public final static int abc_list_divider_material = 2131165229;
    public final static int abc_list_divider_mtrl_alpha = 2131165230;
    public final static int abc_list_focused_holo = 2131165231;
    public final static int abc_list_longpressed_holo = 2131165232;
    public final static int abc_list_pressed_holo_dark = 2131165233;
    public final static int abc_list_pressed_holo_light = 2131165234;
    public final static int abc_list_selector_background_transition_holo_dark = 2131165235;
    public final static int abc_list_selector_background_transition_holo_light = 2131165236;
    public final static int abc_list_selector_disabled_holo_dark = 2131165237;
    public final static int abc_list_selector_disabled_holo_light = 2131165238;
    public final static int abc_list_selector_holo_dark = 2131165239;
    public final static int abc_list_selector_holo_light = 2131165240;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
    public final static int abc_popup_background_mtrl_mult = 2131165242;
    public final static int abc_ratingbar_indicator_material = 2131165243;
    public final static int abc_ratingbar_material = 2131165244;
    public final static int abc_ratingbar_small_material = 2131165245;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131165246;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131165249;
    public final static int abc_scrubber_track_mtrl_alpha = 2131165250;
    public final static int abc_seekbar_thumb_material = 2131165251;
    public final static int abc_seekbar_tick_mark_material = 2131165252;
    public final static int abc_seekbar_track_material = 2131165253;
    public final static int abc_spinner_mtrl_am_alpha = 2131165254;
    /**
     * The next value jumps from 2131165255 to 2131165258, so neighbouring names are not guaranteed
     * to differ by one; no code should derive one key from another by adding an offset.
     */
    public final static int abc_spinner_textfield_background_material = 2131165255;
    public final static int abc_switch_thumb_material = 2131165258;
    public final static int abc_switch_track_mtrl_alpha = 2131165259;
    public final static int abc_tab_indicator_material = 2131165260;
    public final static int abc_tab_indicator_mtrl_alpha = 2131165261;
    /**
     * Another jump follows, from 2131165262 here to 2131165266 on the next line, so the run is not
     * contiguous.
     */
    public final static int abc_text_cursor_material = 2131165262;
    public final static int abc_textfield_activated_mtrl_alpha = 2131165266;
    public final static int abc_textfield_default_mtrl_alpha = 2131165267;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131165268;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131165269;
    public final static int abc_textfield_search_material = 2131165270;
    /**
     * Closes the abc-prefixed run at 2131165271; the next name starts with audio and continues at
     * 2131165272, because 'b' in abc sorts before 'u' in audio.
     */
    public final static int abc_vector_test = 2131165271;
    public final static int audio_trim_timeline_wave_n = 2131165272;
    public final static int audio_trim_timeline_wave_p = 2131165273;
    public final static int avd_hide_password = 2131165274;
    public final static int avd_show_password = 2131165275;
    public final static int base_bt_seekbar_thumb = 2131165276;
    public final static int base_exit_bg = 2131165277;
    public final static int base_exit_btn_bg_negative = 2131165278;
    public final static int base_exit_btn_bg_positive = 2131165279;
    public final static int base_exit_drag_view = 2131165280;
    public final static int base_ico_export_close = 2131165281;
    /**
     * Blank final: its value, 2131165282, is assigned in the static block below and fits between
     * 2131165281 above and 2131165283 below. Because it is not a constant variable it cannot
     * appear as a switch case label, and reading it makes the JVM initialize this class first.
     */
    public final static int base_loading;
    /**
     * A constant again, right after the blank base_loading; both kinds share one numbering
     * sequence, so moving a value between the declaration and the static block does not change
     * which number the name holds.
     */
    public final static int base_place_holder = 2131165283;
    public final static int base_shape_bg_loading_dialog = 2131165284;
    public final static int base_shape_effect_select_tab_bg = 2131165285;
    public final static int base_shape_export_tip_btn = 2131165286;
    /**
     * Ends a run at 2131165287; the next declared field resumes at 2131165295, leaving seven
     * numbers in between that no field here holds.
     */
    public final static int base_toast_bg = 2131165287;


    /**
     * 2131165295 resumes the sequence after the gap above; the brvah prefix sorts after base and
     * before btn because 'r' falls between 'a' and 't'.
     */
    public final static int brvah_sample_footer_loading = 2131165295;
    public final static int brvah_sample_footer_loading_progress = 2131165296;
    public final static int btn_checkbox_checked_mtrl = 2131165297;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165298;
    public final static int btn_checkbox_unchecked_mtrl = 2131165299;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165300;
    /**
     * The radio fields sort off, off_to_on, on, on_to_off because a name that extends another
     * follows it immediately, giving 2131165301 to 2131165304 in that order.
     */
    public final static int btn_radio_off_mtrl = 2131165301;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131165302;
    public final static int btn_radio_on_mtrl = 2131165303;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131165304;


    /**
     * The sequence jumps from 2131165304 to 2131165328 between the btn and common runs.
     */
    public final static int common_full_open_on_phone = 2131165328;
    public final static int common_google_signin_btn_icon_dark = 2131165329;
    public final static int common_google_signin_btn_icon_dark_focused = 2131165330;
    public final static int common_google_signin_btn_icon_dark_normal = 2131165331;
    public final static int common_google_signin_btn_icon_dark_normal_background = 2131165332;
    public final static int common_google_signin_btn_icon_disabled = 2131165333;
    public final static int common_google_signin_btn_icon_light = 2131165334;
    public final static int common_google_signin_btn_icon_light_focused = 2131165335;
    public final static int common_google_signin_btn_icon_light_normal = 2131165336;
    public final static int common_google_signin_btn_icon_light_normal_background = 2131165337;
    public final static int common_google_signin_btn_text_dark = 2131165338;
    public final static int common_google_signin_btn_text_dark_focused = 2131165339;
    public final static int common_google_signin_btn_text_dark_normal = 2131165340;
    public final static int common_google_signin_btn_text_dark_normal_background = 2131165341;
    public final static int common_google_signin_btn_text_disabled = 2131165342;
    public final static int common_google_signin_btn_text_light = 2131165343;
    public final static int common_google_signin_btn_text_light_focused = 2131165344;
    public final static int common_google_signin_btn_text_light_normal = 2131165345;
    public final static int common_google_signin_btn_text_light_normal_background = 2131165346;
    /**
     * Closes the common run at 2131165347; the next field, csb_top_circle_shaodw_bg, takes
     * 2131165348, since "co" sorts before "cs".
     */
    public final static int common_toast_shape_bg = 2131165347;

    public final static int csb_top_circle_shaodw_bg = 2131165348;
    public final static int design_bottom_navigation_item_background = 2131165349;
    public final static int design_fab_background = 2131165350;
    public final static int design_ic_visibility = 2131165351;
    public final static int design_ic_visibility_off = 2131165352;
    public final static int design_password_eye = 2131165353;
    public final static int design_snackbar_background = 2131165354;
    /**
     * Jumps from 2131165354 to 2131165360; design and develop share the prefix "de", and "s" sorts
     * before "v", so the design run comes first.
     */
    public final static int develop_error_act_back = 2131165360;
    public final static int develop_error_act_button_selector = 2131165361;
    /**
     * Resumes at 2131165370 after develop_error_act_button_selector at 2131165361.
     */
    public final static int drawable_color_black = 2131165370;
    public final static int drawable_color_transparent = 2131165371;
    public final static int drawable_color_white = 2131165372;
    public final static int edit_apply_all_pop_bg = 2131165373;
    public final static int edit_apply_all_seek = 2131165374;
    public final static int edit_apply_all_seek_round = 2131165375;
    /**
     * Starts a run where blank finals and constants alternate: color_blur, border_selected and
     * none are blank, transparent is a constant at 2131165379, and white is blank again, yet the
     * values still run 2131165376 to 2131165380 without a break.
     */
    public final static int edit_canvas_board_color_blur;
    public final static int edit_canvas_board_color_border_selected;
    public final static int edit_canvas_board_color_none;
    public final static int edit_canvas_board_color_transparent = 2131165379;
    public final static int edit_canvas_board_color_white;
    /**
     * 16_9 sorts before 1_1 because the second character '6' has a lower code than '_', so this
     * name holds 2131165381 and edit_canvas_board_frame_1_1 holds 2131165382.
     */
    public final static int edit_canvas_board_frame_16_9;
    public final static int edit_canvas_board_frame_1_1;
    public final static int edit_canvas_board_frame_4_5;
    /**
     * The only frame field here with an inline value, 2131165384, so it is the only one of the
     * frame set that can be written as a switch case label; its neighbours 4_5 at 2131165383 and
     * 9_16 at 2131165385 are blank finals.
     */
    public final static int edit_canvas_board_frame_5_8 = 2131165384;
    public final static int edit_canvas_board_frame_9_16;
    public final static int edit_canvas_board_frame_9_19p5;
    /**
     * "none" sorts after the digit-led frame names because letters have higher codes than digits,
     * so it takes 2131165387, after 9_19p5 at 2131165386.
     */
    public final static int edit_canvas_board_frame_none;
    public final static int edit_canvas_board_pattern_item_bg_selected;
    public final static int edit_canvas_board_pattern_none;
    /**
     * Takes 2131165390 in the static block, between pattern_none at 2131165389 and edit_exit_bg at
     * 2131165391, since "edit_d" sorts between "edit_c" and "edit_e".
     */
    public final static int edit_delete1;
    /**
     * bg, bg2 and bg_f4f6f8 hold 2131165391, 2131165392 and 2131165393, because a shorter name
     * comes first and '2' has a lower code than '_'.
     */
    public final static int edit_exit_bg = 2131165391;
    public final static int edit_exit_bg2 = 2131165392;
    public final static int edit_exit_bg_f4f6f8 = 2131165393;
    public final static int edit_exit_btn_bg_negative = 2131165394;
    public final static int edit_exit_btn_bg_positive = 2131165395;
    public final static int edit_exit_drag_view = 2131165396;
    public final static int edit_extract_music_progress_bg1 = 2131165397;
    public final static int edit_filter_apply_all = 2131165398;
    public final static int edit_filter_mask = 2131165399;
    public final static int edit_filter_no_use = 2131165400;
    public final static int edit_filter_seek_shape = 2131165401;
    public final static int edit_filter_seek_shape2 = 2131165402;
    public final static int edit_filter_use_user = 2131165403;
    public final static int edit_focus_lock_button = 2131165404;
    /**
     * These two focus-lock fields are blank finals holding 2131165405 and 2131165406, while
     * edit_focus_lock_button just above is a constant at 2131165404.
     */
    public final static int edit_focus_lock_instagram;
    public final static int edit_focus_lock_tiktok;
    /**
     * Of this pair only radius_16, at 2131165407, is a constant; radius_24 gets 2131165408 in the
     * static block, so the two cannot both be switch case labels. "foucs" sorts after "focus"
     * because 'u' follows 'c' at the third letter.
     */
    public final static int edit_foucs_lock_shape_radius_16 = 2131165407;
    public final static int edit_foucs_lock_shape_radius_24;
    public final static int edit_ico_apply_all = 2131165409;
    public final static int edit_ico_apply_all_new = 2131165410;
    public final static int edit_ico_apply_cancel = 2131165411;
    public final static int edit_ico_apply_finish = 2131165412;
    public final static int edit_ico_back = 2131165413;
    /**
     * Blank final set to 2131165414 in the static block; the back icon above holds 2131165413 and
     * the cutout icon below holds 2131165415, so the number stays in its sorted slot.
     */
    public final static int edit_ico_copy_disable;
    public final static int edit_ico_cutout_human = 2131165415;
    public final static int edit_ico_download = 2131165416;
    /**
     * A name that extends another sorts right after it: add is 2131165417 and add_disable is
     * 2131165418, both assigned in the static block.
     */
    public final static int edit_ico_effect_add;
    public final static int edit_ico_effect_add_disable;
    /**
     * Constants 2131165419 and 2131165420 sit between the blank add pair and the blank copy field
     * at 2131165421.
     */
    public final static int edit_ico_effect_back = 2131165419;
    public final static int edit_ico_effect_cancel = 2131165420;
    public final static int edit_ico_effect_copy;
    /**
     * The cutout trio sorts disable, normal, use by first letter and holds 2131165422, 2131165423
     * and 2131165424.
     */
    public final static int edit_ico_effect_cutout_disable;
    public final static int edit_ico_effect_cutout_normal;
    public final static int edit_ico_effect_cutout_use;
    public final static int edit_ico_effect_delete;
    public final static int edit_ico_effect_delete_disable;
    /**
     * A constant at 2131165427 in the middle of a run of blank finals; it is the one name in this
     * part of the effect set that can serve as a compile-time constant.
     */
    public final static int edit_ico_effect_ok = 2131165427;
    public final static int edit_ico_effect_replace;
    public final static int edit_ico_effect_replace_disable;
    public final static int edit_ico_export = 2131165430;
    public final static int edit_ico_export_arrow_down = 2131165431;
    public final static int edit_ico_export_back = 2131165432;
    public final static int edit_ico_export_close = 2131165433;
    public final static int edit_ico_export_getpro = 2131165434;
    public final static int edit_ico_export_play = 2131165435;
    public final static int edit_ico_export_tip = 2131165436;
    public final static int edit_ico_export_vip = 2131165437;
    public final static int edit_ico_facebook = 2131165438;
    public final static int edit_ico_filter_adjust = 2131165439;
    public final static int edit_ico_filter_group_back = 2131165440;
    public final static int edit_ico_filter_no_use = 2131165441;
    /**
     * "ins_lock" sorts before "instagram" because '_' has a lower code than 't', so this blank
     * field holds 2131165442 and the next holds 2131165443.
     */
    public final static int edit_ico_focus_lock_ins_lock;
    public final static int edit_ico_focus_lock_instagram = 2131165443;
    public final static int edit_ico_focus_lock_tiktok = 2131165444;
    /**
     * Blank final at 2131165445, right after the constant at 2131165444, since "_lock" extends
     * that name.
     */
    public final static int edit_ico_focus_lock_tiktok_lock;
    public final static int edit_ico_fx_add_disable = 2131165446;
    public final static int edit_ico_home = 2131165447;
    public final static int edit_ico_ins = 2131165448;
    public final static int edit_ico_loading = 2131165449;
    public final static int edit_ico_net_refresh = 2131165450;
    public final static int edit_ico_refresh = 2131165451;
    public final static int edit_ico_share_more = 2131165452;
    public final static int edit_ico_subtitle_arrow_down = 2131165453;
    public final static int edit_ico_subtitle_clear = 2131165454;
    /**
     * The subtitle edit pair is blank, at 2131165455 and 2131165456, between constants 2131165454
     * and 2131165457.
     */
    public final static int edit_ico_subtitle_edit;
    public final static int edit_ico_subtitle_edit_disable;
    public final static int edit_ico_subtitle_finish = 2131165457;
    /**
     * trans_bg at 2131165458 and vip at 2131165459 are both blank; 't' sorts before 'v', which
     * sets their order.
     */
    public final static int edit_ico_trans_bg;
    public final static int edit_ico_vip;
    public final static int edit_ico_watermark = 2131165460;
    public final static int edit_ico_whatsapp = 2131165461;
    public final static int edit_ico_youtube = 2131165462;
    public final static int edit_icon_arrow_down = 2131165463;
    public final static int edit_icon_clip_arrow_up = 2131165464;
    public final static int edit_icon_loading2 = 2131165465;
    public final static int edit_indicator_item_bg = 2131165466;
    public final static int edit_layer_filter_clip_select = 2131165467;
    public final static int edit_layer_fx_select = 2131165468;
    public final static int edit_layer_sticker_select = 2131165469;
    public final static int edit_loading = 2131165470;
    /**
     * add and delete are blank finals holding 2131165471 and 2131165472, followed by the constant
     * switch_off and switch_on pair at 2131165473 and 2131165474.
     */
    public final static int edit_music_ai_point_add;
    public final static int edit_music_ai_point_delete;
    public final static int edit_music_ai_point_switch_off = 2131165473;
    public final static int edit_music_ai_point_switch_on = 2131165474;
    /**
     * Blank final at 2131165475; each item name extends this one, so the whole item run follows
     * it.
     */
    public final static int edit_music_board_music_anim;
    /**
     * The frames sort as text, not as numbers: item1 is 2131165476, item10 to item16 run
     * 2131165477 to 2131165483, and item2 is 2131165484, so walking the frames by number means
     * looking up each name, not adding to a base value.
     */
    public final static int edit_music_board_music_anim_item1 = 2131165476;
    public final static int edit_music_board_music_anim_item10 = 2131165477;
    public final static int edit_music_board_music_anim_item11 = 2131165478;
    public final static int edit_music_board_music_anim_item12 = 2131165479;
    public final static int edit_music_board_music_anim_item13 = 2131165480;
    public final static int edit_music_board_music_anim_item14 = 2131165481;
    public final static int edit_music_board_music_anim_item15 = 2131165482;
    public final static int edit_music_board_music_anim_item16 = 2131165483;
    /**
     * 2131165484 is larger than item16 at 2131165483 even though 2 is the smaller number, a direct
     * result of comparing '2' with '1' as characters.
     */
    public final static int edit_music_board_music_anim_item2 = 2131165484;
    public final static int edit_music_board_music_anim_item3 = 2131165485;
    public final static int edit_music_board_music_anim_item4 = 2131165486;
    public final static int edit_music_board_music_anim_item5 = 2131165487;
    public final static int edit_music_board_music_anim_item6 = 2131165488;
    public final static int edit_music_board_music_anim_item7 = 2131165489;
    public final static int edit_music_board_music_anim_item8 = 2131165490;
    public final static int edit_music_board_music_anim_item9 = 2131165491;
    public final static int edit_music_board_music_copy_bg = 2131165492;
    /**
     * default at 2131165493 and pause at 2131165495 are blank while download between them is the
     * constant 2131165494; the three still follow the sort order d-e, d-o, p.
     */
    public final static int edit_music_board_music_default;
    public final static int edit_music_board_music_download = 2131165494;
    public final static int edit_music_board_music_pause;
    public final static int edit_music_board_music_use_bg = 2131165496;
    public final static int edit_music_board_tab_bg = 2131165497;
    public final static int edit_music_board_tab_item_selected_bg = 2131165498;
    public final static int edit_music_content_bg = 2131165499;
    /**
     * The operate fields come in runs of base, disabled and, for most, selector, in that order
     * because a base name sorts before its extensions and 'd' before 's'.
     */
    public final static int edit_music_operate_add = 2131165500;
    public final static int edit_music_operate_add_disabled = 2131165501;
    public final static int edit_music_operate_copy = 2131165502;
    public final static int edit_music_operate_copy_disabled = 2131165503;
    public final static int edit_music_operate_copy_selector = 2131165504;
    public final static int edit_music_operate_delete = 2131165505;
    public final static int edit_music_operate_delete_disabled = 2131165506;
    public final static int edit_music_operate_delete_selector = 2131165507;
    public final static int edit_music_operate_replace = 2131165508;
    public final static int edit_music_operate_replace_disabled = 2131165509;
    public final static int edit_music_operate_replace_selector = 2131165510;
    public final static int edit_music_operate_volume = 2131165511;
    public final static int edit_music_operate_volume_disabled = 2131165512;
    public final static int edit_music_operate_volume_selector = 2131165513;
    public final static int edit_music_option_tab_arrow_down = 2131165514;
    public final static int edit_music_option_tab_arrow_down_bg = 2131165515;
    public final static int edit_music_option_tab_seekbar_bg = 2131165516;
    /**
     * "_n" sorts before "_normal" because it is a prefix, giving 2131165517 and 2131165518.
     */
    public final static int edit_navigation_ic_ai_filter_n = 2131165517;
    public final static int edit_navigation_ic_ai_filter_normal = 2131165518;
    public final static int edit_navigation_ic_canvas = 2131165519;
    public final static int edit_navigation_ic_canvas_disabled = 2131165520;
    public final static int edit_navigation_ic_canvas_normal = 2131165521;
    public final static int edit_navigation_ic_copy = 2131165522;
    public final static int edit_navigation_ic_copy_disabled = 2131165523;
    public final static int edit_navigation_ic_copy_normal = 2131165524;
    public final static int edit_navigation_ic_delete = 2131165525;
    public final static int edit_navigation_ic_delete_disabled = 2131165526;
    public final static int edit_navigation_ic_delete_normal = 2131165527;
    public final static int edit_navigation_ic_effect = 2131165528;
    public final static int edit_navigation_ic_effect_disabled = 2131165529;
    public final static int edit_navigation_ic_effect_normal = 2131165530;
    /**
     * filter, filter_n and filter_normal hold 2131165531, 2131165532 and 2131165533, each name
     * extending the one before it.
     */
    public final static int edit_navigation_ic_filter = 2131165531;
    public final static int edit_navigation_ic_filter_n = 2131165532;
    public final static int edit_navigation_ic_filter_normal = 2131165533;
    public final static int edit_navigation_ic_music = 2131165534;
    public final static int edit_navigation_ic_music_disabled = 2131165535;
    public final static int edit_navigation_ic_music_normal = 2131165536;
    public final static int edit_navigation_ic_speed = 2131165537;
    public final static int edit_navigation_ic_speed_disabled = 2131165538;
    public final static int edit_navigation_ic_speed_normal = 2131165539;
    public final static int edit_navigation_ic_split = 2131165540;
    public final static int edit_navigation_ic_split_disabled = 2131165541;
    public final static int edit_navigation_ic_split_normal = 2131165542;
    public final static int edit_navigation_ic_sticker = 2131165543;
    public final static int edit_navigation_ic_sticker_disabled = 2131165544;
    public final static int edit_navigation_ic_sticker_normal = 2131165545;
    public final static int edit_navigation_ic_subtitle = 2131165546;
    public final static int edit_navigation_ic_subtitle_disabled = 2131165547;
    public final static int edit_navigation_ic_subtitle_normal = 2131165548;
    public final static int edit_navigation_ic_volume = 2131165549;
    public final static int edit_navigation_ic_volume_disabled = 2131165550;
    public final static int edit_navigation_ic_volume_normal = 2131165551;
    /**
     * "space" sorts after "ic_volume_normal" because 's' follows 'i', so it takes 2131165552 at
     * the end of the navigation run.
     */
    public final static int edit_navigation_space = 2131165552;
    public final static int edit_people_filter_tip = 2131165553;
    public final static int edit_player_add = 2131165554;
    public final static int edit_player_add_bg = 2131165555;
    public final static int edit_player_btn_bg = 2131165556;
    /**
     * The player buttons pause and play are blank at 2131165557 and 2131165558, after the constant
     * button background at 2131165556; "pa" sorts before "pl".
     */
    public final static int edit_player_btn_pause;
    public final static int edit_player_btn_play;
    /**
     * Blank final at 2131165559; "edit_s" sorts after "edit_p", so it comes after the player
     * fields and before edit_select_music_ai_point_switch at 2131165560.
     */
    public final static int edit_scale1;
    public final static int edit_select_music_ai_point_switch = 2131165560;
    public final static int edit_selector_gallery_board_arrow = 2131165561;
    public final static int edit_shape_apply_all_bg_default = 2131165562;
    /**
     * Three blank finals in a row, 2131165563 to 2131165565, after the constant default background
     * at 2131165562.
     */
    public final static int edit_shape_apply_all_bg_filter;
    public final static int edit_shape_bg_siv_choose;
    public final static int edit_shape_bg_siv_unchoose;
    public final static int edit_shape_dash_bg_1 = 2131165566;
    public final static int edit_shape_dash_bg_latest = 2131165567;
    public final static int edit_shape_edittext_cursor = 2131165568;
    public final static int edit_shape_effect_bubble_selected = 2131165569;
    public final static int edit_shape_effect_fx_item_name = 2131165570;
    public final static int edit_shape_effect_item_bg_trans_choose = 2131165571;
    public final static int edit_shape_effect_item_bg_trans_unchoose = 2131165572;
    public final static int edit_shape_effect_main_back = 2131165573;
    public final static int edit_shape_effect_select_tab_bg = 2131165574;
    public final static int edit_shape_effect_subtitle_input2 = 2131165575;
    public final static int edit_shape_expand_bg = 2131165576;
    public final static int edit_shape_export_continue_edit = 2131165577;
    public final static int edit_shape_export_setting = 2131165578;
    /**
     * choose at 2131165579 and unchoose at 2131165580 are blank, set apart from the constant
     * export_setting at 2131165578 that they extend.
     */
    public final static int edit_shape_export_setting_item_choose;
    public final static int edit_shape_export_setting_item_unchoose;
    public final static int edit_shape_export_tip_btn = 2131165581;
    public final static int edit_shape_filter_8_radius = 2131165582;
    public final static int edit_shape_filter_item_bg = 2131165583;
    public final static int edit_shape_filter_item_bg_in_use = 2131165584;
    public final static int edit_shape_filter_item_bg_no_use = 2131165585;
    public final static int edit_shape_filter_item_tv_bg = 2131165586;
    public final static int edit_shape_filter_panel = 2131165587;
    public final static int edit_shape_guide_bottom = 2131165588;
    public final static int edit_shape_guide_indicator_unselect = 2131165589;
    /**
     * Blank final at 2131165590, between the constant filter-panel and guide fields ending at
     * 2131165589 and edit_shape_line at 2131165591.
     */
    public final static int edit_shape_ins;
    public final static int edit_shape_line = 2131165591;
    public final static int edit_shape_loading = 2131165592;
    public final static int edit_shape_radius_14_blue = 2131165593;
    public final static int edit_shape_radius_18_blue = 2131165594;
    public final static int edit_shape_radius_22_blue = 2131165595;
    public final static int edit_shape_subtitle_loading_cancel = 2131165596;
    public final static int edit_subtitle_align_left = 2131165597;
    public final static int edit_svg_close_white = 2131165598;
    public final static int edit_test = 2131165599;
    /**
     * The align trio sorts center, left, right by first letter and holds 2131165600, 2131165601
     * and 2131165602, all set in the static block along with the transition field at 2131165603.
     */
    public final static int edit_text_align_center;
    public final static int edit_text_align_left;
    public final static int edit_text_align_right;
    public final static int edit_transition_none;
    public final static int edit_trim_next_bg = 2131165604;
    public final static int edit_video_preview_cancel_bg = 2131165605;
    public final static int edit_video_preview_choose_bg = 2131165606;
    /**
     * "edit_" sorts before "editor" because '_' has a lower code than 'o', so this name comes
     * after every edit_ name and takes 2131165607.
     */
    public final static int editor_bg_item = 2131165607;
    /**
     * "editorx" sorts after "editor_" because 'x' has a higher code than '_', so the editorx run
     * starts here at 2131165608.
     */
    public final static int editorx_effect_subtitle_more = 2131165608;
    public final static int editorx_fakelayer_color_transparent = 2131165609;
    public final static int editorx_fakelayer_color_trip = 2131165610;
    /**
     * The delete and flip icons are blank at 2131165611 and 2131165612, between the constant color
     * trip at 2131165610 and mosaic at 2131165613.
     */
    public final static int editorx_fakelayer_delete_icon;
    public final static int editorx_fakelayer_flip_icon;
    public final static int editorx_fakelayer_mosaic = 2131165613;
    public final static int editorx_fakelayer_scale_icon = 2131165614;
    public final static int editorx_ico_effect_reset = 2131165615;
    public final static int editorx_icon_effect_choose_finish = 2131165616;
    public final static int editorx_icon_effect_fx_add = 2131165617;
    public final static int editorx_icon_effect_store = 2131165618;
    public final static int editorx_icon_effect_subtitle = 2131165619;
    public final static int editorx_icon_font_vip = 2131165620;
    public final static int editorx_select_text_view_vip_icon = 2131165621;
    public final static int editorx_selector_sitv_text_color2 = 2131165622;
    public final static int editorx_shape_effect_bg_choose_finish = 2131165623;
    /**
     * choose at 2131165624 and unchoose at 2131165627 are blank, while the trans pair between them
     * holds the constants 2131165625 and 2131165626, since "item_bg_c" sorts before "item_bg_t"
     * and that before "item_bg_u".
     */
    public final static int editorx_shape_effect_item_bg_choose;
    public final static int editorx_shape_effect_item_bg_trans_choose = 2131165625;
    public final static int editorx_shape_effect_item_bg_trans_unchoose = 2131165626;
    public final static int editorx_shape_effect_item_bg_unchoose;
    public final static int editorx_shape_sticker_item_bg_unchoose = 2131165628;
    public final static int editorx_shape_tab_view_shadow = 2131165629;
    public final static int editorx_template_download_icon = 2131165630;
    /**
     * "ei" sorts after "ed", so this name follows the whole edit and editorx runs at 2131165631,
     * and the exo run continues from 2131165632.
     */
    public final static int eidt_music_extract_bg = 2131165631;
    public final static int exo_controls_fastforward = 2131165632;
    public final static int exo_controls_fullscreen_enter = 2131165633;
    public final static int exo_controls_fullscreen_exit = 2131165634;
    public final static int exo_controls_next = 2131165635;
    public final static int exo_controls_pause = 2131165636;
    public final static int exo_controls_play = 2131165637;
    public final static int exo_controls_previous = 2131165638;
    public final static int exo_controls_repeat_all = 2131165639;
    public final static int exo_controls_repeat_off = 2131165640;
    public final static int exo_controls_repeat_one = 2131165641;
    public final static int exo_controls_rewind = 2131165642;
    public final static int exo_controls_shuffle = 2131165643;
    public final static int exo_edit_mode_logo = 2131165644;
    public final static int exo_icon_fastforward = 2131165645;
    public final static int exo_icon_next = 2131165646;
    public final static int exo_icon_pause = 2131165647;
    public final static int exo_icon_play = 2131165648;
    public final static int exo_icon_previous = 2131165649;
    public final static int exo_icon_rewind = 2131165650;
    public final static int exo_icon_stop = 2131165651;
    public final static int exo_notification_fastforward = 2131165652;
    public final static int exo_notification_next = 2131165653;
    public final static int exo_notification_pause = 2131165654;
    public final static int exo_notification_play = 2131165655;
    public final static int exo_notification_previous = 2131165656;
    public final static int exo_notification_rewind = 2131165657;
    public final static int exo_notification_small_icon = 2131165658;
    public final static int exo_notification_stop = 2131165659;
    /**
     * Closes a run at 2131165662; the next declared field is at 2131165756.
     */
    public final static int fixed_timeline_bubble = 2131165660;
    public final static int fixed_timeline_wave_n = 2131165661;
    public final static int fixed_timeline_wave_p = 2131165662;


    public final static int googleg_disabled_color_18 = 2131165756;
    public final static int googleg_standard_color_18 = 2131165757;



    /**
     * Resumes at 2131165822 after 2131165757 above.
     */
    public final static int ic_edit_ico_filter_tag = 2131165822;
    public final static int ic_edit_music_board_tab_music_retry = 2131165823;
    public final static int ic_edit_music_option_tab_arrow_down = 2131165824;

    /**
     * 2131165826 follows 2131165824 above, so one number in between is held by no field here.
     */
    public final static int ic_launcher_background = 2131165826;
    public final static int ic_launcher_foreground = 2131165827;
    public final static int ic_mtrl_checked_circle = 2131165828;
    public final static int ic_mtrl_chip_checked_black = 2131165829;
    public final static int ic_mtrl_chip_checked_circle = 2131165830;
    public final static int ic_mtrl_chip_close_circle = 2131165831;


    /**
     * The material run starts at 2131165835 after ic_mtrl_chip_close_circle at 2131165831.
     */
    public final static int material_ic_calendar_black_24dp = 2131165835;
    public final static int material_ic_clear_black_24dp = 2131165836;
    public final static int material_ic_edit_black_24dp = 2131165837;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131165838;


    /**
     * Jumps from 2131165838 to 2131165841; "arrow_left" sorts before "arrow_right" because 'l'
     * precedes 'r'.
     */
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131165841;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131165842;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131165843;


    /**
     * The mtrl run starts at 2131165853 after material_ic_menu_arrow_up_black_24dp at 2131165843.
     */
    public final static int mtrl_dialog_background = 2131165853;
    public final static int mtrl_dropdown_arrow = 2131165854;
    public final static int mtrl_ic_arrow_drop_down = 2131165855;
    public final static int mtrl_ic_arrow_drop_up = 2131165856;
    public final static int mtrl_ic_cancel = 2131165857;
    public final static int mtrl_ic_error = 2131165858;
    public final static int mtrl_popupmenu_background = 2131165859;
    public final static int mtrl_popupmenu_background_dark = 2131165860;
    public final static int mtrl_tabs_default_indicator = 2131165861;
    public final static int navigation_empty_icon = 2131165862;
    public final static int notification_action_background = 2131165863;
    public final static int notification_bg = 2131165864;
    public final static int notification_bg_low = 2131165865;
    public final static int notification_bg_low_normal = 2131165866;
    public final static int notification_bg_low_pressed = 2131165867;
    public final static int notification_bg_normal = 2131165868;
    public final static int notification_bg_normal_pressed = 2131165869;
    public final static int notification_icon_background = 2131165870;
    public final static int notification_template_icon_bg = 2131165871;
    public final static int notification_template_icon_low_bg = 2131165872;
    public final static int notification_tile_bg = 2131165873;
    public final static int notify_panel_notification_icon_bg = 2131165874;
    /**
     * Digits sort before letters, so 007aff puts this first in the res run at 2131165875, ahead of
     * res_12_round_day_night_bg1 at 2131165876.
     */
    public final static int res_007aff_bg_999_round = 2131165875;
    public final static int res_12_round_day_night_bg1 = 2131165876;
    public final static int res_12_top_round_day_night_bg1 = 2131165877;
    public final static int res_16_top_round_day_night_bg2 = 2131165878;
    public final static int res_arrow_bottom2 = 2131165879;
    public final static int res_arrow_left = 2131165880;
    public final static int res_arrow_left1 = 2131165881;
    public final static int res_arrow_right = 2131165882;
    public final static int res_arrow_right1 = 2131165883;
    public final static int res_arrow_right2 = 2131165884;
    public final static int res_back1 = 2131165885;
    /**
     * Blank final at 2131165886, between res_back1 at 2131165885 and res_bg_12_round1 at
     * 2131165887, since "ba" sorts before "bg".
     */
    public final static int res_base_loading;
    public final static int res_bg_12_round1 = 2131165887;
    public final static int res_bg_happy = 2131165888;
    public final static int res_black_bg_12_round = 2131165889;
    public final static int res_blue_bg_12_round1 = 2131165890;
    public final static int res_blue_bg_8_round1 = 2131165891;
    public final static int res_boot_bg = 2131165892;
    public final static int res_boot_bg_logo = 2131165893;
    public final static int res_button_bg1 = 2131165894;
    public final static int res_cancel1 = 2131165895;
    public final static int res_checkbox1_selected = 2131165896;
    public final static int res_checkbox1_selector = 2131165897;
    /**
     * complete1 and complete2 are blank at 2131165898 and 2131165899, followed by the constant
     * day-night arrow at 2131165900.
     */
    public final static int res_complete1;
    public final static int res_complete2;
    public final static int res_day_night_arrow_bottom1 = 2131165900;
    public final static int res_day_night_back = 2131165901;
    /**
     * The two bordered card fields are blank at 2131165902 and 2131165903; "007aff" sorts before
     * "eeeff2" because a digit precedes a letter.
     */
    public final static int res_day_night_bg_card_1_8_round_007aff_2p5_border;
    public final static int res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border;
    /**
     * "card_1_bg" follows "card_1_8_..." because 'b' has a higher code than '8', so this constant
     * takes 2131165904.
     */
    public final static int res_day_night_bg_card_1_bg_16_top_round = 2131165904;
    public final static int res_day_night_button_1_bg_8_round = 2131165905;
    public final static int res_day_night_button_bg1 = 2131165906;
    public final static int res_day_night_checkbox1 = 2131165907;
    public final static int res_day_night_close = 2131165908;
    /**
     * close_x extends close, so it sits right after it at 2131165909, assigned in the static
     * block.
     */
    public final static int res_day_night_close_x;
    public final static int res_day_night_common_add = 2131165910;
    public final static int res_day_night_common_add_disabled = 2131165911;
    public final static int res_day_night_common_add_selector = 2131165912;
    public final static int res_day_night_common_ai_point = 2131165913;
    public final static int res_day_night_common_ai_point_disabled = 2131165914;
    public final static int res_day_night_common_ai_point_selector = 2131165915;
    public final static int res_day_night_delete1 = 2131165916;
    public final static int res_day_night_edit1 = 2131165917;
    public final static int res_day_night_eeeff2_3a3a3c_bg_8_round = 2131165918;
    public final static int res_day_night_export1 = 2131165919;
    public final static int res_day_night_f4f6f8_0f0f10_bg_top_16_round = 2131165920;
    public final static int res_day_night_handle_999_round1 = 2131165921;
    public final static int res_day_night_main_blue_bg_8_round = 2131165922;
    public final static int res_day_night_more1 = 2131165923;
    public final static int res_day_night_right = 2131165924;
    public final static int res_day_night_round_14_bg1 = 2131165925;
    public final static int res_day_night_round_8_bg4 = 2131165926;
    /**
     * Blank final at 2131165927, the last of the day-night run; res_done at 2131165928 follows
     * because "do" sorts after "da".
     */
    public final static int res_day_night_white_1c1c1e_bg_top_16_round;
    public final static int res_done = 2131165928;
    public final static int res_download1 = 2131165929;
    public final static int res_eeeff2_bg_999_round = 2131165930;
    public final static int res_f4f6f8_bg_16_top_round = 2131165931;
    public final static int res_f94550_bg_8_round = 2131165932;
    public final static int res_facebook1 = 2131165933;
    public final static int res_filter_recognize = 2131165934;
    public final static int res_finger1 = 2131165935;
    public final static int res_free_trial1 = 2131165936;
    public final static int res_free_trial2 = 2131165937;
    public final static int res_gray_bg_8_round1 = 2131165938;
    public final static int res_guide_logo = 2131165939;
    /**
     * Blank final at 2131165940, between res_guide_logo at 2131165939 and res_ins1 at 2131165941.
     */
    public final static int res_image_placeholder;
    public final static int res_ins1 = 2131165941;
    public final static int res_ins2 = 2131165942;
    public final static int res_instagram1 = 2131165943;
    public final static int res_item_day_night_selector1 = 2131165944;
    public final static int res_item_selector1 = 2131165945;
    /**
     * Blank final at 2131165946, between res_item_selector1 at 2131165945 and res_ok1 at
     * 2131165947.
     */
    public final static int res_loading2;
    public final static int res_ok1 = 2131165947;
    public final static int res_pause1 = 2131165948;
    public final static int res_play1 = 2131165949;
    public final static int res_point1 = 2131165950;
    public final static int res_point2 = 2131165951;
    public final static int res_pro1 = 2131165952;
    public final static int res_pro1_selector = 2131165953;
    public final static int res_pro2 = 2131165954;
    public final static int res_pro3 = 2131165955;
    public final static int res_pro_bg1 = 2131165956;
    public final static int res_pro_bg2 = 2131165957;
    public final static int res_retry1 = 2131165958;
    public final static int res_shape_gradient_subscribe = 2131165959;
    public final static int res_shape_radius_8_bg_card_1 = 2131165960;
    public final static int res_shape_seekview_gradient_left = 2131165961;
    /**
     * Each gradient base name is a constant and its 1c1c1e extension is blank, alternating left
     * 2131165961, left_1c1c1e 2131165962, right 2131165963, right_1c1c1e 2131165964.
     */
    public final static int res_shape_seekview_gradient_left_1c1c1e;
    public final static int res_shape_seekview_gradient_right = 2131165963;
    public final static int res_shape_seekview_gradient_right_1c1c1e;
    public final static int res_shape_yellow_radius_14 = 2131165965;
    public final static int res_shape_yellow_radius_18 = 2131165966;
    public final static int res_share1 = 2131165967;
    public final static int res_share2 = 2131165968;
    public final static int res_share3 = 2131165969;
    public final static int res_snapchat1 = 2131165970;
    public final static int res_success = 2131165971;
    public final static int res_swich_trach1 = 2131165972;
    public final static int res_text_icon1 = 2131165973;
    public final static int res_tiktok1 = 2131165974;
    public final static int res_tiktok2 = 2131165975;
    public final static int res_tiktok3 = 2131165976;
    public final static int res_transparent_bg_16_top_round = 2131165977;
    public final static int res_transparent_bg_8_round = 2131165978;
    public final static int res_transparent_bg_infinite_round = 2131165979;
    public final static int res_upload1 = 2131165980;
    public final static int res_whatsapp1 = 2131165981;
    public final static int res_white_bg_12_round = 2131165982;
    public final static int res_white_bg_14_round = 2131165983;
    public final static int res_white_bg_16_bottom_round = 2131165984;
    public final static int res_white_bg_16_round = 2131165985;
    public final static int res_white_bg_16_top_round = 2131165986;
    public final static int res_white_bg_28_round = 2131165987;
    public final static int res_white_bg_4_round = 2131165988;
    public final static int res_white_bg_8_round = 2131165989;
    public final static int res_youtube1 = 2131165990;
    /**
     * Ends at 2131165991; the next declared field is super_pip_add at 2131165993.
     */
    public final static int scale_timeline_alpha_wave = 2131165991;


    public final static int super_pip_add = 2131165993;
    public final static int super_timeline_add_music = 2131165994;
    public final static int super_timeline_add_n = 2131165995;
    public final static int super_timeline_audio_add = 2131165996;
    public final static int super_timeline_audio_add_newstyle = 2131165997;
    public final static int super_timeline_audio_change_theme_bgm = 2131165998;
    public final static int super_timeline_audio_clip_pic = 2131165999;
    public final static int super_timeline_audio_effect = 2131166000;
    public final static int super_timeline_audio_music = 2131166001;
    public final static int super_timeline_audio_mute_all = 2131166002;
    public final static int super_timeline_audio_open_all = 2131166003;
    public final static int super_timeline_audio_record = 2131166004;
    public final static int super_timeline_clip_corner = 2131166005;
    public final static int super_timeline_clip_end_add = 2131166006;
    public final static int super_timeline_clip_endicon = 2131166007;
    public final static int super_timeline_clip_ic_ai_filter = 2131166008;
    public final static int super_timeline_clip_ic_filter = 2131166009;
    public final static int super_timeline_clip_ic_mute = 2131166010;
    public final static int super_timeline_delete_n = 2131166011;
    public final static int super_timeline_effect_icon = 2131166012;
    public final static int super_timeline_effect_mosaic = 2131166013;
    public final static int super_timeline_ic_delete = 2131166014;
    public final static int super_timeline_keyframe_n = 2131166015;
    public final static int super_timeline_keyframe_p = 2131166016;
    public final static int super_timeline_kit_blank = 2131166017;
    public final static int super_timeline_kit_lock = 2131166018;
    public final static int super_timeline_label_collage_n = 2131166019;
    public final static int super_timeline_label_collage_slc = 2131166020;
    public final static int super_timeline_label_giltch = 2131166021;
    public final static int super_timeline_label_text_n = 2131166022;
    public final static int super_timeline_left_handle = 2131166023;
    public final static int super_timeline_music_icon = 2131166024;
    public final static int super_timeline_music_reset = 2131166025;
    public final static int super_timeline_music_reset_theme = 2131166026;
    public final static int super_timeline_music_un_select_icon = 2131166027;
    public final static int super_timeline_mute = 2131166028;
    public final static int super_timeline_ouc_default = 2131166029;
    public final static int super_timeline_pic_default_crack = 2131166030;
    public final static int super_timeline_revert = 2131166031;
    public final static int super_timeline_right_handle = 2131166032;
    public final static int super_timeline_time_left_seek = 2131166033;
    public final static int super_timeline_time_right_seek = 2131166034;
    public final static int super_timeline_transform_empty = 2131166035;
    public final static int super_timeline_transform_n = 2131166036;
    /**
     * "tempa" sorts before "templ", so this name takes 2131166037 ahead of the whole templatex run
     * that begins at 2131166038.
     */
    public final static int tempaltex_shape_item_back_clip = 2131166037;
    public final static int templatex_banner_shadow = 2131166038;
    public final static int templatex_center_slider = 2131166039;
    public final static int templatex_icon_back = 2131166040;
    public final static int templatex_icon_corner_mark_free = 2131166041;
    public final static int templatex_icon_corner_mark_hot = 2131166042;
    public final static int templatex_icon_corner_mark_lock = 2131166043;
    public final static int templatex_icon_corner_mark_new = 2131166044;
    public final static int templatex_icon_corner_mark_vip = 2131166045;
    public final static int templatex_icon_func_bg = 2131166046;
    public final static int templatex_icon_func_effect_filter = 2131166047;
    public final static int templatex_icon_func_font = 2131166048;
    public final static int templatex_icon_func_fx = 2131166049;
    public final static int templatex_icon_func_nor_filter = 2131166050;
    public final static int templatex_icon_func_sticker = 2131166051;
    public final static int templatex_icon_func_subtitle = 2131166052;
    public final static int templatex_icon_func_theme = 2131166053;
    public final static int templatex_icon_func_transition = 2131166054;
    public final static int templatex_icon_home_all = 2131166055;
    public final static int templatex_icon_lock = 2131166056;
    public final static int templatex_icon_new = 2131166057;
    public final static int templatex_icon_play = 2131166058;
    public final static int templatex_icon_vip = 2131166059;
    public final static int templatex_shape_add_btn_bg = 2131166060;
    public final static int templatex_shape_added_btn_bg = 2131166061;
    /**
     * Blank final at 2131166062, between templatex_shape_added_btn_bg at 2131166061 and
     * templatex_shape_home_t8_shade at 2131166063.
     */
    public final static int templatex_shape_circle_ffcf4d;
    public final static int templatex_shape_home_t8_shade = 2131166063;
    public final static int templatex_shape_item_focus = 2131166064;
    public final static int templatex_shape_text_round_bg = 2131166065;
    public final static int test_custom_background = 2131166066;
    public final static int timeline_left = 2131166067;
    public final static int timeline_right = 2131166068;
    public final static int tooltip_frame_dark = 2131166069;
    /**
     * The largest value in the class, 2131166070; it is positive and 16317577 below
     * Integer.MAX_VALUE, so the keys never wrap to negative.
     */
    public final static int tooltip_frame_light = 2131166070;

    static {
        // Runs once, when the JVM initializes this class, and the JVM lets only one thread do that
        // while others wait. Java requires each blank final declared above to be assigned exactly
        // once here: leaving one out or assigning one twice is a compile error, and so is adding
        // an initializer to a field that is also set here.
        base_loading = 2131165282;
        // These values fill the slots the constant fields leave open; for example the transparent
        // board color at 2131165379 is a constant, so the static block goes from none at
        // 2131165378 straight to white at 2131165380.
        edit_canvas_board_color_blur = 2131165376;
        edit_canvas_board_color_border_selected = 2131165377;
        edit_canvas_board_color_none = 2131165378;
        edit_canvas_board_color_white = 2131165380;
        edit_canvas_board_frame_16_9 = 2131165381;
        edit_canvas_board_frame_1_1 = 2131165382;
        edit_canvas_board_frame_4_5 = 2131165383;
        edit_canvas_board_frame_9_16 = 2131165385;
        edit_canvas_board_frame_9_19p5 = 2131165386;
        edit_canvas_board_frame_none = 2131165387;
        edit_canvas_board_pattern_item_bg_selected = 2131165388;
        edit_canvas_board_pattern_none = 2131165389;
        // 2131165390 fills the one slot between pattern_none at 2131165389 and the constant
        // edit_exit_bg at 2131165391.
        edit_delete1 = 2131165390;
        edit_focus_lock_instagram = 2131165405;
        edit_focus_lock_tiktok = 2131165406;
        edit_foucs_lock_shape_radius_24 = 2131165408;
        // Values here skip where constants sit: 2131165414, then 2131165417, because 2131165415
        // and 2131165416 belong to constants declared above.
        edit_ico_copy_disable = 2131165414;
        edit_ico_effect_add = 2131165417;
        edit_ico_effect_add_disable = 2131165418;
        edit_ico_effect_copy = 2131165421;
        edit_ico_effect_cutout_disable = 2131165422;
        edit_ico_effect_cutout_normal = 2131165423;
        edit_ico_effect_cutout_use = 2131165424;
        edit_ico_effect_delete = 2131165425;
        edit_ico_effect_delete_disable = 2131165426;
        edit_ico_effect_replace = 2131165428;
        edit_ico_effect_replace_disable = 2131165429;
        // 2131165442 and 2131165445 are separated by the constants 2131165443 and 2131165444 for
        // the instagram and tiktok focus-lock icons.
        edit_ico_focus_lock_ins_lock = 2131165442;
        edit_ico_focus_lock_tiktok_lock = 2131165445;
        edit_ico_subtitle_edit = 2131165455;
        edit_ico_subtitle_edit_disable = 2131165456;
        edit_ico_trans_bg = 2131165458;
        edit_ico_vip = 2131165459;
        edit_music_ai_point_add = 2131165471;
        edit_music_ai_point_delete = 2131165472;
        // 2131165475 is assigned before the default at 2131165493 because the item frames in
        // between are all constants.
        edit_music_board_music_anim = 2131165475;
        edit_music_board_music_default = 2131165493;
        edit_music_board_music_pause = 2131165495;
        edit_player_btn_pause = 2131165557;
        edit_player_btn_play = 2131165558;
        // Order inside this block does not matter, since no assignment here reads another field;
        // it follows the declaration order to keep each value next to its sorted slot.
        edit_scale1 = 2131165559;
        edit_shape_apply_all_bg_filter = 2131165563;
        edit_shape_bg_siv_choose = 2131165564;
        edit_shape_bg_siv_unchoose = 2131165565;
        edit_shape_export_setting_item_choose = 2131165579;
        edit_shape_export_setting_item_unchoose = 2131165580;
        // 2131165590 is the only assignment between the export-setting pair and the text-align
        // run.
        edit_shape_ins = 2131165590;
        edit_text_align_center = 2131165600;
        edit_text_align_left = 2131165601;
        edit_text_align_right = 2131165602;
        edit_transition_none = 2131165603;
        editorx_fakelayer_delete_icon = 2131165611;
        editorx_fakelayer_flip_icon = 2131165612;
        editorx_shape_effect_item_bg_choose = 2131165624;
        editorx_shape_effect_item_bg_unchoose = 2131165627;
        // 2131165886 sits between the constants res_back1 at 2131165885 and res_bg_12_round1 at
        // 2131165887.
        res_base_loading = 2131165886;
        res_complete1 = 2131165898;
        res_complete2 = 2131165899;
        res_day_night_bg_card_1_8_round_007aff_2p5_border = 2131165902;
        res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border = 2131165903;
        // 2131165909 fills the slot after res_day_night_close at 2131165908 and before
        // res_day_night_common_add at 2131165910.
        res_day_night_close_x = 2131165909;
        res_day_night_white_1c1c1e_bg_top_16_round = 2131165927;
        res_image_placeholder = 2131165940;
        res_loading2 = 2131165946;
        res_shape_seekview_gradient_left_1c1c1e = 2131165962;
        res_shape_seekview_gradient_right_1c1c1e = 2131165964;
        // The last assignment, 2131166062, completes the set; only after this block finishes does
        // any reader see the blank finals with their values.
        templatex_shape_circle_ffcf4d = 2131166062;
    }
}
