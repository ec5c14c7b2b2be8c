/*
 * Renders a scrollable panel with rounded top corners, holding a title, four example images, two
 * headed sections of bullet conditions and an upload button, and connects it to a view model.
 * CytaZaScreen gets CytaZaViewModel and a nav controller and passes both, with the activity, to
 * BaseScreen. BaseScreen's content lambda gives it a state, and CytaZaScreen renders CytaZa with
 * that state. CytaZa only draws. Its one interaction, the button tap, becomes
 * CytaZaEvent.OnMainButtonClick and is routed back into the view model's onEvent. ConditionRow is
 * the shared bullet-plus-text layout for every condition line.
 */
package dorvoMex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import app.cytaZa.CytaZaViewModel
import com.zalmefen.android.base.compose.BaseScreen
import navigation.rememberBaseNavController
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.pages.photo.features.cytaZa.android.DorvoMexActivity
import resources.BusinessStatusIcons
import app.businessstatus.res.StringResources
import ui.buttons.SingleButton
import app.cytaZa.CytaZaEvent
import app.cytaZa.CytaZaState
import app.designsystem.DesignColors
import app.designsystem.AppTheme
import design.stringResource

/**
 * Lays out one condition as a bullet glyph followed by its text, with the same colour and style as
 * the section headers.
 */
@Composable
private fun ConditionRow(conditionText: String) {
    // Top alignment keeps the bullet level with the first line when a long condition wraps onto
    // several lines.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
    ) {
        Text(
            text = stringResource(StringResources.conditionBullet),
            color = DesignColors.color_9_1,
            style = AppTheme.bodyStyle()
        )
        // The 6dp start padding is the only gap between bullet and text, because the Row uses
        // Arrangement.Start with no spacing.
        Text(
            text = conditionText,
            color = DesignColors.color_9_1,
            style = AppTheme.bodyStyle(),
            modifier = Modifier.padding(start = 6.dp)
        )
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CytaZa(state: UiState<CytaZaState>, onEvent: (CytaZaEvent) -> Unit) {
    // testTagsAsResourceId exposes the "title" and "uploadPhoto" test tags below as resource ids
    // to UI automation tools. verticalScroll lets the whole panel scroll when its content is
    // taller than the space it gets.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .background(DesignColors.color_8_8, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .verticalScroll(rememberScrollState())
    ) {
        // A 32x4dp fully rounded bar, centred at the top of the panel, is drawn purely as
        // decoration.
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(32.dp)
                .height(4.dp)
                .background(DesignColors.color_9_8, RoundedCornerShape(16.dp))
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(StringResources.cytaZaTitle),
            color = DesignColors.color_7_2,
            style = AppTheme.titleStyle(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .semantics { testTag = "title" }
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
        // Each image takes 64dp plus 8dp padding on each side, so 80dp in all. The four together
        // need 320dp inside the 16dp side padding, and on narrower widths FlowRow wraps the rest
        // onto centred extra lines.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Center
        ) {
            for (icon in listOf(
                BusinessStatusIcons.photoExample1,
                BusinessStatusIcons.photoExample2,
                BusinessStatusIcons.photoExample3,
                BusinessStatusIcons.photoExample4
            )) {
                // A null content description makes accessibility services skip these images.
                Image(
                    painterResource(icon),
                    null,
                    Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .size(64.dp)
                )
            }
        }
        // Each section header has 32dp of top spacing, which sets it apart from the 8dp-spaced
        // condition rows beneath it.
        Text(
            text = stringResource(StringResources.sectionOneHeader),
            color = DesignColors.color_9_1,
            style = AppTheme.bodyStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp)
        )
        ConditionRow(
            conditionText = stringResource(StringResources.sectionOneFirstCondition)
        )
        ConditionRow(conditionText = stringResource(StringResources.sectionOneSecondCondition))
        // The second section follows the same header-then-ConditionRow pattern as the first, but
        // with three conditions instead of two.
        Text(text = stringResource(StringResources.sectionTwoHeader),
            color = DesignColors.color_9_1,
            style = AppTheme.bodyStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp)
        )
        ConditionRow(
            conditionText = stringResource(StringResources.sectionTwoFirstCondition)
        )
        ConditionRow(
            conditionText = stringResource(StringResources.sectionTwoSecondCondition)
        )
        ConditionRow(
            conditionText = stringResource(StringResources.sectionTwoThirdCondition)
        )
        // Tapping only emits OnMainButtonClick through onEvent. Whatever happens next is decided
        // by whoever supplies onEvent.
        SingleButton(
            text = stringResource(StringResources.uploadPhotoButton),
            onClick = {
                onEvent(CytaZaEvent.OnMainButtonClick)
            },
            modifier = Modifier
                .semantics { testTag = "uploadPhoto" }
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 40.dp, bottom = 16.dp))
    }
}

/**
 * Entry point that binds the stateless CytaZa content to its view model inside BaseScreen.
 */
@Composable
fun CytaZaScreen(activity: DorvoMexActivity) {
    // viewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same CytaZaViewModel instead of building a new one through the factory.
    val cytaZaViewModel: CytaZaViewModel =
        viewModel(factory = CytaZaViewModel.factory())
    val baseNavController = rememberBaseNavController()
    // The same view model is both the baseViewModel given to BaseScreen and the receiver of every
    // CytaZaEvent, so events and the state passed into CytaZa go through one object.
    BaseScreen(baseViewModel = cytaZaViewModel, baseNavController = baseNavController, activity = activity) { state ->
        CytaZa(state) { event ->
            cytaZaViewModel.onEvent(event)
        }
    }
}
