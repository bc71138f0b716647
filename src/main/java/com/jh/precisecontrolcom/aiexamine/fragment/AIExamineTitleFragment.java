/*
 * Hosts the record list screen: it inflates a title bar with a back button and an address row, and
 * creates an AIExaminelistFragment with the same handleType. It turns area choices into a display
 * string and an area code for that child list. Both address callbacks end with a full reload of
 * the child list. When the web callback gets no areas, the host activity's initial permission area
 * is used instead. The child fragment is created in onViewCreated, so the callbacks must not
 * arrive before that.
 */
package com.jh.precisecontrolcom.aiexamine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivity;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.iv.AIExamineRecordCallback;

import java.util.List;

public class AIExamineTitleFragment extends Fragment implements View.OnClickListener, AIExamineRecordCallback {
    private ImageView backView;
    private TextView titleView;
    private ImageView rightView;
    private FrameLayout fragmentContainer;
    private View v;
    private AIExaminelistFragment fragment;
    private AreaInfo initPermissionArea;
    /**
     * Copied from the arguments; "2" switches the title, and the value is passed on to the list
     * fragment.
     */
    private String HandleType;
    private TextView tv_address;
    private ConstraintLayout ctl_address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_ai_examine_list_container, container, false);
        backView = v.findViewById(R.id.back_btn);
        titleView = v.findViewById(R.id.tv_title);

        rightView = v.findViewById(R.id.right_btn);
        fragmentContainer = v.findViewById(R.id.fragment_container);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        HandleType = getArguments().getString("handleType");
        if ("2".equals(HandleType)) {
            titleView.setText(getResources().getString(R.string.ai_examine_record_title));
        }

        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        // The filter button is hidden, and its click branch does nothing.
        rightView.setVisibility(View.GONE);
        rightView.setImageResource(R.drawable.ic_task_manager_screening);

        Bundle bundle = new Bundle();
        bundle.putString("handleType", HandleType);
        fragment = new AIExaminelistFragment();
        fragment.setArguments(bundle);

        // Added through the activity's fragment manager rather than the child manager, so the list
        // fragment's lifecycle follows the activity.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.title_fragment_container, fragment)
                .commit();

        tv_address = view.findViewById(R.id.tv_address);
        ctl_address = view.findViewById(R.id.ctl_address);
        ctl_address.setOnClickListener(this);
    }

    @Override
    public void onAddressSelected(List<AreaInfo> list) {
        StringBuilder areas = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AreaInfo area = list.get(i);
                areas.append(area.getName()) ;
                // Names are joined with no separator, and only the last entry's code is sent: a
                // list [A, B] shows "AB" and filters by B's code.
                if (i == list.size() - 1){
                    fragment.setAreaCode(area.getCode());
                }
            }
        }
        tv_address.setText(areas.toString());
        // Reloads from page one even when the list was null, in which case the label is cleared
        // and the previous area code is kept.
        fragment.loadData(true);
    }

    @Override
    public void onWebAddress(List<AreaInfo> list) {
        StringBuilder areas = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AreaInfo area = list.get(i);
                areas.append(area.getName()) ;
                if (i == list.size() - 1){
                    fragment.setAreaCode(area.getCode());
                }
            }
        } else {
            // With no areas, the label and code come from the activity's initial permission area.
            // Any other host leaves the label empty and the code unchanged.
            if (getActivity() instanceof AIExamineRecordListActivity) {
               initPermissionArea = ((AIExamineRecordListActivity) getActivity()).getInitPermissionArea();
                fragment.setAreaCode(initPermissionArea.getCode());
                ((AIExamineRecordListActivity) getActivity()).getRecursionAreaName(areas, initPermissionArea);
            }
        }
        tv_address.setText(areas.toString());
        fragment.loadData(true);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            getActivity().finish();
        } else if (id == R.id.right_btn) {
            // no action
        } else if (id == R.id.ctl_address) {
            // The area picker lives on the activity, so this row only works when hosted by
            // AIExamineRecordListActivity.
            if (getActivity() instanceof AIExamineRecordListActivity) {
                ((AIExamineRecordListActivity) getActivity()).showAreaDialog();
            }
        }
    }
}
