/*
 * Fragment manager lookups that cast to the caller's type, and transaction helpers that set one of
 * three enter/exit/pop-enter/pop-exit animation sets and return the transaction for chaining.
 */
package com.zalmefen.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The cast is unchecked because T is erased, so a fragment of another type only fails where the
 * caller uses the result.
 */
fun <T : Fragment> FragmentManager.findFragmentById(@IdRes viewId: Int): T? = findFragmentById(viewId) as T?

fun <T : Fragment> FragmentManager.findFragmentByTagOrNull(tag: String): T? = findFragmentByTag(tag) as T?

fun FragmentTransaction.applyPrimaryAnimations(): FragmentTransaction {
    // The argument order is enter, exit, pop enter, pop exit. Here the outgoing and the returning
    // fragment both use the hold animation.
    setCustomAnimations(
        FragmentAnimations.primaryEnter,
        FragmentAnimations.primaryHold,
        FragmentAnimations.primaryHold,
        FragmentAnimations.primaryPopExit
    )
    return this
}

fun FragmentTransaction.applySecondaryAnimations(): FragmentTransaction {
    // A push plays the forward pair and a pop plays the reverse pair.
    setCustomAnimations(
        FragmentAnimations.forwardEnter,
        FragmentAnimations.forwardExit,
        FragmentAnimations.reverseEnter,
        FragmentAnimations.reverseExit
    )
    return this
}

fun FragmentTransaction.applyReverseAnimations(): FragmentTransaction {
    // Mirrors the secondary set: a push plays the reverse pair and a pop plays the forward pair.
    setCustomAnimations(
        FragmentAnimations.reverseEnter,
        FragmentAnimations.reverseExit,
        FragmentAnimations.forwardEnter,
        FragmentAnimations.forwardExit
    )
    return this
}
