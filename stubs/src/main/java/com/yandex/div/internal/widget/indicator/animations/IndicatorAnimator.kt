// Stand-in for DivKit's page indicator animator (com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator); the callers only pass it on.
package com.yandex.div.internal.widget.indicator.animations

/** Moves a pager's page indicator as the pages scroll. */
interface IndicatorAnimator
