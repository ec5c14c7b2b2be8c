package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.f0_2
import androidx.compose.foundation.interaction.h_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.text.u0_2
import androidx.compose.foundation.text.v_2
import androidx.compose.foundation.text.z2_2
import androidx.compose.material.b9_2
import androidx.compose.material.r1_2
import androidx.compose.material.r3_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.u5_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.d_2
import androidx.compose.ui.graphics.i3_2
import androidx.compose.ui.graphics.l1_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.n_2
import androidx.compose.ui.node.p1_2
import androidx.compose.ui.platform.v2_2
import androidx.compose.ui.semantics.t
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.i1_2
import androidx.compose.ui.text.input.y0_2
import androidx.compose.ui.text.input.y_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.o0_2
import com.zalmefen.designSystem.compose.utils.AnnotatedStringUtils
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import g3.j_2
import kotlinx.coroutines.channels.i_2
import s2.c_2

/**
 * Every lateinit field must be assigned before the first invoke, or reading it throws
 * UninitializedPropertyAccessException.
 */
internal class TextFieldContent : (r_2, Int) -> Unit {

    lateinit var text: String
    var textColor: Long = 0L
    lateinit var contentDescription: String
    lateinit var textStyle: TextStyle
    var onLinkClick: ((String?) -> Unit)? = null
    var fontSize: Long = 0L
    var keyboardOptions: y_2? = null
    var singleLine: Boolean = false
    var maxLines: Int = 0
    var testTag: String? = null
    lateinit var focusRequester: FocusRequester
    var maxLength: Int? = null
    lateinit var visualTransformation: i1_2
    lateinit var cursorBrush: l1_2
    var minHeight: Float = 0f
    var dividerColor: Long = 0L
    lateinit var isFocusedState: MutableState<Boolean>
    lateinit var valueState: MutableState<y0_2>
    lateinit var placeholder: String
    lateinit var layoutUpdate: MutableState<Unit>
    lateinit var compositionSourceState: p1_2
    lateinit var layoutScope: ConstraintLayoutScope
    lateinit var remeasureChannel: i_2<o0_2>
    lateinit var constraintSetA: MutableState<o0_2?>
    lateinit var constraintSetB: MutableState<o0_2?>
    var leadingIconRes: Int? = null
    var trailingIconRes: Int? = null
    lateinit var supportingText: String
    var enabled: Boolean = false
    var showClearButton: Boolean = false
    lateinit var clearDescription: String
    lateinit var onValueChange: (y0_2) -> Unit
    var isLabelFloating: Boolean = false
    var hasLink: Boolean = false

    fun drawContent(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.i()) {
            composer.J()
            return
        }
        if (d0_2.m()) {
            d0_2.q(-74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }
        layoutUpdate.value = Unit

        if (compositionSourceState.a() == CompositionSource.Unknown) {
            compositionSourceState.b(CompositionSource.Content)
        }
        layoutScope.g()
        composer.T(-1562079524)

        // A reference exists only when its element is drawn. The label and input constraints test
        // these for null to choose their anchors.
        val startRef = if (leadingIconRes != null) layoutScope.j() else null
        val endRef = if (trailingIconRes != null) layoutScope.j() else null
        val supportingRef = if (supportingText.isBlank()) null else layoutScope.j()
        // The divider, label and input references are always created, whatever the options.
        val chains = layoutScope.k()
        val dividerRef = chains.a()
        val labelRef = chains.b()
        val inputRef = chains.c()

        val leadingIcon = leadingIconRes
        // The property is copied to a local so the null check can smart-cast it.
        if (startRef != null && leadingIcon != null) {
            composer.T(-1561822287)
            val painter = c_2.c(leadingIcon, composer, 0)
            val tintColor = DesignColors.Instance.getColor15()
            val base = n_2.u1
            val dividerChanged = composer.S(dividerRef)
            var constraints = composer.A()
            // Rebuilt only when dividerRef changed or the slot holds r_2.a.a(). Otherwise the
            // stored lambda is reused across runs.
            if (dividerChanged || constraints == r_2.a.a()) {
                constraints = ConstrainLabelLambda(dividerRef)
                composer.s(constraints)
            }
            r3_2.c(painter,
                null,
                layoutScope.i(base, startRef, constraints as Function1<*, *>),
                tintColor,
                composer,
                Painter.h or 0xc30,
                0)
        } else {
            // This branch draws nothing but still opens a group, so the N() that follows always
            // has a matching T().
            composer.T(-1567699515)
        }
        composer.N()

        val trailingIcon = trailingIconRes
        if (endRef != null && trailingIcon != null) {
            composer.T(-1561282515)
            val painter = c_2.c(trailingIcon, composer, 0)
            val tintColor = DesignColors.Instance.getColor15()
            val base = n_2.u1
            val constraintsChanged = composer.a(enabled) or composer.S(dividerRef)
            var constraints = composer.A()
            if (constraintsChanged || constraints == r_2.a.a()) {
                constraints = TextFieldLeadingIconConstraints(enabled, dividerRef)
                composer.s(constraints)
            }
            var modifier = layoutScope.i(base, endRef, constraints as Function1<*, *>)
            // When disabled, the trailing icon gets sizes 48 and 16. Its tag is testTag plus
            // "_locked_icon", or just "_locked_icon" when testTag is null.
            if (!enabled) {
                modifier = v2_2.a(
                    x2_2.n(SizeKt.p(modifier, j_2.g(48f)), j_2.g(16f)),
                    (testTag ?: "") + "_locked_icon")
            }
            r3_2.c(painter,
                null,
                modifier,
                tintColor,
                composer,
                Painter.h or 0xc30,
                0)
        } else {
            composer.T(-1567699515)
        }
        composer.N()

        // The clear button needs focus, non-blank text, no trailing icon and showClearButton. A
        // trailing icon and a clear button therefore never both exist.
        val clearRef = if (isFocused(isFocusedState) && !textFieldValue(valueState).l().isBlank() && endRef == null && showClearButton) {
            layoutScope.j()
        } else {
            null
        }

        if (clearRef != null) {
            composer.T(-1560185921)
            val closeIcon = u1.a_2.a(t1.a_2.a.a())
            val tint = DesignColors.Instance.getColor15()
            val base = n_2.u1
            val dividerChanged = composer.S(dividerRef)
            var iconConstraints = composer.A()
            if (dividerChanged || iconConstraints == r_2.a.a()) {
                iconConstraints = TextFieldIconConstraints(dividerRef)
                composer.s(iconConstraints)
            }
            // The clear icon is sized 24.
            val sized = SizeKt.p(layoutScope.i(base, clearRef, iconConstraints as Function1<*, *>), j_2.g(24f))
            val descriptionChanged = composer.S(clearDescription)
            var semantics = composer.A()
            if (descriptionChanged || semantics == r_2.a.a()) {
                semantics = TextFieldTestTagSemantics(clearDescription)
                composer.s(semantics)
            }
            val modifier = t.c(sized, false, semantics as Function1<*, *>, 1, null)
            var interactionSource = composer.A()
            // Created once with no keys, so the same interaction source lasts for this slot.
            if (interactionSource == r_2.a.a()) {
                interactionSource = h_2.a()
                composer.s(interactionSource)
            }
            val onValueChangeChanged = composer.S(onValueChange)
            var clearAction = composer.A()
            // Rebuilt when onValueChange changes, so clearing never calls an old callback.
            if (onValueChangeChanged || clearAction == r_2.a.a()) {
                clearAction = TextFieldClearAction(onValueChange, valueState)
                composer.s(clearAction)
            }
            val clickWrapper = f0_2.k(
                modifier,
                interactionSource as androidx.compose.foundation.interaction.i_2,
                null,
                false,
                null,
                null,
                clearAction as Function0<*>,
                28,
                null
            )

            r3_2.d(closeIcon,
                null,
                clickWrapper,
                tint,
                composer,
                3120,
                0)
            composer.N()
        } else {
            composer.T(-1567699515)
            composer.N()
        }

        // The target flips between -10 and 0 with isLabelFloating. The animated state itself, not
        // a single value, is passed to the layer lambdas.
        val labelOffset: u5_2<Float> = AnimateAsStateKt.e(
            if (isLabelFloating) -10f else 0f,
            androidx.compose.animation.core.j_2.n(200, 0, null, 6, null),
            0f,
            null,
            null,
            composer,
            48,
            28
        )

        // Link text is built from HTML with link colour; otherwise the text is drawn plain.
        if (hasLink) {
            composer.T(-1559039789)
            val annotated = AnnotatedStringUtils.htmlToAnnotatedString(
                text = text,
                linkType = AnnotatedStringUtils.LinkType.NORMAL,
                linkColor = DesignColors.Instance.getColor62(),
                textColor = textColor
            )
            val base = n_2.u1
            val descriptionChanged = composer.S(contentDescription)
            var semantics = composer.A()
            if (descriptionChanged || semantics == r_2.a.a()) {
                semantics = TextFieldContentDescriptionSemantics(contentDescription)
                composer.s(semantics)
            }
            val described = t.c(base, false, semantics as Function1<*, *>, 1, null)
            val constraintsChanged = composer.a(isLabelFloating) or composer.S(startRef)
            var constraints = composer.A()
            if (constraintsChanged || constraints == r_2.a.a()) {
                constraints = TextFieldPrefixConstraints(isLabelFloating, startRef)
                composer.s(constraints)
            }
            val constrained = layoutScope.i(described, labelRef, constraints as Function1<*, *>)
            val offsetChanged = composer.S(labelOffset)
            var layer = composer.A()
            if (offsetChanged || layer == r_2.a.a()) {
                layer = AlphaModifierLambda(labelOffset)
                composer.s(layer)
            }
            val modifier = i3_2.c(constrained, layer as Function1<*, *>)
            // Rebuilt when the annotated text or onLinkClick changes, so tap offsets are looked up
            // in the text actually drawn.
            val handlerChanged = composer.S(annotated) or composer.S(onLinkClick)
            var clickHandler = composer.A()
            if (handlerChanged || clickHandler == r_2.a.a()) {
                clickHandler = LinkClickHandler(annotated, onLinkClick)
                composer.s(clickHandler)
            }
            u0_2.d(
                annotated,
                modifier,
                textStyle,
                false,
                0,
                0,
                null,
                clickHandler as Function1<*, *>,
                composer,
                0,
                120
            )
            composer.N()
        } else {
            composer.T(-1557489448)
            val base = n_2.u1
            val descriptionChanged = composer.S(contentDescription)
            var semantics = composer.A()
            if (descriptionChanged || semantics == r_2.a.a()) {
                semantics = ContentDescriptionSetter(contentDescription)
                composer.s(semantics)
            }
            val described = t.c(base, false, semantics as Function1<*, *>, 1, null)
            // The keys must list every argument of TextFieldConstraints. A new argument left out
            // here keeps its stale value in the reused lambda.
            val constraintsChanged = composer.a(isLabelFloating) or composer.S(startRef) or
                composer.S(endRef) or composer.S(clearRef)
            var constraints = composer.A()
            if (constraintsChanged || constraints == r_2.a.a()) {
                constraints = TextFieldConstraints(
                    isLabelFloating,
                    startRef,
                    endRef,
                    clearRef)
                composer.s(constraints)
            }
            val constrained = layoutScope.i(described, labelRef, constraints as Function1<*, *>)
            val offsetChanged = composer.S(labelOffset)
            var layer = composer.A()
            if (offsetChanged || layer == r_2.a.a()) {
                layer = AnimatedAlphaModifier(labelOffset)
                composer.s(layer)
            }
            val modifier = i3_2.c(constrained, layer as Function1<*, *>)
            b9_2.l(text, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65528)
            composer.N()
        }

        // The input gets a 0 size unless the label is floating.
        val sizeModifier = if (isLabelFloating) SizeKt.x(n_2.u1, null, false, 3, null) else SizeKt.i(n_2.u1, j_2.g(0f))
        val value = textFieldValue(valueState)
        val inputStyle = TextStyle.c(AppTheme.Instance.getInputTextStyle(), fontSize, 0L, null, null, null, null, null,
            0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)
        // Explicit keyboardOptions win. Otherwise the choice depends on singleLine.
        val keyboardType = keyboardOptions?.q() ?: if (singleLine) y_2.b.d() else y_2.b.h()
        val options = z2_2(maxLines, null, keyboardType, 0, null, null, null, 122, null)
        val tagChanged = composer.S(testTag)
        var tagSemantics = composer.A()
        if (tagChanged || tagSemantics == r_2.a.a()) {
            tagSemantics = TestTagSetter(testTag)
            composer.s(tagSemantics)
        }
        val tagged = androidx.compose.ui.focus.y_2.a(
            t.c(sizeModifier, false, tagSemantics as Function1<*, *>, 1, null),
            focusRequester
        )
        var focusListener = composer.A()
        // Created once. It holds the MutableState rather than its value, so it needs no keys.
        if (focusListener == r_2.a.a()) {
            focusListener = TextFieldFocusStateListener(isFocusedState)
            composer.s(focusListener)
        }
        val focusTracked = d_2.a(tagged, focusListener as Function1<*, *>)
        // The input constraints depend on all four references, and each may appear or vanish
        // between runs.
        val inputConstraintsChanged = composer.S(labelRef) or composer.S(startRef) or
            composer.S(endRef) or composer.S(clearRef)
        var inputConstraints = composer.A()
        if (inputConstraintsChanged || inputConstraints == r_2.a.a()) {
            inputConstraints = TextFieldInputConstraints(labelRef, startRef, endRef, clearRef)
            composer.s(inputConstraints)
        }
        val inputModifier = layoutScope.i(focusTracked, inputRef, inputConstraints as Function1<*, *>)
        // Rebuilt when singleLine, maxLength or onValueChange changes, so input filtering always
        // uses the current rules.
        val handlerChanged = composer.a(singleLine) or composer.S(maxLength) or composer.S(onValueChange)
        var valueChangeHandler = composer.A()
        if (handlerChanged || valueChangeHandler == r_2.a.a()) {
            valueChangeHandler = TextFieldValueChangeHandler(singleLine, maxLength, onValueChange, valueState)
            composer.s(valueChangeHandler)
        }
        v_2.h(
            value,
            valueChangeHandler as Function1<*, *>,
            inputModifier,
            enabled,
            false,
            inputStyle,
            options,
            null,
            true,
            0,
            0,
            visualTransformation,
            null,
            null,
            cursorBrush,
            androidx.compose.runtime.internal.l_2.d(
                1709877440,
                true,
                TextFieldPlaceholderContent(placeholder, valueState),
                composer,
                54
            ) as Function3<*, *, *, *>,
            composer,
            100663296,
            196608,
            13968
        )

        val base = n_2.u1
        var underlineSemantics = composer.A()
        if (underlineSemantics == r_2.a.a()) {
            // A single object needs no keys and is stored once.
            underlineSemantics = TextFieldUnderlineSemantics
            composer.s(underlineSemantics)
        }
        val divider = SizeKt.h(
            SizeKt.i(t.c(base, false, underlineSemantics as Function1<*, *>, 1, null), minHeight),
            0f,
            1,
            null
        )
        val dividerConstraintsChanged = composer.S(inputRef) or composer.a(isLabelFloating)
        var dividerConstraints = composer.A()
        if (dividerConstraintsChanged || dividerConstraints == r_2.a.a()) {
            dividerConstraints = TextFieldTrailingIconConstraints(inputRef, isLabelFloating)
            composer.s(dividerConstraints)
        }
        r1_2.b(
            layoutScope.i(divider, dividerRef, dividerConstraints as Function1<*, *>),
            dividerColor, 0f, 0f, composer, 0, 12)

        // supportingRef is already null for blank text, so both checks agree.
        if (supportingRef != null && !supportingText.isBlank()) {
            composer.T(-1552898441)
            val color = DesignColors.Instance.getColor92()
            val style = AppTheme.Instance.getSupportingTextStyle()
            val dividerChanged = composer.S(dividerRef)
            var supportingConstraints = composer.A()
            if (dividerChanged || supportingConstraints == r_2.a.a()) {
                supportingConstraints = TextFieldSupportingConstraints(dividerRef)
                composer.s(supportingConstraints)
            }
            val modifier = layoutScope.i(base, supportingRef, supportingConstraints as Function1<*, *>)
            b9_2.l(supportingText, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 384, 1572864, 65528)
        } else {
            composer.T(-1567699515)
        }
        composer.N()
        // This closes the group opened at T(-1562079524).
        composer.N()

        // Rebuilt when layoutScope or remeasureChannel changes, so snapshots go to the current
        // scope and channel.
        val sideEffectChanged = composer.C(layoutScope) or composer.C(remeasureChannel)
        var layoutAction = composer.A()
        if (sideEffectChanged || layoutAction == r_2.a.a()) {
            layoutAction = TextFieldLayoutAction(
                layoutScope,
                constraintSetA,
                constraintSetB,
                remeasureChannel
            )
            composer.s(layoutAction)
        }
        h1_2.h(layoutAction as Function0<*>, composer, 0)
        // Ends the trace started above, under the same d0_2.m() check.
        if (d0_2.m()) {
            d0_2.p()
        }
    }

    override fun invoke(composer: r_2, changed: Int) {
        drawContent(composer, changed)
    }
}
