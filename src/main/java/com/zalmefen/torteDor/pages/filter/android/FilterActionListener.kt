/*
 * Implemented by child pages so the host can trigger their filter application.
 */
package com.zalmefen.torteDor.pages.filter.android

interface FilterActionListener {

    fun applyFilter()
}
