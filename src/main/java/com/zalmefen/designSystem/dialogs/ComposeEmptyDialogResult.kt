/*
 * Singleton dialog result with no data, for dialogs that return nothing.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ComposeDialogResult

object ComposeEmptyDialogResult : ComposeDialogResult
