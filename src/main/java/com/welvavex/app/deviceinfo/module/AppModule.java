/*
 * Holds the App given at construction and returns it, typed as Application, from
 * provideApplication.
 */
package com.welvavex.app.deviceinfo.module;

import android.app.Application;

import com.welvavex.app.deviceinfo.App;

public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    Application provideApplication() {
        return app;
    }
}
