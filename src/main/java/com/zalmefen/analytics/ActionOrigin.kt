/*
 * Pairs each action origin with its string value; PROFILE uses "users_profile", not its own name.
 */
package com.zalmefen.analytics

enum class ActionOrigin(val value: String) {
    TASK("task"),
    PROFILE("users_profile")
}
