/*
 * Creates the PhoneStateRenderer for a given PhoneFragment; PhoneModule.PhonePresenterFactoryImpl
 * implements it.
 */
package ixsara.phone.di

import com.zalmefen.ixsaRaImpl.legacy.pages.phone.android.PhoneFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneStateRenderer

public interface PhonePresenterFactory {
    public fun createPresenter(fragment: PhoneFragment): PhoneStateRenderer
}
