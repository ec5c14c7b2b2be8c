/*
 * Runs the two-step phone verification as child pages inside one container, fading the whole
 * screen in and out. onCreate builds a Dagger component from the request, injects itself and
 * creates the presenter before the base onCreate runs. On a fresh view it shows the send-SMS page
 * and fades in. A ShowEnterCodeStep state from the presenter swaps in the code page.
 * fadeOutAndClose reverses the fade, then asks the host activity to finish.
 */
package com.zalmefen.phoneVerificationImpl.android

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.fragmentRequest
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerificationImpl.databinding.FragmentVerifyPhoneNumberBinding
import com.zalmefen.phoneVerificationImpl.pages.enterCode.android.EnterCodeFragment
import com.zalmefen.phoneVerificationImpl.pages.sendSms.android.SendSmsFragment
import com.zalmefen.utils.exhaustive
import di.VerifyPhoneNumberComponent
import mvp.ViewState
import presentation.VerifyPhoneNumberPresenter
import presentation.VerifyPhoneNumberRouter
import presentation.VerifyPhoneNumberView
import presentation.VerifyPhoneNumberViewState
import res.AnimRes
import res.FragmentContainerIds
import res.FragmentLayoutRes

class VerifyPhoneNumberFragment : BaseMvpFragment(), VerifyPhoneNumberView {
    /**
     * Set by newInstance before the fragment is attached; onCreate reads it to build the
     * component.
     */
    private var request by fragmentRequest<VerifyPhoneNumberRequest>()

    private val binding by viewBinding(FragmentVerifyPhoneNumberBinding::bind)

    override lateinit var presenter: VerifyPhoneNumberPresenter

    override lateinit var router: VerifyPhoneNumberRouter

    lateinit var component: VerifyPhoneNumberComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // All of this happens before super.onCreate, so the lateinit presenter is already set when
        // BaseMvpFragment's onCreate runs.
        component = DaggerVerifyPhoneNumberComponent.builder(request)
            .create(DaggerVerifyPhoneNumberComponent::class.java)
            .build()
        component.inject(this)
        // The presenter comes from a factory that takes this fragment as its view, not from
        // inject.
        presenter = component.presenterFactory().create(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after a restore, the child fragment manager already holds the
        // current page, and replacing it would send the flow back to the SMS step.
        if (savedInstanceState == null) {
            showSendSmsStep()
            animateIn()
        }
    }

    private fun animateIn() {
        // Goes from 0 to 1 over 250 ms, and each frame applies the same alpha to the container and
        // to the current page's content. For example, halfway through at 125 ms the default
        // interpolator gives 0.5.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 250
        // The safe cast covers the page not being attached yet, since the commit in
        // showSendSmsStep runs asynchronously.
        animator.addUpdateListener {
            val transparency = animator.animatedValue as Float
            binding.container.alpha = transparency
            ((childFragmentManager.findFragmentById(FragmentContainerIds.container)) as? VerifyPhoneNumberPageFragment)?.setContentAlpha(transparency)
        }
        animator.start()
    }

    private fun showSendSmsStep() {
        // The entering page slides in, with no exit animation; replace removes whatever page was
        // there.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.slideIn, 0)
            .replace(FragmentContainerIds.container, SendSmsFragment.newInstance(request))
            .commit()
    }

    private fun showEnterCodeStep() {
        // Cross-fades from the SMS page to the code page; no request is passed to this page.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.fadeIn, AnimRes.fadeOut)
            .replace(FragmentContainerIds.container, EnterCodeFragment.newInstance())
            .commit()
    }

    fun fadeOutAndClose() {
        // Mirrors animateIn from 1 to 0, but the hard cast requires a
        // VerifyPhoneNumberPageFragment to be in the container during the fade.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 250
        animator.addUpdateListener {
            val transparency = animator.animatedValue as Float
            binding.container.alpha = transparency
            ((childFragmentManager.findFragmentById(FragmentContainerIds.container)) as VerifyPhoneNumberPageFragment).setContentAlpha(transparency)
        }
        // Both the end and the cancel callback lead to close, so the activity is finished even
        // when the animation is cancelled.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                close()
            }

            override fun onAnimationCancel(animation: Animator?) {
                close()
            }

            private fun close() {
                (requireActivity() as VerifyPhoneNumberActivity).finishAfterAnimation()
            }
        })
        animator.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(FragmentLayoutRes.verifyPhoneNumber, container, false)
    }

    protected override fun handleEvent(event: ViewState) {
        // Events that aren't a VerifyPhoneNumberViewState are dropped.
        val event = event as? VerifyPhoneNumberViewState ?: return
        when (event) {
            is VerifyPhoneNumberViewState.ShowEnterCodeStep -> showEnterCodeStep()
        }.exhaustive
    }

    companion object {

        fun newInstance(request: VerifyPhoneNumberRequest): VerifyPhoneNumberFragment {
            val fragment = VerifyPhoneNumberFragment()
            // Stored through the fragmentRequest delegate, so onCreate can read it later.
            fragment.request = request
            return fragment
        }
    }
}
