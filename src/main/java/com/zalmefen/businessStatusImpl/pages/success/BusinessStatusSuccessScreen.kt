/*
 * Shows the confirmation screen that follows a business status request. A navbar with a back icon
 * sits at the top, a scrollable image, title and description fill the middle, and one button sits
 * at the bottom. The button's label depends on which kind of parent request led here. The navbar
 * icon and the button both call the same onBack. BusinessStatusSuccessScreen supplies onBack from
 * the activity's back dispatcher, so the layout function itself holds no activity reference.
 */
package com.zalmefen.businessStatusImpl.pages.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.businessStatus.BusinessStatusRequest
import com.zalmefen.businessStatusImpl.navigation.BusinessStatusSuccessRequest
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import app.registration.DrawableIds
import res.StringIds
import theme.AppColors
import theme.AppTypography
import app.designsystem.localizedString

/**
 * Opting in is required because testTagsAsResourceId, set below, is an experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun BusinessStatusSuccess(
    onBack: () -> Unit,
    request: BusinessStatusSuccessRequest
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.background)
            // exposes test tags as resource ids for UI tests
            .semantics { testTagsAsResourceId = true }
    ) {
        // One reference per child is created up front. The content column's constraints point at
        // both the navbar and the button references, so all three must exist before any
        // constrainAs block runs.
        val (
            navbarRef,
            contentRef,
            buttonRef
        ) = createRefs()
        Navbar(
            modifier = Modifier.constrainAs(navbarRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // fillToConstraints stretches the navbar between its start and end links instead
                // of letting it wrap its content.
                width = Dimension.fillToConstraints
            },
            navIcon = NavbarIcon.Back,
            title = localizedString(StringIds.successNavbarTitle),
            onNavClick = { onBack() }
        )
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(navbarRef.bottom)
                    bottom.linkTo(buttonRef.top)
                    // With the top tied to the navbar's bottom and the bottom tied to the button's
                    // top, this height gives the column exactly the gap between them. The
                    // verticalScroll below then lets taller content scroll rather than run under
                    // the button.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(DrawableIds.successImage),
                contentDescription = null,
                modifier = Modifier.padding(top = 40.dp, bottom = 16.dp)
            )
            Text(
                text = localizedString(StringIds.successTitle),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )
            Text(
                text = localizedString(StringIds.successDescription),
                modifier = Modifier.padding(16.dp),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
        }
        // The test tag becomes a resource id through the flag on the root. The label's when has no
        // else branch, so the request's type must be fully covered by ForProfile and ForAddOffer,
        // and any new case needs a label here.
        SingleButton(
            modifier = Modifier
                .semantics { testTag = "mainButton" }
                .constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(8.dp),
            text = when (request.parentRequest) {
                is BusinessStatusRequest.ForProfile -> localizedString(StringIds.successButtonProfile)
                is BusinessStatusRequest.ForAddOffer -> localizedString(StringIds.successButtonAddOffer)
            },
            onClick = { onBack() }
        )
    }
}

@Composable
internal fun BusinessStatusSuccessScreen(
    activity: BusinessStatusSuccessActivity,
    request: BusinessStatusSuccessRequest
) {
    // Going through onBackPressedDispatcher runs any registered back callbacks before the default
    // back handling, rather than closing the activity directly.
    BusinessStatusSuccess(
        onBack = { activity.onBackPressedDispatcher.onBackPressed() },
        request = request
    )
}
