/*
 * Supplies TalleNorVerificationStateReducer instances by asking a held TalleNorVerificationModule
 * for its presentation component, and throws if that is null. It caches nothing, so each get call
 * reaches the module again. DaggerTalleNorComponent wraps it in DoubleCheck to reuse a single
 * result.
 */
package tallenor.verification;

import com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation.TalleNorVerificationStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalleNorPresenterFactory implements Factory<TalleNorVerificationStateReducer> {
    private final TalleNorVerificationModule module;

    private TalleNorPresenterFactory(TalleNorVerificationModule module) {
        this.module = module;
    }

    @Override
    public TalleNorVerificationStateReducer get() {
        return provideTalleNorPresenter(module);
    }

    public static TalleNorPresenterFactory create(TalleNorVerificationModule module) {
        return new TalleNorPresenterFactory(module);
    }

    public static TalleNorVerificationStateReducer provideTalleNorPresenter(
            TalleNorVerificationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createPresentationComponent());
    }
}
