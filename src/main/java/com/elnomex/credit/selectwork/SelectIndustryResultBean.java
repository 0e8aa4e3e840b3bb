package com.elnomex.credit.selectwork;

import java.io.Serializable;

/**
 * Description : 选择的行业,作为 Serializable extra 传给时间轴界面
 */
public class SelectIndustryResultBean implements Serializable {
}
