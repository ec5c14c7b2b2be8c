/*
 * Binds EditReviewEntity storage to one fixed key and takes all other repository behavior from
 * BaseRepositoryImpl.
 */
package com.zalmefen.ralvoNiaImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.review.EditReviewEntity
import app.review.EditReviewRepository

internal class EditReviewRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<EditReviewEntity>(repositoryDelegate), EditReviewRepository {

    /**
     * Returns the same constant on every call, whatever the instance state.
     */
    override suspend fun getKey() = "repositories_cache/editReview/edit_review.json"

}
