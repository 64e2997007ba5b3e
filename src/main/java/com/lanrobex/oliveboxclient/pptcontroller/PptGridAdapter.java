/*
 * Backs the grid of imported slide decks with its own list of PptDocument objects instead of
 * ArrayAdapter's internal storage, so add, getItem and getCount are all routed to that list.
 * Adding a document appends it, refreshes the grid and appends its path to the ini file through
 * PptFileUtil. Removing one drops it from the list, strips its path from this activity's stored
 * preference string and from the ini line, and deletes the file on disk. Each cell shows the first
 * page image through ThumbnailLoader and a trimmed file name.
 */
package com.lanrobex.oliveboxclient.pptcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.oliveboxclientforpersonal.R;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.util.PptFileUtil;
import com.lanrobex.oliveboxclient.widget.FileUtils;
import com.lanrobex.oliveboxclient.widget.ThumbnailLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PptGridAdapter extends ArrayAdapter {
    private Context context;
    /**
     * The constructor stores the caller's list itself, so changes made here are visible to whoever
     * passed it in.
     */
    private ArrayList items;
    private final String tag = "PPTDocument";
    private ThumbnailLoader thumbnailLoader;

    /**
     * Overridden so ArrayAdapter.add also persists the path; an argument that is not a PptDocument
     * throws ClassCastException.
     */
    @Override
    public void add(Object object) {
        PptDocument pptDoc = (PptDocument) object;
        addDocument(pptDoc);
    }

    @Override
    public Object getItem(int position) {
        return getDocument(position);
    }

    /**
     * resource goes only to ArrayAdapter, since getView inflates item_pptgrid itself; a null list
     * is replaced by an empty one so getCount works.
     */
    public PptGridAdapter(Context context, int resource, ArrayList items) {
        super(context, resource);
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.context = context;
        thumbnailLoader = new ThumbnailLoader(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PptDocument getDocument(int position) {
        return (PptDocument) items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on each call; getThumbnail depends on this when it calls getView
        // with null convertView and parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pptgrid, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.thumb);
        TextView textView = (TextView) view.findViewById(R.id.filename);
        thumbnailLoader.loadThumbnail(imageView, getDocument(position).getFirstPageImagePath(), ".png");
        String filename = getDocument(position).getFileName();
        // trim the trailing "1"s until the name ends with the PPT extension
        while (filename.endsWith("1") && !filename.endsWith(".ppt") && !filename.endsWith(".pptx")) {
            // For example "deck.pptx1" loses one character and stops at "deck.pptx", while "a11"
            // is trimmed to "a".
            filename = filename.substring(0, filename.length() - 1);
        }
        textView.setText(filename);
        return view;
    }

    /**
     * The list and grid change before the ini write, so an IOException there leaves the document
     * shown but not written to the ini file.
     */
    public void addDocument(PptDocument pptDoc) {
        items.add(pptDoc);
        notifyDataSetChanged();
        String filepath = pptDoc.getPath();
        try {
            PptFileUtil.appendIni(filepath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever drawable ThumbnailLoader.loadThumbnail has set on the new cell's ImageView
     * by the time the call returns.
     */
    public Drawable getThumbnail(int position) {
        ImageView imageView = (ImageView) getView(position, null, null).findViewById(R.id.thumb);
        return imageView.getDrawable();
    }

    /**
     * An index at or past the end does nothing; a negative index reaches items.get and throws.
     */
    public void removeDocument(int pptIndex) {
        if (pptIndex < items.size()) {
            PptDocument doc = (PptDocument) items.get(pptIndex);
            // The absolute path is read before removal because it is the key in both the
            // preference string and the ini line.
            String path = doc.getFile().getAbsolutePath();
            AppLog.logInfo("PPTGridAdapter removedPath>>>" + path);
            items.remove(pptIndex);
            this.notifyDataSetChanged();
            // The cast requires the context to be an Activity; getPreferences reads that
            // activity's private preference file.
            SharedPreferences settings = ((Activity) context).getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            String pptList = settings.getString(context.getResources().getString(R.string.stored_ppt), "");
            // each entry ends with the separator "6731909", as in the ini file, so only this whole
            // entry is removed
            pptList = pptList.replace(path + "6731909", "");
            editor.putString(context.getResources().getString(R.string.stored_ppt), pptList);
            editor.commit();
            FileUtils.deleteFile(new File(path));
            // Stays null when the read fails, and the check below then treats the ini line as
            // having nothing to rewrite.
            String fileList = null;
            try {
                fileList = PptFileUtil.readIniLine();
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.logInfo(e.toString());
            }
            // stored paths are joined by the separator "6731909"
            if (fileList != null && fileList.contains(path + "6731909")) {
                AppLog.logInfo("PPTGridAdapter removedPath+6731909 >>>" + path + "6731909");
                fileList = fileList.replace(path + "6731909", "");
                AppLog.logInfo("PPTGridAdapter PPTFilePath >>>" + fileList);
                try {
                    PptFileUtil.writeIni(fileList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
