/*
 * Lets the user pick images with the system content picker and returns their file paths to the
 * caller. start launches this activity for a result and turns that result into onSelected or
 * onCancel. The activity opens the picker when its data is initialised and again from the floating
 * button. onPicked caps the picks at maxSelect, turns each Uri into a file path and finishes with
 * the list.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ImageSelectActivityBinding
import java.io.File

/**
 * 选择图片：交给系统的图片选择器，选中的图片以文件路径交回调用方（最多 maxSelect 张）
 */
class ImageSelectActivity : BaseActivity() {

    companion object {
        private const val INTENT_KEY_MAX_SELECT = "maxSelect"
        private const val INTENT_KEY_PATHS = "picture"

        /**
         * With maxSelect below 1, onCancel fires at once. The caller gets onSelected only for
         * RESULT_OK with at least one path, so a result whose files all failed to read also
         * reports onCancel.
         */
        fun start(activity: BaseActivity, maxSelect: Int, listener: OnPhotoSelectListener?) {
            // 已经选满时不再打开选择器
            if (maxSelect < 1) {
                listener?.onCancel()
                return
            }
            val intent = Intent(activity, ImageSelectActivity::class.java)
                .putExtra(INTENT_KEY_MAX_SELECT, maxSelect)
            activity.startActivityForResult(intent) { resultCode, data ->
                val paths = data?.getStringArrayListExtra(INTENT_KEY_PATHS)
                if (resultCode == Activity.RESULT_OK && !paths.isNullOrEmpty()) {
                    listener?.onSelected(paths)
                } else {
                    listener?.onCancel()
                }
            }
        }
    }

    /** 选择结果：选中的图片路径，或取消 */
    interface OnPhotoSelectListener {
        fun onSelected(data: List<String>)

        fun onCancel() {}
    }

    /**
     * These three interfaces add no members; an implementation of any of them is accepted wherever
     * OnPhotoSelectListener is.
     */
    interface SelectListener : OnPhotoSelectListener

    interface OnImageSelectListener : OnPhotoSelectListener

    interface ResultListener : OnPhotoSelectListener

    private val binding by viewBinding(ImageSelectActivityBinding::bind)

    /**
     * Read from the intent in initView; the default of 1 means a single pick.
     */
    private var maxSelect = 1

    override fun getLayoutId(): Int = R.layout.image_select_activity

    override fun initView() {
        maxSelect = intent.getIntExtra(INTENT_KEY_MAX_SELECT, 1)
        binding.fabImageSelectFloating.setOnClickListener { openPicker() }
    }

    override fun initData() {
        openPicker()
    }

    private fun openPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect > 1)
        startActivityForResult(intent) { resultCode, data -> onPicked(resultCode, data) }
    }

    private fun onPicked(resultCode: Int, data: Intent?) {
        // Backing out of the picker finishes this activity as cancelled, which the caller's result
        // lambda turns into onCancel.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val clip = data.clipData
        // The picker reports several picks in clipData and a single pick in data; a result with
        // neither gives an empty list.
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        // Extra picks are dropped: with maxSelect 3 and 5 picked, the first 3 are kept. A Uri
        // whose stream cannot be opened yields null and is skipped.
        val paths = uris.take(maxSelect).mapIndexedNotNull { index, uri -> pathOf(uri, index) }
        setResult(RESULT_OK, Intent().putStringArrayListExtra(INTENT_KEY_PATHS, ArrayList(paths)))
        finish()
    }

    /**
     * A file Uri is used as it is; other content is copied into the cache so the caller gets a file.
     */
    private fun pathOf(uri: Uri, index: Int): String? {
        if (uri.scheme == "file") {
            return uri.path
        }
        val input = contentResolver.openInputStream(uri) ?: return null
        // The timestamp plus the pick's index keeps file names distinct for copies made in the
        // same millisecond.
        val file = File(cacheDir, "select_${System.currentTimeMillis()}_$index.jpg")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
