/*
 * Provides composables for drawing images. ImageLoader passes a URL straight to Coil's AsyncImage.
 * AvatarLoader draws a bundled drawable instead whenever its URL is null or empty.
 */
package com.zalmefen.designSystem.compose.utils

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage

import tokens.Spacing

/**
 * The default ContentScale.Fit applies unless the caller passes another scale. The modifier and
 * description go unchanged to AsyncImage.
 */
@Composable
fun ImageLoader(
    url: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = modifier
    )
}

@Composable
fun AvatarLoader(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // An empty string is handled like null, so "" never reaches AsyncImage and the placeholder is
    // drawn instead.
    if (imageUrl.isNullOrEmpty()) {
        val placeholder = painterResource(Spacing.ic_profile_garbage_24)
        Image(
            painter = placeholder,
            contentDescription = contentDescription,
            modifier = modifier,
        )
    } else {
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}
