/*
 * Lets the user type a message and attach up to three images, then confirms with a dialog that
 * closes the screen. The image grid keeps a placeholder ImgBean with an empty resUrl as the add
 * tile. Tapping it opens ImageSelectActivity for the remaining slots, and picked images are
 * inserted at the front. The placeholder is removed once three images are held and restored when
 * the list empties. Submitting checks only that the text is non-empty, then shows the dialog after
 * a one-second delay.
 */
package com.evbedor.app.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.JszdActivityBinding
import app.ui.widget.GridSpacingDecoration2
import app.common.dpToPx
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.ImgBean
import app.ui.adapter.ImageAdapter
import app.ui.dialog.NoticeDialogs2
import com.evbedor.base.BaseDialog

class AskZRGActivity : BaseActivity() {
    // ------------------------------------------------配置lanyout的信息---------------------------
    private val binding by viewBinding(JszdActivityBinding::bind)

    override fun getLayoutId() = R.layout.jszd_activity

    private val adapter by lazy { ImageAdapter() }
    private val gridLayoutManager by lazy { GridLayoutManager(context, 3) }
    private var dictInfos: List<DictInfo>? = null
    private var extraDictInfos: List<DictInfo>? = null

    private fun submit() {
        val contentLength: Int = binding.etMsg.text.toString().length
        // Only an empty string is rejected; whitespace-only text passes this check.
        if (contentLength == 0) {
            toast("请输入内容")
            return
        }

        // The dialog appears 1000 ms after a valid submit, and nothing else happens in the
        // meantime.
        postDelayed({showSubmitDialog(this)}, 1000)


    }

    private fun showSubmitDialog(s: AskZRGActivity) {
        with(s) {
            NoticeDialogs2.NoticeDialog(this)
                .setInfo("青禾已收您提交信息\n如有解决方案主动联系您")
                .setListener(
                    object: NoticeDialogs2.NoticeDialog.NoticeDialogListener{
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Confirming dismisses the dialog and finishes the activity, while
                            // cancel does nothing here.
                            dialog!!.dismiss()
                            finish()
                        }

                        override fun onCancel(dialog: BaseDialog?) {

                        }
                    }
                )
                .show()
        }
    }

    override fun initView() {


        // 问题图片
        binding.recImg.layoutManager = gridLayoutManager
        binding.recImg.adapter = adapter
        binding.recImg.addItemDecoration(
            GridSpacingDecoration2(
                3,
                this.dpToPx(5f),
                this.dpToPx(5f)
            )
        )
        // Starts the grid with just the placeholder add tile.
        adapter.addData(ImgBean("", true))
        adapter.addChildClickViewIds(R.id.iv_img, R.id.iv_delete)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = this.adapter.data
            when (view.id) {
                R.id.iv_delete -> {
                    this.adapter.removeAt(position)
                    this.adapter.notifyItemRemoved(position)
                    // 判断是否清空数据
                    if (this.adapter.data.isEmpty()) {
                        this.adapter.setList(null)
                        this.adapter.addData(ImgBean("", true))
                        this.adapter.notifyDataSetChanged()
                    }
                }

                R.id.iv_img -> {
                    // Only the placeholder has an empty resUrl, so only it opens the picker; taps
                    // on real images do nothing.
                    if (data[position].resUrl.isEmpty()){
                        selectImages()
                    }
                }
            }
        }

        binding.btnSave.setOnClickListener { view -> onSubmitClick(this, view) }
    }

    override fun initData() {
    }

    private fun selectImages() {
        // Counts real images so the picker asks for the remaining slots; for example, 1 held image
        // requests 3 - 1 = 2.
        var count = 0
        for (img in adapter.data) {
            if (img.resUrl.isNotEmpty()) {
                count++
            }
        }

        ImageSelectActivity.start(this, 3 - count, object : ImageSelectActivity.SelectListener {
            override fun onSelected(data: List<String>) {
                // Any non-empty selection is added; the add tile is dropped once 3 images are held.
                if (data.isNotEmpty()) {
                    // With count 1 and 2 picked, 1 + 2 = 3, so the placeholder is filtered out
                    // before the new images go in. With 1 picked, the total is 2 and the
                    // placeholder stays.
                    if (count + data.size >= 3) {
                        adapter.setList(adapter.data.filter { it.resUrl.isNotEmpty() })
                    }
                    val imgBeans = ArrayList<ImgBean>(data.size)
                    for (str in data) {
                        imgBeans.add(ImgBean(str, false))
                    }
                    // Inserted at index 0, so new images come before earlier ones, and the
                    // placeholder, if kept, stays last.
                    adapter.addData(0, imgBeans)
                }
            }

            override fun onCancel() {
                toast("取消了")
            }
        })
    }

    private fun onSubmitClick(s: AskZRGActivity, view: View) {
        with(s){
            submit()
        }

    }



}
