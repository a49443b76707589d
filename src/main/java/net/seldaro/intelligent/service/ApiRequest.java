/*
 * Posts form parameters asynchronously to a base URL plus an action name through one shared
 * client; results arrive later on the supplied handler.
 */
package net.seldaro.intelligent.service;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public final class ApiRequest {
	private static int CONNECT_TIMEOUT = 5000;
	private static int READ_TIMEOUT = 10000;
	/**
	 * The api.base.url system property overrides this base; actions are appended with no
	 * separator, so the base keeps its trailing slash.
	 */
	private static String BASE_URL = System.getProperty("api.base.url", "http://www.service.example/appapi/");
	private static AsyncHttpClient client = new AsyncHttpClient();
	 
	
	public static void post(String action, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		client.post(BASE_URL + action,params,responseHandler);
		
	}

	
}
