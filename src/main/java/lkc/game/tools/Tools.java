/*
 * Static helpers that log errors and debug messages under one tag, show short toasts, and read the
 * app's version name from the package manager.
 */
package lkc.game.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

/**日志、提示与版本号工具*/
public class Tools {

	private static final String TAG="lkc";

	public static void logErr(String msg) {
		Log.e(TAG, msg);
	}

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
	}

	public static void showShortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**清单中的versionName,取不到时返回""*/
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup yields an empty string instead of an exception, so the
			// failure never reaches callers.
			return "";
		}
	}
}
