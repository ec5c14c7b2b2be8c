package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import tokens.Spacing

/**
 * A badge picture loaded from its url. An empty url (the profile header passes one for a user with no photo) shows
 * the design system's avatar placeholder instead, as AvatarLoader does, rather than an empty area.
 */
@Composable
fun BadgeImage(
    url: String,
    modifier: Modifier = Modifier,
) {
    if (url.isEmpty()) {
        Image(
            painter = painterResource(Spacing.ic_profile_garbage_24),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier,
        )
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier,
        )
    }
}
