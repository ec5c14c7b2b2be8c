package com.zalmefen.presentation.updater

/**
 * The cause of a UI update under the name most screens use.
 */
typealias UpdateReason2 = UpdateReason
