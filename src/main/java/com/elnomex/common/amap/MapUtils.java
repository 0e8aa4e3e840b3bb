/*
 * Static helpers around the AMap SDK that convert between its two coordinate classes, measure
 * distances, pick nearby points and route prefixes, start asynchronous searches, draw outlined
 * label text into a bitmap, and hand navigation to an external map app. Each search helper builds
 * a query, attaches a listener and fires an asynchronous request, so results reach the caller only
 * through its callback and never through the return value. The distance and district helpers take
 * an optional existing search object and return the one they used, so a caller can keep reusing
 * it. Reverse geocoding reduces the service response to one PoiItem: the nearest crossroad or
 * point of interest. The navigation chooser alone uses instance fields; every other member is
 * static and keeps no state between calls.
 */
package com.elnomex.common.amap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnomex.common.ui.widget.dialog.CustomDialog;
import com.elnomex.common.ui.widget.popupwindow.SelectMultiWindow;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 地图工具类
 **/
public class MapUtils {

    /**
     * 把LatLonPoint对象转化为LatLng对象
     */
    public static LatLng convert2LatLng(LatLonPoint latLonPoint) {
        // A null point maps to null rather than throwing, so callers can chain conversions on
        // optional values.
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 把LatLng对象转化为LatLonPoint对象
     */
    public static LatLonPoint convert2LatLonPoint(LatLng latlon) {
        // Mirror of convert2LatLng: null in gives null out; otherwise the latitude and longitude
        // are copied into a new search-side point.
        if (latlon == null) {
            return null;
        }
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * 获取点集合中距离当前点最近的一个点
     *
     * @param currLatLng
     * @param latLngs    一个点数组
     * @return 返回距离最近的一个点
     */
    public static LatLng getNearLocation(LatLng currLatLng, List<LatLng> latLngs) {
        // Linear scan over the straight-line distances from AMapUtils. The first point seeds the
        // minimum, and a later point replaces it only when strictly closer, so on a tie the
        // earliest point wins. An empty list skips the loop, returns null and logs a distance of
        // 0.
        float minDist = 0;
        LatLng returnLatLng = null;
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng point = latLngs.get(i);
            float dist = AMapUtils.calculateLineDistance(currLatLng, point);
            // Seeding from index 0 instead of a large sentinel ensures the returned point is
            // always one of the list's own entries.
            if (i == 0) {
                minDist = dist;
                returnLatLng = point;
            } else {
                if (dist < minDist) {
                    minDist = dist;
                    returnLatLng = point;
                }
            }
        }
        LogUtils.i("getNearLocation  minDistance : " + minDist);
        return returnLatLng;
    }

    /**
     * 获取选择的driverRoute
     *
     * @param driverRoute 当前点跟终点的距离
     * @param latLng      当前地图选择点
     * @param latlngs     高德api获取的所有坐标点
     * @return 选择的点到开始点之间的坐标集合
     */
    public static List<LatLng> getCarPath(float driverRoute, LatLng latLng, List<LatLng> latlngs) {
        //如果小于10米不传递数组
        if (driverRoute <= 10) {
            return null;
        }
        // A null selected point, or fewer than two route points, gives no path. This runs after
        // the 10-meter check, so a very short remaining distance returns null before the list is
        // touched.
        if (latLng == null || latlngs.size() < 2) {
            return null;
        }
        // indexOf matches by equals, so the selected point must equal one of the route points. A
        // point picked elsewhere on the map finds no match and gives null.
        int index = latlngs.indexOf(latLng);
        if (index >= 0) {
            // The end index is exclusive, so the selected point itself is left out. For example, a
            // match at index 5 returns points 0 to 4, and a match at index 0 returns an empty
            // list. subList gives a view backed by latlngs, so a structural change to that list
            // makes the returned view unusable.
            List<LatLng> latLngList = latlngs.subList(0, index);
            LogUtils.i("getCarPath index : " + index + "    getCarPath size : " + latLngList.size());
            return latLngList;
        }else{
            return null;
        }
    }

    /**
     * Callback for doRouteSearch: it receives the raw drive-route result and the service error
     * code unchanged.
     */
    public interface OnRouteListener {
        void onDriveSearched(DriveRouteResult result, int errorCode);
    }

    /**
     * 路径搜索
     * list<LatLonPoint> waypointList经过的路点，可为空(point不可以和start和end重合)
     */
    public static RouteSearch doRouteSearch(Context context, RouteSearch routeSearch, LatLonPoint startPoint,
                                            LatLonPoint endPoint, List<LatLonPoint> waypointList, final OnRouteListener routeSearchListener) {

        // Without a context no search starts, and the caller gets back whatever search object it
        // passed in, possibly null.
        if (context == null) {
            return routeSearch;
        }
        // 构造 RouteSearch 对象
        if (routeSearch == null) {
            // Reuses the caller's RouteSearch when given one, and returns it at the end so the
            // caller can keep it for later searches.
            routeSearch = new RouteSearch(context);
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // 驾车路线规划模式
        int routeMode = 0;
        // Drive query with mode 0, the caller's waypoints, and no avoid areas or avoid road. The
        // comment above says waypoints must not coincide with the start or end point.
        RouteSearch.DriveRouteQuery driveQuery = new RouteSearch.DriveRouteQuery(
                fromAndTo, routeMode, waypointList, null, null);
        routeSearch.calculateDriveRouteAsyn(driveQuery);

        // Only the drive callback is forwarded. Bus, walk and ride results are ignored, because
        // this helper only ever requests drive routes.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                routeSearchListener.onDriveSearched(result, errorCode);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {


            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {

            }
        });
        return routeSearch;
    }

    /**
     * 从驾车规划路线得到坐标点集合
     *
     * @param drivePath
     * @return
     */
    public static List<LatLng> getLatlngsByDrivePath(DrivePath drivePath) {
        // Flattens the polyline of every step, in step order, into one list of map coordinates.
        // Points shared by two consecutive steps are kept as they appear.
        List<DriveStep> driveStepList = drivePath.getSteps();
        List<LatLng> latLngs = null;
        // With no steps the result is null, not an empty list. Steps exist but all have empty
        // polylines gives an empty list instead.
        if (driveStepList != null && driveStepList.size() > 0) {
            latLngs = new ArrayList<>();
            for (DriveStep step : driveStepList) {
                // Steps with a null or empty polyline are skipped, so they add no points.
                List<LatLonPoint> llpList = step.getPolyline();
                if (llpList != null && llpList.size() > 0) {
                    for (LatLonPoint llp : llpList) {
                        latLngs.add(MapUtils.convert2LatLng(llp));
                    }
                }
            }
        }
        return latLngs;
    }

    /**
     * Result callbacks for the geocoding helpers. onReGeoSearched serves both reverse helpers, but
     * only doReGeoSearch passes a non-null item; onGeoSearched serves getLatlngByAddress and
     * always gets a null item.
     */
    public interface OnGeoSearchListener {
        void onReGeoSearched(RegeocodeResult result, PoiItem item, int errorCode);

        void onGeoSearched(GeocodeResult result, PoiItem item, int errorCode);
    }


    /**
     * 逆向地理编码
     * 根据经纬度获取具体周边地址 返回周围最近的兴趣点或最近的道路交叉口的{@link PoiItem}
     */
    public static void doReGeoSearch(Context context, final double latitude, final double longitude, final OnGeoSearchListener onGeoSearchListener) {

        // Reverse geocodes a point, then chooses between the nearest crossroad and the nearest
        // POI, whichever is closer, and turns the choice into one PoiItem for the listener. Each
        // call creates its own GeocodeSearch, so concurrent calls do not share a listener.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                try {
                    // A missing result or address is reported as null result, null item and code
                    // 0, whatever code the service returned.
                    if (result == null || result.getRegeocodeAddress() == null) {
                        onGeoSearchListener.onReGeoSearched(null, null, 0);
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();

                    // Keeps the POI with the smallest reported distance. On ties the earlier one
                    // stays, because only strictly smaller distances replace it.
                    List<PoiItem> poiItemList = regeocodeAddress.getPois();
                    PoiItem poiItem = null;
                    if (poiItemList != null && poiItemList.size() > 0) {
                        poiItem = poiItemList.get(0);
                        for (int i = 1; i < poiItemList.size(); i++) {
                            PoiItem poiItem1 = poiItemList.get(i);
                            if (poiItem1.getDistance() < poiItem.getDistance()) {
                                poiItem = poiItem1;
                            }
                        }
                    }
                    // Same minimum search over crossroads, kept separate so the two candidates can
                    // be compared below.
                    List<Crossroad> crossroadList = regeocodeAddress.getCrossroads();
                    Crossroad crossroad = null;
                    if (crossroadList != null && crossroadList.size() > 0) {
                        crossroad = crossroadList.get(0);
                        for (int i = 1; i < crossroadList.size(); i++) {
                            Crossroad crossroadT = crossroadList.get(i);
                            if (crossroadT.getDistance() < crossroad.getDistance()) {
                                crossroad = crossroadT;
                            }
                        }
                    }
                    // The crossroad wins when there is no POI or it is strictly closer. It becomes
                    // a synthetic PoiItem named from its two road names, placed at the crossroad's
                    // center and carrying the address's area code. If the distances are equal, the
                    // POI is used.
                    if (crossroad != null && (poiItem == null || crossroad.getDistance() < poiItem.getDistance())) {
                        String crossStr = crossroad.getFirstRoadName() + "和" + crossroad.getSecondRoadName() + "交叉口";
                        PoiItem poiItemT = new PoiItem(crossroad.getId(), crossroad.getCenterPoint(), crossStr, crossStr);
                        poiItemT.setAdCode(regeocodeAddress.getAdCode());
                        onGeoSearchListener.onReGeoSearched(result, poiItemT, rCode);
                    } else {
                        // Neither a POI nor a crossroad found: the listener still gets the full
                        // result, but with a null item and code 0.
                        if (poiItem == null) {
                            onGeoSearchListener.onReGeoSearched(result, null, 0);
                        } else if (poiItem.getDistance() > 15) {
                            // A nearest POI more than 15 away becomes a new item placed at the
                            // queried coordinates, with "附近" appended to its title and snippet.
                            // Example: a POI 20 away and a crossroad 30 away gives the POI title
                            // plus "附近" at the caller's point.
                            PoiItem poiItem1 = new PoiItem(poiItem.getPoiId(),
                                    new LatLonPoint(latitude, longitude), poiItem.getTitle() + "附近", poiItem.getSnippet() + "附近");
                            poiItem1.setAdCode(regeocodeAddress.getAdCode());
                            onGeoSearchListener.onReGeoSearched(result, poiItem1, rCode);
                        } else {
                            // A POI within 15 is returned as is, with only its area code filled in
                            // from the address.
                            poiItem.setAdCode(regeocodeAddress.getAdCode());
                            onGeoSearchListener.onReGeoSearched(result, poiItem, rCode);
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the selection is reported with the raw result, a null
                    // item and code 0.
                    onGeoSearchListener.onReGeoSearched(result, null, 0);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });

        //逆向地理编码域名
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 2000, "autonavi");
        // The query covers a 2000-meter radius around the point. The call returns at once, and the
        // listener fires later on the service callback.
        geocodeSearch.getFromLocationAsyn(query);

    }


    /**
     * 逆向地理编码
     * 根据经纬度获取具体周边地址
     */
    public static void getAddressByLatlng(Context context, final double latitude, final double longitude, final OnGeoSearchListener onGeoSearchListener) {

        // Plain reverse geocoding: the listener gets the raw result with a null item and the
        // service code, leaving address parsing to the caller.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                try {
                    // Null result or address gives (null, null, 0), the same convention as
                    // doReGeoSearch.
                    if (result == null || result.getRegeocodeAddress() == null) {
                        onGeoSearchListener.onReGeoSearched(null, null, 0);
                        return;
                    }
                    onGeoSearchListener.onReGeoSearched(result, null, rCode);
                } catch (Exception e) {
                    onGeoSearchListener.onReGeoSearched(result, null, 0);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });

        //逆向地理编码域名
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 2000, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 地理编码
     * 根据地址解析经纬度
     *
     * @param context
     * @param address
     */
    public static void getLatlngByAddress(Context context, String address, final OnGeoSearchListener onGeoSearchListener) {
        // Forward geocoding. Only onGeocodeSearched does any work, and a fresh GeocodeSearch is
        // created per call.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // The listener gets the result when rCode is 1000 and at least one address is
                // returned, and a null result with the code for every other code. An empty result
                // only shows a toast.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {

                        onGeoSearchListener.onGeoSearched(geocodeResult, null, rCode);
                    } else {
                        ToastUtils.showShort("没有找到该地址");
                    }

                } else {
                    onGeoSearchListener.onGeoSearched(null, null, rCode);
                }
            }
        });
        // The address is trimmed before the query, so surrounding whitespace does not reach the
        // service. A null address throws here, before any request is made.
        GeocodeQuery geocodeQuery = new GeocodeQuery(address.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * 直线距离(米)
     *
     * @param startLatlng
     * @param endLatlng
     */
    public static float getLineDistance(LatLng startLatlng, LatLng endLatlng) {
        // Straight-line distance in meters from the SDK, with no road routing.
        // calculateRealDistance gives a spherical estimate from the same two points.
        return AMapUtils.calculateLineDistance(startLatlng, endLatlng);
    }

    // 按球面余弦公式计算两点间距离(米)
    public static double calculateRealDistance(LatLng startLatlng, LatLng endLatlng) {
        // Degrees are converted to radians because Math trigonometry works in radians. Example:
        // two points one degree of latitude apart on one meridian give acos(cos 1°), about
        // 0.017453 rad, times 6371000, about 111195 m.
        double lon1 = startLatlng.longitude * (Math.PI / 180);
        double lon2 = endLatlng.longitude * (Math.PI / 180);
        double lat1 = startLatlng.latitude * (Math.PI / 180);
        double lat2 = endLatlng.latitude * (Math.PI / 180);
        // This is the spherical law of cosines with an Earth radius of 6371 km, and the result is
        // in meters. For identical points, rounding can push the acos argument slightly above 1, so
        // it is capped at 1 to give 0 instead of NaN.
        return Math.acos(Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1))) * 6371.0 * 1000;
    }

    /**
     * 使用方法:
     * <p>
     * PoiSearch.OnPoiSearchListener listener = new PoiSearch.OnPoiSearchListener() {
     * //关键字搜索响应，返回搜索到的结果列表
     *
     * @Override public void onPoiSearched(PoiResult result, int rCode) {
     * List<PoiItem> poiResult = result.getPois();//寻找到的兴趣点列表
     * if (poiResult != null) {
     * if (poiResult.size() <= 1) {
     * ToastUtils.showShort("没有可用餐馆");
     * return;
     * }
     * }
     * }
     * <p>
     * // 根据ID获取poi操作
     * @Override public void onPoiItemSearched(PoiItem poiItem, int i) {
     * <p>
     * }
     * <p>
     * };
     * // 进行poi搜索
     * MapUtils.doPoiSearch(this, null, "餐馆", "北京", 1, 15, listener);
     */
    public static void doPoiSearch(Context context, String searchStr, String catgegory, String cityName, int pageNum, int pageSize, PoiSearch.OnPoiSearchListener onPoiSearchListener) {
        /**
         * searchStr 关键字  catgegory 类型  cityName 城市
         */
        if (onPoiSearchListener == null) {
            // With no listener the results would have nowhere to go, so no search is started.
            return;
        }

        PoiSearch.Query query = new PoiSearch.Query(searchStr, catgegory, cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码

        // The search returns immediately; results arrive through the caller's listener, page by
        // page according to pageNum and pageSize.
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    public static void doPoiSearchInArea(
            Context context, double latitude, double longitude, int searchRadius,
            String searchStr, String catgegory, String cityName, int pageNum, int pageSize,
            PoiSearch.OnPoiSearchListener onPoiSearchListener) {
        //搜索指定类型的poi 指定区域
        if (onPoiSearchListener == null) {
            return;
        }

        PoiSearch.Query query = new PoiSearch.Query(searchStr, catgegory, cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码

        PoiSearch poiSearch = new PoiSearch(context, query);
        // Limits the same keyword and category query to a circle of searchRadius meters around the
        // given point. Otherwise it matches doPoiSearch, including skipping the search when the
        // listener is null.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), searchRadius));//设置搜索区域为以该点为圆心，searchRadius米为半径的范围
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    public static Bitmap textToBitmap(String text, int color, int strokeColor) {

        // Draws the text twice into one bitmap: first as a 2 dp stroke in strokeColor with fake
        // bold, then as a plain fill in color over it, which gives outlined text. Both passes use
        // 12 dp text and the same width so the two layouts line up.
        TextPaint paintA = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintA.setTextSize(ConvertUtils.dp2px(12));
        paintA.setColor(strokeColor);
        paintA.setTextAlign(Paint.Align.LEFT);
        paintA.setStrokeWidth(ConvertUtils.dp2px(2));
        paintA.setStyle(Paint.Style.STROKE);
        paintA.setFakeBoldText(true);

        // The line height comes from the font's top and bottom metrics, each rounded to the
        // nearest pixel through the +0.5 before the int cast.
        float baseline = -paintA.getFontMetrics().top;
        // 获取字符串在画布中的宽和高
        int width = (int) (paintA.measureText(text) + 0.5f);
        // baseline为基准线到顶部的距离，即ascent的绝对值
        //+ paint.descent()为最下边到基准线的距离
        int height = (int) (baseline + paintA.getFontMetrics().bottom + 0.5f);
        // 判断是否需要裁剪
        int row = width / ConvertUtils.dp2px(100);

        // row counts the full 100 dp widths in the single-line text width, and left is the
        // remainder. Example: with 100 dp equal to 300 px, a 750 px line gives row 2 and left 150,
        // so the width becomes 300 px and the height three line heights. A 600 px line gives
        // exactly two line heights.
        int left = width % ConvertUtils.dp2px(100);
        // Text narrower than 100 dp keeps its measured width and one line height, so the bitmap
        // fits it tightly.
        if (row >= 1) {
            width = ConvertUtils.dp2px(100);// 宽度限制为100dp
            if (left > 0) {
                height = height * (row + 1);
            } else {
                height = height * row;
            }
        }
        // 返回的位图
        Bitmap bmpRet = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // 实例化画布
        Canvas canvasBit = new Canvas(bmpRet);
        // 绘制字符串

        StaticLayout myStaticLayout = new StaticLayout(text, paintA, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // StaticLayout wraps at the bitmap width, which keeps the text inside the height computed
        // above.
        myStaticLayout.draw(canvasBit);


        // Second paint for the fill pass: zero stroke width and no fake bold, so the fill sits
        // inside the thicker stroke outline.
        TextPaint paintB = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintB.setTextSize(ConvertUtils.dp2px(12));
        paintB.setColor(color);
        paintB.setTextAlign(Paint.Align.LEFT);
        paintB.setStrokeWidth(0);
        paintB.setStyle(Paint.Style.FILL);
        paintB.setFakeBoldText(false);

        StaticLayout myStaticLayoutB = new StaticLayout(text, paintB, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // Drawn after the stroke layout so the fill covers the inner half of the stroke, leaving
        // only the outline visible around the glyphs.
        myStaticLayoutB.draw(canvasBit);

        return bmpRet;
    }

    // 距离测量
    public static DistanceSearch doDistanceSearch(Context context, DistanceSearch distanceSearch,
                                                  List<LatLonPoint> originlist, LatLonPoint destinationPoint, DistanceSearch.OnDistanceSearchListener onDistanceSearchListener) {

        // Without a context no request is made, and the passed object, possibly null, is returned
        // unchanged.
        if (context == null) {
            return distanceSearch;
        }
        // 构造 DistanceSearch 对象
        if (distanceSearch == null) {
            distanceSearch = new DistanceSearch(context);
        }
        // The listener is set on the search object before the request, so a reused DistanceSearch
        // reports to the latest caller's listener.
        distanceSearch.setDistanceSearchListener(onDistanceSearchListener);
        // DistanceQuery 参数类对象
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(originlist);   // 起点，可以多个
        query.setDestination(destinationPoint);   // 终点
        //查询方式，1是驾车模式（模式下考虑路况和拥堵），0是直线模式（模式下只考虑距离）
        query.setType(1);
        // One asynchronous request measures from every origin to the single destination; the
        // return value is only the search object for reuse.
        distanceSearch.calculateRouteDistanceAsyn(query);
        return distanceSearch;
    }

    public static DistrictSearch doDistrictSearch(Context context, DistrictSearch districtSearch,
                                                  String keywords, DistrictSearch.OnDistrictSearchListener onDistrictSearchListener) {
        // Same reuse pattern as doDistanceSearch: a null context returns the input, and a null
        // search object is created.
        if (context == null) {
            return districtSearch;
        }

        if (districtSearch == null) {
            districtSearch = new DistrictSearch(context);
        }

        // Asks for the boundary outline of the matched district but not its child districts, so
        // the response carries only that area's shape.
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(keywords);//设置关键字
        districtSearchQuery.setShowBoundary(true);//是否返回边界值
        districtSearchQuery.setShowChild(false);
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(onDistrictSearchListener);//添加监听
        districtSearch.searchDistrictAsyn();
        return districtSearch;
    }

    /**
     * @param latLngNow
     * @param radius    米
     * @return
     */
    public static List<LatLng> getRangePoint(LatLng latLngNow, double radius) {
        // Returns four points at radius meters west, east, north and south of the center, in that
        // order: min longitude, max longitude, max latitude, min latitude.
        List<LatLng> latLngList = new ArrayList<>();
        double lat = latLngNow.latitude;
        double lnt = latLngNow.longitude;
        // 360 divided by the constant gives degrees per meter. The longitude ratio is divided
        // further by cos(latitude), because meridians converge. Example: radius 1000 at latitude
        // 60 gives about 0.008993 degrees of latitude and about 0.017986 degrees of longitude,
        // since cos 60° is 0.5.
        Double ratio = 360 / (4.003017359204114E7 * Math.cos(lat * Math.PI / 180));  // 计算经度弧长对应的角度
        Double ratioLat = 360 / 4.003017359204114E7; // 计算纬度弧长对应的角度

        Double latR = radius * ratioLat; // 得到维度半径
        Double longR = radius * ratio; // 得到经度半径

        // No wrapping or clamping is applied, so points near the poles or the 180° meridian can
        // fall outside the normal coordinate ranges.
        Double lngMin = lnt - longR;
        Double lngMax = lnt + longR;
        Double latMin = lat - latR;
        Double latMax = lat + latR;
        LatLng lngMinLat = new LatLng(lat, lngMin);
        LatLng lngMaxLat = new LatLng(lat, lngMax);
        LatLng latMinLng = new LatLng(latMin, lnt);
        LatLng latMaxLng = new LatLng(latMax, lnt);
        latLngList.add(lngMinLat);
        latLngList.add(lngMaxLat);
        latLngList.add(latMaxLng);
        latLngList.add(latMinLng);
        return latLngList;
    }


    /**
     * Instance state for the navigation chooser, unlike the static helpers, so that chooser needs
     * a MapUtils object. The two strings are the package names checked before launching each map
     * app.
     */
    private SelectMultiWindow mSelectNaviWindow;
    private String mGaodePackageName = "com.autonavi.minimap";
    private String mBaiduPackageName = "com.baidu.BaiduMap";

    /**
     * 选择导航地图：高德地图 或 百度地图
     *
     * @param activity
     * @param latitude
     * @param longitude
     * @param endname
     */

    private void initSelectNaviWindow(Activity activity, double latitude, double longitude, String endname) {
        // Builds a three-option popup and wires its clicks; this method does not show the window.
        // Options one and two launch the external app when it is installed and offer installMapApp
        // otherwise, and option three closes the popup.
        mSelectNaviWindow = new SelectMultiWindow(activity, "", "高德地图", "百度地图", "取消");
        mSelectNaviWindow.setClickListener(new SelectMultiWindow.ClickListener() {
            @Override
            public void value1Click(View view) {
                if (!AppUtils.isAppInstalled(mGaodePackageName)) {
                    installMapApp(activity, mGaodePackageName, "高德地图");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                /*
                 * 终点名称(非必传) sourceApplication=appname(非必传) 终点纬度(必传) 终点经度(必传) dev
                 * 是否是火星坐标系： 0：不是，即原始经纬度（wgs84） 1：是，即火星坐标（gcj02） 行车模式（非必传） 0：速度最快
                 * 1：避免收费 2：最短路程 3：避免拥堵 4：不走高速
                 */
                Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=" + Uri.encode(endname) + "&lat=" + latitude + "&lon=" + longitude + "&dev=1&style=2");
                // The intent carries the destination name encoded with Uri.encode. Per the
                // parameter notes above, dev=1 marks the coordinates as GCJ-02.
                intent.setData(uri);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void value2Click(View view) {
                if (!AppUtils.isAppInstalled(mBaiduPackageName)) {
                    installMapApp(activity, mBaiduPackageName, "百度地图");
                    return;
                }
                try {
                    // The intent string names the scheme and target package, so the request goes
                    // straight to the Baidu app. Any launch failure is swallowed, so this click
                    // then does nothing.
                    ActivityUtils.startActivity(Intent.getIntent("intent://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(endname) + "&mode=driving&&src=appname" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                } catch (Exception e) {
                    // 启动百度地图失败
                }
            }

            @Override
            public void value3Click(View view) {
                // Cancel only dismisses the popup; no intent is fired.
                mSelectNaviWindow.dimissDropDownPop();
            }
        });

    }

    /**
     * 安装地图app
     *
     * @param packagename 包名
     * @param mapName     app名称
     */
    public static void installMapApp(Activity activity, String packagename, String mapName) {
        // Shows a confirm dialog naming the missing app. Only the confirm button is handled here,
        // and it opens the market details page for the given package.
        CustomDialog mDialog = new CustomDialog(activity);
        mDialog.ShowConfirmDialogNew("提示", "未安装" + mapName + "，请先安装",
                "其他方式", "前去安装", 0, 0, true, new CustomDialog.OnClickListener() {
                    @Override
                    public void onOK(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + packagename));
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    /**
     * 高德代码规划路线
     *
     * @param context      上下文
     * @param name         终点名称
     * @param startLatlon  开始坐标
     * @param endLatlon    结束坐标
     * @param listener     算路成功后回调
     */
    public static void routeNaviSearch(final Context context, final String name, LatLonPoint startLatlon, LatLonPoint endLatlon, final OnNaviSuccessClick listener) {
        // Uses the process-wide AMapNavi singleton, so route results and listeners are shared with
        // any other navigation code in the app. Start and end are wrapped as one-element lists
        // because the route API takes lists.
        final AMapNavi mAMapNavi = AMapNavi.getInstance(context);
        final List<NaviLatLng> startList = new ArrayList<>();
        startList.add(new NaviLatLng(startLatlon.getLatitude(), startLatlon.getLongitude()));
        final List<NaviLatLng> endList = new ArrayList<>();
        endList.add(new NaviLatLng(endLatlon.getLatitude(), endLatlon.getLongitude()));

        // Adds a new listener to the shared singleton on every call; it removes itself once a
        // calculation succeeds or fails, so it never fires for a later call's route.
        // The route is only requested from onInitNaviSuccess, so no calculation starts unless that
        // callback fires after this listener is registered.
        mAMapNavi.addAMapNaviListener(new AMapNaviListener() {
            @Override
            public void onInitNaviFailure() {

            }

            // The route is requested with strategy 10 and no waypoints, only once initialization
            // is reported as successful.
            @Override
            public void onInitNaviSuccess() {
                //起点列表，终点列表，经过点列表，路线计算策略
                mAMapNavi.calculateDriveRoute(startList, endList, null, 10);
            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onTrafficStatusUpdate() {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onGetNavigationText(int i, String s) {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onEndEmulatorNavi() {

            }

            @Override
            public void onArriveDestination() {

            }

            // The int overload is empty and does not remove the listener. Cleanup happens only in
            // the AMapCalcRouteResult overloads below.
            @Override
            public void onCalculateRouteFailure(int errorInfo) {

            }

            @Override
            public void onReCalculateRouteForYaw() {

            }

            @Override
            public void onReCalculateRouteForTrafficJam() {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onGpsOpenStatus(boolean b) {

            }

            @Override
            public void onNaviInfoUpdate(NaviInfo naviInfo) {

            }

            @Override
            public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

            }

            @Override
            public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

            }

            @Override
            public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

            }

            @Override
            public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

            }

            @Override
            public void showCross(AMapNaviCross aMapNaviCross) {

            }

            @Override
            public void hideCross() {

            }

            @Override
            public void showModeCross(AMapModelCross aMapModelCross) {

            }

            @Override
            public void hideModeCross() {

            }

            @Override
            public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

            }

            @Override
            public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

            }

            @Override
            public void hideLaneInfo() {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void notifyParallelRoad(int i) {

            }

            @Override
            public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

            }

            @Override
            public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

            }

            @Override
            public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

            }

            @Override
            public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

            }

            @Override
            public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

            }

            @Override
            public void onPlayRing(int i) {

            }

            // Removing the listener on failure keeps it from reacting to later route calculations;
            // the caller's listener is not told about the failure.
            @Override
            public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
                mAMapNavi.removeAMapNaviListener(this);
            }

            @Override
            public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

            }

            @Override
            public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
                mAMapNavi.removeAMapNaviListener(this);
                // Paths are read from the singleton after the calculation, keyed by route id. Only
                // the first returned id is used, so when several routes come back, only the first
                // is reported.
                HashMap<Integer, AMapNaviPath> pathMap = AMapNavi.getInstance(context).getNaviPaths();
                if (pathMap != null) {
                    int[] routeIds = aMapCalcRouteResult.getRouteid();
                    if (routeIds != null && routeIds.length > 0) {
                        AMapNaviPath path = pathMap.get(routeIds[0]);
                        // getAllLength is in meters, and getKiloLength turns it into kilometers
                        // with two decimals. Example: 12345 m is reported as 12.35.
                        double length = getKiloLength(path.getAllLength());
                        listener.onDriveRouteSearched(name, length);
                    }
                }
            }
        });
    }

    /**
     * 路径规划
     *
     * @param context
     * @param name
     * @param startPoint
     * @param endPoint
     * @param listener
     */
    public static void routeSearch(Context context, final String name, LatLonPoint startPoint, LatLonPoint endPoint, final OnCalculateSuccessClick listener) {

        // A missing start or end point ends the call silently, with no search and no callback.
        if (startPoint == null || endPoint == null) {
            return;
        }
        // 初始化routeSearch 对象
        RouteSearch routeSearch = new RouteSearch(context);
        // 设置监听
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // When the search fails with a null result or there are no paths, only a log line
                // is written and the listener is never called.
                if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                    listener.onDriveRouteSearched(name, result);
                } else
                    LogUtils.i("计算里程失败，请重试");
            }

            @Override
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {
            }
        });

        // fromAndTo包含路径规划的起点和终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);

        String origintype = "";

        /**
         * 第一个参数表示路径规划的起点和终点，
         * 第二个参数表示驾车模式。
         * 第三个参数表示途经点，设为null。
         * 第四个参数表示避让区域，设为null。
         *  第五个避让道路的名称，设置为""
         */
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo,
                11,
                null,
                null, origintype);
        // 异步路径规划驾车模式
        routeSearch.calculateDriveRouteAsyn(query);
    }

    public static double getKiloLength(double length) {
        // Rounds meters to kilometers with two decimals. For example, 12345 m becomes 12.35. The
        // formatter uses a dot as decimal separator whatever the device locale, so parseDouble
        // reads its output.
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String distanceStr = decimalFormat.format(length / 1000);
        return Double.parseDouble(distanceStr);
    }

    /**
     * Callback for routeSearch. It fires only when at least one drive path exists, and passes back
     * the caller's name with the raw result.
     */
    public interface OnCalculateSuccessClick {
        void onDriveRouteSearched(String name, DriveRouteResult result);
    }

    /**
     * Callback for routeNaviSearch: the caller's name and the first route's length in kilometers,
     * rounded to two decimals.
     */
    public interface OnNaviSuccessClick {
        void onDriveRouteSearched(String name, double length);
    }
}
