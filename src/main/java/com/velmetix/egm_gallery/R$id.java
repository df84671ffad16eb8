/*
 * Maps 584 names to fixed int values and does nothing else. The single class below is final,
 * declares no methods, and every member is a public static final int with a literal initializer.
 * The values rise strictly from 2131296257 to 2131297400 down the list, so no two names share a
 * number. The names follow case-sensitive character order: uppercase letters sort before '_', and
 * '_' sorts before lowercase letters. There is no mutable state and no call order; code only reads
 * a constant by name.
 */
package com.velmetix.egm_gallery;

/**
 * Final, so it cannot be extended; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance adds nothing because every field is static. Nothing in the
 * class enforces the ascending order or the uniqueness of values. Both hold only because each
 * literal below was written that way. A new field must get a number no other field uses, or two
 * names would become indistinguishable at run time.
 */
public final class R$id {
    /**
     * Holds the smallest value in the class, 2131296257, and starts the block of uppercase-initial
     * names. Every value is a positive int below Integer.MAX_VALUE (2147483647), so none is zero
     * or negative and none is near overflow.
     */
    public static final int BOTTOM_END = 2131296257;
    /**
     * Each field here is a constant variable: it is primitive, final and initialized with a
     * literal. Java therefore copies the number into any code that names it when that code is
     * built, so changing a value here reaches only code that is built again.
     */
    public static final int BOTTOM_START = 2131296258;
    /**
     * The four BaseQuickAdapter_ names take four consecutive values, 2131296259 through
     * 2131296262, in the same order as their suffixes sort as text.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * Values are not contiguous. The number jumps from 2131296262 on the line above to 2131296265
     * here, so 2131296263 and 2131296264 belong to no field in this class. Adding 1 to one field's
     * value does not reliably give the next field.
     */
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int MatchLayout = 2131296268;
    /**
     * Because all values are distinct compile-time constants, any set of these fields can appear
     * together as case labels in one switch without a duplicate-label error.
     */
    public static final int NO_DEBUG = 2131296269;
    public static final int SHOW_ALL = 2131296271;
    public static final int SHOW_PATH = 2131296272;
    public static final int SHOW_PROGRESS = 2131296273;
    /**
     * Scale follows SHOW_PROGRESS because the ordering is case-sensitive. Both start with S, and
     * their second characters compare as 'H' (0x48) against 'c' (0x63), so the all-caps name comes
     * first and gets the lower value: 2131296273 before 2131296275.
     */
    public static final int Scale = 2131296275;
    public static final int TOP_END = 2131296276;
    public static final int TOP_START = 2131296277;
    public static final int Translate = 2131296278;
    /**
     * accelerate, at 2131296279, is the first lowercase-initial name and directly follows
     * Translate at 2131296278. Every uppercase-initial name sorts before every lowercase-initial
     * one, and the values keep climbing across that boundary.
     */
    public static final int accelerate = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296280;
    /**
     * The thirty-two accessibility_custom_action_ names fill 2131296281 through 2131296312 with no
     * gap. They are ordered as text, not by their numeric suffix: _0 is 2131296281, _1 is
     * 2131296282, and _10 is 2131296283, because "_1" is a prefix of "_10" and sorts first.
     */
    public static final int accessibility_custom_action_0 = 2131296281;
    public static final int accessibility_custom_action_1 = 2131296282;
    public static final int accessibility_custom_action_10 = 2131296283;
    public static final int accessibility_custom_action_11 = 2131296284;
    public static final int accessibility_custom_action_12 = 2131296285;
    public static final int accessibility_custom_action_13 = 2131296286;
    public static final int accessibility_custom_action_14 = 2131296287;
    public static final int accessibility_custom_action_15 = 2131296288;
    public static final int accessibility_custom_action_16 = 2131296289;
    public static final int accessibility_custom_action_17 = 2131296290;
    public static final int accessibility_custom_action_18 = 2131296291;
    public static final int accessibility_custom_action_19 = 2131296292;
    /**
     * _2 lands at 2131296293, twelve past _0, because _10 through _19 sort ahead of it. Only
     * suffixes 0 and 1 equal their offset from the _0 value, so computing base plus suffix picks
     * the wrong constant for every other name in this run; for example, _31 is 2131296306, not
     * 2131296312.
     */
    public static final int accessibility_custom_action_2 = 2131296293;
    public static final int accessibility_custom_action_20 = 2131296294;
    public static final int accessibility_custom_action_21 = 2131296295;
    public static final int accessibility_custom_action_22 = 2131296296;
    public static final int accessibility_custom_action_23 = 2131296297;
    public static final int accessibility_custom_action_24 = 2131296298;
    public static final int accessibility_custom_action_25 = 2131296299;
    public static final int accessibility_custom_action_26 = 2131296300;
    public static final int accessibility_custom_action_27 = 2131296301;
    public static final int accessibility_custom_action_28 = 2131296302;
    public static final int accessibility_custom_action_29 = 2131296303;
    public static final int accessibility_custom_action_3 = 2131296304;
    public static final int accessibility_custom_action_30 = 2131296305;
    public static final int accessibility_custom_action_31 = 2131296306;
    public static final int accessibility_custom_action_4 = 2131296307;
    public static final int accessibility_custom_action_5 = 2131296308;
    public static final int accessibility_custom_action_6 = 2131296309;
    public static final int accessibility_custom_action_7 = 2131296310;
    public static final int accessibility_custom_action_8 = 2131296311;
    public static final int accessibility_custom_action_9 = 2131296312;
    /**
     * action0 precedes action_bar because the digit '0' (0x30) sorts before '_' (0x5F). From here
     * the values run without a gap from 2131296313 through adjust_width at 2131296335.
     */
    public static final int action0 = 2131296313;
    public static final int action_bar = 2131296314;
    public static final int action_bar_activity_content = 2131296315;
    public static final int action_bar_container = 2131296316;
    public static final int action_bar_root = 2131296317;
    public static final int action_bar_spinner = 2131296318;
    public static final int action_bar_subtitle = 2131296319;
    public static final int action_bar_title = 2131296320;
    public static final int action_container = 2131296321;
    public static final int action_context_bar = 2131296322;
    public static final int action_divider = 2131296323;
    public static final int action_image = 2131296324;
    public static final int action_menu_divider = 2131296325;
    public static final int action_menu_presenter = 2131296326;
    public static final int action_mode_bar = 2131296327;
    public static final int action_mode_bar_stub = 2131296328;
    public static final int action_mode_close_button = 2131296329;
    public static final int action_text = 2131296330;
    /**
     * actions follows action_text because '_' (0x5F) sorts before lowercase 's' (0x73), which
     * places the underscore between uppercase and lowercase letters.
     */
    public static final int actions = 2131296331;
    public static final int activity_chooser_view_content = 2131296332;
    public static final int add = 2131296333;
    public static final int adjust_height = 2131296334;
    public static final int adjust_width = 2131296335;
    /**
     * The run from 2131296313 breaks here: adjust_width above holds 2131296335 and alertTitle
     * holds 2131296337, so 2131296336 maps to no name.
     */
    public static final int alertTitle = 2131296337;
    public static final int aligned = 2131296338;
    public static final int all = 2131296339;
    public static final int always = 2131296340;
    public static final int animateToEnd = 2131296341;
    public static final int animateToStart = 2131296342;
    public static final int asConfigured = 2131296343;
    public static final int async = 2131296344;
    public static final int auto = 2131296345;
    public static final int autoComplete = 2131296346;
    public static final int autoCompleteToEnd = 2131296347;
    public static final int autoCompleteToStart = 2131296348;
    public static final int automatic = 2131296349;
    /**
     * baseline, beginning and blocking hold 2131296352, 2131296354 and 2131296356, a stride of
     * two. Neighbouring names can be separated by unused numbers even where the stride looks
     * regular.
     */
    public static final int baseline = 2131296352;
    public static final int beginning = 2131296354;
    public static final int blocking = 2131296356;
    public static final int board_templete_edit_view = 2131296357;
    public static final int board_templete_pip_view = 2131296358;
    public static final int board_view = 2131296359;
    public static final int bottom = 2131296361;
    public static final int bounce = 2131296363;
    /**
     * bt_reboot at 2131296371 follows bounce at 2131296363, a step of eight. The step between
     * neighbours is 1 for most pairs but grows to 38 between layout and layoutProgress, so a
     * field's list position does not predict the size of the next value.
     */
    public static final int bt_reboot = 2131296371;
    /**
     * The nine btn_ names take 2131296376 through 2131296384 with no gap, so inside this group
     * each next name is exactly one higher. That holds only inside the run, since buttonPanel
     * afterwards jumps to 2131296387.
     */
    public static final int btn_back = 2131296376;
    public static final int btn_cancel = 2131296377;
    public static final int btn_close = 2131296378;
    public static final int btn_crop = 2131296379;
    public static final int btn_delete = 2131296380;
    public static final int btn_done = 2131296381;
    public static final int btn_next = 2131296382;
    public static final int btn_rotate = 2131296383;
    public static final int btn_select = 2131296384;
    public static final int buttonPanel = 2131296387;
    public static final int cancel_action = 2131296390;
    public static final int cancel_button = 2131296391;
    public static final int center = 2131296392;
    public static final int centerCrop = 2131296393;
    public static final int centerInside = 2131296394;
    public static final int center_horizontal = 2131296395;
    public static final int center_vertical = 2131296396;
    public static final int chain = 2131296397;
    public static final int check_update_dialog_txt = 2131296399;
    public static final int checkbox = 2131296400;
    public static final int checked = 2131296401;
    public static final int chip = 2131296402;
    /**
     * chip, chip1, chip2, chip3 and chip_group occupy 2131296402 through 2131296406 in that order.
     * A name that is a prefix of another sorts first, and digits come before '_'.
     */
    public static final int chip1 = 2131296403;
    public static final int chip2 = 2131296404;
    public static final int chip3 = 2131296405;
    public static final int chip_group = 2131296406;
    public static final int chronometer = 2131296408;
    /**
     * The cl_ names do not form a run: 2131296410, 2131296414, 2131296420 and 2131296421 leave
     * gaps of four and six between the first three.
     */
    public static final int cl_album_select = 2131296410;
    public static final int cl_content_exit = 2131296414;
    public static final int cl_import_gallery = 2131296420;
    public static final int cl_indicator_gallery = 2131296421;
    public static final int clear_text = 2131296430;
    public static final int clip_horizontal = 2131296432;
    public static final int clip_vertical = 2131296433;
    public static final int collapseActionView = 2131296435;
    public static final int confirm_button = 2131296447;
    public static final int container = 2131296449;
    public static final int content = 2131296450;
    public static final int contentPanel = 2131296451;
    public static final int coordinator = 2131296454;
    public static final int cos = 2131296456;
    public static final int crop_view = 2131296458;
    public static final int custom = 2131296460;
    public static final int customPanel = 2131296461;
    public static final int cut = 2131296462;
    public static final int dark = 2131296464;
    public static final int date_picker_actions = 2131296465;
    public static final int decelerate = 2131296467;
    public static final int decelerateAndComplete = 2131296468;
    public static final int decor_content_parent = 2131296469;
    public static final int def = 2131296470;
    public static final int default_activity_button = 2131296471;
    public static final int deltaRelative = 2131296473;
    public static final int design_bottom_sheet = 2131296475;
    public static final int design_menu_item_action_area = 2131296476;
    public static final int design_menu_item_action_area_stub = 2131296477;
    public static final int design_menu_item_text = 2131296478;
    public static final int design_navigation_view = 2131296479;
    public static final int dialog_button = 2131296480;
    public static final int disableHome = 2131296483;
    public static final int downloadView = 2131296493;
    public static final int dragDown = 2131296494;
    public static final int dragEnd = 2131296495;
    public static final int dragLeft = 2131296496;
    public static final int dragRight = 2131296497;
    public static final int dragStart = 2131296498;
    public static final int dragUp = 2131296499;
    public static final int dropdown_menu = 2131296501;
    public static final int easeIn = 2131296502;
    public static final int easeInOut = 2131296503;
    public static final int easeOut = 2131296504;
    public static final int edit_query = 2131296506;
    public static final int empty_layout = 2131296510;
    public static final int end = 2131296511;
    public static final int end_padder = 2131296513;
    /**
     * The twenty-one exo_ names fill 2131296526 through 2131296546 without a gap. The step into
     * this group from end_padder, at 2131296513, is thirteen.
     */
    public static final int exo_artwork = 2131296526;
    public static final int exo_buffering = 2131296527;
    public static final int exo_content_frame = 2131296528;
    public static final int exo_controller = 2131296529;
    public static final int exo_controller_placeholder = 2131296530;
    public static final int exo_duration = 2131296531;
    public static final int exo_error_message = 2131296532;
    public static final int exo_ffwd = 2131296533;
    public static final int exo_next = 2131296534;
    public static final int exo_overlay = 2131296535;
    public static final int exo_pause = 2131296536;
    public static final int exo_play = 2131296537;
    public static final int exo_position = 2131296538;
    public static final int exo_prev = 2131296539;
    public static final int exo_progress = 2131296540;
    public static final int exo_repeat_toggle = 2131296541;
    public static final int exo_rew = 2131296542;
    public static final int exo_shuffle = 2131296543;
    public static final int exo_shutter = 2131296544;
    public static final int exo_subtitles = 2131296545;
    public static final int exo_track_selection_view = 2131296546;
    public static final int expand_activities_button = 2131296547;
    public static final int expanded_menu = 2131296548;
    public static final int fade = 2131296551;
    public static final int fill = 2131296554;
    public static final int fill_horizontal = 2131296555;
    public static final int fill_vertical = 2131296556;
    public static final int filled = 2131296557;
    public static final int fit = 2131296559;
    /**
     * fit, fitBottomStart, fitCenter, fitEnd and fitStart take consecutive values 2131296559
     * through 2131296563, and fitXY then jumps to 2131296565. The bare name fit sorts first
     * because it is a prefix of the others.
     */
    public static final int fitBottomStart = 2131296560;
    public static final int fitCenter = 2131296561;
    public static final int fitEnd = 2131296562;
    public static final int fitStart = 2131296563;
    public static final int fitXY = 2131296565;
    public static final int fixed = 2131296566;
    public static final int fixed_height = 2131296567;
    public static final int fixed_width = 2131296568;
    public static final int fl = 2131296569;
    public static final int fl_album_select = 2131296570;
    public static final int fl_dir_content = 2131296572;
    public static final int fl_photo = 2131296575;
    public static final int fl_photo_content = 2131296576;
    public static final int fl_video = 2131296578;
    public static final int fl_video_content = 2131296579;
    /**
     * flip follows fl_video_content, 2131296579 then 2131296580, because "fl_" sorts before "fli":
     * '_' precedes 'i'. fl and the fl_ names above are separate constants with separate values.
     */
    public static final int flip = 2131296580;
    public static final int floating = 2131296581;
    public static final int focusCrop = 2131296582;
    public static final int folder_entrance = 2131296583;
    public static final int folder_item_checkbox = 2131296584;
    public static final int folder_item_cover_img = 2131296585;
    public static final int folder_item_layout_root = 2131296586;
    public static final int folder_item_name = 2131296587;
    public static final int folder_item_number = 2131296588;
    public static final int folder_list_layout_root = 2131296589;
    public static final int folder_list_recyclerview = 2131296590;
    public static final int folder_list_title = 2131296591;
    public static final int forever = 2131296592;
    public static final int fragment_container_view_tag = 2131296593;
    public static final int gallery_ad = 2131296594;
    public static final int ghost_view = 2131296595;
    public static final int ghost_view_holder = 2131296596;
    public static final int glide_custom_view_target_tag = 2131296597;
    public static final int gone = 2131296598;
    public static final int group_divider = 2131296601;
    public static final int hardware = 2131296605;
    public static final int home = 2131296609;
    public static final int homeAsUp = 2131296610;
    public static final int honorRequest = 2131296611;
    public static final int horizontal = 2131296612;
    public static final int icon = 2131296614;
    public static final int icon_group = 2131296615;
    public static final int icon_only = 2131296616;
    /**
     * id_ and id_0 through id_3 are five names with values 2131296617 through 2131296621. id_
     * sorts first as the shortest, and the suffix digits follow in order.
     */
    public static final int id_ = 2131296617;
    public static final int id_0 = 2131296618;
    public static final int id_1 = 2131296619;
    public static final int id_2 = 2131296620;
    public static final int id_3 = 2131296621;
    public static final int ifRoom = 2131296622;
    public static final int ignore = 2131296623;
    public static final int ignoreRequest = 2131296624;
    public static final int image = 2131296625;
    public static final int indicator_container = 2131296629;
    public static final int info = 2131296630;
    public static final int invisible = 2131296633;
    public static final int italic = 2131296635;
    public static final int item_hover = 2131296636;
    public static final int item_hover_add = 2131296637;
    public static final int item_hover_stroke = 2131296638;
    public static final int item_shadow = 2131296640;
    public static final int item_touch_helper_previous_elevation = 2131296641;
    /**
     * iv heads a family whose members differ only in case and underscores. ivBack, ivClose,
     * ivLoading and ivVip sort before every iv_ name because uppercase letters precede '_'.
     * ivLoading (2131296670) and iv_loading (2131296716) are distinct constants, so using one in
     * place of the other compiles but yields a different number.
     */
    public static final int iv = 2131296642;
    public static final int ivBack = 2131296653;
    public static final int ivClose = 2131296658;
    public static final int ivLoading = 2131296670;
    public static final int ivVip = 2131296680;
    public static final int iv_back_exit = 2131296687;
    public static final int iv_cover = 2131296699;
    public static final int iv_cover_gallery_album_list = 2131296700;
    public static final int iv_def_bg = 2131296702;
    public static final int iv_download = 2131296706;
    public static final int iv_downloading_anim = 2131296707;
    public static final int iv_folder_entrance = 2131296710;
    public static final int iv_indicator_album = 2131296713;
    public static final int iv_loading = 2131296716;
    public static final int iv_recommended_video_arrow = 2131296723;
    public static final int iv_select_gallery_album_list = 2131296727;
    public static final int iv_thumb_gallery_item = 2131296733;
    public static final int jumpToEnd = 2131296737;
    public static final int jumpToStart = 2131296738;
    public static final int kit_timeline = 2131296739;
    public static final int labeled = 2131296741;
    public static final int largeLabel = 2131296743;
    /**
     * layout at 2131296744 is followed by layoutProgress at 2131296782, a step of 38. The layout_
     * names come only after layoutTite because 'P' and 'T' both sort before '_'.
     */
    public static final int layout = 2131296744;
    public static final int layoutProgress = 2131296782;
    public static final int layoutTite = 2131296793;
    public static final int layout_crop = 2131296802;
    public static final int layout_duration = 2131296803;
    public static final int layout_preview_bg = 2131296809;
    public static final int layout_root = 2131296810;
    public static final int layout_rotate = 2131296811;
    public static final int left = 2131296815;
    public static final int light = 2131296817;
    /**
     * line1 and line3 hold adjacent values, 2131296818 and 2131296819. The numbers follow list
     * position, not the digits inside the names.
     */
    public static final int line1 = 2131296818;
    public static final int line3 = 2131296819;
    public static final int linear = 2131296820;
    /**
     * listMode (2131296821) sorts ahead of list_item (2131296822) because uppercase 'M' precedes
     * '_'.
     */
    public static final int listMode = 2131296821;
    public static final int list_item = 2131296822;
    public static final int ll_album = 2131296826;
    public static final int ll_recommended = 2131296839;
    public static final int ll_recommended_header = 2131296840;
    public static final int load_more_load_end_view = 2131296849;
    public static final int load_more_load_fail_view = 2131296850;
    public static final int load_more_loading_view = 2131296851;
    public static final int loading_progress = 2131296854;
    public static final int loading_text = 2131296855;
    public static final int lottie_layer_name = 2131296858;
    public static final int magic_indicator = 2131296859;
    /**
     * mainLayout, mainRoot and main_layout are three separate values: 2131296860, 2131296861 and
     * 2131296864. The camel-case and underscore spellings are not aliases of one another.
     */
    public static final int mainLayout = 2131296860;
    public static final int mainRoot = 2131296861;
    public static final int main_layout = 2131296864;
    public static final int masked = 2131296866;
    public static final int media_actions = 2131296887;
    public static final int medium = 2131296888;
    public static final int message = 2131296889;
    public static final int middle = 2131296891;
    public static final int mini = 2131296892;
    public static final int month_grid = 2131296893;
    public static final int month_navigation_bar = 2131296894;
    public static final int month_navigation_fragment_toggle = 2131296895;
    public static final int month_navigation_next = 2131296896;
    public static final int month_navigation_previous = 2131296897;
    public static final int month_title = 2131296898;
    public static final int motion_base = 2131296899;
    /**
     * The twenty-one mtrl_ names run from 2131296901 through 2131296921 without a gap.
     * motion_base, just before them, holds 2131296899, so 2131296900 is left unused.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296901;
    public static final int mtrl_calendar_days_of_week = 2131296902;
    public static final int mtrl_calendar_frame = 2131296903;
    public static final int mtrl_calendar_main_pane = 2131296904;
    public static final int mtrl_calendar_months = 2131296905;
    public static final int mtrl_calendar_selection_frame = 2131296906;
    public static final int mtrl_calendar_text_input_frame = 2131296907;
    public static final int mtrl_calendar_year_selector_frame = 2131296908;
    public static final int mtrl_card_checked_layer_id = 2131296909;
    public static final int mtrl_child_content_container = 2131296910;
    public static final int mtrl_internal_children_alpha_tag = 2131296911;
    public static final int mtrl_motion_snapshot_view = 2131296912;
    public static final int mtrl_picker_fullscreen = 2131296913;
    public static final int mtrl_picker_header = 2131296914;
    public static final int mtrl_picker_header_selection_text = 2131296915;
    public static final int mtrl_picker_header_title_and_selection = 2131296916;
    public static final int mtrl_picker_header_toggle = 2131296917;
    public static final int mtrl_picker_text_input_date = 2131296918;
    public static final int mtrl_picker_text_input_range_end = 2131296919;
    public static final int mtrl_picker_text_input_range_start = 2131296920;
    public static final int mtrl_picker_title_text = 2131296921;
    public static final int multiply = 2131296923;
    public static final int navigation_header_container = 2131296924;
    public static final int never = 2131296925;
    public static final int none = 2131296928;
    public static final int normal = 2131296929;
    public static final int notification_background = 2131296930;
    public static final int notification_main_column = 2131296931;
    public static final int notification_main_column_container = 2131296932;
    /**
     * off, on and onTouch take 2131296933, 2131296934 and 2131296935. on precedes onTouch because
     * a prefix sorts first, and off precedes on because 'f' precedes 'n'.
     */
    public static final int off = 2131296933;
    public static final int on = 2131296934;
    public static final int onTouch = 2131296935;
    public static final int ops_layout = 2131296941;
    public static final int order_layout = 2131296942;
    public static final int oswald = 2131296943;
    public static final int outline = 2131296944;
    public static final int packed = 2131296946;
    public static final int parallax = 2131296948;
    public static final int parent = 2131296949;
    public static final int parentPanel = 2131296950;
    public static final int parentRelative = 2131296951;
    public static final int parent_matrix = 2131296952;
    public static final int password_toggle = 2131296953;
    public static final int path = 2131296954;
    public static final int pathRelative = 2131296955;
    public static final int percent = 2131296957;
    public static final int pin = 2131296958;
    public static final int player_cover = 2131296959;
    public static final int position = 2131296960;
    public static final int postLayout = 2131296961;
    public static final int preview_icon = 2131296963;
    /**
     * progressBar, progressBar1 and progressbar differ only in case or a trailing digit, yet they
     * hold 2131296965, 2131296966 and 2131296973. The all-lowercase form sorts after the progress_
     * names because 'b' follows '_'.
     */
    public static final int progressBar = 2131296965;
    public static final int progressBar1 = 2131296966;
    public static final int progress_circular = 2131296969;
    public static final int progress_horizontal = 2131296971;
    public static final int progress_percent = 2131296972;
    public static final int progressbar = 2131296973;
    public static final int radio = 2131296974;
    public static final int rc_view = 2131296976;
    public static final int recommendedExpandView = 2131296978;
    public static final int rectangles = 2131296979;
    public static final int recycler_view = 2131296981;
    public static final int regular = 2131296984;
    public static final int restart = 2131296986;
    public static final int reverse = 2131296987;
    public static final int reverseSawtooth = 2131296988;
    public static final int right = 2131296989;
    public static final int right_icon = 2131296991;
    public static final int right_side = 2131296992;
    /**
     * round_progressBar at 2131297006 is fourteen above right_side at 2131296992, another place
     * where the list skips numbers.
     */
    public static final int round_progressBar = 2131297006;
    public static final int rounded = 2131297007;
    public static final int row_index_key = 2131297008;
    /**
     * rv and the four rv_ names hold 2131297009, 2131297010, 2131297012, 2131297015 and
     * 2131297017. Because of the gaps, the rv_ group cannot be walked by stepping one value at a
     * time.
     */
    public static final int rv = 2131297009;
    public static final int rv_album_select_gallery = 2131297010;
    public static final int rv_dir_gallery = 2131297012;
    public static final int rv_photo_gallery = 2131297015;
    public static final int rv_video_gallery = 2131297017;
    public static final int save_non_transition_alpha = 2131297018;
    public static final int save_overlay_view = 2131297019;
    public static final int sawtooth = 2131297020;
    public static final int scale = 2131297022;
    public static final int screen = 2131297023;
    public static final int scrollIndicatorDown = 2131297025;
    public static final int scrollIndicatorUp = 2131297026;
    /**
     * scrollView (2131297027) and scroll_view (2131297028) are adjacent but distinct. Code that
     * names one gets only that one's value.
     */
    public static final int scrollView = 2131297027;
    public static final int scroll_view = 2131297028;
    public static final int scrollable = 2131297029;
    public static final int search_badge = 2131297030;
    public static final int search_bar = 2131297031;
    public static final int search_button = 2131297032;
    public static final int search_close_btn = 2131297033;
    public static final int search_edit_frame = 2131297034;
    public static final int search_go_btn = 2131297035;
    public static final int search_mag_icon = 2131297036;
    public static final int search_plate = 2131297037;
    public static final int search_src_text = 2131297038;
    public static final int search_voice_btn = 2131297039;
    public static final int select_box_gallery_item = 2131297047;
    public static final int select_dialog_listview = 2131297048;
    public static final int selected = 2131297049;
    public static final int semibold = 2131297051;
    public static final int sep = 2131297052;
    public static final int shortcut = 2131297054;
    public static final int showCustom = 2131297055;
    public static final int showHome = 2131297056;
    public static final int showTitle = 2131297057;
    public static final int simple_dialog_layout = 2131297058;
    public static final int sin = 2131297059;
    public static final int slide = 2131297072;
    public static final int smallLabel = 2131297074;
    public static final int snackbar_action = 2131297075;
    public static final int snackbar_text = 2131297076;
    public static final int software = 2131297079;
    public static final int spacer = 2131297080;
    public static final int special_effects_controller_view_tag = 2131297081;
    public static final int spherical_view = 2131297082;
    public static final int spline = 2131297084;
    public static final int split_action_bar = 2131297085;
    public static final int spread = 2131297086;
    public static final int spread_inside = 2131297087;
    public static final int square = 2131297088;
    public static final int src_atop = 2131297089;
    public static final int src_in = 2131297090;
    public static final int src_over = 2131297091;
    /**
     * The six srl_ names take 2131297092 through 2131297097 consecutively. srl_tag comes after the
     * srl_classics_ names because 'c' precedes 't'.
     */
    public static final int srl_classics_arrow = 2131297092;
    public static final int srl_classics_center = 2131297093;
    public static final int srl_classics_progress = 2131297094;
    public static final int srl_classics_title = 2131297095;
    public static final int srl_classics_update = 2131297096;
    public static final int srl_tag = 2131297097;
    public static final int standard = 2131297098;
    public static final int start = 2131297099;
    public static final int startHorizontal = 2131297100;
    public static final int startVertical = 2131297102;
    public static final int staticLayout = 2131297103;
    public static final int staticPostLayout = 2131297104;
    public static final int status_bar_latest_event_content = 2131297105;
    public static final int stop = 2131297106;
    public static final int stretch = 2131297107;
    public static final int submenuarrow = 2131297108;
    public static final int submit_area = 2131297109;
    public static final int surface_view = 2131297112;
    public static final int tabMode = 2131297119;
    /**
     * The thirteen tag_ names fill 2131297120 through 2131297132 with no gap, sorted by the text
     * after the prefix.
     */
    public static final int tag_accessibility_actions = 2131297120;
    public static final int tag_accessibility_clickable_spans = 2131297121;
    public static final int tag_accessibility_heading = 2131297122;
    public static final int tag_accessibility_pane_title = 2131297123;
    public static final int tag_on_apply_window_listener = 2131297124;
    public static final int tag_on_receive_content_listener = 2131297125;
    public static final int tag_on_receive_content_mime_types = 2131297126;
    public static final int tag_screen_reader_focusable = 2131297127;
    public static final int tag_state_description = 2131297128;
    public static final int tag_transition_group = 2131297129;
    public static final int tag_unhandled_key_event_manager = 2131297130;
    public static final int tag_unhandled_key_listeners = 2131297131;
    public static final int tag_window_insets_animation_callback = 2131297132;
    /**
     * The four test_ names take 2131297136 through 2131297139 consecutively; checkbox sorts before
     * radiobutton, and android before app within each pair.
     */
    public static final int test_checkbox_android_button_tint = 2131297136;
    public static final int test_checkbox_app_button_tint = 2131297137;
    public static final int test_radiobutton_android_button_tint = 2131297138;
    public static final int test_radiobutton_app_button_tint = 2131297139;
    public static final int text = 2131297140;
    public static final int text2 = 2131297141;
    public static final int textSpacerNoButtons = 2131297144;
    public static final int textSpacerNoTitle = 2131297145;
    public static final int text_input_end_icon = 2131297149;
    public static final int text_input_start_icon = 2131297151;
    public static final int textinput_counter = 2131297153;
    public static final int textinput_error = 2131297154;
    public static final int textinput_helper_text = 2131297155;
    public static final int textinput_placeholder = 2131297156;
    public static final int textinput_prefix_text = 2131297157;
    public static final int textinput_suffix_text = 2131297158;
    /**
     * texture_view (2131297160) and textureview (2131297161) are neighbours with different values.
     * texture_view comes first because '_' precedes 'v'.
     */
    public static final int texture_view = 2131297160;
    public static final int textureview = 2131297161;
    public static final int time = 2131297163;
    public static final int title = 2131297165;
    public static final int titleDividerNoCustom = 2131297166;
    public static final int title_container = 2131297167;
    public static final int title_layout = 2131297169;
    public static final int title_template = 2131297170;
    public static final int title_view = 2131297171;
    public static final int toast_content = 2131297172;
    public static final int toast_text = 2131297173;
    public static final int toolbar = 2131297175;
    public static final int top = 2131297176;
    public static final int topPanel = 2131297177;
    public static final int touch_outside = 2131297182;
    public static final int transition_current_scene = 2131297185;
    public static final int transition_layout_save = 2131297186;
    public static final int transition_position = 2131297187;
    public static final int transition_scene_layoutid_cache = 2131297188;
    public static final int transition_transform = 2131297189;
    public static final int triangle = 2131297190;
    /**
     * tv, tv1 and tvCancel show three sort rules at once: tv is a prefix and comes first, the
     * digit '1' precedes uppercase 'C', and every tv-plus-uppercase name precedes every tv_ name.
     * tvCancel (2131297198) and tv_cancel (2131297231) are separate constants.
     */
    public static final int tv = 2131297192;
    public static final int tv1 = 2131297193;
    public static final int tvCancel = 2131297198;
    public static final int tvGet = 2131297205;
    public static final int tvText = 2131297219;
    public static final int tvTip = 2131297221;
    public static final int tvTip2 = 2131297222;
    public static final int tvTitle = 2131297223;
    public static final int tv_cancel = 2131297231;
    public static final int tv_count = 2131297240;
    public static final int tv_curr_index = 2131297245;
    public static final int tv_duration = 2131297251;
    public static final int tv_error = 2131297252;
    public static final int tv_goto_settings = 2131297257;
    public static final int tv_header_title = 2131297258;
    public static final int tv_import_number_gallery = 2131297260;
    public static final int tv_index_gallery_album_list = 2131297261;
    public static final int tv_index_gallery_item = 2131297262;
    public static final int tv_indicator_album = 2131297263;
    public static final int tv_indicator_photo = 2131297264;
    public static final int tv_indicator_video = 2131297265;
    public static final int tv_label = 2131297269;
    public static final int tv_move_tip = 2131297277;
    public static final int tv_order = 2131297284;
    public static final int tv_progress = 2131297297;
    public static final int tv_prompt = 2131297298;
    public static final int tv_tab = 2131297314;
    public static final int tv_time_gallery_item = 2131297321;
    /**
     * tv_title (2131297322) and tvTitle (2131297223) differ by 99 and are not interchangeable,
     * even though they spell the same words.
     */
    public static final int tv_title = 2131297322;
    public static final int tv_video_duration = 2131297331;
    public static final int txt_clip_count = 2131297338;
    public static final int unchecked = 2131297339;
    public static final int uniform = 2131297340;
    public static final int unlabeled = 2131297342;
    public static final int up = 2131297343;
    public static final int useLogo = 2131297344;
    public static final int vertical = 2131297346;
    /**
     * The nine video_trim_ names hold 2131297349 through 2131297357 consecutively, sorted by the
     * text after the prefix.
     */
    public static final int video_trim_btn_back = 2131297349;
    public static final int video_trim_btn_done = 2131297350;
    public static final int video_trim_layout_operation = 2131297351;
    public static final int video_trim_layout_times = 2131297352;
    public static final int video_trim_left_time = 2131297353;
    public static final int video_trim_play_icon = 2131297354;
    public static final int video_trim_playerview = 2131297355;
    public static final int video_trim_right_time = 2131297356;
    public static final int video_trim_tool = 2131297357;
    public static final int view_dir_empty = 2131297369;
    public static final int view_line_top = 2131297370;
    public static final int view_offset_helper = 2131297373;
    /**
     * view_pager (2131297375) and viewpager (2131297386) are distinct. view_pager sorts earlier
     * because '_' precedes 'p'.
     */
    public static final int view_pager = 2131297375;
    public static final int view_photo_empty = 2131297376;
    public static final int view_tab = 2131297380;
    public static final int view_tree_lifecycle_owner = 2131297381;
    public static final int view_tree_saved_state_registry_owner = 2131297382;
    public static final int view_tree_view_model_store_owner = 2131297383;
    public static final int view_video_empty = 2131297384;
    public static final int viewpager = 2131297386;
    public static final int visible = 2131297387;
    public static final int visible_removing_fragment_view_tag = 2131297388;
    public static final int when_playing = 2131297393;
    public static final int wide = 2131297394;
    public static final int withText = 2131297395;
    public static final int withinBounds = 2131297396;
    public static final int wrap = 2131297397;
    public static final int wrap_content = 2131297398;
    public static final int zero_corner_chip = 2131297399;
    /**
     * zoom holds the largest value, 2131297400, which is 1143 above the smallest. The 584 fields
     * therefore use about half of the 1144 numbers in that span, and none outside it.
     */
    public static final int zoom = 2131297400;
}
