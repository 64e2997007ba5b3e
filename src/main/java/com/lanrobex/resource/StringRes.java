/*
 * Holds int ids keyed by string names, grouped loosely with comments. A lookup through one of
 * these fields gets whatever entry carries that number, so changing a value moves every user of
 * the name to another entry without any compile error. Values lie between 2131361792 (app_name)
 * and 2131362005 (haha) and none repeats. Declaration order does not follow numeric order, though,
 * so the last line does not show the highest value in use.
 */
package com.lanrobex.resource;

public final class StringRes {

	/**
	 * The three lowest values, 2131361792 to 2131361794, in order.
	 */
	public static final int app_name = 2131361792;
	public static final int hello_world = 2131361793;
	public static final int menu_settings = 2131361794;

	/**
	 * /// scan device
	 */
	public static final int title_activity_main = 2131361795;
	/**
	 * Follows title_activity_main's 2131361795; the 2131361796 between them belongs to
	 * title_activity_meeting, declared far below.
	 */
	public static final int title_activity_ftp = 2131361797;
	/**
	 * type_image through find_device_hint run one apart, from 2131361798 to 2131361808.
	 */
	public static final int type_image = 2131361798;
	public static final int type_music = 2131361799;
	public static final int type_video = 2131361800;
	public static final int type_devices = 2131361801;
	public static final int olive_name = 2131361802;
	public static final int type_office = 2131361803;
	public static final int empty_device_hint = 2131361804;
	public static final int start_scan_device = 2131361805;
	public static final int scanning_title = 2131361806;
	public static final int scan_device_agagin = 2131361807;
	public static final int find_device_hint = 2131361808;
	
	/**
	 * ///madia
	 */
	public static final int unkonw_artist = 2131361809;
	/**
	 * Continues from unkonw_artist's 2131361809 in steps of one up to state_play_erro at
	 * 2131361818.
	 */
	public static final int play_music_name_hint = 2131361810;
	public static final int stop_music_name_hint = 2131361811;
	public static final int state_play = 2131361812;
	public static final int state_stop = 2131361813;
	public static final int state_play_previous = 2131361814;
	public static final int state_play_next = 2131361815;
	public static final int state_play_first = 2131361816;
	public static final int state_play_last = 2131361817;
	public static final int state_play_erro = 2131361818;

	/**
	 * File and search hints take 2131361819 to 2131361825, right after the playback states.
	 */
	public static final int open_file_failed=2131361819;
	public static final int open_file_error_format=2131361820;
	public static final int search_file=2131361821;
	public static final int search_file_result_empty=2131361822;
	public static final int empty_hint=2131361823;
	public static final int none_ppt_file_hint=2131361824;
	public static final int sdcard_unmonted_hint=2131361825;
	/**meeting**/
	public static final int meeting_title=2131361826;
	/**
	 * Meeting entries run from meeting_title's 2131361826 up to toast_sync_loaind at 2131361842.
	 */
	public static final int meeting_records_title=2131361827;
	public static final int meeting_show=2131361828;
	public static final int meeting_none=2131361829;
	public static final int meeting_new=2131361830;
	public static final int meeting_name_edit=2131361831;
	public static final int meeting_normal_title=2131361832;
	public static final int meeting_delete_hint=2131361833;
	public static final int meeting_input_name_hint=2131361834;
	public static final int meeting_save_draw=2131361835;
	public static final int meeting_replay=2131361836;
	public static final int meeting_replay_finished=2131361837;
	public static final int meeting_join=2131361838;
	public static final int meeting_leave=2131361839;
	public static final int meeting_replay_after_load=2131361840;
	public static final int initial_time_hint=2131361841;
	public static final int toast_sync_loaind=2131361842;
	/********main*********/
	public static final int item_local_media=2131361843;
	/**
	 * Main menu items continue from item_local_media's 2131361843 up to item_Mouse at 2131361849.
	 */
	public static final int item_multi_meeting=2131361844;
	public static final int item_scan_device=2131361845;
	public static final int item_meeting_records=2131361846;
	public static final int item_ftp_tranfer=2131361847;
	public static final int item_my_point=2131361848;
	public static final int item_Mouse=2131361849;
	
	/**
	 * 2131361850 ends the ascending run that opens the class; after it the values jump around.
	 */
	public static final int crash_log_send_email=2131361850;
	
	/* ppt info */
	public static final int dialog_title_ppt_info=2131361859;
	/**
	 * Out of order: dialog_fileinfo_content is 2131361861 and error_load_ppt is 2131361862, then
	 * dialog_button_load_ppt_abort is 2131361860 and abort_load_ppt is 2131361852, which sits
	 * among the share ppt group's values.
	 */
	public static final int dialog_fileinfo_content=2131361861;
	public static final int error_load_ppt=2131361862;
	public static final int dialog_button_load_ppt_abort=2131361860;
	public static final int abort_load_ppt=2131361852;
	/**
	 *  back
	 */
	public static final int goparent=2131361866;
	/**
	 * Values here go down and then up: goparent 2131361866, cancel 2131361865, delete 2131361867,
	 * on 2131361863, off 2131361864.
	 */
	public static final int cancel=2131361865;
	public static final int delete=2131361867;
	public static final int on=2131361863;
	public static final int off=2131361864;
	
	/**
	 * msg_key_pptinfo_pptindex through msg_loaded_ppt take 2131361868 to 2131361874 in order.
	 */
	public static final int msg_key_pptinfo_pptindex=2131361868;
	public static final int sharedpreferences=2131361869;
	public static final int msg_loaded_percentage=2131361870;
	public static final int msg_loaded_max=2131361871;
	public static final int msg_loaded_slide=2131361872;
	public static final int stored_ppt=2131361873;
	public static final int msg_loaded_ppt=2131361874;

	/**
	 * This group counts down in declaration order, from wifi at 2131361879 to
	 * PPTViewer_accessible_pptpath at 2131361875.
	 */
	public static final int wifi=2131361879;
	public static final int device_name=2131361878;
	
	public static final int scan_the_following_device=2131361877;
	public final static int scanning_device=2131361876;
	public final static int PPTViewer_accessible_pptpath=2131361875;
	

	/**
	 * Ascending order resumes at 2131361880 and 2131361881.
	 */
	public static final int import_failure = 2131361880;
	public static final int please_select_the_file = 2131361881;
	
	/**
	 * play_time through meeting_state_hint take 2131361882 to 2131361886 in order.
	 */
	public static final int play_time=2131361882;
	public static final int the_meeting_name=2131361883;
	public static final int the_meeting_join=2131361884;
	public static final int meeting_stop_hint=2131361885;
	public static final int meeting_state_hint=2131361886;
	
	/**
	 * map storage 
	 */
	public static final int drawing_board=2131361890;
	/**
	 * Map storage values 2131361887 to 2131361896 are shuffled across these lines; file_manager is
	 * the exception, at 2131361918 between file_operations (2131361917) and ftp_connect_success
	 * (2131361919).
	 */
	public static final int media=2131361893;
	public static final int ppt=2131361891;
	public static final int the_meeting_now=2131361887;
	public static final int history_meeting=2131361888;
	public static final int the_meeting_create_time=2131361889;
	public static final int file_manager = 2131361918;
	public static final int map_storage=2131361892;
	public static final int sdcard=2131361896;
	public static final int office=2131361895;
	public static final int control=2131361894;
	
	/**
	 * mediacontroller
	 */
	public static final int music_conductor=2131361897;
	/**
	 * music_conductor (2131361897) to video_controller (2131361901) are consecutive;
	 * file_operations and rename jump ahead to 2131361917 and 2131361916.
	 */
	public static final int graphics_controller=2131361898;
	public static final int play_back_the_meeting_start_time=2131361899;
	public static final int play_back_the_meeting_name=2131361900;
	public static final int video_controller=2131361901;
	public static final int file_operations=2131361917;
	public static final int rename=2131361916;
	
	/**
	 * Upload and playback control entries run from 2131361902 to 2131361909.
	 */
	public static final int upload_file=2131361902;
	public static final int stop_the_machine_as_well_as_the_music_playing_from_the_server=2131361903;
	public static final int music_stop=2131361904;
	public static final int adjust_the_volume_by_the_server=2131361905;
	public static final int adjust_volume=2131361906;
	public static final int network_broken=2131361907;
	public static final int the_connected_device=2131361908;
	public static final int the_service_name=2131361909;
	
	/**
	 * *download
	 */
	public static final int download_fail = 2131361910;
	/**
	 * Download and upload results fill 2131361910 to 2131361915 out of order; the ppt conversion
	 * pair (2131361927, 2131361928) and the ftp results (2131361919 to 2131361923) come from
	 * higher in the range.
	 */
	public static final int download_succeed = 2131361911;
	public static final int download = 2131361915;
	public static final int please_wait = 2131361914;
	public static final int upload_fail = 2131361912;
	public static final int upload_succeed = 2131361913;
	public static final int ppt_file_converted = 2131361927;
	public static final int ppt_file_have_converted = 2131361928;
	public static final int ftp_connect_success = 2131361919;
	public static final int ftp_connect_fail_with_exit = 2131361920;
	public static final int ftp_connect_fail_with_none = 2131361921;
	public static final int ftp_request_success = 2131361922;
	public static final int ftp_request_fail = 2131361923;
		
	
    /**
     * share ppt
     */
	public static final int share_ppt = 2131361857;
	/**
	 * Share ppt entries count down from share_ppt's 2131361857 to load_ppt at 2131361851, skipping
	 * abort_load_ppt's 2131361852.
	 */
	public static final int insert_sd = 2131361856;
	public static final int olivebox_uploaddialog_title = 2131361855;
	public static final int search_file_hint = 2131361854;
	public static final int app_service = 2131361853;
	public static final int load_ppt = 2131361851;
	
    /**
     * conflict_load_ppt
     */
	public static final int conflict_load_ppt = 2131361858;
	/**
	 * dialog_title_load_ppt and haha hold the two highest values, 2131362004 and 2131362005.
	 */
	public static final int dialog_title_load_ppt = 2131362004;
	public static final int haha = 2131362005;

	/**
	 * scanning_later through durationformatlong take 2131361949 to 2131361952.
	 */
	public static final int scanning_later = 2131361949;

	public static final int the_meeting_finish = 2131361950;

	public static final int durationformatshort = 2131361951;

	public static final int durationformatlong = 2131361952;
	
	
	/**
	 * 2131361924 and 2131361925 sit between the ftp results and voice_nonsupport_microphone's
	 * 2131361926.
	 */
	public static final int please_mount_sdcard = 2131361924;

	public static final int please_scan_device = 2131361925;

	/**
	 * The meeting action entries from here to delete_meeting_later cover 2131361929 to 2131361948
	 * in no set order; for example, create_the_meeting (2131361932) comes before join_the_meeting
	 * (2131361931).
	 */
	public static final int create_the_meeting = 2131361932;

	public static final int join_the_meeting = 2131361931;

	public static final int reimport = 2131361929;

	public static final int error_exit_procedure = 2131361930;

	public static final int stop_meeting = 2131361939;

	public static final int created_the_meeting_and_join = 2131361933;

	public static final int delete_meeting_success = 2131361934;

	public static final int delete_meeting_fail = 2131361935;

	public static final int file_download_fail = 2131361937;

	public static final int join_meeting_fail = 2131361938;

	public static final int file_download_error = 2131361936;

	public static final int download_complete = 2131361943;

	public static final int wait_server_repond = 2131361942;

	public static final int meeting_stop_first = 2131361941;

	public static final int join_meeting_and_wait = 2131361940;

	public static final int refresh_the_meeting_list = 2131361946;

	public static final int download_and_wait = 2131361945;

	public static final int wait_server_repond_later = 2131361944;

	public static final int download_meeting_later = 2131361947;

	public static final int delete_meeting_later = 2131361948;

	/**
	 * Remote control connect results take 2131361959 and 2131361960.
	 */
	public static final int remotecontroll_connect_success = 2131361959;

	public static final int remotecontroll_connect_failed = 2131361960;

	/**
	 * flag_remote, title_word and title_excel are 2131361998, 2131361996 and 2131361997; the zoom
	 * and hint entries continue from 2131361999 to 2131362003.
	 */
	public static final int flag_remote = 2131361998;

	public static final int title_word = 2131361996;

	public static final int title_excel = 2131361997;

	public static final int remote_zoomin = 2131361999;

	public static final int remote_zoomout = 2131362000;

	public static final int open_file_none = 2131362001;

	public static final int search_file_input_hint = 2131362002;

	public static final int connecting_disable_hint = 2131362003;
	
	/**
	 * 2131361796 fills the gap between title_activity_main and title_activity_ftp at the top of
	 * the class.
	 */
	public static final int title_activity_meeting = 2131361796;

	/**
	 * 2131361926 sits between please_scan_device and ppt_file_converted.
	 */
	public static final int voice_nonsupport_microphone = 2131361926;

	/**
	 * Dialog, gallery and device setting entries span 2131361986 to 2131361995, declared out of
	 * order.
	 */
	public static final int not_scan_to_the_device = 2131361995;

	public static final int ok = 2131361993;

	public static final int prompt = 2131361994;

	public static final int file_open_exception = 2131361986;

	public static final int setting_text_devices = 2131361989;

	public static final int setting_text_devices_intent = 2131361991;

	public static final int setting_text_device_list_dialog_title = 2131361992;

	public static final int photo_gallery = 2131361987;

	public static final int image_camera = 2131361988;
	
	/**
	 * Settings and update entries span 2131361963 to 2131361985 and are declared mostly from high
	 * to low, e.g. advanced_settings 2131361970 comes before check_update 2131361969.
	 */
	public static final int advanced_settings = 2131361970;

	public static final int check_update = 2131361969;

	public static final int encrypt = 2131361968;

	public static final int big = 2131361965;

	public static final int small = 2131361967;

	public static final int normal = 2131361966;

	public static final int settings_ppt_quality = 2131361964;
	
	public static final int main_settings_quality = 2131361963;

	public static final int password = 2131361984;

	public static final int password_not_match = 2131361985;

	public static final int enter_password = 2131361983;

	public static final int server_version = 2131361982;

	public static final int io_exception = 2131361979;

	public static final int current_version = 2131361981;

	public static final int net_exception = 2131361978;

	public static final int close = 2131361977;

	public static final int update_now = 2131361976;

	public static final int upgrade_url = 2131361975;

	public static final int nonewver = 2131361974;

	public static final int quickmark_scan = 2131361973;

	public static final int quickmark = 2131361972;
	
	public static final int other = 2131361971;
	
	public static final int downing = 2131361980;
	
	/**
	 * 2131361990 fills the slot between setting_text_devices (2131361989) and
	 * setting_text_devices_intent (2131361991).
	 */
	public final static int no_connection = 2131361990;

	/**
	 * Control entries take 2131361953 to 2131361962; control_mouse (2131361953) sorts before
	 * control_keyboard (2131361954) even though it is declared after it.
	 */
	public static final int control_keyboard = 2131361954;

	public static final int control_mouse = 2131361953;

	public static final int control_return = 2131361955;

	public static final int remote_control = 2131361956;

	public static final int control_homepage = 2131361957;

	public static final int control_menu = 2131361958;

	public static final int input = 2131361961;

	/**
	 * item_settings at 2131361962 sits directly below main_settings_quality's 2131361963.
	 */
	public static final int item_settings = 2131361962;
	
}
