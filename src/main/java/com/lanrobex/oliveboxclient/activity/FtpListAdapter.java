/*
 * Binds entries of type o from the FTP listing to ftp_file_item rows, recycling each row through a
 * FileViewHolder kept in its tag. Entries whose c() is 1 get the folder icon and no size. Other
 * entries get an icon chosen from the extension of b() and d() formatted as a file size.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import b.a.a.o;

import com.lanrobex.oliveboxclient.media.FileIcons;
import com.lanrobex.oliveboxclient.media.TimeFormatter;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.List;

/**
 * Rows of the remote FTP list (ftp_file_item): icon, name, size and date. The list is kept by
 * reference, so changes show after notifyDataSetChanged.
 */
class FtpListAdapter extends BaseAdapter {

	private final Context context;
	private final List<o> files;
	private final LayoutInflater inflater;

	FtpListAdapter(Context context, List<o> files) {
		this.context = context;
		this.files = files;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids stay stable only while the list is not reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.ftp_file_item, null);
			holder = new FileViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FileViewHolder) convertView.getTag();
		}
		o file = files.get(position);
		holder.nameView.setText(file.b());
		if (file.c() == 1) {
			holder.icon.setImageResource(R.drawable.file_item_folder_ico);
			holder.sizeView.setText("");
		} else {
			holder.icon.setImageResource(FileIcons.iconFor(PptFileUtil.getFileExtension(file.b(), "default")));
			// formatFileSize picks the unit from the number, so 1536 shows in kilobytes rather
			// than bytes.
			holder.sizeView.setText(Formatter.formatFileSize(context, file.d()));
		}
		// A null a() leaves the date empty instead of throwing; otherwise its getTime()
		// milliseconds go to TimeFormatter.
		holder.dateView.setText(file.a() == null ? "" : TimeFormatter.formatDateTime(file.a().getTime()));
		return convertView;
	}
}
