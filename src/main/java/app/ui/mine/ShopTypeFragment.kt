/*
 * Shows shop goods in a two-column grid, loaded page by page with pull-to-refresh and load-more.
 * The "id" argument sets typeId, which picks the request: 0 uses YXShopTypeApi, and any other
 * value uses the paged SearchShopTypeApi. Refresh resets pageIndex to 1 and load-more increments
 * it before loadShopTypes runs. Results go to showList, which replaces the list on page 1 and
 * appends on later pages. A failure on a later page rolls pageIndex back.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.app.R
import com.evbedor.app.http.api.SearchShopTypeApi
import com.evbedor.app.http.api.ShopGoodsVO
import com.evbedor.app.http.api.YXShopTypeApi
import com.evbedor.app.http.model.HttpShopListData
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.SpaceItemDecoration
import app.ui.adapter.ShopGoodsGridAdapter
import app.ui.binding.ShopTypeFragmentBinding
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.listener.HttpCallback
import com.hjq.http.request.GetRequest
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evbedor.app.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopTypeFragment : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener, OnItemChildClickListener {
    // The view binding is bound to the fragment view.
    private val binding by viewBinding(
        { fragment: Fragment -> ShopTypeFragmentBinding.bind(fragment.requireView()) },
        { _: ShopTypeFragmentBinding -> })
    /**
     * The same adapter instance takes both full replacements and appended pages.
     */
    private val adapter by lazy { ShopGoodsGridAdapter() }
    private val layoutManager by lazy {
        GridLayoutManager(getAttachActivity(), 2)
    }

    /**
     * Page numbers start at 1. If load-more moves the index from 2 to 3 and that request fails,
     * onFail sets it back to 2, so the next load-more asks for page 3 again.
     */
    private var pageIndex = 1
    /**
     * Holds -1 until initView reads the "id" argument.
     */
    private var typeId = -1

    // Launches on the lifecycle scope and sends the request inside a switch to the IO dispatcher.
    private fun loadShopTypes() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // YXShopTypeApi is built without pageIndex, yet its result still goes through
                // showList, which branches on pageIndex.
                if (typeId == 0) {
                    (EasyHttp.get(this@ShopTypeFragment)
                        .api(YXShopTypeApi()) as GetRequest).request(
                        object : HttpCallback<HttpShopListData<ShopGoodsVO>>(this@ShopTypeFragment) {
                            override fun onFail(e: java.lang.Exception?) {
                                binding.smartRefresh.finishRefresh()
                                // On page 1 only the refresh is finished. On later pages the
                                // increment from onLoadMore is undone and load-more is marked
                                // failed.
                                if (pageIndex > 1) { pageIndex--; binding.smartRefresh.finishLoadMore(false) }
                                toast(e?.message.toString())
                            }

                            override fun onSucceed(result: HttpShopListData<ShopGoodsVO>) {
                                showList(result.data)
                            }
                        })
                } else {
                    // The current pageIndex is passed to the API, and sort type 2 is set before
                    // the request is sent.
                    val searchShopTypeApi = SearchShopTypeApi(pageIndex).apply {
                        setSortType(2)
                    }
                    (EasyHttp.get(this@ShopTypeFragment).api(searchShopTypeApi) as GetRequest)
                        .request(object : HttpCallback<HttpShopListData<ShopGoodsVO>>(this@ShopTypeFragment) {
                            override fun onFail(e: Exception?) {
                                binding.smartRefresh.finishRefresh()
                                if (pageIndex > 1) { pageIndex--; binding.smartRefresh.finishLoadMore(false) }
                                toast(e?.message.toString())
                            }

                            override fun onSucceed(result: HttpShopListData<ShopGoodsVO>) {
                                showList(result.data)
                            }
                        })
                }
            }
        }
    }

    override fun initData() {
        pageIndex = 1
        loadShopTypes()
    }

    override fun initView() {
        // The `!!` throws if the fragment has no arguments. Bundle.getInt returns 0 for a missing
        // key, so a missing "id" selects the YXShopTypeApi branch.
        typeId = arguments?.getInt("id")!!
        binding.bottomRecyclerView.layoutManager = layoutManager
        binding.bottomRecyclerView.adapter = adapter
        // The dp_16 dimension is converted to whole pixels by truncation and used as grid spacing.
        binding.bottomRecyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_16).toInt()))
        adapter.setOnItemChildClickListener(this)
        // The fragment handles both gestures; each one changes pageIndex and then reloads.
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun getLayoutId(): Int = R.layout.shop_type_fragment

    private fun showList(bean: HttpListData.ListBean<ShopGoodsVO>) {
        // Page 1 is a fresh load or refresh, so the list is replaced instead of appended.
        if (pageIndex == 1) {
            binding.smartRefresh.finishRefresh()
            // A first page whose total is below 20, for example 12, disables further load-more.
            if (bean.total < 20) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
            // Null or empty items clear the grid and show the empty layout.
            if (bean.items.isNullOrEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(R.layout.layout_empty_view)
            } else {
                adapter.setList(bean.items)
            }
        } else {
            binding.smartRefresh.finishLoadMore()
            // Later pages decide whether more data exists by isLastPage, not by total.
            if (bean.isLastPage) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
            adapter.addData(bean.items)
        }
    }

    private fun setItems(list: List<ShopGoodsVO>) {
        adapter.setList(list)
    }

    companion object {
        /**
         * initView reads the "id" stored here to choose which API to call.
         */
        fun newInstance(id: Int, type: Int): ShopTypeFragment = ShopTypeFragment().apply {
            arguments = Bundle().apply {
                putInt("id", id)
                putInt("type", type)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh always restarts from the first page, so showList replaces the current items.
        pageIndex = 1
        loadShopTypes()
    }

    /**
     * Increments before loading so the request asks for the next page; showList appends its items.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadShopTypes()
    }

}
