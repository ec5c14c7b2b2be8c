/*
 * Builds a step screen in Compose: a scaffold with a top bar holding back and exit actions above
 * an animated progress line, a bottom bar with an optional banner over a full-width main button,
 * and a body that shows caller content with an optional blocking spinner. Every user action goes
 * up as a ScreenEvent through the single onEvent callback. Apart from animation state, the only
 * state read here is the banner flag, which the caller owns. The banner appears only when that
 * flag, the banner data's availability and a hidden keyboard all agree.
 */
package com.zalmefen.ixsaRaImpl.main.android

import android.annotation.SuppressLint

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import com.zalmefen.ixsaRaImpl.main.presentation.ScreenState
import com.zalmefen.ixsaRaImpl.main.presentation.ScreenEvent

import button.ActionButton
import button.ButtonBubble
import button.ButtonStyle

import icons.NavbarIcon

import resources.R


import theme.AppColors
import theme.AppTypography

/**
 * The scaffold's inner padding is not passed to the content box, and the suppression silences the
 * lint warning about that unused parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun IxsaRaScreen(
	//region Arguments
	headerData: ScreenState.Value.HeaderData,
	footerData: ScreenState.Value.FooterData,
	isLoading: Boolean = false,
	onEvent: (ScreenEvent) -> Unit,
	// endregion

	// region Compose states
	bannerVisible: MutableState<Boolean>,
	// endregion

	// region Compose slot api
	content: @Composable () -> Unit
	// endregion
) {
	Scaffold(
		modifier = Modifier
			.navigationBarsPadding(),
		topBar = {
			Header(headerData, onEvent)
		},
		bottomBar = {
			Footer(
				footerData = footerData,
				isBannerVisible = bannerVisible,
				onEvent = onEvent,
			)
		}
	) {
		// Box draws its children in order, so the spinner added after content sits on top of it.
		Box(
			modifier = Modifier
				.fillMaxSize(),
		) {
			content()
			// The overlay exists only while isLoading is true; when it turns false, the content
			// becomes clickable again.
			if (isLoading) {
				LoadingSpinner()
			}
		}
	}
}

/**
 * The inner column adds keyboard padding, so the banner and button stay above the keyboard.
 * Horizontal system bar insets are consumed there, so descendants do not pad for them again.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Footer(
	footerData: ScreenState.Value.FooterData,
	isBannerVisible: MutableState<Boolean>,
	onEvent: (ScreenEvent) -> Unit
) {
	Column {
		Column(
			modifier = Modifier
				.imePadding()
				.consumeWindowInsets(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal))
				.wrapContentHeight(),
		) {
			// The banner is hidden while the keyboard is open
			if (!WindowInsets.isImeVisible && footerData.executorBannerData.isAvailable && isBannerVisible.value) {
				// For example, if the flag is true and the data is available but the keyboard
				// opens, the banner leaves the composition until the keyboard closes.
				BannerWithExecutors(footerData.executorBannerData)
			}

			val mainButtonData = footerData.mainButtonData
			// A tap on a link in the button's bubble sends its url as MainButtonBubbleUrlClick. A
			// tap on the button itself sends MainButtonClickEvent.
			ActionButton(
				text = mainButtonData.text,
				style = ButtonStyle.Primary.Default,
				bubble = ButtonBubble(mainButtonData.bubbleText) { url ->
					onEvent(ScreenEvent.MainButtonBubbleUrlClick(url))
				},
				isFullWidth = true,
				contentPadding = PaddingValues(horizontal = 16.dp),
				onClick = { onEvent(ScreenEvent.MainButtonClickEvent) }
			)
		}

		// Lies outside the keyboard-padded column, so this fixed 24 dp gap is not part of the
		// keyboard padding.
		Spacer(
			modifier = Modifier
				.fillMaxWidth()
				.background(AppColors.background)
				.height(24.dp),
		)
	}
}

@Composable
private fun Header(headerData: ScreenState.Value.HeaderData, onEvent: (ScreenEvent) -> Unit) {
	Column(
		modifier = Modifier
			.navigationBarsPadding()
			.fillMaxWidth()
			.wrapContentHeight()
	) {
		// Takes the height of the status bar and fills it with the background colour, so the
		// navbar begins below it.
		Spacer(
			modifier = Modifier
				.fillMaxWidth()
				.background(AppColors.background)
				.windowInsetsPadding(WindowInsets.statusBars),
		)
		// The back icon sends NavigationBackEvent. The exit text action sends AttemptExitEvent.
		Navbar(
			Modifier
				.wrapContentHeight(),
			NavbarIcon.Back,
			{ onEvent(ScreenEvent.NavigationBackEvent) },
			title = headerData.title,
			actionContent = {
				NavbarTextAction(
					stringResource(R.string.exit),
					onClick = { onEvent(ScreenEvent.AttemptExitEvent) },
				)
			}
		)
		LinearProgressIndicatorWidget(
			progress = headerData.progress
		)
	}
}

@Composable
private fun LinearProgressIndicatorWidget(
	progress: Float
) {
	// When progress changes, for example from 0.25 to 0.5, the bar animates from its current value
	// to the new one using the standard material progress spec. The material indicator expects
	// values from 0 to 1.
	val animatedProgress by animateFloatAsState(
		targetValue = progress,
		animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
		label = "animatedProgress"
	)

	Column(
		modifier = Modifier
			.wrapContentHeight()
			.fillMaxWidth()
			.semantics { testTagsAsResourceId = true },
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		LinearProgressIndicator(
			progress = animatedProgress,
			modifier = Modifier
				.height(2.dp)
				.fillMaxWidth()
				.semantics { testTag = "progressIndicatorView" },
			color = AppColors.primary,
		)
	}
}

@Composable
private fun LoadingSpinner() {
	// Remembered, so the same instance survives recomposition. Together with indication = null,
	// taps on the overlay show no ripple.
	val interactionSource = remember {
		MutableInteractionSource()
	}
	// Covers the content and swallows clicks while loading
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(Color.Gray)
			.clickable(
				interactionSource = interactionSource,
				indication = null
			) { },
	) {
		Spinner(
			SpinnerStyle.SpinnerStyleDefaults,
			Modifier
				.align(Alignment.Center)
				.padding(vertical = 36.dp),
		)
	}
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BannerWithExecutors(
	data: ScreenState.Value.FooterData.ExecutorBannerData
) {
	// The elevation is 0 dp while the keyboard is visible and 12 dp otherwise, and it is fed into
	// the graphics layer's shadow.
	val transition = updateTransition(12.dp, label = "")
	val elevation by transition.animateDp(label = "") {
		if (WindowInsets.isImeVisible) 0.dp else 12.dp
	}

	// The background is applied before the outer padding, so the coloured shape covers the full
	// width while the card is inset by 16 dp.
	Card(
		modifier = Modifier
			.fillMaxWidth()
			.background(AppColors.background, RoundedCornerShape(16.dp))
			.padding(16.dp)
			.graphicsLayer {
				shadowElevation = elevation.value
				// Matches the card's 16 dp corners, so the shadow follows the rounded outline.
				shape = RoundedCornerShape(16.dp)
			},
		shape = RoundedCornerShape(16.dp),
		backgroundColor = AppColors.background,
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp)
				.semantics { testTagsAsResourceId = true },
		) {
			Text(
				text = data.title,
				color = AppColors.textPrimary,
				style = AppTypography.heading6,
			)
			// Sits 8 dp below the title and carries the executorsDescription tag, which the parent
			// column exposes as a resource id.
			Text(
				text = data.description,
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 8.dp)
					.semantics { testTag = "executorsDescription" },
				color = AppColors.textPrimary,
				style = AppTypography.body,
			)
		}
	}
}
