/*
 * Drives two side-by-side timeline lists: it sets up a left and a right RecyclerView, fills two
 * fixed sample node lists, then builds display lists in which each node found on only one side
 * gets a nameless placeholder at the same time on the other side. After sorting by date, both
 * display lists hold the same times in the same order, so row N on the left lines up with row N on
 * the right. Both adapters must exist before loadNewData runs, because it pushes its results into
 * them.
 */
package com.elnomex.credit.timeline;

import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnomex.common.ui.baseviewmodel.BaseViewModel;
import com.elnomex.credit.databinding.ActivityDoubleTimeLineBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Description : 双时间轴
 */
public class DoubleTimeLineActivityViewModel extends BaseViewModel<ActivityDoubleTimeLineBinding, DoubleTimeLineActivityView> {
    private DoubleTimeLineAdapter mLeftAdapter;
    private DoubleTimeLineAdapter mRightAdapter;
    private List<TimeLineBean> mOldLeftList = new ArrayList<>();
    private List<TimeLineBean> mOldRightList = new ArrayList<>();
    private List<TimeLineBean> mNewLeftList = new ArrayList<>();
    private List<TimeLineBean> mNewRightList = new ArrayList<>();

    public DoubleTimeLineActivityViewModel(ActivityDoubleTimeLineBinding mBinding, DoubleTimeLineActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // Order matters: loadNewData calls setData on both adapters, so they have to be created
        // first.
        initLeftRv();
        initRightRv();
        //模拟数据
        loadData();
        loadNewData();
    }

    /**
     * 初始化左侧列表
     */
    private void initLeftRv() {
        mLeftAdapter = new DoubleTimeLineAdapter(0, getmView().getmActivity());
        getmBinding().rvLeft.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().rvLeft.setAdapter(mLeftAdapter);
        getmBinding().rvLeft.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化右侧列表
     */
    private void initRightRv() {
        mRightAdapter = new DoubleTimeLineAdapter(1, getmView().getmActivity());
        getmBinding().rvRight.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().rvRight.setAdapter(mRightAdapter);
        getmBinding().rvRight.setNestedScrollingEnabled(false);

    }


    /**
     * 获取原始数据
     */
    private void loadData() {
        // Clearing first keeps a repeated call from doubling the entries.
        mOldLeftList.clear();
        mOldRightList.clear();

        mOldLeftList.add(new TimeLineBean("调研需求", "2023/1/1"));
        mOldLeftList.add(new TimeLineBean("立项", "2023/2/1"));
        mOldLeftList.add(new TimeLineBean("开发", "2023/3/1"));
        mOldLeftList.add(new TimeLineBean("提测", "2023/4/1"));
        mOldLeftList.add(new TimeLineBean("上线", "2023/5/15"));

        // Only the first node matches its left twin on both name and time; the other four differ
        // in date, so each of them yields a placeholder on the opposite side.
        mOldRightList.add(new TimeLineBean("调研需求", "2023/1/1"));
        mOldRightList.add(new TimeLineBean("立项", "2023/2/15"));
        mOldRightList.add(new TimeLineBean("开发", "2023/3/15"));
        mOldRightList.add(new TimeLineBean("提测", "2023/4/15"));
        mOldRightList.add(new TimeLineBean("上线", "2023/5/16"));
    }

    /**
     * 补齐缺失节点并排序
     */
    private void loadNewData() {
        mNewLeftList.clear();
        mNewRightList.clear();

        //加入左边
        mNewLeftList.addAll(mOldLeftList);
        //遍历是否可以填补左边
        for (TimeLineBean oldBean : mOldRightList) {
            // A node counts as shared only when name and time both match; e.g. right 立项 at
            // 2023/2/15 has no exact twin on the left, where it is dated 2023/2/1, so the left
            // list gets ("", "2023/2/15").
            boolean exist = false;
            for (TimeLineBean oldLeftBean : mOldLeftList) {
                if (TextUtils.equals(oldBean.getName(), oldLeftBean.getName()) &&
                        TextUtils.equals(oldBean.getTime(), oldLeftBean.getTime())) {
                    exist = true;
                    break;
                }
            }
            // The placeholder keeps only the time; its empty name is what the adapter uses to hide
            // the label and line. A node repeated in the right list adds one placeholder per copy.
            if (!exist) {
                //插入左边数据,缺失的节点数据
                mNewLeftList.add(new TimeLineBean("", oldBean.getTime()));
            }
        }

        //加入右边
        mNewRightList.addAll(mOldRightList);
        // Mirror of the loop above: left nodes without an exact right twin become right-side
        // placeholders. With the sample data each display list ends up with nine rows.
        for (TimeLineBean oldLeftBean : mOldLeftList) {
            boolean exist = false;
            for (TimeLineBean oldBean : mOldRightList) {
                if (TextUtils.equals(oldBean.getName(), oldLeftBean.getName()) &&
                        TextUtils.equals(oldBean.getTime(), oldLeftBean.getTime())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                //插入右边数据,缺失的节点数据
                mNewRightList.add(new TimeLineBean("", oldLeftBean.getTime()));
            }
        }

        //排序 按时间先后顺序从上到下排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //按日期升序排列: 月和日补齐两位后再比较, 使 "2023/2/1" 排在 "2023/10/1" 之前
            Comparator<TimeLineBean> byDate = Comparator.comparing(bean -> bean.getTime().replaceAll("\\b(\\d)\\b", "0$1"));
            // After sorting, the left list reads 1/1, 2/1, 2/15 (empty), 3/1, 3/15 (empty), and so
            // on, while the right list has its empty rows at 2/1, 3/1, 4/1 and 5/15, so the rows
            // pair up by date. The sort key calls replaceAll on getTime, so a null time would
            // throw here.
            mNewLeftList.sort(byDate);
            // Below API 24 no sorting happens and placeholders stay at the end of each list.
            mNewRightList.sort(byDate);
        }
        mLeftAdapter.setData(mNewLeftList);
        mRightAdapter.setData(mNewRightList);
    }

}
