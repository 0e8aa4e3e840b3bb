/*
 * Contract the double-timeline view model uses to reach its screen, adding access to the industry
 * selection passed in at launch.
 */
package com.elnomex.credit.timeline;

import com.elnomex.common.ui.baseview.BaseActivityView;
import com.elnomex.credit.selectwork.SelectIndustryResultBean;

/**
 * Description : 时间轴界面方法
 */
public interface DoubleTimeLineActivityView extends BaseActivityView {
    SelectIndustryResultBean getLastSelectIndustryBean();
}
