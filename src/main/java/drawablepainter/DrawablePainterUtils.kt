package drawablepainter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/** [Handler] on the main looper, created once on first use. */
internal val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
    // Under NONE mode, first access takes no lock.
    Handler(Looper.getMainLooper())
}

/** Creates and remembers a [Painter] which draws the specified [drawable]. */
@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    // Keyed on the drawable, so passing another instance builds a new painter. A ColorDrawable
    // becomes a ColorPainter that fills any size. mutate() keeps alpha, filter and bounds changes
    // from reaching drawables that share its state.
    when (drawable) {
        null -> EmptyPainter
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> DrawablePainter(drawable.mutate())
    }
}

/** Calculates the intrinsic size of a [Drawable], or [Size.Unspecified] when it has none. */
internal fun intrinsicSizeOf(drawable: Drawable): Size {
    // Both dimensions must be non-negative, since -1 means none.
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}
