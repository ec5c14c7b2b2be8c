/*
 * Lists user roles with no attached values, so only the name or ordinal identifies each role.
 */
package com.zalmefen.types

enum class UserRole {
    GUEST, APPLICANT, EXECUTOR, CREATOR
}
