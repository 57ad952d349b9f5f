/*
 * Declares native functions in the game's C++ side, through which Java reports payment results and
 * exit requests and sets configuration switches. Every member is a static native method with no
 * Java body and no state is kept here, so the meaning and order of each switch lives only in
 * native code. Most take one boolean; a few pass an int, a float or a String. By default native
 * lookup uses the package, class and method names, so renaming or moving any of them breaks the
 * link unless the native side registers functions another way, and calling one whose native
 * function is missing throws UnsatisfiedLinkError.
 */
package org.zy.cpp;

/**C++代码调用本地函数类*/
public class Compiler {

		/**支付或兑换成功*/
		public static native void ChargeSucceed();

		/**支付或兑换失败*/
		public static native void ChargeFailed();
		
		/**退出游戏*/
		public static native void ExitGame();

		
		/**是否可以继续运行游戏*/
		public static native void Run(boolean run);

		/**输入已存的兑换码*/
		public static native void sendText(String sendText);
		/**设置是否绑定了手机认证*/
		public static native void setHasAuthentication(boolean hasAuthentication);
		
		/**是否使用安卓退出游戏*/
		public static native void setExitByAndroid(boolean b);
		/**退出游戏函数*/
		public static native void quitCheck();//exit
		/**设置超额类型*/
		public static native void setExcessType(int type);
		
		
		/**
		 * Undocumented switch; like its neighbours it only forwards one flag, so its effect must
		 * be read in native code.
		 */
		public static native void setInputName(boolean b);
		/**开启活动系统*/
		public static native void setActive(boolean b);
		/**设置开关A*/
		public static native void setA(boolean b);
		/**设置开关B*/
		public static native void setB(boolean b);
		/**设置开关C*/
		public static native void setC(boolean b);
		/**设置开关D*/
		public static native void setD(boolean b);
		/**设置开关E*/
		public static native void setE(boolean b);
		/**是否可以运行2关卡和更高级*/
		public static native void set2Scene(boolean b);
		/**是否可以运行3关卡和更高级*/
		public static native void set3Scene(boolean b);
		/**是否可以运行4关卡和更高级*/
		public static native void set4Scene(boolean b);
		
		/**设置发行公司信息是否显示*/
		public static native void setShowAbout(boolean b);
		
		/**设置运营商信息*/
		public static native void setOperationUnit(String operationUnit);
		/**设置发行公司信息*/
		public static native void setCompanyAboutInfo(int fontSize);
		/**是否弹出月卡礼包*/
		public static native void setPopMonthGift(boolean b);
		/**开启月租功能*/
		public static native void setMonthSubscription(boolean b);	
		/**设置计费延时*/
		public static native void setChargeDelay(float delayTime);
		/**设置更多游戏是否显示*/
		public static native void setShowMoreGame(boolean b);
		/**设置是否半屏触摸*/
		public static native void setHalfTouch(boolean b);
		/**设置购买道具是否变成可领取*/
		public static native void setAllBuyToReceive(boolean b);
		/**设置是否显示手*/
		public static native void setShowHand(boolean b);
		/**设置购买道具是否变成可选择*/
		public static native void setAllBuyToChoose(boolean b);
		/**设置版本号类型*/
		public static native void setEditionNumberType(int i);
		/**
		 * Undocumented; passes one on/off flag to native code.
		 */
		public static native void setShowRomaVIP(boolean b);
		/**控制是否显示复活时的推荐角色*/
		@Deprecated
		public static native void setShowReliveRecommendRole(boolean b);
		/**设置是否为扩展版本*/
		public static native void setExtendedEdition(boolean b);
		/**设置是否打开日志信息*/
		public static native void setLogInfoOpenState(boolean showLog);

		/**
		 * Undocumented; passes one on/off flag to native code.
		 */
		public static native void setReliveOperator(boolean b);
		/**设置过关界面是否推荐角色*/
		public static native void setSettlementRecommendRole(boolean b);
		/**是否启用提交U盟数据*/
		public static native void setUMengSubmit(boolean b);
		/**设置是否启用认证*/
		public static native void setAuthentication(boolean b);
		/**设置是否显示投诉*/
		public static native void setComplaint(boolean b);
		/**设置虚假关闭按钮是否存在*/
		public static native void setFuzzyCloseBtn(boolean b);
		/**设置是否开启重置按钮*/
		public static native void setStartUpDataReset(boolean startUpDataReset);
		/**
		 * 匹配等待最长时间
		 * @param matchingMaxTime
		 */
		public static native void setMatchingMaxTime(float matchingMaxTime);

		/**发放活动道具*/
		public static native void giveActiveProps(String props);

		/**
		 * This method and the rest of the list to the end carry no docs; each passes a single
		 * boolean straight to native code.
		 */
		public static native void setActiveCrazyRaffle(boolean b);

		public static native void setActiveFreeGift(boolean b);

		public static native void setActiveOnline(boolean b);

		public static native void setActiveRedeemCode(boolean b);

		public static native void setCopyright(boolean b);

		public static native void setGameNotice(boolean b);

		public static native void setHappinessGift(boolean b);

		public static native void setHealthIncrease(boolean b);

		public static native void setNewDrop1(boolean b);

		public static native void setNewDrop2(boolean b);

		public static native void setNonClearTariff(boolean b);

		public static native void setOpenFreeGift(boolean b);

		public static native void setPause(boolean b);

		public static native void setPopDG(boolean b);

		public static native void setRecommendRole(boolean b);

		public static native void setShowGiftsButton(boolean b);

		public static native void setShowPostage(boolean b);

		public static native void setTariffWeakening(boolean b);
		
}
