/*
 * Lets ViewModels reach the host Activity without knowing its concrete class.
 */
package com.elnomex.common.ui.baseview;

import android.app.Activity;

/**
 * Description : 界面基础方法
 */
public interface BaseActivityView {
    Activity getmActivity();
}
