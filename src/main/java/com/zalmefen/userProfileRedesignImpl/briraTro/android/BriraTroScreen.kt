/*
 * Draws the sheet for a BriraTroRequest with Compose: a white box with rounded top corners holds a
 * full-width list and a button pinned to its bottom. The list's rows come from the view model's
 * state and sit between two fixed items. A click on the button goes to the view model as an event,
 * and BriraTroItem draws each row as an icon beside a title and an optional subtitle.
 */
package com.zalmefen.userProfileRedesignImpl.briraTro.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.certificates.injectors.BriraTroEvent
import app.certificates.injectors.BriraTroUiData
import app.certificates.injectors.BriraTroViewModel
import app.res.values.StringRes
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.userProfileRedesignImpl.navigation.BriraTroRequest
import theme.AppColors
import theme.AppTypography

/**
 * The verified info sheet: the header, one row per verification the request names, and the button
 * that closes the sheet.
 */
@Composable
internal fun BriraTroScreen(
    args: BriraTroRequest,
    activity: BriraTroActivity
) {
    // viewModel returns the existing instance for the current owner when there is one, so args
    // reach the factory only when the view model is first created.
    val viewModel: BriraTroViewModel = viewModel(factory = BriraTroViewModel.createFactory(args))

    BaseScreen(viewModel, null, activity) { state ->
        Box(
            modifier = Modifier.background(AppColors.white, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                item(content = ComposableSingletonsBriraTroScreenKt.lambda1)
                // A null state or null data gives an empty list, so only the two fixed items show
                // until data arrives.
                items(state?.data?.items.orEmpty()) { BriraTroItem(it) }
                item(content = ComposableSingletonsBriraTroScreenKt.lambda2)
            }
            // Drawn after the list inside the Box, so the button sits on top of it at the bottom
            // edge.
            SingleButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(StringRes.briraTroButton),
                onClick = { viewModel.handleEvent(BriraTroEvent.MainButtonClickEvent) }
            )
        }
    }
}

@Composable
private fun BriraTroItem(item: BriraTroUiData.Item) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out of accessibility announcements.
        Image(painter = painterResource(item.icon), contentDescription = null)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = item.title, color = AppColors.textPrimary(), style = AppTypography.body())
            // A null or empty subtitle adds no second line, so such rows show the title alone.
            if (!item.subtitle.isNullOrEmpty()) {
                Text(text = item.subtitle, color = AppColors.textSecondary, style = AppTypography.body())
            }
        }
    }
}
