/*
 * Holds a layout binding and a view interface, both fixed at construction; subclasses fill the
 * views in init, which can be called more than once.
 */
package com.elnomex.common.ui.baseviewmodel;

/**
 * Description : ViewModel基类,持有界面绑定和界面方法
 */
public abstract class BaseViewModel<B, V> {
    private B mBinding;
    private V mView;

    public BaseViewModel(B mBinding, V mView) {
        this.mBinding = mBinding;
        this.mView = mView;
    }

    public B getmBinding() {
        return mBinding;
    }

    public V getmView() {
        return mView;
    }

    /**
     * 初始化
     */
    protected abstract void init();
}
