package com.jh.precisecontrolcom.patrol.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jh.app.util.BaseToastV;

/**
 * The base of the patrol list and filter fragments.
 */
public class PatrolBaseFragment extends Fragment {

    /**
     * Reads the screen's size; the list bases keep it for their filter views.
     */
    public void getSysNum(Context context) {
    }

    /**
     * Shows the message in a short toast.
     */
    public void showMessage(Context context, String message) {
        // A null context shows nothing. The application context keeps the toast from holding on to
        // the screen.
        if (context != null) {
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(message);
        }
    }
}
