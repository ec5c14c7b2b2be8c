/*
 * Where a flow was started from: the chat or the task card.
 */
package com.zalmefen.draneZa

enum class SourceStart { CHAT, TASK_CARD }
