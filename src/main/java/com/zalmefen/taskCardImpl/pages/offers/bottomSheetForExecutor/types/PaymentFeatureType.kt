/*
 * Three constants, NONE, B2B and SBR, with no fields or methods.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types

enum class PaymentFeatureType {
  NONE,
  B2B,
  SBR,
}
