/*
 * Accepts filter actions; the controller forwards each one to sendAction.
 */
package com.zalmefen.torteDor.pages.filter.presentation

internal interface TaskFilterRequestHandler {
    fun handleRequest(request: FilterAction)
}
