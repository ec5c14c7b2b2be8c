package app.mapping

import app.payment.PaymentGroupsDto
import app.payments.model.PaymentMethod2

fun PaymentGroupsDto.GroupItem.toOrderDetailsEntity() = this.run {
    // Throws NoSuchElementException if no description element is active.
    val activeItem = this.descriptionElements.first { it.isActive }
    PaymentMethod2(
        title = joinActiveNames(descriptionElements),
        description = joinActiveNames(innerDescriptionElements),
        imageUrl = imageUrl,
        paymentSystemCode = activeItem.paymentSystemCode,
        paymentTypeCode = activeItem.paymentTypeCode.orEmpty(),
        paymentMethod = activeItem.paymentMethod
    )
}

/**
 * Null gives an empty string, and active texts are joined as "A,B".
 */
private fun joinActiveNames(list: List<PaymentGroupsDto.DescriptionElementsItem>?): String {
    if (list == null) {
        return ""
    }
    return list.filter { it.isActive }.joinToString(",") { it.text }
}
