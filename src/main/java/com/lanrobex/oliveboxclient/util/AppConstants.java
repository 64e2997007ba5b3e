/*
 * Collects the string keys, action names, type tags, folder names and numeric settings that the
 * rest of the app refers to by name. Every field is a static final field set from a literal, so
 * Java copies the value into each class that uses it. A changed value therefore reaches those
 * classes only when they are recompiled too. The class holds no state and has no methods.
 */
package com.lanrobex.oliveboxclient.util;

public class AppConstants {
	// general constants
	public static final String pptUrl = "ppt_url";
	public static final String pptPlayNumber = "ppt_play_number";
	public static final String pptBitmapUrl = "ppt_bitmap_url";
	public static final String meetingCurrentName = "meeting_currentname";
	/**
	 * The two identity values below extend this value with a suffix, so all three share the
	 * MEETING_PARTICIPANTSIDENTITY stem.
	 */
	public static final String meetingParticipantsIdentity = "MEETING_PARTICIPANTSIDENTITY";
	public static final String meetingParticipantsIdentityCompere = "MEETING_PARTICIPANTSIDENTITY_COMPERE";
	public static final String meetingParticipantsIdentityParticipant = "MEETING_PARTICIPANTSIDENTITY_PARTICIPANT";
	
	/**
	 * The replay keys mirror the live keys above under a replay_ prefix; for example ppt_url
	 * becomes replay_ppt_url.
	 */
	public static final String replayMeetingName = "replay_meetingname";
	public static final String replayMeetingTime = "replay_meetingtime";
	public static final String replayMeetingId = "replay_meetingid";
	public static final String replayMeetingEncrypt = "replay_meetingencrypt";
	public static final String replayPptUrl = "replay_ppt_url";
	public static final String replayPlayNumber = "replay_play_number";
	public static final String replayCacheBitmapUrl = "replay_cachebitmapurl";
	public static final String replayPlayPpt = "replay_playppt";
	public static final String replayPlayPptPaint = "replay_playpptpaint";
	public static final String replayPlayPptPaintClear = "replay_playpptpaintclear";
	public static final String replayPlayPaint = "replay_playpaint";
	public static final String replayPlayPaintClear = "replay_playpaintclear";
	/**
	 * Unlike the keys around it, this value is in dotted action-name form.
	 */
	public static final String stopAudioAction = "com.olive.action.stopaudio";
	
	public static final String meetingType = "meeting";
	public static final String downloadType = "download";
	public static final String officeType = "office";
	public static final String iconType = "icon";
	public static final String crashType = "crash";
	
	public static final String separatorUnderscore = "_";
	public static final int typeOne = 1;
	
	/**
	 * The extension includes its leading dot, so it is appended straight to a base name: report
	 * gives report.opk.
	 */
	public static final String opkExtension = ".opk";
	
	public static final String encryptAction = "encrpyt";
	public static final String decryptAction = "decrpyt";
	
	public static final String emptyStringOne = "";
	public static final String emptyStringTwo = "";
	public static final String emptyStringThree = "";
	
	public static final int defaultPort = 8008;
	public static final int sampleRate = 44100;
	
	public static final float defaultRatio = 0.5f;
	
	// shared preferences
	public static final String prefsName = "olive_prefs";
	
	public static final int typeTwo = 2;
	
	public static final String ipPrefix = "O-";

	public static final String mapStorageDir = "map_storage";
	public static final String mediaDir = "media";
	/**
	 * This is the only upper-case folder name here, and on a case-sensitive file system DEVICES
	 * and devices are different folders.
	 */
	public static final String devicesDir = "DEVICES";
	
	public static final String controlDir = "control";
	/**
	 * PptFileUtil.downloadFile passes officeDir to PptFileUtil.getSubDir, so downloaded files land
	 * in an office folder under the storage directory.
	 */
	public static final String officeDir = "office";
	public static final String settingsDir = "settings";
	
	public static final String remoteControlDir = "remote_control";
	public static final String commandExtra = "command_extra";
	
	public static final String commandType = "command_type";
	
	public static final String commandImage = "command_image";
	public static final String commandAudio = "command_audio";
	public static final String commandVideo = "command_video";
	public static final String playList = "play_list";
	public static final String playUriPosition = "play_uri_position";
	public static final String playUri = "play_uri";
	public static final String playVideoId = "play_video_id";
	public static final String playAudioId = "play_audio_id";
	public static final String commandFilechooser = "command_filechooser";
	
	public static final String commandWord = "command_word";
	public static final String commandExcel = "command_excel";
	public static final String playWordUrl = "play_word_url";
	public static final String playExcelUrl = "play_excel_url";
	public static final String choosePptFilePath = "choose_pptfile_path";
}
