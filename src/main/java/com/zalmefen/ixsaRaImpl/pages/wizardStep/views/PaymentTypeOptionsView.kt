package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.forEach
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentOptionState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOption
import com.zalmefen.utils.ViewFeedbackUtils
import com.zalmefen.utils.inflateLayout
import com.zalmefen.utils.inflateView
import com.zalmefen.utils.setVisible
import databinding.PaymentTypeOptionItemBinding
import databinding.PaymentTypeOptionsViewBinding
import resources.Colors
import resources.Ids
import resources.Layouts

/**
 * Inflates its own layout in init, so it can be created from code or from XML attributes.
 */
class PaymentTypeOptionsView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * The lazy bind first runs after init has inflated the layout into this view, so
     * optionsContainer already exists.
     */
    private val binding: PaymentTypeOptionsViewBinding by lazy { PaymentTypeOptionsViewBinding.bind(this) }

    var options: List<PaymentTypeOption> = emptyList()
        set(value) {
            // Equal lists are skipped. A new list rebuilds every row and then re-applies the
            // selection to the new radio buttons.
            if (field != value) {
                field = value
                renderOptions()
                updateCheckedStates()
            }
        }

    var selectedPaymentType: PaymentType? = null
        set(value) {
            if (field != value) {
                field = value
                updateCheckedStates()
            }
        }

    var budgetOverSbrLimit: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateBudgetState(value)
            }
        }

    var callback: PaymentTypeOptionsCallback? = null

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        this@PaymentTypeOptionsView.inflateLayout(Layouts.view_payment_type_options, true)
    }

    private fun renderOptions() {
        binding.optionsContainer.removeAllViews()
        // The value is read once per render and captured by the click listeners, so a budget
        // change needs a fresh render to take effect.
        val isSbrOverBudget = budgetOverSbrLimit
        options.forEach { option ->
            inflateView(Layouts.item_payment_type_option)
                .let { optionView ->
                    val itemBinding = PaymentTypeOptionItemBinding.bind(optionView)
                    optionView.tag = option.paymentType.tag
                    itemBinding.titleView.text = option.title
                    itemBinding.descriptionView.text = option.description
                    itemBinding.infoView.let { infoView ->
                        infoView.setVisible(option.paymentType == PaymentType.SBR)
                        infoView.setOnClickListener {
                            callback?.onInfoRequested()
                        }
                    }
                    // SBR can't be chosen while the budget is over its limit
                    val isEnabled = option.paymentType != PaymentType.SBR || !isSbrOverBudget
                    // Writes back into the option object itself. A row disabled here keeps state
                    // DISABLED on that object.
                    option.isEnabled = isEnabled
                    if (!isEnabled) {
                        option.state = PaymentOptionState.DISABLED
                    }
                    itemBinding.radioButton.apply {
                        buttonTintList = createTintList(option.state)
                        this.isEnabled = isEnabled
                        // Matches by tag rather than enum identity. A null selection leaves every
                        // row unchecked.
                        isChecked = option.paymentType.tag == selectedPaymentType?.tag
                    }
                    itemBinding.root.setOnClickListener {
                        if (isEnabled) {
                            selectedPaymentType = option.paymentType
                            callback?.onPaymentTypeSelected(option.paymentType)
                        } else if (option.paymentType == PaymentType.SBR && isSbrOverBudget) {
                            callback?.onSbrBlocked()
                        }
                        // Haptic feedback runs on every tap, including taps on a blocked SBR row.
                        ViewFeedbackUtils.performFeedback(itemBinding.root)
                    }
                    binding.optionsContainer.addView(optionView)
                }
        }
    }

    private fun updateBudgetState(isSbrOverBudget: Boolean) {
        // Runs after the field is assigned, so rows are rebuilt with the new limit before any
        // fallback.
        renderOptions()
        if (selectedPaymentType == PaymentType.SBR && isSbrOverBudget) {
            // If SBR was selected and is now blocked, the selection falls back to CASH and the
            // callback is told.
            selectedPaymentType = PaymentType.CASH
            callback?.onPaymentTypeSelected(PaymentType.CASH)
            updateCheckedStates()
        }
    }

    private fun updateCheckedStates() {
        binding.optionsContainer.forEach { view ->
            view.findViewById<RadioButton>(Ids.payment_type_radio_button).isChecked = view.tag == selectedPaymentType?.tag
        }
    }

    /**
     * Only the unchecked colour depends on state. A checked button always uses
     * payment_option_checked.
     */
    private fun createTintList(state: PaymentOptionState): ColorStateList {
        val uncheckedColors = when (state) {
            PaymentOptionState.DISABLED -> Colors.payment_option_disabled
            PaymentOptionState.ERROR -> Colors.payment_option_error
            PaymentOptionState.DEFAULT -> Colors.payment_option_default
        }
        // The first matching state set wins: the not-checked entry, then the checked entry.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                binding.optionsContainer.context.resources.getColor(uncheckedColors),
                binding.optionsContainer.context.resources.getColor(Colors.payment_option_checked)
            )
        )
    }

    interface PaymentTypeOptionsCallback {

        fun onPaymentTypeSelected(paymentType: PaymentType)

        fun onInfoRequested()

        /**
         * Only fired when a disabled SBR row is tapped while the budget is over the limit.
         */
        fun onSbrBlocked()
    }
}
