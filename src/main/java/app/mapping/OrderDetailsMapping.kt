/*
 * Builds a PaymentMethod2 from a payment group item, using its active description elements.
 */
package app.mapping

import app.payment.PaymentGroupsDTO
import app.payments.model.PaymentMethod2

fun PaymentGroupsDTO.GroupItemDTO.toOrderDetailsEntity() = this.run {
    // Throws NoSuchElementException when no description element is active, including when the list
    // is null.
    val activeItem = this.descriptionElements.orEmpty().first { it.isActive }
    PaymentMethod2(
        title = joinActiveNames(descriptionElements),
        description = joinActiveNames(innerDescriptionElements),
        imageUrl = imageUrl,
        paymentSystemCode = activeItem.paymentSystemCode,
        paymentTypeCode = activeItem.paymentTypeCode.orEmpty(),
        paymentMethod = activeItem.paymentMethod
    )
}

private fun joinActiveNames(list: List<PaymentGroupsDTO.DescriptionElementsItemDTO>?): String {
    // A null list gives an empty string.
    if (list == null) {
        return ""
    }
    // Active A and B with inactive C gives "A,B".
    return list.filter { it.isActive }.joinToString(",") { it.text }
}
