/*
 * Exposes the event through which a controller emits RequestBox navigation requests.
 */
package com.zalmefen.experimental.presentation

import com.zalmefen.presentation.controller.SingleLiveEvent

internal interface RequestBoxSource {

    val requests: SingleLiveEvent<RequestBox>
}
