/*
 * Rating value and description text that the presenter writes on each state update.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.presentation

interface FinishTaskRateExecutorView {

    fun setRating(rating: Int)

    fun setDescription(description: String)

}
