package icons

import com.zalmefen.R

/**
 * The drawables of the card systems a saved or entered card can belong to, and of the cities
 * (City).
 */
object Icons {
    val UNKNOWN_CARD = R.drawable.start_network2_card_unknown
    val MASTER_CARD = R.drawable.start_network2_card_mastercard
    val VISA = R.drawable.start_network2_card_visa
    val MIR = R.drawable.start_network2_card_mir
    val MOSCOW = R.drawable.core_ic_city_moscow
    val SPB = R.drawable.core_ic_city_spb
    val EKATERINBURG = R.drawable.core_ic_city_ekaterinburg
    val NIZHNIY_NOVGOROD = R.drawable.core_ic_city_nizhniy_novgorod
    val KAZAN = R.drawable.core_ic_city_kazan
}
