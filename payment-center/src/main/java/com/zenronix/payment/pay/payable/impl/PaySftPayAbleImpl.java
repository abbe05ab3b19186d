/*
 * Builds the payment page for the SFT real-time channel from request parameters stored earlier for
 * the order. dealPay validates the request and requires the request URL and the sft.third.sys.id
 * value from PayPropertiesVo. It loads the saved JSON for the order id with status 1 and parses it
 * into SftPayReqBO. It then sets the SFT10012 transaction fields, a new sequence transaction id
 * and the pay order number, and passes the result to the parent's buildHtml. Bad input returns
 * respCode 8888, while missing configuration throws BusinessException 219001.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.SftPayReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* @description 实时通道-善付通
*/
 
@Service
public class PaySftPayAbleImpl extends AbstractSftPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(PaySftPayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;


    /**
    * @description: 当前支付能力适用的支付方式
    * @return Long
    */
    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CBC_SFT_PAY.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        log.info("进入善付通支付能力实现类，入参：{}", JSONObject.toJSONString(reqBo));
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // Missing configuration is thrown as BusinessException 219001, unlike bad input, which
        // comes back as a 8888 response.
        String requestUrl = payPropertiesVo.getSFTRequestUrl();
        String secretKey = payPropertiesVo.getSFTThirdSysId();
        if (StringUtils.isEmpty(requestUrl)) {
            log.error("善付通请求地址(sft.request.url)未配置");
            throw new BusinessException("219001", "善付通请求地址(sft.request.url)未配置");
        }
        if (StringUtils.isEmpty(secretKey)) {
            log.error("善付通密钥(sft.third.sys.id)未配置");
            throw new BusinessException("219001", "善付通密钥(sft.third.sys.id)未配置");
        }

        //根据订单id查询保存的善付通请求参数
        Long orderId = reqBo.getOrderId();
        PRelOrderParamPO relPo = new PRelOrderParamPO();
        relPo.setOrderId(orderId);
        relPo.setStatus(1);
        // Looks up the saved request for this order among rows with status 1; the row's text holds
        // the SftPayReqBO as JSON.
        PRelOrderParamPO relResultPo = pRelOrderParamMapper.getModelBy(relPo);
        String text = relResultPo.getText();
        SftPayReqBO sftPayReqBO = JSONObject.parseObject(text, SftPayReqBO.class);

        //设置txCode
        sftPayReqBO.setTxCode("SFT10012");
        //生成流水
        Long transId = PayProSequence.nextId();
        // Each call draws a fresh id from PayProSequence, so paying the same order again sends a
        // different TransID.
        sftPayReqBO.setTransID(transId.toString());
        sftPayReqBO.setGoPayType("1");
        sftPayReqBO.setPayType("01");
        sftPayReqBO.setOrderIniter("0");
        // 设置sft订单号
        SftPayReqBO.OrderInfosDTO orderInfosDTO = sftPayReqBO.getOrderInfos().get(0);
        // Only the first order info entry gets the pay order id as its order number.
        orderInfosDTO.setOrder_No(reqBo.getPayOrderId());


        // Copied before the codes and HTML are set, so the values set below are the ones returned.
        BeanUtils.copyProperties(reqBo, retBo);

        //获取页面信息
        String buildHtml = buildHtml("SFT10012", sftPayReqBO);

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setHtmlBody(buildHtml);

        return retBo;
    }

    /**
     * Returns a message naming the first missing field, or null when every check passes.
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // Spring's isEmpty(Object) fails only on null or an empty string, so an empty map passes
        // and only a null paraMap is rejected.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }
        return null;
    }


}
