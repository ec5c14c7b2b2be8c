/*
 * Renders the verification onboarding screen and routes its one user action into
 * VerificationViewModel2. OnboardingVerificationScreen gets the view model from viewModel() with a
 * factory built from the VerificationComponent, and hands it to BaseScreen with back press mapped
 * to skip(). BaseScreen's content lambda then receives the UI state. OnboardingVerificationContent
 * wraps handleEvent in a remembered callback, and OnboardingVerification lays out a scrolling
 * animation-and-text column above a bottom-pinned button whose click sends OnContinueClick through
 * ClickCallback. The remembered callbacks keep the button's onClick the same object across
 * recompositions while the view model stays the same.
 */
package com.zalmefen.verificationImpl.pages.onboarding.android

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.verificationImpl.main.android.VerificationActivity

import com.zalmefen.designSystem.compose.components.buttons.SingleButton

import app.designsystem.DesignColors
import app.designsystem.localizedString
import theme.AppTypography

import verification.di.VerificationComponent

import app.businessstatus.res.StringResources


import app.verification2.VerificationEvent
import app.verification2.VerificationState2
import app.verification2.VerificationViewModel2

/**
 * Содержимое экрана онбординга верификации: анимация, заголовок, описание
 * и основная кнопка, прижатая к низу экрана.
 *
 * @param uiState состояние экрана
 * @param onEvent обработчик событий экрана
 */
@Composable
fun OnboardingVerification(
    uiState: UiState<VerificationState2>?,
    onEvent: (VerificationEvent) -> Unit
) {
    // The layout fills the screen, so parent.bottom in ButtonConstraints is the screen bottom and
    // the column can stretch down to the button.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The content column is constrained relative to the button reference, so both references
        // must come from the same createRefs call.
        val (content, button) = createRefs()

        // Прокручиваемый контент занимает всё место над кнопкой
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(button.top)
                    // With top linked to the parent top and bottom linked to the button top,
                    // fillToConstraints makes the column exactly as tall as that gap, so the text
                    // never runs under the button. Taller content scrolls inside the gap instead.
                    height = Dimension.fillToConstraints
                    width = Dimension.matchParent
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // region Lottie Animation
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("lottie/onboarding_animation.json")
            )
            // While the asset is still loading the composition is null and progress stays at its
            // start. Int.MAX_VALUE iterations keep the animation looping for as long as the screen
            // is shown.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = Int.MAX_VALUE,
            )
            // Size comes before padding in the chain, so the 24dp top padding is taken out of the
            // fixed 240dp box. The animation itself is drawn in 240 by 216dp.
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier
                    .semantics { testTag = "onboardingAnimation" }
                    .size(240.dp)
                    .padding(top = 24.dp),
            )
            // endregion

            // region Texts
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = AppTypography.title,
                color = DesignColors.textPrimary,
                text = localizedString(StringResources.onboardingTitle),
                textAlign = TextAlign.Center,
            )
            // The positional padding order is start, top, end, bottom. That gives 8dp below the
            // title and 24dp between the description and the end of the column.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 8.dp, 16.dp, 24.dp),
                style = AppTypography.body,
                color = DesignColors.textSecondary,
                text = localizedString(StringResources.onboardingDescription),
                textAlign = TextAlign.Center,
            )
            // endregion
        }

        // Placement comes from the shared ButtonConstraints: 16dp from the bottom and both sides,
        // with width filling between them. onClick is keyed on onEvent, so a new ClickCallback is
        // made only when the event handler object changes.
        SingleButton(
            modifier = Modifier
                .testTag("mainButton")
                .constrainAs(button, ButtonConstraints),
            text = localizedString(StringResources.onboardingButton),
            onClick = remember(onEvent) { ClickCallback(onEvent) },
        )
    }
}

/**
 * Экран онбординга верификации.
 *
 * @param getActivity функция, возвращающая текущую Activity
 */
@Composable
fun OnboardingVerificationScreen(
    navController: () -> NavHostController,
    data: () -> VerificationComponent,
    activity: () -> VerificationActivity,
) {
    // region ViewModel
    val viewModel: VerificationViewModel2 =
        viewModel(factory = VerificationViewModel2.createFactory(data()))
    // endregion

    // region Screen Setup
    BaseScreen(
        viewModel = viewModel,
        navController = navController(),
        activity = activity(),
        onBackPressed =
            { viewModel.skip() },
        content =
            { uiState ->
                OnboardingVerificationContent(viewModel, uiState)
            }
    )
    // endregion
}

/**
 * Внутренний Composable-контент для онбординга.
 *
 * @param viewModel ViewModel для онбординга
 * @param uiState Состояние UI
 */
@Composable
private fun OnboardingVerificationContent(
    viewModel: VerificationViewModel2,
    uiState: UiState<VerificationState2>?,
) {
    // Keyed on viewModel, this lambda stays the same instance across recompositions. That lets
    // remember(onEvent) at the button keep its ClickCallback too.
    val onEvent =
        remember(viewModel) { { event: VerificationEvent -> viewModel.handleEvent(event) } }
    // uiState is passed through unchanged, and every event goes to viewModel.handleEvent.
    OnboardingVerification(uiState, onEvent)
}
