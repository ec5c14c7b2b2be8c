/*
 * Creates a MyTasksPresenter for a given MyTasksFragment instance.
 */
package com.zalmefen.myTasksImpl.presentation

import com.zalmefen.myTasksImpl.android.MyTasksFragment

interface MyTasksPresenterFactory {
    fun create(fragment: MyTasksFragment): MyTasksPresenter
}
