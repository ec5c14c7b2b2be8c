// Stand-in for DivKit's common part of every div element (com.yandex.div2.DivBase), what extension handlers bind; the callers only pass it on.
package com.yandex.div2

/** The properties every kind of div element has. */
interface DivBase
