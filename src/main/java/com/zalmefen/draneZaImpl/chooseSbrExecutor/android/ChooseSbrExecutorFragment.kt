/*
 * This is the view side of the SBR executor choice screen. It implements ChooseSbrExecutorView so
 * a presenter can push progress, texts, price, card data and visibility into the layout, and it
 * forwards user clicks to ChooseSbrExecutorController. In onCreate it gets a
 * ChooseSbrExecutorViewModel scoped to this fragment and takes its DI component. It then injects
 * the controller and builds the presenter kept as lifecycleDelegate. Because the view model
 * survives configuration changes, a recreated fragment reuses the same component but gets a fresh
 * presenter bound to itself.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import app.draneZa.ColorResources
import app.draneZa.LayoutResources
import app.viewbinding.secondary.FragmentChooseSbrExecutorBinding
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorController
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenter
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorView
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import javax.inject.Inject

class ChooseSbrExecutorFragment :
    BaseFragment(),
    ChooseSbrExecutorView {

    companion object {
        fun newInstance(request: ChooseSbrExecutorRequest): ChooseSbrExecutorFragment {
            val fragment = ChooseSbrExecutorFragment()
            // The request is set through a property instead of a constructor parameter, so the
            // system can recreate the fragment with its no-argument constructor.
            fragment.request = request
            return fragment
        }
    }

    /**
     * Not injected; initViewModel assigns it from the component's presenter factory.
     */
    override lateinit var lifecycleDelegate: ChooseSbrExecutorPresenter

    /**
     * Filled by component.inject(this) in initViewModel, so it is ready before any click listener
     * is wired.
     */
    @Inject
    override lateinit var controller: ChooseSbrExecutorController

    private var request by argumentDelegate<ChooseSbrExecutorRequest>()
    private val binding by viewBindingDelegate(FragmentChooseSbrExecutorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the controller and presenter exist before the view and its
        // callbacks do.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutResources.fragmentChooseSbrExecutor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomPanel.onHtmlLinkClickListener = ::onHtmlLinkClicked
        binding.bottomPanel.bubbleVisibility = true
        // The add-card button and the card row both end in the same call,
        // controller.onBankCardClick.
        binding.addCardButton.setOnClickListener(::onPrimaryClick)
        binding.bankCardContainer.setOnClickListener(::onSecondaryClick)
        binding.bottomPanel.onMainButtonClickListener = { onMainButtonClick() }
    }

    private fun initViewModel() {
        // The factory is only used when no view model exists yet for this fragment. On recreation
        // the stored instance is returned, built from the request of the first creation.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because the only class requested below is
                // ChooseSbrExecutorViewModel.
                return ChooseSbrExecutorViewModel(request) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory).get(ChooseSbrExecutorViewModel::class.java)
        val component = viewModel.component
        component.inject(this)
        // A new presenter is created for each fragment instance, with this fragment as its view,
        // while the component stays shared.
        lifecycleDelegate = component.presenterFactory().createPresenter(this)
    }

    /**
     * Links in the bottom panel bubble go to openAltUrl, while links in the hint text go through
     * onLinkClicked to openUrl.
     */
    private fun onHtmlLinkClicked(link: String) {
        controller.openAltUrl(link)
    }

    private fun onPrimaryClick(view: View) {
        controller.onBankCardClick()
    }

    private fun onSecondaryClick(view: View) {
        controller.onBankCardClick()
    }

    private fun onMainButtonClick() {
        controller.onMainButtonClick()
    }

    private fun onLinkClicked(link: String) {
        controller.openUrl(link)
    }

    /**
     * Progress and content are shown as opposites: showing progress hides content, and hiding it
     * shows content.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.progress.setVisible(isVisible)
        binding.content.setVisible(!isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.contentContainer.setVisible(isVisible)
    }

    override fun setCardVisible(isVisible: Boolean) {
        binding.bankCardContainer.setVisible(isVisible)
    }

    override fun setCardText(text: String) {
        binding.cardText.setTextIfChanged(text)
    }

    override fun setErrorText(text: String) {
        binding.errorText.setTextIfChanged(text)
    }

    override fun setWarningText(text: String) {
        binding.warningText.setTextIfChanged(text)
    }

    override fun showBankCard(bankCard: ChooseSbrExecutorView.BankCard) {
        binding.bankCardNumber.setTextIfChanged(bankCard.numberMask)
        binding.bankCardIcon.setImageResource(bankCard.system.iconId)
    }

    override fun setPrice(price: String) {
        binding.priceText.text = price
    }

    /**
     * This sets the label of the bottom panel's main button, not the screen title.
     */
    override fun setTitle(title: String) {
        binding.bottomPanel.mainButtonLabel = title
    }

    override fun setDescription(description: String) {
        binding.descriptionText.text = description
    }

    override fun setButtonText(text: String) {
        binding.buttonTextView.text = text
    }

    override fun setHint(hint: String) {
        // The hint is rendered as HTML with links in linkColor, and clicks on them go to
        // onLinkClicked. requireContext means this must only be called while the fragment is
        // attached.
        binding.hintText.setHtmlText(
            hint,
            ::onLinkClicked,
            LinkStyle(
                LinkStyle.LinkType.NORMAL,
                ContextCompat.getColor(requireContext(), ColorResources.linkColor)
            )
        )
    }

    /**
     * In this view the "main button" is the add-card button, not the bottom panel button.
     */
    override fun setMainButtonVisible(isVisible: Boolean) {
        binding.addCardButton.setVisible(isVisible)
    }

    override fun setSubtitle(subtitle: String) {
        // Shown as HTML in the bottom panel bubble, which onViewCreated makes visible.
        binding.bottomPanel.bubbleHtml = subtitle
    }
}
