/*
 * Lists ShopGoodsVO items in a two-column grid with pull-to-refresh and paged load-more. Type 1
 * requests YXShopTypeApi, which takes no page argument; any other type requests SearchShopTypeApi
 * for the current page with sort type 2 and an optional cargo filter taken from
 * AppState.currentShopCargoId. The page field is shared state: onRefresh and initData reset it to
 * 1, onLoadMore increments it before loading, and a failed later page rolls it back. A page-1
 * result replaces the list, and later pages are appended. Tapping an item opens
 * ShopGoodsDetailActivity with its id.
 */
package app.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.common.SpaceItemDecoration
import app.ui.binding.ShopTypeFragmentBinding
import app.ui.adapter.ShopGoodsGridAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.SearchShopTypeApi
import com.evbedor.app.http.api.ShopGoodsVO
import com.evbedor.app.http.api.YXShopTypeApi
import com.evbedor.app.http.model.HttpShopListData
import com.evbedor.app.ui.activity.ShopGoodsDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopTypeFragment2 : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(type: Int): ShopTypeFragment2 {
            val fragment = ShopTypeFragment2()
            val args = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = args
            return fragment;
        }
    }

    private val binding: ShopTypeFragmentBinding by viewBinding(ShopTypeFragmentBinding::bind)

    private val adapter: ShopGoodsGridAdapter by lazy {
        ShopGoodsGridAdapter()
    }
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(getAttachActivity(), 2)
    }

    private var type: Int = -1
    /**
     * This is read once when the fragment is constructed; -1 means no cargo filter is sent, and
     * initData reads the value again.
     */
    private var cargoType: Int = AppState.currentShopCargoId.value ?: -1
    /**
     * The page is 1-based; the callbacks in loadShops read it when the response arrives to decide
     * between replacing and appending.
     */
    private var page = 1
    /**
     * Both branches handle responses the same way; only the request differs, so any change to the
     * paging logic has to be made in both callbacks.
     */
    private fun loadShops() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (type == 1) {
                    val request = YXShopTypeApi()
                    val call =
                        EasyHttp.get(this@ShopTypeFragment2).api(request)
                    call.request(
                        object : HttpCallback<HttpShopListData<ShopGoodsVO>>(this@ShopTypeFragment2) {
                            override fun onSucceed(result: HttpShopListData<ShopGoodsVO>) {
                                if (page == 1) {
                                    binding.smartRefresh.finishRefresh()
                                    // With a first-page total of 12, load-more is closed at once;
                                    // with a total of 20, it stays open for onLoadMore.
                                    if (result.data.total < 20) {
                                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                                    }
                                    // A null or empty first page clears the old rows with
                                    // setList(null) and shows the empty view.
                                    if (result.data.items.isNullOrEmpty()) {
                                        adapter.setList(null)
                                        adapter.setEmptyView(R.layout.layout_empty_view)
                                    } else {
                                        adapter.setList(result.data.items)
                                    }

                                } else {
                                    binding.smartRefresh.finishLoadMore()
                                    // Later pages end paging only through isLastPage, not through
                                    // the total.
                                    if (result.data.isLastPage) {
                                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                                    }
                                    val listItems: List<ShopGoodsVO> = result.data.items
                                    adapter.addData(listItems)
                                }
                            }

                            override fun onFail(e: Exception?) {
                                binding.smartRefresh.finishRefresh()
                                // A failed later page is undone: if page 3 fails, page goes back
                                // to 2, so the next load-more asks for page 3 again. A failed
                                // first page only stops the refresh.
                                if (page > 1) {
                                    binding.smartRefresh.finishLoadMore(false)
                                    page--
                                }
                                showToast(e?.message.toString())
                            }
                        })
                } else {
                    // Sort type 2 is always set; the cargo filter is added only when cargoType
                    // holds a real id rather than -1.
                    var request = SearchShopTypeApi(page)
                    request.setSortType(2)
                    if (cargoType != -1) {
                        request.setCargoType(cargoType)
                    }
                    val call =
                        EasyHttp.get(this@ShopTypeFragment2).api(request)
                    call.request(
                        object : HttpCallback<HttpShopListData<ShopGoodsVO>>(this@ShopTypeFragment2) {
                            override fun onSucceed(result: HttpShopListData<ShopGoodsVO>) {
                                if (page == 1) {
                                    binding.smartRefresh.finishRefresh()
                                    if (result.data.total < 20) {
                                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                                    }
                                    if (result.data.items.isNullOrEmpty()) {
                                        adapter.setList(null)
                                        adapter.setEmptyView(R.layout.layout_empty_view)
                                    } else {
                                        adapter.setList(result.data.items)
                                    }

                                } else {
                                    binding.smartRefresh.finishLoadMore()
                                    if (result.data.isLastPage) {
                                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                                    }
                                    val listItems: List<ShopGoodsVO> = result.data.items
                                    adapter.addData(listItems)
                                }
                            }

                            override fun onFail(e: Exception?) {
                                binding.smartRefresh.finishRefresh()
                                if (page > 1) {
                                    binding.smartRefresh.finishLoadMore(false)
                                    page--
                                }
                                showToast(e?.message.toString())
                            }
                        })
                }
            }
        }

    }

    private fun showGoods(list: List<ShopGoodsVO>) {
        adapter.setList(list)
    }

    override fun layoutId(): Int = R.layout.shop_type_fragment

    override fun initView() {

        // If "type" is missing, Bundle.getInt returns 0, which takes the SearchShopTypeApi branch;
        // the !! throws only when the arguments are null.
        type = arguments?.getInt("type")!!
        binding.bottomRecyclerView.layoutManager = layoutManager
        binding.bottomRecyclerView.adapter = adapter
        // getDimension gives pixels as a float, and toInt truncates it for the spacing decoration.
        binding.bottomRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        )
        lifecycleScope.launch {

        }

        adapter.setOnItemChildClickListener { recyclerAdapter, view, position ->
            onItemClick(recyclerAdapter, view, position)
        }
        // Both pull-down and pull-up gestures are routed to this fragment's onRefresh and
        // onLoadMore.
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    private fun onItemClick(recyclerAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes adapter.data, which holds page 1 plus any appended pages.
        val item = adapter.data[position]
        val intent = Intent(getAttachActivity(), ShopGoodsDetailActivity::class.java)
        intent.putExtra("id", item.id)
        startActivity(intent)
    }

    override fun initData() {
        // Resetting page first ensures the initial load replaces the list and does not append to
        // it. Unlike OrderFragment, it calls loadShops directly rather than autoRefresh.
        page = 1
        // Like the field initializer, this falls back to -1 if the shared cargo id is still null
        // when data loads.
        cargoType = AppState.currentShopCargoId.value ?: -1
        loadShops()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from the first page, and on success the list is replaced.
        page = 1
        loadShops()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request; onFail decrements it again if this page
        // cannot be loaded.
        page++
        loadShops()
    }
}
