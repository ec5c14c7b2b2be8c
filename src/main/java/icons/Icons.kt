package icons

import androidx.annotation.DrawableRes
import com.zalmefen.R

/**
 * Icons of the bank card systems (BankCardSystem) and of the cities (City).
 */
object Icons {
    @DrawableRes val UNKNOWN_CARD: Int = R.drawable.core_ic_card_unknown
    @DrawableRes val MASTER_CARD: Int = R.drawable.core_ic_card_mastercard
    @DrawableRes val VISA: Int = R.drawable.core_ic_card_visa
    @DrawableRes val MIR: Int = R.drawable.core_ic_card_mir
    @DrawableRes val MOSCOW: Int = R.drawable.core_ic_city_moscow
    @DrawableRes val SPB: Int = R.drawable.core_ic_city_spb
    @DrawableRes val EKATERINBURG: Int = R.drawable.core_ic_city_ekaterinburg
    @DrawableRes val NIZHNIY_NOVGOROD: Int = R.drawable.core_ic_city_nizhniy_novgorod
    @DrawableRes val KAZAN: Int = R.drawable.core_ic_city_kazan
}
