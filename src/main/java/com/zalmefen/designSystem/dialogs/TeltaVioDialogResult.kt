/*
 * Returns the dialog's choice as a Long id rather than a position.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.DialogResult

data class TeltaVioDialogResult(
    val selectedId: Long,
) : DialogResult
