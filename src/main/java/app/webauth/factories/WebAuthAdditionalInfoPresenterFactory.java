/*
 * Builds an AdditionalInfoPresenterFactory from the module and a WebAuthAdditionalInfoReducer
 * provider. get resolves the reducer and forwards it to the module's providePresenterFactory,
 * throwing if the module returns null.
 */
package app.webauth.factories;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors.WebAuthAdditionalInfoReducer;
import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.AdditionalInfoPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAuthAdditionalInfoPresenterFactory implements Factory<AdditionalInfoPresenterFactory> {
    private final WebAuthAdditionalInfoModule module;
    /**
     * The only dependency this factory needs; it shares this reducer type with the controller
     * factory.
     */
    private final Provider<WebAuthAdditionalInfoReducer> reducerProvider;

    private WebAuthAdditionalInfoPresenterFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<WebAuthAdditionalInfoReducer> reducerProvider) {
        this.module = webAuthAdditionalInfoModule;
        this.reducerProvider = reducerProvider;
    }

    public static WebAuthAdditionalInfoPresenterFactory create(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, Provider<WebAuthAdditionalInfoReducer> reducerProvider) {
        return new WebAuthAdditionalInfoPresenterFactory(webAuthAdditionalInfoModule, reducerProvider);
    }

    public static AdditionalInfoPresenterFactory provideAdditionalInfoPresenterFactory(WebAuthAdditionalInfoModule webAuthAdditionalInfoModule, WebAuthAdditionalInfoReducer webAuthAdditionalInfoReducer) {
        // NullPointerException from checkNotNullFromProvides replaces a null result, so the caller
        // always gets an object.
        return Preconditions.checkNotNullFromProvides(webAuthAdditionalInfoModule.providePresenterFactory(webAuthAdditionalInfoReducer));
    }

    @Override
    public AdditionalInfoPresenterFactory get() {
        // The reducer provider is queried on every call; if it hands out a new reducer each time,
        // each presenter factory gets its own.
        return provideAdditionalInfoPresenterFactory(this.module, this.reducerProvider.get());
    }
}
