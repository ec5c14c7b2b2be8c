package com.zalmefen.types

/**
 * Task statuses
 * @property code status code
 * @property taskStateForUser task state for user
 * @property taskStateColor task state color
 */
enum class TaskState(
    val code: Int,
    val taskStateForUser: TaskStateForUser,
    val taskStateColor: TaskStateColor,
) {
  /**
   * Not set
   */
  NONE(0, TaskStateForUser.NONE, TaskStateColor.NONE),

  /**
   * Started creation
   */
  INITED(1, TaskStateForUser.DRAFT, TaskStateColor.GREEN),

  /**
   * Creation ended
   */
  CREATED(2, TaskStateForUser.DRAFT, TaskStateColor.GREEN),

  /**
   * Awaiting payment
   */
  PENDING_PAYMENT(3, TaskStateForUser.DRAFT, TaskStateColor.GREEN),

  /**
   * Pending new results
   */
  PENDING_NEW_RESULTS(4, TaskStateForUser.OPEN, TaskStateColor.GREEN),

  /**
   * Awaiting results verification
   */
  PENDING_APPROVEMENT(5, TaskStateForUser.IN_PROGRESS, TaskStateColor.ORANGE),

  /**
   * Automatically canceled
   */
  ARCHIVED_UNPAYED(6, TaskStateForUser.UNDONE, TaskStateColor.RED),

  /**
   * Automatically canceled
   */
  ARCHIVED_UNDONE(7, TaskStateForUser.UNDONE, TaskStateColor.RED),

  /**
   * There is a dispute
   */
  IN_COURT(8, TaskStateForUser.IN_COURT, TaskStateColor.RED),

  /**
   * Moderator decline
   */
  MODERATOR_REJECT(9, TaskStateForUser.DRAFT, TaskStateColor.RED),

  /**
   * task is completed
   */
  FINISHED(10, TaskStateForUser.FINISHED, TaskStateColor.RED),

  /**
   * task is deleted
   */
  DELETED(11, TaskStateForUser.DELETED, TaskStateColor.NONE),

  /** Pending Protest */
  PENDING_PROTEST(12, TaskStateForUser.IN_PROGRESS, TaskStateColor.ORANGE),

  /**
   * Pending moderator response
   */
  PENDING_ACCEPT(13, TaskStateForUser.MODERATING, TaskStateColor.GREEN),

  CANCELED_BY_AUTHOR(14, TaskStateForUser.CANCEL_BY_CREATOR, TaskStateColor.RED),

  /**
   * This state shows as OPEN to the user but takes the RED color, unlike the other OPEN state.
   */
  PENDING_MODERATOR_CANCEL(15, TaskStateForUser.OPEN, TaskStateColor.RED),

  CLOSED_FOR_OFFERS(16, TaskStateForUser.CLOSE_FOR_OFFERS, TaskStateColor.RED),

  /**
   * Awaiting moderator submit of task
   */
  PRE_MODERATION(17, TaskStateForUser.MODERATING, TaskStateColor.GREEN),

  /**
   * Payments is being confirmed
   */
  PENDING_PAYMENT_CONFIRMATION(18, TaskStateForUser.PAYMENT_RESERVATION, TaskStateColor.ORANGE);

  /**
   * This is the same set as the entries whose taskStateForUser is DRAFT. Keep both in step when
   * adding or remapping a state.
   */
  fun isDraft(): Boolean = this == INITED || this == CREATED || this == PENDING_PAYMENT || this == MODERATOR_REJECT

  companion object {
    /**
     * Codes must stay unique because the first match wins. An unknown code falls back to NONE, so
     * this never returns null; code 0 also yields NONE.
     */
    fun fromValue(value: Int) = values().firstOrNull { it.code == value } ?: NONE
  }
}
