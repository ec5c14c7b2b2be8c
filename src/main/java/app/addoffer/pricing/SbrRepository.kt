/*
 * Repository of ExecutorCardList that adds nothing to the Repository contract.
 */
package app.addoffer.pricing

import com.zalmefen.data.repositories.Repository
import app.offer.model.ExecutorCardList

interface SbrRepository : Repository<ExecutorCardList>
