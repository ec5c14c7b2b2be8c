/*
 * Wraps the network-level SendJobOffer into the bottom sheet's SendJobOffer interactor via the
 * module's provideSendJobOffer, throwing NullPointerException if the module returns null. The two
 * types share a simple name, so the import names the bottom sheet interactor and the network type
 * is always written out in full.
 */
package app.taskmanagement.di;

import com.zalmefen.taskManagementBottomSheet.interactors.SendJobOffer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SendJobOfferFactory implements Factory<SendJobOffer> {
    private final TaskManagementBottomSheetModule module;
    /**
     * Supplies the network-level instance that gets wrapped; the module method decides what the
     * result holds.
     */
    private final Provider<com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer> sendJobOfferProvider;

    private SendJobOfferFactory(TaskManagementBottomSheetModule module,
            Provider<com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer> sendJobOfferProvider) {
        this.module = module;
        this.sendJobOfferProvider = sendJobOfferProvider;
    }

    public static SendJobOfferFactory create(TaskManagementBottomSheetModule module,
            Provider<com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer> sendJobOfferProvider) {
        return new SendJobOfferFactory(module, sendJobOfferProvider);
    }

    public static SendJobOffer provideSendJobOffer(TaskManagementBottomSheetModule instance,
            com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer sendJobOffer) {
        return Preconditions.checkNotNullFromProvides(instance.provideSendJobOffer(sendJobOffer));
    }

    @Override
    public SendJobOffer get() {
        return provideSendJobOffer(module, sendJobOfferProvider.get());
    }
}
