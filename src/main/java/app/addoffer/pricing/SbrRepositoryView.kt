/*
 * Repository of OfferEditorEntity with no members beyond the Repository contract.
 */
package app.addoffer.pricing

import com.zalmefen.data.repositories.Repository
import app.offer.model.OfferEditorEntity

interface SbrRepositoryView : Repository<OfferEditorEntity>
