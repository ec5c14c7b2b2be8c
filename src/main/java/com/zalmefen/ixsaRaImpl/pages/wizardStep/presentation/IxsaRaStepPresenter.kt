/*
 * Observes the step reducer and redraws the view only on a `Result.Value`; any other result is
 * ignored. Each control is walked in list order. Its kind and data type pick a view call with an
 * init-info object, followed by an error call specific to that kind. The update reason is passed
 * on to the `update…`/`showDateRangeField` calls, and it decides whether a price error is shown.
 * Payment options, budgets, image URLs and the B2B agreement text are built here from the
 * resources and the server URL resolver. `Factory` holds the shared reducer and helpers and
 * creates one presenter per view.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.IxsaRaStepReducer
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.IxsaRaStepReducer.Result
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.Budget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.Option
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentOptionState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOption
import com.zalmefen.ixsaRaImpl.types.DateRangeType
import com.zalmefen.presentation.updater.UpdateReason
import formatting.PriceFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import presentation.observer.ReducerObserver
import resourceids.dimens.MessageKey

/**
 * The root step page's presenter (written from its callers: the step fragment builds it through its graph's
 * factory): draws each control of the reducer's value result in the root view's calls, as the legacy
 * step presenter draws its own; dates as the picked text the controller parses ("09:30 | 18 сент").
 */
internal class IxsaRaStepPresenter(
    private val view: IxsaRaStepView,
    reducer: IxsaRaStepReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider,
    private val serverUrlResolver: ServerUrlResolver,
) : ReducerObserver<Result>(reducer, lifecycleOwner) {

    /**
     * Formats dates as hour:minute, a separator, then the day and the month in Russian. A null
     * date becomes "" in `onResultUpdated`, not a formatted text.
     */
    private val dateFormat = SimpleDateFormat("HH:mm | d MMM", Locale("ru"))

    /**
     * An option without a label shows its id as text. For example, an option with id 7 and a null
     * label reads "7".
     */
    private fun options(list: List<Result.Option>) =
        list.map { Option(it.label ?: it.id.toString(), it.id, it.icon, it.isEditable, it.text) }

    /**
     * Builds SBR, then cash, then B2B, leaving B2B out when the step has offers. Any payment error
     * sets every option's state to ERROR, but SBR becomes DISABLED whenever the budget is over the
     * SBR limit. For example, an error with over-limit true gives SBR DISABLED and not enabled,
     * and cash ERROR.
     */
    private fun paymentOptions(isBudgetOverSbrLimit: Boolean, error: String?, hasOffers: Boolean): List<PaymentTypeOption> {
        // The state depends only on whether an error is present. Its text is not shown by these
        // options.
        val state = if (error != null) PaymentOptionState.ERROR else PaymentOptionState.DEFAULT
        // Over the limit wins over ERROR for SBR alone.
        val sbrState = if (isBudgetOverSbrLimit) PaymentOptionState.DISABLED else state
        return listOfNotNull(
            PaymentTypeOption(resourcesManager.getString(MessageKey.paymentSbrTitle), resourcesManager.getString(MessageKey.paymentSbrSubtitle), !isBudgetOverSbrLimit, PaymentType.SBR, sbrState),
            PaymentTypeOption(resourcesManager.getString(MessageKey.paymentCashTitle), resourcesManager.getString(MessageKey.paymentCashSubtitle), true, PaymentType.CASH, state),
            if (hasOffers) null else PaymentTypeOption(resourcesManager.getString(MessageKey.paymentB2bTitle), resourcesManager.getString(MessageKey.paymentB2bSubtitle), true, PaymentType.B2B, state),
        )
    }

    /**
     * Maps a price control to the view's price info. The price is the exact value, or else the own
     * budget. Budgets are sorted by type, and their texts carry the budget prefix unless the price
     * is exact.
     */
    private fun Result.Control.Price.toInitInfo(hasOffers: Boolean): IxsaRaStepView.PriceInitInfo {
        // The trailing space separates the prefix from the formatted price. An exact price gets no
        // prefix at all.
        val budgetPrefix = if (isExactPrice) "" else resourcesManager.getString(MessageKey.budgetPrefix) + " "
        return IxsaRaStepView.PriceInitInfo(
            controlName = controlName,
            isSbr = isSbr,
            isB2b = isB2b,
            description = description.orEmpty(),
            price = value ?: ownBudget,
            currentBudgetId = currentBudgetId,
            isExactPrice = isExactPrice,
            minSbrPriceInfo = resourcesManager.getString(MessageKey.sbrPriceTooltip, PriceFormatter.formatPrice(minSbrPrice, resourcesManager)),
            budgetList = budgets?.sortedBy { it.type }?.map {
                // Each budget's text is the prefix followed by its price, formatted through
                // PriceFormatter with the third argument `true`. The raw price, id and type are
                // kept alongside.
                Budget(budgetPrefix + PriceFormatter.formatPrice(it.price, resourcesManager, true), it.price, it.budgetId, it.type)
            },
            isBudgetOverSbrLimit = isBudgetOverSbrLimit,
            agreementB2b = String.format(resourcesManager.getString(MessageKey.wizardContractUrlFormat), serverUrlResolver.termsUrl()),
            isOfferPaymentSelectionFeatureEnabled = isOfferPaymentSelectionFeatureEnabled,
            hidePaymentTypeLaterBanner = hidePaymentTypeLaterBanner,
            paymentTypeOptionsParams = paymentTypeOptionsParams?.let {
                // Built only when the control carries payment parameters. The selected option is
                // matched to PaymentType by enum name, and a name missing from PaymentType throws
                // IllegalArgumentException.
                IxsaRaStepView.PaymentTypeOptionsParams(
                    options = paymentOptions(isBudgetOverSbrLimit, it.error, hasOffers),
                    selectedPaymentType = it.selectedPaymentOption?.let { option -> PaymentType.valueOf(option.name) },
                    showSbrLimitOver = isBudgetOverSbrLimit,
                )
            },
            error = error,
            maxSbrPrice = maxSbrPrice,
        )
    }

    /**
     * Redraws every control on each value result, whatever the reason. Only the price error
     * depends on the reason.
     */
    override fun onResultUpdated(result: Result, updateReason: UpdateReason) {
        if (result !is Result.Value) return
        result.title?.let { view.showFooter(it) } ?: view.showLoading()
        result.description?.let { view.showStatusMessage(it) } ?: view.goBack()
        // Counted once over the whole list and handed to every separator call. For example,
        // [Input, Separator, Price, Separator] passes 2 to both separator calls.
        val separators = result.controls.count { it is Result.Control.Separator }
        result.controls.forEach { control ->
            val name = control.controlName
            when (control) {
                is Result.Control.Input -> when (control.type) {
                    // Integer inputs parse the stored text as a double and then truncate it. For
                    // example, "12.7" gives 12, while "" or "abc" gives null.
                    Result.DataType.INT -> {
                        view.updateIntField(IxsaRaStepView.IntFieldInitInfo(name, control.label, control.placeholder, control.description, control.value.toDoubleOrNull()?.toInt(), control.maxNumber), updateReason)
                        view.showNoteError(name, control.error)
                    }
                    // Text inputs pass the stored value through unchanged.
                    Result.DataType.STRING -> {
                        view.updateTextField(IxsaRaStepView.TextFieldInitInfo(name, control.label, control.placeholder, control.description, control.value), updateReason)
                        view.showCaptionError(name, control.error)
                    }
                    // Decimal inputs parse the text as a double; unparsable text gives null.
                    Result.DataType.DECIMAL -> {
                        view.updateDoubleField(IxsaRaStepView.DoubleFieldInitInfo(name, control.label, control.placeholder, control.description, control.value.toDoubleOrNull(), control.maxNumber), updateReason)
                        view.showLabelError(name, control.error)
                    }
                }
                is Result.Control.SingleSelect -> {
                    // The selected id is the selected value's id, or null. It is not checked
                    // against the options.
                    val info = IxsaRaStepView.SingleSelectInitInfo(name, control.label, options(control.options), control.selectedValue?.id)
                    // The same limit the step reducer uses: a select that is the only control,
                    // with at most 8 options, is shown inline. Any other case goes to the update
                    // call. For example, a lone select with 9 options uses `updateSingleSelect`.
                    if (result.controls.size > 1 || control.options.size > INLINE_SELECT_LIMIT) {
                        view.updateSingleSelect(info, updateReason)
                        view.showValueError(name, control.error)
                    } else {
                        view.showSingleSelect(info)
                        view.showDescriptionError(name, control.error)
                    }
                }
                is Result.Control.MultiSelect -> {
                    // every option's box, so one no longer chosen is unticked (matched by id, as the legacy presenter does)
                    val chosen = control.selectedValues.map { it.id }
                    // Maps every option id to whether it is chosen. For example, options 1, 2, 3
                    // with 2 chosen give {1=false, 2=true, 3=false}. A chosen id that is not among
                    // the options is ignored.
                    view.showMultiSelect(IxsaRaStepView.MultiSelectInitInfo(name, options(control.options), control.options.associate { it.id to (it.id in chosen) }))
                    view.showPlaceholderError(name, control.error)
                }
                is Result.Control.Switch -> view.showSwitch(IxsaRaStepView.SwitchInitInfo(name, control.label, control.description, control.value))
                is Result.Control.TextArea -> {
                    // A null label becomes "", since the text area info needs a non-null label.
                    view.showTextArea(IxsaRaStepView.TextAreaInitInfo(name, control.label.orEmpty(), control.placeholder, control.value))
                    view.showAmountError(name, control.error)
                }
                is Result.Control.DateRange -> {
                    // Either end may be unset, and an unset end is sent as an empty string.
                    val start = control.startDate?.let { dateFormat.format(it) }.orEmpty()
                    val end = control.endDate?.let { dateFormat.format(it) }.orEmpty()
                    // The date range type is converted by enum name, so a name missing from
                    // DateRangeType throws.
                    view.showDateRangeField(IxsaRaStepView.DateRangeInitInfo(name, start, end, DateRangeType.valueOf(control.dateRangeType.name), control.currentPosition), updateReason)
                    view.showHintError(name, control.error)
                }
                is Result.Control.Price -> {
                    // The price info is redrawn on every reason, including MinPriceError.
                    view.updatePriceField(control.toInitInfo(result.hasOffers), updateReason)
                    // The field error is skipped while the reason is MinPriceError. For that
                    // reason the price info above is the only price output.
                    if (control.error != null && updateReason !is IxsaRaStepAction.MinPriceError) view.showFieldError(name, control.error)
                }
                is Result.Control.Separator -> view.showSeparator(IxsaRaStepView.SeparatorInitInfo(name), separators)
                is Result.Control.ImagePicker -> {
                    // Photos that are ready but being deleted are hidden at once. The rest map by
                    // state: ready photos get a content URL at the MAX384 size, and uploading ones
                    // carry only their uuid.
                    val photos = control.photoList.filterNot { it is Result.UploadImage.Ready && it.deleting }.map {
                        when (it) {
                            is Result.UploadImage.Ready -> IxsaRaStepView.ImageState.Ready(it.uuid, it.id, serverUrlResolver.contentUrl(it.id, ServerUrlResolver.ImageSize.MAX384))
                            is Result.UploadImage.Uploading -> IxsaRaStepView.ImageState.Uploading(it.uuid)
                        }
                    }
                    // The photo list keeps the control's order, minus the hidden photos.
                    view.showImagePicker(IxsaRaStepView.ImagePickerInitInfo(name, control.description, photos))
                    view.showTitleError(name, control.error)
                }
                is Result.Control.Address -> view.clearControlError(name)
            }
        }
        // Runs after all controls are drawn, on every value result.
        view.hideLoading()
    }

    /** Built by the step page's graph for each fragment instance. */
    class Factory(
        private val reducer: IxsaRaStepReducer,
        private val resourcesManager: ResourceProvider,
        private val serverUrlResolver: ServerUrlResolver,
    ) {
        /**
         * The view serves both as the drawn view and as the lifecycle owner the observer binds to.
         * The context argument is not used.
         */
        fun <V> create(view: V, context: android.content.Context): IxsaRaStepPresenter where V : IxsaRaStepView, V : LifecycleOwner =
            IxsaRaStepPresenter(view, reducer, view, resourcesManager, serverUrlResolver)
    }

    companion object {
        /**
         * The upper option count for showing a lone select inline, matching the reducer's limit of
         * the same name.
         */
        private const val INLINE_SELECT_LIMIT = 8
    }
}
