/*
 * Runs the game's main Cocos2d-x activity: it sets the volume stream, a full wake lock and the
 * platform SDK, keeps battery charging state and charge level in static fields fed by two
 * receivers, and forwards each lifecycle callback to ActivityLifecycle after super. The wake lock
 * is held from onResume to onPause, and the receivers registered in onCreate are unregistered in
 * onDestroy.
 */
package com.welnoria.dragon.test;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.widget.Toast;

import com.welnoria.fire.MyPlatform;
import com.welnoria.fire.utils.ActivityLifecycle;
import com.welnoria.fire.utils.LoggerTool;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Fire extends Cocos2dxActivity{
	private static final String TAG = "Cocos2dxActivity";
	
	/**
	 * true：电池处于充电状态
	 * false：电池未处于充电状态
	 */
	public static boolean bBatteryCharging = false;
	/**
	 * 当前电池电量比例（0~1）
	 */
	public static float blevel = 1.0f;
	
	//电池充电状态接收者
	private static BroadcastReceiver chargingReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 通过检测充电状态决定是否正在充电
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
			// Only the charging status sets the flag true; full, discharging, unknown or a missing
			// status extra all set it false.
			if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
				bBatteryCharging = true;
			}else{
				bBatteryCharging = false;
			}
		}
		
	};
	//电池电量接收者引用
	private static BatteryReceiver batteryReceiver = null;
	/**
	 * Both stay null until doInit runs, hence the null checks in onPause and onResume.
	 */
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	
	/**
	 * Creates, but does not acquire, a full wake lock that keeps the screen on at full brightness
	 * while held.
	 */
	private void doInit() {
		LoggerTool.i("welnoria", "doInit");
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");		
		MyPlatform.initSDK(this);
		
		LoggerTool.i("welnoria", "doInit end");
	}

	/**
	 * 检查 nativeLibraryDir 下是否存在 libceapon.so
	 * 
	 * @return false 已存在，true 不存在
	 */
	public boolean isSoLibraryMissing() {
		// Only checks; onCreate calls it and copies nothing.
		String soDir = getApplicationInfo().nativeLibraryDir;
		String soName = "libceapon.so";
		File file = new File(soDir + File.separator + soName);
		if (file.exists()) {
			return false;
		}
		return true;
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 99 carries a picked image URI, which is resolved to a file path through the
		// MediaStore DATA column; a null intent or a null or empty cursor returns early, so
		// ActivityLifecycle never sees that result.
		if (requestCode == 99) {
			if (data == null) {
				return;
			}
			Uri uri = data.getData();
			ContentResolver cr = this.getContentResolver();
			String[] proj = { MediaStore.Images.Media.DATA };

			Cursor cursor = cr.query(uri, proj, null, null, null);
			if (cursor != null && !cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			}
			if (cursor == null) {
				Toast.makeText(getApplicationContext(), "请选择本地图片", Toast.LENGTH_SHORT).show();
				return;
			}
			final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			final String img_path = cursor.getString(column_index);
			cursor.close();
			LoggerTool.e("img_path=>", img_path);
			// The path is sent one second later from the main looper and then re-posted, so
			// pfSendPicPath always runs on the GL thread.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					Fire.this.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							MyPlatform.pfSendPicPath(img_path);
						}
					});
				}
			}, 1000 * 1);
		}
		ActivityLifecycle.onActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityLifecycle.onBackPressed(this);		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		LoggerTool.i("welnoria", "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);

		ActivityLifecycle.onConfigurationChanged(this,newConfig);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LoggerTool.i(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// This flag marks a launch that reused an existing task, so the duplicate finishes at once
		// and skips all setup below.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			LoggerTool.i(TAG, "if: true");
			finish();
		} else {
			doInit();
			isSoLibraryMissing();
			// Both receivers take the sticky battery broadcast, so each gets the current state as
			// soon as it is registered: BatteryReceiver fills blevel and chargingReceiver fills
			// bBatteryCharging.
			batteryReceiver = new BatteryReceiver();
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			registerReceiver(batteryReceiver, intentFilter);
			
			IntentFilter batteryFilter=new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			registerReceiver(chargingReceiver, batteryFilter);
			
			ActivityLifecycle.onCreate(this);			
		}

	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		LoggerTool.i(TAG, "onCreateView");
		// The chooser asks for 5-6-5 RGB, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return mGLSurfaceView;
	}
	
	@Override
	protected void onDestroy() {
		LoggerTool.i("welnoria", "onDestroy");
		// After super, unregisters from this activity the two battery receivers it registered in
		// onCreate, then tears down MyPlatform and ActivityLifecycle. A brought-to-front launch
		// registered none (its wake lock stays null too), so it unregisters none.
		super.onDestroy();
		//销毁电池变化接受者
		if (wakeLock != null) {
			unregisterReceiver(chargingReceiver);
			unregisterReceiver(batteryReceiver);
		}
		MyPlatform.destroy();
		ActivityLifecycle.onDestroy(this);
		
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ActivityLifecycle.onNewIntent(intent);
		LoggerTool.i(TAG, "onDestroy");
		// Later getIntent calls return this intent instead of the launching one.
		setIntent(intent);
	}
	
	@Override
	protected void onPause() {	
		LoggerTool.i("welnoria", "onPause");
		super.onPause();
		// Balances the acquire in onResume, so the screen is forced on only while the activity is
		// in the foreground.
		if(wakeLock!=null){
			wakeLock.release();
		}
		
		ActivityLifecycle.onPause(this);			
		
		
	}
	
    @Override
	public void
	onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityLifecycle.onRequestPermissionsResult(this,requestCode, permissions, grantResults);		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		ActivityLifecycle.onRestart(this);	
	}
	
	@Override
	protected void onResume() {
		LoggerTool.i("welnoria", "onResume");
		super.onResume();
		if(wakeLock!=null){
			wakeLock.acquire();
		}
		
		ActivityLifecycle.onResume(this);	
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycle.onStart(this);	
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycle.onStop(this);			
	}

	
	
	/**
	 * 电池电量接受者
	 */
	class BatteryReceiver extends BroadcastReceiver {

		//当手机电量发生变化时会自动调用
		@Override
		public void onReceive(Context context, Intent intent) {
			// blevel is level over scale in float, so 45 of 100 gives 0.45; a missing level reads
			// as 0 and a missing scale as 100.
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
				 
				 int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				 //手机总电量
				 int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE,100);
				 //手机目前电量比例
				
				 blevel = (float)level/total;
				 LoggerTool.i("welnoria", "level/(float)scale:"+blevel);
				 
			}
		}
		
	}
	
}
