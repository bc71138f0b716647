/*
 * Reads the "id" extra and looks up the matching main-menu item in MenuControllerImpl. After
 * releasing MenuBinder, it stores the item's code and navigate note in GetParameterManager. When
 * the controller instance is null, it shows a toast asking the user to refresh and finishes.
 */
package com.jh.placerTemplate.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.jh.app.util.BaseToastV;
import com.jh.fragment.JHFragmentActivity;
import com.jh.getparameter.GetParameterManager;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;
import com.pelmedor.commonlib.placertemplate.R;

import java.util.Map;

public class MySchoolActivity extends JHFragmentActivity {
	private FrameLayout container;
	private String id_2 ;
	private TabFragment mHomFragment;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_school);
		container = (FrameLayout)this.findViewById(R.id.fragment_container);
		
		id_2  =  getIntent().getStringExtra("id");
		MenuControllerImpl userDao = MenuControllerImpl.getInstance();
		if (userDao != null) {
			Map list = userDao.getMainMenu();
			// The main-menu map is keyed by the menu id passed in the intent.
			JHMenuItem item = (JHMenuItem) list.get(id_2);
			MenuBinder.release();
			GetParameterManager.setmLayoutID(item.getCode());
			GetParameterManager.setmNavigateNote(item.getNavigateNote());
		}else {
			BaseToastV.getInstance(MySchoolActivity.this).showToastShort("操作太快导致数据获取失败,请刷新重试");
			finish();
			// Returning stops onCreate right after finish, so nothing else runs on the closing
			// activity.
			return;
		}
	}
}
