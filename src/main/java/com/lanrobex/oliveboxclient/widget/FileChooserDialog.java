/*
 * Lets the user browse folders starting at /sdcard and pick a file, which FileItemClickListener
 * hands to the FileCallback. The constructor fills the first listing through listFilesFiltered.
 * Later moves go through showDirectory, called by FileItemClickListener and by goToParent, which
 * ParentDirClickListener triggers. currentPath is the shared state: showDirectory and the click
 * listener rewrite it, and goToParent reads it.
 */
package com.lanrobex.oliveboxclient.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.pptcontroller.FileCallback;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.comparator.NameFileComparator;

public class FileChooserDialog extends AlertDialog {

    /**
     * Absolute path of the folder being shown, or of the last tapped file when
     * FileItemClickListener sets it.
     */
    protected String currentPath;
    private Context context;
    /**
     * Name suffixes a file must end with to be listed; null lists every readable file.
     */
    private String[] extensions;
    private View contentView;
    ListView fileList;
    TextView pathView;
    ImageButton parentButton;

    com.lanrobex.oliveboxclient.pptcontroller.FileCallback listener;

    public FileChooserDialog(Context context, String[] extensions) {
        super(context);
        this.extensions = null;
        this.currentPath = "/sdcard";
        this.listener = null;
        this.context = context;
        if (extensions != null) {
            this.extensions = extensions;
        }
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.oliveboxdialog, null);
        setView(contentView);
        pathView = (TextView) contentView.findViewById(R.id.currentpath);
        parentButton = (ImageButton) contentView.findViewById(R.id.goparent);
        parentButton.setOnClickListener(new ParentDirClickListener(this));
        fileList = (ListView) contentView.findViewById(R.id.locallist);
        FileListAdapter adapter = new FileListAdapter(this.context, listFilesFiltered(currentPath));
        fileList.setAdapter(adapter);
        fileList.setOnItemClickListener(new FileItemClickListener(this));
    }


    public void setExtensions(String[] extensions) {
        this.extensions = extensions;
    }

    public void setOnFileSelectedListener(FileCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        // The negative button is disabled each time the dialog starts, and folder changes disable
        // it again.
        super.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
        super.onStart();
    }

    /**
     * Builds the first listing. Unreadable entries are skipped, folders are inserted ahead of
     * files, and files pass when extensions is null or any suffix matches. Any exception, such as
     * listFiles returning null, shows the insert_sd toast and returns the entries gathered so far,
     * unsorted.
     */
    private List listFilesFiltered(String path) {
        int dirCount = 0;
        ArrayList list = new ArrayList();
        try {
            File mPathFile = new File(path);
            if (mPathFile.isDirectory()) {
                File[] files;
                File[] entries = files = mPathFile.listFiles();
                int n = files.length;
                for (int i = 0; i < n; i++) {
                    File file = entries[i];
                    if (!file.canRead()) continue;
                    if (file.isDirectory()) {
                        list.add(dirCount++, file);
                        continue;
                    }
                    if (this.extensions == null) {
                        list.add(file);
                        continue;
                    }
                    // The suffix test is case-sensitive: with {".ppt"}, "a.ppt" passes but
                    // "a.pptx" and "A.PPT" do not. An empty array admits no files.
                    for (int j = 0; j < this.extensions.length; ++j) {
                        if (!file.getName().endsWith(this.extensions[j]))
                            continue;
                        list.add(file);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(this.context, R.string.insert_sd, Toast.LENGTH_SHORT).show();
            return list;
        }
        // The case-insensitive name sort reorders the whole list, so folders and files end up
        // interleaved by name.
        Collections.sort(list, NameFileComparator.NAME_INSENSITIVE_COMPARATOR);
        return list;
    }

    /**
     * Repeats the same filter without sorting, so folders stay ahead of files, each group in
     * listing order; a null listing shows an empty list. It then swaps in a new adapter and
     * updates currentPath and the path label.
     */
    void showDirectory(File dir) {
        File[] files = dir.listFiles();
        int index = 0;
        ArrayList<File> newList = new ArrayList<File>();
        if (files != null) {
            File[] entries = files;
            int n = files.length;
            for (int i = 0; i < n; i++) {
                File file = entries[i];
                if (!file.canRead()) continue;
                if (file.isDirectory()) {
                    newList.add(index++, file);
                    continue;
                }
                if (this.extensions == null) {
                    newList.add(file);
                    continue;
                }
                for (int j = 0; j < this.extensions.length; ++j) {
                    if (!file.getName().endsWith(this.extensions[j]))
                        continue;
                    newList.add(file);
                    break;
                }
            }
        }
        this.currentPath = dir.getAbsolutePath();
        FileListAdapter adapter = new FileListAdapter(this.context, newList);
        this.fileList.setAdapter(adapter);
        this.pathView.setText(this.currentPath);
    }

    /**
     * Cuts off the last path segment, so "/sdcard/docs/a.ppt" becomes "/sdcard/docs". Nothing
     * happens when currentPath is exactly "/sdcard".
     */
    final void goToParent() {
        if (!this.currentPath.equals("/sdcard")) {
            String path = this.currentPath.substring(0, this.currentPath.lastIndexOf("/"));
            showDirectory(new File(path));
            super.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
        }
    }
}
