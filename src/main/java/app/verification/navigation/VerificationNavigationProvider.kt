/*
 * Maps verification navigation requests to activity intents, and returns null for any request it
 * does not know. Each branch builds its intent through that activity's own newIntent helper.
 */
package app.verification.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.navigation.IxtaRoExamplesVerificationRequest
import com.zalmefen.verificationImpl.navigation.TalleNorVerificationRequest
import com.zalmefen.verificationImpl.navigation.DorvoMexRequest
import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.android.TalleNorVerificationActivity
import com.zalmefen.verificationImpl.pages.ixtaRo.features.examples.IxtaRoExamplesVerificationActivity
import com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android.DorvoMexActivity
import com.zalmefen.verificationSimplified.VerificationRequest

class VerificationNavigationProvider : IntentFactory {
    /**
     * The when checks the request types in order, and the first match wins. A request matching
     * none of them gets null, so the caller decides what happens next.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when {
        // The request is handed to the intent, so the data it carries goes with it to
        // VerificationActivity.
        request is VerificationRequest -> VerificationActivity.newIntent(context, request)
        request is DorvoMexRequest -> {
            // Only the context is used here, so the fields of a DorvoMexRequest do not go into the
            // intent.
            DorvoMexActivity.newIntent(context)
        }
        request is IxtaRoExamplesVerificationRequest -> {
            // This request is not passed on either. The intent only says which activity to open.
            IxtaRoExamplesVerificationActivity.newIntent(context)
        }
        request is TalleNorVerificationRequest -> {
            // Like the first branch, this one forwards the request into the intent.
            TalleNorVerificationActivity.newIntent(context, request)
        }
        else -> null
    }
}
