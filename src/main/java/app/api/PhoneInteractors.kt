/*
 * Pairs sendVerificationCode and verifyPhoneByCode, both returning interactor types from the phone
 * package.
 */
package app.api

import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode

interface PhoneInteractors {
    fun verifyPhoneByCode(): VerifyPhoneByCode
    fun sendVerificationCode(): SendVerificationCode
}
