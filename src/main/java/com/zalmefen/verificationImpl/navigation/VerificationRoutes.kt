/*
 * Enumerates verification routes, each tied to a routeName string, and maps a name back to its
 * route through fromRouteName.
 */
package com.zalmefen.verificationImpl.navigation

enum class VerificationRoutes(val routeName: String) {

    Onboarding("Onboarding"),
    PersonalInfo("PersonalInfo"),
    Contacts("Contacts"),
    Photo("Photo"),
    Category("Category"),
    Subcategory("Subcategory"),
    IxtaRo("IxtaRo");

    companion object {

        /**
         * Scans all seven entries for an exact, case-sensitive match, so "photo" returns null
         * while "Photo" returns Photo.
         */
        fun fromRouteName(routeName: String): VerificationRoutes? {
            return VerificationRoutes
                .entries
                .firstOrNull { it.routeName == routeName }
        }
    }
}
