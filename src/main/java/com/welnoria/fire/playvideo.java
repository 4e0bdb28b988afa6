/*
 * Plays a video asset over the game window and reports its end to native code. One lazily created
 * instance holds the view, the overlay layout and the finished flag. SetActivity must supply the
 * Fire activity first, or playVideo and ShowVideo do nothing. The skip button stops the video, and
 * onVideoFinish removes the views, sets the flag and calls MyPlatform.pfVideoFinish on the GL
 * thread.
 */
package com.welnoria.fire;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welnoria.dragon.test.Fire;
import com.welnoria.fire.utils.LoggerTool;

import java.io.IOException;

public class playvideo implements VideoView.OnFinishListener
{
	private static final String TAG = "playvideo";
    VideoView videoView ;
    ViewGroup viewgroup = null;
    boolean isvideofinished = false; //视频是否播放完毕
    private View layout = null;
    private Button skipbtn = null;
    
    /**
     * Created on first use with no locking; playVideo reaches it from the UI thread.
     */
    private static playvideo pv = null;
    private static Fire instance = null;
    
    public static void SetActivity(Fire act) {
        instance = act;
    }
    
    /**
     * Set true in onVideoFinish and never reset here, so once a video ends this keeps returning
     * true.
     */
    public static boolean isVideoFinished() {
    	playvideo p = playvideo.shareInstance();
        return p.isvideofinished;
    }
    public static playvideo shareInstance() {
        if (pv == null) {
        	pv = new playvideo();
        }
        
        return pv;
    }
    
    /**
     * Only stops the view; the views are removed in onVideoFinish.
     */
    public static void skipVideo() {
        playvideo pv = playvideo.shareInstance();
        pv.videoView.stop();
    }
    
    public static void playVideo(final String name) {
        
    	System.out.println("Android playVideo 111111");
        if(instance != null){
        	System.out.println("Android playVideo 22222");
        	// Views must be built on the UI thread, so the work is posted there from any calling
        	// thread.
        	instance.runOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                	System.out.println("Android playVideo 333333");
                	playvideo pv = playvideo.shareInstance();
                    pv.ShowVideo(name);
                }
            });
        }
    }
    
    private View.OnClickListener listener = new View.OnClickListener(){
           
         @Override
            public void onClick(View v) {
              System.out.println("Android listener");
              playvideo.skipVideo();
            }
       };
    public void ShowVideo(String name)
    {   
    	System.out.println("Android ShowVideo 111111");
        if(instance != null) {
            LoggerTool.i(TAG, "name="+name);
            
            videoView = new VideoView(instance);        
            videoView.setOnFinishListener(this);
            viewgroup = (ViewGroup) instance.getWindow().getDecorView();

            AssetFileDescriptor afd;
            try {
                AssetManager am = instance.getAssets();
                afd = am.openFd(name);
                videoView.setVideo(afd);
            } catch (IOException e) {
                // A failed asset open is only logged; the view is still added with no video set.
                e.printStackTrace();
            }
            
            // The video view is added to the decor view before the overlay layout, so the skip
            // button is drawn above the video.
            viewgroup.addView(videoView);
            videoView.setZOrderMediaOverlay(true);

            LayoutInflater layoutInflater = (LayoutInflater)Fire.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
            int layout_id = 0;
            int skipbtn_id = 0;
            //加载android层layout
            
            try {
            	// Ids are looked up by name at run time, so the package needs a layout cyhd_video
            	// containing a button cyhd_skipbutton; a failed lookup leaves the id at 0.
            	layout_id = instance.getApplicationContext().getResources().getIdentifier("cyhd_video", "layout", instance.getPackageName());
				skipbtn_id = instance.getApplicationContext().getResources().getIdentifier("cyhd_skipbutton", "id", instance.getPackageName());
			} catch (Exception e) {
				LoggerTool.e(TAG, "run: 获取android layout资源失败");
			}
            
            layout =  layoutInflater.inflate(layout_id, null);


            viewgroup.addView(layout);
            skipbtn = layout.findViewById(skipbtn_id);
            skipbtn.setOnClickListener(listener);
            
            // Width and height are only printed.
            int width = instance.getWindowManager().getDefaultDisplay().getWidth();
            int height = instance.getWindowManager().getDefaultDisplay().getHeight();
            System.out.println("width: "+width+ "height: "+height);
            
        }
    }
    
    @Override
    public void onVideoFinish() {
        // Drops both view references before notifying native code on the GL thread.
        viewgroup.removeView(videoView);
        viewgroup.removeView(layout);
        videoView = null;
        layout = null;
        isvideofinished = true;
        System.out.println("Android onVideoFinish");
        instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
            	MyPlatform.pfVideoFinish();
            }
        });
    }
}
