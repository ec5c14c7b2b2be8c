package com.zalmefen.taskCardImpl.pages.main.types

import androidx.annotation.StringRes
import strings.R

/**
 * Several entries share a label: CONFIRM_PHONE, ADD_OFFER_V2 and B2B_ADD_OFFER all use add_offer,
 * and the trial entries reuse offer_your_services. Branch on the enum value, not on buttonText.
 */
enum class MainButtonType(
  @StringRes val buttonText: Int,
) {
  /** None */
  NONE(R.string.none),

  /** Confirm phone number */
  CONFIRM_PHONE(R.string.add_offer),

  /** Self-employed status checking */
  SELF_EMPLOYED_STATUS_CHECKING(R.string.self_employed_status_checking),

  /** Add offer */
  ADD_OFFER_V2(R.string.add_offer),

  /** Finish task */
  FINISH_TASK(R.string.finish_task),

  /** Leave review */
  LEAVE_REVIEW(R.string.leave_review),

  /** Edit task */
  EDIT_TASK(R.string.edit_task),

  /** Create again */
  CREATE_AGAIN(R.string.create_again),

  /** Create similar */
  CREATE_SIMILAR(R.string.create_similar),

  /** Add B2B offer */
  B2B_ADD_OFFER(R.string.add_offer),

  /** Offer your services */
  OFFER_YOUR_SERVICES(R.string.offer_your_services),

  /** Trial with prolong mechanic */
  TRIAL_WITH_PROLONG(R.string.offer_your_services),

  /** Trial without prolong mechanic */
  TRIAL_WITHOUT_PROLONG(R.string.offer_your_services),

  REPLY_TO_VACANCY(R.string.reply_to_vacancy),

  YOU_ALREADY_REPLY_TO_VACANCY(R.string.you_already_reply_to_vacancy),

  /** Add offer, the fee-free task's offers limit reached */
  ADD_OFFER_LIMIT_EXCEEDED(R.string.add_offer),
}
