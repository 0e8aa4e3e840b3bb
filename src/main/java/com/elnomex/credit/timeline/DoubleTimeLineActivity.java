/*
 * Screen that shows the double timeline: it inflates the timeline layout, hands its binding and
 * itself to the view model, starts the view model and sets the toolbar title. It also returns the
 * industry selection it was launched with: the static starter stores that selection in the intent
 * under the bean's class name, and getLastSelectIndustryBean reads it back with the same key.
 */
package com.elnomex.credit.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnomex.common.ui.baseactivity.BaseActivity;
import com.elnomex.credit.R;
import com.elnomex.credit.databinding.ActivityDoubleTimeLineBinding;
import com.elnomex.credit.selectwork.SelectIndustryResultBean;

/**
 * Description : 时间轴
 *
 */
public class DoubleTimeLineActivity extends BaseActivity<ActivityDoubleTimeLineBinding,
        DoubleTimeLineActivityViewModel> implements DoubleTimeLineActivityView {
    @Override
    protected int setContentResId() {
        return R.layout.activity_double_time_line;
    }

    @Override
    protected DoubleTimeLineActivityViewModel setViewModel() {
        // The view model receives the inflated binding and this activity as its view, and reaches
        // both RecyclerViews through that binding.
        return new DoubleTimeLineActivityViewModel(mContentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle bundle) {
        getmViewModel().init();
        showToolbar(true, "时间轴", true, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //浅色状态栏
        setLightStatusBar(this, true);
    }

    @Override
    public SelectIndustryResultBean getLastSelectIndustryBean() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Returns null when the intent has no extras or no value under this key; a value of
            // another type stored under the key would fail this cast.
            return (SelectIndustryResultBean) extras.getSerializable(SelectIndustryResultBean.class.getName());
        }
        return null;
    }

    public static void startActivity(Context context, SelectIndustryResultBean bean) {
        Intent intent = new Intent(context, DoubleTimeLineActivity.class);
        // The key must stay identical to the one read in getLastSelectIndustryBean, or the
        // selection comes back as null.
        intent.putExtra(SelectIndustryResultBean.class.getName(), bean);
        context.startActivity(intent);
    }
}
