package offermapping

import app.offer.model2.ValidateOfferEntity
import solutions.ValidateOfferDTO

/** One member's validation errors, as the offer screen shows them. */
fun toValidateOfferEntity(dto: ValidateOfferDTO): ValidateOfferEntity =
    ValidateOfferEntity(memberName = dto.memberName, errorMessages = dto.errorMessages)
