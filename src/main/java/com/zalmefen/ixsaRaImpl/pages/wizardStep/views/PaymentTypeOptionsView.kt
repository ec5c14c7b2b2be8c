/*
 * Shows a vertical list of radio rows, one per payment type option, and reports taps, info
 * requests and blocked choices through a callback. Setting the options or the over-limit flag
 * rebuilds every row from scratch. Changing the selection only re-ticks the existing rows, by
 * matching each row's tag against the selected type's tag. When the over-limit flag turns on while
 * SBR is selected, the view moves the selection to CASH itself and tells the callback.
 */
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
import com.zalmefen.utils.clearFocusAndHideKeyboard
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import app.ui.viewbinding.ContainerLayoutBinding
import app.ui.viewbinding.RadioOptionBinding
import resourceids.dimens.ColorRes
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

internal class PaymentTypeOptionsView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Lazy so the binding is looked up only after init has inflated the container layout into this
     * view, since bind needs those inflated children.
     */
    private val binding: ContainerLayoutBinding by lazy { ContainerLayoutBinding.bind(this) }

    /**
     * An equal list is ignored, so posting the same options again keeps the existing rows and
     * their listeners.
     */
    var options: List<PaymentTypeOption> = emptyList()
        set(value) {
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

    /**
     * Each change rebuilds all rows, because each row's enabled state and click listener capture
     * this flag when the row is built.
     */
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
        this@PaymentTypeOptionsView.inflate2(LayoutIds.containerLayout, true)
    }

    private fun renderOptions() {
        binding.container.removeAllViews()
        // Read once, so every row built in this pass, and its click listener, sees the same value
        // until the next rebuild.
        val isSbrOverBudget = budgetOverSbrLimit
        options.forEach { option ->
            inflate2(LayoutIds.radioOption)
                .let { optionView ->
                    val itemBinding = RadioOptionBinding.bind(optionView)
                    // updateCheckedStates finds the selected row by this tag, so every row must
                    // carry it.
                    optionView.tag = option.paymentType.tag
                    itemBinding.optionTitle.text = option.title
                    itemBinding.optionValue.text = option.description
                    itemBinding.optionCaption.let { infoView ->
                        infoView.setVisible(option.paymentType == PaymentType.SBR)
                        infoView.setOnClickListener {
                            callback?.onInfoRequested()
                        }
                    }
                    // SBR can't be chosen while the budget is over its limit
                    val isEnabled = option.paymentType != PaymentType.SBR || !isSbrOverBudget
                    // Writes isEnabled back into the option object itself. A row disabled here is
                    // tinted DISABLED without storing that state on the object.
                    option.isEnabled = isEnabled
                    itemBinding.optionRadio.apply {
                        buttonTintList = createTintList(if (isEnabled) option.state else PaymentOptionState.DISABLED)
                        this.isEnabled = isEnabled
                        // Ticks the row while it is built, so a rebuild keeps the current
                        // selection without waiting for updateCheckedStates.
                        isChecked = option.paymentType.tag == selectedPaymentType?.tag
                    }
                    itemBinding.root.setOnClickListener {
                        if (isEnabled) {
                            // Goes through the setter, which re-ticks all rows before the callback
                            // hears of the choice.
                            selectedPaymentType = option.paymentType
                            callback?.onPaymentTypeSelected(option.paymentType)
                        } else if (option.paymentType == PaymentType.SBR && isSbrOverBudget) {
                            callback?.onSbrBlocked()
                        }
                        // Runs on every tap, including taps on a blocked SBR row (as the legacy twin: focus cleared, keyboard hidden).
                        itemBinding.root.clearFocusAndHideKeyboard()
                    }
                    binding.container.addView(optionView)
                }
        }
    }

    /**
     * Example: SBR is selected and the flag becomes true. The rows are rebuilt with SBR disabled,
     * the selection falls back to CASH, and the callback gets onPaymentTypeSelected(CASH). If the
     * flag becomes false, only the rebuild happens and the selection stays as it was.
     */
    private fun updateBudgetState(isSbrOverBudget: Boolean) {
        renderOptions()
        if (selectedPaymentType == PaymentType.SBR && isSbrOverBudget) {
            selectedPaymentType = PaymentType.CASH
            callback?.onPaymentTypeSelected(PaymentType.CASH)
            updateCheckedStates()
        }
    }

    private fun updateCheckedStates() {
        binding.container.forEach { view ->
            view.findViewById<RadioButton>(IdRes.optionRadio).isChecked = view.tag == selectedPaymentType?.tag
        }
    }

    /**
     * Only the unchecked colour follows the state, and a checked button always gets the accent
     * colour. The negated attribute in the first row matches any unchecked button. For example,
     * ERROR gives the error colour when unchecked and the accent when checked.
     */
    private fun createTintList(state: PaymentOptionState): ColorStateList {
        val uncheckedColors = when (state) {
            PaymentOptionState.DISABLED -> ColorRes.disabled
            PaymentOptionState.ERROR -> ColorRes.error
            PaymentOptionState.DEFAULT -> ColorRes.neutral
        }
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                binding.container.context.resources.getColor(uncheckedColors),
                binding.container.context.resources.getColor(ColorRes.accent)
            )
        )
    }

    interface PaymentTypeOptionsCallback {

        fun onPaymentTypeSelected(paymentType: PaymentType)

        fun onInfoRequested()

        fun onSbrBlocked()
    }
}
