/*
 * Stores UploadedCardEntity values through the shared Repository contract.
 */
package app.payment.cards

import com.zalmefen.data.repositories.Repository

interface UploadedCardRepository : Repository<UploadedCardEntity>
