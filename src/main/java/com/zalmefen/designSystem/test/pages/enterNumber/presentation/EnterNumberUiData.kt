/*
 * Immutable UI state for the enter-number screens, holding only the number.
 */
package com.zalmefen.designSystem.test.pages.enterNumber.presentation

data class EnterNumberUiData(
    val number: Int,
)
