/*
 * Fetches a WeChat Pay bill by posting a download request through HttpsRequest; the reply is
 * either the bill text or an XML error. doDownloadBillBusiness tells the two apart by XML parsing
 * failing with StreamException. When WeChat reports no bill, it substitutes the zero-total bill
 * built by getEmptyFileString.
 */
package com.zenronix.payment.bill.util;

import com.thoughtworks.xstream.io.StreamException;
import com.zenronix.payment.pay.wx.util.HttpsRequest;
import com.zenronix.payment.pay.wx.util.Util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WXPayUtil {
	
	private static final Logger logger = LoggerFactory.getLogger(WXPayUtil.class);
	
	private static String getIpAddress() { 
		try { 
			Enumeration allNetInterfaces = NetworkInterface.getNetworkInterfaces(); 
 			InetAddress ip = null; 
			while (allNetInterfaces.hasMoreElements()) { 
				NetworkInterface netInterface = (NetworkInterface) allNetInterfaces.nextElement(); 
				Enumeration addresses = netInterface.getInetAddresses(); 
				while (addresses.hasMoreElements()) { 
					ip = (InetAddress) addresses.nextElement(); 
					if (ip != null && ip instanceof Inet4Address) { return ip.getHostAddress(); } 
				} 
			} 
		} catch (Exception e) { 
		} return "127.0.0.1"; 
	} 
	
	public static String doDownloadBillBusiness(DownloadBillReqData downloadBillReqData, String downLoadUrl) throws Exception {
		String rspStr = "";

		HttpsRequest httpsRequest = new HttpsRequest();

		// 请求
		String resultString = httpsRequest.sendPost(downLoadUrl, downloadBillReqData);
		logger.debug("---------请求返回结果----------");
		logger.debug(resultString);

		// 解析返回结果
		try {
			DownloadBillResData resData = Util.getObjectFromXMLGeneric(resultString, DownloadBillResData.class);
			
			// The exceptions thrown below are not StreamException, so they propagate to the
			// caller. A parsed reply whose code is not "FAIL" leaves the empty string as the
			// result.
			if ((resData != null) && (resData.getReturn_code() != null)) {
				if("FAIL".equals(resData.getReturn_code())){
					if("No Bill Exist".equals(resData.getReturn_msg())){
						logger.debug("账单不存在："+resData.getReturn_msg());
						logger.debug("返回微信支付默认空账单文件");
						return getEmptyFileString();
					}else{
						throw new Exception(resData.getReturn_msg());
					}
				}
			} else {
				throw new Exception("获取不到返回信息");
			}

		} catch (StreamException e) {// 如果返回的是文件流，直接赋值返回
			// Text that does not parse as XML is treated as the bill file and returned unchanged.
			rspStr = resultString;
		}

		return rspStr;

	}
	
	/**
	 * 无账单数据，返回默认空账单文件
	 */
	private static String getEmptyFileString(){
		// The column header, summary header and zeroed summary row let a caller parsing it find no
		// trade rows and zero totals.
		StringBuilder file = new StringBuilder(512);
		file.append("交易时间,公众账号ID,商户号,子商户号,设备号,微信订单号,商户订单号,用户标识,交易类型,交易状态,付款银行,货币种类,总金额,企业红包金额,微信退款单号,商户退款单号,退款金额,企业红包退款金额,退款类型,退款状态,商品名称,商户数据包,手续费,费率\n");
		file.append("总交易单数,总交易额,总退款金额,总企业红包退款金额,手续费总金额\n");
		file.append("`0,`0.00,`0.00,`0.00,`0.00000");
		return file.toString();
	}
	
	
	

}
