package animations

import androidx.annotation.StyleRes
import com.zalmefen.R

/**
 * Dialog window animations: OPEN for a dialog's first show, RESTORE for a show after a restore.
 */
object WindowAnimations {
    @StyleRes val OPEN: Int = R.style.WindowAnimationFirstShow
    @StyleRes val RESTORE: Int = R.style.WindowAnimationReshow
}
