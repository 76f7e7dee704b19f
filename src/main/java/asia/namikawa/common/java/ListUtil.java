package asia.namikawa.common.java;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * {@link List} に関するユーティリティクラスです。
 */
public final class ListUtil
{
	/**
	 * 指定されたリストをソートします。
	 * 
	 * @param	src	ソート対象のリスト
	 * @param	comp	比較クラス
	 */
	public static <T> void sort(List<T> src, Comparator<T> comp) {
		Collections.sort(src, comp);
	}
	
	
	/**
	 * 指定されたリストをシャッフルします。
	 * 
	 * @param	src	シャッフル対象のリスト
	 */
	public static <T> void shuffle(List<T> src) {
		int cnt = src.size();
		
		// Makes size random swaps in place; a draw of the same index twice is skipped without a
		// retry, and an empty list is left unchanged.
		for (int i = 0; i < cnt; i++) {
			int idx1 = (int) (Math.random() * cnt);
			int idx2 = (int) (Math.random() * cnt);
			if (idx1 == idx2) continue;
			
			T obj1 = src.get(idx1);
			T obj2 = src.get(idx2);
			src.set(idx2, obj1);
			src.set(idx1, obj2);
		}
	}
	
	
	/**
	 * 配列をリストに変換します。
	 * 
	 * @param	arr	変換対象の配列
	 * 
	 * @return	変換後のリスト
	 */
	public static <T> List<T> arrayToList(T[] arr) {
		// Builds a new ArrayList, so adding or removing does not touch the array.
		List<T> ret = new ArrayList<T>();
		for (T e : arr) ret.add(e);
		return ret;
	}
}
