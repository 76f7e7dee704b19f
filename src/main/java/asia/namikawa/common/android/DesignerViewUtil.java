package asia.namikawa.common.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import asia.namikawa.hypnonautes.R;

public class DesignerViewUtil {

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
     * Reads DesignerView attributes by index 0 to 9, so these indexes must match the attribute
     * order in that styleable. An attribute left unset gives 0 or false.
     */
    public static DesignerParams init(Context context, AttributeSet attrs) {
        TypedArray at = context.obtainStyledAttributes(attrs, R.styleable.DesignerView);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float displayWidth = dm.widthPixels;

        DesignerParams ret = new DesignerParams();

        // sizes are given as fractions of the display width
        ret.textSizePx = (int) (at.getFloat(0, 0) * displayWidth);
        ret.widthPx = (int) (at.getFloat(1, 0) * displayWidth);
        ret.heightPx = (int) (at.getFloat(2, 0) * displayWidth);

        ret.paddingTopPx = (int) (at.getFloat(3, 0) * displayWidth);
        ret.paddingBottomPx = (int) (at.getFloat(4, 0) * displayWidth);
        ret.paddingLeftPx = (int) (at.getFloat(5, 0) * displayWidth);
        ret.paddingRightPx = (int) (at.getFloat(6, 0) * displayWidth);

        ret.selectable = at.getBoolean(7, false);
        ret.touchHighlight = at.getBoolean(8, false);
        ret.twentyFourHours = at.getBoolean(9, false);
        at.recycle();

        return ret;
    }
}
