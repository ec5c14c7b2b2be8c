/*
 * Shows one radio row per payment option and reports taps through PaymentTypeCallback. Setting
 * options rebuilds every row through renderOptions and then syncs the checks. Setting
 * selectedPaymentType only re-syncs the checks. Flipping budgetOverSbrLimit rebuilds the rows so
 * SBR is disabled or re-enabled, and it moves a selected SBR to CASH. Each setter ignores a value
 * equal to the current one. Rows are matched to payment types by the view tag, which renderOptions
 * writes and updateCheckedStates reads.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentOptionState
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOption
import com.zalmefen.utils.clearFocusAndHideKeyboard
import com.zalmefen.utils.inflate2
import com.zalmefen.utils.setVisible
import resourceids.dimens.ColorRes
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds
import app.ui.viewbinding.ContainerLayoutBinding
import app.ui.viewbinding.RadioOptionBinding

class PaymentTypeOptionsView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Lazy, so binding happens on first use, after init has inflated containerLayout into this
     * view.
     */
    private val binding by lazy { ContainerLayoutBinding.bind(this) }

    /**
     * Compared with equals, so assigning an equal list causes no rebuild and no callback.
     */
    var options: List<PaymentTypeOption> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                renderOptions()
                updateCheckedStates()
            }
        }

    /**
     * Assigning this from outside never fires the callback; only taps and the budget switch report
     * a selection.
     */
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
                onBudgetOverLimitChanged(value)
            }
        }

    /**
     * When null, every notification is silently skipped.
     */
    var callback: PaymentTypeCallback? = null

    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        // Attached to this view, so binding.container exists once inflation returns.
        inflate2(LayoutIds.containerLayout, true)
    }

    /**
     * Only the unchecked color depends on the state; a checked button is always accent. For
     * example, an ERROR option shows the error color while unchecked and accent once checked.
     */
    private fun buildTintList(state: PaymentOptionState): ColorStateList {
        val colorRes = when (state) {
            PaymentOptionState.DISABLED -> ColorRes.disabled
            PaymentOptionState.ERROR -> ColorRes.error
            PaymentOptionState.DEFAULT -> ColorRes.neutral
        }
        val checkedColorRes = ColorRes.accent

        // The negated attribute matches any button that is not checked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        )
        val colors = intArrayOf(
            binding.container.context.resources.getColor(colorRes),
            binding.container.context.resources.getColor(checkedColorRes),
        )
        return ColorStateList(states, colors)
    }

    /**
     * Writes isEnabled back into the option objects themselves, and tints a blocked option as
     * DISABLED without storing that state in it.
     */
    private fun renderOptions() {
        // Old rows, their bindings and their click listeners are dropped, so each render starts
        // from an empty container.
        binding.container.removeAllViews()
        options.forEach { option ->
            val optionView = inflate2(LayoutIds.radioOption)
            val optionBinding = RadioOptionBinding.bind(optionView)

            // updateCheckedStates finds this row again through this tag.
            optionView.tag = option.paymentType.tag
            optionBinding.optionTitle.setText(option.title)
            optionBinding.optionValue.setText(option.description)
            optionBinding.optionCaption.setVisible(option.paymentType == PaymentType.SBR)
            // The caption appears only on SBR rows, and tapping it reports onDisabledOptionTapped
            // whether or not the row is enabled.
            optionBinding.optionCaption.setOnClickListener { onDisabledOptionClicked(optionView) }

            // SBR is unavailable while the budget exceeds its limit
            val isEnabled = !(budgetOverSbrLimit && option.paymentType == PaymentType.SBR)
            option.isEnabled = isEnabled
            // With budgetOverSbrLimit true, an SBR option stored as ERROR is still tinted
            // DISABLED. Every other option uses its own state.
            val tintState = if (!isEnabled) {
                PaymentOptionState.DISABLED
            } else {
                option.state
            }

            val tintList = buildTintList(tintState)
            optionBinding.optionRadio.buttonTintList = tintList
            optionBinding.optionRadio.isEnabled = isEnabled
            // Matching is by tag, not by type identity. A null selection leaves every row
            // unchecked.
            optionBinding.optionRadio.isChecked = option.paymentType.tag == selectedPaymentType?.tag

            // The listener keeps the isEnabled computed at render time until the next
            // renderOptions call.
            optionBinding.root.setOnClickListener {
                onOptionClicked(
                    isEnabled = isEnabled,
                    targetOptionView = optionView,
                    optionData = option,
                    optionBinding = optionBinding,
                )
            }

            binding.container.addView(optionView)
        }
    }

    /**
     * An enabled tap stores the type and always notifies, even if the same type is tapped again. A
     * disabled tap reports onSbrLimitExceeded only for SBR while over the limit. In every case
     * focus is cleared and the keyboard is hidden.
     */
    private fun onOptionClicked(
        isEnabled: Boolean,
        targetOptionView: View,
        optionData: PaymentTypeOption,
        optionBinding: RadioOptionBinding,
    ) {
        if (isEnabled) {
            selectedPaymentType = optionData.paymentType
            callback?.onPaymentTypeSelected(optionData.paymentType)
        } else {
            if (optionData.paymentType == PaymentType.SBR && budgetOverSbrLimit) {
                callback?.onSbrLimitExceeded()
            }
        }

        optionBinding.root.clearFocusAndHideKeyboard()
    }

    private fun onDisabledOptionClicked(targetOptionView: View) {
        callback?.onDisabledOptionTapped()
    }

    /**
     * Rows are rebuilt first so the enabled flags match the new limit. Only then is a now-blocked
     * SBR selection replaced with CASH and reported.
     */
    private fun onBudgetOverLimitChanged(isSbrOverBudget: Boolean) {
        renderOptions()

        if (selectedPaymentType == PaymentType.SBR && isSbrOverBudget) {
            selectedPaymentType = PaymentType.CASH
            // Non-null here because CASH was assigned on the line above.
            callback?.onPaymentTypeSelected(selectedPaymentType!!)

            updateCheckedStates()
        }
    }

    /**
     * Matches rows by the tag set in renderOptions. Each row is expected to hold a radio button
     * with IdRes.optionRadio, as RadioOptionBinding binds it.
     */
    private fun updateCheckedStates() {
        // Walks the existing rows without rebuilding them, so tints and listeners stay as
        // renderOptions set them.
        val totalViews = binding.container.childCount
        for (i in 0 until totalViews) {
            val view = binding.container.getChildAt(i)
            val radioButton = view.findViewById<RadioButton>(IdRes.optionRadio)
            radioButton.isChecked = view.tag == selectedPaymentType?.tag
        }
    }

    /**
     * Notifications from this view, invoked on the thread that handles the click.
     */
    interface PaymentTypeCallback {
        fun onPaymentTypeSelected(paymentType: PaymentType)

        fun onSbrLimitExceeded()

        fun onDisabledOptionTapped()
    }
}
