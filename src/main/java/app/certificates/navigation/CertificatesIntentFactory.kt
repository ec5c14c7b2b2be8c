/*
 * Turns navigation requests into Android intents for the certificates pager, and only an
 * AllCertificatesRequest produces one, built by CertificatesPagerActivity.
 */
package app.certificates.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerActivity
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest

class CertificatesIntentFactory : IntentFactory {
    /**
     * Any other request type reaches the else branch and gets null, not an exception.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is AllCertificatesRequest -> CertificatesPagerActivity.createIntent(context, request)
            else -> null
        }
    }
}
