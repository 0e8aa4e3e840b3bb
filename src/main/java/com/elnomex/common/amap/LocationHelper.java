/*
 * Holds app-wide location state and drives location requests through the AMap location SDK.
 * requestLocationPermission first checks that a location provider is on, then checks the needed
 * permissions, then shows an explanation dialog before the permission prompt. When both checks
 * pass it starts a one-shot location. The denied and service-off dialogs either retry, open a
 * system settings page or hand null to the caller's listener. The start methods configure a client
 * and return it so the caller can stop it later. The instance also keeps the current location, two
 * flags, a cache list guarded by the class lock, and the last position used for change detection.
 */
package com.elnomex.common.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.elnomex.common.constant.PermissionCode;
import com.elnomex.common.ui.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {

    /**
     * Created lazily by getInstance and shared by every caller for the life of the process.
     */
    private static LocationHelper instance;
    /**
     * Baseline position for isLocationChanged; it is replaced only when a reported position
     * differs from it.
     */
    private AMapLocation mPreLocation;
    private AMapLocation mLocation;// 当前位置
    /**
     * Stays null until the first addLocationsCache call; appends and trims both happen under the
     * LocationHelper.class lock.
     */
    private List<AMapLocation> mLocationsCache;
    /**
     * Only stored and returned by its accessors; nothing in this class reads it.
     */
    private boolean mIsNeedUpload = false;
    private boolean mIsNaviLocation = false;// 是否为导航位置

    private LocationHelper() {

    }

    /**
     * The lock is taken only while instance is null, and the second null check inside it stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null: with nothing stored it creates and keeps a placeholder AMapLocation with
     * provider "lbs", so later calls return that same object until setCurrentLocation replaces it.
     * Setting null makes the next call create a fresh placeholder.
     */
    public AMapLocation getCurrentLocation() {
        if (mLocation == null) {
            mLocation = new AMapLocation("lbs");
        }
        return mLocation;
    }

    /**
     * 把定位信息存储到该类中
     *
     * @param aMapLocation aMapLocation
     */
    public void setCurrentLocation(AMapLocation aMapLocation) {
        mLocation = aMapLocation;
    }

    public boolean isNeedUpload() {
        return mIsNeedUpload;
    }

    public void setIsNeedUpload(boolean mIsNeedUpload) {
        this.mIsNeedUpload = mIsNeedUpload;
    }

    public boolean isNaviLocation() {
        return mIsNaviLocation;
    }

    public void setIsNaviLocation(boolean mIsNaviLocation) {
        this.mIsNaviLocation = mIsNaviLocation;
    }

    public void addLocationsCache(AMapLocation aMapLocation) {
        // Uses the same class-level lock as removeLocList, so an append cannot interleave with the
        // cache being swapped for a trimmed copy.
        synchronized (LocationHelper.class) {
            if (mLocationsCache == null) {
                mLocationsCache = new ArrayList<>();
            }
            mLocationsCache.add(aMapLocation);
        }
    }

    /**
     * Returns the field itself without locking, and null before any add. After removeLocList runs,
     * the field points to a new list and a list fetched earlier keeps its old entries.
     */
    public List<AMapLocation> getLocationsCache() {
        return mLocationsCache;
    }

    public void removeLocList(int locCurrCount) {
        synchronized (LocationHelper.class) {
            if (locCurrCount > 0 && mLocationsCache != null && mLocationsCache.size() > 0 && locCurrCount <= mLocationsCache.size()) {
                // Keeps only the entries after the first locCurrCount; e.g. 5 cached and
                // locCurrCount 2 leaves the last 3. The kept entries are copied into a new list, so
                // the removed ones are released and no subList view nests on the previous list.
                // A count of zero, or larger than the cache size, leaves the cache unchanged.
                mLocationsCache = new ArrayList<>(mLocationsCache.subList(locCurrCount, mLocationsCache.size()));
            }
        }
    }

    /**
     * Request code used when opening the app details settings page, so the activity's
     * onActivityResult can tell that return apart from REQUEST_OPEN_GPS.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1000;
    public static final int REQUEST_OPEN_GPS = 2000;

    /**
     * Runs in a fixed order: provider check, then permission check, then the explanation dialog
     * and prompt. The listener receives the one-shot result, or null when the user cancels a
     * follow-up dialog, so it must accept a null location.
     */
    public void requestLocationPermission(final Activity activity, final AMapLocationListener locationSingleListener) {
        if (activity == null) {
            return;
        }
        if (!LocationHelper.isLocServiceEnable(activity)) {
            showOpenGPSDialog(activity, locationSingleListener);
            return;
        }
        // The dialog is skipped only when both the location and phone groups are already held;
        // holding only location still shows it.
        if (XXPermissions.isHasPermission(activity, PermissionCode.LOCATION) && XXPermissions.isHasPermission(activity, PermissionCode.PHONE)) {
            startSingleLocation(activity, null, locationSingleListener);
            return;
        }
        new CustomDialog(activity)
                .ShowConfirmDialogNew("权限使用说明",
                        "需要申请位置及访问电话权限，用于获取新注册企业或附近企业等场景",
                        "",
                        "确认",
                        0,
                        0,
                        true, new CustomDialog.OnClickListener() {
                            @Override
                            public void onOK(View view) {
                                XXPermissions.with(activity)
                                        .permission(PermissionCode.LOCATION)
                                        .permission(PermissionCode.PHONE)
                                        .request(new OnPermission() {
                                            @Override
                                            public void hasPermission(List<String> granted, boolean isAll) {
                                                // Starts locating once the location group is granted,
                                                // even when the phone group was denied.
                                                if (XXPermissions.isHasPermission(activity, PermissionCode.LOCATION)) {
                                                    startSingleLocation(activity, null, locationSingleListener);
                                                }
                                            }

                                            @Override
                                            public void noPermission(List<String> denied, boolean quick) {
                                                // The quick flag from the permission library decides
                                                // what the follow-up dialog's confirm button does.
                                                showDeniedDialog(quick, activity, locationSingleListener);
                                            }
                                        });
                            }
                        });


    }

    /**
     * On confirm, a non-quick denial restarts the whole requestLocationPermission flow, including
     * the provider check and the explanation dialog, while a quick denial sends the user to this
     * app's settings page. On cancel, a toast is shown and null is passed to the listener.
     */
    public void showDeniedDialog(final boolean isQuick, final Activity activity, final AMapLocationListener locationSingleListener) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.ShowConfirmDialogNew("",
                "需要定位相关权限，请允许",
                "",
                "",
                0,
                0,
                true, new CustomDialog.OnClickListener() {
                    @Override
                    public void onOK(View view) {
                        if (!isQuick) {
                            requestLocationPermission(activity, locationSingleListener);
                        } else {
                            gotoDetailActivity(activity);
                        }
                    }

                    @Override
                    public void onCancel(View view) {
                        super.onCancel(view);
                        ToastUtils.showShort("未允许定位权限，无法定位");
                        locationSingleListener.onLocationChanged(null);
                    }
                });
    }

    /**
     * Confirming opens the system location settings with REQUEST_OPEN_GPS. Nothing here resumes
     * locating on return, so the caller's onActivityResult has to start the flow again.
     */
    public void showOpenGPSDialog(final Activity activity, final AMapLocationListener locationSingleListener) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.ShowConfirmDialogNew("",
                "未开启位置信息，是否前往开启",
                "",
                "",
                0,
                0,
                true, new CustomDialog.OnClickListener() {
                    @Override
                    public void onOK(View view) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, REQUEST_OPEN_GPS);
                    }

                    @Override
                    public void onCancel(View view) {
                        super.onCancel(view);
                        ToastUtils.showShort("未开启位置信息，无法定位");
                        locationSingleListener.onLocationChanged(null);
                    }
                });
    }

    /**
     * 前往应用详情设置页面
     */
    public void gotoDetailActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme plus this app's package name points the settings intent at this
        // app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_LOCATION_PERMISSION);
    }

    /**
     * 检测GPS或网络定位是否开启.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 单次定位功能
     *
     * @return AMapLocationClient
     */
    public AMapLocationClient startSingleLocation(Context context, AMapLocationClient mLocationClient, AMapLocationListener locationListener) {
        // A passed-in client is reused. A new one is built from the application context, so the
        // client never holds the activity.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());//初始化定位
        }
        // A fresh option object is built on each call, so a reused client takes exactly these
        // settings and none from an earlier call.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();//初始化定位参数
        // With once-location set, the client delivers a single fix to the listener and then stops
        // by itself; stopSingleLocation can still cancel a request still pending.
        mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息
        mLocationOption.setSensorEnable(true);//设置是否使用传感器
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置高定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        // Results arrive asynchronously through the listener. The client is returned so the caller
        // can stop it or pass it back in for reuse.
        mLocationClient.startLocation();
        return mLocationClient;
    }

    public void stopSingleLocation(AMapLocationClient mLocationClient) {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * In milliseconds, giving 10 seconds between fixes in continuous mode.
     */
    public static final int TIME_INTERVAL = 10 * 1000;

    /**
     * Matches startSingleLocation except that once-location is not set and an interval is, so the
     * listener keeps receiving a fix about every 10 seconds until stopContinueLocation is called.
     */
    public AMapLocationClient startContinueLocation(Context context, AMapLocationClient mLocationClient, AMapLocationListener locationListener) {
        //初始化定位
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        }

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(TIME_INTERVAL);
        //设置是否返回地址信息（默认返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否使用传感器
        mLocationOption.setSensorEnable(true);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        //设置高定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        //启动定位
        mLocationClient.startLocation();
        return mLocationClient;
    }

    /**
     * Only stops updates and does not destroy the client, so the same client can be passed to a
     * start method again.
     */
    public void stopContinueLocation(AMapLocationClient mLocationClient) {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 定位信息是否改变
     *
     * @return false-没有变化， true-变化
     */
    public boolean isLocationChanged(AMapLocation curLocation) {
        // A null input returns false and leaves the baseline alone. The first non-null position
        // returns true and becomes the baseline. Coordinates are compared as exact doubles: a
        // baseline latitude of 30.0 against 30.0000001 counts as a change, while identical
        // coordinates return false and keep the older object as the baseline.
        if (curLocation != null) {
            if (mPreLocation == null) {
                mPreLocation = curLocation;
                return true;
            } else {
                if (mPreLocation.getLatitude() != curLocation.getLatitude() ||
                        mPreLocation.getLongitude() != curLocation.getLongitude()) {
                    mPreLocation = curLocation;
                    return true;
                }
            }
        }
        return false;
    }


}
