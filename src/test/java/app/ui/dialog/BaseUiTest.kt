/*
 * Two Robolectric tests that share one AppCompatActivity per test instance. A PickerDialog fed
 * five values and scrolled to index 3 must report that entry on confirm. An AddressAdapter bound
 * to a measured RecyclerView must fill a row's name and address, hide the default mark of a
 * non-default entry, and pass a child view's click on with that view's id and the row position.
 */
package app.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AddressAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.AddressVO
import com.evbedor.base.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The picker dialog and a list adapter run through the base dialog, adapter and picker classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseUiTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickerDialogReportsTheCentredValue() {
        var picked: Pair<String, Int>? = null
        PickerDialog.Builder(activity)
            .setData(listOf("10", "20", "30", "40", "50"))
            .setListener(object : PickerDialog.Builder.PickerListener {
                override fun onConfirm(dialog: BaseDialog?, text: String, position: Int) {
                    picked = text to position
                    dialog?.dismiss()
                }

                override fun onCancel(dialog: BaseDialog?) {}
            })
            .show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Scrolling to position 3 is expected to centre "40", the value the confirm button
        // reports; nothing in the list is tapped.
        dialog.findViewById<RecyclerView>(R.id.rv_one).scrollToPosition(3)
        idle()

        // The confirm click hands the centred text and its index to onConfirm, which records them
        // and dismisses the dialog.
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()

        assertEquals("40" to 3, picked)
    }

    @Test
    fun adapterBindsItemsAndReportsChildClicks() {
        val adapter = AddressAdapter()
        var clicked: Pair<Int, Int>? = null
        adapter.setOnItemChildClickListener { _, view, position -> clicked = view.id to position }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.setList(listOf(
            AddressVO(0, "1号", "北京 ", 1, 7, "13800000001", "张三", "1"),
            AddressVO(0, "2号", "上海 ", 2, 7, "13800000002", "李四", "0")))
        // The list gets an exact 1080 by 1920 size and a layout pass so that view holders exist
        // before they are looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("李四", second.findViewById<TextView>(R.id.tv_name).text.toString())
        // The second entry's city text ends in a space, so placing it before the detail field
        // yields the address with a single space.
        assertEquals("上海 2号", second.findViewById<TextView>(R.id.tv_address).text.toString())
        // The second entry's last field is "0" where the first has "1", and only for that second
        // entry is the default tag expected hidden.
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_default).visibility)

        second.findViewById<View>(R.id.iv_setting).performClick()
        assertEquals(R.id.iv_setting to 1, clicked)
    }
}
