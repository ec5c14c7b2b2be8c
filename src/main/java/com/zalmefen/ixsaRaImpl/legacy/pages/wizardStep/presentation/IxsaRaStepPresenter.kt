/*
 * Turns reducer results into calls on the wizard step view. The ReducerObserver base delivers each
 * Result to onResultUpdated, which only acts on a ValueResult: it sets the title and subtitle,
 * then walks the controls in the reducer's order. Each control goes through a private extension
 * mapper that builds the matching view init-info object, and then to a view show or update call.
 * The mappers share three helpers: the ResourceProvider for localized strings, the
 * ServerUrlResolver for image and terms URLs, and one DateFormatter. Price controls take the
 * longest path, building a sorted budget list and a set of payment type options whose states come
 * from a single precedence rule.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer.Result
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.Budget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.DateRangeInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.DoubleFieldInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.ImagePickerInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.IntFieldInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.MultiSelectInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.Option
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentOptionState
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOption
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOptionsParams
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PhotoUploadState
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.PriceInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.SeparatorInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.SingleSelectInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.SwitchInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.TextAreaInitInfo
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation.IxsaRaStepView.TextFieldInitInfo
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.capitalize
import com.zalmefen.utils.exhaustive
import formatting.DateFormatter
import formatting.PriceFormatter
import presentation.observer.ReducerObserver
import resourceids.dimens.MessageKey
import text.callback.TextCallback

/**
 * reducer and lifecycleOwner are only handed to the ReducerObserver base, which uses them to
 * deliver results to onResultUpdated. The remaining parameters are kept as fields for the mappers
 * and the view calls.
 */
class IxsaRaStepPresenter(
    private val serverUrlResolver: ServerUrlResolver,
    private val view: IxsaRaStepView,
    private val bannerTopExecutorsInterface: TextCallback,
    private val context: Context,
    reducer: IxsaRaStepReducer,
    lifecycleOwner: LifecycleOwner,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<Result>(reducer, lifecycleOwner) {

    /**
     * Built once per presenter from the context and reused for both dates of every date range
     * control.
     */
    private val dateFormatter = DateFormatter(context)

    /**
     * Copies the control one to one. The value stays the raw string, unlike the int and double
     * mappers, which parse it.
     */
    private fun Result.Control.InputControl.toTextFieldInitInfo(): TextFieldInitInfo {
        return TextFieldInitInfo(
            controlName = controlName,
            label = label,
            placeholder = placeholder,
            description = description,
            value = value
        )
    }

    /**
     * A null timestamp becomes an empty string through orEmpty, so an unset date reaches the view
     * as blank text rather than null.
     */
    private fun formatDate(date: Long?): String {
        return date?.let {
            // The formatter's parameters by their names: today shown as such, the day of the week,
            // the full year, the month by name; the year, time and yesterday as its other callers pass them.
            dateFormatter.formatTimestamp(
                timeInMillis = it,
                showYear = false,
                showTime = true,
                showYesterday = true,
                showToday = true,
                showDayOfWeek = true,
                shortYear = false,
                monthAsNumber = false
            )
        }.orEmpty()
    }

    /**
     * Inserts the terms URL into the localized format string with String.format. It is resolved
     * again on every price mapping and sent as agreementB2b.
     */
    private fun buildServerUrlText(): String {
        val termsUrl = serverUrlResolver.termsUrl()
        return String.format(resourcesManager.getString(MessageKey.wizardContractUrlFormat), termsUrl)
    }

    /**
     * Each end of the range is formatted on its own, so the start can be blank while the end has
     * text, or the other way round.
     */
    private fun Result.Control.DateRangeControl.toDateRangeInitInfo(): DateRangeInitInfo {
        val startDateText = formatDate(startDate)
        val endDateText = formatDate(endDate)
        return DateRangeInitInfo(
            controlName = controlName,
            startDate = startDateText,
            endDate = endDateText,
            dateRangeType = dateRangeType,
            currentPosition = currentPosition
        )
    }

    private fun Result.Control.InputControl.toDoubleFieldInitInfo(): DoubleFieldInitInfo {
        return DoubleFieldInitInfo(
            controlName = controlName,
            label = label,
            placeholder = placeholder,
            description = description,
            value = value.toDoubleOrNull(),
            maxNumber = maxNumber
        )
    }

    private fun Result.Control.ImagePickerControl.toImagePickerInitInfo(): ImagePickerInitInfo {
        // For an empty list, both branches give an empty photo list.
        val photos = if (photoList.isNotEmpty()) {
            photoList
                // Photos that are being deleted are not shown
                .filterNot { it is Result.PhotoState.ReadyPhoto && it.deleting }
                .map { photo ->
                    when (photo) {
                        is Result.PhotoState.ReadyPhoto -> {
                            PhotoUploadState.Ready(
                                uuid = photo.uuid,
                                imageId = photo.id,
                                url = serverUrlResolver.contentUrl(photo.id, ServerUrlResolver.ImageSize.MAX384)
                            )
                        }
                        is Result.PhotoState.UploadingPhoto -> PhotoUploadState.Uploading(photo.uuid)
                    }
                }
        } else {
            emptyList()
        }

        return ImagePickerInitInfo(
            controlName = controlName,
            description = description,
            photoList = photos
        )
    }

    /**
     * Parses as a double and then truncates toward zero with toInt. For example, "3.9" gives 3,
     * "-2.7" gives -2, and "abc" gives null.
     */
    private fun Result.Control.InputControl.toIntFieldInitInfo(): IntFieldInitInfo {
        return IntFieldInitInfo(
            controlName = controlName,
            label = label,
            placeholder = placeholder,
            description = description,
            value = value.toDoubleOrNull()?.toInt(),
            maxNumber = maxNumber
        )
    }

    /**
     * Builds the options, filling in missing text from the selected values, and builds a map from
     * option id to its selected flag.
     */
    private fun Result.Control.MultiSelectControl.toMultiSelectInitInfo(): MultiSelectInitInfo {
        val options = buildOptionsWithSelection(
            list = options,
            selectedValues = selectedValues
        )
        // selectedIds is a list, so each contains call scans it, and building the map costs
        // options times selected values.
        val selectedIds = selectedValues.toList().map { it.id }
        // this.options is needed because the local val options above shadows the receiver's
        // property. A selected value whose id is not among the options gets no entry in the map.
        val selectedState = this.options
            .associate { option -> option.id to selectedIds.contains(option.id) }

        return MultiSelectInitInfo(
            controlName = controlName,
            options = options,
            selectedItems = selectedState
        )
    }

    /**
     * An option's own text wins. Otherwise the text of the selected value with the same id is
     * used. For example, option 5 with null text and selected value 5 with text "foo" gives "foo".
     * A null label falls back to the id as a string.
     */
    private fun buildOptionsWithSelection(
        list: List<Result.Option>,
        selectedValues: Set<Result.Option>
    ): List<Option> {
        return list.map {
            val text = it.text
                ?: selectedValues.firstOrNull { v -> v.id == it.id }?.text
            Option(
                label = it.label?.capitalize() ?: it.id.toString(),
                id = it.id,
                icon = it.icon,
                isEditable = it.isEditable,
                text = text
            )
        }
    }

    /**
     * Disabled takes precedence over error. For example, an SBR option that is over the limit and
     * has an error resolves to DISABLED, while the cash option with the same error resolves to
     * ERROR, because its two flags default to false.
     */
    private fun resolvePaymentOptionState(
        isError: Boolean,
        isBudgetOverSbrLimit: Boolean = false,
        isSbrOption: Boolean = false
    ): PaymentOptionState {
        return when {
            isBudgetOverSbrLimit && isSbrOption -> PaymentOptionState.DISABLED
            isError -> PaymentOptionState.ERROR
            else -> PaymentOptionState.DEFAULT
        }
    }

    /**
     * Any non-null error marks every option ERROR, except an SBR option that is over the limit,
     * which stays DISABLED.
     */
    private fun buildPaymentTypeOptions(
        isBudgetOverSbrLimit: Boolean,
        error: String?,
        hasOffers: Boolean
    ): List<PaymentTypeOption> {
        val hasError = error != null
        val sbrTitle = resourcesManager.getString(MessageKey.paymentSbrTitle)
        val sbrSubtitle = resourcesManager.getString(MessageKey.paymentSbrSubtitle)
        // SBR is enabled only while the budget is within the SBR limit.
        val sbr = PaymentTypeOption(
            title = sbrTitle,
            description = sbrSubtitle,
            isEnabled = !isBudgetOverSbrLimit,
            paymentType = PaymentType.SBR,
            state = resolvePaymentOptionState(hasError, isBudgetOverSbrLimit = isBudgetOverSbrLimit, isSbrOption = true)
        )

        // A mutable list fixes the display order: SBR first, then cash, then B2B when it is added.
        val paymentTypeOptions = mutableListOf(sbr)

        val cashTitle = resourcesManager.getString(MessageKey.paymentCashTitle)
        val cashSubtitle = resourcesManager.getString(MessageKey.paymentCashSubtitle)
        val cash = PaymentTypeOption(
            title = cashTitle,
            description = cashSubtitle,
            isEnabled = true,
            paymentType = PaymentType.CASH,
            state = resolvePaymentOptionState(hasError)
        )
        paymentTypeOptions.add(cash)

        // B2B is offered only when the result has no offers.
        if (!hasOffers) {
            val b2bTitle = resourcesManager.getString(MessageKey.paymentB2bTitle)
            val b2bSubtitle = resourcesManager.getString(MessageKey.paymentB2bSubtitle)
            val b2b = PaymentTypeOption(
                title = b2bTitle,
                description = b2bSubtitle,
                isEnabled = true,
                paymentType = PaymentType.B2B,
                state = resolvePaymentOptionState(hasError)
            )
            paymentTypeOptions.add(b2b)
        }

        return paymentTypeOptions
    }

    /**
     * hasOffers comes from the whole result, not from the control, and it decides whether B2B
     * appears among the payment options.
     */
    private fun Result.Control.PriceControl.toPriceInitInfo(hasOffers: Boolean): PriceInitInfo {
        // The tooltip embeds minSbrPrice, formatted through the shared PriceFormatter.
        val sbrTooltipText = resourcesManager.getString(MessageKey.sbrPriceTooltip, PriceFormatter.formatPrice(minSbrPrice, resourcesManager))

        // Null budgets stay null and are sent to the view as a null budgetList.
        val budgets = budgets?.map {
            // The stored text is formatted with the extra true flag, while the raw price, id and
            // type are kept beside it.
            Budget(PriceFormatter.formatPrice(it.price, resourcesManager, true), it.price, it.budgetId, it.type)
        }?.sortedWith(BudgetComparator())

        // The prefix is applied after sorting, by changing each Budget's text in place. For
        // example, when the price is not exact, every entry becomes the prefix string, a space,
        // and the formatted price.
        if (!isExactPrice) {
            budgets?.forEach { budget ->
                budget.text = resourcesManager.getString(MessageKey.budgetPrefix) + " " + budget.text
            }
        }

        return PriceInitInfo(
            controlName = this.controlName,
            isSbr = this.isSbr,
            isB2b = this.isB2b,
            description = this.description.orEmpty(),
            price = this.value ?: this.ownBudget,
            currentBudgetId = this.currentBudgetId,
            isExactPrice = this.isExactPrice,
            minSbrPriceInfo = sbrTooltipText,
            budgetList = budgets,
            isBudgetOverSbrLimit = this.isBudgetOverSbrLimit,
            agreementB2b = buildServerUrlText(),
            isOfferPaymentSelectionFeatureEnabled = isOfferPaymentSelectionFeatureEnabled,
            hidePaymentTypeLaterBanner = hidePaymentTypeLaterBanner,
            paymentTypeOptionsParams = paymentTypeOptionsParams?.let {
                PaymentTypeOptionsParams(
                    options = buildPaymentTypeOptions(
                        isBudgetOverSbrLimit = isBudgetOverSbrLimit,
                        error = it.error,
                        hasOffers = hasOffers
                    ),
                    selectedPaymentType = it.selectedPaymentOption.toPaymentType(),
                    showSbrLimitOver = isBudgetOverSbrLimit
                )
            },
            error = error,
            maxSbrPrice = maxSbrPrice
        )
    }

    /**
     * Maps the payment options one to one and passes null through. Because the when is used as a
     * value, a new PaymentOption constant stops this from compiling until it is handled.
     */
    private fun Result.Control.PaymentOption?.toPaymentType(): PaymentType? {
        return when (this) {
            Result.Control.PaymentOption.SBR -> PaymentType.SBR
            Result.Control.PaymentOption.CASH -> PaymentType.CASH
            Result.Control.PaymentOption.B2B -> PaymentType.B2B
            null -> null
        }
    }

    private fun Result.Control.SeparatorControl.toSeparatorInitInfo(): SeparatorInitInfo {
        return SeparatorInitInfo(
            controlName = controlName
        )
    }

    /**
     * The options text comes only from each option itself, and selectedId is null when nothing is
     * selected.
     */
    private fun Result.Control.SingleSelectControl.toSingleSelectInitInfo(): SingleSelectInitInfo {
        val options = buildOptions(
            list = options
        )
        return SingleSelectInitInfo(
            controlName = controlName,
            label = label,
            options = options,
            selectedId = selectedValue?.id
        )
    }

    /**
     * Labels follow the same rule as buildOptionsWithSelection, with no fallback to selected
     * values for the text.
     */
    private fun buildOptions(list: List<Result.Option>): List<Option> {
        return list.map {
            Option(
                label = it.label?.capitalize() ?: it.id.toString(),
                id = it.id,
                icon = it.icon,
                isEditable = it.isEditable,
                text = it.text
            )
        }
    }

    private fun Result.Control.SwitchControl.toSwitchInitInfo(): SwitchInitInfo {
        return SwitchInitInfo(
            controlName = controlName,
            label = label,
            description = description,
            value = value
        )
    }

    /**
     * A null label becomes an empty string, while the placeholder and value pass through
     * unchanged.
     */
    private fun Result.Control.TextAreaControl.toTextAreaInitInfo(): TextAreaInitInfo {
        return TextAreaInitInfo(
            controlName = controlName,
            label = label.orEmpty(),
            placeholder = placeholder,
            value = value
        )
    }

    /**
     * Controls are handled in the reducer's list order. updateReason is forwarded only to the
     * update calls, and the show calls receive none.
     */
    override fun onResultUpdated(result: Result, updateReason: UpdateReason) {
        when (result) {
            is Result.ValueResult -> {
                // Установка тайтла
                result.title?.let {
                    view.setTitle(it)
                } ?: run {
                    view.showLoading()
                }

                // Установка дополнительного описания
                result.description?.let {
                    view.setSubtitle(it)
                } ?: run {
                    view.closeScreen()
                }

                view.scrollToFirstError()

                // Отрисовка полей визарда
                result.controls.forEach { control ->
                    when (control) {
                        is Result.Control.InputControl -> {
                            // The when over the data type covers INT, STRING and DECIMAL, and each
                            // gets its own field type in the view.
                            when (control.type) {
                                Result.DataType.INT -> {
                                    view.updateIntField(control.toIntFieldInitInfo(), updateReason)
                                    view.showIntFieldError(control.controlName, control.error)
                                }

                                Result.DataType.STRING -> {
                                    view.updateTextField(control.toTextFieldInitInfo(), updateReason)
                                    view.showTextFieldError(control.controlName, control.error)
                                }

                                Result.DataType.DECIMAL -> {
                                    view.updateDoubleField(control.toDoubleFieldInitInfo(), updateReason)
                                    view.showSwitchError(control.controlName, control.error)
                                }
                            }
                        }

                        is Result.Control.SingleSelectControl -> {
                            // A lone select with few options is shown inline
                            if (result.controls.size > 1 || control.options.size > INLINE_SELECT_LIMIT) {
                                // The list path forwards updateReason, while the inline path below
                                // does not.
                                view.updateSingleSelect(control.toSingleSelectInitInfo(), updateReason)
                                view.showPriceError(control.controlName, control.error)
                            } else {
                                view.showSingleSelect(control.toSingleSelectInitInfo())
                                view.showImagePickerError(control.controlName, control.error)
                            }
                        }

                        is Result.Control.MultiSelectControl -> {
                            view.showMultiSelect(control.toMultiSelectInitInfo())
                            view.showDoubleFieldError(control.controlName, control.error)
                        }

                        is Result.Control.SwitchControl -> {
                            view.showSwitch(control.toSwitchInitInfo())
                        }

                        is Result.Control.TextAreaControl -> {
                            view.showTextArea(control.toTextAreaInitInfo())
                            view.showSingleSelectError(control.controlName, control.error)
                        }

                        is Result.Control.DateRangeControl -> {
                            view.updateDateRange(control.toDateRangeInitInfo(), updateReason)
                            view.showDateRangeError(control.controlName, control.error)
                        }

                        is Result.Control.PriceControl -> {
                            // The offers flag is read from the result because the control carries
                            // no such flag.
                            view.updatePrice(control.toPriceInitInfo(result.hasOffers), updateReason)
                            view.showTextAreaError(control.controlName, control.error)
                        }

                        is Result.Control.SeparatorControl -> {
                            // Counts every separator in the whole result, so each separator
                            // receives the same total. For example, with three separators,
                            // showSeparator is called three times with 3. The count is recomputed
                            // for each separator.
                            val separatorsList = result.controls.filterIsInstance<Result.Control.SeparatorControl>()
                            val count = separatorsList.size
                            view.showSeparator(control.toSeparatorInitInfo(), count)
                        }

                        is Result.Control.ImagePickerControl -> {
                            view.showImagePicker(control.toImagePickerInitInfo())
                            view.showMultiSelectError(control.controlName, control.error)
                        }

                        is Result.Control.AddressControl -> {
                            // An address control only has its field error cleared, and no value is
                            // mapped for it.
                            view.clearFieldError(control.controlName)
                        }
                    }.exhaustive
                }

                // Runs after every control of this result has been sent to the view.
                view.hideLoading()
            }

            else -> Unit
        }
    }

    /**
     * Orders budgets by type alone. sortedWith is stable, so budgets of the same type keep their
     * input order.
     */
    private class BudgetComparator : Comparator<Budget> {
        override fun compare(o1: Budget, o2: Budget): Int {
            return compareValues(o1.type, o2.type)
        }
    }

    companion object {
        /**
         * Upper bound, inclusive, on the option count for a lone single-select to be shown inline.
         */
        private const val INLINE_SELECT_LIMIT = 8
    }
}
