package app.payment.cards

import cards.CardList
import com.zalmefen.data.repositories.Repository

/**
 * Stores the card list through the shared Repository contract.
 */
interface CardRepository : Repository<CardList>
