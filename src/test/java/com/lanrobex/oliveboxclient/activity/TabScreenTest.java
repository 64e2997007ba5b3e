/*
 * Builds the tab screen and selects tabs by checking radio buttons in its bottom group. The main
 * looper is idled after each check, so work posted by the selection runs before the current tab
 * tag is read. The application's connected flag decides whether the control tab may open. With the
 * flag false, the screen keeps the tab that was current before and shows the no-connection toast.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tab screen's six tabs switch from the bottom radio group; the control tab needs a box. */
@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {

    private static void check(NavigatioinTabActivity tabs, int id) {
        ((RadioGroup) tabs.findViewById(R.id.moveTab)).check(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixTabsSwitch() {
        OApplication.getInstance().connected = true;
        NavigatioinTabActivity tabs = BoxLink.tabs().get();
        // ids and tags are parallel arrays: checking ids[i] must make tags[i] the current tab, for
        // example imageElecontrol gives "control".
        int[] ids = { R.id.imageRemoteControl, R.id.imagePlayer, R.id.imageOffice, R.id.imageSettings,
                R.id.imageElecontrol, R.id.imagePhoto };
        String[] tags = { "remote_control", "media", "office", "settings", "control", "map_storage" };
        for (int i = 0; i < ids.length; i++) {
            check(tabs, ids[i]);
            assertEquals(tags[i], tabs.tabHost.getCurrentTabTag());
        }
    }

    @Test
    public void controlTabStaysClosedWithoutABox() {
        OApplication.getInstance().connected = false;
        NavigatioinTabActivity tabs = BoxLink.tabs().get();
        // Office is selected first, so the assertion can show that the refused control tab left
        // office current.
        check(tabs, R.id.imageOffice);
        check(tabs, R.id.imageElecontrol);
        assertEquals("office", tabs.tabHost.getCurrentTabTag());
        assertEquals(tabs.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }
}
