/*
 * Inflates a row layout into the item view and builds that row's binding by reflection, so
 * subclasses only implement onBindViewHolder to fill the row from an item.
 */
package com.elnomex.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description : ViewHolder基类,数据 T,条目布局绑定 B
 */
public abstract class BaseRecylerViewHolder<T, B> extends RecyclerView.ViewHolder {
    protected B mBinding;

    public BaseRecylerViewHolder(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // The binding class is the second type argument; like a generated binding it has bind(View).
        try {
            // getClass() is the concrete holder, so it must extend this class directly with
            // concrete classes for both type arguments, or one of the casts here fails.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            mBinding = (B) ((Class<?>) type).getMethod("bind", View.class).invoke(null, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 绑定条目数据
     */
    protected abstract void onBindViewHolder(int startPosition, T item);
}
