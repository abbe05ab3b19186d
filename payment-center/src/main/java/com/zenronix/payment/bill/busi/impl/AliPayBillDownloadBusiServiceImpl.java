/*
 * Fetches an Alipay trade bill for one date and saves it as a local zip file. The public entry
 * method signs a download-URL query with the caller's app credentials and checks the reply. It
 * then streams the returned URL to a path built by BillFileManager and returns that path. Each
 * failure along the way, whether from the SDK call, an unsuccessful reply or the HTTP copy,
 * surfaces as a BusinessException with code RSP_CODE_BUSI_SERVICE_ERROR. A separate zip reader
 * extracts detail rows from such a file.
 */
package com.zenronix.payment.bill.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayDataDataserviceBillDownloadurlQueryRequest;
import com.alipay.api.response.AlipayDataDataserviceBillDownloadurlQueryResponse;
import com.zenronix.payment.bill.busi.AliPayBillDownloadBusiService;
import com.zenronix.payment.bill.busi.bo.AliPayBillDownloadBusiServiceReqBO;
import com.zenronix.payment.bill.constant.BillFileManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 支付宝进行对账文件的下载
 */
@Service("aliPayBillDownloadBusiService")
public class AliPayBillDownloadBusiServiceImpl implements AliPayBillDownloadBusiService {
    private static final Logger logger = LoggerFactory.getLogger(AliPayBillDownloadBusiServiceImpl.class);

    /**
     * Base name and extension handed to BillFileManager when building the local bill path.
     */
    private static final String FILE_NAME = "aliPay";    // 支付宝账单文件名
    private static final String FILE_SUFFIX = "zip";    // 支付宝账单压缩格式
    /**
     * Supplies the Alipay open API gateway domain used as the client endpoint.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * The request's bill date is expected as yyyyMMdd. It goes to Alipay converted to yyyy-MM-dd,
     * but the local file path uses it unconverted.
     */
    @Override
    public String dealAliPayBillDownload(AliPayBillDownloadBusiServiceReqBO reqBO) {
        logger.debug("支付宝账单下载业务服务入参：{}", reqBO);
        // 1、解析入参
        String appId = reqBO.getAppid();
        String privateKey = reqBO.getPrivateKey();
        String publicKey = reqBO.getPublicKey();
        String url = payPropertiesVo.getAliOpenApiDomain();
        // Format, charset and the RSA2 signature type are fixed; only the app ID and the key pair
        // come from the request.
        String format = "json";
        String charset = "utf-8";  //编码
        String signType = "RSA2";  //签名算法
        String billDate = convertDate(reqBO.getBillDate());

        // 2、组装入参
        AlipayClient alipayClient = new DefaultAlipayClient(url, appId, privateKey, format, charset, publicKey, signType);
        AlipayDataDataserviceBillDownloadurlQueryRequest request = new AlipayDataDataserviceBillDownloadurlQueryRequest();
        // A LinkedHashMap keeps bill_type ahead of bill_date in the serialized biz_content JSON;
        // the value trade requests the transaction bill.
        Map dataMap = new LinkedHashMap();
        dataMap.put("bill_type", "trade");
        dataMap.put("bill_date", billDate);
        request.setBizContent(JSON.toJSONString(dataMap));

        // 3、发起调用
        AlipayDataDataserviceBillDownloadurlQueryResponse response = null;
        try {
            response = alipayClient.execute(request);
        } catch (AlipayApiException e) {
            // SDK failures are rethrown with the SDK message, so callers only ever see
            // BusinessException.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", e.getMessage());
        }
        // 4、解析对账URL地址并下载账单
        // 4.1、判定非空，返回对象取账单地址
        if(response == null || !response.isSuccess()){
            // A non-success reply carries its reason in sub_msg, which becomes the exception
            // message; a null reply gets a fixed message instead.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
                    response == null ? "支付宝获取账单返回对象为空":response.getSubMsg());
        }

        // 4.2、调用下载支付宝账单逻辑
        String billDownloadUrl = response.getBillDownloadUrl();
        // The path is built from the raw bill date, the app ID, the aliPay base name and the zip
        // extension; BillFileManager decides the exact layout.
        String filePath = BillFileManager.getPaymentInsFilePath(reqBO.getBillDate(), appId, FILE_NAME, FILE_SUFFIX);
        downloadBillFile(billDownloadUrl, filePath);

        // The returned path points to the downloaded archive, which is still compressed.
        return filePath;
    }

    /**
     * 转换账单日期格式（yyyyMMdd -> yyyy-MM-dd）
     */
    private String convertDate(String date) {
        // Slices fixed positions 0-4, 4-6 and 6-8, so "12345678" becomes "1234-56-78". Input
        // shorter than eight characters throws StringIndexOutOfBoundsException, and characters
        // past the eighth are dropped.
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * 获取账单文件本地路径
     */
    private String getFilePath(AliPayBillDownloadBusiServiceReqBO reqBO) {
        // Builds a relative path in the working directory from the app ID and bill date, for
        // example app ID a1 and bill date 12345678 give ".//a1-12345678.zip"; the initial capacity
        // only sizes the buffer, which grows as needed.
        StringBuilder filePath = new StringBuilder(16);
        filePath.append( ".//" );
        filePath.append(reqBO.getAppid());
        filePath.append( "-" );
        filePath.append(reqBO.getBillDate());
        filePath.append( ".zip" );
        return filePath.toString();
    }

    /**
     * 下载账单文件
     */
    private void downloadBillFile(String downloadUrl, String filePath) {
        // Any exception from opening, connecting or copying is logged and rethrown as a
        // BusinessException carrying the original message. This includes an HTTP error status,
        // which surfaces from getInputStream as an IOException.
        try{
            URL url = new URL(downloadUrl);
            //打开连接
            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            //超时响应时间为5秒
            httpUrlConnection.setConnectTimeout(5 * 1000);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setRequestProperty("CHARSET", "UTF-8");
            //通过连接的getInputStream获取Url返回的输入流
            httpUrlConnection.connect();
            // try-with-resources closes the response stream and the file stream, and the finally
            // block disconnects whether or not the copy succeeds.
            try (InputStream fileInputStream = httpUrlConnection.getInputStream()) {
            //创建文件
            File file = new File(filePath);
            logger.debug("支付宝账单文件临时路径：{}", file.getAbsolutePath());
            //定义数据读取的缓存容量
            byte[] buffer = new byte[1024];
            // FileOutputStream creates the file or truncates an existing one, so a repeated
            // download to the same path replaces earlier content; the parent directory must
            // already exist or opening fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
            int byteRead = 0;
            //循环写入文件
            while ((byteRead = fileInputStream.read(buffer)) != -1) {
                out.write(buffer, 0, byteRead);
            }
            // 关闭输入流
            fileInputStream.close();
            // 关闭输出流
            out.close();
            }
            } finally {
            // 关闭链接
            httpUrlConnection.disconnect();
            }
        } catch (Exception e){
            logger.info( "下载对帐文件异常:" + e.getMessage(), e );
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
                    "支付宝账单下载业务服务异常：" + e.getMessage());
        }
    }

    /**
     * 解压缩账单文件
     * @return 业务明细数据行列表
     */
    @SuppressWarnings("unused")
    private List< String > unZip( String filename ) {
        // Opens the same archive twice in GBK: the ZipInputStream walks the entries in order, and
        // the ZipFile supplies each matching entry's content. Any exception is logged, and the
        // rows gathered so far are returned, so a failure yields a possibly empty list rather than
        // an error.
        List< String > list = new ArrayList<>();
        try{
            ZipFile zf = new ZipFile( filename, Charset.forName("GBK") );
            FileInputStream in = new FileInputStream( filename );
            ZipInputStream zin = new ZipInputStream( in, Charset.forName("GBK") );
            ZipEntry entry;
            // The loop ends at the first directory entry as well as at the end of the archive.
            while ((entry = zin.getNextEntry()) != null && !entry.isDirectory()) {
                // Only entries whose name contains the detail CSV suffix are read, and entries
                // reporting a size of zero or unknown (-1) are skipped.
                if( entry.getName().lastIndexOf("业务明细.csv") != -1 ){
                    long size = entry.getSize();
                    if( size > 0 ){
                        StringBuilder builder = new StringBuilder();
                        BufferedReader br = new BufferedReader(new InputStreamReader(zf.getInputStream(entry),"GBK" ));
                        String line;
                        while ((line = br.readLine()) != null) {
                            builder.append(line+ "\n" );
                        }
                        br.close();
                        // Spaces and tabs are stripped everywhere before the text is split into
                        // lines.
                        String[] dataStrs = builder.toString().replace( " ", "" ).replace( "\t", "" ).split( "\n" );
                        logger.info( builder.toString() );
                        // Skips the first five and the last four lines. A 12-line file keeps
                        // indices 5 to 7, which is three rows; a file of nine lines or fewer
                        // yields none.
                        for(int i = 5; i < dataStrs.length - 4; i++ ){
                            // Commas become semicolons in each kept row.
                            list.add( dataStrs[i].replace( ",", ";" ) );
                        }
                    }
                }
            }
            zin.closeEntry();
            zin.close();
            zf.close();
            in.close();
        }catch( Exception e ){
            logger.info("请求异常:" + e.getMessage(), e );
        }
        return list;
    }
}
