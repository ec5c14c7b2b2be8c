/*
 * Singleton activity request without arguments; only its type identifies the destination.
 */
package com.zalmefen.navigationMenu

import com.zalmefen.navigation.requests.ActivityRequest

object PartnersRequest : ActivityRequest
