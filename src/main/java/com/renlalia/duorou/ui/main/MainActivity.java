/*
 * Hosts the main screen, where a bottom navigation bar switches between four fragment instances
 * inside fragment_container. onCreate calls initView, which styles the status bar and the
 * navigation bar, registers the item listener and shows whiskyActivity first. Every switch goes
 * through goToFragment. It adds a fragment on its first visit and afterwards only hides and shows
 * it, so each fragment keeps its views and state. mContent records the fragment currently on
 * screen, and the request callbacks from the view contract do nothing.
 */
package com.renlalia.duorou.ui.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlalia.duorou.R;
import com.renlalia.duorou.mvp.MVPBaseActivity;
import com.renlalia.duorou.ui.main.home.HomeFragment;
import com.renlalia.duorou.ui.main.info.InfoFragment;
import com.renlalia.duorou.ui.main.mine.MineFragment;
import com.renlalia.duorou.ui.whisky.WhiskyActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.leaf.library.StatusBarUtil;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter>
        implements MainContract.View {

    /**
     * Each fragment is created once with the activity and reused on every switch, which lets
     * goToFragment compare it by reference against mContent.
     */
    HomeFragment homeFragment = new HomeFragment();
    MineFragment mineFragment = new MineFragment();
    WhiskyActivity whiskyActivity = new WhiskyActivity();
    InfoFragment infoFragment = new InfoFragment();

    @Bind(R.id.bottomNB)
    BottomNavigationViewEx bottomNB;
    @Bind(R.id.toolBar)
    CollapsingToolbarLayout toolBar;
    @Bind(R.id.fragment_container)
    FrameLayout fragment_container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView uses bottomNB and toolBar, so both must already be bound when this line runs.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        StatusBarUtil.setGradientColor(this, toolBar);
        StatusBarUtil.setDarkMode(this);

        bottomNB.enableAnimation(true);
        bottomNB.enableShiftingMode(false);
        bottomNB.enableItemShiftingMode(true);
        setListener();

        // The home item also maps to whiskyActivity, so the first screen matches that item.
        goToFragment(whiskyActivity);
    }

    private void setListener() {
        bottomNB.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.collect:
                        goToFragment(homeFragment);
                        break;
                    case R.id.home:
                        goToFragment(whiskyActivity);
                        break;
                    case R.id.info:
                        goToFragment(infoFragment);
                        break;
                    case R.id.mine:
                        goToFragment(mineFragment);
                        break;
                }
                // Returning true for every item, including ids the switch does not handle, lets
                // the bar show the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * Fragment currently shown in fragment_container; it is null until the first goToFragment
     * call.
     */
    private Fragment mContent = null;

    public void goToFragment(Fragment toFragment) {
        // Tapping the tab that is already showing does nothing, so no empty transaction is
        // committed.
        if (mContent != toFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // A fragment not yet added is added to the container, while one already added is only
            // shown; hiding mContent first keeps one fragment visible. Example: starting on
            // whisky, choosing info adds info and hides whisky, and choosing home afterwards shows
            // whisky and hides info.
            if (!toFragment.isAdded()) {
                if (mContent != null) {
                    // commitAllowingStateLoss lets the switch commit even after the activity's
                    // state has been saved, accepting that the change may be lost if that state is
                    // later restored.
                    ft.hide(mContent).add(R.id.fragment_container, toFragment).commitAllowingStateLoss();
                } else {
                    ft.add(R.id.fragment_container, toFragment).commitAllowingStateLoss();
                }
            } else {
                if (mContent != null) {
                    ft.hide(mContent).show(toFragment).commitAllowingStateLoss();
                } else {
                    ft.show(toFragment).commitAllowingStateLoss();
                }
            }
            // Later calls compare against this reference rather than asking the fragment manager
            // what is visible.
            mContent = toFragment;
        }
    }

    @Override
    protected int getLayout() {
        // This layout must supply the bottomNB, toolBar and fragment_container ids that the binder
        // requires.
        return R.layout.activity_main;
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String msg) {

    }
}
