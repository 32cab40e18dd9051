/*
 * Paints colored corner patches over whatever lies beneath the view, so the area looks rounded. On
 * every draw it builds two full-size bitmaps in an offscreen layer. The first holds quarter-circle
 * wedges; the second holds corner squares in the cover color, composited with SRC_OUT so that only
 * the part of each square outside its wedge is kept. Corner radii and color come from XML
 * attributes or the two setters and are read fresh at each draw.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.evbedor.app.R;

public class CircularCoverView extends View {

    private int radiusTopLeft = 10;
    private int radiusBottomLeft = 10;
    private int radiusTopRight = 10;
    private int radiusBottomRight = 10;
    /**
     * Alpha is 0, so by default the cover is fully transparent and nothing shows until a color
     * with nonzero alpha is set.
     */
    private int coverColor = 0x00FFFFFF;

    private final int flagTopLeft = 0x1;
    private final int flagTopRight = 0x2;
    private final int flagBottomRight = 0x2 << 1;
    private final int flagBottomLeft = 0x2 << 2;
    private final int flagFill = 0x2 << 3;

    public CircularCoverView(Context context) {
        this(context, null);
    }

    private Bitmap createSquareCornerMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(coverColor);
        // Each square spans one radius from its corner; a top-left radius of 10 covers
        // (0,0)–(10,10). The wedge is cut from this area.
        canvas.drawRect(new RectF(0, 0, radiusTopLeft, radiusTopLeft), paint);
        canvas.drawRect(new RectF(0, getHeight() - radiusBottomLeft, radiusBottomLeft, getHeight()), paint);
        canvas.drawRect(new RectF(getWidth() - radiusTopRight, 0, getWidth(), radiusTopRight), paint);
        canvas.drawRect(new RectF(getWidth() - radiusBottomRight, getHeight() - radiusBottomRight, getWidth(), getHeight()), paint);
        return mask;
    }

    private Bitmap createRoundCornerMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The wedge color only marks coverage. Under SRC_OUT, any opaque pixel here removes the
        // square pixel drawn over it, and the wedge itself does not survive into the result.
        paint.setColor(0xFFFFCC44);
        RectF oval1 = new RectF(0, 0, radiusTopLeft * 2, radiusTopLeft * 2);
        // The oval is 2r across, so a 90° sweep from 180° gives a quarter circle centered at (r,
        // r) that fills the corner square. For r = 10, pixel (1,1) lies about 12.7 from the
        // center, outside the wedge, and keeps the cover color; pixel (9,9) lies inside and ends
        // transparent.
        canvas.drawArc(oval1, 180, 90, true, paint);
        RectF oval4 = new RectF(0, getHeight() - radiusBottomLeft * 2, radiusBottomLeft * 2, getHeight());
        canvas.drawArc(oval4, 90, 90, true, paint);
        RectF oval2 = new RectF(getWidth() - radiusTopRight * 2, 0, getWidth(), radiusTopRight * 2);
        canvas.drawArc(oval2, 270, 90, true, paint);
        RectF oval3 = new RectF(getWidth() - radiusBottomRight * 2, getHeight() - radiusBottomRight * 2, getWidth(), getHeight());
        canvas.drawArc(oval3, 0, 90, true, paint);
        return mask;
    }

    /**
     * 设置覆盖颜色，默认为透明白色
     * @param coverColor 覆盖画笔颜色
     */
    public void setCoverColor(@ColorInt int coverColor) {
        // Takes effect on the next onDraw, where the masks are rebuilt.
        this.coverColor = coverColor;
    }

    /**
     * 四个角的圆角大小
     * @param topLeft 左上
     * @param topRight 右上
     * @param bottomLeft 左下
     * @param bottomRight 右下
     */
    public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Values are in pixels and, like the color, are used at the next draw.
        this.radiusTopLeft = topLeft;
        this.radiusTopRight = topRight;
        this.radiusBottomLeft = bottomLeft;
        this.radiusBottomRight = bottomRight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both masks are allocated at full view size on every draw, and Bitmap.createBitmap throws
        // for a width or height of zero.
        super.onDraw(canvas);
        //新建一个和原来view大小一样的图层，将原来的画笔放入到这个图层当中
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // The offscreen layer limits SRC_OUT to the two masks, so the mode does not combine with
        // content already drawn on the view's canvas.
        int saveLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        //draw the roundRect
        canvas.drawBitmap(createRoundCornerMask(getWidth(), getHeight()), 0, 0, paint);
        //add a xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        //draw the square corners
        canvas.drawBitmap(createSquareCornerMask(getWidth(), getHeight()), 0, 0, paint);
        //clear the xfermode
        paint.setXfermode(null);
        //restore the layer
        canvas.restoreToCount(saveLayer);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
        // Attributes are read by raw index: 2 top-left, 1 bottom-left, 4 top-right, 3 bottom-right
        // and 0 the color. These indexes must match the order of the R.styleable.CircularCoverView
        // entries. Each read falls back to the current field, so absent attributes keep 10 px and
        // transparent.
        radiusTopLeft = typedArray.getDimensionPixelSize(2, radiusTopLeft);
        radiusBottomLeft = typedArray.getDimensionPixelSize(1, radiusBottomLeft);
        radiusTopRight = typedArray.getDimensionPixelSize(4, radiusTopRight);
        radiusBottomRight = typedArray.getDimensionPixelSize(3, radiusBottomRight);
        coverColor = typedArray.getColor(0, coverColor);
        typedArray.recycle();
    }
}
