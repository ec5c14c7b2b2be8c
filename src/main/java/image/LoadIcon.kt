/*
 * Keeps a placeholder in the icon's box until Coil reports that the image has loaded.
 */
package image

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * An icon loaded by name (its address). placeholder is shown until the icon has loaded; onLoaded
 * reports whether it did.
 */
@Composable
fun LoadIcon(
    name: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: @Composable () -> Unit = {},
    onLoaded: (Boolean) -> Unit = {},
) {
    // Keyed on name, so a new address resets loaded to false and brings the placeholder back until
    // the new image loads.
    var loaded by remember(name) { mutableStateOf(false) }
    Box(modifier = modifier) {
        // Drawn before the image, so it sits beneath it in the Box. After an error, loaded stays
        // false and the placeholder remains.
        if (!loaded) placeholder()
        AsyncImage(
            model = name,
            contentDescription = null,
            contentScale = contentScale,
            onSuccess = {
                loaded = true
                onLoaded(true)
            },
            onError = {
                loaded = false
                onLoaded(false)
            },
        )
    }
}
