/*
 * Receives login, wake-up, relation, crash and payment callbacks from the YSDK library and turns
 * them into calls on the game's sandbox activity, which is held in a static field. Login and
 * wake-up results decide whether the activity logs the user in or out. Payment results are
 * reported to BillingManager under Const.purchaseId and shown to the user as toast tips. The
 * constructor must run before any callback arrives.
 */
package org.cocos2dx.sandbox;

import android.app.Activity;
import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YSDKCallback implements UserListener, BuglyListener, PayListener{
	/**
	 * Because the field is static, the activity from the most recently constructed instance serves
	 * every callback; it stays null until a constructor has run, so an earlier callback would
	 * throw.
	 */
	public static sandbox mainActivity;
	public YSDKCallback(Activity activity)
	{
		// Throws ClassCastException when the given activity is not a sandbox.
		mainActivity = (sandbox)activity;
	}
	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		Log.d("zyq","called");
		Log.d("zyq","ret.flag"+ret.flag);
		Log.d("zyq",ret.toString());
		// The waiting indicator is stopped for every flag, before the outcome is chosen.
		mainActivity.stopWaiting();
		// Only flag 0 logs the user in; every other value, listed or not, ends in letUserLogout,
		// and the listed ones first show a tip. Codes in the 1000s and 2000s carry per-platform
		// login failures, while 3100 means an expired login and 3101 a missing real-name
		// verification.
		switch (ret.flag) 
        {
           case 0:
        	   mainActivity.letUserLogin();
              break;
           case 1001:
     		  mainActivity.showToastTips("用户取消授权，请重试");
     		 mainActivity.letUserLogout();
        	  break;
           case 1002:
    		  mainActivity.showToastTips("QQ登录失败，请重试");
    		 mainActivity.letUserLogout();
        	  break;
           case 1003: 
    		  mainActivity.showToastTips("QQ登录异常，请重试");
    		 mainActivity.letUserLogout();
        	  break;
           case 1004:
    		  mainActivity.showToastTips("手机未安装手Q，请安装后重试");
    		 mainActivity.letUserLogout();
        	  break;
           case 1005:
    		  mainActivity.showToastTips("手机手Q版本太低，请升级后重试");
    		 mainActivity.letUserLogout();
        	  break;
           case 2000:
        	   mainActivity.showToastTips("手机未安装微信，请安装后重试");
      		 mainActivity.letUserLogout();
          	  break;
           case 2001:
     		  mainActivity.showToastTips("手机微信版本太低，请升级后重试");
     		 mainActivity.letUserLogout();
        	  break;
           case 2002:
      		 mainActivity.showToastTips("用户取消授权，请重试");
      		mainActivity.letUserLogout();
           	  break;
           case 2003:
     		  mainActivity.showToastTips("用户拒绝了授权，请重试");
     		 mainActivity.letUserLogout();
        	  break;
           case 2004:
    		  mainActivity.showToastTips("微信登录失败，请重试");
    		 mainActivity.letUserLogout();
        	  break;
           case 3100:
    		  mainActivity.showToastTips("您尚未登录或者之前的登录已过期，请重试");
    		 mainActivity.letUserLogout();
        	  break;
           case 3101:
    		  mainActivity.showToastTips("您的账号没有进行实名认证，请实名认证后重试");
    		 mainActivity.letUserLogout();
        	  break;
           // Unlisted flags log the user out silently, without a tip.
           default:
        	   mainActivity.letUserLogout();
              break;
        }
	}
	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		Log.d("zyq","called");
		Log.d("zyq","flag:"+ret.flag);
		Log.d("zyq","msg:"+ret.msg);
		Log.d("zyq","platform:"+ret.platform);
		// The platform is recorded before the flag is checked, so it is updated even for flags
		// that trigger no other action.
		mainActivity.platform = ret.platform;
        // 3302 takes no action beyond logging and storing the platform.
        if (3302 == ret.flag) 
        {

        }
        else 
        {
            // 账号在其他地方发生了变化，游戏需要切换账号或禁止游戏
            if (ret.flag == 3303)
            {
            	Log.d("zyq","diff account");
            	 mainActivity.showDiffLogin();
            }
            // 需要重新登录
            else if (ret.flag == 3301)
            {
            	Log.d("zyq","need login");
            	mainActivity.letUserLogout();
            }
            else
            {
            	// Any flag other than 3301, 3302 and 3303 is handled like 3301.
            	Log.d("zyq","logout");
            	mainActivity.letUserLogout();
            }
        }	
	}
	
	  @Override
	    public void OnRelationNotify(UserRelationRet relationRet) 
	    {
	  	  // Builds one newline-separated text from the result fields; only the first person's
	  	  // details are included, even when the list holds more.
	  	  String result = "";
	  	  result += "flag:" + relationRet.flag + "\n";
	  	  result += "msg:" + relationRet.msg + "\n";
	  	  result += "platform:" + relationRet.platform + "\n";
	  	  if(relationRet.persons != null && relationRet.persons.size() > 0)
	  	  {
	  		  PersonInfo personInfo = relationRet.persons.firstElement();
	  		  String m_nickName = "nick_name: " + personInfo.nickName + "\n";
	  		  String m_openId = "open_id: " + personInfo.openId + "\n";
	  		  String m_userId = "userId: " + personInfo.userId + "\n";
	  		  String m_gender = "gender: " + personInfo.gender + "\n";
	  		  String m_pictureSmall = "picture_small: " + personInfo.pictureSmall + "\n";
	  		  String m_pictureMiddle = "picture_middle: " + personInfo.pictureMiddle + "\n";
	  		  String m_pictureLarge = "picture_large: " + personInfo.pictureLarge + "\n";
	  		  String m_province = "provice: " + personInfo.province + "\n";
	  		  String m_city = "city: " + personInfo.city + "\n";
	  		  String m_country = "country: " + personInfo.country + "\n";
	  		  result += "UserInfoResponse json: \n" + m_nickName + m_openId + m_userId + m_gender + m_pictureSmall + m_pictureMiddle + m_pictureLarge + m_province + m_city + m_country;
	  	  }
	  	  else
	  	  {
	  		  // A null or empty persons list still produces a tip, which ends in this marker.
	  		  result += "relationRet.persons is bad";
	  	  }
	  	  Log.d("zyq","OnRelationNotify" + result);
	  	  // The whole assembled text, profile included, is logged and also shown to the user as a
	  	  // tip.
	  	  mainActivity.showToastTips(result);
	    }
	
	  /**
	     * Bugly会在发生Crash时，回调此方法，将返回的自定义数据和Crash日志一起上报到Bugly
	     * @return 字符串，会被上报到Bugly
	    */
	   @Override
	   public String OnCrashExtMessageNotify()
	   {
		   Log.d("zyq", "OnCrashExtMessageNotify called");
		   // A new formatter is made on each call; it uses a 24-hour clock and the device's
		   // default time zone to stamp the crash message.
		   SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		   return "new Upload extra crashing message for bugly on " + format.format(new Date());
	   }

	   /**
	     * Bugly会在发生Crash时，回调此方法
	     * @return 不附加自定义的二进制数据
	    */
	   @Override
	   public byte[] OnCrashExtDataNotify()
	   {
		   return null;
	   }

	@Override
	public void OnPayNotify(PayRet ret) {
		 Log.d("zyq",ret.toString());
		 // When ret is 0, payState gives the purchase outcome; otherwise flag explains the
		 // failure.
		 if (ret.ret == 0)
		 {
			 switch (ret.payState) 
			    {
			       case 0:
			    	   // Only success reports code 0 to BillingManager, and the handled failures
			    	   // below report 6; every report uses the shared Const.purchaseId.
			    	   BillingManager.purchaseFinished(0,Const.purchaseId);
			    	  mainActivity.showToastTips(   "用户支付成功，支付金额" + ret.realSaveNum + ";使用渠道：" + ret.payChannel + ";发货状态：" + ret.provideState  + ";业务类型：" + ret.extendInfo + ";建议查询余额：" + ret.toString());
			    	  break;
			       case 1:		    	   
			    	   BillingManager.purchaseFinished(6,Const.purchaseId);
			    	  mainActivity.showToastTips(  "用户取消支付：" + ret.toString());
			    	  break;
			       case 2:
			    	   BillingManager.purchaseFinished(6,Const.purchaseId);
			    	  mainActivity.showToastTips( "支付异常" + ret.toString());
			    	  break;
			       case -1:
			    	   BillingManager.purchaseFinished(6,Const.purchaseId);
			    	  mainActivity.showToastTips( "用户支付结果未知，建议查询余额：" + ret.toString());
			    	  break;
			       // Unlisted payState values neither report to BillingManager nor show a tip.
			       default:
			    	   break;
			    }
		 }
		 else
		 {
			 switch (ret.flag)
			 {
			 case 3100:
				 BillingManager.purchaseFinished(6,Const.purchaseId);
	    	  mainActivity.showToastTips(  "登录态过期，请重新登录：" + ret.toString());
	    	  // An expired login also logs the user out after the failed purchase is reported.
	    	  mainActivity.letUserLogout();
			 break;
			 case 4002:
				 BillingManager.purchaseFinished(6,Const.purchaseId);
	    	  mainActivity.showToastTips(  "支付失败，参数错误" + ret.toString());
	    	  break;
			 case 4001:
				 BillingManager.purchaseFinished(6,Const.purchaseId);
	    	  mainActivity.showToastTips(  "用户取消支付：" + ret.toString());
	    	  break;
			 // Any other flag is reported as failed with code 6 and shown as a payment error.
			 default:
				 BillingManager.purchaseFinished(6,Const.purchaseId);
	    	  mainActivity.showToastTips(  "支付异常" + ret.toString());
			 }
		 }
	}
}
