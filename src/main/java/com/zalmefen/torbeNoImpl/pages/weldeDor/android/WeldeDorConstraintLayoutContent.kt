/*
 * Builds the album screen inside a ConstraintLayout scope from four refs: a navbar, a divider
 * under it, the album form when the UI state holds AlbumUiState.Content, and a loader while
 * progress is reported. Constraint lambdas and callback objects are kept in the composer's
 * remembered slots and rebuilt only when their key input changes, so the order of the
 * rememberedValue calls must stay fixed. The form branch builds its own nested measurer, scope,
 * constraint set and measure policy for a MultiMeasureLayout. After composition, a SideEffect
 * passes the scope's constraints on to stateA, stateB or the channel.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.f0_2
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.presentation.compose.UiState
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumUiState
import components.Loader
import components.LoaderType
import divider.Divider
import divider.DividerType
import kotlinx.coroutines.channels.Channel
import navigation.NavbarType
import resources.R
import theme.Colors
import theme.Strings

/**
 * Content of the album screen's ConstraintLayout: navbar, divider, album form and progress loader.
 */
class WeldeDorConstraintLayoutContent(
    private val stateUnit: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val activity: WeldeDorActivity,
    private val uiState: UiState<*>?,
    private val onNavigate: (Any?) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2, with a skipping composer, mean this body can be
        // skipped. For example, changed = 6 gives 6 and 3 = 2 and may skip, while changed = 3
        // gives 3 and is always composed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events are opened only while tracing is on, and the matching traceEventEnd at the
        // end checks the same flag.
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Written on each pass that is not skipped; a skipped pass returns above and leaves the
        // shared state untouched.
        stateUnit.value = Unit
        // Only the Unknown value is switched to Content; any other source already recorded is kept
        // as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.g()
        composer.startReplaceGroup(-363713709)
        // The four refs are used by role, not by name: start for the navbar, end for the divider,
        // top for the album form and bottom for the loader.
        val refs = scope.createRefs()
        val start = refs.component1()
        val end = refs.component2()
        val top = refs.component3()
        val bottom = refs.component4()
        // NavbarConstraints takes no arguments, so it is stored on first composition and reused
        // with no key to replace it.
        var navbarConstraints = composer.rememberedValue()
        if (navbarConstraints === Composer.Empty) {
            navbarConstraints = NavbarConstraints
            composer.updateRememberedValue(navbarConstraints)
        }
        val m = scope.i(Modifier, start, navbarConstraints as (ConstrainScope) -> Unit)
        val navbarColor = Colors.navbarBackground
        val title = Strings.stringResource(R.string.work_examples_album_title, arrayOf(), composer, 0)
        // The back action captures the activity, so it is rebuilt whenever a different activity
        // instance is seen; otherwise the stored one is reused.
        val activityChanged = composer.changed(activity)
        var backAction = composer.rememberedValue()
        if (activityChanged || backAction === Composer.Empty) {
            backAction = BackClickAction(activity)
            composer.updateRememberedValue(backAction)
        }
        // The navbar gets the default type, the navbar background colour and the album title, and
        // its slot content comes from NavbarContent with the same uiState and onNavigate.
        Navbar(
            m,
            NavbarType.Default,
            backAction as () -> Unit,
            navbarColor,
            title,
            0L,
            null,
            0L,
            androidx.compose.runtime.internal.l_2.d(
                838417281,
                true,
                NavbarContent(uiState, onNavigate),
                composer,
                54
            ) as (Composer, Int) -> Unit,
            composer,
            (NavbarType.Default.`$stable` shl 3) or 0x6000000,
            224
        )
        // DividerConstraints is built against the navbar ref, so the stored lambda is replaced
        // when that ref changes.
        val navbarRefChanged = composer.changed(start)
        var dividerConstraints = composer.rememberedValue()
        if (navbarRefChanged || dividerConstraints === Composer.Empty) {
            dividerConstraints = DividerConstraints(start)
            composer.updateRememberedValue(dividerConstraints)
        }
        Divider(
            scope.i(Modifier, end, dividerConstraints as (ConstrainScope) -> Unit),
            DividerType.Default,
            composer,
            DividerType.Default.`$stable` shl 3,
            0
        )
        // A null uiState gives null here, and the safe cast below then skips the form for any
        // value that is not AlbumUiState.Content.
        val barData = if (uiState != null) uiState.data as AlbumUiState? else null
        val content = barData as? AlbumUiState.Content
        if (content != null) {
            // Each branch opens its own replace group, with a different key, so the form's
            // remembered slots are kept apart from the empty branch. Both are closed by the shared
            // endReplaceGroup after the if.
            composer.startReplaceGroup(-362578831)
            val dividerRefChanged = composer.changed(end)
            var contentConstraints = composer.rememberedValue()
            if (dividerRefChanged || contentConstraints === Composer.Empty) {
                contentConstraints = ContentConstraints(end)
                composer.updateRememberedValue(contentConstraints)
            }
            val navigationModifier = scope.i(Modifier, top, contentConstraints as (ConstrainScope) -> Unit)
            // This inner group wraps the nested layout setup and is closed before the outer form
            // group is closed.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            // The measurer is created from the density read here on first composition only; later
            // density values do not replace the stored instance.
            val density = composer.consume(CompositionLocalsKt.f())
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = f0_2(density)
                composer.updateRememberedValue(rememberedMeasurer)
            }
            val state = rememberedMeasurer as f0_2
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            val layoutScope = rememberedScope as ConstraintLayoutScope
            // Created once with false and shared by the measure policy and HelpersChangedAction.
            var rememberedMeasurerState = composer.rememberedValue()
            if (rememberedMeasurerState === Composer.Empty) {
                rememberedMeasurerState = mutableStateOf(false)
                composer.updateRememberedValue(rememberedMeasurerState)
            }
            val measurerState = rememberedMeasurerState as MutableState<Boolean>
            var rememberedDsl = composer.rememberedValue()
            if (rememberedDsl === Composer.Empty) {
                rememberedDsl = ConstraintSetForInlineDsl(layoutScope)
                composer.updateRememberedValue(rememberedDsl)
            }
            val contentComposition = rememberedDsl as ConstraintSetForInlineDsl
            // neverEqualPolicy makes every assignment of Unit count as a change, so writers can
            // signal readers even though the value is always Unit.
            var rememberedContentState = composer.rememberedValue()
            if (rememberedContentState === Composer.Empty) {
                rememberedContentState = mutableStateOf(Unit, neverEqualPolicy())
                composer.updateRememberedValue(rememberedContentState)
            }
            val contentState = rememberedContentState as MutableState<Unit>
            // The policy is rebuilt when the measurer instance differs. The constant 257 compares
            // as changed only on first composition.
            val policyChanged = composer.changedInstance(state) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (policyChanged || rememberedPolicy === Composer.Empty) {
                rememberedPolicy = WeldeDorMeasurePolicy(
                    contentState,
                    state,
                    contentComposition,
                    257,
                    measurerState
                )
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedHelpersChanged = composer.rememberedValue()
            if (rememberedHelpersChanged === Composer.Empty) {
                rememberedHelpersChanged = HelpersChangedAction(measurerState, contentComposition)
                composer.updateRememberedValue(rememberedHelpersChanged)
            }
            val onHelpersChanged = rememberedHelpersChanged as () -> Unit
            // The semantics block captures the measurer, so it is replaced together with it.
            val measurerChanged = composer.changedInstance(state)
            var designInfo = composer.rememberedValue()
            if (measurerChanged || designInfo === Composer.Empty) {
                designInfo = DesignInfoSemantics(state)
                composer.updateRememberedValue(designInfo)
            }
            val modifier2: Modifier =
                navigationModifier.semantics(false, designInfo as SemanticsPropertyReceiver.() -> Unit)
            // The form is measured by the remembered policy. Its content lambda gets the shared
            // contentState, the nested scope, the helpers callback, the Content data and
            // onNavigate.
            MultiMeasureLayout(
                modifier2,
                androidx.compose.runtime.internal.l_2.d(
                    1200550679,
                    true,
                    WeldeDorContentLayout(contentState, layoutScope, onHelpersChanged, content, onNavigate),
                    composer,
                    54
                ) as (Composer, Int) -> Unit,
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceGroup()
        } else {
            // The empty branch opens a group with its own key, so both branches close through the
            // same endReplaceGroup.
            composer.startReplaceGroup(-367586106)
        }
        // Closes whichever of the two branch groups was opened above.
        composer.endReplaceGroup()
        // The loader is shown only while a non-null uiState reports progress, whether or not the
        // form is shown, and it is placed on the bottom ref relative to the divider.
        if (uiState != null && uiState.hasProgress) {
            composer.startReplaceGroup(-358431403)
            val dividerRefChanged = composer.changed(end)
            var progressConstraints = composer.rememberedValue()
            if (dividerRefChanged || progressConstraints === Composer.Empty) {
                progressConstraints = ProgressConstraints(end)
                composer.updateRememberedValue(progressConstraints)
            }
            val progressModifier = scope.i(Modifier, bottom, progressConstraints as (ConstrainScope) -> Unit)
            Loader(LoaderType.Default, progressModifier, composer, LoaderType.Default.`$stable`, 0)
        } else {
            composer.startReplaceGroup(-367586106)
        }
        composer.endReplaceGroup()
        // Closes the group opened before the refs were created; the start and end calls must
        // balance for the composer's group structure to stay valid.
        composer.endReplaceGroup()
        // The effect object captures both the scope and the channel, so it is rebuilt when either
        // instance changes.
        val effectChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === Composer.Empty) {
            effect = WeldeDorLambdaConstraintLayoutAction(scope, stateA, stateB, channel)
            composer.updateRememberedValue(effect)
        }
        // Runs after the composition is applied. WeldeDorLambdaConstraintLayoutAction clones the
        // scope's constraint state, stores it into stateA and stateB while either is still null,
        // and otherwise sends it with trySend, which does not suspend.
        SideEffect(effect as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
