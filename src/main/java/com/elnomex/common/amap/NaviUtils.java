/*
 * Shows a pop-up with two external navigation apps and a cancel entry. initSelectNaviWindow builds
 * the window, stores it in a static field and must run before showNavi, which only displays it.
 * Choosing an app first checks whether its package is installed: if not, installMapApp offers the
 * store page; otherwise a route intent to the destination is started. All state is static and
 * shared, so the last init call sets the destination for every later showNavi.
 */
package com.elnomex.common.amap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.elnomex.common.ui.widget.dialog.CustomDialog;
import com.elnomex.common.ui.widget.popupwindow.SelectMultiWindow;

/**
 * 地图导航工具类
 */

public class NaviUtils {
    public static SelectMultiWindow mSelectNaviWindow;
    /**
     * Destination for the first option, rewritten on each click from either the gd pair or the
     * plain pair.
     */
    public static double mGDLatitude;
    public static double mGDLongitude;
    public static String mGaodePackageName = "com.autonavi.minimap";
    public static String mBaiduPackageName = "com.baidu.BaiduMap";

    /**
     * 初始化导航按钮功能
     */
    public static void initSelectNaviWindow(final Activity activity, final double latitude, final double longitude, final double gdlatitude, final double gdlongitude, final String endname) {
        mSelectNaviWindow = new SelectMultiWindow(activity, "", "高德地图", "百度地图", "取消");
        mSelectNaviWindow.setClickListener(new SelectMultiWindow.ClickListener() {
            @Override
            public void value1Click(View view) {
                //高德地图
                if (gdlatitude == 0 || gdlongitude == 0) {
                    mGDLatitude = latitude;
                    mGDLongitude = longitude;
                } else {
                    mGDLatitude = gdlatitude;
                    mGDLongitude = gdlongitude;
                }
                if (!AppUtils.isAppInstalled(mGaodePackageName)) {
                    installMapApp(activity, mGaodePackageName, "高德地图");
                } else {
                    //用intent启动高德地图路线规划
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The destination name is URI-encoded so spaces or symbols cannot break the
                    // query; the start coordinate slat is left empty.
                    intent.setData(Uri.parse("androidamap://route?sourceApplication=" + AppUtils.getAppName() + "&sname=我的位置&slat=&dlat=" + mGDLatitude + "&dlon=" + mGDLongitude + "&dname=" + Uri.encode(endname) + "&dev=0&m=0&t=0"));
                    ActivityUtils.startActivity(intent);
                }
            }

            @Override
            public void value2Click(View v) {
                //百度地图
                if (!AppUtils.isAppInstalled(mBaiduPackageName)) {
                    installMapApp(activity, mBaiduPackageName, "百度地图");
                } else {
                    try {
                        Intent intent;
                        intent = Intent.getIntent(
                                "intent://map/direction?" + "destination=" + "latlng:"
                                        + latitude + "," + longitude + "|name:" + Uri.encode(endname) + // 终点
                                        "&mode=driving&&"
                                        + "src=appname" +
                                        "#Intent;" + "scheme=bdapp;package="
                                        + mBaiduPackageName + ";end");
                        ActivityUtils.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void value3Click(View v) {
                mSelectNaviWindow.dimissDropDownPop();
            }
        });
    }

    public static void installMapApp(Activity activity, final String packagename, final String mapname) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.ShowConfirmDialogNew("提示", "未安装" + mapname + "，请先安装", "其他方式", "前去安装", 0, 0, true, new CustomDialog.OnClickListener() {
            @Override
            public void onOK(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store details page for the given package through the market scheme.
                intent.setData(Uri.parse("market://details?id=" + packagename));
                ActivityUtils.startActivity(intent);


            }
        });

    }

    public static void showNavi(View view) {
        mSelectNaviWindow.showDropDownPop(view);
    }

    public static void cancelNavi() {
        // Does nothing if no window has been built yet.
        if (mSelectNaviWindow != null) {
            mSelectNaviWindow.dimissDropDownPop();
        }
    }

}
