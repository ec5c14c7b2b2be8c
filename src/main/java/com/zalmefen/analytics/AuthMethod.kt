/*
 * Sign-in methods with their string codes; most are lowercase, but FACEBOOK is "fb" and HUAWEI is
 * uppercase.
 */
package com.zalmefen.analytics

enum class AuthMethod(val method: String) {
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("fb"),
    VK("vk"),
    OK("ok"),
    MAILRU("mailru"),
    HUAWEI("HUAWEI"),
    TINKOFF("tinkoff"),
    SMS_CODE("sms_code"),
    TELEGRAM_CODE("telegram_code")
}
