/*
 * Shows a full-screen onboarding overlay that dims everything except a spotlight around an anchor
 * view. The anchor is looked up for the stored offer id through the parent fragment, which must
 * implement Host. On first creation the spotlight and three texts animate in, and once they are
 * fully shown a tap calls Host.onConfirm, then fades the whole view out and dismisses. Between
 * onStart and onStop the fragment listens to global layout on the anchor's tree and the subtitle's
 * tree, which keeps the subtitle just above the anchor and the spotlight redrawn.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.taskCardImpl.databinding.DialogTaskCardSecondPriceOnboardingBinding
import com.zalmefen.utils.dpToPixels
import app.features2.LayoutIds

class SecondPriceOnboardingDialog : DialogFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    interface Host {
        fun findAnchorView(offerId: Long): View?
        fun onConfirm()
    }

    private val binding: DialogTaskCardSecondPriceOnboardingBinding by viewBindingDelegate(DialogTaskCardSecondPriceOnboardingBinding::bind)
    /**
     * Main-thread handler used only for the anchor lookup retries, and onStop clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var offerId: Long by argumentDelegate()
    private var spotlight: SpotlightDrawable? = null
    private var layoutObserver: ViewTreeObserver? = null
    /**
     * Holds either the entry set or the exit fade, and its started state blocks taps while either
     * one plays.
     */
    private var runningAnimator: Animator? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = FullScreenDialog(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.dialogTaskCardSecondPriceOnboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Not cancelable, so back presses and outside touches do not close the overlay; only the
        // confirm tap does.
        isCancelable = false
        spotlight = SpotlightDrawable(requireContext()).apply {
            setAnchorProvider { getAnchorView() }
        }
        view.background = spotlight
        binding.frameLayout.setOnClickListener {
            // Caption alpha reaches 1 only at the end of its fade or through showFinalState. Taps
            // during the entry animation, and a second tap during the exit fade, are therefore
            // ignored.
            if (binding.captionText.alpha == 1f && runningAnimator?.isStarted != true) {
                (parentFragment as Host).onConfirm()
                playExitAnimation()
            }
        }
        // A retained runningAnimator means the view was rebuilt on the same instance, so the texts
        // jump to their end state instead of replaying.
        if (savedInstanceState == null && runningAnimator == null) {
            playEntryAnimation()
        } else {
            showFinalState()
        }
    }

    override fun onGlobalLayout() {
        val anchor = getAnchorView()
        val location = IntArray(2)
        anchor?.getLocationInWindow(location)
        // Lays out again only when the place changed, since each layout calls this listener again.
        val params = binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams
        // Puts the subtitle's bottom 16dp above the anchor's top. For example, an anchor at y 800
        // and a subtitle 60 tall at density 3 give 800 - 60 - 48 = 692. With no anchor the
        // location stays at 0 and the margin goes negative.
        val topMargin = location[1] - binding.subtitleText.height - requireContext().dpToPixels(16)
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            binding.subtitleText.requestLayout()
        }
        // The spotlight reads the anchor position at draw time, so redrawing here keeps the hole
        // on the anchor after it moves.
        spotlight?.invalidateSelf()
    }

    override fun onStart() {
        // Listens on the anchor's tree, retrying until the anchor exists. It also listens on the
        // subtitle's own tree, since a change in subtitle height changes the margin.
        attachLayoutListener()
        binding.subtitleText.viewTreeObserver?.addOnGlobalLayoutListener(this)
        super.onStart()
    }

    override fun onStop() {
        // Cancelling fires the listeners, so the entry set jumps to its final state and the exit
        // fade dismisses the dialog.
        runningAnimator?.cancel()
        // Removing a listener from a dead ViewTreeObserver throws, so a dead stored observer is
        // replaced by the anchor's current one.
        if (layoutObserver?.isAlive == true) {
            layoutObserver?.removeOnGlobalLayoutListener(this)
        } else {
            getAnchorView()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        binding.subtitleText.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // Drops pending anchor retries so that none runs after stop.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance recreated from saved state is closed at once instead of being shown again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Retries every 10 ms with no limit until the Host returns an anchor; only the handler cleanup
     * in onStop ends the loop early.
     */
    private fun attachLayoutListener() {
        val anchor = getAnchorView()
        if (anchor == null) {
            // The anchor is not laid out yet; retry shortly
            handler.postDelayed({ attachLayoutListener() }, 10L)
            return
        }
        // Positions the subtitle once right away instead of waiting for the next layout pass.
        onGlobalLayout()
        layoutObserver = anchor.viewTreeObserver
        layoutObserver?.addOnGlobalLayoutListener(this)
    }

    private fun playEntryAnimation() {
        binding.subtitleText.alpha = 0f
        binding.captionText.alpha = 0f
        binding.titleText.alpha = 0f
        // All four animations start together from alpha 0. The spotlight closes in over 400 ms and
        // the texts fade in over 500 ms, so the set ends at 500 ms.
        val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            addUpdateListener {
                spotlight?.setProgress(it.animatedValue as Float)
            }
        }
        val subtitleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener {
                binding.subtitleText.alpha = it.animatedValue as Float
            }
        }
        val captionAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener {
                binding.captionText.alpha = it.animatedValue as Float
            }
        }
        val titleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener {
                binding.titleText.alpha = it.animatedValue as Float
            }
        }
        runningAnimator = AnimatorSet().apply {
            playTogether(progressAnimator, captionAnimator, subtitleAnimator, titleAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    showFinalState()
                }

                override fun onAnimationCancel(animation: Animator) {
                    showFinalState()
                }
            })
            start()
        }
    }

    private fun playExitAnimation() {
        // Fades the root view, which also fades the spotlight background, since that drawable
        // ignores setAlpha.
        runningAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300L
            addUpdateListener {
                view?.alpha = it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {
                    dismissAllowingStateLoss()
                }
            })
            start()
        }
    }

    /**
     * Shared end state for restore, entry end and entry cancel; setting caption alpha to 1 here is
     * also what unlocks the confirm tap.
     */
    private fun showFinalState() {
        binding.apply {
            subtitleText.alpha = 1f
            captionText.alpha = 1f
            titleText.alpha = 1f
        }
        spotlight?.setProgress(1f)
    }

    /**
     * Looks the anchor up through Host on every call, so the result can change between calls or be
     * null.
     */
    private fun getAnchorView(): View? {
        return (parentFragment as Host).findAnchorView(offerId)
    }

    companion object {
        /**
         * Stores the id through the argument delegate, and getAnchorView reads it back on each
         * lookup.
         */
        fun newInstance(offerId: Long): SecondPriceOnboardingDialog = SecondPriceOnboardingDialog().apply {
            this.offerId = offerId
        }
    }
}
