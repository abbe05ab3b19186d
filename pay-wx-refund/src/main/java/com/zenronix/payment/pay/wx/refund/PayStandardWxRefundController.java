/*
 * Exposes an HTTP endpoint that forwards a refund request to a WeChat Pay refund URL using a
 * client certificate supplied by the caller. proxyWxRefund first checks the four inputs with
 * validateArg. It then decodes the Base64 certificate into a uniquely named .p12 file under the
 * system temp directory and passes that path and the password to HttpsRequest for the POST.
 * prepareCertFile is called before the write to create the parent directory, and again in finally
 * to delete the file. The caught failures are reported through respCode 8888 and a description
 * rather than by exception.
 */
package com.zenronix.payment.pay.wx.refund;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.wx.refund.bo.PayStandardWxRefundRspBo;
import com.zenronix.payment.pay.wx.req.bo.WXApiRefundReqBO;
import com.zenronix.payment.pay.wx.util.HttpsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/pay")
public class PayStandardWxRefundController {

    private final Logger LOG = LoggerFactory.getLogger(PayStandardWxRefundController.class);

    /**
     * The WX_REFUND_URL property overrides the endpoint; the literal after the colon is used only
     * when the property is absent.
     */
    @Value("${WX_REFUND_URL:https://api.mch.weixin.qq.com/secapi/pay/refund}")
    private String WX_REFUND_URL;
    /**
     * FAILUR is set on each of the three early exits, and SUCCESS only after the HTTP call returns
     * without an exception.
     */
    private static final String FAILUR = "8888";
    private static final String SUCCESS = "0000";

    @RequestMapping("/proxyWxRefund")
    @ResponseBody
    public PayStandardWxRefundRspBo proxyWxRefund(String fileBase64Str,
                                                  String certPassword,
                                                  WXApiRefundReqBO refundReqData,
                                                  String realSignStr) {
        LOG.info("微信退款远程调用入参："+ JSON.toJSONString(refundReqData));
        // 证书密码和证书内容不写入日志，只记录是否传入
        LOG.info("certPassword："+ (StringUtils.isEmpty(certPassword) ? "" : "******"));
        // Only the length of the certificate payload is logged, not its content.
        LOG.info("fileMd5Str："+ (fileBase64Str == null ? "null" : "length=" + fileBase64Str.length()));
        LOG.info("realSignStr："+ realSignStr);

        PayStandardWxRefundRspBo retBo = new PayStandardWxRefundRspBo();
        // validateArg returns null when all inputs pass, so a non-empty string is the message of
        // the first failing check.
        String validateArgStr = validateArg(fileBase64Str, certPassword, refundReqData, realSignStr);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode(FAILUR);
            retBo.setRespDesc("入参校验失败："+ validateArgStr);
            return retBo;
        }

        // The caller-supplied signature replaces any sign bound onto the request object, so
        // HttpsRequest sends the caller's signature as is.
        refundReqData.setSign(realSignStr);
        String certPath = "";
        HttpsRequest httpsRequest = null;
        String resultString = "";
        try {
            SimpleDateFormat df =  new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
            // The name is a 14-digit local timestamp, an underscore, a random UUID and .p12, so
            // concurrent requests within the same second still get distinct files.
            String originalFilename = df.format(new Date())+"_"+UUID.randomUUID()+".p12"; // new Date()为获取当前系统时间
            String sepa = File.separator;
            //从系统属性中获取当前系统tmp目录
            String tempDir = System.getProperty("java.io.tmpdir");
            certPath =  tempDir+sepa+"wxRefundFile"+sepa+originalFilename;
            System.out.println("退款文件保存在："+ certPath);
            // The file name is new, so this call only creates the wxRefundFile directory under the
            // temp directory when it is missing.
            prepareCertFile(certPath);

            //base64字符串转换为pkcs12证书文件
            byte[] buffer = Base64.getMimeDecoder().decode(fileBase64Str);
            FileOutputStream out = new FileOutputStream(certPath);
            out.write(buffer);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            retBo.setRespCode(FAILUR);
            retBo.setRespDesc("保存文件异常："+ e);
            return retBo;
        }

        try {
            //调用微信退款
            httpsRequest = new HttpsRequest(certPath, certPassword);
            // 微信退款的地址
            resultString = httpsRequest.sendPostPayPro(WX_REFUND_URL, refundReqData);
        } catch (Exception e){
            System.out.println("调用微信退款异常："+ e);
            e.printStackTrace();
            retBo.setRespCode(FAILUR);
            retBo.setRespDesc("调用微信退款异常："+ e);
            return retBo;
        }finally {
            // 删除缓存在本地的证书
            prepareCertFile(certPath);
        }

        retBo.setRespDesc("调用成功");
        retBo.setRespCode(SUCCESS);
        // resultStr carries the reply from sendPostPayPro unparsed, so SUCCESS means only that the
        // call completed without an exception.
        retBo.setResultStr(resultString);

        return retBo;
    }

    /**
     * The checks run in order and the first empty input decides the message; for refundReqData,
     * isEmpty(Object) is true only when it is null.
     */
    private String validateArg(String fileBase64Str, String certPassword, WXApiRefundReqBO refundReqData, String realSignStr) {
        if(StringUtils.isEmpty(fileBase64Str)){
            return "入参fileMd5Str不能为空";
        }
        if(StringUtils.isEmpty(certPassword)){
            return "入参certPassword不能为空";
        }

        if(StringUtils.isEmpty(refundReqData)){
            return "入参对象refundReqData不能为空";
        }
        if(StringUtils.isEmpty(realSignStr)){
            return "入参realSignStr不能为空";
        }

        return null;
    }

    /**
     * 文件已存在则删除，否则确保父目录存在
     */
    public void prepareCertFile(String certPath) {
        // The call toggles on existence: it deletes an existing file, and otherwise creates the
        // missing parent directories, which is why one method serves both before writing and in
        // cleanup.
        File savedFile = new File(certPath);
        if (savedFile.exists()) {
            //删除本地证书文件
            savedFile.delete();
        } else {
            if (!savedFile.getParentFile().exists()) {
                //new File().getParentFile()返回的是父目录
                //new File().mkdirs()创建多级目录
                savedFile.getParentFile().mkdirs();
            }
        }
    }

}
