/*
 * Loads one knowledge or help entry from the server and shows its title, author, time and HTML
 * body. The request runs once when data is initialised and again on each pull-to-refresh. Both the
 * success and the failure path end the refresh animation.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityPlantingKnowledgeDetailBinding
import com.evbedor.app.http.api.KnowTypeInfo1
import com.evbedor.app.http.api.PlantKnowTypeDetailApi
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

/**
 * 种植知识 / 帮助详情：extras "id"（条目 id）与 "type"（true 为帮助，false 为百科），
 * 显示标题、作者、时间和正文（HTML）。
 */
class PlantingKnowledgeDetailActivity : BaseActivity() {

    private val binding by viewBinding(ActivityPlantingKnowledgeDetailBinding::bind)

    override fun getLayoutId(): Int = R.layout.activity_planting_knowledge_detail

    override fun initView() {
        // Only pull-down refresh is used; the entry has no pages to load.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener { loadDetail() }
    }

    override fun initData() {
        loadDetail()
    }

    private fun loadDetail() {
        // Missing extras fall back to type true and id 0.
        val api = PlantKnowTypeDetailApi(intent.getBooleanExtra("type", true), intent.getIntExtra("id", 0))
        EasyHttp.get(this).api(api).request(object : HttpCallback<HttpData<KnowTypeInfo1>>(this) {
            override fun onSucceed(result: HttpData<KnowTypeInfo1>) {
                binding.smartRefresh.finishRefresh()
                // A response without data leaves the views unchanged; a null body is shown as an
                // empty page.
                val info = result.data ?: return
                binding.tvName.text = info.title
                binding.tvAuthor.text = info.createBy
                binding.tvTime.text = info.createTime
                // Images in the article are kept within the page width.
                binding.webview.loadDataWithBaseURL(
                    null,
                    "<html><head><style>img { max-width: 100%; height: auto; }</style></head><body>" +
                            (info.content ?: "") + "</body></html>",
                    "text/html", "UTF-8", null
                )
            }

            // The refresh indicator is also stopped on failure; otherwise a failed request would
            // leave it running.
            override fun onFail(e: Exception?) {
                super.onFail(e)
                binding.smartRefresh.finishRefresh()
            }
        })
    }
}
