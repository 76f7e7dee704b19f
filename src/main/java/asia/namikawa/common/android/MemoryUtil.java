/*
 * Logs one snapshot of the heap limits and usage in kilobytes. When a label is given, a separate
 * "CHECK AT" line comes first.
 */
package asia.namikawa.common.android;

import android.os.Debug;

public class MemoryUtil  {
	private MemoryUtil() {}

	public static void checkMemoryUsage() {
		checkMemoryUsage(null);
	}

	public static void checkMemoryUsage(String where) {
		final Runtime runtime = Runtime.getRuntime();
		// The division happens before the int cast, so a 256 MB limit logs as 262144.
		int maxKb   = (int) (runtime.maxMemory()/1024);
		int nativeMax = (int) (Debug.getNativeHeapSize()/1024);
		// In use is the heap currently reserved minus its free part, not the maximum.
		int javaUsed = (int) ((runtime.totalMemory() - runtime.freeMemory())/1024);
		// ネイティブヒープ
		int nativeAllocated = (int) (Debug.getNativeHeapAllocatedSize()/1024);
		int nativeFree = (int) (Debug.getNativeHeapFreeSize()/1024);

		if(where != null) {
			LogUtil.i(MemoryUtil.class, "CHECK AT [ " + where + " ]");
		}
		LogUtil.i(MemoryUtil.class, "USAGE [ max:" + maxKb + "KB, nat max:" + nativeMax + "KB, native:" + nativeAllocated + "KB, nfree:" + nativeFree + "KB, java:" + javaUsed + "KB ]");
	}

}
