/*
 * Builds the AdditionalInfoPresenter for a WebAuthAdditionalInfoFragment; as a fun interface, a
 * lambda can implement it.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android.WebAuthAdditionalInfoFragment

fun interface AdditionalInfoPresenterFactory {
    fun create(fragment: WebAuthAdditionalInfoFragment): AdditionalInfoPresenter
}
