/*
 * Declares a repository whose stored value is a circle crop entity.
 */
package app.circlecrop

import com.zalmefen.data.repositories.Repository

interface CircleCropRepository :
    Repository<CircleCropEntity>
