/*
 * Shows the onboarding carousel, a ViewPager2 that the controller advances on its own. Selected
 * pages and touches on the overlay go to the controller. The controller answers through the view
 * interface with visited pages, progress and AnimateToNextPage actions. Page moves are animated by
 * fake-dragging the pager, and pendingPage holds the target so onStop can snap to it if the
 * animation is cut short. The presenter must be built in onCreate before super.onCreate, because
 * lifecycleDelegate returns it.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.android

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.auth.TourRequest
import com.zalmefen.authImpl.R
import com.zalmefen.authImpl.databinding.FragmentTourOnboardingBinding
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingAction
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingPresenter
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingView
import com.zalmefen.utils.identity
import javax.inject.Inject
import actions.ViewAction
import app.offertypes.OfferTypeAdapter

class TourOnboardingFragment : BaseFragment(), TourOnboardingView {
    @Inject
    override lateinit var controller: TourOnboardingController

    lateinit var presenter: TourOnboardingPresenter

    override val lifecycleDelegate get() = presenter

    /**
     * Kept so onStop can stop a running page animation.
     */
    private var animator: ValueAnimator? = null
    /**
     * Target page of the animation in flight; null when no animation is pending.
     */
    private var pendingPage: Int? = null

    private val adapter by lazy { OfferTypeAdapter() }

    private val binding: FragmentTourOnboardingBinding by viewBindingDelegate(FragmentTourOnboardingBinding::bind)

    private var request: TourRequest by argumentDelegate<TourRequest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the controller and creates the presenter before super.onCreate, so the lateinit
        // presenter behind lifecycleDelegate is already set.
        initPresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tour_onboarding, container, false)

    override fun onStop() {
        // Listeners are removed before cancel, which would otherwise call onAnimationEnd and clear
        // pendingPage; the snap below finishes the drag instead.
        animator?.removeAllListeners()
        animator?.cancel()
        // If stopped mid-animation, the fake drag ends and the pager jumps straight to the target.
        // For example, interrupted half-way from page 1 to 2, it lands on 2.
        pendingPage?.let {
            binding.pager.endFakeDrag()
            binding.pager.setCurrentItem(it, false)
        }
        pendingPage = null
        super.onStop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            pager.adapter = adapter
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    controller.onPageSelected(position)
                }
            })

            // Any touch pauses auto-scroll. Returning false leaves the touch unconsumed, so the
            // views beneath still receive it.
            overlay.setOnTouchListener { _, _ ->
                controller.pauseAutoScroll()
                false
            }

            // The indicator follows the pager; visited pages and progress reach it separately from
            // the controller.
            progressIndicator.setupWithViewPager(pager)
            setupWindowInsets()

            titleText.setOnClickListener {
                controller.onContinue()
            }
        }
    }

    override fun showVisitedPages(visitedPages: Set<Int>) = binding.progressIndicator.setVisitedPages(visitedPages)

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of any other type are ignored.
        if (request !is TourOnboardingAction) return
        when (request) {
            is TourOnboardingAction.AnimateToNextPage -> {
                // Wraps around: with 3 pages on page 2, next is 3, so the pager animates back to 0
                // and the controller is told to stop auto-scrolling.
                val next = binding.pager.currentItem + 1
                if (next >= adapter.itemCount) {
                    animateToPage(0)
                    controller.stopAutoScroll()
                } else {
                    animateToPage(next)
                }
            }
        }.identity
    }

    override fun setProgress(progress: Float) = binding.progressIndicator.setProgress(progress)

    private fun initPresenter() {
        // The ViewModel survives configuration changes, so the component it holds is reused;
        // injection and presenter creation are redone for each fragment instance.
        val component = ViewModelProvider(this, TourOnboardingViewModel.createFactory(request))
            .get(TourOnboardingViewModel::class.java)
            .component
        component.inject(this)
        presenter = component.getPresenterFactory().createPresenter(this)
    }

    private fun setupWindowInsets() {
        // Top padding stays 0 so content draws under the status bar. Sides and bottom add system
        // bar and keyboard insets, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBars = insets.getInsets(WindowInsetsCompat.Type.ime())

            view.setPadding(
                systemBars.left + imeBars.left,
                0,
                systemBars.right + imeBars.right,
                systemBars.bottom + imeBars.bottom
            )
            insets
        }
    }

    private fun animateToPage(item: Int) {
        // Animates a pixel distance: pager width times the number of pages to move. For example,
        // width 1080 going from page 2 to page 0 gives 0 to -2160.
        animator = ValueAnimator.ofInt(0, binding.pager.width * (item - binding.pager.currentItem))
            .apply {
                // Set before start, so onStop can complete the move if the animation is
                // interrupted.
                pendingPage = item

                var currentAnimationValue = 0
                addUpdateListener {
                    val animationValue = it.animatedValue as Int
                    // Only the change since the last frame is dragged. It is negated because a
                    // negative drag moves forward. Values 0, 300, 700 drag by -300, then -400.
                    binding.pager.fakeDragBy(-(animationValue - currentAnimationValue).toFloat())
                    currentAnimationValue = animationValue
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // No-op
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Releasing the drag lets the pager settle on the reached page, so no snap
                        // is pending any more.
                        binding.pager.endFakeDrag()
                        pendingPage = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // No-op
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // fakeDragBy needs an active fake drag, so the drag begins here, before
                        // the first update frame.
                        binding.pager.beginFakeDrag()
                    }
                })
                // Easing in and out makes the programmatic move look like a swipe.
                interpolator = AccelerateDecelerateInterpolator()
                duration = 600
                start()
            }
    }

    companion object {
        fun create(request: TourRequest): TourOnboardingFragment {
            return TourOnboardingFragment().apply {
                this.request = request
            }
        }
    }
}
