package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;

/**
 * The business lines of the patrol store filter, each with its store types: the labels adapter.
 */
public class PatrolStoreChoiceLineAdapter extends PatrolStoreLabelsAdapter {

    public PatrolStoreChoiceLineAdapter(Context context) {
        super(context);
    }
}
