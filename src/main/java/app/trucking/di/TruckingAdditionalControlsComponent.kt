package app.trucking.di

import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragment
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory

/**
 * Компонент зависимостей страницы дополнительных характеристик грузоперевозок
 */
interface TruckingAdditionalControlsComponent {
    /**
     * Фабрика презентера страницы дополнительных характеристик
     */
    fun getController(): TruckingAdditionalControlsPresenterFactory

    /**
     * Внедрить зависимости во фрагмент
     */
    fun inject(fragment: TruckingAdditionalControlsFragment)

    /**
     * Фабрика компонента зависимостей [TruckingAdditionalControlsComponent]
     */
    interface TruckingAdditionalControlsComponentFactory {
        /**
         * Создать зависимости страницы дополнительных характеристик грузоперевозок
         * @param module модуль страницы дополнительных характеристик грузоперевозок
         */
        fun create(module: TruckingAdditionalControlsModule): TruckingAdditionalControlsComponent
    }
}
