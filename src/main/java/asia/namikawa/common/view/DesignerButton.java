/*
 * Button whose padding and text size are read from the layout attributes by DesignerViewUtil.init;
 * both constructors apply them right after the base constructor.
 */
package asia.namikawa.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import asia.namikawa.common.android.DesignerViewUtil;

public class DesignerButton extends Button
{
	public DesignerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	
	public DesignerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	
	/**
	 * 初期化を行います。
	 */
	private void init(Context context, AttributeSet attrs) {
		// The text size goes through COMPLEX_UNIT_PX, so the pixel value in DesignerParams is
		// applied as-is with no further scaling.
		DesignerViewUtil.DesignerParams dp = DesignerViewUtil.init(context, attrs);
		
		// padding 反映
		setPadding(dp.paddingLeftPx, dp.paddingTopPx, dp.paddingRightPx, dp.paddingBottomPx);
		
		// フォントサイズ反映
		setTextSize(TypedValue.COMPLEX_UNIT_PX, dp.textSizePx);
	}
}
