/*
 * Places the message list in a CoordinatorLayout directly below the top_bar view, and sizes it to
 * fill the parent height left after top_bar and, while bottom_group is visible, the bottom_panel
 * and bottom_bar heights. Measuring and layout each record the parent first, because the cached
 * view lookups search inside it. Declaring bottom_group and top_bar as dependencies lets
 * CoordinatorLayout lay those views out before this list.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.isVisible
import com.zalmefen.utils.lazyNone
import resourceids.mixed.ConversationTagKeys

internal class MessagesBehavior : CoordinatorLayout.Behavior<RecyclerView> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Assigned in onMeasureChild and onLayoutChild before any lazy lookup reads it;
     * layoutDependsOn does not touch it.
     */
    private lateinit var parentLayout: ViewGroup

    /**
     * Each lookup runs once and is then cached for the life of this behavior.
     */
    private val headerView by lazyNone(::findHeaderView)
    private val footerView by lazyNone(::findFooterView)
    private val bottomView by lazyNone(::findBottomView)
    private val listView by lazyNone(::findListView)

    private fun findHeaderView(): View = parentLayout.findViewById(ConversationTagKeys.bottom_panel)
    private fun findBottomView(): View = parentLayout.findViewById(ConversationTagKeys.bottom_bar)
    private fun findFooterView(): View = parentLayout.findViewById(ConversationTagKeys.bottom_group)
    private fun findListView(): View = parentLayout.findViewById(ConversationTagKeys.top_bar)

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: RecyclerView,
        dependency: View
    ): Boolean = dependency.id == ConversationTagKeys.bottom_group ||
            dependency.id == ConversationTagKeys.top_bar

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: RecyclerView,
        layoutDirection: Int
    ): Boolean {
        parentLayout = parent
        // The list starts right under the top bar; e.g. a 150 px top bar gives a top edge of 150.
        val offset = listView.measuredHeight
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
        // E.g. parent 2000, panel 120, bar 80, top bar 150, margin 0: with the group visible the
        // height is 2000 - 200 - 0 - 150 = 1650, so the list spans 150 to 1800; with it hidden it
        // spans 150 to 2000.
        child.measure(
            parentWidthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(parentHeightMeasureSpec) -
                        (if (footerView.isVisible) {
                            headerView.measuredHeight + bottomView.measuredHeight
                        } else {
                            0
                        }) -
                        (child.layoutParams as CoordinatorLayout.LayoutParams).topMargin -
                        listView.measuredHeight,
                MeasureSpec.EXACTLY
            )
        )
        return true
    }
}
