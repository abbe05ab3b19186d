/*
 * Requests credit for an order from an external supply-chain finance service. After validating the
 * request, it reads the service URLs and credentials from PayPropertiesVo and obtains an access
 * token through PayHcxUtil. It then looks up the merchant's payment setup to pull three corporate
 * acceptance attributes. These go into a JSON body that is signed with a nonce, a timestamp and
 * the token, then posted with matching headers. The reply maps to 0000 or 8888, and validation or
 * lookup failures throw BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.UnionHCXPayBusiService;
import com.zenronix.payment.pay.busi.bo.UnionHcxPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionHcxPayBusiRspBO;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.hcx.PayHcxRspConstants;
import com.zenronix.payment.pay.payable.impl.transbo.HcxDealPayRspBO;
import com.zenronix.payment.pay.util.PayHcxUtil;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 供应链金融支付业务服务实现
 */
@Service("unionHCXPayBusiService")
public class UnionHCXPayBusiServiceImpl implements UnionHCXPayBusiService {

    private static final Logger log = LoggerFactory.getLogger(UnionHCXPayBusiServiceImpl.class);
    @Resource
    private PorderMapper porderMapper;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PayHcxUtil hcxUtil;
    @Autowired
    private ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;

    @Override
    public UnionHcxPayBusiRspBO dealUnionHCXPay(UnionHcxPayBusiReqBO reqBO) {
        log.info("进入供应链金融支付服务");

        //参数校验
        checkParams(reqBO);

        UnionHcxPayBusiRspBO rspBO = new UnionHcxPayBusiRspBO();

        // 进件的服务地址
        String hcxCreditIssueUrl = payPropertiesVo.getHcxCreditIssueUrl();
        String clientid = payPropertiesVo.getHcxClientid();
        String clientSecret = payPropertiesVo.getHcxClientSecret();
        String tokenUrl = payPropertiesVo.getHcxTokenUrl();
        String parenterId = payPropertiesVo.getHcxPartnerId();
        String parenterName = payPropertiesVo.getHcxPartnerName();


        // 获取token
        String token = hcxUtil.getToken(tokenUrl, clientid, clientSecret);

        // orderId must be numeric text, since Long.parseLong throws NumberFormatException
        // otherwise; checkParams only ensures it is non-empty.
        porderMapper.selectByOrderId(Long.parseLong(reqBO.getOrderId()));

        //查询支付产品配置信息
        QueryMerchRelBusiAndPaymWebReqBo queryReqBO = new QueryMerchRelBusiAndPaymWebReqBo();
        queryReqBO.setMerchantId(reqBO.getMerchantId());

        // The lookup result must carry code 0000; otherwise a BusinessException is thrown before
        // any request is sent.
        PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryRspBO = conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService.queryMerchantRelBusiAndPayment(queryReqBO);

        if (!queryRspBO.getRspCode().equals("0000")) {
            throw new BusinessException("", "");
        }

        //组装数据
        List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList = queryRspBO.getData().getPaymentInsList();

        // Only the payment instrument with id 6 is used; if none matches, collect.get(0) below
        // throws IndexOutOfBoundsException, and if several match only the first is read.
        List<QueryMerchRelBusiAndPaymWebPaymentRspBo> collect = paymentInsList.stream().filter(bo -> bo.getPaymentInsId().equals("6"))
                .collect(Collectors.toList());

        // Each attribute is found by attrCode in that instrument's parameter list, and the first
        // match's value is sent; a missing attribute makes its get(0) throw.
        List<QueryInfoMechartParaAttrRspBo> corpNameAcceptBO = collect.get(0).getPayParaList().stream()
                .filter(bo -> "corpNameAccept".equals(bo.getAttrCode()))
                .collect(Collectors.toList());
        List<QueryInfoMechartParaAttrRspBo> corpIdTypeAcceptBO = collect.get(0).getPayParaList().stream()
                .filter(bo -> "corpIdTypeAccept".equals(bo.getAttrCode()))
                .collect(Collectors.toList());
        List<QueryInfoMechartParaAttrRspBo> corpIdCodeAcceptBO = collect.get(0).getPayParaList().stream()
                .filter(bo -> "corpIdCodeAccept".equals(bo.getAttrCode()))
                .collect(Collectors.toList());

        // serial, financeCode, maturityAmount and maturityDate are sent as empty strings and
        // partnerBusiId carries the order id; the type and code attributes are sent under keys
        // beginning core rather than corp.
        HashMap<String, String> reqMap = new HashMap<>();
        reqMap.put("serial", "");
        reqMap.put("parenterId", parenterId);
        reqMap.put("parenterName", parenterName);
        reqMap.put("partnerBusiId", reqBO.getOrderId());
        reqMap.put("corpNameAccept", corpNameAcceptBO.get(0).getAttrValue());
        reqMap.put("coreIdTypeAccept", corpIdTypeAcceptBO.get(0).getAttrValue());
        reqMap.put("coreIdCodeAccept", corpIdCodeAcceptBO.get(0).getAttrValue());
        reqMap.put("financeCode", "");
        reqMap.put("maturityAmount", "");
        reqMap.put("maturityDate", "");

        // 将参数转json字符串传输
        String body = JSONObject.toJSONString(reqMap);
        // The signed path is the tail of the issue URL from its last parenter/, so a URL ending in
        // /api/parenter/apply signs parenter/apply; a URL without parenter/ makes substring(-1)
        // throw.
        String signUrl = hcxCreditIssueUrl.substring(hcxCreditIssueUrl.lastIndexOf("parenter/"));
        // The nonce and timestamp are generated once because the same values feed both the
        // signature and the X-SCF-NONCE and X-SCF-TV headers.
        int random = PayHcxUtil.getRandom();
        Long timeStamp = PayHcxUtil.getTimeStamp();
        String sign = PayHcxUtil.getSign(signUrl, random, timeStamp, body, token);

        // post接口需要token进行访问,url后面拼接
        String url = hcxCreditIssueUrl + "?access_token=" + token;
        // 设置接口所需的请求头
        Map headersMap = new HashMap();
        // The token appears three times: in the signature input, as the access_token query
        // parameter and in X-SCF-AUTH-TOKEN.
        headersMap.put("X-SCF-NONCE", Integer.toString(random));
        headersMap.put("X-SCF-SIGN", sign);
        headersMap.put("X-SCF-AUTH-TOKEN", token);
        headersMap.put("X-SCF-TV", timeStamp.toString());

        // 向进件服务发起post请求
        ResponseEntity<String> response = hcxUtil.doPost(url, body, MediaType.APPLICATION_JSON, headersMap);
        // Success needs both the outer code and the code inside data to equal
        // PayHcxRspConstants.SUCCESS; anything else, including a null parse result or missing
        // data, yields 8888.
        HcxDealPayRspBO dealPayRspBO = JSONObject.parseObject(response.getBody(), HcxDealPayRspBO.class);
        if (dealPayRspBO != null && dealPayRspBO.getData() != null && PayHcxRspConstants.SUCCESS.getCode().equals(dealPayRspBO.getCode())
                && PayHcxRspConstants.SUCCESS.getCode().equals(dealPayRspBO.getData().getCode())) {
            rspBO.setRspCode("0000");
            rspBO.setRspName("成功");
        } else {
            rspBO.setRspCode("8888");
            // The failure message uses the service's data message and falls back to the fixed text
            // only when the reply or its data is null.
            rspBO.setRspName(dealPayRspBO != null && dealPayRspBO.getData() != null ? dealPayRspBO.getData().getMessage() : "核财信申请开立白条失败");
        }
        return rspBO;
    }

    /**
     * Rejects the request unless orderId, merchantId, totalFee and paramMap are all present.
     * Spring's StringUtils.isEmpty is true only for null or an empty string, so an empty paramMap
     * still passes.
     */
    private static void checkParams(UnionHcxPayBusiReqBO reqBO) {
        if (StringUtils.isEmpty(reqBO.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "供应链金融支付入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "供应链金融支付入参订单编号【merchantId】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getTotalFee())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "供应链金融支付入参支付金额【totalFee】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getParamMap())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "供应链金融支付入参参数MAP【paramMap】不能为空！");
        }
    }
}
