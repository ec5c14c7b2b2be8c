/*
 * Supplies BindCardGatewayImpl objects. get asks the stored provider for a NewCardVerification and
 * hands it to newInstance, which builds a new gateway on every call.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.data;

import com.zalmefen.network.interactors.zendaLix.NewCardVerification;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BindCardGatewayFactory implements Factory<BindCardGatewayImpl> {
    private final Provider<NewCardVerification> verificationProvider;

    private BindCardGatewayFactory(Provider<NewCardVerification> verificationProvider) {
        this.verificationProvider = verificationProvider;
    }

    /**
     * The factory keeps only the provider, so the verification is fetched at each get rather than
     * when the factory is created.
     */
    public static BindCardGatewayFactory create(Provider<NewCardVerification> verificationProvider) {
        return new BindCardGatewayFactory(verificationProvider);
    }

    public static BindCardGatewayImpl newInstance(NewCardVerification verification) {
        return new BindCardGatewayImpl(verification);
    }

    @Override
    public BindCardGatewayImpl get() {
        return newInstance(verificationProvider.get());
    }

}
