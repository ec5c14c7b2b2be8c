package app.form.mapper

import api.dto3.TrialsDTO
import app.entity.TrialsEntity

/**
 * Copies the trial fields one to one; the activation type is not interpreted.
 */
fun TrialsDTO.toRuleModel() = TrialsEntity(
    sizeTypeId = sizeTypeId,
    days = days,
    description = description,
    offerCountLimit = offerCountLimit,
    type = type
)
