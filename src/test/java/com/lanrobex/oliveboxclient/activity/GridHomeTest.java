/*
 * Robolectric tests of the home grid in OliveMainActivity. The item tests switch the application's
 * local address between an empty value and a loopback one, then read the intent each grid position
 * starts. The remaining tests check that the screen's wake lock is released on destroy, and that
 * back opens a leave prompt. Confirming that prompt ends the process, so the leave test swaps in a
 * SecurityManager that turns System.exit into a catchable exception and always restores the
 * previous one.
 */
package com.lanrobex.oliveboxclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclient.pptcontroller.PptListActivity;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The grid home opens each item's screen, shows the QR dialog, leaves the app, and drops its wake lock when destroyed. */
@RunWith(RobolectricTestRunner.class)
public class GridHomeTest {

    /**
     * Fires the grid's item listener for a position, using the position as the id, and returns the
     * next intent the activity started, or null if none. getNextStartedActivity takes the intent
     * off the shadow's queue, so each click is checked on its own.
     */
    private static Intent click(OliveMainActivity grid, int position) {
        GridView view = grid.gridView;
        view.performItemClick(null, position, position);
        return shadowOf(grid).getNextStartedActivity();
    }

    @Test
    public void itemsOpenTheirScreens() {
        // With this empty address, positions 0 and 4 start nothing and only show the scan prompt.
        OApplication app = OApplication.getInstance();
        app.setLocalAddress("");
        OliveMainActivity grid = Robolectric.buildActivity(OliveMainActivity.class).setup().get();
        // The screens array below relies on exactly these seven positions, in grid order.
        assertEquals(7, grid.gridView.getAdapter().getCount());

        // Local media and the box's files need a box address first.
        assertNull(click(grid, 0));
        assertEquals(grid.getString(R.string.please_scan_device), ShadowToast.getTextOfLatestToast());
        assertNull(click(grid, 4));

        // The array index equals the grid position, so reordering the grid means reordering this
        // array.
        app.setLocalAddress("127.0.0.1");
        Class<?>[] screens = { NavigatioinTabActivity.class, DeviceScanActivity.class, MainSettingsActivity.class,
                MouseActivity.class, FtpMainActivity.class, PptListActivity.class, PaintViewActivity.class };
        for (int i = 0; i < screens.length; i++)
            assertEquals(screens[i].getName(), click(grid, i).getComponent().getClassName());

        // The box list opened from the grid carries no name: it shows "not connected".
        Intent scan = new Intent(grid, DeviceScanActivity.class);
        // Built straight from a plain intent with no extras, as the grid launches it, so the state
        // label falls back to the no-connection text.
        DeviceScanActivity device = Robolectric.buildActivity(DeviceScanActivity.class, scan).setup().get();
        assertEquals(grid.getString(R.string.no_connection), device.connectStateText.getText().toString());
    }

    @Test
    public void wakeLockEndsWithTheScreen() {
        ActivityController<OliveMainActivity> grid = Robolectric.buildActivity(OliveMainActivity.class).setup();
        // setup() has run onCreate through onResume, which acquires the lock.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        grid.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void qrDialogAndLeave() {
        OliveMainActivity grid = Robolectric.buildActivity(OliveMainActivity.class).setup().get();
        grid.findViewById(R.id.imageDownload).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // onKeyDown returns true because back is consumed to show the leave prompt.
        assertTrue(grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals(grid.getString(R.string.meeting_leave),
                ((TextView) leave.findViewById(R.id.tvMessage)).getText().toString());
        leave.findViewById(R.id.btCancel).performClick();
        assertFalse(leave.isShowing());

        // Back again, then OK on the prompt's button, which must end the process.
        grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SecurityManager before = System.getSecurityManager();
        // The empty checkPermission lets every other check pass, including setSecurityManager when
        // the old manager is restored. checkExit turns System.exit into an exception, so the JVM
        // running the tests stays alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            leave.findViewById(R.id.btOk).performClick();
            // Reached only if the click returned without calling System.exit.
            throw new AssertionError("logout did not end the process");
        } catch (SecurityException e) {
            // The exception message carries the exit status, so this checks the process would exit
            // with 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Logout turns the application's logging flag off before exiting.
        assertFalse(OApplication.loggingEnabled);
    }
}
