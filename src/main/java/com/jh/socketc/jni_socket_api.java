/*
 * Declares the Java side of the native "jni_socket_api" library and loads that library when the
 * class is first used. Sockets and packets are passed around as long values, which InitSocketEnv,
 * CreatePacket and GetPacket return. PacketArrive hands a non-zero packet value to SocketApi for
 * processing. callback appends a timestamped line to a file, but only when read/write permission
 * has been granted.
 */
package com.jh.socketc;

import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.permission.JHPermission;
import com.jh.util.LogUtil;
import com.jh.utils.FileService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class jni_socket_api {

	public static native long InitSocketEnv(String sIp, int nPort,String userid,String endpntID);

	public static native void SetCallBackClass(jni_socket_api hCallObj);
	
	public static native void SetCallBackLogClass(jni_socket_api hCallObj);
	
	public static native void CloseSocket(long pSocket);

	public static native int SendPacket(long pSocket, long pPacket);

	public static native int SendHeartBeat(long pSocket);

	public static native void DestroyPacket(long pPacket);

	public static native long GetPacket();

	public static native long CreatePacket();

	public static native int GetNetstat(long pSocket);
	
	public static native void CloseAllSocket();

	public static native String GetCommand(long pPacket, String psCmdName);

	public static native int SetCommand(long pPacket, String psCmdName,String psCmdValue);

	public static native int SetCommand_GBK(long pPacket, String psCmdName,byte[] psCmdValue);

	public static native byte[] GetCommand_GBK(long pPacket, String psCmdName);

	public static native int SetData(long pPacket, byte[] sData);

	public static native byte[] GetData(long pPacket);

	public static native int SendAckPacket(long pSocket, long pPacket);
	
	public static native void Reconnect(long pSocket);

	public static native String GetVersion(long pSocket);
	
	public static native void InitLogCplus(long mainpVoid,String lsLogRoot);

	public static native int RemoveApp(long pSocket,String sAppId,String cClientVer);
	
	public static native int AddApp(long pSocket,String sAppId,String cClientVer,boolean bDefault);
	
	public static String sLoginUserID;
	
	public static String[] arLoginUserID;
	public static int curLoginUserIDIndex;
	
	public static  String sAppId; //appid
	public static  String sClientType;
	static {
		System.loadLibrary("jni_socket_api");
		arLoginUserID = new String[]{"10000000000","demo_user01"};
		curLoginUserIDIndex = 0;
		sLoginUserID = arLoginUserID[curLoginUserIDIndex];
		sAppId = "gexin";
		sClientType = "1";
	}
	
	public static void PacketArrive(long pPacket)
	{
		// 长指针， 返回时候的数据包
		if (pPacket != 0)
		{
			LogUtil.println(pPacket+"\u56de\u8c03\u6d88\u606f===================================================");
			SocketApi.getInstance(AppSystem.getInstance().getContext()).executeGetMsgTask(pPacket);
		}
		
	}
	
	
	public static void callback(String message) {
	  // Without read/write permission the message is dropped without any log.
	  if(JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermissionOnlyReturnResult(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission_r_w())){
		FileService  fileService= new FileService(AppSystem.getInstance().getContext());
		try {
			Date curDate =  new Date();//获取当前时间	   
			// The pattern keeps milliseconds, which separates lines written within the same
			// second.
			SimpleDateFormat formatter   =   new SimpleDateFormat   ("yyyy-MM-dd HH:mm:ss:SSS");       
			String    str    =    formatter.format(curDate);  
			fileService.saveToSD(str+"  "+message+"\r\n");
		}catch (IOException e) {
			 e.printStackTrace();
		}
	  }		
	}

	
}
