/*
 * Holds a repository, and each invoke suspends while the repository's action document status
 * source refreshes.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

internal class DocumentStatusActionChildLambda(dataRepositoryImpl: DataRepositoryImpl) {
    public val dataRepositoryImpl: DataRepositoryImpl

    init {
        this.dataRepositoryImpl = dataRepositoryImpl
    }

    public suspend fun invoke() {
        dataRepositoryImpl.actionDocumentStatusSource.refresh()
    }
}
