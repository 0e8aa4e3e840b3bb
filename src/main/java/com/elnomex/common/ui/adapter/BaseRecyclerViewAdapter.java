/*
 * Keeps the list of items and hands each item, with its position, to its row's holder to bind;
 * subclasses create the holders.
 */
package com.elnomex.common.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : RecyclerView适配器基类,每个条目交给它的ViewHolder绑定
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private List<T> mData = new ArrayList<>();

    /**
     * 设置数据并刷新
     */
    public void setData(List<T> data) {
        // Replaces the list reference outright and redraws every row, so calling it again replaces
        // the rows rather than appending to them.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        holder.onBindViewHolder(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
