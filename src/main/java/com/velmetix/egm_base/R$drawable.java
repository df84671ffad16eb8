/*
 * Maps drawable names to fixed integer identifiers, one public static final int per name, so other
 * code can refer to a drawable by field rather than by a literal number. The class holds no state
 * beyond these constants and has no methods, and final fields can only be read. Every value is
 * larger than the one on the line above, so the list is sorted both by name and by value, but the
 * numbering has gaps between groups. No two fields share a value, and every value here is below
 * the 2131230720 that opens the font identifiers in the same package.
 */
package com.velmetix.egm_base;

/**
 * Marked final and holding only static fields, so nothing is gained by subclassing or
 * instantiating it; Java still supplies an implicit public no-argument constructor because none is
 * written, but an instance would carry no data.
 */
public final class R$drawable {
    /**
     * Every initializer is a constant expression, so javac copies the number into each class that
     * reads the field, and such a read does not cause this class to be initialized. A class
     * compiled against an earlier value keeps that earlier number until it is itself recompiled,
     * so a value changed here takes effect only after every reader is rebuilt. The fields whose
     * names start with abc_ run from this 2131165193 up to 2131165271, with gaps noted below.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165193; // drawable:abc_ab_share_pack_mtrl_alpha
    public static final int abc_action_bar_item_background_material = 2131165194; // drawable:abc_action_bar_item_background_material
    public static final int abc_btn_borderless_material = 2131165195; // drawable:abc_btn_borderless_material
    public static final int abc_btn_check_material = 2131165196; // drawable:abc_btn_check_material
    public static final int abc_btn_check_material_anim = 2131165197; // drawable:abc_btn_check_material_anim
    /**
     * The digits at the end of a name do not carry into the value: this field and the next differ
     * by exactly 1, 2131165198 and 2131165199, though their names end in 000 and 015.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165198; // drawable:abc_btn_check_to_on_mtrl_000
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165199; // drawable:abc_btn_check_to_on_mtrl_015
    public static final int abc_btn_colored_material = 2131165200; // drawable:abc_btn_colored_material
    public static final int abc_btn_default_mtrl_shape = 2131165201; // drawable:abc_btn_default_mtrl_shape
    public static final int abc_btn_radio_material = 2131165202; // drawable:abc_btn_radio_material
    public static final int abc_btn_radio_material_anim = 2131165203; // drawable:abc_btn_radio_material_anim
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204; // drawable:abc_btn_radio_to_on_mtrl_000
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205; // drawable:abc_btn_radio_to_on_mtrl_015
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206; // drawable:abc_btn_switch_to_on_mtrl_00001
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207; // drawable:abc_btn_switch_to_on_mtrl_00012
    public static final int abc_cab_background_internal_bg = 2131165208; // drawable:abc_cab_background_internal_bg
    public static final int abc_cab_background_top_material = 2131165209; // drawable:abc_cab_background_top_material
    public static final int abc_cab_background_top_mtrl_alpha = 2131165210; // drawable:abc_cab_background_top_mtrl_alpha
    public static final int abc_control_background_material = 2131165211; // drawable:abc_control_background_material
    public static final int abc_dialog_material_background = 2131165212; // drawable:abc_dialog_material_background
    public static final int abc_edit_text_material = 2131165213; // drawable:abc_edit_text_material
    /**
     * All fields are typed as plain int, so the compiler accepts any of them wherever any int is
     * expected; passing abc_ic_ab_back_material where a font identifier is wanted compiles without
     * complaint, and only the field name guards against the mix-up.
     */
    public static final int abc_ic_ab_back_material = 2131165214; // drawable:abc_ic_ab_back_material
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215; // drawable:abc_ic_arrow_drop_right_black_24dp
    public static final int abc_ic_clear_material = 2131165216; // drawable:abc_ic_clear_material
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165217; // drawable:abc_ic_commit_search_api_mtrl_alpha
    public static final int abc_ic_go_search_api_material = 2131165218; // drawable:abc_ic_go_search_api_material
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165219; // drawable:abc_ic_menu_copy_mtrl_am_alpha
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165220; // drawable:abc_ic_menu_cut_mtrl_alpha
    public static final int abc_ic_menu_overflow_material = 2131165221; // drawable:abc_ic_menu_overflow_material
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165222; // drawable:abc_ic_menu_paste_mtrl_am_alpha
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165223; // drawable:abc_ic_menu_selectall_mtrl_alpha
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165224; // drawable:abc_ic_menu_share_mtrl_alpha
    public static final int abc_ic_search_api_material = 2131165225; // drawable:abc_ic_search_api_material
    public static final int abc_ic_voice_search_api_material = 2131165226; // drawable:abc_ic_voice_search_api_material
    public static final int abc_item_background_holo_dark = 2131165227; // drawable:abc_item_background_holo_dark
    public static final int abc_item_background_holo_light = 2131165228; // drawable:abc_item_background_holo_light
    /**
     * Being constant expressions, these values can label the cases of a switch, and because no two
     * fields in the class share a value, such a switch never meets a duplicate case label among
     * them.
     */
    public static final int abc_list_divider_material = 2131165229; // drawable:abc_list_divider_material
    public static final int abc_list_divider_mtrl_alpha = 2131165230; // drawable:abc_list_divider_mtrl_alpha
    public static final int abc_list_focused_holo = 2131165231; // drawable:abc_list_focused_holo
    public static final int abc_list_longpressed_holo = 2131165232; // drawable:abc_list_longpressed_holo
    public static final int abc_list_pressed_holo_dark = 2131165233; // drawable:abc_list_pressed_holo_dark
    public static final int abc_list_pressed_holo_light = 2131165234; // drawable:abc_list_pressed_holo_light
    public static final int abc_list_selector_background_transition_holo_dark = 2131165235; // drawable:abc_list_selector_background_transition_holo_dark
    public static final int abc_list_selector_background_transition_holo_light = 2131165236; // drawable:abc_list_selector_background_transition_holo_light
    public static final int abc_list_selector_disabled_holo_dark = 2131165237; // drawable:abc_list_selector_disabled_holo_dark
    public static final int abc_list_selector_disabled_holo_light = 2131165238; // drawable:abc_list_selector_disabled_holo_light
    public static final int abc_list_selector_holo_dark = 2131165239; // drawable:abc_list_selector_holo_dark
    public static final int abc_list_selector_holo_light = 2131165240; // drawable:abc_list_selector_holo_light
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241; // drawable:abc_menu_hardkey_panel_mtrl_mult
    public static final int abc_popup_background_mtrl_mult = 2131165242; // drawable:abc_popup_background_mtrl_mult
    public static final int abc_ratingbar_indicator_material = 2131165243; // drawable:abc_ratingbar_indicator_material
    public static final int abc_ratingbar_material = 2131165244; // drawable:abc_ratingbar_material
    public static final int abc_ratingbar_small_material = 2131165245; // drawable:abc_ratingbar_small_material
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246; // drawable:abc_scrubber_control_off_mtrl_alpha
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247; // drawable:abc_scrubber_control_to_pressed_mtrl_000
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248; // drawable:abc_scrubber_control_to_pressed_mtrl_005
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165249; // drawable:abc_scrubber_primary_mtrl_alpha
    public static final int abc_scrubber_track_mtrl_alpha = 2131165250; // drawable:abc_scrubber_track_mtrl_alpha
    public static final int abc_seekbar_thumb_material = 2131165251; // drawable:abc_seekbar_thumb_material
    public static final int abc_seekbar_tick_mark_material = 2131165252; // drawable:abc_seekbar_tick_mark_material
    public static final int abc_seekbar_track_material = 2131165253; // drawable:abc_seekbar_track_material
    public static final int abc_spinner_mtrl_am_alpha = 2131165254; // drawable:abc_spinner_mtrl_am_alpha
    public static final int abc_spinner_textfield_background_material = 2131165255; // drawable:abc_spinner_textfield_background_material
    /**
     * Numbering jumps here: abc_spinner_textfield_background_material is 2131165255 and this field
     * is 2131165258, so 2131165256 and 2131165257 belong to no field in this class. Code should
     * reach an identifier through its field and never derive a neighbour by adding 1.
     */
    public static final int abc_switch_thumb_material = 2131165258; // drawable:abc_switch_thumb_material
    public static final int abc_switch_track_mtrl_alpha = 2131165259; // drawable:abc_switch_track_mtrl_alpha
    public static final int abc_tab_indicator_material = 2131165260; // drawable:abc_tab_indicator_material
    public static final int abc_tab_indicator_mtrl_alpha = 2131165261; // drawable:abc_tab_indicator_mtrl_alpha
    public static final int abc_text_cursor_material = 2131165262; // drawable:abc_text_cursor_material
    /**
     * Another jump: abc_text_cursor_material is 2131165262 and this field is 2131165266, leaving
     * 2131165263 to 2131165265 without a field here. A range of these values therefore cannot be
     * counted as end minus start plus one; from 2131165193 to 2131165271 that formula gives 79,
     * while the abc_ group holds 74 fields.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165266; // drawable:abc_textfield_activated_mtrl_alpha
    public static final int abc_textfield_default_mtrl_alpha = 2131165267; // drawable:abc_textfield_default_mtrl_alpha
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165268; // drawable:abc_textfield_search_activated_mtrl_alpha
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165269; // drawable:abc_textfield_search_default_mtrl_alpha
    public static final int abc_textfield_search_material = 2131165270; // drawable:abc_textfield_search_material
    public static final int abc_vector_test = 2131165271; // drawable:abc_vector_test
    /**
     * abc_vector_test ends at 2131165271 and this field starts at 2131165274, so 2131165272 and
     * 2131165273 have no field here; the two avd_ fields are adjacent values.
     */
    public static final int avd_hide_password = 2131165274; // drawable:avd_hide_password
    public static final int avd_show_password = 2131165275; // drawable:avd_show_password
    /**
     * The twelve base_ fields from here to base_toast_bg are consecutive, 2131165276 through
     * 2131165287, and follow avd_show_password at 2131165275 with no gap.
     */
    public static final int base_bt_seekbar_thumb = 2131165276; // drawable:base_bt_seekbar_thumb
    public static final int base_exit_bg = 2131165277; // drawable:base_exit_bg
    public static final int base_exit_btn_bg_negative = 2131165278; // drawable:base_exit_btn_bg_negative
    public static final int base_exit_btn_bg_positive = 2131165279; // drawable:base_exit_btn_bg_positive
    public static final int base_exit_drag_view = 2131165280; // drawable:base_exit_drag_view
    public static final int base_ico_export_close = 2131165281; // drawable:base_ico_export_close
    public static final int base_loading = 2131165282; // drawable:base_loading
    public static final int base_place_holder = 2131165283; // drawable:base_place_holder
    public static final int base_shape_bg_loading_dialog = 2131165284; // drawable:base_shape_bg_loading_dialog
    public static final int base_shape_effect_select_tab_bg = 2131165285; // drawable:base_shape_effect_select_tab_bg
    public static final int base_shape_export_tip_btn = 2131165286; // drawable:base_shape_export_tip_btn
    public static final int base_toast_bg = 2131165287; // drawable:base_toast_bg
    /**
     * After base_toast_bg at 2131165287 the next value is 2131165295, so seven values, 2131165288
     * to 2131165294, belong to no field in this class.
     */
    public static final int brvah_sample_footer_loading = 2131165295; // drawable:brvah_sample_footer_loading
    public static final int brvah_sample_footer_loading_progress = 2131165296; // drawable:brvah_sample_footer_loading_progress
    /**
     * The eight btn_ fields occupy 2131165297 through 2131165304 without a break, right after the
     * two brvah_ fields at 2131165295 and 2131165296.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165297; // drawable:btn_checkbox_checked_mtrl
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165298; // drawable:btn_checkbox_checked_to_unchecked_mtrl_animation
    public static final int btn_checkbox_unchecked_mtrl = 2131165299; // drawable:btn_checkbox_unchecked_mtrl
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165300; // drawable:btn_checkbox_unchecked_to_checked_mtrl_animation
    public static final int btn_radio_off_mtrl = 2131165301; // drawable:btn_radio_off_mtrl
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165302; // drawable:btn_radio_off_to_on_mtrl_animation
    public static final int btn_radio_on_mtrl = 2131165303; // drawable:btn_radio_on_mtrl
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165304; // drawable:btn_radio_on_to_off_mtrl_animation
    /**
     * Numbering skips 23 values here, 2131165305 to 2131165327. The 20 common_ fields then run
     * unbroken from 2131165328 to 2131165347, and csb_top_circle_shaodw_bg and the six design_
     * fields carry the run on to 2131165354.
     */
    public static final int common_full_open_on_phone = 2131165328; // drawable:common_full_open_on_phone
    public static final int common_google_signin_btn_icon_dark = 2131165329; // drawable:common_google_signin_btn_icon_dark
    public static final int common_google_signin_btn_icon_dark_focused = 2131165330; // drawable:common_google_signin_btn_icon_dark_focused
    public static final int common_google_signin_btn_icon_dark_normal = 2131165331; // drawable:common_google_signin_btn_icon_dark_normal
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165332; // drawable:common_google_signin_btn_icon_dark_normal_background
    public static final int common_google_signin_btn_icon_disabled = 2131165333; // drawable:common_google_signin_btn_icon_disabled
    public static final int common_google_signin_btn_icon_light = 2131165334; // drawable:common_google_signin_btn_icon_light
    public static final int common_google_signin_btn_icon_light_focused = 2131165335; // drawable:common_google_signin_btn_icon_light_focused
    public static final int common_google_signin_btn_icon_light_normal = 2131165336; // drawable:common_google_signin_btn_icon_light_normal
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165337; // drawable:common_google_signin_btn_icon_light_normal_background
    /**
     * Names that differ only by a suffix still get separate consecutive numbers: this field and
     * its _focused, _normal and _normal_background forms are 2131165338 to 2131165341, so code
     * moving between these forms has to name each field explicitly.
     */
    public static final int common_google_signin_btn_text_dark = 2131165338; // drawable:common_google_signin_btn_text_dark
    public static final int common_google_signin_btn_text_dark_focused = 2131165339; // drawable:common_google_signin_btn_text_dark_focused
    public static final int common_google_signin_btn_text_dark_normal = 2131165340; // drawable:common_google_signin_btn_text_dark_normal
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165341; // drawable:common_google_signin_btn_text_dark_normal_background
    public static final int common_google_signin_btn_text_disabled = 2131165342; // drawable:common_google_signin_btn_text_disabled
    public static final int common_google_signin_btn_text_light = 2131165343; // drawable:common_google_signin_btn_text_light
    public static final int common_google_signin_btn_text_light_focused = 2131165344; // drawable:common_google_signin_btn_text_light_focused
    public static final int common_google_signin_btn_text_light_normal = 2131165345; // drawable:common_google_signin_btn_text_light_normal
    public static final int common_google_signin_btn_text_light_normal_background = 2131165346; // drawable:common_google_signin_btn_text_light_normal_background
    public static final int common_toast_shape_bg = 2131165347; // drawable:common_toast_shape_bg
    public static final int csb_top_circle_shaodw_bg = 2131165348; // drawable:csb_top_circle_shaodw_bg
    public static final int design_bottom_navigation_item_background = 2131165349; // drawable:design_bottom_navigation_item_background
    public static final int design_fab_background = 2131165350; // drawable:design_fab_background
    public static final int design_ic_visibility = 2131165351; // drawable:design_ic_visibility
    public static final int design_ic_visibility_off = 2131165352; // drawable:design_ic_visibility_off
    public static final int design_password_eye = 2131165353; // drawable:design_password_eye
    public static final int design_snackbar_background = 2131165354; // drawable:design_snackbar_background
    /**
     * Five values, 2131165355 to 2131165359, have no field here before the two develop_error_
     * fields at 2131165360 and 2131165361.
     */
    public static final int develop_error_act_back = 2131165360; // drawable:develop_error_act_back
    public static final int develop_error_act_button_selector = 2131165361; // drawable:develop_error_act_button_selector
    /**
     * Eight values, 2131165362 to 2131165369, are skipped before the three drawable_color_ fields,
     * which take 2131165370, 2131165371 and 2131165372.
     */
    public static final int drawable_color_black = 2131165370; // drawable:drawable_color_black
    public static final int drawable_color_transparent = 2131165371; // drawable:drawable_color_transparent
    public static final int drawable_color_white = 2131165372; // drawable:drawable_color_white
    /**
     * A gap of eighteen values, 2131165373 to 2131165390, comes before the six edit_exit_ fields
     * at 2131165391 to 2131165396. Their suffixes match the base_exit_ fields, but the numbers
     * differ, for example base_exit_bg is 2131165277 while this field is 2131165391, so swapping
     * the prefix in a caller changes which identifier it passes.
     */
    public static final int edit_exit_bg = 2131165391; // drawable:edit_exit_bg
    public static final int edit_exit_bg2 = 2131165392; // drawable:edit_exit_bg2
    public static final int edit_exit_bg_f4f6f8 = 2131165393; // drawable:edit_exit_bg_f4f6f8
    public static final int edit_exit_btn_bg_negative = 2131165394; // drawable:edit_exit_btn_bg_negative
    public static final int edit_exit_btn_bg_positive = 2131165395; // drawable:edit_exit_btn_bg_positive
    public static final int edit_exit_drag_view = 2131165396; // drawable:edit_exit_drag_view
    /**
     * The widest jump in the class comes here: 235 values, 2131165397 to 2131165631, have no
     * field. The 28 exo_ fields then run without a break from 2131165632 to 2131165659.
     */
    public static final int exo_controls_fastforward = 2131165632; // drawable:exo_controls_fastforward
    public static final int exo_controls_fullscreen_enter = 2131165633; // drawable:exo_controls_fullscreen_enter
    public static final int exo_controls_fullscreen_exit = 2131165634; // drawable:exo_controls_fullscreen_exit
    public static final int exo_controls_next = 2131165635; // drawable:exo_controls_next
    public static final int exo_controls_pause = 2131165636; // drawable:exo_controls_pause
    public static final int exo_controls_play = 2131165637; // drawable:exo_controls_play
    public static final int exo_controls_previous = 2131165638; // drawable:exo_controls_previous
    public static final int exo_controls_repeat_all = 2131165639; // drawable:exo_controls_repeat_all
    public static final int exo_controls_repeat_off = 2131165640; // drawable:exo_controls_repeat_off
    public static final int exo_controls_repeat_one = 2131165641; // drawable:exo_controls_repeat_one
    public static final int exo_controls_rewind = 2131165642; // drawable:exo_controls_rewind
    public static final int exo_controls_shuffle = 2131165643; // drawable:exo_controls_shuffle
    public static final int exo_edit_mode_logo = 2131165644; // drawable:exo_edit_mode_logo
    public static final int exo_icon_fastforward = 2131165645; // drawable:exo_icon_fastforward
    public static final int exo_icon_next = 2131165646; // drawable:exo_icon_next
    public static final int exo_icon_pause = 2131165647; // drawable:exo_icon_pause
    public static final int exo_icon_play = 2131165648; // drawable:exo_icon_play
    public static final int exo_icon_previous = 2131165649; // drawable:exo_icon_previous
    public static final int exo_icon_rewind = 2131165650; // drawable:exo_icon_rewind
    public static final int exo_icon_stop = 2131165651; // drawable:exo_icon_stop
    /**
     * The controls_, icon_ and notification_ forms of the same exo_ action are separate values;
     * exo_controls_play is 2131165637, exo_icon_play 2131165648 and exo_notification_play
     * 2131165655.
     */
    public static final int exo_notification_fastforward = 2131165652; // drawable:exo_notification_fastforward
    public static final int exo_notification_next = 2131165653; // drawable:exo_notification_next
    public static final int exo_notification_pause = 2131165654; // drawable:exo_notification_pause
    public static final int exo_notification_play = 2131165655; // drawable:exo_notification_play
    public static final int exo_notification_previous = 2131165656; // drawable:exo_notification_previous
    public static final int exo_notification_rewind = 2131165657; // drawable:exo_notification_rewind
    public static final int exo_notification_small_icon = 2131165658; // drawable:exo_notification_small_icon
    public static final int exo_notification_stop = 2131165659; // drawable:exo_notification_stop
    /**
     * 96 values, 2131165660 to 2131165755, are skipped before the two googleg_ fields at
     * 2131165756 and 2131165757.
     */
    public static final int googleg_disabled_color_18 = 2131165756; // drawable:googleg_disabled_color_18
    public static final int googleg_standard_color_18 = 2131165757; // drawable:googleg_standard_color_18
    /**
     * After 2131165757 the next value is 2131165826, a jump over 68 values. From here the
     * ic_launcher_ and ic_mtrl_ fields fill 2131165826 to 2131165831 with no gap.
     */
    public static final int ic_launcher_background = 2131165826; // drawable:ic_launcher_background
    public static final int ic_launcher_foreground = 2131165827; // drawable:ic_launcher_foreground
    public static final int ic_mtrl_checked_circle = 2131165828; // drawable:ic_mtrl_checked_circle
    public static final int ic_mtrl_chip_checked_black = 2131165829; // drawable:ic_mtrl_chip_checked_black
    public static final int ic_mtrl_chip_checked_circle = 2131165830; // drawable:ic_mtrl_chip_checked_circle
    public static final int ic_mtrl_chip_close_circle = 2131165831; // drawable:ic_mtrl_chip_close_circle
    /**
     * Three values, 2131165832 to 2131165834, are skipped before the material_ic_ fields begin
     * here at 2131165835.
     */
    public static final int material_ic_calendar_black_24dp = 2131165835; // drawable:material_ic_calendar_black_24dp
    public static final int material_ic_clear_black_24dp = 2131165836; // drawable:material_ic_clear_black_24dp
    public static final int material_ic_edit_black_24dp = 2131165837; // drawable:material_ic_edit_black_24dp
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165838; // drawable:material_ic_keyboard_arrow_left_black_24dp
    /**
     * material_ic_keyboard_arrow_left_black_24dp is 2131165838 and this field is 2131165841, so
     * 2131165839 and 2131165840 have no field in this class; names that sit next to each other
     * need not have adjacent values.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165841; // drawable:material_ic_keyboard_arrow_right_black_24dp
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165842; // drawable:material_ic_menu_arrow_down_black_24dp
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165843; // drawable:material_ic_menu_arrow_up_black_24dp
    /**
     * Nine values, 2131165844 to 2131165852, are skipped. From this field at 2131165853 the
     * numbering is unbroken through res_youtube1 at 2131165990, 138 fields in all.
     */
    public static final int mtrl_dialog_background = 2131165853; // drawable:mtrl_dialog_background
    public static final int mtrl_dropdown_arrow = 2131165854; // drawable:mtrl_dropdown_arrow
    public static final int mtrl_ic_arrow_drop_down = 2131165855; // drawable:mtrl_ic_arrow_drop_down
    public static final int mtrl_ic_arrow_drop_up = 2131165856; // drawable:mtrl_ic_arrow_drop_up
    public static final int mtrl_ic_cancel = 2131165857; // drawable:mtrl_ic_cancel
    public static final int mtrl_ic_error = 2131165858; // drawable:mtrl_ic_error
    public static final int mtrl_popupmenu_background = 2131165859; // drawable:mtrl_popupmenu_background
    public static final int mtrl_popupmenu_background_dark = 2131165860; // drawable:mtrl_popupmenu_background_dark
    public static final int mtrl_tabs_default_indicator = 2131165861; // drawable:mtrl_tabs_default_indicator
    public static final int navigation_empty_icon = 2131165862; // drawable:navigation_empty_icon
    /**
     * The eleven notification_ fields take 2131165863 to 2131165873, and
     * notify_panel_notification_icon_bg follows directly at 2131165874.
     */
    public static final int notification_action_background = 2131165863; // drawable:notification_action_background
    public static final int notification_bg = 2131165864; // drawable:notification_bg
    public static final int notification_bg_low = 2131165865; // drawable:notification_bg_low
    public static final int notification_bg_low_normal = 2131165866; // drawable:notification_bg_low_normal
    public static final int notification_bg_low_pressed = 2131165867; // drawable:notification_bg_low_pressed
    public static final int notification_bg_normal = 2131165868; // drawable:notification_bg_normal
    public static final int notification_bg_normal_pressed = 2131165869; // drawable:notification_bg_normal_pressed
    public static final int notification_icon_background = 2131165870; // drawable:notification_icon_background
    public static final int notification_template_icon_bg = 2131165871; // drawable:notification_template_icon_bg
    public static final int notification_template_icon_low_bg = 2131165872; // drawable:notification_template_icon_low_bg
    public static final int notification_tile_bg = 2131165873; // drawable:notification_tile_bg
    public static final int notify_panel_notification_icon_bg = 2131165874; // drawable:notify_panel_notification_icon_bg
    /**
     * The res_ fields, from here to res_youtube1, are 116 consecutive values, 2131165875 to
     * 2131165990, the largest group in the class that shares one prefix.
     */
    public static final int res_007aff_bg_999_round = 2131165875; // drawable:res_007aff_bg_999_round
    public static final int res_12_round_day_night_bg1 = 2131165876; // drawable:res_12_round_day_night_bg1
    public static final int res_12_top_round_day_night_bg1 = 2131165877; // drawable:res_12_top_round_day_night_bg1
    public static final int res_16_top_round_day_night_bg2 = 2131165878; // drawable:res_16_top_round_day_night_bg2
    public static final int res_arrow_bottom2 = 2131165879; // drawable:res_arrow_bottom2
    public static final int res_arrow_left = 2131165880; // drawable:res_arrow_left
    public static final int res_arrow_left1 = 2131165881; // drawable:res_arrow_left1
    public static final int res_arrow_right = 2131165882; // drawable:res_arrow_right
    public static final int res_arrow_right1 = 2131165883; // drawable:res_arrow_right1
    public static final int res_arrow_right2 = 2131165884; // drawable:res_arrow_right2
    public static final int res_back1 = 2131165885; // drawable:res_back1
    /**
     * res_base_loading, 2131165886, is a different value from base_loading at 2131165282, even
     * though one name contains the other.
     */
    public static final int res_base_loading = 2131165886; // drawable:res_base_loading
    public static final int res_bg_12_round1 = 2131165887; // drawable:res_bg_12_round1
    public static final int res_bg_happy = 2131165888; // drawable:res_bg_happy
    public static final int res_black_bg_12_round = 2131165889; // drawable:res_black_bg_12_round
    public static final int res_blue_bg_12_round1 = 2131165890; // drawable:res_blue_bg_12_round1
    public static final int res_blue_bg_8_round1 = 2131165891; // drawable:res_blue_bg_8_round1
    public static final int res_boot_bg = 2131165892; // drawable:res_boot_bg
    public static final int res_boot_bg_logo = 2131165893; // drawable:res_boot_bg_logo
    public static final int res_button_bg1 = 2131165894; // drawable:res_button_bg1
    public static final int res_cancel1 = 2131165895; // drawable:res_cancel1
    /**
     * res_checkbox1_selected and res_checkbox1_selector differ by a few letters in name and by 1
     * in value, 2131165896 against 2131165897, so a slip between them still compiles and yields a
     * valid but different identifier.
     */
    public static final int res_checkbox1_selected = 2131165896; // drawable:res_checkbox1_selected
    public static final int res_checkbox1_selector = 2131165897; // drawable:res_checkbox1_selector
    public static final int res_complete1 = 2131165898; // drawable:res_complete1
    public static final int res_complete2 = 2131165899; // drawable:res_complete2
    public static final int res_day_night_arrow_bottom1 = 2131165900; // drawable:res_day_night_arrow_bottom1
    public static final int res_day_night_back = 2131165901; // drawable:res_day_night_back
    public static final int res_day_night_bg_card_1_8_round_007aff_2p5_border = 2131165902; // drawable:res_day_night_bg_card_1_8_round_007aff_2p5_border
    public static final int res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border = 2131165903; // drawable:res_day_night_bg_card_1_8_round_eeeff2_3a3a3c_1_border
    public static final int res_day_night_bg_card_1_bg_16_top_round = 2131165904; // drawable:res_day_night_bg_card_1_bg_16_top_round
    public static final int res_day_night_button_1_bg_8_round = 2131165905; // drawable:res_day_night_button_1_bg_8_round
    public static final int res_day_night_button_bg1 = 2131165906; // drawable:res_day_night_button_bg1
    public static final int res_day_night_checkbox1 = 2131165907; // drawable:res_day_night_checkbox1
    public static final int res_day_night_close = 2131165908; // drawable:res_day_night_close
    public static final int res_day_night_close_x = 2131165909; // drawable:res_day_night_close_x
    /**
     * The plain, _disabled and _selector forms get three separate consecutive values, 2131165910,
     * 2131165911 and 2131165912 here, and the ai_point trio below repeats the pattern at
     * 2131165913 to 2131165915; each must be referenced by its own field.
     */
    public static final int res_day_night_common_add = 2131165910; // drawable:res_day_night_common_add
    public static final int res_day_night_common_add_disabled = 2131165911; // drawable:res_day_night_common_add_disabled
    public static final int res_day_night_common_add_selector = 2131165912; // drawable:res_day_night_common_add_selector
    public static final int res_day_night_common_ai_point = 2131165913; // drawable:res_day_night_common_ai_point
    public static final int res_day_night_common_ai_point_disabled = 2131165914; // drawable:res_day_night_common_ai_point_disabled
    public static final int res_day_night_common_ai_point_selector = 2131165915; // drawable:res_day_night_common_ai_point_selector
    public static final int res_day_night_delete1 = 2131165916; // drawable:res_day_night_delete1
    public static final int res_day_night_edit1 = 2131165917; // drawable:res_day_night_edit1
    public static final int res_day_night_eeeff2_3a3a3c_bg_8_round = 2131165918; // drawable:res_day_night_eeeff2_3a3a3c_bg_8_round
    public static final int res_day_night_export1 = 2131165919; // drawable:res_day_night_export1
    public static final int res_day_night_f4f6f8_0f0f10_bg_top_16_round = 2131165920; // drawable:res_day_night_f4f6f8_0f0f10_bg_top_16_round
    public static final int res_day_night_handle_999_round1 = 2131165921; // drawable:res_day_night_handle_999_round1
    public static final int res_day_night_main_blue_bg_8_round = 2131165922; // drawable:res_day_night_main_blue_bg_8_round
    public static final int res_day_night_more1 = 2131165923; // drawable:res_day_night_more1
    public static final int res_day_night_right = 2131165924; // drawable:res_day_night_right
    public static final int res_day_night_round_14_bg1 = 2131165925; // drawable:res_day_night_round_14_bg1
    public static final int res_day_night_round_8_bg4 = 2131165926; // drawable:res_day_night_round_8_bg4
    public static final int res_day_night_white_1c1c1e_bg_top_16_round = 2131165927; // drawable:res_day_night_white_1c1c1e_bg_top_16_round
    public static final int res_done = 2131165928; // drawable:res_done
    public static final int res_download1 = 2131165929; // drawable:res_download1
    public static final int res_eeeff2_bg_999_round = 2131165930; // drawable:res_eeeff2_bg_999_round
    public static final int res_f4f6f8_bg_16_top_round = 2131165931; // drawable:res_f4f6f8_bg_16_top_round
    public static final int res_f94550_bg_8_round = 2131165932; // drawable:res_f94550_bg_8_round
    public static final int res_facebook1 = 2131165933; // drawable:res_facebook1
    public static final int res_filter_recognize = 2131165934; // drawable:res_filter_recognize
    public static final int res_finger1 = 2131165935; // drawable:res_finger1
    public static final int res_free_trial1 = 2131165936; // drawable:res_free_trial1
    public static final int res_free_trial2 = 2131165937; // drawable:res_free_trial2
    public static final int res_gray_bg_8_round1 = 2131165938; // drawable:res_gray_bg_8_round1
    public static final int res_guide_logo = 2131165939; // drawable:res_guide_logo
    public static final int res_image_placeholder = 2131165940; // drawable:res_image_placeholder
    public static final int res_ins1 = 2131165941; // drawable:res_ins1
    public static final int res_ins2 = 2131165942; // drawable:res_ins2
    public static final int res_instagram1 = 2131165943; // drawable:res_instagram1
    public static final int res_item_day_night_selector1 = 2131165944; // drawable:res_item_day_night_selector1
    public static final int res_item_selector1 = 2131165945; // drawable:res_item_selector1
    public static final int res_loading2 = 2131165946; // drawable:res_loading2
    public static final int res_ok1 = 2131165947; // drawable:res_ok1
    public static final int res_pause1 = 2131165948; // drawable:res_pause1
    public static final int res_play1 = 2131165949; // drawable:res_play1
    public static final int res_point1 = 2131165950; // drawable:res_point1
    public static final int res_point2 = 2131165951; // drawable:res_point2
    /**
     * Values follow the character order of the names: res_pro1, res_pro1_selector, res_pro2,
     * res_pro3, res_pro_bg1 and res_pro_bg2 take 2131165952 to 2131165957 in that order, since
     * digits sort before the underscore.
     */
    public static final int res_pro1 = 2131165952; // drawable:res_pro1
    public static final int res_pro1_selector = 2131165953; // drawable:res_pro1_selector
    public static final int res_pro2 = 2131165954; // drawable:res_pro2
    public static final int res_pro3 = 2131165955; // drawable:res_pro3
    public static final int res_pro_bg1 = 2131165956; // drawable:res_pro_bg1
    public static final int res_pro_bg2 = 2131165957; // drawable:res_pro_bg2
    public static final int res_retry1 = 2131165958; // drawable:res_retry1
    public static final int res_shape_gradient_subscribe = 2131165959; // drawable:res_shape_gradient_subscribe
    public static final int res_shape_radius_8_bg_card_1 = 2131165960; // drawable:res_shape_radius_8_bg_card_1
    /**
     * The seekview gradient fields come as left and right pairs, each with a _1c1c1e form:
     * 2131165961 and 2131165962 for left, 2131165963 and 2131165964 for right, four distinct
     * values.
     */
    public static final int res_shape_seekview_gradient_left = 2131165961; // drawable:res_shape_seekview_gradient_left
    public static final int res_shape_seekview_gradient_left_1c1c1e = 2131165962; // drawable:res_shape_seekview_gradient_left_1c1c1e
    public static final int res_shape_seekview_gradient_right = 2131165963; // drawable:res_shape_seekview_gradient_right
    public static final int res_shape_seekview_gradient_right_1c1c1e = 2131165964; // drawable:res_shape_seekview_gradient_right_1c1c1e
    public static final int res_shape_yellow_radius_14 = 2131165965; // drawable:res_shape_yellow_radius_14
    public static final int res_shape_yellow_radius_18 = 2131165966; // drawable:res_shape_yellow_radius_18
    public static final int res_share1 = 2131165967; // drawable:res_share1
    public static final int res_share2 = 2131165968; // drawable:res_share2
    public static final int res_share3 = 2131165969; // drawable:res_share3
    public static final int res_snapchat1 = 2131165970; // drawable:res_snapchat1
    public static final int res_success = 2131165971; // drawable:res_success
    public static final int res_swich_trach1 = 2131165972; // drawable:res_swich_trach1
    public static final int res_text_icon1 = 2131165973; // drawable:res_text_icon1
    public static final int res_tiktok1 = 2131165974; // drawable:res_tiktok1
    public static final int res_tiktok2 = 2131165975; // drawable:res_tiktok2
    public static final int res_tiktok3 = 2131165976; // drawable:res_tiktok3
    public static final int res_transparent_bg_16_top_round = 2131165977; // drawable:res_transparent_bg_16_top_round
    public static final int res_transparent_bg_8_round = 2131165978; // drawable:res_transparent_bg_8_round
    public static final int res_transparent_bg_infinite_round = 2131165979; // drawable:res_transparent_bg_infinite_round
    public static final int res_upload1 = 2131165980; // drawable:res_upload1
    public static final int res_whatsapp1 = 2131165981; // drawable:res_whatsapp1
    /**
     * The res_white_bg_ fields run 2131165982 to 2131165989 in character order, so
     * res_white_bg_12_round comes before res_white_bg_4_round; digits inside a name sort as text,
     * not as numbers.
     */
    public static final int res_white_bg_12_round = 2131165982; // drawable:res_white_bg_12_round
    public static final int res_white_bg_14_round = 2131165983; // drawable:res_white_bg_14_round
    public static final int res_white_bg_16_bottom_round = 2131165984; // drawable:res_white_bg_16_bottom_round
    public static final int res_white_bg_16_round = 2131165985; // drawable:res_white_bg_16_round
    public static final int res_white_bg_16_top_round = 2131165986; // drawable:res_white_bg_16_top_round
    public static final int res_white_bg_28_round = 2131165987; // drawable:res_white_bg_28_round
    public static final int res_white_bg_4_round = 2131165988; // drawable:res_white_bg_4_round
    public static final int res_white_bg_8_round = 2131165989; // drawable:res_white_bg_8_round
    public static final int res_youtube1 = 2131165990; // drawable:res_youtube1
    /**
     * After res_youtube1 at 2131165990 the next value is this 2131166066, so 75 values, 2131165991
     * to 2131166065, have no field in this class.
     */
    public static final int test_custom_background = 2131166066; // drawable:test_custom_background
    /**
     * Two values, 2131166067 and 2131166068, are skipped before the tooltip_ fields.
     */
    public static final int tooltip_frame_dark = 2131166069; // drawable:tooltip_frame_dark
    /**
     * This field holds the largest value in the class, 2131166070, and since the values rise
     * strictly from line to line, no field repeats another's number.
     */
    public static final int tooltip_frame_light = 2131166070; // drawable:tooltip_frame_light
}
