package app.verification.subcategory

import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.verificationImpl.pages.subcategory.presentation.SubcategoryVerificationUiStateReducer
import dagger.Module
import dagger.Provides

/**
 * The subcategory page's module: its state reducer over the verification's shared lock and form.
 */
@Module
class SubcategoryVerificationModule {

    @Provides
    fun provideUiStateReducer(
        locker: DataLocker,
        repository: VerificationCacheRepository
    ): SubcategoryVerificationUiStateReducer = SubcategoryVerificationUiStateReducer(locker, repository)
}
