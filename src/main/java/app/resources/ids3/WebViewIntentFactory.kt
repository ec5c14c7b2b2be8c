/*
 * Turns WebViewRequest navigation requests into intents: document links open a chooser over
 * external viewers, other links open WebViewActivity, and any other request type yields null.
 */
package app.resources.ids3

import android.content.Context
import android.content.Intent
import android.net.Uri
import navigation.IntentFactory
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.webView.WebViewRequest
import com.zalmefen.webViewImpl.android.WebViewActivity

class WebViewIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return if (request is WebViewRequest) {
            // Documents are opened by an external app instead of the web view
            if (request.url.endsWith(".pdf", true) ||
                request.url.endsWith(".doc", true) ||
                request.url.endsWith(".docx", true)
            ) {
                // The suffix check ignores case, so "file.PDF" matches, but "file.pdf?x=1" does
                // not, because the query follows the extension.
                val intentObj = Intent(Intent.ACTION_VIEW, Uri.parse(request.url))
                // The chooser's title is the choose_action string.
                Intent.createChooser(intentObj, context.getString(R.string.choose_action))
            } else {
                WebViewActivity.createIntent(context, request)
            }
        } else {
            null
        }
    }
}
