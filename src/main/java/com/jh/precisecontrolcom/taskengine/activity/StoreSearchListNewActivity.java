package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.precisecontrolcom.taskengine.fragment.StoreSearchListNewListFragment;

/**
 * Finds the stores (subjects) a task is sent to: the store search list with its filters.
 */
public class StoreSearchListNewActivity extends JHBaseFragmentActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StoreSearchListNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The fragment transaction needs a container with an id. This one must not clash with any
        // other id in the layout.
        root.setId(android.R.id.content + 1);
        setContentView(root);
        // After a recreation the fragment manager restores the fragment, so adding it again would
        // show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(root.getId(), new StoreSearchListNewListFragment())
                    .commit();
        }
    }
}
