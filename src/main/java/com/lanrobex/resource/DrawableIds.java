/*
 * Holds 546 named int constants, one per drawable, and nothing else: no methods, no mutable state,
 * and no call order to respect. The values run from 0x7f020000 up to 0x7f020221 in steps of one,
 * following the order in which the names are declared. Every constant is therefore distinct, and
 * its value equals 0x7f020000 plus its position counted from zero. Other code reads these fields
 * directly by name wherever an int drawable id is wanted.
 */
package com.lanrobex.resource;

/** Resource ids of the app's drawables. */
public final class DrawableIds {
  /**
   * First entry, at offset zero from the 0x7f020000 base. Each later constant adds exactly one, so
   * the entry at position n (this one being 0) holds 0x7f020000 + n. Each field is static final
   * and set from a literal, which makes it a compile-time constant. Java copies such values into
   * every class that reads them, so changing a number here only reaches those classes once they
   * are recompiled.
   */
  public static final int alert_dialog_bg=0x7f020000;
  public static final int alert_dialog_btn_bg=0x7f020001;
  public static final int alert_dialog_title_bg=0x7f020002;
  /**
   * Position 3 gives 0x7f020000 + 3 = 0x7f020003, matching the literal. The same position check
   * works for any line below. Because the step is always one, no two names share a value, and that
   * stays true only while any edited or added entry takes a number not already used.
   */
  public static final int apk_olivebox=0x7f020003;
  public static final int audio_artist=0x7f020004;
  public static final int audio_item_album_default=0x7f020005;
  public static final int audio_playing=0x7f020006;
  public static final int audio_title=0x7f020007;
  /**
   * These three names share a stem and sit at 0x08, 0x09 and 0x0a. The values are adjacent only
   * because of where the names fall in the list, and nothing in the type ties them together. Code
   * that wants one of them should name it rather than add an offset to another.
   */
  public static final int audio_video_item_backgroup=0x7f020008;
  public static final int audio_video_item_backgroup_normal=0x7f020009;
  public static final int audio_video_item_backgroup_pressed=0x7f02000a;
  public static final int backfolder_btn=0x7f02000b;
  /**
   * A run of three related names at 0x0c, 0x0d and 0x0e. The bar_ico_ names continue in the same
   * way through bar_ico_refresh_pressed at 0x19, so each triple or pair occupies consecutive
   * slots.
   */
  public static final int bar_ico_elecontrol=0x7f02000c;
  public static final int bar_ico_elecontrol_hl=0x7f02000d;
  public static final int bar_ico_elecontrol_selected=0x7f02000e;
  public static final int bar_ico_equipment=0x7f02000f;
  public static final int bar_ico_equipment_hl=0x7f020010;
  public static final int bar_ico_equipment_selected=0x7f020011;
  public static final int bar_ico_photo=0x7f020012;
  public static final int bar_ico_photo_prees=0x7f020013;
  public static final int bar_ico_photo_selected=0x7f020014;
  public static final int bar_ico_player=0x7f020015;
  public static final int bar_ico_player_hl=0x7f020016;
  public static final int bar_ico_player_selected=0x7f020017;
  /**
   * The refresh pair takes 0x18 and 0x19. The next name, bar_linking_ico, follows at 0x1a, showing
   * that the count carries straight on from one name group to the next without gaps.
   */
  public static final int bar_ico_refresh=0x7f020018;
  public static final int bar_ico_refresh_pressed=0x7f020019;
  public static final int bar_linking_ico=0x7f02001a;
  public static final int bar_none_ico=0x7f02001b;
  /**
   * Four titlebtn entries occupy 0x1c to 0x1f. The last of these ends the first sixteen-value
   * block, and bg on the next line moves to 0x20, an ordinary hexadecimal carry that keeps the
   * step at one.
   */
  public static final int bar_titlebtn_l_normal=0x7f02001c;
  public static final int bar_titlebtn_l_press=0x7f02001d;
  public static final int bar_titlebtn_r_normal=0x7f02001e;
  public static final int bar_titlebtn_r_press=0x7f02001f;
  /**
   * bg sits at position 32, which is 0x20, so its value is 0x7f020020. The names starting with bg_
   * or bg__ continue from 0x21 through bg_pptviewer at 0x2b.
   */
  public static final int bg=0x7f020020;
  public static final int bg__meeting_met=0x7f020021;
  public static final int bg__meeting_ppt=0x7f020022;
  public static final int bg_main=0x7f020023;
  public static final int bg_me_view_photo=0x7f020024;
  public static final int bg_meeting_download=0x7f020025;
  public static final int bg_meeting_history=0x7f020026;
  public static final int bg_meeting_ongoing=0x7f020027;
  public static final int bg_meeting_play=0x7f020028;
  public static final int bg_meeting_record=0x7f020029;
  public static final int bg_meeting_refresh=0x7f02002a;
  public static final int bg_pptviewer=0x7f02002b;
  public static final int bitmap_bg=0x7f02002c;
  /**
   * The box_ names begin here at 0x2d and run without a break to box_rem_u_hl at 0x47. That is
   * 0x47 minus 0x2d plus one, or 27 consecutive values.
   */
  public static final int box_bar_btn_mo=0x7f02002d;
  public static final int box_bar_btn_rem=0x7f02002e;
  public static final int box_dbar_office=0x7f02002f;
  public static final int box_dbar_pic=0x7f020030;
  public static final int box_dbar_ppt=0x7f020031;
  public static final int box_dbar_rem=0x7f020032;
  /**
   * The box_rem_ block alone covers 0x33 to 0x47, which is 21 entries. Each base name is followed
   * directly by its _hl name, so within a pair the second value is always the first plus one, for
   * example box_rem_btn_l 0x37 and box_rem_btn_l_hl 0x38.
   */
  public static final int box_rem_btn_kb_open=0x7f020033;
  public static final int box_rem_btn_kb_open_hl=0x7f020034;
  public static final int box_rem_btn_kb_unf=0x7f020035;
  public static final int box_rem_btn_kb_unf_hl=0x7f020036;
  public static final int box_rem_btn_l=0x7f020037;
  public static final int box_rem_btn_l_hl=0x7f020038;
  public static final int box_rem_btn_m=0x7f020039;
  public static final int box_rem_btn_m_hl=0x7f02003a;
  public static final int box_rem_btn_r=0x7f02003b;
  public static final int box_rem_btn_r_hl=0x7f02003c;
  public static final int box_rem_d=0x7f02003d;
  public static final int box_rem_d_hl=0x7f02003e;
  public static final int box_rem_input_bg=0x7f02003f;
  public static final int box_rem_l=0x7f020040;
  public static final int box_rem_l_hl=0x7f020041;
  public static final int box_rem_ok=0x7f020042;
  public static final int box_rem_ok_hl=0x7f020043;
  public static final int box_rem_r=0x7f020044;
  public static final int box_rem_r_hl=0x7f020045;
  public static final int box_rem_u=0x7f020046;
  public static final int box_rem_u_hl=0x7f020047;
  /**
   * Two brush entries at 0x48 and 0x49. The values carry on from the box_rem_ block's last slot,
   * 0x47, with no slot left unused between the groups.
   */
  public static final int brush_big_btn=0x7f020048;
  public static final int brush_small_btn=0x7f020049;
  public static final int btn_background=0x7f02004a;
  public static final int btn_goback=0x7f02004b;
  public static final int btn_keyboard_key=0x7f02004c;
  public static final int client_ppt_waiting_bg=0x7f02004d;
  /**
   * Three color_ entries at 0x4e, 0x4f and 0x50. Because they are compile-time constants, a switch
   * statement over an int id may use any of these names directly as case labels, which would not
   * compile with a non-constant field.
   */
  public static final int color_blue_btn=0x7f02004e;
  public static final int color_red_btn=0x7f02004f;
  public static final int color_yellow_btn=0x7f020050;
  public static final int dapingmu_backgroup=0x7f020051;
  public static final int device_title_textview_bg=0x7f020052;
  /**
   * The dia_ entries run from 0x53 through dia_ppt_image_quality at 0x5e. That is 0x5e minus 0x53
   * plus one, or 12 values, with each _hl name directly after its base name.
   */
  public static final int dia_btn=0x7f020053;
  public static final int dia_btn_hl=0x7f020054;
  public static final int dia_device_icon=0x7f020055;
  public static final int dia_list_file=0x7f020056;
  public static final int dia_list_hl=0x7f020057;
  public static final int dia_list_ppt=0x7f020058;
  public static final int dia_list_pptx=0x7f020059;
  public static final int dia_list_unidentifiable=0x7f02005a;
  public static final int dia_pop=0x7f02005b;
  public static final int dia_pop_ictus=0x7f02005c;
  public static final int dia_pop_mute=0x7f02005d;
  public static final int dia_ppt_image_quality=0x7f02005e;
  public static final int dialog_input_bg=0x7f02005f;
  public static final int dialogue_bg=0x7f020060;
  public static final int download=0x7f020061;
  public static final int duration=0x7f020062;
  public static final int elecontrol_btn=0x7f020063;
  public static final int equipment_btn=0x7f020064;
  public static final int equipment_photo=0x7f020065;
  public static final int eraser_btn=0x7f020066;
  /**
   * The file_item_ group spans 0x67 through file_item_zip_ico at 0x91. That is 0x91 minus 0x67
   * plus one, or 43 entries, the largest run here that shares one prefix before the me_ and
   * remote_ groups.
   */
  public static final int file_item_aac_ico=0x7f020067;
  public static final int file_item_apk_ico=0x7f020068;
  public static final int file_item_arrow=0x7f020069;
  public static final int file_item_avi_ico=0x7f02006a;
  /**
   * Three checkbox entries at 0x6b, 0x6c and 0x6d. The plain name comes first, followed by its
   * _checked and _unchecked names in that order.
   */
  public static final int file_item_checkbox=0x7f02006b;
  public static final int file_item_checkbox_checked=0x7f02006c;
  public static final int file_item_checkbox_unchecked=0x7f02006d;
  public static final int file_item_chm_ico=0x7f02006e;
  public static final int file_item_default_ico=0x7f02006f;
  public static final int file_item_doc_ico=0x7f020070;
  public static final int file_item_docx_ico=0x7f020071;
  public static final int file_item_exe_ico=0x7f020072;
  public static final int file_item_file_ico=0x7f020073;
  public static final int file_item_folder=0x7f020074;
  public static final int file_item_folder_ico=0x7f020075;
  public static final int file_item_gif_ico=0x7f020076;
  public static final int file_item_html_ico=0x7f020077;
  public static final int file_item_ico_ico=0x7f020078;
  public static final int file_item_image_ico=0x7f020079;
  public static final int file_item_jpeg_ico=0x7f02007a;
  public static final int file_item_jpg_ico=0x7f02007b;
  public static final int file_item_mht_ico=0x7f02007c;
  public static final int file_item_mp3_ico=0x7f02007d;
  public static final int file_item_mp4_ico=0x7f02007e;
  public static final int file_item_no_image_ico=0x7f02007f;
  public static final int file_item_non_starred=0x7f020080;
  public static final int file_item_odt_ico=0x7f020081;
  public static final int file_item_pdf_ico=0x7f020082;
  public static final int file_item_picture_ico=0x7f020083;
  public static final int file_item_png_ico=0x7f020084;
  public static final int file_item_ppt_ico=0x7f020085;
  public static final int file_item_pptx_ico=0x7f020086;
  public static final int file_item_rar_ico=0x7f020087;
  public static final int file_item_rmvb_ico=0x7f020088;
  public static final int file_item_star=0x7f020089;
  public static final int file_item_starred=0x7f02008a;
  public static final int file_item_three_gp_ico=0x7f02008b;
  public static final int file_item_txt_ico=0x7f02008c;
  public static final int file_item_wav_ico=0x7f02008d;
  public static final int file_item_wma_ico=0x7f02008e;
  public static final int file_item_xls_ico=0x7f02008f;
  public static final int file_item_xlsx_ico=0x7f020090;
  public static final int file_item_zip_ico=0x7f020091;
  /**
   * The frame pair at 0x92 and 0x93. Every field in this class is final, so any attempt to assign
   * to one of these names elsewhere is a compile error; ids can be read but never changed at run
   * time.
   */
  public static final int frame_normal=0x7f020092;
  public static final int frame_press=0x7f020093;
  public static final int grid_background=0x7f020094;
  public static final int grid_item=0x7f020095;
  public static final int gridview_item_bg=0x7f020096;
  public static final int gridview_selected_bg=0x7f020097;
  /**
   * The home_ and homepage_ names occupy 0x98 through homepage_bar_upbg at 0xb6. Within them the
   * home_ block alone ends at home_vtalk_hl, 0xb3, which makes 28 values starting from 0x98.
   */
  public static final int home_bg=0x7f020098;
  public static final int home_icobg=0x7f020099;
  public static final int home_icobg_hl=0x7f02009a;
  public static final int home_list_update=0x7f02009b;
  public static final int home_localmedia=0x7f02009c;
  public static final int home_localmedia_hl=0x7f02009d;
  public static final int home_manager=0x7f02009e;
  public static final int home_manager_hl=0x7f02009f;
  public static final int home_ppt=0x7f0200a0;
  public static final int home_ppt_hl=0x7f0200a1;
  public static final int home_record=0x7f0200a2;
  public static final int home_record_hl=0x7f0200a3;
  public static final int home_refresh_hl=0x7f0200a4;
  public static final int home_refresh_normal=0x7f0200a5;
  public static final int home_refreshw_ico=0x7f0200a6;
  public static final int home_remote=0x7f0200a7;
  public static final int home_remote_btn=0x7f0200a8;
  public static final int home_remote_hl=0x7f0200a9;
  public static final int home_scan_hl=0x7f0200aa;
  public static final int home_scan_li_r=0x7f0200ab;
  public static final int home_scant=0x7f0200ac;
  public static final int home_set=0x7f0200ad;
  public static final int home_set_hl=0x7f0200ae;
  public static final int home_set_update=0x7f0200af;
  public static final int home_set_update_hl=0x7f0200b0;
  public static final int home_successful=0x7f0200b1;
  public static final int home_vtalk=0x7f0200b2;
  public static final int home_vtalk_hl=0x7f0200b3;
  public static final int homepage_bar_bg=0x7f0200b4;
  public static final int homepage_bar_pressbg=0x7f0200b5;
  public static final int homepage_bar_upbg=0x7f0200b6;
  public static final int ic_bg=0x7f0200b7;
  public static final int ic_detail_info=0x7f0200b8;
  public static final int ic_dialog_keyboard=0x7f0200b9;
  /**
   * ic_launcher is at position 186. Since 186 is 0xba, its value is 0x7f0200ba, and the position
   * rule holds at this point too.
   */
  public static final int ic_launcher=0x7f0200ba;
  public static final int icon_muice_artist=0x7f0200bb;
  public static final int icon_muice_filename=0x7f0200bc;
  public static final int image_bg=0x7f0200bd;
  public static final int image_grid_bottom_cover=0x7f0200be;
  public static final int image_grid_top_cover=0x7f0200bf;
  public static final int indicator_ic_mp_playing_large=0x7f0200c0;
  public static final int item_device=0x7f0200c1;
  public static final int item_ftp=0x7f0200c2;
  public static final int item_local_meeting=0x7f0200c3;
  public static final int item_media_bg=0x7f0200c4;
  public static final int item_meeting=0x7f0200c5;
  public static final int item_ppt=0x7f0200c6;
  public static final int item_remote_controll=0x7f0200c7;
  public static final int item_selected=0x7f0200c8;
  public static final int item_settings=0x7f0200c9;
  public static final int item_update_settings=0x7f0200ca;
  public static final int keyboard_backspace=0x7f0200cb;
  public static final int launchbg=0x7f0200cc;
  public static final int light_icon=0x7f0200cd;
  public static final int lisbg_press=0x7f0200ce;
  public static final int list_background=0x7f0200cf;
  public static final int list_item_page_bg=0x7f0200d0;
  public static final int listbg_normal=0x7f0200d1;
  public static final int listselector=0x7f0200d2;
  /**
   * loading_01 to loading_07 take seven consecutive values, 0xd3 to 0xd9, so loading_k equals
   * loading_01 + (k - 1). For example loading_04 = 0x7f0200d3 + 3 = 0x7f0200d6. Any such
   * arithmetic depends on these literals staying adjacent, and it stops matching if a value in the
   * run is changed.
   */
  public static final int loading_01=0x7f0200d3;
  public static final int loading_02=0x7f0200d4;
  public static final int loading_03=0x7f0200d5;
  public static final int loading_04=0x7f0200d6;
  public static final int loading_05=0x7f0200d7;
  public static final int loading_06=0x7f0200d8;
  public static final int loading_07=0x7f0200d9;
  /**
   * The next three loading_ names, at 0xda, 0xdb and 0xdc, follow the numbered frames directly. A
   * range check such as id <= loading_07 is the only boundary between the frames and these later
   * names, because nothing else in the values separates them.
   */
  public static final int loading_backgroup=0x7f0200da;
  public static final int loading_down_text=0x7f0200db;
  public static final int loading_icon=0x7f0200dc;
  public static final int loading_pro_bg=0x7f0200dd;
  public static final int loading_up_text=0x7f0200de;
  public static final int logo=0x7f0200df;
  public static final int main_menu_icon_up_clicked=0x7f0200e0;
  /**
   * The me_ group covers 0xe1 through me_vioce_hl at 0x10b. That is 0x10b minus 0xe1 plus one, or
   * 43 entries.
   */
  public static final int me_ableclear_ico=0x7f0200e1;
  public static final int me_abledraw_ico=0x7f0200e2;
  public static final int me_back_ico=0x7f0200e3;
  public static final int me_bar_bg=0x7f0200e4;
  public static final int me_bar_bg_hl=0x7f0200e5;
  public static final int me_bar_met=0x7f0200e6;
  public static final int me_bar_met_hl=0x7f0200e7;
  public static final int me_bar_met_ico=0x7f0200e8;
  public static final int me_bar_view=0x7f0200e9;
  public static final int me_bar_view_hl=0x7f0200ea;
  public static final int me_clear_ico=0x7f0200eb;
  public static final int me_close_hl=0x7f0200ec;
  public static final int me_delete_ico=0x7f0200ed;
  public static final int me_download_hl=0x7f0200ee;
  public static final int me_download_none=0x7f0200ef;
  public static final int me_draw_ico=0x7f0200f0;
  public static final int me_edit_ico=0x7f0200f1;
  public static final int me_edited_hl=0x7f0200f2;
  public static final int me_edited_normal=0x7f0200f3;
  public static final int me_ictus_ico=0x7f0200f4;
  public static final int me_list_bg=0x7f0200f5;
  public static final int me_list_ico=0x7f0200f6;
  public static final int me_menu_ico=0x7f0200f7;
  public static final int me_mute_ico=0x7f0200f8;
  public static final int me_off_beat_ico=0x7f0200f9;
  public static final int me_ppt_ico=0x7f0200fa;
  public static final int me_refresh_bg=0x7f0200fb;
  public static final int me_refresh_bg_hl=0x7f0200fc;
  public static final int me_refresh_bg_p=0x7f0200fd;
  public static final int me_refresh_hl=0x7f0200fe;
  /**
   * me_refresh_normal holds 0x7f0200ff and the next line holds 0x7f020100; the low part simply
   * grows a digit. The highest value in the class, 0x7f020221, is still below Integer.MAX_VALUE
   * (0x7fffffff), so every constant is a positive int and no value wraps.
   */
  public static final int me_refresh_normal=0x7f0200ff;
  public static final int me_remote_hl=0x7f020100;
  public static final int me_remote_none=0x7f020101;
  public static final int me_se_ico=0x7f020102;
  public static final int me_se_ico_hl=0x7f020103;
  public static final int me_unableclear_ico=0x7f020104;
  public static final int me_unabledraw_ico=0x7f020105;
  public static final int me_view_drawphoto=0x7f020106;
  public static final int me_view_photo_bg=0x7f020107;
  public static final int me_view_photo_bghl=0x7f020108;
  public static final int me_view_pptphoto=0x7f020109;
  public static final int me_vioce=0x7f02010a;
  public static final int me_vioce_hl=0x7f02010b;
  /**
   * The media_ entries span 0x10c to 0x11a, which is 15 values. The media_next, media_pause,
   * media_play and media_prev names are each followed by their related names in adjacent slots.
   */
  public static final int media_bar_progress_thumb=0x7f02010c;
  public static final int media_mini_down_vol=0x7f02010d;
  public static final int media_mini_mute=0x7f02010e;
  public static final int media_mini_up_vol=0x7f02010f;
  public static final int media_next=0x7f020110;
  public static final int media_next_pressed=0x7f020111;
  public static final int media_pause=0x7f020112;
  public static final int media_pause_blend=0x7f020113;
  public static final int media_pause_pressed=0x7f020114;
  public static final int media_play=0x7f020115;
  public static final int media_play_pressed=0x7f020116;
  public static final int media_prev=0x7f020117;
  public static final int media_prev_pressed=0x7f020118;
  public static final int media_seek_progressdrawable=0x7f020119;
  public static final int media_seek_thumb_drawable=0x7f02011a;
  public static final int meeting_bg=0x7f02011b;
  public static final int midbtn_normal=0x7f02011c;
  public static final int midbtn_press=0x7f02011d;
  /**
   * Six mini_ entries, 0x11e to 0x123, arranged as three name pairs. Each pair pairs a _drawble
   * name with a _sel name, and the _sel value is always the _drawble value plus one.
   */
  public static final int mini_down_vol_drawble=0x7f02011e;
  public static final int mini_down_vol_sel=0x7f02011f;
  public static final int mini_mute_drawble=0x7f020120;
  public static final int mini_mute_sel=0x7f020121;
  public static final int mini_up_vol_drawble=0x7f020122;
  public static final int mini_up_vol_sel=0x7f020123;
  public static final int music_background=0x7f020124;
  public static final int music_bg=0x7f020125;
  public static final int music_btn=0x7f020126;
  public static final int music_default=0x7f020127;
  public static final int music_ico=0x7f020128;
  public static final int music_next=0x7f020129;
  public static final int music_video_next_pressed=0x7f02012a;
  public static final int music_video_prv=0x7f02012b;
  public static final int music_video_prv_pressed=0x7f02012c;
  public static final int music_void_background=0x7f02012d;
  public static final int music_void_icon_background=0x7f02012e;
  public static final int myppt_progress_fail=0x7f02012f;
  public static final int new_next_btn=0x7f020130;
  public static final int new_photo_next_btn=0x7f020131;
  public static final int new_photo_prev_btn=0x7f020132;
  public static final int new_picture_navigation_stop=0x7f020133;
  public static final int new_play_btn=0x7f020134;
  public static final int new_play_pause=0x7f020135;
  public static final int new_play_pause_btn=0x7f020136;
  public static final int new_prev_btn=0x7f020137;
  public static final int new_volume_btn_down=0x7f020138;
  public static final int new_volume_btn_mute=0x7f020139;
  public static final int new_volume_btn_up=0x7f02013a;
  /**
   * The next-related names start here at 0x13b and continue through next_hl at 0x13f. That is five
   * adjacent values, and normal_key_bg resumes the sequence at 0x140.
   */
  public static final int next=0x7f02013b;
  public static final int next_btn=0x7f02013c;
  public static final int next_btn_hover=0x7f02013d;
  public static final int next_btn_normal=0x7f02013e;
  public static final int next_hl=0x7f02013f;
  public static final int normal_key_bg=0x7f020140;
  public static final int normal_key_hl_bg=0x7f020141;
  public static final int open_files_btn=0x7f020142;
  public static final int openfile_bg=0x7f020143;
  public static final int paint_btn=0x7f020144;
  public static final int participant_next_btn=0x7f020145;
  public static final int participant_prev_btn=0x7f020146;
  public static final int pause_btn=0x7f020147;
  public static final int picture_navigation_stop=0x7f020148;
  public static final int picture_navigation_stop_hover=0x7f020149;
  /**
   * The play_ and player_ names run from 0x14a to 0x160. That is 0x160 minus 0x14a plus one, or 23
   * consecutive values.
   */
  public static final int play=0x7f02014a;
  public static final int play_bg=0x7f02014b;
  public static final int play_btn=0x7f02014c;
  public static final int play_btn_hover=0x7f02014d;
  public static final int play_btn_normal=0x7f02014e;
  public static final int play_l_normal=0x7f02014f;
  public static final int play_l_press=0x7f020150;
  public static final int play_next_btn=0x7f020151;
  public static final int play_next_normal=0x7f020152;
  public static final int play_next_press=0x7f020153;
  public static final int play_normal=0x7f020154;
  public static final int play_pause_btn=0x7f020155;
  public static final int play_pause_hover=0x7f020156;
  public static final int play_pause_normal=0x7f020157;
  public static final int play_press=0x7f020158;
  public static final int play_prev_btn=0x7f020159;
  public static final int play_prevs_normal=0x7f02015a;
  public static final int play_prevs_press=0x7f02015b;
  public static final int play_r_normal=0x7f02015c;
  public static final int play_r_press=0x7f02015d;
  public static final int play_stop_normal=0x7f02015e;
  public static final int play_stop_press=0x7f02015f;
  public static final int player_btn=0x7f020160;
  public static final int pop_ictus_btn=0x7f020161;
  public static final int pop_mute_btn=0x7f020162;
  public static final int ppt_back_btn=0x7f020163;
  public static final int ppt_back_ico=0x7f020164;
  public static final int ppt_back_ico_hl=0x7f020165;
  /**
   * The ppt_ block runs from ppt_back_btn at 0x163 to ppt_waiting_bg at 0x184, which is 34 values.
   * pptshow_btn then follows at 0x185.
   */
  public static final int ppt_brush_b=0x7f020166;
  public static final int ppt_brush_b_hl=0x7f020167;
  public static final int ppt_brush_ico=0x7f020168;
  public static final int ppt_brush_ico_hl=0x7f020169;
  public static final int ppt_brush_s=0x7f02016a;
  public static final int ppt_brush_s_hl=0x7f02016b;
  public static final int ppt_comment_ico=0x7f02016c;
  public static final int ppt_comment_ico_hl=0x7f02016d;
  /**
   * Six ppt_corle_ entries take 0x16e to 0x173, in three base-plus-_hl pairs. The first pair, for
   * example, is ppt_corle_blud at 0x16e and ppt_corle_blud_hl at 0x16f.
   */
  public static final int ppt_corle_blud=0x7f02016e;
  public static final int ppt_corle_blud_hl=0x7f02016f;
  public static final int ppt_corle_red=0x7f020170;
  public static final int ppt_corle_red_hl=0x7f020171;
  public static final int ppt_corle_yellow=0x7f020172;
  public static final int ppt_corle_yellow_hl=0x7f020173;
  public static final int ppt_draw_ico=0x7f020174;
  public static final int ppt_draw_ico_hl=0x7f020175;
  public static final int ppt_eraser_ico=0x7f020176;
  public static final int ppt_eraser_ico_hl=0x7f020177;
  public static final int ppt_file_ico=0x7f020178;
  public static final int ppt_file_ico_hl=0x7f020179;
  public static final int ppt_left_bg=0x7f02017a;
  public static final int ppt_paint_btn=0x7f02017b;
  public static final int ppt_play_dragbtn=0x7f02017c;
  public static final int ppt_ppt_ico=0x7f02017d;
  public static final int ppt_ppt_ico_hl=0x7f02017e;
  public static final int ppt_revocation_ico=0x7f02017f;
  public static final int ppt_revocation_ico_hl=0x7f020180;
  public static final int ppt_right_bg=0x7f020181;
  public static final int ppt_voice_ico=0x7f020182;
  public static final int ppt_voice_ico_hl=0x7f020183;
  public static final int ppt_waiting_bg=0x7f020184;
  public static final int pptshow_btn=0x7f020185;
  public static final int prev=0x7f020186;
  public static final int prev_btn=0x7f020187;
  public static final int prev_btn_hover=0x7f020188;
  public static final int prev_btn_normal=0x7f020189;
  public static final int prev_hl=0x7f02018a;
  /**
   * progressbar_mini holds 0x18b. From here the next entry to share a long prefix is the remote_
   * block starting four lines below.
   */
  public static final int progressbar_mini=0x7f02018b;
  public static final int prompts=0x7f02018c;
  public static final int radiobutton=0x7f02018d;
  public static final int radiobutton_normal=0x7f02018e;
  public static final int radiobutton_selected=0x7f02018f;
  /**
   * The remote_ block is the largest here, running from 0x190 to remote_video_progress_backgroup
   * at 0x1da. That is 0x1da minus 0x190 plus one, or 75 entries.
   */
  public static final int remote_amplify_ico=0x7f020190;
  public static final int remote_audio_cover_backgroup=0x7f020191;
  public static final int remote_back_btn=0x7f020192;
  public static final int remote_bar_back=0x7f020193;
  public static final int remote_bar_back_hl=0x7f020194;
  public static final int remote_bar_mouse=0x7f020195;
  public static final int remote_bar_mouse_hl=0x7f020196;
  public static final int remote_bar_remote=0x7f020197;
  public static final int remote_bar_remote_hl=0x7f020198;
  public static final int remote_bg=0x7f020199;
  public static final int remote_bg_mid_bg=0x7f02019a;
  public static final int remote_bg_mid_btn=0x7f02019b;
  public static final int remote_bg_mid_btn_hl=0x7f02019c;
  public static final int remote_bg_mid_btn_ok=0x7f02019d;
  public static final int remote_bg_mid_btn_ok_hl=0x7f02019e;
  /**
   * The remote_bg_mid_ direction names each pair a base value with an _hl value one higher. For
   * example, remote_bg_mid_d is 0x19f and remote_bg_mid_d_hl is 0x1a0.
   */
  public static final int remote_bg_mid_d=0x7f02019f;
  public static final int remote_bg_mid_d_hl=0x7f0201a0;
  public static final int remote_bg_mid_l=0x7f0201a1;
  public static final int remote_bg_mid_l_hl=0x7f0201a2;
  public static final int remote_bg_mid_r=0x7f0201a3;
  public static final int remote_bg_mid_r_hl=0x7f0201a4;
  public static final int remote_bg_mid_up=0x7f0201a5;
  public static final int remote_bg_mid_up_hl=0x7f0201a6;
  public static final int remote_btn_back=0x7f0201a7;
  public static final int remote_btn_back_hl=0x7f0201a8;
  public static final int remote_btn_home=0x7f0201a9;
  public static final int remote_btn_home_hl=0x7f0201aa;
  public static final int remote_btn_menu=0x7f0201ab;
  public static final int remote_btn_menu_hl=0x7f0201ac;
  public static final int remote_control_btn=0x7f0201ad;
  public static final int remote_control_homepage_btn=0x7f0201ae;
  public static final int remote_control_menu_btn=0x7f0201af;
  public static final int remote_control_return_btn=0x7f0201b0;
  public static final int remote_down_btn=0x7f0201b1;
  public static final int remote_down_normal=0x7f0201b2;
  public static final int remote_down_p=0x7f0201b3;
  public static final int remote_duration_backgroup=0x7f0201b4;
  public static final int remote_hide_keyboard=0x7f0201b5;
  public static final int remote_image_control_backgroup=0x7f0201b6;
  public static final int remote_keyboard=0x7f0201b7;
  public static final int remote_keyboard_btn=0x7f0201b8;
  public static final int remote_keyboard_hl=0x7f0201b9;
  public static final int remote_left_btn=0x7f0201ba;
  public static final int remote_mid_btn_down=0x7f0201bb;
  public static final int remote_mid_btn_left=0x7f0201bc;
  public static final int remote_mid_btn_right=0x7f0201bd;
  public static final int remote_mid_btn_up=0x7f0201be;
  public static final int remote_mid_ok_btn=0x7f0201bf;
  public static final int remote_mouse_bg=0x7f0201c0;
  public static final int remote_mouse_btn=0x7f0201c1;
  public static final int remote_mouse_input_bg=0x7f0201c2;
  public static final int remote_mouse_input_close=0x7f0201c3;
  public static final int remote_move_bg=0x7f0201c4;
  public static final int remote_reduce_btn_back=0x7f0201c5;
  public static final int remote_reduce_btn_back_hl=0x7f0201c6;
  public static final int remote_reduce_ico=0x7f0201c7;
  public static final int remote_reduce_sh_bg=0x7f0201c8;
  public static final int remote_reduce_sh_bg_hl=0x7f0201c9;
  public static final int remote_right_btn=0x7f0201ca;
  public static final int remote_seekbar_trans_backgroup=0x7f0201cb;
  public static final int remote_settings_back=0x7f0201cc;
  public static final int remote_show_keyboard=0x7f0201cd;
  /**
   * Three remote_tl_ names at 0x1ce to 0x1d0 are followed by three remote_tr_ names at 0x1d1 to
   * 0x1d3. Both triples use the same order of _none, _normal and _press.
   */
  public static final int remote_tl_none=0x7f0201ce;
  public static final int remote_tl_normal=0x7f0201cf;
  public static final int remote_tl_press=0x7f0201d0;
  public static final int remote_tr_none=0x7f0201d1;
  public static final int remote_tr_normal=0x7f0201d2;
  public static final int remote_tr_press=0x7f0201d3;
  public static final int remote_up_btn=0x7f0201d4;
  public static final int remote_up_normal=0x7f0201d5;
  public static final int remote_up_p=0x7f0201d6;
  public static final int remote_video_control_backgroup=0x7f0201d7;
  public static final int remote_video_cover_left=0x7f0201d8;
  public static final int remote_video_progress=0x7f0201d9;
  public static final int remote_video_progress_backgroup=0x7f0201da;
  public static final int revocation_btn=0x7f0201db;
  /**
   * scan_1 to scan_8 form an eight-value run, so scan_k = 0x7f0201dc + (k - 1). For example,
   * scan_8 = 0x7f0201dc + 7 = 0x7f0201e3. scanbtn follows at 0x1e4, so a loop meant to stop at the
   * last frame has to stop at scan_8.
   */
  public static final int scan_1=0x7f0201dc;
  public static final int scan_2=0x7f0201dd;
  public static final int scan_3=0x7f0201de;
  public static final int scan_4=0x7f0201df;
  public static final int scan_5=0x7f0201e0;
  public static final int scan_6=0x7f0201e1;
  public static final int scan_7=0x7f0201e2;
  public static final int scan_8=0x7f0201e3;
  public static final int scanbtn=0x7f0201e4;
  /**
   * Three scroll_ names at 0x1e5, 0x1e6 and 0x1e7. The _sel name comes last and is one above
   * scroll_title_bg_left.
   */
  public static final int scroll_tab_title_bg_left=0x7f0201e5;
  public static final int scroll_title_bg_left=0x7f0201e6;
  public static final int scroll_title_bg_left_sel=0x7f0201e7;
  public static final int search_btn_down=0x7f0201e8;
  public static final int search_btn_up=0x7f0201e9;
  public static final int seek_thumb_pressed=0x7f0201ea;
  public static final int setting_device_icon=0x7f0201eb;
  public static final int setting_item_bg=0x7f0201ec;
  public static final int setting_item_bg_down=0x7f0201ed;
  public static final int setting_item_bg_up=0x7f0201ee;
  public static final int setting_scan_icon=0x7f0201ef;
  public static final int setting_update_icon=0x7f0201f0;
  public static final int settings_back_btn_bg=0x7f0201f1;
  public static final int speak_btn=0x7f0201f2;
  public static final int st_normal=0x7f0201f3;
  public static final int st_press=0x7f0201f4;
  public static final int stop_btn=0x7f0201f5;
  /**
   * Seven sym_keyboard_ names take 0x1f6 to 0x1fc. sys_keyboard_enter follows at 0x1fd, so it
   * falls directly after the sym_ run even though its prefix differs.
   */
  public static final int sym_keyboard_delete=0x7f0201f6;
  public static final int sym_keyboard_done=0x7f0201f7;
  public static final int sym_keyboard_left=0x7f0201f8;
  public static final int sym_keyboard_right=0x7f0201f9;
  public static final int sym_keyboard_search=0x7f0201fa;
  public static final int sym_keyboard_shift=0x7f0201fb;
  public static final int sym_keyboard_space=0x7f0201fc;
  public static final int sys_keyboard_enter=0x7f0201fd;
  /**
   * The tab_ entries run from 0x1fe to 0x206, which is nine values. Within them the low byte
   * passes from 0xff to 0x00 at tab_control_icon_no (0x7f020200), and the step is still one.
   */
  public static final int tab_bg_normal=0x7f0201fe;
  public static final int tab_bg_selected=0x7f0201ff;
  public static final int tab_control_icon_no=0x7f020200;
  public static final int tab_control_icon_selected=0x7f020201;
  public static final int tab_image_icon_selected=0x7f020202;
  public static final int tab_item_bg_selected=0x7f020203;
  public static final int tab_media_icon_selected=0x7f020204;
  public static final int tab_setting_icon_disconnect_selected=0x7f020205;
  public static final int tab_setting_icon_selected=0x7f020206;
  public static final int texture_bg=0x7f020207;
  public static final int title_background=0x7f020208;
  public static final int unableclear_btn=0x7f020209;
  public static final int unabledraw_btn=0x7f02020a;
  /**
   * Four up_ico_ entries at 0x20b to 0x20e. Each base name is followed by its _hl name, giving two
   * pairs.
   */
  public static final int up_ico_music=0x7f02020b;
  public static final int up_ico_music_hl=0x7f02020c;
  public static final int up_ico_video=0x7f02020d;
  public static final int up_ico_video_hl=0x7f02020e;
  public static final int vedio_default=0x7f02020f;
  public static final int video_background=0x7f020210;
  public static final int video_btn=0x7f020211;
  public static final int video_list_bg=0x7f020212;
  public static final int video_next=0x7f020213;
  public static final int video_next_pressed=0x7f020214;
  public static final int video_next_x=0x7f020215;
  public static final int video_prev_x=0x7f020216;
  public static final int video_prv=0x7f020217;
  public static final int video_prv_pressed=0x7f020218;
  /**
   * Six volume_btn_ names take 0x219 to 0x21e. Each _hover name sits directly before its _normal
   * name.
   */
  public static final int volume_btn_down_hover=0x7f020219;
  public static final int volume_btn_down_normal=0x7f02021a;
  public static final int volume_btn_mute_hover=0x7f02021b;
  public static final int volume_btn_mute_normal=0x7f02021c;
  public static final int volume_btn_up_hover=0x7f02021d;
  public static final int volume_btn_up_normal=0x7f02021e;
  public static final int wifi_item_bg=0x7f02021f;
  public static final int wifi_item_bg_down=0x7f020220;
  /**
   * Last entry, at offset 0x221, which is 545; with offset zero at the top, the class holds 546
   * constants. The next unused value in the sequence is 0x7f020222, and an entry appended with
   * that number keeps every value distinct and the step at one.
   */
  public static final int wifi_item_bg_up=0x7f020221;
}
