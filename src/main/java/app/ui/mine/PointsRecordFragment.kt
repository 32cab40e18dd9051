/*
 * Shows a paged, pull-to-refresh list of points records for one type, fetched over HTTP. A refresh
 * resets page to 1 and load-more moves it forward; both call requestPoints, whose callback either
 * replaces or appends the adapter's data and then closes the refresh layout's pending state.
 * Tapping an item child opens a detail screen for that record's id.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.adapter.PointsRecordAdapter
import com.evbedor.app.R
import app.ui.binding.OrderFragmentBinding
import com.evbedor.app.http.api.MyPointsRecordApi
import com.evbedor.app.http.api.PointsRecordInfo
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.PlantingKnowledgeDetailActivity
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call
import androidx.fragment.app.Fragment

class PointsRecordFragment : BaseFragment<BaseActivity>(),OnRefreshLoadMoreListener{


    companion object{
        /**
         * Keeps the type in the arguments under "type", where initView reads it back.
         */
        fun newInstance(type:String):PointsRecordFragment{
            val pointsRecordFragment = PointsRecordFragment()
            val bundle = Bundle()
            bundle.putString("type",type)
            pointsRecordFragment.arguments = bundle
            return pointsRecordFragment
        }
    }

    /**
     * Binds to the view already inflated from getLayoutId.
     */
    private val binding: OrderFragmentBinding by viewBinding({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, { _: OrderFragmentBinding -> })

    private val adapter: PointsRecordAdapter by lazy { PointsRecordAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    /**
     * One-based page index, moved before each request and moved back when a load-more fails.
     */
    private var page = 1
    private var type: String? = null


    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        type = arguments?.getString("type")
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)

        // The position indexes adapter.data directly, so its entry is cast to PointsRecordInfo.
        adapter.setOnItemChildClickListener { _, _, position ->
            var entity = adapter.data[position] as PointsRecordInfo
            var intent = Intent(getAttachActivity(), PlantingKnowledgeDetailActivity::class.java)
            intent.putExtra("id",entity.id)
            intent.putExtra("type",true)
            startActivity(intent)
        }
    }

    override fun initData() {
        // autoRefresh runs the registered onRefresh, so the first page loads the same way as a
        // pull.
        binding.smartRefresh.autoRefresh()
    }

    private fun requestPoints(){
        EasyHttp.get(this)
            .api(MyPointsRecordApi(page).apply {
                setAccountId(2)
                // Throws if type is missing or not an integer.
                setTypeId(type!!.toInt())
            })
            .request(object : HttpCallback<HttpListData<PointsRecordInfo>>(this) {

                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpListData<PointsRecordInfo>) {
                    super.onSucceed(result)
                    // Page 1 replaces the whole list, while later pages append to it.
                    if (page==1){
                        if (result.data.items.isEmpty()){
                            adapter.setList(null)
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        }else{
                            // If page 1 is already the last page, load-more is switched off at
                            // once, so a five-item single-page result never asks for page 2.
                            if(result.data.isLastPage){
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            adapter.setList(result.data.items)

                        }
                        binding.smartRefresh.finishRefresh()
                    }else{
                        binding.smartRefresh.finishLoadMore()
                        if (result.data.isLastPage){
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        adapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // A failed first page clears the list and shows the empty view.
                    if(page == 1){
                        binding.smartRefresh.finishRefresh()
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    }else{
                        // Undoes the increment from onLoadMore, so if page 3 fails the index
                        // returns to 2 and the next pull asks for 3 again.
                        page--
                        binding.smartRefresh.finishLoadMore(false)
                    }
                }

                override fun onEnd(call: Call?) {
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestPoints()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, which reads page when building the API object.
        page++
        requestPoints()
    }
}
