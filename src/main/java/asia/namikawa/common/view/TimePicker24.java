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
		setIs24HourView(true);
	}
	
	
	public TimePicker24(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIs24HourView(true);
	}
	
	
	public TimePicker24(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setIs24HourView(true);
	}
	
	
	@Override
	public boolean is24HourView() {
		// Always reports 24-hour mode; the constructors set the display to match, since the
		// platform no longer reads this method to decide what it shows.
		return true;
	}
}
