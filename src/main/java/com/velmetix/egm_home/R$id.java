/*
 * Gives Java code named int constants for the Android resource ids of package
 * com.velmetix.egm_home, one public static final field per id, with no methods and no mutable
 * state. Code elsewhere passes these ints to Android calls that take an id, such as view lookups
 * or tag keys, so that raw numbers never appear in that code. Each field is a constant variable
 * under the Java rules, so javac copies its value into every class that reads it. A changed value
 * therefore reaches a caller only after that caller is recompiled against this class.
 */
package com.velmetix.egm_home;

/**
 * Constant table of Android resource ids for package com.velmetix.egm_home. Each value packs three
 * fields: the package in the top byte, the resource type in the next byte, and the entry index in
 * the low 16 bits. For example, 2131296257 is 0x7F090001, which is package 0x7F, type 0x09 and
 * entry 0x0001. The last value, 2131297400, is 0x7F090478. Every constant here shares the 0x7F09
 * prefix, so all belong to one resource type. All values lie below Integer.MAX_VALUE (2147483647),
 * so they stay positive. None equals 0 or View.NO_ID (-1), so none can be mistaken for "no id".
 * The values have to match the packaged resource table. If a value is edited by hand, findViewById
 * with it returns null or a different view.
 */
public final class R$id {
    /**
     * Reading BOTTOM_END, or any other field here, from compiled Java neither loads nor
     * initializes R$id at run time. A static final primitive with a constant initializer is
     * inlined, so the caller's class file holds the literal 2131296257 itself. A reflective read
     * such as Class.getField("BOTTOM_END").getInt(null) does load the class, and it returns
     * whatever value this source was built with. The two paths can disagree if this class is
     * rebuilt and its callers are not.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The four BaseQuickAdapter_ constants take entry indexes 3 to 6 (2131296259 − 2131296256 = 3,
     * 2131296262 − 2131296256 = 6), one apart, because their names sort next to each other. That
     * step of 1 holds only inside such a run. Code that needs all four ids should name each
     * constant rather than loop upward from the first value.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * FixedBehind is entry 0x0009 (2131296265 − 2131296256), three above
     * BaseQuickAdapter_viewholder_support at 0x0006, and no constant in this class holds 0x0007 or
     * 0x0008. Entry indexes skip numbers, so the distance between two ids does not count the names
     * between them. FixedFront is 0x000A and MatchLayout, the very next name, is 0x000C.
     */
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int MatchLayout = 2131296268;
    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are entries 13, 15, 16 and 17. Their
     * uppercase spelling places them ahead of the lowercase names, since 'N' and 'S' have smaller
     * character codes than any lowercase letter. A test such as view.getId() == SHOW_PATH is plain
     * int equality: it matches only a view whose id is exactly 2131296272.
     */
    public static final int NO_DEBUG = 2131296269;
    public static final int SHOW_ALL = 2131296271;
    public static final int SHOW_PATH = 2131296272;
    public static final int SHOW_PROGRESS = 2131296273;
    public static final int Scale = 2131296275;
    public static final int TOP_END = 2131296276;
    public static final int TOP_START = 2131296277;
    public static final int Translate = 2131296278;
    /**
     * accelerate is the first lowercase name and sits at entry 0x0017 (2131296279 − 2131296256 =
     * 23), right after Translate at 0x0016. The names follow character-code order, not dictionary
     * order, so Translate, with its capital T, comes before accelerate even though 'a' comes first
     * in the alphabet. Anyone searching this long table for a name has to allow for that order.
     */
    public static final int accelerate = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296280;
    /**
     * The numeric suffixes sort as text, not as numbers: _0 is entry 0x19, _1 is 0x1A, _10 is
     * 0x1B, and _2 reaches 0x25 only after _10 through _19. A loop that computes
     * accessibility_custom_action_0 + n therefore gets the right id only for n of 0 and 1. For n =
     * 2 it yields 2131296281 + 2 = 2131296283, which is accessibility_custom_action_10. Mapping a
     * number to one of these ids must go through an explicit table that names each constant.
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
    /**
     * The same text order continues here. _3 is entry 48 (0x30), after _2 at 37 and _20 through
     * _29 at 38 to 47. Then _30 and _31 sit at 49 and 50, before _4 at 51. Together the 32
     * constants from _0 to _31 fill entries 25 to 56 without a hole. The set is contiguous even
     * though no suffix above 1 equals its offset from _0.
     */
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
     * action0, entry 57 (0x39), comes before action_bar at 58 because the digit '0' has a smaller
     * character code than '_'. From here the action block runs without a break up to action_text
     * at 74 (0x4A). These ids are adjacent numbers only because of how their names sort.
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
    public static final int actions = 2131296331;
    public static final int activity_chooser_view_content = 2131296332;
    public static final int add = 2131296333;
    public static final int adjust_height = 2131296334;
    public static final int adjust_width = 2131296335;
    public static final int ai_effect_navigation = 2131296336;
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
     * back_btn is a constant expression, so it can serve as a case label, for example case
     * R$id.back_btn, in a switch on View.getId(). Java refuses to compile a switch in which two
     * labels share a value. Two names here that were ever given one number could not both appear
     * in the same switch. The distinct entries, 0x5E for back_btn and 0x60 for baseline, keep such
     * labels apart.
     */
    public static final int back_btn = 2131296350;
    public static final int baseline = 2131296352;
    public static final int beginning = 2131296354;
    public static final int bgImageView = 2131296355;
    public static final int blocking = 2131296356;
    public static final int border = 2131296360;
    public static final int bottom = 2131296361;
    public static final int bottom_text_view = 2131296362;
    public static final int bounce = 2131296363;
    /**
     * bt_reboot, btnResolution, btnStart and btn_share are separate entries: 0x73, 0x76, 0x77 and
     * 0x81. All are plain ints, so the compiler accepts btnStart where btn_share was meant. Such a
     * mix-up shows only at run time, as a lookup of entry 0x77 instead of 0x81.
     */
    public static final int bt_reboot = 2131296371;
    public static final int btnResolution = 2131296374;
    public static final int btnStart = 2131296375;
    public static final int btn_share = 2131296385;
    public static final int buttonPanel = 2131296387;
    public static final int cancel = 2131296389;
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
    /**
     * checked is entry 0x91 (2131296401 − 2131296256 = 145), while unchecked, further down, is
     * 0x43B (1083), because its 'u' sorts it near the end. Their numbers bear no relation to each
     * other, so code cannot switch from one id to the other by arithmetic.
     */
    public static final int checked = 2131296401;
    public static final int chip = 2131296402;
    /**
     * chip is entry 0x92, chip1 to chip3 are 0x93 to 0x95, and chip_group follows at 0x96. Here
     * chip1 + 1 equals chip2 only because the names sort next to each other. An array of these ids
     * should list chip1, chip2 and chip3 by name instead of adding an offset to chip1.
     */
    public static final int chip1 = 2131296403;
    public static final int chip2 = 2131296404;
    public static final int chip3 = 2131296405;
    public static final int chip_group = 2131296406;
    public static final int choose = 2131296407;
    public static final int chronometer = 2131296408;
    public static final int cl_canvas_navigation = 2131296411;
    public static final int cl_container = 2131296412;
    public static final int cl_content = 2131296413;
    public static final int cl_content_exit = 2131296414;
    public static final int cl_copy_navigation = 2131296415;
    public static final int cl_create_home = 2131296416;
    public static final int cl_delete_navigation = 2131296417;
    public static final int cl_effect_navigation = 2131296418;
    public static final int cl_filter_navigation = 2131296419;
    public static final int cl_music_navigation = 2131296422;
    public static final int cl_speed_navigation = 2131296424;
    public static final int cl_split_navigation = 2131296425;
    public static final int cl_sticker_navigation = 2131296426;
    public static final int cl_subtitle_navigation = 2131296427;
    public static final int cl_titleBar = 2131296428;
    public static final int cl_volume_navigation = 2131296429;
    public static final int clear_text = 2131296430;
    public static final int clickView = 2131296431;
    public static final int clip_horizontal = 2131296432;
    public static final int clip_vertical = 2131296433;
    public static final int collapseActionView = 2131296435;
    public static final int confirm = 2131296446;
    public static final int confirm_button = 2131296447;
    public static final int container = 2131296449;
    public static final int content = 2131296450;
    public static final int contentPanel = 2131296451;
    public static final int contentView = 2131296452;
    public static final int coordinator = 2131296454;
    public static final int copy = 2131296455;
    public static final int cos = 2131296456;
    public static final int custom = 2131296460;
    public static final int customPanel = 2131296461;
    public static final int cut = 2131296462;
    public static final int cv_setting = 2131296463;
    public static final int dark = 2131296464;
    public static final int date_picker_actions = 2131296465;
    public static final int ddtv_exit = 2131296466;
    public static final int decelerate = 2131296467;
    public static final int decelerateAndComplete = 2131296468;
    public static final int decor_content_parent = 2131296469;
    public static final int def = 2131296470;
    public static final int default_activity_button = 2131296471;
    public static final int delete = 2131296472;
    public static final int deltaRelative = 2131296473;
    public static final int design_bottom_sheet = 2131296475;
    public static final int design_menu_item_action_area = 2131296476;
    public static final int design_menu_item_action_area_stub = 2131296477;
    public static final int design_menu_item_text = 2131296478;
    public static final int design_navigation_view = 2131296479;
    public static final int dialog_button = 2131296480;
    public static final int disableHome = 2131296483;
    public static final int div_roll_thumb = 2131296488;
    public static final int dm_dialog_desc = 2131296489;
    public static final int dm_dialog_progress_text = 2131296490;
    public static final int dm_dialog_title = 2131296491;
    public static final int dm_seek_bar_progress = 2131296492;
    public static final int downloadView = 2131296493;
    public static final int dragDown = 2131296494;
    public static final int dragEnd = 2131296495;
    public static final int dragLeft = 2131296496;
    public static final int dragRight = 2131296497;
    public static final int dragStart = 2131296498;
    public static final int dragUp = 2131296499;
    public static final int dragView = 2131296500;
    public static final int dropdown_menu = 2131296501;
    public static final int easeIn = 2131296502;
    public static final int easeInOut = 2131296503;
    public static final int easeOut = 2131296504;
    public static final int edit_navigation_view = 2131296505;
    public static final int edit_query = 2131296506;
    public static final int edit_title_view = 2131296507;
    public static final int edit_view = 2131296508;
    /**
     * end is entry 0x00FF (2131296511 − 2131296256 = 255), the last index that fits in the lowest
     * byte. end_padder, at 0x0101, already needs the second byte. Extracting the entry with id &
     * 0xFF would give 1 for end_padder and clash with BOTTOM_END's entry 1. The entry has to be
     * taken as id & 0xFFFF.
     */
    public static final int end = 2131296511;
    public static final int end_padder = 2131296513;
    public static final int epv = 2131296516;
    /**
     * The esiv suffixes also sort as text: esiv1080 is entry 0x105 and esiv24, esiv30, esiv480,
     * esiv60 and esiv720 follow at 0x106 to 0x10A. Ascending ids therefore do not follow ascending
     * suffix numbers. Code that pairs each id with its number must spell each pair out rather than
     * infer the number from the id's position.
     */
    public static final int esiv1080 = 2131296517;
    public static final int esiv24 = 2131296518;
    public static final int esiv30 = 2131296519;
    public static final int esiv480 = 2131296520;
    public static final int esiv60 = 2131296521;
    public static final int esiv720 = 2131296522;
    public static final int et_edit = 2131296523;
    public static final int etv_tab = 2131296524;
    /**
     * exo_artwork through exo_track_selection_view form an unbroken run from entry 270 (0x10E) to
     * 290 (0x122), one id for each name in sorted order. Each of these indexes is above 0xFF, so
     * the low byte alone would misread exo_artwork as entry 14.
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
    public static final int exportPlayView = 2131296549;
    public static final int extractMusic = 2131296550;
    public static final int fade = 2131296551;
    public static final int fake_engine_layer = 2131296552;
    public static final int feedback_tv = 2131296553;
    public static final int fill = 2131296554;
    public static final int fill_horizontal = 2131296555;
    public static final int fill_vertical = 2131296556;
    public static final int filled = 2131296557;
    public static final int filterRecommend = 2131296558;
    public static final int fit = 2131296559;
    public static final int fitBottomStart = 2131296560;
    public static final int fitCenter = 2131296561;
    public static final int fitEnd = 2131296562;
    public static final int fitStart = 2131296563;
    public static final int fitXY = 2131296565;
    public static final int fixed = 2131296566;
    public static final int fixed_height = 2131296567;
    public static final int fixed_width = 2131296568;
    public static final int fl = 2131296569;
    public static final int fl_content = 2131296571;
    public static final int fl_tab = 2131296577;
    public static final int flip = 2131296580;
    public static final int floating = 2131296581;
    public static final int focusCrop = 2131296582;
    public static final int forever = 2131296592;
    public static final int fragment_container_view_tag = 2131296593;
    public static final int ghost_view = 2131296595;
    public static final int ghost_view_holder = 2131296596;
    public static final int glide_custom_view_target_tag = 2131296597;
    public static final int gone = 2131296598;
    public static final int group_divider = 2131296601;
    public static final int guideline = 2131296604;
    public static final int hardware = 2131296605;
    public static final int headerView = 2131296606;
    public static final int home = 2131296609;
    public static final int homeAsUp = 2131296610;
    public static final int honorRequest = 2131296611;
    public static final int horizontal = 2131296612;
    public static final int hsw_share = 2131296613;
    public static final int icon = 2131296614;
    public static final int icon_group = 2131296615;
    public static final int icon_only = 2131296616;
    /**
     * id_ is entry 0x169 (2131296617 − 2131296256 = 361) and sorts before id_0 because it is a
     * prefix of it. id_0 to id_3 then take 0x16A to 0x16D. For these four names, id_0 + n happens
     * to equal id_n, but the accessibility_custom_action set shows how that breaks once a suffix
     * reaches 10.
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
    public static final int imageView = 2131296626;
    public static final int image_view = 2131296627;
    public static final int indicatorView = 2131296628;
    public static final int info = 2131296630;
    public static final int ins_follow = 2131296632;
    public static final int invisible = 2131296633;
    public static final int italic = 2131296635;
    public static final int item_layout = 2131296639;
    public static final int item_touch_helper_previous_elevation = 2131296641;
    public static final int iv = 2131296642;
    /**
     * iv1 to iv4 are entries 0x183 to 0x186 (2131296643 − 2131296256 = 387, up to 390),
     * consecutive because nothing sorts between them. Code that works through them should keep an
     * explicit array such as {iv1, iv2, iv3, iv4}. Values derived as iv1 + i hold only while this
     * exact numbering stays.
     */
    public static final int iv1 = 2131296643;
    public static final int iv2 = 2131296644;
    public static final int iv3 = 2131296645;
    public static final int iv4 = 2131296646;
    public static final int ivAdd = 2131296647;
    public static final int ivAlign = 2131296648;
    public static final int ivApply = 2131296650;
    public static final int ivApplyAll = 2131296651;
    public static final int ivArrow = 2131296652;
    public static final int ivBack = 2131296653;
    public static final int ivBack2 = 2131296654;
    public static final int ivBg = 2131296655;
    public static final int ivCancel = 2131296656;
    public static final int ivClear = 2131296657;
    public static final int ivClose = 2131296658;
    public static final int ivCover = 2131296659;
    public static final int ivCreate = 2131296660;
    public static final int ivDelete = 2131296661;
    public static final int ivDownload = 2131296662;
    public static final int ivDraft = 2131296663;
    public static final int ivExport = 2131296664;
    public static final int ivFilterAdjust = 2131296665;
    public static final int ivFinish = 2131296666;
    public static final int ivFirstUse = 2131296667;
    public static final int ivHome = 2131296668;
    public static final int ivInstagram = 2131296669;
    public static final int ivLoading = 2131296670;
    public static final int ivLogo = 2131296671;
    public static final int ivMask = 2131296672;
    public static final int ivMore = 2131296673;
    public static final int ivNoUse = 2131296674;
    public static final int ivPeopleFilter = 2131296675;
    public static final int ivPoint = 2131296676;
    public static final int ivRefresh = 2131296677;
    public static final int ivSetting = 2131296678;
    public static final int ivSwitch = 2131296679;
    public static final int ivVip = 2131296680;
    /**
     * iv_add is entry 0x1A9 (425), while ivAdd is 0x187 (391), 34 lower. The whole block of
     * capitalized iv names, ivAdd through ivVip at 0x1A8, sorts before iv_add because every
     * uppercase ASCII letter has a smaller code than '_'. The two spellings are unrelated ids, and
     * a lookup with one never finds a view that carries the other.
     */
    public static final int iv_add = 2131296681;
    public static final int iv_ai_point = 2131296682;
    public static final int iv_anim = 2131296683;
    public static final int iv_arrow_left = 2131296684;
    public static final int iv_arrow_right = 2131296685;
    public static final int iv_back = 2131296686;
    public static final int iv_back_exit = 2131296687;
    public static final int iv_back_settings = 2131296688;
    public static final int iv_border = 2131296689;
    public static final int iv_choose_finish = 2131296693;
    public static final int iv_close_music = 2131296695;
    public static final int iv_close_music_option = 2131296696;
    public static final int iv_close_title = 2131296697;
    public static final int iv_copy = 2131296698;
    public static final int iv_create_home = 2131296701;
    public static final int iv_delete = 2131296703;
    public static final int iv_done_canvas = 2131296705;
    public static final int iv_download = 2131296706;
    public static final int iv_dpi = 2131296708;
    public static final int iv_finger = 2131296709;
    public static final int iv_icon = 2131296711;
    public static final int iv_icon_cover = 2131296712;
    public static final int iv_loading = 2131296716;
    public static final int iv_logo = 2131296717;
    public static final int iv_next = 2131296718;
    public static final int iv_pic_home = 2131296719;
    public static final int iv_play = 2131296720;
    public static final int iv_pre = 2131296721;
    public static final int iv_preview = 2131296722;
    public static final int iv_replace = 2131296725;
    public static final int iv_retry = 2131296726;
    public static final int iv_setting = 2131296728;
    public static final int iv_spilt = 2131296729;
    public static final int iv_start = 2131296730;
    public static final int iv_store = 2131296731;
    public static final int iv_thumb = 2131296732;
    public static final int iv_vip = 2131296734;
    public static final int iv_voice = 2131296735;
    public static final int iv_voice_point = 2131296736;
    public static final int jumpToEnd = 2131296737;
    public static final int jumpToStart = 2131296738;
    public static final int labeled = 2131296741;
    public static final int largeLabel = 2131296743;
    /**
     * Decoding layout traced through the packing: 2131296744 >>> 24 gives 127 (0x7F), (2131296744
     * >> 16) & 0xFF gives 9, and 2131296744 & 0xFFFF gives 488 (0x1E8). The unsigned shift >>> is
     * the safe choice for the top byte. The value is positive, so >> would return the same 127
     * here.
     */
    public static final int layout = 2131296744;
    public static final int layout1 = 2131296745;
    public static final int layout2 = 2131296746;
    public static final int layout3 = 2131296747;
    public static final int layoutAd = 2131296748;
    public static final int layoutAiPoint = 2131296749;
    public static final int layoutBanner = 2131296750;
    public static final int layoutBottom = 2131296751;
    public static final int layoutCache = 2131296752;
    public static final int layoutCancelSub = 2131296753;
    public static final int layoutClear = 2131296754;
    public static final int layoutClip = 2131296755;
    public static final int layoutClipView = 2131296756;
    public static final int layoutContainer = 2131296757;
    public static final int layoutCount = 2131296758;
    public static final int layoutCover = 2131296759;
    public static final int layoutEmpty = 2131296760;
    public static final int layoutError = 2131296761;
    public static final int layoutExport = 2131296762;
    public static final int layoutExportSetting = 2131296763;
    public static final int layoutFacebook = 2131296764;
    public static final int layoutFilter = 2131296765;
    public static final int layoutFollow = 2131296766;
    public static final int layoutFrame = 2131296767;
    public static final int layoutFx = 2131296768;
    public static final int layoutImage = 2131296769;
    public static final int layoutIns = 2131296770;
    public static final int layoutInstagram = 2131296771;
    public static final int layoutItem1 = 2131296772;
    public static final int layoutItem2 = 2131296773;
    public static final int layoutItem3 = 2131296774;
    public static final int layoutMain = 2131296775;
    public static final int layoutMore = 2131296776;
    public static final int layoutNetError = 2131296777;
    public static final int layoutNoPermission = 2131296778;
    public static final int layoutPlay = 2131296779;
    public static final int layoutPoint = 2131296780;
    public static final int layoutPolic = 2131296781;
    public static final int layoutProgress = 2131296782;
    public static final int layoutProject = 2131296783;
    public static final int layoutResolution = 2131296784;
    public static final int layoutShare = 2131296785;
    public static final int layoutSnapChat = 2131296786;
    public static final int layoutSnapchat = 2131296787;
    public static final int layoutSurface = 2131296788;
    public static final int layoutSwitch = 2131296789;
    public static final int layoutTerm = 2131296790;
    public static final int layoutTiktok = 2131296791;
    public static final int layoutTip = 2131296792;
    public static final int layoutTitle = 2131296794;
    public static final int layoutVersion = 2131296795;
    public static final int layoutVideo = 2131296796;
    public static final int layoutWhatsapp = 2131296797;
    public static final int layoutYoutube = 2131296798;
    public static final int layout_ai_point = 2131296799;
    public static final int layout_choose = 2131296800;
    public static final int layout_choose_finish = 2131296801;
    public static final int layout_edit = 2131296804;
    public static final int layout_empty = 2131296805;
    public static final int layout_expand = 2131296806;
    public static final int layout_keyboard = 2131296807;
    public static final int layout_main = 2131296808;
    public static final int layout_second = 2131296812;
    public static final int layout_second_view = 2131296813;
    public static final int layout_title_bar = 2131296814;
    public static final int left = 2131296815;
    public static final int light = 2131296817;
    public static final int line1 = 2131296818;
    public static final int line3 = 2131296819;
    public static final int linear = 2131296820;
    public static final int listMode = 2131296821;
    public static final int list_item = 2131296822;
    public static final int llExport = 2131296823;
    public static final int llThemeSwitch = 2131296824;
    public static final int ll_add = 2131296825;
    public static final int ll_delete = 2131296827;
    public static final int ll_edit = 2131296830;
    public static final int ll_music = 2131296835;
    public static final int ll_name = 2131296836;
    public static final int ll_pro = 2131296838;
    public static final int ll_save = 2131296844;
    public static final int ll_tab_host = 2131296845;
    public static final int ll_time = 2131296846;
    public static final int ll_view1 = 2131296848;
    public static final int load_more_load_end_view = 2131296849;
    public static final int load_more_load_fail_view = 2131296850;
    public static final int load_more_loading_view = 2131296851;
    public static final int load_more_refresh_layout = 2131296852;
    public static final int loading_iv = 2131296853;
    public static final int loading_progress = 2131296854;
    public static final int loading_text = 2131296855;
    public static final int loading_title = 2131296856;
    public static final int lottieView = 2131296857;
    public static final int lottie_layer_name = 2131296858;
    public static final int mainLayout = 2131296860;
    public static final int mainRoot = 2131296861;
    public static final int mainView = 2131296862;
    public static final int main_layout = 2131296864;
    public static final int maskView = 2131296865;
    public static final int masked = 2131296866;
    public static final int materialDetailItemView = 2131296867;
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
     * The mtrl_calendar block starts at entry 0x285 (645). Just above it, materialDetailItemView
     * is 0x263 (611) and media_actions is 0x277 (631), 20 entries apart with no constant between
     * them in this class. Large steps like that are normal in this table and carry no meaning for
     * code that uses the ids.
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
    public static final int off = 2131296933;
    public static final int on = 2131296934;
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
    public static final int position = 2131296960;
    public static final int postLayout = 2131296961;
    public static final int preset_view = 2131296962;
    public static final int pro_view = 2131296964;
    public static final int progressBar = 2131296965;
    public static final int progressBar1 = 2131296966;
    public static final int progressView = 2131296967;
    public static final int progress_circular = 2131296969;
    public static final int progress_download = 2131296970;
    public static final int progress_horizontal = 2131296971;
    public static final int progress_percent = 2131296972;
    public static final int progressbar = 2131296973;
    public static final int radio = 2131296974;
    public static final int recent_empty = 2131296977;
    public static final int rectangles = 2131296979;
    /**
     * recyclerView (entry 0x2D4, 724) and recyclerview (0x2D6, 726) differ only in the case of one
     * letter, yet they are separate ids. Java field names are case-sensitive, so both compile. A
     * lookup with the wrong one quietly returns another view or null, and the compiler cannot
     * catch the mistake.
     */
    public static final int recyclerView = 2131296980;
    public static final int recyclerview = 2131296982;
    public static final int refreshLayout = 2131296983;
    public static final int regular = 2131296984;
    public static final int replace = 2131296985;
    public static final int restart = 2131296986;
    public static final int reverse = 2131296987;
    public static final int reverseSawtooth = 2131296988;
    public static final int right = 2131296989;
    public static final int right_icon = 2131296991;
    public static final int right_side = 2131296992;
    public static final int rl_download_and_use = 2131296994;
    public static final int rl_foot = 2131296995;
    public static final int rl_guide = 2131296996;
    public static final int rl_header = 2131296997;
    public static final int rl_pro = 2131297000;
    public static final int rl_progressView = 2131297001;
    public static final int rlv_indicator = 2131297003;
    public static final int root = 2131297004;
    public static final int roundView = 2131297005;
    public static final int rounded = 2131297007;
    public static final int row_index_key = 2131297008;
    public static final int rv = 2131297009;
    public static final int rv_color = 2131297011;
    public static final int rv_frame = 2131297013;
    public static final int rv_pattern = 2131297014;
    public static final int save_non_transition_alpha = 2131297018;
    public static final int save_overlay_view = 2131297019;
    public static final int sawtooth = 2131297020;
    public static final int sc_home_content = 2131297021;
    public static final int scale = 2131297022;
    public static final int screen = 2131297023;
    public static final int scrollIndicatorDown = 2131297025;
    public static final int scrollIndicatorUp = 2131297026;
    public static final int scrollView = 2131297027;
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
    /**
     * seekBar (0x310) and seekbar (0x315) also differ only in case. seekClickView, seekMainView,
     * seekView and seekView_container fall between them at 0x311 to 0x314, because 'C', 'M' and
     * 'V' have codes above 'B' but below 'b'. Any two of these six names compared by value sort in
     * this same order.
     */
    public static final int seekBar = 2131297040;
    public static final int seekClickView = 2131297041;
    public static final int seekMainView = 2131297042;
    public static final int seekView = 2131297043;
    public static final int seekView_container = 2131297044;
    public static final int seekbar = 2131297045;
    public static final int select_dialog_listview = 2131297048;
    public static final int selected = 2131297049;
    public static final int semibold = 2131297051;
    public static final int share = 2131297053;
    public static final int shortcut = 2131297054;
    public static final int showCustom = 2131297055;
    public static final int showHome = 2131297056;
    public static final int showTitle = 2131297057;
    public static final int simple_dialog_layout = 2131297058;
    public static final int sin = 2131297059;
    public static final int sitv_add = 2131297060;
    public static final int sitv_alpha = 2131297061;
    public static final int sitv_copy = 2131297062;
    public static final int sitv_cutout = 2131297063;
    public static final int sitv_delete = 2131297064;
    public static final int sitv_edit = 2131297065;
    public static final int sitv_image_cut = 2131297066;
    public static final int sitv_keyframe = 2131297067;
    public static final int sitv_replace = 2131297068;
    public static final int sitv_reset = 2131297069;
    public static final int sitv_volume = 2131297070;
    public static final int slide = 2131297072;
    public static final int smallLabel = 2131297074;
    public static final int snackbar_action = 2131297075;
    public static final int snackbar_text = 2131297076;
    public static final int software = 2131297079;
    public static final int spacer = 2131297080;
    public static final int special_effects_controller_view_tag = 2131297081;
    public static final int spherical_view = 2131297082;
    public static final int spilt = 2131297083;
    public static final int spline = 2131297084;
    public static final int split_action_bar = 2131297085;
    public static final int spread = 2131297086;
    public static final int spread_inside = 2131297087;
    public static final int square = 2131297088;
    public static final int src_atop = 2131297089;
    public static final int src_in = 2131297090;
    public static final int src_over = 2131297091;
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
    public static final int super_timeline_group = 2131297110;
    /**
     * surfaceView (entry 0x357) and surface_view (0x358) are adjacent, and textureView and
     * texture_view below follow the same pattern at 0x387 and 0x388. In each pair the camel-case
     * name comes first, because an uppercase letter has a smaller code than '_'. Being one apart
     * does not make them interchangeable: each is a distinct id.
     */
    public static final int surfaceView = 2131297111;
    public static final int surface_view = 2131297112;
    public static final int swThemeSwitch = 2131297115;
    public static final int swipeLayout = 2131297118;
    public static final int tabMode = 2131297119;
    /**
     * tag_accessibility_actions is entry 0x360 (864). If it, or any other id here, is passed as
     * the key to View.setTag(int, Object), the top byte 0x7F passes that method's check, which
     * throws IllegalArgumentException for keys whose top byte (key >>> 24) is below 2. A plain
     * small number such as 5 used as a key would fail that check.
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
    public static final int template_footer_feedback_textview = 2131297133;
    public static final int template_load_more_load_end_view = 2131297134;
    public static final int template_load_more_load_fail_view = 2131297135;
    public static final int test_checkbox_android_button_tint = 2131297136;
    public static final int test_checkbox_app_button_tint = 2131297137;
    public static final int test_radiobutton_android_button_tint = 2131297138;
    public static final int test_radiobutton_app_button_tint = 2131297139;
    public static final int text = 2131297140;
    public static final int text2 = 2131297141;
    public static final int textRecommend = 2131297143;
    public static final int textSpacerNoButtons = 2131297144;
    public static final int textSpacerNoTitle = 2131297145;
    public static final int textView = 2131297148;
    public static final int text_input_end_icon = 2131297149;
    public static final int text_input_start_icon = 2131297151;
    public static final int text_title = 2131297152;
    public static final int textinput_counter = 2131297153;
    public static final int textinput_error = 2131297154;
    public static final int textinput_helper_text = 2131297155;
    public static final int textinput_placeholder = 2131297156;
    public static final int textinput_prefix_text = 2131297157;
    public static final int textinput_suffix_text = 2131297158;
    public static final int textureView = 2131297159;
    public static final int texture_view = 2131297160;
    public static final int tiktok_follow = 2131297162;
    public static final int time = 2131297163;
    public static final int tip = 2131297164;
    public static final int title = 2131297165;
    public static final int titleDividerNoCustom = 2131297166;
    public static final int title_template = 2131297170;
    public static final int toast_text = 2131297173;
    public static final int toolbar = 2131297175;
    public static final int top = 2131297176;
    public static final int topPanel = 2131297177;
    public static final int top_drawable = 2131297178;
    public static final int top_img_view = 2131297179;
    public static final int top_text = 2131297180;
    public static final int top_text_view = 2131297181;
    public static final int touch_outside = 2131297182;
    public static final int transition_current_scene = 2131297185;
    public static final int transition_layout_save = 2131297186;
    public static final int transition_position = 2131297187;
    public static final int transition_scene_layoutid_cache = 2131297188;
    public static final int transition_transform = 2131297189;
    public static final int triangle = 2131297190;
    public static final int trim_view = 2131297191;
    public static final int tv = 2131297192;
    public static final int tv1 = 2131297193;
    public static final int tvAddPoint = 2131297194;
    public static final int tvAgree = 2131297195;
    public static final int tvApply = 2131297196;
    public static final int tvCache = 2131297197;
    public static final int tvCancel = 2131297198;
    public static final int tvClear = 2131297199;
    public static final int tvClipCount = 2131297200;
    public static final int tvDisAgree = 2131297201;
    public static final int tvExit = 2131297202;
    public static final int tvFollow = 2131297203;
    public static final int tvFrame = 2131297204;
    public static final int tvGet = 2131297205;
    public static final int tvIndicator = 2131297206;
    public static final int tvName = 2131297207;
    public static final int tvPoint = 2131297208;
    public static final int tvPro = 2131297209;
    public static final int tvProgress = 2131297210;
    public static final int tvResolution = 2131297211;
    public static final int tvRhythm1 = 2131297212;
    public static final int tvRhythm2 = 2131297213;
    public static final int tvSettings = 2131297214;
    public static final int tvShare = 2131297215;
    public static final int tvSuccess = 2131297217;
    public static final int tvTag = 2131297218;
    public static final int tvText = 2131297219;
    public static final int tvTime = 2131297220;
    public static final int tvTip = 2131297221;
    public static final int tvTip2 = 2131297222;
    /**
     * tvTitle (entry 0x3C7, 967) comes before tvTitle1 and tvTitle2 (0x3C8 and 0x3C9) because a
     * name that is a prefix of another sorts first. The same rule puts id_ ahead of id_0 and chip
     * ahead of chip1.
     */
    public static final int tvTitle = 2131297223;
    public static final int tvTitle1 = 2131297224;
    public static final int tvTitle2 = 2131297225;
    public static final int tvTryAgain = 2131297226;
    public static final int tvUse = 2131297227;
    public static final int tv_add = 2131297228;
    public static final int tv_ai_point = 2131297229;
    public static final int tv_apply_all = 2131297230;
    public static final int tv_cancel = 2131297231;
    public static final int tv_clear = 2131297232;
    public static final int tv_color = 2131297235;
    public static final int tv_confirm = 2131297236;
    public static final int tv_content = 2131297237;
    public static final int tv_copy = 2131297238;
    public static final int tv_copyright_settings = 2131297239;
    public static final int tv_create = 2131297243;
    public static final int tv_create_home = 2131297244;
    public static final int tv_delete = 2131297247;
    public static final int tv_desc = 2131297248;
    public static final int tv_duration = 2131297251;
    public static final int tv_error = 2131297252;
    public static final int tv_error_tip = 2131297254;
    public static final int tv_frame = 2131297255;
    public static final int tv_goto_settings = 2131297257;
    public static final int tv_later = 2131297270;
    public static final int tv_load_end = 2131297271;
    public static final int tv_load_fail = 2131297272;
    public static final int tv_loading_more = 2131297273;
    public static final int tv_local = 2131297274;
    public static final int tv_music = 2131297278;
    public static final int tv_musician = 2131297279;
    public static final int tv_name = 2131297280;
    public static final int tv_name1 = 2131297281;
    public static final int tv_name_home = 2131297282;
    public static final int tv_next = 2131297283;
    public static final int tv_pattern = 2131297287;
    public static final int tv_privacy_polic_settings = 2131297294;
    public static final int tv_pro = 2131297296;
    public static final int tv_progress = 2131297297;
    public static final int tv_prompt = 2131297298;
    public static final int tv_quit = 2131297300;
    public static final int tv_ratio = 2131297301;
    public static final int tv_replace = 2131297302;
    public static final int tv_save = 2131297304;
    public static final int tv_sound = 2131297308;
    public static final int tv_spilt = 2131297309;
    public static final int tv_tab = 2131297314;
    public static final int tv_term_settings = 2131297317;
    public static final int tv_time = 2131297318;
    public static final int tv_time1 = 2131297319;
    public static final int tv_time2 = 2131297320;
    public static final int tv_title_settings = 2131297323;
    public static final int tv_unlock = 2131297325;
    public static final int tv_use = 2131297326;
    public static final int tv_version = 2131297327;
    public static final int tv_version_settings = 2131297330;
    public static final int tv_voice = 2131297332;
    public static final int unchecked = 2131297339;
    public static final int uniform = 2131297340;
    public static final int unlabeled = 2131297342;
    public static final int up = 2131297343;
    public static final int useLogo = 2131297344;
    public static final int v_bottom_exit = 2131297345;
    public static final int vertical = 2131297346;
    public static final int videoProgressView = 2131297347;
    /**
     * videoView is entry 0x444 (1092) and video_view is 0x44E (1102). These two similar names are
     * ten entries apart, with no constant in this class between them. Their distance, like every
     * distance between ids here, reflects only the sorted numbering, not any link between the two.
     */
    public static final int videoView = 2131297348;
    public static final int video_view = 2131297358;
    public static final int viewLeft = 2131297359;
    public static final int viewMask = 2131297360;
    public static final int viewPage = 2131297361;
    public static final int viewPoint = 2131297362;
    public static final int viewRight = 2131297363;
    public static final int viewSelect = 2131297364;
    public static final int view_bg = 2131297365;
    public static final int view_cover = 2131297368;
    public static final int view_line_top = 2131297370;
    public static final int view_loading = 2131297371;
    public static final int view_local_empty = 2131297372;
    public static final int view_offset_helper = 2131297373;
    public static final int view_page = 2131297374;
    public static final int view_pager = 2131297375;
    public static final int view_pro = 2131297377;
    public static final int view_progress = 2131297378;
    public static final int view_retry = 2131297379;
    public static final int view_tab = 2131297380;
    /**
     * The three view_tree_ constants take entries 0x465 to 0x467 in the order lifecycle, saved,
     * view, the text order of the words after the shared prefix. Their numbers stay below end's
     * limit of 0xFFFF by a wide margin, so the 16-bit entry field does not constrain them.
     */
    public static final int view_tree_lifecycle_owner = 2131297381;
    public static final int view_tree_saved_state_registry_owner = 2131297382;
    public static final int view_tree_view_model_store_owner = 2131297383;
    public static final int visible = 2131297387;
    public static final int visible_removing_fragment_view_tag = 2131297388;
    public static final int voice = 2131297389;
    public static final int vp = 2131297390;
    public static final int webView = 2131297391;
    public static final int webview_container = 2131297392;
    public static final int when_playing = 2131297393;
    public static final int wide = 2131297394;
    public static final int withText = 2131297395;
    public static final int withinBounds = 2131297396;
    public static final int wrap = 2131297397;
    public static final int wrap_content = 2131297398;
    public static final int zero_corner_chip = 2131297399;
    /**
     * zoom holds the largest entry in the class. The 16-bit entry field tops out at 0xFFFF, which
     * leaves room for 65535 − 1144 = 64391 higher indexes. Past that, 0x7F09FFFF + 1 becomes
     * 0x7F0A0000, and the carry lands in the type byte, so such a value would read as type 0x0A
     * entry 0 and no longer as an id of this type.
     */
    public static final int zoom = 2131297400;
}
