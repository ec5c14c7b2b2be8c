/*
 * Orders task entries by their type's sortingOrder, ascending.
 */
package com.zalmefen.myTasksImpl.interactors

import app.tasks.my.MyTasksEntity

internal class SortingOrderComparator<T : MyTasksEntity.TasksInfo> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = first.taskType.sortingOrder.compareTo(second.taskType.sortingOrder)
}
