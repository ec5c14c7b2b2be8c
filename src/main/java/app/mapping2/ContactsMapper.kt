/*
 * Builds AdditionalDataEntity; each optional part is mapped only when present and otherwise left
 * null.
 */
package app.mapping2

import app.form.dto.AdditionalDataDTO
import app.forms.entities.AdditionalDataEntity

fun AdditionalDataDTO.map(): AdditionalDataEntity = AdditionalDataEntity(
    executorInfo = executorInfo?.map(),
    paymentOptions = paymentOptions?.map()
)
