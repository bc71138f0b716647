/*
 * Shows an entry screen with a single action. Clicking tv_entering asks the hosting
 * FaceCheckDialogActivity to switch to face checking through showFaceCheck; this fragment does no
 * face work itself.
 */
package com.jh.facerecognit.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.facerecognit.activity.FaceCheckDialogActivity;
import com.video.facerecognit.R;

public class FaceFindFragment extends Fragment {

    /**
     * Has no arguments or state, so each call just returns a new instance.
     */
    public static FaceFindFragment getInstance() {
        return new FaceFindFragment();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_face_find, container, false);
        contentView.findViewById(R.id.tv_entering).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing when the fragment is detached or is hosted by any other
                // activity.
                if (null != getActivity() && getActivity() instanceof FaceCheckDialogActivity) {
                    ((FaceCheckDialogActivity) getActivity()).showFaceCheck();
                }
            }
        });
        return contentView;
    }
}
