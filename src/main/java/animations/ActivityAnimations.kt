package animations

import androidx.annotation.AnimRes
import com.zalmefen.R

/**
 * Activity transitions: transition keeps the screen in place, for screens with no UI of their own.
 */
object ActivityAnimations {
    @AnimRes val transition: Int = R.anim.core_activity_transition
}
