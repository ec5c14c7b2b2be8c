/*
 * Turns a TellaNexController into the TellaNexListener through TellaNexModule.bindPresenter. It is
 * the only factory here built on TellaNexModule rather than AutoModule.
 */
package app.tellanex.di;

import com.zalmefen.torteDor.presentation.TellaNexController;
import com.zalmefen.torteDor.presentation.TellaNexListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TellaNexListener by passing a TellaNexController to TellaNexModule.bindPresenter.
 * Nothing is cached here, so every get() builds a controller and calls the module again.
 */
public final class TellaNexPresenterFactory implements Factory<TellaNexListener> {
    /**
     * TellaNexModule, not AutoModule, because bindPresenter is declared there.
     */
    private final TellaNexModule module;

    private final Provider<TellaNexController> controllerProvider;

    private TellaNexPresenterFactory(TellaNexModule module,
                                        Provider<TellaNexController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    public static TellaNexPresenterFactory create(TellaNexModule module,
                                                    Provider<TellaNexController> controllerProvider) {
        return new TellaNexPresenterFactory(module, controllerProvider);
    }

    /**
     * Static form for callers that already hold a controller; a null from bindPresenter throws
     * NullPointerException.
     */
    public static TellaNexListener providePresenter(TellaNexModule instance,
                                                      TellaNexController controller) {
        return Preconditions.checkNotNullFromProvides(instance.bindPresenter(controller));
    }

    @Override
    public TellaNexListener get() {
        // controllerProvider is resolved on each call, so each listener gets whatever controller
        // that provider returns at that moment.
        return providePresenter(module, controllerProvider.get());
    }
}
