/*
 * A single shared ActivityRequest object that holds no data of its own.
 */
package com.zalmefen.ixtaRo

import com.zalmefen.navigation.requests.ActivityRequest

object EmptyIxtaRoRequest : ActivityRequest
