/*
 * Creates a WebPaymentController on demand. create stores the module and five providers, and every
 * get pulls a fresh value from each provider and passes them, with the module, to
 * provideController. Nothing is cached here, and the module builds a new controller per call, so
 * two gets give two controllers. provideController can also be called directly with ready values.
 */
package recharge.webpayment.factories;

import app.recharge.RechargeRouter;
import app.recharge.webpayment.WebPaymentController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.recharge.RechargeAccountRequest;
import com.zalmefen.recharge.RechargeRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for WebPaymentController, built by the WebPaymentModule instance it holds.
 */
public final class WebPaymentControllerFactory implements Factory<WebPaymentController> {
    private final WebPaymentModule module;
    /**
     * Supplies the BaseControllerDependencies passed as the controller's first argument.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    /**
     * Supplies the dispatcher the module combines with its job.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<RechargeRequestHandler> requestHandlerProvider;
    /**
     * The account request from the graph, distinct from the WebPaymentRequest the module holds.
     */
    private final Provider<RechargeAccountRequest> requestProvider;
    private final Provider<RechargeRouter> routerProvider;

    /**
     * Private; instances come only from create.
     */
    private WebPaymentControllerFactory(
            WebPaymentModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<RechargeRequestHandler> requestHandlerProvider,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<RechargeRouter> routerProvider
    ) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.requestHandlerProvider = requestHandlerProvider;
        this.requestProvider = requestProvider;
        this.routerProvider = routerProvider;
    }

    public static WebPaymentControllerFactory create(
            WebPaymentModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<RechargeRequestHandler> requestHandlerProvider,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<RechargeRouter> routerProvider
    ) {
        return new WebPaymentControllerFactory(module, controllerProvider, osProvider,
                requestHandlerProvider, requestProvider, routerProvider);
    }

    public static WebPaymentController provideController(
            WebPaymentModule module,
            BaseControllerDependencies controller,
            CachedThreadPoolDispatcher os,
            RechargeRequestHandler requestHandler,
            RechargeAccountRequest request,
            RechargeRouter router
    ) {
        // Throws a NullPointerException if the module returns null, so callers never receive a
        // null controller.
        return Preconditions.checkNotNullFromProvides(
                module.createController(controller, os, requestHandler, request, router));
    }

    @Override
    public WebPaymentController get() {
        // The providers are read in the order of provideController's parameters, each once per
        // call.
        return provideController(module, controllerProvider.get(), osProvider.get(),
                requestHandlerProvider.get(), requestProvider.get(), routerProvider.get());
    }
}
