/*
 * Wraps a repository so that each invoke suspends until the repository's applicant source has
 * finished refreshing.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

internal class ApplicantActionChildLambda(dataRepositoryImpl: DataRepositoryImpl) {
    public val dataRepositoryImpl: DataRepositoryImpl

    init {
        this.dataRepositoryImpl = dataRepositoryImpl
    }

    public suspend fun invoke() {
        dataRepositoryImpl.applicantSource.refresh()
    }
}
