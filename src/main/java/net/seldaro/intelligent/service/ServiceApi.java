/*
 * Builds form parameters for four backend actions (evaluation, login, room clearing and service
 * requests) and posts each through ApiRequest, so results arrive asynchronously on the caller's
 * handler. The methods are static and need no instance; getInstance lazily creates one shared
 * object on first call.
 */
package net.seldaro.intelligent.service;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public final class ServiceApi {
	public static ServiceApi instance;
	private String cachedValue="";
	

	public static ServiceApi getInstance() {
		if (instance == null) {
			instance = new ServiceApi();
			
		}
		return instance;
	}

	
	  /**
	   * The three ratings go out as decimal strings, and every key is sent exactly as spelled,
	   * mixed case included, so it must match what the server reads.
	   */
	  public static void submitEvaluation(int serviceStar, int hygieneStar, int romanticStar, String roomName, String userMobile, String branch, String content, ResponseHandlerInterface callback) {
		  RequestParams params=new RequestParams();
		  params.put("service_star", String.valueOf(serviceStar));
		  params.put("Hygiene_star", String.valueOf(hygieneStar));
		  params.put("romantic_star", String.valueOf(romanticStar));
		  params.put("Room_Name", roomName);
		  params.put("user_mobile", userMobile);
		  params.put("branch", branch);
		  params.put("content", content);
	      ApiRequest.post("app_user_Evaluation", params,callback);
	  }
		 
	  public static void login(String mobile,final ResponseHandlerInterface callback) {
			RequestParams params=new RequestParams();
			params.put("user_mobile",mobile);		
			ApiRequest.post("app_user_login", params, callback);
		}
	  public static void clearRoom(String mobile, String branch, String roomName,ResponseHandlerInterface callback) {
			RequestParams params=new RequestParams();
			params.put("user_mobile",mobile);
			params.put("Room_Name",roomName);
			params.put("branch",branch);
			ApiRequest.post("app_room_clear", params,callback);
		}
	  
	  /**
	   * The free text goes under the same content key that the evaluation uses.
	   */
	  public static void submitNeed(String roomName, String userMobile,
				String branch, String needText, ResponseHandlerInterface responseHandler) {
			RequestParams params=new RequestParams();
			params.put("Room_Name", roomName);
			params.put("user_mobile", userMobile);
			params.put("branch", branch);
			params.put("content", needText);
			ApiRequest.post("app_user_need", params,responseHandler);
			
		}
	

}
