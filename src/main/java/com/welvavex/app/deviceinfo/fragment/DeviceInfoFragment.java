/*
 * Shows one DeviceInfo category as a two-line list. onCreate injects the tracker, reads the
 * category and reports a screen view named after it; onResume then builds the adapter from fresh
 * rows.
 */
package com.welvavex.app.deviceinfo.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.SimpleAdapter;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welvavex.app.common.DeviceInfo;
import com.welvavex.app.deviceinfo.App;

import javax.inject.Inject;

/**
 * Lists the rows of the DeviceInfo.Type given in its "DEVICE_INFO_TYPE" argument.
 */
public class DeviceInfoFragment extends ListFragment {

    @Inject
    Tracker tracker;

    private DeviceInfo.Type type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getFragmentComponent(getActivity()).inject(this);

        // The arguments must hold a DeviceInfo.Type under this key; without one, type is null and
        // the next line throws.
        type = (DeviceInfo.Type) getArguments().getSerializable("DEVICE_INFO_TYPE");
        // The screen name is the constant's name, e.g. SENSORS, so each category is reported as a
        // separate screen.
        tracker.setScreenName(type.name());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Reads the rows each time the tab is shown, so a permission granted meanwhile shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // SimpleAdapter puts each row's "name" into text1 and its "value" into text2 of the
        // platform's two-line item.
        setListAdapter(new SimpleAdapter(getActivity(), DeviceInfo.getRows(getActivity(), type),
                android.R.layout.simple_list_item_2, new String[]{"name", "value"},
                new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
