/*
 * Builds the account page shown inside HomeActivity, with a header holding a name and a tier
 * label, rows that show or hide by the user's roles, and rows that open other activities. initView
 * fills the header in two passes: once right away from AppState.isLogin2, then again each time the
 * LiveData from AppState.getLoginState2 delivers a value. A logged-in user gets the nickname,
 * "PLUS" and role-based rows. A guest gets a label plus six characters taken from the device
 * client id or from a random UUID saved with setUserUuid. The support row opens a dialog whose
 * confirm button hands a phone number to the dialer.
 */
package app.ui.mine
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.net.Uri
import app.adapter.BaseFragment
import app.ui.binding.MyFragmentBinding3
import app.common.AppState
import com.evbedor.app.util.AppUtils
import app.common.hide
import app.common.show
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.ui.activity.AboutActivity
import com.evbedor.app.ui.activity.CloudServicesActivity
import com.evbedor.app.ui.activity.DeviceShardActivity
import com.evbedor.app.ui.activity.GreenHouseListActivity
import com.evbedor.app.ui.activity.HelpAndFeedBackActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.MyFXActivity
import com.evbedor.app.ui.activity.MyPointsActivity
import com.evbedor.app.ui.activity.OrderActivity
import com.evbedor.app.ui.activity.PersonalDataActivity
import com.evbedor.app.ui.activity.QaActivity
import com.evbedor.app.ui.activity.TrafficServicesActivity
import com.evbedor.app.ui.activity.UsefulToolsActivity
import java.util.UUID

class MineFragment : BaseFragment<HomeActivity>() {

    /**
     * The binding is created from requireView on first access, so it may only be read once the
     * fragment has a view. The second lambda is an empty callback.
     */
    private val binding: MyFragmentBinding3  by viewBinding({ f: MineFragment -> MyFragmentBinding3.bind(f.requireView()) }, { _ -> })

    companion object{
        fun create(): MineFragment {
            return MineFragment()
        }
    }
    override fun getLayoutId(): Int = R.layout.my_fragment

    /**
     * Returns the opposite of whatever BaseFragment reports, so this fragment's lazy-load setting
     * is always the inverse of the base default.
     */
    override fun isLazyLoadDisabled(): Boolean {
        return !super.isLazyLoadDisabled()
    }

    override fun initView() {
        // LiveData redelivers its current value when the fragment starts, so this block can
        // overwrite the header already set by the direct pass further down.
        AppState.getLoginState2().observe(this) { its ->
            Timber.d("loginState = $its")
            if (its) {
               val info = AppState.getUserInfo()
                if (info  != null) {
                    val name: String = info.getNickName()
                    binding.tvUserName.text = name
                    binding.tvType.text = "PLUS"
                }
                // Null user info or a null role list falls through the elvis to false, so the
                // farmer rows are hidden in that case.
                val isFarmer: Boolean = AppState.getUserInfo()?.getRoles()?.any { i-> i.getRoleKey() == "personalFarmer" }?:false
                if (isFarmer) {
                    binding.llSq.show()
                    binding.vSq.show()
                } else {
                    binding.llSq.hide()
                    binding.vSq.hide()
                }
                val isInstaller: Boolean = AppState.getUserInfo()?.getRoles()?.any { i-> i.getRoleKey() == "installer" }?:false
                if (isInstaller) {
                    binding.llScanId.show()
                } else {
                    binding.llScanId.hide()
                }

                binding.llQa.show()

                if (isInstaller) {
                    binding.llScanId.show()
                } else {
                    binding.llScanId.hide()
                }
                // The salesman role alone decides the final visibility of llQa, because this check
                // runs after the unconditional show above.
                val isSalesman: Boolean = AppState.getUserInfo()?.getRoles()?.any { i-> i.getRoleKey() == "salesman" }?:false
                if (isSalesman) {
                    binding.llQa.show()
                } else {
                    binding.llQa.hide()
                }
            } else {
                Timber.d("push $pushInit")
               // A non-empty device client id takes priority; the stored guest UUID is used only
               // when that id is empty.
               if (AppState.getDeviceClientId2().isEmpty()){

                   // Guests get a short random id that is stored for later visits
                   if (AppState.getUserUuid().isEmpty()){
                       // The first six characters of a UUID string come before its first hyphen,
                       // so they are hex digits only. For example, "3f2a9c1e-..." becomes
                       // "3f2a9c".
                       val uuid = UUID.randomUUID().toString().subSequence(0,6).toString()
                       AppState.setUserUuid(uuid)
                       binding.tvType.text = "游客"
                       binding.tvUserName.text = "${"游客"} ${AppState.getUserUuid()}"
                   } else {
                       binding.tvType.text = "游客"
                       binding.tvUserName.text = "${"游客"} ${AppState.getUserUuid()}"
                   }
               } else {
                   binding.tvType.text = "游客"
                   // subSequence(0, 6) needs an id at least six characters long, or it throws
                   // IndexOutOfBoundsException.
                   binding.tvUserName.text = "${"游客"} ${AppState.getDeviceClientId2().subSequence(0, 6)}"
               }

                // Guests never see the scan row. This branch does not touch llSq, vSq or llQa, so
                // they keep whatever state they had before.
                binding.llScanId.hide()
            }
        }
        // Fills the header synchronously so it is not blank before the first emission. Only the
        // farmer rows are set in this pass; the installer and salesman rows wait for the observer.
        if (AppState.isLogin2()) {
            Timber.d("info= ${AppState.getUserInfo()}")
            val info = AppState.getUserInfo()
            if (info != null) {
                val name: String = info.getNickName()
                binding.tvUserName.text = name
                binding.tvType.text = "PLUS"
               // Uses the same null-to-false rule as the observer, so a user with no roles keeps
               // the farmer rows hidden.
               val isFarmer =  AppState.getUserInfo()?.getRoles()?.any { i-> i.getRoleKey() == "personalFarmer"  }?: false
                if (isFarmer) {
                    binding.llSq.show()
                    binding.vSq.show()
                } else {
                    binding.llSq.hide()
                    binding.vSq.hide()
                }
            }
        } else {
            if (AppState.getDeviceClientId2().isEmpty()){

                if (AppState.getUserUuid().isEmpty()){
                    val uuid = UUID.randomUUID().toString().subSequence(0,6).toString()
                    AppState.setUserUuid(uuid)
                    binding.tvType.text = "游客"
                    binding.tvUserName.text = "${"游客"} ${AppState.getUserUuid()}"
                } else {
                    binding.tvType.text = "游客"
                    binding.tvUserName.text = "${"游客"} ${AppState.getUserUuid()}"
                }
            } else {
                binding.tvType.text = "游客"
                binding.tvUserName.text = "${"游客"} ${AppState.getDeviceClientId2().subSequence(0, 6)}"
            }

        }
        // Tapping either the whole user-info row or the avatar opens the same personal data
        // screen.
        binding.llUserInfo.setOnClickListener {
            launchActivity(PersonalDataActivity::class.java)
        }
        binding.ivPersonDataAvatar.setOnClickListener {
            launchActivity(PersonalDataActivity::class.java)
        }
        binding.llSq.setOnClickListener {
           launchActivity(DeviceShardActivity::class.java)
        }
        binding.llSetting.setOnClickListener {
            launchActivity(GreenHouseListActivity::class.java)
        }
        binding.llKf.setOnClickListener {
            showCallDialog()
        }
        binding.llUseQa.setOnClickListener {
            launchActivity(HelpAndFeedBackActivity::class.java)
        }
        binding.llAboutUs.setOnClickListener {
            openActivity(AboutActivity::class.java)
        }
        binding.llScanId.setOnClickListener {
            openActivity(UsefulToolsActivity::class.java)
        }

        binding.llQa.setOnClickListener {
            openActivity(QaActivity::class.java)
        }
        binding.llWdjf.setOnClickListener {
          launchActivity(MyPointsActivity::class.java)
        }
        binding.llLlfw.setOnClickListener {
            launchActivity(TrafficServicesActivity::class.java)
        }
        binding.llYkfw.setOnClickListener {
            launchActivity(CloudServicesActivity::class.java)
        }
        binding.llMyOrder.setOnClickListener {
            launchActivity(OrderActivity::class.java)
        }
        binding.llWdfx.setOnClickListener {
            launchActivity(MyFXActivity::class.java)
        }
    }

    override fun initData() {

    }
    /**
     * The dialog text comes from AppUtils.getExtraInfo, while the number that is dialed comes from
     * AppUtils.getServicePhone. These two values are read separately.
     */
    private fun showCallDialog(){
        TipDialogs.TipDialog2(getAttachActivity())
                .setTitle("电话反馈")
                .setOkText("拨打电话")
                .setCancelText("取消")
                .hideImage()
                .setMessage(AppUtils.getExtraInfo())
                .setMessageColor(resources.getColor(R.color.main_color))
                .setListener(object : TipDialogs.TipDialog2.TipListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        // The non-null assertion throws NullPointerException if the dialog passes
                        // a null reference.
                        dialog!!.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        val intent = Intent(Intent.ACTION_DIAL);
                        // The dial URI is built from AppUtils.getServicePhone(). ACTION_DIAL only
                        // opens the dialer with the number filled in and places no call.
                        val data = Uri.parse("tel:${AppUtils.getServicePhone()}")
                        intent.data = data;
                        // If no app can handle ACTION_DIAL, startActivity throws
                        // ActivityNotFoundException and the dismiss below never runs.
                        startActivity(intent)
                        dialog!!.dismiss()
                    }
                })
                .show()
    }

    // Reading this value only runs its (empty) initializer once
    private val pushInit: Unit by lazy {
    }


}
