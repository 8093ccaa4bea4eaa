/*
 * Root graph of the app: injects the App and creates activity-level child graphs from an
 * ActivityModule.
 */
package com.welvavex.app.deviceinfo.component;

import com.welvavex.app.deviceinfo.App;
import com.welvavex.app.deviceinfo.module.ActivityModule;

public interface AppComponent {

    void inject(App app);

    ActivityComponent activityComponent(ActivityModule activityModule);
}
