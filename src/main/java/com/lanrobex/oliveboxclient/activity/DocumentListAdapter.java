/*
 * Adapts a list of DocumentEntry objects to file-chooser rows showing the name, the modification
 * time, and an icon and name colour that mark directories and office files. Rows are recycled
 * through a DocumentViewHolder kept in each view's tag. The list is held by reference, so callers
 * change it and then notify the adapter.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.DocumentEntry;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DocumentListAdapter extends BaseAdapter {

    /**
     * h is the 1–12 hour shown next to the a marker, so 14:05 renders as 2:05 PM.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd h:mm a";

    /**
     * Filled once in the static block below with six lower-case extensions.
     */
    private static ArrayList OFFICE_EXTENSIONS = new ArrayList<String>();
    /**
     * Shared by all instances and used only through formatDate.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);

	static {
		OFFICE_EXTENSIONS.add(".ppt");
		OFFICE_EXTENSIONS.add(".pptx");
		OFFICE_EXTENSIONS.add(".doc");
		OFFICE_EXTENSIONS.add(".docx");
		OFFICE_EXTENSIONS.add(".xls");
		OFFICE_EXTENSIONS.add(".xlsx");
	}

	public Object getItem(int position) {
		return getFile(position);
	}

	/**
	 * Raw list kept by reference; each element is cast to DocumentEntry when it is read.
	 */
	private ArrayList files;
	private LayoutInflater inflater = null;

	/**
	 * activity may be any Context; it is used only to obtain the layout inflater.
	 */
	public DocumentListAdapter(Context activity, ArrayList files) {
		this.files = files;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return files.size();
	}

	/**
	 * Every element must be a DocumentEntry. getItem returns the same object.
	 */
	public DocumentEntry getFile(int position) {
		return (DocumentEntry) files.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * time is in milliseconds since the epoch, as Date expects.
	 */
	private static CharSequence formatDate(long time) {
		Date d = new Date(time);
		return dateFormat.format(d);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
        DocumentViewHolder holder;
		// A recycled row is reused only if it carries its holder tag. Otherwise a row is inflated
		// and tagged.
		if(convertView != null && convertView.getTag() != null) {     //继承原来的View
			holder = (DocumentViewHolder) convertView.getTag();
		} else {
			convertView=inflater.inflate(R.layout.filechooser_list_item, null);
			holder = new DocumentViewHolder(convertView);
			convertView.setTag(holder);
		}
		DocumentEntry file = getFile(position);
		holder.name.setText(file.getName());
		// Example: on a device set to UTC, a lastModified of 0 renders as "1970-01-01 12:00 AM",
		// because h shows hour 0 as 12.
		holder.time.setText(formatDate(file.getLastModified()));
		// Every branch sets both the icon and the text color, because a recycled row still shows
		// the previous file's values.
		if (file.isDirectory()) {
			holder.icon.setImageResource(R.drawable.dia_list_file);
			holder.name.setTextColor(Color.WHITE);
		} else {
			// Directories are tested first, so a directory never gets the office look; office
			// files get the pptx icon and red text.
			if (file.isOfficeFile()) {
				holder.icon.setImageResource(R.drawable.dia_list_pptx);
				holder.name.setTextColor(Color.RED);
			} else {
				holder.icon.setImageResource(R.drawable.dia_list_unidentifiable);
				holder.name.setTextColor(Color.WHITE);
			}
		}
		return convertView;
	}
}
