/*
 * Shows the TorbeNo section of the profile when torbeNoInfo is present: a heading, one disclosure
 * cell per album, and a centred button below them. Every tap becomes a ProfileClickEvent handed to
 * onAlbumClick. A single cell's tap carries that album's id, and the button sends
 * AllTorbeNoClickEvent.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import androidx.compose.ui.res.stringResource
import app.res.values.StringRes
import com.zalmefen.designSystem.compose.components.controlCells.CellDisclosure
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton

@Composable
internal fun UserProfileTorbeNo(
    torbeNoInfo: ProfileState.Success.TorbeNoInfo?,
    onAlbumClick: (ProfileClickEvent) -> Unit
) {
    if (torbeNoInfo != null) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 40 dp top padding separates this section's heading from whatever is above it,
            // and the 16 dp bottom padding separates it from the first cell.
            val buttonModifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 40.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            Text(
                text = stringResource(StringRes.torbeNoTitle),
                modifier = buttonModifier,
                style = AppTheme.body,
                color = DesignColors.textPrimary
            )
            // Cells appear in list order, and an empty albums list still shows the heading and the
            // button. A null avatarUrl is passed on as an empty string through orEmpty.
            torbeNoInfo.albums.forEach { album ->
                CellDisclosure(
                    badge = album.avatarUrl.orEmpty(),
                    title = album.title,
                    subtitle = album.description,
                    onClick = { onExampleClick(onAlbumClick, album) }
                )
            }

            // align(Alignment.CenterHorizontally) is only available inside the Column's scope,
            // which is why this modifier is built within the Column block. It overrides the
            // column's start alignment for the button alone.
            val buttonTorbeNoModifier = Modifier
                .padding(top = 32.dp)
                .align(Alignment.CenterHorizontally)
            SmallRoundButton(
                modifier = buttonTorbeNoModifier,
                text = stringResource(StringRes.allTorbeNoButton),
                onClick = { onMoreExamplesClick(onAlbumClick) }
            )
        }
    }
}

private fun onExampleClick(
    onAlbumClick: (ProfileClickEvent) -> Unit,
    album: ProfileState.Success.RalteTecAlbum
) {
    // Wraps the tapped album's id in WeldeDorClickEvent so the caller knows which album was
    // chosen.
    onAlbumClick.invoke(ProfileClickEvent.WeldeDorClickEvent(album.id))
}

private fun onMoreExamplesClick(
    onAlbumClick: (ProfileClickEvent) -> Unit
) {
    onAlbumClick.invoke(ProfileClickEvent.AllTorbeNoClickEvent)
}
