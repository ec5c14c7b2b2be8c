/*
 * Adapts an Android Handler to RxJava's Scheduler. Each task passes through the RxJavaPlugins
 * schedule hook, is wrapped in a HandlerScheduledTask, and is posted as a Message that runs on the
 * handler's thread after the delay. scheduleDirect posts straight to the handler. createWorker
 * returns a HandlerWorker that tags its messages with itself, so disposing the worker removes
 * every message it still has pending. The async flag marks messages asynchronous, which lets them
 * pass synchronization barriers in the looper's queue.
 */
package app.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Scheduler that runs tasks on the given Handler.
 */
final class HandlerScheduler extends Scheduler {

    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The hook may wrap or replace the runnable, and only its result is posted.
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        HandlerScheduledTask scheduled = new HandlerScheduledTask(handler, decoratedRun);
        // Because the message carries a callback, the handler runs scheduled.run() instead of
        // dispatching to handleMessage.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // TimeUnit.toMillis truncates, so a delay of 1500 microseconds becomes 1 ms, and
        // sendMessageDelayed treats a negative delay as zero.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // The task doubles as the Disposable, and disposing it removes only this one message.
        return scheduled;
    }

    /**
     * Runs the scheduled task, passing exceptions to the plugin error handler;
     * disposing removes it from the handler.
     */
    private static final class HandlerScheduledTask
            implements Runnable, Disposable {

        private final Handler handler;
        private final Runnable task;

        private volatile boolean disposed;

        HandlerScheduledTask(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // If the task is already running, removing its callbacks does not stop it. Only a
            // pending message is cancelled.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable ex) {
                // Any throwable goes to the global RxJava error handler, so it never propagates
                // into the looper.
                RxJavaPlugins.onError(ex);
            }
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {

        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns early.
            if (disposed) {
                return io.reactivex.rxjava3.disposables.b_2.a();
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            HandlerScheduledTask scheduled = new HandlerScheduledTask(handler, decoratedRun);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // token, so dispose() can remove all messages of this worker
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // Only this task's message is removed. The worker's dispose() has already cleared
                // the rest by token.
                handler.removeCallbacks(scheduled);
                return io.reactivex.rxjava3.disposables.b_2.a();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule() that posted in between
            // sees it on its re-check and removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
