/*
 * Robolectric tests drive the address screens end to end against canned server answers. They cover
 * the list, the add and edit form with its area picker, deleting from the edit screen's title bar,
 * and picking an address for the shop checkout. Each activity is built from the intent the
 * previous screen queued, so every step depends on the click before it. Requests are checked by
 * their form bodies, and the field order in each body is asserted exactly.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.http.api.AddressVO
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class J40_AddressesTest : ScreenJobTest() {

    /**
     * Bare success answer with no data, reused for the save, delete and update calls, which only
     * need the 200 code.
     */
    private val ok = """{"code":200,"msg":"ok"}"""

    @Test
    fun J40_addAnAddressWithTheAreaPickerDeleteOneAndPickOneForTheCheckout() {
        // Two addresses. The second, with status 0, is the row the checkout later picks, and its
        // area and street are what the checkout's address text expects joined.
        server.answer("mall/member/address/getList", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
            {"id":31,"memberId":5,"realname":"王五","phone":"13800000001","area":"山东省 潍坊市 寿光市","address":"菜园路1号","status":"1","addTime":0},
            {"id":32,"memberId":5,"realname":"赵六","phone":"13800000002","area":"河北省 石家庄市 长安区","address":"中山路2号","status":"0","addTime":0}]}}""")
        // An area tree of one province, one city and two counties. The picker walks it by label,
        // so the texts tapped below must match these labels exactly.
        server.answer("city/tree", """{"code":200,"msg":"ok","data":[{"id":1,"label":"山东省","cityCode":"37","parentId":0,"children":[
            {"id":2,"label":"潍坊市","cityCode":"3707","parentId":1,"children":[{"id":3,"label":"寿光市","cityCode":"370783","parentId":2,"locationId":"101120609","children":[]},
            {"id":4,"label":"青州市","cityCode":"370781","parentId":2,"locationId":"101120608","children":[]}]}]}]}""")
        server.answer("mall/member/address/save", ok)
        server.answer("mall/member/address/delete", ok)
        val list = Robolectric.buildActivity(AddressControllerActivity::class.java).setup().get()
        idleFor()
        val rows = list.findViewById<RecyclerView>(R.id.rec_goods)
        // The list loads asynchronously, and waiting on the adapter count makes sure both rows are
        // bound before a row is clicked.
        waitUntil { rows.adapter!!.itemCount == 2 }

        // add: name, phone, area from the picker, street
        list.findViewById<View>(R.id.btn_publish).performClick()
        // nextStartedActivity consumes the queued intent, so it can be read only once per click.
        val add = Robolectric.buildActivity(EditAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id.et_name).setText("孙七")
        add.findViewById<EditText>(R.id.et_phone).setText("13900000003")
        add.findViewById<EditText>(R.id.et_address).setText("农科路3号")
        add.findViewById<View>(R.id.tv_area).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(picker, "山东省")
        tapText(picker, "潍坊市")
        tapText(picker, "青州市")
        // The picker writes the three chosen labels, joined by single spaces, into the area field,
        // the same form the server's area values have.
        assertEquals("山东省 潍坊市 青州市", add.findViewById<TextView>(R.id.tv_area).text.toString())
        add.findViewById<View>(R.id.btn_publish).performClick()
        waitUntil { add.isFinishing }
        // A new address goes out with status=0 and no id.
        assertEquals("realname=孙七&phone=13900000003&area=山东省 潍坊市 青州市&address=农科路3号&status=0", sent("mall/member/address/save"))

        // delete the first one from its edit screen's title bar
        clickItemChild(rows, 0, R.id.iv_setting)
        // A row's setting icon opens the same edit screen, filled from row 0's data, as the name
        // check confirms.
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("王五", edit.findViewById<EditText>(R.id.et_name).text.toString())
        (edit.titleBar as TitleBar).rightView.performClick()
        // The title bar's right view opens a confirm dialog, and its OK button sends the delete
        // and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("删除成功", latestToast())
        // Only the address id goes to the delete call.
        assertEquals("id=31", sent("mall/member/address/delete"))

        // pick one for the checkout, which opened the list for its result
        server.answer("mall/member/address/getDefaltAddress", """{"code":200,"msg":"ok"}""")
        // One shop group with freight 0 and no goods. The zero freight is what makes the freight
        // text show the free-shipping label awaited at the end.
        server.answer("mall/member/order/place", """{"code":200,"msg":"ok","data":[{"freightFee":0,"goodsList":[]}]}""")
        val checkout = Robolectric.buildActivity(PayForShopGoodsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PayForShopGoodsActivity::class.java)
            .putExtra("title", "番茄种子").putExtra("cargo", "1,2").putExtra("shopId", 101)).setup().get()
        checkout.findViewById<View>(R.id.ll_no_address).performClick()
        val opened = shadowOf(checkout).nextStartedActivity
        // getList was never re-answered after the delete, so the picking list still loads both
        // addresses.
        val picking = Robolectric.buildActivity(AddressControllerActivity::class.java, opened).setup().get()
        idleFor()
        val pickRows = picking.findViewById<RecyclerView>(R.id.rec_goods)
        waitUntil { pickRows.adapter!!.itemCount == 2 }
        clickItemChild(pickRows, 1, R.id.ll_root)
        // In this mode a row tap finishes the list right away.
        assertTrue(picking.isFinishing)
        // Robolectric does not pass results between separately built activities on its own, so the
        // list's result intent is handed to the checkout here.
        shadowOf(checkout).receiveResult(opened, Activity.RESULT_OK, shadowOf(picking).resultIntent)
        assertEquals("赵六", checkout.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // Area and street are concatenated with no separator.
        assertEquals("河北省 石家庄市 长安区中山路2号", checkout.findViewById<TextView>(R.id.tv_address).text.toString())
        waitUntil { textOf(checkout.window.decorView, R.id.tv_kdyf) == "包邮" }
    }

    @Test
    fun anEditedAddressIsSavedByItsIdAndAWrongPhoneIsRefused() {
        server.answer("mall/member/address/update", ok)
        // An existing address passed as the info extra puts the screen in edit mode, so saving
        // goes to update and carries the id.
        val info = AddressVO(0, "菜园路1号", "山东省 潍坊市 寿光市", 31, 5, "13800000001", "王五", "1")
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditAddressActivity::class.java).putExtra("info", info)).setup().get()
        // A 7-digit number fails the phone check: the toast shows and no update request is made.
        edit.findViewById<EditText>(R.id.et_phone).setText("1380000")
        edit.findViewById<View>(R.id.btn_publish).performClick()
        assertEquals("请输入正确的手机号码", latestToast())
        assertTrue(server.requests.none { it.path == "mall/member/address/update" })

        edit.findViewById<EditText>(R.id.et_phone).setText("13800000009")
        edit.findViewById<View>(R.id.btn_publish).performClick()
        waitUntil { edit.isFinishing }
        // The update body leads with id=31 and keeps the stored status=1. Only the phone differs.
        assertEquals("id=31&realname=王五&phone=13800000009&area=山东省 潍坊市 寿光市&address=菜园路1号&status=1", sent("mall/member/address/update"))
    }
}
