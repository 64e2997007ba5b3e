/*
 * Int ids keyed by style names, consecutive from 2131492864 (AppTheme) to 2131492873
 * (AudioVideoInfoOverlayText); AppBaseTheme is numbered after AppTheme despite its name.
 */
package com.lanrobex.resource;

public final class StyleRes {
	public final static int AppTheme=2131492864;
	public final static int main_tab_bottom=2131492865;
	public final static int radiobutton=2131492866;
	public final static int CustomeDialog=2131492867;
	public final static int AppBaseTheme=2131492868;
	public final static int file_rating_star=2131492869;
	public final static int file_checkbox_style=2131492870;
	public final static int file_item_file_name=2131492871;
	public final static int file_item_file_subtitle=2131492872;
	
	public final static int AudioVideoInfoOverlayText=2131492873;
}
