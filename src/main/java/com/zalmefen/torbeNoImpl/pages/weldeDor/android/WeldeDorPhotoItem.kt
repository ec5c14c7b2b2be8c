/*
 * Renders one album photo as a square, cropped tile with a check icon laid over its bottom-end
 * corner. Taps on the photo and on the icon both go to the same onAction callback, as different
 * AlbumEvents. Each event carries photoIndex, so the handler knows which tile was hit.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.zalmefen.R
import com.zalmefen.designSystem.compose.utils.ImageLoader
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState

@Composable
fun WeldeDorPhotoItem(
    photoIndex: Int,
    state: UiState.Data.Photo,
    onAction: (AlbumEvent) -> Unit
) {
    // The test tags on this box and on the icon let UI tests find each tile and its check mark.
    Box(
        modifier = Modifier
            .semantics { testTag = "albumImage" }
            .fillMaxWidth()
            .padding(4.dp)
    ) {
        // aspectRatio(1f) makes the height equal to the full width, and Crop fills that square by
        // trimming any overflow. A tap on the photo outside the icon reports OnPhotoClick with
        // this tile's index.
        ImageLoader(
            url = state.url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable { onAction.invoke(AlbumEvent.OnPhotoClick(photoIndex)) },
            contentScale = ContentScale.Crop
        )

        // Only state.isSelected picks the drawable, so the icon changes only when the caller
        // passes a new Photo state.
        val icon = if (state.isSelected) {
            R.drawable.work_examples_ic_checked
        } else {
            R.drawable.work_examples_ic_unchecked
        }

        // Drawn after the photo so it sits on top in the bottom-end corner; its own clickable
        // takes taps there and sends OnPhotoSelected rather than OnPhotoClick.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .semantics { testTag = "albumImageCheck" }
                .align(Alignment.BottomEnd)
                .clickable { onAction(AlbumEvent.OnPhotoSelected(photoIndex)) }
        )
    }
}
