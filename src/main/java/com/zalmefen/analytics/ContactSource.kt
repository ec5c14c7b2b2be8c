/*
 * Sources of a contact action, each with its snake_case string value.
 */
package com.zalmefen.analytics

enum class ContactSource(val value: String) {
    PROS_LIST("pros_list"), PRO_PROFILE("pro_profile")
}
