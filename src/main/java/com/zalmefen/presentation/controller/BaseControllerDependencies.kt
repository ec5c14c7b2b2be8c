package com.zalmefen.presentation.controller

import app.resources.ResourceProvider

/**
 * What every controller takes from the application: its resources, for messages and error texts.
 */
class BaseControllerDependencies(private val resourceProvider: ResourceProvider) {

    fun resources(): ResourceProvider = resourceProvider
}
