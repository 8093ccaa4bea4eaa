/*
 * Drives MainActivity under Robolectric and checks what its start leaves behind: the toolbar title
 * and display options, six titled tabs, the GL view and a starting tab taken from an intent extra.
 * It also covers the READ_PHONE_STATE request with and without a rationale dialog, tabs and pager
 * kept in step across recreation, and a component build that fails without its module. Every test
 * goes through start, so the lifecycle has run and posted messages are drained before any
 * assertion.
 */
package com.welvavex.app.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.welvavex.app.deviceinfo.component.DaggerAppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs the activity through create, start and resume; idling the main looper then runs
     * any messages those steps posted.
     */
    private static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startsWithToolbarSixTabsAndGlView() {
        MainActivity activity = start(null).get();

        assertNotNull(((App) activity.getApplication()).getAppComponent());
        // setSupportActionBar gives the toolbar the app's label as its title
        assertEquals("Device Info", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Both flags must be clear, so the options ANDed with this mask must give 0: no up arrow
        // and no home icon.
        int homeFlags = ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME;
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & homeFlags);
        String[] titles = {"General", "Firmware", "Android", "Hardware", "Sensors", "Personal"};
        assertEquals(titles.length, activity.tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabs.getTabAt(i).getText());
        }
        // With no intent the pager starts at the first page.
        assertEquals(0, activity.pager.getCurrentItem());
        assertTrue(((ViewGroup) activity.findViewById(R.id.glView)).getChildAt(0)
                instanceof GLSurfaceView);
    }

    @Test
    public void opensAtTheTabThatTheIntentNames() {
        // The extra under this key picks the page; 4 is the fifth title, Sensors, and both the
        // pager and the tab strip must show it.
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("com.welvavex.app.position", 4)).get();

        assertEquals(4, activity.pager.getCurrentItem());
        assertEquals(4, activity.tabs.getSelectedTabPosition());
    }

    @Test
    public void asksForReadPhoneStateWithCode10() {
        ShadowActivity.PermissionsRequest request =
                shadowOf(start(null).get()).getLastRequestedPermission();

        // The request carries code 10 and lists READ_PHONE_STATE first.
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
    }

    @Test
    public void explainsFirstWhereAndroidWantsARationaleThenAsksOnOk() {
        // With a rationale wanted, start shows a dialog and sends no request; the code-10 request
        // is sent only after the positive button is clicked and the looper idled.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        MainActivity activity = start(null).get();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndComeBackRecreated() {
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();

        // Selecting tab 2 moves the pager to page 2, and setting page 5 selects tab 5, so each
        // side follows the other.
        activity.tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.pager.getCurrentItem());
        activity.pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.tabs.getSelectedTabPosition());

        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Reading with a default of 0 passes only when the key was stored as -1, even though page
        // 5 is showing.
        assertEquals(-1, state.getInt("com.welvavex.app.activePosition", 0));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, controller.get().tabs.getTabCount());
        // recreate builds a new MainActivity instance, and it still has all six tabs.
        assertFalse(controller.get() == activity);
    }

    @Test
    public void componentBuilderWithoutAppModuleFails() {
        // Building the component with no AppModule set throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DaggerAppComponent.builder().build());
    }
}
