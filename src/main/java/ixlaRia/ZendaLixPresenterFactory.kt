/*
 * Contract for building a ZendaLixPresenter from an IxlaRiaFragment instance.
 */
package ixlaRia

import com.zalmefen.taskCardImpl.features.ixlaRia.android.IxlaRiaFragment

interface ZendaLixPresenterFactory {
    fun create(fragment: IxlaRiaFragment): ZendaLixPresenter
}
