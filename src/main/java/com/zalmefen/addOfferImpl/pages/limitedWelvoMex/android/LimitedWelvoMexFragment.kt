/*
 * Shows the limited-packages purchase screen as the passive view of a presenter. Clicks and switch
 * toggles go to controller, and the presenter fills the screen by calling the LimitedWelvoMexView
 * setters below. The DI component lives in a ViewModel, so it survives recreation; each onCreate
 * injects controller and builds a new lifecycleDelegate for this instance. RequestAdditional
 * navigation commands are caught to show the success dialog or a popup message, and closing the
 * dialog is reported back to controller.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android

import app.addoffer.ui.AddOfferFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.zalmefen.addOfferImpl.databinding.FragmentLimitedWelvoMexBinding
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexCommand
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexController
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenter
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexView
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setRightPadding
import com.zalmefen.utils.setVisible
import navigation.NavigationCommand
import app.modules.Layouts
import app.modules.ViewResourceIds

@Suppress("MemberVisibilityCanBePrivate")
class LimitedWelvoMexFragment : BaseFragment(), LimitedWelvoMexView,
    BuyLimitedPackagesSuccessDialogFragment.Listener {

    /**
     * Filled by inject in setupViewModel; every click handler depends on it being set.
     */
    override lateinit var controller: LimitedWelvoMexController

    /**
     * Built in setupViewModel by the component's presentationFactory, with this fragment passed in
     * as the view.
     */
    override lateinit var lifecycleDelegate: LimitedWelvoMexPresenter

    private val binding by viewBindingDelegate(FragmentLimitedWelvoMexBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so controller and lifecycleDelegate are already set
        // when the base class's onCreate runs.
        setupViewModel()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.fragmentLimitedWelvoMex, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // statusText triggers buy, helpButton triggers help, the comment view's switch sets
        // recurrence and startFrame triggers back.
        binding.statusText.setOnClickListener(::onDecreaseClicked)
        binding.helpButton.setOnClickListener(::onIncreaseClicked)
        binding.commentView.switchToggledListener = toSwitchListener { onSwitchToggled(it) }
        binding.startFrame.setOnClickListener(::onActionClicked)
    }

    /**
     * Returns true only when the request was handled here; any other command, or an unknown
     * request, returns false.
     */
    override fun shouldInterceptNavigationCommand(navigationCommand: NavigationCommand): Boolean =
        if (navigationCommand is NavigationCommand.RequestAdditional) {
            handleRequest(navigationCommand.request)
        } else {
            false
        }

    private fun handleRequest(request: Any) = when (request) {
        is LimitedWelvoMexCommand.ShowSuccessDialog -> {
            BuyLimitedPackagesSuccessDialogFragment.newInstance(request.description)
                .show(childFragmentManager, "")
            true
        }
        is LimitedWelvoMexCommand.ShowMessage -> {
            // The popup is anchored to helpButton.
            binding.helpButton.showPopup(CartMessageView(requireContext(), request.text))
            true
        }
        else -> false
    }

    private fun setupViewModel() {
        // ViewModelProvider calls this factory only when no LimitedWelvoMexViewModel is stored
        // yet. It casts parentFragment to AddOfferFragment to get diComponent, so any other parent
        // throws ClassCastException.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LimitedWelvoMexViewModel(
                    (parentFragment as AddOfferFragment).diComponent
                ) as T
        }

        // The component is reused across recreation, but inject and presentationFactory run on
        // every onCreate, so the new fragment instance is the one wired in.
        ViewModelProvider(this, factory)[LimitedWelvoMexViewModel::class.java].presenter.apply {
            inject(this@LimitedWelvoMexFragment)
            lifecycleDelegate = presentationFactory().create(this@LimitedWelvoMexFragment)
        }
    }

    private fun onDecreaseClicked(view: View) {
        controller.onBuyClick()
    }

    private fun onIncreaseClicked(view: View) {
        controller.onHelpClick()
    }

    private fun onSwitchToggled(isChecked: Boolean) {
        controller.onRecurrentChanged(isChecked)
    }

    private fun onActionClicked(view: View) {
        controller.onBackClick()
    }

    /**
     * Passed to PriceAdapter; it receives the offersCount of the tapped row.
     */
    private fun onPeriodSelected(period: Int) {
        controller.onOffersCountClick(period)
    }

    override fun setTotalPrice(price: String) {
        binding.strikedPriceText.text = price
    }

    override fun setDescription(description: String) {
        binding.commentView.setCommentText(description)
    }

    override fun setPurchaseAvailable(isAvailable: Boolean) {
        binding.commentView.setVisible(isAvailable)
    }

    override fun setPackDetailsVisible(show: Boolean) {
        binding.switchContainer.setVisible(show)
    }

    override fun setOfferSelected(isSelected: Boolean, animate: Boolean) {
        binding.commentView.updateSwitch(isSelected, animate = animate)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Looked up by id rather than through binding; view? makes this a no-op when the fragment
        // has no view.
        view?.findViewById<View>(ViewResourceIds.progressView)?.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        view?.findViewById<View>(ViewResourceIds.contentView)?.setVisible(isVisible)
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.statusText.isEnabled = isEnabled
    }

    /**
     * The first call creates the adapter and later calls only swap its list. The cast assumes the
     * adapter is only ever set here.
     */
    override fun setPriceList(priceList: List<LimitedWelvoMexView.PriceLineVo>) {
        binding.recyclerView.adapter?.let { adapter ->
            (adapter as PriceAdapter).setPrices(priceList)
        } ?: run {
            binding.recyclerView.adapter = PriceAdapter(priceList, ::onPeriodSelected)
        }
    }

    override fun setPackPrice(price: String) {
        binding.priceText.text = price
    }

    override fun onCloseRequested() {
        // The dialog does not dismiss itself, so the controller is told to handle the close.
        controller.onGarneNoPackagesSuccessDialogClosed()
    }

    override fun setOffersCountText(subtitle: String) {
        binding.subtitleText.text = subtitle
    }

    override fun setHeaderTitle(subtitle: String) {
        binding.titleText.text = subtitle
    }

    override fun setHintVisible(isVisible: Boolean) {
        // helpButton and strikedPriceText are shown and hidden together.
        binding.helpButton.setVisible(isVisible)
        binding.strikedPriceText.setVisible(isVisible)

        // Hidden hint: countText gets 16dp of right padding, e.g. 32px at density 2; shown hint:
        // the padding is 0.
        if (isVisible) binding.countText.setRightPadding(0)
        else binding.countText.setRightPadding(requireContext().dpToPixels(16))
    }
}
