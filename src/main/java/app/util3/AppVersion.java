/*
 * Looks up an installed package's version name through the context that AppContext returns. Every
 * failure path, including a missing context, yields an empty string instead of throwing.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {

	private static final String TAG = "f";

	public static String getVersionName(String packageName) {
		Context context = AppContext.getContext();
		// Without a context there is no PackageManager, so the empty string is returned early.
		if (context == null) return "";

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			// versionName is returned exactly as the package declares it.
			return pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.d(TAG, "getVersion NameNotFoundException : " + e.getMessage());
		} catch (Exception e) {
			Logger2.d(TAG, "getVersion: " + e.getMessage());
		} catch (Throwable e){
			Logger2.d(TAG, "throwable");
		}
		return "";
	}
}
