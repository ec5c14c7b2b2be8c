/*
 * Watches CourierAdditionalControlsReducer's state and pushes it into
 * CourierAdditionalControlsView. Each Success result is rendered in full, one section at a time.
 * Each section sets its own title, visibility and value. Whether a section is shown depends on the
 * kind of choice, or the presence of a control, in the metaInfo lookup. It does not depend on the
 * stored values. String titles come from ResourceProvider. Weight, dimensions and the load-help
 * flag are merged into one description line.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer.CourierAdditionalControlsState
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import app.control.choice.ControlChoice
import formatting.CategoryNames
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.registration4.StringResources

class CourierAdditionalControlsPresenter(
    reducer: CourierAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CourierAdditionalControlsView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<CourierAdditionalControlsState>(reducer, lifecycleOwner) {

    /**
     * Empty is ignored, so the view keeps whatever it last showed.
     */
    override fun onResultUpdated(result: CourierAdditionalControlsState, updateReason: UpdateReason2) {
        if (result !is CourierAdditionalControlsState.Success) {
            return
        }

        renderResult(result)
    }

    /**
     * Every section is rewritten on each update, so a control that has left metaInfo gets hidden
     * again.
     */
    private fun renderResult(result: CourierAdditionalControlsState.Success) {
        renderTransport(result)
        renderWorth(result)
        renderPayment(result)
        renderWeight(result)
        renderReturnPayment(result)
        renderReceipt(result)
    }

    private fun renderTransport(result: CourierAdditionalControlsState.Success) {
        view.setTransportTitle(resourcesManager.getString(StringResources.c2c_orders_document_editing_field_courier_transport))

        // Only a single-choice control makes the transport picker visible; any other kind, or
        // none, hides it.
        val transportChoice = result.metaInfo.getChoice(ControlType.COURIER_TRANSPORT)
        if (transportChoice is ControlChoice.SingleChoice) {
            view.setTransportVisible(true)

            val items = transportChoice.items.map {
                ButtonWithItem.Item(id = it.valueId, text = it.text)
            }
            view.setTransportItems(items)
            // When no transport id is stored, -1 is passed as the selection.
            view.setTransportSelection(selectedItem = result.courierTransportId ?: -1)
        } else {
            view.setTransportVisible(false)
        }
    }

    private fun renderWorth(result: CourierAdditionalControlsState.Success) {
        // Worth is shown only for an OtherChoice. The value is pushed only when shown, so a hidden
        // field keeps its old value.
        val worthChoice = result.metaInfo.getChoice(ControlType.PARCEL_WORTH)
        val isVisible = worthChoice is ControlChoice.OtherChoice
        view.setWorthVisible(isVisible)
        if (isVisible) {
            view.setWorth(result.parcelWorth)
        }
    }

    private fun renderPayment(result: CourierAdditionalControlsState.Success) {
        view.setPaymentTitle(resourcesManager.getString(StringResources.c2c_orders_document_editing_field_payment_method))

        val paymentChoice = result.metaInfo.getChoice(ControlType.PAYMENT)
        if (paymentChoice is ControlChoice.SingleChoice) {
            view.setPaymentVisible(true)
            val items = paymentChoice.items.map {
                ButtonWithItem.Item(id = it.valueId, text = it.text)
            }
            view.setPaymentItems(items)
            view.setPaymentSelection(selectedItem = result.paymentMethodId ?: -1)
        } else {
            view.setPaymentVisible(false)
        }
    }

    private fun renderWeight(result: CourierAdditionalControlsState.Success) {
        // The description appears if any one of weight, length, height or width is configured. Its
        // text can still be empty, for example when weightId matches no item, all sizes are null
        // and needLoadUnload is false.
        val isVisible = result.metaInfo.getChoice(ControlType.PARCEL_WEIGHT) != null ||
                result.metaInfo.getChoice(ControlType.LENGTH) != null ||
                result.metaInfo.getChoice(ControlType.HEIGHT) != null ||
                result.metaInfo.getChoice(ControlType.WIDTH) != null

        if (isVisible) {
            view.setDescription(describeParcel(result))
            view.setDescriptionVisible(true)
        } else {
            view.setDescriptionVisible(false)
        }
    }

    private fun renderReturnPayment(result: CourierAdditionalControlsState.Success) {
        view.setReturnTitle(resourcesManager.getString(StringResources.c2c_orders_document_editing_field_goods_cost_span_with_commission_payment))
        view.setReturnSubtitle(resourcesManager.getString(StringResources.c2c_orders_document_editing_field_goods_cost_span_with_commission_payment_on_user_card))

        // Visibility comes from the control's presence, but the checked state is set even when
        // hidden.
        val isVisible = result.metaInfo.containsControl(ControlType.RETURN_PAYMENT_FOR_GOODS__RETURN_PAYMENT)
        view.setReturnVisible(isVisible)
        view.setReturnChecked(result.needPassPayment)
    }

    private fun renderReceipt(result: CourierAdditionalControlsState.Success) {
        view.setReceiptTitle(resourcesManager.getString(StringResources.c2c_orders_document_editing_field_add_receipt))
        view.setReceiptSubtitle(resourcesManager.getString(StringResources.c2c_orders_document_editing_field_add_receipt_subtitle))

        // Same pattern as the return toggle: presence controls visibility, and needDocuments
        // always sets the check.
        val isVisible = result.metaInfo.containsControl(ControlType.CONDITIONAL__INCLUDE_RECEIPT)
        view.setReceiptVisible(isVisible)
        view.setReceiptChecked(result.needDocuments)
    }

    /**
     * Parts are joined with ", ". For example, a weight label W, length 30.0, width 20.0, null
     * height and needLoadUnload true give "W, 30 × 20, help-text", with the numbers as formatted.
     */
    private fun describeParcel(result: CourierAdditionalControlsState.Success): String {
        val items = mutableListOf<CharSequence>()

        val weight = findWeightLabel(result)
        if (weight != null) {
            items += weight
        }

        val dimensions = formatDimensions(result)
        if (dimensions.isNotEmpty()) {
            items += dimensions
        }

        if (result.needLoadUnload) {
            items += resourcesManager.getString(StringResources.c2c_orders_document_editing_field_package_courier_help)
        }

        return items.joinToString(separator = ", ")
    }

    /**
     * Returns null when the weight control is not single-choice or when no item is keyed by
     * weightId.
     */
    private fun findWeightLabel(result: CourierAdditionalControlsState.Success): String? {
        return result.metaInfo.getChoice(ControlType.PARCEL_WEIGHT)
            .let { it as? ControlChoice.SingleChoice }
            ?.itemsById
            ?.get(result.weightId)?.text
    }

    private fun formatDimensions(result: CourierAdditionalControlsState.Success): String {
        // Null sizes are dropped, not shown as blanks, so two known sizes produce "a × b".
        return listOfNotNull(result.length, result.width, result.height).joinToString(separator = " × ") { value ->
            formatDimension(value)
        }
    }

    /**
     * Number formatting is delegated entirely to CategoryNames.Formatter.
     */
    private fun formatDimension(number: Double): CharSequence =
        CategoryNames.Formatter.format(number)
}
