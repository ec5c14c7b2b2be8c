/*
 * Keeps the default list animations but turns off change cross-fades for rebound items.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android

import androidx.recyclerview.widget.DefaultItemAnimator

internal class NoChangeAnimator : DefaultItemAnimator() {

    init {

        this.supportsChangeAnimations = false
    }
}
