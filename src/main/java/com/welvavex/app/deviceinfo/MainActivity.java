/*
 * Main screen that embeds a 1x1 GL surface, then fills the inherited pager with six
 * DeviceInfoFragment tabs, each told by a DeviceInfo.Type argument which group of device details
 * to show. The starting tab comes from the launching intent, and the up and home action-bar
 * options that BaseActivity enabled are switched off again. Finally, if READ_PHONE_STATE is not
 * yet granted, it either shows an explanation dialog whose OK button requests the permission or
 * requests it directly, both with request code 10.
 */
package com.welvavex.app.deviceinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.welvavex.app.common.DeviceInfo;
import com.welvavex.app.common.GlRenderer;
import com.welvavex.app.common.adapter.TabsPagerAdapter;
import com.welvavex.app.deviceinfo.fragment.DeviceInfoFragment;

public class MainActivity extends BaseActivity {

    /**
     * Called when the activity is first created.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            BluetoothAdapter.getDefaultAdapter();

        }

        // The activity_main layout must contain a glView container, otherwise addView below fails
        // on null.
        ViewGroup containerView = findViewById(R.id.glView);

        // 1x1 GL surface hosting the renderer
        GLSurfaceView glView = new GLSurfaceView(this);
        glView.setRenderer(new GlRenderer());
        glView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        containerView.addView(glView);

        // Missing extra means tab 0; for example position 3 opens the HARDWARE tab, given the
        // order of the addTab calls below.
        initialPosition = getIntent().getIntExtra("com.welvavex.app.position", 0);

        // The pager is given this local adapter, not the inherited adapter field created in
        // BaseActivity.onCreate.
        TabsPagerAdapter adapter = new TabsPagerAdapter(this, getSupportFragmentManager());

        // Every tab gets its own Bundle with a different DeviceInfo.Type under the
        // DEVICE_INFO_TYPE key; tab order GENERAL, FIRMWARE, ANDROID, HARDWARE, SENSORS, PERSONAL
        // fixes the positions 0 to 5.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEVICE_INFO_TYPE", DeviceInfo.Type.GENERAL);

        adapter.addTab(
                DeviceInfoFragment.class.getName(), bundle,
                R.string.title_samfit_device_info_general);

        bundle = new Bundle();
        bundle.putSerializable("DEVICE_INFO_TYPE", DeviceInfo.Type.FIRMWARE);
        adapter.addTab(DeviceInfoFragment.class.getName(), bundle,
                R.string.title_samfit_device_info_firmware);

        bundle = new Bundle();
        bundle.putSerializable("DEVICE_INFO_TYPE", DeviceInfo.Type.ANDROID);
        adapter.addTab(DeviceInfoFragment.class.getName(), bundle,
                R.string.title_samfit_device_info_android);

        bundle = new Bundle();
        bundle.putSerializable("DEVICE_INFO_TYPE", DeviceInfo.Type.HARDWARE);
        adapter.addTab(DeviceInfoFragment.class.getName(), bundle,
                R.string.title_samfit_device_info_hardware);

        bundle = new Bundle();
        bundle.putSerializable("DEVICE_INFO_TYPE", DeviceInfo.Type.SENSORS);
        adapter.addTab(DeviceInfoFragment.class.getName(), bundle,
                R.string.title_samfit_device_info_sensors);

        bundle = new Bundle();
        bundle.putSerializable("DEVICE_INFO_TYPE", DeviceInfo.Type.PERSONAL);
        adapter.addTab(DeviceInfoFragment.class.getName(), bundle,
                R.string.title_samfit_device_info_personal);

        // The adapter is set before selecting the start page and before linking the tabs, so both
        // see the six pages.
        pager.setAdapter(adapter);
        pager.setCurrentItem(initialPosition);
        // Keeps up to three pages on each side of the current one alive, so with six tabs most of
        // them stay loaded.
        pager.setOffscreenPageLimit(3);
        tabs.setupWithViewPager(pager);

        // Reverses the up and home settings BaseActivity.onCreate turned on, since this is the
        // top-level screen.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // Nothing is requested when the permission is already granted; the request code 10 matches
        // the one PermissionDialogListener uses.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {

                // Explain first; the dialog's OK button requests the permission.
                new AlertDialog.Builder(this)
                        .setMessage("You need to allow access to read phone state to be able to show IMEI number")
                        .setPositiveButton("OK", new PermissionDialogListener(this))
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        10);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
    }

    /**
     * BaseActivity calls this with null on create and resume; this screen has no navigation view
     * to set up.
     */
    @Override
    protected void setupNavigation(NavigationView navigationView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

}
