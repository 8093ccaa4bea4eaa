/*
 * Takes the launcher intent from the manifest, optionally adds the starting tab from the position
 * system property, and builds the activity that intent names. It then prints the action bar title,
 * marks the selected tab among all of them, and prints every row of the selected tab's list.
 */
package com.welvavex.app.deviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Starts the app in its host, Robolectric, as Android does: App from the manifest, then the
 * manifest's launcher activity with an Intent, at the tab that -Dposition names. Prints what the
 * screen shows. Not a test: mvn test -Dtest=Start [-Dposition=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String position = System.getProperty("position");
        if (position != null) {
            // parseInt throws NumberFormatException for a non-numeric property, which ends the run
            // before any activity is built.
            intent.putExtra("com.welvavex.app.position", Integer.parseInt(position));
        }
        // The class is loaded by the name in the intent's component; the cast requires that class
        // to be MainActivity or a subclass.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println((tabs.getTabAt(i).isSelected() ? "[x] " : "[ ] ")
                    + tabs.getTabAt(i).getText());
        }
        // FragmentPagerAdapter tags each page's fragment with "android:switcher:", the pager's id
        // and the position, so this finds the selected page's list.
        ListAdapter rows = ((ListFragment) activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.container + ":" + tabs.getSelectedTabPosition()))
                .getListAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) rows.getItem(i);
            System.out.println("    " + row.get("name") + ": " + row.get("value"));
        }
    }
}
