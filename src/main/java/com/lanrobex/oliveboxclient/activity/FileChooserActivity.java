/*
 * Lets the user browse external storage from its root, listing only non-hidden folders and
 * documents, sorted with SortComparators.documentComparator. openDirectory lists a folder and
 * binds a DocumentListAdapter over fileList. Later moves through listDirectory, such as
 * goToParent, refill that same list in place and notify the adapter. goToParent never goes above
 * the root.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.media.DocumentEntry;
import com.lanrobex.oliveboxclient.util.SortComparators;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileChooserActivity extends Activity {
	
	private String rootPath;
	private String currentPath;

	private ListView listView;
	private TextView pathView;

	/**
	 * Created once and reused, since the adapter holds this list. listDirectory clears and refills
	 * it rather than replacing it.
	 */
	private ArrayList fileList;
	private File[] fileArray;
	private DocumentListAdapter fileAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.filechooser_office_show);

		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		
		initViews();
	}

    @Override
	protected void onResume() {
		super.onResume();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

    
    private void initViews() {
		findViewById(R.id.officeBackFolder).setOnClickListener(backClickListener);
		pathView = (TextView) findViewById(R.id.officePath);

		listView = (ListView) findViewById(R.id.officeListView);
		listView.setOnItemClickListener(itemClickListener);

		openDirectory(rootPath);
	}
    
    private View.OnClickListener backClickListener = new FileChooserBackListener(this);
    
    private AdapterView.OnItemClickListener itemClickListener = new FileChooserItemClickListener(this);
    
    private void openDirectory(String path) {
        // Lists the folder while fileAdapter is still null, so listDirectory skips the notify and
        // the new adapter sees the filled list.
        listDirectory(path);

        fileAdapter = new DocumentListAdapter(this, fileList);
        listView.setAdapter(fileAdapter);
    }

	/**
	 * Nothing happens at the root. Paths compare as exact strings: from /sdcard/Docs with root
	 * /sdcard, this opens /sdcard.
	 */
	public void goToParent() {
		if (!currentPath.equals(rootPath)) {
            File file = new File(currentPath);
			String parent = file.getParent();
			listDirectory(parent);
		}
	}

	void showToast(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
    final void listDirectory(String path) {        
        currentPath = path;

        pathView.setText(currentPath);

        if (fileList == null) {
            fileList = new ArrayList();
        }

        if (!fileList.isEmpty()) {
            fileList.clear();
        }

        // listFiles returns null for a folder that cannot be read; it is shown empty.
        fileArray = listFiles(path);
        if (fileArray == null) {
            fileArray = new File[0];
        }

        for (int i = 0; i < fileArray.length; i++) {
        	// Hidden entries are skipped. Of the rest, only folders and entries that DocumentEntry
        	// counts as documents are kept.
        	if (fileArray[i].isHidden()) continue;
        	
            String filePath = fileArray[i].getAbsolutePath();
            String fileName = fileArray[i].getName();
            long lastModified = fileArray[i].lastModified();
            boolean isDir = fileArray[i].isDirectory();

            DocumentEntry file = new DocumentEntry(filePath, fileName, lastModified, isDir);
            
            if (file.isDirectory() || file.isDocument()) {
            	fileList.add(file);
            }
        }

        // Sorting runs before the notify, so the list appears already sorted.
        sortFiles();
        
        if (fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
        }
    }
    
	private void sortFiles() {
		// An empty or unset list is left as it is.
		if (fileList != null && !fileList.isEmpty()) {
			Collections.sort(fileList, SortComparators.documentComparator);
		}
	}
	
	private File[] listFiles(String path) {
		return new File(path).listFiles();
	}

}
