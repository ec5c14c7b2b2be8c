/*
 * Supplies GetChangeCardForCreatorFormInfo instances for Dagger. get() pulls a gateway from the
 * injected provider and passes it, with the module, to provideFormInfo, which delegates to the
 * module's provideInteractor.
 */
package app.changecard;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.data.ChangeCardForCreatorFormInfoGateway;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.GetChangeCardForCreatorFormInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardFormInfoFactory implements Factory<GetChangeCardForCreatorFormInfo> {
    /**
     * Module whose provideInteractor builds the result; it is stored as given, with no null check
     * in this class.
     */
    private final ChangeCardForCreatorInfoModule component;
    private final Provider<ChangeCardForCreatorFormInfoGateway> gatewayProvider;

    private ChangeCardFormInfoFactory(ChangeCardForCreatorInfoModule component, Provider<ChangeCardForCreatorFormInfoGateway> gatewayProvider) {
        this.component = component;
        this.gatewayProvider = gatewayProvider;
    }

    public static ChangeCardFormInfoFactory create(ChangeCardForCreatorInfoModule component, Provider<ChangeCardForCreatorFormInfoGateway> gatewayProvider) {
        return new ChangeCardFormInfoFactory(component, gatewayProvider);
    }

    /**
     * Static path usable without a factory instance; a null from provideInteractor raises
     * NullPointerException through checkNotNullFromProvides instead of being returned.
     */
    public static GetChangeCardForCreatorFormInfo provideFormInfo(ChangeCardForCreatorInfoModule component, ChangeCardForCreatorFormInfoGateway infoGetter) {
        return Preconditions.checkNotNullFromProvides(component.provideInteractor(infoGetter));
    }

    @Override
    public GetChangeCardForCreatorFormInfo get() {
        // Calls gatewayProvider.get() on every call, so whether the gateway is shared depends on
        // that provider; this factory caches nothing itself.
        return provideFormInfo(component, gatewayProvider.get());
    }
}
