package com.zalmefen.userProfileRedesignImpl.briraTro.android

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.ui.res.stringResource
import app.res.values.StringRes
import theme.AppColors
import theme.AppTypography

/**
 * Shared composable lambdas of the verified info screen that capture no state.
 */
internal object ComposableSingletonsBriraTroScreenKt {
  /**
   * Header text above the list.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
      text = stringResource(StringRes.briraTroHeader),
      color = AppColors.textPrimary(),
      style = AppTypography.body(),
      textAlign = TextAlign.Center,
    )
  }

  /**
   * Empty spacer.
   */
  val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(104.dp))
  }
}
