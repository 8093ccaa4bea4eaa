/*
 * Supplies Tracker instances to the Dagger graph by calling AnalyticsModule.provideTracker with
 * the activity from the supplied provider. No instance is cached here, so every get() asks the
 * provider for the activity and builds a tracker again; caching, if any, comes from whoever wraps
 * this factory.
 */
package com.welvavex.app.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;
  private final Provider<Activity> activityProvider;

  /**
   * The asserts only run when the JVM has assertions enabled; otherwise null arguments are stored
   * and fail later on first use.
   */
  public AnalyticsModule_ProvideTrackerFactory(
      AnalyticsModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker();
  }

  /**
   * A null tracker from the module is turned into an immediate exception carrying the message
   * below instead of being handed to injection targets.
   */
  public Tracker provideTracker() {
    return Preconditions.checkNotNull(
        module.provideTracker(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(
      AnalyticsModule module, Provider<Activity> activityProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, activityProvider);
  }
}
