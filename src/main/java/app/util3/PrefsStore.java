/*
 * Wraps one lazily opened SharedPreferences file named "aegis" with static long and string getters
 * and setters. Every accessor goes through getPreferences, so the Context from the first call
 * decides which storage holds the file. Context arguments on later calls are ignored.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsStore {
	
	private static SharedPreferences preferences;

	public static long getLong2(String setting, long defaultValue, Context context) {
		// Returns defaultValue when the key is absent. If the key was stored with another type,
		// getLong throws ClassCastException.
		return getPreferences(context).getLong(setting, defaultValue);
	}

	public static String getString2(String setting, String defaultValue, Context context) {
		return getPreferences(context).getString(setting, defaultValue);
	}

	public static synchronized SharedPreferences getPreferences(Context context) {
		// The synchronized method and this null check let concurrent first calls create only one
		// instance. After that, the cached field is returned.
		if (preferences == null) {
			// Device-protected storage is available from API 24.
			if (Build.VERSION.SDK_INT >= 24) {
				// Device-protected storage stays readable before the user unlocks the device. It
				// is separate from normal app storage, so values written through one context are
				// not visible through the other.
				preferences = context.createDeviceProtectedStorageContext().getSharedPreferences(
						"aegis", Context.MODE_PRIVATE);
			} else {
				preferences = context.getApplicationContext().getSharedPreferences(
						"aegis", Context.MODE_PRIVATE);
			}
		}
		return preferences;
	}

	public static void putLong2(String setting, long value, Context context) {
		// apply() updates the in-memory values at once and writes to disk asynchronously, so a
		// following getLong2 already sees the new value.
		getPreferences(context).edit().putLong(setting, value).apply();
	}

	public static void putString2(String setting, String value, Context context) {
		getPreferences(context).edit().putString(setting, value).apply();
	}
}
