/*
 * Serves a paged POST query listing which payment institutions and payment methods a merchant is
 * configured with. After checking that merchantId is present, it loads the merchant for its name
 * and for a display text of its type from the MERCHANT_TYPE code table. It then queries the
 * merchant's relation rows for the requested page, optionally narrowed by institution and method.
 * Institution and method names come from two maps loaded in full once per request. Each relation
 * row becomes one output row carrying the merchant details, the split method ids and their joined
 * names.
 */
package com.zenronix.payment.pay.service.impl;

import cn.hutool.core.date.DateTime;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.common.base.bo.PayProPageDataBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PaymentInsMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.payment.pay.web.bo.req.PayProMerchantRelPayInsQryWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProMerchantRelPayInsQryWebServiceRspBo;
import com.zenronix.payment.pay.web.service.PayProMerchantRelPayInsQryWebService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户配置支付机构信息查询web服务
 */
@Service("payProMerchantRelPayInsQryWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.PayProMerchantRelPayInsQryWebService")
public class PayProMerchantRelPayInsQryWebServiceImpl implements PayProMerchantRelPayInsQryWebService {

    private static final Logger log = LoggerFactory.getLogger(PayProMerchantRelPayInsQryWebServiceImpl.class);

    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PaymentInsMapper paymentInsMapper;
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    /**
     * 查询商户配置支付机构关系
     */
    @PostMapping(value = "qryRelPayIns")
    public PayProPageRspBo<PayProMerchantRelPayInsQryWebServiceRspBo> qryRelPayIns(@RequestBody PayProMerchantRelPayInsQryWebServiceReqBo reqBo) {
        if (log.isDebugEnabled()) {
            log.debug("进入商户配置支付机构信息查询web服务：入参：{}", JSON.toJSONString(reqBo));
        }
        // The data object and its empty row list are attached before validation. So every return,
        // including the 8888 ones, carries a non-null data object with an empty list.
        PayProPageRspBo<PayProMerchantRelPayInsQryWebServiceRspBo> retBo = PayProRspUtil.generateSucRspBo(PayProPageRspBo.class);
        PayProPageDataBo<PayProMerchantRelPayInsQryWebServiceRspBo> data = new PayProPageDataBo<>();
        List<PayProMerchantRelPayInsQryWebServiceRspBo> rows = new ArrayList<>();
        data.setRows(rows);
        retBo.setData(data);
        //入参校验
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入校验失败：" + validateStr);
            return retBo;
        }

        //根据商户id查询商户信息，注：此处重要组装商户类型
        MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
        // merchantId is only checked for emptiness, so a non-numeric value throws
        // NumberFormatException from Long.valueOf here.
        qryMerchantPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        MerChantInfoPo merChantInfo = merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
        if (null == merChantInfo) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("未查询到商户[" + reqBo.getMerchantId() + "]的信息");
            return retBo;
        }
        // merchantType stays null when the merchant has no type or the code lookup does not answer
        // 0000. An empty codeInfo falls back to the raw value, so type 2 with no text becomes "2".
        String merchantType = null;
        if (merChantInfo.getMerchantType() != null) {
            QueryPCodeInfoReqBO typeReq = new QueryPCodeInfoReqBO();
            typeReq.setTypeCode("MERCHANT_TYPE");
            typeReq.setCodeValue(merChantInfo.getMerchantType().toString());
            QueryPCodeInfoRspBO typeRsp = queryPCodeInfoService.queryPCodeInfo(typeReq);
            if (typeRsp.getRespCode().equals("0000")) {
                merchantType = StringUtils.isEmpty(typeRsp.getCodeInfo()) ? merChantInfo.getMerchantType().toString() : typeRsp.getCodeInfo();
            }
        }

        //查询商户配置支付机构信息
        Page<MerchantPayMethodRelPo> page = getPage(reqBo);
        MerchantPayMethodRelPo reqPo = new MerchantPayMethodRelPo();
        reqPo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            reqPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        }
        if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
            reqPo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
        }
        List<MerchantPayMethodRelPo> relPos = merchantPayMethodRelMapper.queryRelInfoPage(page, reqPo);
        //组装分页信息
        data.setPageNo(page.getPageNo());
        data.setRecordsTotal(page.getTotalCount());
        data.setTotal(page.getTotalPages());
        // With no relations, the reply is still a success with the paging numbers set and an empty
        // row list, and the name maps are never loaded.
        if (CollectionUtils.isEmpty(relPos)) {
            return retBo;
        }

        // Both maps cover every institution and method, not just those on this page. An
        // institution id missing from its map gives a null name.
        Map<Long, String> paymentInsMap = getPaymentInsMap();
        Map<Long, String> payMethodMap = getPayMethodMap();

        //组装出参
        for (MerchantPayMethodRelPo relPo : relPos) {
            PayProMerchantRelPayInsQryWebServiceRspBo dataBo = new PayProMerchantRelPayInsQryWebServiceRspBo();
            dataBo.setMerchantId(relPo.getMerchantId().toString());
            dataBo.setMerchantName(merChantInfo.getMerchantName());
            dataBo.setMerchantType(merchantType);
            dataBo.setPaymentInsId(relPo.getPaymentInsId().toString());
            dataBo.setPaymentInsName(paymentInsMap.get(relPo.getPaymentInsId()));
            // payMethods is a comma-separated id list, so "1,3" becomes ["1","3"]. Each entry must
            // parse as a Long in the loop below.
            List<String> payMethods = Arrays.asList(relPo.getPayMethods().split(","));
            dataBo.setPayMethods(payMethods);
            if (null != relPo.getCreateTime()) {
                // The relation's createTime fills the output's updateTime, formatted as yyyy-MM-dd
                // HH:mm:ss. A null createTime leaves it unset.
                dataBo.setUpdateTime(new DateTime(relPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
            }
            StringBuilder payMethodNameBuilder = new StringBuilder();
            for (String payMethod : payMethods) {
                // Each name is followed by a full-width comma. An id absent from the map appends
                // the text "null", because concatenating a null String gives that.
                payMethodNameBuilder.append(payMethodMap.get(Long.valueOf(payMethod)) + "，");
            }
            //去掉不需要的标点符号
            dataBo.setPayMethodName(payMethodNameBuilder.substring(0, payMethodNameBuilder.length() - 1));
            rows.add(dataBo);
        }

        return retBo;

    }

    /**
     * 查询支付方式信息
     */
    private Map<Long, String> getPayMethodMap() {
        // The method starts from an empty map so callers get a non-null result when no method
        // exists.
        Map<Long, String> payMethodMap = new HashMap<>(1);
        List<PayMethodPo> methodPos = payMethodMapper.queryPayMethod(new PayMethodPo());
        if (CollectionUtils.isEmpty(methodPos)) {
            return payMethodMap;
        }
        // Collectors.toMap throws IllegalStateException if two rows share a payMethod and
        // NullPointerException if a name is null. So ids must be unique and names present.
        payMethodMap = methodPos.stream()
                .collect(Collectors.toMap(PayMethodPo::getPayMethod, PayMethodPo::getPayMethodName));
        return payMethodMap;
    }

    /**
     * 查询支付机构信息
     */
    private Map<Long, String> getPaymentInsMap() {
        // This map is built the same way as the method map, keyed by paymentInsId. Duplicate ids
        // or null names make toMap throw.
        Map<Long, String> paymentInsMap = new HashMap<>(1);
        List<PaymentInsPo> paymentInsPos = paymentInsMapper.queryPaymentInf(new PaymentInsPo());
        if (CollectionUtils.isEmpty(paymentInsPos)) {
            return paymentInsMap;
        }
        paymentInsMap = paymentInsPos.stream()
                .collect(Collectors.toMap(PaymentInsPo::getPaymentInsId, PaymentInsPo::getPaymentInsName));
        return paymentInsMap;
    }

    /**
     * 组装分页参数
     */
    private Page<MerchantPayMethodRelPo> getPage(PayProMerchantRelPayInsQryWebServiceReqBo reqBo) {
        Page<MerchantPayMethodRelPo> page;
        // For pageNo above 1, pageNo is used as sent. Otherwise a pageNo below 1 becomes 1. In both
        // cases a pageSize below 1 becomes 10, so 0 and 0 become page 1 of size 10.
        if (reqBo.getPageNo() > 1) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            // For a pageNo of 1 or less, the paging fields are copied from the request by matching
            // property names and then clamped.
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if (page.getPageNo() < 1) {
                page.setPageNo(1);
            }
            if (page.getPageSize() < 1) {
                page.setPageSize(10);
            }
        }
        return page;
    }

    /**
     * 入参校验
     */
    private String validateArgs(PayProMerchantRelPayInsQryWebServiceReqBo reqBo) {
        // Returns a message for the first failed rule, or null when all pass. Only merchantId is
        // required; paymentInsId and payMethod are optional.
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "商户ID不能为空";
        }
        return null;
    }
}
