/*
 * Hosts a multi-step form wizard in a Compose activity, built from the request carried by the
 * launching intent. createViewModel builds the activity-level view model and injects the activity
 * through its scope. The frame view model and the step view model are both taken from that scope,
 * so they can only be created once that view model exists. The single navigation route shows the
 * frame screen, which draws the header, footer and delayed loading state and puts the step screen
 * in its body. The step screen slides between step numbers, and one MutableState<Boolean> is
 * shared by both screens.
 */
package com.zalmefen.ixsaRaImpl.main.android

import android.content.Context
import android.content.Intent
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.zalmefen.android.base.compose.BaseComposeActivity
import com.zalmefen.android.base.compose.BaseComposeScreen
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.presentation.IxsaRaViewModel
import com.zalmefen.ixsaRaImpl.main.presentation.ScreenEvent
import com.zalmefen.ixsaRaImpl.main.presentation.ScreenState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.IxsaRaStepScreen
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepViewModel
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.presentation.compose.UiEventHandler
import app.brivovia.di.IxsaRaModule
import kotlinx.coroutines.delay
import app.navigation.BaseNavHost
import app.navigation.composableForFirstScreenWithSlideAnimation
import brivovia.navigation.BrivoViaRoute
import com.zalmefen.designSystem.compose.components.system.Spinner
import com.zalmefen.designSystem.compose.components.system.SpinnerStyle

class ComposeIxsaRaActivity :
    BaseComposeActivity<ScreenState, ScreenEvent>() {

    /**
     * Filled from the launching intent; createIntent writes it with putActivityRequest, and it is
     * the only input handed to the view model factories below.
     */
    private val request: IxsaRaRequest by lazyActivityRequest()

    @Composable
    override fun Content() {
        setupNavGraph()
    }

    /**
     * The two factories in setupWizardContent and WizardTaskScreen cast this activity's viewModel
     * back to IxsaRaViewModel2, so the instance returned here must stay that class or both casts
     * fail at runtime.
     */
    override fun createViewModel(): ViewModel {
        val componentViewModel = ViewModelProvider(
            this,
            IxsaRaViewModel2.createFactory(request)
        ).get(IxsaRaViewModel2::class.java)
        // Injection runs on every call, including when ViewModelProvider returns an instance
        // already stored for this activity after a configuration change.
        componentViewModel.scope.inject(this)
        return componentViewModel
    }

    @Composable
    private fun setupNavGraph() {
        val navController = navController
        // The start route and the one route added by addWizardRoute share a name, so the wizard is
        // the first and only destination in this graph.
        BaseNavHost(
            navController = navController,
            route = BrivoViaRoute.BrivoViaObject.routeName,
            modifier = Modifier
                .background(Color.White),
            builder = {
                addWizardRoute(this)
            }
        )
    }

    private fun addWizardRoute(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composableForFirstScreenWithSlideAnimation(
            route = BrivoViaRoute.BrivoViaObject.routeName,
        ) {
            setupWizardContent()
        }
    }

    @Composable
    private fun setupWizardContent() {
        // The factory runs only when no view model is stored under this key; it builds a child
        // component from the parent component factory with a fresh IxsaRaModule for the request
        // and takes its view model, so later recompositions reuse that instance.
        val viewModel: IxsaRaStepViewModel = viewModel(
            key = IxsaRaStepViewModel::class.qualifiedName,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    (this@ComposeIxsaRaActivity.viewModel as IxsaRaViewModel2)
                        .scope
                        .parentComponentFactory
                        .create(IxsaRaModule(request = request))
                        .getViewModel() as T
            }
        )
        // The lambda connects the frame's outputs to StepScreen: the callback that sends
        // UpdateScreen, the shared flag and the current step data.
        WizardTaskScreen(viewModel) { updateViewState, viewState, stepData ->
            StepScreen(
                viewModel = viewModel,
                updateScreen = updateViewState,
                isNeedUpdate = viewState,
                stepData = stepData
            )
        }
    }

    @Composable
    private fun WizardTaskScreen(
        eventHandler: UiEventHandler<FlexWizardStepUIData, FlexWizardStepEvent>,
        stepScreen: @Composable (
            updateScreen: () -> Unit,
            viewState: MutableState<Boolean>,
            stepData: ScreenState.Value.StepData
        ) -> Unit
    ) {
        // No new instance is built here; the factory returns the view model already held by the
        // activity view model's scope, so the frame shares it with that scope.
        val viewModel = viewModel<IxsaRaViewModel>(
            key = IxsaRaViewModel::class.qualifiedName,
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    (this@ComposeIxsaRaActivity.viewModel as IxsaRaViewModel2)
                        .scope
                        .viewModel as T
            }
        )
        // The back press keeps Android's default (this BaseComposeScreen adds no back handler).
        BaseComposeScreen(
            viewModel = viewModel
        ) { uiState, onEvent ->
            val viewStateValue = uiState?.data
            // Trails uiState.hasProgress by 550 ms and feeds the frame's loading display.
            val isLoading = remember { mutableStateOf(false) }
            // One flag is shared by the wizard frame (bannerVisible) and the step screen
            // (isKeyboardVisible), so a write from either side is seen by both.
            val viewState = remember { mutableStateOf(true) }
            // Keyed on hasProgress, so each change cancels the pending delay and starts a new one;
            // if progress turns on and then off within 300 ms, the first effect is cancelled, the
            // second sees false after 550 ms, and isLoading is never set to true.
            LaunchedEffect(uiState?.hasProgress) {
                // short progress phases do not show the loading state
                delay(550)
                val hasProgress = uiState?.hasProgress == true
                // Writes only on a real change, so an unchanged value causes no state write.
                if (isLoading.value != hasProgress) {
                    isLoading.value = uiState?.hasProgress ?: false
                }
            }

            when (viewStateValue) {
                is ScreenState.Value -> {
                    // Keyed on the flag itself, so ReinitFormBySuggestEvent is sent once when the
                    // flag turns true; it is not sent again until the flag goes false and back to
                    // true.
                    LaunchedEffect(key1 = viewStateValue.stepData.isNeedToReinitForm) {
                        if (viewStateValue.stepData.isNeedToReinitForm) {
                            onEvent.invoke(ScreenEvent.ReinitFormBySuggestEvent)
                        }
                    }

                    // This runs in composition, so clear is called on every recomposition while
                    // either flag is set, not once per change.
                    if (viewStateValue.stepData.hasErrors || viewStateValue.stepData.isEditStep) {
                        eventHandler.clear()
                    }

                    IxsaRaScreen(
                        headerData = viewStateValue.headerData,
                        footerData = viewStateValue.footerData,
                        isLoading = isLoading.value,
                        onEvent = onEvent,
                        bannerVisible = viewState
                    ) {
                        // Closing or updating from the step screen is routed to the frame view
                        // model as UpdateScreen rather than to the step view model.
                        stepScreen.invoke(
                            { onEvent.invoke(ScreenEvent.UpdateScreen) },
                            viewState,
                            viewStateValue.stepData
                        )
                    }
                }
                // nothing is drawn before the first state (the Empty or no state)
                else -> Unit
            }
        }
    }

    @Composable
    fun StepScreen(
        viewModel: IxsaRaStepViewModel,
        updateScreen: () -> Unit,
        isNeedUpdate: MutableState<Boolean>,
        stepData: ScreenState.Value.StepData,
        modifier: Modifier = Modifier,
    ) {
        // Content comes from the step view model's state, while the step number used for animation
        // comes from the frame's stepData.
        BaseComposeScreen(
            viewModel = viewModel,
            key = stepData
        ) { uiState, onEvent ->
            val viewStateValue = uiState?.data
            when (viewStateValue) {
                is FlexWizardStepUIData.Success -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // Only the non-success state is animated between steps. The success screen
                        // is shown without a step number (the phone activation screen ending the form).
                        when (viewStateValue.isActivatePhoneScreen) {
                            false -> animatedStep(
                                progress = stepData.step,
                                updateScreen = updateScreen,
                                uiState = uiState,
                                onEvent = onEvent,
                                modifier = modifier,
                                viewModel = viewModel,
                                isNeedUpdate = isNeedUpdate,
                            )

                            else -> {
                              // This branch passes no stepId and is not wrapped in
                              // AnimatedContent, so it appears without a slide.
                              IxsaRaStepScreen(
                                  modifier = modifier,
                                  state = uiState,
                                  onEvent = onEvent,
                                  isKeyboardVisible = isNeedUpdate,
                                  onClose = updateScreen,
                                  priceEvents = viewModel.suggestsFlow
                              )
                            }
                        }

                        // The overlay is added after the step content in the same Box, so it is
                        // drawn on top; the clickable with an empty onClick and no indication
                        // takes every tap without a ripple while the spinner is centred.
                        if (uiState.hasProgress) {
                            // overlay that swallows clicks while progress is shown
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Transparent)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {}),
                                content = {
                                    Spinner(
                                        SpinnerStyle.SpinnerStyleDefaults,
                                        Modifier
                                            .align(Alignment.Center)
                                            .padding(vertical = 36.dp)
                                    )
                                },
                            )
                        }
                    }
                }
                // nothing is drawn before the first state (the Empty or no state)
                else -> Unit
            }
        }
    }

    /**
     * A higher target step slides both contents left, as when going forward; a lower or equal one
     * slides them right.
     */
    private fun AnimatedContentTransitionScope<Long>.animatedStepTransform(): ContentTransform {
        // Both slides use the same 270 ms tween so the entering and leaving content move together.
        val animationSpec = tween<IntOffset>(270)

        val transitionSpec =
            when {
                targetState > initialState -> slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = animationSpec
                ) togetherWith slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = animationSpec
                )

                else ->
                    slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = animationSpec
                    ) togetherWith slideOutOfContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = animationSpec
                    )
            }

        // Setting the z-index to the step number draws the higher step above the lower one; going
        // from step 2 to step 3, the entering content gets z-index 3 and covers step 2 as it
        // leaves.
        transitionSpec.targetContentZIndex = targetState.toFloat()
        return transitionSpec
    }

    @Composable
    private fun animatedStep(
        progress: Long,
        updateScreen: () -> Unit,
        uiState: UiState<FlexWizardStepUIData>,
        onEvent: (FlexWizardStepEvent) -> Unit,
        modifier: Modifier,
        isNeedUpdate: MutableState<Boolean>,
        viewModel: IxsaRaStepViewModel,
    ) {
        // Starts at 1 and is remembered without a key, so it lasts while this branch stays
        // composed. If the first progress is 3, step 1 is composed first, then the effect sets 3
        // and the content slides left from 1 to 3.
        val step = remember {
            mutableStateOf(1L)
        }

        // Copying progress inside an effect lets the value change after the first frame, which
        // gives AnimatedContent a real change to animate.
        LaunchedEffect(key1 = progress) {
            step.value = progress
        }

        val stepValue = step.value

        // Both the leaving and the entering content get the same uiState, onEvent and flag; only
        // stepId differs between them.
        return AnimatedContent(
            targetState = stepValue,
            transitionSpec = {
                animatedStepTransform()
            },
            label = "StepScreenAnimation",
        ) { targetStep ->
            IxsaRaStepScreen(
                modifier = modifier,
                state = uiState,
                stepId = targetStep,
                onEvent = onEvent,
                isKeyboardVisible = isNeedUpdate,
                onClose = updateScreen,
                priceEvents = viewModel.suggestsFlow
            )
        }
    }

    override fun initActivity() {
        // White, light-style status and navigation bars match the white background set on the nav
        // host.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(android.graphics.Color.WHITE, android.graphics.Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(android.graphics.Color.WHITE, android.graphics.Color.WHITE)
        )
    }

    override fun shouldWrapEdgeToEdgeContent(): Boolean = false

    companion object {
        /**
         * Launching through this method stores the request that the lazy request property reads
         * back; the view model factories in createViewModel and setupWizardContent use that
         * request.
         */
        fun createIntent(context: Context, request: IxsaRaRequest): Intent =
            Intent(context, ComposeIxsaRaActivity::class.java).apply {
                putActivityRequest(request)
            }
    }
}
