/*
 * Enum of two tab kinds; ordinals follow declaration order.
 */
package com.zalmefen.myTasksImpl.types

enum class TabType {

    CREATOR,
    EXECUTOR

}
