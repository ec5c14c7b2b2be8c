/*
 * Logs a decode failure as an error through the KIBANA logger, with the fixed message "Can't
 * decode PDF" and a tag taken from the running scope.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.LogTags
import ru.fendatia.cbr.internal.log.LoggerType

private class ShowPhotoDecodeError(private val error: Throwable) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike SendLog, this accepts any Throwable, not only Exception.
        AppLog.with(LoggerType.KIBANA).e(
            tag = LogTags.tagFor(scope),
            msg = "Can't decode PDF",
            ex = error,
        )
    }
}
