/*
 * Turns messaging navigation requests into Intents for the conversation, image viewer and video
 * player activities. Each matched branch calls the target activity's createIntent with the context
 * and the request. Any other request yields null.
 */
package messaging.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.messagingImpl.conversation.android.ImageViewerActivity
import com.zalmefen.messagingImpl.conversation.navigation.ImageViewerRequest
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class NavigationIntentFactory :
    IntentFactory {
    override fun createIntent(
        context: Context,
        request: NavigationRequest
    ): Intent? {
        // The first matching is-check wins, so the order matters only if one request type extends
        // another.
        return when (request) {
            is ConversationRequest -> {
                ConversationActivity.createIntent(context, request)
            }

            is ImageViewerRequest -> {
                ImageViewerActivity.createIntent(context, request)
            }

            // small-features: the conversation's video player (VideoPlayerRequest).
            is com.zalmefen.videoPlayer.VideoPlayerRequest -> {
                // Fully qualified names are used here because neither type is imported.
                com.zalmefen.videoPlayerImpl.android.VideoPlayerActivity.createIntent(context, request)
            }

            else -> null
        }
    }
}
