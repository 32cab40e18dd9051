/*
 * Drives the account tab of HomeActivity by wiring each row of the layout to a screen or dialog.
 * It fills the name, tier label, points and share count from AppState, and shows or hides rows by
 * the user's role keys. Pull-to-refresh fetches fresh user data through EasyHttp, stores it and
 * the token in AppState, then rebinds the views; a failed fetch clears AppState and starts login.
 * A guest, when loginState2 is false, sees a guest label built from the device client id or, when
 * there is none, a six-character random id kept in AppState.userUuid.
 */
package app.ui.mine

import android.content.Intent
import android.net.Uri
import app.adapter.BaseFragment
import app.common.AppConfig
import app.common.AppState
import app.common.hide
import app.common.show
import app.ui.binding.MyFragmentBinding
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.RefreshUserInfoApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.AboutActivity
import com.evbedor.app.ui.activity.CloudServicesActivity
import com.evbedor.app.ui.activity.DeviceShardActivity
import com.evbedor.app.ui.activity.HelpAndFeedBackActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.MyFXActivity
import com.evbedor.app.ui.activity.MyPointsActivity
import com.evbedor.app.ui.activity.MyYHJActivity
import com.evbedor.app.ui.activity.OrderActivity
import com.evbedor.app.ui.activity.PersonalDataActivity
import com.evbedor.app.ui.activity.QaActivity
import com.evbedor.app.ui.activity.TrafficServicesActivity
import com.evbedor.app.ui.activity.UsefulToolsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber
import java.util.UUID

class MineFragment2 : BaseFragment<HomeActivity>(),OnRefreshListener {
    /**
     * Binds lazily to requireView(), so it may only be read once the fragment's view exists;
     * reading it earlier throws.
     */
    private val binding by viewBinding { MyFragmentBinding.bind(requireView()) }

    companion object{
        fun newInstance(): MineFragment2 {
            return MineFragment2()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_fragment1
    }

    /**
     * Returns the opposite of whatever the base class answers.
     */
    override fun allowsGuest(): Boolean {
        return !super.allowsGuest()
    }

    /**
     * Wires each row to its destination: the wdfx, team and share rows all open MyFXActivity, and
     * the customer-service row opens the call dialog instead of a screen.
     */
    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.settingLayout.setOnClickListener {
            navigateTo(PersonalDataActivity::class.java)
        }
        binding.avatarImage.setOnClickListener {
            navigateTo(PersonalDataActivity::class.java)
        }

        binding.sqLayout.setOnClickListener {
            navigateTo(DeviceShardActivity::class.java)
        }
        binding.kfLayout.setOnClickListener {
            showCallDialog()
        }
        binding.useQaLayout.setOnClickListener {
            navigateTo(HelpAndFeedBackActivity::class.java)
        }
        binding.aboutUsLayout.setOnClickListener {
            startActivity(AboutActivity::class.java)
        }

        binding.scanIdLayout.setOnClickListener {
            startActivity(UsefulToolsActivity::class.java)
        }
        binding.qaLayout.setOnClickListener {
            startActivity(QaActivity::class.java)
        }
        binding.myJfLayout.setOnClickListener {
            navigateTo(MyPointsActivity::class.java)
        }
        binding.llfwLayout.setOnClickListener {
            navigateTo(TrafficServicesActivity::class.java)
        }
        binding.ykfwLayout.setOnClickListener {
            navigateTo(CloudServicesActivity::class.java)
        }
        binding.myOrderLayout.setOnClickListener {
            navigateTo(OrderActivity::class.java)
        }
        binding.wdfxLayout.setOnClickListener {
            navigateTo(MyFXActivity::class.java)
        }
        binding.teamLayout.setOnClickListener {
            navigateTo(MyFXActivity::class.java)
        }
        binding.yhjLayout.setOnClickListener {
            navigateTo(MyYHJActivity::class.java)
        }
        binding.shardLayout.setOnClickListener {
            navigateTo(MyFXActivity::class.java)
        }


    }

    /**
     * Copies AppState.userInfo into the header and sets row visibility. When userInfo is null, the
     * name, points and share count keep their previous text and every role check is false, so
     * sqLayout, scanIdLayout and qaLayout are all hidden.
     */
    private fun bindUserInfo(){
        // Observes with the fragment as lifecycle owner, so the tier label follows later changes
        // to isPlus: true shows PLUS and false shows VIP.
        AppState.isPlus.observe(this) {
            if (it){
                binding.typeText.text = "PLUS"

            }else{
                binding.typeText.text = "VIP"

            }
        }
        AppState.userInfo?.let {
            binding.userNameText.text = it.nickName

            // Names longer than 11 characters are cut to their first 10, so a 12-character
            // nickname becomes 10 characters while an 11-character one is kept whole.
            if (binding.userNameText.text.length > 11){
                binding.userNameText.text = binding.userNameText.text.subSequence(0,10)
            }
        }

        if (AppState.userInfo?.roles?.any {
                it.roleKey == "personalFarmer"
            } == true){
            show(binding.sqLayout)
        }else{
            hide(binding.sqLayout)
        }

        if (AppState.userInfo?.roles?.any {
                it.roleKey == "installer"
            } == true){
            show(binding.scanIdLayout)
        }else{
            hide(binding.scanIdLayout)
        }

        // The salesman check below overrides this show, so qaLayout ends up visible only for users
        // holding the salesman role.
        show(binding.qaLayout)

        if (AppState.userInfo?.roles?.any {
                it.roleKey == "installer"
            } == true){
            show(binding.scanIdLayout)
        }else{
            hide(binding.scanIdLayout)
        }

        if (AppState.userInfo?.roles?.any {
                it.roleKey == "salesman"
            } == true){
            show(binding.qaLayout)
        }else{
            hide(binding.qaLayout)
        }


        // Points and share count are written only when their accounts are present; otherwise the
        // layout's existing text stays.
        AppState.userInfo?.appPointAccount?.let {
            binding.pointsCountText.text = it.pointBalance.toString()

        }
        AppState.userInfo?.appDistAccount?.let {
            binding.shardCountText.text = "已成功分享${it.totalPromoters}人"

        }

    }

    override fun initData() {
        // Starts the refresh and, through the listener set in initView, runs onRefresh, which
        // reloads the user when logged in and only stops the spinner for guests.
        binding.refreshLayout.autoRefresh()

        // Runs on each login-state emission: true rebinds from AppState, while false shows the
        // guest label and hides the installer row.
        AppState.loginState2.observe(this) { its ->
            Timber.d("loginState = $its")
            if (its) {
                bindUserInfo()

            } else {
                Timber.d("push pushService.deviceId")
                // Guests get a random short id only when there is no device id
                if (AppState.deviceClientId.isEmpty()) {
                    if (AppState.userUuid.isEmpty()) {
                        // Keeps the first six characters of a random UUID string, for example
                        // 3f2a9c from 3f2a9c41-…, and stores the result so later emissions reuse
                        // the same guest id.
                        AppState.userUuid = UUID.randomUUID().toString().subSequence(0,6).toString()
                        binding.typeText.text = "游客"
                        binding.userNameText.text = "游客 ${AppState.userUuid}"
                    }else{
                        binding.typeText.text = "游客"
                        binding.userNameText.text = "游客 ${AppState.userUuid}"
                    }
                }else{
                    binding.typeText.text = "游客"
                    // Uses the first six characters of the device client id; this branch is
                    // reached only when that id is non-empty.
                    binding.userNameText.text = "游客"+AppState.deviceClientId.subSequence(0,6)
                }

                hide(binding.scanIdLayout)
                if (binding.userNameText.text.length > 11){
                    binding.userNameText.text = binding.userNameText.text.subSequence(0,10)
                }
            }
        }

        // Sets the header at once from the current state, before any observer or network result
        // arrives. For a logged-in user the tier label starts as PLUS until bindUserInfo applies
        // isPlus.
        if (AppState.isLogin2()) {
            Timber.d("info= ${AppState.userInfo}")
            AppState.userInfo?.let {
                binding.userNameText.text = it.nickName
                binding.typeText.text = "PLUS"
                if (AppState.userInfo?.roles?.any {
                        it.roleKey == "personalFarmer"
                    } == true){
                    show(binding.sqLayout)
                }else{
                    hide(binding.sqLayout)
                }
            }
        } else {
            binding.typeText.text = "游客"
            binding.userNameText.text = "游客"+AppState.deviceClientId.subSequence(0,6)
        }

    }



    /**
     * Every branch calls finishRefresh, so the spinner stops whether the request succeeds, fails
     * or is skipped for a guest.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (AppState.isLogin2()){
            EasyHttp.post(this)
                .api(RefreshUserInfoApi())
                .request(object : HttpCallback<HttpData<UserInfo>>(this) {
                    override fun onSucceed(result: HttpData<UserInfo>) {
                        binding.refreshLayout.finishRefresh()
                        // Stores the new user and prefixes the returned token with Bearer for
                        // AppState.token, then sets the client-wide Authorization header from
                        // AppState.token2 before rebinding the views.
                        AppState.userInfo = result.getData()
                        AppState.token = "Bearer ${result.getData().token}"
                        EasyConfig.getInstance().addHeader("Authorization", AppState.token2)

                        bindUserInfo()
                    }

                    override fun onFail(e: Exception) {
                        binding.refreshLayout.finishRefresh()
                        // Any failure clears the stored session and sends the user to login with
                        // an empty argument.
                        AppState.clear()
                        startLogin("")
                    }

                })
        }else{
            binding.refreshLayout.finishRefresh()
        }

    }

    /**
     * Builds the phone-feedback dialog, showing the text from AppConfig.getExtraInfo() in the main
     * color; Cancel only dismisses it.
     */
    private fun showCallDialog() {
        TipDialogs.TipDialog2(getHostActivity())
            .setTitle("电话反馈")
            .setOkText("拨打电话")
            .setCancelText("取消")
            .hideImage()
            .setMessage(AppConfig.getExtraInfo())
            .setMessageColor(resources.getColor(R.color.main_color))
            .setListener(object : TipDialogs.TipDialog2.TipListener{
                override fun onCancel(f: BaseDialog?) {
                    f!!.dismiss()
                }

                override fun onConfirm(f: BaseDialog?) {
                    // 跳到拨号界面，同时传递电话号码
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${AppConfig.getServicePhone()}"))
                    // ACTION_DIAL fills in the number but does not place the call, so no call
                    // permission is needed; the dialog closes after the dialer starts.
                    startActivity(dialIntent)
                    f!!.dismiss()
                }
            })
            .show()
    }
}
