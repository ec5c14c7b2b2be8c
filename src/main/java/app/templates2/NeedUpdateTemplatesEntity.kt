package app.templates2

/**
 * Must update entity: whether templates must be updated.
 */
data class NeedUpdateTemplatesEntity(
    var needUpdate: Boolean
)
