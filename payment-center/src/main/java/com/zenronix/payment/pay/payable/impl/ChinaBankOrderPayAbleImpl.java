/*
 * Builds an HTML form that submits itself and sends a guaranteed-merchant order payment to the
 * bank's order-pay address. dealPay first validates the request. It then reads the pay address and
 * the callback address from PayPropertiesVo. assembleData builds a head and body request stamped
 * with the database clock, and the superclass assembleFormData turns it into a map of form fields.
 * Each map entry becomes a hidden input. Every failure returns early with a response code and
 * description instead of throwing.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankBodyReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankHeadReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankRequestBo;
import com.zenronix.payment.pay.util.BeanUtils;

import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @description: 中行支付（保付商户）订单支付的实现类
 */
@Service("chinaBankOrderPayAbleImpl")
public class ChinaBankOrderPayAbleImpl extends AbstractChinaBankPayAble implements PayAble {

    private static final Logger log = LoggerFactory.getLogger(ChinaBankOrderPayAbleImpl.class);

    /**
     * String.replace swaps every "URL" for the configured pay address; the form id must match the
     * id the script looks up.
     */
    private String formHead  = "<form id=\"chinaBankForm\" name=\"chinaBankForm\" method=\"post\" action=\"URL\">";

    /**
     * For each form field, CODE is replaced by the map key and VALUE by its value, giving one
     * hidden input per entry.
     */
    private String inputItem = "<input type=\"hidden\" name=\"CODE\" value=\"VALUE\">";

    private String submit    = "<input type=\"submit\" value=\"支付\" style=\"display:none\">";

    /**
     * Posts the form as soon as the page loads, so the user never has to press the hidden submit
     * button.
     */
    private String script    = "<script>document.getElementById(\"chinaBankForm\").submit();</script>";

    /**
     * This value is added to the database time in milliseconds. The default 7200000 ms is two
     * hours, so an order stamped 10:00:00 closes at 12:00:00.
     */
    @Value("${china.bank.close.time:7200000}")
    private long chinaBankCloseTime;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CHINA_BANK_ORDER_PAY.getPayMethod();
    }

    /**
     * Each path returns a response. It returns "0000" only when the HTML is built, "8888" for
     * validation or assembly failure, and "212062" when either address setting is missing.
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {

        // 出参的定义及在方法的一开始就需要初始化
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

        // 入参非空校验
        String validateStr = this.validateArgs(reqBo);
        // isEmpty treats both null and "" as a pass; any other message means validation failed.
        if (!StringUtils.isEmpty(validateStr)) {
            log.info("订单支付（保付商户）能力实现类，入参校验失败：" + validateStr);
            retBo.setRespCode("8888");
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        // 中行支付（保付支付）支付地址
        String payOrderPath = payPropertiesVo.getValueByKey("china.bank.order.pay.url");
        log.debug("中行-订单支付（保付商户）接口的请求地址为：{}", payOrderPath);
        // The form is not built without an address, since its action would be empty.
        if (StringUtils.isEmpty(payOrderPath)) {
            log.error("中行-订单支付（保付商户）地址'china.bank.real.pay.url'未配置");
            retBo.setRespCode("212062");
            retBo.setRespDesc("中行-订单支付（保付商户）地址'china.bank.real.pay.url'未配置");
            return retBo;
        }
        // 支付中心提供给中行支付，订单支付的回调地址
        String chinaBankCallbackUrl = payPropertiesVo.getValueByKey("china.bank.order.pay.callback.url");
        if (StringUtils.isEmpty(chinaBankCallbackUrl)) {
            retBo.setRespCode("212062");
            retBo.setRespDesc("支付中心接受中行支付的回调地址不能为空，请检查配置：china.bank.order.pay.callback.url");
            return retBo;
        }

        // A null map means assembleFormData could not build the form; it is checked below.
        Map<String, Object> reqMap = this.assembleData(reqBo, chinaBankCallbackUrl);
        log.debug("中行-订单支付（保付商户）接口的请求入参为：{}", JSON.toJSONString(reqMap));
        if (reqMap == null) {
            log.error("中行-订单支付（保付商户）实现类，组装入参表单失败");
            retBo.setRespCode("8888");
            retBo.setRespDesc("中行-订单支付（保付商户）实现类，组装入参表单失败");
            return retBo;
        }

        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append(this.formHead.replace("URL", payOrderPath));
        // Inputs follow the map's iteration order; each value is cast to String, so the map must
        // hold string values.
        for (String key : reqMap.keySet()) {
            String input = this.inputItem.replace("CODE", key).replace("VALUE", (String) reqMap.get(key));
            htmlBuilder.append(input);
        }
        htmlBuilder.append(this.submit);
        htmlBuilder.append("</form>");
        // The script comes after the closing form tag so the element exists when it runs.
        htmlBuilder.append(this.script);
        if (log.isDebugEnabled()) {
            log.debug("组装好的HTML为：" + htmlBuilder.toString());
        }

        // Runs before the HTML and result codes are set, so those later values are the ones
        // returned.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setHtmlBody(htmlBuilder.toString());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        return retBo;
    }

    /**
     * 入参非空校验
     *
     * @param reqBo 入参对象
     * @return 非空校验的错误信息
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {

        // Checks run in order and return the first failing message. The paraMap check runs last,
        // in the superclass, and its result becomes this method's result.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性'merchantId'不能为空";
        }
        if (reqBo.getPayFee() == null) {
            return "入参对象属性'payFee'不能为空";
        }

        // assembleData later reads chinaBankAccountNo and chinaBankAccountName from this same
        // paraMap.
        return super.validateParaMap(reqBo.getParaMap());
    }

    /**
     * 中行-订单支付（保付商户）接口的入参对象准备
     *
     * @param reqBo               入参对象
     * @param chineBankCallbackUrl 回调地址
     * @return 入参表单参数
     */
    private Map<String, Object> assembleData(PayAbleDealPayReqBo reqBo, String chineBankCallbackUrl) {

        // 中行-订单支付（保付商户）接口的入参对象准备
        ChinaBankRequestBo chinaBankRequestBo = new ChinaBankRequestBo();
        // 第一步：准备head对象
        ChinaBankHeadReqBo headReqBo = new ChinaBankHeadReqBo();
        // One database timestamp drives the request time, the order time and the close time, so
        // all three agree.
        Date dbDate = payMethodMapper.getDBDate().getDate();
        // The pattern yields a 14-digit year-to-second string, e.g. 10:05:30 ends in 100530.
        headReqBo.setRequestTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
        chinaBankRequestBo.setHead(headReqBo);
        // 第二步：准备body对象
        ChinaBankBodyReqBo bodyReqBo = new ChinaBankBodyReqBo();
        // 商户订单号
        bodyReqBo.setOrderNo(reqBo.getPayOrderId());
        // 币种：人民币
        bodyReqBo.setCurrency("156");
        // 订单总金额
        bodyReqBo.setAmount(reqBo.getPayFee().toString());
        // 订单时间
        bodyReqBo.setOrderTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
        // 订单描述
        bodyReqBo.setOrderNote(reqBo.getDetailName());
        // 商户后台服务接收支付结果通知的URL
        bodyReqBo.setBackNotifyUrl(chineBankCallbackUrl);
        // 商户前台服务接收支付结果通知的URL
        bodyReqBo.setFrontNotifyUrl("");
        // 交易关闭时间
        Date closeDate = new Date(dbDate.getTime() + this.chinaBankCloseTime);
        // Example: with the default close time and a database time of 10:00:00, closeTime ends in
        // 120000.
        String closeTime = new DateTime(closeDate).toString("yyyyMMddHHmmss");
        bodyReqBo.setCloseTime(closeTime);
        // 支付标志（保付支付）
        bodyReqBo.setBocFlag("1");
        // 账号
        bodyReqBo.setPayeeActNum(reqBo.getParaMap().get("chinaBankAccountNo"));
        // 户名
        bodyReqBo.setPayeeActNam(reqBo.getParaMap().get("chinaBankAccountName"));
        // The payee bank fields are sent as empty strings; only the payee account number and name
        // come from paraMap.
        bodyReqBo.setPayeeIbkNum("");
        bodyReqBo.setPayeeBnkOrg("");
        bodyReqBo.setPayeeCnaps("");
        bodyReqBo.setPayeeIbkNam("");
        bodyReqBo.setPayerBankEpsbtp("");
        // 子商户信息
        bodyReqBo.setSubMerchantInfo(reqBo.getMerchantId());

        chinaBankRequestBo.setBody(bodyReqBo);
        log.debug("中行-订单支付（保付支付）接口的入参为：{}", JSON.toJSONString(chinaBankRequestBo));
        // This fixed message identifier is passed to assembleFormData. The real-pay class uses
        // 0000116.
        String messageId = "0000115";
        return super.assembleFormData(chinaBankRequestBo, messageId);
    }

}
