/*
 * Handles a payment request from a caller that names itself with an external busi code and sends
 * its payload in content. checkReqBO runs first, then decryptReqBO, then WspPayCombService.wspPay,
 * then encryptRspBO, each feeding the next. decryptReqBO maps the external code to the internal
 * busi id and has DataValidationService verify the content. It then binds the returned content map
 * into the payment request. encryptRspBO encrypts the payment result under that internal id and
 * writes the external code back into the response, so the caller sees the same identifier it sent.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.WspPayOutAbilityService;
import com.zenronix.payment.pay.ability.bo.WspPayOutAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.WspPayOutAbilityRspBO;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.comb.WspPayCombService;
import com.zenronix.payment.pay.comb.bo.WspPayComReqBO;
import com.zenronix.payment.pay.comb.bo.WspPayComRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WspPayOutAbilityService")
public class WspPayOutAbilityServiceImpl implements WspPayOutAbilityService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Captured once when the bean is built, so a later change to the logger's level does not
     * switch debugLog on or off.
     */
    private final boolean isDebug = logger.isDebugEnabled();
    @Autowired
    private WspPayCombService wspPayCombService;
    @Autowired
    private DataEncryptionService dataEncryptionService;
    @Autowired
    private DataValidationService dataValidationService;
    @Autowired
    private QueryInfoBusiSystemService queryInfoBusiSystemService;

    /**
     * All failures in checking, lookup and validation surface as a BusinessException. Only an
     * encryption failure comes back as an ordinary response.
     */
    @PostMapping(value = "wspPayAbility")
    @Override
    public WspPayOutAbilityRspBO wspPayAbility(@RequestBody WspPayOutAbilityReqBO wspPayOutAbilityReqBO) {
        // 校验请求参数
        checkReqBO(wspPayOutAbilityReqBO);
        // 调用公共服务处理下单
        return encryptRspBO(wspPayCombService.wspPay(decryptReqBO(wspPayOutAbilityReqBO)));
    }

    /**
     * 对请求参数解密
     */
    private WspPayComReqBO decryptReqBO(WspPayOutAbilityReqBO wspPayOutAbilityReqBO){
        debugLog("小程序或公众号支付下单请求参数解密前：{}",wspPayOutAbilityReqBO);
        // 定义到数据校验服务
        DataValidationReqBO dataValidationReqBO = new DataValidationReqBO();
        QueryInfoBusiSystemReqBo bo = new QueryInfoBusiSystemReqBo();
        // The request's busiId is sent as a busiCode in the lookup, so callers supply their
        // external code here.
        String busiId= wspPayOutAbilityReqBO.getBusiId();
        //查询现有系统编码，对客系统编码
        bo.setBusiCode(busiId);
            // 查询busi_id
            QueryInfoBusiSystemRspBo queryInfoBusiSystemRspBo= queryInfoBusiSystemService.queryInfoBusiSystem(bo);
            // Fails on a non-"0000" code, a null list or an empty list. The list must be checked
            // before get(0) below.
            if(!"0000".equals(queryInfoBusiSystemRspBo.getRspCode())||queryInfoBusiSystemRspBo.getInfoBusiBoList()==null||queryInfoBusiSystemRspBo.getInfoBusiBoList().isEmpty()){
                logger.error("清算订单中心下单异常：未查询到系统编码："+busiId);
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL","根据busi_code查询busi_id为空");
            }
            // When several systems match, only the first entry is used.
            String realBusiId=queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId();
            //保存真实busiCode
            String busiCode=queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiCode();
            logger.info("小程序下单服务查询真实busi_id为："+realBusiId);

        // Validation is called with the resolved internal id, not the code the caller sent.
        dataValidationReqBO.setBusiId(realBusiId);
        dataValidationReqBO.setContent(wspPayOutAbilityReqBO.getContent());
        DataValidationRspBO dataValidationRspBO;
        try {
            dataValidationRspBO = dataValidationService.validation(dataValidationReqBO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","请求参数校验异常："+e.getMessage());
        }
        if (null == dataValidationRspBO || !"0000".equals(dataValidationRspBO.getRspCode())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","请求参数校验异常");
        }
        // A reply with code "0000" is still rejected when its sign flag is false.
        if (!dataValidationRspBO.isSign()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","数据校验失败");
        }
        // Turns the validated content map into the request object by converting it to JSON and
        // parsing it back.
        WspPayComReqBO wspPayReqBO = JSONObject.parseObject(JSONObject.toJSONString(dataValidationRspBO.getContentMap()), WspPayComReqBO.class);
        // These are set after parsing, so they replace any busiId or busiCode that came in the
        // payload.
        wspPayReqBO.setBusiId(realBusiId);
        wspPayReqBO.setBusiCode(busiCode);
        debugLog("小程序或公众号支付下单请求参数解密后：{}", wspPayReqBO);
        return wspPayReqBO;
    }

    /**
     * 响应参数加密
     */
    private WspPayOutAbilityRspBO encryptRspBO(WspPayComRspBO wspPayRspBO){
        debugLog("小程序或公众号支付下单响应参数加密前：{}", wspPayRspBO);
        WspPayOutAbilityRspBO wspPayOutAbilityRspBO = new WspPayOutAbilityRspBO();
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // Encrypts under the busi id carried back by the payment result.
        dataEncryptionReqBo.setBusiId(wspPayRspBO.getBusiId());
        dataEncryptionReqBo.setContent(JSONObject.toJSONString(wspPayRspBO));
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        // An encryption failure returns code 8888 without throwing, and the payment result is not
        // included in the response.
        if (null == dataEncryptionRspBo || !"0000".equals(dataEncryptionRspBo.getRspCode())) {
            wspPayOutAbilityRspBO.setRspCode("8888");
            wspPayOutAbilityRspBO.setRspName("响应参数加密异常");
            return wspPayOutAbilityRspBO;
        }
        QueryInfoBusiSystemReqBo bo = new QueryInfoBusiSystemReqBo();
        // A reverse lookup, by internal id this time, to recover the external code for the reply.
        bo.setBusiId(wspPayRspBO.getBusiId());
        // 查询busi_id
        QueryInfoBusiSystemRspBo queryInfoBusiSystemRspBo= queryInfoBusiSystemService.queryInfoBusiSystem(bo);
        wspPayOutAbilityRspBO.setRspCode("0000");
        wspPayOutAbilityRspBO.setRspName("成功");
        wspPayOutAbilityRspBO.setContent(dataEncryptionRspBo.getEncrypData());
        // Puts the external code back in busiId, matching the identifier the caller sent in the
        // request.
        wspPayOutAbilityRspBO.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiCode());
        debugLog("小程序或公众号支付下单响应参数加密后：{}", wspPayOutAbilityRspBO);
        return wspPayOutAbilityRspBO;
    }

    /**
     * 校验请求对象非空项
     */
    private void checkReqBO(WspPayOutAbilityReqBO reqBO) {
        debugLog("小程序或公众号支付下单请求参数：{}", reqBO);
        if (null == reqBO) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","请求参数不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","鉴权 BUSI_ID 不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getContent())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","鉴权 CONTENT 不能为空");
        }
    }

    /**
     * Skips the debug call entirely when debug logging was off at construction.
     */
    private void debugLog(String message, Object arg) {
        if (isDebug) {
            logger.debug(message, arg);
        }
    }
}
