/*
 * Turns DesignerView XML attributes into pixel sizes that are scaled by the display width, along
 * with three boolean flags. The results are returned in a DesignerParams holder for a view to
 * apply.
 */
package asia.namikawa.common.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import asia.namikawa.hypnonautes.R;

public class DesignerViewUtil {

    /**
     * Plain holder; every size field is in pixels.
     */
    public static class DesignerParams {

        public int textSizePx;
        public int widthPx;
        public int heightPx;
        public int paddingTopPx;
        public int paddingBottomPx;
        public int paddingLeftPx;
        public int paddingRightPx;
        public boolean selectable;
        public boolean touchHighlight;
        public boolean twentyFourHours;
    }

    /**
     * Reads the DesignerView attributes through their styleable indexes. An attribute left unset
     * gives 0 or false.
     */
    public static DesignerParams init(Context context, AttributeSet attrs) {
        TypedArray at = context.obtainStyledAttributes(attrs, R.styleable.DesignerView);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // widthPixels follows the current orientation, so the sizes match the orientation in
        // effect when init runs.
        float displayWidth = dm.widthPixels;

        DesignerParams ret = new DesignerParams();

        // sizes are given as fractions of the display width
        ret.textSizePx = (int) (at.getFloat(R.styleable.DesignerView_relativeTextSize, 0) * displayWidth);
        // The height is also scaled by the width, which keeps the view's aspect ratio on any
        // screen. The cast truncates: 0.333 on a 1080 px wide display gives 359.64, stored as 359.
        ret.widthPx = (int) (at.getFloat(R.styleable.DesignerView_relativeWidth, 0) * displayWidth);
        ret.heightPx = (int) (at.getFloat(R.styleable.DesignerView_relativeHeight, 0) * displayWidth);

        ret.paddingTopPx = (int) (at.getFloat(R.styleable.DesignerView_relativePaddingTop, 0) * displayWidth);
        ret.paddingBottomPx = (int) (at.getFloat(R.styleable.DesignerView_relativePaddingBottom, 0) * displayWidth);
        ret.paddingLeftPx = (int) (at.getFloat(R.styleable.DesignerView_relativePaddingLeft, 0) * displayWidth);
        ret.paddingRightPx = (int) (at.getFloat(R.styleable.DesignerView_relativePaddingRight, 0) * displayWidth);

        ret.selectable = at.getBoolean(R.styleable.DesignerView_selectable, false);
        ret.touchHighlight = at.getBoolean(R.styleable.DesignerView_touchHighlight, false);
        ret.twentyFourHours = at.getBoolean(R.styleable.DesignerView_twentyFourHours, false);
        // Recycling returns the TypedArray to a shared pool, so it must come after the last read.
        at.recycle();

        return ret;
    }
}
