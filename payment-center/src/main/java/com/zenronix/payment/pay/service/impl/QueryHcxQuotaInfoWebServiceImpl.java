/*
 * Looks up an order's credit quota details from the external hcx service and returns them in
 * display-ready form. The order's stored parameters supply the core corporation's name, ID type
 * and ID code. A token is fetched, a JSON body is built and signed with a nonce and timestamp, and
 * the body is posted with signature headers. The reply is parsed into the caller's own response
 * type and its dates and codes are rewritten in place. Only an hcx success code returns "0000"
 * with the data; every other path returns "8888" or throws.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.hcx.PayHcxRspConstants;
import com.zenronix.payment.pay.util.PayHcxUtil;
import com.zenronix.payment.pay.web.bo.req.QueryQuotaInfoReqBO;
import com.zenronix.payment.pay.web.bo.rsp.PayHcxRspDataListBO;
import com.zenronix.payment.pay.web.bo.rsp.QueryQuotaInfoRspBO;
import com.zenronix.payment.pay.web.service.QueryHcxQuotaInfoBusiService;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * hcx 查询额度信息接口
 */
@Service("queryHcxQuotaInfoBusiService")
@RestController
@RequestMapping({"PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryHcxQuotaInfoBusiService"})
public class QueryHcxQuotaInfoWebServiceImpl implements QueryHcxQuotaInfoBusiService {

    private static final Logger log = LoggerFactory.getLogger(QueryHcxQuotaInfoWebServiceImpl.class);

    private static final String SERVICE_NAME = "查询核财信额度信息服务";

    // Supplies the hcx token and quota URLs, client credentials and partner identity, read fresh
    // on every request.
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    // Loads the key/value parameters recorded for an order.
    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    // Fetches tokens and performs the POST; the nonce, timestamp and signature helpers are static
    // on the same class.
    @Autowired
    private PayHcxUtil hcxUtil;

    @Override
    @PostMapping("queryQuota")
    public QueryQuotaInfoRspBO queryQuota(@RequestBody QueryQuotaInfoReqBO reqBO) {
        // The response starts as a failure. Any early return that does not set its own code, such
        // as the missing-parameter branch, therefore reports "8888".
        QueryQuotaInfoRspBO rspBO = new QueryQuotaInfoRspBO();
        rspBO.setRspCode("8888");
        rspBO.setRspName("查询额度信息失败");
        // 入参非空校验
        valid(reqBO);
        PayHcxRspDataListBO hcxRspDataListBO = new PayHcxRspDataListBO();
        String tokenUrl = payPropertiesVo.getHcxTokenUrl();
        String clientId = payPropertiesVo.getHcxClientid();
        String clientSecret = payPropertiesVo.getHcxClientSecret();
        String quotaUrl = payPropertiesVo.getHcxQueryQuotaUrl();
        String partnerId = payPropertiesVo.getHcxPartnerId();
        String partnerName = payPropertiesVo.getHcxPartnerName();
        PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
        // orderId must be all digits, because parseLong throws NumberFormatException otherwise;
        // valid only rejects null or empty.
        pRelOrderParamPO.setOrderId(Long.parseLong(reqBO.getOrderId()));

        // The query object carries only the order id.
        List<PRelOrderParamPO> list=pRelOrderParamMapper.getList(pRelOrderParamPO);
        // Each of the three filters keeps rows whose key equals one core-corporation constant. If
        // a key appears more than once, only the first matching row's value is used.
        List<PRelOrderParamPO> name = list.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue()))
                .collect(Collectors.toList());
        List<PRelOrderParamPO> idType = list.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_CORE.getValue()))
                .collect(Collectors.toList());
        List<PRelOrderParamPO> idCode = list.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_CORE.getValue()))
                .collect(Collectors.toList());
        // All three keys are required. If any is missing, no token is fetched, nothing is sent,
        // and the caller gets "8888".
        if (name.size() >= 1 && idType.size() >= 1 && idCode.size() >= 1) {
            String corpNameCore = name.get(0).getParamValue();
            String corpIdTypeCore = idType.get(0).getParamValue();
            String corpIdCodeCore = idCode.get(0).getParamValue();
            // The same token is used both as an input to the signature and as the X-SCF-AUTH-TOKEN
            // header.
            String token = hcxUtil.getToken(tokenUrl, clientId, clientSecret);
            // 拼装请求参数
            Map<String, Object> reqMap = new HashMap<>();
            // Each call sends a fresh sequence value as its serial.
            Long serial = PayProSequence.nextId();
            reqMap.put("serial", serial);
            reqMap.put("partnerId", partnerId);
            reqMap.put("partnerName", partnerName);
            reqMap.put("corpNameCore", corpNameCore);
            reqMap.put("corpIdTypeCore", corpIdTypeCore);
            reqMap.put("corpIdCodeCore", corpIdCodeCore);
            // The query is fixed to product type "0", page 1 and up to 50 entries. Later pages are
            // never requested.
            reqMap.put("productType", "0");
            reqMap.put("page", "1");
            reqMap.put("pageSize", "50");

            // The body is serialized once, and that exact string is logged, signed and posted.
            // Re-serializing it between signing and sending could make the signature stop
            // matching.
            String body = JSONObject.toJSONString(reqMap);
            log.info("请求报文：{}", body);
            // The 7 skips the length of "partner". For ".../partner/quota/query" the signed path
            // is "/quota/query". If "partner" is absent, lastIndexOf gives -1, so the substring
            // starts at index 6.
            String signUrl = quotaUrl.substring(quotaUrl.lastIndexOf("partner") + 7);
            Integer random = PayHcxUtil.getRandom();
            Long timeStamp = PayHcxUtil.getTimeStamp();
            /*
             * 获取签名：
             * 根据参数 url、noncestr、timestamp、json、token等算出签名
             */
            String sign = PayHcxUtil.getSign(signUrl, random, timeStamp, body, token);
            // 组装请求头
            Map<String, String> headersMap = new HashMap<>();
            headersMap.put("X-SCF-NONCE", random.toString());
            headersMap.put("X-SCF-SIGN", sign);
            headersMap.put("X-SCF-AUTH-TOKEN", token);
            headersMap.put("X-SCF-TV", timeStamp.toString());
            // A copy is logged with the token masked, while the real headers keep the token.
            Map<String, String> logHeadersMap = new HashMap<>(headersMap);
            logHeadersMap.put("X-SCF-AUTH-TOKEN", "******");
            log.info("headerMap:{}", JSON.toJSONString(logHeadersMap));

            ResponseEntity<String> response;

            // Any failure of the call is rethrown as a BusinessException naming the URL. It
            // propagates to the caller instead of producing an "8888" response.
            try {
                response = hcxUtil.doPost(quotaUrl, body, MediaType.APPLICATION_JSON, headersMap);
            } catch (Exception e) {
                throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "请求核财信服务异常，服务地址：" + quotaUrl + e);
            }
            log.info("查询核彩信额度信息，响应报文：{}", response.getBody());
            String rspBody = response.getBody();
            log.info("核财信：订单号【{}】,查询额度信息  -----> 响应报文：{}",reqBO.getOrderId(), rspBody);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The hcx reply is parsed into the same response class, whose code and data fields are
            // read below.
            QueryQuotaInfoRspBO queryRspBO = JSONObject.parseObject(rspBody, QueryQuotaInfoRspBO.class);
            // parseObject yields null for a null or empty body, which is reported as a conversion
            // failure.
            if (queryRspBO == null) {
                rspBO.setRspCode("8888");
                rspBO.setRspName("响应报文转对象失败");
                return rspBO;
            }
            // A reply without data fails even if its code would have been success.
            if (ObjectUtils.isEmpty(queryRspBO.getData())) {
                rspBO.setRspCode("8888");
                rspBO.setRspName("失败");
                return rspBO;
            }

            // Each quota entry is rewritten in place. Timestamps shaped like
            // "yyyy-MM-ddTHH:mm:ss.SSS+zone" keep their first 19 characters with T turned into a
            // space, so fractional seconds and zone are dropped.
            for (int i = 0; i < queryRspBO.getData().getCorpLimitDetail().size(); i++) {
                //整理有效时间
                String effectDate = queryRspBO.getData().getCorpLimitDetail().get(i).getEffectDate();
                // A null effect date stays null. Any other value must have at least 19 characters,
                // or substring throws.
                queryRspBO.getData().getCorpLimitDetail().get(i).setEffectDate(effectDate == null ? null : effectDate.substring(0, 19).replaceAll("T", " "));
                //整理到期时间
                String expiryDate = queryRspBO.getData().getCorpLimitDetail().get(i).getExpiryDate();
                // Unlike the effect date, Math.min lets an expiry shorter than 19 characters pass
                // through whole.
                queryRspBO.getData().getCorpLimitDetail().get(i).setExpiryDate(expiryDate == null ? null : expiryDate.substring(0, Math.min(19, expiryDate.length())).replaceAll("T", " "));
                //整理最小融资期限
                queryRspBO.getData().getCorpLimitDetail().get(i).setIssueMinterm(queryRspBO.getData().getCorpLimitDetail().get(i).getIssueMinterm().substring(0, 19).replaceAll("T", " "));
                //整理最大融资期限
                queryRspBO.getData().getCorpLimitDetail().get(i).setIssueMaxterm(queryRspBO.getData().getCorpLimitDetail().get(i).getIssueMaxterm().substring(0, 19).replaceAll("T", " "));
                //产品类型汉化
                switch (queryRspBO.getData().getCorpLimitDetail().get(i).getProductType()) {
                    case "0":
                        // Only code "0" gets a display name; other product types keep their raw
                        // code.
                        queryRspBO.getData().getCorpLimitDetail().get(i).setProductType("白条");
                        break;
                    default:
                        break;
                }
                //来源类别汉化
                switch (queryRspBO.getData().getCorpLimitDetail().get(i).getLimitType()) {
                    // The three known source codes are translated; unknown codes are left
                    // unchanged.
                    case "SOURCE_CORE":
                        queryRspBO.getData().getCorpLimitDetail().get(i).setLimitType("核心企业额度");
                        break;
                    case "SOURCE_GROUP":
                        queryRspBO.getData().getCorpLimitDetail().get(i).setLimitType("集团额度");
                        break;
                    case "SOURCE_SELF":
                        queryRspBO.getData().getCorpLimitDetail().get(i).setLimitType("自有额度");
                        break;
                    default:
                        break;
                }
            }


            // 判断响应码是否成功
            if (PayHcxRspConstants.SUCCESS.getCode().equals(queryRspBO.getCode())) {
                // Success is decided by hcx's own code, not just by data being present. The data
                // returned has already been reformatted by the loop.
                rspBO.setRspCode("0000");
                rspBO.setRspName("成功");
                rspBO.setData(queryRspBO.getData());
                return rspBO;
            } else {
                // Reformatted data from a non-success reply is discarded.
                rspBO.setRspCode("8888");
                rspBO.setRspName("失败");
                return rspBO;
            }
        }else{
            // The code stays "8888" from the preset at the top.
            rspBO.setRspName("该订单无法查询额度");
            return rspBO;
        }
    }

    /**
     * 入参校验
     */
    private static void valid(QueryQuotaInfoReqBO reqBO) {
        // A missing request body raises an exception rather than returning a failure response.
        if (reqBO == null) {
            log.info("查询核财信额度信息服务 -> 入参不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        // Empty here means null or ""; an orderId of only spaces passes and then fails in
        // parseLong.
        if (StringUtils.isEmpty(reqBO.getOrderId())) {
            log.info("查询核财信额度信息服务 -> 入参orderId不能为空！");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参orderId不能为空！");
        }
    }

    /**
     * 拼接url
     */
    public static String splicUrl(String url, String token, String sign) {
        // Token and sign are appended verbatim without URL encoding, after a "?" that assumes the
        // URL has no query string yet.
        return url + "?access_token=" + token + "&sign=" + sign;
    }
}
