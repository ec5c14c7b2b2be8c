/*
 * Kinds of contact or sign-in account that can be marked verified.
 */
package com.zalmefen.userProfileRedesignImpl.types

enum class VerifiedContactType {
    PHONE,
    EMAIL,
    VK,
    FB,
    TWITTER,
    MAIL_RU,
    GOOGLE,
    OK,
    APPLE_ID,
    HUAWEI_ID
}
