/*
 * Singleton update reason, so every reference is the same instance.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.presentation

import com.zalmefen.presentation.updater.UpdateReason

object ChatMenuUpdater : UpdateReason
