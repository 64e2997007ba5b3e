/*
 * Binds FileItem objects to file-chooser rows, giving each row its name, its formatted time, and
 * an icon chosen from the file extension through FileIcons, with red text for highlighted files.
 * Rows are recycled through a FileItemViewHolder kept in the view tag. The list is read on every
 * call, so changes show after notifyDataSetChanged.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.FileIcons;
import com.lanrobex.oliveboxclient.model.FileItem;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Show Document
 */
public class FileItemAdapter extends BaseAdapter {


    private LayoutInflater inflater = null;
    /**
     * The pattern gives a yyyy-MM-dd date, a 12-hour clock and an AM/PM marker.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd h:mm a";

    /**
     * One formatter is shared by all instances. h is the 1 to 12 hour, so an afternoon time prints
     * like "2:05 PM".
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);

    private static ArrayList OFFICE_EXTENSIONS = new ArrayList();

    static {
        OFFICE_EXTENSIONS.add(".ppt");
        OFFICE_EXTENSIONS.add(".pptx");
    }

    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList items;

    /**
     * context serves only to fetch the layout inflater; a null list makes getCount throw.
     */
    public FileItemAdapter(Context context, ArrayList list) {

        this.items = list;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The size is read from the caller's list on each call.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return getFileInfo(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Every element must be a FileItem, and getItem returns the same object; any other type throws
     * ClassCastException.
     */
    public FileItem getFileInfo(int position) {
        return (FileItem) items.get(position);
    }

    /**
     * timestamp is in milliseconds since the epoch; for example, 1000 on a UTC device prints
     * "1970-01-01 12:00 AM".
     */
    private static CharSequence formatTime(long timestamp) {
        return dateFormat.format(new Date(timestamp));
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        FileItemViewHolder holder;

        // A new row is inflated only when there is no view or no holder tag to reuse.
        if ((convertView == null) || (convertView.getTag() == null)) {

            // Uses the same filechooser_list_item layout as DocumentListAdapter.
            convertView = inflater.inflate(R.layout.filechooser_list_item, null);
            holder = new FileItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FileItemViewHolder) convertView.getTag();
        }

        // The position is not checked, so one past the end throws IndexOutOfBoundsException.
        FileItem data = getFileInfo(position);
        holder.nameView.setText(data.getName());
        holder.timeView.setText(formatTime(data.getTime()));

        // Folders always get the folder icon and white text; the highlight applies only to files.
        if (data.isDirectory()) {
            holder.iconView.setImageResource(R.drawable.file_item_folder_ico);
            holder.nameView.setTextColor(Color.WHITE);
        } else {
            // A name with no extension falls back to "default" for the icon lookup.
            String suffix = PptFileUtil.getFileExtension(data.getName(), "default");
            holder.iconView.setImageResource(FileIcons.iconFor(suffix));

            // Both colours are set because a reused row keeps the colour of its last item.
            if (data.isHighlighted()) {
                holder.nameView.setTextColor(Color.RED);
            } else {
                holder.nameView.setTextColor(Color.WHITE);
            }
        }

        return convertView;
    }
}
