/*
 * Application entry point that builds the app-wide dependency graph once in onCreate and hands out
 * child graphs on demand. getActivityComponent and getFragmentComponent create a fresh child
 * component on every call, so two calls for the same activity yield separate activity providers
 * and separate tracker wiring.
 */
package com.welvavex.app.deviceinfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.welvavex.app.analytics.AnalyticsModule;
import com.welvavex.app.deviceinfo.component.ActivityComponent;
import com.welvavex.app.deviceinfo.component.AppComponent;
import com.welvavex.app.deviceinfo.component.DaggerAppComponent;
import com.welvavex.app.deviceinfo.component.FragmentComponent;
import com.welvavex.app.deviceinfo.module.ActivityModule;
import com.welvavex.app.deviceinfo.module.AppModule;

public class App extends Application {

    /**
     * Shared application context, null until onCreate runs.
     */
    private static Context context;

    private AppComponent component;

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onCreate() {
        // Stored before super.onCreate so the static context is available as early as possible
        // during startup.
        context = getApplicationContext();
        super.onCreate();
        initComponent();
    }

    private void initComponent() {
        // Until this runs, getAppComponent returns null and the getters below fail.
        this.component = ComponentFactory.buildComponent(this);
        component.inject(this);
    }

    public AppComponent getAppComponent() {
        return component;
    }

    public ActivityComponent getActivityComponent(Activity activity) {
        return getAppComponent().activityComponent(new ActivityModule(activity));
    }

    public FragmentComponent getFragmentComponent(Activity activity) {
        // Chains through a new ActivityComponent, so each call also creates a new ActivityModule
        // for the activity.
        return getActivityComponent(activity).fragmentComponent(new AnalyticsModule());
    }

    public static final class ComponentFactory {

        static AppComponent buildComponent(App app) {

            return DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        }
    }
}
