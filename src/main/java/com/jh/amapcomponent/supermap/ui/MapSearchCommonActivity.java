/*
 * Hosts the map search screen: a static launcher passes a start parameter and a change-map request
 * as Serializable extras, and onCreate reads them back, marks the start parameter as a search, and
 * builds the fragments. On a fresh start only the search fragment is added to the container. After
 * recreation the fragments are found again by their class-name tags, and whichever one
 * onSaveInstanceState recorded as visible is shown again. showFragment and initFragment keep
 * currentFragment pointing at the visible fragment, and onSaveInstanceState reads it.
 */
package com.jh.amapcomponent.supermap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.mode.requset.ChangeMapRequest;
import com.pelmedor.commonlib.amapcomponent.R;

public class MapSearchCommonActivity  extends FragmentActivity {

    /**
     * Bundle key for the class name of the visible fragment; onSaveInstanceState writes it and
     * initFragment reads it.
     */
    public static String STATE_FRAGMENT_SHOW = "current_fragment";
    private MapSearchCommonFragment mMapSearchCommonFragment;
    private Fragment currentFragment;
    private FragmentManager mFragmentManager;
    private MapCommonFragment mMapCommonFragment;
    MapCommonStartParm mMapCommonStartParm;
    private double lat;
    private double lng;
    private ChangeMapRequest mChangeMapRequest;
    private MapDataSourceBean mStoreData;

    /**
     * The extra keys must match the ones onCreate reads, "mapCommonStartParm" and
     * "ChangeMapRequest".
     */
    public static void startMapSearchCommonActivity(Context context, MapCommonStartParm mapCommonStartParm, ChangeMapRequest mChangeMapRequest) {
        Intent intent = new Intent(context, MapSearchCommonActivity.class);
        intent.putExtra("mapCommonStartParm", mapCommonStartParm);
        intent.putExtra("ChangeMapRequest", mChangeMapRequest);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_rearch_common_activity);

            // The start parameter is required: if the extra is absent, the cast yields null and
            // setSearch below throws.
            mMapCommonStartParm = (MapCommonStartParm) getIntent().getSerializableExtra("mapCommonStartParm");
            // Set before initFragment, so the MapCommonFragment created from this object sees the
            // search flag.
            mMapCommonStartParm.setSearch(true);

            mChangeMapRequest = (ChangeMapRequest) getIntent().getSerializableExtra("ChangeMapRequest");
            initFragment(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initFragment(Bundle savedInstanceState) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        // On recreation the fragment manager has already re-added the fragments, so they are
        // looked up by the class-name tags that showFragment used instead of being created a
        // second time.
        if (savedInstanceState != null) {
            String currentTag = savedInstanceState.getString(STATE_FRAGMENT_SHOW);
            mMapSearchCommonFragment = (MapSearchCommonFragment) mFragmentManager.findFragmentByTag(MapSearchCommonFragment.class.getName());
            mMapCommonFragment = (MapCommonFragment) mFragmentManager.findFragmentByTag(MapCommonFragment.class.getName());
            if (mMapCommonFragment == null) {
                mMapCommonFragment = MapCommonFragment.create(mMapCommonStartParm);
            }
            // A missing or empty saved tag falls back to showing the search fragment. The map
            // fragment is hidden only if added, because the instance created just above is not
            // attached to the manager.
            if (TextUtils.isEmpty(currentTag) || currentTag.equals(MapSearchCommonFragment.class.getName())) {
                FragmentTransaction ft = mFragmentManager.beginTransaction()
                        .show(mMapSearchCommonFragment);
                if (mMapCommonFragment.isAdded()) {
                    ft.hide(mMapCommonFragment);
                }
                ft.commitAllowingStateLoss();
                currentFragment = mMapSearchCommonFragment;
            } else {
                mFragmentManager.beginTransaction()
                        .show(mMapCommonFragment)
                        .hide(mMapSearchCommonFragment).commitAllowingStateLoss();
                currentFragment = mMapCommonFragment;
            }

        } else {

            // Fresh start: the map fragment is built and kept, but only the search fragment is
            // added and shown.
            mMapCommonFragment = MapCommonFragment.create(mMapCommonStartParm);
            mMapSearchCommonFragment = MapSearchCommonFragment.create(mChangeMapRequest);
            showFragment(mMapSearchCommonFragment);

        }
    }

    /**
     * The first show adds the fragment under its class name as tag, hiding currentFragment first
     * if there is one. Later shows only swap visibility. commitAllowingStateLoss lets the commit
     * run even after state was saved.
     */
    private void showFragment(Fragment showFragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (!showFragment.isAdded()) {
            if (currentFragment == null) {
                ft.add(R.id.llayout_search, showFragment, showFragment.getClass()
                        .getName());
            } else {
                ft.hide(currentFragment).add(R.id.llayout_search, showFragment, showFragment.getClass()
                        .getName());
            }
        } else {
            ft.hide(currentFragment).show(showFragment);
        }
        currentFragment = showFragment;
        ft.commitAllowingStateLoss();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the class name, which is also the fragment's tag, so initFragment can compare it
        // directly.
        outState.putString(STATE_FRAGMENT_SHOW, currentFragment.getClass().getName());
        super.onSaveInstanceState(outState);
    }


}
