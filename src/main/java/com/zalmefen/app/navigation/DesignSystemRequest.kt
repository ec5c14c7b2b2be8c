package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * The design system's preview screen.
 */
data object DesignSystemRequest : ActivityRequest
