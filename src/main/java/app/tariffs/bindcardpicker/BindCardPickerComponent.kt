/*
 * Exposes the bind card picker's controller factory and a bind method that takes the picker
 * fragment.
 */
package app.tariffs.bindcardpicker

import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragment
import com.zalmefen.tariffsImpl.pages.bindCardPicker.presentation.BindCardPickerFactory

internal interface BindCardPickerComponent {

    val controllerFactory: BindCardPickerFactory

    fun bind(fragment: BindCardPickerFragment)

}
