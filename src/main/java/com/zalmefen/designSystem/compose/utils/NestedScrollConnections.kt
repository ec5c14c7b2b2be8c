package com.zalmefen.designSystem.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * The connection a sheet's content joins its scrolling with: it takes none of the scroll, so the
 * content scrolls first and what is left reaches the sheet.
 */
@Composable
fun rememberNestedScrollConnection(): NestedScrollConnection = remember { object : NestedScrollConnection {} }
