package icons

import com.zalmefen.R

/**
 * The drawables of the card systems a saved or entered card can belong to.
 */
object Icons {
    val UNKNOWN_CARD = R.drawable.start_network2_card_unknown
    val MASTER_CARD = R.drawable.start_network2_card_mastercard
    val VISA = R.drawable.start_network2_card_visa
    val MIR = R.drawable.start_network2_card_mir
}
