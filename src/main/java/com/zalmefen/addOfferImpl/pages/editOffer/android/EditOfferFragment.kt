/*
 * Hosts the edit-offer screen as a passive view: it gets its controller and presenter from a
 * dependency component held by a retained view model, forwards input from switches, price inputs,
 * the card block and buttons to the controller, and exposes setters that fill the views and show
 * or hide them. Each programmatic write to an input or switch clears listenersEnabled around the
 * write, so the change listeners registered in onViewCreated drop the callbacks it causes.
 * Layout-change listeners feed measured heights into LayoutHeights, which recomputes the
 * description input's maximum height whenever one of them changes.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.android

import app.addoffer.ui.AddOfferFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.R
import com.zalmefen.addOfferImpl.databinding.FragmentEditOfferBinding
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.BankCardBlockVo
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferController
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferPresenter
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferView
import com.zalmefen.addOfferImpl.pages.editOffer.presentation.TrialResult
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.ActivateTrialSuccessDialogFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.LinkStyle
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.setCheckedSilently
import com.zalmefen.utils.setHtmlText
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.properties.Delegates
import actions.ViewAction

class EditOfferFragment : BaseFragment(), EditOfferView, ActivateTrialSuccessDialogFragment.TrialSuccessListener {

    /**
     * Assigned only by newInstance and read in initViewModel to build the view-model factory, so
     * newInstance is the expected way to create this fragment.
     */
    private var request by argumentDelegate<AddOfferRequest>()
    private val binding by viewBindingDelegate(FragmentEditOfferBinding::bind)

    /**
     * An inner-class instance, so it can reach binding; it keeps the last measured heights between
     * layout passes.
     */
    private val heights = LayoutHeights()
    private var calreRen = false

    // Suppresses listener callbacks while views are updated programmatically
    private var listenersEnabled = true

    /**
     * Filled by component.inject in initViewModel, so it must not be used before onCreate has run.
     */
    @Inject
    override lateinit var controller: EditOfferController

    /**
     * Built from the component's presenter factory with this fragment as its view, once per
     * fragment instance.
     */
    override lateinit var lifecycleDelegate: EditOfferPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so controller is set by the time the listeners that call it
        // are registered.
        initViewModel()
    }

    private fun initViewModel() {
        // Throws if the parent fragment is missing or is not an AddOfferFragment.
        val parentComponent = (parentFragment as AddOfferFragment).diComponent
        // ViewModelProvider returns the same EditOfferViewModel while this fragment's scope lives,
        // so the factory and request are used only on first creation and the component survives
        // configuration changes.
        val component =
            ViewModelProvider(this, EditOfferViewModel.createFactory(parentComponent, request))
                .get(EditOfferViewModel::class.java).component

        component.inject(this)
        // The component is reused after recreation, but a new presenter is made for each fragment
        // instance so it holds the current view.
        lifecycleDelegate = component.getPresenterFactory().create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_edit_offer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loading view stays visible until setLoading(false) is called.
        setLoading(true)
        setupClickListeners()
        // Both price inputs report to the same controller method; each handler drops the callback
        // while listenersEnabled is false.
        binding.priceInput.onNumberChangedListener = ::onPriceChanged
        binding.collapsedPriceInput.onNumberChangedListener = ::onPriceFieldChanged
        binding.readyToAcceptPaymentSwitch.setOnCheckedChangeListener(::onCalreRenToggled)
        binding.sbrSwitch.setOnCheckedChangeListener(::onSbrToggled)
        binding.sbrHelpButton.setOnClickListener(::onAddCardClick)
        binding.mainButton.onMainButtonClickListener = ::onMainButtonClick
        binding.descriptionInput.setOnClickListener(::onTitleClick)
        binding.collapsedDescriptionInput.setOnClickListener(::onSubtitleClick)
        binding.mainButton.onHtmlLinkClickListener = ::onHtmlLinkClick
        binding.templateButton.setOnClickListener(::onDescriptionExpandClick)
        // These three listeners keep LayoutHeights current after every layout pass.
        binding.descriptionInput.addOnLayoutChangeListener(::onDescriptionLayoutChanged)
        binding.nestedScroll.addOnLayoutChangeListener(::onNestedScrollLayoutChanged)
        binding.mainButton.addOnLayoutChangeListener(::onMainButtonLayoutChanged)
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        controller.closePage()
    }

    /**
     * cardId is the value captured when setCalreRen installed the listener.
     */
    private fun onCardClick(cardId: Long?, view: View) {
        controller.onCardGroupClicked(cardId)
    }

    private fun onConfirmClick(view: View) {
        controller.onCardGroupClicked()
    }

    override fun setSubtitle(text: String) {
        binding.sbrInfoText.setHtmlText(text, ::onLinkClicked, LinkStyle(
            LinkStyle.LinkType.NORMAL,
            ContextCompat.getColor(requireContext(), R.color.link)
        ))
    }

    override fun setActionText(text: String) {
        binding.mainButton.mainButtonLabel = text
    }

    override fun setEditEnabled(isEnabled: Boolean) {
        binding.sbrSwitch.isEnabled = isEnabled
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // The safe call makes this a no-op when no view exists, before onCreateView or after the
        // view is destroyed.
        view?.findViewById<View>(R.id.progressView)?.setVisible(isVisible)
    }

    override fun setLoading(isVisible: Boolean) {
        view?.findViewById<View>(R.id.loadingView)?.setVisible(isVisible)
    }

    override fun setPriceBlockVisible(isVisible: Boolean) {
        binding.descriptionTitle.setVisible(isVisible)
        binding.descriptionInput.setVisible(isVisible)
        binding.descriptionBottomDivider.setVisible(isVisible)
    }

    override fun setSectionTitle(title: String) {
        binding.descriptionInput.titleText = title
    }

    /**
     * Only the expanded price input gets the error text; the collapsed one gets just the error
     * flag.
     */
    override fun setOfferPriceInfo(invalid: Boolean, offerPriceTitle: String) {
        binding.priceInput.hasError = invalid
        binding.priceInput.errorText = offerPriceTitle
        binding.collapsedPriceInput.hasError = invalid
    }

    override fun setOfferPrice(price: Int?) {
        // Each input is skipped when it already holds the value. Both inputs are written with
        // listenersEnabled off, so these programmatic updates do not come back to the controller
        // as user edits.
        listenersEnabled = false
        if (binding.priceInput.number != price) {
            binding.priceInput.number = price
        }
        if (binding.collapsedPriceInput.number != price) {
            binding.collapsedPriceInput.number = price
        }
        listenersEnabled = true
    }

    override fun setOfferInvalid(invalid: Boolean) {
        binding.descriptionInput.hasError = invalid
        binding.collapsedDescriptionInput.hasError = invalid
    }

    override fun setPriceHint(description: String) {
        binding.priceHintText.text = description
        binding.collapsedPriceHintText.text = description
    }

    override fun setSubmitEnabled(isVisible: Boolean) {
        binding.submitContainer.setVisible(isVisible)
        binding.submitDivider.setVisible(isVisible)
    }

    override fun setPriceLabel(text: String) {
        binding.priceInput.titleText = text
    }

    override fun setButtonText(text: String) {
        binding.mainButton.bubbleHtml = text
        // An empty string hides the bubble instead of showing an empty one.
        binding.mainButton.bubbleVisibility = text.isNotEmpty()
    }

    override fun setSbrVisible(isVisible: Boolean) {
        binding.sbrInfoText.setVisible(isVisible)
    }

    override fun setCostNeeded(isNeeded: Boolean) {
        binding.priceInput.hasUnderline = isNeeded
    }

    override fun setSbrMode(isSbr: Boolean) {
        // listenersEnabled is cleared as well, so onSbrToggled ignores any callback this write
        // produces.
        listenersEnabled = false
        binding.sbrSwitch.setCheckedSilently(isSbr)
        listenersEnabled = true
    }

    override fun setCommissionVisible(isVisible: Boolean) {
        binding.commissionText.setVisible(isVisible)
    }

    override fun setHint(text: String) {
        binding.commissionText.text = text
    }

    /**
     * Both description inputs get the same text, so the expanded and collapsed forms stay in step.
     */
    override fun setDescription(description: String) {
        listenersEnabled = false
        binding.descriptionInput.setText(description)
        binding.collapsedDescriptionInput.setText(description)
        listenersEnabled = true
    }

    /**
     * Toggles both price hint texts.
     */
    override fun setDescriptionVisible(isVisible: Boolean) {
        binding.priceHintText.setVisible(isVisible)
        binding.collapsedPriceHintText.setVisible(isVisible)
    }

    override fun setWarningVisible(isVisible: Boolean) {
        binding.warningView.setVisible(isVisible)
    }

    override fun setNotifyEnabled(state: Boolean) {
        listenersEnabled = false
        binding.readyToAcceptPaymentSwitch.setCheckedSilently(state)
        listenersEnabled = true
    }

    /**
     * The selected-card listener set here captures cardId; a later showBankCard with a
     * SelectedCard replaces it, so whichever call comes last decides which id is reported.
     */
    override fun setCalreRen(isCalreRen: Boolean, cardId: Long?) {
        calreRen = isCalreRen
        binding.bankCardBlock.addCardButton.setOnClickListener(::onConfirmClick)
        binding.bankCardBlock.selectedCardGroup.setOnClickListener { view -> onCardClick(cardId, view) }
    }

    override fun setPaymentBlockVisible(isVisible: Boolean) {
        binding.paymentBlock.setVisible(isVisible)
    }

    private fun onAddCardClick(view: View) {
        controller.onSbrHelpClick()
    }

    override fun onTrialActivated() {
        controller.onTrialSuccessDialogClosed()
    }

    private fun onLinkClicked(link: String) {
        controller.onOpenUrl(link)
    }

    override fun setPaymentMethodText(text: String) {
        binding.paymentMethodText.text = text
    }

    /**
     * Shows or hides the payment method text.
     */
    override fun setBudgetEmpty(isVisible: Boolean) {
        binding.paymentMethodText.setVisible(isVisible)
    }

    override fun setBudgetHintVisible(isVisible: Boolean) {
        binding.budgetHint.setVisible(isVisible)
    }

    /**
     * Hides every card view; showBankCard or showBankCardDisabled makes one visible again.
     */
    override fun hideBankCard() {
        binding.bankCardBlock.selectedCardGroup.setVisible(false)
        binding.bankCardBlock.addCardButton.setVisible(false)
        binding.bankCardBlock.disabledCardBlock.setVisible(false)
    }

    override fun setPriceRangeText(description: String) {
        binding.priceRangeText.text = description
        binding.collapsedPriceRangeText.text = description
    }

    override fun setProposalCost(description: String, cost: String) {
        binding.proposalCostDescription.text = description
        binding.proposalCostValue.text = cost
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun handleNavigationRequest(request: ViewAction) {
        // Only SuccessWithTrial is handled; any other action is ignored. This fragment implements
        // the dialog's TrialSuccessListener, and onTrialActivated passes that event to the
        // controller.
        when (request) {
            is TrialResult.SuccessWithTrial -> {
                ActivateTrialSuccessDialogFragment
                    .newInstance(request.trialDaySize)
                    .show(childFragmentManager, "")
            }
        }
    }

    override fun setDirectPaymentVisible(isVisible: Boolean) {
        binding.directPaymentTitle.setVisible(isVisible)
        binding.directPaymentDescription.setVisible(isVisible)
    }

    override fun showBankCard(bankCardBlockVo: BankCardBlockVo) {
        // The disabled block is hidden first, so it never shows beside the active card views.
        binding.bankCardBlock.disabledCardBlock.setVisible(false)
        // A SelectedCard shows its number and icon, and a tap reports its id; a NewCard shows only
        // the add button, and a tap reports no id. Any other subtype throws.
        when (bankCardBlockVo) {
            is BankCardBlockVo.SelectedCard -> {
                binding.bankCardBlock.selectedCardGroup.setOnClickListener { onCardSelected(bankCardBlockVo, it) }
                binding.bankCardBlock.addCardButton.setVisible(false)
                binding.bankCardBlock.selectedCardGroup.setVisible(true)
                binding.bankCardBlock.cardNumber.text = bankCardBlockVo.cardNumber
                binding.bankCardBlock.cardIcon.setImageResource(bankCardBlockVo.bankCardIcon)
            }
            is BankCardBlockVo.NewCard -> {
                binding.bankCardBlock.addCardButton.setOnClickListener(::onPayClick)
                binding.bankCardBlock.addCardButton.setVisible(true)
                binding.bankCardBlock.selectedCardGroup.setVisible(false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun showBankCardDisabled(bankCardBlockVo: BankCardBlockVo) {
        // All active card views are hidden and the disabled block is shown, so nothing in the card
        // block can be tapped.
        binding.bankCardBlock.disabledCardBlock.setVisible(true)
        binding.bankCardBlock.disabledCardLabel.setVisible(true)
        binding.bankCardBlock.selectedCardGroup.setVisible(false)
        binding.bankCardBlock.addCardButton.setVisible(false)
        // A SelectedCard fills the disabled number and icon; a NewCard leaves only the disabled
        // label.
        when (bankCardBlockVo) {
            is BankCardBlockVo.SelectedCard -> {
                binding.bankCardBlock.disabledSelectedCard.setVisible(true)
                binding.bankCardBlock.disabledCardNumber.text = bankCardBlockVo.cardNumber
                binding.bankCardBlock.disabledCardIcon.setImageResource(bankCardBlockVo.bankCardIcon)
            }
            is BankCardBlockVo.NewCard -> {
                binding.bankCardBlock.disabledSelectedCard.setVisible(false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onCardSelected(bankCardBlockVo: BankCardBlockVo.SelectedCard, view: View) {
        controller.onCardGroupClicked(bankCardBlockVo.cardId)
    }

    private fun onPriceChanged(new: Int?) {
        if (listenersEnabled) {
            controller.onPriceChanged(new)
        }
    }

    private fun onPriceFieldChanged(new: Int?) {
        if (listenersEnabled) {
            controller.onPriceChanged(new)
        }
    }

    private fun onPayClick(view: View) {
        controller.onCardGroupClicked()
    }

    private fun onDescriptionLayoutChanged(
        view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The observable delegate ignores an unchanged height, so recomputation stops once the
        // heights settle after setMaxHeight causes a relayout.
        heights.heightInputDescription = binding.descriptionInput.height
    }

    private fun onNestedScrollLayoutChanged(
        view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        heights.heightNestedScroll = binding.nestedScroll.height
    }

    private fun onMainButtonLayoutChanged(
        view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        heights.heightMainButton = binding.mainButton.height
    }

    private fun onCalreRenToggled(button: CompoundButton?, isCalreRen: Boolean) {
        if (listenersEnabled) {
            controller.onReadyToAcceptPaymentChanged(isCalreRen)
        }
    }

    private fun onSbrToggled(button: CompoundButton?, isSbr: Boolean) {
        if (listenersEnabled) {
            controller.onSbrChanged(isSbr)
        }
    }

    override fun setBudgetSectionVisible(isVisible: Boolean) {
        binding.budgetSection.setVisible(isVisible)
    }

    private fun onMainButtonClick() {
        // The controller is notified first, then the keyboard is hidden from whichever price input
        // holds focus.
        controller.onMainButtonClick()
        binding.priceInput.hideKeyboardFromView()
        binding.collapsedPriceInput.hideKeyboardFromView()
    }

    private fun onTitleClick(view: View) {
        controller.onOfferDescriptionClick()
    }

    private fun onSubtitleClick(view: View) {
        controller.onOfferDescriptionClick()
    }

    private fun onHtmlLinkClick(link: String) {
        controller.onOpenUrl(link)
    }

    private fun onDescriptionExpandClick(view: View) {
        controller.onPickTemplate()
    }

    companion object Factory {

        /**
         * Sets the request before the fragment is attached, so initViewModel can read it in
         * onCreate.
         */
        fun newInstance(request: AddOfferRequest): EditOfferFragment {
            val fragment = EditOfferFragment()
            fragment.request = request
            return fragment
        }

    }

    // Limits the description input to half of the scroll and main button heights
    inner class LayoutHeights {

        /**
         * All three start at 0 and each change triggers updateLayout, so early calls can run with
         * heights that are not yet measured.
         */
        var heightInputDescription by Delegates.observable(0) { _, old, new -> if (old != new) updateLayout() }
        var heightNestedScroll by Delegates.observable(0) { _, old, new -> if (old != new) updateLayout() }
        var heightMainButton by Delegates.observable(0) { _, old, new -> if (old != new) updateLayout() }

        fun updateLayout() {
            // Integer division truncates: a scroll of 1201 and a button of 200 give 700. Before
            // the scroll is measured, 0 and 200 give 100.
            val realMaxHeight = (heightNestedScroll + heightMainButton) / 2
            binding.descriptionInput.setMaxHeight(realMaxHeight)
            // Exactly one of the divider and the space is visible: with a limit of 700, a
            // description 800 high shows the divider and a description 500 high shows the space.
            binding.descriptionBottomDivider.setVisible(heightInputDescription >= realMaxHeight)
            binding.descriptionBottomSpace.setVisible(heightInputDescription < realMaxHeight)
        }

    }

}
