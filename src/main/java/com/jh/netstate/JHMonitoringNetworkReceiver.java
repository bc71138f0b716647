/*
 * Passes network-change broadcasts on to registered listeners through one process-wide instance.
 * getInstance creates that instance on its first call, keeps the first context it is given, and
 * registers it with LocalBroadcastManager for the local action. Listeners are added to and removed
 * from the singleton's list. onReceive, on any instance, reacts only to the system connectivity
 * action and calls netStateChanged on each of the singleton's listeners.
 */
package com.jh.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class JHMonitoringNetworkReceiver extends BroadcastReceiver {

	public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	public static final String CONNECTIVITY_NETCHANGE_NETSTATEACTION = "com.jh.network.broadcast";
	private Context context;
	/**
	 * Set only on the singleton. Instances made by the public constructor leave it null, so
	 * addCallBack and removeCallBack do nothing on them.
	 */
	private List<NetStateChangedListener> callbacks;

	private static JHMonitoringNetworkReceiver receiver;

	/**
	 * Leaves context and callbacks null. Such an instance still forwards broadcasts to the
	 * singleton's listeners in onReceive.
	 */
	public JHMonitoringNetworkReceiver() {
	}

	private JHMonitoringNetworkReceiver(Context context) {
		this.context = context;
		callbacks = new ArrayList<>();
	}

	private void initReceive(Context context) {
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		IntentFilter intentFilter = new IntentFilter(CONNECTIVITY_NETCHANGE_NETSTATEACTION);
		//注冊本地的广播
		localBroadcastManager.registerReceiver(receiver,intentFilter);
	}

	/**
	 * Double-checked creation: later calls return the same instance and ignore their context
	 * argument.
	 */
	public static JHMonitoringNetworkReceiver getInstance(Context context) {
		if (null == receiver) {
			synchronized (JHMonitoringNetworkReceiver.class) {
				if (null == receiver) {
					receiver = new JHMonitoringNetworkReceiver(context);
					receiver.initReceive(context);
				}
			}
		}
		return receiver;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Only the system connectivity action triggers listeners; any other action is ignored
		// here.
		if (TextUtils.equals(action, CONNECTIVITY_CHANGE_ACTION)) {
			List<NetStateChangedListener> callbacks = new ArrayList<>();
			// Reads the singleton's list, not this instance's, so a receiver built by the public
			// constructor still reaches the registered listeners.
			if (null != receiver && null != receiver.getCallbacks())
				this.getActiveNetwork(context, receiver.getCallbacks());
		}
	}

	private List<NetStateChangedListener> getCallbacks() {
		return callbacks;
	}

	/**
	 * 注册网络变化
	 */
	public static void registerNetStateChangeListener(Context context, NetStateChangedListener l) {
		// A null context or listener is ignored; otherwise this call may create the singleton and
		// its local registration.
		if (null != context && null != l)
			getInstance(context).addCallBack(l);
	}

	/**
	 * 取消注册
	 */
	public static void unregisterNetStateChangeListener(Context context, NetStateChangedListener l) {
		if (null != context && null != l)
			getInstance(context).removeCallBack(l);
	}

	/**
	 * 添加回调
	 */
	public void addCallBack(NetStateChangedListener l) {
		// There is no duplicate check, so a listener added twice is notified twice per broadcast.
		if (null != callbacks)
			callbacks.add(l);
	}

	/**
	 * 移除回调
	 */
	public void removeCallBack(NetStateChangedListener l) {
		// ArrayList.remove drops only the first entry equal to l; a listener that is not present
		// is ignored.
		if (null != callbacks && callbacks.size() > 0)
			callbacks.remove(l);
	}

	public void getActiveNetwork(Context context, List<NetStateChangedListener> callbacks) {
		// Returns early on a null context. Each listener gets netStateChanged with no network
		// details passed.
		if (null == context) return;

		if (callbacks != null && callbacks.size() > 0)
			for (NetStateChangedListener cb : new ArrayList<>(callbacks)) {
				// Iterating a snapshot lets a listener register or unregister during its
				// callback; such changes take effect from the next broadcast.
				cb.netStateChanged();
			}
	}
}
