/*
 * Builds each screen in one fixed order inside onCreate: set the layout, bind its root by
 * reflection, create the ViewModel, then call onActivityStart. Subclasses and their ViewModels
 * share the binding, the ViewModel and this Activity, which BaseActivityView exposes. It also sets
 * up the action bar, finishes on the up arrow and toggles a light status bar.
 */
package com.elnomex.common.ui.baseactivity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.elnomex.common.ui.baseview.BaseActivityView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description : Activity基类,布局绑定 B 和 ViewModel VM 由子类给出
 */
public abstract class BaseActivity<B, VM> extends Activity implements BaseActivityView {
    protected B mContentBinding;
    private VM mViewModel;

    /**
     * 布局id
     */
    protected abstract int setContentResId();

    /**
     * 创建ViewModel,此时 mContentBinding 已可用
     */
    protected abstract VM setViewModel();

    /**
     * 布局和ViewModel就绪后调用
     */
    public abstract void onActivityStart(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentResId());
        // setContentView(int) makes the inflated layout the only child of the content frame, so
        // child 0 is the layout root that the binding must wrap.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The binding class is the first type argument; like a generated binding it has bind(View).
        try {
            // Works only when the concrete activity extends BaseActivity directly with concrete
            // classes; an unparameterised or generic subclass fails the casts here.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mContentBinding = (B) ((Class<?>) type).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The ViewModel is made after binding so it can read mContentBinding, and onActivityStart
        // runs last, with both ready.
        mViewModel = setViewModel();
        onActivityStart(savedInstanceState);
    }

    public VM getmViewModel() {
        return mViewModel;
    }

    @Override
    public Activity getmActivity() {
        return this;
    }

    /**
     * 标题栏
     *
     * @param show     是否显示
     * @param title    标题
     * @param showBack 是否显示返回箭头
     * @param flag     公共标题栏的第四个开关,这里的标题栏用不到
     */
    protected void showToolbar(boolean show, String title, boolean showBack, boolean flag) {
        ActionBar actionBar = getActionBar();
        // Themes without an action bar give null here, and the call then does nothing.
        if (actionBar == null) {
            return;
        }
        if (!show) {
            actionBar.hide();
            return;
        }
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
    }

    /**
     * 返回箭头关闭界面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 浅色状态栏:状态栏文字图标为深色
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // Below API 23 the light status bar flag does not exist, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // OR sets and AND-NOT clears only the light bar bit, leaving the other visibility
            // flags as they were.
            decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
