/*
 * Captures one AnimationParams record from each scene, with the title's parent-relative edges,
 * text size, line height and color. createAnimator builds a 200 ms animator that recomputes those
 * values on each frame and writes them into a detached copy of the title. Edges and line height
 * follow an accelerating curve, text size follows fast-out-slow-in, and color blends linearly on
 * raw progress. The animator's start and end callbacks hide the real view and swap the copy into
 * the scene root's overlay, then undo both.
 */
package app.ui.field

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.graphics.ColorUtils
import androidx.transition.Transition
import androidx.transition.TransitionValues
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Animates a [FieldTitleView] between its start and end layout by hiding the view and drawing
 * its text in the scene overlay while bounds, text size, line height and color change.
 */
class TitleChangeTransition : Transition() {
  private data class AnimationParams(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val textSize: Float,
    val lineHeight: Float,
    val color: Int,
  )

  override fun captureEndValues(transitionValues: TransitionValues) {
    /**
     * Both capture methods cast the view, so this transition must target only FieldTitleView
     * instances or a ClassCastException is thrown.
     */
    transitionValues.values[PROPNAME_CHANGE_ANIMATION_PARAMS] =
      captureParams(transitionValues.view as FieldTitleView)
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    transitionValues.values[PROPNAME_CHANGE_ANIMATION_PARAMS] =
      captureParams(transitionValues.view as FieldTitleView)
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: TransitionValues?,
    endValues: TransitionValues?,
  ): Animator? {
    // A view present in only one scene has one side null, so appearing or disappearing titles get
    // no animation.
    if (startValues == null || endValues == null) {
      return null
    }

    val interpolator = AccelerateInterpolator()
    val progressInterpolator = FastOutSlowInInterpolator()
    // Text and letter spacing come from the view when the animator is built and do not animate.
    val drawable = (startValues.view as FieldTitleView).newViewDrawable
    val startAnimParams =
      startValues.values[PROPNAME_CHANGE_ANIMATION_PARAMS] as AnimationParams
    val endAnimParams = endValues.values[PROPNAME_CHANGE_ANIMATION_PARAMS] as AnimationParams

    return ValueAnimator.ofFloat(0f, 1f).apply {
      setTarget(startValues.view)
      duration = 200

      addUpdateListener { animator ->
        val progress = animator.animatedValue as Float

        val textColor = ColorUtils.blendARGB(
          startAnimParams.color, endAnimParams.color, progress
        )
        // The captured edges are relative to the view's parent and are used unchanged as overlay
        // bounds.
        val left = interpolate(
          startAnimParams.left.toFloat(), endAnimParams.left.toFloat(), progress, interpolator
        )
        val top = interpolate(
          startAnimParams.top.toFloat(), endAnimParams.top.toFloat(), progress, interpolator
        )
        val right = interpolate(
          startAnimParams.right.toFloat(), endAnimParams.right.toFloat(), progress, interpolator
        )
        val bottom = interpolate(
          startAnimParams.bottom.toFloat(), endAnimParams.bottom.toFloat(), progress, interpolator
        )
        val lineHeight = interpolate(
          startAnimParams.lineHeight, endAnimParams.lineHeight, progress, interpolator
        )

        // Fast-out-slow-in changes the size early while the accelerating curve moves the edges
        // late.
        val textSize = interpolate(
          startAnimParams.textSize, endAnimParams.textSize, progress, progressInterpolator
        )

        drawable.apply {
          // Mutating the bounds Rect directly skips setBounds. The redraw comes from the property
          // assignments below: each one fires afterChange, even with an unchanged value, and
          // invalidates through the overlay's callback.
          bounds.set(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
          this.textSize = textSize
          this.lineHeight = lineHeight
          this.textColor = textColor
        }
      }

      val listener = object : AnimatorListenerAdapter() {

        // Animator calls onAnimationEnd after a cancel too, so the view is shown again and the
        // copy removed either way.
        override fun onAnimationEnd(animation: Animator?) {
          startValues.view.visibility = View.VISIBLE
          sceneRoot.overlay.remove(drawable)
        }

        override fun onAnimationStart(animation: Animator?) {
          startValues.view.visibility = View.INVISIBLE
          sceneRoot.overlay.add(drawable)
        }
      }

      addListener(listener)
    }
  }

  /**
   * The curve reshapes progress before the linear blend. AccelerateInterpolator with its default
   * factor squares it, e.g. 100 to 200 at progress 0.5 gives 100 + 0.25 × 100 = 125.
   */
  private fun interpolate(start: Float, end: Float, progress: Float, interpolator: Interpolator) =
    lerp(start, end, interpolator.getInterpolation(progress))

  private fun lerp(start: Float, end: Float, progress: Float) =
    start + progress * (end - start)

  private fun captureParams(view: FieldTitleView) =
    AnimationParams(
      view.left,
      view.top,
      view.right,
      view.bottom,
      view.getTextSize(),
      view.getLineHeight(),
      view.getTextColor(),
    )

  companion object {
    // The key under which both capture methods store the params in the TransitionValues map.
    private const val PROPNAME_CHANGE_ANIMATION_PARAMS = "textanimation:textanimation:AnimationParams"
  }
}
