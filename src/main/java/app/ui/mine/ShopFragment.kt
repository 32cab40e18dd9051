/*
 * Shows a shop screen with a row of goods categories, an optional grid of sub-categories, and
 * suggested, hot and new goods for the selected category. The flow runs from loadTypes to
 * showTypes, which marks the tab at curIndex and stores its id in cargoTypeId. showTypes then
 * starts an auto refresh, whose onRefresh calls loadGoods for that id, and showShopData hands the
 * three lists to their sections. Tapping a tab changes curIndex and cargoTypeId and reloads goods,
 * while tapping a product opens ShopGoodsDetailActivity with its id. curIndex and cargoTypeId are
 * the state that the click handlers, loaders and renderers share.
 */
package app.ui.mine

import android.content.Intent

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseFragment
import app.common.AppState
import app.common.SpaceItemDecoration
import app.common.dpToPx
import app.common.hide
import app.common.show
import app.ui.binding.ShopFragmentBinding2
import app.ui.adapter.ShopGoodsAdapter
import app.ui.adapter.ShopGoodsAdapter2
import app.ui.adapter.ShopGoodsGridAdapter
import app.ui.adapter.ShopTypeAdapter
import app.ui.adapter.ShopTypeTabAdapter
import app.ui.widget.GridSpacingItemDecoration

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evbedor.app.R
import com.evbedor.app.http.api.ShopAllGoodsApi
import com.evbedor.app.http.api.ShopAllGoodsVO
import com.evbedor.app.http.api.ShopGoodsVO
import com.evbedor.app.http.api.ShopMyYHJApi
import com.evbedor.app.http.api.ShopPointApi
import com.evbedor.app.http.api.ShopPointVO
import com.evbedor.app.http.api.ShopTypeVO
import com.evbedor.app.http.api.ShopYHJVO
import com.evbedor.app.http.api.ShopTypeApi
import com.evbedor.app.http.api.SearchShopTypeApi
import com.evbedor.app.http.api.YXShopTypeApi
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.http.model.HttpShopListData
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.ShopGoodsDetailActivity

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * desc   : 商城
 */

class ShopFragment : BaseFragment<HomeActivity>(), OnRefreshListener {

    companion object ShopFragmentCompanion {
        /**
         * JvmStatic lets Java callers write ShopFragment.newInstance() without going through the
         * companion name.
         */
        @JvmStatic
        fun newInstance(): ShopFragment {
            return ShopFragment()
        }
    }


    /**
     * The binding comes from the fragment's view through the viewbindingdelegate library, so it
     * can only be read while that view exists.
     */
    private val binding: ShopFragmentBinding2 by viewBinding(ShopFragmentBinding2::bind)



    /**
     * This is the position of the selected tab in typeAdapter.data. It starts at 0, so the first
     * category is selected after loading, and a tap on this same position is ignored.
     */
    private var curIndex = 0
    /**
     * This is the category id sent as the cargo-type filter by loadGoods and loadGoodsBySort. It
     * stays -1 until showTypes or a tab tap sets it.
     */
    private var cargoTypeId=-1




    /**
     * Top-level category tabs are laid out four per row.
     */
    private val typeAdapter: ShopTypeTabAdapter by lazy { ShopTypeTabAdapter() }
    private val typeLayoutManager: GridLayoutManager by lazy { GridLayoutManager(getAttachActivity(),4) }

    /**
     * The children of the selected category are laid out five per row.
     */
    private val childTypeAdapter: ShopTypeAdapter by lazy { ShopTypeAdapter() }
    private val childTypeLayoutManager: GridLayoutManager by lazy { GridLayoutManager(getAttachActivity(),5) }


    /**
     * Suggested goods scroll in a single horizontal row.
     */
    private val suggestAdapter: ShopGoodsAdapter2 by lazy { ShopGoodsAdapter2() }
    private val suggestLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL,false) }

    /**
     * Hot goods form a vertical list, which showHotGoods limits to three entries.
     */
    private val hotAdapter: ShopGoodsAdapter by lazy { ShopGoodsAdapter() }
    private val hotLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    /**
     * New goods are shown in a two-column grid.
     */
    private val adapter2: ShopGoodsGridAdapter by lazy { ShopGoodsGridAdapter() }
    private val layoutManager2: GridLayoutManager by lazy { GridLayoutManager(getAttachActivity(),2) }


    override fun getLayoutId(): Int {
         return R.layout.shop_fragment
    }


    override fun initView() {



        // Grid spacing of 6dp is added only when the list has no decoration yet, so running setup
        // again does not stack the spacing.
        binding.recTypeTab.let {
            it.layoutManager = typeLayoutManager
            it.adapter = typeAdapter
            if (it.itemDecorationCount==0)
                it.addItemDecoration(GridSpacingItemDecoration(4, getAttachActivity()!!.dpToPx(6f), false))
        }

        binding.recTypeIn.let {
            it.layoutManager = childTypeLayoutManager
            it.adapter = childTypeAdapter

            it.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_6).toInt()))
        }



        binding.recYx.let {
            it.layoutManager =   suggestLayoutManager
            it.adapter = suggestAdapter
            // Tapping a child view of a suggested product opens the detail screen with that
            // product's id under the "id" extra. The position indexes straight into the adapter's
            // data.
            suggestAdapter.setOnItemChildClickListener { _, _, position ->
                val list = suggestAdapter.data
                val item = list[position]

                startActivity(Intent(getAttachActivity(), ShopGoodsDetailActivity::class.java).apply {
                    putExtra("id", item.id)
                })
            }
        }

        binding.recHot.let {
            it.layoutManager =   hotLayoutManager
            it.adapter = hotAdapter

            // Hot products open the same detail screen with the same "id" extra as suggested ones.
            hotAdapter.setOnItemChildClickListener { _, _, position ->
                val list = hotAdapter.data
                val item = list[position]

                startActivity(Intent(getAttachActivity(), ShopGoodsDetailActivity::class.java).apply {
                    putExtra("id", item.id)
                })
            }
        }


        binding.recNews.let {
            it.layoutManager =   layoutManager2
            it.adapter = adapter2
            it.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_16).toInt()))

            // New products open the detail screen the same way, with the tapped item's id.
            adapter2.setOnItemChildClickListener { _, _, position ->
                val list = adapter2.data
                val item = list[position]
                startActivity(Intent(getAttachActivity(), ShopGoodsDetailActivity::class.java).apply {
                    putExtra("id", item.id)
                })


            }
        }





        // On a category tap, for example position 2 while curIndex is 0, only element 2 gets
        // isSelect = true. Its id then becomes cargoTypeId, the tabs redraw, the sub-grid shows
        // its children or hides, and goods reload for that id.
        typeAdapter.setOnItemChildClickListener { _, _, position ->
            if (curIndex==position){
                return@setOnItemChildClickListener
            }

            var index = 0
            typeAdapter.data.forEach {
                // The post-increment compares the old index before adding one, so item k is
                // selected only when k equals position.
                it.isSelect = index++ ==position
            }

            curIndex = position
            cargoTypeId = typeAdapter.data[curIndex].id
            // A full redraw is used because two tabs change at once: the one losing the selection
            // and the one gaining it.
            typeAdapter.notifyDataSetChanged()



             val list:  MutableList<ShopTypeVO> = typeAdapter.data
            list?.let {
                // When the selected category has null or empty children, the sub-category grid is
                // hidden.
                if (!it[curIndex].children.isNullOrEmpty()) {
                    childTypeAdapter.setList(list[curIndex].children)
                    binding.recTypeIn.show()
                } else {
                    binding.recTypeIn.hide()
                }

                // Goods reload with the cargoTypeId that was just stored.
                loadGoods()

            }
        }


        loadTypes()

        // A pull-to-refresh gesture calls onRefresh on this fragment.
        binding.smartRefreshLayout.setOnRefreshListener(this)


    }

    override fun initData() {

        loadTypes()

        // autoRefresh starts the refresh animation and calls onRefresh, so goods load with the
        // current cargoTypeId, which is still -1 if the categories have not arrived.
        binding.smartRefreshLayout.autoRefresh()
    }




    /**
     * A refresh reloads only the goods; categories are not fetched again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadGoods()
    }




     /**
      * This returns the opposite of the base class's status-bar setting.
      */
     override fun isStatusBarEnabled(): Boolean {
        return super.isStatusBarEnabled().not()
    }



    private fun onSortSelected(index: Int) {
    }



    /**
     * A null list leaves the tabs untouched but still starts a refresh. A non-empty list marks the
     * entry at curIndex as selected and publishes its id through AppState.currentShopCargoId.
     * curIndex must be a valid index in the list.
     */
    private fun showTypes(list: List<ShopTypeVO>?) {


        list?.let {
            if (list.isNotEmpty()){
                list[curIndex].isSelect = true
                cargoTypeId = list[curIndex].id


                AppState.currentShopCargoId.value = cargoTypeId
            }

            typeAdapter.setList(list)

                // The sub-category grid is filled from the selected entry's children, or hidden
                // when there are none.
                if (list.isNotEmpty() && !list[curIndex].children.isNullOrEmpty()) {
                    childTypeAdapter.setList(list[curIndex].children)
                } else {
                    binding.recTypeIn.hide()
                }

        }

       // The refresh runs onRefresh, which calls loadGoods, so goods for the newly selected
       // category are requested.
       binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * One response is split into hot, suggested and new lists, and each section decides its own
     * visibility from its list.
     */
    private fun showShopData(data: HttpShopData<ShopAllGoodsVO>) {

        binding


        showHotGoods(data.data.hotGoodsList)

        showSuggestGoods(data.data.suggestGoodsList)
        showNewGoods(data.data.newGoodsist)


    }

    /**
     * The suggested block is hidden when the list is null or empty and shown with the items
     * otherwise.
     */
    private fun showSuggestGoods(list: List<ShopGoodsVO>?) {
        if (list.isNullOrEmpty()){
            binding.llYx.hide()
        }else{
            binding.llYx.show()
            suggestAdapter.setList(list)
        }
    }

    /**
     * take(3) keeps at most the first three hot goods; a shorter list is shown whole.
     */
    private fun showHotGoods(list: List<ShopGoodsVO>?) {
        if (list.isNullOrEmpty()) {
            binding.llHot.hide()
        }else{
            binding.llHot.show()
            hotAdapter.setList(list.take(3))
        }
    }

    /**
     * For an empty result, an empty-state layout is set and the list is cleared, so the
     * placeholder replaces earlier goods.
     */
    private fun showNewGoods(list: List<ShopGoodsVO>?) {
        if (list.isNullOrEmpty()){
            adapter2.setEmptyView(R.layout.layout_empty_view)
            adapter2.setList(null)

        }else{
            adapter2.setList(list)
        }

    }

    /**
     * The coroutine waits until the fragment is resumed before writing to the binding. The label
     * shows the number of coupons, or "0" when there are none.
     */
    private fun showCoupons(list: List<ShopYHJVO>) {
        lifecycleScope.launch {
            withResumed {
                if (list.isNullOrEmpty()) {
                    binding.tvYhj.text = "0"
                } else {
                    binding.tvYhj.text = list.size.toString()
                }
            }
        }
    }

    /**
     * The user's coupon list is requested and its items are passed to showCoupons. On failure, the
     * exception message is shown as a toast, which reads "null" when there is no message.
     */
    private fun loadCoupons() {
        val hp = ShopMyYHJApi( )
        EasyHttp.get(this)
            .api(hp)
            .request(object : HttpCallback<HttpShopListData<ShopYHJVO>>(this) {

                override fun onSucceed(result: HttpShopListData<ShopYHJVO>) {
                    showCoupons(result.data.items)
                }



                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    private fun loadPoints() {
        EasyHttp.get(this)
            .api(ShopPointApi( ))
            .request(object : HttpCallback<HttpShopData<ShopPointVO>>(this) {

                // The point data is saved in AppState.shopPoint and distPoint is shown, both
                // deferred until the fragment is resumed.
                override fun onSucceed(result: HttpShopData<ShopPointVO>) {

                    lifecycleScope.launch {
                        withResumed {
                            AppState.shopPoint = result.data
                            binding.tvJf.text = result.data.distPoint.toString()
                        }
                    }
                }


                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * Balance, points and coupon count are reset to zero values, with the balance shown as "¥0".
     */
    private fun resetStats() {
        binding.tvPriceYe.text = "¥0"
        binding.tvJf.text = 0.toString()
        binding.tvYhj.text = 0.toString()
    }

    /**
     * This shows the balance from AppState.userInfo's appDistAccount as '¥' followed by
     * distBalance, so 12.5 appears as "¥12.5". Nothing changes when the user info or the account
     * is null.
     */
    private fun showBalance() {
       AppState.userInfo?.let {
           val account = it.appDistAccount
           if (account != null) {
               binding.tvPriceYe.text = StringBuilder()
                   .append('¥')
                   .append(account.distBalance)
                   .toString()
           }

       }
    }

    /**
     * 加载商品列表
     */
    private fun loadGoods() {
        // The goods request is filtered by cargoTypeId. Both success and failure call
        // finishRefresh, so the refresh indicator always stops.
        val hp = ShopAllGoodsApi()
        hp.setCargoType(cargoTypeId)

         EasyHttp.get(this)
             .api(hp)
             .request(object : HttpCallback<HttpShopData<ShopAllGoodsVO>>(this) {

                 override fun onSucceed(result: HttpShopData<ShopAllGoodsVO>) {


                     binding.smartRefreshLayout?.finishRefresh()
                     showShopData(result)

                 }

                 override fun onFail( e: Exception? ) {
                     binding.smartRefreshLayout?.finishRefresh()
                     toast(e?.message.toString())
                 }
             })
    }

    /**
     * The category request is issued from the IO dispatcher, and its callbacks are bound to this
     * fragment through HttpCallback(this@ShopFragment).
     */
    private fun loadTypes() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                EasyHttp.get(this@ShopFragment)
                    .api(ShopTypeApi())
                    .request(object : HttpCallback<HttpShopData<List<ShopTypeVO>>>(this@ShopFragment) {
                        override fun onSucceed(result: HttpShopData<List<ShopTypeVO>>) {
                            showTypes(result.data)
                        }


                        override fun onFail( e: Exception?) {
                            toast(e?.message.toString())
                        }
                    })
            }
        }
    }

    /**
     * curIndex is reset to 0, then the suggested goods are fetched and passed to showSuggestGoods.
     */
    private fun loadFirstTypes() {
        curIndex = 0

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                EasyHttp.get(this@ShopFragment)
                    .api(YXShopTypeApi())
                    .request(object : HttpCallback<HttpShopListData<ShopGoodsVO>>(this@ShopFragment) {
                        override fun onSucceed(result: HttpShopListData<ShopGoodsVO>) {
                            showSuggestGoods( result.data.items)
                        }


                        override fun onFail( e: Exception?) {
                            toast(e?.message.toString())
                        }
                    })
            }
        }
    }

    /**
     * 根据排序规则加载商品
     */
    private fun loadGoodsBySort(sort: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {

                // The request combines the given sort type with the current cargoTypeId filter.
                val hp = SearchShopTypeApi( )
                hp.setSortType(sort)
                hp.setCargoType(cargoTypeId)

                EasyHttp.get(this@ShopFragment)
                    .api(hp)
                    .request(object : HttpCallback<HttpShopListData<ShopGoodsVO>>(this@ShopFragment) {

                        override fun onSucceed(result: HttpShopListData<ShopGoodsVO>) {
                        }

                        override fun onFail(e: Exception?) {
                            toast(e?.message.toString())
                        }
                    })
            }
        }
    }

}
