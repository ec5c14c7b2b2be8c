/*
 * Draws one album photo as a square, center-cropped remote image with a selection mark in its
 * bottom-end corner. Taps are reported through onEvent with the photo's index: tapping the image
 * sends PhotoClick, and tapping the mark sends PhotoSelected. The mark's icon follows
 * photo.selected. The image and the mark carry test tags set by the two private semantics helpers,
 * so UI tests can find each one.
 */
package app.weldedor.photoitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.trial.startup.StartupIcons
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import images.RemoteImage

@Composable
fun WeldeDorPhotoItem(
    index: Int,
    photo: UiState.Content.Photo,
    onEvent: (AlbumEvent) -> Unit
) {
    Box(
        modifier = Modifier
            .semantics { albumImage() }
            .fillMaxWidth()
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The padding on the Box comes before its content, so a 200dp wide Box leaves 192dp for
        // the image, and aspectRatio(1f) then makes it 192 by 192.
        RemoteImage(
            url = photo.url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f) // Ensures square shape
                .clickable { onEvent(AlbumEvent.PhotoClick(index)) },
            contentScale = ContentScale.Crop
        )
        // As the later child of the Box, the mark is drawn over the image's corner and has its own
        // clickable, separate from the image's.
        Image(
            painter = when (photo.selected) {
                true -> painterResource(id = StartupIcons.selectedIcon)
                false -> painterResource(id = StartupIcons.unselectedIcon)
            },
            contentDescription = null,
            modifier = Modifier
                .semantics { albumImageCheck() }
                .align(Alignment.BottomEnd)
                .clickable { onEvent(AlbumEvent.PhotoSelected(index)) }
        )
    }

}

private fun SemanticsPropertyReceiver.albumImage() {
    this.testTag = "albumImage"
}

private fun SemanticsPropertyReceiver.albumImageCheck() {
    this.testTag = "albumImageCheck"
}
