/*
 * Builds a Google Analytics Tracker from the R.xml.analytics configuration, reaching the
 * GoogleAnalytics singleton through the given activity.
 */
package com.welvavex.app.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.welvavex.app.common.R;

public class AnalyticsModule {
    Tracker provideTracker(final Activity activity) {
        return GoogleAnalytics.getInstance(activity).newTracker(R.xml.analytics);
    }
}
