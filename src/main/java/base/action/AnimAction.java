package base.action;

import com.evbedor.app.R;

/**
 *    desc   : 窗口动画样式（res/values/anim_styles.xml）
 */
public interface AnimAction {

    /** 缩放动画 */
    int ANIM_SCALE = R.style.ScaleAnimStyle;

    /** iOS 风格动画 */
    int ANIM_IOS = R.style.IOSAnimStyle;
}
