/*
 * Holds 1145 public static final int constants, one per name, and nothing else: no methods, no
 * instance state and no set-up. The values have no gaps, running from 0x7f090000 to 0x7f090478,
 * and each is one greater than the constant above it. The names are in ascending character-code
 * order, so a name's place in the list fixes its number. Other code only reads these fields by
 * name, so there is no call order to keep. The only rule a maintainer must keep is that each name
 * maps to one distinct number.
 */
package com.welvilio.veffecto;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance would carry nothing because every member is static.
 */
public final class R$id {
    /**
     * Each value is 0x7f090000 plus the constant's zero-based position in this list. ALT comes
     * first, so its offset is 0 and its value is 0x7f090000, which is 2131296256 in decimal. The
     * top byte 0x7f is below 0x80, so this and every later value is a positive int.
     */
    public static final int ALT = 0x7f090000;
    /**
     * Like every field here, this is a constant variable: static, final and given a constant
     * initializer. Java therefore treats each use of it as a compile-time constant. Classes that
     * use it are bound to the number when they are built, and they keep the old number if it
     * changes here until they are built again. The same rule lets these fields serve as switch
     * case labels.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * This name comes after BOTTOM_START because names are compared by character code. Here the
     * first difference is the second letter: uppercase 'O' (0x4F) is below lowercase 'a' (0x61).
     * That is why it takes the next value, 0x7f090003.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
    public static final int CTRL = 0x7f090007;
    public static final int FUNCTION = 0x7f090008;
    /**
     * FixedBehind follows FUNCTION for the same character-code reason: at the second character,
     * uppercase 'U' (0x55) sorts before lowercase 'i' (0x69). Its offset is 9, giving 0x7f090009.
     */
    public static final int FixedBehind = 0x7f090009;
    public static final int FixedFront = 0x7f09000a;
    public static final int META = 0x7f09000b;
    public static final int MatchLayout = 0x7f09000c;
    public static final int NO_DEBUG = 0x7f09000d;
    public static final int SHIFT = 0x7f09000e;
    public static final int SHOW_ALL = 0x7f09000f;
    public static final int SHOW_PATH = 0x7f090010;
    public static final int SHOW_PROGRESS = 0x7f090011;
    public static final int SYM = 0x7f090012;
    /**
     * Scale and the two names after it still belong to the uppercase-initial run. Every uppercase
     * letter has a lower character code than every lowercase letter, so all 23 such names take
     * offsets 0 through 0x16 before any lowercase name appears.
     */
    public static final int Scale = 0x7f090013;
    public static final int TOP_END = 0x7f090014;
    public static final int TOP_START = 0x7f090015;
    public static final int Translate = 0x7f090016;
    /**
     * accelerate is the first name that starts with a lowercase letter. It sits at position 23
     * (0x17), so its value is 0x7f090017, one above Translate at 0x7f090016.
     */
    public static final int accelerate = 0x7f090017;
    public static final int accessibility_action_clickable_span = 0x7f090018;
    /**
     * This numbered series is ordered by text, not by number. Each suffix is compared character by
     * character, so "_10" through "_19" come straight after "_1", and "_2" only comes after "_19".
     */
    public static final int accessibility_custom_action_0 = 0x7f090019;
    public static final int accessibility_custom_action_1 = 0x7f09001a;
    /**
     * As a worked case of the text ordering: _1 is 0x7f09001a and _10 is 0x7f09001b, directly
     * after it. Adding 2 to the value of _0 (0x7f090019) gives 0x7f09001b, which is this constant
     * and not _2. Code that reaches a numbered action by adding an index to the value of _0 would
     * therefore get the wrong id.
     */
    public static final int accessibility_custom_action_10 = 0x7f09001b;
    public static final int accessibility_custom_action_11 = 0x7f09001c;
    public static final int accessibility_custom_action_12 = 0x7f09001d;
    public static final int accessibility_custom_action_13 = 0x7f09001e;
    public static final int accessibility_custom_action_14 = 0x7f09001f;
    public static final int accessibility_custom_action_15 = 0x7f090020;
    public static final int accessibility_custom_action_16 = 0x7f090021;
    public static final int accessibility_custom_action_17 = 0x7f090022;
    public static final int accessibility_custom_action_18 = 0x7f090023;
    public static final int accessibility_custom_action_19 = 0x7f090024;
    /**
     * _2 lands at 0x7f090025, after the eleven names _1 and _10 through _19. The gap between _1
     * and _2 is 0x25 − 0x1a = 11, not 1.
     */
    public static final int accessibility_custom_action_2 = 0x7f090025;
    public static final int accessibility_custom_action_20 = 0x7f090026;
    public static final int accessibility_custom_action_21 = 0x7f090027;
    public static final int accessibility_custom_action_22 = 0x7f090028;
    public static final int accessibility_custom_action_23 = 0x7f090029;
    public static final int accessibility_custom_action_24 = 0x7f09002a;
    public static final int accessibility_custom_action_25 = 0x7f09002b;
    public static final int accessibility_custom_action_26 = 0x7f09002c;
    public static final int accessibility_custom_action_27 = 0x7f09002d;
    public static final int accessibility_custom_action_28 = 0x7f09002e;
    public static final int accessibility_custom_action_29 = 0x7f09002f;
    public static final int accessibility_custom_action_3 = 0x7f090030;
    public static final int accessibility_custom_action_30 = 0x7f090031;
    /**
     * _31 is followed by _4 at 0x7f090033, again because '3' sorts before '4' as a character. The
     * series ends with _9 at 0x7f090038, giving 32 values in all for suffixes 0 through 31.
     */
    public static final int accessibility_custom_action_31 = 0x7f090032;
    public static final int accessibility_custom_action_4 = 0x7f090033;
    public static final int accessibility_custom_action_5 = 0x7f090034;
    public static final int accessibility_custom_action_6 = 0x7f090035;
    public static final int accessibility_custom_action_7 = 0x7f090036;
    public static final int accessibility_custom_action_8 = 0x7f090037;
    public static final int accessibility_custom_action_9 = 0x7f090038;
    /**
     * action0 comes after every accessibility name because 'c' (0x63) is below 't' (0x74) at the
     * third character. It takes offset 0x39.
     */
    public static final int action0 = 0x7f090039;
    public static final int action_bar = 0x7f09003a;
    public static final int action_bar_activity_content = 0x7f09003b;
    public static final int action_bar_container = 0x7f09003c;
    public static final int action_bar_root = 0x7f09003d;
    public static final int action_bar_spinner = 0x7f09003e;
    public static final int action_bar_subtitle = 0x7f09003f;
    public static final int action_bar_title = 0x7f090040;
    public static final int action_container = 0x7f090041;
    public static final int action_context_bar = 0x7f090042;
    public static final int action_divider = 0x7f090043;
    public static final int action_image = 0x7f090044;
    public static final int action_menu_divider = 0x7f090045;
    public static final int action_menu_presenter = 0x7f090046;
    public static final int action_mode_bar = 0x7f090047;
    public static final int action_mode_bar_stub = 0x7f090048;
    public static final int action_mode_close_button = 0x7f090049;
    public static final int action_text = 0x7f09004a;
    public static final int actions = 0x7f09004b;
    public static final int activity_chooser_view_content = 0x7f09004c;
    public static final int add = 0x7f09004d;
    public static final int adjust_height = 0x7f09004e;
    public static final int adjust_width = 0x7f09004f;
    public static final int ai_effect_navigation = 0x7f090050;
    public static final int alertTitle = 0x7f090051;
    public static final int aligned = 0x7f090052;
    public static final int all = 0x7f090053;
    public static final int always = 0x7f090054;
    public static final int animateToEnd = 0x7f090055;
    public static final int animateToStart = 0x7f090056;
    public static final int asConfigured = 0x7f090057;
    public static final int async = 0x7f090058;
    public static final int auto = 0x7f090059;
    public static final int autoComplete = 0x7f09005a;
    public static final int autoCompleteToEnd = 0x7f09005b;
    public static final int autoCompleteToStart = 0x7f09005c;
    public static final int automatic = 0x7f09005d;
    public static final int back_btn = 0x7f09005e;
    public static final int barrier = 0x7f09005f;
    public static final int baseline = 0x7f090060;
    public static final int beginOnFirstDraw = 0x7f090061;
    public static final int beginning = 0x7f090062;
    public static final int bgImageView = 0x7f090063;
    public static final int blocking = 0x7f090064;
    public static final int board_templete_edit_view = 0x7f090065;
    public static final int board_templete_pip_view = 0x7f090066;
    public static final int board_view = 0x7f090067;
    public static final int border = 0x7f090068;
    public static final int bottom = 0x7f090069;
    public static final int bottom_text_view = 0x7f09006a;
    public static final int bounce = 0x7f09006b;
    public static final int box_count = 0x7f09006c;
    public static final int browser_actions_header_text = 0x7f09006d;
    public static final int browser_actions_menu_item_icon = 0x7f09006e;
    public static final int browser_actions_menu_item_text = 0x7f09006f;
    public static final int browser_actions_menu_items = 0x7f090070;
    public static final int browser_actions_menu_view = 0x7f090071;
    /**
     * An underscore (0x5F) sorts before every lowercase letter. That is why
     * bt_download_multiple_file and the other "bt_" names come before "btn" names such as
     * btnResolution: '_' (0x5F) is below 'n' (0x6E).
     */
    public static final int bt_download_multiple_file = 0x7f090072;
    public static final int bt_reboot = 0x7f090073;
    public static final int bt_upload_multiple_file = 0x7f090074;
    public static final int bt_write_data_to_sd_db = 0x7f090075;
    public static final int btnResolution = 0x7f090076;
    /**
     * btnStart comes before btn_back because uppercase 'S' (0x53) is below '_' (0x5F). The
     * underscore sorts after all uppercase letters but before all lowercase ones.
     */
    public static final int btnStart = 0x7f090077;
    public static final int btn_back = 0x7f090078;
    public static final int btn_cancel = 0x7f090079;
    public static final int btn_close = 0x7f09007a;
    public static final int btn_crop = 0x7f09007b;
    public static final int btn_delete = 0x7f09007c;
    public static final int btn_done = 0x7f09007d;
    public static final int btn_next = 0x7f09007e;
    public static final int btn_rotate = 0x7f09007f;
    public static final int btn_select = 0x7f090080;
    public static final int btn_share = 0x7f090081;
    public static final int button = 0x7f090082;
    public static final int buttonPanel = 0x7f090083;
    public static final int cache_measures = 0x7f090084;
    public static final int cancel = 0x7f090085;
    public static final int cancel_action = 0x7f090086;
    public static final int cancel_button = 0x7f090087;
    public static final int center = 0x7f090088;
    public static final int centerCrop = 0x7f090089;
    public static final int centerInside = 0x7f09008a;
    public static final int center_horizontal = 0x7f09008b;
    public static final int center_vertical = 0x7f09008c;
    public static final int chain = 0x7f09008d;
    public static final int chains = 0x7f09008e;
    public static final int check_update_dialog_txt = 0x7f09008f;
    public static final int checkbox = 0x7f090090;
    public static final int checked = 0x7f090091;
    public static final int chip = 0x7f090092;
    /**
     * chip1 through chip3 follow chip because a name that is a prefix of another sorts first.
     * Digits (0x30–0x39) are also below '_', so chip_group comes last at 0x7f090096.
     */
    public static final int chip1 = 0x7f090093;
    public static final int chip2 = 0x7f090094;
    public static final int chip3 = 0x7f090095;
    public static final int chip_group = 0x7f090096;
    public static final int choose = 0x7f090097;
    public static final int chronometer = 0x7f090098;
    public static final int circle_center = 0x7f090099;
    public static final int cl_album_select = 0x7f09009a;
    public static final int cl_canvas_navigation = 0x7f09009b;
    public static final int cl_container = 0x7f09009c;
    public static final int cl_content = 0x7f09009d;
    public static final int cl_content_exit = 0x7f09009e;
    public static final int cl_copy_navigation = 0x7f09009f;
    public static final int cl_create_home = 0x7f0900a0;
    public static final int cl_delete_navigation = 0x7f0900a1;
    public static final int cl_effect_navigation = 0x7f0900a2;
    public static final int cl_filter_navigation = 0x7f0900a3;
    public static final int cl_import_gallery = 0x7f0900a4;
    public static final int cl_indicator_gallery = 0x7f0900a5;
    public static final int cl_music_navigation = 0x7f0900a6;
    public static final int cl_next = 0x7f0900a7;
    public static final int cl_speed_navigation = 0x7f0900a8;
    public static final int cl_split_navigation = 0x7f0900a9;
    public static final int cl_sticker_navigation = 0x7f0900aa;
    public static final int cl_subtitle_navigation = 0x7f0900ab;
    public static final int cl_titleBar = 0x7f0900ac;
    public static final int cl_volume_navigation = 0x7f0900ad;
    public static final int clear_text = 0x7f0900ae;
    public static final int clickView = 0x7f0900af;
    public static final int clip_horizontal = 0x7f0900b0;
    public static final int clip_vertical = 0x7f0900b1;
    public static final int clockwise = 0x7f0900b2;
    public static final int collapseActionView = 0x7f0900b3;
    public static final int com_facebook_body_frame = 0x7f0900b4;
    public static final int com_facebook_button_xout = 0x7f0900b5;
    public static final int com_facebook_device_auth_instructions = 0x7f0900b6;
    public static final int com_facebook_fragment_container = 0x7f0900b7;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0900b8;
    public static final int com_facebook_smart_instructions_0 = 0x7f0900b9;
    public static final int com_facebook_smart_instructions_or = 0x7f0900ba;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900bb;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0900bc;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900bd;
    public static final int confirm = 0x7f0900be;
    public static final int confirm_button = 0x7f0900bf;
    public static final int confirmation_code = 0x7f0900c0;
    public static final int container = 0x7f0900c1;
    public static final int content = 0x7f0900c2;
    public static final int contentPanel = 0x7f0900c3;
    public static final int contentView = 0x7f0900c4;
    public static final int contiguous = 0x7f0900c5;
    public static final int coordinator = 0x7f0900c6;
    public static final int copy = 0x7f0900c7;
    public static final int cos = 0x7f0900c8;
    public static final int counterclockwise = 0x7f0900c9;
    public static final int crop_view = 0x7f0900ca;
    public static final int currentContent = 0x7f0900cb;
    public static final int custom = 0x7f0900cc;
    public static final int customPanel = 0x7f0900cd;
    public static final int cut = 0x7f0900ce;
    public static final int cv_setting = 0x7f0900cf;
    public static final int dark = 0x7f0900d0;
    public static final int date_picker_actions = 0x7f0900d1;
    public static final int ddtv_exit = 0x7f0900d2;
    public static final int decelerate = 0x7f0900d3;
    public static final int decelerateAndComplete = 0x7f0900d4;
    public static final int decor_content_parent = 0x7f0900d5;
    public static final int def = 0x7f0900d6;
    public static final int default_activity_button = 0x7f0900d7;
    public static final int delete = 0x7f0900d8;
    public static final int deltaRelative = 0x7f0900d9;
    public static final int dependency_ordering = 0x7f0900da;
    public static final int design_bottom_sheet = 0x7f0900db;
    public static final int design_menu_item_action_area = 0x7f0900dc;
    public static final int design_menu_item_action_area_stub = 0x7f0900dd;
    public static final int design_menu_item_text = 0x7f0900de;
    public static final int design_navigation_view = 0x7f0900df;
    public static final int dialog_button = 0x7f0900e0;
    public static final int dimensions = 0x7f0900e1;
    public static final int direct = 0x7f0900e2;
    public static final int disableHome = 0x7f0900e3;
    public static final int disablePostScroll = 0x7f0900e4;
    public static final int disableScroll = 0x7f0900e5;
    public static final int disjoint = 0x7f0900e6;
    public static final int display_always = 0x7f0900e7;
    public static final int div_roll_thumb = 0x7f0900e8;
    public static final int dm_dialog_desc = 0x7f0900e9;
    public static final int dm_dialog_progress_text = 0x7f0900ea;
    public static final int dm_dialog_title = 0x7f0900eb;
    public static final int dm_seek_bar_progress = 0x7f0900ec;
    public static final int downloadView = 0x7f0900ed;
    public static final int dragDown = 0x7f0900ee;
    public static final int dragEnd = 0x7f0900ef;
    public static final int dragLeft = 0x7f0900f0;
    public static final int dragRight = 0x7f0900f1;
    public static final int dragStart = 0x7f0900f2;
    public static final int dragUp = 0x7f0900f3;
    public static final int dragView = 0x7f0900f4;
    public static final int dropdown_menu = 0x7f0900f5;
    public static final int easeIn = 0x7f0900f6;
    public static final int easeInOut = 0x7f0900f7;
    public static final int easeOut = 0x7f0900f8;
    public static final int edit_navigation_view = 0x7f0900f9;
    public static final int edit_query = 0x7f0900fa;
    public static final int edit_title_view = 0x7f0900fb;
    public static final int edit_view = 0x7f0900fc;
    public static final int elastic = 0x7f0900fd;
    public static final int empty_layout = 0x7f0900fe;
    public static final int end = 0x7f0900ff;
    public static final int endToStart = 0x7f090100;
    public static final int end_padder = 0x7f090101;
    public static final int enterAlways = 0x7f090102;
    public static final int enterAlwaysCollapsed = 0x7f090103;
    public static final int epv = 0x7f090104;
    /**
     * esiv1080 comes before esiv24 because '1' sorts below '2' at the first differing character.
     * The numeric size of the suffix plays no part, so the run goes 1080, 24, 30, 480, 60, 720 at
     * offsets 0x105 through 0x10a.
     */
    public static final int esiv1080 = 0x7f090105;
    public static final int esiv24 = 0x7f090106;
    public static final int esiv30 = 0x7f090107;
    public static final int esiv480 = 0x7f090108;
    public static final int esiv60 = 0x7f090109;
    public static final int esiv720 = 0x7f09010a;
    public static final int et_edit = 0x7f09010b;
    public static final int etv_tab = 0x7f09010c;
    public static final int exitUntilCollapsed = 0x7f09010d;
    public static final int exo_artwork = 0x7f09010e;
    public static final int exo_buffering = 0x7f09010f;
    public static final int exo_content_frame = 0x7f090110;
    public static final int exo_controller = 0x7f090111;
    public static final int exo_controller_placeholder = 0x7f090112;
    public static final int exo_duration = 0x7f090113;
    public static final int exo_error_message = 0x7f090114;
    public static final int exo_ffwd = 0x7f090115;
    public static final int exo_next = 0x7f090116;
    public static final int exo_overlay = 0x7f090117;
    public static final int exo_pause = 0x7f090118;
    public static final int exo_play = 0x7f090119;
    public static final int exo_position = 0x7f09011a;
    public static final int exo_prev = 0x7f09011b;
    public static final int exo_progress = 0x7f09011c;
    public static final int exo_repeat_toggle = 0x7f09011d;
    public static final int exo_rew = 0x7f09011e;
    public static final int exo_shuffle = 0x7f09011f;
    public static final int exo_shutter = 0x7f090120;
    public static final int exo_subtitles = 0x7f090121;
    public static final int exo_track_selection_view = 0x7f090122;
    public static final int expand_activities_button = 0x7f090123;
    public static final int expanded_menu = 0x7f090124;
    public static final int exportPlayView = 0x7f090125;
    public static final int extractMusic = 0x7f090126;
    public static final int fade = 0x7f090127;
    public static final int fake_engine_layer = 0x7f090128;
    public static final int feedback_tv = 0x7f090129;
    public static final int fill = 0x7f09012a;
    public static final int fill_horizontal = 0x7f09012b;
    public static final int fill_vertical = 0x7f09012c;
    public static final int filled = 0x7f09012d;
    public static final int filterRecommend = 0x7f09012e;
    public static final int fit = 0x7f09012f;
    public static final int fitBottomStart = 0x7f090130;
    public static final int fitCenter = 0x7f090131;
    public static final int fitEnd = 0x7f090132;
    public static final int fitStart = 0x7f090133;
    public static final int fitToContents = 0x7f090134;
    public static final int fitXY = 0x7f090135;
    public static final int fixed = 0x7f090136;
    public static final int fixed_height = 0x7f090137;
    public static final int fixed_width = 0x7f090138;
    public static final int fl = 0x7f090139;
    public static final int fl_album_select = 0x7f09013a;
    public static final int fl_content = 0x7f09013b;
    public static final int fl_dir_content = 0x7f09013c;
    public static final int fl_hours = 0x7f09013d;
    public static final int fl_minites = 0x7f09013e;
    public static final int fl_photo = 0x7f09013f;
    public static final int fl_photo_content = 0x7f090140;
    public static final int fl_tab = 0x7f090141;
    public static final int fl_video = 0x7f090142;
    public static final int fl_video_content = 0x7f090143;
    public static final int flip = 0x7f090144;
    public static final int floating = 0x7f090145;
    public static final int focusCrop = 0x7f090146;
    public static final int folder_entrance = 0x7f090147;
    public static final int folder_item_checkbox = 0x7f090148;
    public static final int folder_item_cover_img = 0x7f090149;
    public static final int folder_item_layout_root = 0x7f09014a;
    public static final int folder_item_name = 0x7f09014b;
    public static final int folder_item_number = 0x7f09014c;
    public static final int folder_list_layout_root = 0x7f09014d;
    public static final int folder_list_recyclerview = 0x7f09014e;
    public static final int folder_list_title = 0x7f09014f;
    public static final int forever = 0x7f090150;
    public static final int fragment_container_view_tag = 0x7f090151;
    public static final int gallery_ad = 0x7f090152;
    public static final int ghost_view = 0x7f090153;
    public static final int ghost_view_holder = 0x7f090154;
    public static final int glide_custom_view_target_tag = 0x7f090155;
    public static final int gone = 0x7f090156;
    public static final int graph = 0x7f090157;
    public static final int graph_wrap = 0x7f090158;
    public static final int group_divider = 0x7f090159;
    public static final int grouping = 0x7f09015a;
    public static final int groups = 0x7f09015b;
    public static final int guideline = 0x7f09015c;
    public static final int hardware = 0x7f09015d;
    public static final int headerView = 0x7f09015e;
    public static final int header_title = 0x7f09015f;
    public static final int hideable = 0x7f090160;
    public static final int home = 0x7f090161;
    public static final int homeAsUp = 0x7f090162;
    public static final int honorRequest = 0x7f090163;
    public static final int horizontal = 0x7f090164;
    public static final int hsw_share = 0x7f090165;
    public static final int icon = 0x7f090166;
    public static final int icon_group = 0x7f090167;
    public static final int icon_only = 0x7f090168;
    /**
     * id_ precedes id_0 because it is a prefix of it. It is also the first of five consecutive
     * values, from 0x7f090169 to 0x7f09016d, and the suffixes 0–3 do not equal offsets from any
     * base.
     */
    public static final int id_ = 0x7f090169;
    public static final int id_0 = 0x7f09016a;
    public static final int id_1 = 0x7f09016b;
    public static final int id_2 = 0x7f09016c;
    public static final int id_3 = 0x7f09016d;
    public static final int ifRoom = 0x7f09016e;
    public static final int ignore = 0x7f09016f;
    public static final int ignoreRequest = 0x7f090170;
    public static final int image = 0x7f090171;
    public static final int imageView = 0x7f090172;
    public static final int image_view = 0x7f090173;
    public static final int indicatorView = 0x7f090174;
    public static final int indicator_container = 0x7f090175;
    public static final int info = 0x7f090176;
    public static final int inline = 0x7f090177;
    public static final int ins_follow = 0x7f090178;
    public static final int invisible = 0x7f090179;
    public static final int inward = 0x7f09017a;
    public static final int italic = 0x7f09017b;
    public static final int item_hover = 0x7f09017c;
    public static final int item_hover_add = 0x7f09017d;
    public static final int item_hover_stroke = 0x7f09017e;
    public static final int item_layout = 0x7f09017f;
    public static final int item_shadow = 0x7f090180;
    public static final int item_touch_helper_previous_elevation = 0x7f090181;
    public static final int iv = 0x7f090182;
    public static final int iv1 = 0x7f090183;
    public static final int iv2 = 0x7f090184;
    public static final int iv3 = 0x7f090185;
    public static final int iv4 = 0x7f090186;
    /**
     * ivAdd is placed after the names ending in the digits 1–4 because digit codes (0x30–0x39) are
     * below uppercase letters (0x41–0x5A). It takes offset 0x187.
     */
    public static final int ivAdd = 0x7f090187;
    public static final int ivAlign = 0x7f090188;
    public static final int ivAnim = 0x7f090189;
    public static final int ivApply = 0x7f09018a;
    public static final int ivApplyAll = 0x7f09018b;
    public static final int ivArrow = 0x7f09018c;
    public static final int ivBack = 0x7f09018d;
    public static final int ivBack2 = 0x7f09018e;
    public static final int ivBg = 0x7f09018f;
    public static final int ivCancel = 0x7f090190;
    public static final int ivClear = 0x7f090191;
    public static final int ivClose = 0x7f090192;
    public static final int ivCover = 0x7f090193;
    public static final int ivCreate = 0x7f090194;
    public static final int ivDelete = 0x7f090195;
    public static final int ivDownload = 0x7f090196;
    public static final int ivDraft = 0x7f090197;
    public static final int ivExport = 0x7f090198;
    public static final int ivFilterAdjust = 0x7f090199;
    public static final int ivFinish = 0x7f09019a;
    public static final int ivFirstUse = 0x7f09019b;
    public static final int ivHome = 0x7f09019c;
    public static final int ivInstagram = 0x7f09019d;
    public static final int ivLoading = 0x7f09019e;
    public static final int ivLogo = 0x7f09019f;
    public static final int ivMask = 0x7f0901a0;
    public static final int ivMore = 0x7f0901a1;
    public static final int ivNoUse = 0x7f0901a2;
    public static final int ivPeopleFilter = 0x7f0901a3;
    public static final int ivPoint = 0x7f0901a4;
    public static final int ivRefresh = 0x7f0901a5;
    public static final int ivSetting = 0x7f0901a6;
    public static final int ivSwitch = 0x7f0901a7;
    public static final int ivVip = 0x7f0901a8;
    /**
     * iv_add follows ivVip. At the third character, uppercase 'V' (0x56) is below '_' (0x5F), so
     * the whole camel-case run comes before the underscore run. iv_add (0x7f0901a9) and ivAdd
     * (0x7f090187) are distinct values, 0x22 apart.
     */
    public static final int iv_add = 0x7f0901a9;
    public static final int iv_ai_point = 0x7f0901aa;
    public static final int iv_anim = 0x7f0901ab;
    public static final int iv_arrow_left = 0x7f0901ac;
    public static final int iv_arrow_right = 0x7f0901ad;
    public static final int iv_back = 0x7f0901ae;
    public static final int iv_back_exit = 0x7f0901af;
    public static final int iv_back_settings = 0x7f0901b0;
    public static final int iv_border = 0x7f0901b1;
    public static final int iv_checkbox = 0x7f0901b2;
    public static final int iv_checkbox1 = 0x7f0901b3;
    public static final int iv_checkbox2 = 0x7f0901b4;
    public static final int iv_choose_finish = 0x7f0901b5;
    public static final int iv_close = 0x7f0901b6;
    public static final int iv_close_music = 0x7f0901b7;
    public static final int iv_close_music_option = 0x7f0901b8;
    public static final int iv_close_title = 0x7f0901b9;
    public static final int iv_copy = 0x7f0901ba;
    public static final int iv_cover = 0x7f0901bb;
    public static final int iv_cover_gallery_album_list = 0x7f0901bc;
    public static final int iv_create_home = 0x7f0901bd;
    public static final int iv_def_bg = 0x7f0901be;
    public static final int iv_delete = 0x7f0901bf;
    public static final int iv_discount_anim = 0x7f0901c0;
    public static final int iv_done_canvas = 0x7f0901c1;
    public static final int iv_download = 0x7f0901c2;
    public static final int iv_downloading_anim = 0x7f0901c3;
    public static final int iv_dpi = 0x7f0901c4;
    public static final int iv_finger = 0x7f0901c5;
    public static final int iv_folder_entrance = 0x7f0901c6;
    public static final int iv_icon = 0x7f0901c7;
    public static final int iv_icon_cover = 0x7f0901c8;
    public static final int iv_indicator_album = 0x7f0901c9;
    public static final int iv_item1_tip1 = 0x7f0901ca;
    public static final int iv_item2_tip1 = 0x7f0901cb;
    public static final int iv_loading = 0x7f0901cc;
    public static final int iv_logo = 0x7f0901cd;
    public static final int iv_next = 0x7f0901ce;
    public static final int iv_pic_home = 0x7f0901cf;
    public static final int iv_play = 0x7f0901d0;
    public static final int iv_pre = 0x7f0901d1;
    public static final int iv_preview = 0x7f0901d2;
    public static final int iv_recommended_video_arrow = 0x7f0901d3;
    public static final int iv_remove_watermark = 0x7f0901d4;
    public static final int iv_replace = 0x7f0901d5;
    public static final int iv_retry = 0x7f0901d6;
    public static final int iv_select_gallery_album_list = 0x7f0901d7;
    public static final int iv_setting = 0x7f0901d8;
    public static final int iv_spilt = 0x7f0901d9;
    public static final int iv_start = 0x7f0901da;
    public static final int iv_store = 0x7f0901db;
    public static final int iv_thumb = 0x7f0901dc;
    public static final int iv_thumb_gallery_item = 0x7f0901dd;
    public static final int iv_vip = 0x7f0901de;
    public static final int iv_voice = 0x7f0901df;
    public static final int iv_voice_point = 0x7f0901e0;
    public static final int jumpToEnd = 0x7f0901e1;
    public static final int jumpToStart = 0x7f0901e2;
    public static final int kit_timeline = 0x7f0901e3;
    public static final int labelGroup = 0x7f0901e4;
    public static final int labeled = 0x7f0901e5;
    public static final int large = 0x7f0901e6;
    public static final int largeLabel = 0x7f0901e7;
    /**
     * layout has four neighbours with digit suffixes before layoutAd (offset 0x1ec). The bare name
     * comes first as a prefix, then the digits 1–3, then the uppercase letter.
     */
    public static final int layout = 0x7f0901e8;
    public static final int layout1 = 0x7f0901e9;
    public static final int layout2 = 0x7f0901ea;
    public static final int layout3 = 0x7f0901eb;
    public static final int layoutAd = 0x7f0901ec;
    public static final int layoutAiPoint = 0x7f0901ed;
    public static final int layoutBanner = 0x7f0901ee;
    public static final int layoutBottom = 0x7f0901ef;
    public static final int layoutCache = 0x7f0901f0;
    public static final int layoutCancelSub = 0x7f0901f1;
    public static final int layoutClear = 0x7f0901f2;
    public static final int layoutClip = 0x7f0901f3;
    public static final int layoutClipView = 0x7f0901f4;
    public static final int layoutContainer = 0x7f0901f5;
    public static final int layoutCount = 0x7f0901f6;
    public static final int layoutCover = 0x7f0901f7;
    public static final int layoutEmpty = 0x7f0901f8;
    public static final int layoutError = 0x7f0901f9;
    public static final int layoutExport = 0x7f0901fa;
    public static final int layoutExportSetting = 0x7f0901fb;
    public static final int layoutFacebook = 0x7f0901fc;
    public static final int layoutFilter = 0x7f0901fd;
    public static final int layoutFollow = 0x7f0901fe;
    public static final int layoutFrame = 0x7f0901ff;
    public static final int layoutFx = 0x7f090200;
    public static final int layoutImage = 0x7f090201;
    public static final int layoutIns = 0x7f090202;
    public static final int layoutInstagram = 0x7f090203;
    public static final int layoutItem1 = 0x7f090204;
    public static final int layoutItem2 = 0x7f090205;
    public static final int layoutItem3 = 0x7f090206;
    public static final int layoutMain = 0x7f090207;
    public static final int layoutMore = 0x7f090208;
    public static final int layoutNetError = 0x7f090209;
    public static final int layoutNoPermission = 0x7f09020a;
    public static final int layoutPlay = 0x7f09020b;
    public static final int layoutPoint = 0x7f09020c;
    public static final int layoutPolic = 0x7f09020d;
    public static final int layoutProgress = 0x7f09020e;
    public static final int layoutProject = 0x7f09020f;
    public static final int layoutResolution = 0x7f090210;
    public static final int layoutShare = 0x7f090211;
    /**
     * These two names differ only in the case of one letter. Uppercase 'C' (0x43) sorts below
     * lowercase 'c' (0x63), so they hold adjacent but distinct values, 0x7f090212 and 0x7f090213.
     * Swapping one name for the other still builds without error but refers to a different id.
     */
    public static final int layoutSnapChat = 0x7f090212;
    public static final int layoutSnapchat = 0x7f090213;
    public static final int layoutSurface = 0x7f090214;
    public static final int layoutSwitch = 0x7f090215;
    public static final int layoutTerm = 0x7f090216;
    public static final int layoutTiktok = 0x7f090217;
    public static final int layoutTip = 0x7f090218;
    public static final int layoutTite = 0x7f090219;
    public static final int layoutTitle = 0x7f09021a;
    public static final int layoutVersion = 0x7f09021b;
    public static final int layoutVideo = 0x7f09021c;
    public static final int layoutWhatsapp = 0x7f09021d;
    public static final int layoutYoutube = 0x7f09021e;
    /**
     * layout_ai_point starts the underscore run of "layout" names. It comes after the last
     * camel-case one because '_' is above every uppercase letter. Its offset is 0x21f.
     */
    public static final int layout_ai_point = 0x7f09021f;
    public static final int layout_choose = 0x7f090220;
    public static final int layout_choose_finish = 0x7f090221;
    public static final int layout_crop = 0x7f090222;
    public static final int layout_duration = 0x7f090223;
    public static final int layout_edit = 0x7f090224;
    public static final int layout_empty = 0x7f090225;
    public static final int layout_expand = 0x7f090226;
    public static final int layout_keyboard = 0x7f090227;
    public static final int layout_main = 0x7f090228;
    public static final int layout_preview_bg = 0x7f090229;
    public static final int layout_root = 0x7f09022a;
    public static final int layout_rotate = 0x7f09022b;
    public static final int layout_second = 0x7f09022c;
    public static final int layout_second_view = 0x7f09022d;
    public static final int layout_title_bar = 0x7f09022e;
    public static final int left = 0x7f09022f;
    public static final int leftToRight = 0x7f090230;
    public static final int light = 0x7f090231;
    /**
     * There is no line2, and no value is left unused for it: line3 is simply line1 + 1, which is
     * 0x7f090233. Values follow list position, not the digits in a name. linear then comes at
     * 0x234, because '3' (0x33) is below 'a' (0x61).
     */
    public static final int line1 = 0x7f090232;
    public static final int line3 = 0x7f090233;
    public static final int linear = 0x7f090234;
    public static final int listMode = 0x7f090235;
    public static final int list_item = 0x7f090236;
    /**
     * llExport and llThemeSwitch precede ll_add for the same uppercase-before-underscore rule.
     * Their values are 0x237 and 0x238, and ll_add is 0x239.
     */
    public static final int llExport = 0x7f090237;
    public static final int llThemeSwitch = 0x7f090238;
    public static final int ll_add = 0x7f090239;
    public static final int ll_album = 0x7f09023a;
    public static final int ll_delete = 0x7f09023b;
    public static final int ll_device_id = 0x7f09023c;
    public static final int ll_discount = 0x7f09023d;
    public static final int ll_edit = 0x7f09023e;
    public static final int ll_foot = 0x7f09023f;
    public static final int ll_is_show_center_point = 0x7f090240;
    public static final int ll_is_show_out_rect = 0x7f090241;
    public static final int ll_loading_content = 0x7f090242;
    public static final int ll_music = 0x7f090243;
    public static final int ll_name = 0x7f090244;
    public static final int ll_package_name = 0x7f090245;
    public static final int ll_pro = 0x7f090246;
    public static final int ll_recommended = 0x7f090247;
    public static final int ll_recommended_header = 0x7f090248;
    public static final int ll_remove_water_mark = 0x7f090249;
    public static final int ll_retry = 0x7f09024a;
    public static final int ll_root = 0x7f09024b;
    public static final int ll_save = 0x7f09024c;
    public static final int ll_tab_host = 0x7f09024d;
    public static final int ll_time = 0x7f09024e;
    public static final int ll_version_number = 0x7f09024f;
    public static final int ll_view1 = 0x7f090250;
    public static final int load_more_load_end_view = 0x7f090251;
    public static final int load_more_load_fail_view = 0x7f090252;
    public static final int load_more_loading_view = 0x7f090253;
    public static final int load_more_refresh_layout = 0x7f090254;
    public static final int loading_iv = 0x7f090255;
    public static final int loading_progress = 0x7f090256;
    public static final int loading_text = 0x7f090257;
    public static final int loading_title = 0x7f090258;
    public static final int lottieView = 0x7f090259;
    public static final int lottie_layer_name = 0x7f09025a;
    public static final int magic_indicator = 0x7f09025b;
    public static final int mainLayout = 0x7f09025c;
    public static final int mainRoot = 0x7f09025d;
    public static final int mainView = 0x7f09025e;
    public static final int main_group = 0x7f09025f;
    public static final int main_layout = 0x7f090260;
    public static final int maskView = 0x7f090261;
    public static final int masked = 0x7f090262;
    public static final int materialDetailItemView = 0x7f090263;
    public static final int material_clock_display = 0x7f090264;
    public static final int material_clock_face = 0x7f090265;
    public static final int material_clock_hand = 0x7f090266;
    public static final int material_clock_period_am_button = 0x7f090267;
    public static final int material_clock_period_pm_button = 0x7f090268;
    public static final int material_clock_period_toggle = 0x7f090269;
    public static final int material_hour_text_input = 0x7f09026a;
    public static final int material_hour_tv = 0x7f09026b;
    public static final int material_label = 0x7f09026c;
    public static final int material_minute_text_input = 0x7f09026d;
    public static final int material_minute_tv = 0x7f09026e;
    public static final int material_textinput_timepicker = 0x7f09026f;
    public static final int material_timepicker_cancel_button = 0x7f090270;
    public static final int material_timepicker_container = 0x7f090271;
    public static final int material_timepicker_edit_text = 0x7f090272;
    public static final int material_timepicker_mode_button = 0x7f090273;
    public static final int material_timepicker_ok_button = 0x7f090274;
    public static final int material_timepicker_view = 0x7f090275;
    public static final int material_value_index = 0x7f090276;
    public static final int media_actions = 0x7f090277;
    public static final int medium = 0x7f090278;
    public static final int message = 0x7f090279;
    public static final int messenger_send_button = 0x7f09027a;
    public static final int middle = 0x7f09027b;
    public static final int mini = 0x7f09027c;
    public static final int month_grid = 0x7f09027d;
    public static final int month_navigation_bar = 0x7f09027e;
    public static final int month_navigation_fragment_toggle = 0x7f09027f;
    public static final int month_navigation_next = 0x7f090280;
    public static final int month_navigation_previous = 0x7f090281;
    public static final int month_title = 0x7f090282;
    public static final int motion_base = 0x7f090283;
    public static final int mtrl_anchor_parent = 0x7f090284;
    public static final int mtrl_calendar_day_selector_frame = 0x7f090285;
    public static final int mtrl_calendar_days_of_week = 0x7f090286;
    public static final int mtrl_calendar_frame = 0x7f090287;
    public static final int mtrl_calendar_main_pane = 0x7f090288;
    public static final int mtrl_calendar_months = 0x7f090289;
    public static final int mtrl_calendar_selection_frame = 0x7f09028a;
    public static final int mtrl_calendar_text_input_frame = 0x7f09028b;
    public static final int mtrl_calendar_year_selector_frame = 0x7f09028c;
    public static final int mtrl_card_checked_layer_id = 0x7f09028d;
    public static final int mtrl_child_content_container = 0x7f09028e;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09028f;
    public static final int mtrl_motion_snapshot_view = 0x7f090290;
    public static final int mtrl_picker_fullscreen = 0x7f090291;
    public static final int mtrl_picker_header = 0x7f090292;
    public static final int mtrl_picker_header_selection_text = 0x7f090293;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090294;
    public static final int mtrl_picker_header_toggle = 0x7f090295;
    public static final int mtrl_picker_text_input_date = 0x7f090296;
    public static final int mtrl_picker_text_input_range_end = 0x7f090297;
    public static final int mtrl_picker_text_input_range_start = 0x7f090298;
    public static final int mtrl_picker_title_text = 0x7f090299;
    public static final int mtrl_view_tag_bottom_padding = 0x7f09029a;
    public static final int multiply = 0x7f09029b;
    public static final int navigation_header_container = 0x7f09029c;
    public static final int never = 0x7f09029d;
    public static final int never_display = 0x7f09029e;
    public static final int noScroll = 0x7f09029f;
    public static final int none = 0x7f0902a0;
    public static final int normal = 0x7f0902a1;
    public static final int notification_background = 0x7f0902a2;
    public static final int notification_main_column = 0x7f0902a3;
    public static final int notification_main_column_container = 0x7f0902a4;
    public static final int off = 0x7f0902a5;
    public static final int on = 0x7f0902a6;
    public static final int onTouch = 0x7f0902a7;
    public static final int one = 0x7f0902a8;
    public static final int open_graph = 0x7f0902a9;
    public static final int open_header_view = 0x7f0902aa;
    public static final int open_loading_group = 0x7f0902ab;
    public static final int open_rl_container = 0x7f0902ac;
    public static final int ops_layout = 0x7f0902ad;
    public static final int order_layout = 0x7f0902ae;
    public static final int oswald = 0x7f0902af;
    public static final int outline = 0x7f0902b0;
    public static final int outward = 0x7f0902b1;
    public static final int packed = 0x7f0902b2;
    public static final int page = 0x7f0902b3;
    public static final int parallax = 0x7f0902b4;
    public static final int parent = 0x7f0902b5;
    public static final int parentPanel = 0x7f0902b6;
    public static final int parentRelative = 0x7f0902b7;
    public static final int parent_matrix = 0x7f0902b8;
    public static final int password_toggle = 0x7f0902b9;
    public static final int path = 0x7f0902ba;
    public static final int pathRelative = 0x7f0902bb;
    public static final int peekHeight = 0x7f0902bc;
    public static final int percent = 0x7f0902bd;
    public static final int pin = 0x7f0902be;
    public static final int player_cover = 0x7f0902bf;
    public static final int position = 0x7f0902c0;
    public static final int postLayout = 0x7f0902c1;
    public static final int preset_view = 0x7f0902c2;
    public static final int preview_icon = 0x7f0902c3;
    public static final int pro_view = 0x7f0902c4;
    /**
     * This progress group shows the full character-code ladder in one run: the bare name first,
     * then a digit suffix, then uppercase, then underscore, then lowercase. The order is
     * progressBar (0x2c5), progressBar1, progressView, progress_bar (0x2c8), the other underscore
     * names, and progressbar (0x2cd).
     */
    public static final int progressBar = 0x7f0902c5;
    public static final int progressBar1 = 0x7f0902c6;
    public static final int progressView = 0x7f0902c7;
    public static final int progress_bar = 0x7f0902c8;
    public static final int progress_circular = 0x7f0902c9;
    public static final int progress_download = 0x7f0902ca;
    public static final int progress_horizontal = 0x7f0902cb;
    public static final int progress_percent = 0x7f0902cc;
    public static final int progressbar = 0x7f0902cd;
    public static final int radio = 0x7f0902ce;
    public static final int ratio = 0x7f0902cf;
    public static final int rc_view = 0x7f0902d0;
    public static final int recent_empty = 0x7f0902d1;
    public static final int recommendedExpandView = 0x7f0902d2;
    public static final int rectangles = 0x7f0902d3;
    /**
     * recyclerView, recycler_view and recyclerview differ only in case or an underscore, yet they
     * are three separate ids: 0x7f0902d4, 0x7f0902d5 and 0x7f0902d6. Code must use whichever one
     * matches the item it means; they are not aliases.
     */
    public static final int recyclerView = 0x7f0902d4;
    public static final int recycler_view = 0x7f0902d5;
    public static final int recyclerview = 0x7f0902d6;
    public static final int refreshLayout = 0x7f0902d7;
    public static final int regular = 0x7f0902d8;
    public static final int replace = 0x7f0902d9;
    public static final int restart = 0x7f0902da;
    public static final int reverse = 0x7f0902db;
    public static final int reverseSawtooth = 0x7f0902dc;
    public static final int right = 0x7f0902dd;
    public static final int rightToLeft = 0x7f0902de;
    public static final int right_icon = 0x7f0902df;
    public static final int right_side = 0x7f0902e0;
    public static final int rl_continue = 0x7f0902e1;
    public static final int rl_download_and_use = 0x7f0902e2;
    public static final int rl_foot = 0x7f0902e3;
    public static final int rl_guide = 0x7f0902e4;
    public static final int rl_header = 0x7f0902e5;
    public static final int rl_loading = 0x7f0902e6;
    public static final int rl_next = 0x7f0902e7;
    public static final int rl_pro = 0x7f0902e8;
    public static final int rl_progressView = 0x7f0902e9;
    public static final int rl_title_bar = 0x7f0902ea;
    public static final int rlv_indicator = 0x7f0902eb;
    public static final int root = 0x7f0902ec;
    public static final int roundView = 0x7f0902ed;
    public static final int round_progressBar = 0x7f0902ee;
    public static final int rounded = 0x7f0902ef;
    public static final int row_index_key = 0x7f0902f0;
    public static final int rv = 0x7f0902f1;
    public static final int rv_album_select_gallery = 0x7f0902f2;
    public static final int rv_color = 0x7f0902f3;
    public static final int rv_dir_gallery = 0x7f0902f4;
    public static final int rv_frame = 0x7f0902f5;
    public static final int rv_pattern = 0x7f0902f6;
    public static final int rv_photo_gallery = 0x7f0902f7;
    public static final int rv_router = 0x7f0902f8;
    public static final int rv_video_gallery = 0x7f0902f9;
    public static final int save_non_transition_alpha = 0x7f0902fa;
    public static final int save_overlay_view = 0x7f0902fb;
    public static final int sawtooth = 0x7f0902fc;
    public static final int sc_home_content = 0x7f0902fd;
    public static final int scale = 0x7f0902fe;
    public static final int screen = 0x7f0902ff;
    /**
     * scroll comes before scrollIndicatorDown as a prefix. Then 'I' is below 'V', 'V' is below
     * '_', and '_' is below 'a', which fixes the order scrollIndicatorDown, scrollIndicatorUp,
     * scrollView, scroll_view, scrollable at offsets 0x301 to 0x305.
     */
    public static final int scroll = 0x7f090300;
    public static final int scrollIndicatorDown = 0x7f090301;
    public static final int scrollIndicatorUp = 0x7f090302;
    public static final int scrollView = 0x7f090303;
    public static final int scroll_view = 0x7f090304;
    public static final int scrollable = 0x7f090305;
    public static final int search_badge = 0x7f090306;
    public static final int search_bar = 0x7f090307;
    public static final int search_button = 0x7f090308;
    public static final int search_close_btn = 0x7f090309;
    public static final int search_edit_frame = 0x7f09030a;
    public static final int search_go_btn = 0x7f09030b;
    public static final int search_mag_icon = 0x7f09030c;
    public static final int search_plate = 0x7f09030d;
    public static final int search_src_text = 0x7f09030e;
    public static final int search_voice_btn = 0x7f09030f;
    /**
     * seekBar and seekbar are separate values, 0x7f090310 and 0x7f090315. Names made of several
     * words with camel case (seekClickView, seekMainView, seekView, seekView_container) sort
     * between them.
     */
    public static final int seekBar = 0x7f090310;
    public static final int seekClickView = 0x7f090311;
    public static final int seekMainView = 0x7f090312;
    public static final int seekView = 0x7f090313;
    public static final int seekView_container = 0x7f090314;
    public static final int seekbar = 0x7f090315;
    public static final int selectValue = 0x7f090316;
    public static final int select_box_gallery_item = 0x7f090317;
    public static final int select_dialog_listview = 0x7f090318;
    public static final int selected = 0x7f090319;
    public static final int selection_type = 0x7f09031a;
    public static final int semibold = 0x7f09031b;
    public static final int sep = 0x7f09031c;
    public static final int share = 0x7f09031d;
    public static final int shortcut = 0x7f09031e;
    public static final int showCustom = 0x7f09031f;
    public static final int showHome = 0x7f090320;
    public static final int showTitle = 0x7f090321;
    public static final int simple_dialog_layout = 0x7f090322;
    public static final int sin = 0x7f090323;
    public static final int sitv_add = 0x7f090324;
    public static final int sitv_alpha = 0x7f090325;
    public static final int sitv_copy = 0x7f090326;
    public static final int sitv_cutout = 0x7f090327;
    public static final int sitv_delete = 0x7f090328;
    public static final int sitv_edit = 0x7f090329;
    public static final int sitv_image_cut = 0x7f09032a;
    public static final int sitv_keyframe = 0x7f09032b;
    public static final int sitv_replace = 0x7f09032c;
    public static final int sitv_reset = 0x7f09032d;
    public static final int sitv_volume = 0x7f09032e;
    public static final int skipCollapsed = 0x7f09032f;
    public static final int slide = 0x7f090330;
    public static final int small = 0x7f090331;
    public static final int smallLabel = 0x7f090332;
    public static final int snackbar_action = 0x7f090333;
    public static final int snackbar_text = 0x7f090334;
    public static final int snap = 0x7f090335;
    public static final int snapMargins = 0x7f090336;
    public static final int software = 0x7f090337;
    public static final int spacer = 0x7f090338;
    public static final int special_effects_controller_view_tag = 0x7f090339;
    public static final int spherical_view = 0x7f09033a;
    public static final int spilt = 0x7f09033b;
    public static final int spline = 0x7f09033c;
    public static final int split_action_bar = 0x7f09033d;
    public static final int spread = 0x7f09033e;
    public static final int spread_inside = 0x7f09033f;
    public static final int square = 0x7f090340;
    public static final int src_atop = 0x7f090341;
    public static final int src_in = 0x7f090342;
    public static final int src_over = 0x7f090343;
    public static final int srl_classics_arrow = 0x7f090344;
    public static final int srl_classics_center = 0x7f090345;
    public static final int srl_classics_progress = 0x7f090346;
    public static final int srl_classics_title = 0x7f090347;
    public static final int srl_classics_update = 0x7f090348;
    public static final int srl_tag = 0x7f090349;
    public static final int standard = 0x7f09034a;
    public static final int start = 0x7f09034b;
    public static final int startHorizontal = 0x7f09034c;
    public static final int startToEnd = 0x7f09034d;
    public static final int startVertical = 0x7f09034e;
    public static final int staticLayout = 0x7f09034f;
    public static final int staticPostLayout = 0x7f090350;
    public static final int status_bar_latest_event_content = 0x7f090351;
    public static final int stop = 0x7f090352;
    public static final int stretch = 0x7f090353;
    public static final int submenuarrow = 0x7f090354;
    public static final int submit_area = 0x7f090355;
    public static final int super_timeline_group = 0x7f090356;
    /**
     * surfaceView (0x357) and surface_view (0x358) are another pair that differs only in form.
     * Their values are adjacent, so a mix-up between them produces a valid but wrong id rather
     * than a build error.
     */
    public static final int surfaceView = 0x7f090357;
    public static final int surface_view = 0x7f090358;
    public static final int sv_content = 0x7f090359;
    public static final int sw = 0x7f09035a;
    public static final int swThemeSwitch = 0x7f09035b;
    public static final int sw_is_show_center_point = 0x7f09035c;
    public static final int sw_is_show_out_rect = 0x7f09035d;
    public static final int swipeLayout = 0x7f09035e;
    public static final int tabMode = 0x7f09035f;
    /**
     * Every "tag_" name sorts after "tabMode" because 'b' (0x62) is below 'g' (0x67). The tag_ run
     * takes offsets 0x360 through 0x36c with no gaps.
     */
    public static final int tag_accessibility_actions = 0x7f090360;
    public static final int tag_accessibility_clickable_spans = 0x7f090361;
    public static final int tag_accessibility_heading = 0x7f090362;
    public static final int tag_accessibility_pane_title = 0x7f090363;
    public static final int tag_on_apply_window_listener = 0x7f090364;
    public static final int tag_on_receive_content_listener = 0x7f090365;
    public static final int tag_on_receive_content_mime_types = 0x7f090366;
    public static final int tag_screen_reader_focusable = 0x7f090367;
    public static final int tag_state_description = 0x7f090368;
    public static final int tag_transition_group = 0x7f090369;
    public static final int tag_unhandled_key_event_manager = 0x7f09036a;
    public static final int tag_unhandled_key_listeners = 0x7f09036b;
    public static final int tag_window_insets_animation_callback = 0x7f09036c;
    public static final int template_footer_feedback_textview = 0x7f09036d;
    public static final int template_load_more_load_end_view = 0x7f09036e;
    public static final int template_load_more_load_fail_view = 0x7f09036f;
    public static final int test_checkbox_android_button_tint = 0x7f090370;
    public static final int test_checkbox_app_button_tint = 0x7f090371;
    public static final int test_radiobutton_android_button_tint = 0x7f090372;
    public static final int test_radiobutton_app_button_tint = 0x7f090373;
    /**
     * text and text2 come first as prefix and digit. The uppercase-second-word names come next,
     * then text_input_* and text_title through the underscore, and last the "textinput_" names
     * through lowercase 'i'. This runs from 0x374 to 0x386.
     */
    public static final int text = 0x7f090374;
    public static final int text2 = 0x7f090375;
    public static final int textEnd = 0x7f090376;
    public static final int textRecommend = 0x7f090377;
    public static final int textSpacerNoButtons = 0x7f090378;
    public static final int textSpacerNoTitle = 0x7f090379;
    public static final int textStart = 0x7f09037a;
    public static final int textTop = 0x7f09037b;
    public static final int textView = 0x7f09037c;
    public static final int text_input_end_icon = 0x7f09037d;
    public static final int text_input_error_icon = 0x7f09037e;
    public static final int text_input_start_icon = 0x7f09037f;
    public static final int text_title = 0x7f090380;
    public static final int textinput_counter = 0x7f090381;
    public static final int textinput_error = 0x7f090382;
    public static final int textinput_helper_text = 0x7f090383;
    public static final int textinput_placeholder = 0x7f090384;
    public static final int textinput_prefix_text = 0x7f090385;
    public static final int textinput_suffix_text = 0x7f090386;
    /**
     * textureView, texture_view and textureview take 0x7f090387, 0x7f090388 and 0x7f090389 in that
     * order, following the same 'V' < '_' < 'v' ladder. Each is its own id.
     */
    public static final int textureView = 0x7f090387;
    public static final int texture_view = 0x7f090388;
    public static final int textureview = 0x7f090389;
    public static final int tiktok_follow = 0x7f09038a;
    public static final int time = 0x7f09038b;
    public static final int tip = 0x7f09038c;
    public static final int title = 0x7f09038d;
    public static final int titleDividerNoCustom = 0x7f09038e;
    public static final int title_container = 0x7f09038f;
    public static final int title_content = 0x7f090390;
    public static final int title_layout = 0x7f090391;
    public static final int title_template = 0x7f090392;
    public static final int title_view = 0x7f090393;
    public static final int toast_content = 0x7f090394;
    public static final int toast_text = 0x7f090395;
    public static final int toggle = 0x7f090396;
    public static final int toolbar = 0x7f090397;
    public static final int top = 0x7f090398;
    public static final int topPanel = 0x7f090399;
    public static final int top_drawable = 0x7f09039a;
    public static final int top_img_view = 0x7f09039b;
    public static final int top_text = 0x7f09039c;
    public static final int top_text_view = 0x7f09039d;
    public static final int touch_outside = 0x7f09039e;
    public static final int transitionToEnd = 0x7f09039f;
    public static final int transitionToStart = 0x7f0903a0;
    public static final int transition_current_scene = 0x7f0903a1;
    public static final int transition_layout_save = 0x7f0903a2;
    public static final int transition_position = 0x7f0903a3;
    public static final int transition_scene_layoutid_cache = 0x7f0903a4;
    public static final int transition_transform = 0x7f0903a5;
    public static final int triangle = 0x7f0903a6;
    public static final int trim_view = 0x7f0903a7;
    public static final int tv = 0x7f0903a8;
    public static final int tv1 = 0x7f0903a9;
    /**
     * tvAddPoint follows tv1 because a digit is below an uppercase letter, and the camel-case "tv"
     * names run up to tvUse at 0x3cb before tv_add at 0x3cc.
     */
    public static final int tvAddPoint = 0x7f0903aa;
    public static final int tvAgree = 0x7f0903ab;
    public static final int tvApply = 0x7f0903ac;
    public static final int tvCache = 0x7f0903ad;
    public static final int tvCancel = 0x7f0903ae;
    public static final int tvClear = 0x7f0903af;
    public static final int tvClipCount = 0x7f0903b0;
    public static final int tvDisAgree = 0x7f0903b1;
    public static final int tvExit = 0x7f0903b2;
    public static final int tvFollow = 0x7f0903b3;
    public static final int tvFrame = 0x7f0903b4;
    public static final int tvGet = 0x7f0903b5;
    public static final int tvIndicator = 0x7f0903b6;
    public static final int tvName = 0x7f0903b7;
    public static final int tvPoint = 0x7f0903b8;
    public static final int tvPro = 0x7f0903b9;
    public static final int tvProgress = 0x7f0903ba;
    public static final int tvResolution = 0x7f0903bb;
    public static final int tvRhythm1 = 0x7f0903bc;
    public static final int tvRhythm2 = 0x7f0903bd;
    public static final int tvSettings = 0x7f0903be;
    public static final int tvShare = 0x7f0903bf;
    public static final int tvState = 0x7f0903c0;
    public static final int tvSuccess = 0x7f0903c1;
    public static final int tvTag = 0x7f0903c2;
    public static final int tvText = 0x7f0903c3;
    public static final int tvTime = 0x7f0903c4;
    public static final int tvTip = 0x7f0903c5;
    public static final int tvTip2 = 0x7f0903c6;
    public static final int tvTitle = 0x7f0903c7;
    public static final int tvTitle1 = 0x7f0903c8;
    public static final int tvTitle2 = 0x7f0903c9;
    public static final int tvTryAgain = 0x7f0903ca;
    public static final int tvUse = 0x7f0903cb;
    public static final int tv_add = 0x7f0903cc;
    public static final int tv_ai_point = 0x7f0903cd;
    public static final int tv_apply_all = 0x7f0903ce;
    public static final int tv_cancel = 0x7f0903cf;
    public static final int tv_clear = 0x7f0903d0;
    public static final int tv_colon1 = 0x7f0903d1;
    public static final int tv_colon2 = 0x7f0903d2;
    public static final int tv_color = 0x7f0903d3;
    public static final int tv_confirm = 0x7f0903d4;
    public static final int tv_content = 0x7f0903d5;
    public static final int tv_copy = 0x7f0903d6;
    public static final int tv_copyright_settings = 0x7f0903d7;
    public static final int tv_count = 0x7f0903d8;
    public static final int tv_country = 0x7f0903d9;
    public static final int tv_country_app_use = 0x7f0903da;
    public static final int tv_create = 0x7f0903db;
    public static final int tv_create_home = 0x7f0903dc;
    public static final int tv_curr_index = 0x7f0903dd;
    public static final int tv_days_free = 0x7f0903de;
    public static final int tv_delete = 0x7f0903df;
    public static final int tv_desc = 0x7f0903e0;
    public static final int tv_device_id = 0x7f0903e1;
    public static final int tv_discount = 0x7f0903e2;
    public static final int tv_duration = 0x7f0903e3;
    public static final int tv_error = 0x7f0903e4;
    public static final int tv_error_msg = 0x7f0903e5;
    public static final int tv_error_tip = 0x7f0903e6;
    public static final int tv_frame = 0x7f0903e7;
    public static final int tv_get_free_use = 0x7f0903e8;
    public static final int tv_goto_settings = 0x7f0903e9;
    public static final int tv_header_title = 0x7f0903ea;
    public static final int tv_hours = 0x7f0903eb;
    public static final int tv_import_number_gallery = 0x7f0903ec;
    public static final int tv_index_gallery_album_list = 0x7f0903ed;
    public static final int tv_index_gallery_item = 0x7f0903ee;
    public static final int tv_indicator_album = 0x7f0903ef;
    public static final int tv_indicator_photo = 0x7f0903f0;
    public static final int tv_indicator_video = 0x7f0903f1;
    public static final int tv_is_develop = 0x7f0903f2;
    public static final int tv_item1_tip1 = 0x7f0903f3;
    public static final int tv_item2_tip1 = 0x7f0903f4;
    public static final int tv_label = 0x7f0903f5;
    public static final int tv_later = 0x7f0903f6;
    public static final int tv_load_end = 0x7f0903f7;
    public static final int tv_load_fail = 0x7f0903f8;
    public static final int tv_loading_more = 0x7f0903f9;
    public static final int tv_local = 0x7f0903fa;
    public static final int tv_min_system_version = 0x7f0903fb;
    public static final int tv_minutes = 0x7f0903fc;
    public static final int tv_move_tip = 0x7f0903fd;
    public static final int tv_music = 0x7f0903fe;
    public static final int tv_musician = 0x7f0903ff;
    public static final int tv_name = 0x7f090400;
    public static final int tv_name1 = 0x7f090401;
    public static final int tv_name_home = 0x7f090402;
    public static final int tv_next = 0x7f090403;
    public static final int tv_order = 0x7f090404;
    public static final int tv_package_name = 0x7f090405;
    public static final int tv_package_type = 0x7f090406;
    public static final int tv_pattern = 0x7f090407;
    public static final int tv_phone_makert = 0x7f090408;
    public static final int tv_price = 0x7f090409;
    public static final int tv_price1 = 0x7f09040a;
    public static final int tv_price2 = 0x7f09040b;
    public static final int tv_price2_tip = 0x7f09040c;
    public static final int tv_price_desc = 0x7f09040d;
    public static final int tv_privacy_polic_settings = 0x7f09040e;
    public static final int tv_privacy_policy = 0x7f09040f;
    public static final int tv_pro = 0x7f090410;
    public static final int tv_progress = 0x7f090411;
    public static final int tv_prompt = 0x7f090412;
    public static final int tv_purchased = 0x7f090413;
    public static final int tv_quit = 0x7f090414;
    public static final int tv_ratio = 0x7f090415;
    public static final int tv_replace = 0x7f090416;
    public static final int tv_restore = 0x7f090417;
    public static final int tv_save = 0x7f090418;
    public static final int tv_screen_size = 0x7f090419;
    public static final int tv_seconds = 0x7f09041a;
    public static final int tv_server_log_tag = 0x7f09041b;
    public static final int tv_sound = 0x7f09041c;
    public static final int tv_spilt = 0x7f09041d;
    public static final int tv_subscribe_state = 0x7f09041e;
    public static final int tv_system_abi = 0x7f09041f;
    public static final int tv_system_language = 0x7f090420;
    public static final int tv_system_version = 0x7f090421;
    public static final int tv_tab = 0x7f090422;
    public static final int tv_target_system_version = 0x7f090423;
    public static final int tv_team_service = 0x7f090424;
    public static final int tv_term_settings = 0x7f090425;
    public static final int tv_time = 0x7f090426;
    public static final int tv_time1 = 0x7f090427;
    public static final int tv_time2 = 0x7f090428;
    public static final int tv_time_gallery_item = 0x7f090429;
    public static final int tv_title = 0x7f09042a;
    public static final int tv_title_settings = 0x7f09042b;
    public static final int tv_top_activity = 0x7f09042c;
    public static final int tv_unlock = 0x7f09042d;
    public static final int tv_use = 0x7f09042e;
    public static final int tv_version = 0x7f09042f;
    public static final int tv_version_name = 0x7f090430;
    public static final int tv_version_number = 0x7f090431;
    public static final int tv_version_settings = 0x7f090432;
    public static final int tv_video_duration = 0x7f090433;
    public static final int tv_voice = 0x7f090434;
    public static final int tv_watch = 0x7f090435;
    public static final int tv_watch_a_video = 0x7f090436;
    public static final int tv_water_price_desc = 0x7f090437;
    public static final int tv_zone = 0x7f090438;
    public static final int tv_zone_app_use = 0x7f090439;
    /**
     * txt_clip_count comes after the whole "tv" block because 'v' (0x76) is below 'x' (0x78) at
     * the second character. Its value 0x7f09043a is separate from tvClipCount at 0x7f0903b0.
     */
    public static final int txt_clip_count = 0x7f09043a;
    public static final int unchecked = 0x7f09043b;
    public static final int uniform = 0x7f09043c;
    public static final int unknown = 0x7f09043d;
    public static final int unlabeled = 0x7f09043e;
    public static final int up = 0x7f09043f;
    public static final int useLogo = 0x7f090440;
    public static final int v_bottom_exit = 0x7f090441;
    public static final int vertical = 0x7f090442;
    public static final int videoProgressView = 0x7f090443;
    public static final int videoView = 0x7f090444;
    public static final int video_trim_btn_back = 0x7f090445;
    public static final int video_trim_btn_done = 0x7f090446;
    public static final int video_trim_layout_operation = 0x7f090447;
    public static final int video_trim_layout_times = 0x7f090448;
    public static final int video_trim_left_time = 0x7f090449;
    public static final int video_trim_play_icon = 0x7f09044a;
    public static final int video_trim_playerview = 0x7f09044b;
    public static final int video_trim_right_time = 0x7f09044c;
    public static final int video_trim_tool = 0x7f09044d;
    public static final int video_view = 0x7f09044e;
    public static final int viewLeft = 0x7f09044f;
    public static final int viewMask = 0x7f090450;
    /**
     * viewPage (0x451), view_page (0x45e), view_pager (0x45f) and viewpager (0x46a) are four
     * distinct values. The first is in the camel-case run, the next two are in the underscore run,
     * and the last follows every "view_" name because '_' is below 'p'.
     */
    public static final int viewPage = 0x7f090451;
    public static final int viewPoint = 0x7f090452;
    public static final int viewRight = 0x7f090453;
    public static final int viewSelect = 0x7f090454;
    public static final int view_bg = 0x7f090455;
    public static final int view_choose1 = 0x7f090456;
    public static final int view_choose2 = 0x7f090457;
    public static final int view_cover = 0x7f090458;
    public static final int view_dir_empty = 0x7f090459;
    public static final int view_line_top = 0x7f09045a;
    public static final int view_loading = 0x7f09045b;
    public static final int view_local_empty = 0x7f09045c;
    public static final int view_offset_helper = 0x7f09045d;
    public static final int view_page = 0x7f09045e;
    public static final int view_pager = 0x7f09045f;
    public static final int view_photo_empty = 0x7f090460;
    public static final int view_pro = 0x7f090461;
    public static final int view_progress = 0x7f090462;
    public static final int view_retry = 0x7f090463;
    public static final int view_tab = 0x7f090464;
    public static final int view_tree_lifecycle_owner = 0x7f090465;
    public static final int view_tree_saved_state_registry_owner = 0x7f090466;
    public static final int view_tree_view_model_store_owner = 0x7f090467;
    public static final int view_video_empty = 0x7f090468;
    public static final int view_watch = 0x7f090469;
    public static final int viewpager = 0x7f09046a;
    public static final int visible = 0x7f09046b;
    public static final int visible_removing_fragment_view_tag = 0x7f09046c;
    public static final int voice = 0x7f09046d;
    /**
     * vp comes after voice because 'o' (0x6F) is below 'p' (0x70) at the second character. Its
     * offset is 0x46e.
     */
    public static final int vp = 0x7f09046e;
    public static final int webView = 0x7f09046f;
    public static final int webview_container = 0x7f090470;
    public static final int when_playing = 0x7f090471;
    public static final int wide = 0x7f090472;
    public static final int withText = 0x7f090473;
    public static final int withinBounds = 0x7f090474;
    public static final int wrap = 0x7f090475;
    public static final int wrap_content = 0x7f090476;
    public static final int zero_corner_chip = 0x7f090477;
    /**
     * zoom is last in character order and holds the highest value. 0x7f090478 − 0x7f090000 = 0x478
     * = 1144, which gives 1145 constants at offsets 0 through 1144. All of them share the upper
     * half 0x7f09, so id & 0xffff gives the position: for zoom, 1144; for ALT, 0. In decimal zoom
     * is 2131296256 + 1144 = 2131297400.
     */
    public static final int zoom = 0x7f090478;
}
