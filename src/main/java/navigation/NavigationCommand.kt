package navigation

import actions.ViewAction
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

/**
 * Navigation commands
 */
sealed class NavigationCommand {

    /**
     *  Запрос открытия дополнительной вью (экрана, фрагмента)
     * @param request - запрос
     */
    data class RequestAdditional(val request: ViewAction) : NavigationCommand()

    /**
     *  Запрос открытия дополнительной вью (экрана, фрагмента)
     * @param requestCode - любое число - код, который будет возвращен вместе с данными
     * @param payload - любые данные, которые нужно взять на приемную сторону
     * @param request - запрос
     */
    data class RequestActivity(
        val requestCode: Int?,
        val request: ActivityRequest,
        val payload: Serializable?
    ) : NavigationCommand()

    /**
     * Unlike RequestActivity, carries no request code or payload, so nothing comes back to the
     * caller tagged with a code.
     */
    data class ForwardActivity(val request: ActivityRequest) : NavigationCommand()

    /**
     * result is nullable, so success can be reported without any result data.
     */
    data class FinishActivityWithSuccess(val result: ActivityResult?) : NavigationCommand()
    /**
     * Uses the same optional code and payload pair as RequestActivity, but for a fragment request.
     */
    data class RequestRetainFragment(
        val request: FragmentRequest,
        val requestCode: Int?,
        val payload: Serializable?
    ) : NavigationCommand()

    /**
     *  Запрос открытия дополнительной вью (диалог)
     * @param tag - тэг, по которому можно будет найти диалог
     * @param requestCode - любое число - код, который будет возвращен вместе с данными
     * @param payload - любые данные, которые нужно взять на приемную сторону
     * @param request - запрос
     */
    data class RequestDialog(
        val tag: String? = null,
        val request: DialogRequest,
        val requestCode: Int? = null,
        val payload: Serializable? = null
    ) : NavigationCommand()

    /**
     * Закрыть диалог
     */
    data object CancelDialog : NavigationCommand()

    /**
     * Закрыть экран
     */
    data object CancelActivity : NavigationCommand()
}
