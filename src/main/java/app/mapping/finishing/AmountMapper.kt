/*
 * Turns a ValidateOfferResult into a ValidateOfferEntity, with errorMessages carried over as
 * errors.
 */
package app.mapping.finishing

import app.offer.model2.ValidateOfferEntity
import solutions.ValidateOfferResult

fun ValidateOfferResult.map(): ValidateOfferEntity =
    ValidateOfferEntity(
        memberName = memberName,
        errors = errorMessages
    )
