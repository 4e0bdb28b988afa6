/*
 * Gives the host framework the adapters for payment, activity lifecycle, exit, user login and
 * extra game data. Each getter builds its object on the first call and returns that same object
 * afterwards. State kept in instance fields, such as the reused GameInfo objects, therefore lasts
 * for the life of this factory.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

public class AdapterFactory implements IAdapterFactory {
	private PayHandler chargerImpl;
	private SdkActivityStub activityStubImpl;
	private DefaultExiter exiterImpl;
	private UserManager userManagerImpl;
	private GameDataExtend extend;

	@Override
	public ICharger charger() {

		if (chargerImpl == null) {
			chargerImpl = new PayHandler();
		}
		return chargerImpl;
	}

	@Override
	public IActivityStub activityStub() {

		if (activityStubImpl == null) {
			activityStubImpl = new SdkActivityStub();
		}
		return activityStubImpl;
	}
	
	@Override
	public IExiter exiter() {
		if (exiterImpl == null){
			exiterImpl = new DefaultExiter();
		}
		return exiterImpl;
	}

	@Override
	public IUserManager userManager() {
		if (userManagerImpl == null){
			userManagerImpl = new UserManager();
		}
		return userManagerImpl;
	}
	
	@Override
	public IExtend extend() {
		if (extend == null){
			extend = new GameDataExtend();
		}
		return extend;
	}
}
