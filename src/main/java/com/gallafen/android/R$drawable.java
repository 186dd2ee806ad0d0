package com.gallafen.android;

/**
 * Holds drawable resource IDs as int fields. Every value follows Android's resource ID layout
 * 0xPPTTEEEE, with package byte 0x7f and type byte 0x06 shared by all entries here. Each value
 * must match the compiled resource table. Otherwise a lookup by ID returns a different drawable or
 * throws Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f06000a splits into package 0x7f, type 0x06 and entry index 0x000a, which
   * is 10. Fields with an initializer are compile-time constants, so callers compile the number
   * in. Changing a value here has no effect on those callers until they are rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f06000a;
  public static final int abc_action_bar_item_background_material = 0x7f06000b;
  public static final int abc_btn_borderless_material = 0x7f06000c;
  public static final int abc_btn_check_material = 0x7f06000d;
  public static final int abc_btn_check_material_anim = 0x7f06000e;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f06000f;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060010;
  public static final int abc_btn_colored_material = 0x7f060011;
  public static final int abc_btn_default_mtrl_shape = 0x7f060012;
  public static final int abc_btn_radio_material = 0x7f060013;
  public static final int abc_btn_radio_material_anim = 0x7f060014;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060015;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f060016;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f060017;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f060018;
  public static final int abc_cab_background_internal_bg = 0x7f060019;
  public static final int abc_cab_background_top_material = 0x7f06001a;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f06001b;
  public static final int abc_control_background_material = 0x7f06001c;
  public static final int abc_dialog_material_background = 0x7f06001d;
  public static final int abc_edit_text_material = 0x7f06001e;
  public static final int abc_ic_ab_back_material = 0x7f06001f;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060020;
  public static final int abc_ic_clear_material = 0x7f060021;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060022;
  public static final int abc_ic_go_search_api_material = 0x7f060023;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060024;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060025;
  public static final int abc_ic_menu_overflow_material = 0x7f060026;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f060027;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f060028;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060029;
  public static final int abc_ic_search_api_material = 0x7f06002a;
  public static final int abc_ic_star_black_16dp = 0x7f06002b;
  public static final int abc_ic_star_black_36dp = 0x7f06002c;
  public static final int abc_ic_star_black_48dp = 0x7f06002d;
  public static final int abc_ic_star_half_black_16dp = 0x7f06002e;
  public static final int abc_ic_star_half_black_36dp = 0x7f06002f;
  public static final int abc_ic_star_half_black_48dp = 0x7f060030;
  public static final int abc_ic_voice_search_api_material = 0x7f060031;
  public static final int abc_item_background_holo_dark = 0x7f060032;
  public static final int abc_item_background_holo_light = 0x7f060033;
  public static final int abc_list_divider_material = 0x7f060034;
  public static final int abc_list_divider_mtrl_alpha = 0x7f060035;
  public static final int abc_list_focused_holo = 0x7f060036;
  public static final int abc_list_longpressed_holo = 0x7f060037;
  public static final int abc_list_pressed_holo_dark = 0x7f060038;
  public static final int abc_list_pressed_holo_light = 0x7f060039;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f06003a;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f06003b;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f06003c;
  public static final int abc_list_selector_disabled_holo_light = 0x7f06003d;
  public static final int abc_list_selector_holo_dark = 0x7f06003e;
  public static final int abc_list_selector_holo_light = 0x7f06003f;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060040;
  public static final int abc_popup_background_mtrl_mult = 0x7f060041;
  public static final int abc_ratingbar_indicator_material = 0x7f060042;
  public static final int abc_ratingbar_material = 0x7f060043;
  public static final int abc_ratingbar_small_material = 0x7f060044;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060045;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f060046;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f060047;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f060048;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f060049;
  public static final int abc_seekbar_thumb_material = 0x7f06004a;
  public static final int abc_seekbar_tick_mark_material = 0x7f06004b;
  public static final int abc_seekbar_track_material = 0x7f06004c;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f06004d;
  public static final int abc_spinner_textfield_background_material = 0x7f06004e;
  public static final int abc_switch_thumb_material = 0x7f06004f;
  public static final int abc_switch_track_mtrl_alpha = 0x7f060050;
  public static final int abc_tab_indicator_material = 0x7f060051;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f060052;
  public static final int abc_text_cursor_material = 0x7f060053;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060054;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f060055;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f060056;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f060057;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f060058;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f060059;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f06005a;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f06005b;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f06005c;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f06005d;
  public static final int abc_textfield_search_material = 0x7f06005e;
  public static final int abc_vector_test = 0x7f06005f;
  /**
   * Entry indexes jump from 0x005f (95) to 0x00fc (252). An ID therefore cannot be worked out by
   * counting fields, and each value must be kept exactly as given.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0600fc;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0600fd;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0600fe;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0600ff;
  public static final int btn_radio_off_mtrl = 0x7f060100;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f060101;
  public static final int btn_radio_on_mtrl = 0x7f060102;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f060103;
  /**
   * Entries resume at 0x01aa, which is index 426, and then run one apart through 0x01b5.
   */
  public static final int notification_action_background = 0x7f0601aa;
  public static final int notification_bg = 0x7f0601ab;
  public static final int notification_bg_low = 0x7f0601ac;
  public static final int notification_bg_low_normal = 0x7f0601ad;
  public static final int notification_bg_low_pressed = 0x7f0601ae;
  public static final int notification_bg_normal = 0x7f0601af;
  public static final int notification_bg_normal_pressed = 0x7f0601b0;
  public static final int notification_icon_background = 0x7f0601b1;
  public static final int notification_template_icon_bg = 0x7f0601b2;
  public static final int notification_template_icon_low_bg = 0x7f0601b3;
  public static final int notification_tile_bg = 0x7f0601b4;
  public static final int notify_panel_notification_icon_bg = 0x7f0601b5;
  /**
   * These five are blank finals. Java requires each to be assigned exactly once, in the static
   * block below, or the class does not compile. Because they are not constant expressions, they
   * cannot serve as switch case labels, unlike the fields with initializers.
   */
  public static final int pangu_close_confirm_bg;

  public static final int pangu_close_confirm_btn_bg;

  public static final int pangu_video_close_bg;

  public static final int pangu_video_cta_bg;

  public static final int pangu_video_skip_bg;

  /**
   * Back to constant fields: 0x7f0601dd is entry index 477.
   */
  public static final int tooltip_frame_dark = 0x7f0601dd;
  public static final int tooltip_frame_light = 0x7f0601de;

  // assigned at class init so these are not inlined as compile-time constants
  static {
    // Assigns 0x7f0601b7 through 0x7f0601bb in declaration order, entry indexes 439 to 443. Each
    // line writes a different field, so the order of these lines does not matter.
    pangu_close_confirm_bg = 0x7f0601b7;
    pangu_close_confirm_btn_bg = 0x7f0601b8;
    pangu_video_close_bg = 0x7f0601b9;
    pangu_video_cta_bg = 0x7f0601ba;
    pangu_video_skip_bg = 0x7f0601bb;
  }

  /**
   * Private so the class only holds static IDs and is never instantiated.
   */
  private R$drawable() {}
}
