/*
 * Feeds a ViewPager from three parallel lists that addTab grows together, so a single index names
 * a fragment class, its arguments and its title resource. getItem creates a fragment by class name
 * only when FragmentPagerAdapter asks for a position it has not built yet. getCount is the number
 * of addTab calls made so far.
 */
package com.welvavex.app.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a tab, in the order the tabs are added.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<String> fragmentClassNames = new ArrayList<>();
    private final List<Bundle> arguments = new ArrayList<>();
    private final List<Integer> titleResIds = new ArrayList<>();

    public TabsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    public void addTab(String fragmentClassName, Bundle args, int titleResId) {
        fragmentClassNames.add(fragmentClassName);
        arguments.add(args);
        titleResIds.add(titleResId);
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(context, fragmentClassNames.get(position), arguments.get(position));
    }

    @Override
    public int getCount() {
        return fragmentClassNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is a string resource id, resolved through the stored context each time a title
        // is asked for.
        return context.getString(titleResIds.get(position));
    }
}
