/*
 * Unpacks a zip of reconciliation files into a directory, reads each extracted text file as GBK
 * into one map per non-blank line, and renders such a list of maps as an HTML table. unzip returns
 * absolute paths that the two parse entry points can take directly. Both parse entry points
 * delegate to one shared parser, so detail and error files are split the same way. The table
 * builder depends on that parser producing keys that are contiguous and start at 1.
 */
package com.zenronix.payment.pay.sdk.unionpay;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 银联对账文件：解压，解析交易明细(ZM)/差错(ZME)文件，生成明细展示表格。
 * 明细文件每行一笔，字段以空白分隔；解析结果每行一个 map，键为字段序号(从 1 起)。
 */
public class FileUtil {

	/**
	 * readAllLines decodes strictly, so bytes that are not valid GBK raise
	 * MalformedInputException, which parse rethrows as IllegalStateException.
	 */
	private static final Charset FILE_CHARSET = Charset.forName("GBK");

	/** 解压 zip 到目录，返回解出的文件路径 */
	public static List<String> unzip(String zipFilePath, String outPutDirectory) {
		List<String> files = new ArrayList<>();
		// A null path returns an empty list instead of throwing.
		if (zipFilePath == null) {
			return files;
		}
		File outDir = new File(outPutDirectory);
		try (ZipFile zipFile = new ZipFile(zipFilePath)) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(outDir, entry.getName());
				// Any entry whose canonical path falls outside the output directory, such as
				// "../x.txt", is skipped without notice. The appended separator stops a sibling
				// directory such as "out2" from passing as being inside "out".
				if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Creates the parent folders when a file entry appears before its directory entry,
				// or when the archive has no directory entry at all.
				target.getParentFile().mkdirs();
				try (InputStream in = zipFile.getInputStream(entry)) {
					// A file that already exists at the target is overwritten.
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				files.add(target.getAbsolutePath());
			}
		} catch (IOException e) {
			// Files already extracted before the failure stay on disk.
			throw new IllegalStateException("解压银联对账文件失败：" + e.getMessage(), e);
		}
		return files;
	}

	/** 解析交易明细(ZM)文件 */
	@SuppressWarnings("rawtypes")
	public static List<Map> parseZMFile(String filePath) {
		return parse(filePath);
	}

	/** 解析差错(ZME)文件 */
	@SuppressWarnings("rawtypes")
	public static List<Map> parseZMEFile(String filePath) {
		return parse(filePath);
	}

	@SuppressWarnings("rawtypes")
	private static List<Map> parse(String filePath) {
		List<Map> list = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(new File(filePath).toPath(), FILE_CHARSET)) {
				if (line.trim().isEmpty()) {
					continue;
				}
				Map<Integer, String> record = new HashMap<>();
				// Runs of whitespace split the fields, so no field can contain a space. Example: "
				// A01  B 100 " becomes {1="A01", 2="B", 3="100"}.
				String[] fields = line.trim().split("\\s+");
				for (int i = 0; i < fields.length; i++) {
					record.put(i + 1, fields[i]);
				}
				list.add(record);
			}
		} catch (IOException e) {
			throw new IllegalStateException("读取银联对账文件失败：" + e.getMessage(), e);
		}
		return list;
	}

	/** 明细展示：每行一笔、每列一个字段的 HTML 表格 */
	@SuppressWarnings("rawtypes")
	public static String getFileContentTable(List<Map> dataList, String file) {
		StringBuilder sb = new StringBuilder("<br>").append(file).append("<table border=\"1\">");
		for (Map record : dataList) {
			sb.append("<tr>");
			// Counts up from 1 and stops at the first missing key, so a three-field record gives
			// three cells. Records of different widths give rows of different lengths.
			for (int i = 1; record.containsKey(i); i++) {
				sb.append("<td>").append(record.get(i)).append("</td>");
			}
			sb.append("</tr>");
		}
		return sb.append("</table>").toString();
	}
}
