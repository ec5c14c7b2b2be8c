/*
 * Runs work off the calling thread and hands results back through an Android Handler. Pool threads
 * set their own process priority before running tasks, a Handler can act as an Executor, a
 * Callable's result can be posted to the handler from MainThreadHandler, and a task can be awaited
 * for a bounded number of milliseconds.
 */
package app.async;

import android.os.Handler;
import android.os.Process;

import androidx.core.util.Consumer;
import androidx.core.util.h_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class AsyncExecutors {

	private static class NamedThreadFactory implements ThreadFactory {

		private static class PriorityThread extends Thread {

			private final int priority;

			PriorityThread(Runnable runnable, String name, int priority) {
				super(runnable, name);
				this.priority = priority;
			}

			@Override
			public void run() {
				// The one-argument setThreadPriority acts on the calling thread, so it has to run
				// here on the new thread rather than in the constructor, which runs on the thread
				// that creates it.
				Process.setThreadPriority(priority);
				super.run();
			}
		}

		private String threadName;
		private int priority;

		NamedThreadFactory(String threadName, int priority) {
			this.threadName = threadName;
			this.priority = priority;
		}

		@Override
		public Thread newThread(Runnable r) {
			// All threads from one factory share the same name, with no counter added.
			Thread thread = new PriorityThread(r, threadName, priority);
			return thread;
		}
	}

	private static class HandlerExecutor implements Executor {

		private final Handler handler;

		HandlerExecutor(Handler handler) {
			this.handler = h_2.g(handler);
		}

		@Override
		public void execute(Runnable r) {
			// Handler.post returns false when its Looper is quitting; that becomes the standard
			// Executor rejection instead of dropping r unnoticed.
			if (!handler.post(h_2.g(r))) {
				throw new RejectedExecutionException(handler + " is shutting down");
			}
		}
	}

	private static class CallbackTask<T> implements Runnable {

		private Callable<T> callable;
		private Consumer<T> callback;
		private Handler handler;

		CallbackTask(Handler handler, Callable<T> callable, Consumer<T> callback) {
			this.callable = callable;
			this.callback = callback;
			this.handler = handler;
		}

		@Override
		public void run() {
			T result = null;
			try {
				result = callable.call();
			} catch (Exception ex) {
				// a failed call hands null to the callback
			}
			Consumer<T> localCallback = callback;
			T localResult = result;
			// call() ran on the executor's thread, while accept runs on the handler's thread; the
			// locals give the anonymous Runnable fixed values to capture.
			handler.post(new Runnable() {
				@Override
				public void run() {
					localCallback.accept(localResult);
				}
			});
		}
	}

	static ThreadPoolExecutor createThreadPoolExecutor(String namePrefix, int priority, int keepAlive) {
		ThreadFactory tf = new NamedThreadFactory(namePrefix, priority);
		// Core 0, max 1 and an unbounded queue: extra threads are only added when the queue
		// refuses a task, which never happens here, so one worker runs tasks in submission order
		// and exits after keepAlive ms idle.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, keepAlive,
				TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), tf);
		// This throws IllegalArgumentException unless keepAlive is positive, so callers must pass
		// keepAlive greater than 0.
		threadPoolExecutor.allowCoreThreadTimeOut(true);

		return threadPoolExecutor;
	}

	static Executor createHandlerExecutor(Handler handler) {
		return new HandlerExecutor(handler);
	}

	static <T> void executeWithCallback(Executor executor, Callable<T> callable, Consumer<T> callback) {
		Handler handler = MainThreadHandler.getHandler();
		executor.execute(new CallbackTask<>(handler, callable, callback));
	}

	static <T> T submitWithTimeout(ExecutorService executorService, Callable<T> task, int timeout) throws InterruptedException {
		Future<T> future = executorService.submit(task);
		try {
			return future.get(timeout, TimeUnit.MILLISECONDS);
		} catch(ExecutionException e) {
			throw new RuntimeException(e);
		} catch(InterruptedException e) {
			throw e;
		} catch(TimeoutException e) {
			// a timeout is reported as an interruption
			throw new InterruptedException("timeout");
		}
	}
}
