/*
 * Feeds a list of FileInfo entries to a list view, one row per entry. getView reuses a recycled
 * row when it carries a FileChooserViewHolder tag, and otherwise inflates the row layout and tags
 * it with a new holder. It then fills in the name and picks an icon: a folder icon for
 * directories, or, for files, an icon that FileIcons chooses by extension.
 */
package com.lanrobex.oliveboxclient.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.oliveboxclient.media.FileIcons;
import com.lanrobex.oliveboxclient.media.FileInfo;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.List;

public class FileChooserAdapter extends BaseAdapter {

    /**
     * Raw list; every element must be a FileInfo, because getItemAt casts it.
     */
    private List items;
    private LayoutInflater inflater = null;

    public FileChooserAdapter(Context context, List items) {
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService
            (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public FileInfo getItemAt(int position) {
        return (FileInfo) items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileChooserViewHolder holder = null;
        View itemView =null;
        // A recycled view without a tag is not reused, so only rows built by this method are
        // recycled.
        if(convertView!=null&&convertView.getTag()!=null){
            holder = (FileChooserViewHolder)convertView.getTag();
            itemView=convertView;
        }else{
            itemView=inflater.inflate(R.layout.filechooser_list_item , null);
            holder = new FileChooserViewHolder(itemView);
            itemView.setTag(holder);
        }
        FileInfo item = getItemAt(position);
        holder.fileName.setText(item.getFileName());
        if (item.isDirectory()) {
            holder.icon.setImageResource(R.drawable.file_item_folder_ico);
            holder.fileName.setTextColor(Color.GRAY);
        } else {
            // "default" goes to getFileExtension as its second argument, and FileIcons.iconFor
            // maps the returned string to a drawable.
            String extension=PptFileUtil.getFileExtension(item.getFileName(),"default");
            holder.icon.setImageResource(FileIcons.iconFor(extension));
            holder.fileName.setTextColor(Color.GRAY);
        }
        return itemView;
    }

}
