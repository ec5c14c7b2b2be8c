/*
 * Checks phone verification. A code is sent to a number, read back from the store's phoneCodes and
 * submitted. After that the account holds the verified number, and a further send reports it as
 * already verified. A second test checks that a malformed number and a wrong code are refused.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.phone.SendVerificationCode
import com.zalmefen.network.interactors.phone.VerifyPhoneByCode
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    /**
     * This field is built with the instance, so each test has its own signed-in account.
     */
    private val me = store.addAccount("maria@example.org", "secret14", "Maria").also { store.signIn(it) }

    @Test
    fun phoneIsVerifiedWithTheCodeSentToIt() = runBlocking {
        // Padding the account id to seven digits keeps the number unique per account; for example,
        // id 5 gives +79120000005.
        val phone = "+7912${me.id.toString().padStart(7, '0')}"
        // The expected results carry the number in the server's international format.
        val formatted = stubs.server.Endpoints.internationalFormat(phone)

        assertEquals(
            SendVerificationCode.Result.Success(4, formatted, 60, SendVerificationCode.Result.Success.DeliveryType.SMS),
            SendVerificationCode(stack.api()).execute(phone, sendAsSms = true)
        )
        // The code is read from the store, as the user would read it from the message.
        val sentCode = store.phoneCodes.getValue(phone).code
        val verified = VerifyPhoneByCode(stack.api()).execute(phone, sentCode)
        assertTrue(verified is VerifyPhoneByCode.VerifyResult.Verified)
        assertEquals(formatted, (verified as VerifyPhoneByCode.VerifyResult.Verified).verifiedPhoneNumber)
        assertEquals(phone, me.verifiedPhone)

        // Once the number is verified, even a request without SMS is answered with
        // PhoneAlreadyVerified.
        assertEquals(
            SendVerificationCode.Result.PhoneAlreadyVerified(4, formatted),
            SendVerificationCode(stack.api()).execute(phone, sendAsSms = false)
        )
    }

    @Test
    fun wrongCodeAndBadNumberAreRefused() = runBlocking {
        val invalid = SendVerificationCode(stack.api()).execute("12345", sendAsSms = true)
        assertEquals("12345 is not a phone number", (invalid as SendVerificationCode.Result.InvalidPhone).errorDescription)

        val phone = "+7913${me.id.toString().padStart(7, '0')}"
        SendVerificationCode(stack.api()).execute(phone, sendAsSms = true)
        // Shifts every digit by one modulo ten, so each position differs; for example, 1239
        // becomes 2340.
        val wrong = store.phoneCodes.getValue(phone).code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        val failure = VerifyPhoneByCode(stack.api()).execute(phone, wrong)
        // The wrong code comes back as NetworkFailure carrying the server text.
        assertEquals(NetworkError.GenericNetworkError("Wrong code"), (failure as VerifyPhoneByCode.VerifyResult.NetworkFailure).networkError)
    }
}
