/*
 * Named steps, each with a lowercase snake_case string value used in place of the enum name.
 */
package com.zalmefen.analytics

enum class StepNameType(val value: String) {
    ONBOARDING("onboarding"),
    PERSONAL_DATA("personal_data"),
    CONTACTS("contacts"),
    PROFILE_PICTURE("profile_picture"),
    CATEGORY("category"),
    SUBCATEGORY("subcategory"),
    ABOUT("about")
}
