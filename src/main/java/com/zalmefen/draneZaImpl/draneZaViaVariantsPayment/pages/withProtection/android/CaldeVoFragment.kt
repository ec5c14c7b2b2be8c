/*
 * Builds the page's component in onCreate from a retained CaldeVoViewModel, then injects the
 * controller and creates the presenter with this fragment as its view, all before the base
 * onCreate runs. Once the view exists, it wires the payment view's bubble, HTML links and main
 * button, the link text and the bank card taps to the controller. The presenter pushes state back
 * through the CaldeVoView methods, which write straight into the binding. Those calls therefore
 * only work while the view exists.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.android.DraneZaViaVariantsPaymentFragment
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoController
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenter
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoView
import com.zalmefen.draneZaImpl.databinding.FragmentCaldeVoBinding
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.setHtmlTextRes
import com.zalmefen.utils.setTextIfChanged
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import app.draneZa.ColorResources
import app.draneZa.LayoutResources
import app.draneZa.StringResources

/**
 * Payment page with a linked bank card, driven by the presenter through CaldeVoView.
 * It must be hosted under DraneZaViaVariantsPaymentFragment, whose interactor seeds its DI
 * graph.
 */
class CaldeVoFragment : BaseFragment(), CaldeVoView {
    /**
     * Set by component.inject in initViewModel; as a lateinit it throws if read before onCreate.
     */
    @Inject
    override lateinit var controller: CaldeVoController

    /**
     * Created by component.presenter with this fragment passed as the CaldeVoView it drives.
     */
    override lateinit var lifecycleDelegate: CaldeVoPresenter

    companion object {
        /**
         * The request is written through argumentDelegate on the new instance, so initViewModel
         * can read it in onCreate.
         */
        fun create(draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest) =
            CaldeVoFragment().apply {
                this.draneZaViaVariantsPaymentRequest = draneZaViaVariantsPaymentRequest
            }
    }

    /**
     * Bound with FragmentCaldeVoBinding::bind, so it is usable from onViewCreated on, and so are
     * the view methods that use it.
     */
    private val binding: FragmentCaldeVoBinding by viewBindingDelegate(FragmentCaldeVoBinding::bind)

    private var draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest by argumentDelegate()

    private fun initViewModel() {
        // The cast throws when there is no parent fragment or the parent is not
        // DraneZaViaVariantsPaymentFragment.
        val viewModelFactory = CaldeVoViewModel.createFactory(
            draneZaViaVariantsPaymentComponent = (parentFragment as DraneZaViaVariantsPaymentFragment).interactor,
            draneZaViaVariantsPaymentRequest = draneZaViaVariantsPaymentRequest
        )
        // ViewModelProvider returns the same CaldeVoViewModel after recreation, so the component
        // is built once and reused.
        val component = ViewModelProvider(this, viewModelFactory)
            .get(CaldeVoViewModel::class.java)
            .component
        component.inject(this)
        // Injection comes first, so the controller is ready before the presenter is created.
        lifecycleDelegate = component.presenter.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so controller and lifecycleDelegate are assigned when the
        // base onCreate runs.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(
            LayoutResources.caldeVoFragment,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupContent turns the payment view's bubble on; setSubtitle later fills it.
        setupContent()
        setupLinkText()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Tapping either the card row or the add-card button reaches controller.onBankCardClick.
        binding.bankCardLayout.setOnClickListener { onFirstButtonClicked() }
        binding.addBankCardButton.setOnClickListener { onSecondButtonClicked() }
    }

    private fun onFirstButtonClicked() {
        controller.onBankCardClick()
    }

    private fun onSecondButtonClicked() {
        controller.onBankCardClick()
    }

    private fun setupLinkText() {
        val linkStyle = LinkStyle(
            linkType = LinkStyle.LinkType.NORMAL,
            linkColor = ContextCompat.getColor(requireContext(), ColorResources.blueDark)
        )
        // Links in the HTML string resource are drawn in the dark blue color, and each tap hands
        // the link string to onLinkTextClicked.
        binding.linkText.setHtmlTextRes(
            StringResources.title,
            ::onLinkTextClicked,
            linkStyle
        )
    }

    private fun onLinkTextClicked(link: String) {
        controller.openUrl(link)
    }

    private fun setupContent() {
        // Links inside the payment view's HTML go to the same openUrl as the link text below it.
        binding.paymentView.onHtmlLinkClickListener = ::onHtmlLinkClicked
        binding.paymentView.bubbleVisibility = true
        binding.paymentView.onMainButtonClickListener = ::onMainButtonClicked
    }

    private fun onHtmlLinkClicked(link: String) {
        controller.openUrl(link)
    }

    private fun onMainButtonClicked() {
        controller.onMainButtonClick()
    }

    override fun setSubtitle(text: String) {
        // The text is set as HTML in the payment view's bubble, which setupContent made visible.
        binding.paymentView.bubbleHtml = text
    }

    override fun showBankCard(bankCard: CaldeVoView.BankCard) {
        binding.bankCardNumber.setTextIfChanged(bankCard.numberMask)
        // iconId from the card's system is used as a drawable resource id.
        binding.bankCardIcon.setImageResource(bankCard.system.iconId)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Progress and content exclude each other: true hides contentLayout and shows
        // loadingLayout, and false does the reverse.
        setContentVisible(!isVisible)
    }

    override fun setMainButtonVisible(isVisible: Boolean) {
        // Toggles only the add-card button, not the payment view's main button.
        binding.addBankCardButton.setVisible(isVisible)
    }

    override fun setContentVisible(isVisible: Boolean) {
        // Exactly one of the two layouts is shown; for example, false hides contentLayout and
        // shows loadingLayout.
        binding.contentLayout.setVisible(isVisible)
        binding.loadingLayout.setVisible(!isVisible)
    }

    override fun setMainButtonText(text: String) {
        // mainButtonText is a view in this fragment's binding, separate from paymentView.
        binding.mainButtonText.text = text
    }
}
