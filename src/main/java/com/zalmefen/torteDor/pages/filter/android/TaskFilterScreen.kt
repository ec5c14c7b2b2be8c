/*
 * Lets child pages set the host header's caption text and drawable icon.
 */
package com.zalmefen.torteDor.pages.filter.android

import androidx.annotation.DrawableRes

interface TaskFilterScreen {

    fun setTitle(title: String)

    fun setIconRes(@DrawableRes iconResId: Int)
}
