package com.jh.common.org;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.pelmedor.commonlib.settingcomponent.R;

/**
 * The publisher of the app: its name and the organisation (appId.xml orgId) that publishes it.
 */
public class GetOrgInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_info);
        ((TextView) findViewById(R.id.org_info_app)).setText(AppSystem.getInstance().getAPPName());
        // The orgId comes from the app's assets, and an empty or missing value shows the
        // placeholder text.
        String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
        ((TextView) findViewById(R.id.org_info_org)).setText(TextUtils.isEmpty(orgId) ? getString(R.string.start_org_none) : orgId);
    }
}
