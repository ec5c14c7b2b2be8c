/*
 * Exposes the internal state's areStringsReady flag under the name isStringsReady.
 */
package ru.fendatia.cbr.core.presentation.base

internal val CBRViewModel.CBRViewModelInternalState.isStringsReady: Boolean get() = areStringsReady
