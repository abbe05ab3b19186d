/*
 * Downloads a merchant's reconciliation file for a settle date and renders part of it as HTML.
 * Parameters are looked up by merchant and pay method and pushed into the SDK configuration. A
 * file-transfer request stamped with the database time is then signed and posted to the URL from
 * SdkConfig. A verified reply carries the file content, which is decoded to a zip in the JVM temp
 * directory, unzipped there and scanned file by file. Failures before decoding return distinct
 * codes, and lookup failures throw BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("unionPayFileTransferBusiService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.UnionPayFileTransferBusiService")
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

    /**
     * Reachable as POST dealUnionPayFileTransfer under the mapped path, as well as through the
     * named Spring bean.
     */
    @PostMapping("dealUnionPayFileTransfer")
    public UnionPayFileTransferBusiRspBO dealUnionPayFileTransfer(@RequestBody UnionPayFileTransferBusiReqBO req) {
        // The guard skips serialising the request to JSON when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("银联支付获取对账文件交易业务服务入参：{}", JSON.toJSONString(req));
        }

        // 加载支付配置
        Map<String, String> payParaMap = loadProperties(req);

        // 构建交易请求数据
        Map<String, String> reqContent = createReqContent(req, payParaMap.get("merId"));
        // 签名
        Map<String, String> reqData = AcpService.sign(reqContent, "UTF-8");
        // 交易请求url从配置文件读取
        String url = SdkConfig.getConfig().getFileTransUrl();
        // 发送请求
        Map<String, String> rspData = AcpService.post(reqData, url, "UTF-8");

        UnionPayFileTransferBusiRspBO rsp = new UnionPayFileTransferBusiRspBO();

        // Each check returns early with its own code: 212000 for no reply, 212001 for a failed
        // signature check, and 8888 with the gateway message for any respCode other than 00.
        if (rspData.isEmpty()) {
            rsp.setRspCode("212000");
            rsp.setRspName("银联接口返回内容为空！");
            return rsp;
        }

        //验证签名
        if (!AcpService.validate(rspData, "UTF-8")) {
            rsp.setRspCode("212001");
            rsp.setRspName("校验返回签名失败！");
            return rsp;
        }
        String respCode = rspData.get("respCode");
        // Unlike the query service, success here is a literal match on 00 rather than a utility
        // check.
        if (!"00".equals(respCode)) {
            rsp.setRspCode("8888");
            rsp.setRspName(rspData.get("respMsg"));
            return rsp;
        }

        // 对账文件落地目录
        String outPutDirectory = System.getProperty("java.io.tmpdir");
        // Accumulates the HTML fragment returned in fileContent, with entries separated by br
        // tags.
        String fileContentDispaly = "";
        // 解码文件内容并落地为压缩包
        String zipFilePath = AcpService.deCodeFileContent(rspData, outPutDirectory, "UTF-8");
        // 解压缩文件
        List<String> fileList = FileUtil.unzip(zipFilePath, outPutDirectory);

        // By this point the decoded zip sits in outPutDirectory and unzip has expanded it into the
        // same directory, returning the paths scanned below.
        fileContentDispaly += "<br>"
                + "获取到商户对账文件，并落地到" + outPutDirectory + ",并解压缩 <br>";
        // Files are classified by name: a name containing ZM_ is parsed and appended as a table,
        // and continue skips the ZME_ test for it; a name containing ZME_ is parsed but adds
        // nothing to the display; other files are ignored.
        for (String file : fileList) {
            if (file.indexOf("ZM_") != -1) {

                List<Map> ZmDataList = FileUtil.parseZMFile(file);
                fileContentDispaly += FileUtil.getFileContentTable(ZmDataList, file);
                continue;
            }

            if (file.indexOf("ZME_") != -1) {
                FileUtil.parseZMEFile(file);
            }
        }
        System.out.println(zipFilePath);

        rsp.setFileContent(fileContentDispaly);
        rsp.setRspCode("0000");
        rsp.setRspName("获取文件内容成功！");
        return rsp;
    }

    /**
     * Besides returning the attributes as a map, this writes them into the SDK configuration; it
     * runs first in dealUnionPayFileTransfer, before createReqContent and signing read
     * SdkConfig.getConfig().
     */
    private Map<String, String> loadProperties(UnionPayFileTransferBusiReqBO req) {
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setMerchantId(req.getMerchantId());
        paraReq.setPayMethod(req.getPayMethod());
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null reply, a non-0000 code or an empty attribute list each throw BusinessException,
        // so no request is sent without configuration.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "银联支付获取对账文件交易业务服务根据商户号【" + paraReq.getMerchantId() + "】查询支付参数配置失败！");
        }

        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "银联支付获取对账文件交易业务服务根据商户号【" + paraReq.getMerchantId() + "】查询无支付参数配置！");
        }

        // 构建支付参数Map
        Map<String, String> payParaMap = new HashMap<>();
        // A later attribute with a repeated attrCode overwrites the earlier one.
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            payParaMap.put(para.getAttrCode(), para.getAttrValue());
        }

        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, payParaMap);
        return payParaMap;
    }

    /**
     * Combines fixed type, subtype, business type, access type and file type codes with the
     * configured merchant id and the settle date taken from the request as given.
     */
    private Map<String, String> createReqContent(UnionPayFileTransferBusiReqBO req, String merId) {
        Map<String, String> data = new HashMap<>(64);
        // 版本号
        data.put("version", SdkConfig.getConfig().getVersion());
        // 字符集编码
        data.put("encoding", "UTF-8");
        // 签名方法
        data.put("signMethod", SdkConfig.getConfig().getSignMethod());
        // 交易类型
        data.put("txnType", "76");
        // 交易子类型
        data.put("txnSubType", "01");
        // 业务类型
        data.put("bizType", "000000");
        // 接入类型
        data.put("accessType", "0");

        // 商户代码
        data.put("merId", merId);

        // 清算日期
        data.put("settleDate", req.getSettleDate());
        // 订单发送时间，取数据库时间，格式为yyyyMMddHHmmss
        String dbString= DateUtils.dateToStr(queryDBDateBusiService.getDBDate(), "yyyyMMddHHmmss");
        // txnTime comes from the database clock rather than the JVM clock, formatted as 14 digits
        // from year through second.
        data.put("txnTime", dbString);
        // 文件类型
        data.put("fileType", "00");
        return data;
    }
}
