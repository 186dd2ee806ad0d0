/*
 * Maps each drawable name to a fixed int resource id. Every value here packs three parts into one
 * int: 0x7f in the top byte, 0x06 in the next byte, and an entry index in the low 16 bits. The
 * fields have no methods, no mutable state and no required call order, so any caller reads them
 * directly. Each value rises with field order, though the indexes jump in several places, so a
 * field's number cannot be worked out from its position in the list.
 */
package com.support.frame;

/**
 * Marked final and holding only static constants, so there is no instance state and nothing to
 * override. Each field is a compile-time constant, so Java copies the number into every class
 * compiled against it. If a value changes here, callers that are not recompiled keep the old id.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f060000 is 127 × 16777216 + 6 × 65536 = 2131099648. Adding entry index 10
   * gives 2131099658, which is 0x7f06000a. That equals the value given for the same name in
   * com.gallafen.android.R$drawable.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131099658;
  /**
   * Starts a run of consecutive ids: this is index 11, and each line after it adds one, up to
   * abc_vector_test at index 95 (0x7f06005f).
   */
  public static final int abc_action_bar_item_background_material = 2131099659;
  public static final int abc_btn_borderless_material = 2131099660;
  public static final int abc_btn_check_material = 2131099661;
  public static final int abc_btn_check_material_anim = 2131099662;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131099663;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131099664;
  public static final int abc_btn_colored_material = 2131099665;
  public static final int abc_btn_default_mtrl_shape = 2131099666;
  public static final int abc_btn_radio_material = 2131099667;
  public static final int abc_btn_radio_material_anim = 2131099668;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131099669;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131099670;
  /**
   * Shows how the low 16 bits are read: 2131099671 minus the base 2131099648 leaves 23, which is
   * 0x17, so the full id is 0x7f060017.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099671;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099672;
  public static final int abc_cab_background_internal_bg = 2131099673;
  public static final int abc_cab_background_top_material = 2131099674;
  public static final int abc_cab_background_top_mtrl_alpha = 2131099675;
  public static final int abc_control_background_material = 2131099676;
  public static final int abc_dialog_material_background = 2131099677;
  public static final int abc_edit_text_material = 2131099678;
  public static final int abc_ic_ab_back_material = 2131099679;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131099680;
  public static final int abc_ic_clear_material = 2131099681;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099682;
  public static final int abc_ic_go_search_api_material = 2131099683;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099684;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131099685;
  public static final int abc_ic_menu_overflow_material = 2131099686;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099687;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099688;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131099689;
  public static final int abc_ic_search_api_material = 2131099690;
  public static final int abc_ic_star_black_16dp = 2131099691;
  public static final int abc_ic_star_black_36dp = 2131099692;
  public static final int abc_ic_star_black_48dp = 2131099693;
  public static final int abc_ic_star_half_black_16dp = 2131099694;
  public static final int abc_ic_star_half_black_36dp = 2131099695;
  public static final int abc_ic_star_half_black_48dp = 2131099696;
  public static final int abc_ic_voice_search_api_material = 2131099697;
  public static final int abc_item_background_holo_dark = 2131099698;
  public static final int abc_item_background_holo_light = 2131099699;
  public static final int abc_list_divider_material = 2131099700;
  public static final int abc_list_divider_mtrl_alpha = 2131099701;
  public static final int abc_list_focused_holo = 2131099702;
  public static final int abc_list_longpressed_holo = 2131099703;
  public static final int abc_list_pressed_holo_dark = 2131099704;
  public static final int abc_list_pressed_holo_light = 2131099705;
  public static final int abc_list_selector_background_transition_holo_dark = 2131099706;
  public static final int abc_list_selector_background_transition_holo_light = 2131099707;
  public static final int abc_list_selector_disabled_holo_dark = 2131099708;
  public static final int abc_list_selector_disabled_holo_light = 2131099709;
  public static final int abc_list_selector_holo_dark = 2131099710;
  public static final int abc_list_selector_holo_light = 2131099711;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099712;
  public static final int abc_popup_background_mtrl_mult = 2131099713;
  public static final int abc_ratingbar_indicator_material = 2131099714;
  public static final int abc_ratingbar_material = 2131099715;
  public static final int abc_ratingbar_small_material = 2131099716;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131099717;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099718;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099719;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131099720;
  public static final int abc_scrubber_track_mtrl_alpha = 2131099721;
  public static final int abc_seekbar_thumb_material = 2131099722;
  public static final int abc_seekbar_tick_mark_material = 2131099723;
  public static final int abc_seekbar_track_material = 2131099724;
  public static final int abc_spinner_mtrl_am_alpha = 2131099725;
  public static final int abc_spinner_textfield_background_material = 2131099726;
  public static final int abc_switch_thumb_material = 2131099727;
  public static final int abc_switch_track_mtrl_alpha = 2131099728;
  public static final int abc_tab_indicator_material = 2131099729;
  public static final int abc_tab_indicator_mtrl_alpha = 2131099730;
  public static final int abc_text_cursor_material = 2131099731;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131099732;
  public static final int abc_text_select_handle_left_mtrl_light = 2131099733;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131099734;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131099735;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131099736;
  public static final int abc_text_select_handle_right_mtrl_light = 2131099737;
  public static final int abc_textfield_activated_mtrl_alpha = 2131099738;
  public static final int abc_textfield_default_mtrl_alpha = 2131099739;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131099740;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131099741;
  public static final int abc_textfield_search_material = 2131099742;
  public static final int abc_vector_test = 2131099743;
  /**
   * The run breaks here. The previous field is index 95, while 2131099900 minus 2131099648 gives
   * 252 (0xfc), so indexes 96 through 251 belong to none of these fields. A new name needs its
   * value from the same source as the others, not from the next free number in this list.
   */
  public static final int btn_checkbox_checked_mtrl = 2131099900;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099901;
  public static final int btn_checkbox_unchecked_mtrl = 2131099902;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099903;
  /**
   * The btn_ fields run one by one from 252 to 259, so btn_radio_on_to_off_mtrl_animation ends at
   * 0x7f060103.
   */
  public static final int btn_radio_off_mtrl = 2131099904;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131099905;
  public static final int btn_radio_on_mtrl = 2131099906;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131099907;
  /**
   * 2131099909 is index 261, so index 260, which follows the btn_ run, is skipped. The common_
   * fields then run without gaps up to 279 at
   * common_google_signin_btn_text_light_normal_background.
   */
  public static final int common_full_open_on_phone = 2131099909;
  public static final int common_google_signin_btn_icon_dark = 2131099910;
  public static final int common_google_signin_btn_icon_dark_focused = 2131099911;
  public static final int common_google_signin_btn_icon_dark_normal = 2131099912;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131099913;
  public static final int common_google_signin_btn_icon_disabled = 2131099914;
  public static final int common_google_signin_btn_icon_light = 2131099915;
  public static final int common_google_signin_btn_icon_light_focused = 2131099916;
  public static final int common_google_signin_btn_icon_light_normal = 2131099917;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131099918;
  /**
   * The text variants continue the same count: 2131099919 is index 271, eight past the icon
   * variant that opens the group at 263.
   */
  public static final int common_google_signin_btn_text_dark = 2131099919;
  public static final int common_google_signin_btn_text_dark_focused = 2131099920;
  public static final int common_google_signin_btn_text_dark_normal = 2131099921;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131099922;
  public static final int common_google_signin_btn_text_disabled = 2131099923;
  public static final int common_google_signin_btn_text_light = 2131099924;
  public static final int common_google_signin_btn_text_light_focused = 2131099925;
  public static final int common_google_signin_btn_text_light_normal = 2131099926;
  public static final int common_google_signin_btn_text_light_normal_background = 2131099927;
  /**
   * 2131099929 is index 281, so 280 is skipped again. The two googleg_ fields take 281 and 282.
   */
  public static final int googleg_disabled_color_18 = 2131099929;
  public static final int googleg_standard_color_18 = 2131099930;
  /**
   * The ji_ fields take eleven consecutive indexes, 303 through 313 (0x7f06012f to 0x7f060139).
   * The gap before them runs from 283 to 302.
   */
  public static final int ji_bg_cash_check_account_input = 2131099951;
  public static final int ji_bg_cash_check_account_submit = 2131099952;
  public static final int ji_bg_cash_tip = 2131099953;
  public static final int ji_common_btn_setting_bg = 2131099954;
  public static final int ji_common_btn_setting_bg_disable = 2131099955;
  /**
   * 2131099956 minus the base 2131099648 is 308, the sixth entry of the ji_ run.
   */
  public static final int ji_common_dialog_close = 2131099956;
  public static final int ji_common_dialog_white_bg = 2131099957;
  public static final int ji_ico_bg_cash_tip = 2131099958;
  public static final int ji_icon_cash_checkacc_top = 2131099959;
  public static final int ji_intecept_img_nonet = 2131099960;
  public static final int ji_network_icon = 2131099961;
  /**
   * 2131100074 is 0x7f0601aa, index 426. It matches the hex value for the same name in
   * com.gallafen.android.R$drawable, and so do the rest of the notification fields.
   */
  public static final int notification_action_background = 2131100074;
  public static final int notification_bg = 2131100075;
  public static final int notification_bg_low = 2131100076;
  public static final int notification_bg_low_normal = 2131100077;
  public static final int notification_bg_low_pressed = 2131100078;
  public static final int notification_bg_normal = 2131100079;
  public static final int notification_bg_normal_pressed = 2131100080;
  /**
   * 2131100081 is index 433, 0x7f0601b1.
   */
  public static final int notification_icon_background = 2131100081;
  public static final int notification_template_icon_bg = 2131100082;
  public static final int notification_template_icon_low_bg = 2131100083;
  public static final int notification_tile_bg = 2131100084;
  /**
   * This is the last id before another gap: the next value here, po_nonet, sits at 445, so 438
   * through 444 belong to none of these fields.
   */
  public static final int notify_panel_notification_icon_bg = 2131100085;
  /**
   * The po_ fields take indexes 445 through 449. Those differ from indexes 439 to 443, which the
   * pangu_ fields in com.gallafen.android.R$drawable use.
   */
  public static final int po_nonet = 2131100093;
  /**
   * Continues the po_ run: 2131100094 is index 446, and po_serm closes it at 449 (0x7f0601c1).
   */
  public static final int po_s_bg = 2131100094;
  public static final int po_s_bg_corner = 2131100095;
  public static final int po_s_close = 2131100096;
  /**
   * After this index 449, the values skip to 477, so 450 through 476 are not used in this class.
   */
  public static final int po_serm = 2131100097;
  /**
   * 2131100125 is 0x7f0601dd, index 477, equal to the hex value for the same name in
   * com.gallafen.android.R$drawable.
   */
  public static final int tooltip_frame_dark = 2131100125;
  /**
   * Holds the highest id in the class: 2131100126 minus 2131099648 is 478, which is 0x7f0601de.
   */
  public static final int tooltip_frame_light = 2131100126;

  /**
   * The constructor is private and the class is final, so code outside this class cannot create or
   * extend it. Its only use is to read the static ids.
   */
  private R$drawable() {}
}
