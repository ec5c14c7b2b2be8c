package cardinfo

import app.tariff.ui.TariffScreenController
import com.zalmefen.tariffsImpl.pages.cardInfo.presentation.BoundCardInfoPresenterFactory

/**
 * The bound card page's graph, a child of the tariffs graph: the factory of its presenter and
 * its controller.
 */
internal interface BoundCardInfoComponent {
    fun getPresenterFactory(): BoundCardInfoPresenterFactory
    fun getRouter(): TariffScreenController
}
