/*
 * Holds one phone verification's state; its var fields, such as confirmationCode, let a cached
 * instance be edited in place.
 */
package com.zalmefen.phoneVerificationImpl.main.domain

data class VerifyPhoneNumberEntity(
    val expectedSmsCodeLength: Int,
    val formattedPhone: String?,
    var resultTime: Long,
    var isCoolDown: Boolean,
    var isLimitExceeded: Boolean,
    var confirmationCode: String,
    val deliveryType: DeliveryType,
    var error: String,
) {
    enum class DeliveryType {
        SMS,
        FLASH_CALL,
        TELEGRAM,
    }
}
