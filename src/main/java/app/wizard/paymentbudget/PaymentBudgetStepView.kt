/*
 * Android wizard step view for entering a task price, either by typing it or by tapping one of a
 * horizontally scrolled row of preset budget chips, and for choosing a payment type; each choice
 * is forwarded to a PaymentBudgetCallback. The view inflates its layout into itself at
 * construction, and every view access goes through a binding to that first child. Price,
 * currentBudgetId and budgetList are linked: typing an amount that equals a budget's price selects
 * that budget, and selecting a budget redraws the chips and marks the next price report as a
 * budget update. Each price change is compared with maxSbrPrice to raise or clear the over-limit
 * state. When PaymentTypeOptionsParams are set, an options view takes the place of the
 * switch-based payment layout, and the chip row scrolls once, on its first layout pass, to the
 * selected budget.
 */
package app.wizard.paymentbudget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.properties.Delegates
import app.ui.viewbinding.PaymentStepBinding
import app.wizard.options.ErrorTextProvider
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.Budget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOptionsParams
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.PaymentTypeOptionsView
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.applyColorSpan
import androidx.core.view.children
import com.zalmefen.utils.clearFocusAndHideKeyboard
import com.zalmefen.utils.lazyNone
import com.zalmefen.utils.requestFocusAndShowKeyboard
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.setVisible
import resourceids.R

class PaymentBudgetStepView(
    context: Context
) : LinearLayout(context), ErrorTextProvider {

    /**
     * Created on first use inside setupViews; the chip items make their own LayoutInflater call
     * instead of using this one.
     */
    private val inflater = lazyNone { LayoutInflater.from(context) }

    /**
     * Binds to child 0, which exists only after setupViews has inflated step_payment into this
     * layout, so nothing may read binding before that inflation.
     */
    private val binding by lazy { PaymentStepBinding.bind(getChildAt(0)) }

    /**
     * With payment options present, both the caption and the legacy payment layout stay hidden;
     * otherwise the caption shows only while the user defers choosing a payment type.
     */
    private fun updatePaymentTypeSelection() {
        if (paymentTypeOptionsParams != null) {
            binding.iconCaptionInclude.content.setVisible(false)
            binding.paymentLayout.setVisible(false)
        } else {
            binding.iconCaptionInclude.content.setVisible(paymentTypeSelectionLater)
        }
    }

    private var paymentTypeSelectionLater = false

    /**
     * Mirrored into the payment switch by updateB2bCheckbox.
     */
    private var b2b = false

    private var sbr = true

    private var exactPrice = true

    private var budgetOverSbrLimit = false

    /**
     * Equal values are ignored. A new non-null value rebinds the options view, while null returns
     * early from bindPaymentOptions and leaves the views as they were.
     */
    var paymentTypeOptionsParams: PaymentTypeOptionsParams? = null
        set(value) {
            if (value == field) return
            field = value
            bindPaymentOptions(value)
        }

    private fun bindPaymentOptions(optionsParams: PaymentTypeOptionsParams?) {
        optionsParams ?: return
        binding.optionsContainer.setVisible(true)
        binding.paymentLayout.setVisible(false)

        binding.paymentTypeOptions.options = optionsParams.options
        binding.paymentTypeOptions.selectedPaymentType = optionsParams.selectedPaymentType
        // Rebuilt on every bind; each option tap is translated into the matching
        // PaymentBudgetCallback event.
        binding.paymentTypeOptions.callback = object : PaymentTypeOptionsView.PaymentTypeCallback {
            override fun onPaymentTypeSelected(type: PaymentType) {
                when (type) {
                    // SBR is reported only while the price is within the SBR limit; the keyboard
                    // is hidden in both cases.
                    PaymentType.SBR -> {
                        if (!isBudgetOverSbrLimit) callback?.onSbrPaymentSelected()

                        binding.priceField.clearFocusAndHideKeyboard()
                    }
                    // Cash is always reported, but the keyboard stays up when the budget is over
                    // the SBR limit, so the price field stays in edit mode.
                    PaymentType.CASH -> {
                        callback?.onCashPaymentSelected()
                        if (!isBudgetOverSbrLimit) {
                            binding.priceField.clearFocusAndHideKeyboard()
                        }
                    }
                    PaymentType.B2B -> {
                        callback?.onB2bPaymentSelected()
                        binding.priceField.clearFocusAndHideKeyboard()
                    }
                }
            }

            override fun onSbrLimitExceeded() {
                callback?.onBudgetOverSbrLimit()
            }

            override fun onDisabledOptionTapped() {
                callback?.onPaymentOptionsDismissed()
            }
        }
    }

    /**
     * Set by the currentBudgetId setter and cleared after the next price change, so onPriceUpdated
     * can say whether that change followed a budget selection.
     */
    private var budgetUpdate = false

    var price = 0
        set(value) {
            if (field != value) {
                field = value
                // Runs before the limit check, so the callback receives onPriceUpdated before any
                // onBudgetOverSbrLimit for the same change.
                updatePriceView()
                // Uses maxSbrPrice as it is at this moment. With maxSbrPrice 100000, a price of
                // 150000 turns the flag on and 90000 turns it off; with the default 0, every
                // positive price counts as over the limit.
                isBudgetOverSbrLimit = value > maxSbrPrice
                budgetUpdate = false
            }
        }

    private fun updatePriceView() {
        binding.priceField.number = price
        callback?.onPriceUpdated(price, budgetUpdate)
    }

    /**
     * Swaps the zero-price placeholder for the editable field and opens the keyboard on that
     * field.
     */
    private fun showExactPriceEditor() {
        binding.priceIntervalField.setVisible(false)
        binding.priceField.setVisible(true)

        binding.priceField.exactPriceEnabled = true
        binding.priceField.isFocusable = true
        binding.priceField.requestFocusAndShowKeyboard()
    }

    /**
     * List equality decides whether the chips are rebuilt, so assigning an equal list keeps the
     * current chips.
     */
    private var budgetList: List<Budget>? = null
        set(value) {
            if (field != value) {
                field = value
                rebuildBudgetList()
            }
        }

    /**
     * Falls back to 0 when there is no list or no match. For budget ids [5, 7, 9], id 7 gives 1
     * and id 0 gives 0.
     */
    private val budgetPosition: Int
        get() {
            var position = budgetList?.indexOfFirst { it.budgetId == currentBudgetId } ?: -1
            if (position == -1) position = 0

            return position
        }

    /**
     * A new id marks the next price change as a budget update and redraws the chips so the
     * highlight follows it; the price itself is not changed here.
     */
    var currentBudgetId = 0
        set(value) {
            if (field != value) {
                field = value
                budgetUpdate = true
                rebuildBudgetList()
            }
        }

    /**
     * Zero-height view used only as horizontal spacing between chips.
     */
    private fun addSpacer(widthPx: Int) {
        val spacer = View(context)
        spacer.layoutParams = LayoutParams(widthPx, 0)
        binding.priceScrollContent.addView(spacer)
    }

    /**
     * Inflated without attaching so it can be styled first; only the chip whose budgetId equals
     * currentBudgetId gets the selected background.
     */
    private fun addBudgetItem(priceRange: Budget) {
        val layout = LayoutInflater
            .from(context)
            .inflate(R.layout.price_budget_item, binding.priceScrollContent, false)
        val button = layout.findViewById<TextView>(R.id.button)

        button.text = priceRange.text

        if (priceRange.budgetId == currentBudgetId) {
            button.setBackgroundResource(R.drawable.bg_rounded_gray_selected)
        } else {
            button.setBackgroundResource(R.drawable.bg_rounded_gray)
        }

        // A tap opens the exact-price editor and copies the budget's price into price;
        // currentBudgetId is not assigned here.
        button.setOnClickListener {
            showExactPriceEditor()
            price = priceRange.price
        }

        binding.priceScrollContent.addView(layout)
    }

    /**
     * Colours the link part of the explanation text black inside the full sentence.
     */
    private fun buildPriceHint(): CharSequence {
        return context.getString(R.string.price_explanation).applyColorSpan(
            coloredText = context.getString(R.string.price_explanation_link),
            color = resources.getColor(R.color.black)
        )
    }

    /**
     * Returns null when there is no list or no budget has that id.
     */
    private fun findPriceByBudgetId(budgetId: Int): Int? {
        return budgetList?.find { it.budgetId == budgetId }?.price
    }

    /**
     * Leaves price unchanged when currentBudgetId matches no budget, for example id 0 after a
     * custom amount.
     */
    private fun applyCurrentBudgetPrice() {
        val matchingPrice = findPriceByBudgetId(currentBudgetId)
        if (matchingPrice != null) {
            price = matchingPrice
        }
    }

    var callback: PaymentBudgetCallback? = null

    /**
     * Writes of an equal value do nothing. A change is pushed to the options view, and only a
     * change to true calls onBudgetOverSbrLimit.
     */
    var isBudgetOverSbrLimit: Boolean
        get() = budgetOverSbrLimit
        set(value) {
            if (budgetOverSbrLimit != value) {
                budgetOverSbrLimit = value
                updateBudgetOverSbr(value)
            }
        }

    private fun updateBudgetOverSbr(isBudgetOverSbr: Boolean) {
        binding.paymentTypeOptions.budgetOverSbrLimit = isBudgetOverSbr
        if (isBudgetOverSbr) {
            callback?.onBudgetOverSbrLimit()
        }
    }

    /**
     * Equal values are skipped; a change refreshes the caption visibility.
     */
    fun setPaymentTypeSelectionLater(value: Boolean) {
        if (paymentTypeSelectionLater != value) {
            paymentTypeSelectionLater = value
            updatePaymentTypeSelection()
        }
    }

    fun setSbr(value: Boolean) {
        if (sbr != value) {
            sbr = value
            updateB2bCheckbox()
        }
    }

    /**
     * Read only when price changes, so changing it later does not re-evaluate the current price.
     */
    var maxSbrPrice: Long = 0

    /**
     * Clears and re-adds every chip. Three budgets give edge spacer, A, 8dp, B, 8dp, C, edge
     * spacer (seven children); a null or empty list leaves the row empty.
     */
    private fun rebuildBudgetList() {
        binding.priceScrollContent.removeAllViews()
        budgetList?.forEachIndexed { index, budgetItem ->
            if (index == 0) {
                addSpacer(context.resources.getDimension(R.dimen.budget_edge_spacing).toInt())
            }
            addBudgetItem(budgetItem)

            if (index == (budgetList?.lastIndex ?: 0)) {
                addSpacer(context.resources.getDimension(R.dimen.budget_edge_spacing).toInt())
            } else {
                addSpacer(context.dpToPixels(8))
            }
        }
    }

    /**
     * Called once from init, after every property declared above it has its initial value.
     */
    private fun setupViews() {
        orientation = VERTICAL
        // Attaches the inflated root as child 0, which is the view that binding binds to.
        inflater.value.inflate(R.layout.step_payment, this)
        binding.priceIntervalField.setVisible(false)
        binding.priceIntervalField.setHint(context.getString(R.string.flexible_task_wizard_payment_budget_not_set_hint))

        binding.labelText.setVisible(false)
        binding.bottomText.setVisible(false)
        binding.bottomText.setVisible(false)

        binding.priceField.setVisible(true)

        binding.priceField.exactPriceEnabled = true
        binding.priceField.isFocusable = true

        // The step opens with the exact-price field focused and the keyboard shown.
        binding.priceField.requestFocus()
        showKeyboard()

        // When the field loses focus, a zero price is shown as the interval placeholder with its
        // hint, and a non-zero price keeps the exact field visible.
        binding.priceField.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.priceField.setVisible(price != 0)
                binding.priceIntervalField.setVisible(price == 0)
            }
        }

        binding.priceField.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Done hides the keyboard and consumes the action; any other action returns false
                // and is left to default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    binding.priceField.clearFocusAndHideKeyboard()
                    return@OnEditorActionListener true
                }
            }
            false
        })

        binding.iconCaptionInclude.caption.text = buildPriceHint()
        binding.iconCaptionInclude.caption.setOnClickListener { callback?.onPriceInfoClicked() }
        binding.iconCaptionInclude.endIcon.setOnClickListener { callback?.onExactPriceSelected() }
        binding.paymentSwitch.setOnCheckedChangeListener { _, isChecked ->
            callback?.onB2bChanged(isChecked)
        }

        binding.priceIntervalField.setOnClickListener {
            showExactPriceEditor()
        }

        // After each layout pass of the scroll row, the offset of the selected chip is recomputed
        // and stored in scrollPositionHolder, which scrolls only on its first assignment.
        binding.priceScroll.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val position = budgetPosition

            // Subtracts a spacer width so the chip keeps a gap from the edge: budget_edge_spacing
            // when the selection is the first or last index, otherwise 8dp.
            val fix = if (position == 0 || position == (budgetList?.lastIndex ?: 0)) {
                context.resources.getDimension(R.dimen.budget_edge_spacing).toInt()
            } else {
                context.dpToPixels(8)
            }

            // Only ButtonWithItem children are counted, so spacers do not shift the index; if no
            // such child sits at that position, this layout pass stores nothing.
            val selectedButton = binding.priceScrollContent.children.toList()
                .filterIsInstance<ButtonWithItem>().getOrNull(position) ?: return@addOnLayoutChangeListener
            scrollPositionHolder.coordinateForScroll = selectedButton.left - fix
        }
        // With budgets priced 1000 and 5000, typing 5000 selects that budget's id, while typing
        // 4000 sets the id to 0 and the price to 4000.
        binding.priceField.onNumberChangedListener = { number ->
            val matchingBudget = budgetList?.find { it.price == number?.toInt() }
            if (matchingBudget != null) {
                // The id is set first so budgetUpdate is raised, and the price change from
                // applyCurrentBudgetPrice is then reported as a budget update.
                currentBudgetId = matchingBudget.budgetId
                applyCurrentBudgetPrice()
            } else {
                // A custom amount clears the selection, and an empty field (a null number) becomes
                // price 0.
                currentBudgetId = 0
                price = number?.toInt() ?: 0
            }
        }
    }

    private fun showKeyboard() {
        // Forces the soft keyboard through a toggle; if the system service is not an
        // InputMethodManager, the safe cast skips the call.
        try {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * The switch is synced from b2b only in the legacy layout, that is, while no payment options
     * params are set.
     */
    private fun updateB2bCheckbox() {
        if (paymentTypeOptionsParams == null) {
            binding.paymentSwitch.isChecked = b2b
        }
    }

    /**
     * Replacing the list redraws the chips only when it differs from the current one.
     */
    fun updateBudgets(minSbrPriceInfo: String, budgetList: List<Budget>) {
        this.budgetList = budgetList
    }

    fun setB2b(value: Boolean) {
        if (b2b != value) {
            b2b = value
            updateB2bCheckbox()
        }
    }

    fun setExactPrice(value: Boolean) {
        if (exactPrice != value) {
            exactPrice = value
        }
    }

    /**
     * Every write refreshes the error views, even when the text is unchanged.
     */
    override var errorText: String? = null
        set(value) {
            field = value
            updateErrorState()
        }

    /**
     * Null clears the error state on both price fields and hides the hint; non-null text fills the
     * hint and flags both fields.
     */
    private fun updateErrorState() {
        val hasError = errorText != null
        if (hasError) {
            binding.paymentHint.text = errorText
        }

        binding.priceField.hasError = hasError
        binding.priceIntervalField.hasError = hasError
        binding.paymentHint.setVisible(hasError)
    }

    // Only the first coordinate change scrolls the budget list
    private var scrollPending = true

    private inner class ScrollPositionHolder {

        /**
         * Delegates.observable fires on every assignment, even of an equal value, so each layout
         * pass reaches this check until scrollPending turns false.
         */
        var coordinateForScroll by Delegates.observable(0) { _, _: Int, _: Int ->
            if (scrollPending) {
                scheduleScroll()
                scrollPending = false
            }
        }

        /**
         * Captures the target now and posts the scroll to the view's queue so it runs after the
         * current layout pass.
         */
        fun scheduleScroll() {
            val targetX = coordinateForScroll
            binding.priceScroll.post { binding.priceScroll.scrollTo(targetX, 0) }
        }
    }

    /**
     * Declared before init, so it exists by the time setupViews installs the layout listener that
     * writes to it.
     */
    private val scrollPositionHolder = ScrollPositionHolder()

    init {
        setupViews()
    }

    interface PaymentBudgetCallback {

        fun onExactPriceSelected()

        fun onCashPaymentSelected()

        fun onSbrPaymentSelected()

        fun onB2bPaymentSelected()

        /**
         * isBudgetUpdate is true when the price change followed a new currentBudgetId.
         */
        fun onPriceUpdated(price: Int, isBudgetUpdate: Boolean)

        fun onBudgetOverSbrLimit()

        fun onPaymentOptionsDismissed()

        fun onB2bChanged(isB2b: Boolean)

        fun onPriceInfoClicked()
    }
    
    /**
     * Screen Y of the error hint plus the height of the price container.
     */
    val errorYBottomCoordinate: Int
        get() = binding.paymentHint.getScreenY() + binding.priceContainer.height
}
