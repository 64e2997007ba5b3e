/*
 * Maps file-type keys, either extensions such as "pdf" or category names such as "folder", to
 * drawable resource ids. The static block fills the table once when the class loads, and iconFor
 * reads it with a fallback icon for any key that is missing.
 */
package com.lanrobex.oliveboxclient.media;

import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.HashMap;
import java.util.Map;

public class FileIcons {
	/**
	 * Public and mutable, so any caller can add or replace entries; the values are boxed Integer
	 * resource ids.
	 */
	public static  Map iconMap = new HashMap();
	static{
		populateIcons();
	}
	
	private static void populateIcons() {
		iconMap.put("txt", R.drawable.file_item_three_gp_ico);
		iconMap.put("aac", R.drawable.file_item_aac_ico);
		iconMap.put("apk", R.drawable.file_item_apk_ico);
		iconMap.put("avi", R.drawable.file_item_avi_ico);
		iconMap.put("chm", R.drawable.file_item_chm_ico);
		iconMap.put("doc", R.drawable.file_item_doc_ico);
		iconMap.put("docx", R.drawable.file_item_docx_ico);
		iconMap.put("exe", R.drawable.file_item_exe_ico);
		iconMap.put("file", R.drawable.file_item_file_ico);
		iconMap.put("folder", R.drawable.file_item_folder_ico);
		iconMap.put("gif", R.drawable.file_item_gif_ico);
		iconMap.put("html", R.drawable.file_item_html_ico);
		iconMap.put("ico", R.drawable.file_item_ico_ico);
		iconMap.put("image", R.drawable.file_item_image_ico);
		iconMap.put("jpeg", R.drawable.file_item_jpeg_ico);
		iconMap.put("jpg", R.drawable.file_item_jpg_ico);
		iconMap.put("mht", R.drawable.file_item_mht_ico);
		iconMap.put("mp3", R.drawable.file_item_mp3_ico);
		iconMap.put("mp4", R.drawable.file_item_mp4_ico);
		iconMap.put("noimage", R.drawable.file_item_no_image_ico);
		iconMap.put("odt", R.drawable.file_item_odt_ico);
		iconMap.put("pdf", R.drawable.file_item_pdf_ico);
		iconMap.put("pic", R.drawable.file_item_picture_ico);
		iconMap.put("png", R.drawable.file_item_png_ico);
		iconMap.put("ppt", R.drawable.file_item_ppt_ico);
		iconMap.put("pptx", R.drawable.file_item_pptx_ico);
		iconMap.put("rar", R.drawable.file_item_rar_ico);
		iconMap.put("rmvb", R.drawable.file_item_rmvb_ico);
		iconMap.put("3gp", R.drawable.file_item_three_gp_ico);
		// This second "txt" entry replaces the one made above, so "txt" resolves to this icon.
		iconMap.put("txt", R.drawable.file_item_txt_ico);
		iconMap.put("wav", R.drawable.file_item_wav_ico);
		iconMap.put("wma", R.drawable.file_item_wma_ico);
		iconMap.put("xls", R.drawable.file_item_xls_ico);
		iconMap.put("xlsx", R.drawable.file_item_xlsx_ico);
		iconMap.put("zip", R.drawable.file_item_zip_ico);
		
		// "default" maps to the same icon that iconFor returns for unknown keys.
		iconMap.put("default", R.drawable.dia_list_unidentifiable);
	}

	public static int iconFor(String fileType) {

		// The match is exact and case sensitive, so "JPG" does not find "jpg" and gets the
		// fallback; a null type also gets the fallback, since no null key is stored.
		if(iconMap.containsKey(fileType) )
		{
			return (Integer)iconMap.get(fileType);
		}else{
			return R.drawable.dia_list_unidentifiable;
		}

	}
}
