package com.zalmefen.draveRex

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Opens the "about me" video page for the user's video (null when there is none). Written from
 * its callers (the about-myself view model and controller); nothing maps it to a screen yet.
 */
data class DraveRexRequest(val draveRexId: String?) : ActivityRequest
