/*
 * An abstract task that runs one HTTP request. The subclass builds the body in initRequest, and it
 * is sent as JSON. doTask configures a JHHttpsClient from the optional setting, sends the request,
 * and keeps either the raw string or a bean parsed into beanClass. success and fail then pass that
 * result or a message on to the ICallBack. The client reports the HTTP status through setHttpCode,
 * and RefreshTokenHelper reads it with getCode.
 */
package com.jh.qgp.net;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.JHHttpClientUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.network.exception.JHException;
import com.jh.network.netconent.HttpCodeImpl;
import com.jh.network.netconent.JHHttpsClient;
import com.jh.network.netconent.RequestType;
import com.jh.util.GsonUtil;

import java.util.HashMap;

/**
 * 网络请求基类
 * 
 */
public abstract class SmartCommonHttpTask extends JHBaseTask implements HttpCodeImpl {
	public String url;
	private RequestType requestType;
	/**
	 * This field is static, so each constructor overwrites the single value that every instance
	 * reads in fail and doTask.
	 */
	private static String ERRMSG;
	private Context mContext;
	private boolean mIsNoNetWork = false;
	private ICallBack mCallback;
	private Object mResult; // 请求结果--实体
	private Class beanClass;
	private String charSet;
	private JHHttpsClient.DATAFORMAT dataFormat = JHHttpsClient.DATAFORMAT.JSON;
	private JHRequestSettingParam setting;
	/**
	 * Default timeouts of 15,000 ms, used unless a positive value from the setting replaces them.
	 */
	private  int connectTimeout = 15000;
    private  int readTimeout =15000; 
    private  HashMap<String, String> headerMap = null;
    
    /**
     * Stays 0 until the client calls setHttpCode during the request.
     */
    private int code = 0;
    
    public int getCode() {
		return code;
	}
    
    	
	@Override
	public void setHttpCode(int code) {
		this.code = code;
	}

	public SmartCommonHttpTask(Context context, JHRequestSettingParam param,
			String url, RequestType requestType, ICallBack callBack,
			String errMsg, Class beanClass) {
		super();
		this.mContext = context;
		this.mCallback = callBack;
		this.setting = param;
		this.ERRMSG = errMsg;
		this.url = url;
		this.beanClass = beanClass; // 指定：返回String也用该类型实例化
		this.requestType = requestType;
	}
	
	/**
	 * Without a setting, setRequestParam only applies the data format: no headers, retries,
	 * timeouts or throw401 are set.
	 */
	public SmartCommonHttpTask(Context context,
			String url, RequestType requestType, ICallBack callBack,
			String errMsg, Class beanClass) {
		super();
		this.mContext = context;
		this.mCallback = callBack;
		this.ERRMSG = errMsg;
		this.url = url;
		this.requestType = requestType;
		this.beanClass = beanClass; // 指定：返回String也用该类型实例化
	}

	public SmartCommonHttpTask(Context context, String charSet, String url,
			RequestType requestType, ICallBack callBack, String errMsg,
			Class beanClass, JHHttpsClient.DATAFORMAT dataFormat) {
		super();
		this.mContext = context;
		this.mCallback = callBack;
		this.ERRMSG = errMsg;
		this.url = url;
		this.charSet = charSet;
		this.beanClass = beanClass; // 指定：返回String也用该类型实例化
		this.requestType = requestType;
		this.dataFormat = dataFormat;
	}

	/**
	 * 执行请求并解析返回结果
	 */
	@Override
	public void doTask() throws JHException {
		JHHttpsClient webClient = null;
		try {
			webClient = JHHttpClientUtils.getWebClient(ContextDTO.getInstance().getEncodedString());
			setRequestParam(webClient);
			String jsonReq = GsonUtil.toJson(initRequest());
			String response = webClient.request(url, jsonReq, requestType,this);
			mResult = response;
			// When beanClass is String.class the raw response is kept; any other class is parsed
			// from JSON by GsonUtil.
			if (beanClass != String.class) {
				mResult = GsonUtil.parseMessage(response, beanClass);
			}
		}  catch (ContextDTO.UnInitiateException e1) {
			e1.printStackTrace();
			throw new JHException(ERRMSG);
		}
	}
	
	public void setRequestParam(JHHttpsClient webClient ){
		webClient.setDataFormat(dataFormat);
		if(setting!=null){
			// A format already set on the setting is overwritten with this task's format, so the
			// task's dataFormat is the one used.
			if(setting.getDataFormat()!=null){
				this.setting.setDataFormat(dataFormat);
			}
			// A retry count of zero or less becomes 1; for example, 0 gives 1 and 3 stays 3.
			webClient.setRetryTimes(setting.getTryTimes()<=0?1:setting.getTryTimes());
			// Positive timeouts from the setting replace the values given to setConnectTimeout,
			// which only take effect when the setting's value is zero or less.
			if(setting.getConnectTimeout()>0){
				this.connectTimeout = setting.getConnectTimeout();
			}
			if(setting.getReadTimeout()>0){
				this.readTimeout = setting.getReadTimeout();
			}
			webClient.setConnectTimeout(this.connectTimeout);
			webClient.setReadTimeout(readTimeout);
			this.headerMap = setting.getHeaderMap();
			if(headerMap!=null&&headerMap.size()>0){
				for(String one :headerMap.keySet()){
					webClient.addHeader(one, headerMap.get(one));
				}
			}
			webClient.setThrow401(setting.isThrow401());
		}
	}
	
	/**
	 * Has to be called before doTask runs to have any effect on the client.
	 */
	public void setConnectTimeout(int connectTimeout,int readTimeout){
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}
	/**
	 * 设置数据格式
	 * 
	 * @param dataFormat
	 */
	public void setClientDataFormat(JHHttpsClient.DATAFORMAT dataFormat){
		if(dataFormat!=null){
			this.dataFormat = dataFormat;
		}
	}

	/**
	 * 请求失败
	 */
	@Override
	public void fail(String errorMsg) {
		super.fail(errorMsg);
		if (mCallback != null) {
			// Falls back to the shared ERRMSG when the task framework passes an empty message.
			String msg = ERRMSG;
			if (!TextUtils.isEmpty(errorMsg)) {
				msg = errorMsg;
			}
			mCallback.fail(msg, mIsNoNetWork);
		}
	}

	/**
	 * 请求处理成功
	 */
	@Override
	public void success() {
		if (mCallback != null) {
			mCallback.success(mResult);
		}
	}

	/**
	 * 初始化要传递给服务器的实体参数
	 * 
	 * @return
	 */
	public abstract Object initRequest();

	/**
	 * 取消网络请求
	 */
	public void cancleTask() {
		// Cancels only a task that has not finished yet, so repeat calls do nothing.
		if (!isFinished()) {
			cancel(true);
		}
	}
	
	@Override
	protected int getPriority() {
		return 4;
	}
}
