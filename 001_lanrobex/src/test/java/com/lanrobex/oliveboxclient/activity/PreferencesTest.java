package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J12: the preferences stop the box's audio and step its volume; so do the hardware volume keys. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private static void click(SettingsActivity settings, String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == settings.findPreference(key))
                list.performItemClick(null, i, i);
        }
    }

    @Test
    public void stopAudioAndVolumeReachTheBox() throws Exception {
        BoxLink link = new BoxLink();
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            click(settings, "key_stop_remote_audio");
            link.expect("4099 audio kind=3");
            boolean told = false;
            for (Intent sent : shadowOf(OApplication.getInstance()).getBroadcastIntents())
                told |= "com.olive.action.stopaudio".equals(sent.getAction());
            assertTrue("local stop-audio broadcast", told);

            click(settings, "key_adjust_volume");
            Dialog volume = ShadowDialog.getLatestDialog();
            volume.findViewById(R.id.btDecreaseVol).performClick();
            link.expect("4120 volume value=-1");
            volume.findViewById(R.id.btIncreseVol).performClick();
            link.expect("4120 volume value=1");

            NavigatioinTabActivity tabs = BoxLink.tabs().get();
            tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            link.expect("4120 volume value=-1");
            tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            link.expect("4120 volume value=1");
        } finally {
            link.stop();
        }
    }
}
