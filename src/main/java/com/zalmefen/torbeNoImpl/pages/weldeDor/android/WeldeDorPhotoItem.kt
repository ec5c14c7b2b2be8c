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
import com.zalmefen.designSystem.compose.utils.Image
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.PhotoItemAction
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.PhotoItemState
import resources.Drawables

/**
 * photoIndex travels back in each action so the handler knows which photo was tapped.
 */
@Composable
fun WeldeDorPhotoItem(
    photoIndex: Int,
    state: PhotoItemState.Content.Success,
    onAction: (PhotoItemAction) -> Unit
) {
    Box(
        modifier = Modifier
            .semantics { testTag = "albumImage" }
            .fillMaxWidth()
            .padding(4.dp)
    ) {
        Image(
            imageUrl = state.url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable { onAction.invoke(PhotoItemAction.PhotoClicked(photoIndex)) },
            contentScale = ContentScale.Crop
        )

        val icon = if (state.isChecked) {
            Drawables.ic_checked
        } else {
            Drawables.ic_unchecked
        }

        // Drawn after the photo so it sits on top in the bottom-end corner; its own clickable
        // takes taps there and sends CheckClicked rather than PhotoClicked.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .semantics { testTag = "albumImageCheck" }
                .align(Alignment.BottomEnd)
                .clickable { onAction(PhotoItemAction.CheckClicked(photoIndex)) }
        )
    }
}
