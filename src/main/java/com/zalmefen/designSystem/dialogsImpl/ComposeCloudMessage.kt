/*
 * Shows a short text message near the bottom of the screen that fades in, stays for the request's
 * delay, fades out and then reports an empty result. The Animatable drives the alpha over 300 ms
 * tweens, while the visible flag drives the AnimatedVisibility fade. After one full cycle,
 * onResult receives ComposeEmptyDialogResult together with the caller's requestCode and tag
 * unchanged.
 */
package com.zalmefen.designSystem.dialogsImpl

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeEmptyDialogResult
import com.zalmefen.navigation.results.ComposeDialogResult

import java.io.Serializable

import kotlinx.coroutines.delay

import typography.Text
import typography.TextStyles

import units.pxToDp

@Composable
public fun ComposeCloudMessage(
    request: ComposeCloudMessageRequest,
    requestCode: Int?,
    tag: Serializable?,
    onResult: (ComposeDialogResult, Int?, Serializable?) -> Unit
) {
    val animatable = remember { Animatable(0.0f) }
    val visible = remember { mutableStateOf(true) }

    // Keyed on Unit, so this runs only when the composable enters composition, unlike the effect
    // below, which restarts whenever request or tag changes.
    LaunchedEffect(Unit) {
        visible.value = false
    }

    // A new request or tag cancels the running sequence and starts it over, so onResult fires once
    // per completed cycle. With a delay of 2000 ms, the result arrives about 300 + 2000 + 300 =
    // 2600 ms after start.
    LaunchedEffect(request, tag) {
        visible.value = true
        animatable.animateTo(1.0f, animationSpec = tween(300))
        delay(request.delay)
        animatable.animateTo(0.0f, animationSpec = tween(300))
        visible.value = false
        onResult(ComposeEmptyDialogResult, requestCode, tag)
    }

    // The alpha from the Animatable stacks on top of AnimatedVisibility's own fade, and zIndex 9
    // keeps the overlay drawn above lower-indexed siblings in the same parent.
    AnimatedVisibility(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .zIndex(9f)
            .alpha(animatable.value),
        visible = visible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ComposeCloudMessageContent(request)
    }
}

/**
 * Fills the available area, insets it by 20 dp on each side and by the navigation bar plus the
 * bottom inset below, then centres the text along the bottom edge.
 */
@Composable
private fun AnimatedVisibilityScope.ComposeCloudMessageContent(
    request: ComposeCloudMessageRequest
) {
    val horizontalPadding = 20.dp
    // Bottom inset is a fixed 100 plus the request's own bottomPadding, converted with pxToDp.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(
                start = horizontalPadding,
                end = horizontalPadding,
                bottom = 100.dp + pxToDp(request.bottomPadding)
            )
            .fillMaxHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Text(
            TextStyles.Body,
            request.text,
            TextAlign.Center,
            Modifier.align(Alignment.BottomCenter)
        )
    }
}
