/* Stand-in for the SDK framework that loads the channel adapter: what the adapter's AdapterFactory hands the framework. */
package com.belsanex.cn.ganga.base;

public interface IAdapterFactory {
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
