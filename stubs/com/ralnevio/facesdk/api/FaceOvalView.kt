// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk.api

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Draws an oval outline in the bounds it is given. */
class FaceOvalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val oval = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }

    fun setOvalRectF(rect: RectF) {
        oval.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(oval, paint)
    }
}
