/*
 * Supplies BaseRepositoryImpl, built with the passed delegate, a fixed cache key for Experiment
 * data; all other repository behaviour comes from the base class.
 */
package experiments.cache

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.Repository
import com.zalmefen.data.repositories.RepositoryDelegate

import experimentsmodel.Experiment

class ExperimentsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<Experiment>(repositoryDelegate),
    Repository<Experiment> {

    override suspend fun getKey(): String = "repositories_cache/experiments/experiments.json"
}
