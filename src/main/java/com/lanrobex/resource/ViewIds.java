/*
 * Maps 309 names to distinct int constants that together cover every value from 2131230720 to
 * 2131231028 with no gaps. Declaration order mostly follows numeric order, but it breaks in five
 * places where short runs are listed out of sequence, so the line above a field does not tell its
 * value. Like the other constant tables, these are inlined into the classes that read them.
 * Because all values are distinct, any number of them can serve as case labels in one switch
 * without a duplicate-label error.
 */
package com.lanrobex.resource;

public final class ViewIds {
	/**
	 * ppt_undo holds 2131230725, which is not the lowest value in the class. The five values below
	 * it, 2131230720 to 2131230724, are declared further down, starting at loadppt.
	 */
	public static final int ppt_undo = 2131230725;
	public static final int ppt_ImageClear = 2131230726;
	public static final int ppt_setBrush = 2131230727;
	public static final int ppt_smallBrush = 2131230728;
	public static final int ppt_bigBrush = 2131230729;
	public static final int ppt_setColor = 2131230730;
	/**
	 * colorRed, colorYellow and colorBlue take three consecutive values, 2131230731 to 2131230733.
	 * Each is its own field, so code can tell them apart by plain int comparison.
	 */
	public static final int colorRed = 2131230731;
	public static final int colorYellow = 2131230732;
	public static final int colorBlue = 2131230733;
	/**
	 * title and content are short generic names. Fields such as tvTitle, mouseTitle, topTitle and
	 * titleBar hold other values, so the exact name decides which number a reader gets.
	 */
	public static final int title = 2131230734;
	public static final int content = 2131230735;
	public static final int pptgrid = 2131230736;
	public static final int btDecreaseVol = 2131230737;
	public static final int btIncreseVol = 2131230738;
	public static final int backPaintView = 2131230739;
	public static final int controlActivityGroup = 2131230740;
	public static final int device_list_dialog_title = 2131230741;
	public static final int devices_listview = 2131230742;
	public static final int device_list_dialog_footer = 2131230743;
	public static final int device_list_dialog_ok_btn = 2131230744;
	public static final int device_list_dialog_cancel_btn = 2131230745;
	public static final int device_item_layout = 2131230746;
	public static final int d_img = 2131230747;
	public static final int device_id_tv = 2131230748;
	public static final int selected_radiobtn = 2131230749;
	public static final int pbLoadFile = 2131230750;
	public static final int tvPPTFileName = 2131230751;
	public static final int textView1 = 2131230752;
	public static final int dialogOK = 2131230753;
	/**
	 * Three pairs follow, each *_relative one below its matching *_checkbox: big is 2131230754 and
	 * 2131230755, normal is 2131230756 and 2131230757, small is 2131230758 and 2131230759.
	 */
	public static final int big_relative = 2131230754;
	public static final int big_checkbox = 2131230755;
	public static final int normal_relative = 2131230756;
	public static final int normal_checkbox = 2131230757;
	public static final int small_relative = 2131230758;
	public static final int small_checkbox = 2131230759;
	public static final int thumb = 2131230760;
	public static final int info = 2131230761;
	/**
	 * progressBar (2131230762) is a different value from loading_process_dialog_progressBar
	 * (2131230799) and update_progress (2131231023).
	 */
	public static final int progressBar = 2131230762;
	public static final int imageQuickMark = 2131230763;
	public static final int imgFileIcon = 2131230764;
	public static final int tvFileName = 2131230765;
	public static final int itemImage = 2131230766;
	public static final int itemFileName = 2131230767;
	public static final int itemFileTime = 2131230768;
	public static final int linearLayout1 = 2131230769;
	public static final int imageView1 = 2131230770;
	/**
	 * tvPath (2131230771), officePath (2131230776) and currentpath (2131230912) are three separate
	 * values and cannot be swapped for one another.
	 */
	public static final int tvPath = 2131230771;
	public static final int lineBetween = 2131230772;
	public static final int lvFileChooser = 2131230773;
	public static final int officeTitle = 2131230774;
	public static final int officeBackFolder = 2131230775;
	public static final int officePath = 2131230776;
	public static final int officeSeparate = 2131230777;
	public static final int officeListView = 2131230778;
	/**
	 * imgBackFolder (2131230779) is distinct from officeBackFolder (2131230775) and
	 * backFolderLayout (2131230864).
	 */
	public static final int imgBackFolder = 2131230779;
	public static final int gvFileChooser = 2131230780;
	public static final int tvEmptyHint = 2131230781;
	public static final int btSearchFile = 2131230782;
	public static final int editInputName = 2131230783;
	public static final int imgFileType = 2131230784;
	public static final int tvFileSize = 2131230785;
	public static final int tvFileDate = 2131230786;
	public static final int listviewApp = 2131230787;
	/**
	 * PPTscale (2131230788) is one of four scale fields, alongside scale (2131230827),
	 * client_PPTscale (2131230928) and replay_PPTscale (2131230984). Each holds its own value.
	 */
	public static final int PPTscale = 2131230788;
	public static final int imagePPt = 2131230789;
	public static final int filename = 2131230790;
	public static final int itemnum = 2131230791;
	public static final int itemthumb = 2131230792;
	public static final int loading_logo1_icon = 2131230793;
	public static final int loading_logo2_icon = 2131230794;
	public static final int loading_pro_layout = 2131230795;
	public static final int loading_logo3_icon = 2131230796;
	public static final int pro_iv = 2131230797;
	public static final int light_iv = 2131230798;
	public static final int loading_process_dialog_progressBar = 2131230799;
	public static final int tvProgresshint = 2131230800;
	public static final int activityGroup = 2131230801;
	public static final int bottomLayout = 2131230802;
	public static final int replayMeetingName = 2131230803;
	public static final int seekBarLayout = 2131230804;
	/**
	 * playTime and totalTime are 2131230805 and 2131230807. totalTime and the later totaltime
	 * differ only in case, which Java treats as two fields; totaltime is 2131230959.
	 */
	public static final int playTime = 2131230805;
	public static final int replaySeekBar = 2131230806;
	public static final int totalTime = 2131230807;
	/**
	 * playOrPause and stop (2131230808, 2131230809) are distinct from replayPlayOrPause and
	 * replayStop (2131230976, 2131230977).
	 */
	public static final int playOrPause = 2131230808;
	public static final int stop = 2131230809;
	public static final int setting_home_top_layout = 2131230810;
	public static final int setting_top_textview = 2131230811;
	/**
	 * deives (2131230813) is declared before setting_item_device_layout (2131230812), so
	 * declaration order runs one step backwards here. Each number still appears only once.
	 */
	public static final int deives = 2131230813;
	public static final int setting_item_device_layout = 2131230812;
	public static final int setting_connect_state_tv = 2131230814;
	public static final int quickmarkLayout = 2131230815;
	public static final int check_update_relative = 2131230816;
	public static final int llPlayer = 2131230817;
	public static final int tvCurTime = 2131230818;
	/**
	 * seekbar (2131230819) and replaySeekBar (2131230806) are separate values.
	 */
	public static final int seekbar = 2131230819;
	public static final int tvEndTime = 2131230820;
	public static final int pbdownload = 2131230821;
	public static final int btAction = 2131230822;
	public static final int imgMuisc = 2131230823;
	public static final int tvName = 2131230824;
	public static final int tvDuration = 2131230825;
	public static final int control_box = 2131230826;
	public static final int scale = 2131230827;
	public static final int tgIsServer = 2131230828;
	/**
	 * prev and next (2131230829, 2131230830) are distinct from client_Prev and client_Next
	 * (2131230931, 2131230932) and from photoPrev and photoNext (2131230970, 2131230971).
	 */
	public static final int prev = 2131230829;
	public static final int next = 2131230830;
	/**
	 * current_MeetingName (2131230831), currentMeetingName (2131230858) and
	 * ppt_current_MeetingName (2131230875) differ only by an underscore or a prefix, yet they hold
	 * three values. Picking the wrong one of these still compiles and yields another number.
	 */
	public static final int current_MeetingName = 2131230831;
	public static final int joinPageCount = 2131230832;
	/**
	 * rlToastWait and tvToastWait (2131230833, 2131230834) are separate from tvPPTToastWait
	 * (2131230873), and meetingDownLoadFile (2131230835) is separate from pptDownLoadFile
	 * (2131230874).
	 */
	public static final int rlToastWait = 2131230833;
	public static final int tvToastWait = 2131230834;
	public static final int meetingDownLoadFile = 2131230835;
	public static final int imageMeetingIcon = 2131230836;
	public static final int MeetingName = 2131230837;
	public static final int MeetingCreateTime = 2131230838;
	public static final int tvTitle = 2131230839;
	public static final int imgMeetState = 2131230840;
	public static final int lvMetOngoing = 2131230841;
	public static final int tvMettingEmpty = 2131230842;
	public static final int imgDeleteState = 2131230843;
	public static final int tvMeetMessage = 2131230844;
	public static final int editMeet = 2131230845;
	public static final int tvMeetTitle = 2131230846;
	public static final int cbSaveMeeting = 2131230847;
	public static final int cbEncryptMeeting = 2131230848;
	public static final int btScanAll = 2131230849;
	public static final int rlMettingStatus = 2131230850;
	public static final int tvStatusDesc = 2131230851;
	/**
	 * rdMetOngoing and rdMetHistory hold 2131230853 and 2131230854. The similarly named
	 * lvMetOngoing and lvMetHistory hold 2131230841 and 2131230856.
	 */
	public static final int rgTab = 2131230852;
	public static final int rdMetOngoing = 2131230853;
	public static final int rdMetHistory = 2131230854;
	public static final int flipper_details = 2131230855;
	public static final int lvMetHistory = 2131230856;
	/**
	 * relativeLayout1 (2131230857) and relativeLayout (2131230860) are two fields. The digit is
	 * part of the name, and the unsuffixed one has the larger value.
	 */
	public static final int relativeLayout1 = 2131230857;
	public static final int currentMeetingName = 2131230858;
	public static final int currentMeetingTime = 2131230859;
	public static final int relativeLayout = 2131230860;
	public static final int ppt_pageCount = 2131230861;
	public static final int panitview = 2131230862;
	public static final int fileChooseLayout = 2131230863;
	/**
	 * goback, pageNameList and backFolderLayout are declared in falling order: 2131230866,
	 * 2131230865, 2131230864. goback also differs from btnGoBack (2131230990) and goBackBtn
	 * (2131231016).
	 */
	public static final int goback = 2131230866;
	public static final int pageNameList = 2131230865;
	public static final int backFolderLayout = 2131230864;
	public static final int btOpenFile = 2131230867;
	/**
	 * These five fields hold the lowest values in the class but are declared after 2131230867 and
	 * out of sequence: loadppt is 2131230720, toggle_server 2131230721, pageList 2131230722,
	 * pptviewer 2131230723 and rightFunctionalZone 2131230724.
	 */
	public static final int loadppt = 2131230720;
	public static final int pageList = 2131230722;
	public static final int toggle_server = 2131230721;
	public static final int rightFunctionalZone = 2131230724;
	public static final int pptviewer = 2131230723;
	/**
	 * ppt_ImageDraw (2131230870) is listed before openPpt (2131230868) and openPaint (2131230869).
	 * From leftFunctionalZone onward, values again rise by one per line.
	 */
	public static final int ppt_ImageDraw = 2131230870;
	public static final int openPpt = 2131230868;
	public static final int openPaint = 2131230869;
	public static final int leftFunctionalZone = 2131230871;
	/**
	 * ppt_ImageBack shares its prefix with ppt_undo through ppt_setColor near the top of the class
	 * but not their number range. Those run 2131230725 to 2131230730, while ppt_ImageDraw and
	 * ppt_ImageBack are 2131230870 and 2131230872.
	 */
	public static final int ppt_ImageBack = 2131230872;
	public static final int tvPPTToastWait = 2131230873;
	public static final int pptDownLoadFile = 2131230874;
	public static final int ppt_current_MeetingName = 2131230875;
	public static final int viewFlipper = 2131230876;
	public static final int mouseConttolLayout = 2131230877;
	public static final int mouseTitle = 2131230878;
	public static final int remoteControl = 2131230879;
	public static final int controlMode = 2131230880;
	public static final int mouseView = 2131230881;
	public static final int controlInputLayout = 2131230882;
	public static final int controlInput = 2131230883;
	public static final int mouseKeyBoard = 2131230884;
	public static final int keyboard_view = 2131230885;
	public static final int mouseBack = 2131230886;
	/**
	 * remoteUp, remoteDown, remoteLeft and remoteRight take 2131230894 to 2131230897 in that
	 * order, right after remoteOk at 2131230893. remoteZoomIn and remoteZoomOut come much later at
	 * 2131230988 and 2131230989.
	 */
	public static final int remoteControlLayout = 2131230887;
	public static final int remoteControlTitle = 2131230888;
	public static final int mouseControl = 2131230889;
	public static final int remoteControlHomepage = 2131230890;
	public static final int remoteControlMenu = 2131230891;
	public static final int remoteControlReturn = 2131230892;
	public static final int remoteOk = 2131230893;
	public static final int remoteUp = 2131230894;
	public static final int remoteDown = 2131230895;
	public static final int remoteLeft = 2131230896;
	public static final int remoteRight = 2131230897;
	public static final int moveTab = 2131230898;
	public static final int imagePhoto = 2131230899;
	public static final int imagePlayer = 2131230900;
	public static final int imageOffice = 2131230901;
	public static final int imageSettings = 2131230902;
	public static final int imageElecontrol = 2131230903;
	public static final int imageRemoteControl = 2131230904;
	public static final int customPanel = 2131230905;
	public static final int tvMessage = 2131230906;
	public static final int llContainer = 2131230907;
	/**
	 * btOk and btCancel (2131230908, 2131230909) are distinct from dialogOK (2131230753) and from
	 * device_list_dialog_ok_btn and device_list_dialog_cancel_btn (2131230744, 2131230745).
	 */
	public static final int btOk = 2131230908;
	public static final int btCancel = 2131230909;
	public static final int itemText = 2131230910;
	/**
	 * divider is 2131230911 and divider2 is 2131230914, with currentpath and goparent between
	 * them, so the suffix does not mean the next value.
	 */
	public static final int divider = 2131230911;
	public static final int currentpath = 2131230912;
	public static final int goparent = 2131230913;
	public static final int divider2 = 2131230914;
	public static final int locallist = 2131230915;
	public static final int imageDownload = 2131230916;
	public static final int oliveGrid = 2131230917;
	public static final int meetingPanitview = 2131230918;
	public static final int bottom = 2131230919;
	public static final int paintSpeak = 2131230920;
	public static final int paintClear = 2131230921;
	public static final int popIctus = 2131230922;
	public static final int popMute = 2131230923;
	/**
	 * The thirteen client_ fields fill 2131230924 to 2131230936 in declaration order. Their
	 * unprefixed counterparts, such as control_box, prev and panitview, keep their own values.
	 */
	public static final int client_title = 2131230924;
	public static final int client_BtOpenFile = 2131230925;
	public static final int client_Separator = 2131230926;
	public static final int client_Switchover_flipper = 2131230927;
	public static final int client_PPTscale = 2131230928;
	public static final int client_Panitview = 2131230929;
	public static final int client_Control_box = 2131230930;
	public static final int client_Prev = 2131230931;
	public static final int client_Next = 2131230932;
	public static final int client_ImageClear = 2131230933;
	public static final int client_ImageDraw = 2131230934;
	public static final int client_Switchover_PPT = 2131230935;
	public static final int client_Switchover_Paint = 2131230936;
	public static final int tvPageNum = 2131230937;
	/**
	 * The file_ fields run 2131230938 to 2131230943 and the folder_ fields 2131230944 to
	 * 2131230948, with no value shared between the two groups.
	 */
	public static final int file_checkbox = 2131230938;
	public static final int file_item_file_type_image = 2131230939;
	public static final int file_item_file_name_star = 2131230940;
	public static final int file_item_file_name_file_size = 2131230941;
	public static final int file_item_file_name = 2131230942;
	public static final int file_item_file_last_modified = 2131230943;
	public static final int folder_checkbox = 2131230944;
	public static final int folder_img = 2131230945;
	public static final int folder_arrow = 2131230946;
	public static final int folder_name = 2131230947;
	public static final int folder_absolute_path = 2131230948;
	public static final int audioPlayView = 2131230949;
	public static final int videoPlayView = 2131230950;
	public static final int photoPlayView = 2131230951;
	public static final int musicMini = 2131230952;
	public static final int musicTitle = 2131230953;
	public static final int audio_title = 2131230954;
	public static final int audio_artist = 2131230955;
	public static final int imgAudioThumb = 2131230956;
	public static final int remote_duration_layout = 2131230957;
	public static final int currenttime = 2131230958;
	public static final int totaltime = 2131230959;
	public static final int play_pregress = 2131230960;
	/**
	 * The six mini_ fields take 2131230961 to 2131230966. mini (2131230980), musicMini
	 * (2131230952) and mini_filename (2131230983) are separate values outside that run.
	 */
	public static final int mini_prev = 2131230961;
	public static final int mini_play_pause = 2131230962;
	public static final int mini_next = 2131230963;
	public static final int mini_vol_down = 2131230964;
	public static final int mini_mute = 2131230965;
	public static final int mini_vol_up = 2131230966;
	public static final int scaleImageView = 2131230967;
	public static final int photoTitle = 2131230968;
	public static final int linear = 2131230969;
	public static final int photoPrev = 2131230970;
	public static final int photoNext = 2131230971;
	public static final int llContrlParent = 2131230972;
	public static final int fortify = 2131230973;
	public static final int soundOff = 2131230974;
	public static final int lower = 2131230975;
	public static final int replayPlayOrPause = 2131230976;
	public static final int replayStop = 2131230977;
	public static final int rlMusicContainer = 2131230978;
	public static final int replayMeetingTime = 2131230979;
	public static final int mini = 2131230980;
	public static final int vedioTitle = 2131230981;
	public static final int imgVideoThumb = 2131230982;
	public static final int mini_filename = 2131230983;
	public static final int replay_PPTscale = 2131230984;
	public static final int main_view = 2131230985;
	public static final int controlPanel = 2131230986;
	public static final int controlName = 2131230987;
	/**
	 * remoteZoomIn and remoteZoomOut (2131230988, 2131230989) differ from localZoomIn and
	 * localZoomOut (2131231018, 2131231019).
	 */
	public static final int remoteZoomIn = 2131230988;
	public static final int remoteZoomOut = 2131230989;
	public static final int btnGoBack = 2131230990;
	public static final int sheetbarview = 2131230991;
	public static final int sheetbar = 2131230992;
	public static final int tableviewPlaceholder = 2131230993;
	public static final int loadProgress = 2131230994;
	public static final int cameraGridView = 2131230995;
	public static final int imageShow = 2131230996;
	public static final int imagetitleBar = 2131230997;
	/**
	 * tab_camera and tab_external hold 2131230998 and 2131230999, while tab_music and tab_video
	 * hold 2131231007 and 2131231008, so the tab_ fields do not form one run.
	 */
	public static final int tab_camera = 2131230998;
	public static final int tab_external = 2131230999;
	public static final int photoViewpager = 2131231000;
	public static final int photoGridView = 2131231001;
	/**
	 * audio_album, audio_duration and audio_play_state (2131231002 to 2131231004) sit apart from
	 * audio_title and audio_artist (2131230954, 2131230955).
	 */
	public static final int audio_album = 2131231002;
	public static final int audio_duration = 2131231003;
	public static final int audio_play_state = 2131231004;
	public static final int musiclist = 2131231005;
	public static final int titleBar = 2131231006;
	public static final int tab_music = 2131231007;
	public static final int tab_video = 2131231008;
	public static final int gridView = 2131231009;
	/**
	 * video_album, video_title, video_duration and video_play_state run 2131231010 to 2131231013
	 * and are unrelated by value to vedioTitle (2131230981) and videoList (2131231014).
	 */
	public static final int video_album = 2131231010;
	public static final int video_title = 2131231011;
	public static final int video_duration = 2131231012;
	public static final int video_play_state = 2131231013;
	public static final int videoList = 2131231014;
	public static final int topTitle = 2131231015;
	/**
	 * localZoomIn and localZoomOut (2131231018, 2131231019) are declared before titleWord
	 * (2131231017) and goBackBtn (2131231016). This is the last place where order and value
	 * disagree; word_view_placeholder resumes the sequence at 2131231020.
	 */
	public static final int localZoomIn = 2131231018;
	public static final int localZoomOut = 2131231019;
	public static final int titleWord = 2131231017;
	public static final int goBackBtn = 2131231016;
	public static final int word_view_placeholder = 2131231020;
	public static final int server_verson = 2131231021;
	public static final int current_verson = 2131231022;
	public static final int update_progress = 2131231023;
	public static final int update_textview = 2131231024;
	/**
	 * The last four fields run 2131231025 to 2131231028. With 2131231028 the highest value and no
	 * gaps below it, a new field that must not clash takes 2131231029 or above. Its value also
	 * stays clear of the MenuIds range 2131558400 to 2131558402.
	 */
	public static final int menu_updownload = 2131231025;
	public static final int item_delete = 2131231026;
	public static final int item_search = 2131231027;
	public static final int item_setting = 2131231028;
}
