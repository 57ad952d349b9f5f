/*
 * Bridges the game's native code and Android. It declares native switches that Java can set, and
 * static Java methods that return app, device and channel details or trigger exit and timing
 * calls. init must run first: it stores the activity used by getVersion and getGameName,
 * initializes ZYPhoneInfo for the phone queries, and sends a first set of switch values. These
 * natives bind under this class's name, separate from the same-named ones in Compiler.
 */
package org.zy.cpp;

import android.app.AlertDialog;
import android.util.Log;

import com.ZZX.zzxFeiJiDaZhan.egame.R;
import com.gugame.gusdk.GuGame;

import lkc.game.tools.Tools;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.payClass;

/**C++代码调用本地函数类*/
public class JniC {

	private static AlertDialog dialog;

	/**
	 * Null until init runs; getVersion and getGameName dereference it.
	 */
	private static AppActivity instance=null;



	public static native void ChargeSucceed();

	public static native void ChargeFailed();

	public static native void ExitGame();
	
	
	public static native void Run(boolean run);
	
	public static native void setPause(boolean b);
	
	public static native void setA(boolean b);
	
	public static native void setB(boolean b);

	public static native void setC(boolean b);
	
	public static native void setD(boolean b);
	
	public static native void setExitByAndroid(boolean yes);
	
	public static native void setOpenFreeGift(boolean yes);
	
	public static native void setExtendedEdition(boolean b);
	
	public static native void setHalfTouch(boolean b);
	
	public static native void setCopyright(boolean b);
	
	public static native void setAllBuyToReceive(boolean b);
	
	public static native void setLogInfoOpenState(boolean showLog);
	
	public static native void setNonClearTariff(boolean b);
	
	public static native void setAllBuyToChoose(boolean b);
	
	public static native void resetAllButtonToBuy();
	
	//设置模糊关闭按钮
	public static native void setFuzzyCloseBtn(boolean can);
		
	public static native void setShowMoreGame(boolean b);
	
	public static native void setShowPostage(boolean b);
	
	//设置是否显示免责声明
	public static native void showDisclaimer(boolean b);
	
	//设置是否要显示两层确认框
	public static native void setShowTwoLevelConfirmationBox(boolean b);
	public static void init(AppActivity activity) {

		ZYPhoneInfo.init(activity);
		instance=activity;
		// These calls reach native code, so the native library must already be loaded when init
		// runs.
		setExitByAndroid(true);
		setExtendedEdition(true);
		setAllBuyToReceive(false);
		
		setA(false);
		setB(false);
		setC(false);
		setOpenFreeGift(false);
		
	}

	/**
	 * 渠道ID
	 */
	public static String getPhoneChannelID() {
		return ZYPhoneInfo.getPhoneChannelID();
	}
	
	
	
	public static String getVersion() {
		return Tools.getAppVersionName(instance);
	}

	public static String getCopyRightCompanyName() {//返回发行商名称
	
		return "<免责声明的版权方>";
	}
	
	public static String getWDName() {//返回开发商名称
		return "";
	}
	public static String getDisclaimer() {//返回免责声明的内容
		return "";
	}
	public static String getGameName() {
		return instance.getString(R.string.app_name);
	}


	//获得IMSI
	public static String getIMSI() {
		return ZYPhoneInfo.getIMSI();
	}
	
	public static String getIMEI() {
		return ZYPhoneInfo.getIMEI();
	}
	
	/**退出游戏*/
	public static void Exit() {
		payClass.getInstance().exit();
	}

	public static void OnTouchDiff(float touchTime, int index) {
		Log.e("", "apple-OnTouchDiff-time="+touchTime+" index="+index);

		// Seconds to whole milliseconds, truncated by the cast: 0.2506 becomes 250.
		int millis=(int) (touchTime*1000);
		Log.i("liny", "jidiTime="+millis);
		GuGame.jidiTime(millis);
	}

}
