/*
 * Plain stand-in for VTM's map view org.oscim.android.MapView (vtm-android 0.21.0). The real view is
 * a GLSurfaceView that loads the native "vtm-jni" library and draws through OpenGL ES; a desktop JVM
 * under Robolectric has neither. This one sets up VTM's Android backends as the real one does and
 * hosts a real org.oscim.map.Map (layers, position, animator, events, the app's markers), driven on
 * the view's thread; it renders nothing. Same class name, so it takes the real one's place.
 */
package org.oscim.android;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import org.oscim.android.canvas.AndroidGraphics;
import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.DateTime;
import org.oscim.backend.DateTimeAdapter;
import org.oscim.core.Tile;
import org.oscim.map.Map;
import org.oscim.utils.Parameters;

public class MapView extends View {

    protected AndroidMap mMap;
    private final Point mScreenSize = new Point();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setClickable(true);
        setFocusable(true);
        AndroidGraphics.init();
        AndroidAssets.init(context);
        DateTimeAdapter.init(new DateTime());
        CanvasAdapter.dpi = (int) (getResources().getDisplayMetrics().density * CanvasAdapter.DEFAULT_DPI);
        if (!Parameters.CUSTOM_TILE_SIZE) Tile.SIZE = Tile.calculateTileSize();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(mScreenSize);
        mMap = new AndroidMap(this);
        mMap.clearMap();
        mMap.updateMap(false);
    }

    public Map map() {
        return mMap;
    }

    public void onPause() {
        mMap.pause(true);
    }

    public void onResume() {
        mMap.pause(false);
    }

    public void onDestroy() {
        mMap.destroy();
    }

    /** The map of this view: frames are prepared on the view's thread instead of a GL thread. */
    protected static class AndroidMap extends Map {
        private final MapView mMapView;
        private boolean mPausing;
        private boolean mFramePending;

        private final Runnable mFrame = new Runnable() {
            @Override
            public void run() {
                mFramePending = false;
                if (mPausing) return;
                beginFrame();
                prepareFrame();
                doneFrame(false);
            }
        };

        AndroidMap(MapView mapView) {
            super();
            mMapView = mapView;
        }

        @Override
        public int getWidth() {
            return mMapView.getWidth();
        }

        @Override
        public int getHeight() {
            return mMapView.getHeight();
        }

        @Override
        public int getScreenWidth() {
            return mMapView.mScreenSize.x;
        }

        @Override
        public int getScreenHeight() {
            return mMapView.mScreenSize.y;
        }

        @Override
        public void updateMap() {
            updateMap(true);
        }

        @Override
        public void updateMap(boolean redraw) {
            if (mPausing || mFramePending) return;
            mFramePending = true;
            mMapView.post(mFrame);
        }

        @Override
        public void render() {
            updateMap(true);
        }

        @Override
        public boolean post(Runnable action) {
            return mMapView.post(action);
        }

        @Override
        public boolean postDelayed(Runnable action, long delay) {
            return mMapView.postDelayed(action, delay);
        }

        @Override
        public void beginFrame() {
        }

        @Override
        public void doneFrame(boolean needsRedraw) {
            if (needsRedraw) updateMap(true);
        }

        public void pause(boolean pause) {
            mPausing = pause;
            if (!pause) updateMap(true);
        }
    }
}
