/*
 * Formats a byte count as GB, MB, KB or "B " with up to the given number of decimal places,
 * cutting extra digits instead of rounding.
 */
package asia.namikawa.common.java;

public class SizeUtil
{
	/**
	 * 指定されたバイト数を人間が見れる単位に変換します。
	 * 
	 * @param	bytes	バイト数
	 * @param	digits	小数点以下の桁数
	 * 
	 * @return	変換後のサイズ
	 */
	public static String byteSizeLabel(long bytes, int digits) {
		double num;
		String unit;
		
		// Comparisons are strict, so 1024 stays "1024B ", while 1536 with one digit becomes 1.5
		// and then "1.5KB".
		if (1073741824L < bytes) {
			num = bytes / (double) 1073741824;
			unit = "GB";
		} else if (1048576L < bytes) {
			num = bytes / (double) 1048576;
			unit = "MB";
		} else if (1024L < bytes) {
			num = bytes / (double) 1024;
			unit = "KB";
		} else {
			num = bytes;
			unit = "B ";
		}
		
		String[] tmp = String.valueOf(num).split("\\.");
		String ret = tmp[0];
		
		if (!"B ".equals(unit)) {
			ret += ".";
			for (int pos = 0; pos < digits && pos < tmp[1].length(); pos++) {
				ret += tmp[1].substring(pos, pos + 1);
			}
		}
		ret += unit;
		
		return ret;
	}
}
