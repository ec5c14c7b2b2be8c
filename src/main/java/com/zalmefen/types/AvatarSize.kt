/*
 * Avatar size options, each carrying its size name as a string.
 */
package com.zalmefen.types

enum class AvatarSize(val sizeName: String) {
    ORIGINAL("Original"),
    H160W160("H160W160"),
    H180W180("H180W180"),
}
