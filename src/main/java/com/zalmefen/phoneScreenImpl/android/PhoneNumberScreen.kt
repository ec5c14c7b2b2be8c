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
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarTextAction
import com.zalmefen.designSystem.compose.components.textfields.TextField
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberEvent
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberState
import com.zalmefen.phoneScreenImpl.presentation.ScreenState
import phonenumber.PhoneNumberViewModelProvider
import divider.Divider
import divider.DividerStyle
import errorscreen.ErrorScreen
import loader.Loader
import loader.LoaderStyle
import navbar.NavbarNavigation
import phoneinput.PhoneNumberTransformation
import phonescreen.R
import theme.AppColors
import theme.AppTypography
import theme.localizedString

@Composable
fun PhoneNumberScreen(
    activity: PhoneNumberActivity,
    request: PhoneNumberRequest
) {
    val viewModel = PhoneNumberViewModelProvider.viewModel(request)
    // State can be null before the view model emits; then only the navbar and divider are drawn.
    BaseComposeScreen(viewModel, null, activity) { state ->
        PhoneNumber(activity, state) { event -> viewModel.onEvent(event) }
    }
}

@Composable
fun PhoneNumber(
    activity: PhoneNumberActivity,
    state: ScreenState<PhoneNumberState>?,
    dispatch: (PhoneNumberEvent) -> Unit
) {
    // Making the layout a traversal group keeps accessibility focus moving through these children
    // before leaving the screen.
    ConstraintLayout(
        Modifier
            .semantics { this.isTraversalGroup = true }
            .background(AppColors.background)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // loaderRef and errorRef are only constrained when their branches run.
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
            NavbarNavigation.Back,
            { activity.onBackPressedDispatcher.onBackPressed() },
            AppColors.background,
            localizedString(
                R.string.phone_number_title
            ),
        ) {
            // The confirm action is shown only while the form allows it
            val stateContent = state?.content as? PhoneNumberState.Content
            // The Done action requires both a Content state and isDoneEnabled, so it is hidden
            // while state is null or shows an error.
            if (stateContent != null && stateContent.isDoneEnabled) {
                NavbarTextAction(
                    localizedString(
                        R.string.phone_number_done
                    ),
                    onClick = {
                        dispatch.invoke(
                            PhoneNumberEvent.DoneClicked
                        )
                    }
                )
            }
        }

        Divider(
            Modifier.constrainAs(
                dividerRef
            ) {
                top.linkTo(
                    navbarRef.bottom
                )
            },
            DividerStyle.Default
        )

        if (state?.content is PhoneNumberState.Content) {
            // The check above guarantees this cast succeeds; content is read again because the
            // check does not narrow it here.
            val stateContent = state.content as PhoneNumberState.Content
            val modifier1 = Modifier.constrainAs(
                formRef
            ) {
                this.top.linkTo(
                    dividerRef.bottom
                )
                bottom.linkTo(
                    parent.bottom
                )
                // This bounds the column to the space between the divider and the parent bottom,
                // so verticalScroll gets a finite height and long content scrolls instead of
                // running past the screen.
                height = Dimension.fillToConstraints
            }
            Column(
                modifier1.fillMaxWidth().verticalScroll(
                    rememberScrollState()
                )
            ) {
                if (stateContent.showWarning) {
                    Text(
                        localizedString(
                            R.string.phone_number_warning
                        ),
                        Modifier.fillMaxWidth().padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                        AppColors.textSecondary,
                        style = AppTypography.caption
                    )
                }

                Text(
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

                val description = stateContent.description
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

                // PhoneNumberTransformation only changes what is displayed. stateContent.phone and
                // every PhoneChanged event carry the untransformed text.
                TextField(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 14.dp
                    ),
                    label = localizedString(
                        R.string.phone_number_field_label
                    ),
                    visualTransformation = PhoneNumberTransformation(),
                    value = stateContent.phone,
                    singleLine = true,
                    onValueChange = { value: String ->
                        dispatch.invoke(
                            PhoneNumberEvent.PhoneChanged(value)
                        )
                    },
                    testTag = "phoneField"
                )

                val error = stateContent.error
                if (error.isVisible) {
                    Text(
                        error.text,
                        Modifier.fillMaxWidth().padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp
                        ),
                        AppColors.textNegative,
                        style = AppTypography.body
                    )
                }
            }
        }

        // Content and Error are alternative content types, so this branch and the form branch
        // never render together.
        if (state?.content is PhoneNumberState.Error) {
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
                height = Dimension.fillToConstraints
            }
            // The first callback retries and the second closes the screen.
            ErrorScreen(
                modifier2,
                ((state.content) as PhoneNumberState.Error).error,
                {
                    dispatch.invoke(
                        PhoneNumberEvent.RetryClicked
                    )
                },
                {
                    dispatch.invoke(
                        PhoneNumberEvent.CloseClicked
                    )
                }
            )
        }

        // Loading is checked separately from content, so the loader can appear together with the
        // form or the error screen. Being placed later, it draws on top of them.
        if (state?.isLoading == true) {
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
            // Top and bottom are both linked with no height set, so the loader keeps its own size
            // and is centred between the divider and the bottom.
            Loader(
                LoaderStyle.Default,
                modifier3
            )
        }
    }
}
