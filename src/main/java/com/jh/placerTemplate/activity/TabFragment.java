package com.jh.placerTemplate.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.jh.organizationinterface.data.OrganizationResponseData;
import com.jh.placerTemplate.placer.Placer;
import com.pelmedor.commonlib.placertemplate.R;

/**
 * The home page of the main screen: draws the parsed layout, its content here and its bottom
 * menu in the screen's bottom bar.
 */
public class TabFragment extends Fragment {
	private boolean isOrganization;
	private LinearLayout content;
	private RelativeLayout titleLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.placer_template_tab_fragment, container, false);
		content = (LinearLayout) view.findViewById(R.id.placer_content);
		titleLayout = (RelativeLayout) view.findViewById(R.id.placer_title);
		draw();
		return view;
	}

	private void draw() {
		// The bottom bar is in the host activity's layout, not this fragment's, so the host must
		// contain R.id.bottomView.
		ViewGroup bottom = (ViewGroup) getActivity().findViewById(R.id.bottomView);
		// Clears the previous drawing so that a redraw does not add a second copy of the views.
		content.removeAllViews();
		Placer.draw(content, bottom, titleLayout, true, null);
	}

	public boolean getIsOrganization() {
		return isOrganization;
	}

	public void refresh() {
		// content is set in onCreateView; before the view exists, refresh() does nothing.
		if (content != null) {
			draw();
		}
	}

	public void setDataOrganization(boolean isOrganization, OrganizationResponseData data, int index) {
		this.isOrganization = isOrganization;
	}
}
