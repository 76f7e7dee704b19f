package asia.namikawa.hypnonautes;

public final class R
{
	public static final class attr
	{
		/** DesignerView 用カスタム属性 **/
		public static final int relativeTextSize = 0x7f010000; // フォントサイズ
		public static final int relativeWidth = 0x7f010001;    // 横幅
		public static final int relativeHeight = 0x7f010002;   // 縦幅
		public static final int relativePaddingTop = 0x7f010003;    // 各Padding
		public static final int relativePaddingBottom = 0x7f010004; // 各Padding
		public static final int relativePaddingLeft = 0x7f010005;   // 各Padding
		public static final int relativePaddingRight = 0x7f010006;  // 各Padding
		public static final int selectable = 0x7f010007;    // DesignerImageView用 選択状態のON/OFF
		public static final int touchHighlight = 0x7f010008; // DesignerImageView用 タッチハイライト有効化
		public static final int twentyFourHours = 0x7f010009;
	}
	
	public static final class drawable
	{
		public static final int icon = 0x7f020000;
	}
	
	public static final class string
	{
		public static final int app_name = 0x7f030000;
	}
	
	public static final class styleable
	{
		public static final int[] DesignerView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };
		public static final int DesignerView_relativeTextSize = 0;
		public static final int DesignerView_relativeWidth = 1;
		public static final int DesignerView_relativeHeight = 2;
		public static final int DesignerView_relativePaddingTop = 3;
		public static final int DesignerView_relativePaddingBottom = 4;
		public static final int DesignerView_relativePaddingLeft = 5;
		public static final int DesignerView_relativePaddingRight = 6;
		public static final int DesignerView_selectable = 7;
		public static final int DesignerView_touchHighlight = 8;
		public static final int DesignerView_twentyFourHours = 9;
	}
}
