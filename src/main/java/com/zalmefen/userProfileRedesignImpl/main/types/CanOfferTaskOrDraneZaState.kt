/*
 * Three exclusive states: offering a task, choosing an executor, or neither.
 */
package com.zalmefen.userProfileRedesignImpl.main.types

enum class CanOfferTaskOrDraneZaState {
    CAN_OFFER_TASK,
    CAN_CHOOSE_EXECUTOR,
    NONE
}
