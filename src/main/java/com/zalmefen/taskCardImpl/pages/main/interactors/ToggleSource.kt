/*
 * Declares a suspending check that reports whether something is enabled.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

interface ToggleSource {

    suspend fun isEnabled(): Boolean
}
