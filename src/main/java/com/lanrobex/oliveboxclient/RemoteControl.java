/*
 * An eagerly created singleton that sends control messages for media, documents, drawing and input
 * to one target over a PacketTransport. The constructor reads the box port and broadcast address
 * from preferences, then calls start(). start() creates a MessageReceiver, starts the embedded
 * HTTP service and publishes this device's HTTP base URL in OApplication.serverBaseUrl. Most send
 * methods build one message, send it to the address and port last set by setTarget or the
 * constructor, and log its bytes as a hex dump. stop() closes the transport and HTTP service,
 * after which start() can run again.
 */
package com.lanrobex.oliveboxclient;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanrobex.oliveboxclient.media.MediaMode;
import com.lanrobex.oliveboxclient.message.AudioCommandMessage;
import com.lanrobex.oliveboxclient.message.AuthPacket;
import com.lanrobex.oliveboxclient.message.ByteStringMessage;
import com.lanrobex.oliveboxclient.message.CharMessage;
import com.lanrobex.oliveboxclient.message.ClearStrokesMessage;
import com.lanrobex.oliveboxclient.message.CountMessage2;
import com.lanrobex.oliveboxclient.message.DiscoveryMessage;
import com.lanrobex.oliveboxclient.message.DrawPointMessage;
import com.lanrobex.oliveboxclient.message.EmptyBodyMessage;
import com.lanrobex.oliveboxclient.message.ExcelCommandMessage;
import com.lanrobex.oliveboxclient.message.FourIntMessage;
import com.lanrobex.oliveboxclient.message.HeartbeatPacket;
import com.lanrobex.oliveboxclient.message.IntValueMessage;
import com.lanrobex.oliveboxclient.message.IntValuePacket;
import com.lanrobex.oliveboxclient.message.IntValuePacket2;
import com.lanrobex.oliveboxclient.message.KeyedLongMessage;
import com.lanrobex.oliveboxclient.message.LongMessage4168;
import com.lanrobex.oliveboxclient.message.LongMessage4178;
import com.lanrobex.oliveboxclient.message.ModePacket;
import com.lanrobex.oliveboxclient.message.NumberPacket;
import com.lanrobex.oliveboxclient.message.PeerMessage;
import com.lanrobex.oliveboxclient.message.PointMessage;
import com.lanrobex.oliveboxclient.message.PptPageMessage;
import com.lanrobex.oliveboxclient.message.RectPacket;
import com.lanrobex.oliveboxclient.message.ResetPacket;
import com.lanrobex.oliveboxclient.message.StatusPacket;
import com.lanrobex.oliveboxclient.message.StrokeEndMessage;
import com.lanrobex.oliveboxclient.message.TextMessage;
import com.lanrobex.oliveboxclient.message.UndoStrokeMessage;
import com.lanrobex.oliveboxclient.message.VideoCommandMessage;
import com.lanrobex.oliveboxclient.message.WordCommandMessage;
import com.lanrobex.oliveboxclient.message.ZoomInMessage;
import com.lanrobex.oliveboxclient.message.ZoomOutMessage;
import com.lanrobex.oliveboxclient.net.MessageListener;
import com.lanrobex.oliveboxclient.net.MessageReceiver;
import com.lanrobex.oliveboxclient.net.NanoHTTPService;
import com.lanrobex.oliveboxclient.net.http.ApacheHttpService;
import com.lanrobex.oliveboxclient.util.AppLog;
import com.lanrobex.oliveboxclient.util.NetworkAddresses;
import com.lanrobex.oliveboxclientforpersonal.R;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class RemoteControl {
	/**
	 * Built when the class is first loaded. The constructor calls OApplication.setting and
	 * getInstance, so the application's onCreate must already have run.
	 */
	private static RemoteControl instance=new RemoteControl();
	public static String sampleImageUrl1 =
		"http://k.zol-img.com.cn/dcbbs/18753/a18752708_s.jpg";
	public static String sampleImageUrl2 =
		"http://k.zol-img.com.cn/dcbbs/18753/a18752710_s.jpg";
	public static String sampleImageUrl3 =
		"http://k.zol-img.com.cn/dcbbs/18718/a18717641_01000.jpg";
	public static String sampleImageUrl4 =
		"http://i2.umei.cc//img2012/1210/09/011BWHrui/001.jpg";
	public static String sampleVideoUrl =
		"http://daily3gp.com/vids/family_guy_penis_car.3gp";
	public static String sampleMusicUrl =
		"http://zhangmenshiting.baidu.com/data2/music/24142962/23473715212400.mp3?xcode=c1d33a48260bb2fc06edad312dee4049";
	/**
	 * Set by start(). The constructor always calls start(), so every send and listener method
	 * finds it non-null.
	 */
	private PacketTransport connection;
	public MediaMode mode=MediaMode.NWT_B;
	/**
	 * Defaults to the broadcast address setting until setTarget is called. It stays null if that
	 * setting cannot be resolved.
	 */
	private InetAddress targetAddress;
	private int targetPort;
	/**
	 * Guards start() so that repeated calls do not create a second transport. Only stop() clears
	 * it.
	 */
	private boolean initialized;


	/**
	 * One flag and one intent are shared by both the NanoHTTPService pair and the
	 * ApacheHttpService pair. Whichever service was started is the one the matching stop call
	 * stops, and the other pair's start then does nothing.
	 */
	private boolean serviceRunning = false;
	private Intent serviceIntent = null;
	private Context context;

	private RemoteControl(){
		targetAddress = null;
		// With no stored box_port the value is 12344, and a non-numeric stored value throws from
		// Integer.parseInt.
		targetPort = OApplication.setting("box_port", 12344);
		initialized = false;
		try {
			// On UnknownHostException the target stays null and sends go out with a null address
			// until setTarget is called.
			targetAddress = InetAddress.getByName(OApplication.setting("broadcast_address", "255.255.255.255"));
		} catch (UnknownHostException e) {
			targetAddress = null;
		}
		// The application object, not an activity, is kept, so starting and stopping services does
		// not depend on any screen's lifetime.
		context = OApplication.getInstance();
		start();
	}

	/**
	 * Replaces the destination of every later send except sendBroadcast, which always reads the
	 * broadcast settings.
	 */
	public void setTarget(InetAddress host,int port){
		this.targetAddress=host;
		this.targetPort=port;
	}

	/**
	 * The HTTP service is started before the transport. The base URL is then built from the first
	 * local IPv4 address and the http_port setting, and with no stored http_port the port part is
	 * 8008. initialized is set only at the end, so a second call does nothing until stop() clears
	 * it.
	 */
	public void start(){
		if(!initialized){
			connection=new MessageReceiver();
			startHttpService();
			connection.start() ;
			InetAddress localAddr = NetworkAddresses.getLocalIpv4Address();
			String localAddrStr;
			if(localAddr != null)
				localAddrStr = localAddr.getHostAddress();
			else{
				// The loopback address keeps serverBaseUrl well formed, but the URL then names
				// only this device.
				localAddrStr = "127.0.0.1";
				// start() may run on NetworkReconnectTask's thread, which has no Looper for a toast.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						OApplication.getInstance().showToast(R.string.connecting_disable_hint);
					}
				});
			}
			AppLog.logInfo("localAddr>>>" + localAddrStr);

			// A static field, so other classes read the most recent base URL without holding this
			// object.
			OApplication.serverBaseUrl = "http://" + localAddrStr
					+ ":" + OApplication.setting("http_port", 8008);

			initialized=true;
		}
	}

	/**
	 * Clearing initialized lets a later start() create a fresh MessageReceiver rather than reuse
	 * the closed one.
	 */
	public void stop(){
		stopHttpService();
		connection.close();
		initialized=false;
	}

	/**
	 * Listeners belong to the current transport. A start() after stop() creates a new one, so
	 * listeners must be added again.
	 */
	public void addListener(MessageListener listener){
		connection.addListener(listener);
	}

	public void removeListener(MessageListener listener){
		connection.removeListener(listener);
	}


	public static RemoteControl getInstance() {
		return instance;
	}

	/**
	 * The pattern repeated below: build one message, send it to the current target, then call
	 * toBytes again to log a hex dump of what was sent.
	 */
	public void sendVideoPlay(String text) {

		VideoCommandMessage x = new VideoCommandMessage(text);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * The first constructor argument picks the kind: 1 here, 2, 3 and 4 in the variants below. The
	 * variants pass 0 for the time; sendVideoPlay uses the one-argument constructor.
	 */
	public void sendVideoSeek(String text,long time) {
		VideoCommandMessage x = new VideoCommandMessage(1,text,time);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendVideoStop(String text) {
		VideoCommandMessage x = new VideoCommandMessage(3,text,0);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendVideoPause(String text) {
		VideoCommandMessage x = new VideoCommandMessage(2,text,0);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendVideoResume(String text) {
		VideoCommandMessage x = new VideoCommandMessage(4,text,0);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * Address and port are re-read from preferences on each call, so a changed setting applies
	 * without a restart. If the address cannot be resolved, nothing is sent, but the message bytes
	 * are still logged.
	 */
	public void sendBroadcast() {

		DiscoveryMessage x = new DiscoveryMessage();
		try {
			connection.sendPacket(x, InetAddress.getByName(OApplication.setting("broadcast_address", "255.255.255.255")),
					OApplication.setting("box_port", 12344));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		AppLog.logHexDump( x.toBytes());
	}

	public void sendAudioPlay(String text) {

		AudioCommandMessage x = new AudioCommandMessage(text);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * Mirrors the sendVideo family with AudioCommandMessage. The kinds and the 0 time follow the same rule.
	 */
	public void sendAudioSeek(String text,long time) {
		AudioCommandMessage x = new AudioCommandMessage(1,text,time);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendAudioStop(String text) {
		AudioCommandMessage x = new AudioCommandMessage(3, text, 0);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendAudioPause(String text) {
		AudioCommandMessage x = new AudioCommandMessage(2, text, 0);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendAudioResume(String text) {
		AudioCommandMessage x = new AudioCommandMessage(4, text, 0);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * The path is carried as a TextMessage. The message class, not the method name, decides what
	 * goes out.
	 */
	public void sendPhoto(String text) {

		TextMessage x = new TextMessage(text);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendPhotoZoomIn(int indexValue) {

		ZoomInMessage x = new ZoomInMessage(indexValue);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendPhotoZoomOut(int indexValue) {

		ZoomOutMessage x = new ZoomOutMessage(indexValue);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * The four ints are handed to FourIntMessage in left, top, right, bottom order.
	 */
	public void sendPhotoMove(int l, int t, int r, int b) {

		FourIntMessage x = new FourIntMessage(l, t, r, b);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * Key, value and text go into an AuthPacket in that order.
	 */
	public void sendNamedValue(String key,int value,String text) {

		AuthPacket x = new AuthPacket(key, value,text);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendVolume(int value) {

		StatusPacket x = new StatusPacket(value);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}


	/**
	 * The nine values are passed to RectPacket in the same order as the parameters.
	 */
	public void sendGeometry(float width, float height, float depth,
			float radius, int widthSegments, int heightSegments, int direction,int widthGrid,int heightGrid) {

		RectPacket x = new RectPacket(width, height, depth, radius,
				widthSegments,heightSegments, direction,widthGrid,heightGrid);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * This method and sendSignalAlt send without logging a hex dump, unlike the other send
	 * methods. The two differ only in message class: NumberPacket here, IntValuePacket there.
	 */
	public void sendSignal(int key) {

		NumberPacket x = new NumberPacket(key);
		connection.sendPacket(x, targetAddress, targetPort);
	}

	public void sendSignalAlt(int key) {

		IntValuePacket x = new IntValuePacket(key);
		connection.sendPacket(x, targetAddress, targetPort);
	}

	public void sendTextPair(String key,String text,long timestamp) {

		KeyedLongMessage x = new KeyedLongMessage(key,text,timestamp);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}
	public void sendMode(boolean isStart,String mediaUrl) {
		// 1: start without URL, 2: start with URL, 0: stop
		byte mode=0;
		// The chain covers every combination, so the initial 0 is kept only when isStart is false.
		// (true, null) gives 1, (true, "x") gives 2, and (false, "x") gives 0 while still passing
		// the URL to the message.
		if(isStart&&mediaUrl==null){
			mode=1;
		}else if(isStart&&mediaUrl!=null){
			mode=2;
		}else if(!isStart){
			mode=0;
		}
		ByteStringMessage x = new ByteStringMessage(mode,mediaUrl);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}
	/**
	 * sendTime and sendTimeAlt send the same long, wrapped in LongMessage4168 and LongMessage4178
	 * respectively.
	 */
	public void sendTime(long timeStamp) {

		LongMessage4168 x = new LongMessage4168(timeStamp);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendTimeAlt(long time) {

		LongMessage4178 x = new LongMessage4178(time);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * sendLevel and sendLevelAlt differ only in message class: CountMessage2 versus
	 * IntValuePacket2.
	 */
	public void sendLevel(int l) {

		CountMessage2 x = new CountMessage2(l);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendLevelAlt(int l) {

		IntValuePacket2 x = new IntValuePacket2(l);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * sendEmpty sends a ResetPacket, sendEmptyAlt a HeartbeatPacket, and sendReset an
	 * EmptyBodyMessage. Callers must pick by message class, not by method name.
	 */
	public void sendEmpty() {

		ResetPacket x = new ResetPacket();
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendEmptyAlt() {

		HeartbeatPacket x = new HeartbeatPacket();
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendReset() {

		EmptyBodyMessage x = new EmptyBodyMessage();
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * Always returns 0. The serviceRunning check makes a repeated call a no-op.
	 */
	public int startHttpService() {
		if(!serviceRunning) {
			    serviceIntent  = new Intent(context, NanoHTTPService.class);
				context.startService(serviceIntent);
			serviceRunning = true;
		}
		return 0;
	}

	public void stopHttpService() {
		if(serviceRunning) {
			// The flag is cleared before stopService, so a later start call builds a new intent
			// and starts the service again.
			serviceRunning = false;
			context.stopService(serviceIntent);
		}
	}

	/**
	 * Starts ApacheHttpService using the same flag and intent as startHttpService, so at most one
	 * of the two is running through this object.
	 */
	private int startApacheService() {
		if(!serviceRunning) {
			serviceIntent = new Intent(context, ApacheHttpService.class);
			context.startService(serviceIntent);
			serviceRunning = true;
		}
		return 0;
	}

	private void stopApacheService() {
		if(serviceRunning) {
			serviceRunning = false;
			context.stopService(serviceIntent);
		}
	}

	/**
	 * The int goes into a ModePacket despite the method name, and sendOption wraps its value in an
	 * IntValueMessage.
	 */
	public void sendCount(int mode) {

		ModePacket x = new ModePacket(mode);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendOption(int count) {
		IntValueMessage x = new IntValueMessage(count);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * sendStrokeEnd, sendClear and sendUndo each take a session int, the same parameter
	 * sendDrawPoint also sends.
	 */
	public void sendStrokeEnd(int session) {
		StrokeEndMessage x = new StrokeEndMessage(session);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendClear(int session) {
		ClearStrokesMessage x = new ClearStrokesMessage(session);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendUndo(int session) {
		UndoStrokeMessage x = new UndoStrokeMessage(session);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	public void sendPptPage(String key,int value,String text) {

		PptPageMessage x = new PptPageMessage(key, value,text);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}

	/**
	 * The two points, size, color, session and brush are passed to DrawPointMessage in parameter
	 * order.
	 */
	public void sendDrawPoint(float x0, float y0, float x1,
			float y1, int width, int height, int color,int session,int brush) {

		DrawPointMessage x = new DrawPointMessage(x0, y0, x1, y1,
				width,height, color,session,brush);
		connection.sendPacket(x, targetAddress, targetPort);
		AppLog.logHexDump( x.toBytes());
	}


	/**
	 * Sends any prebuilt PeerMessage, for message types with no dedicated method here. It uses the
	 * same target and logging as the others.
	 */
	public void sendRequest(PeerMessage request) {
		connection.sendPacket(request, targetAddress, targetPort);
		AppLog.logHexDump(request.toBytes());
	}


	/**
	 * The mode and coordinates go into a PointMessage in that order.
	 */
	public void sendPoint(int mode,float x,float y) {

		PointMessage px = new PointMessage(mode,x, y);
		connection.sendPacket(px, targetAddress, targetPort);
		AppLog.logHexDump( px.toBytes());
	}


	/**
	 * Sends one character per message, so typing a string means one call per char.
	 */
	public void sendChar(char c) {
		CharMessage msg=new CharMessage(c);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}

	/**
	 * Each method in this group builds a fresh WordCommandMessage for index and applies exactly one
	 * payload setter. Payloads never carry over from one call to the next.
	 */
	public void sendWordText(int index,String value) {
		WordCommandMessage msg=new WordCommandMessage(index);
		msg.setUrlPayload(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}

	public void sendWordValue(int index,int value) {
		WordCommandMessage msg=new WordCommandMessage(index);
		msg.setPagePayload(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
	
	public void sendWordCount(int index,int value) {
		WordCommandMessage msg=new WordCommandMessage(index);
		msg.setPageJumpPayload(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
	
	public void sendWordFlag(int index,int value) {
		WordCommandMessage msg=new WordCommandMessage(index);
		msg.setScrollPayload(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}

	/**
	 * Same pattern with ExcelCommandMessage: a new message per call, with one content setter chosen by
	 * the method.
	 */
	public void sendExcelText(int index,String value) {
		ExcelCommandMessage msg=new ExcelCommandMessage(index);
		msg.setUrlContent(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}

	public void sendExcelValue(int index,int value) {
		ExcelCommandMessage msg=new ExcelCommandMessage(index);
		msg.setPageContent(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
	
	public void sendExcelCount(int index,int value) {
		ExcelCommandMessage msg=new ExcelCommandMessage(index);
		msg.setPageJumpContent(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
	
	public void sendExcelOther(int index,int value) {
		ExcelCommandMessage msg=new ExcelCommandMessage(index);
		msg.setSheetContent(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
	
	public void sendExcelAlt(int index,int value) {
		ExcelCommandMessage msg=new ExcelCommandMessage(index);
		msg.setSeekContent(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
	
	/**
	 * Like every method in this group, it goes to the target set by setTarget or to the
	 * constructor's broadcast default.
	 */
	public void sendExcelFlag(int index,int value) {
		ExcelCommandMessage msg=new ExcelCommandMessage(index);
		msg.setScrollContent(value);
		connection.sendPacket(msg, targetAddress, targetPort);
		AppLog.logHexDump( msg.toBytes());
	}
}
