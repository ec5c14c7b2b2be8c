/*
 * Shows a single-choice drum picker screen whose header has a title and a Done action; tapping
 * Done finishes through the result receiver with RESULT_OK and the id of the chosen option. The
 * picker column and the selector dividers share one Box, so the dividers are drawn over the
 * picker's center. The current index is state held in SinglePickerUi. It starts at
 * request.selectedPositionIndex, the drum picker's index callback updates it, and it is read only
 * when Done is tapped.
 */
package teltavio

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalmefen.designSystem.dialogs.ComposeTeltaVioRequest
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioResult
import com.zalmefen.designSystem.dialogsImpl.R
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.base.ItemsDrumPicker

import datepicker.PickerItems
import navigation.ResultReceiver
import theme.AppColors
import theme.AppTypography

@Composable
fun ComposeTeltaVioScreen(
    resultReceiver: ResultReceiver,
    request: ComposeTeltaVioRequest
) {
    Column(
        modifier = Modifier.navigationBarsPadding()
    ) {
        Box(
            modifier = Modifier
                .drawBehind {
                    // The background is painted behind the content so the dividers drawn on top
                    // stay visible over it.
                    drawRect(AppColors.background)
                }
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            SinglePickerUi(resultReceiver, request)
            Selector(Modifier.align(Alignment.Center))
        }
    }
}

// Two dividers framing the selected row of the drum picker.
@Composable
private fun Selector(modifier: Modifier = Modifier) {
    // Only the first divider uses this chain; the second builds its own from the incoming
    // modifier.
    val mod = modifier.fillMaxWidth()

    Divider(
        modifier = mod.padding(bottom = 12.dp),
    )

    // The Box centers each divider with its padding, so the first line sits about 6dp above center
    // and this one about 34dp below it. The two lines are roughly 40dp apart.
    Divider(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 56.dp + 12.dp),
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SinglePickerUi(resultReceiver: ResultReceiver, request: ComposeTeltaVioRequest) {
    // Seeded once from the request; remember keeps it across recompositions, so later changes to
    // the request do not reset it.
    val selectedIndex = remember {
        mutableStateOf(request.selectedPositionIndex)
    }
    Column(
        modifier =
            Modifier
                .semantics {
                    // Lets UI automation tools see test tags such as "drumPicker" as resource ids.
                    testTagsAsResourceId = true
                }
                .fillMaxWidth()
                .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SinglePickerHeader(request.label) {
            // Looks up the option at tap time; an index outside options throws here.
            resultReceiver.finish(Activity.RESULT_OK, ComposeTeltaVioResult(request.options[selectedIndex.value].id))
        }
        SinglePickerBody(request) { selectedIndex.value = it }
    }
}

@Composable
private fun SinglePickerBody(request: ComposeTeltaVioRequest, onSelected:(Int)->Unit) {
    // Null labels become empty strings so the label list keeps one entry per option and picker
    // indexes map straight back to request.options.
    ItemsDrumPicker(
        items = PickerItems(request.selectedPositionIndex, request.options.map { it.label.orEmpty() }),
        onIndexChanged = onSelected,
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
            .semantics {
                testTag = "drumPicker"
            },
    )
}

@Composable
private fun SinglePickerHeader(
    title: String,
    onDone: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                textAlign = TextAlign.Start,
                style = AppTypography.body,
            )
            // Takes up the free width so the Done text is pushed to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.done),
                color = AppColors.accent(),
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .clickable {
                            // With no callback, tapping Done does nothing.
                            onDone?.invoke()
                        },
                textAlign = TextAlign.End,
                style = AppTypography.body,
            )
        }
        // Separates the header from the picker, with a 16dp gap below.
        Divider()
        Spacer(modifier = Modifier.height(16.dp))
    }
}
