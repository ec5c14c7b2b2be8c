package display.orientation

import android.content.Context
import android.view.Display
import android.view.WindowManager

/** The display the app's windows are shown on. */
@Suppress("DEPRECATION")
internal fun getDisplay(context: Context): Display =
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
