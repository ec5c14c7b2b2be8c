package app.form.mapper

import api.dto3.TrialStatistics
import app.entity.TrialStatisticsEntity

/**
 * remainInMilliseconds is copied unchanged, so the entity keeps milliseconds too.
 */
fun TrialStatistics.toResultModel() = TrialStatisticsEntity(
    remainInMilliseconds = remainInMilliseconds,
    offerRemainCount = offerRemainCount,
    category = category
)
