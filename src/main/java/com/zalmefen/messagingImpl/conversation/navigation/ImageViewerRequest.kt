/*
 * ActivityRequest whose only data is a URL string for the image viewer.
 */
package com.zalmefen.messagingImpl.conversation.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class ImageViewerRequest(val url: String) : ActivityRequest
