/*
 * Singleton activity request with no parameters; its type alone identifies it.
 */
package com.zalmefen.drareRia

import com.zalmefen.navigation.requests.ActivityRequest

internal object CreateWelroBexRequest : ActivityRequest
