/*
 * Reports whether the device has a connected active network by asking the ConnectivityManager
 * system service for its active network info.
 */
package lkc.game.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**网络状态*/
public class NetWork {

	/**有已连接的活动网络时返回true*/
	public static boolean isOpenNetWork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so the null check must come
		// before isConnected.
		return info != null && info.isConnected();
	}
}
