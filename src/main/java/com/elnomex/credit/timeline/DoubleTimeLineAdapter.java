/*
 * Renders one column of the double timeline; the type passed at construction picks the left or
 * right row layout for every row, since viewType is ignored. Both holders bind a node the same
 * way: they set the name and time text, and make the name and the connecting line invisible for
 * placeholder nodes whose name is empty.
 */
package com.elnomex.credit.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elnomex.common.ui.adapter.BaseRecyclerViewAdapter;
import com.elnomex.common.ui.adapter.BaseRecylerViewHolder;
import com.elnomex.credit.R;
import com.elnomex.credit.databinding.ItemLeftTimeLineBinding;
import com.elnomex.credit.databinding.ItemRightTimeLineBinding;

public class DoubleTimeLineAdapter extends BaseRecyclerViewAdapter<TimeLineBean> {
    //0:left 1:right
    private int mType;
    private Context mContext;

    public DoubleTimeLineAdapter(int mType, Context mContext) {
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the right-hand layout, not only 1.
        return mType == 0 ? new LeftHolder(parent, R.layout.item_left_time_line) :
                new RightHolder(parent, R.layout.item_right_time_line);
    }

    public class LeftHolder extends BaseRecylerViewHolder<TimeLineBean, ItemLeftTimeLineBinding> {
        public LeftHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int startPosition, TimeLineBean item) {
            // The placeholder row still shows its time, and INVISIBLE rather than GONE keeps the
            // row's full size, so it stays as tall as the real node beside it in the other column.
            mBinding.name.setText(item.getName());
            mBinding.time.setText(item.getTime());

            //没有名字 则文字 直线 隐藏为缺失数据
            mBinding.name.setVisibility(TextUtils.isEmpty(item.getName()) ? View.INVISIBLE : View.VISIBLE);
            //隐藏中线 左右留有空间
            mBinding.line.setVisibility(!TextUtils.isEmpty(item.getName()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public class RightHolder extends BaseRecylerViewHolder<TimeLineBean, ItemRightTimeLineBinding> {
        public RightHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int startPosition, TimeLineBean item) {
            // Same binding rules as LeftHolder; only the row layout and binding class differ.
            mBinding.name.setText(item.getName());
            mBinding.time.setText(item.getTime());

            //没有名字 则文字 直线 隐藏为缺失数据
            mBinding.name.setVisibility(TextUtils.isEmpty(item.getName()) ? View.INVISIBLE : View.VISIBLE);
            //隐藏中线 左右留有空间
            mBinding.line.setVisibility(!TextUtils.isEmpty(item.getName()) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
