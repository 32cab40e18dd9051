/*
 * Chooses a drawable for each PopMenu entry by its exact menu text. The five known labels map to
 * their own icons. Any other text returns 0, so that entry gets no resource id.
 */
package app.ui.mine

import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack
import com.evbedor.app.R

class PopMenuIconCallback : OnIconChangeCallBack<PopMenu>(true) {
    override fun getIcon(dialog: PopMenu?, index: Int, menuText: String): Int {
        return when (menuText) {
            "消息" -> {
                R.drawable.ic_notice_1
            }

            "分享" -> {
                R.drawable.ic_shard_1
            }

            "种植记录" -> {
                R.drawable.ic_record_1
            }

            "关联智能方案" -> {
                R.drawable.ic_smart_1
            }

            "更多设备设置" -> {
                R.drawable.ic_more_1
            }

            else -> {
                0
            }
        }
    }
}
