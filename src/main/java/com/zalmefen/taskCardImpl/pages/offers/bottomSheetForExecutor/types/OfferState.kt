/*
 * Maps each offer state to its main and second button types; a null value leaves that slot without
 * a button type.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types

enum class OfferState(val mainButtonType: ButtonType?, val secondButtonType: ButtonType?) {

  NONE(ButtonType.SHOW_SIMILAR, ButtonType.SHOW_TASKS),

  NONE_WITH_YOUR_PLACE(ButtonType.SHOW_SIMILAR, ButtonType.SHOW_TASKS),

  ADD_REVIEW(ButtonType.ADD_REVIEW, null),

  TASK_IN_PROGRESS(ButtonType.FINISH_TASK, null),

  /**
   * HAS_CONTACTED and CONTACT_ACCEPTED are the only states with neither button type set.
   */
  HAS_CONTACTED(null, null),

  CONTACT_ACCEPTED(null, null),

  CONTACT_REQUESTED(ButtonType.ACCEPT_CONTACT, ButtonType.REJECT_CONTACT),

  ADD_REVIEW_FAILED(ButtonType.ADD_REVIEW, null),

  ADD_REVIEW_IN_COURT(ButtonType.ADD_REVIEW, null),

  IN_COURT(ButtonType.SHOW_SIMILAR, ButtonType.SHOW_TASKS),
}
