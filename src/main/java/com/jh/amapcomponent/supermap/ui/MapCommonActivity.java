package com.jh.amapcomponent.supermap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.pelmedor.commonlib.amapcomponent.R;

/** The super map as a screen of its own (MapCommonAchieve opens it): the map fragment with its back arrow. */
public class MapCommonActivity extends FragmentActivity {

    public static void startMapCommonActivity(Context context, MapCommonStartParm startParm) {
        Intent intent = new Intent(context, MapCommonActivity.class);
        intent.putExtra("MapCommonParameter", startParm);
        // Starting from a context that is not an activity needs a new task, or startActivity
        // throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_common_activity);
        // This runs only on first creation. After a restore the fragment manager brings the
        // fragment back, and adding it again would stack a second map.
        if (savedInstanceState == null) {
            // The start parameters leave the title's back arrow visible (0, View.VISIBLE).
            MapCommonStartParm startParm = (MapCommonStartParm) getIntent().getSerializableExtra("MapCommonParameter");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, MapCommonFragment.create(startParm)).commit();
        }
    }
}
