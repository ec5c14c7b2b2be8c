/*
 * Routes dialog results back to the wizard fields. The request data is read as a field key, and
 * the result type plus the request code choose which setter to call.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import com.zalmefen.designSystem.dialogs.DatePickerDialogResult
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.navigation.results.NavigationResult
import java.io.Serializable

/**
 * Обработка результатов диалогов
 */
internal suspend fun IxsaRaStepController.onRequestResult(
    requestData: Serializable,
    result: NavigationResult,
    requestCode: Int?
) {
    // Request data that is not a String gives a null key, and that null is still passed to the
    // setters.
    val fieldKey = requestData as? String
    when (result) {
        is DatePickerDialogResult -> {
            // Code 1001 sets the range start and 1002, the code sent by onEndDateClick, sets the
            // range end. Any other code is ignored.
            when (requestCode) {
                1001 -> {
                    setDateRangeStartValueInteractor.invoke(
                        fieldKey = fieldKey,
                        value = result.date,
                        timeChangedByUser = result.isTimeChangedByUser,
                        silent = false
                    )
                }
                1002 -> {
                    setDateRangeEndValueInteractor.setDateRangeEndValue(
                        fieldKey = fieldKey,
                        value = result.date,
                        timeChangedByUser = result.isTimeChangedByUser,
                        isAutoCompleted = false
                    )
                }
            }
        }
        is TextFieldEditResult -> {
            setTextAreaValueInteractor.setValue(fieldKey, result.text)
        }
        is TeltaVioDialogResult -> {
            when (requestCode) {
                1020 -> {
                    // Only code 1020 is handled here: the selected id is stored and the last two
                    // arguments are null.
                    setSingleSelectedValue(fieldKey, result.selectedId, null, null)
                }
            }
        }
    }
}
