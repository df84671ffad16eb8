/*
 * Maps 350 names to fixed int values so other code can refer to each value by name instead of by
 * number. The class has no state and no methods. Each field is a public compile-time constant, so
 * it can be used anywhere Java needs a constant expression, such as a switch case label. Values
 * start at 0x7f120000 and rise strictly in the same order as the names sorted by character code,
 * so no two constants share a value. The sequence skips numbers in several places, so the name is
 * the only dependable way to reach a value.
 */
package com.welvilio.veffecto.subscription;

/**
 * String resource ID constants.
 */
public final class R$string {
  /**
   * Get_Now is 0x7f120000, or 2131886080 in decimal, the lowest value here. The top byte is 0x7f,
   * below 0x80, so this literal and every later one stays a positive int and does not wrap
   * negative. All constants in the class share the upper 16 bits 0x7f12 and differ only in the
   * lower 16.
   */
  public static final int Get_Now=0x7f120000;

  /**
   * The five NS-prefixed names sort after Get_Now and before One_time_purchase_Permanent_use
   * because order is by character code: 'N' (0x4E) comes after 'G' (0x47) and before 'O' (0x4F).
   * Values climb by one through this stretch, from 0x7f120001 to 0x7f120005.
   */
  public static final int NSAppleMusicUsageDescription=0x7f120001;

  /**
   * Reading this field, or any other here, is an access to a constant variable, so it does not
   * trigger initialization of this class. The number is already embedded in the caller's compiled
   * class.
   */
  public static final int NSCameraUsageDescription=0x7f120002;

  public static final int NSLocationWhenInUseUsageDescription=0x7f120003;

  public static final int NSMicrophoneUsageDescription=0x7f120004;

  public static final int NSPhotoLibraryUsageDescription=0x7f120005;

  /**
   * These are static final ints with constant initializers, so javac copies the number into each
   * class that references them. If 0x7f120006 changes here, callers that are already compiled keep
   * the old value until they are rebuilt too.
   */
  public static final int One_time_purchase_Permanent_use=0x7f120006;

  /**
   * The digits in this identifier are just part of its spelling and carry no numeric meaning to
   * the compiler. Code must refer to it by exactly this name to get 0x7f120007.
   */
  public static final int Permanent_VIP_Up_to_20_0025_off=0x7f120007;

  /**
   * Capital letters have lower character codes than lowercase ones, so all uppercase-led names
   * come first. That is why Year_end_Promotion_Activity_Page at 0x7f120008 sorts ahead of
   * abc_action_bar_home_description at 0x7f120009, even though 'Y' is late in the alphabet.
   */
  public static final int Year_end_Promotion_Activity_Page=0x7f120008;

  /**
   * The abc_ group runs from 0x7f120009 to 0x7f120023: 27 values with no skipped number. Inside
   * this run, the offset from 0x7f120009 equals the name's position in the list; for example,
   * abc_action_mode_done is fourth and holds 0x7f12000c.
   */
  public static final int abc_action_bar_home_description=0x7f120009;

  public static final int abc_action_bar_up_description=0x7f12000a;

  public static final int abc_action_menu_overflow_description=0x7f12000b;

  public static final int abc_action_mode_done=0x7f12000c;

  /**
   * Underscore (0x5F) sorts below every lowercase letter, so abc_activity_chooser_view_see_all
   * comes before abc_activitychooserview_choose_application. The same rule places app_name before
   * appbar_scrolling_view_behavior further down.
   */
  public static final int abc_activity_chooser_view_see_all=0x7f12000d;

  public static final int abc_activitychooserview_choose_application=0x7f12000e;

  public static final int abc_capital_off=0x7f12000f;

  public static final int abc_capital_on=0x7f120010;

  /**
   * The nine abc_menu_*_shortcut_label names follow the alphabetical order of their middle word,
   * alt through sym, and take consecutive values 0x7f120011 to 0x7f120019.
   */
  public static final int abc_menu_alt_shortcut_label=0x7f120011;

  public static final int abc_menu_ctrl_shortcut_label=0x7f120012;

  public static final int abc_menu_delete_shortcut_label=0x7f120013;

  public static final int abc_menu_enter_shortcut_label=0x7f120014;

  public static final int abc_menu_function_shortcut_label=0x7f120015;

  public static final int abc_menu_meta_shortcut_label=0x7f120016;

  public static final int abc_menu_shift_shortcut_label=0x7f120017;

  public static final int abc_menu_space_shortcut_label=0x7f120018;

  public static final int abc_menu_sym_shortcut_label=0x7f120019;

  public static final int abc_prepend_shortcut_label=0x7f12001a;

  public static final int abc_search_hint=0x7f12001b;

  public static final int abc_searchview_description_clear=0x7f12001c;

  public static final int abc_searchview_description_query=0x7f12001d;

  public static final int abc_searchview_description_search=0x7f12001e;

  public static final int abc_searchview_description_submit=0x7f12001f;

  public static final int abc_searchview_description_voice=0x7f120020;

  public static final int abc_shareactionprovider_share_with=0x7f120021;

  public static final int abc_shareactionprovider_share_with_application=0x7f120022;

  public static final int abc_toolbar_collapse_description=0x7f120023;

  /**
   * The sequence jumps here from 0x7f120023 to 0x7f120026, skipping two numbers. No constant past
   * this point can be computed by adding an offset to one before it.
   */
  public static final int ad_duration_limit_alert_content=0x7f120026;

  /**
   * app_name is at 0x7f120027 and appbar_scrolling_view_behavior at 0x7f120029, with one value
   * skipped between them. The next field then jumps to 0x7f120038, skipping fourteen more.
   */
  public static final int app_name=0x7f120027;

  public static final int appbar_scrolling_view_behavior=0x7f120029;

  public static final int bottom_sheet_behavior=0x7f120038;

  /**
   * brvah_app_name at 0x7f12003a follows bottom_sheet_behavior because "br" sorts after "bo". One
   * value is skipped between them, and the four brvah_ names then run consecutively to 0x7f12003d.
   */
  public static final int brvah_app_name=0x7f12003a;

  public static final int brvah_load_end=0x7f12003b;

  public static final int brvah_load_failed=0x7f12003c;

  public static final int brvah_loading=0x7f12003d;

  public static final int character_counter_content_description=0x7f12003e;

  public static final int character_counter_overflowed_content_description=0x7f12003f;

  /**
   * character_counter_pattern (0x7f120040) follows
   * character_counter_overflowed_content_description because 'p' sorts after 'o' where the two
   * names first differ.
   */
  public static final int character_counter_pattern=0x7f120040;

  public static final int chip_text=0x7f120041;

  public static final int clear_text_end_icon_content_description=0x7f120042;

  public static final int click_to_view=0x7f120043;

  /**
   * The widest skip in the list falls just before this field. The value goes from click_to_view at
   * 0x7f120043 to 0x7f12005c, passing over 24 numbers.
   */
  public static final int common_google_play_services_enable_button=0x7f12005c;

  public static final int common_google_play_services_enable_text=0x7f12005d;

  public static final int common_google_play_services_enable_title=0x7f12005e;

  public static final int common_google_play_services_install_button=0x7f12005f;

  public static final int common_google_play_services_install_text=0x7f120060;

  public static final int common_google_play_services_install_title=0x7f120061;

  public static final int common_google_play_services_notification_channel_name=0x7f120062;

  public static final int common_google_play_services_notification_ticker=0x7f120063;

  public static final int common_google_play_services_unknown_issue=0x7f120064;

  public static final int common_google_play_services_unsupported_text=0x7f120065;

  public static final int common_google_play_services_update_button=0x7f120066;

  public static final int common_google_play_services_update_text=0x7f120067;

  public static final int common_google_play_services_update_title=0x7f120068;

  public static final int common_google_play_services_updating_text=0x7f120069;

  public static final int common_google_play_services_wear_update_text=0x7f12006a;

  /**
   * common_open_on_phone at 0x7f12006b comes after all common_google_ names because 'o' sorts
   * after 'g'. The fifteen common_google_play_services_ constants run from 0x7f12005c to
   * 0x7f12006a without a break.
   */
  public static final int common_open_on_phone=0x7f12006b;

  public static final int common_signin_button_text=0x7f12006c;

  public static final int common_signin_button_text_long=0x7f12006d;

  /**
   * After common_signin_button_text_long at 0x7f12006d the sequence skips three values and resumes
   * at 0x7f120071. edit_this_video_text comes before the editor_ names because '_' sorts below
   * 'o'.
   */
  public static final int edit_this_video_text=0x7f120071;

  public static final int editor_bgm_duration_short_for_fade=0x7f120072;

  public static final int editor_effect_dub_record_title=0x7f120073;

  public static final int editor_effect_subtitle_tool_item_position=0x7f120074;

  public static final int editor_fx_add_in_same_time_pro=0x7f120075;

  public static final int editor_gallery_transcode_cancel_tip=0x7f120076;

  public static final int editor_gallery_transcode_prog_fmt=0x7f120077;

  public static final int editor_gallery_transcode_tip=0x7f120078;

  public static final int editor_theme_change_pic_duration=0x7f120079;

  public static final int editor_theme_each_pic_duration=0x7f12007a;

  /**
   * The editorx_ names follow every editor_ name because the character after "editor" is '_'
   * (0x5F) in the first group and 'x' (0x78) in the second.
   */
  public static final int editorx_delete_vip_effect=0x7f12007b;

  public static final int editorx_effect_add_font=0x7f12007c;

  public static final int editorx_remove_vip_func=0x7f12007d;

  public static final int error_icon_content_description=0x7f12007e;

  /**
   * The exo_ constants span 0x7f12007f to 0x7f12009e: 32 consecutive values, with the controls,
   * download, item and track subgroups in letter order.
   */
  public static final int exo_controls_fastforward_description=0x7f12007f;

  public static final int exo_controls_fullscreen_description=0x7f120080;

  public static final int exo_controls_next_description=0x7f120081;

  public static final int exo_controls_pause_description=0x7f120082;

  public static final int exo_controls_play_description=0x7f120083;

  public static final int exo_controls_previous_description=0x7f120084;

  public static final int exo_controls_repeat_all_description=0x7f120085;

  public static final int exo_controls_repeat_off_description=0x7f120086;

  public static final int exo_controls_repeat_one_description=0x7f120087;

  public static final int exo_controls_rewind_description=0x7f120088;

  public static final int exo_controls_shuffle_description=0x7f120089;

  public static final int exo_controls_stop_description=0x7f12008a;

  public static final int exo_download_completed=0x7f12008b;

  public static final int exo_download_description=0x7f12008c;

  public static final int exo_download_downloading=0x7f12008d;

  public static final int exo_download_failed=0x7f12008e;

  public static final int exo_download_notification_channel_name=0x7f12008f;

  public static final int exo_download_removing=0x7f120090;

  public static final int exo_item_list=0x7f120091;

  public static final int exo_track_bitrate=0x7f120092;

  public static final int exo_track_mono=0x7f120093;

  public static final int exo_track_resolution=0x7f120094;

  public static final int exo_track_selection_auto=0x7f120095;

  public static final int exo_track_selection_none=0x7f120096;

  public static final int exo_track_selection_title_audio=0x7f120097;

  public static final int exo_track_selection_title_text=0x7f120098;

  public static final int exo_track_selection_title_video=0x7f120099;

  public static final int exo_track_stereo=0x7f12009a;

  public static final int exo_track_surround=0x7f12009b;

  /**
   * A name that is a prefix of another sorts first. So exo_track_surround (0x7f12009b) comes
   * before exo_track_surround_5_point_1 (0x7f12009c) and exo_track_surround_7_point_1
   * (0x7f12009d).
   */
  public static final int exo_track_surround_5_point_1=0x7f12009c;

  public static final int exo_track_surround_7_point_1=0x7f12009d;

  public static final int exo_track_unknown=0x7f12009e;

  public static final int exposed_dropdown_menu_content_description=0x7f12009f;

  public static final int fab_transformation_scrim_behavior=0x7f1200a0;

  public static final int fab_transformation_sheet_behavior=0x7f1200a1;

  /**
   * Two values are skipped before fcm_fallback_notification_channel_label, from 0x7f1200a1 to
   * 0x7f1200a4. One more is skipped before following_new_messages at 0x7f1200a9.
   */
  public static final int fcm_fallback_notification_channel_label=0x7f1200a4;

  public static final int feedback_str_score_review_commit=0x7f1200a5;

  public static final int feedback_str_score_review_subtitle=0x7f1200a6;

  public static final int feedback_str_score_review_title=0x7f1200a7;

  public static final int following_new_messages=0x7f1200a9;

  public static final int font_light=0x7f1200aa;

  public static final int font_medium=0x7f1200ab;

  public static final int font_normal=0x7f1200ac;

  /**
   * hide_bottom_view_on_scroll_behavior at 0x7f1200b9 comes after twelve skipped values following
   * font_normal at 0x7f1200ac. Two more values are skipped before the iap_ names start at
   * 0x7f1200bc.
   */
  public static final int hide_bottom_view_on_scroll_behavior=0x7f1200b9;

  /**
   * The 83 iap_ constants run from 0x7f1200bc to 0x7f12010e with no skipped value. Together with
   * icon_content_description and install, this run reaches 0x7f120110: 85 values, the longest
   * here.
   */
  public static final int iap_goods_scriptions_for_monthly=0x7f1200bc;

  public static final int iap_goods_scriptions_for_promotion=0x7f1200bd;

  public static final int iap_goods_scriptions_for_promotion_tip=0x7f1200be;

  public static final int iap_goods_scriptions_for_yearly=0x7f1200bf;

  public static final int iap_goods_scriptions_introduce_price_monthly=0x7f1200c0;

  public static final int iap_goods_scriptions_introduce_price_yearly=0x7f1200c1;

  public static final int iap_home_tips=0x7f1200c2;

  /**
   * iap_home_tips2 follows iap_home_tips because the shorter name is a prefix of the longer one,
   * giving 0x7f1200c2 and then 0x7f1200c3.
   */
  public static final int iap_home_tips2=0x7f1200c3;

  public static final int iap_str_vip_home_notification_desc=0x7f1200c4;

  public static final int iap_str_vip_home_notification_title=0x7f1200c5;

  /**
   * iap_strings_4 comes after the iap_str_vip_ names because, after the shared "iap_str", the next
   * characters are 'i' and '_', and '_' is lower.
   */
  public static final int iap_strings_4=0x7f1200c6;

  public static final int iap_user_my_vip=0x7f1200c7;

  public static final int iap_user_to_be_vip=0x7f1200c8;

  public static final int iap_vip_auto_renew_declaration=0x7f1200c9;

  public static final int iap_vip_auto_renew_declaration_content=0x7f1200ca;

  public static final int iap_vip_auto_renew_declaration_content_purchase=0x7f1200cb;

  public static final int iap_vip_auto_renew_declaration_content_renew=0x7f1200cc;

  public static final int iap_vip_exchange_code_get_desc=0x7f1200cd;

  public static final int iap_vip_exchange_code_get_title=0x7f1200ce;

  public static final int iap_vip_exchange_input_hint=0x7f1200cf;

  public static final int iap_vip_exchange_result_had_used=0x7f1200d0;

  public static final int iap_vip_exchange_result_invalid=0x7f1200d1;

  public static final int iap_vip_exchange_result_success=0x7f1200d2;

  public static final int iap_vip_exchange_result_usage_exceeds_limit=0x7f1200d3;

  public static final int iap_vip_experimenting_exclusive_features=0x7f1200d4;

  public static final int iap_vip_fail_dialog_exchange_deny=0x7f1200d5;

  public static final int iap_vip_fail_dialog_privilege=0x7f1200d6;

  public static final int iap_vip_fail_dialog_privilege_desc=0x7f1200d7;

  public static final int iap_vip_fail_dialog_privilege_title=0x7f1200d8;

  public static final int iap_vip_fail_dialog_vivacoin_desc=0x7f1200d9;

  public static final int iap_vip_function_trying=0x7f1200da;

  public static final int iap_vip_half_year=0x7f1200db;

  public static final int iap_vip_material=0x7f1200dc;

  public static final int iap_vip_month=0x7f1200dd;

  public static final int iap_vip_privilege_dialog_desc=0x7f1200de;

  public static final int iap_vip_privilege_dialog_title=0x7f1200df;

  public static final int iap_vip_privilege_result_fail=0x7f1200e0;

  public static final int iap_vip_privilege_result_success=0x7f1200e1;

  public static final int iap_vip_privilege_top_vip_package_desc=0x7f1200e2;

  public static final int iap_vip_privilege_valid_date=0x7f1200e3;

  public static final int iap_vip_privilege_valid_date_auto_renew=0x7f1200e4;

  public static final int iap_vip_privilege_vivacoin_desc_days=0x7f1200e5;

  public static final int iap_vip_privilege_vivacoin_desc_detail=0x7f1200e6;

  public static final int iap_vip_privilege_vivacoin_desc_time=0x7f1200e7;

  public static final int iap_vip_privilege_vivacoin_desc_title=0x7f1200e8;

  public static final int iap_vip_privilege_vivacoin_exchange=0x7f1200e9;

  public static final int iap_vip_purchae_done=0x7f1200ea;

  public static final int iap_vip_purchase_vip_to_enjoy=0x7f1200eb;

  public static final int iap_vip_quarter=0x7f1200ec;

  public static final int iap_vip_renew_help_feedback=0x7f1200ed;

  public static final int iap_vip_renew_item_desc_privilege=0x7f1200ee;

  public static final int iap_vip_renew_item_desc_privilege_time=0x7f1200ef;

  public static final int iap_vip_renew_item_privilege_get=0x7f1200f0;

  public static final int iap_vip_renew_out_of_date=0x7f1200f1;

  /**
   * iap_vip_renew_privacy_policy (0x7f1200f2) comes before the iap_vip_renew_privilege_ names
   * because "priva" sorts before "privi".
   */
  public static final int iap_vip_renew_privacy_policy=0x7f1200f2;

  public static final int iap_vip_renew_privilege_list_no_vip=0x7f1200f3;

  public static final int iap_vip_renew_privilege_list_vip=0x7f1200f4;

  public static final int iap_vip_renew_privilege_title=0x7f1200f5;

  public static final int iap_vip_renew_purchase_buttom=0x7f1200f6;

  public static final int iap_vip_renew_purchase_cheap=0x7f1200f7;

  public static final int iap_vip_renew_purchase_recommend=0x7f1200f8;

  public static final int iap_vip_renew_purchase_tip=0x7f1200f9;

  public static final int iap_vip_renew_to_use_code=0x7f1200fa;

  public static final int iap_vip_renew_to_use_vivacoin=0x7f1200fb;

  public static final int iap_vip_restore_empty_vip_info=0x7f1200fc;

  public static final int iap_vip_service_privacy_policy=0x7f1200fd;

  public static final int iap_vip_service_privacy_policy_click_agree=0x7f1200fe;

  /**
   * The iap_vip_str_ names follow iap_vip_service_ ('t' after 'e') and precede iap_vip_success_
   * ('t' before 'u'). This puts them at 0x7f1200ff through 0x7f120102.
   */
  public static final int iap_vip_str_pay_success_extend_auto_renew_duration=0x7f1200ff;

  public static final int iap_vip_str_pay_success_open_auto_renew=0x7f120100;

  public static final int iap_vip_str_pay_then_become_vip_forever=0x7f120101;

  public static final int iap_vip_str_permanent_vip_at_present=0x7f120102;

  public static final int iap_vip_success_dialog_desc=0x7f120103;

  public static final int iap_vip_success_dialog_title=0x7f120104;

  public static final int iap_vip_tab_tip_available_vip_days=0x7f120105;

  public static final int iap_vip_tab_tip_privilege=0x7f120106;

  public static final int iap_vip_tab_tip_vivacoin=0x7f120107;

  public static final int iap_vip_timefree_experimenting_exclusive_features=0x7f120108;

  /**
   * iap_vip_use_privilege_priority at 0x7f120109 comes before the iap_vip_user_center_ names
   * because '_' sorts below 'r'.
   */
  public static final int iap_vip_use_privilege_priority=0x7f120109;

  public static final int iap_vip_user_center_desc_privilege=0x7f12010a;

  public static final int iap_vip_user_center_desc_vivacoin=0x7f12010b;

  public static final int iap_vip_week=0x7f12010c;

  public static final int iap_vip_year=0x7f12010d;

  public static final int iap_vip_year_member=0x7f12010e;

  public static final int icon_content_description=0x7f12010f;

  public static final int install=0x7f120110;

  /**
   * item_view_role_description at 0x7f120113 comes after two skipped values following install at
   * 0x7f120110. Seven more are skipped before material_slider_range_end at 0x7f12011b.
   */
  public static final int item_view_role_description=0x7f120113;

  public static final int material_slider_range_end=0x7f12011b;

  public static final int material_slider_range_start=0x7f12011c;

  /**
   * The mtrl_ constants run unbroken from 0x7f120125 to 0x7f120147, 35 values. They start after an
   * eight-value skip following material_slider_range_start.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f120125;

  public static final int mtrl_chip_close_icon_content_description=0x7f120126;

  public static final int mtrl_exceed_max_badge_number_content_description=0x7f120127;

  public static final int mtrl_exceed_max_badge_number_suffix=0x7f120128;

  public static final int mtrl_picker_a11y_next_month=0x7f120129;

  public static final int mtrl_picker_a11y_prev_month=0x7f12012a;

  public static final int mtrl_picker_announce_current_selection=0x7f12012b;

  public static final int mtrl_picker_cancel=0x7f12012c;

  public static final int mtrl_picker_confirm=0x7f12012d;

  public static final int mtrl_picker_date_header_selected=0x7f12012e;

  public static final int mtrl_picker_date_header_title=0x7f12012f;

  public static final int mtrl_picker_date_header_unselected=0x7f120130;

  public static final int mtrl_picker_day_of_week_column_header=0x7f120131;

  public static final int mtrl_picker_invalid_format=0x7f120132;

  public static final int mtrl_picker_invalid_format_example=0x7f120133;

  public static final int mtrl_picker_invalid_format_use=0x7f120134;

  public static final int mtrl_picker_invalid_range=0x7f120135;

  public static final int mtrl_picker_navigate_to_year_description=0x7f120136;

  public static final int mtrl_picker_out_of_range=0x7f120137;

  public static final int mtrl_picker_range_header_only_end_selected=0x7f120138;

  public static final int mtrl_picker_range_header_only_start_selected=0x7f120139;

  public static final int mtrl_picker_range_header_selected=0x7f12013a;

  public static final int mtrl_picker_range_header_title=0x7f12013b;

  public static final int mtrl_picker_range_header_unselected=0x7f12013c;

  public static final int mtrl_picker_save=0x7f12013d;

  /**
   * mtrl_picker_text_input_date_hint (0x7f12013e) comes before the date_range_ hints because 'h'
   * sorts below 'r' where the names first differ.
   */
  public static final int mtrl_picker_text_input_date_hint=0x7f12013e;

  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f12013f;

  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f120140;

  public static final int mtrl_picker_text_input_day_abbr=0x7f120141;

  public static final int mtrl_picker_text_input_month_abbr=0x7f120142;

  public static final int mtrl_picker_text_input_year_abbr=0x7f120143;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f120144;

  public static final int mtrl_picker_toggle_to_day_selection=0x7f120145;

  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f120146;

  public static final int mtrl_picker_toggle_to_year_selection=0x7f120147;

  /**
   * new_message_count at 0x7f120148 is the last value before a seven-number skip; open resumes at
   * 0x7f120150.
   */
  public static final int new_message_count=0x7f120148;

  public static final int open=0x7f120150;

  public static final int password_toggle_content_description=0x7f120151;

  /**
   * The path_password_ names sort by what follows that prefix: eye, eye_mask_strike_through,
   * eye_mask_visible, then strike_through. This matches their values, 0x7f120152 to 0x7f120155.
   */
  public static final int path_password_eye=0x7f120152;

  public static final int path_password_eye_mask_strike_through=0x7f120153;

  public static final int path_password_eye_mask_visible=0x7f120154;

  public static final int path_password_strike_through=0x7f120155;

  /**
   * The eight res_ constants occupy 0x7f120159 to 0x7f120160 with no skipped value. They start
   * after three values are passed over following 0x7f120155.
   */
  public static final int res_app_not_installed_tip=0x7f120159;

  public static final int res_create=0x7f12015a;

  public static final int res_error_tip1=0x7f12015b;

  public static final int res_gp_not_support1=0x7f12015c;

  public static final int res_restore=0x7f12015d;

  public static final int res_restore_fail=0x7f12015e;

  public static final int res_restore_success=0x7f12015f;

  public static final int res_storage_permission_request_tip=0x7f120160;

  /**
   * search_menu_title jumps to 0x7f120168 after seven skipped values. From here the values run
   * unbroken through status_bar_notification_info_overflow at 0x7f12017b.
   */
  public static final int search_menu_title=0x7f120168;

  public static final int setting_locale_change_item_system=0x7f120169;

  /**
   * The srl_footer_ names (0x7f12016c to 0x7f120172) sort before the srl_header_ names (0x7f120173
   * to 0x7f12017a) because 'f' precedes 'h'.
   */
  public static final int srl_component_falsify=0x7f12016a;

  public static final int srl_content_empty=0x7f12016b;

  public static final int srl_footer_failed=0x7f12016c;

  public static final int srl_footer_finish=0x7f12016d;

  public static final int srl_footer_loading=0x7f12016e;

  public static final int srl_footer_nothing=0x7f12016f;

  public static final int srl_footer_pulling=0x7f120170;

  public static final int srl_footer_refreshing=0x7f120171;

  public static final int srl_footer_release=0x7f120172;

  public static final int srl_header_failed=0x7f120173;

  public static final int srl_header_finish=0x7f120174;

  public static final int srl_header_loading=0x7f120175;

  public static final int srl_header_pulling=0x7f120176;

  public static final int srl_header_refreshing=0x7f120177;

  public static final int srl_header_release=0x7f120178;

  public static final int srl_header_secondary=0x7f120179;

  public static final int srl_header_update=0x7f12017a;

  public static final int status_bar_notification_info_overflow=0x7f12017b;

  /**
   * The v5_jallarix_ names start at 0x7f12017e after two skipped values. They come before
   * ve_clip_short_speed_valid because the digit '5' (0x35) sorts below 'e'.
   */
  public static final int v5_jallarix_str_follow_all=0x7f12017e;

  public static final int v5_jallarix_str_home_tab_find_title=0x7f12017f;

  public static final int v5_jallarix_str_home_tab_follow_title=0x7f120180;

  public static final int v5_jallarix_str_home_tab_message_title=0x7f120181;

  public static final int v5_jallarix_str_home_tab_personal_title=0x7f120182;

  public static final int v5_jallarix_str_invalid_comment_hint=0x7f120183;

  public static final int v5_jallarix_str_message_hint_no_comment=0x7f120184;

  public static final int v5_jallarix_str_message_hint_no_likes=0x7f120185;

  public static final int v5_jallarix_str_message_hint_no_private=0x7f120186;

  public static final int v5_jallarix_str_publish_intl_publish_duration_limit_tip=0x7f120187;

  public static final int v5_jallarix_str_setting_about_follow_sina=0x7f120188;

  public static final int v5_jallarix_str_setting_about_follow_wechat=0x7f120189;

  public static final int v5_jallarix_str_videodetail_no_comments=0x7f12018a;

  /**
   * ve_clip_short_speed_valid at 0x7f12018b is followed by two skipped values, and the viva_ group
   * then begins at 0x7f12018e.
   */
  public static final int ve_clip_short_speed_valid=0x7f12018b;

  public static final int viva_act_hot_new_recommend=0x7f12018e;

  public static final int viva_comm_dialog_delete_comment=0x7f12018f;

  public static final int viva_comm_dialog_look_video=0x7f120190;

  public static final int viva_comm_dialog_shanyan_error=0x7f120191;

  public static final int viva_comm_feed_tips_down=0x7f120192;

  public static final int viva_comm_hotv7_comment_count=0x7f120193;

  public static final int viva_comm_hotv7_like_count=0x7f120194;

  /**
   * The digits in this name are part of the identifier and bear no relation to the int it holds,
   * 0x7f120195.
   */
  public static final int viva_comm_login_error_10000009=0x7f120195;

  public static final int viva_comm_message_news_nodata=0x7f120196;

  public static final int viva_comm_msg_deleted=0x7f120197;

  public static final int viva_comm_setting_4g_network=0x7f120198;

  public static final int viva_comm_setting_4g_toast=0x7f120199;

  public static final int viva_comm_studio_move_tips=0x7f12019a;

  public static final int viva_comm_studio_no_like=0x7f12019b;

  public static final int viva_comm_user_no_login_fb_txt=0x7f12019c;

  public static final int viva_download_can_not_use=0x7f12019d;

  public static final int viva_feed_guid_double_like=0x7f12019e;

  public static final int viva_freeze_reason_login_msg=0x7f12019f;

  public static final int viva_freeze_reason_login_msg2=0x7f1201a0;

  public static final int viva_freeze_reason_no_login_msg=0x7f1201a1;

  public static final int viva_freeze_reason_text=0x7f1201a2;

  public static final int viva_freeze_reason_title=0x7f1201a3;

  /**
   * A seven-value skip separates viva_freeze_reason_title at 0x7f1201a3 from
   * viva_hot_grid_follow_tip_text at 0x7f1201ab.
   */
  public static final int viva_hot_grid_follow_tip_text=0x7f1201ab;

  public static final int viva_message_fans_follow=0x7f1201ac;

  public static final int viva_message_fans_follow_each=0x7f1201ad;

  public static final int viva_mix_gothing_more_text=0x7f1201ae;

  /**
   * The viva_mix_ names sit between viva_message_ and viva_msg_ because "me" < "mi" < "ms". The
   * order across the whole class follows this same character comparison.
   */
  public static final int viva_mix_gothing_title=0x7f1201af;

  public static final int viva_msg_at_comments=0x7f1201b0;

  public static final int viva_msg_at_null_text=0x7f1201b1;

  public static final int viva_msg_at_video=0x7f1201b2;

  public static final int viva_msg_comment_null_text=0x7f1201b3;

  public static final int viva_msg_exp_oppo_save_path_dialog_tip=0x7f1201b4;

  public static final int viva_msg_exp_oppo_save_path_dialog_tip_title=0x7f1201b5;

  public static final int viva_msg_exp_oppo_save_path_tip=0x7f1201b6;

  public static final int viva_msg_fans_null_text=0x7f1201b7;

  public static final int viva_msg_like_null_text=0x7f1201b8;

  public static final int viva_person_frag_draft_count=0x7f1201b9;

  public static final int viva_publish_2k_item_title=0x7f1201ba;

  /**
   * viva_publish_4k_beta comes before viva_publish_4k_item_title because 'b' sorts below 'i',
   * giving 0x7f1201bb and then 0x7f1201bc.
   */
  public static final int viva_publish_4k_beta=0x7f1201bb;

  public static final int viva_publish_4k_item_title=0x7f1201bc;

  public static final int viva_str_login_shine_with_viva_star=0x7f1201bd;

  public static final int viva_str_login_star_vivar=0x7f1201be;

  public static final int viva_str_login_you_are_super_vivar=0x7f1201bf;

  public static final int viva_str_restart_apply_setting=0x7f1201c0;

  public static final int viva_str_restart_community_open=0x7f1201c1;

  public static final int viva_str_restart_reopen_elnerex=0x7f1201c2;

  public static final int viva_str_restart_setting_community=0x7f1201c3;

  public static final int viva_str_restart_setting_successfully=0x7f1201c4;

  public static final int viva_str_restart_text=0x7f1201c5;

  public static final int viva_str_restart_title_already_elnerex=0x7f1201c6;

  public static final int viva_str_restart_title_you_are=0x7f1201c7;

  /**
   * This is the highest value here, 0x7f1201c8, or 2131886536 in decimal. Its lower 16 bits,
   * 0x01c8 or 456, exceed the 350 constants because 107 values in the range are skipped: 350 used
   * plus 107 skipped fills the 457 slots from 0 to 456.
   */
  public static final int viva_subtitle_default_title=0x7f1201c8;
}
