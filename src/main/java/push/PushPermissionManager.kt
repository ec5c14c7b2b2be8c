package push

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/**
 * Whether the program may show notifications, and whether the push permission screen should ask
 * for them: only where Android asks at run time (13 and later), while they are off, and until the
 * user has answered the screen once.
 */
class PushPermissionManager(private val context: Context) {

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }

    fun isGranted(): Boolean {
        val permitted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        return permitted && NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun shouldRequest(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !isGranted() &&
            !preferences.getBoolean(KEY_HANDLED, false)

    fun onPermissionHandled() {
        preferences.edit().putBoolean(KEY_HANDLED, true).apply()
    }

    private companion object {
        const val PREFERENCES = "push_permission"
        const val KEY_HANDLED = "permission_handled"
    }
}
