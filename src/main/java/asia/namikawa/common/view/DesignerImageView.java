package asia.namikawa.common.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import asia.namikawa.common.android.DesignerViewUtil;

/**
 * カスタム属性に応じてサイズ・paddingを設定し、
 * タッチハイライトや選択状態の切り替えに対応する {@link ImageView} です。
 */
public class DesignerImageView extends ImageView
{
	//--------------------------------------------------------------------
	// プライベート変数
	//--------------------------------------------------------------------
	/**
	 * タッチ時ハイライトする際のカラーフィルタ
	 */
	private final PorterDuffColorFilter mPressedFilter = new PorterDuffColorFilter(0x40808080, PorterDuff.Mode.SRC_ATOP); // 半透明グレー（ARGB）
	
	/**
	 * カスタム属性
	 */
	private DesignerViewUtil.DesignerParams mDP = null;
	
	/**
	 * タッチハイライト切替時にsetOnClickを保存するクラスフィールド
	 */
	private OnClickListener mOnClickListener;
	
	/**
	 * 選択状態の切り替え時に呼び出されるリスナー
	 */
	private OnClickListener mSelectableClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v) {
			// Each click flips the selected state.
			v.setSelected(!v.isSelected());
		}
	};
	
	/**
	 * 画像をタッチ時にはタッチハイライトするリスナー
	 */
	private OnTouchListener mHighlightTouchListener = new OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent e) {
			// Returning true on ACTION_DOWN keeps the later UP and CANCEL events coming to this
			// listener.
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN: // タッチ時
				((ImageView) v).setColorFilter(mPressedFilter);
				return true;
			case MotionEvent.ACTION_UP: // タッチ取得成功時
				((ImageView) v).clearColorFilter();
				if (mOnClickListener != null) mOnClickListener.onClick(v);
				break;
			case MotionEvent.ACTION_CANCEL: // タッチ取得失敗時
			case MotionEvent.ACTION_OUTSIDE:
				((ImageView) v).clearColorFilter();
				break;
			}
			return false;
		}
	};
	
	
	public DesignerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	
	public DesignerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	
	/**
	 * 初期化を行います。
	 */
	private void init(Context context, AttributeSet attrs) {
		// mDP must be set before the listener setup below, because the overridden
		// setOnClickListener reads it.
		mDP = DesignerViewUtil.init(context, attrs);
		
		// padding 反映
		setPadding(mDP.paddingLeftPx, mDP.paddingTopPx, mDP.paddingRightPx, mDP.paddingBottomPx);
		
		// When touchHighlight is also on, this toggle is only stored and runs from the touch
		// listener on ACTION_UP.
		if (mDP.selectable) {
			// 選択状態切り替え時のリスナーを設定
			setOnClickListener(mSelectableClickListener);
		}
		if (mDP.touchHighlight) {
			// タッチハイライト時のリスナーを設定
			setOnTouchListener(mHighlightTouchListener);
		}
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measure specs are ignored; the attribute size always wins.
		setMeasuredDimension(mDP.widthPx, mDP.heightPx);
	}
	
	
	@Override
	public void setOnClickListener(OnClickListener li) {
		// The listener is stored for the touch listener, and registered too unless highlight is on;
		// a later call replaces the selection toggle. A layout's android:onClick arrives from the
		// base constructor before init, so it is both stored and registered; mOnClickListener has
		// no initializer, as one would clear it after the base constructor.
		mOnClickListener = li;
		if (mDP == null || !mDP.touchHighlight) {
			super.setOnClickListener(li);
		}
	}
}
