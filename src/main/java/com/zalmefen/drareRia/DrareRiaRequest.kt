package com.zalmefen.drareRia

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Opens the list of offer templates; the profile opens it with false.
 */
data class DrareRiaRequest(val isSelection: Boolean) : ActivityRequest
