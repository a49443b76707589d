package net.seldaro.intelligent.service;

import a.a.a.a.aa;
import a.a.a.a.g;

public final class ServiceApi {
	public static ServiceApi instance;
	private String cachedValue="";
	

	public static ServiceApi getInstance() {
		if (instance == null) {
			instance = new ServiceApi();
			
		}
		return instance;
	}

	
	  public static void submitEvaluation(int artisanStar, int hygieneStar, int romanticStar, String roomName, String userMobile, String branch, String tips, g callback) {
		  aa params=new aa();
		  params.a("service_star", String.valueOf(artisanStar));
		  params.a("Hygiene_star", String.valueOf(hygieneStar));
		  params.a("romantic_star", String.valueOf(romanticStar));
		  params.a("Room_Name", roomName);
		  params.a("user_mobile", userMobile);
		  params.a("branch", branch);
		  params.a("content", tips);
	      ApiRequest.post("app_user_Evaluation", params,callback);
	  }
		 
	  public static void login(String mobile,final g callback) {
			aa params=new aa();
			params.a("user_mobile",mobile);		
			ApiRequest.post("app_user_login", params, callback);
		}
	  public static void clearRoom(String mobile, String branch, String roomCode,g callback) {
			aa params=new aa();
			params.a("user_mobile",mobile);
			params.a("Room_Name",roomCode);
			params.a("branch",branch);
			ApiRequest.post("app_room_clear", params,callback);
		}
	  
	  public static void submitNeed(String roomNumber, String phone2,
				String branch, String needText, g responseHandler) {
			aa params=new aa();
			params.a("Room_Name", roomNumber);
			params.a("user_mobile", phone2);
			params.a("branch", branch);
			params.a("content", needText);
			ApiRequest.post("app_user_need", params,responseHandler);
			
		}
	

}
