/*
 * Base fragment that inflates its layout, finds and wires the first TitleBar in it, calls
 * initView, and defers initData until the first onResume unless lazy loading is turned off. A
 * loaded flag makes initData run once per view; it is reset when the view is re-created or by
 * notifyDataChanged. HTTP callbacks, result-for-activity calls and delayed posts are forwarded to
 * the host BaseActivity, so the host's counted wait dialog and toasts serve the fragment too.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.dialog.LoginDialog;
import com.evbedor.base.BaseDialog;
import com.evbedor.base.DialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 *    desc   : Fragment 基类：布局 → initView；第一次可见时 initData（可关闭懒加载）
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements DialogView, OnHttpListener<Object>, OnTitleBarListener {

    /** 是否已经加载过数据 */
    private boolean loaded;
    @Nullable
    private TitleBar titleBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset for each new view, so a fragment whose view is re-created, e.g. on return from the
        // back stack, runs initData again.
        loaded = false;
        int layoutId = getLayoutId();
        // With layout id 0 no view is returned, and the framework then skips onViewCreated, so
        // initView and the title bar lookup do not run.
        return layoutId > 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searches only this fragment's own view tree, reusing the activity's search.
        titleBar = BaseActivity.findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        initView();
        // Example: with isLazyLoadDisabled true, initData runs here right after initView;
        // onResume's loadData then finds loaded set and does nothing.
        if (isLazyLoadDisabled()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With lazy loading, the first resume after the view is created calls initData; later
        // resumes skip it until loaded is cleared.
        loadData();
        if (isStatusBarEnabled()) {
            // Reapplied on each resume while enabled, with this fragment's title bar offset when
            // it has one.
            ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
            if (titleBar != null) {
                bar.titleBar(titleBar);
            }
            bar.init();
        }
    }

    private void loadData() {
        if (!loaded) {
            loaded = true;
            initData();
        }
    }

    /** 布局 id；子类也可以重写 {@link #getLayoutResId()} 或 {@link #layoutId()} */
    @LayoutRes
    protected int getLayoutId() {
        return getLayoutResId();
    }

    @LayoutRes
    protected int getLayoutResId() {
        return layoutId();
    }

    @LayoutRes
    protected int layoutId() {
        return 0;
    }

    protected abstract void initView();

    /** 第一次可见时调用（关闭懒加载时在 initView 之后立即调用） */
    protected abstract void initData();

    /** 为 true 时不等到可见，创建视图后立即加载数据 */
    protected boolean isLazyLoadDisabled() {
        return false;
    }

    /** 是否由本页设置沉浸式状态栏 */
    protected boolean isStatusBarEnabled() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /** 是否允许游客使用本页 */
    protected boolean allowsGuest() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // Unchecked cast: with A erased, a host of another type fails where the result is used as
        // A, not here. Returns null while detached.
        return (A) getActivity();
    }

    public A getHostActivity() {
        return getAttachActivity();
    }

    public Context getAttachContext() {
        return getContext();
    }

    public Context getHostContext() {
        return getContext();
    }

    @Nullable
    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void navigateTo(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void navigateToExtra(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void launchActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, BaseActivity.OnActivityCallback callback) {
        getAttachActivity().startActivityForResult(clazz, callback);
    }

    public void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback callback) {
        getAttachActivity().startActivityForResult(intent, callback);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Returns false without posting while the fragment is not attached.
        return getAttachActivity() != null && getAttachActivity().postDelayed(runnable, delayMillis);
    }

    /** 需要登录时：message 不为空时先提示，LoginDialog 询问后打开登录界面（LoginRegisterActivity） */
    public void startLogin(@Nullable String message) {
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }
        // requireContext throws IllegalStateException when the fragment is detached.
        new LoginDialog.LoginDialogBuilder(requireContext())
                .setListener(new LoginDialog.LoginDialogBuilder.LoginListener() {
                    @Override
                    public void onNo(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOk(BaseDialog dialog) {
                        dialog.dismiss();
                        // Only the confirm button opens the login screen; both buttons dismiss the
                        // dialog.
                        startActivity(com.evbedor.app.ui.activity.LoginRegisterActivity.class);
                    }
                })
                .show();
    }

    public void startLogin() {
        startLogin(null);
    }

    public void toLogin() {
        startLogin(null);
    }

    /** 请求回调交给所在界面（加载框、提示） */
    @Override
    public void onStart(Call call) {
        // Each forward is skipped while detached, so callbacks arriving later are dropped.
        if (getAttachActivity() != null) {
            getAttachActivity().onStart(call);
        }
    }

    @Override
    public void onSucceed(Object result) {
        if (getAttachActivity() != null) {
            getAttachActivity().onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (getAttachActivity() != null) {
            getAttachActivity().onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (getAttachActivity() != null) {
            getAttachActivity().onEnd(call);
        }
    }

    /** 同 getAttachContext / getAttachActivity（视频、报警列表页用的名字） */
    public Context getBContext() {
        return getAttachContext();
    }

    public A getBActivity() {
        return getAttachActivity();
    }

    /** 数据已变：下次可见时重新调用 initData */
    public void notifyDataChanged() {
        // Only clears the flag; initData runs on the next onResume.
        loaded = false;
    }
}
