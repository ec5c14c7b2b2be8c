/*
 * Provides a price-entry step in which the user types an exact price or taps a horizontal row of
 * preset budgets, and reports each change through Callback. Public properties are backed by
 * setters that compare the new value with the old one and then push it into the bound views, so
 * repeated assignments cause no extra work. Setting price writes the number to the input,
 * recomputes whether it exceeds maxSbrPrice and reports it along with the budgetUpdate flag. Once
 * paymentTypeOptionsParams is set, a payment-type options block replaces the budget row and
 * forwards choices to the callback. Layout changes of the budget row work out the selected item's
 * offset, and ScrollCoordinate scrolls there only once.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price

import databinding.PriceWizardBinding
import resourceids.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.Budget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOptionsParams
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.ErrorTextHolder
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.PaymentTypeOptionsView
import com.zalmefen.utils.DensityUtils
import com.zalmefen.utils.applyColorSpan
import com.zalmefen.utils.clearFocusAndHideKeyboard
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.LazyUtils
import com.zalmefen.utils.ViewUtils
import kotlin.properties.Delegates

internal class EditablePriceView(context: Context) : LinearLayout(context), ErrorTextHolder, ErrorPositionProvider {

    var exactPrice = true
    private val inflater: LayoutInflater by LazyUtils.createLazy { LayoutInflater.from(context) }
    /**
     * Binds to child 0, so this must not be read before init inflates the layout into this view.
     */
    private val binding by lazy { PriceWizardBinding.bind(getChildAt(0)) }
    private val scrollCoordinate = ScrollCoordinate()
    private var scrollPending = true

    /**
     * Changing sbr only re-syncs the b2b checkbox through updateCheckedState.
     */
    var sbr = true
        set(value) {
            if (field != value) {
                field = value
                updateCheckedState()
            }
        }

    var paymentTypeSelectionLater = false
        set(value) {
            if (field != value) {
                field = value
                updatePaymentTypeSelection()
            }
        }

    var isBudgetOverSbrLimit = false
        set(value) {
            if (field != value) {
                field = value
                updateBudgetOverSbrLimit(value)
            }
        }

    /**
     * Order matters: the callback in updatePriceInput sees budgetUpdate as currentBudgetId left
     * it, and the flag is cleared only afterward. With maxSbrPrice 50000, a price of 60000 marks
     * the budget as over the limit. While maxSbrPrice is still 0, any positive price counts as
     * over the limit.
     */
    var price: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updatePriceInput()
                isBudgetOverSbrLimit = value > maxSbrPrice
                budgetUpdate = false
            }
        }

    /**
     * Zero means no preset budget is selected. Each change rebuilds the row so that the
     * highlighted item follows the selection.
     */
    var currentBudgetId: Int = 0
        set(value) {
            if (field != value) {
                field = value
                budgetUpdate = true
                rebuildBudgetViews()
            }
        }

    var budgetUpdate: Boolean = false

    var b2b: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateCheckedState()
            }
        }

    /**
     * Only checked when price changes, so changing this alone does not recompute
     * isBudgetOverSbrLimit.
     */
    var maxSbrPrice: Long = 0

    /**
     * Assigning null is stored, but bindPaymentTypeOptions ignores it, so an options block that is
     * already shown stays visible.
     */
    var paymentTypeOptionsParams: PaymentTypeOptionsParams? = null
        set(value) {
            if (value == field) return
            field = value
            bindPaymentTypeOptions(value)
        }

    /**
     * No equality check, so every assignment refreshes the error views.
     */
    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorView()
        }

    private var budgetList: List<Budget>? = null
        set(value) {
            if (field != value) {
                field = value
                rebuildBudgetViews()
            }
        }

    var callback: Callback? = null

    init {
        orientation = VERTICAL

        // Inflating with this as root makes the layout child 0, which the binding depends on.
        inflater.inflate(R.layout.ixsara_price_wizard, this)

        ViewUtils.setVisible(binding.priceHint, false)
        binding.priceHint.hint = context.getString(R.string.flexible_task_wizard_payment_budget_not_set_hint)

        ViewUtils.setVisible(binding.sbrHint, false)

        ViewUtils.setVisible(binding.helperText, false)

        ViewUtils.setVisible(binding.helperText, false)

        ViewUtils.setVisible(binding.priceInput, true)
        binding.priceInput.exactPriceEnabled = true
        binding.priceInput.isFocusable = true
        binding.priceInput.requestFocus()
        showKeyboard()
        // When focus leaves the input, a zero price switches back to the hint placeholder and a
        // nonzero price keeps the input visible.
        binding.priceInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ViewUtils.setVisible(binding.priceInput, price != 0)
                ViewUtils.setVisible(binding.priceHint, price == 0)
            }
        }
        // Clearing focus on Done also runs the focus listener above.
        binding.priceInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.priceInput.clearFocusAndHideKeyboard()
                true
            } else {
                false
            }
        }

        binding.linksBlock.caption.text = buildInfoText()
        binding.linksBlock.caption.setOnClickListener { callback?.onFirstLinkClicked() }
        binding.linksBlock.endIcon.setOnClickListener { callback?.onSecondLinkClicked() }
        binding.b2bCheckbox.setOnCheckedChangeListener { _, isChecked ->
            callback?.onB2bChanged(isChecked)
        }
        binding.priceHint.setOnClickListener {
            enterExactPriceMode()
        }
        // Subtracting the padding keeps a gap to the left of the selected item after scrolling.
        // For example, an item whose left edge is 400 px, with 16 px of padding, gives a scroll
        // target of 384.
        binding.budgetScroll.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (budgetList.isNullOrEmpty()) return@addOnLayoutChangeListener
            val pos = getBudgetPosition()
            val padding =
                if (pos == 0 || pos == budgetList!!.size - 1) {
                    context.resources.getDimension(R.dimen.budget_edge_spacing).toInt()
                } else {
                    DensityUtils.dpToPx(context, 8)
                }
            val budgetContainer = binding.budgetContainer
            // Spacers are plain Views, so filtering to ButtonWithItem keeps only the inflated
            // items. These are indexed like budgetList when every item root is a ButtonWithItem.
            val budgetItems = (0 until budgetContainer.childCount)
                .map { budgetContainer.getChildAt(it) }
                .filterIsInstance<ButtonWithItem>()
            val deltaX = budgetItems[pos].left - padding
            // Every assignment triggers the observer, but only the first one scrolls.
            scrollCoordinate.coordinateForScroll = deltaX
        }
        // A typed number equal to a preset's price selects that preset. For example, with presets
        // at 1000 and 5000, typing 5000 selects the second one. Any other number clears the
        // selection, and a null number becomes a price of 0.
        binding.priceInput.onNumberChangedListener = { int ->
            val b = budgetList?.firstOrNull { int != null && it.price == int }

            if (b != null) {
                currentBudgetId = b.budgetId
                applyCurrentBudgetPrice()
            } else {
                currentBudgetId = 0
                price = int ?: 0
            }
        }
    }

    /**
     * Forces the soft keyboard open while the view is being constructed. Any exception is
     * swallowed so that construction still completes.
     */
    private fun showKeyboard() {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing when no budget has the current id, for example when the id is 0.
     */
    private fun applyCurrentBudgetPrice() {
        val budgetPrice = findBudgetPrice(currentBudgetId)
        if (budgetPrice != null) {
            price = budgetPrice
        }
    }

    private fun updateBudgetOverSbrLimit(value: Boolean) {
        binding.paymentTypeOptions.budgetOverSbrLimit = value
        if (value) {
            callback?.onBudgetOverSbrLimit()
        }
    }

    /**
     * For three budgets the container holds seven children: an edge spacer, b0, an 8dp spacer, b1,
     * an 8dp spacer, b2 and an edge spacer. A null or empty list leaves the container empty.
     */
    private fun rebuildBudgetViews() {
        binding.budgetContainer.removeAllViews()
        budgetList?.forEachIndexed { index, budget ->
            if (index == 0) {
                addSpacer(context.resources.getDimension(R.dimen.budget_edge_spacing).toInt())
            }
            addBudgetView(budget)
            if (index == budgetList?.size?.minus(1)) {
                addSpacer(context.resources.getDimension(R.dimen.budget_edge_spacing).toInt())
            } else {
                addSpacer(DensityUtils.dpToPx(context, 8))
            }
        }
    }

    /**
     * The text is replaced only when an error is present. Clearing the error just hides the view
     * and leaves the old text in it.
     */
    private fun updateErrorView() {
        val hasError = errorText != null

        if (hasError) {
            binding.errorView.text = errorText
        }

        binding.priceInput.hasError = hasError
        binding.priceHint.hasError = hasError
        ViewUtils.setVisible(binding.errorView, hasError)
    }

    /**
     * Syncs the checkbox only while no payment-type options are bound. If the state actually
     * changes, the checkbox listener reports it through onB2bChanged.
     */
    private fun updateCheckedState() {
        if (paymentTypeOptionsParams == null) {
            binding.b2bCheckbox.isChecked = b2b
        }
    }

    /**
     * Switches the step to the options layout and hides the budget row. Choices made in the
     * options view are relayed to this view's callback.
     */
    private fun bindPaymentTypeOptions(params: PaymentTypeOptionsParams?) {
        params ?: return
        ViewUtils.setVisible(binding.paymentTypeBlock, true)
        ViewUtils.setVisible(binding.budgetSection, false)
        binding.paymentTypeOptions.options = params.options
        binding.paymentTypeOptions.selectedPaymentType = params.selectedPaymentType
        binding.paymentTypeOptions.callback = object : PaymentTypeOptionsView.PaymentTypeOptionsCallback {
            override fun onSbrBlocked() {
                callback?.onBudgetOverSbrLimit()
            }

            override fun onInfoRequested() {
                callback?.onOptionsDismissed()
            }

            // SBR reports a selection only when the budget is under the limit. CASH keeps the
            // keyboard open when the budget is over the limit. Other payment types are ignored.
            override fun onPaymentTypeSelected(paymentType: PaymentType) {
                when (paymentType) {
                    PaymentType.SBR -> {
                        if (!isBudgetOverSbrLimit) {
                            callback?.onSbrSelected()
                        }
                        binding.priceInput.clearFocusAndHideKeyboard()
                    }

                    PaymentType.B2B -> {
                        callback?.onB2bSelected()
                        binding.priceInput.clearFocusAndHideKeyboard()
                    }

                    PaymentType.CASH -> {
                        callback?.onCashSelected()
                        if (!isBudgetOverSbrLimit) {
                            binding.priceInput.clearFocusAndHideKeyboard()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * With options bound, the links and the budget row stay hidden. Otherwise the links block
     * follows paymentTypeSelectionLater.
     */
    private fun updatePaymentTypeSelection() {
        if (paymentTypeOptionsParams != null) {
            ViewUtils.setVisible(binding.linksBlock.content, false)
            ViewUtils.setVisible(binding.budgetSection, false)
        } else {
            ViewUtils.setVisible(binding.linksBlock.content, paymentTypeSelectionLater)
        }
    }

    private fun updatePriceInput() {
        binding.priceInput.number = price
        callback?.onPriceUpdated(price, budgetUpdate)
    }

    /**
     * Shared by the hint tap and by budget item taps. It reveals and focuses the input and
     * restores exact-price mode.
     */
    private fun enterExactPriceMode() {
        ViewUtils.setVisible(binding.priceHint, false)
        ViewUtils.setVisible(binding.priceInput, true)
        binding.priceInput.exactPriceEnabled = true
        binding.priceInput.isFocusable = true
        binding.priceInput.requestFocusAndShowKeyboard()
    }

    /**
     * Falls back to index 0 when nothing matches, so a row with no selection scrolls to its first
     * item.
     */
    private fun getBudgetPosition(): Int {
        val index = budgetList?.indexOfFirst { it.budgetId == currentBudgetId } ?: -1
        if (index != -1) return index
        return 0
    }

    /**
     * Uses the LinearLayout params inherited by this class, with the given width and zero height.
     */
    private fun addSpacer(
        width: Int
    ) {
        val spacer = View(context)
        spacer.layoutParams = LayoutParams(width, 0)
        binding.budgetContainer.addView(spacer)
    }

    /**
     * Each item is inflated without being attached and is then added explicitly. Its background
     * marks whether it is the current budget.
     */
    private fun addBudgetView(budget: Budget) {
        val budgetView = LayoutInflater
            .from(context)
            .inflate(R.layout.price_budget_item, binding.budgetContainer, false)

        val budgetText = budgetView.findViewById<TextView>(R.id.button)
        budgetText.text = budget.text
        if (budget.budgetId == currentBudgetId) {
            budgetText.setBackgroundResource(R.drawable.bg_rounded_gray_selected)
        } else {
            budgetText.setBackgroundResource(R.drawable.bg_rounded_gray)
        }
        // A tap only sets price. Any change to the selection depends on what the input does with
        // the new number.
        budgetText.setOnClickListener {
            enterExactPriceMode()
            price = budget.price
        }
        binding.budgetContainer.addView(budgetView)
    }

    /**
     * Colors the link phrase inside the explanation text black.
     */
    private fun buildInfoText(): CharSequence {
        return context.getString(R.string.price_explanation).applyColorSpan(
            coloredText = context.getString(R.string.price_explanation_link),
            color = resources.getColor(R.color.black)
        )
    }

    private fun findBudgetPrice(budgetId: Int): Int? {
        return budgetList
            ?.firstOrNull { it.budgetId == budgetId }
            ?.price
    }

    /**
     * Screen y of the error view plus the footer height, which marks the bottom edge needed to
     * reveal the error.
     */
    override val errorYBottomCoordinate: Int
        get() = binding.errorView.getScreenY() + binding.priceFooter.height

    interface Callback {
        fun onB2bChanged(isB2b: Boolean)
        fun onBudgetOverSbrLimit()
        fun onFirstLinkClicked()
        fun onSecondLinkClicked()
        fun onPriceUpdated(price: Int, isBudgetUpdate: Boolean)
        fun onSbrSelected()
        fun onOptionsDismissed()
        fun onB2bSelected()
        fun onCashSelected()
    }

    /**
     * Stores the budget list. The setter rebuilds the row only when the list differs from the
     * current one.
     */
    fun setup(minSbrPriceInfo: String, budgetList: List<Budget>?) {
        this.budgetList = budgetList
    }

    // Scrolls the budget row to the selected item only on the first coordinate change
    private inner class ScrollCoordinate {
        var coordinateForScroll: Int by Delegates.observable(0) { _, _, _ ->
            if (scrollPending) {
                postScrollToCoordinate()
                scrollPending = false
            }
        }

        /**
         * Reads the target now but posts the scroll, so it runs after the current layout pass.
         */
        fun postScrollToCoordinate() {
            val deltaX = coordinateForScroll
            binding.budgetScroll.post {
                binding.budgetScroll.scrollTo(deltaX, 0)
            }
        }
    }
}
