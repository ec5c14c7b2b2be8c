/*
 * Renders the price step of a wizard: a budget range label or an exact number input, a
 * horizontally scrolling row of budget buttons, payment type controls and an error label. User
 * actions are forwarded to a PriceCallback. The owner drives the view by assigning public
 * properties. Each setter stores the value and, when it changed, refreshes only the views that
 * depend on it. The selected budget flows from currentBudgetId into the display and the button
 * row, and the price input writes back into price, which notifies the callback. After each layout
 * of the budget scroll, the left edge of the selected button is recorded, and the first recorded
 * value scrolls the row there.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import databinding.ViewPriceBinding

import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.ErrorTextHolder
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.PaymentTypeOptionsView
import com.zalmefen.utils.DimenUtils
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.SpanUtils
import com.zalmefen.utils.ViewUtils

import kotlin.properties.Delegates

import wizard.R

internal class PriceView : LinearLayout, ErrorTextHolder {
    /**
     * Budget taps and payment type choices are only reported here; the view does not change
     * currentBudgetId or any payment state itself.
     */
    interface PriceCallback {
        fun onBudgetCheckToggled(checked: Boolean)
        fun onExactPriceTapped()
        fun onPriceEditTapped()
        fun onPriceChanged(price: Int, budgetUpdate: Boolean)
        fun onBudgetSelected(budgetId: Int)
        fun onPaymentTypeCleared()
        fun onB2bSelected()
        fun onSbrSelected()
        fun onCashSelected()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private val inflater by LazyUtils.unsafeLazy {
        LayoutInflater.from(context)
    }

    private val scrollCoordinator = ScrollCoordinator()

    /**
     * Starts true and is set false only by ScrollCoordinator, never back, so the budget row is
     * auto-scrolled at most once per view instance.
     */
    private var scrollPending: Boolean = true

    /**
     * Binds to the first child, which is the root inflated by initView, so it must not be read
     * before that inflate call; initView inflates before wiring any listener.
     */
    private val binding: ViewPriceBinding by lazy { ViewPriceBinding.bind(getChildAt(0)) }

    var paymentTypeSelectionLater: Boolean = false
        set(paymentTypeSelectionLater) {
            if (field != paymentTypeSelectionLater) {
                field = paymentTypeSelectionLater
                updatePaymentTypeVisibility()
            }
        }

    var budgetOverSbrLimit = false
        set(budgetOverSbrLimit) {
            if (field != budgetOverSbrLimit) {
                field = budgetOverSbrLimit
                updateBudgetOverLimit(budgetOverSbrLimit)
            }
        }

    var exactPrice = false
        set(exactPrice) {
            if (field != exactPrice) {
                field = exactPrice
                updateExactPriceVisibility()
                updateNumberVisibility()
                updatePriceViewVisibility()
            }
        }

    var price = 0
        set(price) {
            if (field != price) {
                field = price
                // Order matters here. The callback sees the budgetUpdate value of the change that
                // led here, and the row is rebuilt with that value before it is cleared. A
                // highlight set by a budget choice survives this rebuild, and a later typed price
                // drops it.
                notifyPriceChanged()
                rebuildBudgetButtons()
                budgetUpdate = false
            }
        }

    var currentBudgetId = 0
        set(currentBudgetId) {
            if (field != currentBudgetId) {
                field = currentBudgetId
                // Raised before the display update and the rebuild so that the matching button is
                // drawn with the selected background.
                budgetUpdate = true
                updateBudgetDisplay()
                rebuildBudgetButtons()
            }
        }

    /**
     * Marks whether the current price came from choosing a budget; addBudgetButton highlights the
     * selected budget only while this is true, and onPriceChanged reports it.
     */
    var budgetUpdate = false

    var b2b = false
        set(b2b) {
            if (field != b2b) {
                field = b2b
                updateSbrCheckbox()
            }
        }

    var paymentTypeOptionsParams: IxsaRaStepView.PaymentTypeOptionsParams? = null
        set(paymentTypeOptionsParams) {
            // There is no equality check, so every non-null assignment rebinds the options and
            // replaces their callback; assigning null leaves the option views as last shown.
            field = paymentTypeOptionsParams
            paymentTypeOptionsParams?.let { bindPaymentTypeOptions(it) }
        }

    override var errorText: String? = null
        set(errorText) {
            // Unlike most setters this one has no equality check, so every assignment refreshes
            // the error views.
            field = errorText
            updateErrorView()
        }

    private var budgetList: List<IxsaRaStepView.Budget>? = null
        set(value) {
            if (field != value) {
                field = value
                rebuildBudgetButtons()
            }
        }

    var callback: PriceCallback? = null

    /**
     * As with b2b, a change only re-syncs the checkbox, which shows the b2b value, and only while
     * no payment options are bound.
     */
    var sbr = true
        set(value) {
            if (field != value) {
                field = value
                updateSbrCheckbox()
            }
        }

    private fun bindPaymentTypeOptions(params: IxsaRaStepView.PaymentTypeOptionsParams) {
        ViewUtils.setVisible(binding.paymentTypeOptionsContainer, true)
        ViewUtils.setVisible(binding.paymentCheckboxContainer, false)
        ViewUtils.setVisible(binding.paymentTypeHint, params.isHintVisible)
        binding.paymentTypeOptions.setOptions(params.options)
        binding.paymentTypeOptions.setSelectedPaymentType(params.selectedPaymentType)
        binding.paymentTypeOptions.setCallback(object : PaymentTypeOptionsView.Callback {
            override fun onPaymentTypeCleared() {
                callback?.onPaymentTypeCleared()
            }

            override fun onPaymentTypeSelected(type: IxsaRaStepView.PaymentType) {
                // Only SBR, B2B and CASH are forwarded; any other type is ignored.
                when (type) {
                    IxsaRaStepView.PaymentType.SBR -> callback?.onSbrSelected()
                    IxsaRaStepView.PaymentType.B2B -> callback?.onB2bSelected()
                    IxsaRaStepView.PaymentType.CASH -> callback?.onCashSelected()
                    else -> Unit
                }
            }
        })
    }

    private fun updatePaymentTypeVisibility() {
        // Bound payment options take over, so the later-payment block and the checkbox stay hidden
        // whatever paymentTypeSelectionLater says.
        if (paymentTypeOptionsParams != null) {
            ViewUtils.setVisible(binding.paymentLater.container, false)
            ViewUtils.setVisible(binding.paymentCheckboxContainer, false)
        } else {
            ViewUtils.setVisible(binding.paymentLater.container, paymentTypeSelectionLater)
        }
    }

    private fun notifyPriceChanged() {
        // Writes the value back into the input so that external assignments show up; if the input
        // reports the same number back, the equality check in the price setter ends the round
        // trip.
        binding.priceInput.setNumber(price)
        callback?.onPriceChanged(price, budgetUpdate)
    }

    /**
     * Returns the index of the selected budget, or 0 when the list is null or has no match. For
     * example, ids [5, 7, 9] with current 7 give 1; current 4 gives -1, which becomes 0.
     */
    private fun getBudgetPosition(): Int {
        return (budgetList
                ?.indexOfFirst { it.id == currentBudgetId }
                ?: -1)
                .takeIf { it != -1 }
                ?: 0
    }

    private fun buildHintText(): CharSequence {
        return SpanUtils.highlight(
            context.getString(R.string.price_hint),
            context.getString(R.string.price_hint_highlight),
            resources.getColor(R.color.hint_highlight)
        )
    }

    /**
     * Both lookups return null when the list is null or the id is absent.
     */
    private fun findBudgetValue(id: Int): Int? {
        return budgetList?.firstOrNull() { it.id == id }?.value
    }

    private fun findBudgetText(id: Int): String? {
        return budgetList?.firstOrNull() { it.id == id }?.title
    }

    private fun initView() {
        orientation = VERTICAL
        inflater.inflate(R.layout.view_price, this)

        // A cleared input, reported as null, is stored as price 0.
        binding.priceInput.setOnNumberChangedListener { price = it ?: 0 }

        binding.paymentLater.hintText.text = buildHintText()
        binding.paymentLater.hintText.setOnClickListener { onPriceEditClick() }
        binding.paymentLater.actionButton.setOnClickListener { onExactPriceClick() }
        binding.paymentCheckbox.setOnCheckedChangeListener { _, isChecked -> onBudgetCheckChanged(isChecked) }
        updateNumberVisibility()
        updatePriceViewVisibility()

        // Remember where the selected budget button starts so the scroll view can be moved to it
        binding.budgetScroll.addOnLayoutChangeListener {
            _, _, _, _, _, _, _, _, _ ->
            val budgetPosition = getBudgetPosition()
            // This margin matches the spacing built by rebuildBudgetButtons: the edge buttons use
            // the side margin and inner buttons the 8 dp gap. With a null list the position is 0,
            // so the || short-circuits before budgetList!! is read.
            val margin = when {
                budgetPosition == 0 || budgetPosition == budgetList!!.size - 1 -> {
                    context.resources.getDimension(R.dimen.budget_side_margin).toInt()
                }
                else -> {
                    DimenUtils.dpToPx(context, 8)
                }
            }
            val children = ArrayList<View>()
            for (index in 0 until binding.budgetContainer.childCount) {
                children.add(binding.budgetContainer.getChildAt(index))
            }
            // Spacers are plain Views, so filtering to ButtonWithItem makes the index match budget
            // positions; when no such child exists, nothing is recorded.
            val budgetView = children.filterIsInstance<ButtonWithItem>().getOrNull(budgetPosition)
                    ?: return@addOnLayoutChangeListener
            // For example, a middle button at left 400 px, where 8 dp is 16 px, records 384.
            scrollCoordinator.coordinateForScroll = budgetView.left - margin
        }
    }

    private fun updateBudgetDisplay() {
        when {
            // Range mode shows the budget title; exact mode puts the budget value into the number
            // input, and that value is null when the id is not in the list.
            !exactPrice -> binding.priceRangeView.setValue(findBudgetText(currentBudgetId))
            else -> binding.priceInput.setNumber(findBudgetValue(currentBudgetId))
        }
    }

    private fun updateBudgetOverLimit(budgetOverLimit: Boolean) {
        binding.paymentTypeOptions.setBudgetOverSbrLimit(budgetOverLimit)
    }

    private fun rebuildBudgetButtons() {
        // Rows are rebuilt from scratch, so each rebuild re-reads currentBudgetId and
        // budgetUpdate. For n budgets the container gets 2n+1 children: a side spacer first, then
        // each button followed by an 8 dp spacer, except the last, which is followed by a side
        // spacer. A single budget gets side spacer, button, side spacer.
        binding.budgetContainer.removeAllViews()
        budgetList?.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    addSpacer(resources.getDimension(R.dimen.budget_side_margin).toInt())
                }
            }
            addBudgetButton(data)
            when (index) {
                budgetList!!.size - 1 -> {
                    addSpacer(resources.getDimension(R.dimen.budget_side_margin).toInt())
                }
                else -> {
                    addSpacer(DimenUtils.dpToPx(context, 8))
                }
            }
        }
    }

    private fun addBudgetButton(data: IxsaRaStepView.Budget) {
        val button =
                LayoutInflater.from(context).inflate(R.layout.item_budget,
                        binding.budgetContainer,
                        false)
        val text = button.findViewById<TextView>(R.id.budget_text)
        text.text = data.title
        when {
            // Both conditions are needed: a matching id alone does not highlight once the price
            // has been changed by typing.
            data.id == currentBudgetId && budgetUpdate -> {
                text.setBackgroundResource(R.drawable.bg_budget_selected)
            }
            else -> {
                text.setBackgroundResource(R.drawable.bg_budget)
            }
        }
        text.setOnClickListener { onBudgetItemClick(data) }
        binding.budgetContainer.addView(button)
    }

    private fun onBudgetItemClick(data: IxsaRaStepView.Budget) {
        callback?.onBudgetSelected(data.id)
    }

    private fun addSpacer(width: Int) {
        val view = View(context)
        // A zero height means the spacer adds only horizontal gap between buttons.
        val layoutParams = LinearLayout.LayoutParams(
                width,
                0
        )
        view.layoutParams = layoutParams
        binding.budgetContainer.addView(view)
    }

    private fun updateErrorView() {
        val hasError = errorText != null
        if (hasError) {
            // Text is replaced only when there is an error; on clearing, the old text stays but
            // the label is hidden.
            binding.errorLabel.text = errorText
        }
        // The budget value label yields to the error: it shows only in exact mode when there is no
        // error.
        ViewUtils.setVisible(binding.budgetValueLabel, !hasError && exactPrice)
        binding.priceRangeView.setHasError(hasError)
        ViewUtils.setVisible(binding.errorLabel, hasError)
    }

    private fun updateExactPriceVisibility() {
        // The label is shown in exact mode regardless of any error; the error rule is applied only
        // on the next updateErrorView call.
        ViewUtils.setVisible(binding.budgetValueLabel, exactPrice)
        binding.priceInput.setExactPriceEnabled(exactPrice)
    }

    private fun updateSbrCheckbox() {
        // Only the fallback checkbox is synced, and it mirrors b2b; with bound payment options the
        // checkbox is hidden and left untouched.
        if (paymentTypeOptionsParams == null) {
            binding.paymentCheckbox.setChecked(b2b)
        }
    }

    fun setBudgetInfo(
            budgetValueText: String,
            budgetList: List<IxsaRaStepView.Budget>?
    ) {
        // The list setter rebuilds buttons only when the new list differs by equals, while the
        // label text is set on every call.
        this.budgetList = budgetList
        binding.budgetValueLabel.setText(budgetValueText)
    }

    private fun updateNumberVisibility() {
        ViewUtils.setVisible(binding.priceInput, exactPrice)
    }

    private fun updatePriceViewVisibility() {
        ViewUtils.setVisible(binding.priceRangeView, !exactPrice)
    }

    private fun onPriceEditClick() {
        callback?.onPriceEditTapped()
    }

    private fun onExactPriceClick() {
        callback?.onExactPriceTapped()
    }

    private fun onBudgetCheckChanged(isChecked: Boolean) {
        callback?.onBudgetCheckToggled(isChecked)
    }

    fun getErrorYBottomCoordinate(): Int {
        // Gives the bottom of the error area: the screen Y reported for the error label plus the
        // height of the spacer below it.
        return ViewUtils.getScreenY(binding.errorLabel) + binding.errorSpacer.height
    }

    private inner class ScrollCoordinator {
        fun scrollToBudget() {
            // The coordinate is copied before posting, so the deferred scroll uses the value
            // current at this call rather than any later one.
            val budgetCoordinate = coordinateForScroll
            binding.budgetScroll.post { scrollHorizontally(this@PriceView, budgetCoordinate) }
        }

        // Only the first coordinate change while a scroll is pending moves the scroll view
        var coordinateForScroll by Delegates.observable(0) { _, oldValue, newValue ->
            if (scrollPending) {
                // Delegates.observable runs this after every assignment, even an equal one, and
                // after the new value is stored, so scrollToBudget reads the new coordinate.
                scrollToBudget()
                scrollPending = false
            }
        }
    }

    private fun scrollHorizontally(view: PriceView, x: Int) {
        // Scrolls horizontally to x, always setting the vertical offset to 0.
        view.binding.budgetScroll.scrollTo(x, 0)
    }
}
