/*
 * Drives refunds from the shop order detail in Robolectric with a test server. A line with no
 * refund opens the refund form, where the type, reason and one photo are chosen and sent. A line
 * whose refund waits for the goods opens the refund detail, where the return shipment is sent. The
 * photo travels through ImageSelectActivity and a content pick, with each result handed back to
 * the activity that started it, innermost first, and it is uploaded before the apply call.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.ui.activity.J38_ShopOrdersTest.Companion.line
import com.evbedor.app.ui.activity.J38_ShopOrdersTest.Companion.shopOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A tall screen, so that the refund form's flat page shows its photo grid. */
@Config(qualifiers = "h1600dp")
class J39_RefundsTest : StandInTest() {

    @Test
    fun J39_refundALineWithAPhotoAndSendTheReturnOfAnother() {
        // Order 503 has two lines: 5031 with refundStatus 0 and 5032 with refundStatus 1.
        server.answer("mall/member/order/get", """{"code":200,"msg":"ok","data":${shopOrder(503, 2, line(5031, 2, 0) + "," + line(5032, 2, 1))}}""")
        // The uploaded photo's URL, which the apply body must carry as img.
        server.answer("mall/common/memberUpload", """{"code":200,"msg":"ok","data":{"imgUrl":"http://img.example/r1.jpg"}}""")
        server.answer("mall/member/refund/apply", """{"code":200,"msg":"ok"}""")
        // Refund 71 of status 1 with the seller's return contact; its id and the chosen carrier go
        // into the return body.
        server.answer("mall/member/refund/get", """{"code":200,"msg":"ok","data":{"refund":{"id":71,"refundNo":"R71","status":1,"refundAmount":12.5,"reason":"坏了",
            "goodsName":"番茄种子","autoAgreeTime":0,"returnName":"绿源农资","returnPhone":"13700000000","returnAddress":"寿光市农资街1号"},"refundLogList":[]}}""")
        server.answer("mall/member/refund/salesReturnByMember", """{"code":200,"msg":"已提交退货"}""")
        val detail = Robolectric.buildActivity(ShopOrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity::class.java).putExtra("id", 503)).setup().get()
        idleFor()
        val lines = detail.findViewById<RecyclerView>(R.id.rec_mid)
        waitUntil { lines.adapter!!.itemCount == 2 }

        // apply for a refund of the first line, with a photo
        clickItemChild(lines, 0, R.id.tv_tk)
        // tv_tk on a line with refundStatus 0 starts the refund form.
        val refund = Robolectric.buildActivity(RefundGoodsActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        refund.findViewById<View>(R.id.ll_type).performClick()
        // Confirming the type picker's first choice sets the refund-only type, later sent as
        // refundInd=1.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertEquals("仅退款", refund.findViewById<TextView>(R.id.tv_type).text)
        refund.findViewById<EditText>(R.id.et_desc).setText("坏了")
        val photos = refund.findViewById<RecyclerView>(R.id.rec_img)
        // Position 0 of the photo grid starts the image selector.
        clickItemChild(photos, 0, R.id.iv_img)
        val selecting = shadowOf(refund).nextStartedActivity
        val select = Robolectric.buildActivity(ImageSelectActivity::class.java, selecting).setup().get()
        val picking = shadowOf(select).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picking.action)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // An 8 × 8 PNG written to the cache dir gives the upload a readable file named photo.png.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The pick result goes to the selector first, and the selector's own result intent is then
        // passed to the refund form.
        shadowOf(select).receiveResult(picking, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(refund).receiveResult(selecting, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals(2, photos.adapter!!.itemCount)
        refund.findViewById<View>(R.id.btn_save).performClick()
        // Waiting for the form to finish lets both the upload and the apply requests land before
        // they are checked.
        waitUntil { refund.isFinishing }
        assertEquals("提交成功", latestToast())
        assertTrue(server.requests.last { it.path == "mall/common/memberUpload" }.body.contains("filename=\"photo.png\""))
        assertEquals("orderDetailId=5031&refundInd=1&refundAmount=12.5&reason=坏了&img=http://img.example/r1.jpg", sent("mall/member/refund/apply"))

        // the second line's refund awaits the goods: send them back
        clickItemChild(lines, 1, R.id.tv_tk)
        // refundStatus 1 opens the refund detail instead, loaded from refund/get.
        val back = Robolectric.buildActivity(RefundGoodsDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitUntil { back.findViewById<TextView>(R.id.tv_state).text == "等待买家退货" }
        // The return address joins returnName, returnPhone and returnAddress with spaces.
        assertEquals("绿源农资 13700000000 寿光市农资街1号", back.findViewById<TextView>(R.id.tv_address).text)
        back.findViewById<View>(R.id.ll_type).performClick()
        // The picker's first carrier is sent as deliveryType shunfengkuaiyun.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        back.findViewById<EditText>(R.id.tv_kddh).setText("SF5678")
        back.findViewById<View>(R.id.tv_send).performClick()
        waitUntil { back.isFinishing }
        assertEquals("已提交退货", latestToast())
        // The return body holds the line id, refund 71, the carrier and the typed tracking number.
        assertEquals("detailId=5032&refundId=71&deliveryType=shunfengkuaiyun&deliveryNo=SF5678", sent("mall/member/refund/salesReturnByMember"))
    }

    @Test
    fun aRefundWithoutItsTypeIsRefused() {
        // The form is opened with only the line as "info", and the type picker is never used.
        val refund = Robolectric.buildActivity(RefundGoodsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RefundGoodsActivity::class.java)
            .putExtra("info", com.google.gson.Gson().fromJson(line(5031, 2, 0), com.evbedor.app.http.api.ShopGoodsOrderDetail::class.java))).setup().get()
        refund.findViewById<View>(R.id.btn_save).performClick()
        // Without a type, saving stops at a toast and apply is never called.
        assertEquals("请选择退款类型", latestToast())
        assertTrue(server.requests.none { it.path == "mall/member/refund/apply" })
    }
}
