/*
 * Single shared holder of the game's activity; exit finishes that activity, so init has to run
 * first.
 */
package org.cocos2dx.cpp;

/**持有游戏的Activity,退出游戏时结束它*/
public class payClass {

	private static payClass instance=new payClass();

	private AppActivity activity=null;

	public static payClass getInstance() {
		return instance;
	}

	void init(AppActivity activity) {
		this.activity=activity;
	}

	/**退出游戏*/
	public void exit() {
		activity.finish();
	}
}
