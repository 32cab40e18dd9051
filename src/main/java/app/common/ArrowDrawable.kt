/*
 * Draws a popup background as one filled path: a rounded rectangle inset from the bounds by the
 * shadow size, plus a triangle on the chosen side, with the box pulled in by the arrow height on
 * that side so the tip still ends inside the bounds. Builder converts its dp defaults with the
 * screen density and carries the settings, and apply() installs the drawable on a view and pads
 * the view by the same shadow and arrow amounts.
 */
package app.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

/**
 * Popup background: a filled rounded box with a small triangular arrow on one side, and an
 * optional shadow around it. Built with [Builder] and set on a view by [Builder.apply].
 */
class ArrowDrawable private constructor(private val builder: Builder) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.backgroundColor
        // The shadow is drawn by the paint itself; apply() switches the view to a software layer
        // whenever shadowSize > 0.
        if (builder.shadowSize > 0) setShadowLayer(builder.shadowSize.toFloat(), 0f, 0f, builder.shadowColor)
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val shadow = builder.shadowSize.toFloat()
        val arrow = builder.arrowHeight.toFloat()
        val box = RectF(b.left + shadow, b.top + shadow, b.right - shadow, b.bottom - shadow)
        when (builder.arrowOrientation) {
            // Only the arrow side is shrunk; e.g. bounds 0..100 tall with shadow 0 and arrow 12 on
            // TOP give a box from y=12, and the tip is drawn at y=0.
            Gravity.TOP -> box.top += arrow
            Gravity.BOTTOM -> box.bottom -= arrow
            Gravity.LEFT -> box.left += arrow
            Gravity.RIGHT -> box.right -= arrow
        }
        path.reset()
        val radius = builder.radius.toFloat()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        // The triangle's half-width equals the arrow height, so its base is twice as wide as it is
        // tall.
        val half = builder.arrowHeight.toFloat()
        val horizontal = builder.arrowOrientation == Gravity.TOP || builder.arrowOrientation == Gravity.BOTTOM
        // Arrow centre along the side it sits on
        val from = if (horizontal) box.left + radius + half else box.top + radius + half
        // from and to keep the base clear of the corner radius; e.g. density 2 (arrow 12, radius
        // 8) over a box x 0..200 gives from 20, to 180, CENTER 100, base 88..112.
        val to = if (horizontal) box.right - radius - half else box.bottom - radius - half
        val centre = when (builder.arrowGravity) {
            Gravity.LEFT, Gravity.TOP -> from
            Gravity.RIGHT, Gravity.BOTTOM -> to
            else -> (from + to) / 2
        } + builder.arrowOffsetX
        // With an orientation other than the four sides, neither when does anything and only the
        // rounded box is drawn.
        when (builder.arrowOrientation) {
            Gravity.TOP -> triangle(centre - half, box.top, centre, box.top - arrow, centre + half, box.top)
            Gravity.BOTTOM -> triangle(centre - half, box.bottom, centre, box.bottom + arrow, centre + half, box.bottom)
            Gravity.LEFT -> triangle(box.left, centre - half, box.left - arrow, centre, box.left, centre + half)
            Gravity.RIGHT -> triangle(box.right, centre - half, box.right + arrow, centre, box.right, centre + half)
        }
        // Box and triangle share the path, so they fill and cast the shadow as one shape.
        canvas.drawPath(path, paint)
    }

    private fun triangle(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
        path.lineTo(x3, y3)
        path.close()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(context: Context) {
        /**
         * Defaults are given in dp and turned into pixels here; setters take pixels as given.
         */
        private val density = context.resources.displayMetrics.density

        internal var arrowOrientation = Gravity.TOP
        internal var arrowGravity = Gravity.CENTER
        internal var arrowOffsetX = 0
        internal var arrowHeight = (6 * density).toInt()
        internal var shadowSize = 0
        internal var shadowColor = 0x33000000
        internal var radius = (4 * density).toInt()
        internal var backgroundColor = 0xFFFFFFFF.toInt()

        /** The side the arrow sits on: Gravity.TOP, BOTTOM, LEFT or RIGHT */
        fun setArrowOrientation(orientation: Int): Builder {
            arrowOrientation = orientation
            return this
        }

        /** Where along that side: Gravity.LEFT/TOP, CENTER or RIGHT/BOTTOM */
        fun setArrowGravity(gravity: Int): Builder {
            arrowGravity = gravity
            return this
        }

        fun setArrowOffsetX(offset: Int): Builder {
            arrowOffsetX = offset
            return this
        }

        fun setShadowSize(size: Int): Builder {
            shadowSize = size
            return this
        }

        fun setRadius(radius: Int): Builder {
            this.radius = radius
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            backgroundColor = color
            return this
        }

        fun build(): ArrowDrawable = ArrowDrawable(this)

        /** Sets the drawable as the view's background and pads the view so its content stays inside the box. */
        fun apply(view: View) {
            view.background = build()
            if (shadowSize > 0) view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Padding example: shadow 4 and arrow 12 on TOP give left 4, top 16, right 4, bottom
            // 4.
            view.setPadding(
                shadowSize + if (arrowOrientation == Gravity.LEFT) arrowHeight else 0,
                shadowSize + if (arrowOrientation == Gravity.TOP) arrowHeight else 0,
                shadowSize + if (arrowOrientation == Gravity.RIGHT) arrowHeight else 0,
                shadowSize + if (arrowOrientation == Gravity.BOTTOM) arrowHeight else 0
            )
        }
    }
}
