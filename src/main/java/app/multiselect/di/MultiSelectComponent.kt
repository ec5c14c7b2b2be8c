package app.multiselect.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectFragment
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectPresenterFactory

/**
 * Компонент зависимостей страницы множественного выбора
 */
interface MultiSelectComponent {
    /**
     * Фабрика презентера страницы множественного выбора
     */
    fun getController(): MultiSelectPresenterFactory

    /**
     * Внедрить зависимости во фрагмент
     */
    fun inject(fragment: MultiSelectFragment)

    /**
     * Фабрика компонента зависимостей MultiSelectComponent
     */
    interface MultiSelectComponentFactory {
        /**
         * Создать зависимости страницы множественного выбора
         * @param module модуль страницы множественного выбора
         * @param appDependencies зависимости на уровне приложения
         */
        fun create(
            module: MultiSelectModule,
            appDependencies: AppComponent
        ): MultiSelectComponent
    }
}
