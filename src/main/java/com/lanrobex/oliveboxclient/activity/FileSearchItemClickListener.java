/*
 * Turns a tapped search result into a reply for the screen that started the search. Pictures,
 * audio and video each get an intent carrying a command type and the file's URI, set as an OK
 * result. Any other type cancels with an error toast, and the search screen then finishes.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrobex.oliveboxclient.media.AudioItem;
import com.lanrobex.oliveboxclient.media.SearchResult;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.util.ArrayList;

class FileSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FileSearchActivity activity;

    FileSearchItemClickListener(FileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchResult result = ((SearchResultAdapter) parent.getAdapter()).getResult(position);
        // The intent names the tab screen, but it is only handed back as result data and is not
        // started here.
        Intent intent = new Intent(activity, NavigatioinTabActivity.class);
        switch (result.getType()) {
            case PICTURE:
                intent.putExtra("command_type", "command_image");
                intent.putExtra("play_uri", result.getUri());
                activity.setResult(Activity.RESULT_OK, intent);
                break;
            case AUDIO:
                intent.putExtra("command_type", "command_audio");
                intent.putExtra("play_uri", result.getUri());
                // The player shows the current entry: a one-song list named after the file.
                AudioItem audio = new AudioItem();
                audio.setTitle(result.getName());
                audio.setUrl(result.getUri());
                ArrayList<AudioItem> entries = new ArrayList<AudioItem>();
                entries.add(audio);
                // The list goes in as a Serializable extra, so AudioItem has to be serializable
                // for the intent to be delivered.
                intent.putExtra("play_audio_id", entries);
                activity.setResult(Activity.RESULT_OK, intent);
                break;
            case VIDEO:
                intent.putExtra("command_type", "command_video");
                intent.putExtra("play_uri", result.getUri());
                // A found file has no MediaStore id, so -1 (no thumbnail) stands for it.
                ArrayList<Integer> ids = new ArrayList<Integer>();
                ids.add(-1);
                intent.putIntegerArrayListExtra("play_video_id", ids);
                activity.setResult(Activity.RESULT_OK, intent);
                break;
            default:
                // The cancel carries no intent, so the caller receives null data.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.showToast(activity.getText(R.string.open_file_error_format));
        }
        // Finishing after every branch means a tap on an unsupported result still closes the
        // search screen.
        activity.finish();
    }
}
