/*
 * Runs the search screen's directory search from rootPath on a background thread. Then, on the UI
 * thread, it closes the progress dialog and shows the collected results unless the task was
 * cancelled.
 */
package com.lanrobex.oliveboxclient.activity;

import android.os.AsyncTask;
import android.util.Log;

public class FileSearchTask extends AsyncTask<Void, Integer, Void> {
    final FileSearchActivity activity;

    public FileSearchTask(FileSearchActivity activity) {
        this.activity = activity;
    }

    protected Void doSearch(Void[] params) {
        if (!isCancelled()) {
            activity.searchDirectory(activity.rootPath);
        }
        return null;
    }

    // back to ui thread
    protected void onSearchDone(Void result) {
        activity.progressDialog.dismiss();
        Log.v(FileSearchActivity.TAG, "onPostExecute :: isCancelled " + isCancelled() + " # size : " + activity.results.size());
        if (!isCancelled()) {
            activity.showResults();
        }
    }

    /**
     * doInBackground and onPostExecute only forward to doSearch and onSearchDone, which hold the
     * logic.
     */
    @Override
    protected Void doInBackground(Void[] params) {
        return doSearch(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSearchDone(result);
    }
}
