/*
 * Maps names of string resources to integer identifiers, one public static final int per name, for
 * code that expects a string resource ID; the class holds no state beyond these constants.
 */
package com.dordeno.mobile.component.ai.model;

/**
 * Declared final with only static fields, so it is read through its constants and never extended.
 */
public final class R$string {
  /**
   * Each value is a compile-time constant, so the Java compiler copies it into every class that
   * reads it; a changed value here reaches those classes only after they are recompiled.
   */
  public static final int abc_action_bar_home_description = 0x7f100009;

  public static final int abc_action_bar_up_description = 0x7f10000a;

  public static final int abc_action_menu_overflow_description = 0x7f10000b;

  public static final int abc_action_mode_done = 0x7f10000c;

  public static final int abc_activity_chooser_view_see_all = 0x7f10000d;

  public static final int abc_activitychooserview_choose_application = 0x7f10000e;

  public static final int abc_capital_off = 0x7f10000f;

  public static final int abc_capital_on = 0x7f100010;

  public static final int abc_menu_alt_shortcut_label = 0x7f100011;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100012;

  public static final int abc_menu_delete_shortcut_label = 0x7f100013;

  public static final int abc_menu_enter_shortcut_label = 0x7f100014;

  public static final int abc_menu_function_shortcut_label = 0x7f100015;

  public static final int abc_menu_meta_shortcut_label = 0x7f100016;

  public static final int abc_menu_shift_shortcut_label = 0x7f100017;

  public static final int abc_menu_space_shortcut_label = 0x7f100018;

  public static final int abc_menu_sym_shortcut_label = 0x7f100019;

  public static final int abc_prepend_shortcut_label = 0x7f10001a;

  public static final int abc_search_hint = 0x7f10001b;

  public static final int abc_searchview_description_clear = 0x7f10001c;

  public static final int abc_searchview_description_query = 0x7f10001d;

  public static final int abc_searchview_description_search = 0x7f10001e;

  public static final int abc_searchview_description_submit = 0x7f10001f;

  public static final int abc_searchview_description_voice = 0x7f100020;

  public static final int abc_shareactionprovider_share_with = 0x7f100021;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100022;

  public static final int abc_toolbar_collapse_description = 0x7f100023;

  /**
   * All values in this class are distinct and rise in field order, with gaps such as the one
   * before this field.
   */
  public static final int app_name = 0x7f100027;

  public static final int default_filedownloader_notification_content = 0x7f10006e;

  public static final int default_filedownloader_notification_title = 0x7f10006f;

  public static final int search_menu_title = 0x7f100168;

  /**
   * Like every field here, this holds only an identifier; the text it names is not stored in this
   * class.
   */
  public static final int status_bar_notification_info_overflow = 0x7f10017b;
}
