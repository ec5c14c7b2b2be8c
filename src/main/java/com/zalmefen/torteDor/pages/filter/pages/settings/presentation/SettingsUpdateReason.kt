/*
 * Marks the first result delivery, the only one on which the presenter writes the minimum price
 * field.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.presentation

import com.zalmefen.presentation.updater.UpdateReason

internal sealed class SettingsUpdateReason : UpdateReason {
    data object InitialUpdate : SettingsUpdateReason()
}
