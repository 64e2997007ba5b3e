/*
 * Adapts a list of File objects to folder rows and file rows, with an optional checkbox mode for
 * picking several entries. A boolean array parallel to the list holds each position's checked
 * flag. getView wires each checkbox to its slot, getCheckedItems reads the flags back, and
 * clearSelection resets them to the list's current size. File rows show a formatted size, a
 * yyyy-MM-dd date and an icon chosen from the name's extension.
 */
package com.lanrobex.oliveboxclient.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.media.FileIcons;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Raw list whose elements getView and removeItems cast to File.
     */
    protected List files;
    /**
     * One flag per position, sized from files at construction and again by clearSelection; it
     * stays null when files is null.
     */
    private boolean[] checked;
    private boolean selectionMode;
    protected final Context context;

    public FileListAdapter(Context context, List files) {
        this.selectionMode = false;
        this.context = context;
        this.files = files;
        if (files != null) {
            this.checked = new boolean[files.size()];
        }
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect for rows drawn after the call, since getView reads it each time.
     */
    public void setSelectionMode(final boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        final File file = (File) this.files.get(position);
        // A fresh row is inflated on every call. An entry that is no longer a directory, such as a
        // file removed since the listing, gets the file row.
        if (file.isDirectory()) {
            view = this.inflater.inflate(R.layout.public_office_folder_item,
                    null);
            this.bindFolderView(view, file, position);
        } else {

            view = this.inflater.inflate(R.layout.public_office_file_item,
                    null);
            try {
                this.bindFileView(view, file, position);
            } catch (IOException e) {
                // A failure while binding a file row is logged, and the row is still returned,
                // partly filled.
                Log.e("", "", e);
            }
        }
        // Makes the list view itself focusable and clickable on every row request.
        if (parent != null) {
            parent.setFocusable(true);
            parent.setClickable(true);
            parent.setLongClickable(true);
        }
        CheckBox checkBox;
        if (file.isDirectory()) {
            checkBox = (CheckBox) view.findViewById(R.id.folder_checkbox);
        } else {
            checkBox = (CheckBox) view.findViewById(R.id.file_checkbox);
        }
        if (this.selectionMode) {
            checkBox.setVisibility(View.VISIBLE);
            // The box shows and sets this position's flag.
            checkBox.setChecked(this.checked[position]);
            // Attached after setChecked, so restoring the saved state does not write back; the
            // position's flag then follows the user's ticks.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    checked[position] = isChecked;
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Collects the entries whose flag is set, in list order, as a new array, and returns null when
     * files is null. For example, flags {false, true, true} over [a, b, c] give [b, c].
     */
    public Object[] getCheckedItems() {
        if (this.files == null) {
            return null;
        }
        final ArrayList data = new ArrayList();
        for (int i = 0; i < this.checked.length; ++i) {
            if (this.checked[i]) {
                data.add(this.files.get(i));
            }
        }
        return data.toArray();
    }

    public void clearSelection() {
        if (this.files != null) {
            this.checked = new boolean[this.files.size()];
        } else {
            this.checked = null;
        }
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    /**
     * Removes each given entry from the backing list by equals; it does not notify observers and
     * leaves the checked flags as they are.
     */
    public void removeItems(final Object[] removed) {
        final Object[] array;
        final int length = (array = removed).length;
        int i = 0;
        while (i < length) {
            final Object item = array[i];
            this.files.remove((File) item);
            ++i;
        }
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the row id, so ids shift when entries are removed.
        return position;
    }

    @Override
    public Object getItem(final int position) {
        return this.files.get(position);
    }

    private void bindFolderView(final View convertView, final File folder,
                                final int position) {
        ((ImageView) convertView.findViewById(R.id.folder_img))
                .setImageResource(R.drawable.file_item_folder_ico);
        final TextView folderName = (TextView) convertView
                .findViewById(R.id.folder_name);
        final TextView absolutePath = (TextView) convertView
                .findViewById(R.id.folder_absolute_path);
        folderName.setText(folder.getName());
        absolutePath.setText(folder.getAbsolutePath());
    }

    private void bindFileView(final View convertView, final File file,
                              final int position) throws IOException {
        final TextView fileName = (TextView) convertView
                .findViewById(R.id.file_item_file_name);
        final TextView fileSize = (TextView) convertView
                .findViewById(R.id.file_item_file_name_file_size);
        final TextView lastModified = (TextView) convertView
                .findViewById(R.id.file_item_file_last_modified);
        fileSize.setText(FileUtils.formatFileSize(file));
        // The date uses the default time zone; for example, a lastModified of 0 shows as
        // 1970-01-01 in UTC.
        lastModified.setText(new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(file.lastModified())));
        final ImageView iconImage = (ImageView) convertView
                .findViewById(R.id.file_item_file_type_image);
        final String name = file.getName();
        fileName.setText(name);
        this.setFileIcon(name, iconImage);
    }

    /**
     * Maps the extension returned by PptFileUtil.getFileExtension, called with "default" as its
     * second argument, to a drawable through FileIcons.
     */
    public void setFileIcon(final String name, final ImageView icon) {
        icon.setImageResource(FileIcons
                .iconFor(PptFileUtil.getFileExtension(name, "default")));
    }

}
