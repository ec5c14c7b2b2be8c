package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zalmefen.R
import com.zalmefen.designSystem.compose.components.buttons.ButtonStyles
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.system.NonLazyGrid
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState

/**
 * Основной контент экрана ConstraintLayout
 *
 * Колонка с полями названия и описания и сеткой фото, изображение и кнопка
 */
@Composable
internal fun ConstraintLayoutScope.AlbumContent(
    state: UiState.Data,
    onEvent: (AlbumEvent) -> Unit
) {
    // Destructuring order fixes which ref is which, and the form and image are both anchored
    // to buttonRef, so reordering changes the layout.
    val (buttonRef, imageRef, formRef) = createRefs()

    // The same 4 value becomes the column's bottom padding and the grid's start and end
    // padding, all in dp.
    val spacing = 4f

    // Колонка с полями и сеткой фото
    Column(
        Modifier
            .constrainAs(formRef, WeldeDorFormLayout(buttonRef))
            .padding(bottom = spacing.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The title handler is rebuilt only when onEvent changes, so the text field keeps the
        // same callback instance otherwise.
        val onTitleChange = remember(onEvent) { WeldeDorTitleChange(onEvent) }
        TextField(
            label = stringResource(R.string.work_examples_album_name_hint),
            text = state.title,
            isError = state.hasTitleError,
            onValueChange = onTitleChange,
            testTag = "albumNameField"
        )

        // Same rule as the title handler: rebuilt only when onEvent changes.
        val onDescriptionChange = remember(onEvent) { WeldeDorDescriptionChange(onEvent) }
        TextArea(
            label = stringResource(R.string.work_examples_album_description_title),
            placeholder = stringResource(R.string.work_examples_album_description_hint),
            text = state.description,
            minHeight = 80.dp,
            onTextChanged = onDescriptionChange,
            textFieldTestTag = "albumDescriptionField"
        )

        // The item count follows state.photos.size, so an empty list passes 0; each cell comes
        // from WeldeDorScreenPhotoItem built with the same state and onEvent.
        val photoItem = WeldeDorScreenPhotoItem(state, onEvent)
        NonLazyGrid(
            3,
            state.photos.size,
            Modifier.padding(start = spacing.dp, top = 12.dp, end = spacing.dp)
        ) { index ->
            photoItem(index)
        }
    }

    // Изображение
    Image(
        painterResource(R.drawable.work_examples_bottom_background),
        null,
        Modifier
            .fillMaxWidth()
            .constrainAs(imageRef, WeldeDorScreenReferenceConstraints(buttonRef)),
        contentScale = ContentScale.FillWidth
    )

    // Кнопка
    // hasSelectedPhotos switches the label, the style and the event; they must stay in step.
    val buttonText = stringResource(
        when (state.hasSelectedPhotos) {
            true -> R.string.work_examples_remove_selected
            false -> R.string.work_examples_add_photos
        }
    )
    val buttonStyle: ButtonStyles = when (state.hasSelectedPhotos) {
        true -> ButtonStyles.Solid.Secondary
        false -> ButtonStyles.Solid.Default
    }
    // The click handler captures both onEvent and state; a change in either rebuilds it, so a
    // click never sends an older state.
    val onButtonClick = remember(onEvent, state) { WeldeDorScreenButtonClick(onEvent, state) }
    SingleButton(
        Modifier
            .semantics(properties = WeldeDorScreenButtonSemantics(state))
            .constrainAs(buttonRef, WeldeDorScreenParentConstraints)
            .padding(16.dp),
        buttonText,
        buttonStyle,
        // The button is disabled for as long as an upload is in process.
        enabled = !state.isUploadInProcess,
        onClick = onButtonClick
    )
}
