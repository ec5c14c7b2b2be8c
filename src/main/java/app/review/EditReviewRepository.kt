/*
 * Binds the generic Repository contract to EditReviewEntity values.
 */
package app.review

import com.zalmefen.data.repositories.Repository

interface EditReviewRepository : Repository<EditReviewEntity>
