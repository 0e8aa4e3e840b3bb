/*
 * A custom AMap navigation view that is its own view listener and its own navigation-engine
 * listener, with helpers for routes, camera moves, polylines and markers on the underlying map.
 * Every constructor runs init, which registers the widget on itself and on the engine returned by
 * AMapNavi.getInstance. The usual sequence is to set the listeners, call initNaviView, request a
 * route with calculateDriveRoute, then start GPS or emulated navigation once the route result
 * arrives. Engine callbacks come back through the AMapNaviListener overrides below. Most of them
 * only log, and a fixed subset forwards to the NaviListener. destroyAmapNavi stops the engine,
 * detaches from it and destroys it.
 */
package com.elnomex.common.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registering as both listener types on itself means no separate listener objects exist. Callers
 * see only the subset that the overrides pass on to NaviListener or OnMapListener.
 */
public class MapNaviWidgt extends AMapNaviView implements AMapNaviViewListener, AMapNaviListener {
    /**
     * Set by init in every constructor and never reassigned afterwards, so each later method uses
     * the engine fetched at construction.
     */
    private AMapNavi mAMapNavi;
    /**
     * Receives ten forwarded events: init success, location change, voice text, navi info,
     * arrival, both kinds of recalculation, GPS status, and route success and failure carried as
     * AMapCalcRouteResult.
     */
    private NaviListener mNaviListener;
    /**
     * Fed only by startSingleLocation and checked for null before each use, so leaving it unset
     * just drops the fix.
     */
    private OnMapListener mMapListener;

    /**
     * Each constructor delegates to the matching AMapNaviView constructor and then calls init.
     * Registration therefore happens whether the view is inflated from XML or built in code.
     */
    public MapNaviWidgt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MapNaviWidgt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapNaviWidgt(Context context) {
        super(context);
        init();
    }

    public MapNaviWidgt(Context context, AMapNaviViewOptions aMapNaviViewOptions) {
        super(context, aMapNaviViewOptions);
        init();
    }


    /**
     * Registers the view listener first, then takes the engine from Utils.getApp() rather than
     * from the view's own context. Every widget built this way adds itself as one more listener on
     * whatever instance getInstance returns. destroyAmapNavi is the matching removal.
     */
    private void init() {
        setAMapNaviViewListener(this);
        /**
         * 获取AMapNavi实例
         * 普通导航，请调用getInstance(Context context)获取实例。
         */
        mAMapNavi = AMapNavi.getInstance(Utils.getApp());
        mAMapNavi.addAMapNaviListener(this);

        /**
         * 设置模拟导航的行车速度
         */
        mAMapNavi.setEmulatorNaviSpeed(60);
    }


    /**
     * A later call replaces the earlier receiver; only one NaviListener is held at a time.
     */
    public void setNaviListener(NaviListener listener) {
        mNaviListener = listener;
    }

    /**
     * Null is allowed here because startSingleLocation checks the field before calling it.
     */
    public void setOnMapListener(OnMapListener listener) {
        this.mMapListener = listener;
    }


    /**
     * Passes this view's context, a null second argument and a callback to LocationHelper. The
     * lambda reads mMapListener when the fix arrives, not when this method runs. A listener set
     * after this call but before the fix therefore still receives it.
     */
    public void startSingleLocation() {
        LocationHelper.getInstance().startSingleLocation(getContext(), null, location -> {
            if (mMapListener != null) {
                mMapListener.onLocationChanged(location);
            }
        });
    }

    /**
     * 初始化导航view的背景和图标
     */
    public void initNaviView(Bitmap carRes, Bitmap begin, Bitmap end) {
        // A fresh options object is built on every call instead of reading the current one. Only
        // the settings listed here are applied, together with whatever a new AMapNaviViewOptions
        // carries for the rest.
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        //设置是否自动调整缩放级别
        options.setAutoChangeZoom(true);
        //设置是否自动绘制路线
        options.setAutoDrawRoute(true);
        //设置是否自动锁车。
        options.setAutoLockCar(true);
        //设置是否更新摄像头信息
        options.setCameraInfoUpdateEnabled(false);
        //设置是否显示底部导航指南面板，改为自定义
        options.setLayoutVisible(false);
        //启用/禁用指南针功能
        options.setCompassEnabled(false);
        //设置导航界面是否夜间模式
        options.setNaviNight(false);
        // 设置路线全览界面是否显示路线列表按钮
        options.setRouteListButtonShow(false);
        // 设置导航界面是否需要屏幕亮起
        options.setScreenAlwaysBright(true);
        //设置导航界面是否显示路口放大图，即实景
        options.setRealCrossDisplayShow(true);
        //设置导航界面是否显示车道线
        options.setLaneInfoShow(true);
        //设置导航界面是否在导航过程中显示实时交通路况
        options.setTrafficLine(true);
        //设置是否显示路况光柱
        options.setTrafficBarEnabled(false);
        // 不设置四角图标
        options.setFourCornersBitmap(null);
        //设置自车位置标志
        options.setCarBitmap(carRes);
        //设置起点标志,注意图片高和宽,宜小图标
        options.setStartPointBitmap(begin);
        //设置终点标志,注意图片高和宽，宜小图标
        options.setEndPointBitmap(end);
        // The three bitmaps go to the options exactly as passed; no scaling or null check happens
        // here.
        setViewOptions(options);
    }

    /**
     * Same settings as the three-argument overload, plus setPointToCenter with pointx and pointy
     * passed through unchanged. The shared settings are duplicated line by line, so a change to
     * one overload must be copied into the other.
     */
    public void initNaviView(Bitmap carRes, Bitmap begin, Bitmap end, double pointx, double pointy) {
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        //设置是否自动调整缩放级别
        options.setAutoChangeZoom(true);
        //设置是否自动绘制路线
        options.setAutoDrawRoute(true);
        //设置是否自动锁车。
        options.setAutoLockCar(true);
        //设置是否更新摄像头信息
        options.setCameraInfoUpdateEnabled(false);
        //设置是否显示底部导航指南面板，改为自定义
        options.setLayoutVisible(false);
        //启用/禁用指南针功能
        options.setCompassEnabled(false);
        //设置导航界面是否夜间模式
        options.setNaviNight(false);
        // 设置路线全览界面是否显示路线列表按钮
        options.setRouteListButtonShow(false);
        // 设置导航界面是否需要屏幕亮起
        options.setScreenAlwaysBright(true);
        //设置导航界面是否显示路口放大图，即实景
        options.setRealCrossDisplayShow(true);
        //设置导航界面是否显示车道线
        options.setLaneInfoShow(true);
        //设置导航界面是否在导航过程中显示实时交通路况
        options.setTrafficLine(true);
        //设置是否显示路况光柱
        options.setTrafficBarEnabled(false);
        // 不设置四角图标
        options.setFourCornersBitmap(null);
        //设置自车位置标志
        options.setCarBitmap(carRes);
        //设置起点标志,注意图片高和宽,宜小图标
        options.setStartPointBitmap(begin);
        //设置终点标志,注意图片高和宽，宜小图标
        options.setEndPointBitmap(end);
        //设置自车在屏幕中的位置
        options.setPointToCenter(pointx, pointy);
        setViewOptions(options);
    }

    /**
     * 摧毁导航
     */
    public void destroyAmapNavi() {
        // Navigation is stopped before this widget is removed as a listener, and the engine is
        // destroyed only after that. The field keeps its reference afterwards, so getAMapNavi
        // still returns the same object after teardown.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.destroy();
        }
    }

    /**
     * Exposes the engine for calls this class does not wrap.
     */
    public AMapNavi getAMapNavi() {
        return mAMapNavi;
    }

    /**
     * 路径规划相关.........................................................................................
     */
    public void calculateDriveRoute(NaviLatLng begin, NaviLatLng end, List<NaviLatLng> ways) {
        // Wraps each non-null endpoint in a one-element list and passes the waypoint list through
        // as given. The value 10 goes unchanged to both engine calls.
        List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
        if (begin != null) {
            startList.add(begin);
        }
        List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
        if (end != null) {
            endList.add(end);
        }
        if (mAMapNavi != null) {
            // Only two cases call the engine. With begin null and end E, the end-only overload
            // gets ([E], ways, 10). With both set it gets ([begin], [end], ways, 10). When end is
            // null nothing is called, so no route callback follows.
            if (begin == null && end != null) {
                mAMapNavi.calculateDriveRoute(endList, ways, 10);
            } else if (begin != null && end != null) {
                mAMapNavi.calculateDriveRoute(startList, endList, ways, 10);
            }
        }
    }

    /**
     * GPS导航
     */
    public void startNaviGps() {
        mAMapNavi.startNavi(1);
    }

    /**
     * 模拟导航
     */
    public void startNaviEmulator() {
        mAMapNavi.startNavi(2);
    }

    /**
     * Aimless-mode results arrive in updateAimlessModeStatistics and
     * updateAimlessModeCongestionInfo, which only log in this class.
     */
    public void startAimless() {
        mAMapNavi.startAimlessMode(3);
    }
    /**
     * 路径规划相关..........................................................over...............................
     */


    /**
     * 地图或者画图相关......................................................................................
     */
    public void animateCamera(LatLng latLng) {
        // Uses zoom 17 and the same one-second animation as the two-argument overload.
        animateCamera(latLng, 17);
    }

    public void animateCamera(LatLng latLng, float zoom) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        // Animates for 1000 ms with a null callback, so nothing is told when the animation
        // finishes or is cancelled.
        getMap().animateCamera(update, 1000, null);
    }

    /**
     * Builds the smallest bounds holding every point, then fits them inside the view with l, t, r
     * and b as padding. A null or empty list leaves the camera where it is. Unlike the other
     * overloads, this one uses the map's default animation duration.
     */
    public void animateCamera(List<LatLng> points, int l, int t, int r, int b) {
        if (points != null && points.size() > 0) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (LatLng p : points) {
                builder.include(p);
            }
            CameraUpdate mLatLngBoundsUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), l, t, r, b);
            getMap().animateCamera(mLatLngBoundsUpdate);
        }
    }

    //画线：有颜色时用颜色，否则用纹理资源
    public Polyline addPolyline(List<LatLng> aMapNaviLocations, float width, int textureRes, int color, boolean dotted) {
        // Gradient is always on, and the dotted style follows the flag.
        PolylineOptions options = new PolylineOptions()
                .addAll(aMapNaviLocations)
                .width(width)
                .useGradient(true)
                .setDottedLine(dotted);
        // Colour wins over texture, with 0 meaning "not given" for both. Colour 0xFFFF0000 with
        // any texture gives a solid red line. Colour 0 with a nonzero texture uses the texture.
        // Both 0 sets neither, leaving the library's default. A colour whose int value is 0
        // therefore cannot be requested.
        if (color != 0) {
            options.color(color);
        } else if (textureRes != 0)
            options.setUseTexture(true).setCustomTexture(BitmapDescriptorFactory.fromResource(textureRes));
        return getMap().addPolyline(options);
    }

    public Polyline addDriverRoute(List<LatLng> aMapNaviLocations, int texture) {
        // Width 32, solid, texture only: since the colour is fixed at 0, the texture branch is
        // taken whenever texture is nonzero.
        return addPolyline(aMapNaviLocations, 32, texture, 0, false);
    }

    /**
     * Reuses the caller's marker when it still exists and otherwise creates one, so callers must
     * keep the returned marker and pass it back next time. res is read only when creating, so a
     * new res has no effect on a live marker. latLng must not be null, because its fields are read
     * below.
     */
    public Marker addMarker(Marker rawMarker, int res, LatLng latLng) {
        if (rawMarker == null || rawMarker.isRemoved()) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(res);
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(bitmapDescriptor)
                    .anchor(0.5f, 1)
                    .position(latLng);
            rawMarker = getMap().addMarker(markerOptions);
            // Info windows are turned off only on markers created here; a reused marker keeps its
            // own setting.
            rawMarker.setInfoWindowEnable(false);
        }
        if (!rawMarker.isVisible()) {
            rawMarker.setVisible(true);
        }
        LatLng nowLatLng = rawMarker.getPosition();
        // Position is written only when a coordinate differs exactly. Calling again with the same
        // point only re-shows a hidden marker.
        if (latLng.latitude != nowLatLng.latitude || latLng.longitude != nowLatLng.longitude) {
            rawMarker.setPosition(latLng);
        }
        return rawMarker;
    }

    /**
     * 地图或者画图相关。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。
     */

//-------------------------------AMapNaviViewListener start----------------------------------------------
    @Override
    public void onNaviSetting() {
        // Every AMapNaviViewListener method in this section only logs through LogUtils. None of
        // them changes state or reaches either listener.
        LogUtils.i("MapNaviWidgt onNaviSetting");
    }

    @Override
    public void onNaviCancel() {
        LogUtils.i("MapNaviWidgt onNaviCancel");
    }

    @Override
    public boolean onNaviBackClick() {
        LogUtils.i("MapNaviWidgt onNaviBackClick");
        // The only view callback with a return value, and it returns false on every call.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {
        LogUtils.i("MapNaviWidgt onNaviMapMode  " + i);
    }

    @Override
    public void onNaviTurnClick() {
        LogUtils.i("MapNaviWidgt onNaviTurnClick");
    }

    @Override
    public void onNextRoadClick() {
        LogUtils.i("MapNaviWidgt onNextRoadClick");
    }

    @Override
    public void onScanViewButtonClick() {
        LogUtils.i("MapNaviWidgt onScanViewButtonClick");
    }

    @Override
    public void onLockMap(boolean b) {
        LogUtils.i("MapNaviWidgt onLockMap  " + b);
    }

    @Override
    public void onNaviViewLoaded() {
        LogUtils.i("MapNaviWidgt onNaviViewLoaded");
    }

    @Override
    public void onMapTypeChanged(int i) {
        LogUtils.i("MapNaviWidgt onMapTypeChanged  " + i);
    }

    @Override
    public void onNaviViewShowMode(int i) {
        LogUtils.i("MapNaviWidgt onNaviViewShowMode  " + i);
    }

//-------------------------------AMapNaviViewListener end--------------------------------------------

    //-------------------------------自定义回调 start----------------------------------------------

    public interface OnMapListener {
        /**
         * Delivered only from startSingleLocation's callback.
         */
        void onLocationChanged(AMapLocation location);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface NaviListener {
        /***
         *用于显示当前道路信息和剩余距离等数据的回调方法.
         */
        void onNaviInfoUpdate(NaviInfo naviInfo);

        /***
         *播放导航的音频回调.
         */
        void onGetNavigationText(String string);

        /***
         *定位信息更新的回调.
         */
        void onLocationChange(AMapNaviLocation aMapNaviLocation);

        /***
         *导航初始化成功后的回调
         */
        void onInitNaviSuccess();

        /***
         *驾车和步行路径规划成功后回调函数
         */
        void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult);

        /**
         * Carries the AMapCalcRouteResult form of a failure; the int-code failure overload in this
         * class is logged and not passed on.
         */
        void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult);

        /***
         *到达目的地.
         */
        void onArriveDestination();

        /***
         * 偏航后重新算路
         */
        void onReCalculateRouteForYaw();

        /***
         * 拥堵
         */
        void onReCalculateRouteForTrafficJam();


        /***
         * 监听GPS状态
         */
        void onGpsOpenStatus(boolean enabled);
    }

    //-------------------------------AMapNaviListener start----------------------------------------------

    @Override
    public void onInitNaviFailure() {
        // Logged only, and NaviListener has no method for it, so callers never learn that engine
        // init failed.
        LogUtils.i("MapNaviWidgt onInitNaviFailure");
    }

    /***
     *导航初始化成功后回调函数
     */
    @Override
    public void onInitNaviSuccess() {
        LogUtils.i("MapNaviWidgt onInitNaviSuccess");
        // The engine initialises from construction, before or without setNaviListener, so this
        // callback forwards only when a listener is set. The other forwarding callbacks call
        // mNaviListener without a null check, so setNaviListener must be called before navigation
        // starts or any route is calculated.
        if (mNaviListener != null) {
            mNaviListener.onInitNaviSuccess();
        }
    }

    /***
     *AMapNaviListener回调的 onStartNavi(int i)
     */
    @Override
    public void onStartNavi(int i) {
        LogUtils.i("MapNaviWidgt onStartNavi");
    }

    /***
     *交通拥堵情况的回调
     */
    @Override
    public void onTrafficStatusUpdate() {
        LogUtils.i("MapNaviWidgt onTrafficStatusUpdate");
    }

    /***
     *定位信息更新的回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // The only forwarding callback that does not log first; it passes each location straight
        // through.
        mNaviListener.onLocationChange(aMapNaviLocation);
    }

    /***
     *播放导航的音频回调
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        // This (int, String) form only logs; only the single-string form below reaches the
        // listener.
        LogUtils.i("MapNaviWidgt onGetNavigationText  " + i + "  " + s);
    }

    @Override
    public void onGetNavigationText(String s) {
        LogUtils.i("MapNaviWidgt onGetNavigationText  " + s);
        mNaviListener.onGetNavigationText(s);
    }

    /***
     *模拟导航结束时回调函数
     */
    @Override
    public void onEndEmulatorNavi() {
        // Not forwarded, so a NaviListener sees no separate signal when emulated navigation ends.
        LogUtils.i("MapNaviWidgt onEndEmulatorNavi");
    }

    /***
     *到达目的地
     */
    @Override
    public void onArriveDestination() {
        LogUtils.i("MapNaviWidgt onArriveDestination");
        mNaviListener.onArriveDestination();
    }

    /****
     *驾车和步行路径规划失败后回调函数
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        // The int-code failure is logged only; the AMapCalcRouteResult overload further down is
        // the one that forwards.
        LogUtils.i("MapNaviWidgt onCalculateRouteFailure(int i)");
    }

    /***
     * 偏航后重新算路
     */
    @Override
    public void onReCalculateRouteForYaw() {
        LogUtils.i("MapNaviWidgt onReCalculateRouteForYaw");
        mNaviListener.onReCalculateRouteForYaw();
    }

    /***
     * 拥堵后重新算路
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        LogUtils.i("MapNaviWidgt onReCalculateRouteForTrafficJam");
        mNaviListener.onReCalculateRouteForTrafficJam();
    }

    @Override
    public void onArrivedWayPoint(int i) {
        // Reaching a waypoint is logged only; only the final destination is forwarded.
        LogUtils.i("MapNaviWidgt onArrivedWayPoint(int i)");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        LogUtils.i("MapNaviWidgt onGpsOpenStatus(boolean b)");
        mNaviListener.onGpsOpenStatus(b);
    }

    /*****
     *用于显示当前道路信息和剩余距离等数据的回调方法.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Logs on every update before forwarding, so log volume grows with the update rate.
        LogUtils.i("MapNaviWidgt onNaviInfoUpdate(NaviInfo naviInfo)");
        mNaviListener.onNaviInfoUpdate(naviInfo);
    }

    /**
     * Left empty; initNaviView also turns camera info updates off.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        LogUtils.i("MapNaviWidgt onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo)");
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        LogUtils.i("MapNaviWidgt updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i)");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        LogUtils.i("MapNaviWidgt onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos)");
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogUtils.i("MapNaviWidgt showCross(AMapNaviCross aMapNaviCross)");
    }

    @Override
    public void hideCross() {
        LogUtils.i("MapNaviWidgt hideCross");
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        LogUtils.i("MapNaviWidgt showModeCross(AMapModelCross aMapModelCross)");
    }

    @Override
    public void hideModeCross() {
        LogUtils.i("MapNaviWidgt hideModeCross");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        LogUtils.i("MapNaviWidgt showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1)");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        LogUtils.i("MapNaviWidgt showLaneInfo(AMapLaneInfo aMapLaneInfo)");
    }

    @Override
    public void hideLaneInfo() {
        LogUtils.i("MapNaviWidgt hideLaneInfo");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // The int[] success form is logged only; the AMapCalcRouteResult overload forwards the
        // route.
        LogUtils.i("MapNaviWidgt onCalculateRouteSuccess(int[] ints)");
    }

    @Override
    public void notifyParallelRoad(int i) {
        LogUtils.i("MapNaviWidgt notifyParallelRoad(int i)");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
        // All three OnUpdateTrafficFacility overloads only log and discard their argument.
        LogUtils.i("MapNaviWidgt OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo)");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        LogUtils.i("MapNaviWidgt OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos)");
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        LogUtils.i("MapNaviWidgt OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo)");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        LogUtils.i("MapNaviWidgt updateAimlessModeStatistics(AimLessModeStat aimLessModeStat)");
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        LogUtils.i("MapNaviWidgt updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo)");
    }

    @Override
    public void onPlayRing(int i) {
        LogUtils.i("MapNaviWidgt onPlayRing(int i)");
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        LogUtils.i("MapNaviWidgt onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult)");
        // Forwards the result of calculateDriveRoute. Starting navigation after a successful route
        // is left to the receiver.
        mNaviListener.onCalculateRouteSuccess(aMapCalcRouteResult);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        LogUtils.i("MapNaviWidgt onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult)");
        mNaviListener.onCalculateRouteFailure(aMapCalcRouteResult);
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        // Route notifications are logged only, like every other unforwarded engine callback in
        // this section.
        LogUtils.i("MapNaviWidgt onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData)");
    }
//-------------------------------AMapNaviListener end--------------------------------------------
}
