/*
 * Turns phone page events into calls to the phone interactors and navigation. On the first view
 * connection it initializes the stored phone with the executor count from the screen request. Each
 * phone edit reads the stored phone, keeps its activation flag, clears its error flag and saves
 * the number with a "+" prefix. Tapping the executors count reports an event and then navigates to
 * a LanriTroRequest built from the current form id.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation

import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.InitPhone
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class PhoneController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initPhone: InitPhone,
    private val setPhone: SetPhone,
    private val getPhone: GetPhone,
    private val phoneScreenRequest: PhoneScreenRequest,
    private val eventController: EventController,
    private val getCurrentFormId: GetCurrentFormId
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    companion object

    // Prepends "+" unless the number already starts with it
    private fun addPlusPrefix(newPhoneNumber: String): String {
        val isResultPhoneStartsWithPlus = newPhoneNumber.startsWith("+")
        if (!isResultPhoneStartsWithPlus) {
            // For example, "79991234567" becomes "+79991234567", while "+79991234567" is returned
            // unchanged.
            return "+$newPhoneNumber"
        }
        return newPhoneNumber
    }

    // The page draws the stored phone, so both runs end with a redraw (launchInBackground).
    fun onPhoneChanged(phoneNumber: String) {
        launchInBackground {
            val result = getPhone()
            // If the stored phone cannot be read, the edit is dropped and nothing is saved.
            if (result !is GetPhone.Result.Success) return@launchInBackground
            val newPhone = addPlusPrefix(phoneNumber)

            // The count comes from the screen request, not from the stored phone, so every save
            // writes the request's value.
            val countExecutors = phoneScreenRequest.countExecutors
            // An edit always resets hasError to false and keeps isActivated from the stored phone.
            // The returned Result is not checked.
            setPhone(
                phone = newPhone,
                isActivated = result.phone.isActivated,
                hasError = false,
                countExecutors = countExecutors
            )
        }
    }

    fun onCountExecutorsClicked() {
        runThrottled {
            launchInScope {
                eventController.onExecutorListOpenedPhoneScreen()
                // The form id is fetched again on every tap, so navigation uses the form that is
                // current at that moment.
                val formId = getCurrentFormId.execute()
                val request = LanriTroRequest(formId)
                navigateTo(request)
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchInBackground {
            // Only the first connection initializes the phone. Later reconnections keep whatever
            // was last saved.
            if (isFirstConnection) {
                initPhone(phoneScreenRequest.countExecutors)
            }
        }
    }
}
