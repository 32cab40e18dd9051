/*
 * Search screen that runs entirely on taps of the search text and loads no data in initData. An
 * empty edit field only produces a toast. Any other input clears focus from the field and reveals
 * the refresh layout.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.show
import app.ui.binding.SearchResultBinding

@Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
class SearchResultActivity:BaseActivity() {
    private val bind by viewBinding(SearchResultBinding::bind)
    override fun layoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun initView() {
        bind.searchText.setOnClickListener {
            when{
                bind.searchEdit.text.toString().isEmpty() ->toast("搜索内容为空")
                else ->{
                    bind.searchEdit.clearFocus()
                    bind.refreshLayout.show()
                }
            }
        }
    }

    override fun initData() {

    }
}
