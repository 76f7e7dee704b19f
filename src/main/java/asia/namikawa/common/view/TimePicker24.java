package asia.namikawa.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * 24時間表記の TimePicker
 */
public class TimePicker24 extends TimePicker
{
	public TimePicker24(Context context) {
		super(context);
	}
	
	
	public TimePicker24(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public TimePicker24(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	@Override
	public boolean is24HourView() {
		// Always reports 24-hour mode, whatever setIs24HourView was given.
		return true;
	}
}
