/*
 * Contract that handles UI events one at a time, with a separate clear() call.
 */
package com.zalmefen.presentation.compose

interface UiEventHandler<UI_DATA, UI_EVENT> {

    fun clear()

    fun handleEvent(event: UI_EVENT)
}
