/*
 * Renders one album as a list card: a title with an optional actions menu, a description, a large
 * first photo and a horizontal strip of the remaining photos. TorbeNoListItem picks which parts
 * appear from the album's fields. It builds the strip by passing photoUrls minus their first entry
 * to ExamplesLazyList, which emits one ExamplesLazyListItem per URL. Every user action leaves
 * through the single onEvent callback as a TorbeNoListEvent carrying the album id. The only local
 * state is whether the menu is open.
 */
package app.torbeno.album2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListEvent
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiState

import app.designsystem.AppTheme
import app.designsystem.DesignColors
import designsystem.stringResource

import dropdown.DropdownItem

import graphics.painterResource

import image.NetworkImage

import progress.ProgressIndicator
import progress.ProgressIndicatorStyle

import resources.ResourceIds
import app.trial.startup.ResourceKey

/**
 * Being an extension on LazyListScope, this can only be called inside a lazy list's content block,
 * as the LazyRow below does. It adds one item per URL, indexed by position, and an empty list adds
 * nothing.
 */
internal fun LazyListScope.ExamplesLazyList(
    list: List<String>,
    album: TorbeNoListUiState.Loaded.RalteTecAlbum,
    onEvent: (TorbeNoListEvent) -> Unit
) {
    items(list.size) { i ->
        ExamplesLazyListItem(list, album, onEvent, i)
    }
}

@Composable
private fun LazyItemScope.ExamplesLazyListItem(
    list: List<String>,
    album: TorbeNoListUiState.Loaded.RalteTecAlbum,
    onEvent: (TorbeNoListEvent) -> Unit,
    i: Int
) {
    // Indexing is in range because items() only passes indices from 0 to list.size - 1.
    val photoUrl = list[i]
    // The position is shifted by one because this list is the album's photos with the first one
    // dropped. Strip index 0 is album photo 1, which keeps it consistent with the large first
    // photo, whose click sends position 0.
    WeldeDorItem(
        photoUrl = photoUrl,
        position = i + 1,
        albumId = album.id,
        albumName = album.title,
        onEvent = onEvent
    )
}

@Composable
internal fun TorbeNoListItem(
    album: TorbeNoListUiState.Loaded.RalteTecAlbum,
    onEvent: (TorbeNoListEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A blank title hides only the text; the surrounding Box still exists, so the menu
            // icon can still appear.
            if (album.title.isNotBlank()) {
                // The 50dp end padding keeps long titles from running under the menu icon, which
                // is aligned to the top end of the same Box.
                Text(
                    text = album.title,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 50.dp, bottom = 16.dp),
                    color = DesignColors.color72,
                    style = AppTheme.titleStyle
                )
            }
            if (album.canEditAlbum) {
                Box(modifier = Modifier.align(Alignment.TopEnd)) {
                    // The remembered flag lives per item composition, so the menu survives
                    // recomposition and starts closed.
                    var isMenuExpanded by remember { mutableStateOf(false) }
                    val interactionSource = remember { MutableInteractionSource() }

                    // The menu is driven entirely by the flag, and dismissing it from outside
                    // resets the flag to false.
                    DropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                        offset = DpOffset(16.dp, (-24).dp)
                    ) {
                        // Each entry closes the menu before emitting its event, so the menu is not
                        // left open whatever the handler does next.
                        DropdownItem(
                            iconId = ResourceIds.editIcon,
                            title = stringResource(ResourceKey.editAlbum),
                            onClick = {
                                isMenuExpanded = false
                                onEvent(TorbeNoListEvent.OnEditAlbumClick(album.id))
                            }
                        )
                        DropdownItem(
                            iconId = ResourceIds.shareIcon,
                            title = stringResource(ResourceKey.shareAlbum),
                            onClick = {
                                isMenuExpanded = false
                                onEvent(TorbeNoListEvent.OnShareAlbumClick(album.id))
                            }
                        )
                        // Delete is the only action that sends the title along with the id, and
                        // the only one flagged with isDelete.
                        DropdownItem(
                            iconId = ResourceIds.deleteIcon,
                            title = stringResource(ResourceKey.deleteAlbum),
                            isDelete = true,
                            onClick = {
                                isMenuExpanded = false
                                onEvent(
                                    TorbeNoListEvent.OnDeleteAlbumClick(
                                        album.id,
                                        album.title
                                    )
                                )
                            }
                        )
                    }
                    // This icon is the menu trigger. Because padding comes before clickable, the
                    // padded margin is not part of the touch target. The unbounded ripple lets the
                    // press effect spread past the icon. The test tag embeds the album title.
                    Image(
                        painter = painterResource(ResourceIds.moreIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics { testTag = "optionsMenu_${album.title}" }
                            .padding(16.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false),
                                onClick = {
                                    isMenuExpanded = true
                                }
                            )
                    )
                }
            }
        }
        // The description row is omitted entirely when the description is blank, so no empty
        // padding remains.
        if (album.description.isNotBlank()) {
            Text(
                text = album.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = DesignColors.color72,
                style = AppTheme.descriptionStyle
            )
        }
        // firstOrNull yields null for an album with no photos, which skips both the large photo
        // and its loading indicator.
        val firstPhotoUrl = album.photoUrls.firstOrNull()
        if (firstPhotoUrl != null) {
            // The height is fixed at 257dp, so the cropped photo always fills the same slot
            // regardless of its aspect ratio.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(257.dp)
            ) {
                // Drawn underneath the photo
                ProgressIndicator(
                    ProgressIndicatorStyle.Default,
                    Modifier.size(64.dp).align(Alignment.Center)
                )
                // Declared after the indicator in the same Box, the image is drawn on top of it
                // and covers it once loaded. A tap always reports position 0.
                NetworkImage(
                    url = firstPhotoUrl,
                    modifier = Modifier
                        .semantics { testTag = "photo_${album.title}" }
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .clickable(
                            onClick = {
                                onEvent(
                                    TorbeNoListEvent.OnPhotoClick(
                                        albumId = album.id,
                                        position = 0
                                    )
                                )
                            }
                        ),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // drop(1) returns an empty list for albums with zero or one photo, so the strip below is
        // skipped in both cases.
        val otherPhotoUrls = album.photoUrls.drop(1)
        if (otherPhotoUrls.isNotEmpty()) {
            // The strip has a fixed 109dp height and 12dp side padding. Its items come from
            // ExamplesLazyList with positions starting at 1.
            LazyRow(
                modifier = Modifier
                    .semantics { testTag = "examplesList_${album.title}" }
                    .fillMaxWidth()
                    .height(109.dp),
                contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp),
            ) {
                ExamplesLazyList(
                    album = album,
                    onEvent = onEvent,
                    list = otherPhotoUrls
                )
            }
        }
    }
}
