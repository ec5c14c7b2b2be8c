/*
 * Covers the verification interactors for the account signed in when the instance is built. The
 * tests save work experience with its range check, decline and then restore a verification, and
 * read personal info until nobody is signed in. Tests write account fields in the store directly
 * and read the server's changes back from the same object.
 */
package com.zalmefen.network.interactors

import app.verification.model.PersonalInfo
import app.verification.model.RestoreVerificationInfoEntity
import app.verification.model.UserEntity
import app.verification.model.VerificationInfoEntity
import com.zalmefen.network.interactors.userverification.DeclineVerification
import com.zalmefen.network.interactors.userverification.GetPersonalInfo
import com.zalmefen.network.interactors.userverification.GetRestoreVerificationInfo
import com.zalmefen.network.interactors.userverification.RestoreVerification
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserVerificationInteractorsTest {

    private val stack = ApiStack()
    private val account = stack.server.store.addAccount("gleb@example.org", "secret4", "Gleb")
        .also { stack.server.store.signIn(it) }

    @Test
    fun workExperienceIsSavedOrItsFieldErrorShown() = runBlocking {
        // 7 lies in the accepted range and is stored on the account.
        assertEquals(SaveWorkExperience.Result.Success, SaveWorkExperience(stack.api()).execute(7))
        assertEquals(7, account.workExperience)

        // 120 is outside 0 to 70 years, so it comes back as ValidationErrors with the field
        // message.
        assertEquals(
            SaveWorkExperience.Result.ValidationErrors("Work experience must be 0 to 70 years"),
            SaveWorkExperience(stack.api()).execute(120)
        )
        // A refused value leaves the earlier 7 in place.
        assertEquals(7, account.workExperience)
    }

    @Test
    fun onlyADeclinedVerificationCanBeRestored() = runBlocking {
        // Before any decline there is nothing to restore, so the server refuses.
        assertEquals(
            RestoreVerification.Result.Error(NetworkError.GenericNetworkError("There is no declined verification to restore")),
            RestoreVerification(stack.api()).execute()
        )
        assertEquals(DeclineVerification.VerificationResult.Success, DeclineVerification(stack.api()).execute())
        // The !! needs the server to have set lastActivity by now; the restore info carries the
        // account's first name and that timestamp.
        assertEquals(
            GetRestoreVerificationInfo.RestoreInfoResult.Success(RestoreVerificationInfoEntity(true, "Gleb", account.lastActivity!!)),
            GetRestoreVerificationInfo(stack.api()).execute()
        )
        assertEquals(RestoreVerification.Result.Success, RestoreVerification(stack.api()).execute())
    }

    @Test
    fun personalInfoIsTheSignedInUsersOnly() = runBlocking {
        account.lastName = "Orlov"
        // The stored step comes back as VerificationInfoEntity(2), beside the names and email from
        // the account.
        account.verificationStep = 2
        assertEquals(
            GetPersonalInfo.PersonalInfoResult.Success(
                PersonalInfo(VerificationInfoEntity(2), UserEntity(null, "Gleb", "Orlov", null, "gleb@example.org"))
            ),
            GetPersonalInfo(stack.api()).execute()
        )

        // Clearing currentAccountId signs the account out on the server side only, while the app
        // still sends its requests.
        stack.server.store.currentAccountId = null
        // The server's code and message arrive unchanged as BackendError.
        assertEquals(
            GetPersonalInfo.PersonalInfoResult.Error(NetworkError.BackendError(1003, "Sign in first")),
            GetPersonalInfo(stack.api()).execute()
        )
        // That error also makes the app log out once, counted by stack.logouts.
        assertEquals(1, stack.logouts)
    }
}
