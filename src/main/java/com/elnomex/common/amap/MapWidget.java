/*
 * Wraps an AMap MapView as a reusable map widget: every constructor calls init, which fixes the
 * gesture settings, registers the widget as its own map's camera listener and location source, and
 * turns on the my-location layer. Camera helpers animate to a point, to a zoom, to a pixel-shifted
 * point or to the bounds of a point list. The marker, polyline, polygon and smooth-moving marker
 * helpers draw on the same map and return the overlay, so callers keep it and pass it back for
 * reuse. Results from startSingleLocation go both to the listener the map handed over in activate
 * and to the caller's OnMapListener, which also receives finished camera moves.
 */
package com.elnomex.common.amap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.elnomex.common.R;
import com.elnomex.common.utils.ResUtils;

import java.util.List;

/**
 * 描述：地图组件
 */
public class MapWidget extends MapView implements AMap.OnCameraChangeListener, LocationSource {

    /**
     * Set by the map in activate and cleared in deactivate; while it is null, location results
     * reach only mMapListener and are not passed to the map.
     */
    private OnLocationChangedListener mLocationChangeListener = null;//定位变化监听
    private OnMapListener mMapListener;

    public MapWidget(Context context) {
        super(context);
        init();
    }

    public MapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MapWidget(Context context, AMapOptions options) {
        super(context, options);
        init();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Only the end of a camera move is forwarded; the intermediate changes in onCameraChange are
     * ignored.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mMapListener != null) {
            mMapListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void setOnMapListener(OnMapListener onMapListener) {
        mMapListener = onMapListener;
    }

    /**
     * Requests one fix and sends the result to both listeners. Each listener is checked for null
     * when the callback runs, so listeners set or cleared after this call still take effect.
     */
    public void startSingleLocation() {
        LocationHelper.getInstance().startSingleLocation(getContext(), null, aMapLocation -> {
            if (mLocationChangeListener != null) {
                mLocationChangeListener.onLocationChanged(aMapLocation);
            }
            if (mMapListener != null) {
                mMapListener.onLocationChanged(aMapLocation);
            }
        });
    }

    public LatLng getCameraPositionTarget() {
        return getMap().getCameraPosition().target;
    }

    /**
     * Keeps the current centre and changes only the zoom, animated over 1000 ms.
     */
    public void animateCamera(float zoom) {
        animateCamera(getCameraPositionTarget(), zoom);
    }

    /**
     * Uses a fixed zoom of 17.
     */
    public void animateCamera(LatLng latLng) {
        animateCamera(latLng, 17f);
    }

    public void animateCamera(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        getMap().animateCamera(cameraUpdate, 1000, null);
    }

    /**
     * Unlike the other overloads, this keeps the current zoom and uses the map's default animation
     * duration.
     */
    public void animateCameraWithoutZoom(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
        getMap().animateCamera(cameraUpdate);
    }

    /**
     * Fits every point into view with the given pixel padding on each side; a null or empty list
     * leaves the camera unchanged.
     */
    public void animateCamera(List<LatLng> latLngList, int left, int right, int top, int bottom) {
        //设置所有maker显示在View中
        if (latLngList == null || latLngList.size() <= 0) {
            return;
        } else {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            //for循环中的LatLng所有标记的经纬度
            for (LatLng latLng : latLngList) {
                builder.include(latLng);
            }
            //需要知道，一个地图的宽高，边界左、右、上、下需要有多少偏移值
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), left, right, top, bottom);
            getMap().animateCamera(cameraUpdate);
        }
    }

    /**
     * 将地图上 LatLng 移动 xPix 和 yPix
     *
     * @param latLng
     * @param xPix
     * @param yPix
     */
    public void animateCameraOffset(LatLng latLng, int xPix, int yPix) {
        // Converts the point to screen pixels, shifts it and converts it back, then centres the
        // map on that shifted spot. For example, xPix 0 and yPix 200 centre the map 200 px below
        // latLng, so latLng ends up 200 px above the middle of the view.
        Point p = getMap().getProjection().toScreenLocation(latLng);
        p.offset(xPix, yPix);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(getMap().getProjection().fromScreenLocation(p));
        getMap().animateCamera(cameraUpdate, 1000, null);
    }

    /**
     * 将地图上 LatLng 移动 xPix 和 yPix，并缩放到 zoom
     *
     * @param latLng
     * @param zoom
     * @param xPix
     * @param yPix
     */
    public void animateCameraOffset(LatLng latLng, int zoom, int xPix, int yPix) {
        // The pixel shift is measured at the current zoom before the new zoom is applied, so after
        // zooming the on-screen offset differs from xPix and yPix unless zoom equals the current
        // level.
        Point p = getMap().getProjection().toScreenLocation(latLng);
        p.offset(xPix, yPix);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(getMap().getProjection().fromScreenLocation(p), zoom);
        getMap().animateCamera(cameraUpdate, 1000, null);
    }

    /**
     * A marker is created only when none is passed or the passed one was removed from the map.
     * Otherwise the same marker is made visible and moved, and it is moved only when a coordinate
     * differs exactly. The anchor 0.5,1 puts the icon's bottom centre on the point.
     */
    public Marker addMarker(Marker marker, int resId, LatLng latLng) {
        if (marker == null || marker.isRemoved()) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resId);
            marker = getMap().addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 1f).position(latLng).title(""));
            marker.setInfoWindowEnable(true);
        }
        if (marker.isVisible() == false) {
            marker.setVisible(true);
        }
        LatLng lastLatLng = marker.getPosition();
        if (latLng.latitude != lastLatLng.latitude || latLng.longitude != lastLatLng.longitude) {
            marker.setPosition(latLng);
        }
        return marker;
    }

    /**
     * Same reuse rules as the resource version, but the view is used only when a new marker is
     * created; a reused marker keeps its earlier icon.
     */
    public Marker addMarker(Marker marker, View view, LatLng latLng) {
        if (marker == null || marker.isRemoved()) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            marker = getMap().addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 1f).position(latLng));
            marker.setInfoWindowEnable(false);
        }
        if (marker.isVisible() == false) {
            marker.setVisible(true);
        }
        LatLng lastLatLng = marker.getPosition();
        if (latLng.latitude != lastLatLng.latitude || latLng.longitude != lastLatLng.longitude) {
            marker.setPosition(latLng);
        }
        return marker;
    }

    /**
     * The old marker is always removed and replaced rather than moved. The new one is placed by
     * screen pixels at the camera target, the middle of the map, with z-index 2.
     */
    public Marker addMarkerInScreenCenter(Marker locationMarker, View view) {
        LatLng latLng = getCameraPositionTarget();
        Point screenPosition = getMap().getProjection().toScreenLocation(latLng);

        if (locationMarker != null) {
            locationMarker.remove();
        }

        locationMarker = getMap().addMarker(new MarkerOptions()
                .anchor(0.5f, 0.95f)
                .icon(BitmapDescriptorFactory.fromView(view)));
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(2);
        locationMarker.setInfoWindowEnable(false);
        return locationMarker;
    }

    /**
     * A null marker does nothing; any exception during projection or animation setup is printed
     * and the jump is skipped.
     */
    public void startJumpAnimation(Marker marker) {
        if (marker != null) {
            try {
                // 根据屏幕距离计算需要移动的目标点
                final LatLng latLng = marker.getPosition();
                Point point = getMap().getProjection().toScreenLocation(latLng);
                // The target is 60 dp straight up on screen, converted back to a coordinate at the
                // current zoom.
                point.y -= ConvertUtils.dp2px(60);
                LatLng target = getMap().getProjection().fromScreenLocation(point);
                // 使用TranslateAnimation,填写一个需要移动的目标点
                Animation animation = new TranslateAnimation(target);
                animation.setInterpolator(new Interpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // 模拟重加速度的interpolator
                        if (input <= 0.5) {
                            // The curve goes out and back: input 0 gives 0, 0.25 gives 0.375, 0.5
                            // gives 0.5, 0.75 gives 0.5 - sqrt(0.25 * 0.75) ≈ 0.07 and 1 gives 0.
                            // The marker therefore peaks halfway to the target, 30 dp up, and
                            // lands where it started.
                            return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                        } else {
                            return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                        }
                    }
                });
                // 整个移动所需要的时间
                animation.setDuration(600);
                // 设置动画
                marker.setAnimation(animation);
                // 开始动画
                marker.startAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Setup runs from every constructor. The widget registers itself before enabling the
     * my-location layer, so the map can hand its listener to activate.
     */
    private void init() {
        UiSettings uiSettings = getMap().getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//禁止地图旋转
        uiSettings.setTiltGesturesEnabled(false);//禁止地图角度
        uiSettings.setZoomControlsEnabled(false);//禁止地图控件缩放按钮
        uiSettings.setScrollGesturesEnabled(true);//允许地图滑动
        uiSettings.setMyLocationButtonEnabled(false);//禁止定位按钮
        getMap().setOnCameraChangeListener(this);//地图变化监听
        getMap().setLocationSource(this);//定位变化监听

        setMyLocationMark(null);
    }

    /**
     * A null descriptor keeps the library's default location icon and leaves the rest of the style
     * unchanged. The transparent stroke and fill hide the accuracy circle, and each call replaces
     * any earlier style.
     */
    public void setMyLocationMark(BitmapDescriptor locationMark) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        if (locationMark != null) {
            myLocationStyle.myLocationIcon(locationMark);
        }
        myLocationStyle.myLocationType(5);
        // Interval in milliseconds: 2000 is every 2 seconds.
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // 去掉边缘圆圈
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.anchor(0.5F, 0.6F);

        getMap().setMyLocationStyle(myLocationStyle);
        getMap().setMyLocationEnabled(true);
    }

    /**
     * Turns the layer off; setMyLocationMark turns it back on with a new style.
     */
    public void hideMyLocationMark() {
        getMap().setMyLocationEnabled(false);
    }

    /**
     * The map calls this when the my-location layer is enabled; the stored listener is the one
     * startSingleLocation feeds.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mLocationChangeListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mLocationChangeListener = null;
    }

    /**
     * @param linePoints    线的点集
     * @param lineWidth     线的宽度
     * @param resourceId    纹理资源Id，仅在 gradientColor 为 0 时使用
     * @param gradientColor 线的颜色，不为 0 时优先于 resourceId
     * @param isDoted       是否是点状线
     * @return
     */
    public Polyline addPolyline(List<LatLng> linePoints, float lineWidth, int resourceId, int gradientColor, boolean isDoted) {

        // Gradient is always on. A non-zero gradientColor wins; otherwise a non-zero resourceId
        // turns on the texture; with both zero, the options keep their default colour.
        PolylineOptions polylineOption = new PolylineOptions().addAll(linePoints)
                .width(lineWidth)
                .useGradient(true)
                .setDottedLine(isDoted);

        //设置纹理
        if (gradientColor != 0) {
            polylineOption.color(gradientColor);
        } else if (resourceId != 0) {
            polylineOption.setUseTexture(true)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(resourceId));
        }

        return getMap().addPolyline(polylineOption);
    }

    public Polyline addDriverRoute(List<LatLng> linePoints, int driverResId) {
        // Color.TRANSPARENT is 0, so the texture branch is taken and driverResId becomes the route
        // texture at width 32.
        return addPolyline(linePoints, 32, driverResId, Color.TRANSPARENT, false);
    }

    /**
     * The map first centres on the position at zoom 15 when asked. The icon is set only when a new
     * marker is created, so a reused marker keeps its old icon even if driverResId changes.
     */
    public SmoothMoveMarker addDriverMarker(SmoothMoveMarker smoothMoveMarker, int driverResId, LatLng position, float rotate, boolean animateCamera) {
        if (animateCamera) {
            animateCamera(position, 15.0f);
        }
        if (smoothMoveMarker == null) {
            smoothMoveMarker = new SmoothMoveMarker(getMap());
            smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(driverResId));
        }
        smoothMoveMarker.setPosition(position);
        smoothMoveMarker.setRotate(rotate);
        return smoothMoveMarker;

    }

    public void smoothMove(SmoothMoveMarker smoothMoveMarker, List<LatLng> latLngs, int totalDuration) {
        // Nothing happens unless a marker and a non-empty list are given.
        if (smoothMoveMarker != null && latLngs != null && latLngs.size() > 0) {
            if (smoothMoveMarker.getMarker() != null) {
                // Prepends the marker's current position so the movement starts where the marker
                // is. This modifies the caller's list, so reusing the same list makes it grow on
                // each call.
                latLngs.add(0, smoothMoveMarker.getMarker().getPosition());
            }
            // A single point gives no path to follow, so the marker is placed on it directly.
            if (latLngs.size() > 1) {
                smoothMoveMarker.setPoints(latLngs);
            } else {
                smoothMoveMarker.setPosition(latLngs.get(0));
            }
            if (!smoothMoveMarker.getMarker().isVisible()) {
                smoothMoveMarker.getMarker().setVisible(true);
            }
            smoothMoveMarker.setTotalDuration(totalDuration);
            smoothMoveMarker.startSmoothMove();
        }

    }

    ////////////////////////////////////////////////////////

    public Marker addRecommendPointMarker(PoiItem poiItem) {
        // Returns null for a null item. Otherwise the marker shows the title beside a dot, is
        // clickable with no info window, and keeps the title for click handlers to read.
        if (poiItem == null) return null;
        Marker marker = addMarkerWithText(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), poiItem.getTitle());
        marker.setInfoWindowEnable(false);
        marker.setTitle(poiItem.getTitle());
        marker.setClickable(true);
        return marker;
    }

    private Marker addMarkerWithText(LatLng latLng, String title) {
        MarkerOptions markerOptions = new MarkerOptions();
        String shortTitle = "● " + title;

        // Two bitmaps are drawn: the dot alone, used only to measure its size, and the dot with
        // the title, used as the actual icon.
        BitmapDescriptor iconPoint = BitmapDescriptorFactory.fromBitmap(MapUtils.textToBitmap("●", ResUtils.getColor(getContext(), R.color.color_green), ResUtils.getColor(getContext(), R.color.color_white)));
        BitmapDescriptor iconPointTitle = BitmapDescriptorFactory.fromBitmap(MapUtils.textToBitmap(shortTitle, ResUtils.getColor(getContext(), R.color.color_green), ResUtils.getColor(getContext(), R.color.color_white)));

        // 锚点对齐到文字前圆点的中心
        float anchorX = iconPoint.getWidth() / 2f / iconPointTitle.getWidth();
        // With a 20 px dot and a 200 px titled image, anchorX is 10 / 200 = 0.05; anchorY uses the
        // two heights the same way.
        float anchorY = iconPoint.getHeight() / 2f / iconPointTitle.getHeight();
        markerOptions.icon(iconPointTitle);
        markerOptions.anchor(anchorX, anchorY);
        markerOptions.position(latLng);
        return getMap().addMarker(markerOptions);
    }
    ////////////////////////////////////////////////////////

    public Polygon addPolygon(List<LatLng> points, int lineWidth, int lineColor, int fillColor){
        // Stroke width and colours go straight into the options; the polygon is added at once and
        // returned so the caller can remove or change it.
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(points);
        polygonOptions.strokeWidth(lineWidth); // 多边形的边框
        polygonOptions.strokeColor(lineColor); // 边框颜色
        polygonOptions.fillColor(fillColor);// 多边形的填充色
        return getMap().addPolygon(polygonOptions);
    }

    ////////////////////////////////////////////////////////

    public interface OnMapListener {
        /**
         * Called for each finished camera move and for each result of startSingleLocation.
         */
        void onCameraChangeFinish(CameraPosition cameraPosition);

        void onLocationChanged(AMapLocation aMapLocation);
    }
}
