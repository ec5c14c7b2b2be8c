/*
 * Implements WelvoMexView on a fragment that builds its DI component through a retained
 * WelvoMexViewModel, injects itself and creates its presenter before the base onCreate. View
 * callbacks write into the binding, while clicks, the recurrent switch and period taps go to
 * WelvoMexController. A SuccessWithUnlimPackages request that arrives as a navigation command is
 * turned into the success dialog, and closing that dialog is reported back to the controller.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.android

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmefen.addOfferImpl.databinding.FragmentWelvoMexBinding
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexController
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexEvent
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenter
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexView
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexView.PriceLineVo
import app.addoffer.ui.AddOfferFragment
import app.base.BaseFragment
import app.modules.Layouts
import app.modules.ViewResourceIds
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.designSystem.view.toSwitchListener
import navigation.NavigationCommand
import com.zalmefen.utils.setVisible

/**
 * Package cart screen. It applies WelvoMexView updates, forwards user actions to the controller
 * and hosts the success dialog as a child fragment.
 */
class WelvoMexFragment : BaseFragment(), WelvoMexView,
    GarneNoPackagesSuccessDialogFragment.GarneNoPackagesSuccessListener {

    /**
     * Assigned in initViewModel, which runs before super.onCreate.
     */
    override lateinit var lifecycleDelegate: WelvoMexPresenter

    override lateinit var controller: WelvoMexController

    private val binding by viewBindingDelegate(FragmentWelvoMexBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.welvoMex, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // strike through the text
            strikedPriceText.paintFlags = strikedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Footer and progress are looked up by id in the root view, not through the binding.
            setFooterVisible(true)
            statusText.setOnClickListener(::onContinueClick)
            commentView.switchToggledListener = toSwitchListener(::onToggleChanged)
            startFrame.setOnClickListener(::onSecondaryClick)
        }
    }

    override fun shouldInterceptNavigationCommand(command: NavigationCommand): Boolean {
        // Returning true tells the caller this command was handled here; any other command falls
        // through with false.
        return if (command is NavigationCommand.RequestAdditional) {
            showSuccessDialogIfNeeded(command.request)
        } else {
            false
        }
    }

    private fun showSuccessDialogIfNeeded(request: Any?): Boolean {
        return if (request is WelvoMexEvent.SuccessWithUnlimPackages) {
            // Showing the dialog through childFragmentManager makes this fragment its
            // parentFragment, which the dialog casts to its listener.
            GarneNoPackagesSuccessDialogFragment
                .newInstance(request.description)
                .show(childFragmentManager, "")
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected controller and the presenter exist before the
        // base class's onCreate.
        initViewModel()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun initViewModel() {
        val viewModelProvider = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory runs only when no WelvoMexViewModel is stored yet, and the cast
                    // requires this fragment to sit inside an AddOfferFragment.
                    val addOfferFragment = parentFragment as AddOfferFragment
                    return WelvoMexViewModel(addOfferFragment.diComponent) as T
                }
            }
        )
        val welvoMexViewModel = viewModelProvider.get(WelvoMexViewModel::class.java)
        // After a configuration change, get returns the stored ViewModel, so the same component is
        // reused while a new presenter is built for this fragment instance.
        val component = welvoMexViewModel.getComponent()
        component.inject(this)
        lifecycleDelegate = component.getPresentation().createPresenter(this)
    }

    override fun setPriceList(list: List<PriceLineVo>) {
        // The adapter is created on the first call and reused afterwards; only its list changes.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = PriceAdapter(::onPeriodSelected)
        }
        (binding.recyclerView.adapter as PriceAdapter).setPrices(list)
    }

    override fun setPriceText(text: String) {
        // Price text goes to subtitleText, while setSubtitle below writes titleText.
        binding.subtitleText.text = text
    }

    override fun setDiscountText(text: String) {
        binding.strikedPriceText.text = text
    }

    override fun setSubtitle(subtitle: String) {
        binding.titleText.text = subtitle
    }

    override fun setAvailable(isAvailable: Boolean) {
        binding.commentView.setVisible(isAvailable)
    }

    override fun animateSelection(isSelected: Boolean, animate: Boolean) {
        binding.commentView.updateSwitch(isSelected, animate)
    }

    override fun setTotalVisible(visibility: Boolean) {
        binding.switchContainer.setVisible(visibility)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // When the fragment has no view, the call does nothing.
        view?.findViewById<View>(ViewResourceIds.progress)?.setVisible(isVisible)
    }

    override fun setFooterVisible(isVisible: Boolean) {
        view?.findViewById<View>(ViewResourceIds.footer)?.setVisible(isVisible)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.statusText.isEnabled = isEnabled
    }

    private fun onContinueClick(view: View) {
        controller.onBuyClick()
    }

    private fun onToggleChanged(isChecked: Boolean) {
        controller.onChangeRecurrentSelection(isChecked)
    }

    private fun onSecondaryClick(view: View) {
        controller.goBack()
    }

    private fun onPeriodSelected(periodDays: Int) {
        // periodDays is the value the tapped PriceAdapter row reported.
        controller.onPeriodClicked(periodDays)
    }

    override fun onCloseRequested() {
        // Only notifies the controller; the dialog is not dismissed here.
        controller.onGarneNoPackagesSuccessDialogClosed()
    }
}
