/*
 * Preference screen loaded from R.xml.settings with two actionable entries. The stop-audio entry
 * sends a stop broadcast and a stop command through RemoteControl. The volume entry shows a
 * managed dialog whose decrease and increase buttons go to VolumeDownListener and
 * VolumeUpListener.
 */
package com.lanrobex.oliveboxclient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;

import com.lanrobex.oliveboxclient.RemoteControl;
import com.lanrobex.oliveboxclient.widget.CustomAlertDialog;
import com.lanrobex.oliveboxclientforpersonal.R;

public class SettingsActivity extends PreferenceActivity {

	private static final String STOP_AUDIO_KEY = "key_stop_remote_audio";
	private static final String VOLUME_KEY = "key_adjust_volume";
	private static final int VOLUME_DIALOG_ID = 0;
	/**
	 * Both are kept so onPreferenceTreeClick can match the clicked preference by identity rather
	 * than by key.
	 */
	private Preference stopAudioPreference;
	private Preference volumePreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);

		stopAudioPreference = findPreference(STOP_AUDIO_KEY);
		volumePreference = findPreference(VOLUME_KEY);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		System.out.println("onPreferenceTreeClick----->" + preference.getKey());

		if (stopAudioPreference == preference) {
			sendBroadcast(new Intent("com.olive.action.stopaudio"));
			RemoteControl.getInstance().sendAudioStop("");
		} else if (volumePreference == preference) {

			// With managed dialogs, onCreateDialog builds this dialog on the first call and the
			// same instance is shown again afterwards.
			showDialog(VOLUME_DIALOG_ID);
		}
		// Returning true marks every click as handled, including clicks on other preferences.
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case VOLUME_DIALOG_ID:
			dialog = createVolumeDialog();
			break;
		}
		// Any id other than VOLUME_DIALOG_ID yields null.
		return dialog;
	}

	private Dialog createVolumeDialog() {

		CustomAlertDialog dlg = new CustomAlertDialog(this);

		// Inflated with no parent, so the root layout parameters of adjust_volume are not applied.
		View contentView = getLayoutInflater().inflate(R.layout.adjust_volume,
				null);
		View.OnClickListener listener = null;

		listener = new VolumeDownListener(this);
		contentView.findViewById(R.id.btDecreaseVol).setOnClickListener(
				listener);

		listener = new VolumeUpListener(this);
		contentView.findViewById(R.id.btIncreseVol).setOnClickListener(
				listener);

		dlg.setCustomView(contentView);

		return dlg;
	}

}
