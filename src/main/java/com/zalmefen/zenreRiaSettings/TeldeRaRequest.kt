/*
 * Stateless singleton `ActivityRequest`; its one instance is the whole request.
 */
package com.zalmefen.zenreRiaSettings

import com.zalmefen.navigation.requests.ActivityRequest

object TeldeRaRequest : ActivityRequest
