package com.zalmefen.draveRex

import com.zalmefen.navigation.results.ActivityResult

/** What the video page returns: the video was uploaded or deleted. Written from its callers. */
sealed class DraveRexResult : ActivityResult {
    data object Uploaded : DraveRexResult()
    data object Deleted : DraveRexResult()
}
