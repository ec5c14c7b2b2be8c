/*
 * Routes scheduler creation and decoration through two swappable function hooks kept in volatile
 * static fields. initScheduler rejects a null Callable, then either calls it directly or hands it
 * to initHook, and in both cases rejects a null scheduler. decorateScheduler rejects a null
 * scheduler, then returns it unchanged or passes it through scheduleHook. Throwables from hooks or
 * callables leave through Exceptions.propagate.
 */
package app.schedulers.hooks;

import java.util.concurrent.Callable;

import throwing.functions.ThrowingFunction;

import io.reactivex.rxjava3.exceptions.Exceptions;

import nt0.n_2;

/**
 * Optional hooks that replace or decorate schedulers when they are created.
 */
public final class SchedulerHooks {

    /**
     * When null, initScheduler calls the Callable itself; otherwise this function receives the
     * Callable and must return a non-null scheduler.
     */
    private static volatile ThrowingFunction<Callable<n_2>, n_2> initHook;

    /**
     * When null, decorateScheduler returns its argument unchanged.
     */
    private static volatile ThrowingFunction<n_2, n_2> scheduleHook;

    /**
     * Exceptions.propagate rethrows unchecked exceptions and errors as they are and wraps checked
     * ones in a RuntimeException, so callers never need to declare a throws clause.
     */
    static <T, R> R applyHook(ThrowingFunction<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    static n_2 applyInitHook(ThrowingFunction<Callable<n_2>, n_2> handler, Callable<n_2> def) {
        n_2 scheduler = applyHook(handler, def);

        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    /**
     * The NullPointerException thrown inside the try is caught and passed through propagate
     * unchanged, since it is already unchecked.
     */
    static n_2 callInitHook(Callable<n_2> supplier) {
        try {
            n_2 scheduler = supplier.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static n_2 initScheduler(Callable<n_2> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Reading the volatile field once into a local keeps the null check and the call on the
        // same hook even if the field is reassigned in between.
        ThrowingFunction<Callable<n_2>, n_2> f = initHook;
        if (f == null) {
            return callInitHook(scheduler);
        }
        return applyInitHook(f, scheduler);
    }

    public static n_2 decorateScheduler(n_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        ThrowingFunction<n_2, n_2> f = scheduleHook;
        if (f == null) {
            return scheduler;
        }
        return applyHook(f, scheduler);
    }
}
