/*
 * Six constants naming button kinds, with no fields or methods.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types

enum class ButtonType {
  SHOW_SIMILAR,
  SHOW_TASKS,
  ADD_REVIEW,
  FINISH_TASK,
  ACCEPT_CONTACT,
  REJECT_CONTACT,
}
