/*
 * Holds integer ids for dimension resources as named constants with no behaviour, so layouts and
 * code can refer to sizes by name.
 */
package com.lanrobex.resource;

/**
 * Dimension resource ids.
 */
public final class DimenResources {

	public static final int padding_small = 2131165184;
	public static final int padding_medium = 2131165185;
	public static final int padding_large = 2131165186;
	public static final int image_thumbnail_size = 2131165187;
	public static final int image_thumbnail_spacing = 2131165188;
	public static final int key_height = 2131165189;
	/**
	 * Values here are not in line order: nowplaying_height's id lies between key_height and
	 * audio_video_item_height, and video_cover_height's lies before the one on its preceding line.
	 */
	public static final int audio_video_item_height = 2131165191;
	public static final int nowplaying_height = 2131165190;
	public static final int audio_cover_margin = 2131165192;
	public static final int audio_cover_margin_right = 2131165194;
	public static final int media_list_text_top = 2131165195;
	public static final int video_cover_height = 2131165193;
	public static final int video_thumb_padding = 2131165196;
	public static final int media_seek_min_max_height = 2131165197;
	public static final int margin_lap = 2131165198;
	public static final int title_textsize = 2131165199;
				}
