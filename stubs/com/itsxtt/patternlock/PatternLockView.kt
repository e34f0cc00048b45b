// Stand-in for PatternLockView (com.itsxtt:pattern-lock, not served here): a 3x3 grid of dots
// joined by dragging a finger through them. Dot ids run 0..8 row by row (0 1 2 / 3 4 5 / 6 7 8);
// the listener hears onStarted at the first dot, onProgress at each dot added and onComplete
// with all ids when the finger lifts. onComplete's result false shows the pattern in the error
// colour; either way the drawing clears after a second.
package com.itsxtt.patternlock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The library's styled attributes, such as dot and line colours, line width, row and column counts
 * and error duration, are never read from attrs here. The grid is always 3x3, the colours and the
 * 4dp line are fixed, and the reset always waits 1000 ms.
 */
class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnPatternListener {
        fun onStarted() {}
        fun onProgress(ids: ArrayList<Int>) {}
        /** Return false when the pattern is wrong, to show it in the error state. */
        fun onComplete(ids: ArrayList<Int>): Boolean
    }

    private var listener: OnPatternListener? = null
    private val selected = ArrayList<Int>()
    private var drawing = false
    private var error = false
    private var fingerX = 0f
    private var fingerY = 0f
    private val resetRunnable = Runnable { clearPattern() }

    private val density = resources.displayMetrics.density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#D8DBE9") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3372FF") }
    private val errorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F3323B") }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4 * density
    }

    fun setOnPatternListener(listener: OnPatternListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize((280 * density).toInt(), widthMeasureSpec)
        val height = resolveSize(width, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun cellSize(): Float =
        minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 3f

    private fun centerX(id: Int): Float {
        val cell = cellSize()
        val left = paddingLeft + (width - paddingLeft - paddingRight - cell * 3) / 2f
        return left + cell * (id % 3 + 0.5f)
    }

    private fun centerY(id: Int): Float {
        val cell = cellSize()
        val top = paddingTop + (height - paddingTop - paddingBottom - cell * 3) / 2f
        return top + cell * (id / 3 + 0.5f)
    }

    /** The dot whose touch circle holds (x, y), or -1. */
    private fun dotAt(x: Float, y: Float): Int {
        val hitRadius = cellSize() * 0.35f
        for (id in 0 until 9) {
            val dx = x - centerX(id)
            val dy = y - centerY(id)
            if (dx * dx + dy * dy <= hitRadius * hitRadius) return id
        }
        return -1
    }

    private fun addDot(id: Int) {
        if (selected.isEmpty()) listener?.onStarted()
        selected.add(id)
        listener?.onProgress(ArrayList(selected))
    }

    private fun touchAt(x: Float, y: Float) {
        fingerX = x
        fingerY = y
        val id = dotAt(x, y)
        if (id < 0 || selected.contains(id)) return
        if (selected.isNotEmpty()) {
            // A straight line over a dot in between (e.g. 0 to 2 passes 1) takes that dot too.
            val last = selected[selected.size - 1]
            val rows = last / 3 + id / 3
            val cols = last % 3 + id % 3
            if (rows % 2 == 0 && cols % 2 == 0) {
                val middle = rows / 2 * 3 + cols / 2
                if (!selected.contains(middle)) addDot(middle)
            }
        }
        addDot(id)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(resetRunnable)
                selected.clear()
                error = false
                drawing = true
                touchAt(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.historySize) touchAt(event.getHistoricalX(i), event.getHistoricalY(i))
                touchAt(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                touchAt(event.x, event.y)
                drawing = false
                if (selected.isNotEmpty()) {
                    val correct = listener?.onComplete(ArrayList(selected)) ?: true
                    error = !correct
                    postDelayed(resetRunnable, 1000)
                }
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> clearPattern()
            else -> return super.onTouchEvent(event)
        }
        invalidate()
        return true
    }

    private fun clearPattern() {
        removeCallbacks(resetRunnable)
        selected.clear()
        drawing = false
        error = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cell = cellSize()
        val activePaint = if (error) errorPaint else selectedPaint
        linePaint.color = activePaint.color
        for (i in 1 until selected.size) {
            canvas.drawLine(centerX(selected[i - 1]), centerY(selected[i - 1]),
                centerX(selected[i]), centerY(selected[i]), linePaint)
        }
        if (drawing && selected.isNotEmpty()) {
            val last = selected[selected.size - 1]
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint)
        }
        for (id in 0 until 9) {
            val chosen = selected.contains(id)
            canvas.drawCircle(centerX(id), centerY(id), cell * if (chosen) 0.16f else 0.1f,
                if (chosen) activePaint else dotPaint)
        }
    }
}
