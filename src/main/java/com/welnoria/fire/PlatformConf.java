/*
 * Holds fixed configuration constants: operation codes, channel and platform ids, and the external
 * storage root path.
 */
package com.welnoria.fire;

import android.os.Environment;

import java.io.File;

public final class PlatformConf {
	/**
	 * Computed once when the class is first loaded; it ends with a separator so a file name can be
	 * appended directly.
	 */
	public static final String extWritePath = Environment.getExternalStorageDirectory()+File.separator;
    /**
     * Operation codes are plain ints compared by value, so each must stay unique and match
     * whatever reads it.
     */
    public static final int OP_DOWNLOAD = 1;
    public static final int OP_EXIT = 2;                            //  退出
    public static final int OP_ENTERGAME = 3;
    public static final int OP_LOGOUT = 4;                          //  注销
    public static final int OP_SEND_LOG = 5;                        //  log
    public static final int OP_OPTIONAL_DOWNLOAD = 6;
    public static final int OP_FUN1 = 7;
    public static final int OP_PATCH_AND_INSTALL_PACKAGE = 8;
    public static final int OP_INSTALL_PACKAGE_IF_NEEDED = 9;
    public static final int OP_create_role = 10;
    public static final int OP_enter_game = 12;
    public static final int OP_enter_server = 18;
    public static final int OP_sendlevel = 22;
    
    public static final int CHANNEL_ID = 11310;

    public static final int PLATFORM_ID = 1;
    public static final String downloadURL = "";
}
