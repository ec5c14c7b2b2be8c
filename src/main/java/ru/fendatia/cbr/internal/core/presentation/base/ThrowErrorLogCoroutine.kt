/*
 * Logs a throwable at error level through a KIBANA-type logger, tagged by the receiving scope,
 * without rethrowing it.
 */
package ru.fendatia.cbr.internal.core.presentation.base

import kotlinx.coroutines.CoroutineScope
import ru.fendatia.cbr.internal.log.AppLog
import ru.fendatia.cbr.internal.log.LoggerType
import ru.fendatia.cbr.internal.log.tagOf

fun CoroutineScope.throwErrorLog(e: Throwable) {
    AppLog.create(LoggerType.KIBANA).e(tagOf(this), e.message ?: "", e)
}
