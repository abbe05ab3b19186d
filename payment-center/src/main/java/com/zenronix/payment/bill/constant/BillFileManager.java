/*
 * Builds local file paths under the JVM temporary directory for downloaded institution bills and
 * business system bills. The institution path method also prepares the location before returning
 * it.
 */
package com.zenronix.payment.bill.constant;

import java.io.File;

public class BillFileManager {
	
	/**
	 * 默认的商户保存路径为: 系统临时文件夹下/paymentInsBillFiles/
	 * @return 商户账单文件保存目录
	 */
	public static String getMerchantSavePath(){
		String sepa=File.separator;
		String tempDir=System.getProperty("java.io.tmpdir");
		// The separator is appended only when it is missing, so the path never gets a doubled
		// separator. With tmpdir /tmp the result is /tmp/paymentInsBillFiles/.
		if(!tempDir.endsWith(sepa)){
			tempDir=tempDir+sepa;
		}
		tempDir=tempDir+"paymentInsBillFiles"+sepa;
		return tempDir;
	}
	
	/**
	 * 获取下载文件的绝对路径及名称:
	 * 商户保存路径/{paymentInsType}/{payMerchantId}-{billDate}.{fileSuffix}
	 * @param billDate
	 * @param payMerchantId
	 * @param paymentInsType
	 * @param fileSuffix
	 * @return 文件绝对路径
	 */
	public static String getPaymentInsFilePath(String billDate,String payMerchantId,String paymentInsType,String fileSuffix){
		String sepa=File.separator;
		String tempDir=getMerchantSavePath();
		tempDir = tempDir+paymentInsType+sepa;
		StringBuilder filePath=new StringBuilder(16);
		filePath.append(tempDir);
		filePath.append(payMerchantId);
		filePath.append("-");
		filePath.append(billDate);
		filePath.append("."+fileSuffix);
		File file = new File(filePath.toString());
		// 文件已存在则删除，否则确保父目录存在
		if (file.exists()) {
			file.delete();
		} else {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
		}
		return filePath.toString();
	}
	/**
	 * 默认的业务系统账单的保存路径 系统临时文件夹 /bill/busiSys/
	 * @return 业务系统账单保存目录
	 */
	public static String getBusiSysSavePath(){
		String sepa=File.separator;
		String tempDir=System.getProperty("java.io.tmpdir");
		if(!tempDir.endsWith(sepa)){
			tempDir=tempDir+sepa;
		}
		tempDir=tempDir+"bill"+sepa+"busiSys"+sepa;
		return tempDir;
	}
}
