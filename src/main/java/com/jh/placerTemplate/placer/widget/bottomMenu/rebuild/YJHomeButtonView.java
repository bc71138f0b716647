/*
 * A button inflated from yijie_mainmenu_item whose image opens the electronic wallet view. The
 * wallet view is looked up through ImplerControl by component and interface name on every click,
 * so whatever implementation is registered at that moment is used, and the click does nothing when
 * none is found. Only the one- and two-argument constructors inflate the layout; the
 * three-argument one leaves image and view unset.
 */
package com.jh.placerTemplate.placer.widget.bottomMenu.rebuild;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jh.component.getImpl.ImplerControl;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.ui.CustomImageView;
import com.pelmedor.commonlib.placertemplate.R;

import contants.ElectronicWalletComponent;

import interfaces.IGoToElectronicWalletView;

public class YJHomeButtonView extends FrameLayout {

	private JHMenuItem item;
	private Context context;
	private View view;
	private CustomImageView image;
	
	public YJHomeButtonView(Context context) {
		super(context);
		this.context = context;
		initView(context, null);
	}

	public YJHomeButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public YJHomeButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.yijie_mainmenu_item, this);
		image = (CustomImageView) view.findViewById(R.id.but_image);
		image.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The null passed last is forwarded as-is to the lookup, and the result is cast to
				// IGoToElectronicWalletView.
				IGoToElectronicWalletView goToElectronicWalletView = (IGoToElectronicWalletView) ImplerControl.getInstance().getImpl(ElectronicWalletComponent.QGPElectronicWalletComponent, "IGoToElectronicWalletView", null);
				if (goToElectronicWalletView != null) {
					goToElectronicWalletView.viewActivity(context);
				}
			}
		});
	}

}
