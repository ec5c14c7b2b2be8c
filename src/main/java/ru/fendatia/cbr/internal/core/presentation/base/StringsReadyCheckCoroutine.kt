/*
 * A suspending predicate that reports whether a view state's strings are ready.
 */
package ru.fendatia.cbr.internal.core.presentation.base

internal val stringsReadyCheckIf: suspend CBRViewModel.ViewState.() -> Boolean = {
    isStringsReady
}
