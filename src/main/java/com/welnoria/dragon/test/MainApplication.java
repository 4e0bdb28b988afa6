/*
 * Before push setup, copies the native library from the APK's library directory into the app's
 * private libs directory when checkAppUpdate reports a newer build. It then records that build's
 * version in shared preferences and loads every file in the private directory with System.load.
 */
package com.welnoria.dragon.test;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.welnoria.fire.utils.LoggerTool;
import com.welnoria.fire.utils.PhoneHelper;
import com.welnoria.fire.utils.SharedPreferencesUtil;
import com.belsanex.cn.ganga.helper.SFOnlineApplication;

import java.io.File;

public class MainApplication extends SFOnlineApplication{
    private static final String TAG = "MainApplication";
   
	@Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the libraries are loaded before Fire
        // starts.
        loadLibrary();
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
	}
	/**
	 * A true result means copy. The saved code defaults to 0, so a first run with code 3 returns
	 * true; a lower current code returns false, and equal codes with equal names return false.
	 */
	private boolean checkAppUpdate(){
		boolean bRes = true;

		//1.获取当前应用的版本号 2.获取保存在本地的版本号 相比较
		//如果当前版本号大于保存的版本号，替换
		//如果当前版本号小于保存的版本号，不操作
		//如果当前版本号等于保存的版本号，比较当前版本名和保存的版本名
		int currentVersionCode = PhoneHelper.getAppVersionCode(getApplicationContext());
		int preferenceVersionCode = SharedPreferencesUtil.getSharedPrefencesData(getApplicationContext(), "versionCode", 0);
		if(currentVersionCode>preferenceVersionCode){
			
		} else if(currentVersionCode<preferenceVersionCode){
			bRes = false;
		} else if(currentVersionCode==preferenceVersionCode){
			String currentVersionName = PhoneHelper.getAppVersionName(getApplicationContext());
			String preferenceVersionName = SharedPreferencesUtil.getSharedPrefencesData(getApplicationContext(), "versionName", "");
			if(currentVersionName.equals(preferenceVersionName)){
				bRes = false;
			} else if("".equals(currentVersionName)&&"".equals(preferenceVersionName)){//都为空
				bRes = false;
			} else{
				String[] currentVersionNameArray = currentVersionName.split("\\.");
				String[] preferenceVersionNameArray = preferenceVersionName.split("\\.");
				// When codes are equal but names differ, the result turns false only when the
				// first differing segment is lower. It stays true otherwise, including when the
				// current name has more segments.
				if(currentVersionNameArray.length<=preferenceVersionNameArray.length){
					for(int i=0;i<currentVersionNameArray.length;i++){
						//不相等
						if(!(Integer.parseInt(currentVersionNameArray[i])==Integer.parseInt(preferenceVersionNameArray[i]))){
							//当前版本号大于保存的版本号，更新
							if(Integer.parseInt(currentVersionNameArray[i])-Integer.parseInt(preferenceVersionNameArray[i])>0){
								break;
							} else {
								//当前版本号不大于保存的版本号，不更新
								bRes = false;
								break;
							}
						}
					}
				}
				
			}
			
		}
		
		return bRes;
	}
	
    public void loadLibrary(){
     
    	boolean bCheckedUpdate = checkAppUpdate();
    	// Saving the version after the copy makes the next launch of the same build skip the copy
    	// and load the existing file.
    	if(bCheckedUpdate){
    		File srcSo = new File(getApplicationInfo().nativeLibraryDir + File.separator + "libceapon.so");
        	File dstSo = new File(getDir("libs", Context.MODE_PRIVATE).getPath() + File.separator + "libceapon.so");
        	if(srcSo.exists()){
        		//进行拷贝
        		PhoneHelper.copyFile(srcSo.getPath(), dstSo.getPath());
        	}
        	//保存新的版本信息
        	//保存版本名字
        	//保存版本号
        	SharedPreferencesUtil.setDataSharedPrefences(getApplicationContext(), "versionName", PhoneHelper.getAppVersionName(getApplicationContext()));
        	SharedPreferencesUtil.setDataSharedPrefences(getApplicationContext(), "versionCode", PhoneHelper.getAppVersionCode(getApplicationContext()));
    	}

    	//从私有 libs 目录加载所有动态库
    	File libsPath = getDir("libs", Context.MODE_PRIVATE);
		// Loads every file in the directory, not only the copied one.
		for (File file : libsPath.listFiles()) {
			LoggerTool.e(TAG, "#:" + file.getAbsolutePath());
			System.load(file.getAbsolutePath());
		}
    }

}
