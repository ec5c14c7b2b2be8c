/*
 * Combines the request source with navigation result handling for a controller.
 */
package com.zalmefen.experimental.presentation

import navigation.NavigationResultListener

internal interface ControllerContract : RequestBoxSource, NavigationResultListener
