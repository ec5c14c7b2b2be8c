package lanleDex

import app.di2.AppComponent
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditFragment
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation.FeedbackEditPresenterFactory

/**
 * Компонент зависимостей lanleDex
 */
interface FeedbackEditComponent {
    /**
     * Фабрика презентера экрана редактирования отзыва
     */
    fun getController(): FeedbackEditPresenterFactory

    /**
     * Внедрить зависимости во фрагмент
     */
    fun inject(fragment: FeedbackEditFragment)

    /**
     * Фабрика компонента зависимостей [FeedbackEditComponent]
     */
    interface FeedbackEditComponentFactory {
        /**
         * Создать зависимости lanleDex
         * @param module модуль lanleDex
         * @param appDependencies зависимости на уровне приложения
         */
        fun create(
            module: FeedbackEditModule,
            appDependencies: AppComponent
        ): FeedbackEditComponent
    }
}
