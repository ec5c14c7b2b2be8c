package com.zalmefen.presentation.updater

// Marker for the cause of a UI update.
interface UpdateReason
