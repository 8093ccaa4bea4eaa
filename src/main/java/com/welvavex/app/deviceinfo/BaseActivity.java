/*
 * Shared activity base that sets the theme and main layout, wires the toolbar as action bar, finds
 * the view pager and tab strip, and listens for page changes. Subclasses fill the pager, set
 * initialPosition and implement setupNavigation, which is invoked with null both at creation and
 * on every resume. The activePosition value is carried across recreation through the
 * saved-instance bundle.
 */
package com.welvavex.app.deviceinfo;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.welvavex.app.common.adapter.TabsPagerAdapter;

/**
 * Basic activity with common activity functionality:
 * {@link #setupNavigation(NavigationView) Navigation},
 * tabs, save instance state...
 *
 */
public abstract class BaseActivity
        extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Filter for the sync-finished broadcast action.
     */
    private static IntentFilter syncFilter = new IntentFilter("com.welvavex.app.ACTION_FINISHED_SYNC");

    protected ViewPager pager;
    protected TabsPagerAdapter adapter;
    protected TabLayout tabs;
    /**
     * Page the subclass wants shown first; the base class never reads it.
     */
    protected int initialPosition;

    /**
     * Last page reported by onPageSelected, starting at 0.
     */
    private int currentPage;

    /**
     * -1 means no position came from a saved state; otherwise it holds the value restored in
     * onCreate.
     */
    private int activePosition = -1;

    /**
     * On create
     *
     * @param savedInstance
     */
    @Override
    protected void onCreate(Bundle savedInstance) {

        // The theme is applied before super.onCreate so the AppCompat setup and the layout
        // inflated below use it.
        setTheme(R.style.Theme_WelvaVex);

        super.onCreate(savedInstance);

        setContentView(R.layout.activity_main);

        // Only a recreated activity has a bundle; a first launch keeps activePosition at -1.
        if (savedInstance != null) {
            this.activePosition = savedInstance.getInt("com.welvavex.app.activePosition");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Subclasses must accept a null navigation view here, since the base passes no view.
        setupNavigation(null);

        this.adapter = new TabsPagerAdapter(this, getSupportFragmentManager());

        // The action bar exists only after setSupportActionBar succeeded with a toolbar from the
        // layout, so the null check guards layouts without one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        this.pager = findViewById(R.id.container);
        this.tabs = findViewById(R.id.tabs);

        // Registers this activity so onPageSelected keeps currentPage in step with the pager.
        this.pager.addOnPageChangeListener(this);
    }

    /**
     * After onCreate()
     *
     * @param savedInstanceState
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * After onConfigurationChanged()
     *
     * @param configuration
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so setupNavigation must tolerate repeated calls.
        setupNavigation(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same key onCreate reads, so a rotation restores the same
        // activePosition.
        outState.putInt("com.welvavex.app.activePosition", activePosition);
    }

    /**
     * Sets up the navigation view.
     *
     * @param navigationView
     */
    protected abstract void setupNavigation(NavigationView navigationView);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping from page 0 to page 2 sets currentPage to 2; reselecting page 2
        // leaves it unchanged.
        if (currentPage != position) {
            currentPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

}
