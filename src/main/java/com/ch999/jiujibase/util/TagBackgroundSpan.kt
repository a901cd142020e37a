package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws its text as a tag: a rounded background, stroked or filled with a gradient, the tag's own
 * text size and colour, and padding. Sizes are in dp, the text size in sp.
 */
class TagBackgroundSpan(
    context: Context,
    textSize: Float,
    paddingHorizontal: Float,
    marginEnd: Float,
    paddingVertical: Float,
    @ColorInt private var strokeColor: Int,
    strokeWidth: Float,
    radius: Float,
) : ReplacementSpan() {
    private val metrics = context.resources.displayMetrics
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
    private val paddingHorizontal = paddingHorizontal * metrics.density
    private val marginEnd = marginEnd * metrics.density
    private val paddingVertical = paddingVertical * metrics.density
    private val strokeWidth = strokeWidth * metrics.density
    private val radius = radius * metrics.density

    @ColorInt
    private var textColor = strokeColor
    private var gradientColors: IntArray? = null

    fun setGradientColor(@ColorInt start: Int, @ColorInt end: Int) {
        gradientColors = intArrayOf(start, end)
    }

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    /** 0 draws no stroke. */
    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
    }

    private fun textPaint(paint: Paint) = Paint(paint).also {
        it.textSize = textSize
        it.color = textColor
        it.isAntiAlias = true
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (textPaint(paint).measureText(text, start, end) + 2 * paddingHorizontal + marginEnd).roundToInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val textPaint = textPaint(paint)
        val font = textPaint.fontMetrics
        val centerY = (top + bottom) / 2f
        val halfHeight = (font.descent - font.ascent) / 2 + paddingVertical
        val right = x + textPaint.measureText(text, start, end) + 2 * paddingHorizontal
        val rect = RectF(x, centerY - halfHeight, right, centerY + halfHeight)
        gradientColors?.let {
            val fill = Paint(Paint.ANTI_ALIAS_FLAG)
            fill.shader = LinearGradient(rect.left, 0f, rect.right, 0f, it[0], it[1], Shader.TileMode.CLAMP)
            canvas.drawRoundRect(rect, radius, radius, fill)
        }
        if (strokeColor != 0) {
            val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
            stroke.style = Paint.Style.STROKE
            stroke.color = strokeColor
            stroke.strokeWidth = strokeWidth
            canvas.drawRoundRect(rect, radius, radius, stroke)
        }
        canvas.drawText(text!!, start, end, x + paddingHorizontal, centerY - (font.ascent + font.descent) / 2, textPaint)
    }
}
