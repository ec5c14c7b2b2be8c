/*
 * Adds no members to ImageTarget; it is the type that dispatchers deliver results to.
 */
package app.imageloader

import target.ImageTarget

interface Target : ImageTarget
