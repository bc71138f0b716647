/*
 * Shows a page with a title bar whose left icon closes it, keeps that title bar in step with the
 * current skin, and reports page-view events through JHCollectUtils. Each onResume makes a fresh
 * random actionId and sends a load event. The next onPause sends an unload event under the same
 * id, so both events from one visit can be matched.
 */
package com.jh.accountmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.fragment.JHBaseSkinActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.pelmedor.commonlib.accountmanager.R;

import java.util.UUID;

public class FindBusinessPswActivity extends JHBaseSkinActivity {

    private JHTitleBar jhTitleBar;
    /**
     * Stays empty until the first onResume. onPause reads whatever id the last onResume stored, so
     * the id must not be reassigned anywhere else.
     */
    private String actionId = "";

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, FindBusinessPswActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_business_psw);

        jhTitleBar = (JHTitleBar) findViewById(R.id.jh_title_bar);
        jhTitleBar.setTitleText("找回交易密码");
        jhTitleBar.setLeftImg(UniversalImageUtils.getInstance().getIconBackDark());

        jhTitleBar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });

        // Runs after jhTitleBar is assigned, so the title bar picks up the current skin when the
        // page is created.
        applySkin();
    }


    @Override
    public void applySkin() {
        super.applySkin();
        // The null check skips the title-bar refresh if applySkin runs before onCreate has looked
        // up the view.
        if (jhTitleBar != null) {
            jhTitleBar.refrushSkinView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        actionId = UUID.randomUUID().toString();
        collectPageData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        collectPageData(false);
    }

    /**
     * isLoad only chooses between the load and unload operation types. The system and service
     * fields are fixed for this page.
     */
    private void collectPageData(boolean isLoad) {
        CollectLocationDto dto = new CollectLocationDto();
        dto.setActionid(actionId);
        dto.setSys_name("module_wode");
        dto.setService_type("page_zhaohuijiaoyimima");
        dto.setOper_type(isLoad ? "onload_page" : "unload_page");
        JHCollectUtils.collectData(dto);
    }

}
