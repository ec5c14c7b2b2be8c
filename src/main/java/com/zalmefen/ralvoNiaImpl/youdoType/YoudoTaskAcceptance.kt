/*
 * Two-state outcome of a task acceptance, either accepted or declined.
 */
package com.zalmefen.ralvoNiaImpl.youdoType

enum class YoudoTaskAcceptance {
    ACCEPTED,
    DECLINED
}
