/*
 * Builds an ExecutorEntity from its DTO, mapping the avatar and each badge through their own map
 * extensions.
 */
package app.mapping2

import app.form.dto.ExecutorDTO
import app.forms.entities.ExecutorEntity

fun ExecutorDTO.map(): ExecutorEntity = ExecutorEntity(
    id = id,
    firstName = firstName,
    lastName = lastName,
    avatar = avatar.map(),
    positiveReviews = positiveReviews,
    negativeReviews = negativeReviews,
    executorAbout = executorAbout,
    badges = badges.map { it.map() }
)
