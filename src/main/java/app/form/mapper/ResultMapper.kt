/*
 * Copies the remaining trial time in milliseconds, the remaining offer count and the category into
 * the trial statistics entity.
 */
package app.form.mapper

import api.dto3.TrialStatisticsDTO
import app.entity.TrialStatisticsEntity

fun TrialStatisticsDTO.toResultModel() = TrialStatisticsEntity(
    remainInMilliseconds = remainInMilliseconds,
    offerRemainCount = offerRemainCount,
    category = category
)
