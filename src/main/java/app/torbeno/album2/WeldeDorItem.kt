/*
 * Draws one photo cell as a fixed-height box with a placeholder icon and a remote image stacked
 * over it. Tapping the image passes a TorbeNoListEvent.OnPhotoClick with the album id and the
 * cell's index to the caller. The caller decides what the tap does. The test tag is built from
 * photoId, so tests can find a cell by its photo.
 */
package app.torbeno.album2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListEvent
import dimens.dp
import icons.AppIcon
import icons.AppIconImage
import images.RemoteImage

@Composable
internal fun WeldeDorItem(
    url: String,
    index: Int,
    albumId: Long,
    photoId: String,
    onClick: (TorbeNoListEvent) -> Unit
) {
    // Box draws its children in order, so the RemoteImage declared later is painted on top of the
    // icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(109.dp)
            .padding(horizontal = 4.dp)
    ) {
        // Placeholder icon drawn beneath the photo
        AppIconImage(
            AppIcon.Placeholder,
            Modifier
                .size(64.dp)
                .align(Alignment.Center)
        )
        // The click sends index, not photoId, so the handler gets the position in the list. Crop
        // scales the image to fill the box and trims the edges that do not fit.
        RemoteImage(
            url,
            Modifier
                .semantics { testTag = "photo_$photoId" }
                .fillMaxSize()
                .clickable { onClick(TorbeNoListEvent.OnPhotoClick(albumId, index)) },
            contentScale = ContentScale.Crop
        )
    }
}
