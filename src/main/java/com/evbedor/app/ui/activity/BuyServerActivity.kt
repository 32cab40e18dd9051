/*
 * Shows a list of meal entries. The screen binds its RecyclerView to a lazily created MealAdapter
 * and shows a loading dialog. Two seconds later it fills the list from MockData. Clicks on child
 * views inside items go to onItemClick, and the xy text is drawn underlined.
 */
package com.evbedor.app.ui.activity

import android.graphics.Paint
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.BuyServerBinding
import app.devicelist.viewmodel.ResultViewModel
import app.mock.MockData
import app.ui.adapter.MealAdapter

class BuyServerActivity : BaseActivity() {


    private val bind by viewBinding(BuyServerBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.buy_server_activity
    }

    override fun initView() {

        bind.recyclerView.setHasFixedSize(true)
        bind.recyclerView.setLayoutManager(layoutManager)
        bind.recyclerView.setAdapter(adapter)
        showDialog("获取优惠列表")
        // The dialog stays up for the 2000 ms delay, after which loadCoupons hides it and fills
        // the list.
        postDelayed(Runnable { loadCoupons() }, 2000)

        //设置下划线
        bind.xy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        adapter.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(adapter, view, position)
        })
    }

    override fun initData() {
    }

    private fun loadCoupons() {
        hideDialog()
        // setList replaces any existing items with the mock meals, so a repeated call does not
        // append duplicates.
        adapter.setList(MockData.createMeals())
    }

    private fun onItemClick(
        holder: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val mContentList = holder.data as MutableList<*>
    }

    private val viewModel: ResultViewModel by viewModels()


    private val adapter by lazy {
        MealAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

}
