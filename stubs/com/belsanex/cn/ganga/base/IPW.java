/* Stand-in for the SDK framework that loads the channel adapter: a growing byte buffer (write, toByteArray). */
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

public class IPW extends ByteArrayOutputStream {
}
