/*
 * Binds menu entries to views and routes their clicks. setClickListener stores the entry under a
 * fixed view tag and attaches one shared listener. On click, the listener reads the entry back and
 * applies an offline rule for vehicle use and a permission gate. It then passes a JHMenuItem or
 * SideiItemDto to the replaceable IMenuClickHandler, or a SonMenuItem to the fixed son handler.
 */
package com.jh.templateinterface.menu.clickbinder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.bluetoothhardwarecomponentinterface.inter.BleCarInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.net.NetStatus;
import com.jh.permission.JHPermission;
import com.jh.templateinterface.model.SonMenuItem;
import com.pelmedor.commonlib.templateinterface.R;

public class MenuBinder {
	/**
	 * Lazily created by getInstance and cleared by release, after which the next call builds a
	 * fresh binder with a new context.
	 */
	private static MenuBinder binder;
	private IMenuClickHandler handler = new DefaultMenuClickHandler();
	private SonIMenuClickHandler sonHandler=new SonMenuClickHandler();
	private Context mContext;
	/**
	 * Instances made directly do not share state or handler with the singleton.
	 */
	public MenuBinder(Context context){
		this.mContext=context;
	}
	/**
	 * Synchronized so concurrent first calls build a single binder; the context of the first call
	 * is kept and later ones are ignored until release.
	 */
	public static synchronized  MenuBinder getInstance(Context context){
		if(binder==null){
			binder=new MenuBinder(context);
		}
		return binder;
	}
	
	/**
	 * The listener reads this field at click time, so a new handler also affects views bound
	 * earlier.
	 */
	public void setHandler(IMenuClickHandler handler){
		this.handler=handler;
	}
	public IMenuClickHandler getHandler(){
		return this.handler;
	}
	/**
	 * Key shared by setClickListener, which stores the entry, and delayClick, which reads it back.
	 */
	private int tag=0x80000000;
	/**
	 * A single listener instance serves every bound view; all per-view data comes from the tag.
	 */
	private View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			delayClick(v);
			
		}
		public void delayClick(View v){
			Object object = v.getTag(tag);
			if (object instanceof JHMenuItem) {
				JHMenuItem item = (JHMenuItem) object;
				// Offline, only a "useCar" grid item may proceed, and only for the account saved
				// as offline_user_account. If the car implementation exists, the offline activity
				// opens when a car was used recently, else a toast shows, and the click ends. If
				// it is missing, a toast shows and the click continues below.
				if(item.getFromNiceGrid() && !NetStatus.hasNet(v.getContext())){
					if (!"useCar".equals(item.getBusiness())) {
						BaseToastV.getInstance(v.getContext()).showToastLong(mContext.getString(R.string.jh_no_net_msg));
						return;
					}

					String  use_account  = (String) JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).get("offline_user_account","");
					// currentAccount is dereferenced, so the login service must return a non-null
					// account here.
					String currentAccount = ILoginService.getIntance().getAccount();
					if(!currentAccount.equals(use_account)){
						Log.d("OffLineUseCarDialog","不是同一个账户");
						BaseToastV.getInstance(v.getContext()).showToastLong(mContext.getString(R.string.jh_no_net_msg));
						return;
					}

					BleCarInterface bleCarInterface = (BleCarInterface) ImplerControl.getInstance().getImpl("BlueToothHardwareComponentInterface", "BleCarInterface", null);
					if (bleCarInterface!=null){
						if(bleCarInterface.getIsRecentUseCar()){
							bleCarInterface.startOfflineBleUserCarActivity(v.getContext());
						}else {
							BaseToastV.getInstance(v.getContext()).showToastLong(mContext.getString(R.string.jh_no_net_msg));
						}
						return;
					}else {
						BaseToast.getInstance(v.getContext(),"未集成用车组件").show();
					}
				}
				// 权限判断
				if(!JHPermission.permisionNonCheckMap.contains(item.getBusiness().trim())) {
					if (!JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(
							JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission())) {
						JHPermission.getInstance(AppSystem.getInstance().getContext())
								.reuqestJhPermission(AppSystem.getInstance().getContext());
						return;
					}
				}
				
				if(TextUtils.isEmpty(item.getBusiness())){
				 
				}
				if(object!=null){
					// The view's context is preferred, then the root view's, then the stored one,
					// because DefaultMenuClickHandler.sendClickEvent casts its context to
					// Activity.
					Context cxt=v.getContext();
				if(cxt instanceof Activity){
					handler.click((Activity)cxt, item);
				}else{
					if(v.getRootView().getContext() instanceof Activity){
					handler.click(v.getRootView().getContext(), item);
					}else{
					handler.click(mContext, item);						
					}
				}
				}
			}else if(object instanceof SideiItemDto){
                // 权限判断
                if(!JHPermission.getInstance(AppSystem.getInstance().getContext())
                        .checkPermission(
                                JHPermission.getInstance(AppSystem.getInstance()
                                        .getContext()).getPermission())) {
                    JHPermission
                            .getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
                    return;
                }
                // Side-menu items always pass the permission gate first and use the stored
                // context, not the view's.
                SideiItemDto itemDto = (SideiItemDto) object;
                handler.click(mContext, itemDto);
            }
			else if(object instanceof SonMenuItem)
			{
				if(!JHPermission.getInstance(AppSystem.getInstance().getContext())
						.checkPermission(
								JHPermission.getInstance(AppSystem.getInstance()
										.getContext()).getPermission())) {
					JHPermission
							.getInstance(AppSystem.getInstance().getContext()).reuqestJhPermission(AppSystem.getInstance().getContext());
					return;
				}
				// Son items use sonHandler, which setHandler does not replace.
				SonMenuItem itemDto = (SonMenuItem) object;
				sonHandler.click(mContext, itemDto);
			}
		}
			
	};
	
	
	/**
	 * Any earlier listener on the view is replaced, and a later call with a new object overwrites
	 * the tag.
	 */
	public void setClickListener(View v,Object obj){
		v.setTag(tag,obj);
		v.setOnClickListener(clickListener);
	}
	/**
	 * Views already bound keep working, since the listener belongs to the old instance.
	 */
	public static void release(){
		binder=null;
	}
}
