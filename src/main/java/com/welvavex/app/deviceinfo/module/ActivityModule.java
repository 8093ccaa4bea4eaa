/*
 * Holds the one Activity given at construction and returns that same instance from
 * provideActivity.
 */
package com.welvavex.app.deviceinfo.module;

import android.app.Activity;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }
}
