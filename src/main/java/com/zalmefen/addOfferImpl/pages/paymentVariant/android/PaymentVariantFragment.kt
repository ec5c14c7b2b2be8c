/*
 * Shows the purchase options as four BuyPackageCompoundViews plus a close area, sending taps to
 * the controller and taking display calls from the presenter as PaymentVariantView. onCreate
 * builds a PaymentVariantViewModel from the parent AddOfferFragment's diComponent, runs
 * inject(this) and creates the presenter, all before the base onCreate. Navigation commands of
 * type RequestAdditional are taken over here. A SuccessWithTrial request opens
 * ActivateTrialSuccessDialogFragment as a child, and that dialog's close comes back through
 * onTrialActivated to the controller.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.addoffer.ui.AddOfferFragment
import app.base.BaseFragment
import app.modules.Layouts
import modules.PluralRes
import app.modules.StringRes
import app.modules.ViewResourceIds
import app.resources.ResourceProvider
import com.zalmefen.addOfferImpl.databinding.FragmentPaymentVariantBinding
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantController
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenter
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantState
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantView
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantViewModel
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.applyBoldSpan
import com.zalmefen.utils.setVisible
import actions.ViewAction
import navigation.NavigationCommand

class PaymentVariantFragment : BaseFragment(), PaymentVariantView,
    ActivateTrialSuccessDialogFragment.TrialSuccessListener {

    override lateinit var lifecycleDelegate: PaymentVariantPresenter

    override lateinit var controller: PaymentVariantController
    lateinit var resourcesManager: ResourceProvider

    private val binding by viewBindingDelegate(FragmentPaymentVariantBinding::bind)

    private fun initComponent() {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The parent must be an AddOfferFragment, or this cast throws when the ViewModel
                // is first created.
                val diComponent = (parentFragment as AddOfferFragment).diComponent
                return PaymentVariantViewModel(diComponent) as T
            }
        }
        // ViewModelProvider keeps the ViewModel across configuration changes, so the factory runs
        // only when none is stored yet.
        val model = ViewModelProvider(this, factory).get(PaymentVariantViewModel::class.java)
        val factoryGraph = model.getComponent()
        // inject(this) is the only step here that can fill controller and resourcesManager, so
        // they must not be read before onCreate.
        factoryGraph.inject(this)
        val presenterFactory = factoryGraph.getPresenterFactory()
        lifecycleDelegate = presenterFactory.createPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so lifecycleDelegate and the injected fields are already set
        // when the base onCreate runs.
        initComponent()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.paymentVariant, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps map as follows: fourthPackage buys a package, thirdPackage buys the limited
        // package, firstPackage activates the trial, secondPackage buys a bid, and leftFrame
        // closes.
        binding.apply {
            fourthPackage.clickListener = {
                controller.onBuyPackage()
            }
            thirdPackage.clickListener = {
                controller.onBuyLimitedPackage()
            }
            firstPackage.clickListener = {
                controller.onActivateTrial()
            }
            secondPackage.clickListener = {
                controller.onBuyBid()
            }

            leftFrame.setOnClickListener {
                controller.onClose()
            }
        }
    }

    override fun showPrice(cost: String) {
        binding.secondPackage.setCost(cost)
    }

    override fun showTrialPriceVisible(isVisible: Boolean) {
        binding.fourthPackage.setVisible(isVisible)
    }

    override fun showDiscountVisible(isVisible: Boolean) {
        binding.thirdPackage.setVisible(isVisible)
    }

    override fun onTrialActivated() {
        controller.onActivateTrialSuccessDialogClosed()
    }

    override fun setPriceVisible(isVisible: Boolean) {
        binding.secondPackage.setVisible(isVisible)
    }

    override fun showDiscount(cost: String) {
        binding.thirdPackage.setCost(cost)
    }

    override fun showDescription(description: String) {
        binding.secondPackage.setDescription(description)
    }

    override fun showProgress(isVisible: Boolean) {
        // The progress frame and the list are shown one at a time, never both.
        binding.frame.setVisible(isVisible)
        binding.listLayout.setVisible(!isVisible)
    }

    override fun showLoading(isVisible: Boolean) {
        // Looks the view up by id from the root, so nothing happens when the fragment has no view
        // or the id is absent.
        view?.findViewById<View>(ViewResourceIds.loadingView)?.setVisible(isVisible)
    }

    override fun setNextButtonVisible(isVisible: Boolean) {
        binding.firstPackage.setVisible(isVisible)
    }

    override fun showTrialDays(days: Int) {
        // Example: 1 gives the oneDay string, and 7 gives the trialDays plural with 7. That text
        // is set in bold inside the description of firstPackage.
        val trialText = if (days == 1) {
            requireContext().getString(StringRes.oneDay)
        } else {
            resourcesManager.getQuantityString2(PluralRes.trialDays, days, days)
        }
        val desc = getString(StringRes.trialDaysDescription, trialText)
        binding.firstPackage.setDescription(desc.applyBoldSpan(trialText))
    }

    override fun showTrialPrice(cost: String) {
        binding.fourthPackage.setCost(cost)
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Any other request type is ignored.
        if (request is PaymentVariantState.SuccessWithTrial) {
            ActivateTrialSuccessDialogFragment
                .newInstance(request.trialDaySize)
                .show(childFragmentManager, "")
        }
    }

    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean {
        // Returning true marks the command as handled here; every other command returns false and
        // is left to the caller.
        return if (navigationCommand is NavigationCommand.RequestAdditional) {
            handleNavigationRequest(navigationCommand.request)
            true
        } else {
            false
        }
    }
}
