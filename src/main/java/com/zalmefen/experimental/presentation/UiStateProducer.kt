/*
 * Lets a consumer attach to receive UI states and detach again.
 */
package com.zalmefen.experimental.presentation

interface UiStateProducer<UiPayloadType : UiState> {

    fun registerConsumer(uiStateConsumer: UiStateConsumer<UiPayloadType>)

    fun unregisterConsumer()
}
