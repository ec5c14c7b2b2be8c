package com.zalmefen.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.r0

/**
 * The cast is unchecked, so a fragment of another type fails where the result is used, not here.
 */
fun <T : Fragment> FragmentManager.findFragmentById(@IdRes viewId: Int): T? = findFragmentById(viewId) as T?

fun <T : Fragment> FragmentManager.findFragmentByTag(tag: String): T? = findFragmentByTag(tag) as T?

fun r0.applyPrimaryAnimations(): r0 {
    v(
        FragmentAnimations.primaryEnter,
        FragmentAnimations.primaryHold,
        FragmentAnimations.primaryHold,
        FragmentAnimations.primaryPopExit
    )
    return this
}

fun r0.applySecondaryAnimations(): r0 {
    // Same four values as applyReverseAnimations, with the forward and reverse pairs in opposite
    // positions.
    v(
        FragmentAnimations.forwardEnter,
        FragmentAnimations.forwardExit,
        FragmentAnimations.reverseEnter,
        FragmentAnimations.reverseExit
    )
    return this
}

fun r0.applyReverseAnimations(): r0 {
    // Swaps the pairs of applySecondaryAnimations: reverse first, forward for the second pair.
    v(
        FragmentAnimations.reverseEnter,
        FragmentAnimations.reverseExit,
        FragmentAnimations.forwardEnter,
        FragmentAnimations.forwardExit
    )
    return this
}
