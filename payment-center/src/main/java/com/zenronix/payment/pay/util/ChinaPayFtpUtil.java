/*
 * Writes a stream to a file and turns the checked IOException into an UncheckedIOException whose
 * message names the target path.
 */
package com.zenronix.payment.pay.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.apache.commons.io.FileUtils;

/**
 * 银联账单文件落地。
 */
public class ChinaPayFtpUtil {

	/** 将输入流写入文件（父目录不存在时创建），写完关闭输入流；写入失败抛出 UncheckedIOException */
	public static void copyInputStreamToFile(InputStream inputStream, File file) {
		try {
			// Replaces any existing content of the file rather than appending to it.
			FileUtils.copyInputStreamToFile(inputStream, file);
		} catch (IOException e) {
			throw new UncheckedIOException("文件写入失败：" + file.getPath(), e);
		}
	}
}
