/*
 * Lets the host fragment pass finish-button clicks to the page currently shown.
 */
package com.zalmefen.finishTaskImpl.selroLio.android

internal interface ActionListener {
    fun onFinishRequested()
}
