/*
 * Declares named integer constants that identify string resources in the Android resource-ID
 * style, so other code can refer to a string by field name instead of by number. There are 290
 * fields, sorted by name, and their values run without gaps from 0x7f1008c8 up to 0x7f1009e9, one
 * step per field. The class holds no mutable state, has no methods and needs no order of calls. It
 * is read only through its static fields.
 */
package com.welvilio.veffecto.ad;

/**
 * Being final with only static constants, the class is never instantiated or extended. Each field
 * is a compile-time constant of type int, so Java copies its value into every class that reads it
 * at compile time. A class compiled against an old value keeps that old number until it is
 * recompiled, even if the value here changes.
 */
public final class R$string {
    /**
     * First value of the run. In the usual Android resource-ID layout the top byte, the next byte
     * and the low 16 bits hold package, type and entry index. Here that gives an entry index of
     * 0x08c8, which is 2248. Each following field adds one, so the next line is 0x7f1008c9 with
     * entry 2249.
     */
    public static final int jallarix_str_sns_youtube_share_option_private=0x7f1008c8;
    public static final int jallarix_str_sns_youtube_share_option_public=0x7f1008c9;
    public static final int jallarix_str_sns_youtube_share_option_unlisted=0x7f1008ca;
    public static final int jallarix_str_solid_background_title=0x7f1008cb;
    public static final int jallarix_str_special_offer=0x7f1008cc;
    public static final int jallarix_str_specific_filter_title=0x7f1008cd;
    /**
     * The speech_to_text fields run from here through the vip_desc entry, 28 values from
     * 0x7f1008ce to 0x7f1008e9. That is 0x1b plus one, which matches the 28 lines. Names sharing a
     * prefix stay together only because the whole list is sorted by name.
     */
    public static final int jallarix_str_speech_to_text_begin=0x7f1008ce;
    public static final int jallarix_str_speech_to_text_cancel=0x7f1008cf;
    /**
     * The step from 0x7f1008cf to 0x7f1008d0 carries into the next hex digit but is still a single
     * increment, so the run has no gap here.
     */
    public static final int jallarix_str_speech_to_text_chinese=0x7f1008d0;
    public static final int jallarix_str_speech_to_text_clear_all_text=0x7f1008d1;
    public static final int jallarix_str_speech_to_text_english=0x7f1008d2;
    public static final int jallarix_str_speech_to_text_item_title_1=0x7f1008d3;
    public static final int jallarix_str_speech_to_text_item_title_2=0x7f1008d4;
    public static final int jallarix_str_speech_to_text_item_title_3=0x7f1008d5;
    public static final int jallarix_str_speech_to_text_item_title_4=0x7f1008d6;
    public static final int jallarix_str_speech_to_text_no_network=0x7f1008d7;
    public static final int jallarix_str_speech_to_text_no_people_sounds=0x7f1008d8;
    public static final int jallarix_str_speech_to_text_speech_add_success=0x7f1008d9;
    public static final int jallarix_str_speech_to_text_speech_choice_source=0x7f1008da;
    public static final int jallarix_str_speech_to_text_speech_desc_1=0x7f1008db;
    public static final int jallarix_str_speech_to_text_speech_desc_2=0x7f1008dc;
    public static final int jallarix_str_speech_to_text_speech_desc_3=0x7f1008dd;
    /**
     * desc_3_2 sits between desc_3 and desc_4 because names are compared as text. "desc_3" is a
     * prefix of "desc_3_2", and '3' sorts before '4'. Its value, 0x7f1008de, follows that text
     * order and not any numeric meaning of the suffix.
     */
    public static final int jallarix_str_speech_to_text_speech_desc_3_2=0x7f1008de;
    public static final int jallarix_str_speech_to_text_speech_desc_4=0x7f1008df;
    public static final int jallarix_str_speech_to_text_speech_desc_title=0x7f1008e0;
    public static final int jallarix_str_speech_to_text_speech_failed=0x7f1008e1;
    public static final int jallarix_str_speech_to_text_speech_no_audio=0x7f1008e2;
    public static final int jallarix_str_speech_to_text_speech_title=0x7f1008e3;
    /**
     * speeching follows speech_title because, at the first differing character, '_' (0x5F) sorts
     * before 'i' (0x69). The IDs 0x7f1008e3 and 0x7f1008e4 follow the same order.
     */
    public static final int jallarix_str_speech_to_text_speeching=0x7f1008e4;
    public static final int jallarix_str_speech_to_text_use_title=0x7f1008e5;
    public static final int jallarix_str_speech_to_text_video_audio=0x7f1008e6;
    public static final int jallarix_str_speech_to_text_video_duration_too_long=0x7f1008e7;
    public static final int jallarix_str_speech_to_text_video_sound=0x7f1008e8;
    public static final int jallarix_str_speech_to_text_vip_desc=0x7f1008e9;
    public static final int jallarix_str_splash_c_ad_cta_text=0x7f1008ea;
    public static final int jallarix_str_stay_watch_video_btn_title=0x7f1008eb;
    public static final int jallarix_str_stay_watch_video_desc=0x7f1008ec;
    public static final int jallarix_str_stay_watch_video_title=0x7f1008ed;
    public static final int jallarix_str_stick_add_text=0x7f1008ee;
    /**
     * The studio fields run from here to work_synchronize_fail, 111 values from 0x7f1008ef to
     * 0x7f10095d. That is 0x6e plus one, so the block has no gaps.
     */
    public static final int jallarix_str_studio_account_portrait_add_from_camera=0x7f1008ef;
    public static final int jallarix_str_studio_account_portrait_add_from_gallery=0x7f1008f0;
    public static final int jallarix_str_studio_account_portrait_add_from_gallery_ios=0x7f1008f1;
    public static final int jallarix_str_studio_account_register_tip=0x7f1008f2;
    public static final int jallarix_str_studio_all_video_upload_help=0x7f1008f3;
    public static final int jallarix_str_studio_all_video_uploaded=0x7f1008f4;
    public static final int jallarix_str_studio_app_new_start_tip=0x7f1008f5;
    public static final int jallarix_str_studio_ask_cancel_share_tip=0x7f1008f6;
    public static final int jallarix_str_studio_can_not_delete_project_while_uploading=0x7f1008f7;
    public static final int jallarix_str_studio_change_cover_notrans=0x7f1008f8;
    public static final int jallarix_str_studio_change_to_private=0x7f1008f9;
    public static final int jallarix_str_studio_change_to_public=0x7f1008fa;
    public static final int jallarix_str_studio_change_video_permission_failed=0x7f1008fb;
    public static final int jallarix_str_studio_change_video_permission_success=0x7f1008fc;
    public static final int jallarix_str_studio_click_to_share_video=0x7f1008fd;
    public static final int jallarix_str_studio_copy_link=0x7f1008fe;
    public static final int jallarix_str_studio_copy_link_toast=0x7f1008ff;
    /**
     * The entry index crosses a 256 boundary here: 0x08ff on the line above becomes 0x0900, that
     * is 2303 becoming 2304. The value is still exactly one more than the previous field.
     */
    public static final int jallarix_str_studio_del_prj_msg_fail=0x7f100900;
    public static final int jallarix_str_studio_del_prj_msg_processing=0x7f100901;
    public static final int jallarix_str_studio_del_prj_msg_suc=0x7f100902;
    public static final int jallarix_str_studio_delete_online_video_ask=0x7f100903;
    public static final int jallarix_str_studio_delete_video_ask=0x7f100904;
    public static final int jallarix_str_studio_draft_exported=0x7f100905;
    public static final int jallarix_str_studio_draft_multi_del=0x7f100906;
    public static final int jallarix_str_studio_draft_only_save_on_cur_device=0x7f100907;
    public static final int jallarix_str_studio_empty_nick=0x7f100908;
    public static final int jallarix_str_studio_empty_tip=0x7f100909;
    public static final int jallarix_str_studio_enter_share_queue=0x7f10090a;
    public static final int jallarix_str_studio_export_and_upload=0x7f10090b;
    public static final int jallarix_str_studio_filter_all=0x7f10090c;
    public static final int jallarix_str_studio_input_location=0x7f10090d;
    public static final int jallarix_str_studio_intent_chooser_email=0x7f10090e;
    public static final int jallarix_str_studio_label=0x7f10090f;
    public static final int jallarix_str_studio_location_disabled_des=0x7f100910;
    public static final int jallarix_str_studio_location_disabled_title=0x7f100911;
    public static final int jallarix_str_studio_login_agree_privacy=0x7f100912;
    public static final int jallarix_str_studio_login_others=0x7f100913;
    public static final int jallarix_str_studio_login_privacy=0x7f100914;
    public static final int jallarix_str_studio_login_use_last=0x7f100915;
    public static final int jallarix_str_studio_login_with_google=0x7f100916;
    public static final int jallarix_str_studio_login_with_twitter=0x7f100917;
    public static final int jallarix_str_studio_msg_app_not_found=0x7f100918;
    public static final int jallarix_str_studio_msg_no_weixin_client=0x7f100919;
    public static final int jallarix_str_studio_msg_report_video_fail=0x7f10091a;
    public static final int jallarix_str_studio_msg_report_video_success=0x7f10091b;
    public static final int jallarix_str_studio_msg_share_fail=0x7f10091c;
    public static final int jallarix_str_studio_no_description_tips_notrans=0x7f10091d;
    public static final int jallarix_str_studio_no_video_des=0x7f10091e;
    public static final int jallarix_str_studio_open_browser_dialog_title=0x7f10091f;
    public static final int jallarix_str_studio_qq_prj_share_title=0x7f100920;
    public static final int jallarix_str_studio_rate_dialog_title=0x7f100921;
    public static final int jallarix_str_studio_report_illegal_video_title=0x7f100922;
    public static final int jallarix_str_studio_report_video_ask=0x7f100923;
    public static final int jallarix_str_studio_save_to_gallery=0x7f100924;
    public static final int jallarix_str_studio_save_to_local=0x7f100925;
    public static final int jallarix_str_studio_share_already_tip=0x7f100926;
    /**
     * Worked check of the step: counting 39 fields on from 0x7f100900 gives 0x900 + 39 = 0x927,
     * which is the value on this line.
     */
    public static final int jallarix_str_studio_share_desc_01=0x7f100927;
    public static final int jallarix_str_studio_share_desc_02=0x7f100928;
    public static final int jallarix_str_studio_share_description_hint=0x7f100929;
    public static final int jallarix_str_studio_share_forward_fail=0x7f10092a;
    public static final int jallarix_str_studio_share_forward_suc=0x7f10092b;
    public static final int jallarix_str_studio_share_guide_text=0x7f10092c;
    public static final int jallarix_str_studio_share_in_task_squence=0x7f10092d;
    public static final int jallarix_str_studio_share_prj_title=0x7f10092e;
    public static final int jallarix_str_studio_share_retry_title=0x7f10092f;
    public static final int jallarix_str_studio_share_setting_private_notrans=0x7f100930;
    public static final int jallarix_str_studio_share_setting_share_tips_notrans=0x7f100931;
    public static final int jallarix_str_studio_share_setting_share_to_notrans=0x7f100932;
    public static final int jallarix_str_studio_share_success=0x7f100933;
    public static final int jallarix_str_studio_share_title=0x7f100934;
    public static final int jallarix_str_studio_sns_app_baidu_tieba_notrans=0x7f100935;
    public static final int jallarix_str_studio_sns_app_bilibili=0x7f100936;
    public static final int jallarix_str_studio_sns_app_douyin=0x7f100937;
    public static final int jallarix_str_studio_sns_app_email=0x7f100938;
    public static final int jallarix_str_studio_sns_app_gallery=0x7f100939;
    public static final int jallarix_str_studio_sns_app_qq_py=0x7f10093a;
    public static final int jallarix_str_studio_sns_app_qzone=0x7f10093b;
    public static final int jallarix_str_studio_sns_app_renren=0x7f10093c;
    public static final int jallarix_str_studio_sns_app_sina_weibo=0x7f10093d;
    public static final int jallarix_str_studio_sns_app_tencent_weibo=0x7f10093e;
    public static final int jallarix_str_studio_sns_app_tudou=0x7f10093f;
    public static final int jallarix_str_studio_sns_app_vk=0x7f100940;
    public static final int jallarix_str_studio_sns_app_weixin_pengy=0x7f100941;
    public static final int jallarix_str_studio_sns_app_weixin_pyq=0x7f100942;
    public static final int jallarix_str_studio_sns_more=0x7f100943;
    public static final int jallarix_str_studio_sns_qq_activity_share_title=0x7f100944;
    public static final int jallarix_str_studio_sns_share_to=0x7f100945;
    public static final int jallarix_str_studio_sns_share_video_desc_01=0x7f100946;
    public static final int jallarix_str_studio_sns_share_video_desc_02=0x7f100947;
    public static final int jallarix_str_studio_sns_state_private=0x7f100948;
    public static final int jallarix_str_studio_sns_state_public=0x7f100949;
    public static final int jallarix_str_studio_sns_tencent_qzone_notrans=0x7f10094a;
    public static final int jallarix_str_studio_sns_type_sina_weibo=0x7f10094b;
    public static final int jallarix_str_studio_sns_wechat_desc_format_string=0x7f10094c;
    public static final int jallarix_str_studio_tag_limit_notrans=0x7f10094d;
    public static final int jallarix_str_studio_task_state_canceling=0x7f10094e;
    public static final int jallarix_str_studio_task_state_running=0x7f10094f;
    public static final int jallarix_str_studio_task_type_sinaweibo=0x7f100950;
    public static final int jallarix_str_studio_task_type_upload=0x7f100951;
    public static final int jallarix_str_studio_task_verification=0x7f100952;
    public static final int jallarix_str_studio_tip_draft_success=0x7f100953;
    public static final int jallarix_str_studio_too_many_words_tip=0x7f100954;
    public static final int jallarix_str_studio_upload_cancel=0x7f100955;
    public static final int jallarix_str_studio_upload_video_to_server=0x7f100956;
    public static final int jallarix_str_studio_uploaded_video_deleted=0x7f100957;
    public static final int jallarix_str_studio_uploading=0x7f100958;
    public static final int jallarix_str_studio_video_downloaded=0x7f100959;
    public static final int jallarix_str_studio_video_exit_ask=0x7f10095a;
    public static final int jallarix_str_studio_video_help=0x7f10095b;
    public static final int jallarix_str_studio_video_share_change_permission_success_notrans=0x7f10095c;
    public static final int jallarix_str_studio_work_synchronize_fail=0x7f10095d;
    /**
     * The subscribe and subscription fields run from here to subscription_terms_googleplay, 21
     * consecutive values from 0x7f10095e to 0x7f100972.
     */
    public static final int jallarix_str_subscribe_message_cancel=0x7f10095e;
    public static final int jallarix_str_subscribe_message_grace_period=0x7f10095f;
    public static final int jallarix_str_subscribe_message_hold=0x7f100960;
    public static final int jallarix_str_subscribe_message_restarted=0x7f100961;
    public static final int jallarix_str_subscription_detail=0x7f100962;
    public static final int jallarix_str_subscription_detail_china=0x7f100963;
    public static final int jallarix_str_subscription_discoount_buy_free_title=0x7f100964;
    public static final int jallarix_str_subscription_discoount_buy_month_des=0x7f100965;
    public static final int jallarix_str_subscription_discoount_buy_month_title=0x7f100966;
    public static final int jallarix_str_subscription_discoount_buy_week_des=0x7f100967;
    public static final int jallarix_str_subscription_discoount_buy_week_title=0x7f100968;
    public static final int jallarix_str_subscription_discoount_buy_year_des=0x7f100969;
    public static final int jallarix_str_subscription_discoount_buy_year_title=0x7f10096a;
    public static final int jallarix_str_subscription_discoount_des=0x7f10096b;
    public static final int jallarix_str_subscription_discoount_detail=0x7f10096c;
    public static final int jallarix_str_subscription_discoount_pic_title=0x7f10096d;
    public static final int jallarix_str_subscription_discoount_resubscribe=0x7f10096e;
    public static final int jallarix_str_subscription_discoount_title=0x7f10096f;
    public static final int jallarix_str_subscription_policy_detail=0x7f100970;
    public static final int jallarix_str_subscription_policy_detail_china=0x7f100971;
    public static final int jallarix_str_subscription_terms_googleplay=0x7f100972;
    public static final int jallarix_str_subtitle_text_aligin_no_support_ver_text=0x7f100973;
    /**
     * The svip fields run from here to withdrawal_three_days_desc, 26 values from 0x7f100974 to
     * 0x7f10098d. That is 0x19 plus one.
     */
    public static final int jallarix_str_svip_coin_title=0x7f100974;
    public static final int jallarix_str_svip_desc_desc_android=0x7f100975;
    public static final int jallarix_str_svip_desc_desc_ios=0x7f100976;
    public static final int jallarix_str_svip_desc_title=0x7f100977;
    public static final int jallarix_str_svip_diamond_title=0x7f100978;
    public static final int jallarix_str_svip_goto_recharge=0x7f100979;
    public static final int jallarix_str_svip_no_enough_gold=0x7f10097a;
    public static final int jallarix_str_svip_pay_account_input_hint=0x7f10097b;
    public static final int jallarix_str_svip_pay_failed=0x7f10097c;
    public static final int jallarix_str_svip_pay_success=0x7f10097d;
    public static final int jallarix_str_svip_pay_template_hint=0x7f10097e;
    public static final int jallarix_str_svip_premium=0x7f10097f;
    public static final int jallarix_str_svip_purse_title=0x7f100980;
    public static final int jallarix_str_svip_realname_input_hint=0x7f100981;
    public static final int jallarix_str_svip_recharge_btn_title=0x7f100982;
    public static final int jallarix_str_svip_sure_to_withdraw=0x7f100983;
    public static final int jallarix_str_svip_update=0x7f100984;
    public static final int jallarix_str_svip_viva_account_name=0x7f100985;
    public static final int jallarix_str_svip_withdraw_bind_alipay=0x7f100986;
    public static final int jallarix_str_svip_withdraw_btn_title=0x7f100987;
    public static final int jallarix_str_svip_withdraw_fail=0x7f100988;
    public static final int jallarix_str_svip_withdraw_no_money_desc=0x7f100989;
    public static final int jallarix_str_svip_withdraw_success_title=0x7f10098a;
    /**
     * A second check against the base 0x7f100900: 139 fields on gives 0x900 + 139 = 0x98b, which
     * matches this line.
     */
    public static final int jallarix_str_svip_withdraw_textview_desc=0x7f10098b;
    public static final int jallarix_str_svip_withdraw_title=0x7f10098c;
    public static final int jallarix_str_svip_withdrawal_three_days_desc=0x7f10098d;
    public static final int jallarix_str_tab_viva_school=0x7f10098e;
    public static final int jallarix_str_tag_new=0x7f10098f;
    public static final int jallarix_str_take_the_same_paragraph=0x7f100990;
    public static final int jallarix_str_teenage_mode_cant_watch=0x7f100991;
    public static final int jallarix_str_teenage_mode_not_available=0x7f100992;
    /**
     * The template fields run from here to template_vip_button, 32 values from 0x7f100993 to
     * 0x7f1009b2. That is 0x1f plus one.
     */
    public static final int jallarix_str_template_add=0x7f100993;
    public static final int jallarix_str_template_audio_extract=0x7f100994;
    public static final int jallarix_str_template_center_home_vip_desc=0x7f100995;
    public static final int jallarix_str_template_center_home_vip_title=0x7f100996;
    /**
     * delele sorts before delete because at the fifth letter 'l' comes before 't'. The values
     * 0x7f100997 and 0x7f100999 keep that order, with delele_title at 0x7f100998 between them.
     */
    public static final int jallarix_str_template_delele_msg=0x7f100997;
    public static final int jallarix_str_template_delele_title=0x7f100998;
    public static final int jallarix_str_template_delete_title=0x7f100999;
    public static final int jallarix_str_template_download_again=0x7f10099a;
    public static final int jallarix_str_template_download_state_downloading=0x7f10099b;
    public static final int jallarix_str_template_empty=0x7f10099c;
    public static final int jallarix_str_template_get_more=0x7f10099d;
    public static final int jallarix_str_template_go_editor=0x7f10099e;
    public static final int jallarix_str_template_key_frame=0x7f10099f;
    public static final int jallarix_str_template_manage_suffix=0x7f1009a0;
    public static final int jallarix_str_template_msg_install_failed=0x7f1009a1;
    public static final int jallarix_str_template_msg_load_more_template=0x7f1009a2;
    public static final int jallarix_str_template_msg_preview_failed=0x7f1009a3;
    public static final int jallarix_str_template_msg_update_app_for_support_template=0x7f1009a4;
    public static final int jallarix_str_template_rate_unlock_dialog_confirm=0x7f1009a5;
    public static final int jallarix_str_template_rate_unlock_dialog_content=0x7f1009a6;
    public static final int jallarix_str_template_recent_title=0x7f1009a7;
    public static final int jallarix_str_template_retry_again=0x7f1009a8;
    public static final int jallarix_str_template_seek_error_tips=0x7f1009a9;
    public static final int jallarix_str_template_state_apply=0x7f1009aa;
    public static final int jallarix_str_template_state_delete=0x7f1009ab;
    public static final int jallarix_str_template_state_disable=0x7f1009ac;
    public static final int jallarix_str_template_state_download=0x7f1009ad;
    public static final int jallarix_str_template_state_downloaded2=0x7f1009ae;
    public static final int jallarix_str_template_state_update=0x7f1009af;
    public static final int jallarix_str_template_state_update_app=0x7f1009b0;
    public static final int jallarix_str_template_title=0x7f1009b1;
    public static final int jallarix_str_template_vip_button=0x7f1009b2;
    public static final int jallarix_str_terms_of_use_for_india=0x7f1009b3;
    public static final int jallarix_str_theme_and_music_title=0x7f1009b4;
    public static final int jallarix_str_tip_gp_channel_overried=0x7f1009b5;
    public static final int jallarix_str_tool_funny_edit_title=0x7f1009b6;
    public static final int jallarix_str_tool_tip_new_function=0x7f1009b7;
    public static final int jallarix_str_tool_video_download_title=0x7f1009b8;
    public static final int jallarix_str_try_immediately=0x7f1009b9;
    public static final int jallarix_str_unbing_account_warning_title=0x7f1009ba;
    public static final int jallarix_str_unregister_vip_account_fail=0x7f1009bb;
    public static final int jallarix_str_upload_sns_exceed_limitation=0x7f1009bc;
    public static final int jallarix_str_use_phone_number_login=0x7f1009bd;
    /**
     * The user fields run from here to user_score_new_privileges, 35 values from 0x7f1009be to
     * 0x7f1009e0. That is 0x22 plus one.
     */
    public static final int jallarix_str_user_authentication=0x7f1009be;
    public static final int jallarix_str_user_data_background=0x7f1009bf;
    public static final int jallarix_str_user_data_collection=0x7f1009c0;
    public static final int jallarix_str_user_freeze_hint=0x7f1009c1;
    public static final int jallarix_str_user_goods_pay_failed=0x7f1009c2;
    public static final int jallarix_str_user_id=0x7f1009c3;
    public static final int jallarix_str_user_left_coin=0x7f1009c4;
    public static final int jallarix_str_user_no_coin_tip=0x7f1009c5;
    public static final int jallarix_str_user_non_iap_export_tip=0x7f1009c6;
    public static final int jallarix_str_user_privilege_check_others=0x7f1009c7;
    public static final int jallarix_str_user_privilege_confirm_to_use=0x7f1009c8;
    public static final int jallarix_str_user_privilege_desc_version_too_hight=0x7f1009c9;
    public static final int jallarix_str_user_privilege_desc_version_too_low=0x7f1009ca;
    /**
     * enter_IAP sorts before enter_privilege because uppercase 'I' (0x49) comes before lowercase
     * 'p' (0x70). Its value, 0x7f1009cb, is one lower than the field that follows.
     */
    public static final int jallarix_str_user_privilege_enter_IAP=0x7f1009cb;
    public static final int jallarix_str_user_privilege_enter_privilege=0x7f1009cc;
    public static final int jallarix_str_user_privilege_forever=0x7f1009cd;
    public static final int jallarix_str_user_privilege_goods_left_time_hint=0x7f1009ce;
    public static final int jallarix_str_user_privilege_goods_price=0x7f1009cf;
    public static final int jallarix_str_user_privilege_login_first=0x7f1009d0;
    public static final int jallarix_str_user_privilege_times_left=0x7f1009d1;
    /**
     * times_left_one and times_left_other are separate fields with their own values, 0x7f1009d2
     * and 0x7f1009d3. They sit after the plain times_left field, whose name is a prefix of both.
     */
    public static final int jallarix_str_user_privilege_times_left_one=0x7f1009d2;
    public static final int jallarix_str_user_privilege_times_left_other=0x7f1009d3;
    public static final int jallarix_str_user_privilege_toast_use_failed=0x7f1009d4;
    public static final int jallarix_str_user_privilege_toast_use_success_community=0x7f1009d5;
    public static final int jallarix_str_user_privilege_toast_use_success_tool=0x7f1009d6;
    public static final int jallarix_str_user_privilege_unlock_hint=0x7f1009d7;
    public static final int jallarix_str_user_privilege_upgrade_to_get_more=0x7f1009d8;
    public static final int jallarix_str_user_privilege_usable_left_time_hint=0x7f1009d9;
    public static final int jallarix_str_user_score_coin_not_available=0x7f1009da;
    public static final int jallarix_str_user_score_coin_not_available_ok=0x7f1009db;
    public static final int jallarix_str_user_score_exp=0x7f1009dc;
    public static final int jallarix_str_user_score_level_privilege=0x7f1009dd;
    public static final int jallarix_str_user_score_my_privileges=0x7f1009de;
    public static final int jallarix_str_user_score_my_task=0x7f1009df;
    public static final int jallarix_str_user_score_new_privileges=0x7f1009e0;
    public static final int jallarix_str_v6_no_login_text=0x7f1009e1;
    /**
     * ve_Bubbles_fade_out comes before ve_add_font because uppercase 'B' (0x42) sorts before
     * lowercase 'a' (0x61). The sort is case-sensitive, and the values 0x7f1009e2 and 0x7f1009e3
     * follow it.
     */
    public static final int jallarix_str_ve_Bubbles_fade_out=0x7f1009e2;
    public static final int jallarix_str_ve_add_font=0x7f1009e3;
    public static final int jallarix_str_ve_advance_subtitle_add_title=0x7f1009e4;
    public static final int jallarix_str_ve_advance_tool_basic_clip_edit_title=0x7f1009e5;
    public static final int jallarix_str_ve_after_uplode_toast=0x7f1009e6;
    public static final int jallarix_str_ve_anim_effect_off=0x7f1009e7;
    public static final int jallarix_str_ve_anim_effect_on=0x7f1009e8;
    /**
     * Last value of the run. 0x9e9 minus 0x8c8 is 0x121, or 289, so the run holds 290 distinct
     * values, one for each field. Because each value is tied to its place in the sorted list, any
     * copy of a bare number kept elsewhere, rather than a reference to the field name, no longer
     * matches once the list changes.
     */
    public static final int jallarix_str_ve_anim_invalid_msg=0x7f1009e9;
}
