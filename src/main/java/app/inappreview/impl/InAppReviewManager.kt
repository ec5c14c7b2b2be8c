package app.inappreview.impl

import android.app.Activity

/**
 * requestReview does not check the interval itself; callers must call isReviewDue first.
 */
interface InAppReviewManager {
    /**
     * Выполняет запрос и запускает показ окна оценки в RuStore.
     * Обязательно проверяйте результат с помощью метода [isReviewDue] перед попыткой
     * запуска показа.
     */
    fun requestReview(activity: Activity, onCompleteListener: () -> Unit)

    /**
     * Возвращает true в случае если прошло достаточно времени после предыдущего показа.
     */
    fun isReviewDue(): Boolean
}
