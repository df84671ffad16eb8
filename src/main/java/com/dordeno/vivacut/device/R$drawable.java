/*
 * Gives each drawable name a fixed int value through a final class holding only public static
 * final int fields, with no methods and no mutable state, so there is no call order to respect.
 * Every field is initialised from an int literal, which makes it a compile-time constant that Java
 * inlines at each use: a caller writing R$drawable.res_done is compiled with the literal
 * 2131165928, so changing a value here reaches callers only after they are recompiled. The 305
 * fields hold distinct values from 2131165193 up to 2131166070, a span of 877, so most numbers
 * inside that span carry no name here.
 */
package com.dordeno.vivacut.device;

/**
 * The dollar sign makes this name equal to the binary name Java gives a member class drawable
 * nested in a class R, so declaring such a nested class in this package as well would clash with
 * this one. Being constants, these fields may serve as switch case labels and annotation element
 * values, which a plain int variable could not.
 */
public final class R$drawable {
    /**
     * The abc_ fields start at the lowest value, 2131165193, and climb by exactly one per
     * declaration through abc_spinner_textfield_background_material at 2131165255; after that the
     * steps are no longer uniform, so an identifier can't be derived reliably by adding an offset
     * to a neighbour's value and must be read from its own field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165193;
    public static final int abc_action_bar_item_background_material = 2131165194;
    public static final int abc_btn_borderless_material = 2131165195;
    public static final int abc_btn_check_material = 2131165196;
    public static final int abc_btn_check_material_anim = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165198;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165199;
    public static final int abc_btn_colored_material = 2131165200;
    public static final int abc_btn_default_mtrl_shape = 2131165201;
    public static final int abc_btn_radio_material = 2131165202;
    public static final int abc_btn_radio_material_anim = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207;
    public static final int abc_cab_background_internal_bg = 2131165208;
    public static final int abc_cab_background_top_material = 2131165209;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165210;
    public static final int abc_control_background_material = 2131165211;
    public static final int abc_dialog_material_background = 2131165212;
    public static final int abc_edit_text_material = 2131165213;
    public static final int abc_ic_ab_back_material = 2131165214;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;
    public static final int abc_ic_clear_material = 2131165216;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165217;
    public static final int abc_ic_go_search_api_material = 2131165218;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_overflow_material = 2131165221;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165222;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165223;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165224;
    public static final int abc_ic_search_api_material = 2131165225;
    public static final int abc_ic_voice_search_api_material = 2131165226;
    public static final int abc_item_background_holo_dark = 2131165227;
    public static final int abc_item_background_holo_light = 2131165228;
    public static final int abc_list_divider_material = 2131165229;
    public static final int abc_list_divider_mtrl_alpha = 2131165230;
    public static final int abc_list_focused_holo = 2131165231;
    public static final int abc_list_longpressed_holo = 2131165232;
    public static final int abc_list_pressed_holo_dark = 2131165233;
    public static final int abc_list_pressed_holo_light = 2131165234;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165235;
    public static final int abc_list_selector_background_transition_holo_light = 2131165236;
    public static final int abc_list_selector_disabled_holo_dark = 2131165237;
    public static final int abc_list_selector_disabled_holo_light = 2131165238;
    public static final int abc_list_selector_holo_dark = 2131165239;
    public static final int abc_list_selector_holo_light = 2131165240;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;
    public static final int abc_popup_background_mtrl_mult = 2131165242;
    public static final int abc_ratingbar_indicator_material = 2131165243;
    public static final int abc_ratingbar_material = 2131165244;
    public static final int abc_ratingbar_small_material = 2131165245;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165250;
    public static final int abc_seekbar_thumb_material = 2131165251;
    public static final int abc_seekbar_tick_mark_material = 2131165252;
    public static final int abc_seekbar_track_material = 2131165253;
    public static final int abc_spinner_mtrl_am_alpha = 2131165254;
    public static final int abc_spinner_textfield_background_material = 2131165255;
    /**
     * Here the run breaks: abc_spinner_textfield_background_material is 2131165255 but
     * abc_switch_thumb_material is 2131165258, so 2131165256 and 2131165257 have no field in this
     * class.
     */
    public static final int abc_switch_thumb_material = 2131165258;
    public static final int abc_switch_track_mtrl_alpha = 2131165259;
    public static final int abc_tab_indicator_material = 2131165260;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165261;
    public static final int abc_text_cursor_material = 2131165262;
    /**
     * A second break, this one of three: abc_text_cursor_material is 2131165262 and
     * abc_textfield_activated_mtrl_alpha is 2131165266, leaving 2131165263 to 2131165265 unnamed.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165266;
    public static final int abc_textfield_default_mtrl_alpha = 2131165267;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_material = 2131165270;
    public static final int abc_vector_test = 2131165271;
    /**
     * abc_vector_test at 2131165271 closes the abc_ run and the avd_ pair starts at 2131165274,
     * skipping 2131165272 and 2131165273, then base_exit_bg skips one more value to land on
     * 2131165277.
     */
    public static final int avd_hide_password = 2131165274;
    public static final int avd_show_password = 2131165275;
    /**
     * The base_ fields use six of the eleven values from 2131165277 to 2131165287: the four
     * base_exit_ fields are consecutive, then base_shape_bg_loading_dialog jumps to 2131165284 and
     * base_toast_bg to 2131165287.
     */
    public static final int base_exit_bg = 2131165277;
    public static final int base_exit_btn_bg_negative = 2131165278;
    public static final int base_exit_btn_bg_positive = 2131165279;
    public static final int base_exit_drag_view = 2131165280;
    public static final int base_shape_bg_loading_dialog = 2131165284;
    public static final int base_toast_bg = 2131165287;
    /**
     * brvah_ names are kept as written; the pair takes 2131165295 and 2131165296, eight above
     * base_toast_bg's 2131165287.
     */
    public static final int brvah_sample_footer_loading = 2131165295;
    public static final int brvah_sample_footer_loading_progress = 2131165296;
    /**
     * The btn_ fields are eight consecutive values, 2131165297 through 2131165304, and each
     * resting state is followed directly by the animation leaving it, for example checkbox checked
     * at 2131165297 then checked_to_unchecked at 2131165298.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165297;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165298;
    public static final int btn_checkbox_unchecked_mtrl = 2131165299;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165300;
    public static final int btn_radio_off_mtrl = 2131165301;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165302;
    public static final int btn_radio_on_mtrl = 2131165303;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165304;
    /**
     * The common_ fields open after a gap of 23 unnamed values, 2131165305 to 2131165327, and then
     * run without a break for twenty values, ending with common_toast_shape_bg at 2131165347.
     */
    public static final int common_full_open_on_phone = 2131165328;
    /**
     * The icon and text sets share one layout: a base dark name, then its focused, normal and
     * normal_background forms, a lone disabled entry, then the same four for light. The text set
     * therefore mirrors the icon set nine values higher, so icon_dark at 2131165329 pairs with
     * text_dark at 2131165338 and icon_disabled at 2131165333 with text_disabled at 2131165342.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165329;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165330;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165331;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165332;
    public static final int common_google_signin_btn_icon_disabled = 2131165333;
    public static final int common_google_signin_btn_icon_light = 2131165334;
    public static final int common_google_signin_btn_icon_light_focused = 2131165335;
    public static final int common_google_signin_btn_icon_light_normal = 2131165336;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165337;
    public static final int common_google_signin_btn_text_dark = 2131165338;
    public static final int common_google_signin_btn_text_dark_focused = 2131165339;
    public static final int common_google_signin_btn_text_dark_normal = 2131165340;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165341;
    public static final int common_google_signin_btn_text_disabled = 2131165342;
    public static final int common_google_signin_btn_text_light = 2131165343;
    public static final int common_google_signin_btn_text_light_focused = 2131165344;
    public static final int common_google_signin_btn_text_light_normal = 2131165345;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165346;
    public static final int common_toast_shape_bg = 2131165347;
    /**
     * design_ fields hold six consecutive values, 2131165349 to 2131165354; the single value
     * 2131165348 between them and common_toast_shape_bg has no field here.
     */
    public static final int design_bottom_navigation_item_background = 2131165349;
    public static final int design_fab_background = 2131165350;
    public static final int design_ic_visibility = 2131165351;
    public static final int design_ic_visibility_off = 2131165352;
    public static final int design_password_eye = 2131165353;
    public static final int design_snackbar_background = 2131165354;
    /**
     * develop_ takes 2131165360 and 2131165361 after a five-value gap, and the three
     * drawable_color_ fields follow at 2131165370 to 2131165372 after an eight-value gap.
     */
    public static final int develop_error_act_back = 2131165360;
    public static final int develop_error_act_button_selector = 2131165361;
    public static final int drawable_color_black = 2131165370;
    public static final int drawable_color_transparent = 2131165371;
    public static final int drawable_color_white = 2131165372;
    /**
     * Declaration order stops following numeric order here: test_custom_background is 2131166066
     * and the tooltip_ pair holds 2131166069 and 2131166070, the three highest values in the
     * class, yet the exo_ fields declared next drop back to 2131165632. Code that bisects or scans
     * these fields expecting ascending values has to sort them first.
     */
    public static final int test_custom_background = 2131166066;
    public static final int tooltip_frame_dark = 2131166069;
    public static final int tooltip_frame_light = 2131166070;
    /**
     * The exo_ fields are one unbroken run of 28 values, 2131165632 to 2131165659, made of twelve
     * controls_ fields, exo_edit_mode_logo at 2131165644, seven icon_ fields and eight
     * notification_ fields, in that order.
     */
    public static final int exo_controls_fastforward = 2131165632;
    public static final int exo_controls_fullscreen_enter = 2131165633;
    public static final int exo_controls_fullscreen_exit = 2131165634;
    public static final int exo_controls_next = 2131165635;
    public static final int exo_controls_pause = 2131165636;
    public static final int exo_controls_play = 2131165637;
    public static final int exo_controls_previous = 2131165638;
    public static final int exo_controls_repeat_all = 2131165639;
    public static final int exo_controls_repeat_off = 2131165640;
    public static final int exo_controls_repeat_one = 2131165641;
    public static final int exo_controls_rewind = 2131165642;
    public static final int exo_controls_shuffle = 2131165643;
    public static final int exo_edit_mode_logo = 2131165644;
    public static final int exo_icon_fastforward = 2131165645;
    public static final int exo_icon_next = 2131165646;
    public static final int exo_icon_pause = 2131165647;
    public static final int exo_icon_play = 2131165648;
    public static final int exo_icon_previous = 2131165649;
    public static final int exo_icon_rewind = 2131165650;
    public static final int exo_icon_stop = 2131165651;
    public static final int exo_notification_fastforward = 2131165652;
    public static final int exo_notification_next = 2131165653;
    public static final int exo_notification_pause = 2131165654;
    public static final int exo_notification_play = 2131165655;
    public static final int exo_notification_previous = 2131165656;
    public static final int exo_notification_rewind = 2131165657;
    public static final int exo_notification_small_icon = 2131165658;
    public static final int exo_notification_stop = 2131165659;
    /**
     * googleg_ names are kept as written; the pair holds 2131165756 and 2131165757, 97 above the
     * last exo_ value.
     */
    public static final int googleg_disabled_color_18 = 2131165756;
    public static final int googleg_standard_color_18 = 2131165757;
    /**
     * ic_mtrl_ fields fill 2131165828 to 2131165831, and material_ic_ begins after three unnamed
     * values, at 2131165835.
     */
    public static final int ic_mtrl_checked_circle = 2131165828;
    public static final int ic_mtrl_chip_checked_black = 2131165829;
    public static final int ic_mtrl_chip_checked_circle = 2131165830;
    public static final int ic_mtrl_chip_close_circle = 2131165831;
    public static final int material_ic_calendar_black_24dp = 2131165835;
    public static final int material_ic_clear_black_24dp = 2131165836;
    public static final int material_ic_edit_black_24dp = 2131165837;
    /**
     * The left arrow at 2131165838 and the right arrow at 2131165841 are not neighbours:
     * 2131165839 and 2131165840 have no field, so the material_ic_ values cannot be assumed
     * consecutive.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165838;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165841;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165842;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165843;
    /**
     * From mtrl_dialog_background at 2131165853 to the last field, each value is exactly one above
     * the one declared before it, 138 values in a row ending with res_youtube1 at 2131165990, so
     * in this stretch declaration order and numeric order agree.
     */
    public static final int mtrl_dialog_background = 2131165853;
    public static final int mtrl_dropdown_arrow = 2131165854;
    public static final int mtrl_ic_arrow_drop_down = 2131165855;
    public static final int mtrl_ic_arrow_drop_up = 2131165856;
    public static final int mtrl_ic_cancel = 2131165857;
    public static final int mtrl_ic_error = 2131165858;
    public static final int mtrl_popupmenu_background = 2131165859;
    public static final int mtrl_popupmenu_background_dark = 2131165860;
    public static final int mtrl_tabs_default_indicator = 2131165861;
    public static final int navigation_empty_icon = 2131165862;
    /**
     * notification_ fields hold 2131165863 to 2131165873, and notify_panel_notification_icon_bg
     * continues the run at 2131165874 despite its different prefix.
     */
    public static final int notification_action_background = 2131165863;
    public static final int notification_bg = 2131165864;
    public static final int notification_bg_low = 2131165865;
    public static final int notification_bg_low_normal = 2131165866;
    public static final int notification_bg_low_pressed = 2131165867;
    public static final int notification_bg_normal = 2131165868;
    public static final int notification_bg_normal_pressed = 2131165869;
    public static final int notification_icon_background = 2131165870;
    public static final int notification_template_icon_bg = 2131165871;
    public static final int notification_template_icon_low_bg = 2131165872;
    public static final int notification_tile_bg = 2131165873;
    public static final int notify_panel_notification_icon_bg = 2131165874;
    /**
     * The res_ fields fill 116 consecutive values, 2131165875 to 2131165990, and are declared in
     * character-code order of their names, digits before letters and a shorter name before a
     * longer one it begins, so res_007aff_bg_999_round comes first and res_arrow_left precedes
     * res_arrow_left1. Names such as res_swich_trach1 are identifiers callers use exactly as
     * written.
     */
    public static final int res_007aff_bg_999_round = 2131165875;
    public static final int res_12_round_day_night_bg1 = 2131165876;
    public static final int res_12_top_round_day_night_bg1 = 2131165877;
    public static final int res_16_top_round_day_night_bg2 = 2131165878;
    public static final int res_arrow_bottom2 = 2131165879;
    public static final int res_arrow_left = 2131165880;
    public static final int res_arrow_left1 = 2131165881;
    public static final int res_arrow_right = 2131165882;
    public static final int res_arrow_right1 = 2131165883;
    public static final int res_arrow_right2 = 2131165884;
    public static final int res_back1 = 2131165885;
    public static final int res_base_loading = 2131165886;
    public static final int res_bg_12_round1 = 2131165887;
    public static final int res_bg_happy = 2131165888;
    public static final int res_black_bg_12_round = 2131165889;
    public static final int res_blue_bg_12_round1 = 2131165890;
    public static final int res_blue_bg_8_round1 = 2131165891;
    public static final int res_boot_bg = 2131165892;
    public static final int res_boot_bg_logo = 2131165893;
    public static final int res_button_bg1 = 2131165894;
    public static final int res_cancel1 = 2131165895;
    public static final int res_checkbox1_selected = 2131165896;
    public static final int res_checkbox1_selector = 2131165897;
    public static final int res_complete1 = 2131165898;
    public static final int res_complete2 = 2131165899;
    public static final int res_day_night_arrow_bottom1 = 2131165900;
    public static final int res_day_night_back = 2131165901;
    public static final int res_day_night_bg_card_1_8_round_007aff_2p5_border = 2131165902;
    public static final int res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border = 2131165903;
    public static final int res_day_night_bg_card_1_bg_16_top_round = 2131165904;
    public static final int res_day_night_button_1_bg_8_round = 2131165905;
    public static final int res_day_night_button_bg1 = 2131165906;
    public static final int res_day_night_checkbox1 = 2131165907;
    public static final int res_day_night_close = 2131165908;
    public static final int res_day_night_close_x = 2131165909;
    /**
     * Each res_day_night_common_ icon is followed on the next two values by its _disabled and
     * _selector fields, as with add at 2131165910, 2131165911 and 2131165912, and ai_point at
     * 2131165913 to 2131165915.
     */
    public static final int res_day_night_common_add = 2131165910;
    public static final int res_day_night_common_add_disabled = 2131165911;
    public static final int res_day_night_common_add_selector = 2131165912;
    public static final int res_day_night_common_ai_point = 2131165913;
    public static final int res_day_night_common_ai_point_disabled = 2131165914;
    public static final int res_day_night_common_ai_point_selector = 2131165915;
    public static final int res_day_night_delete1 = 2131165916;
    public static final int res_day_night_edit1 = 2131165917;
    public static final int res_day_night_eeeff2_3a3a3c_bg_8_round = 2131165918;
    public static final int res_day_night_export1 = 2131165919;
    public static final int res_day_night_f4f6f8_0f0f10_bg_top_16_round = 2131165920;
    public static final int res_day_night_handle_999_round1 = 2131165921;
    public static final int res_day_night_main_blue_bg_8_round = 2131165922;
    public static final int res_day_night_more1 = 2131165923;
    public static final int res_day_night_right = 2131165924;
    public static final int res_day_night_round_14_bg1 = 2131165925;
    public static final int res_day_night_round_8_bg4 = 2131165926;
    public static final int res_day_night_white_1c1c1e_bg_top_16_round = 2131165927;
    public static final int res_done = 2131165928;
    public static final int res_download1 = 2131165929;
    public static final int res_eeeff2_bg_999_round = 2131165930;
    public static final int res_f4f6f8_bg_16_top_round = 2131165931;
    public static final int res_f94550_bg_8_round = 2131165932;
    public static final int res_facebook1 = 2131165933;
    public static final int res_filter_recognize = 2131165934;
    public static final int res_finger1 = 2131165935;
    public static final int res_free_trial1 = 2131165936;
    public static final int res_free_trial2 = 2131165937;
    public static final int res_gray_bg_8_round1 = 2131165938;
    public static final int res_guide_logo = 2131165939;
    public static final int res_image_placeholder = 2131165940;
    public static final int res_ins1 = 2131165941;
    public static final int res_ins2 = 2131165942;
    public static final int res_instagram1 = 2131165943;
    public static final int res_item_day_night_selector1 = 2131165944;
    public static final int res_item_selector1 = 2131165945;
    public static final int res_loading2 = 2131165946;
    public static final int res_ok1 = 2131165947;
    public static final int res_pause1 = 2131165948;
    public static final int res_play1 = 2131165949;
    public static final int res_point1 = 2131165950;
    public static final int res_point2 = 2131165951;
    public static final int res_pro1 = 2131165952;
    /**
     * res_pro1_selector at 2131165953 sits between res_pro1 and res_pro2 because its name sorts
     * there, following the same ordering as the common_add_selector entries.
     */
    public static final int res_pro1_selector = 2131165953;
    public static final int res_pro2 = 2131165954;
    public static final int res_pro3 = 2131165955;
    public static final int res_pro_bg1 = 2131165956;
    public static final int res_pro_bg2 = 2131165957;
    public static final int res_retry1 = 2131165958;
    public static final int res_shape_gradient_subscribe = 2131165959;
    public static final int res_shape_radius_8_bg_card_1 = 2131165960;
    /**
     * The seekview gradient shapes come as a left pair and a right pair, each pairing a plain name
     * with a _1c1c1e variant on the next value, 2131165961 to 2131165964.
     */
    public static final int res_shape_seekview_gradient_left = 2131165961;
    public static final int res_shape_seekview_gradient_left_1c1c1e = 2131165962;
    public static final int res_shape_seekview_gradient_right = 2131165963;
    public static final int res_shape_seekview_gradient_right_1c1c1e = 2131165964;
    public static final int res_shape_yellow_radius_14 = 2131165965;
    public static final int res_shape_yellow_radius_18 = 2131165966;
    public static final int res_share1 = 2131165967;
    public static final int res_share2 = 2131165968;
    public static final int res_share3 = 2131165969;
    public static final int res_snapchat1 = 2131165970;
    public static final int res_success = 2131165971;
    public static final int res_swich_trach1 = 2131165972;
    public static final int res_text_icon1 = 2131165973;
    public static final int res_tiktok1 = 2131165974;
    public static final int res_tiktok2 = 2131165975;
    public static final int res_tiktok3 = 2131165976;
    public static final int res_transparent_bg_16_top_round = 2131165977;
    public static final int res_transparent_bg_8_round = 2131165978;
    public static final int res_transparent_bg_infinite_round = 2131165979;
    public static final int res_upload1 = 2131165980;
    public static final int res_whatsapp1 = 2131165981;
    /**
     * The res_white_bg_ fields take the eight consecutive values 2131165982 to 2131165989 and
     * differ only in the part of the name after bg_; res_white_bg_4_round sorts after
     * res_white_bg_28_round because names compare character by character, not numerically.
     */
    public static final int res_white_bg_12_round = 2131165982;
    public static final int res_white_bg_14_round = 2131165983;
    public static final int res_white_bg_16_bottom_round = 2131165984;
    public static final int res_white_bg_16_round = 2131165985;
    public static final int res_white_bg_16_top_round = 2131165986;
    public static final int res_white_bg_28_round = 2131165987;
    public static final int res_white_bg_4_round = 2131165988;
    public static final int res_white_bg_8_round = 2131165989;
    /**
     * res_youtube1 at 2131165990 is the highest value in the unbroken tail, yet still below the
     * 2131166066 to 2131166070 fields declared earlier, so the last declaration is not the largest
     * value.
     */
    public static final int res_youtube1 = 2131165990;
}
