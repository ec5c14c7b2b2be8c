package navigationmenu

import javax.inject.Qualifier

/**
 * Marks the application's IO dispatcher (the root graph's CachedThreadPoolDispatcher).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationIoCoroutineDispatcher
