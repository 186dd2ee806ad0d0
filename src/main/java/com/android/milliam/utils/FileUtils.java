package com.android.milliam.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * 读取文件的文本内容
	 * 
	 * @param path
	 *            文件的路径
	 */
	public static String readFileText(String path) {
		if (TextUtils.isEmpty(path)) return null;

		File file = new File(path);
		if (!file.exists()) return null;
		 
		try {
			return readStream(new FileInputStream(file),StringDecoder.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 创建文件path如果父目录不存在将一并创建
	 * 
	 * @param shouldClearBackupFileIfExisted
	 *            为false时：文件已存在则删除该文件，否则删除同名带后缀的附属文件
	 */
	public static File prepareFile(String path, boolean shouldClearBackupFileIfExisted) {
		File f = new File(path);
		if (!shouldClearBackupFileIfExisted) {
			if (f.exists()) {
				f.delete();
			} else {
				File suffixedFile = new File(path + StringDecoder.decode(""));
				if (suffixedFile.exists()) suffixedFile.delete();
			}
		}
		
		if (!f.exists()) {
			try {
				File pp = f.getParentFile();
				if (pp != null && !pp.exists()) {
					pp.mkdirs();
				}
				f.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return f;
	}
	
	/**
	 * 读取byte为指定字符集的字符
	 * 
	 * @param source
	 *            输入流
	 * @param charset
	 *            字符集名称
	 * @throws IOException
	 */
	public static String readStream(InputStream source, final String charset) throws IOException {
		if (source == null) return "";

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[1024];
			for (int len = 0; (len = source.read(buffer)) > 0;) {
				bos.write(buffer, 0, len);
			}
			byte[] datas = bos.toByteArray();
			return new String(datas, TextUtils.isEmpty(charset) ? StringDecoder.decode("") : charset);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (source != null) source.close();
			bos.close();
		}
	}
	
	/**
	 * 创建目录文件
	 */
	public static void createDirectory(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				file.mkdirs();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 创建文本文件
	 */
	public static boolean writeFileText(String text, String filePath) {
		if (TextUtils.isEmpty(text)) return false;

		boolean result = false;
		try {
			byte[] data = text.getBytes(StringDecoder.decode(""));
			result = writeFileBytes(data, filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 创建二进制文件
	 */
	public static boolean writeFileBytes(byte[] bytes, String filePath) {
		if (bytes == null || TextUtils.isEmpty(filePath)) {
			return false;
		}
		boolean result = false;
		try {
			File f = prepareFile(filePath, false);
			try (FileOutputStream output = new FileOutputStream(f)) {
				output.write(bytes);
				output.flush();
			}
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
