/*
 * Maps 74 names to fixed int constants so other code can use a name instead of a raw number. The
 * values run from 2130903040 to 2130903113 and rise by one per line in declaration order. None of
 * them overlaps the ranges in ViewIds or MenuIds, so a value alone shows which of the three
 * classes it came from. They are static final compile-time constants, so Java copies each value
 * into any class that reads it, and changing a number here means those classes must be rebuilt
 * too.
 */
package com.lanrobex.resource;

public final class LayoutIds {
	/**
	 * activity_imageviewer holds the lowest value, 2130903040. Each later line adds one, so a
	 * field's value is 2130903040 plus its position counted from zero; for example, activity_main
	 * at position 1 is 2130903041.
	 */
	public static final int activity_imageviewer=2130903040;
	public static final int activity_main=2130903041;
	public static final int adjust_volume=2130903042;
	public static final int backpaint_view=2130903043;
	public static final int control_layout=2130903044;
	public static final int device_scan=2130903045;
	public static final int device_scan_item=2130903046;
	public static final int dialog_load_file=2130903047;
	public static final int dialog_load_ppt_failed=2130903048;
	public static final int dialog_load_ppt_progress=2130903049;
	public static final int dialog_noupdates=2130903050;
	public static final int dialog_ppt_image_quality=2130903051;
	public static final int dialog_pptinfo=2130903052;
	public static final int dialog_progress=2130903053;
	public static final int download_dialog_item=2130903054;
	public static final int filechooser_gridview_item=2130903055;
	public static final int filechooser_list_item=2130903056;
	public static final int filechooser_list_show=2130903057;
	public static final int filechooser_office_show=2130903058;
	public static final int filechooser_show=2130903059;
	public static final int filesearch_show=2130903060;
	public static final int ftp_file_item=2130903061;
	public static final int ftp_main=2130903062;
	public static final int image_ppt_view=2130903063;
	public static final int item_pptgrid=2130903064;
	public static final int item_pptviewerlist=2130903065;
	public static final int launch_main=2130903066;
	public static final int loading_process_dialog_anim=2130903067;
	public static final int local_meeting_replay=2130903068;
	public static final int main_settings=2130903069;
	public static final int media_progress=2130903070;
	/**
	 * The meeting_ and metting_ prefixes belong to different fields with different values:
	 * meeting_list_item is 2130903073 and metting_main is 2130903079. A reference has to use the
	 * exact prefix.
	 */
	public static final int meeting_history_item=2130903071;
	public static final int meeting_join_show=2130903072;
	public static final int meeting_list_item=2130903073;
	public static final int meeting_local_history=2130903074;
	public static final int meeting_local_item=2130903075;
	public static final int meeting_ongong_item=2130903076;
	public static final int metting_edit=2130903077;
	public static final int metting_end=2130903078;
	public static final int metting_main=2130903079;
	public static final int metting_show=2130903080;
	/**
	 * metting_show_item_powerpoint and metting_show_item_powerpoint_new are separate entries,
	 * 2130903081 and 2130903082, and the suffix alone selects the second.
	 */
	public static final int metting_show_item_powerpoint=2130903081;
	public static final int metting_show_item_powerpoint_new=2130903082;
	public static final int mouse_show=2130903083;
	public static final int navigatioin_tabs=2130903084;
	public static final int olive_alert_dialog_metting=2130903085;
	public static final int olive_grid_item=2130903086;
	public static final int oliveboxdialog=2130903087;
	public static final int oliveoffice_main=2130903088;
	public static final int paint_view=2130903089;
	public static final int popupwindow_layout=2130903090;
	public static final int powerpoint_main=2130903091;
	public static final int pptlist_item_page=2130903092;
	public static final int public_office_file_item=2130903093;
	public static final int public_office_folder_item=2130903094;
	public static final int remotecontrol_main=2130903095;
	public static final int remotecontrol_music=2130903096;
	public static final int remotecontrol_photo=2130903097;
	public static final int remotecontrol_replay=2130903098;
	public static final int remotecontrol_vedio=2130903099;
	public static final int replay_imagepptview=2130903100;
	public static final int show_excel_view=2130903101;
	public static final int show_image_camera_gridview=2130903102;
	public static final int show_image_item=2130903103;
	public static final int show_image_list=2130903104;
	public static final int show_image_photo_girdview=2130903105;
	/**
	 * show_music__item is written with a doubled underscore, and a reference must match that
	 * spelling exactly to get 2130903106. It is distinct from show_music_view at 2130903107.
	 */
	public static final int show_music__item=2130903106;
	public static final int show_music_view=2130903107;
	public static final int show_player_list=2130903108;
	public static final int show_video_item=2130903109;
	public static final int show_video_view=2130903110;
	public static final int show_word_view=2130903111;
	/**
	 * update (2130903112) and update_file_progress (2130903113) are the last two entries. Because
	 * 2130903113 is the highest value and there are no gaps below it, the next unused value is
	 * 2130903114.
	 */
	public static final int update=2130903112;
	public static final int update_file_progress=2130903113;
}
