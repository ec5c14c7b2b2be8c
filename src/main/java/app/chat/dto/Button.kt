package app.chat.dto

import dh.c_2

/**
 * action is nullable, so a button can carry text with no action attached.
 */
data class Button(
    @c_2(value = "Text")
    val text: String,
    @c_2(value = "Action")
    val action: ActionModel?,
    @c_2(value = "IsEnabled")
    val isEnabled: Boolean,
    @c_2(value = "Version")
    val version: Int
)
