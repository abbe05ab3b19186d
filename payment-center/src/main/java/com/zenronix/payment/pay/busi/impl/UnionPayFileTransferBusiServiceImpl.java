/*
 * REST endpoint that downloads UnionPay's reconciliation file for one settlement date. It loads
 * the merchant's parameters and sets the certificates (in loadProperties), builds a request
 * stamped with database time, then signs it and posts it to the file-transfer URL. If the reply is
 * non-empty, passes validation and has respCode "00", it decodes the zip into java.io.tmpdir,
 * unzips it and builds a display string from the ZM detail files. The other results map to 212000
 * (empty reply), 212001 (bad signature) and 8888 (UnionPay error with its respMsg).
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionPayFileTransferBusiService;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionPayFileTransferBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayFileTransferBusiRspBO;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.FileUtil;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 银联支付获取对账文件
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UnionPayFileTransferBusiService")
public class UnionPayFileTransferBusiServiceImpl implements UnionPayFileTransferBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(UnionPayFileTransferBusiServiceImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Resource
    FileClient fileClient;

    @Override
    @PostMapping("dealUnionPayFileTransfer")
    public UnionPayFileTransferBusiRspBO dealUnionPayFileTransfer(@RequestBody UnionPayFileTransferBusiReqBO req) {
        // The guard keeps JSON serialization of the request from running when debug logging is
        // off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("银联支付获取对账文件交易业务服务入参：{}", JSON.toJSONString(req));
        }

        // 加载支付配置
        Map<String, String> payParaMap = loadProperties(req);

        // merId comes from the "merId" attribute of the merchant's parameters; if that attribute
        // is missing it is null.
        String merId = payParaMap.get("merId");
        // 创建请求参数
        Map<String, String> reqContent = createReqContent(req, merId);
        // 请求签名
        Map<String, String> reqData = AcpService.sign(reqContent, "UTF-8");
        // The signed request goes to the file-transfer URL from SdkConfig, not to the back-request
        // URL used for refunds.
        String url = SdkConfig.getConfig().getFileTransUrl();
        Map<String, String> rspData = AcpService.post(reqData, url, "UTF-8");
        // 创建应答BO
        UnionPayFileTransferBusiRspBO rsp = new UnionPayFileTransferBusiRspBO();
        // 返回为空
        if (rspData.isEmpty()){
            // An empty reply returns immediately with 212000, before any signature check.
            rsp.setRspCode("212000");
            rsp.setRspName("银联接口返回内容为空！");
            return rsp;
        }
        //应答报文验签
        if(!AcpService.validate(rspData, "UTF-8")){
            rsp.setRspCode("212001");
            rsp.setRspName("校验返回签名失败！");
            return rsp;
        }
        // Only respCode "00" counts as success; any other code, including null, goes to the 8888
        // branch.
        String respCode  = rspData.get("respCode");
        //请求成功
        if("00".equals(respCode)){
            // 文件落地目录
            String outPutDirectory = System.getProperty("java.io.tmpdir");
            // 文件内容展示字符串
            String fileContentDispaly = "";
            // 解析返回内容
            String zipFilePath = AcpService.deCodeFileContent(rspData,outPutDirectory, "UTF-8");
            //解析文件操作
            List<String>  fileList = FileUtil.unzip(zipFilePath,outPutDirectory);
            // The display text is HTML-like: a <br> header naming the output directory, followed
            // by one table per ZM file.
            fileContentDispaly= "<br>获取到商户对账文件，并落地到"+outPutDirectory+",并解压缩" +" <br>";
            // File type is detected by substring. A name with "ZME_" does not contain "ZM_", so
            // ZME files reach the second branch and are parsed without adding to the display text.
            for(String file:fileList){
                //如果是交易明细文件,输出交易明细详细内容
                if(file.indexOf("ZM_") != -1){
                    List<Map> ZmDataList = FileUtil.parseZMFile(file);
                    fileContentDispaly += FileUtil.getFileContentTable(ZmDataList,file);
                }else if(file.indexOf("ZME_") != -1){
                    //解析ZME文件
                    FileUtil.parseZMEFile(file);
                }
            }
            System.out.println(zipFilePath);
            rsp.setFileContent(fileContentDispaly);
            rsp.setRspCode("0000");
            rsp.setRspName("获取文件内容成功！");
        }else {
            //失败
            rsp.setRspCode("8888");
            // On failure the message shown is UnionPay's respMsg, passed through unchanged.
            rsp.setRspName(rspData.get("respMsg"));
        }
        return rsp;
    }

    /**
     * 加载支付参数配置
     */
    private Map<String, String> loadProperties(final UnionPayFileTransferBusiReqBO req) {
        // 根据商户号读取支付参数配置
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        // Unlike the refund service, the payMethod here comes from the request, so the caller
        // chooses which parameter set is loaded.
        paraReq.setMerchantId(req.getMerchantId());
        paraReq.setPayMethod(req.getPayMethod());
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null reply, a non-"0000" code or an empty attribute list each throw a
        // BusinessException naming the merchant id.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "银联支付获取对账文件交易业务服务根据商户号【" + paraReq.getMerchantId() + "】查询支付参数配置失败！");
        }
        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "银联支付获取对账文件交易业务服务根据商户号【" + paraReq.getMerchantId() + "】查询无支付参数配置！");
        }

        Map<String, String> payParaMap = new HashMap<>();
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            // If an attribute code appears twice, the later value overwrites the earlier one.
            payParaMap.put(para.getAttrCode(), para.getAttrValue());
        }

        //设置支付证书
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
        // The certificates are set before this method returns, so the caller signs only after its
        // parameters have been applied.
        return payParaMap;
    }

    /**
     * 创建请求参数容器
     */
    private Map<String, String> createReqContent(UnionPayFileTransferBusiReqBO req, String merId) {
        // 请求参数
        Map<String, String> data = new HashMap<>(64);
        // Builds the unsigned file-transfer request; version and sign method come from the shared
        // SdkConfig.
        data.put("version", SdkConfig.getConfig().getVersion());
        data.put("encoding", "UTF-8");
        data.put("signMethod", SdkConfig.getConfig().getSignMethod());
        data.put("txnType", "76");
        data.put("txnSubType", "01");
        data.put("bizType", "000000");
        data.put("accessType", "0");
        data.put("merId", merId);
        // settleDate is passed through exactly as given in the request, with no checks.
        data.put("settleDate", req.getSettleDate());
        // txnTime is taken from the database clock via queryDBDateBusiService rather than from the
        // JVM clock.
        data.put("txnTime", DateUtils.dateToStr(queryDBDateBusiService.getDBDate(), "yyyyMMddHHmmss"));
        //文件类型
        data.put("fileType", "00");
        return data;
    }

}
