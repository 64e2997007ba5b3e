/*
 * Holds integer ids for color resources as named constants with no behaviour, so code can pick a
 * color by name. The values are ids, not colors themselves, so each must be resolved through the
 * app's resources before being used to paint.
 */
package com.lanrobex.resource;

/**
 * Color resource ids.
 */
public final class ColorResources {

	public static final int black = 2131099648;
	public static final int white = 2131099649;
	public static final int notification_text_color = 2131099650;
	/**
	 * transparent and transparent_background below are separate ids, so changing one leaves the
	 * other as it was.
	 */
	public static final int transparent = 2131099651;
	/**
	 * notifty_msg_color and notifty_msg further down are two distinct ids despite the similar
	 * names.
	 */
	public static final int notifty_msg_color = 2131099652;
	public static final int color_blue = 2131099653;
	public static final int color_blue_new = 2131099654;
	/**
	 * color_blue and color_blue_new above are distinct ids, so code using one is unaffected by
	 * changes to the other.
	 */
	public static final int color_gray = 2131099655;
	public static final int color_title_text_color = 2131099656;
	public static final int color_set_top_layout_bg = 2131099657;
	public static final int color_helppage_bg = 2131099658;
	public static final int notifty_msg = 2131099659;
	public static final int navi_home_background = 2131099660;
	public static final int music_pressed = 2131099661;
	public static final int music_list_bg = 2131099662;
	public static final int color_home_app_text_pressed = 2131099663;
	public static final int lightblack = 2131099664;
	public static final int transparent_background = 2131099665;
	public static final int setting_page_background = 2131099666;
	public static final int childview_default_color = 2131099667;
	public static final int childview_pressed_color = 2131099668;
	public static final int setting_first_textview_color = 2131099669;
	public static final int setting_second_textview_color = 2131099670;
	public static final int setting_disabled_textview_color = 2131099671;
	public static final int config_skip_textview_color = 2131099672;
	public static final int config_refresh_textview_color = 2131099673;
	public static final int app_grid_item_name_color = 2131099674;
	public static final int app_grid_detail_title_color = 2131099675;
	public static final int app_grid_detail_content_color = 2131099676;
	public static final int audio_video_text_color = 2131099677;
	public static final int dapingmu_backgroup_color = 2131099678;
	public static final int dapingmu_text_default_color = 2131099679;
	public static final int audio_video_playing_color = 2131099680;
	public static final int image_item_backgroup_color = 2131099681;
	public static final int media_duration_text_color = 2131099682;
			}
