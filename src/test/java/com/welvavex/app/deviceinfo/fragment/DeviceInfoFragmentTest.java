/*
 * Starts MainActivity at the third tab, collects the six DeviceInfoFragments by their pager tags
 * and reads each list back as name=value lines. Shadows for the model, a sensor, a device ID and a
 * permission are seeded before start, because rows are read when each fragment resumes. The tests
 * check one row per category, the hint shown without the permission, and that each fragment has
 * its own tracker with the shared tracking id and its category as the screen name.
 */
package com.welvavex.app.deviceinfo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListAdapter;

import com.google.android.gms.analytics.Tracker;
import com.welvavex.app.deviceinfo.MainActivity;
import com.welvavex.app.deviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Opened at the third tab, all six tabs' fragments are created and shown. */
    private List<DeviceInfoFragment> startAtThirdTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("com.welvavex.app.position", 2))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<DeviceInfoFragment> fragments = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // These are FragmentPagerAdapter's tags, built from the pager's id and the page index,
            // 0 to 5.
            fragments.add((DeviceInfoFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.container + ":" + i));
        }
        return fragments;
    }

    /**
     * Joins the adapter's row maps into "name=value" lines, each ending in a newline, so a test
     * can match one exact row or the whole list.
     */
    private static String rows(DeviceInfoFragment fragment) {
        StringBuilder rows = new StringBuilder();
        ListAdapter adapter = fragment.getListAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            rows.append(row.get("name")).append('=').append(row.get("value")).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void eachTabListsItsCategoryOfThisDevice() {
        // Seeded before start because each fragment reads its rows in onResume.
        ShadowBuild.setModel("Pixel Test");
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Test Accelerometer");
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE);

        List<DeviceInfoFragment> tabs = startAtThirdTab();

        assertContains(rows(tabs.get(0)), "Model=Pixel Test\n");
        assertContains(rows(tabs.get(1)), "Kernel=" + System.getProperty("os.version") + "\n");
        assertContains(rows(tabs.get(2)), "API level=" + Build.VERSION.SDK_INT + "\n");
        assertContains(rows(tabs.get(3)), "Cores=" + Runtime.getRuntime().availableProcessors());
        // An exact match: the added sensor is the only row, and with no vendor set, its value is
        // appended as null.
        assertEquals("Test Accelerometer=null\n", rows(tabs.get(4)));
        // With the permission granted, the Personal tab holds only the device ID row.
        assertEquals("IMEI=356938035643809\n", rows(tabs.get(5)));
    }

    @Test
    public void personalTabWithoutThePermissionAsksForItInsteadOfTheImei() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");

        // No permission is granted in this test, so the row holds the hint text instead of the
        // seeded ID.
        String rows = rows(startAtThirdTab().get(5));

        assertFalse(rows.contains("356938035643809"));
        assertContains(rows, "IMEI=Allow access to read phone state");
    }

    @Test
    public void eachTabReportsItsScreenWithItsOwnConfiguredTracker() {
        Set<Tracker> trackers = new HashSet<>();
        String[] types = {"GENERAL", "FIRMWARE", "ANDROID", "HARDWARE", "SENSORS", "PERSONAL"};
        List<DeviceInfoFragment> tabs = startAtThirdTab();
        for (int i = 0; i < types.length; i++) {
            Tracker tracker = tabs.get(i).tracker;
            // Every tracker carries the same tracking id under &tid, and &cd holds its fragment's
            // category name, set by setScreenName in onCreate.
            assertEquals("UA-00000000-1", tracker.get("&tid"));
            assertEquals(types[i], tracker.get("&cd"));
            trackers.add(tracker);
        }
        // Six entries in the set mean no two fragments received an equal tracker.
        assertEquals(types.length, trackers.size());
    }

    /**
     * Unlike a bare assertTrue, a failure here prints the expected part together with the whole
     * text.
     */
    private static void assertContains(String text, String part) {
        if (!text.contains(part)) {
            throw new AssertionError("expected <" + part + "> in:\n" + text);
        }
    }
}
