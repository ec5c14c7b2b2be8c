/*
 * Property delegate that holds a nullable View and asks the error view tracker to recheck the
 * current error after every assignment, including null and the same view again.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import android.view.View

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ViewChangeObservable(
    initialValue: View?,
    private val errorViewTracker: IxsaRaStepFragment.ErrorViewTracker
) : ObservableProperty<View?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: View?, newValue: View?) {
        errorViewTracker.checkCurrentError()
    }
}
