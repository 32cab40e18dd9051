/*
 * Shows a purchase listing looked up by id. initView reads the "id" extra and attaches a
 * flexbox-laid tag list. initData then fetches SeedlingDetailApi with the response parsed as
 * BuySeedlingInfo, and showSeedlingInfo writes its fields into the views and fills the tags from
 * the remark text.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.normalizeUrl
import app.ui.binding.SellDetailBinding
import com.evbedor.app.http.api.BuySeedlingInfo
import com.evbedor.app.http.api.SeedlingDetailApi
import com.evbedor.app.http.model.HttpData
import app.image.GlideHelper
import app.ui.adapter.SellAdapter
import okhttp3.Call

class SellDetailActivity:BaseActivity() {
    private val binding by viewBinding(SellDetailBinding::bind)
    /**
     * Remains -1 when no "id" extra was supplied, and that value is still requested.
     */
    private var itemId = -1
    private val layoutManager :FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(this)
    }
    private val adapter:SellAdapter by lazy {
        SellAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_sell_detail
    }

    override fun initView() {
        itemId = intent.getIntExtra("id",-1)
        binding.recTag.adapter =adapter
        binding.recTag.layoutManager =layoutManager
    }

    override fun initData() {
        loadInfo()
    }
    private fun loadInfo(){
        EasyHttp
                .get(this)
                .api(SeedlingDetailApi(itemId))
                .request(object :HttpCallback<HttpData<BuySeedlingInfo>>(this){
                    override fun onStart(call: Call?) {
                    }

                    override fun onSucceed(result: HttpData<BuySeedlingInfo>) {
                        // Null data leaves the screen untouched.
                        showSeedlingInfo(result.getData())
                    }
                })
    }
    private fun showSeedlingInfo(info:BuySeedlingInfo?){
        if (info!= null){
            // The price range is shown without the ¥ prefix that SeedlingDetailActivity adds.
            binding.tvPrice.text = info.priceRange
            binding.tvTime.text = info.publishDate
            binding.tvName.text = info.title
            binding.tvRemark.text = info.profile
            binding.tvGg.text = info.specs
            binding.tvPhone.text = "电话 "+info.phone
            binding.tvAddress.text = "地址 "+info.address
            // Tags come from splitting remark on the full-width comma, so "a，b" gives the tags a
            // and b. A remark without that comma adds no tags, even when it is non-empty, and a
            // null remark adds none either.
            if (info.remark!=null&& info.remark!!.contains("，")){
                val list:List<String> = info.remark!!.split("，")
                adapter.setList(list)
            }
            // A null iconUrl is normalized as an empty string. CenterInside scales the image down
            // only when it is larger than the view, and never crops it.
            GlideHelper.with(this).load(normalizeUrl(info.iconUrl?:""))
                    .placeholder(R.drawable.ic_img_load)
                    .error(R.drawable.ic_img_load)
                    .transform(CenterInside()).into(binding.ivImg)


        }
    }


}
