package net.seldaro.intelligent.service;

import a.a.a.a.aa;
import a.a.a.a.g;

public final class ApiRequest {
	private static int CONNECT_TIMEOUT = 5000;
	private static int READ_TIMEOUT = 10000;
	private static String BASE_URL = "http://www.service.example/appapi/";
	private static a.a.a.a.a_2 client = new a.a.a.a.a_2();
	 
	
	public static void post(String locaAddr, aa params,
			g responseHandler) {
		client.a(String.format(BASE_URL) + locaAddr,params,responseHandler);
		
	}

	
}
