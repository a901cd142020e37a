/*
 * Replaces a span's text with a tag: the text is measured and drawn at its own sp size and color
 * inside a rounded rectangle with an optional gradient fill and stroke. getSize reserves the text
 * width plus both horizontal paddings and the end margin. draw centers the rectangle vertically in
 * the line and places the text after the left padding. Colors set after construction take effect
 * at the next draw.
 */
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

/** Draws its text as a tag. Sizes are in dp, the text size in sp. */
class TagBackgroundSpan(
    context: Context,
    private val textSize: Float,
    private val paddingHorizontal: Float,
    private val marginEnd: Float,
    private val paddingVertical: Float,
    @ColorInt private var strokeColor: Int,
    private val strokeWidth: Float,
    private val radius: Float,
) : ReplacementSpan() {
    private val metrics = context.resources.displayMetrics

    @ColorInt
    private var textColor = strokeColor
    private var gradientColors: IntArray? = null

    fun setGradientColor(@ColorInt start: Int, @ColorInt end: Int) { gradientColors = intArrayOf(start, end) }

    fun setTextColor(@ColorInt color: Int) { textColor = color }

    fun setStrokeColor(@ColorInt color: Int) { strokeColor = color }

    private fun dp(value: Float) = value * metrics.density

    /**
     * Copies the incoming paint, so changing size and color leaves the surrounding text
     * unaffected.
     */
    private fun textPaint(paint: Paint) = Paint(paint).also {
        it.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
        it.color = textColor
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) =
        (textPaint(paint).measureText(text, start, end) + dp(2 * paddingHorizontal + marginEnd)).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textPaint = textPaint(paint)
        val font = textPaint.fontMetrics
        val centerY = (top + bottom) / 2f
        // Half the box height is half the font height plus the vertical padding, centered on the
        // middle of top and bottom rather than on the baseline.
        val halfHeight = (font.descent - font.ascent) / 2 + dp(paddingVertical)
        // right leaves out marginEnd, so the margin stays empty space after the tag.
        val right = x + textPaint.measureText(text, start, end) + dp(2 * paddingHorizontal)
        val rect = RectF(x, centerY - halfHeight, right, centerY + halfHeight)
        gradientColors?.let {
            val fill = Paint(Paint.ANTI_ALIAS_FLAG)
            fill.shader = LinearGradient(rect.left, 0f, rect.right, 0f, it[0], it[1], Shader.TileMode.CLAMP)
            canvas.drawRoundRect(rect, dp(radius), dp(radius), fill)
        }
        // A stroke color of 0, which is fully transparent, turns the border off.
        if (strokeColor != 0) {
            val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
            stroke.style = Paint.Style.STROKE
            stroke.color = strokeColor
            stroke.strokeWidth = dp(strokeWidth)
            canvas.drawRoundRect(rect, dp(radius), dp(radius), stroke)
        }
        // Subtracting half of ascent plus descent from centerY puts the glyphs' vertical middle on
        // the box center.
        canvas.drawText(text!!, start, end, x + dp(paddingHorizontal), centerY - (font.ascent + font.descent) / 2, textPaint)
    }
}
