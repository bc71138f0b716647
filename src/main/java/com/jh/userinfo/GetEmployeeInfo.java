/*
 * Loads the current user's employer record into UserInfoController, using its cache first and
 * otherwise fetching it from the organization service. A shared singleton owns the executor, and
 * each getEmployeeInfo call builds a new BaseTask and submits it through executeTaskIfNotExist.
 * The task posts the org id and user id as JSON, parses the reply with Gson and saves it with a
 * notification. Its fail handler clears the stored record and notifies.
 */
package com.jh.userinfo;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.toolcominterface.Content;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;
import com.jh.util.GsonUtil;

/**
 * 获取用户所在单位的信息
 *
 */
public class GetEmployeeInfo{
	BaseTask employeeInfoTask;
	private ConcurrenceExcutor concurrenceExcutor = new ConcurrenceExcutor(1);
	private GetEmployeeInfo(){
	}
	private static GetEmployeeInfo instance;
	/**
	 * Double-checked locking: the lock is taken only while the instance is still null.
	 */
	public static GetEmployeeInfo getInstance(){
		if(instance==null){
			synchronized (GetEmployeeInfo.class){
				if(instance==null){
					instance = new GetEmployeeInfo();
				}
			}	
		}
		return instance;
	}
	public void getEmployeeInfo() {
		// Each call replaces this field, so only the latest task stays referenced.
		employeeInfoTask = new BaseTask() {
			EmployeeInfo  employeeInfo=null;
			@Override
			public void doTask() throws JHException{
				// A failing cache read is only printed, which leaves employeeInfo null so the
				// network path runs.
				try {
					//获取缓存所在单位信息
					UserInfoController uic = UserInfoController.getDefault();
					employeeInfo = uic.getEmlopyee();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try{			    
					// With a cached record nothing is saved or notified, so listeners hear nothing
					// on this path.
					if(employeeInfo!=null){
						System.out.println(" xyt getEmployeeInfo getEmployeeInfo!=null");
					}else{
						// 网络请求
						String orgId = ((IAppCommonParamUtils)ImplerControl
								.getInstance().getImpl(Content.COMPONENT_NAME,
										Content.INTERFACE_NAME,
										null)).getOrgId("replaceParamters");
						//获取地址
						String ebcAddress = AddressConfig.getInstance()
								.getAddress("EBCAddress");
						String methodName = "GetEmployeeInfoForPC";
						String url = ebcAddress + "Pelmedor.AMP.EBC.SV.OrganizationInfoSV.svc/"
								+ methodName;

						System.out.println("xyt 调接口GetEmployeeInfoForPC");
						JHHttpClient client=ContextDTO.getWebClient();
						JsonObject jsonObject=new JsonObject();
						jsonObject.addProperty("OrgId", orgId);// 组织ID
						jsonObject.addProperty("UserId", ContextDTO.getCurrentUserIdWithEx());
						String resultStr=client.request(url, jsonObject.toString());
						
						// A null reply becomes a JHException, so nothing is parsed or saved.
						if (null == resultStr) {
							throw new JHException();
						}
						employeeInfo=GsonUtil.parseMessage(resultStr, EmployeeInfo.class);
						// 将结果保存并发出通知
						saveCache(employeeInfo);
					}
				} catch (ContextDTO.UnInitiateException e) {
					// An uninitialised ContextDTO is rethrown as JHException, the only exception
					// doTask declares.
					e.printStackTrace();
					throw new JHException();
				}
			}

			@Override
			public void fail(String err) { 
				System.out.println("xyt  调接口GetEmployeeInfoForPC  fail");
				// Clears the stored record before the base failure handling, so listeners see it
				// removed.
				UserInfoController.getDefault().clearEmpAndNotify();
				super.fail(err);
			}

			private void saveCache(EmployeeInfo employeeInfo) {
				UserInfoController.getDefault().saveEmpAndNotify(employeeInfo);
			}

		};
		concurrenceExcutor.executeTaskIfNotExist(employeeInfoTask);
	}
}
