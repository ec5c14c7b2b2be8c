/*
 * Draws one cell of an album grid as a 109 dp tall, full-width box with 4 dp side padding, holding
 * a 64 dp centred spinner and an image cropped to fill the box. In a Box, later children are drawn
 * over earlier ones, so the image is laid over the spinner. Tapping the image hands the caller a
 * photo-click event built from the item's id and position.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.android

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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.designSystem.compose.utils.ImageLoader
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListEvent

@Composable
internal fun TorbeNoListAlbumItem(
    imageUrl: String,
    position: Int,
    id: Long,
    photoId: String,
    onClick: (event: TorbeNoListEvent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(109.dp)
            .padding(horizontal = 4.dp)
    ) {
        Spinner(
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.Center),
            style = SpinnerStyle.SpinnerStyleDefaults
        )
        // The content description is "photo_" followed by the photo id, so photoId "42" gives
        // "photo_42". The click area is the image, which fills the padded box.
        ImageLoader(
            url = imageUrl,
            modifier = Modifier
                .semantics { contentDescription = "photo_$photoId" }
                .fillMaxSize()
                .clickable {
                    // The event carries id and position only; imageUrl and photoId are not passed
                    // on.
                    onClick(TorbeNoListEvent.OnPhotoClick(id, position))
                },
            contentScale = ContentScale.Crop
        )
    }
}
