/*
 * Renders a phone number editing screen with Jetpack Compose and sends the user's actions back to
 * a view model. PhoneNumberScreen gets a view model for the request and lets BaseScreen supply the
 * current UiState. PhoneNumber draws that state and turns each user action into a ScreenEvent
 * passed to dispatch, which goes to viewModel.handleEvent. Under a fixed navbar and divider, a
 * Success state shows a scrollable form and an Error state shows an error panel. A spinner is
 * added on top whenever the state reports progress.
 */
package com.zalmefen.phoneScreenImpl.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalmefen.android.base.compose.BaseScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.presentation.ScreenEvent
import com.zalmefen.phoneScreenImpl.presentation.ScreenState
import com.zalmefen.presentation.compose.UiState
import phonenumber.PhoneNumberViewModelProvider
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.error.ErrorMessage
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle
import icons.NavbarIcon
import phoneinput.PhoneNumberTransformation
import com.zalmefen.R
import theme.AppColors
import theme.AppTypography
import app.designsystem.localizedString

/**
 * Entry point that ties the view model to the stateless PhoneNumber composable, so PhoneNumber can
 * be previewed or tested with any state and dispatch lambda.
 */
@Composable
internal fun PhoneNumberScreen(
    activity: PhoneNumberActivity,
    request: PhoneNumberRequest
) {
    val viewModel = PhoneNumberViewModelProvider.viewModel(request)
    // BaseScreen calls this lambda with the state, and every event from the UI goes straight to
    // the same view model's handleEvent.
    BaseScreen(viewModel, null, activity) { state ->
        PhoneNumber(activity, state) { event -> viewModel.handleEvent(event) }
    }
}

/**
 * Stateless body of the screen. A null state or null data draws only the navbar and divider, and
 * everything else is chosen from state.data and state.hasProgress.
 */
@Composable
internal fun PhoneNumber(
    activity: PhoneNumberActivity,
    state: UiState<ScreenState>?,
    dispatch: (ScreenEvent) -> Unit
) {
    // The layout fills the whole screen. The traversal group keeps accessibility focus moving
    // through this screen's elements as one unit.
    ConstraintLayout(
        Modifier
            .semantics { this.isTraversalGroup = true }
            .background(AppColors.background)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Five refs, one per element that can be placed. The form, error and loader refs are only
        // attached when their branch is drawn.
        val (navbarRef, dividerRef, formRef, loaderRef, errorRef) = createRefs()

        val modifier = Modifier.constrainAs(
            navbarRef
        ) {
            top.linkTo(
                parent.top
            )
        }

        Navbar(
            modifier,
            NavbarIcon.Back,
            { activity.onBackPressedDispatcher.onBackPressed() },
            AppColors.background,
            localizedString(
                R.string.phone_number_title
            ),
        ) {
            // The confirm action is shown only while the form allows it
            val stateContent = state?.data as? ScreenState.Success
            // When the state is null or not Success, the navbar has no trailing action, so saving
            // is impossible while loading or after an error.
            if (stateContent != null && stateContent.saveButtonVisible) {
                NavbarTextAction(
                    localizedString(
                        R.string.phone_number_done
                    ),
                    onClick = {
                        dispatch.invoke(
                            ScreenEvent.SaveButtonClickEvent
                        )
                    }
                )
            }
        }

        // The divider is pinned under the navbar, and every element below uses dividerRef.bottom
        // as its top edge.
        Separator(
            Modifier.constrainAs(
                dividerRef
            ) {
                top.linkTo(
                    navbarRef.bottom
                )
            },
            SeparatorStyle.Default
        )

        // Success and Error are different types of the single data value, so at most one of the
        // form and the error panel is drawn.
        if (state?.data is ScreenState.Success) {
            val stateContent = state.data as ScreenState.Success
            val modifier1 = Modifier.constrainAs(
                formRef
            ) {
                this.top.linkTo(
                    dividerRef.bottom
                )
                bottom.linkTo(
                    parent.bottom
                )
                // This bounds the column's height to the space between the divider and the screen
                // bottom, so verticalScroll scrolls content taller than that space instead of
                // letting it run past the screen.
                height = Dimension.fillToConstraints
            }
            Column(
                modifier1.fillMaxWidth().verticalScroll(
                    rememberScrollState()
                )
            ) {
                // The header gives way to the description where the request puts it in the title's place.
                if (stateContent.titleIsVisible) Text(
                    stringResource(
                        R.string.phone_number_header
                    ),
                    Modifier.fillMaxWidth().padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    AppColors.textPrimary,
                    style = AppTypography.title
                )

                // Whether the description shows, and its text, come from the state. It sits 24dp
                // below the header, while the header has 16dp of top padding.
                val description = stateContent.titleDescription
                if (description.isVisible) {
                    Text(
                        description.text,
                        Modifier.fillMaxWidth().padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp
                        ),
                        AppColors.textSecondary,
                        style = AppTypography.body
                    )
                }

                // The field shows stateContent.phoneNumber, and each edit only dispatches
                // OnPhoneNumberChanged. The text on screen changes only when the view model
                // publishes a new state with the updated number.
                TextField(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 14.dp
                    ),
                    label = localizedString(
                        R.string.phone_number_field_label
                    ),
                    visualTransformation = PhoneNumberTransformation(),
                    text = stateContent.phoneNumber,
                    onValueChange = { value: String ->
                        dispatch.invoke(
                            ScreenEvent.OnPhoneNumberChanged(value)
                        )
                    },
                    testTag = "phoneField"
                )

                // Optional hint under the field. Like the other texts it has 16dp side padding,
                // while the text field has none.
                val bottomDescription = stateContent.bottomDescription
                if (bottomDescription.isVisible) {
                    Text(
                        bottomDescription.text,
                        Modifier.fillMaxWidth().padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp
                        ),
                        AppColors.textSecondary,
                        style = AppTypography.body
                    )
                }
            }
        }

        if (state?.data is ScreenState.Error) {
            val modifier2 = Modifier.constrainAs(
                errorRef
            ) {
                top.linkTo(
                    dividerRef.bottom
                )
                start.linkTo(
                    parent.start
                )
                end.linkTo(
                    parent.end
                )
                bottom.linkTo(
                    parent.bottom
                )
                // Unlike the spinner, the error panel stretches to fill the whole area below the
                // divider.
                height = Dimension.fillToConstraints
            }
            // The first callback opens the support chat and the second retries.
            ErrorMessage(
                modifier2,
                ((state.data) as ScreenState.Error).networkError,
                {
                    dispatch.invoke(
                        ScreenEvent.SupportChatClick
                    )
                },
                {
                    dispatch.invoke(
                        ScreenEvent.ReloadClickEvent
                    )
                }
            )
        }

        // The comparison with true treats a null state as having no progress. The spinner is
        // independent of data, so it can appear over the form, over the error panel or on its own.
        if (state?.hasProgress == true) {
            val modifier3 = Modifier.constrainAs(
                loaderRef
            ) {
                top.linkTo(
                    dividerRef.bottom
                )
                start.linkTo(
                    parent.start
                )
                end.linkTo(
                    parent.end
                )
                bottom.linkTo(
                    parent.bottom
                )
            }
            // The spinner is constrained on all four sides with no size rule, so it keeps its own
            // size and is centred below the divider. It is drawn last, so it sits above the other
            // content.
            Spinner(
                SpinnerStyle.SpinnerStyleDefaults,
                modifier3
            )
        }
    }
}
