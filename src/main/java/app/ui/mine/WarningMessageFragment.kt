/*
 * Lists warning messages page by page, with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped message. onRefresh and onLoadMore set `page` and then call loadMessages. Its
 * callback replaces or appends the adapter data and closes the refresh layout's spinner. A message
 * of type 202 opens WarningDetailActivity with the whole message. Any other type opens
 * LargeGreenHouseInfoActivity with the message's greenhouse id.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.binding.OrderFragmentBinding
import app.ui.adapter.WarningAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.api.Msg
import com.evbedor.app.http.api.WarningListApi
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.LargeGreenHouseInfoActivity
import com.evbedor.app.ui.activity.WarningDetailActivity
import okhttp3.Call

class WarningMessageFragment : BaseFragment<BaseActivity>(),  OnRefreshLoadMoreListener{

    /**
     * Uses the same order_fragment layout and binding as the video list.
     */
    private val bind:OrderFragmentBinding by viewBinding(
        { fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) },
        { _: OrderFragmentBinding -> })
    private val adapter by lazy { WarningAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(bContext) }
    private var selectedPosition = -1
    private var page = 1
    companion object {
        fun newInstance(): WarningMessageFragment {
            return WarningMessageFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {

        bind.smartRefresh.setEnableLoadMore(true)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = this.adapter
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)

        // Reacts to clicks on an item's child views, not to whole-item clicks.
        adapter.setOnItemChildClickListener { _, _, position ->  onMessageClicked(position) }

    }

    override fun initData() {
        bind.smartRefresh.autoRefresh()
    }

    private fun onMessageClicked(position: Int) {
        val current = adapter.data.get(position)
        if(current.type ==202){
            val intent = Intent(bActivity, WarningDetailActivity::class.java)
            // The whole message object goes into the intent, so Msg has to be a type putExtra
            // accepts.
            intent.putExtra("info",current)
            startActivity(intent)
        }
        else {
            var intent = Intent(bActivity,LargeGreenHouseInfoActivity::class.java)
            // Only the greenhouse id is passed, not the message.
            intent.putExtra("GreenHouseId", current.greenhouseId)
            startActivity(intent)
        }

    }

    /**
     * Lets code outside this fragment reload from page 1 through the same spinner and onRefresh
     * path.
     */
    fun refreshList() {
        bind.smartRefresh.autoRefresh()
    }

    private fun loadMessages() {
        EasyHttp.get(this)
            .api(WarningListApi(page))
            .request(object : HttpCallback<HttpListData<Msg>>(this) {
                override fun onSucceed(result: HttpListData<Msg>) {
                    super.onSucceed(result)

                    if(page == 1){
                        bind.smartRefresh.finishRefresh()
                        if (result.data.isLastPage) {
                            bind.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        // setList replaces the whole list, so old items do not survive a refresh.
                        adapter.setList(result.data.items)
                    }else{
                        bind.smartRefresh.finishLoadMore()
                        // Load-more stops when a page comes back short. For example, with pageSize
                        // 20, a page of 7 items marks no more data.
                        if (result.data.items.size < result.data.pageSize) {
                            bind.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        adapter.addData(result.data.items)
                    }
                }


                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if(page == 1){
                        bind.smartRefresh.finishRefresh()
                    }else{
                        // Undoes the increment from onLoadMore so the same page is requested
                        // again. Passing false closes load-more as a failure.
                        page -= 1
                        bind.smartRefresh.finishLoadMore(false)
                    }
                }
                override fun onEnd(call: Call?) {}
                override fun onStart(call: Call?) {}
            })
    }

    /**
     * page is reset before the request, so the callback takes the replace-list branch.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is incremented before the request, so the callback appends the results.
        page +=1
        loadMessages()
    }

    fun handleMessageInfo(data: MessageInfoData?) {
        if (data != null) {
            data.type
        }
    }

}
