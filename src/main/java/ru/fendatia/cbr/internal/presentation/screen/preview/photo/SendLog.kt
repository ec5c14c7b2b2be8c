/*
 * Reports a message and exception as an error through the KIBANA logger, tagging the entry from
 * the coroutine scope it runs in.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.LogTags
import ru.fendatia.cbr.internal.log.LoggerType

private class SendLog(
    private val message: String,
    private val exception: Exception,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.with(
            LoggerType.KIBANA
        ).e(
            tag = LogTags.tagFor(scope),
            msg = message,
            ex = exception,
        )
    }
}
