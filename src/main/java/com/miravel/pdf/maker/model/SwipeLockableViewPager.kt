/*
 * A ViewPager whose swiping can be turned off. While swipePagingEnabled is false, which is the
 * default, it neither intercepts nor handles touches, so pages change only when code changes them.
 */
package com.miravel.pdf.maker.model

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var swipePagingEnabled = false
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipePagingEnabled) super.onInterceptTouchEvent(event) else false
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipePagingEnabled) super.onTouchEvent(event) else false
    }
}
