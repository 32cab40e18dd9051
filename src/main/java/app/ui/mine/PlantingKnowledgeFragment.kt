/*
 * Shows a pull-to-refresh list of planting-knowledge entries filtered by a string type, and opens
 * a detail screen when an entry is tapped. newInstance stores the type in the arguments, and
 * initView reads it back. initData calls autoRefresh, which makes the refresh layout call
 * onRefresh, and onRefresh sends the HelpListApi request. The callback ends the refresh on both
 * success and failure, then either fills the adapter or shows the empty-view layout.
 */
package app.ui.mine
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.adapter.KnowTypeFeedbackAdapter
import app.ui.binding.OrderFragmentBinding
import com.evbedor.app.R
import com.evbedor.app.http.api.HelpListApi
import com.evbedor.app.http.api.KnowTypeInfo1
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.PlantingKnowledgeDetailActivity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PlantingKnowledgeFragment : BaseFragment<BaseActivity>(),OnRefreshListener{


    private val binding: OrderFragmentBinding by viewBinding({ it: PlantingKnowledgeFragment ->
        OrderFragmentBinding.bind(it.requireView())
    },{})
    /**
     * This stays null unless the fragment was built with a "type" argument, and loadKnowledgeTypes
     * dereferences it with !!, so instances must come from newInstance.
     */
    private var type: String? = null

    private val  adapter : KnowTypeFeedbackAdapter by lazy { KnowTypeFeedbackAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    override fun initView() {
        type=arguments?.getString("type")
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter=adapter

        //下拉刷新
        //下拉刷新
        binding.smartRefresh.setOnRefreshListener(this)

        // The position indexes adapter.data, so it refers to the list last passed to setList.
        adapter.setOnItemChildClickListener { _, _, position ->

            adapter.data[position].let { item ->
                val intent = Intent(
                    getAttachActivity(),
                    PlantingKnowledgeDetailActivity::class.java
                )
                intent.putExtra("id", item.id)
                // The detail screen gets a boolean under "type", unlike the string this fragment
                // keeps under the same key.
                intent.putExtra("type", true)
                startActivity(intent)
            }
        }
    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadKnowledgeTypes()
    }

    companion object PlantingKnowledgeFactory{
        fun newInstance(type: String): PlantingKnowledgeFragment {
            val fragment = PlantingKnowledgeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun loadKnowledgeTypes() {
        EasyHttp.get(this)
            .api(HelpListApi(type!!))
            .request(object : HttpCallback<HttpData<List<KnowTypeInfo1>>>(this) {
                override fun onSucceed(result: HttpData<List<KnowTypeInfo1>>) {
                    binding.smartRefresh.finishRefresh()
                    // An empty result clears the old rows first, so an empty refresh does not
                    // leave the previous list behind the empty view.
                    if (result.getData().isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.getData())
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // Finishing here stops the refresh indicator after a failed request, which
                    // success alone would not cover.
                    binding.smartRefresh.finishRefresh()
                }
            })
    }
}
