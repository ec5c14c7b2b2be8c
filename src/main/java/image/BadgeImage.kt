package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import tokens.Spacing

/**
 * A badge picture loaded from its url. The design system's avatar placeholder (the one AvatarLoader shows) stands
 * in while it loads, and where it fails or there is none (the profile header passes an empty url for a user with
 * no photo).
 */
@Composable
fun BadgeImage(
    url: String,
    modifier: Modifier = Modifier,
) {
    val placeholder = painterResource(Spacing.ic_profile_garbage_24)
    AsyncImage(
        model = url,
        contentDescription = null,
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Crop,
        modifier = modifier,
    )
}
