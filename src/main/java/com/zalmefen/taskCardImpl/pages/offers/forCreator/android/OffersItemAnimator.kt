/*
 * DefaultItemAnimator with change animations off; changed rows update without a cross-fade.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android

import androidx.recyclerview.widget.DefaultItemAnimator

class OffersItemAnimator : DefaultItemAnimator() {

  init {
    supportsChangeAnimations = false
  }
}
