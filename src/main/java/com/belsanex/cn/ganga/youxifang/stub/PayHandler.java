/*
 * Turns a game's pay or charge request into an order and then an SDK payment. pay and charge store
 * the request in the static currentPayInfo, which SdkCallback also reads, and ask
 * Charger.createOrder for an order with this object as the DoAfter. afterSuccess then builds the
 * SDK game and pay info and starts the payment, while afterFailed reports to the pay callback.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.youxifang.config.ConfigLoader;
import com.yaoyue.release.YYReleaseSDK;
import com.yaoyue.release.model.GameInfo;
import com.yaoyue.release.model.GamePayInfo;

import java.math.BigDecimal;

public final class PayHandler extends Charger implements DoAfter {
	/**
	 * 支付中转
	 * */

	public static PayInfo currentPayInfo;
	private Context context;
	private GameInfo gameInfo;

	@Override
	public void pay(Context context, PayInfo payInfo) {
		this.context = context;
		// pay and charge differ only in this flag. A second request made before the first finishes
		// replaces the info that both callbacks read.
		payInfo.isCharge = false;
		currentPayInfo = payInfo;
		this.createOrder(context, payInfo, this, null);
	}

	@Override
	public void charge(Context context, PayInfo payInfo) {
		this.context = context;
		payInfo.isCharge = true;
		currentPayInfo = payInfo;
		this.createOrder(context, payInfo, this, null);
	}

	@Override
	public void afterFailed(String message, Exception exception) {

		if (currentPayInfo.payCallback != null) {
			currentPayInfo.payCallback.onFailed(message);
		}

	}

	@Override
	public void afterSuccess(SFOrder sfOrder) {
		doSdkPay(sfOrder);
	}

	/*
	 * 调用Sdk的支付方法
	 */
	private void doSdkPay(final SFOrder order) {
		BigDecimal priceBig = new BigDecimal(currentPayInfo.unitPrice);
		BigDecimal nBig = new BigDecimal(currentPayInfo.defaultCount);
		// The total is unitPrice times defaultCount, both wrapped as BigDecimal and combined
		// through SFMoney. Its string form becomes the SDK money value.
		BigDecimal result = SFMoney.createFromRMBFen(priceBig)
				.multiply(nBig).valueOfRMBFen();
		String totalPrice = result.toString();
		if (gameInfo == null) {
			gameInfo = new GameInfo(); 
		}
		// Role fields come from the shared RoleInfo, so they reflect the last setRoleData or
		// setData call. The zone id is always "1".
		gameInfo.setRoleId(RoleInfo.getInstance().roleId);
		gameInfo.setRoleLevel(RoleInfo.getInstance().roleLevel);
		gameInfo.setRoleName(RoleInfo.getInstance().roleName);
		gameInfo.setServerId(RoleInfo.getInstance().serverId);
		gameInfo.setZoneId("1");
		gameInfo.setZoneName(RoleInfo.getInstance().zoneName);
		GamePayInfo gamePayInfo = new GamePayInfo();
		gamePayInfo.setExtInfo(order.orderId);

		gamePayInfo.setMoney(totalPrice);
		// Null if the config resource failed to load.
		gamePayInfo.setNotifyUrl(ConfigLoader.getInstance().configValue);
		gamePayInfo.setCpOrderId(order.orderId);
		gamePayInfo.setProductCount(currentPayInfo.defaultCount);
		gamePayInfo.setProductId("001");
		gamePayInfo.setProductName(currentPayInfo.itemName);

		// context must be an Activity, or this cast throws. The result returns through
		// SdkCallback.paySuccess, or onError with code 3.
		YYReleaseSDK.getInstance().doPay((Activity) context, gameInfo,
				gamePayInfo, SdkActivityStub.callback);

	}
}
