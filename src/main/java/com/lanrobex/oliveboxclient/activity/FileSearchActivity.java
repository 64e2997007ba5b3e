/*
 * Searches the external storage tree for files whose names contain the typed text, and shows them
 * in a grid. startSearch cancels any earlier FileSearchTask, empties results, shows progressDialog
 * and starts a new task. searchDirectory is the depth-first walk that adds matches to results.
 * showResults binds the grid to that same list the first time and refreshes it after that.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrobex.oliveboxclient.media.SearchResult;
import com.lanrobex.oliveboxclient.widget.LoadingDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSearchActivity extends Activity {

	private View searchButton;
	private TextView emptyHint;
	private GridView resultGrid;
	EditText nameInput;

	String rootPath;
	/**
	 * Shared by the walk and the adapter. It is cleared rather than replaced, so the adapter keeps
	 * seeing it.
	 */
	List results;
	LoadingDialog progressDialog;

	private SearchResultAdapter resultAdapter;
	private FileSearchTask searchTask;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.filesearch_show);

		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			
		searchButton = findViewById(R.id.btSearchFile);
		searchButton.setOnClickListener(searchClickListener);
		nameInput = (EditText) findViewById(R.id.editInputName);

		emptyHint = (TextView) findViewById(R.id.tvEmptyHint);
		emptyHint.setText(R.string.search_file_input_hint);

		resultGrid = (GridView) findViewById(R.id.gvFileChooser);
		resultGrid.setEmptyView(emptyHint);
		resultGrid.setOnItemClickListener(itemClickListener);

		results = new ArrayList();
		// A single loading dialog, reused for every search.
		progressDialog = new LoadingDialog(this);
	}

	private View.OnClickListener searchClickListener = new FileSearchButtonListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new FileSearchItemClickListener(this);

	/**
	 * Also switches the empty hint from the input prompt to the no-results text. The adapter is
	 * made on the first call only.
	 */
	final void showResults() {
		resultGrid.setVisibility(View.VISIBLE);
		emptyHint.setText(R.string.search_file_result_empty);
		
		if (resultGrid.getAdapter() == null) {
			resultAdapter = new SearchResultAdapter(this, results);
			resultGrid.setAdapter(resultAdapter);
		} else {
			resultAdapter.notifyDataSetChanged();
		}
	}

	private File[] listFiles(String path) {
		return new File(path).listFiles();
	}
	
	void showToast(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	
	final void startSearch() {
		if (searchTask != null) {
			// cancel(true) interrupts the running search, and searchDirectory checks for that
			// before each path.
			searchTask.cancel(true);
		}

		results.clear();
		progressDialog.show();
		
		searchTask = new FileSearchTask(this);
		searchTask.execute();
	}

	final void searchDirectory(String path) {	
		boolean isDir;

		File file = new File(path);
        
        // An unreadable path is skipped, including its whole subtree, and so is every path once
        // startSearch has cancelled (interrupted) this search.
        if (file.canRead() && !Thread.currentThread().isInterrupted()) {
        	if (file.isFile()) {
        		// Matching is a case-sensitive substring test on the trimmed input. "rep" matches
        		// "report.doc" but not "Report.doc", and blank input matches every file.
        		if (file.getName().contains(nameInput.getText().toString().trim())){
        			Log.e(TAG, "File Name #" + file.getName() +" ##" + nameInput.getText().toString().trim());
                    String filePath = file.getAbsolutePath();
                    String fileName = file.getName();
                    // Always false here, because this branch has isFile true.
                    isDir = file.isDirectory();
                    
                    SearchResult result = new SearchResult(filePath, fileName, isDir);
    				results.add(result);
        		}
        	} else {
        		File[] files = listFiles(path);
        		// null when the listing is denied or the path is not a directory
                for (int i=0; files != null && i<files.length; i++){
                	// Hidden entries are neither matched nor searched inside.
                	if (files[i].isHidden()) continue;
                	
                	searchDirectory(files[i].getPath());
                }
        	}
        }
	}
	
	static String TAG="FileSearchActivity";
}
