package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.Json

/**
 * The support chat's history answer: the history it holds, if any (HistoryResultJsonAdapter reads
 * "result"; History is one).
 */
open class HistoryResult(@Json(name = "result") val result: History? = null)
