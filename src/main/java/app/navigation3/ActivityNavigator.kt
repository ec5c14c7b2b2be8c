package app.navigation3

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalmefen.navigation.requests.NavigationRequest
import java.io.Serializable
import navigation.NavigationResultListener

/**
 * In both launch methods a false return means this level does not handle the request, and nothing
 * is started. In BaseNavigator a null requestCode starts the activity without awaiting a result.
 */
interface ActivityNavigator {

    /**
     * Обработать результат операции "Получить результат из активити" в Activity.onActivityResult
     *
     * @param requestResultConsumer приемник результата
     */
    fun handleActivityResult(requestResultConsumer: NavigationResultListener, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Запустить активити из активити
     *
     * @param activity точка запуска
     * @param requestCode код запроса
     * @param request запрос, по которому определяется тип активити, который необходимо запустить
     * @param payload дополнительный контекст запуска
     *
     * @return true если все ок, или false если запрос не обрабатывается на этом уровне
     */
    fun launchFromActivity(activity: Activity, requestCode: Int?, request: NavigationRequest, payload: Serializable?): Boolean

    /**
     * Запустить активити из фрагмента
     *
     * @param fragment точка запуска
     * @param requestCode код запроса
     * @param request запрос, по которому определяется тип активити, который необходимо запустить
     * @param payload дополнительный контекст запуска
     * @return true если все ок, или false если запрос не обрабатывается на этом уровне
     */
    fun launchFromFragment(fragment: Fragment, requestCode: Int?, request: NavigationRequest, payload: Serializable?): Boolean
}
