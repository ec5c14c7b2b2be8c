package com.zalmefen.presentation.updater

/**
 * The cause of a UI update under the name the wizard's step screens use.
 */
typealias UpdateState = UpdateReason
