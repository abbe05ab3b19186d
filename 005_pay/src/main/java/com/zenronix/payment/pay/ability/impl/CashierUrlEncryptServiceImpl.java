/*
 * Turns a signed, encrypted cashier order request into an encrypted cashier payment-URL response.
 * cashierPay checks the raw request and maps the caller's busiId to an internal business system
 * through queryInfoBusiSystemService. It then has dataValidationService check the signature and
 * decode the content into a map. That map becomes a CombCashierPayUrlReqBo, which checkParams
 * screens and cashierPayUrlCombService turns into an order result. The result, minus its own code
 * and name, is encrypted by dataEncryptionService for the same internal business system.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.CashierUrlEncryptService;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypReqBo;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.DataValidationService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.DataValidationReqBO;
import com.zenronix.payment.pay.busi.bo.DataValidationRspBO;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.comb.CashierPayUrlCombService;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlReqBo;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Registered both as a Spring bean named cashierUrlEncryptService and as a REST controller whose
 * base path is the interface's qualified name, so the same method serves local calls and POST
 * requests to that path plus cashierPay.
 */
@Service("cashierUrlEncryptService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.CashierUrlEncryptService")
public class CashierUrlEncryptServiceImpl implements CashierUrlEncryptService {

    private static final Logger log = LoggerFactory.getLogger(CashierUrlEncryptServiceImpl.class);

    @Autowired
    private DataValidationService dataValidationService;
    @Autowired
    private DataEncryptionService dataEncryptionService;
    @Autowired
    private QueryInfoBusiSystemService queryInfoBusiSystemService;
    @Autowired
    private CashierPayUrlCombService cashierPayUrlCombService;

    /**
     * Empty-input checks throw BusinessException, while later problems come back as rspCode and
     * rspName. On success, rspCode is "0000" and content holds the encrypted order result.
     */
    @PostMapping("cashierPay")
    @Override
    public CashierUrlEncrypRspBo cashierPay(@RequestBody CashierUrlEncrypReqBo cashierUrlEncrypReqBo) {

        if (cashierUrlEncrypReqBo == null) {
            log.info("下单入参不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "下单入参不能为空");
        }
        log.info("收银台入参为： " + cashierUrlEncrypReqBo.toString());
        // StringUtils.isEmpty treats both null and "" as empty, so either value is rejected.
        if (StringUtils.isEmpty(cashierUrlEncrypReqBo.getContent())) {
            log.info("下单入参【content】不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "下单入参【content】不能为空");
        }
        if (StringUtils.isEmpty(cashierUrlEncrypReqBo.getBusiId())) {
            log.info("下单入参【busiId】不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "下单入参【busiId】不能为空");
        }
        String busiId = cashierUrlEncrypReqBo.getBusiId();
        String content = cashierUrlEncrypReqBo.getContent();
        CashierUrlEncrypRspBo cashierUrlEncrypRspBo = new CashierUrlEncrypRspBo();
        // The caller's busiId is sent as a business code, and the lookup returns the matching
        // internal business system records.
        QueryInfoBusiSystemReqBo bo = new QueryInfoBusiSystemReqBo();
        bo.setBusiCode(busiId);
        QueryInfoBusiSystemRspBo queryInfoBusiSystemRspBo = queryInfoBusiSystemService.queryInfoBusiSystem(bo);
        // "8888" from the lookup is taken to mean no system exists for the code; this branch puts
        // the text "失败" in rspCode rather than a numeric code.
        if ("8888".equals(queryInfoBusiSystemRspBo.getRspCode())) {
            log.info("清算订单中心下单异常：未查询到系统编码：" + busiId);
            cashierUrlEncrypRspBo.setRspCode("失败");
            cashierUrlEncrypRspBo.setRspName("业务【busi_id=" + busiId + "】不存在");
            return cashierUrlEncrypRspBo;
        } else {
            // Only the first record of the lookup list is used here and in every later step. This
            // line and the lookup run outside the try block, so an exception from them reaches the
            // caller instead of becoming an 8888 response.
            log.info("业务编码为：" + busiId + "；内部系统为：" + queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
        }
        // Validation is keyed on the internal busiId, not on the caller's code.
        DataValidationReqBO req = new DataValidationReqBO();
        req.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
        req.setContent(content);

        // Any exception from validation onward, including mapping, order creation and encryption,
        // becomes rspCode 8888 with the exception message in rspName.
        try {
            DataValidationRspBO dataValidationRspBO = dataValidationService.validation(req);
            if (!"0000".equals(dataValidationRspBO.getRspCode())) {
                log.info(dataValidationRspBO.getRspName());
                cashierUrlEncrypRspBo.setRspCode(dataValidationRspBO.getRspCode());
                cashierUrlEncrypRspBo.setRspName(dataValidationRspBO.getRspName());
                return cashierUrlEncrypRspBo;
            }
            // A "0000" validation result can still carry a failed signature; only isSign true lets
            // the order go on.
            if (dataValidationRspBO.isSign()) {
                // The decoded content map is copied into the order request bean, so keys in the
                // content must match that bean's property names.
                CombCashierPayUrlReqBo combCashierPayUrlReqBo = (CombCashierPayUrlReqBo) MapUtils.mapToObject(dataValidationRspBO.getContentMap(), CombCashierPayUrlReqBo.class);
                // checkParams returns the literal "TRUE" when every check passes, otherwise the
                // message of the last check that failed.
                String validate = checkParams(combCashierPayUrlReqBo);
                if (!"TRUE".equals(validate)) {
                    log.info(" 加密下单接口异常： 存在数据校验不通不过 - " + validate);
                    cashierUrlEncrypRspBo.setRspCode("8888");
                    cashierUrlEncrypRspBo.setRspName(validate);
                    return cashierUrlEncrypRspBo;
                }
                // Order type "01" and the internal busiId and busiCode are set after checkParams
                // and after mapping, so values for them in the caller's content are overwritten.
                combCashierPayUrlReqBo.setOrderType("01");
                combCashierPayUrlReqBo.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
                combCashierPayUrlReqBo.setBusiCode(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiCode());
                combCashierPayUrlReqBo.setIp(cashierUrlEncrypReqBo.getIp());
                combCashierPayUrlReqBo.setIp(combCashierPayUrlReqBo.getOrderAttrValue1());
                // A non-"0000" result from the combined order service is passed back to the caller
                // unchanged.
                CombCashierPayUrlRspBo combCashierPayUrlRspBo = cashierPayUrlCombService.pmcCashierPayUrlComb(combCashierPayUrlReqBo);
                if (!"0000".equals(combCashierPayUrlRspBo.getRspCode())) {

                    cashierUrlEncrypRspBo.setRspCode(combCashierPayUrlRspBo.getRspCode());
                    cashierUrlEncrypRspBo.setRspName(combCashierPayUrlRspBo.getRspName());
                    return cashierUrlEncrypRspBo;
                }
                // The combined response is serialized to JSON and its rspCode and rspName are
                // dropped, so only the order data gets encrypted.
                JSONObject obj = (JSONObject) JSONObject.toJSON(combCashierPayUrlRspBo);
                obj.remove("rspCode");
                obj.remove("rspName");
                DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
                // Encryption uses the same internal busiId as validation, so the reply is
                // encrypted for the business system that signed the request.
                dataEncryptionReqBo.setBusiId(queryInfoBusiSystemRspBo.getInfoBusiBoList().get(0).getBusiId());
                dataEncryptionReqBo.setContent(obj.toString());
                DataEncryptionRspBo encryData = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
                if (!"0000".equals(encryData.getRspCode())) {
                    cashierUrlEncrypRspBo.setRspCode("8888");
                    cashierUrlEncrypRspBo.setRspName(encryData.getRspName());
                    return cashierUrlEncrypRspBo;
                }

                cashierUrlEncrypRspBo.setRspCode("0000");
                cashierUrlEncrypRspBo.setRspName("成功");
                // The reply carries back the caller's own business code, not the internal busiId.
                cashierUrlEncrypRspBo.setBusiId(busiId);
                cashierUrlEncrypRspBo.setContent(encryData.getEncrypData());
                return cashierUrlEncrypRspBo;
            } else {
                log.info("订单校验不通过");
                cashierUrlEncrypRspBo.setRspCode("8888");
                cashierUrlEncrypRspBo.setRspName("订单签名校验失败， 请确定签名密钥是否正确！");
                return cashierUrlEncrypRspBo;
            }
        } catch (Exception e) {
            log.error("创建订单失败： " + e.getMessage(), e);
            cashierUrlEncrypRspBo.setRspCode("8888");
            cashierUrlEncrypRspBo.setRspName("创建订单失败：" + e.getMessage());
            return cashierUrlEncrypRspBo;
        }
    }

    /**
     * 参数校验
     *
     * @param combCashierPayUrlReqBo
     * @return
     */
    public String checkParams(CombCashierPayUrlReqBo combCashierPayUrlReqBo) {
        // Each failing check overwrites this value, so the returned message is that of the last
        // failing check in order; for example, an empty createOperId together with reqWay "7"
        // returns the reqWay message.
        String errMsg = "TRUE";
        if (StringUtils.isEmpty(combCashierPayUrlReqBo.getCreateOperId())) {
            errMsg = "入参【createOperId】 不能为空";
        }
        if (StringUtils.isEmpty(combCashierPayUrlReqBo.getDetailName())) {
            errMsg = "入参【detailName】 不能为空";
        }
        if (StringUtils.isEmpty(combCashierPayUrlReqBo.getNotifyUrl())) {
            errMsg = "入参【notifyUrl】 不能为空";
        }
        if (StringUtils.isEmpty(combCashierPayUrlReqBo.getOutOrderId())) {
            errMsg = "入参【outOrderId】 不能为空";
        }
        // Runs after the empty check, so a 33-character outOrderId yields the length message,
        // while a null outOrderId skips this check and keeps the empty message.
        if (combCashierPayUrlReqBo.getOutOrderId() != null && combCashierPayUrlReqBo.getOutOrderId().length() > 32) {
            errMsg = "入参【outOrderId】 长度超长啦";
        }
        if (StringUtils.isEmpty(combCashierPayUrlReqBo.getTotalFee())) {
            errMsg = "入参【totalFee】 不能为空";
        }
        // A null or non-numeric totalFee throws here and is caught. For an empty totalFee, the
        // invalid-amount message therefore replaces the "不能为空" message set just above. Only a
        // zero or negative amount fails the comparison, so "0" fails.
        try {
            if (new BigDecimal(combCashierPayUrlReqBo.getTotalFee()).compareTo(new BigDecimal("0")) <= 0) {
                errMsg = "入参【totalFee】 金额必须大于0";
            }
        } catch (Exception e) {
            log.error("数据转换异常：" + e.getMessage());
            errMsg = "请传入有效【totalFee】 数据";
        }
        // reqWay must be one of "1" to "6"
        if (StringUtils.isEmpty(combCashierPayUrlReqBo.getReqWay())
                || !("2".equals(combCashierPayUrlReqBo.getReqWay()) || "3".equals(combCashierPayUrlReqBo.getReqWay())
                || "4".equals(combCashierPayUrlReqBo.getReqWay()) || "6".equals(combCashierPayUrlReqBo.getReqWay())
                || "1".equals(combCashierPayUrlReqBo.getReqWay()) || "5".equals(combCashierPayUrlReqBo.getReqWay()))) {
            errMsg = "请传入有效的【reqWay】数据";
        }

        // "TRUE" means valid; the caller compares the result to that exact string.
        return errMsg;
    }
}
