/*
 * Child graph for one activity that creates fragment-level graphs from an AnalyticsModule.
 */
package com.welvavex.app.deviceinfo.component;

import com.welvavex.app.analytics.AnalyticsModule;

public interface ActivityComponent {

    FragmentComponent fragmentComponent(AnalyticsModule module);
}
