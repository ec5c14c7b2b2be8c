/*
 * Three-value enum for a review's visibility state in BraleBexEvent instances.
 */
package com.zalmefen.braleBexImpl.types

enum class BraleBexVisibilityAction {
    NONE,
    CAN_BE_HIDDEN,
    CAN_BE_SHOWN
}
