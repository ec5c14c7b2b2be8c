package com.zalmefen.userProfileRedesignImpl.userBadges.android

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas of the user badges screen that capture no state.
 */
internal object ComposableSingletonsUserBadgesScreenKt {
  /**
   * A fixed 104 dp spacer item. It captures no state, so one instance serves every recomposition.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(104.dp))
  }
}
