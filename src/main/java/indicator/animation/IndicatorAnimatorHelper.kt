/*
 * Gives setter hooks for a div indicator animator that ignore both their arguments. The hooks
 * cover selected position, position offset, unselected width and scale factor.
 */
package indicator.animation

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator

// All hooks are no-ops.
object IndicatorAnimatorHelper {

    fun setSelectedPosition(animator: IndicatorAnimator, position: Int) {
    }

    fun setPositionOffset(animator: IndicatorAnimator, offset: Float) {
    }

    fun setUnselectedWidth(animator: IndicatorAnimator, width: Int) {
    }

    fun setScaleFactor(animator: IndicatorAnimator, factor: Float) {
    }
}
