/*
 * Fills the compact and expanded order-progress notification layouts from an OngoingOrderState.
 * Each layout is built lazily once and gets the same steps: up to five status icons joined by four
 * connectors. Each icon and connector is shown and enabled according to how many statuses exist
 * and how many are done. Only the expanded layout also gets the order number, status text and time
 * remaining.
 */
package co.jalrovex.tky.ongoing_order.presentation

import android.view.View
import android.widget.RemoteViews

import co.jalrovex.tky.ongoing_order.R
import co.jalrovex.tky.ongoing_order.presentation.model.OngoingOrderState

class RemoteViewController(
    private val packageName: String,
) {

    val compactView: RemoteViews by lazy {
        RemoteViews(packageName, R.layout.layout_ongoing_order_notification_compact)
    }

    val expandedView: RemoteViews by lazy {
        RemoteViews(packageName, R.layout.layout_ongoing_order_notification)
    }

    /**
     * These icon slot ids are applied to both layouts. A totalStatusCount above five shows only
     * these five slots.
     */
    private val expandedIcons = listOf(
        R.id.ivOrderStatusFirst,
        R.id.ivOrderStatusSecond,
        R.id.ivOrderStatusThird,
        R.id.ivOrderStatusFourth,
        R.id.ivOrderStatusFifth
    )

    /**
     * Connector i sits between icon i and icon i + 1, so there is one fewer connector than icons.
     */
    private val expandedProgress = listOf(
        R.id.ivOrderStatusProgressFirst,
        R.id.ivOrderStatusProgressSecond,
        R.id.ivOrderStatusProgressThird,
        R.id.ivOrderStatusProgressFourth
    )

    fun updateViews(state: OngoingOrderState) {
        updateCompactView(state)
        updateExpandedView(state)
    }

    private fun updateCompactView(state: OngoingOrderState) {
        updateIconsVisibility(compactView, state)
        updateIcons(compactView, state)
        updateProgressVisibility(compactView, state)
        updateIconsStates(compactView, state)
        updateProgressStates(compactView, state)
    }

    private fun updateExpandedView(state: OngoingOrderState) {
        updateIconsVisibility(expandedView, state)
        updateIcons(expandedView, state)
        updateProgressVisibility(expandedView, state)
        updateIconsStates(expandedView, state)
        updateProgressStates(expandedView, state)
        updateExpandedTextViews(state)
    }

    private fun updateIconsVisibility(views: RemoteViews, state: OngoingOrderState) {
        for (i in expandedIcons.indices) {
            val visibility = if (i < state.progress.totalStatusCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
            views.setViewVisibility(expandedIcons[i], visibility)
        }
    }

    private fun updateIcons(views: RemoteViews, state: OngoingOrderState) {
        for (i in expandedIcons.indices) {
            // A slot with no icon in the list gets resource id 0, which leaves it without an
            // image. Completed slots take the passed drawable and the rest take notPassed.
            val drawable = state.progress.icons.getOrNull(i)?.let { icon ->
                if (i < state.progress.completedStatusCount) icon.passed else icon.notPassed
            } ?: 0
            views.setImageViewResource(expandedIcons[i], drawable)
        }
    }

    private fun updateIconsStates(views: RemoteViews, state: OngoingOrderState) {
        for (i in expandedIcons.indices) {
            // setEnabled is called on the view by name. Slots with an index below
            // completedStatusCount are enabled and the rest are disabled.
            views.setBoolean(expandedIcons[i], "setEnabled", i < state.progress.completedStatusCount)
        }
    }

    private fun updateProgressVisibility(views: RemoteViews, state: OngoingOrderState) {
        for (i in expandedProgress.indices) {
            // For example, with totalStatusCount 4, icons 0 to 3 are shown, connectors 0 to 2 are
            // shown and connector 3 is gone.
            val visibility = if (i < state.progress.totalStatusCount - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            views.setViewVisibility(expandedProgress[i], visibility)
        }
    }

    private fun updateProgressStates(views: RemoteViews, state: OngoingOrderState) {
        for (i in expandedProgress.indices) {
            // A connector is enabled only when the icons at both its ends are completed. With
            // completedStatusCount 2, icons 0 and 1 are enabled but only connector 0 is.
            views.setBoolean(
                expandedProgress[i],
                "setEnabled",
                i < state.progress.completedStatusCount - 1
            )
        }
    }

    private fun updateExpandedTextViews(state: OngoingOrderState) {
        expandedView.setTextViewText(R.id.tvOrderNumber, state.number)
        expandedView.setTextViewText(R.id.tvOrderStatus, state.status)
        expandedView.setTextViewText(R.id.tvTimeRemains, state.timeRemains)
    }
}
