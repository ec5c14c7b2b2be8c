/*
 * Maps an AvatarViewRequest to the intent for AvatarViewActivity and returns null for any other
 * navigation request, so this factory handles only that one request type.
 */
package com.zalmefen.avatarViewImpl

import android.content.Context
import android.content.Intent
import com.zalmefen.avatarView.AvatarViewRequest
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

class AvatarViewIntentFactory : IntentFactory {

    override fun createIntent(
        context: Context,
        request: NavigationRequest
    ): Intent? = when (request) {
        is AvatarViewRequest -> {
            AvatarViewActivity.createIntent(context,request)
        }
        else -> null
    }

}
