package app.ui.mine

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
import f0.w.j0_2
import h0.a.a.j
import k0.d.a.d.a.b0.e
import k0.d.a.d.a.f
import k0.l.c.q.a
import k0.l.c.s.g
import k0.s.a.b.d.d.h
import kotlin.coroutines.Continuation
import x0.b.k
import x0.b.m1_2
import x0.b.u0_2
import x0.b.v0_2

class ShopTypeFragment : BaseFragment<BaseActivity>(), h, e {
    // The view binding is bound to the fragment view; its destruction cancels the lifecycle scope.
    private val binding by j.j(
        this,
        { fragment: Fragment -> ShopTypeFragmentBinding.bind(fragment.requireView()) },
        { _: ShopTypeFragmentBinding -> v0_2.f(j0_2.a(this), null, 1, null) })
    private val adapter by lazy { ShopGoodsGridAdapter() }
    private val layoutManager by lazy {
        GridLayoutManager(getAttachActivity(), 2)
    }

    private var pageIndex = 1
    /**
     * This stays -1 until initView reads the argument, and -1 takes the search branch.
     */
    private var typeId = -1

    // Launches on the lifecycle scope and sends the request inside a switch to the m1_2.c() dispatcher.
    private fun loadShopTypes() {
        k.e(j0_2.a(this), null, null, { _: u0_2, continuation: Continuation<in Unit> ->
            k.h(m1_2.c(), { _: u0_2, _: Continuation<in Unit> ->
                if (typeId == 0) {
                    (k0.l.c.h.g(this@ShopTypeFragment)
                        .e(YXShopTypeApi()) as g).H(
                        object : a<HttpShopListData<ShopGoodsVO>>(this@ShopTypeFragment) {
                            // If e or its message is null, the toast reads "null".
                            override fun t0(e: java.lang.Exception?) {
                                binding.smartRefresh.v()
                                toast(e?.message.toString())
                            }

                            override fun Y(result: HttpShopListData<ShopGoodsVO>) {
                                showList(result.data)
                            }
                        })
                } else {
                    val searchShopTypeApi = SearchShopTypeApi(pageIndex).apply {
                        sortType = 2
                    }
                    (k0.l.c.h.g(this@ShopTypeFragment).e(searchShopTypeApi) as g)
                        .H(object : a<HttpShopListData<ShopGoodsVO>>(this@ShopTypeFragment) {
                            override fun t0(e: Exception?) {
                                binding.smartRefresh.v()
                                toast(e?.message.toString())
                            }

                            override fun Y(result: HttpShopListData<ShopGoodsVO>) {
                                showList(result.data)
                            }
                        })
                }
                Unit
            }, continuation)
        }, 3, null)
    }

    override fun initData() {
        pageIndex = 1
        loadShopTypes()
    }

    override fun initView() {
        // A missing "id" reads as 0 from the Bundle, which picks the YXShopTypeApi branch. The
        // `!!` throws when no arguments were set, so create this fragment through newInstance.
        typeId = arguments?.getInt("id")!!
        binding.bottomRecyclerView.layoutManager = layoutManager
        binding.bottomRecyclerView.adapter = adapter
        binding.bottomRecyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_16).toInt()))
        adapter.i(this)
        binding.smartRefresh.P(this)
    }

    override fun getLayoutId(): Int = R.layout.shop_type_fragment

    private fun showList(bean: HttpShopListData.ListBean<ShopGoodsVO>) {
        // Page 1 replaces the adapter contents; any later page appends to them.
        if (pageIndex == 1) {
            binding.smartRefresh.v()
            // A total under 20 gets the same k0() call as the last-page case below.
            if (bean.total < 20) {
                binding.smartRefresh.k0()
            }
            // A null or empty page 1 clears the list and shows the empty layout.
            if (bean.items.isNullOrEmpty()) {
                adapter.x1(null)
                adapter.i1(R.layout.layout_empty_view)
            } else {
                adapter.x1(bean.items)
            }
        } else {
            binding.smartRefresh.Z()
            if (bean.isLastPage) {
                binding.smartRefresh.k0()
            }
            adapter.B(bean.items)
        }
    }

    private fun setItems(list: List<ShopGoodsVO>) {
        adapter.x1(list)
    }

    companion object {
        fun newInstance(id: Int, type: Int): ShopTypeFragment = ShopTypeFragment().apply {
            arguments = Bundle().apply {
                putInt("id", id)
                putInt("type", type)
            }
        }
    }

    override fun H(adapter: f<*, *>, view: View, position: Int) {
        val item = this.adapter.X()[position] as ShopGoodsVO
    }

    /**
     * A refresh always restarts from page 1, so the next result replaces the list.
     */
    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        pageIndex = 1
        loadShopTypes()
    }

    /**
     * pageIndex is raised before the request, so showList sees a value above 1 and appends instead
     * of replacing.
     */
    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        pageIndex++
        loadShopTypes()
    }

}
