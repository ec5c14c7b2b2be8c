/*
 * Dagger factory that combines an UpdateValidationParams and an UpdateApproveParam into an
 * UpdateApproveParamWithUpdateValidationParams. get() takes one value from each provider, the
 * validation params first, and passes them to newUpdateApproveParamWithValidation. That method
 * delegates to DalbeDexModule and throws NullPointerException if the module returns null. Nothing
 * is cached, so every get() builds through the module again.
 */
package app.welsazo;

import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParam;
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParamWithUpdateValidationParams;
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateApproveParamWithUpdateValidationParams_Factory implements Factory<UpdateApproveParamWithUpdateValidationParams> {
    private final Provider<UpdateApproveParam> updateApproveParamProvider;
    private final Provider<UpdateValidationParams> updateValidationParamsProvider;

    /**
     * Parameters come validation-params first, the reverse of the field declaration order. create,
     * the static builder and get() all keep this order, and because the two types differ, a
     * swapped argument fails to compile.
     */
    private UpdateApproveParamWithUpdateValidationParams_Factory(Provider<UpdateValidationParams> updateValidationParamsProvider, Provider<UpdateApproveParam> updateApproveParamProvider) {
        this.updateValidationParamsProvider = updateValidationParamsProvider;
        this.updateApproveParamProvider = updateApproveParamProvider;
    }

    public static UpdateApproveParamWithUpdateValidationParams_Factory create(Provider<UpdateValidationParams> updateValidationParamsProvider, Provider<UpdateApproveParam> updateApproveParamProvider) {
        return new UpdateApproveParamWithUpdateValidationParams_Factory(updateValidationParamsProvider, updateApproveParamProvider);
    }

    public static UpdateApproveParamWithUpdateValidationParams newUpdateApproveParamWithValidation(UpdateValidationParams updateValidationParams, UpdateApproveParam updateApproveParam) {
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.provideUpdateApproveParamWithUpdateValidationParams(updateValidationParams, updateApproveParam));
    }

    @Override
    public UpdateApproveParamWithUpdateValidationParams get() {
        return newUpdateApproveParamWithValidation(this.updateValidationParamsProvider.get(), this.updateApproveParamProvider.get());
    }
}
