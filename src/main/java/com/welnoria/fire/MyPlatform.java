/*
 * Connects the Cocos2d-x native game layer with Android. The native methods declared here push
 * device and session data into the game or report events to it, and the static Java methods are
 * entry points the native side calls for login, payment, voice chat, unzipping, local
 * notifications and library updates. initSDK has to run before the others: it stores the Activity
 * in cpGame, which most methods dereference, and it registers the SFOnline login listener.
 * Recording and playback share static state (mRecorder, recordName, recordPath, playThread,
 * soundfilename) and report back through pfsetsound, pfPostSound and pfNoticeVoicePlayOver. Slow
 * work runs on new threads, and results go back through runOnGLThread for native calls or
 * runOnUiThread for dialogs and toasts.
 */
package com.welnoria.fire;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.welnoria.dragon.test.Fire;
import com.welnoria.fire.utils.CommonUtil;
import com.welnoria.fire.utils.LoggerTool;
import com.welnoria.fire.utils.PhoneHelper;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

/**
 * Every member is static and the private constructor blocks instances, so all state here lasts as
 * long as the process.
 */
public class MyPlatform {
	private static final String TAG = "MyPlatform";

	/**
	 * Read from the manifest meta-data key in initSDK, then handed to the native side.
	 */
	private static String fullChannelId;
	/**
	 * Set only by initSDK and null before that call. pfPayRequest, playVideo and runGLThread_work
	 * cast it to Fire, so it must be that activity type.
	 */
	private static Activity cpGame = null;

	private static String recordName = null; // 音频名字
	public static String installapkname = null;

	/**
	 * Folder for recorded and downloaded voice files. It is computed once when the class loads and
	 * ends in a slash, so file names append directly.
	 */
	private static String rootName = Cocos2dxHelper.getCocos2dxWritablePath()
			+ "/tmpVoice/";
	/**
	 * Full path of the latest recording. pfsendVoice posts it together with recordName.
	 */
	private static String recordPath = "";
	/**
	 * Latest playback worker. pfPlaysound interrupts it when a newer sound starts.
	 */
	private static Thread playThread = null;
	/**
	 * unzipThread and unzipThreadIsRun together allow one extraction at a time. runGLThread_work
	 * type 0 resets both.
	 */
	private static Thread unzipThread = null;
	private static boolean unzipThreadIsRun = false;
	/**
	 * Shared by testRecord, pfRecordsound, pfStopRecord and pfsendVoice. It is null while no
	 * recorder is held.
	 */
	private static MediaRecorder mRecorder = null;
	/**
	 * Starts true. testRecord clears it when the recorder cannot be set up or started, or when the
	 * device has no light sensor.
	 */
	private static boolean bPermissionRecord = true;
	/**
	 * Sound passed to the latest pfPlaysound. It is used to report the end of a playback that a
	 * newer one interrupts.
	 */
	private static String soundfilename = "";
	/**
	 * Stays true here, so pfOnUpdateSoSuccess shows the resource-based dialog whenever all three
	 * string ids resolve.
	 */
	private static boolean isPowerUpdate = true;
	/**
	 * onLogout forwards pfLogout only when this is set, so a logout event with no prior login
	 * request or success is dropped.
	 */
	private static boolean islogin = false;

	private MyPlatform() {
		super();
	}

	/**
	 * Posts the clipboard write to the UI thread. The final text parameter is captured by the
	 * runnable.
	 */
	static public void copyToClipboard(final String text) {
		cpGame.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager clipboard = (ClipboardManager) cpGame.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copied Text", text);
				clipboard.setPrimaryClip(clip);
			}
		});
	}

	public static final void destroy() {
	}

	/**
	 * Returns the battery level that the Fire activity keeps in a static field.
	 */
	static public float getBatteryInfo() {
		return Fire.blevel;
	}

	/**
	 * Builds a report from phone info plus the last 500 logcat lines with thread and time columns.
	 * -d makes logcat dump and exit, so readLine reaches the end. On any exception the trace is
	 * printed and the text read so far is returned.
	 */
	private static final String getLog() {
		String log = PhoneHelper.getPhoneInfo(cpGame) + "\n";
		try {
			String[] command = new String[] { "logcat", "-d", "-t", "500", "-v", "threadtime" };
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8096);
			String line = reader.readLine();
			while (line != null) {
				log = log + line + "\n";
				line = reader.readLine();
			}
			reader.close();
			process.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return log;
	}

	/**
	 * Opens the system image picker. The choice comes back through the activity's onActivityResult
	 * with request code 99, not through this method.
	 */
	public static void getSendPicPath()    
	{          
	
		Intent intent=new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		cpGame.startActivityForResult(intent, 99);

	}

	

	// 获取时间戳
	private static String getTimeStamp() {
		// Keeps the first ten digits of the 13-digit millisecond clock, which drops the last three
		// digits and gives whole seconds.
		return ("" + new Date().getTime()).substring(0, 10);
	}

	/**
	 * Stores the activity first because the listener and every later step use cpGame, then pushes
	 * channel, platform, paths, package, device id, phone info, Android id, IPs, time zone and
	 * full channel id into the native layer, and ends by probing the microphone with testRecord.
	 */
	public static final void initSDK(Activity act) {
		cpGame = act;
	
		SFOnlineHelper.onCreate(cpGame);
		SFOnlineHelper.setLoginListener(cpGame, new SFOnlineLoginListener() {
			
			@Override
			public void onLoginSuccess(SFOnlineUser user, Object extra) {
				islogin = true;
				// Passes the channel user id, channel id and token to the native four-argument
				// pfLoginRequest with showID 0. That overload is different from the no-argument
				// Java pfLoginRequest.
				pfLoginRequest(user.getChannelUserId(), user.getChannelId(), user.getToken(), 0);
				
			}
			
			@Override
			public void onLoginFailed(String msg, Object extra) {
				
			}
			
			@Override
			public void onLogout(Object extra) {
				if (islogin) {
					islogin = false;
					pfLogout();
				}
				
			}
		});
		PhoneHelper.getAPKPath(cpGame);
		pfSetChannelId(PlatformConf.CHANNEL_ID);
		pfSetPlatformId(PlatformConf.PLATFORM_ID);
		pfSetExtWritePath(PlatformConf.extWritePath);
		pfSetPackageName(cpGame.getPackageName());

		// getDeviceId is called twice, once for the log and once for the native setter.
		TelephonyManager tm = (TelephonyManager) cpGame.getSystemService(Context.TELEPHONY_SERVICE);
		LoggerTool.i(TAG, "deviceId: " + tm.getDeviceId());
		pfSetDeviceId(tm.getDeviceId());
		LoggerTool.i(TAG, "android.os.Build.SERIAL=" + android.os.Build.SERIAL);
		pfSetPhoneInfo(PhoneHelper.getPhoneInfo(cpGame));
		LoggerTool.i(TAG, PhoneHelper.getPhoneInfo(cpGame));
		pfSetAndroidId(CommonUtil.getAndroidId(act));
		pfSetNetworkIp(CommonUtil.getDeviceIps());
		pfSetTimeZone(CommonUtil.getTimeZone());
		fullChannelId = PhoneHelper.getMetaValueTypeString(cpGame.getApplicationContext(),
				"com.belsanex.channelid");
		pfSetFullChannelId(fullChannelId);
		
		//提前检测录音权限
		testRecord();
	}

	static public boolean isBatteryCharging() {
		return Fire.bBatteryCharging;
	}

	public static boolean isPermissionRecord() {
		return bPermissionRecord;
	}

	/**
	 * True only when the Wi-Fi network info reports a live connection.
	 */
	public static boolean isWifiConnected() {
		ConnectivityManager connManager = (ConnectivityManager) cpGame.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wiFiNwkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		return wiFiNwkInfo.isConnected();
	}

	/**
	 * True when the device has no default light sensor. testRecord uses this to clear
	 * bPermissionRecord.
	 */
	public static Boolean notHasLightSensorManager() {

		SensorManager sensorManager = (SensorManager) cpGame.getApplicationContext().getSystemService(
				Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		if (null == sensor) {
			return true;
		} else {
			return false;
		}

	}


	/**
	 * Opens the download URL from the native side. The stock browser class is tried first.
	 * exitFlag is true for OP_DOWNLOAD, which exits the game after launching, and false for the
	 * optional download.
	 */
	private static final void openDownload(boolean exitFlag) {
		// 用浏览器打开pfGetUrl()返回的下载地址
		Uri uri = Uri.parse(pfGetUrl());

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);

		// 可以设定浏览器; without the stock browser, the system picks one
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		try {
			cpGame.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Clearing the component turns the intent implicit, so any app that handles
			// ACTION_VIEW for the URI can open it.
			cpGame.startActivity(intent.setComponent(null));
		}

		if (exitFlag) {
			pfExit();
		}
	}

	public static final String pfConvert(String toconvertname) {
		if (toconvertname == null) {
			toconvertname = "";
		}
		LoggerTool.e(TAG, "toconvertname: " + toconvertname);

		String convertedname = toconvertname
				.replaceAll("\\p{Z}+", "");

		LoggerTool.e(TAG, "convertedname: " + convertedname);
		return convertedname;

	}

	/******************** JniInterface *******************/
	public static final native void pfExit();

	/**
	 * The pfGet natives read player, server and payment state held by the native layer. Callers
	 * here run them on the calling thread.
	 */
	public static final native int pfGetAid();

	public static final native int pfGetBalance();

	public static final native long pfGetCombatNum();

	public static final native String pfGetCreatTime();

	public static final native String pfGetEnemyRoleIdList();

	public static final native String pfGetFriendRoleIdList();

	public static final native int pfGetGender();

	public static final native String pfGetGuild();

	public static final native String pfGetGuildInfo();

	public static final native int pfGetJob();

	public static final native long pfGetLevelChangeTime();

	public static final native int pfGetLvl();

	public static final native String pfGetPatchFileName();

	public static final native String pfGetPayGameSign();

	public static final native String pfGetPayNotifyId();

	public static final native String pfGetPaySubject();

	public static final native String pfGetPid();

	public static final native String pfGetPlayerName();

	/** int served_ID **/
	public static final native int pfGetServerID();

	public static final native String pfGetServerName();

	public static final native String pfGetUMOrderID();

	public static final native String pfGetUid();

	public static final native String pfGetUrl();

	public static final native int pfGetVipLvl();

	/**
	 * These three are reached only through runGLThread_work, so they always run on the GL thread.
	 */
	public static final native void pfHandleMessageUnZipFinish(int type);

	public static final native void pfHandleMessageUnZipProgress(int size);

	public static final native void pfHandleMessageUnzipMapPathName(String mapPathName);

	/**
	 * The SDK's onLogout callback then calls pfLogout if islogin is set.
	 */
	public static final void pfLoginOutRequest() {
		LoggerTool.i(TAG, "_________pfLoginOutRequest");
		SFOnlineHelper.logout(cpGame,"LoginOut");
	}

	/**
	 * Posts to the main looper. islogin is set before the SDK login starts, so a logout callback
	 * that arrives afterwards is forwarded.
	 */
	public static final void pfLoginRequest() {
		LoggerTool.i(TAG, "_________pfLoginRequest");
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {

			@Override
			public void run() {
				MyPlatform.islogin  = true;
				SFOnlineHelper.login(cpGame,"Login");				
			}
		});
		
		
		
	}

	public static final native void pfLoginRequest(String uid, String sid, String icon, int showID);

	public static final native void pfLoginResponse(String name, String pwd);

	// 注销
	public static final native void pfLogout();

	public static final native void pfNoticeVoicePlayOver(String soundpath);

	/**
	 * A worker copies soFilePath + "libceapon.so" into the app-private "libs" folder, so
	 * soFilePath must end with a separator. On success it deletes the source and shows a restart
	 * dialog. If the file is missing it only logs, and if the copy fails nothing is shown. The
	 * empty string returns at once, before the copy ends.
	 */
	public static String pfOnUpdateSoSuccess(String soFilePath){
		new Thread(new Runnable() {
			@Override
			public void run() {
				LoggerTool.v(TAG, "LazyBandingLib localPath:" + Cocos2dxHelper.getCocos2dxWritablePath());
				File file = new File(soFilePath + "libceapon.so");
				if(!file.exists()){
					LoggerTool.d(TAG, "run: 无so更新");
					return;
				}
				String localPath = cpGame.getDir("libs", Context.MODE_PRIVATE).getPath() + File.separator + "libceapon.so";

				boolean isSuccess = PhoneHelper.copyFile(file.getPath(),localPath);
				if(isSuccess){
					LoggerTool.e(TAG, "run: restartPackage");
					file.delete();
					cpGame.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoggerTool.e(TAG, "run: restartPackage");
							// getIdentifier returns 0 for a missing resource. Any zero left here
							// selects the built-in Chinese text below.
							int title = 0;
							int msg = 0;
							int confirm = 0;
							try{
								title = cpGame.getApplicationContext()
										.getResources().getIdentifier("cyhd_restart_dialog_title", "string", cpGame.getPackageName());
								msg = cpGame.getApplicationContext()
										.getResources().getIdentifier("cyhd_restart_dialog_content", "string", cpGame.getPackageName());
								confirm = cpGame.getApplicationContext()
										.getResources().getIdentifier("cyhd_restart_dialog_confirm", "string", cpGame.getPackageName());
							}catch (Exception e){
								LoggerTool.e(TAG,"run: 获取android资源失败");
							}
							if(title != 0 && msg != 0 && confirm != 0 && isPowerUpdate){
								AlertDialog.Builder builder = new AlertDialog.Builder(cpGame);
								builder.setTitle(title)
										.setMessage(msg)
										.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												PhoneHelper.restartAPP(cpGame.getApplicationContext(), 0L);
											}
										});
								AlertDialog dialog = builder.create();
								// Not cancelable, so the only way out is the button, which
								// restarts the app with zero delay.
								dialog.setCancelable(false);
								dialog.show();
							}else {
								AlertDialog.Builder builder = new AlertDialog.Builder(cpGame);
								builder.setTitle("提示")
										.setMessage("版本内容更新,请重新启动游戏")
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												PhoneHelper.restartAPP(cpGame.getApplicationContext(), 0L);
											}
										});
								AlertDialog dialog = builder.create();
								dialog.setCancelable(false);
								dialog.show();
							}
						}
					});
				}
			}
		}).start();
		return "";
	}

	/**
	 * Ids that match no case are ignored.
	 */
	public static final void pfOperate(int operateId) {
		// 1 下载,2 exit,4 注销, 5 上传日志, 6 打开下载地址,
		switch (operateId) {
		// Clears pending local JPush notifications on entering a server.
		case PlatformConf.OP_enter_server:
			JPushInterface.clearLocalNotifications(cpGame.getApplicationContext());
			break;
		case PlatformConf.OP_DOWNLOAD:
			// 下载更新包
			openDownload(true);
			break;
		// If the SDK shows its own exit UI, onSDKExit reports the choice. If it has none,
		// onNoExiterProvide shows a confirm dialog, and cancel just closes that dialog.
		case PlatformConf.OP_EXIT:
			// 退出
			SFOnlineHelper.exit(cpGame, new SFOnlineExitListener() {
				public void onNoExiterProvide() {
					cpGame.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							AlertDialog dia = new AlertDialog.Builder(cpGame).create();
							dia.setMessage("是否退出游戏");
							dia.setTitle("提示");
							dia.setButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									pfExit();
								}
							});
							dia.setButton2("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
							dia.show();
						}
					});

				}
				public void onSDKExit(boolean isExit) {
					if (isExit)
						pfExit();
				}
			});
			break;
		case PlatformConf.OP_LOGOUT:
			pfLoginOutRequest();
			break;
		case PlatformConf.OP_SEND_LOG:
			// sendLog does its network upload synchronously on the calling thread.
			sendLog(); // 请求上传日志
			break;
		case PlatformConf.OP_OPTIONAL_DOWNLOAD:
			// 打开下载地址
			openDownload(false);
			break;
		case PlatformConf.OP_PATCH_AND_INSTALL_PACKAGE:
			// 手动更新APK
			PhoneHelper.patchAndInstallAPK(cpGame);
			break;
		case PlatformConf.OP_INSTALL_PACKAGE_IF_NEEDED:
			PhoneHelper.installAPKIfNeeded(cpGame);
			break;
		// The three role events share setRoleInfo, which maps the op to the data key.
		case PlatformConf.OP_create_role:
			setRoleInfo(PlatformConf.OP_create_role);
			break;
		case PlatformConf.OP_enter_game:
			setRoleInfo(PlatformConf.OP_enter_game);
			break;
		case PlatformConf.OP_sendlevel:
			setRoleInfo(PlatformConf.OP_sendlevel);
			break;
		default:
			break;
		}
	}

	/**
	 * The SDK gets 100 * RMB, so 6 becomes 600. attach is pipe-separated key=value text, such as
	 * "aid=5|pid=...|channelid=...|serverid=3|appid=jixian001|orderid=...". Every result is posted
	 * to the GL thread.
	 */
	public static final void pfPayRequest(int RMB) {
		// 元宝
		int coinType = 1;

		String attach = "aid=" + pfGetAid() + "|pid=" + pfGetPid() + "|" 
						+ "channelid=" + PlatformConf.CHANNEL_ID + "|" + "serverid="
						+ pfGetServerID() + "|appid=" + "jixian001" + "|orderid="
						+ pfGetUMOrderID();

		SFOnlineHelper.pay(cpGame, 100 * RMB, "元宝", coinType, attach, "",
				new SFOnlinePayResultListener() {
					
					@Override
					public void onSuccess(String msg) {
						
						((Fire)cpGame).runOnGLThread(new Runnable() {		
							// pfPayResponse calls into the engine, so it runs on the GL thread
							// rather than on the SDK callback thread.
							@Override
							public void run() {
								pfPayResponse("1");		
							}
						});
					}

					
					// Receiving only an order number reports "0", the same as a failure.
					@Override
					public void onOderNo(String orderNo) {
						((Fire)cpGame).runOnGLThread(new Runnable() {		
							@Override
							public void run() {
								pfPayResponse("0");		
							}
						});
						
					}
					
					@Override
					public void onFailed(String msg) {
						((Fire)cpGame).runOnGLThread(new Runnable() {		
							@Override
							public void run() {
								pfPayResponse("0");		
							}
						});
						
					}
				});
	
	}

	// 支付回调 1,成功 ,0,失败
	public static final native void pfPayResponse(String payResult);

	// 播放声音
	public static String pfPlaysound(final String soundname) {
		// Marks sound as busy. If the previous worker is still alive, it is interrupted and its
		// sound's end is reported here, so the native side still gets one end notice for that
		// sound. Then a new worker starts and "" returns at once.
		pfsetsound(true);
		LoggerTool.i(TAG, "pfPlaysound::" + soundname);
		// A finished worker has already reported its own end, so only a live one needs handling.
		if (playThread != null && playThread.isAlive()) {
			playThread.interrupt();
			LoggerTool.i(TAG, "TZpfPlaysound::1");
			if (!soundfilename.isEmpty()) {
				LoggerTool.i(TAG, "TZpfPlaysound::2");
				pfNoticeVoicePlayOver(soundfilename);
				LoggerTool.i(TAG, "TZpfPlaysound::3");

			}
		}
		LoggerTool.i(TAG, "TZpfPlaysound::4");
		soundfilename = soundname;
		LoggerTool.i(TAG, "TZpfPlaysound::5");
		playThread = new Thread(new Runnable() {
			@Override
			public void run() {
				LoggerTool.i(TAG, "TZpfPlaysound::6");
				// Each worker keeps its own name, path and player, so a newer voice changes none of them.
				String audioName = rootName + soundname;
				LoggerTool.i(TAG, "TZpfPlaysound::7");
				File file = new File(audioName);
				LoggerTool.i(TAG, "TZpfPlaysound::8");
				if (soundname != null && file.exists()) {
					LoggerTool.i(TAG, "TZpfPlaysound::9");
					MediaPlayer mPlayer = new MediaPlayer();
					try {
						LoggerTool.i(TAG, "TZpfPlaysound::10");
						// An interrupt that arrives during setDataSource or prepare does not abort
						// them. The flag stays set, and the next sleep throws at once into the
						// InterruptedException branch.
						Thread.sleep(500);
						LoggerTool.i(TAG, "TZpfPlaysound::11");
						mPlayer.setDataSource(audioName);
						LoggerTool.i(TAG, "TZpfPlaysound::12");
						mPlayer.prepare();
						LoggerTool.i(TAG, "TZpfPlaysound::13");
						mPlayer.start();
						LoggerTool.i(TAG, "TZpfPlaysound::14");
						Thread.sleep(500);
						LoggerTool.i(TAG, "TZpfPlaysound::15");
						// Polls every 100 ms until playback stops, then reports the end and clears
						// the busy flag.
						while (mPlayer.isPlaying()) {
							LoggerTool.i(TAG, "TZpfPlaysound::16");
							Thread.sleep(100);
							LoggerTool.i(TAG, "TZpfPlaysound::17");
						}
						LoggerTool.i(TAG, "TZpfPlaysound::18");
						pfNoticeVoicePlayOver(soundname);
						LoggerTool.i(TAG, "TZpfPlaysound::19");
						pfsetsound(false);
						LoggerTool.i(TAG, "TZpfPlaysound::20");
					} catch (InterruptedException e) {
						// A newer voice took over and has already reported this one's end.
					} catch (Exception e) {
						e.printStackTrace();
						LoggerTool.i(TAG, "TZpfPlaysound::21");
						pfNoticeVoicePlayOver(soundname);
						LoggerTool.i(TAG, "TZpfPlaysound::22");
						pfsetsound(false);
						LoggerTool.i(TAG, "TZpfPlaysound::23");
					} finally {
						// Runs on every path inside the try, including interruption, so each
						// worker frees its own player.
						mPlayer.release();
					}
				} else {
					// A missing file still reports the end and clears the busy flag, so the native
					// side does not wait for a sound that never plays.
					cpGame.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(cpGame, "尚未下载到语音文件", Toast.LENGTH_LONG).show();
						}
					});
					LoggerTool.i(TAG, "TZpfPlaysound::24");
					pfNoticeVoicePlayOver(soundname);
					LoggerTool.i(TAG, "TZpfPlaysound::25");
					pfsetsound(false);
					LoggerTool.i(TAG, "TZpfPlaysound::26");
				}
			}
		});
		LoggerTool.i(TAG, "TZpfPlaysound::27");
		playThread.start();
		LoggerTool.i(TAG, "TZpfPlaysound::28");
		return "";
	}

	public static final native void pfPostSound(String name, String path);

	// 录制声音
	public static final void pfRecordsound() {

		LoggerTool.i(TAG, "pfEnterstartTalk::");
		pfsetsound(true);
		// Named pid-seconds.amr: pid "p7" at second 1234567890 gives "p7-1234567890.amr". Two
		// recordings by one pid in the same second get the same name.
		recordName = pfGetPid() + "-" + getTimeStamp() + ".amr";

		LoggerTool.e(TAG, "pfRecordsound: recordName=" + recordName);
		LoggerTool.e(TAG, "pfRecordsound: pfGetPid=" + pfGetPid());

		recordPath = rootName + recordName;

		try {
			mRecorder = new MediaRecorder();

			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setOutputFile(recordPath);
			// MediaRecorder requires the encoder to be set after the output format, so these calls
			// must stay in this order.
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			// A prepare failure is only logged. The start that follows then throws, and the outer
			// handler releases the recorder.
			try {
				mRecorder.prepare();
			} catch (IOException e) {
				LoggerTool.i(TAG, "prepare() failed");
			}

			mRecorder.start();

		} catch (Exception e) {
			mRecorder.release();
			mRecorder = null;
			LoggerTool.i(TAG, "prepare() failed1234");
		}
		LoggerTool.i(TAG, "pfEnterstartTalk::12");

	}

	public static final native void pfSendPicPath(String picPath);

	public static final native void pfSetAndroidId(String androidId);

	public static final native void pfSetChannelId(int channelId);

	public static final native void pfSetDeviceId(String deviceId);

	public static final native void pfSetExtWritePath(String extPath);

	public static final native void pfSetFullChannelId(String fullChannelId);

	public static final native void pfSetHCChannelId(String channelId);

	public static final native void pfSetNetworkIp(String ip);

	public static final native void pfSetPackageName(String packageName);

	public static final native void pfSetPhoneInfo(String phoneInfo);

	public static final native void pfSetPlatformId(int platformId);

	public static final native void pfSetTimeZone(String timeZone);

	/**
	 * Discards the recording without posting it. A failed stop is logged and the recorder is
	 * released either way. The file stays on disk.
	 */
	public static final void pfStopRecord() {

		LoggerTool.i("fire", "pfStoptalk::");
		pfsetsound(false);
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				LoggerTool.i(TAG, "stop() failed");
			}
			mRecorder.release();
			mRecorder = null;
		}
		LoggerTool.i(TAG, "pfStoptalk13::");
	}

	/**
	 * Runs one extraction worker. A call made while one is running starts nothing and ignores its
	 * path. The first pass counts files that resolve inside the archive's folder. The second pass
	 * extracts the same set, skips any entry that resolves outside, and reports progress and map
	 * folders. Type 0 ends the job with 0 for success and 1 for an I/O error.
	 */
	public static String pfUnZipFile(String unzipPathName) {

		if (unzipThread == null) {
			unzipThread = new Thread(new Runnable() {
				@Override
				public void run() {
					LoggerTool.d(TAG, "run: ");
					String parentPath = unzipPathName;
					try {
						System.out.println("unzip:===>" + unzipPathName);
						ZipInputStream zis = new ZipInputStream(new FileInputStream(unzipPathName));
						ZipEntry ze;
						// The archive's own folder is the target: "/x/y/patch.zip" gives "/x/y".
						// The path must contain '/'.
						parentPath = unzipPathName.substring(0, unzipPathName.lastIndexOf('/'));
						System.out.println("unzip to:===>" + parentPath);
						// The trailing separator stops "/x/y2/f" from passing a prefix check
						// against "/x/y".
						String basePath = new File(parentPath).getCanonicalPath() + File.separator;
						int fileCount = 0;
						int unzipCount = 0;
						int percent = 0;
						// 先统计压缩包中的文件数，用于计算解压进度
						while ((ze = zis.getNextEntry()) != null) {
							// Counts with the same filter used for extraction, so progress can
							// reach 100.
							if (!ze.isDirectory() && new File(parentPath, ze.getName()).getCanonicalPath().startsWith(basePath)) {
								fileCount++;
							}
						}
						zis.close();

						ZipInputStream zis2 = new ZipInputStream(new FileInputStream(unzipPathName));
						// ZipInputStream returns -1 at the end of each entry, so the byte loop
						// below stops there and bis never buffers bytes from the next entry.
						BufferedInputStream bis = new BufferedInputStream(zis2);
						String mapPathName = "";
						ZipEntry ze2;

						while ((ze2 = zis2.getNextEntry()) != null) {
							if (ze2.isDirectory()) {
								continue;
							}
							File target = new File(parentPath, ze2.getName());
							if (!target.getCanonicalPath().startsWith(basePath)) {
								continue;
							}
							if (!target.exists()) {
								target.getParentFile().mkdirs();
							}
							FileOutputStream fos = new FileOutputStream(target);
							BufferedOutputStream bos = new BufferedOutputStream(fos);

							int readMark = -1;
							while ((readMark = bis.read()) != -1) {
								bos.write(readMark);
							}
							bos.close();
							fos.close();

							unzipCount++;

							String sp[] = ze2.getName().split("/");
							// "data-a/map/m01/tile.png" splits into four parts and reports "m01".
							// "data-a/map/m01" has only three parts and is skipped. A name is
							// reported each time it differs from the previous file's, so
							// interleaved folders are reported again.
							if (sp.length > 3 && "data-a".equals(sp[0]) && "map".equals(sp[1])){
								if(!mapPathName.equals(sp[2])){
									mapPathName = sp[2];
									runGLThread_work(2, 0, sp[2]);
								}
							}

							Thread.sleep(10);

							// 3 of 8 files gives 37.5, truncated to 37. fileCount is at least 1
							// here, because this point is reached only for entries the first pass
							// also counted.
							int newPercent = (int) ((float) unzipCount * 100 / fileCount);
							if (newPercent != percent) {
								percent = newPercent;
								runGLThread_work(1, percent, "");
							}
						}
						bis.close();
						zis2.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						// Error paths wait 10 ms on the main looper, then finish with data 1.
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								runGLThread_work(0, 1, "");
							}
						}, 10);
						return;
					} catch (IOException e) {
						e.printStackTrace();
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								runGLThread_work(0, 1, "");
							}
						}, 10);
						return;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					runGLThread_work(0, 0, "");

				}
			});
		}

		// A Thread object can be started only once, and this flag keeps start from being called
		// again while the same worker exists.
		if (!unzipThreadIsRun) {
			unzipThread.start();
			unzipThreadIsRun = true;
		}
		return "";
	}

	public static final native void pfVideoFinish();

	/**
	 * Only stores the path in installapkname and returns an empty string.
	 */
	public static String pfnoticeinstallapk(String apkpath) {
		installapkname = apkpath;
		return "";
	}

	public static final void pfselectGameSever(int serverId) {
		
	}

	// 录制好声音之后发送
	public static final void pfsendVoice() {

		// Stops and releases the recorder, then posts recordName and recordPath. If stop throws,
		// the finally block still releases the recorder but nothing is posted. With no active
		// recorder, the last name and path are posted as they stand.
		LoggerTool.i(TAG, "pfStoptalk::");
		pfsetsound(false);
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				// Stopped before any audio arrived: the file holds no voice to send.
				LoggerTool.i(TAG, "stop() failed");
				return;
			} finally {
				mRecorder.release();
				mRecorder = null;
			}
		}
		pfPostSound(recordName, recordPath);
		LoggerTool.i(TAG, "pfStoptalk13::");

	}

	public static final native void pfsetsound(boolean playingsound);

	/**
	 * Schedules a local JPush notification second seconds ahead. 1000L makes the product a long,
	 * so 3,000,000 seconds does not overflow int. The id is the current millis plus the content
	 * hash, so the same text scheduled at different times gets different ids.
	 */
	public static final void platformPushNotifity(int second, String content) {

		LoggerTool.i(TAG, "" + second);
		LoggerTool.i(TAG, content);
		LoggerTool.i(TAG, "System =" + System.currentTimeMillis());
		LoggerTool.i(TAG, "second = " + second * 1000);
		JPushLocalNotification ln = new JPushLocalNotification();
		ln.setBuilderId(0);
		ln.setTitle(CommonUtil.getAppName(cpGame));
		ln.setNotificationId(System.currentTimeMillis()+content.hashCode());
		ln.setBroadcastTime(second * 1000L);
		ln.setContent(content);
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", "jpush");
		map.put("test", "111");
		JSONObject extrasObject = new JSONObject(map);
		ln.setExtras(extrasObject.toString());
		JPushInterface.addLocalNotification(cpGame.getApplicationContext(), ln);
	}

	public static String playVideo(String videoName) {
		playvideo.SetActivity((Fire)cpGame);
		playvideo.playVideo(videoName);
		return "";
	}

	/**
	 * Message codes: 0 finishes the unzip and clears its thread state so the next pfUnZipFile
	 * builds a new worker, 1 carries the progress percent, and 2 carries a map folder name.
	 */
	static void runGLThread_work(final int nType, final int nData, final String name) {
		((Fire) cpGame).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				switch (nType) {
				case 0:
					unzipThreadIsRun = false;
					unzipThread = null;
					pfHandleMessageUnZipFinish(nData);
					break;
				case 1:
					pfHandleMessageUnZipProgress(nData);
					break;
				case 2:
					pfHandleMessageUnzipMapPathName(name);
					break;
				}
			}
		});
	}
	
			// 发送 log
		private static final void sendLog() {
			try {
				// Uploads getLog's text with PUT, reads the reply into sb and prints it. Any
				// failure is only printed.
				URL url = new URL("http://crash-report.example/fire-ams/report/client/crash");
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setDoOutput(true);
				connection.setRequestMethod("PUT");

				OutputStreamWriter outputWriter = new OutputStreamWriter(connection.getOutputStream());
				outputWriter.write(getLog());
				outputWriter.flush();

				StringBuffer sb = new StringBuffer();
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				outputWriter.close();
				reader.close();
				// 服务器返回信息
				System.out.println(sb.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// 数据采集信息
		public static final void setRoleInfo(final int op) {
			// Native getters run on the caller's thread before the worker starts. The worker
			// submits the JSON under the key chosen from op, and ops that match nothing use "".
			LoggerTool.i(TAG, "setRoleInfo");
			final String key;
			if (op == PlatformConf.OP_create_role) {
				key = "createrole";
			} else if (op == PlatformConf.OP_sendlevel) {
				key = "levelup";
			} else if (op == PlatformConf.OP_enter_game) {
				key = "enterServer";
			} else {
				key = "";
			}

			final String roleId = pfGetAid() + ""; // 游戏角色id
			final String roleName = pfGetPlayerName();
			final String roleLevel = pfGetLvl() + ""; // 游戏角色等级
			final String zoneId = pfGetServerID() + ""; // 所在服务器id
			final String zoneName = pfGetServerName() + "";// 服务器名
			final String pid = pfGetPid();
			pfGetPlayerName();

			final String balance = pfGetBalance()+ ""; // 游戏币
			// Adds as an int before converting, so level 0 becomes "1".
			final String vipLevel = pfGetVipLvl() + 1 + ""; // vip 等级
			final long millisec = System.currentTimeMillis();
			final String createTime = pfGetCreatTime();
			final String partyName = pfGetGuild(); // 公会信息
			

			final JSONObject data;
			try {
				data = new JSONObject();
				data.put("roleId", roleId);// 游戏角色id
				data.put("roleName", roleName); // 游戏角色名
				data.put("roleLevel", roleLevel); // 游戏角色等级
				data.put("zoneId", zoneId); // 所在服务器id
				data.put("zoneName", zoneName);// 服务器名
				data.put("balance", balance); // 游戏币
				data.put("vip", vipLevel); // vip 等级
				data.put("roleCTime", createTime);
				if("".equals(partyName)){
					data.put("partyName","无帮派");
				}else{
					data.put("partyName", partyName); // 公会信息
				}
				// Modification time in whole seconds.
				data.put("roleLevelMTime", millisec / 1000 + "");
			} catch (Exception e) {
				LoggerTool.e(TAG, e.getMessage());
				return;
			}
			
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Only entering the game also sends role data, and it uses pid rather than
						// roleId.
						if(op == PlatformConf.OP_enter_game){
							SFOnlineHelper.setRoleData(cpGame, pid, roleName, roleLevel, zoneId, zoneName);
						}
						SFOnlineHelper.setData(cpGame, key,data.toString());
					} catch (Exception e) {
						LoggerTool.e("ganga", "LoginCheck ERROR:" + e.toString());
					}
				}
			}).start();
			
		}
		//提前启动麦克风权限
		public static final void testRecord(){
			
			
			// Probes the microphone with a one-second recording to this file, which is left on
			// disk. Failure to prepare or start, or a missing light sensor, clears
			// bPermissionRecord.
			String path =  Cocos2dxHelper.getCocos2dxWritablePath() + "/" + getTimeStamp() + ".amr";
			 
			try {
				mRecorder = new MediaRecorder();

				mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				mRecorder.setOutputFile(path);
				mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

				try {
					mRecorder.prepare();
				} catch (IOException e) {
					mRecorder.release();
					mRecorder = null;
					bPermissionRecord  = false;
					LoggerTool.i(TAG, "prepare() failed");
					return;
				}

				mRecorder.start();
				
				LoggerTool.i("welnoria","prepare() failed12");
				
				// new Handler() binds to the calling thread's Looper, so testRecord must run on a
				// thread that has one. mRecorder is shared, so the delayed stop acts on whatever
				// the field holds one second later.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
				public void run() {
					try {
						// MediaRecorder.stop throws a RuntimeException when no valid audio was
						// received, and that case counts as no record permission.
						mRecorder.stop();
						mRecorder.release();
						mRecorder = null;
						
					} catch (Exception e) {
						mRecorder.release();
						mRecorder = null;
						bPermissionRecord  = false;
						LoggerTool.i(TAG, "prepare() failed1234");
					}
					
					}
				}, 1000);

			} catch (Exception e) {
				mRecorder.release();
				mRecorder = null;
				bPermissionRecord  = false;
				LoggerTool.i(TAG, "prepare() failed1234");
			}
			
			
			// Checked after the recorder probe. A missing sensor clears the flag even when
			// recording succeeded.
			if (notHasLightSensorManager()){
				bPermissionRecord  = false;
			}
			

			
		}
		
	

	
	
}
