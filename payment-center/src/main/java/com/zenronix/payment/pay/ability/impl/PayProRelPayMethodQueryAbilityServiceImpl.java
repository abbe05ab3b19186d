/*
 * Serves a POST endpoint that returns a merchant's configured payment method list after checks
 * that run in a fixed order: the request fields, then the business system found by busiCode, then
 * the merchant's link to that system. Each failed check stops the request with response code
 * 214027 and a message naming the step. Only when all three checks pass does
 * PayProRelPayMethodQueryBusiService build the whole response.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRelPayMethodQueryAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryRspBo;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.PayProRelPayMethodQueryBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户支付方式信息查询
 */

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRelPayMethodQueryAbilityService")
public class PayProRelPayMethodQueryAbilityServiceImpl implements PayProRelPayMethodQueryAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProRelPayMethodQueryAbilityServiceImpl.class);

    @Autowired
    private PayProRelPayMethodQueryBusiService payProRelPayMethodQueryBusiService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    /**
     * Looks up merchant and business-system link rows; an empty result is what rejects the
     * merchant at step 4.
     */
    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

    /**
     * <b>查询规格</b>
     * <p>1、商户·支付方式列表查询（对外接口）</p>
     * <p>2、商户在支付管理页面，需要展示支付方式列表情况时调用。</p>
     *
     * @param reqBo
     * @return
     */
    @PostMapping("queryRelPayMethod")
    @Override
    public PayProRelPayMethodQueryRspBo queryRelPayMethod(@RequestBody PayProRelPayMethodQueryReqBo reqBo) {
        // The placeholders defer formatting, but the guard still skips the call entirely when
        // debug logging is off.
        if(log.isDebugEnabled()){
            log.debug("商户配置的支付方式列表查询开始，入参：{}",reqBo);
        }
        //1.返回的响应对象
        PayProRelPayMethodQueryRspBo retBo = new PayProRelPayMethodQueryRspBo();
        //2. 校验请求参数
        String validateStr = validateArgs(reqBo);
        // validateArgs returns null on success, and StringUtils.isEmpty treats null and "" alike,
        // so only a non-empty message rejects the request.
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("商户配置的支付方式列表查询，入参校验失败：{}", validateStr);
            retBo.setRespCode("214027");
            retBo.setRespDesc("商户配置的支付方式列表查询，入参校验失败：" + validateStr);
            return retBo;
        }
        //3. 校验业务系统
        String busiCode = reqBo.getBusiCode();
        // Resolves the caller's busiCode to a business system record; the relation lookup at step
        // 4 uses that record's busiId, not the code.
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService
                .queryBusiSysByBusiCode(busiCode);

        // A lookup code other than "0000" is returned under this method's own code 214027, with
        // the lookup's description appended.
        if(!"0000".equals(busiCodeRspBo.getRespCode())){
            if(log.isDebugEnabled()){
                log.debug("查询业务系统失败: {}",busiCodeRspBo.getRespDesc());
            }
            retBo.setRespCode("214027");
            retBo.setRespDesc("查询业务系统失败:"  + busiCodeRspBo.getRespDesc());
            return retBo;
        }else {
            // The literal is on the left of equals, so a null state is handled like any value
            // other than "1" and is reported as expired.
            if(!"1".equals(busiCodeRspBo.getState())){
                if(log.isDebugEnabled()){
                    log.debug("该业务系统{}已失效",busiCode);
                }
                retBo.setRespCode("214027");
                retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
                return retBo;
            }
            //4. 调用支付管理busi 进行业务处理
            BusiSystemMerchantRelPo relPo = new BusiSystemMerchantRelPo();
            // Only merchantId and the resolved busiId are set on the object passed as the query
            // condition.
            relPo.setMerchantId(reqBo.getMerchantId());
            relPo.setBusiId(busiCodeRspBo.getBusiId());
            List<BusiSystemMerchantRelPo> retRelPo = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(relPo);
            // CollectionUtils.isEmpty covers both a null and an empty list, so a merchant with no
            // link row to this business system is rejected before any payment method data is read.
            if(CollectionUtils.isEmpty(retRelPo)){
                if(log.isDebugEnabled()) {
                    log.debug("商户和业务系统不匹配，此商户{}可能非该业务系统{}下的",reqBo.getMerchantId(),busiCode);
                }
                retBo.setRespCode("214027");
                retBo.setRespDesc("商户和业务系统不匹配(未查询到此商户和此业务系统的关系信息)");
                return retBo;
            }else{
                // The busi service's response replaces retBo entirely, so its code and description
                // are what the caller receives on this path.
                retBo = payProRelPayMethodQueryBusiService.queryRelPayMethod(reqBo);
            }
        }
        // The guard stops fastjson from serializing the response when debug is off, because the
        // argument would be built before log.debug could discard it.
        if(log.isDebugEnabled()){
            log.debug("商户配置的支付方式列表查询结束，出参：{}",JSON.toJSONString(retBo));
        }
        return retBo;

    }

    /**
     * Returns the message for the first failing check, in this order: the request itself,
     * busiCode, then merchantId. A whitespace-only value passes, since only null and "" count as
     * empty.
     */
    private String validateArgs(PayProRelPayMethodQueryReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性'busiCode'(业务系统编码)不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性'merchantId'(商户ID)不能为空";
        }
        return null;
    }
}
