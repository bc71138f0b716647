package com.jh.socketc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the message center's native socket library (libjni_socket_api, a device library
 * that this tree does not hold; the project's own binding src/main/java/com/jh/socketc/
 * jni_socket_api.java loads it and stays out of the build). The same members, done in Java:
 * a packet is a set of named commands (values kept as bytes: SetCommand as UTF-8, the _GBK
 * calls as given), known by a handle; a socket is a java.net.Socket, known by a handle too.
 * On the wire a packet is: int count, then per command: UTF name, int length, value bytes.
 * Each packet that arrives is stamped with "objid" (the handle of its socket) and queued for
 * GetPacket, whose caller (GetMsgTask) hands it on to SocketApi as the library's callback did.
 */
public class jni_socket_api {

	private static final AtomicLong nextHandle = new AtomicLong(1);
	private static final Map<Long, Map<String, byte[]>> packets = new ConcurrentHashMap<>();
	private static final Map<Long, Conn> sockets = new ConcurrentHashMap<>();
	private static final BlockingQueue<Long> arrived = new LinkedBlockingQueue<>();

	private static class Conn {
		Socket socket;
		DataOutputStream out;
	}

	/** Connects to sIp:nPort and registers the user and app; sends fail while unconnected. */
	public static long InitSocketEnv(String sIp, int nPort, String userid, String endpntID) {
		final long handle = nextHandle.getAndIncrement();
		final Conn conn = new Conn();
		sockets.put(handle, conn);
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(sIp, nPort), 10000);
			conn.socket = socket;
			conn.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			final DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			Thread reader = new Thread(new Runnable() {
				@Override
				public void run() {
					readLoop(handle, in);
				}
			}, "jni_socket_api-" + handle);
			reader.setDaemon(true);
			reader.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		long register = CreatePacket();
		SetCommand(register, "xns", "XNS_ROUTER");
		SetCommand(register, "cmd", "REGISTER_CLIENT");
		SetCommand(register, "userid", userid);
		SetCommand(register, "appid", endpntID);
		SendPacket(handle, register);
		DestroyPacket(register);
		return handle;
	}

	private static void readLoop(long handle, DataInputStream in) {
		try {
			while (true) {
				int count = in.readInt();
				Map<String, byte[]> commands = new LinkedHashMap<>();
				for (int i = 0; i < count; i++) {
					String name = in.readUTF();
					byte[] value = new byte[in.readInt()];
					in.readFully(value);
					commands.put(name, value);
				}
				commands.put("objid", String.valueOf(handle).getBytes(StandardCharsets.UTF_8));
				long packet = nextHandle.getAndIncrement();
				packets.put(packet, commands);
				arrived.offer(packet);
			}
		} catch (IOException e) {
			// the socket was closed
		}
	}

	public static void SetCallBackClass(jni_socket_api hCallObj) {
	}

	public static void SetCallBackLogClass(jni_socket_api hCallObj) {
	}

	public static void CloseSocket(long pSocket) {
		Conn conn = sockets.remove(pSocket);
		if (conn != null && conn.socket != null) {
			try {
				conn.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Returns 1 when the packet was written to the socket, 0 otherwise. */
	public static int SendPacket(long pSocket, long pPacket) {
		Conn conn = sockets.get(pSocket);
		Map<String, byte[]> commands = packets.get(pPacket);
		if (conn == null || conn.out == null || commands == null) {
			return 0;
		}
		try {
			synchronized (conn) {
				conn.out.writeInt(commands.size());
				for (Map.Entry<String, byte[]> command : commands.entrySet()) {
					conn.out.writeUTF(command.getKey());
					conn.out.writeInt(command.getValue().length);
					conn.out.write(command.getValue());
				}
				conn.out.flush();
			}
			return 1;
		} catch (IOException e) {
			return 0;
		}
	}

	public static int SendHeartBeat(long pSocket) {
		long packet = CreatePacket();
		SetCommand(packet, "xns", "XNS_ROUTER");
		SetCommand(packet, "cmd", "HEART_BEAT");
		int result = SendPacket(pSocket, packet);
		DestroyPacket(packet);
		return result;
	}

	public static void DestroyPacket(long pPacket) {
		packets.remove(pPacket);
	}

	/** The next packet that arrived, waiting up to a second; 0 when there is none. */
	public static long GetPacket() {
		try {
			Long packet = arrived.poll(1, TimeUnit.SECONDS);
			return packet == null ? 0 : packet;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return 0;
		}
	}

	public static long CreatePacket() {
		long packet = nextHandle.getAndIncrement();
		packets.put(packet, new LinkedHashMap<String, byte[]>());
		return packet;
	}

	public static String GetCommand(long pPacket, String psCmdName) {
		byte[] value = GetCommand_GBK(pPacket, psCmdName);
		return value == null ? null : new String(value, StandardCharsets.UTF_8);
	}

	public static int SetCommand(long pPacket, String psCmdName, String psCmdValue) {
		return SetCommand_GBK(pPacket, psCmdName,
				psCmdValue == null ? new byte[0] : psCmdValue.getBytes(StandardCharsets.UTF_8));
	}

	public static int SetCommand_GBK(long pPacket, String psCmdName, byte[] psCmdValue) {
		Map<String, byte[]> commands = packets.get(pPacket);
		if (commands == null) {
			return 0;
		}
		commands.put(psCmdName, psCmdValue);
		return 1;
	}

	public static byte[] GetCommand_GBK(long pPacket, String psCmdName) {
		Map<String, byte[]> commands = packets.get(pPacket);
		return commands == null ? null : commands.get(psCmdName);
	}

	public static int RemoveApp(long pSocket, String sAppId, String cClientVer) {
		long packet = CreatePacket();
		SetCommand(packet, "xns", "XNS_ROUTER");
		SetCommand(packet, "cmd", "REMOVE_APP");
		SetCommand(packet, "userid", sAppId);
		SetCommand(packet, "appid", cClientVer);
		int result = SendPacket(pSocket, packet);
		DestroyPacket(packet);
		return result;
	}
}
