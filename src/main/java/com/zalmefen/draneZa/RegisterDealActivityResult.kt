/*
 * The fixed set of outcomes a deal registration activity can report back as an ActivityResult.
 */
package com.zalmefen.draneZa

import com.zalmefen.navigation.results.ActivityResult

enum class RegisterDealActivityResult : ActivityResult {

  BACK_PRESSED,
  WEB_VIEW_TIMEOUT,
  FAILURE,
  UNDEFINED
}
