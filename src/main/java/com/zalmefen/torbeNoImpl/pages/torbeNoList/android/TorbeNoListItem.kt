/*
 * Renders one album card in a list: an optional title with an options menu, an optional
 * description, the first photo shown large and any further photos in a horizontal row. The
 * composable keeps no album data of its own. Every user action leaves it only as a
 * TorbeNoListEvent passed to onAction, carrying the album id, and the caller decides what happens
 * next. The only local state is the menu's expanded flag: the more icon sets it, and each menu
 * choice or a dismissal clears it.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.popup.PopupMenuItem
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.designSystem.compose.utils.ImageLoader
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListEvent
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiState
import resources.Drawables
import resources.Strings
import theme.AppColors
import theme.AppTypography
import theme.DesignTypography
import androidx.compose.ui.res.stringResource

/**
 * Each section is driven straight from item, so a blank title or description, or an empty photo
 * list, just leaves that section out. An album with none of them shows only the 24dp bottom gap,
 * plus the more icon if it can be edited.
 */
@Composable
internal fun TorbeNoListItem(
    item: TorbeNoListUiState.Loaded.RalteTecAlbum,
    onAction: (TorbeNoListEvent) -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 24.dp)) {
        // Card header
        Box(modifier = Modifier.fillMaxWidth()) {
            // isNotBlank also skips titles made only of whitespace. The header Box is still laid
            // out, so the menu icon keeps its place at the end.
            if (item.title.isNotBlank()) {
                // The 50dp end padding leaves room at the end of the header, where the options
                // icon is aligned.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 50.dp, bottom = 16.dp),
                    color = AppColors.textPrimary,
                    style = DesignTypography.headline,
                )
            }
            // All three menu actions, edit, share and delete, are gated together on this single
            // flag.
            if (item.canEditAlbum) {
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    // The flag is remembered inside this item's composition, so it starts as false
                    // again whenever the item leaves composition and comes back.
                    var expanded by remember { mutableStateOf(false) }
                    // The menu is anchored to this end-aligned Box, and the offset shifts it 16dp
                    // right and 24dp up.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        offset = DpOffset(16.dp, (-24).dp)
                    ) {
                        PopupMenuItem(Drawables.icEdit, stringResource(Strings.edit)) {
                            // Each choice closes the menu before it emits its event.
                            expanded = false
                            onAction(TorbeNoListEvent.OnEditAlbumClick(item.id))
                        }
                        PopupMenuItem(Drawables.icShare, stringResource(Strings.share)) {
                            expanded = false
                            onAction(TorbeNoListEvent.OnShareAlbumClick(item.id))
                        }
                        PopupMenuItem(Drawables.icDelete, stringResource(Strings.delete), true) {
                            expanded = false
                            // Delete is the only event that also carries the title, alongside the
                            // id.
                            onAction(TorbeNoListEvent.OnDeleteAlbumClick(item.id, item.title))
                        }
                    }
                    // Tapping the icon is the only thing that opens the menu. The unbounded ripple
                    // lets the press effect spread beyond the icon's bounds.
                    Image(
                        painter = painterResource(Drawables.icMore),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics { testTag = "optionsMenu_${item.title}" }
                            .padding(16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false)
                            ) { expanded = true }
                    )
                }
            }
        }

        // Card description
        if (item.description.isNotBlank()) {
            // Unlike the title, the description fills the width and has no extra space reserved at
            // its end.
            Text(
                text = item.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppColors.textPrimary,
                style = AppTypography.body,
            )
        }

        // Card photo
        item.photoUrls.firstOrNull()?.let { imageUrl ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(257.dp)
            ) {
                // The Spinner is placed first, so it sits beneath the image in this Box and shows
                // through wherever the image has not drawn.
                Spinner(
                    SpinnerStyle.SpinnerStyleDefaults,
                    Modifier
                        .size(64.dp)
                        .align(Alignment.Center)
                )
                // A tap reports index 0, the first photo's index in photoUrls. This matches the
                // row below, which reports its photos starting at 1.
                ImageLoader(
                    url = imageUrl,
                    modifier = Modifier
                        .semantics { testTag = "photo_${item.title}" }
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .clickable { onAction(TorbeNoListEvent.OnPhotoClick(item.id, 0)) },
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        // Remaining photos after the first one
        item.photoUrls
            .drop(1)
            .takeIf { it.isNotEmpty() }
            ?.let {
                // The row appears only when there are at least two photos. With one photo, drop(1)
                // leaves an empty list and takeIf turns it into null, and an empty photoUrls also
                // gives an empty list.
                LazyRow(
                    modifier = Modifier
                        .semantics { testTag = "examplesList_${item.title}" }
                        .fillMaxWidth()
                        .height(109.dp),
                    contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp),
                ) {
                    // The row lists photos with the first one dropped, so add 1 to map back to its
                    // position in item.photoUrls. With 4 photos, the row shows 3, and row index 0
                    // reports album index 1.
                    items(it.size) { index ->
                        TorbeNoListAlbumItem(
                            imageUrl = it[index],
                            position = index + 1,
                            id = item.id,
                            photoId = item.title,
                            onClick = onAction
                        )
                    }
                }
            }
    }
}
