/*
 * Drives the phone page. On the first view connection it seeds the phone via InitPhone with the
 * executor count from the screen request. On each edit it reads the stored phone, keeps its
 * activation flag, prefixes a plus and writes it back through SetPhone with the error flag
 * cleared. Tapping the executor count logs an event and navigates to the current form.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.presentation

import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.ixsaRaImpl.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.InitPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.SetPhone
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

internal class PhoneController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initPhone: InitPhone,
    private val setPhone: SetPhone,
    private val getPhone: GetPhone,
    private val screenRequest: PhoneScreenRequest,
    private val eventController: EventController,
    private val currentFormId: GetCurrentFormId
) : BaseController2(
    defaultCoroutineContext, uiUpdater, baseControllerDependencies
) {

    /**
     * Adds a plus only when missing: "7999" becomes "+7999", "+7999" stays as is. No other
     * characters are checked or removed.
     */
    private fun String.normalizePhone() = if (!startsWith("+")) "+" + this else this

    // The page draws the stored phone, so both runs end with a redraw (launchInBackground).
    fun onPhoneChanged(phone: String) {
        launchInBackground {
            val getPhoneResult = getPhone()
            // The edit is dropped silently when the stored phone can't be read, because
            // isActivated must come from it.
            if (getPhoneResult !is GetPhone.GetPhoneResult.Success) return@launchInBackground

            val normalizedPhone = phone.normalizePhone()
            val isActivated = getPhoneResult.phone.isActivated
            val countExecutors = screenRequest.countExecutors

            // Every edit clears any earlier error flag on the saved phone.
            val hasError = false

            setPhone(
                normalizedPhone,
                isActivated,
                hasError,
                countExecutors
            )
        }
    }

    fun onCountExecutorsClicked() {
        runThrottled {
            launchCoroutine {
                eventController.onExecutorListOpenedPhoneScreen()
                // The form id is resolved at tap time, after the event has been sent.
                val formId = currentFormId.execute()
                navigate(LanriTroRequest(formId))
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchInBackground {
            // Later reconnections skip InitPhone, so the stored phone is not reseeded.
            if (isFirstConnection) {
                initPhone(screenRequest.countExecutors)
            }
        }
    }

    companion object
}
