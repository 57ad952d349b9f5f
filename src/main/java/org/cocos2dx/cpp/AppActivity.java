/*
 * Launch activity that loads the cocos2dcpp native library when the class loads, then registers
 * itself with payClass and initializes JniC on creation.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.zy.cpp.JniC;

/**启动Activity:加载游戏的本地库,再初始化JniC*/
public class AppActivity extends Activity {

	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// payClass must hold this activity before anything asks it to exit.
		payClass.getInstance().init(this);
		JniC.init(this);
	}
}
