/*
 * Positions a RecyclerView inside a CoordinatorLayout so its bottom edge sits on the top of the
 * blocked_group view, with its height reduced by the top_bar view's height. Every callback first
 * records the parent, because the header and footer lookups search inside it. CoordinatorLayout
 * measures the list, lays it out, and re-offsets it whenever one of the three watched views
 * changes.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.lazyNone
import resourceids.mixed.ConversationTagKeys

class BlockedChatMessagesBehavior : CoordinatorLayout.Behavior<RecyclerView> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Assigned at the start of every callback, before the lazy lookups below can run; reading them
     * before any callback would fail on the uninitialized lateinit.
     */
    private lateinit var parentLayout: ViewGroup

    /**
     * Each lookup runs once and is then cached, so later assignments to parentLayout never refresh
     * these views.
     */
    private val headerView by lazyNone(::findHeaderView)
    private val footerView by lazyNone(::findFooterView)

    private fun findHeaderView(): View = parentLayout.findViewById(ConversationTagKeys.blocked_group)
    private fun findFooterView(): View = parentLayout.findViewById(ConversationTagKeys.top_bar)

    /**
     * A change to any view with one of these ids triggers onDependentViewChanged.
     */
    private val dependencyIds = setOf(
        ConversationTagKeys.bottom_group,
        ConversationTagKeys.blocked_group,
        ConversationTagKeys.top_bar
    )

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: RecyclerView,
        dependency: View
    ): Boolean {
       parentLayout = parent
        return dependencyIds.contains(dependency.id)
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: RecyclerView,
        dependency: View
    ): Boolean {
        parentLayout = parent
        // Moves the list so its bottom edge meets the header's top; e.g. a header top of 1800 and
        // a list bottom of 1850 give a shift of -50.
        child.offsetTopAndBottom(headerView.top - child.bottom)
        return true
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: RecyclerView,
        layoutDirection: Int
    ): Boolean {
        parentLayout = parent
        // E.g. parent height 2000, header top 1800 and footer height 150 give -(2000 - 1800) + 150
        // = -50, so the list starts 50 px above the parent.
        val offset = -(parent.measuredHeight - headerView.top) + footerView.measuredHeight

        child.layout(
            0,
            offset,
            child.measuredWidth,
            child.measuredHeight + offset
        )

        return true
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: RecyclerView,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        parentLayout = parent
        // Takes over measuring only when the parent height is exact; returning false lets
        // CoordinatorLayout measure the list itself.
        return if (
            MeasureSpec.getMode(parentHeightMeasureSpec) == MeasureSpec.EXACTLY
        ) {
            child.measure(
                parentWidthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(parentHeightMeasureSpec) -
                            (child.layoutParams as CoordinatorLayout.LayoutParams).topMargin -
                            footerView.measuredHeight,
                    MeasureSpec.EXACTLY
                )
            )
            true
        } else {
            false
        }
    }
}
