/*
 * Fragment-level graph whose only job is injecting a Tracker into DeviceInfoFragment.
 */
package com.welvavex.app.deviceinfo.component;

import com.welvavex.app.deviceinfo.fragment.DeviceInfoFragment;

public interface FragmentComponent {

    void inject(DeviceInfoFragment fragment);
}
