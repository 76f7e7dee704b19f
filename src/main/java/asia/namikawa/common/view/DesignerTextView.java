/*
 * TextView that takes its padding and text size from the layout attributes through
 * DesignerViewUtil.init, as DesignerButton does.
 */
package asia.namikawa.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import asia.namikawa.common.android.DesignerViewUtil;

public class DesignerTextView extends TextView
{
	/**
	 * This constructor does not call init, so a view created in code keeps the default padding and
	 * text size.
	 */
	public DesignerTextView(Context context) {
		super(context);
	}
	
	
	public DesignerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	
	public DesignerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	
	/**
	 * 初期化を行います。
	 */
	private void init(Context context, AttributeSet attrs) {
		// The text size is applied in raw pixels, so the value in DesignerParams is not scaled
		// again.
		DesignerViewUtil.DesignerParams dp = DesignerViewUtil.init(context, attrs);
		
		// padding 反映
		setPadding(dp.paddingLeftPx, dp.paddingTopPx, dp.paddingRightPx, dp.paddingBottomPx);
		
		// フォントサイズ反映
		setTextSize(TypedValue.COMPLEX_UNIT_PX, dp.textSizePx);
	}
}
