/*
 * Holds a reusable lazy-list item lambda that renders FensaRexHeader as one list item.
 */
package com.zalmefen.verificationImpl.pages.category.android

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        FensaRexHeader()
    }
}
