/*
 * Shows a full-screen overlay that dims the screen and cuts a spotlight hole around an anchor view
 * supplied by the parent fragment, which must implement Host. On first show, an animator set
 * shrinks the hole from the full bounds onto the anchor and then fades in the title and subtitle;
 * a recreated view jumps to the final state. While started, it listens to global layouts of the
 * anchor and the subtitle to place the subtitle above the anchor and redraw the overlay. onStop
 * removes those listeners, cancels the animation and drops pending retries.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.photoOnboarding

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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.zalmefen.android.delegates.viewBindingDelegate
import databinding.DialogFinishingByCreatorPhotoOnboardingDialogBinding
import finishtask.LayoutIds

class PhotoOnboardingDialog : DialogFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * parentFragment is cast to Host on every use, so a parent that is missing or does not
     * implement it throws.
     */
    interface Host {
        fun onDismissRequested()
        fun getAnchorView(): View?
    }

    private val binding by viewBindingDelegate(DialogFinishingByCreatorPhotoOnboardingDialogBinding::bind)
    private lateinit var overlay: SpotlightDrawable
    private var animator: Animator? = null
    /**
     * This keeps the observer the listener was added to, so onStop can remove it from that same
     * one while it is still alive.
     */
    private var treeObserver: ViewTreeObserver? = null
    /**
     * Runs attach retries on the main thread, where views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This is looked up on each access and never cached, so it follows whatever the host returns
     * at that moment.
     */
    private val anchorView: View? get() = (parentFragment as Host).getAnchorView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored from saved state dismisses itself at once instead of showing again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.photoOnboardingDialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches are ignored, so the container click is the only way to
        // close.
        isCancelable = false

        overlay = SpotlightDrawable(requireContext()).also {
            it.setAnchorProvider { resolveAnchor() }
        }

        view.background = overlay

        // animator stays set once created, so a view rebuilt on the same fragment instance skips
        // the animation and shows the final state.
        if (savedInstanceState == null && animator == null) {
            startAnimation()
        } else {
            showFinalState()
        }

        binding.container.setOnClickListener { onButtonClicked(it) }
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    override fun onGlobalLayout() {
        val anchorView = anchorView ?: return

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        val buttonParams = binding.subtitle.layoutParams as ViewGroup.MarginLayoutParams
        // This puts the subtitle above the anchor in window coordinates. For an anchor at y=1200
        // that is 100 px tall, with an 80 px subtitle, the margin is 1200 - 80 - 100 = 1020.
        buttonParams.topMargin = location[1] - binding.subtitle.measuredHeight - anchorView.measuredHeight
        binding.subtitle.requestLayout()

        // The drawable recomputes the hole from the anchor's current position when it draws, so
        // invalidating moves the spotlight.
        overlay.invalidateSelf()
    }

    override fun onStart() {
        // Watching the subtitle as well means a change in its measured height recomputes the
        // margin.
        attachLayoutListener()
        binding.subtitle.viewTreeObserver?.addOnGlobalLayoutListener(this)
        super.onStart()
    }

    override fun onStop() {
        // Cancelling fires onAnimationCancel, which sets the final state, so a stop in
        // mid-animation leaves the full layout.
        animator?.cancel()

        val o = treeObserver
        // If the stored observer is no longer alive, the listener is removed from the anchor's
        // current observer instead.
        if (o != null && o.isAlive) {
            treeObserver?.removeOnGlobalLayoutListener(this)
        } else {
            anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }

        binding.subtitle.viewTreeObserver?.removeOnGlobalLayoutListener(this)

        // This drops any attach retries still queued from attachLayoutListener.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Polls every 10 ms until the host returns an anchor. It then positions things once at once,
     * so the first placement does not wait for a layout pass.
     */
    private fun attachLayoutListener() {
        val anchorView = anchorView
        if (anchorView == null) {
            // The anchor is not laid out yet; retry shortly
            handler.postDelayed({ attachLayoutListener() }, 10)
            return
        }

        onGlobalLayout()

        treeObserver = anchorView.viewTreeObserver
        treeObserver!!.addOnGlobalLayoutListener(this)
    }

    /**
     * Timeline: the hole shrinks from 1000 to 1400 ms, and the text fades in from 1300 to 1800 ms,
     * overlapping the end of the shrink.
     */
    private fun startAnimation() {
        binding.subtitle.alpha = 0f
        binding.title.alpha = 0f

        val widthTransition = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            startDelay = 1000L
            addUpdateListener { updateOverlayProgress(it) }
        }

        val alphaTransition = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            startDelay = 1300L
            addUpdateListener { updateAlphas(it) }
        }

        animator = AnimatorSet().apply {
            playTogether(widthTransition, alphaTransition)

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    showFinalState()
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    showFinalState()
                }
            })

            start()
        }
    }

    private fun updateOverlayProgress(animation: ValueAnimator) {
        overlay.setProgress(animation.animatedValue as Float)
    }

    private fun updateAlphas(animation: ValueAnimator) {
        binding.subtitle.alpha = animation.animatedValue as Float
        binding.title.alpha = animation.animatedValue as Float
    }

    private fun showFinalState() {
        binding.subtitle.alpha = 1.0f
        binding.title.alpha = 1.0f
        overlay.setProgress(1.0f)
    }

    private fun resolveAnchor(): View? = anchorView

    private fun onButtonClicked(view: View) {
        // Taps are ignored until the text is fully shown. Alpha reaches exactly 1.0 only at the
        // last animation frame or through showFinalState.
        if (binding.subtitle.alpha == 1.0f) {
            (parentFragment as Host).onDismissRequested()
            dismissAllowingStateLoss()
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom inset is applied, keeping the tap area above the navigation bar. The
        // insets are returned unconsumed so child views still receive them.
        view.setPadding(0, 0, 0, systemBars.bottom)
        return insets
    }

    companion object {
        fun newInstance() = PhotoOnboardingDialog()
    }
}
