package com.zalmefen.torteDor.pages.list.pages.list.android

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import kotlin.math.abs
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Функционал отображения плашки "Новые задания"
 * Отображение происходит в зависимости от скролла списка заданий
 * Если список скроллится вверх, то отабражаем плашку. Если вниз - скрываем
 */
internal class NewTasksBehaviour : CoordinatorLayout.Behavior<View> {

    constructor() : super()

    /**
     * This constructor lets the behaviour be attached from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun animateTransition(parent: ViewGroup, target: View) {
        val transition: Transition = Slide(Gravity.TOP)
        transition.addTarget(target)
        TransitionManager.beginDelayedTransition(parent, transition)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {

        // The mask must equal the vertical axis exactly, so a nested scroll reporting both axes is
        // not tracked.
        if (axes != ViewCompat.SCROLL_AXIS_VERTICAL) {
            return false
        }

        /*
        * Скролл обрабатывается, только если верх плашки находится не ниже верхнего системного отступа окна
        */
        val position: IntArray = IntArray(2)
        child.apply {
            getLocationInWindow(position)
            // position[1] is the banner's top edge in window coordinates.
            if (position[1] > (rootWindowInsets.systemWindowInsetTop)) {
                return false
            }
        }
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        /*
         * Игнорируем случай, когда текущий скролл по оси у равен 0.
         *
         * Отображение/скрытие происходит только в том случае, если пользователь
         * скроллит список более, чем на 40 пикселей. При этом, если направление скролла изменилось,
         * то видимость всегда меняется.
         *
         */
        if (dy == 0 || abs(dy) <= 40) return

        val isDown = dy > 0

        // The transition starts only on a real visibility change, before the flag is set, so
        // repeated scrolls in one direction do not restart it.
        if (child.isInvisible != isDown) {
            animateTransition(coordinatorLayout, child)
            child.isInvisible = isDown
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Flings faster than 100 in either direction follow the same rule as scrolls, and a
        // positive velocity hides the banner.
        if (abs(velocityY) > 100) {
            val isDown = velocityY > 0

            if (child.isInvisible != isDown) {
                animateTransition(coordinatorLayout, child)
                child.isInvisible = isDown
            }
        }

        // The base behaviour's result is returned, so the fling is not consumed here.
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    companion object
}
