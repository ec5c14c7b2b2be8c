/*
 * Container screen of the recharge flow. It swaps child pages, payment methods and web payment, in
 * its own container and handles back and toolbar navigation. Its dependencies come from a
 * RechargeComponent held by RechargeViewModel. Payment results relayed by RechargeActivity go to
 * whichever child implements RechargeStatusListener.
 */
package com.zalmefen.rechargeImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.recharge.di.RechargeComponent
import app.recharge2.EmptyLifecycleCallbacks
import app.recharge2.PaymentNavigationAction
import app.recharge2.RechargeAccountPresenter
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.platform.recharge.PaymentData
import actions.ViewAction
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.rechargeImpl.R
import com.zalmefen.rechargeImpl.databinding.FragmentRechargeBinding
import com.zalmefen.rechargeImpl.pages.methods.android.PaymentMethodsFragment
import com.zalmefen.rechargeImpl.pages.webPayment.android.WebPaymentFragment
import com.zalmefen.rechargeImpl.pages.webPayment.navigation.WebPaymentRequest
import com.zalmefen.utils.applyReverseAnimations
import com.zalmefen.utils.exhaustive
import javax.inject.Inject
import presentation.observer.ScreenLifecycle

class RechargeFragment : BaseFragment(), RechargeView {

    private val navigationEvents = EmptyLifecycleCallbacks()

    private var request by argumentDelegate<RechargeAccountRequest>()

    private val binding by viewBindingDelegate(FragmentRechargeBinding::bind)

    lateinit var presenter: RechargeComponent

    @Inject
    lateinit var router: RechargeAccountPresenter

    /**
     * Injection runs before super.onCreate so router is already set when the base class's onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    private fun initViewModel() {
        presenter = ViewModelProvider(this, RechargeViewModel.createFactory(request))
            .get(RechargeViewModel::class.java).paymentComponent
        presenter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recharge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Child fragments are restored after recreation, so payment methods are added only when
        // the container is empty.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) showPaymentMethods()
        // Back first pops the child back stack, for example from web payment to payment methods;
        // with nothing to pop it finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (!childFragmentManager.popBackStackImmediate()) requireActivity().finish()
        }
    }

    private fun setupToolbar() {
        binding.toolbarRechargeFragment.setNavigationOnClickListener {
            // Routing through the dispatcher gives the toolbar button the same handling as system
            // back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Actions of any other type are ignored.
        if (request !is PaymentNavigationAction) return
        return when (request) {
            is PaymentNavigationAction.GoBackToPaymentMethods -> popAllChildFragments()
            is PaymentNavigationAction.ShowWebPayment -> showWebPayment(request.request)
        }.exhaustive
    }

    override val lifecycleDelegate: ScreenLifecycle get() = navigationEvents

    override fun setIcon(iconRes: Int) {
        binding.toolbarRechargeFragment.setNavigationIcon(iconRes)
    }

    override fun showTitle(title: String) {
        binding.toolbarRechargeFragment.title = title
    }

    override val controller: RechargeAccountPresenter get() = router

    private fun showPaymentMethods() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PaymentMethodsFragment.newInstance())
            .commit()
    }

    private fun showWebPayment(request: WebPaymentRequest) {
        val child = childFragmentManager.findFragmentById(R.id.fragment_container)
        // An open web payment page is kept, so repeated requests do not stack duplicates. It goes
        // on the back stack so back returns to the previous page.
        if (child is WebPaymentFragment) return
        childFragmentManager.beginTransaction()
            .applyReverseAnimations()
            .replace(R.id.fragment_container, WebPaymentFragment.newInstance(request))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Pops once per back stack entry, which takes the stack back to the first page; popBackStack
     * runs asynchronously.
     */
    private fun popAllChildFragments() {
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        repeat(backStackEntryCount) { childFragmentManager.popBackStack() }
    }

    /**
     * Returns null when the current child does not implement RechargeStatusListener, and the two
     * methods below then drop the update.
     */
    private fun findStatusListener(): RechargeStatusListener? {
        return childFragmentManager.findFragmentById(R.id.fragment_container) as? RechargeStatusListener
    }

    fun showPaymentData(paymentData: PaymentData) {
        findStatusListener()?.showPaymentData(paymentData)
    }

    fun showStatusMessage(statusMessage: String?) {
        findStatusListener()?.showStatusMessage(statusMessage)
    }

    companion object {

        /**
         * The request stored here is read back in initViewModel to build the view model factory.
         */
        fun newInstance(request: RechargeAccountRequest): RechargeFragment {
            return RechargeFragment().apply { this.request = request }
        }
    }
}
