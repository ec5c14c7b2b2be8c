/*
 * Shows a full-screen, non-cancelable overlay for one offer. Its background is a CutoutDrawable
 * that reads the offer's anchor view, and its subtitle text is placed just below that anchor. The
 * parent fragment must implement Host: it finds the anchor view by offer id and is told when the
 * user taps to confirm. In onStart the dialog retries every 10 ms until the anchor exists, then
 * follows global layouts of the anchor and the subtitle to move the text and redraw the
 * background. onStop cancels the animation and removes those listeners and pending retries. A
 * first showing plays a delayed entrance animation; otherwise the final state is shown at once.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.ResourceUtils
import databinding.DialogTaskCardFirstPriceOnboardingBinding
import app.features2.LayoutIds

class FirstPriceOnboardingDialog : DialogFragment(),
    ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        fun newInstance(data: FirstPriceOnboardingData) = FirstPriceOnboardingDialog().apply {
            this.data = data
        }
    }

    /**
     * Set only through newInstance and read back through argumentDelegate.
     */
    private var data: FirstPriceOnboardingData by argumentDelegate()
    /**
     * Used only for the anchor retry in attachLayoutListener; its pending posts are cleared in
     * onStop.
     */
    private val handler = Handler()

    private val binding by viewBindingDelegate(DialogTaskCardFirstPriceOnboardingBinding::bind)
    private lateinit var backgroundDrawable: CutoutDrawable
    private var layoutObserver: ViewTreeObserver? = null
    private var animator: Animator? = null

    /**
     * Queried again on every read, so it follows the host's current view; the cast throws if the
     * parent fragment is missing or is not a Host.
     */
    private val anchorView: View?
        get() = (parentFragment as Host).findAnchorView(offerId = data.offerId)

    interface Host {
        fun findAnchorView(offerId: Long): View?
        fun onConfirmed(offerId: Long)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The onboarding is not restored after recreation
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = FullScreenDialog(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.dialog_task_card_first_price_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do nothing, so the dialog ends only through the confirm
        // tap or the dismissal in onCreate.
        isCancelable = false
        backgroundDrawable = CutoutDrawable(requireContext())
        // The provider reads anchorView on each call, so the drawable always uses the view the
        // host currently returns.
        backgroundDrawable.setAnchorProvider { anchorView }
        view.background = backgroundDrawable

        // animator is already set when the view is recreated in the same fragment instance, so the
        // animation plays only on the very first view.
        if (savedInstanceState == null && animator == null) {
            startEntranceAnimation()
        } else {
            showFinalState()
        }

        binding.frameLayout.setOnClickListener {
            // Clicks are ignored until the entrance animation has finished
            if(binding.captionText.alpha == 1f) {
                (parentFragment as Host).onConfirmed(offerId = data.offerId)
                // Called after the host is notified, so the host sees the confirmation before the
                // dialog goes away.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        attachLayoutListener()
        // The subtitle's own layout changes also rerun onGlobalLayout so its margin is checked
        // again.
        binding.subtitleText.viewTreeObserver?.addOnGlobalLayoutListener(this)
        super.onStart()
    }

    override fun onStop() {
        animator?.cancel()
        // A dead observer cannot be used, so in that case the listener is removed from the
        // anchor's current observer instead.
        if (layoutObserver?.isAlive == true) {
            layoutObserver?.removeOnGlobalLayoutListener(this)
        } else {
            anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        binding.subtitleText.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // Drops a pending anchor retry so attachLayoutListener does not run again after stop.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onGlobalLayout() {
        val anchor = anchorView
        // Stays at (0, 0) when there is no anchor, so the text then sits just the margin below the
        // top.
        val loc = intArrayOf(0, 0)
        anchor?.getLocationInWindow(loc)
        val margin = ResourceUtils.dpToPixels(requireContext(), 16)
        // Places the text right below the anchor view; lays out again only when that place changed,
        // since each layout calls this listener again.
        val params = binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams
        // Example: anchor at window y 300, height 120, 16 dp as 32 px gives a top margin of 452.
        val topMargin = loc[1] + (anchor?.height ?: 0) + margin
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            binding.subtitleText.requestLayout()
        }
        // Redraws the background on every layout pass so it follows the anchor as it moves.
        backgroundDrawable.invalidateSelf()
    }

    // Retries until the parent fragment can provide the anchor view
    private fun attachLayoutListener() {
        anchorView?.let {
            // Places the text once right away instead of waiting for the anchor's next layout
            // pass.
            onGlobalLayout()
            layoutObserver = it.viewTreeObserver
            layoutObserver?.addOnGlobalLayoutListener(this)
        } ?: handler.postDelayed({ attachLayoutListener() }, 10L)
    }

    /**
     * Used for a recreated view and when the entrance animation ends or is cancelled, which also
     * enables the confirm tap.
     */
    private fun showFinalState() {
        binding.captionText.alpha = 1f
        binding.titleText.alpha = 1f
        binding.subtitleText.alpha = 1f
        backgroundDrawable.setProgress(1f)
    }

    /**
     * Timeline: the background progress runs from 1000 to 1400 ms, and all three texts fade in
     * from 1300 to 1800 ms, when taps start to count.
     */
    private fun startEntranceAnimation() {
        binding.subtitleText.alpha = 0f
        binding.captionText.alpha = 0f
        binding.titleText.alpha = 0f

        val progressAnimation = ValueAnimator.ofFloat(0f, 1f)
        progressAnimation.duration = 400
        progressAnimation.startDelay = 1000
        progressAnimation.addUpdateListener {
            backgroundDrawable.setProgress(it.animatedValue as Float)
        }

        // Despite its name, this animator fades subtitleText.
        val titleAlphaAnimation = ValueAnimator.ofFloat(0f, 1f)
        titleAlphaAnimation.duration = 500
        titleAlphaAnimation.startDelay = 1300
        titleAlphaAnimation.addUpdateListener {
            binding.subtitleText.alpha = it.animatedValue as Float
        }

        val contentAlphaAnimation = ValueAnimator.ofFloat(0f, 1f)
        contentAlphaAnimation.duration = 500
        contentAlphaAnimation.startDelay = 1300
        contentAlphaAnimation.addUpdateListener {
            binding.captionText.alpha = it.animatedValue as Float
            binding.titleText.alpha = it.animatedValue as Float
        }

        val set = AnimatorSet()
        set.playTogether(progressAnimation, contentAlphaAnimation, titleAlphaAnimation)
        set.addListener(object : AnimatorListenerAdapter() {
            // onStop cancels the set, so the texts and background still reach their final state.
            override fun onAnimationCancel(animation: Animator) {
                showFinalState()
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                showFinalState()
            }
        })
        set.start()
        // Kept so onStop can cancel it and onViewCreated does not start it again.
        this.animator = set
    }
}
