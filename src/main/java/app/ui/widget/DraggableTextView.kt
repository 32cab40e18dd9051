/*
 * A text view that can be dragged around by touch, while a short tap still counts as a click. A
 * press starts a 300 ms timer. Either the timer firing or a move of at least 50 px from the press
 * point turns on dragging, after which each move shifts x and y by the finger's raw delta, clamped
 * to the display size read once in init. Release or cancel stops the timer and, if no drag began,
 * clicks when the finger stayed within 50 px on each axis.
 */
package app.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.sqrt

class DraggableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 记录触摸点坐标
    private var lastRawX = 0f
    /**
     * The last* pair is the base for per-move deltas and is updated only while dragging; the down*
     * pair keeps the press point for the slop and click tests.
     */
    private var lastRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f

    // 是否处于拖拽状态
    private var isDragging = false

    // 屏幕宽高
    private var screenWidth = 0
    /**
     * Taken once from the display metrics in init and used as the upper bound for x and y.
     */
    private var screenHeight = 0

    // 长按检测阈值（ms）
    private val longPressDelay = 300L
    // 拖拽阈值（像素）
    private val touchSlop = 50f

    /**
     * Posts and removes longPressRunnable on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs only if neither a move past the slop nor an up or cancel removed it first. It turns on
     * dragging without moving the view, so the next move drags it, and haptic feedback confirms
     * the switch.
     */
    private val longPressRunnable = Runnable {
        isDragging = true
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    init {
        // 获取屏幕尺寸
        val displayMetrics = context.resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下位置
                downRawX = rawX
                downRawY = rawY
                lastRawX = rawX
                lastRawY = rawY
                isDragging = false
                // 启动长按检测
                handler.postDelayed(longPressRunnable, longPressDelay)
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算移动距离，判断是否开始拖拽
                if (!isDragging) {
                    val dx = rawX - downRawX
                    val dy = rawY - downRawY
                    // Straight-line distance from the press point: dx 30 and dy 40 give 50, which
                    // reaches the threshold and starts dragging.
                    val moveDistance = sqrt((dx * dx + dy * dy).toDouble())
                    if (moveDistance >= touchSlop) {
                        // 移动距离超过阈值，取消长按检测，直接进入拖拽状态
                        handler.removeCallbacks(longPressRunnable)
                        isDragging = true
                    }
                }

                if (isDragging) {
                    // lastRawX still holds the press point when the slop starts a drag, so the
                    // first dragging move applies the whole jump from the press, for example 50
                    // px.
                    val dx = rawX - lastRawX
                    val dy = rawY - lastRawY
                    // 更新视图位置
                    var newX = x + dx
                    var newY = y + dy

                    // 边界检测（保证不跑出屏幕）
                    newX = newX.coerceIn(0f, (screenWidth - width).toFloat())
                    newY = newY.coerceIn(0f, (screenHeight - height).toFloat())

                    x = newX
                    y = newY

                    lastRawX = rawX
                    lastRawY = rawY
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 移除长按检测
                handler.removeCallbacks(longPressRunnable)

                // 如果不是拖拽状态，执行点击逻辑
                if (!isDragging) {
                    // 只有移动距离很小才算点击
                    val dx = rawX - downRawX
                    val dy = rawY - downRawY
                    // Checked per axis rather than by distance; once dragging has begun, including
                    // after a long press with no movement, release never clicks.
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        performClick()
                    }
                }

                // 重置状态
                isDragging = false
            }
        }

        // Every event is consumed, so this view receives the whole gesture, and clicks happen only
        // through the performClick call above.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
