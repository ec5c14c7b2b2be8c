package autovariantdata

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import variantmodels.AutoVariants

/**
 * The variant page's repository (the files name it also as variantstore., allaLor.data. and
 * allaLorData.AllaLorDataSource).
 */
class AllaLorDataSource(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<AutoVariants>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/auto_variants.json"
    }
}
