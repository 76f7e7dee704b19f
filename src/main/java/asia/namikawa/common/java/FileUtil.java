/*
 * Static helpers that walk a directory tree to collect File objects, collect bare file names, or
 * delete files, plus one that copies an InputStream into a file. The three walkers share the same
 * entry checks: a null argument throws NullPointerException, and a missing path or a non-directory
 * throws IllegalArgumentException. Each walker skips any entry whose name starts with a dot,
 * together with everything beneath it, and recurses into every other subdirectory. Directories
 * themselves never appear in the results and are never deleted.
 */
package asia.namikawa.common.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link File}および{@link InputStream}に関するユーティリティクラスです。
 */
public final class FileUtil
{
	/**
	 * 指定されたフォルダ以下にあるファイルを再起的に取得します。
	 * 
	 * @param	dir	フォルダパス
	 * 
	 * @return	ファイルリスト
	 * 
	 * @exception	NullPointerException	引数が null
	 * @exception	IllegalArgumentException	引数のフォルダがディレクトリではない、もしくは存在しない
	 */
	public static List<File> filesRecursive(File dir) {
		List<File> ret;
		
		if (dir == null) throw new NullPointerException("dir is null");
		if (!dir.exists()) throw new IllegalArgumentException("not exists " + dir.getAbsolutePath());
		if (!dir.isDirectory()) throw new IllegalArgumentException("not directory " + dir.getAbsolutePath());
		
		ret = new ArrayList<File>();
		// Results follow the order listFiles returns, and each subdirectory's contents are
		// inserted where that directory appears in the listing.
		for (File f : dir.listFiles()) {
			if (f.getName().startsWith(".")) continue;
			if (f.isDirectory()) {
				List<File> children = filesRecursive(f);
				ret.addAll(children);
			} else {
				ret.add(f);
			}
		}
		
		return ret;
	}
	
	
	/**
	 * 指定されたフォルダ以下にあるファイル名を再起的に取得します。
	 * 
	 * @param	dir	フォルダパス
	 * 
	 * @return	ファイル名リスト
	 * 
	 * @exception	NullPointerException	引数が null
	 * @exception	IllegalArgumentException	引数のフォルダがディレクトリではない、もしくは存在しない
	 */
	public static List<String> filenamesRecursive(File dir) {
		List<String> ret;
		
		if (dir == null) throw new NullPointerException("dir is null");
		if (!dir.exists()) throw new IllegalArgumentException("not exists " + dir.getAbsolutePath());
		if (!dir.isDirectory()) throw new IllegalArgumentException("not directory " + dir.getAbsolutePath());
		
		ret = new ArrayList<String>();
		for (File f : dir.listFiles()) {
			if (f.getName().startsWith(".")) continue;
			if (f.isDirectory()) {
				List<String> children = filenamesRecursive(f);
				ret.addAll(children);
			} else {
				// Only the name is kept, so files with the same name in different folders give
				// duplicate entries; a/x.txt and b/x.txt both yield "x.txt".
				ret.add(f.getName());
			}
		}
		
		return ret;
	}
	
	
	/**
	 * 指定されたフォルダ以下にあるファイルを再起的に削除します。<br/>
	 * ただし、指定されたフォルダは削除されません。
	 * 
	 * @param	dir	フォルダパス
	 * 
	 * @exception	NullPointerException	引数が null
	 * @exception	IllegalArgumentException	引数のフォルダがディレクトリではない、もしくは存在しない
	 */
	public static void deleteRecursive(File dir) {
		if (dir == null) throw new NullPointerException("dir is null");
		if (!dir.exists()) throw new IllegalArgumentException("not exists " + dir.getAbsolutePath());
		if (!dir.isDirectory()) throw new IllegalArgumentException("not directory " + dir.getAbsolutePath());
		
		for (File f : dir.listFiles()) {
			if (f.getName().startsWith(".")) continue;
			if (f.isDirectory()) {
				// Recursing here empties the subdirectory but leaves the subdirectory itself, and
				// any dot-named entries inside it, in place.
				deleteRecursive(f);
			} else {
				// The boolean from delete is not checked, so a file that cannot be removed stays
				// and the loop goes on.
				f.delete();
			}
		}
	}
	
	
	/**
	 * 指定された {@link InputStream} の内容を書き込みます。
	 * 
	 * @param	file	書き込み先ファイル名
	 * @param	is	書き込む内容を含む {@link InputStream}
	 * 
	 * @exception	IOException
	 */
	public static void writeFile(File file, InputStream is) throws IOException {
		FileOutputStream fos = null;
		try {
			// Opening the output stream truncates an existing file; the input is then copied in
			// 8192-byte chunks until read returns -1.
			fos = new FileOutputStream(file);
			byte[] buff = new byte[8192];
			int len;
			while ((len = is.read(buff)) != -1) {
				fos.write(buff, 0, len);
			}
		} finally {
			// Only the output stream is closed here; the caller keeps ownership of the input
			// stream and must close it.
			if (fos != null) fos.close();
		}
	}
}
