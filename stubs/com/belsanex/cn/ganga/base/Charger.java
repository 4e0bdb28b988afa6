/*
 * Stand-in for the SDK framework that loads the channel adapter: the base of the adapter's charger. The framework's
 * order server cannot be had, so createOrder makes the order here.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

public abstract class Charger implements ICharger {

	/** A new unique order for a positive amount (unitPrice x defaultCount); otherwise refused. */
	public void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object data) {
		long amount = (long) payInfo.unitPrice * payInfo.defaultCount;
		if (amount <= 0) {
			doAfter.afterFailed("order refused: amount " + amount, null);
		} else {
			doAfter.afterSuccess(new SFOrder(UUID.randomUUID().toString().replace("-", "")));
		}
	}
}
