/*
 * Drives the wizard's price block: an exact-price field or a price-interval field, a list of
 * budget chips, a B2B switch, an error hint and, when options are bound, payment-type options.
 * Each property setter compares the new value with the stored one. It pushes the value into the
 * views only on a change, so assigning the same value twice does nothing. The views come from a
 * binding that is inflated lazily on first use. Both currentBudgetId and price rebuild the chip
 * list, and the budgetUpdate flag they set decides whether the matching chip is drawn as selected.
 */
package app.wizard.paymentbudget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.viewbinding.PaymentStepBinding
import app.wizard.options.ErrorTextProvider
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.Budget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOptionsParams
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.PaymentTypeOptionsView
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.getScreenY
import com.zalmefen.utils.setVisible
import resourceids.dimens.DimenIds
import resourceids.dimens.DrawableResources
import resourceids.dimens.IdRes
import resourceids.dimens.LayoutIds

/**
 * Блок стоимости в визарде
 */
class PaymentBudgetView protected constructor() : LinearLayout(null), ErrorTextProvider {

    /**
     * The first read inflates the step layout and adds it as this view's only child, so every
     * setter reaching the UI creates the layout before writing to it; later reads reuse the same
     * binding.
     */
    private val binding: PaymentStepBinding by lazy {
        PaymentStepBinding.bind(LayoutInflater.from(context).inflate(LayoutIds.stepPayment, this, false).also { addView(it) })
    }

    /**
     * Признак СБР
     */
    var sbr: Boolean = false
        set(value) {
            // Only a real change re-syncs the switch, and the switch is written from b2b, not from
            // sbr.
            if (field != value) {
                field = value
                updateB2bCheckbox()
            }
        }

    /**
     * Признак отображения выбора способа оплаты позже,
     * учитывается только если [paymentTypeOptionsParams] == null
     */
    private var paymentTypeSelectionLater = false
        set(value) {
            if (field != value) {
                field = value
                updatePaymentTypeSelection()
            }
        }

    /**
     * Признак превышения цены
     */
    var budgetOverSbrLimit: Boolean = false
        set(value) {
            // Forwarded only on a change, to the payment-type options view, which decides how the
            // limit is shown.
            if (field != value) {
                field = value
                updateSbrLimitState(value)
            }
        }

    /**
     * Признак отображения точной цены
     */
    var exactPrice: Boolean = false
        set(value) {
            // The three updates keep the inputs consistent: true shows the label and the exact
            // price field and hides the interval field, false does the reverse, so exactly one
            // input is visible.
            if (field != value) {
                field = value
                updateExactPriceState()
                updateExactPriceVisibility()
                updateCustomPriceVisibility()
            }
        }

    /**
     * Точная цена
     */
    var price: Int = 0
        set(value) {
            // The chip list is rebuilt before budgetUpdate is cleared, so this rebuild still uses
            // the previous highlight flag and the cleared flag first shows on the next rebuild.
            if (field != value) {
                field = value
                updatePriceInput()
                rebuildBudgetList()
                budgetUpdate = false
            }
        }

    /**
     * Идентификатор выбранного интервала цен
     */
    var currentBudgetId: Int = 0
        set(value) {
            // budgetUpdate is set before the rebuild so the chip with the new id is drawn
            // selected, e.g. going from 0 to 3 marks the chip whose budgetId is 3;
            // updateBudgetInput also writes that budget's title or price into the visible input.
            if (field != value) {
                field = value
                budgetUpdate = true
                updateBudgetInput()
                rebuildBudgetList()
            }
        }

    /**
     * Признак выделения выбранного интервала цен в списке
     */
    private var budgetUpdate = false
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Признак B2B
     */
    var b2b: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateB2bCheckbox()
            }
        }

    /**
     * Список опций выбора способа оплаты
     */
    private var paymentTypeOptionsParams: PaymentTypeOptionsParams? = null
        set(value) {
            // There is no equality guard, so every assignment re-binds; assigning null leaves the
            // options already bound on screen, because bindPaymentTypeOptions returns early.
            field = value
            bindPaymentTypeOptions(value)
        }

    /**
     * Текстовое описание ошибки
     */
    override var errorText: String? = null
        set(value) {
            // Also unguarded, so reassigning the same text still refreshes the hint and label.
            field = value
            updateErrorState()
        }

    /**
     * Список интервалов цен
     */
    private var budgetList: List<Budget>? = null
        set(value) {
            // Compared with List equality, so a new list that equals the old one skips the
            // rebuild.
            if (field != value) {
                field = value
                rebuildBudgetList()
            }
        }

    /**
     * Обработчик событий блока стоимости; значение не сохраняется
     */
    var callback: PaymentBudgetCallback?
        get() = null
        set(value) {}

    /**
     * Обработчик событий визарда с блоком стоимости
     */
    interface PaymentBudgetCallback {
        fun onB2bChanged(isB2bSelected: Boolean)
        fun onSbrChanged(isSbr: Boolean)
        fun onBudgetChanged(budget: Budget)
        fun onSbrLimitInfoTapped()
        fun onPaymentTypeSelected(paymentType: PaymentType?)
    }

    /**
     * Both lookups take the first budget with the given id and give null when the list is unset or
     * nothing matches.
     */
    private fun findBudgetPrice(budgetId: Int): Int? = budgetList?.find { it.budgetId == budgetId }?.price

    private fun findBudgetTitle(budgetId: Int): String? = budgetList?.find { it.budgetId == budgetId }?.text
    /**
     * In interval mode the interval field gets the matching title, or an empty string via orEmpty;
     * in exact mode the price field gets that budget's price, or null.
     */
    private fun updateBudgetInput() {
        if (!exactPrice)
            binding.priceIntervalField.value = findBudgetTitle(currentBudgetId).orEmpty()
        else binding.priceField.number = findBudgetPrice(currentBudgetId)
    }

    private fun updateSbrLimitState(isBudgetOverSbrLimit: Boolean) {
        binding.paymentTypeOptions.budgetOverSbrLimit = isBudgetOverSbrLimit
    }

    /**
     * Выполнить построение списка вариантов интервала цен
     */
    private fun rebuildBudgetList() {
        // Clearing all children first means each call redraws the whole list, so any selection
        // change needs a full rebuild.
        binding.priceScrollContent.removeAllViews()


        // For three items this adds spacer(budgetListEdgeSpacer), item, 8dp, item, 8dp, item, spacer(budgetListEdgeSpacer),
        // which is 7 children. A null or empty list leaves the container empty.
        budgetList?.forEachIndexed { i, it ->
            if(i == 0) addSpacer(this, context.resources.getDimension(DimenIds.budgetListEdgeSpacer).toInt())
            // Inside forEachIndexed the lambda has no receiver, so this is still the
            // PaymentBudgetView and it is the current Budget.
            addBudgetItem(this,it)
            // With a single budget, index 0 is also the last, so the item gets an edge spacer on
            // both sides: three children.
            if(i == budgetList.orEmpty().size - 1)
                addSpacer(this, context.resources.getDimension(DimenIds.budgetListEdgeSpacer).toInt())
            else addSpacer(this, ResourceUtils.dpToPixels(context, 8))
        }
    }


    private fun addBudgetItem (it: PaymentBudgetView,  budget: Budget) {
        // The item is inflated against the scroll content so it gets that container's layout
        // params, but it is attached only by the addView below.
        val view = LayoutInflater.from(it.context).inflate(LayoutIds.budgetItem, it.binding.priceScrollContent, false)
        val tv = view.findViewById<TextView>(IdRes.budgetItemText)
        tv.text = budget.text
        //устанавливаем нужный бэк
        val res = if (budget.budgetId == it.currentBudgetId && it.budgetUpdate) DrawableResources.budgetItemSelected else DrawableResources.budgetItemDefault
        tv.setBackgroundResource(res)

        tv.setOnClickListener { clickedView -> onBudgetClicked(it, budget, clickedView) }

        it.binding.priceScrollContent.addView(view)
    }

    /**
     * Falls back to 0 when the list is null or lacks the current id: ids [5, 7] with current 7
     * give 1, with current 9 give 0.
     */
    private fun getBudgetPosition(): Int {
        val position =  budgetList?.indexOfFirst { it.budgetId == currentBudgetId } ?: -1
        return if(position == -1) 0 else position
    }

    private fun onBudgetClicked(it: PaymentBudgetView, budget: Budget, view: View) {
        it.callback?.onBudgetChanged(budget)
    }

    private fun addSpacer(it: PaymentBudgetView,  width: Int) {
        val view = View(it.context)
        // A gap of the given width and zero height.
        view.layoutParams = LayoutParams(width, 0)
        it.binding.priceScrollContent.addView(view)
    }

    private fun updateErrorState() {
        val hasError = errorText != null
        // The hint text changes only when an error exists; clearing the error hides the hint but
        // keeps its old text.
        if (hasError) binding.paymentHint.text = errorText
        binding.labelText.setVisible(hasError.not() && exactPrice)
        binding.priceIntervalField.hasError = hasError
        binding.paymentHint.setVisible(hasError)
    }

    private fun updateExactPriceState() {
        binding.labelText.setVisible(exactPrice)
        binding.priceField.exactPriceEnabled = exactPrice
    }

    private fun updateB2bCheckbox() {

        // The switch follows b2b only while no payment-type options are bound.
        if (paymentTypeOptionsParams == null) {
            binding.paymentSwitch.isChecked = this.b2b
        }
    }

    private fun bindPaymentTypeOptions(optionsParams: PaymentTypeOptionsParams?) {
        if (optionsParams == null) return
        // Bound options replace the plain payment layout with the options container, and
        // bottomText follows showSbrLimitOver.
        binding.optionsContainer.setVisible(true)
        binding.paymentLayout.setVisible(false)
        binding.bottomText.setVisible(optionsParams.showSbrLimitOver)
        binding.paymentTypeOptions.options = optionsParams.options
        binding.paymentTypeOptions.selectedPaymentType = optionsParams.selectedPaymentType

        // A fresh listener is set on every bind and replaces the previous one.
        binding.paymentTypeOptions.callback = (object : PaymentTypeOptionsView.PaymentTypeCallback {
            override fun onSbrLimitExceeded() {
            }

            override fun onDisabledOptionTapped() {
                callback?.onSbrLimitInfoTapped()
            }

            override fun onPaymentTypeSelected(type: PaymentType) {
                // SBR and B2B are reported as flag changes with true, while CASH goes through
                // onPaymentTypeSelected with the type itself.
                when (type) {
                    PaymentType.SBR -> callback?.onSbrChanged(true)
                    PaymentType.B2B -> callback?.onB2bChanged(true)
                    PaymentType.CASH -> callback?.onPaymentTypeSelected(type)
                }
            }
        })
    }

    private fun updatePaymentTypeSelection() {
        if(paymentTypeOptionsParams != null) {
            binding.iconCaptionInclude.content.setVisible(false)
            binding.paymentLayout.setVisible(false)
            return
        }

        binding.iconCaptionInclude.content.setVisible(paymentTypeSelectionLater)
    }
    private fun updatePriceInput() {
        binding.priceField.number = price
    }

    private fun updateExactPriceVisibility() {
        binding.priceField.setVisible(exactPrice)
    }

    private fun updateCustomPriceVisibility() {
        binding.priceIntervalField.setVisible(exactPrice.not())
    }

    /**
     * @return - y-координата нижней границы элемента
     */
    fun getErrorYBottomCoordinate(): Int {
        // Adds the price container's height to the hint's screen Y from getScreenY.
        return binding.paymentHint.getScreenY() + binding.priceContainer.height
    }
}
