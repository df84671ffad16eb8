/*
 * Gives each of 300 names beginning with jallarix_str_ a fixed int identifier. There are no
 * methods, no instance fields and no mutable state, so there is no call order to keep, and every
 * access reads a constant. The values form one unbroken run from 0x7f100561 to 0x7f10068c, rising
 * by exactly one from each field to the next. The fields are ordered by comparing the character
 * codes of their names, so a field's value grows with its place in that order. Every value is a
 * written literal that nothing here computes or checks, so the values are distinct only because
 * the run has no repeats.
 */
package com.velmetix.egm_home;

/**
 * Being final, the class cannot be subclassed, so no other type can add members under this name.
 * No constructor is declared, so Java supplies a public no-argument one, but an instance would
 * carry no data because every member is static.
 */
public final class R$string {

    /**
     * Each field is static, final and set from a constant literal, which makes it a compile-time
     * constant. The Java compiler copies its value into any class that uses it, and the field can
     * serve as a case label in a switch. If a value here is edited, classes compiled against the
     * old value keep the old number until they are rebuilt.
     */
    public static final int jallarix_str_community_video_count_label        = 0x7f100561;
    /**
     * Worked step of the run: the field above holds 0x7f100561 and this one 0x7f100562, one more.
     * The same plus-one step repeats down to the last field, so any field's value equals
     * 0x7f100561 plus the number of fields declared above it.
     */
    public static final int jallarix_str_community_video_detail             = 0x7f100562;
    public static final int jallarix_str_community_video_download_hint      = 0x7f100563;
    public static final int jallarix_str_community_video_list_request_failed = 0x7f100564;
    public static final int jallarix_str_community_view_all_comments        = 0x7f100565;
    /**
     * Despite "plural" in the name, this is a single int like its neighbours. Nothing in this
     * class chooses between singular and plural forms, and 0x7f100566 is simply the sixth value of
     * the run.
     */
    public static final int jallarix_str_community_weeks_ago_plural         = 0x7f100566;
    public static final int jallarix_str_contact_customer_service           = 0x7f100567;
    /**
     * The two continue_to names sort by their last word, buy before pay. Both come ahead of
     * continuous two lines down, because the names first differ at the eighth character, where e
     * has a lower code than o.
     */
    public static final int jallarix_str_continue_to_buy                    = 0x7f100568;
    public static final int jallarix_str_continue_to_pay                    = 0x7f100569;
    public static final int jallarix_str_continuous_subscribe_notice        = 0x7f10056a;
    public static final int jallarix_str_convesion_placeholder              = 0x7f10056b;
    public static final int jallarix_str_copy_user_id                       = 0x7f10056c;
    /**
     * This name sorts after copy_user_id on the line above because the names first differ right
     * after "copy", where the underscore (code 95) is lower than i (code 105). That is why
     * 0x7f10056d follows 0x7f10056c.
     */
    public static final int jallarix_str_copying_video_to_photo_library     = 0x7f10056d;
    public static final int jallarix_str_count_of_people_used               = 0x7f10056e;
    public static final int jallarix_str_coupon                             = 0x7f10056f;
    /**
     * The sixteen crawer_video names on this and the following lines take 0x7f100570 through
     * 0x7f10057f, so the group's last hex digit runs from 0 to f. The next field,
     * jallarix_str_creation_check_more, moves on to 0x7f100580.
     */
    public static final int jallarix_str_crawer_video_can_not_find          = 0x7f100570;
    public static final int jallarix_str_crawer_video_can_support_sns       = 0x7f100571;
    public static final int jallarix_str_crawer_video_can_support_url       = 0x7f100572;
    /**
     * cancel_dialog comes after the two can_support names because "can_" and "canc" first differ
     * at the fourth character, and the underscore's code (95) is lower than c's (99).
     */
    public static final int jallarix_str_crawer_video_cancel_dialog         = 0x7f100573;
    public static final int jallarix_str_crawer_video_desc                  = 0x7f100574;
    public static final int jallarix_str_crawer_video_download_failed       = 0x7f100575;
    public static final int jallarix_str_crawer_video_download_success      = 0x7f100576;
    public static final int jallarix_str_crawer_video_edit_save             = 0x7f100577;
    public static final int jallarix_str_crawer_video_get_video             = 0x7f100578;
    public static final int jallarix_str_crawer_video_more_five_min         = 0x7f100579;
    public static final int jallarix_str_crawer_video_paste                 = 0x7f10057a;
    public static final int jallarix_str_crawer_video_paste_url_here        = 0x7f10057b;
    public static final int jallarix_str_crawer_video_repost_video          = 0x7f10057c;
    public static final int jallarix_str_crawer_video_repost_video_from     = 0x7f10057d;
    public static final int jallarix_str_crawer_video_title                 = 0x7f10057e;
    public static final int jallarix_str_crawer_video_video_too_big         = 0x7f10057f;
    /**
     * The creation names on this and the next line precede the creator names below them because
     * "creati" and "creato" differ at the sixth character, and i comes before o.
     */
    public static final int jallarix_str_creation_check_more                = 0x7f100580;
    public static final int jallarix_str_creation_create_title              = 0x7f100581;
    public static final int jallarix_str_creator_all_clip                   = 0x7f100582;
    public static final int jallarix_str_creator_course_author              = 0x7f100583;
    public static final int jallarix_str_creator_course_play_count          = 0x7f100584;
    public static final int jallarix_str_creator_filter_normal_title        = 0x7f100585;
    public static final int jallarix_str_creator_gallery_no_asset_desc      = 0x7f100586;
    /**
     * Values are written as literals, not derived from position, so adding a field here shifts
     * nothing, but there is also no free value between neighbours: 0x7f100587 and 0x7f100588 are
     * adjacent ints. Keeping the run gapless and name-ordered would mean renumbering every later
     * field. Each renumbered value would then differ from the copies already built into compiled
     * users.
     */
    public static final int jallarix_str_creator_gallery_save_to_elnerex  = 0x7f100587;
    public static final int jallarix_str_creator_now_clip                   = 0x7f100588;
    public static final int jallarix_str_creator_recommend_template         = 0x7f100589;
    public static final int jallarix_str_creator_scroll_next_templates      = 0x7f10058a;
    public static final int jallarix_str_creator_use_templates              = 0x7f10058b;
    public static final int jallarix_str_creator_video_course               = 0x7f10058c;
    public static final int jallarix_str_cruel_leave                        = 0x7f10058d;
    public static final int jallarix_str_cruel_rejection                    = 0x7f10058e;
    public static final int jallarix_str_day_price_des                      = 0x7f10058f;
    public static final int jallarix_str_default_elnerex_sign_name        = 0x7f100590;
    public static final int jallarix_str_delete_draft_dialog_title          = 0x7f100591;
    public static final int jallarix_str_delete_draft_success               = 0x7f100592;
    public static final int jallarix_str_delete_local_video                 = 0x7f100593;
    public static final int jallarix_str_delete_usage_data                  = 0x7f100594;
    public static final int jallarix_str_delete_video_with_gallery          = 0x7f100595;
    public static final int jallarix_str_discount_purchase                  = 0x7f100596;
    /**
     * The four domestic_vip_retry names sort click_continue, click_feedback, desc, title,
     * comparing character by character after the shared prefix. That gives them 0x7f100597 through
     * 0x7f10059a in that order.
     */
    public static final int jallarix_str_domestic_vip_retry_click_continue  = 0x7f100597;
    public static final int jallarix_str_domestic_vip_retry_click_feedback  = 0x7f100598;
    public static final int jallarix_str_domestic_vip_retry_desc            = 0x7f100599;
    public static final int jallarix_str_domestic_vip_retry_title           = 0x7f10059a;
    /**
     * The two down_icloud names sort ahead of download_cancel two lines down because "down_" and
     * "downl" differ at the fifth character, where the underscore (95) is below l (108).
     */
    public static final int jallarix_str_down_icloud_desc                   = 0x7f10059b;
    public static final int jallarix_str_down_icloud_title                  = 0x7f10059c;
    public static final int jallarix_str_download_cancel                    = 0x7f10059d;
    public static final int jallarix_str_download_video_and_send_to_moments = 0x7f10059e;
    public static final int jallarix_str_draft_massive_delete_title         = 0x7f10059f;
    public static final int jallarix_str_draft_vip_func_used                = 0x7f1005a0;
    /**
     * This short name sits between the draft and edit names because "dr" precedes "du" and d
     * precedes e. Its value 0x7f1005a1 follows 0x7f1005a0 directly.
     */
    public static final int jallarix_str_duid                               = 0x7f1005a1;
    public static final int jallarix_str_edit_add_bgm_music_text            = 0x7f1005a2;
    public static final int jallarix_str_edit_add_effect_music_text         = 0x7f1005a3;
    public static final int jallarix_str_edit_add_record_music_text         = 0x7f1005a4;
    public static final int jallarix_str_edit_audio_bottom_action_text      = 0x7f1005a5;
    public static final int jallarix_str_edit_audio_closed_loop_text        = 0x7f1005a6;
    public static final int jallarix_str_edit_audio_copy_error_text         = 0x7f1005a7;
    public static final int jallarix_str_edit_audio_edit_music              = 0x7f1005a8;
    public static final int jallarix_str_edit_audio_effect_over_all_length_text = 0x7f1005a9;
    public static final int jallarix_str_edit_audio_keep_tone_text          = 0x7f1005aa;
    public static final int jallarix_str_edit_audio_loop_text               = 0x7f1005ab;
    /**
     * no_enough_time sorts before not_allow_change_volume on the next line because "no_" and "not"
     * differ at the third character, and the underscore is lower than t.
     */
    public static final int jallarix_str_edit_audio_no_enough_time_text     = 0x7f1005ac;
    public static final int jallarix_str_edit_audio_not_allow_change_volume_text = 0x7f1005ad;
    public static final int jallarix_str_edit_audio_open_loop_text          = 0x7f1005ae;
    public static final int jallarix_str_edit_audio_opened_loop_text        = 0x7f1005af;
    public static final int jallarix_str_edit_audio_record_over_all_length_text = 0x7f1005b0;
    public static final int jallarix_str_edit_audio_record_text             = 0x7f1005b1;
    public static final int jallarix_str_edit_audio_replace_music           = 0x7f1005b2;
    public static final int jallarix_str_edit_audio_tone_title_text         = 0x7f1005b3;
    /**
     * vloume comes before volume_change on the next line because the second letters, l then o,
     * decide the order. That gives 0x7f1005b4 and then 0x7f1005b5.
     */
    public static final int jallarix_str_edit_audio_vloume_text             = 0x7f1005b4;
    public static final int jallarix_str_edit_audio_volume_change_text      = 0x7f1005b5;
    public static final int jallarix_str_edit_audio_volume_fade_in_text     = 0x7f1005b6;
    public static final int jallarix_str_edit_audio_volume_fade_out_text    = 0x7f1005b7;
    public static final int jallarix_str_edit_bg_color_aidingyi             = 0x7f1005b8;
    public static final int jallarix_str_edit_clip_add_image                = 0x7f1005b9;
    public static final int jallarix_str_edit_clip_alpha                    = 0x7f1005ba;
    public static final int jallarix_str_edit_clip_back_angle               = 0x7f1005bb;
    public static final int jallarix_str_edit_clip_close_watermark          = 0x7f1005bc;
    public static final int jallarix_str_edit_clip_color                    = 0x7f1005bd;
    public static final int jallarix_str_edit_clip_copy                     = 0x7f1005be;
    public static final int jallarix_str_edit_clip_delete                   = 0x7f1005bf;
    public static final int jallarix_str_edit_clip_delete_toast             = 0x7f1005c0;
    public static final int jallarix_str_edit_clip_edit                     = 0x7f1005c1;
    public static final int jallarix_str_edit_clip_edit_reverse_dialog_tip  = 0x7f1005c2;
    public static final int jallarix_str_edit_clip_image_animation          = 0x7f1005c3;
    public static final int jallarix_str_edit_clip_image_time               = 0x7f1005c4;
    public static final int jallarix_str_edit_clip_page_background_title    = 0x7f1005c5;
    public static final int jallarix_str_edit_clip_page_scale_title         = 0x7f1005c6;
    public static final int jallarix_str_edit_clip_reverse                  = 0x7f1005c7;
    public static final int jallarix_str_edit_clip_scale                    = 0x7f1005c8;
    public static final int jallarix_str_edit_clip_scale_tip                = 0x7f1005c9;
    /**
     * The order here is sort, sort_tip, speed, split, set letter by letter: o before p at the
     * second letter, then e before l at the third. That gives these four 0x7f1005ca, 0x7f1005cb,
     * 0x7f1005cc and 0x7f1005cd.
     */
    public static final int jallarix_str_edit_clip_sort                     = 0x7f1005ca;
    public static final int jallarix_str_edit_clip_sort_tip                 = 0x7f1005cb;
    public static final int jallarix_str_edit_clip_speed                    = 0x7f1005cc;
    public static final int jallarix_str_edit_clip_split                    = 0x7f1005cd;
    public static final int jallarix_str_edit_clip_time_length              = 0x7f1005ce;
    public static final int jallarix_str_edit_clip_transition               = 0x7f1005cf;
    public static final int jallarix_str_edit_clip_trim                     = 0x7f1005d0;
    public static final int jallarix_str_edit_clip_trim_tip                 = 0x7f1005d1;
    public static final int jallarix_str_edit_clip_watermark                = 0x7f1005d2;
    public static final int jallarix_str_edit_contour_text                  = 0x7f1005d3;
    public static final int jallarix_str_edit_effect_suntitle_font_align    = 0x7f1005d4;
    public static final int jallarix_str_edit_effect_suntitle_font_animation_in = 0x7f1005d5;
    public static final int jallarix_str_edit_effect_suntitle_font_shadow_on = 0x7f1005d6;
    public static final int jallarix_str_edit_effect_suntitle_font_size     = 0x7f1005d7;
    public static final int jallarix_str_edit_enhance_text                  = 0x7f1005d8;
    public static final int jallarix_str_edit_export_give_up                = 0x7f1005d9;
    public static final int jallarix_str_edit_facebook_account              = 0x7f1005da;
    public static final int jallarix_str_edit_facebook_link                 = 0x7f1005db;
    public static final int jallarix_str_edit_film_text                     = 0x7f1005dc;
    public static final int jallarix_str_edit_fresh_text                    = 0x7f1005dd;
    public static final int jallarix_str_edit_gallery_tab_others            = 0x7f1005de;
    public static final int jallarix_str_edit_gallery_tab_others_singleline = 0x7f1005df;
    public static final int jallarix_str_edit_image_time_alert_title        = 0x7f1005e0;
    public static final int jallarix_str_edit_information_account           = 0x7f1005e1;
    public static final int jallarix_str_edit_information_description_too_long = 0x7f1005e2;
    public static final int jallarix_str_edit_ins_account                   = 0x7f1005e3;
    public static final int jallarix_str_edit_ins_link                      = 0x7f1005e4;
    public static final int jallarix_str_edit_lomo_text                     = 0x7f1005e5;
    public static final int jallarix_str_edit_macaroon_text                 = 0x7f1005e6;
    public static final int jallarix_str_edit_max_item_count_tip            = 0x7f1005e7;
    public static final int jallarix_str_edit_native_closed_text            = 0x7f1005e8;
    public static final int jallarix_str_edit_native_turned_on_text         = 0x7f1005e9;
    public static final int jallarix_str_edit_new_record_text               = 0x7f1005ea;
    public static final int jallarix_str_edit_null_desc                     = 0x7f1005eb;
    public static final int jallarix_str_edit_preview_sorting               = 0x7f1005ec;
    public static final int jallarix_str_edit_record_voice_changer          = 0x7f1005ed;
    public static final int jallarix_str_edit_replace_text                  = 0x7f1005ee;
    public static final int jallarix_str_edit_reset_text                    = 0x7f1005ef;
    public static final int jallarix_str_edit_retro_text                    = 0x7f1005f0;
    public static final int jallarix_str_edit_retro_text_new                = 0x7f1005f1;
    public static final int jallarix_str_edit_reverse_clip_no_sound_text    = 0x7f1005f2;
    public static final int jallarix_str_edit_school_bottom_edit_btn_title  = 0x7f1005f3;
    public static final int jallarix_str_edit_school_bottom_tips_desc       = 0x7f1005f4;
    public static final int jallarix_str_edit_school_image_bottom_desc      = 0x7f1005f5;
    public static final int jallarix_str_edit_school_title_bar_clip         = 0x7f1005f6;
    public static final int jallarix_str_edit_school_video_bottom_desc      = 0x7f1005f7;
    public static final int jallarix_str_edit_scrolling_not_allow_add_text_new = 0x7f1005f8;
    public static final int jallarix_str_edit_subtitle_add_font             = 0x7f1005f9;
    public static final int jallarix_str_edit_text                          = 0x7f1005fa;
    public static final int jallarix_str_edit_theme                         = 0x7f1005fb;
    public static final int jallarix_str_edit_theme_use_tip                 = 0x7f1005fc;
    public static final int jallarix_str_edit_this_video                    = 0x7f1005fd;
    public static final int jallarix_str_edit_tip_timelimit_duration        = 0x7f1005fe;
    public static final int jallarix_str_edit_tip_timelimit_title           = 0x7f1005ff;
    /**
     * Worked carry in the run: the field above holds 0x7f1005ff and this one 0x7f100600. That is
     * still an increase of exactly one, even though three hex digits change.
     */
    public static final int jallarix_str_edit_too_short_text                = 0x7f100600;
    public static final int jallarix_str_edit_use_text                      = 0x7f100601;
    public static final int jallarix_str_edit_video_contain_vip_func        = 0x7f100602;
    public static final int jallarix_str_edit_vip_give_up                   = 0x7f100603;
    public static final int jallarix_str_edit_vip_such_function_give_up     = 0x7f100604;
    /**
     * The capital A counts in ordering: uppercase letters have lower codes than lowercase ones, so
     * Apply_all_clips (A is 65) sorts before original (o is 111) on the next line. Java names are
     * case-sensitive, so references must use the capital as written.
     */
    public static final int jallarix_str_edit_vscale_Apply_all_clips        = 0x7f100605;
    public static final int jallarix_str_edit_vscale_original               = 0x7f100606;
    public static final int jallarix_str_editor_add_effect_key_frame        = 0x7f100607;
    public static final int jallarix_str_editor_add_watermark               = 0x7f100608;
    public static final int jallarix_str_editor_audio_big_tip_add           = 0x7f100609;
    public static final int jallarix_str_editor_audio_big_tip_content       = 0x7f10060a;
    public static final int jallarix_str_editor_back_exit_directly          = 0x7f10060b;
    public static final int jallarix_str_editor_click_delete_effect_key_frame = 0x7f10060c;
    /**
     * clik falls between click above and clip_blur below because at the fourth character c, k and
     * p follow that code order. The three take 0x7f10060c, 0x7f10060d and 0x7f10060e.
     */
    public static final int jallarix_str_editor_clik_to_multiple_choice     = 0x7f10060d;
    public static final int jallarix_str_editor_clip_blur_bg_title          = 0x7f10060e;
    public static final int jallarix_str_editor_clip_color_bg_title         = 0x7f10060f;
    public static final int jallarix_str_editor_clip_current_image          = 0x7f100610;
    public static final int jallarix_str_editor_clip_exchange_title         = 0x7f100611;
    public static final int jallarix_str_editor_clip_help_tip               = 0x7f100612;
    public static final int jallarix_str_editor_clip_trim_mutistage         = 0x7f100613;
    /**
     * The extra space before the equals sign only shifts the alignment; the value 0x7f100614 still
     * follows 0x7f100613 on the line above.
     */
    public static final int jallarix_str_editor_custom_watermark             = 0x7f100614;
    public static final int jallarix_str_editor_custom_watermark_alpha      = 0x7f100615;
    public static final int jallarix_str_editor_custom_watermark_basic      = 0x7f100616;
    public static final int jallarix_str_editor_custom_watermark_position   = 0x7f100617;
    public static final int jallarix_str_editor_custom_watermark_short      = 0x7f100618;
    public static final int jallarix_str_editor_custom_watermark_size       = 0x7f100619;
    public static final int jallarix_str_editor_default_music_title_text    = 0x7f10061a;
    public static final int jallarix_str_editor_default_music_title_text_tip = 0x7f10061b;
    public static final int jallarix_str_editor_degree                      = 0x7f10061c;
    public static final int jallarix_str_editor_edit_help                   = 0x7f10061d;
    public static final int jallarix_str_editor_edit_theme                  = 0x7f10061e;
    public static final int jallarix_str_editor_effect_range                = 0x7f10061f;
    public static final int jallarix_str_editor_exit_editor_msg             = 0x7f100620;
    public static final int jallarix_str_editor_feature_magic_sound_desc    = 0x7f100621;
    public static final int jallarix_str_editor_feature_undo_desc           = 0x7f100622;
    public static final int jallarix_str_editor_fx_volume_text              = 0x7f100623;
    public static final int jallarix_str_editor_gaussian_blur               = 0x7f100624;
    public static final int jallarix_str_editor_guide_antic                 = 0x7f100625;
    public static final int jallarix_str_editor_guide_clip                  = 0x7f100626;
    public static final int jallarix_str_editor_guide_export                = 0x7f100627;
    public static final int jallarix_str_editor_guide_filter                = 0x7f100628;
    public static final int jallarix_str_editor_guide_music                 = 0x7f100629;
    /**
     * tip1, tip2 and title on this line and the two below follow the codes of their characters. 1
     * comes before 2 at the fourth character, and p comes before t at the third, so title is last.
     */
    public static final int jallarix_str_editor_guide_music_tip1            = 0x7f10062a;
    public static final int jallarix_str_editor_guide_music_tip2            = 0x7f10062b;
    public static final int jallarix_str_editor_guide_music_title           = 0x7f10062c;
    public static final int jallarix_str_editor_guide_pinch_tip1            = 0x7f10062d;
    public static final int jallarix_str_editor_guide_pinch_tip2            = 0x7f10062e;
    public static final int jallarix_str_editor_guide_pinch_title           = 0x7f10062f;
    public static final int jallarix_str_editor_guide_split_tip1            = 0x7f100630;
    public static final int jallarix_str_editor_guide_split_tip2            = 0x7f100631;
    public static final int jallarix_str_editor_guide_split_title           = 0x7f100632;
    public static final int jallarix_str_editor_guide_swipe_timeline        = 0x7f100633;
    public static final int jallarix_str_editor_guide_text                  = 0x7f100634;
    public static final int jallarix_str_editor_guide_theme                 = 0x7f100635;
    public static final int jallarix_str_editor_guide_trim_text             = 0x7f100636;
    public static final int jallarix_str_editor_help_ve_drag_timeline       = 0x7f100637;
    public static final int jallarix_str_editor_latest_empty_tip            = 0x7f100638;
    public static final int jallarix_str_editor_music_search_empty_no_found = 0x7f100639;
    public static final int jallarix_str_editor_music_search_empty_try_other = 0x7f10063a;
    public static final int jallarix_str_editor_music_search_history_title  = 0x7f10063b;
    public static final int jallarix_str_editor_music_search_placeholder_title = 0x7f10063c;
    public static final int jallarix_str_editor_pixelated                   = 0x7f10063d;
    public static final int jallarix_str_editor_record_start                = 0x7f10063e;
    public static final int jallarix_str_editor_redo_tip_title              = 0x7f10063f;
    public static final int jallarix_str_editor_redo_title                  = 0x7f100640;
    public static final int jallarix_str_editor_remove_watermark            = 0x7f100641;
    public static final int jallarix_str_editor_replace_watermark           = 0x7f100642;
    public static final int jallarix_str_editor_school_auto_fill_all_clip   = 0x7f100643;
    public static final int jallarix_str_editor_school_clip_begin           = 0x7f100644;
    public static final int jallarix_str_editor_seek_clip_begin             = 0x7f100645;
    public static final int jallarix_str_editor_seek_clip_end               = 0x7f100646;
    /**
     * seek_player sits between the two seek_clip names above and the two seek_video names below
     * because p falls between c and v. So its value 0x7f100647 is the middle of the five.
     */
    public static final int jallarix_str_editor_seek_player_seek_position   = 0x7f100647;
    public static final int jallarix_str_editor_seek_video_begin            = 0x7f100648;
    public static final int jallarix_str_editor_seek_video_end              = 0x7f100649;
    public static final int jallarix_str_editor_select_all_clip             = 0x7f10064a;
    public static final int jallarix_str_editor_sticker_add_new             = 0x7f10064b;
    public static final int jallarix_str_editor_sticker_add_replace         = 0x7f10064c;
    public static final int jallarix_str_editor_sticker_added_tit           = 0x7f10064d;
    public static final int jallarix_str_editor_sticker_title               = 0x7f10064e;
    public static final int jallarix_str_editor_tab_bgm                     = 0x7f10064f;
    public static final int jallarix_str_editor_tab_effects                 = 0x7f100650;
    public static final int jallarix_str_editor_text_customize_title        = 0x7f100651;
    public static final int jallarix_str_editor_text_font_system            = 0x7f100652;
    public static final int jallarix_str_editor_text_hot_title              = 0x7f100653;
    public static final int jallarix_str_editor_text_keyboard_title         = 0x7f100654;
    public static final int jallarix_str_editor_text_more_font_title        = 0x7f100655;
    public static final int jallarix_str_editor_text_style_use_to_all       = 0x7f100656;
    public static final int jallarix_str_editor_text_style_use_to_speech    = 0x7f100657;
    public static final int jallarix_str_editor_text_tip_add_character      = 0x7f100658;
    public static final int jallarix_str_editor_text_tip_alpha              = 0x7f100659;
    public static final int jallarix_str_editor_text_tip_more_font          = 0x7f10065a;
    public static final int jallarix_str_editor_text_tip_width              = 0x7f10065b;
    public static final int jallarix_str_editor_theme_apply                 = 0x7f10065c;
    public static final int jallarix_str_editor_theme_apply_fail            = 0x7f10065d;
    public static final int jallarix_str_editor_theme_title                 = 0x7f10065e;
    public static final int jallarix_str_editor_timeline_help_tip           = 0x7f10065f;
    public static final int jallarix_str_editor_transition_random_msg       = 0x7f100660;
    public static final int jallarix_str_editor_transition_random_title     = 0x7f100661;
    public static final int jallarix_str_editor_undo_tip_title              = 0x7f100662;
    public static final int jallarix_str_editor_undo_title                  = 0x7f100663;
    public static final int jallarix_str_editor_vip_alert_description       = 0x7f100664;
    public static final int jallarix_str_editor_vip_alert_title             = 0x7f100665;
    public static final int jallarix_str_editor_vip_effect                  = 0x7f100666;
    public static final int jallarix_str_editor_vip_transition              = 0x7f100667;
    public static final int jallarix_str_editor_voice_not_support_photo     = 0x7f100668;
    public static final int jallarix_str_editor_without_draft_title         = 0x7f100669;
    /**
     * Every editor_ name above sorts before editorx because, after "editor", the underscore (95)
     * is lower than x (120). So the three editorx names take 0x7f10066a to 0x7f10066c, right after
     * the last editor_ value, 0x7f100669.
     */
    public static final int jallarix_str_editorx_recent_use                 = 0x7f10066a;
    public static final int jallarix_str_editorx_tab_effects                = 0x7f10066b;
    public static final int jallarix_str_editorx_tab_latest                 = 0x7f10066c;
    /**
     * eeditor follows editorx because the names differ at the second letter, and d precedes e.
     * effect on the next line follows eeditor because, at that same letter, e precedes f.
     */
    public static final int jallarix_str_eeditor_long_press_to_add          = 0x7f10066d;
    public static final int jallarix_str_effect_collage_image_cut           = 0x7f10066e;
    public static final int jallarix_str_effect_filter_color                = 0x7f10066f;
    public static final int jallarix_str_effect_filter_color_precision      = 0x7f100670;
    /**
     * The eidt and eidtor names come after effect_filter_color_precision because i has a higher
     * code than f at the second letter. eidt_ precedes eidtor because the underscore is below o.
     */
    public static final int jallarix_str_eidt_top_click_preview_tip         = 0x7f100671;
    public static final int jallarix_str_eidtor_adding_finish               = 0x7f100672;
    public static final int jallarix_str_eidtor_fx_volume_fade_in           = 0x7f100673;
    public static final int jallarix_str_eidtor_fx_volume_fade_in_close     = 0x7f100674;
    public static final int jallarix_str_eidtor_fx_volume_fade_out          = 0x7f100675;
    public static final int jallarix_str_eidtor_fx_volume_fade_out_close    = 0x7f100676;
    public static final int jallarix_str_email_format_incorrect             = 0x7f100677;
    public static final int jallarix_str_empty_photo                        = 0x7f100678;
    /**
     * The name keeps the spelling "viodeo" as it stands, and it sits next to
     * jallarix_str_empty_photo only because of alphabetical order.
     */
    public static final int jallarix_str_empty_viodeo                       = 0x7f100679;
    public static final int jallarix_str_encourage_remove_ad_button         = 0x7f10067a;
    public static final int jallarix_str_encourage_remove_ad_description    = 0x7f10067b;
    public static final int jallarix_str_encourage_template_button          = 0x7f10067c;
    public static final int jallarix_str_encourage_template_description     = 0x7f10067d;
    public static final int jallarix_str_encourage_template_duration        = 0x7f10067e;
    public static final int jallarix_str_encourage_template_tip             = 0x7f10067f;
    /**
     * The three europe_country_delete_data names end in desc, issue and title and take 0x7f100680
     * to 0x7f100682 in that order. sent_email_success follows them because s comes after d at the
     * first differing letter.
     */
    public static final int jallarix_str_europe_country_delete_data_desc    = 0x7f100680;
    public static final int jallarix_str_europe_country_delete_data_issue   = 0x7f100681;
    public static final int jallarix_str_europe_country_delete_data_title   = 0x7f100682;
    public static final int jallarix_str_europe_country_sent_email_success  = 0x7f100683;
    public static final int jallarix_str_europe_disagree                    = 0x7f100684;
    public static final int jallarix_str_europe_sure_and_start              = 0x7f100685;
    /**
     * exchange precedes exclusive because, after the shared "exc", h has a lower code than l.
     * exit_no_save_msg then precedes exiting_wilcome_back because, after "exit", the underscore
     * (95) is below i (105).
     */
    public static final int jallarix_str_exchange_account                   = 0x7f100686;
    public static final int jallarix_str_exclusive_vip_customer_service     = 0x7f100687;
    public static final int jallarix_str_exit_no_save_msg                   = 0x7f100688;
    public static final int jallarix_str_exiting_wilcome_back               = 0x7f100689;
    public static final int jallarix_str_explorer_scan_local_music          = 0x7f10068a;
    public static final int jallarix_str_export_common_full_hd              = 0x7f10068b;
    /**
     * 0x7f10068c minus 0x7f100561 is 0x12b, or 299, so the run holds 300 values for the 300
     * fields, one each with no repeat. A field added after this one keeps the run unbroken only
     * with the value 0x7f10068d.
     */
    public static final int jallarix_str_export_common_hd                   = 0x7f10068c;

}
