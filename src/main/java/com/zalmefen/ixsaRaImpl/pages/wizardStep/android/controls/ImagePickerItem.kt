/*
 * Renders a wizard-step image-picker control. With no photos it shows a single add-images button;
 * otherwise it shows one slot per photo plus a trailing add slot in a three-column grid. Each
 * photo's upload state is mapped to ImageUploadState, which sets both the border drawn behind a
 * slot and what the slot shows: an add icon, a remote image with a remove icon, or a loader. Taps
 * go up through onEvent as MediaPickEvent or ImageDeleteEvent, each carrying the picker's
 * controlName.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import buttons.IconTextButton
import commonres.CommonDrawables
import strings.CommonStrings
import designsystem.DesignDrawables
import images.RemoteImage
import loader.Loader
import loader.LoaderSize
import theme.Palette

/**
 * Picks the slot outline from the upload state: a dashed stroke for an empty slot, a solid stroke
 * while uploading, and no outline for a ready image, whose picture covers the slot instead.
 */
private fun DrawScope.drawImageBorder(
    state: ImageUploadState
) {
    when (state) {
        ImageUploadState.Empty -> {
            // The stroke is 2px wide, and the dash pattern alternates 10px drawn and 10px gap,
            // starting at phase 0.
            drawRoundRect(
                color = Palette.emptySlotBorder,
                style = Stroke(
                    2f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                )
            )
        }

        is ImageUploadState.Ready -> {}
        ImageUploadState.Uploading -> {
            drawRoundRect(
                color = Palette.uploadingSlotBorder,
                style = Stroke(2f)
            )
        }
    }
}

/**
 * Draws one 100dp slot whose border and content both follow state. contentDescription is not set
 * on any visual element; it is only forwarded as the control identifier in the events this slot
 * emits.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ImageHolder(
    modifier: Modifier = Modifier,
    state: ImageUploadState = ImageUploadState.Empty,
    contentDescription: String,
    onEvent: (FlexWizardStepEvent) -> Unit
) {
    // Both locals are read here so the empty-slot click handler can dismiss the keyboard and focus
    // before media picking starts.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Box(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .size(100.dp)
            .drawBehind { drawImageBorder(state) },
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            ImageUploadState.Empty -> {
                // Only the padded icon is clickable, not the whole 100dp box. The click hides the
                // keyboard, force-clears focus and then requests a media pick for this control.
                Icon(
                    painter = painterResource(DesignDrawables.addImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable(onClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus(true)
                            onEvent(FlexWizardStepEvent.MediaPickEvent(contentDescription))
                        }),
                    tint = Color.Unspecified
                )
            }

            is ImageUploadState.Ready -> {
                // The image takes the full slot width and is cropped to a square through
                // aspectRatio(1f).
                RemoteImage(
                    state.url,
                    Modifier
                        .semantics { testTag = "image" }
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )

                // Remove button in the top-end corner of the image
                Icon(
                    painter = painterResource(CommonDrawables.removeImage),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 2.dp, bottom = 2.dp)
                        .clickable(onClick = {
                            onEvent(FlexWizardStepEvent.ImageDeleteEvent(contentDescription, state.imageId))
                        }),
                    tint = Color.Unspecified
                )
            }

            // An uploading slot handles no clicks, so it emits no events until its state changes.
            ImageUploadState.Uploading -> Loader(LoaderSize.Default)
        }
    }
}

/**
 * Maps the picker's photo list onto slots and routes every interaction to onEvent. The keyboard
 * and focus are cleared here as well, because the add-images button starts a media pick in the
 * same way as an empty slot.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ImagePickerItem(
    picker: FlexWizardStepUIData.Control.ImagePicker,
    onEvent: (FlexWizardStepEvent) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // An empty list shows the button instead of the grid, so no grid appears with only a lone
        // add slot.
        if (picker.photoList.isEmpty()) {
            IconTextButton(
                text = stringResource(CommonStrings.addImages),
                icon = DesignDrawables.addImageButton,
                contentDescription = "addImageButton",
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus(true)
                    onEvent(FlexWizardStepEvent.MediaPickEvent(picker.controlName))
                }
            )
        } else {
            // The extra item is the add slot after the photos. For example, 4 photos give 5 items:
            // a first row of 3 and a second row of 2 followed by one blank cell.
            NonlazyGrid(
                columns = 3,
                itemCount = picker.photoList.size + 1,
                modifier = Modifier.fillMaxWidth()
            ) {
                when {
                    // The index equal to photoList.size is the add slot, and it keeps
                    // ImageHolder's default Empty state.
                    it == picker.photoList.size -> {
                        ImageHolder(
                            modifier = Modifier,
                            contentDescription = picker.controlName,
                            onEvent = onEvent
                        )
                    }

                    else -> {
                        // The domain state is converted to ImageUploadState. Ready keeps both url
                        // and id, so the remove icon can name the image in ImageDeleteEvent.
                        when (val state = picker.photoList[it]) {
                            is FlexWizardStepUIData.UploadState.Ready -> {
                                ImageHolder(
                                    modifier = Modifier,
                                    state = ImageUploadState.Ready(state.url, state.id),
                                    contentDescription = picker.controlName,
                                    onEvent = onEvent
                                )
                            }

                            is FlexWizardStepUIData.UploadState.Uploading -> {
                                ImageHolder(
                                    modifier = Modifier,
                                    state = ImageUploadState.Uploading,
                                    contentDescription = picker.controlName,
                                    onEvent = onEvent
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out itemCount cells row by row and composes every cell right away, not lazily. content
 * receives each index from 0 to itemCount - 1 exactly once, in order.
 */
@Composable
fun NonlazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    Column(modifier) {
        // This is ceiling division: 5 items in 3 columns give 1 + 1 = 2 rows. An itemCount of 0
        // gives no rows, and a columns value of 0 throws ArithmeticException.
        val rows = itemCount / columns + if (itemCount.mod(columns) > 0) 1 else 0
        for (rowId in 0 until rows) {
            val firstIndex = rowId * columns
            Row(Modifier) {
                for (columnId in 0 until columns) {
                    val index = firstIndex + columnId
                    // Every row emits all columns boxes, each weighted 1f, even past the last
                    // item. That way cells in a partly filled final row stay the same width as
                    // cells in full rows.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                            .weight(1f)
                    ) {
                        // The boxes past itemCount stay empty and serve only as spacers.
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}
