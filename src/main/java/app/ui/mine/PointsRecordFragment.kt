package app.ui.mine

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
import k0.l.c.q.a
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.h
import okhttp3.Call
import h0.a.a.j
import androidx.fragment.app.Fragment

class PointsRecordFragment : BaseFragment<BaseActivity>(),h{


    companion object{
        /**
         * The type is read back from arguments in initView(), so fragments built without this
         * factory have a null type.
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
     * The bind lambda calls requireView(), which throws while the fragment has no view.
     */
    private val binding: OrderFragmentBinding by j.j(this, { fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, { _: OrderFragmentBinding -> })

    private val adapter: PointsRecordAdapter by lazy { PointsRecordAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    private var page = 1
    private var type: String? = null


    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        type = arguments?.getString("type")
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.P(this)

        adapter.i { _, _, position ->
            var entity = adapter.X()[position] as PointsRecordInfo
            var intent = Intent(getAttachActivity(), PlantingKnowledgeDetailActivity::class.java)
            intent.putExtra("id",entity.id)
            // This "type" extra is the boolean true, not this fragment's String type.
            intent.putExtra("type",true)
            startActivity(intent)
        }
    }

    override fun initData() {
        binding.smartRefresh.m0()
    }

    private fun requestPoints(){
        k0.l.c.h.g(this)
            .e(MyPointsRecordApi(page).apply {
                setAccountId(2)
                // type must hold a decimal integer string. A missing "type" argument throws
                // NullPointerException here, and non-numeric text throws NumberFormatException.
                setTypeId(type!!.toInt())
            })
            .H(object : a<HttpListData<PointsRecordInfo>>(this) {

                override fun B(call: Call?) {
                }

                override fun Y(result: HttpListData<PointsRecordInfo>) {
                    super.Y(result)
                    // The first page is handled apart from later pages. An empty first page shows
                    // layout_empty_view instead of rows.
                    if (page==1){
                        if (result.data.items.isEmpty()){
                            adapter.x1(null)
                            adapter.i1(R.layout.layout_empty_view)
                        }else{
                            if(result.data.isLastPage){
                                binding.smartRefresh.k0()
                            }
                            adapter.x1(result.data.items)

                        }
                        binding.smartRefresh.v()
                    }else{
                        binding.smartRefresh.Z()
                        if (result.data.isLastPage){
                            binding.smartRefresh.k0()
                        }
                        var list:MutableList<PointsRecordInfo> = result.data.items
                        adapter.B(list)
                    }
                }

                override fun t0(e: Exception?) {
                    super.t0(e)
                    if(page == 1){
                        binding.smartRefresh.v()
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    }else{
                        binding.smartRefresh.v()
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    }
                }

                override fun B0(call: Call?) {
                }
            })
    }

    override fun W(refreshLayout: f) {
        // Resetting page to 1 before requesting sends the response down the first-page branch.
        page = 1
        requestPoints()
    }

    override fun h0(refreshLayout: f) {
        // page is raised before the request, so the response takes the later-page branch and uses
        // this page number.
        page++
        requestPoints()
    }
}
