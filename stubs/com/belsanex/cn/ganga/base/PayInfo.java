/* Stand-in for the SDK framework that loads the channel adapter: one pay or charge request. */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

public class PayInfo {
	public boolean isCharge;
	public SFOnlinePayResultListener payCallback;
	public int defaultCount;
	/** In fen. */
	public int unitPrice;
	public String itemName;
}
