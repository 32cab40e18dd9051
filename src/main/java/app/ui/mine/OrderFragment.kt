/*
 * Shows a two-column grid of MerchantGoodVO items fetched by BuySeedlingListApi for the type
 * passed in the fragment arguments, with pull-to-refresh and no paging. initView wires the grid,
 * spacing, refresh listener and item taps, and initData triggers autoRefresh, which reaches
 * loadOrders through onRefresh. Each successful response replaces the whole list, and an empty one
 * shows the empty view. onResume starts one extra refresh when the shared AppState notify flag is
 * set, then clears that flag. Tapping an item opens SellDetailActivity with the item id.
 */
package app.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.common.dpToPx
import app.ui.binding.OrderFragmentBinding
import app.ui.adapter.MerchantGoodListAdapter
import app.ui.widget.GridSpacingDecoration2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.BuySeedlingListApi
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.SellDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call

class OrderFragment:BaseFragment<BaseActivity>(),
    OnRefreshListener
{

    companion object{
        /**
         * The type goes into the arguments under "type", which is where initView reads it, so
         * instances should be built here.
         */
        fun newInstance(type:Int):OrderFragment{
            val fragment = OrderFragment()
            val args = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = args
            return fragment;
        }
    }

    private val binding: OrderFragmentBinding by viewBinding(OrderFragmentBinding::bind)

    private val adapter: MerchantGoodListAdapter by lazy {
        MerchantGoodListAdapter()
    }
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context,2)
    }
    private var type = -1
    override fun layoutId()= R.layout.order_fragment
    override fun initView() {
        // The !! throws if the fragment has no arguments at all; if the bundle lacks "type",
        // getInt falls back to -1, which is then sent to the API.
        type = arguments?.getInt("type",-1)!!;
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(this)
        // The span count of 2 matches the GridLayoutManager; both 10dp spacings are converted to
        // pixels with the attached activity, which must not be null here.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration2(2,
            dpToPx(getAttachActivity()!!,10f), dpToPx(getAttachActivity()!!,10f)
        ))
        // Only taps on the ll_root child view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_root)

        adapter.setOnItemChildClickListener { recyclerAdapter, view, position ->
            onItemClick(recyclerAdapter, view, position)
        }
    }

    private fun onItemClick(recyclerAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes adapter.data directly, so it refers to the list set by the latest
        // successful load.
        val item = adapter.data[position]
        val intent = Intent(getAttachActivity(),SellDetailActivity::class.java)
        intent.putExtra("id",item.id)
        startActivity(intent)
    }

    override fun initData() {
        // autoRefresh shows the refresh header and calls onRefresh, so the first load runs through
        // the same path as a pull-down.
        binding.smartRefresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadOrders()
    }


    private fun loadOrders() {
        val request = BuySeedlingListApi(type)
        val call = EasyHttp.get(this).api(request)
        call.request(object :HttpCallback<HttpListData<MerchantGoodVO>>(this@OrderFragment) {
            override fun onSucceed(result: HttpListData<MerchantGoodVO>) {
                binding.smartRefresh.finishRefresh()
                // An empty item list clears any old rows with setList(null) before the empty view
                // is shown.
                if (result.data.items.isEmpty()) {
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    adapter.setList(result.data.items)
                }
            }

            // A failure only stops the refresh spinner; the previous list stays on screen and no
            // message is shown.
            override fun onFail(e: Exception?) {
                binding.smartRefresh.finishRefresh()
            }

            override fun onStart(call: Call?) {

            }

            override fun onEnd(call: Call?) {
            }
        })


    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once: the refresh runs and the flag is set back to false, so later
        // resumes skip it until something sets it again.
        if (AppState.isNotifyEnabled()){
            binding.smartRefresh.autoRefresh()
            AppState.setNotifyEnabled(false)
        }

    }

}
