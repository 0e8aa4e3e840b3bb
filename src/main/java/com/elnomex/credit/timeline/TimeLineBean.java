/*
 * Holds one timeline node's name and time text, set in the constructor and only read afterwards.
 */
package com.elnomex.credit.timeline;

/**
 * Description : 时间轴节点
 */
public class TimeLineBean {
    private String mName;
    private String mTime;

    public TimeLineBean(String mName, String mTime) {
        this.mName = mName;
        this.mTime = mTime;
    }

    public String getName() {
        return mName;
    }

    public String getTime() {
        return mTime;
    }
}
