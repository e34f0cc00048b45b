/*
 * A custom view draws one step indicator as a circle. onDraw picks the drawable, color and inner
 * scale for the current state and passes them to drawIndicator. That method paints a background
 * circle (or a non-color drawable in the padded bounds), then a smaller inner circle, and in check
 * mode 2 a rotated triangle for the selected or error state. Setting state triggers a redraw, and
 * onMeasure keeps the view square.
 */
package app.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.min

/**
 * The regular, selected and error sizes and checkSize are ratios of the radius, not pixel values.
 */
class StepIndicatorView(
    context: Context,
    var index: Int,
    var regularDrawable: Drawable?,
    var regularColor: Int,
    var regularSize: Float,
    var selectedDrawable: Drawable?,
    var selectedColor: Int,
    var selectedSize: Float,
    var errorDrawable: Drawable?,
    var errorColor: Int,
    var errorSize: Float,
    var checkMode: Int,
    var selectedCheckColor: Int,
    var errorCheckColor: Int,
    var sizeDivisor: Int,
    var checkSize: Float,
) : View(context) {

    /** 現在の状態 */
    var state = IndicatorState.REGULAR
        set(value) {
            field = value
            // invalidate schedules onDraw, so the new state's drawable and colors appear without
            // any further call.
            invalidate()
        }
    /** 描画用Paintオブジェクト */
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /** チェックマークの回転角度（-1.0fは未設定） */
    var degree = -1.0f
    /** チェックマークのパスのキャッシュ */
    var checkPath = Path()

    /**
     * インジケータを描画する
     * @param canvas キャンバス
     * @param drawable 背景に描画するDrawable
     * @param color 内側の円の色
     * @param scale 半径に対する内側の円の比率
     */
    fun drawIndicator(canvas: Canvas?, drawable: Drawable?, color: Int, scale: Float) {
        //中心点を取得
        val centerX = width / 2
        val centerY = height / 2

        // A plain color becomes a filled circle of full radius instead of filling the drawable's
        // rectangular bounds.
        if (drawable is ColorDrawable) {
            //色を塗る
            paint.color = drawable.color
            paint.style = Paint.Style.FILL
            canvas?.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
        } else {
            //Drawableの境界線の座標を設定する
            drawable?.setBounds(
                paddingLeft,
                paddingTop,
                width - paddingRight,
                height - paddingBottom
            )

            //Drawableをキャンバスに描画する
            drawable?.draw(canvas!!)
        }

        //色を塗る
        paint.color = color
        paint.style = Paint.Style.FILL
        // With a radius of 40 and a scale of 0.5, the inner circle has a radius of 20 and sits on
        // the background.
        canvas?.drawCircle(centerX.toFloat(), centerY.toFloat(), radius * scale, paint)

        //チェックマークはモード2のときだけ描画する
        if (checkMode != 2) {
            // Any mode other than 2 stops after the inner circle.
            return
        }

        // A degree of -1 means no angle has been set, so no triangle is drawn until a caller
        // assigns one.
        if ((state == IndicatorState.SELECTED || state == IndicatorState.ERROR) && degree != -1F) {
            // The path is built only on the first draw, so it keeps that geometry even if the size
            // or checkSize changes later.
            if (checkPath.isEmpty) {
                checkPath.fillType = Path.FillType.WINDING
                // r is both half the base width and the height of the triangle, so a radius of 40
                // with a checkSize of 0.2 gives r = 8.
                val r = radius * checkSize
                //上向きの三角形パスを構成
                checkPath.moveTo(
                    (width / 2).toFloat(),
                    radius * (1F - selectedSize - checkSize) / 2 + paddingTop
                )
                // The apex offset uses selectedSize even in the error state. With a radius of 40,
                // a selectedSize of 0.6 and a checkSize of 0.2, the apex is 4 below paddingTop and
                // the base is 12 below it.
                checkPath.lineTo(
                    width / 2 - r,
                    r + radius * (1F - selectedSize - checkSize) / 2 + paddingTop
                )
                checkPath.lineTo(
                    width / 2 + r,
                    r + radius * (1F - selectedSize - checkSize) / 2 + paddingTop
                )
                checkPath.close()
            }

            if (state == IndicatorState.SELECTED) {
                paint.color = selectedCheckColor
            } else {
                paint.color = errorCheckColor
            }
            paint.style = Paint.Style.FILL
            canvas?.save()
            // Rotating about the view center moves the triangle around the circle by degree.
            canvas?.rotate(degree, (width / 2).toFloat(), (height / 2).toFloat())
            canvas?.drawPath(checkPath, paint)
            // restore undoes the rotation so later drawing is not turned.
            canvas?.restore()
        }
    }

    /**
     * 中心座標
     */
    val center: Point
        get() {
            // The center uses parent coordinates from left and top, unlike the local width / 2
            // used while drawing.
            return Point().apply {
                x = left + (right - left) / 2
                y = top + (bottom - top) / 2
            }
        }

    override fun onDraw(canvas: Canvas) {
        when (state) {
            IndicatorState.REGULAR -> drawIndicator(
                canvas,
                regularDrawable,
                regularColor,
                regularSize
            )
            IndicatorState.SELECTED -> drawIndicator(
                canvas,
                selectedDrawable,
                selectedColor,
                selectedSize
            )
            IndicatorState.ERROR -> drawIndicator(canvas, errorDrawable, errorColor, errorSize)
        }
    }

    /**
     * 半径
     */
    val radius: Int
        get() {
            // Only horizontal padding is subtracted. A 100 by 100 view with 10 padding on each
            // side gives a diameter of 80 and a radius of 40.
            val diameter = min(width, height) - (paddingLeft + paddingRight)
            // 半径を計算.
            return diameter / 2
        }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored. A width size of 600 with a sizeDivisor of 5 measures to 120
        // by 120.
        val diameter = MeasureSpec.getSize(widthMeasureSpec) / sizeDivisor
        setMeasuredDimension(diameter, diameter)
    }
}
