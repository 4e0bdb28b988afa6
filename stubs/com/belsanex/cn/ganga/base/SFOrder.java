/* Stand-in for the SDK framework that loads the channel adapter: an order made for one payment. */
package com.belsanex.cn.ganga.base;

public class SFOrder {
	public final String orderId;

	public SFOrder(String orderId) {
		this.orderId = orderId;
	}
}
