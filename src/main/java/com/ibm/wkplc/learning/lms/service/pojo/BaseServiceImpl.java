package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseServiceImpl {

	/**
	 * One registry for all services and threads; registering a name again replaces the earlier
	 * module.
	 */
	private static final Map services = new HashMap();
	/**
	 * Each thread sees only the user it set itself.
	 */
	private static final ThreadLocal callingUser = new ThreadLocal();

	public BaseServiceImpl() throws LmsServiceException {
		// initServices runs before a subclass's own field initializers. A value it assigns to a
		// field that has an initializer is overwritten afterwards.
		initServices();
	}

	protected abstract void initServices() throws LmsServiceException;

	/**
	 * The hosting server registers each module under the name that services look it up by.
	 */
	public static void registerService(String name, Object service) {
		services.put(name, service);
	}

	protected Object locateService(String name) throws LmsServiceException {
		Object service = services.get(name);
		if (service == null)
			throw new LmsServiceException("No service registered as " + name);
		return service;
	}

	/**
	 * The hosting server sets the authenticated caller of the current request.
	 */
	public static void setCallingUser(User user) {
		callingUser.set(user);
	}

	protected User initialiseLmsApiCall() throws LmsServiceException {
		User user = (User) callingUser.get();
		if (user == null)
			throw new LmsServiceException("No calling user");
		return user;
	}
}
