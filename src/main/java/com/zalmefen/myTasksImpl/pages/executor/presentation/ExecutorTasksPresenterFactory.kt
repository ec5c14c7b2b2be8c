/*
 * Declares how an ExecutorTasksPresenter is built for one ExecutorTasksFragment.
 */
package com.zalmefen.myTasksImpl.pages.executor.presentation

import com.zalmefen.myTasksImpl.pages.executor.android.ExecutorTasksFragment

interface ExecutorTasksPresenterFactory {
  fun createPresenter(fragment: ExecutorTasksFragment): ExecutorTasksPresenter
}
