package app.payment.cards

import com.zalmefen.data.repositories.Repository

/**
 * Stores CardEntity values through the shared Repository contract.
 */
interface CardRepository : Repository<CardEntity>
