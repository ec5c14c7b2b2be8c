package app.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadSchedulers {

    /**
     * Passing a supplier lets the hook skip the holder, so no main-looper Handler is built unless
     * needed.
     */
    private static final Scheduler mainThreadScheduler =
            RxAndroidPlugins.initMainThreadScheduler(() -> MainThreadHolder.INSTANCE);

    // Must be evaluated only when necessary using the factory above
    private static final class MainThreadHolder {

        static final Scheduler INSTANCE = createHandlerScheduler(Looper.getMainLooper(), true);
    }

    @SuppressLint("NewApi")
    private static Scheduler createHandlerScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    /**
     * Returns the main-thread scheduler after the plugin hook is applied.
     */
    public static Scheduler mainThread() {
        // The hook is applied on every call, so a replaced hook takes effect for later callers.
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }
}
