/*
 * Looks up the screen's left and right RecyclerViews once from the layout root and keeps them, so
 * other code reads fields instead of searching the view tree.
 */
package com.elnomex.credit.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnomex.credit.R;

/**
 * Description : activity_double_time_line 的布局绑定(Maven 构建不跑 data binding 生成器,手写)
 */
public class ActivityDoubleTimeLineBinding {
    private final View mRoot;
    public final RecyclerView rvLeft;
    public final RecyclerView rvRight;

    private ActivityDoubleTimeLineBinding(View root) {
        mRoot = root;
        rvLeft = root.findViewById(R.id.rv_left);
        rvRight = root.findViewById(R.id.rv_right);
    }

    /**
     * Must stay public and static, with View as its only parameter, for BaseActivity's reflective
     * lookup to find it.
     */
    public static ActivityDoubleTimeLineBinding bind(View root) {
        return new ActivityDoubleTimeLineBinding(root);
    }

    public View getRoot() {
        return mRoot;
    }
}
