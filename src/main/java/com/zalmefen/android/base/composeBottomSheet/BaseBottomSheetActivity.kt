/*
 * Hosts a Compose screen, supplied by a subclass through Content(), inside an expanded Material
 * bottom sheet placed over a background view. onCreate inflates the layout, registers back
 * handling, configures the sheet behavior and the compose content, calls the subclass hook, and
 * then either plays a 250 ms slide-up and fade-in or, on restore, jumps straight to the opened
 * values. Background taps and sheet dismiss states call finish(), which plays the reverse
 * animation once and calls the real Activity.finish only when it ends. animationInProgress and
 * alreadyFinishing are the shared flags that keep back presses and repeated finish calls from
 * disturbing a running animation.
 */
package com.zalmefen.android.base.composeBottomSheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import app.ui.compose.CoordinatorComposeBinding
import res.Colors
import res.Ids
import res.Layouts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.utils.KeyboardUtils

abstract class BaseBottomSheetActivity : BaseActivity() {

    // Binds to the wrapped content view if the layout sits inside a container, otherwise to the root child
    private val binding: CoordinatorComposeBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy binding is unsynchronized and is first read in initBottomSheetBehavior, after
        // setContentView, so the views exist by then.
        val window = findViewById<ViewGroup>(android.R.id.content)
        val container = window.getChildAt(0).let {
            it.findViewById<ViewGroup>(Ids.contentWrapper)?.getChildAt(0) ?: it
        }
        CoordinatorComposeBinding.bind(container)
    }

    /**
     * When false, the sheet can't be hidden or dragged and state changes never finish, though a
     * background tap still does.
     */
    protected open var isAutoHide: Boolean = true
    /**
     * True while either animation runs; back presses are consumed during that time.
     */
    private var animationInProgress = false
    /**
     * Makes finish() run the exit animation at most once.
     */
    private var alreadyFinishing = false

    private fun initBottomSheetBehavior() {
        BottomSheetBehavior.from(binding.composeView).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = isAutoHide
            // With collapsing skipped, a downward drag moves the sheet toward hidden rather than
            // collapsed.
            skipCollapsed = true
            isDraggable = isAutoHide
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any of these states counts as a dismissal; repeated callbacks are harmless
                    // because finish() is guarded.
                    if ((newState == BottomSheetBehavior.STATE_HALF_EXPANDED ||
                                newState == BottomSheetBehavior.STATE_HIDDEN ||
                                newState == BottomSheetBehavior.STATE_COLLAPSED) && isAutoHide
                    ) {
                        finish()
                    }
                }
            })
        }

        binding.contentView.setOnClickListener {
            finish()
        }

        // Consume touches on the sheet so they don't reach the background click listener
        binding.composeView.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    private fun initCompose() {
        binding.composeView.setContent { Content() }
    }

    @Composable
    abstract fun Content()

    override fun provideEnterAnimation(): Int {
        return 0
    }

    override fun provideExitAnimation(): Int {
        return 0
    }

    /**
     * Always throws, so subclasses must put their UI in Content(), which initCompose installs in
     * the sheet.
     */
    fun setContent(content: @Composable () -> Unit) {
        throw IllegalStateException("Can't use setContent() here, add your composable screen to override fun Content() of BaseBottomSheetActivity directly")
    }

    /**
     * Subclass hook, called after the sheet and compose content are set up and before the enter
     * animation starts.
     */
    open fun initActivity() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(Layouts.bottomSheetActivity)
        // When idle, the callback disables itself and re-dispatches, so the next back handler
        // runs; during an animation it stays enabled and the press is swallowed.
        onBackPressedDispatcher.addCallback {
            if (!animationInProgress) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } else {
                isEnabled = true
            }
        }
        setWhiteStatusBar()

        initBottomSheetBehavior()
        initCompose()
        initActivity()

        // A fresh start animates in, while a restored instance skips the animation and applies the
        // final values.
        if (savedInstanceState == null) {
            runEnterAnimation()
        } else {
            setOpenedSheetValues()
        }
    }

    private fun runEnterAnimation() {
        val colorEvaluator = ArgbEvaluator()

        animationInProgress = true

        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 250

        anim.addUpdateListener {
            val value = anim.animatedValue as Float
            // Height is 0 before the first layout, so translation is skipped then; with value 0.5
            // and height 2000, translationY is 1000.
            if (binding.root.height != 0) {
                binding.composeView.translationY = (1f - value) * binding.root.height
            }
            binding.contentView.alpha = value
            changeStatusBarColor(
                colorEvaluator.evaluate(value, getColor(Colors.statusBarClosed), getColor(Colors.statusBarOpened)) as Int,
                true
            )
        }

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // End and cancel both settle the exact opened values in case the last frame
                // stopped short; running this twice is harmless.
                setOpenedSheetValues()
                animationInProgress = false
            }

            override fun onAnimationCancel(animation: Animator) {
                setOpenedSheetValues()
                animationInProgress = false
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                setOpenedSheetValues()
                animationInProgress = false
            }
        })

        anim.start()
    }

    private fun runExitAnimation() {
        val colorEvaluator = ArgbEvaluator()

        animationInProgress = true

        // Running from 1 to 0 lets the same update formula slide the sheet down, fade the
        // background and blend the status bar back.
        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.duration = 250

        anim.addUpdateListener {
            val value = anim.animatedValue as Float
            if (binding.root.height != 0) {
                binding.composeView.translationY = (1f - value) * binding.root.height
            }
            binding.contentView.alpha = value
            changeStatusBarColor(
                colorEvaluator.evaluate(value, getColor(Colors.statusBarClosed), getColor(Colors.statusBarOpened)) as Int,
                true
            )
        }

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The activity really closes only here, after the exit animation ends or is
                // cancelled.
                superFinish()
            }

            override fun onAnimationCancel(animation: Animator) {
                superFinish()
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                superFinish()
            }
        })

        anim.start()
    }

    private fun setOpenedSheetValues() {
        changeStatusBarColor(getColor(Colors.statusBarOpened), true)
        binding.contentView.alpha = 1f
        binding.composeView.translationY = 0f
    }

    /**
     * Lets the listener reach Activity.finish without re-entering the overriding finish().
     */
    private fun superFinish() {
        super.finish()
    }

    override fun finish() {
        // Later calls return at once, so a click arriving alongside a state callback can't restart
        // the exit animation.
        if (alreadyFinishing) return
        alreadyFinishing = true
        KeyboardUtils.hideKeyboard(this)
        runExitAnimation()
    }
}
