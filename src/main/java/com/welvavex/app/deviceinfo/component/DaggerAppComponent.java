/*
 * Dagger component holding three nested graphs: the app graph with a cached Application provider,
 * an activity graph with a cached Activity provider, and a fragment graph that builds trackers and
 * injects them into DeviceInfoFragment. Inner classes are non-static so each level can read its
 * parent's providers, which is how the fragment graph reaches the activity provider. Each provider
 * is created in an initialize call run from the constructor after the module field is set, because
 * the factories capture that module.
 */
package com.welvavex.app.deviceinfo.component;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.welvavex.app.analytics.AnalyticsModule;
import com.welvavex.app.analytics.AnalyticsModule_ProvideTrackerFactory;
import com.welvavex.app.deviceinfo.App;
import com.welvavex.app.deviceinfo.fragment.DeviceInfoFragment;
import com.welvavex.app.deviceinfo.fragment.DeviceInfoFragment_MembersInjector;
import com.welvavex.app.deviceinfo.module.ActivityModule;
import com.welvavex.app.deviceinfo.module.ActivityModule_ProvideActivityFactory;
import com.welvavex.app.deviceinfo.module.AppModule;
import com.welvavex.app.deviceinfo.module.AppModule_ProvideApplicationFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * DoubleCheck wrapping makes the provider return the same Application for the life of this
     * component.
     */
    private Provider<Application> applicationProvider;

    private DaggerAppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private void initialize(final AppComponentBuilder builder) {
        this.applicationProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    }

    @Override
    public void inject(App app) {
        // App declares nothing for this component to inject, so this call leaves it unchanged.
        MembersInjectors.noOp().injectMembers(app);
    }

    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
        // Each call builds a new child graph with its own cached activity.
        return new ActivityComponentImpl(activityModule);
    }

    private final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityModule module;

        /**
         * Cached per ActivityComponentImpl, so every tracker built in its fragment graphs uses the
         * same activity.
         */
        private Provider<Activity> activityProvider;

        private ActivityComponentImpl(ActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            this.activityProvider =
                    DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(module));
        }

        @Override
        public FragmentComponent fragmentComponent(AnalyticsModule module) {
            return new FragmentComponentImpl(module);
        }

        private final class FragmentComponentImpl implements FragmentComponent {
            private final AnalyticsModule module;
            /**
             * Not wrapped in DoubleCheck, so each get() calls AnalyticsModule.provideTracker again
             * and injection of each fragment builds its own tracker.
             */
            private Provider<Tracker> trackerProvider;
            private MembersInjector<DeviceInfoFragment> injector;

            private FragmentComponentImpl(AnalyticsModule module) {
                this.module = Preconditions.checkNotNull(module);
                initialize();
            }

            private void initialize() {
                this.trackerProvider =
                        AnalyticsModule_ProvideTrackerFactory.create(
                                module, activityProvider);
                // The members injector pulls from trackerProvider at injection time, not when this
                // graph is built.
                this.injector = DeviceInfoFragment_MembersInjector.create(trackerProvider);
            }

            @Override
            public void inject(DeviceInfoFragment fragment) {
                injector.injectMembers(fragment);
            }
        }
    }

    public static final class AppComponentBuilder {
        private AppModule appModule;

        private AppComponentBuilder() {}

        public AppComponent build() {
            // Building without calling appModule first fails here with IllegalStateException
            // naming the missing module.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // A null module is rejected immediately rather than stored.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
