/*
 * Receives the pager's formatted title and current description for display.
 */
package com.zalmefen.certificatesPagerImpl.presentation

interface CertificatesPagerView {
    fun showTitle(title: String)
    fun showText(text: String)
}
