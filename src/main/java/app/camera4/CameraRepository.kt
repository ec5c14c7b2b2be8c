/*
 * Declares a repository that stores CameraEntity values and adds no members of its own.
 */
package app.camera4

import com.zalmefen.data.repositories.Repository

interface CameraRepository : Repository<CameraEntity>
