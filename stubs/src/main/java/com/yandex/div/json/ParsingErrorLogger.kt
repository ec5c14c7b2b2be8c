// Stand-in for DivKit's parsing error sink (com.yandex.div.json.ParsingErrorLogger).
package com.yandex.div.json

import android.util.Log

/** Receives what went wrong while parsing div JSON. */
interface ParsingErrorLogger {
    fun logError(e: Exception)

    fun logTemplateError(e: Exception, templateId: String) {
        logError(e)
    }

    companion object {
        /** Writes each error to android.util.Log. */
        @JvmField
        val LOG: ParsingErrorLogger = object : ParsingErrorLogger {
            override fun logError(e: Exception) {
                Log.e("ParsingErrorLogger", e.message ?: e.toString(), e)
            }
        }
    }
}
