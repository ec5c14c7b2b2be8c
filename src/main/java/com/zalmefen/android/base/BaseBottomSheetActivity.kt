/*
 * Hosts Compose content in a bottom sheet that slides up over a fading background when the
 * activity starts, and slides back down before the activity really finishes. onCreate sets the
 * layout, wires the sheet callback and the Compose content, then runs the enter animation or,
 * after a restore, jumps straight to the shown state. Closing through finish(), a sheet state
 * change or a back press goes through the overridden finish. That override plays the exit
 * animation once and only then calls the platform finish. isAnimating blocks back presses during
 * either animation.
 */
package com.zalmefen.android.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalmefen.utils.ViewUtils
import databinding.BottomSheetActivityBinding
import resources.Colors
import resources.Layouts

abstract class BaseBottomSheetActivity : BaseActivity() {
    /**
     * True while an animation runs; the exit animation never clears it, so back presses stay
     * blocked until the activity is gone.
     */
    private var isAnimating = false
    private var finishRequested = false

    /**
     * Binds the first child of the content view, so it must not be read before setContentView in
     * onCreate; NONE skips locking because only the main thread touches these views.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        BottomSheetActivityBinding.bind((findViewById<ViewGroup>(android.R.id.content).getChildAt(0)))
    }

    override fun getThemeResId(): Int = 0
    override fun getContentResId(): Int = 0

    @Composable
    abstract fun Content()

    /**
     * Repeated calls return at once, so only one exit animation starts; the real finish happens in
     * finishImmediately.
     */
    override fun finish() {
        if (finishRequested) {
            return
        }
        finishRequested = true
        startExitAnimation()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (!isAnimating) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.bottomSheetActivity)
        ViewUtils.configureWindow(this)
        setupBottomSheet()
        setupCompose()
        // A fresh start plays the enter animation; a restored instance skips it and puts the
        // sheet, background and status bar straight into the shown state.
        if (savedInstanceState == null) {
            startEnterAnimation()
        } else {
            resetViews()
        }
    }

    private fun setupCompose() {
        binding.bottomSheet.setContent {
            Content()
        }
    }

    private fun startEnterAnimation() {
        val evaluator = ArgbEvaluator()
        isAnimating = true
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            addUpdateListener {
                val progress = it.animatedValue as Float
                with(binding) {
                    // Before layout the height is 0, so the offset is skipped; with height 1000
                    // and progress 0.4 the sheet sits 600 px below its rest position.
                    if (root.height != 0) {
                        bottomSheet.translationY = (1f - progress) * root.height
                    }
                    background.alpha = progress
                    val color = evaluator.evaluate(
                        progress,
                        getColor(Colors.statusBarHidden),
                        getColor(Colors.statusBarShown)
                    ) as Int
                    ViewUtils.setStatusBarColor(
                        this@BaseBottomSheetActivity,
                        color,
                        true
                    )
                }
            }
            // End and cancel both clear the flag and snap the views to the shown state; a cancel
            // is followed by an end, and repeating these steps gives the same result.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnterAnimationEnd()
                }

                override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                    onEnterAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    onEnterAnimationEnd()
                }

                fun onEnterAnimationEnd() {
                    isAnimating = false
                    resetViews()
                }
            })
            start()
        }
    }

    /**
     * Mirrors the enter animation with progress running from 1 to 0, so the sheet slides down and
     * the background and status bar fade back toward the hidden color.
     */
    private fun startExitAnimation() {
        val evaluator = ArgbEvaluator()
        isAnimating = true
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 250
            addUpdateListener {
                val progress = it.animatedValue as Float
                with(binding) {
                    if (root.height != 0) {
                        bottomSheet.translationY = (1f - progress) * root.height
                    }
                    background.alpha = progress
                    val color = evaluator.evaluate(
                        progress,
                        getColor(Colors.statusBarHidden),
                        getColor(Colors.statusBarShown)
                    ) as Int
                    ViewUtils.setStatusBarColor(this@BaseBottomSheetActivity, color, true)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onExitAnimationEnd()
                }

                override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                    onExitAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    onExitAnimationEnd()
                }

                // Calls super.finish directly, because the overridden finish would return early
                // once finishRequested is set.
                fun onExitAnimationEnd() {
                    finishImmediately()
                }
            })
            start()
        }
    }

    /**
     * Final shown state: full background alpha, sheet at rest and the shown status bar color.
     */
    private fun resetViews() {
        ViewUtils.setStatusBarColor(
            this,
            getColor(Colors.statusBarShown),
            true
        )
        binding.background.alpha = 1f
        binding.bottomSheet.translationY = 0f
    }

    private fun setupBottomSheet() {
        BottomSheetBehavior.from(binding.bottomSheet).apply {
            z0(3)
            y0(true)
            S(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Close the screen once the sheet leaves the fully expanded state
                    if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                    ) {
                        // Goes through the overridden finish, so the sheet animates out, and
                        // further state changes during that animation are ignored.
                        finish()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    private fun finishImmediately() {
        super.finish()
    }
}
