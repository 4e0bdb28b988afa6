/* Stand-in for the SDK framework that loads the channel adapter: what happens once an order is made or refused. */
package com.belsanex.cn.ganga.base;

public interface DoAfter {
	void afterSuccess(SFOrder order);

	void afterFailed(String message, Exception exception);
}
