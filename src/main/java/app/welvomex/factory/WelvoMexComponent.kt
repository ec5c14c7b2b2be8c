package app.welvomex.factory

import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragment
import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenterFactory

/**
 * Graph for the package cart page, exposing the presenter factory and fragment injection.
 */
interface WelvoMexComponent {
    /**
     * Вернет фабрику создания презенторов корзины пакетов
     */
    fun getPresentation(): WelvoMexPresenterFactory

    /**
     * Внедрит поля во фрагмент
     */
    fun inject(welvoMexFragment: WelvoMexFragment)

}
