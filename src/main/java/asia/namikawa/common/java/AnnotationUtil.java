package asia.namikawa.common.java;

import java.lang.annotation.Annotation;

/**
 * アノテーション用クラス
 */
public final class AnnotationUtil
{
	private AnnotationUtil() {}
	
	
	/**
	 * 指定されたアノテーションの配列に指定されたクラスが含まれるかを判定します。
	 * <BR>
	 * 
	 * @param	anns	アノテーション
	 * @param	clazz	アノテーションクラス
	 * 
	 * @return	true：含まれる、false：含まれない
	 */
	public static boolean containsInstanceOf(Annotation[] anns, Class<? extends Annotation> clazz) {
		boolean ret = false;
		for (Annotation a : anns) {
			// Matches only the exact annotation type through equals; an empty array gives false.
			if (a.annotationType().equals(clazz)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	
	/**
	 * 指定されたアノテーションの配列から指定されたクラスだけを取得します。
	 * <BR>
	 * 
	 * @param	anns	アノテーション
	 * @param	clazz	アノテーションクラス
	 * 
	 * @return	指定したアノテーションが存在する場合はそのアノテーション。無い場合はnull。
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Annotation> Object findByClass(Annotation[] anns, Class<T> clazz) {
		T ret = null;
		for (Annotation a : anns) {
			// The first match wins; the declared return type is Object, so callers must cast it
			// back.
			if (a.annotationType().equals(clazz)) {
				ret = (T) a;
				break;
			}
		}
		return ret;
	}
}
