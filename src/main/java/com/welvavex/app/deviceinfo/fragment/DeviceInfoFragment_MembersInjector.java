/*
 * Fills DeviceInfoFragment's tracker field. The provider is fixed at construction, and each
 * injectMembers call asks it for a Tracker and assigns it, so a fragment must be injected before
 * it reads the field.
 */
package com.welvavex.app.deviceinfo.fragment;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  private final Provider<Tracker> trackerProvider;

  public DeviceInfoFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DeviceInfoFragment instance) {
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<DeviceInfoFragment> create(Provider<Tracker> trackerProvider) {
    return new DeviceInfoFragment_MembersInjector(trackerProvider);
  }
}
