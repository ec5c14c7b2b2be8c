/*
 * Builds a scrolling sheet of photo guidance: a drag handle, a centered title, a row of four
 * sample images, two headed bullet lists and an upload button. CytaZaScreen obtains the view model
 * through its factory and hands it, along with a navigation controller and the activity, to
 * BaseScreen. The content lambda of BaseScreen renders CytaZa and routes every emitted event into
 * viewModel.handleEvent. Within the layout shown, the button is the only source of events, and it
 * sends OnMainButtonClick.
 */
package com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android

import theme.AppTypography
import app.designsystem.localizedString
import app.designsystem.DesignColors

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import app.navigation.rememberBaseNavController
import com.zalmefen.presentation.compose.UiState

import kotlin.collections.listOf

import app.cytaZa.CytaZaEvent
import app.cytaZa.CytaZaState
import app.cytaZa.CytaZaViewModel

import resources.R

@Composable
fun CytaZaScreen(activity: DorvoMexActivity) {
    // viewModel returns the instance already held by the current ViewModelStoreOwner, so
    // recompositions reuse it; the factory is consulted only when no instance of this class exists
    // yet.
    val viewModel = viewModel<CytaZaViewModel>(factory = CytaZaViewModel.createFactory())
    BaseScreen(
        viewModel = viewModel,
        navController = rememberBaseNavController(),
        activity = activity
    ) { state ->
        CytaZa(
            state = state,
            onAction = { action -> viewModel.handleEvent(action) }
        )
    }
}

/**
 * Both opt-ins are required because testTagsAsResourceId and FlowRow are experimental APIs.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@Composable
fun CytaZa(
    state: UiState<CytaZaState>?,
    onAction: (CytaZaEvent) -> Unit,
) {
    // Only the top corners are rounded. The background comes before verticalScroll in the chain,
    // so it is drawn on the fixed viewport and stays put while the content scrolls beneath it.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Setting this on the root exposes the testTag values below it, such as title and
                // uploadPhoto, as resource ids to UI Automator style tests.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .background(
                color = DesignColors.backgroundPrimary,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before the size, so the spacer's total height is 12 + 4 = 16dp. The
        // background follows the padding in the chain, so only the 32 by 4dp pill is colored, and
        // it is centered horizontally.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(32.dp)
                .height(4.dp)
                .background(color = DesignColors.divider, shape = RoundedCornerShape(16.dp))
                .align(Alignment.CenterHorizontally)
        )
        Text(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    testTag = "title"
                }
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = localizedString(R.string.photo_recommendations_title),
            style = AppTypography.title(),
            textAlign = TextAlign.Center,
            color = DesignColors.textPrimary,
        )
        // Each image takes 64dp plus 8dp of padding on each side, which is 80dp. Four images need
        // 320dp, plus 32dp of row padding, for 352dp in total. On a narrower screen, FlowRow wraps
        // the remaining images onto a centered second line.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Center
        ) {
            // A null contentDescription marks these samples as decorative, so accessibility
            // services skip them.
            listOf(
                R.drawable.photo_sample_1,
                R.drawable.photo_sample_2,
                R.drawable.photo_sample_3,
                R.drawable.photo_sample_4
            ).forEach { drawableRes ->
                Image(
                    painter = painterResource(id = drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .size(64.dp),
                )
            }
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            text = localizedString(R.string.photo_recommendations_first_section),
            style = AppTypography.body(),
            color = DesignColors.textPrimary,
        )
        // ConditionRow receives text that is already localized and only lays it out.
        ConditionRow(localizedString(R.string.photo_recommendations_first_section_item_1))
        ConditionRow(localizedString(R.string.photo_recommendations_first_section_item_2))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            text = localizedString(R.string.photo_recommendations_second_section),
            style = AppTypography.body(),
            color = DesignColors.textPrimary,
        )
        ConditionRow(localizedString(R.string.photo_recommendations_second_section_item_1))
        ConditionRow(localizedString(R.string.photo_recommendations_second_section_item_2))
        ConditionRow(localizedString(R.string.photo_recommendations_second_section_item_3))
        SingleButton(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    testTag = "uploadPhoto"
                }
                .fillMaxWidth()
                .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 16.dp),
            text = localizedString(R.string.photo_recommendations_upload_photo),
            onClick = remember(onAction) { { onAction(CytaZaEvent.OnMainButtonClick) } }
        )
    }
}

/**
 * Renders one bullet item as a row holding a localized bullet string followed by the given text,
 * indented 16dp and spaced 8dp from the item above.
 */
@Composable
private fun ConditionRow(title: String) {
    // Top vertical alignment keeps the bullet level with the first line when a long title wraps
    // onto several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = localizedString(R.string.photo_recommendations_bullet),
            style = AppTypography.body(),
            color = DesignColors.textPrimary,
        )
        // The title sits 6dp after the bullet and wraps within the width left over after the
        // bullet, inside the row's 16dp side padding.
        Text(
            modifier = Modifier.padding(start = 6.dp), text = title,
            style = AppTypography.body(),
            color = DesignColors.textPrimary
        )
    }
}
