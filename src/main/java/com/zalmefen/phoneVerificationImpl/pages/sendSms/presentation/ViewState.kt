/*
 * The screen has a single state, EmptyState, and its equals treats any EmptyState instance as
 * equal.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation

sealed class ViewState {
    object EmptyState : ViewState() {
        override fun equals(other: Any?): Boolean = this === other || other is EmptyState

        override fun hashCode(): Int = -771063737

        override fun toString() = "Empty"
    }
}
