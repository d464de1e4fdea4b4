/*
 * Draws a colored strip with a label behind a RecyclerView row as it is swiped left, and fades the
 * row as it moves. Paints, label width and margin are resolved once at construction from the given
 * resources, so onChildDraw only computes geometry each frame. Dragging is disabled, and what
 * happens once a swipe completes is left to subclasses.
 */
package com.velrarel.fantasyfootballfix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.velrarel.fantasyfootballfix.R
import app.extensions.getCompatColor
import app.extensions.spToPx
import kotlin.math.abs
import com.xwray.groupie.SwipeTouchCallback

abstract class SwipeDeleteCallback(
    private val context: Context,
    @ColorRes private val backgroundColorRes: Int,
    private val actionText: String,
    @FontRes private val actionTextFontRes: Int,
    @ColorRes private val actionTextColorRes: Int
) : SwipeTouchCallback() {
    private val backgroundPaint = Paint().apply {
        color = context.getCompatColor(backgroundColorRes)
    }
    private val textPaint = TextPaint().apply {
        color = context.getCompatColor(actionTextColorRes)
        typeface = ResourcesCompat.getFont(context, actionTextFontRes)
        textSize = 16.spToPx(context)
        textAlign = Paint.Align.CENTER
    }
    /**
     * Measured once; drawText uses this width to keep the label clear of the strip's right edge.
     */
    private val textWidth = textPaint.measureText(actionText)
    private val deleteMarginEnd =
        context.resources.getDimensionPixelSize(R.dimen.delete_margin_end)

    /**
     * Returning false rejects every drag-to-reorder move.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Drags and idle redraws skip the custom drawing and go straight to the default behavior.
        if (ItemTouchHelper.ACTION_STATE_SWIPE == actionState) {
            val itemView = viewHolder.itemView
            // Requires an attached layout manager. The decorated bounds include item decoration
            // insets.
            val layoutManager = recyclerView.layoutManager!!

            // Opacity falls linearly with distance: dX = -540 on a 1080px row gives 0.5, and a
            // full-width swipe gives 0. Rightward swipes also fade but draw no background.
            itemView.alpha = 1 - abs(dX) / itemView.width

            // Draw the action background and label behind an item swiped to the left
            if (dX < 0) {
                // The left edge trails the right edge by |dX|, so the rectangle widens with the
                // swipe. For example, dX = -200 with the right edge at 1080 spans 880 to 1080.
                val background = RectF(
                    layoutManager.getDecoratedRight(itemView) + dX,
                    layoutManager.getDecoratedTop(itemView).toFloat(),
                    layoutManager.getDecoratedRight(itemView).toFloat(),
                    layoutManager.getDecoratedBottom(itemView).toFloat()
                )
                c.drawRect(background, backgroundPaint)
                // With CENTER alignment, x is the label's middle. A right edge of 1080, width 120
                // and margin 48 give x = 972, so the label ends 48px from the edge. y adds half
                // the text size to the center so the baseline sits roughly mid-row.
                c.drawText(
                    actionText,
                    background.right - (textWidth / 2) - deleteMarginEnd,
                    background.centerY() + (textPaint.textSize / 2.0f),
                    textPaint
                )
            }
        }

        // super applies the default translation by dX, moving the row aside to reveal the strip
        // drawn above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
