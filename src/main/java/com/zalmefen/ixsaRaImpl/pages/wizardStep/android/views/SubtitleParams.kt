/*
 * Subtitle settings: text, link string, padding, and an optional String callback, null by default.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SubtitleParams(
    val subtitle: String = "",
    val subtitleLink: String = "",
    val subtitlePaddingValues: Dp = 14.dp,
    val onClickListener: ((String) -> Unit)? = null,
)
