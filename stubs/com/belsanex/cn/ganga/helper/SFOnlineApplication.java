/* Stand-in for the SDK framework that loads the channel adapter: the Application base class of MainApplication. */
package com.belsanex.cn.ganga.helper;

import android.app.Application;

public class SFOnlineApplication extends Application {
}
