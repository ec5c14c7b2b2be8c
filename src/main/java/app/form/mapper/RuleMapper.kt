package app.form.mapper

import api.dto3.Trial
import app.entity.TrialsEntity

/**
 * Copies the trial fields one to one; activationType is not interpreted.
 */
fun Trial.toRuleModel() = TrialsEntity(
    sizeTypeId = sizeTypeId,
    days = days,
    description = description,
    offerCountLimit = offerCountLimit,
    activationType = activationType
)
