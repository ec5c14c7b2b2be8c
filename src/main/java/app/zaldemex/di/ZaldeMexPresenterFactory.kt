/*
 * A single-method interface, so a lambda can create the fragment's renderer.
 */
package app.zaldemex.di

import com.zalmefen.zaldeMexImpl.android.ZaldeMexFragment
import com.zalmefen.zaldeMexImpl.presentation.ProgressRenderer

fun interface ZaldeMexPresenterFactory {
    fun createPresenter(fragment: ZaldeMexFragment): ProgressRenderer
}
