/*
 * Triggers page loads as a RecyclerView scrolls near its end. Each scroll event counts the data
 * items and finds the last visible position, then runs a small state machine. While loading is
 * true it waits for the item count to grow past the count it last saw. Once more items have
 * arrived, coming within visibleThreshold of the end raises currentPage, calls onLoadMore and sets
 * loading again. A drop in the count resets paging to startingPageIndex. The recycler's adapter
 * must be an RVAdapter, or the cast throws.
 */
package com.dorlevan.base.library.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class RVPaginationListener(val layoutManager: RecyclerView.LayoutManager, private val startingPageIndex: Int)
    : RecyclerView.OnScrollListener() {
    private var previousTotalItemCount = 0
    private var loading = true
    var currentPage = startingPageIndex
    var visibleThreshold = 2
    var totalScroll = 0

    init {
        // A grid fills each row with several items, so the threshold covers two rows: a span count
        // of 3 gives 6.
        when (layoutManager) {
            is GridLayoutManager -> visibleThreshold = 2 * layoutManager.spanCount
            is StaggeredGridLayoutManager -> visibleThreshold = 2 * layoutManager.spanCount
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val adapter = recyclerView.adapter
        val totalItemCount : Int
        // The loading row is not data, so it is left out: 21 items with the row shown give a
        // totalItemCount of 20.
        if ((adapter as RVAdapter<*>).isDisplayLoadingRow()) {
            totalItemCount = layoutManager.itemCount - 1
        } else {
            totalItemCount = layoutManager.itemCount
        }
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        }
        // Fewer items than before means the list was replaced or cleared, so paging restarts; an
        // empty list then waits for its first load.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // The count has grown, so the requested page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With a threshold of 2 and 20 items, a last visible position of 19 gives 21 > 20, so the
        // next page is requested. Setting loading blocks repeated requests until the count grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
        totalScroll += dy
    }


    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    /**
     * Returns the largest of the last positions reported for each span, or 0 for an empty array.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (index in lastVisibleItemPositions.indices) {
            if (index == 0) {
                maxSize = lastVisibleItemPositions[index]
            } else if (lastVisibleItemPositions[index] > maxSize) {
                maxSize = lastVisibleItemPositions[index]
            }
        }
        return maxSize
    }
}
