/*
 * Drives the phone number screen. It starts initialization when created, forwards each edit to the
 * update interactor, and on save sends a verification request with request code 1. The
 * verification result returns through onNavigationResult, which checks for that same code. A
 * success becomes this screen's result, carrying the verified number. An already-activated number
 * dismisses the screen, and a cancel changes nothing.
 */
package com.zalmefen.phoneScreenImpl.presentation

import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneScreen.PhoneNumberResult
import com.zalmefen.phoneScreenImpl.interactors.GetPhoneNumber
import com.zalmefen.phoneScreenImpl.interactors.InitPhoneNumber
import com.zalmefen.phoneScreenImpl.interactors.UpdatePhoneNumber
import com.zalmefen.phoneVerification.VerifyPhoneNumberRequest
import com.zalmefen.phoneVerification.VerifyPhoneNumberResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class PhoneNumberController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initPhoneNumber: InitPhoneNumber,
    private val updatePhoneNumber: UpdatePhoneNumber,
    private val getPhoneNumber: GetPhoneNumber
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    init {
        // Runs once per controller instance, as soon as it is constructed.
        launch { initPhoneNumber.execute() }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        // The code 1 must match the one passed to sendRequest in onSaveClicked. Any other code or
        // result type is ignored.
        if (requestCode == 1 && requestResult is VerifyPhoneNumberResult) {
            when (requestResult) {
                is VerifyPhoneNumberResult.Canceled -> Unit
                is VerifyPhoneNumberResult.Success -> setResult(PhoneNumberResult(requestResult.phoneNumber))
                is VerifyPhoneNumberResult.AlreadyActivated -> dismiss()
            }.exhaustive
        }
    }

    fun onPhoneChanged(phone: String) {
        launchTask { updatePhoneNumber.execute(phone) }
    }

    fun onSaveClicked() {
        launch {
            // The number comes from the interactor at save time, not from the last text given to
            // onPhoneChanged.
            val phone = getPhoneNumber.execute().phoneNumber
            sendRequest(VerifyPhoneNumberRequest(phone), 1)
        }
    }

    override fun onScreenStateChanged(isVisible: Boolean) {
        // isVisible is not used, so the state is reset both when the screen appears and when it
        // hides.
        resetState()
    }

    companion object
}
