package asia.namikawa.common.java;

/**
 * 任意のオブジェクトにロック機能を持たせために用います。<br>
 * 実装クラスは必要なところで本クラスをフィールド変数として保持してください。
 */
public class LockObject
{
	/**
	 * ロックフラグ
	 */
	private boolean mIsLocked = false;
	
	
	/**
	 * ロックされている場合は {@link true}。<br>
	 * 逆に解放されている場合は {@link false}。
	 * 
	 * @return	ロックされている場合は {@link true}
	 */
	public boolean isLocked() {
		synchronized (this) {
			return mIsLocked;
		}
	}
	
	
	/**
	 * ロックします。
	 * <BR>
	 * 
	 * @return	ロックを行った場合は {@link true}。既にロックされていた場合は {@link false}。
	 */
	public boolean lock() {
		boolean ret;
		
		// Test and set share one monitor, so among concurrent callers only one gets true; lock
		// never waits.
		synchronized (this) {
			if (mIsLocked) {
				ret = false;
			} else {
				ret = true;
				mIsLocked = true;
			}
		}
		
		return ret;
	}
	
	
	/**
	 * ロックを解除します。
	 */
	public void unlock() {
		synchronized (this) {
			// Releases whoever locked it; no owner is recorded.
			mIsLocked = false;
		}
	}
}
