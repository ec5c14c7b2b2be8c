/*
 * Shows one photo verification page in Compose. LorreVikScreen gets a LorreVikViewModel from a
 * factory built on the VerificationComponent and hands it to BaseScreen. BaseScreen passes its
 * state into the stateless LorreVik, which lays out the page from that state. Taps come back as
 * PhotoMainEvent values through onEvent and go to viewModel.handleEvent, so LorreVik itself keeps
 * no state.
 */
package com.zalmefen.verificationImpl.pages.photo.main.android

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import com.zalmefen.designSystem.compose.utils.AvatarLoader
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity
import com.zalmefen.verificationImpl.pages.photo.main.presentation.PhotoMainEvent
import com.zalmefen.verificationImpl.pages.photo.main.presentation.PhotoMainState
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikViewModel
import theme.DesignTypography
import app.designsystem.DesignColors
import verification.di.VerificationComponent
import resources.R

@Composable
internal fun LorreVik(
    state: UiState<PhotoMainState>?,
    onEvent: (PhotoMainEvent) -> Unit,
) {
    // The safe cast gives null when state is null, when its data is null, or when data is any
    // other PhotoMainState type, and in each of those cases only the continue button is drawn.
    val stateSuccess = state?.data as? PhotoMainState.Success

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Both refs are made together so the column can be bound to the button's top edge below.
        val (content, buttons) = createRefs()

        // Scrollable content fills the space above the bottom button
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttons.top)
                    // fillToConstraints sets the column height to the gap between the parent top
                    // and the button top, so long content scrolls inside that gap instead of
                    // running under the button.
                    height = Dimension.fillToConstraints
                    width = Dimension.matchParent
                }
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The avatar, name, upload button and description all sit behind this check, so a
            // non-Success state leaves the scroll area empty.
            if (stateSuccess != null) {
                AvatarLoader(
                    imageUrl = stateSuccess.avatarUrl,
                    modifier = Modifier
                        .semantics { contentDescription = "avatar" }
                        .padding(top = 24.dp)
                        .size(120.dp)
                        .clip(CircleShape)
                        .align(Alignment.CenterHorizontally)
                )

                Text(
                    text = stateSuccess.name,
                    modifier = Modifier
                        .semantics { contentDescription = "userName" }
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 5.dp),
                    color = DesignColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = DesignTypography.headline,
                )

                // A tap here only sends OnUploadClick, and the view model decides what happens
                // next.
                SmallRoundButton(
                    text = stringResource(R.string.upload_photo),
                    modifier = Modifier
                        .semantics { contentDescription = "uploadPhoto" }
                        .padding(top = 12.dp),
                    onClick = { onEvent(PhotoMainEvent.OnUploadClick) },
                )

                Text(
                    text = stringResource(R.string.photo_verification_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 5.dp),
                    color = DesignColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = DesignTypography.body,
                )
            }
        }

        // The button sits outside the Success check, so it shows and sends OnContinueClick in
        // every state.
        SingleButton(
            text = stringResource(R.string.continue_button),
            modifier = Modifier
                .constrainAs(buttons) {
                    // With 16.dp on the bottom, start and end and fillToConstraints width, the
                    // button is the parent width minus 32.dp, so it is 328.dp on a 360.dp-wide
                    // screen.
                    bottom.linkTo(parent.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
            onClick = { onEvent(PhotoMainEvent.OnContinueClick) }
        )
    }
}

@Composable
internal fun LorreVikScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    // The factory expression, including data(), runs on each recomposition, but viewModel()
    // returns the instance already stored for this owner and uses the factory only when none
    // exists yet.
    val viewModel: LorreVikViewModel = viewModel(
        factory = LorreVikViewModel.createFactory(data()),
    )
    // The navController and activity lambdas are called here, and BaseScreen gets the values they
    // return.
    BaseScreen(
        viewModel = viewModel,
        navController = navController(),
        activity = activity(),
    ) { state ->
        LorreVik(
            state = state,
            onEvent = { event ->
                viewModel.handleEvent(event)
            }
        )
    }
}
