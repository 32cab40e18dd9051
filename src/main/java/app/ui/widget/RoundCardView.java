/*
 * CardView that rounds each of its four corners with its own radius by clipping its drawing to a
 * rounded-rectangle path. Radii come from the RadiusCardView attributes at construction. Each draw
 * rebuilds the bounds from the current drawing rect, clips to the path and then lets CardView
 * draw.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.evbedor.app.R;

public class RoundCardView extends CardView {
    private RectF cardBounds;
    private float radiusTopLeft;
    private float radiusTopRight;
    private float radiusBottomLeft;
    private float radiusBottomRight;
    private Paint paint;
    public Path path = new Path();

    public RoundCardView(Context context) {
        this(context, null);
    }

    /**
     * Reuses the cardBounds object and refreshes it from the current drawing rect. getDrawingRect
     * includes the scroll offset, so the bounds follow scrolling.
     */
    private RectF getCardBounds() {
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        cardBounds.set(drawingRect);
        return cardBounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF drawBounds = getCardBounds();

        // Path.addRoundRect takes x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Using the same value for x and y gives circular corners.
        float[] radii = new float[8];
        radii[0] = radiusTopLeft;
        radii[1] = radiusTopLeft;
        radii[2] = radiusTopRight;
        radii[3] = radiusTopRight;
        radii[4] = radiusBottomRight;
        radii[5] = radiusBottomRight;
        radii[6] = radiusBottomLeft;
        radii[7] = radiusBottomLeft;

        // 画圆角矩形路径
        path.addRoundRect(drawBounds, radii, Path.Direction.CW);
        // The clip is set before super.onDraw, so CardView's own drawing is cut to the rounded
        // shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    public RoundCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RoundCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CardView's single uniform radius is set to zero, so the per-corner clip alone shapes the
        // corners.
        setRadius(0f);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // Values are read by raw styleable index with 0 as the default, so these indexes must
        // match the order of the RadiusCardView attributes.
        radiusTopLeft = typedArray.getDimension(2,0);
        radiusTopRight = typedArray.getDimension(3,0);
        radiusBottomRight = typedArray.getDimension(1,0);
        radiusBottomLeft = typedArray.getDimension(0,0);
        setBackground(new ColorDrawable());
        typedArray.recycle();
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        // At construction the view has no size yet, so this rect starts empty; onDraw refreshes
        // the bounds each time.
        cardBounds = new RectF(drawingRect);

        paint = new Paint();
        paint.setAntiAlias(true);
    }
}
