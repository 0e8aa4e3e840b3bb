/*
 * Looks up a right timeline row's name, time and line views once from the row root;
 * BaseRecylerViewHolder creates it through this static bind(View), found by reflection.
 */
package com.elnomex.credit.databinding;

import android.view.View;
import android.widget.TextView;

import com.elnomex.credit.R;

/**
 * Description : item_right_time_line 的布局绑定(Maven 构建不跑 data binding 生成器,手写)
 */
public class ItemRightTimeLineBinding {
    private final View mRoot;
    public final TextView name;
    public final TextView time;
    public final View line;

    private ItemRightTimeLineBinding(View root) {
        mRoot = root;
        // The left row binding reads the same ids, so code that looks these views up by id works
        // on rows from either column.
        name = root.findViewById(R.id.name);
        time = root.findViewById(R.id.time);
        line = root.findViewById(R.id.line);
    }

    public static ItemRightTimeLineBinding bind(View root) {
        return new ItemRightTimeLineBinding(root);
    }

    public View getRoot() {
        return mRoot;
    }
}
