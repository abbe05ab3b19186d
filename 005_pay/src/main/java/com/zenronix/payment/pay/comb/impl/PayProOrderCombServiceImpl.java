/*
 * Creates a unified payment order from a request whose business and order data arrive as JSON
 * strings, and returns either a cashier link or the payment channel's answer. dealOrder validates
 * the request, parses the JSON, and creates the order through the prepared-order service. With no
 * payMethod, it looks up the cashier template, stores relation parameters and returns a link built
 * from the encoded orderId. With a payMethod, it writes a trans record, loads merchant payment
 * parameters and stores every busiReqData entry before calling the PayAble for that method. It
 * then reverts the order, or marks it paid and queues a callback, and may send a "submitted"
 * notice. Both method sets are built once in initObject and only read afterwards.
 */
package com.zenronix.payment.pay.comb.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayProSubmittedNoticeDataBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.PayProCreateOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.comb.PayProOrderCombService;
import com.zenronix.payment.pay.comb.PayProOrderRevertCombService;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCombServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCreateCombBusiReqDataBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCreateCombBusiRspDataBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderCreateCombOrderReqDataBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderRevertCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOrderRevertCombServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;
import com.zenronix.payment.pay.common.util.OrderCiphertext;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.PayProSubmittedNotice;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.POrderPayTransParamMapper;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.po.POrderPayTransParamPo;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service whose collaborators are all field-injected; dealOrder relies on initObject having
 * filled the two pay-method sets first.
 */
@EnableAsync
@Service
public class PayProOrderCombServiceImpl implements PayProOrderCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(PayProOrderCombServiceImpl.class);

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    /** 外部订单号最大长度 */
    private static final int OUT_ORDER_ID_MAX_SIZE = 64;

    /** 订单默认过期时间 */
    private static final String DEFAULT_EXPIRE_TIME = "6";

    /** 支付方式字段名称 */
    private static final String PAY_METHODS_FIELD = "payMethods";

    /** 支付提交回调开关的开启值 */
    private static final String SUBMITTED_NOTIFY_ON = "1";

    /**
     * Falls back to "0" when the property is absent, so submitted notices stay off unless
     * configured.
     */
    @Value("${submitted.notify.switch:0}")
    private String submittedNotifySwitch;

    @Autowired
    private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;

    @Autowired
    private PayProPreparedOrderCombService payProPreparedOrderCombService;

    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Autowired
    private PayProOrderRevertCombService payProOrderRevertCombService;

    @Autowired
    private QueryCashierService queryCashierService;

    /**
     * Resolves the PayAble implementation from the numeric payMethod; dealOrder calls it only on
     * the direct-pay path.
     */
    @Autowired
    private PayAbleManager payAbleManager;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PayProSubmittedNotice payProSubmittedNotice;

    /**
     * Receives one row per non-null busiReqData entry on the direct-pay path, written before the
     * payment call.
     */
    @Autowired
    private POrderPayTransParamMapper pOrderPayTransParamMapper;

    /**
     * Holds relation rows for the cashier path; writePRelOrderParam retires old rows and adds new
     * ones through it.
     */
    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    /*
     * 可以使用该下单接口的支付方式
     * */
    private Set<String> uniPayMethodSet = new HashSet<>();

    /*
     * 可以进行支付提交回调的支付方式
     * */
    private Set<String> submittedNotifyPayMethodSet = new HashSet<>();

    /**
     * Runs once after injection and only adds to the sets, never clears them; an empty property
     * leaves a set empty, which makes dealOrder reject every non-empty payMethod.
     */
    @PostConstruct
    public void initObject() {
        String uniPayMethod = payPropertiesVo.getValueByKey("uni.pay.method");
        if (!StringUtils.isEmpty(uniPayMethod)) {
            // Splits on commas without trimming, e.g. "1,2,3" adds the three strings "1", "2" and
            // "3".
            Collections.addAll(uniPayMethodSet, uniPayMethod.split(","));
        }
        String submittedNotifyPayMethod = payPropertiesVo.getValueByKey("submitted.notify.pay.method");
        if (!StringUtils.isEmpty(submittedNotifyPayMethod)) {
            Collections.addAll(submittedNotifyPayMethodSet, submittedNotifyPayMethod.split(","));
        }
    }


    /**
     * Most failures come back as respCode values on retBo rather than exceptions, but
     * bindPayMethods can throw IllegalArgumentException, which propagates to the caller.
     */
    @Override
    public PayProOrderCombServiceRspBo dealOrder(PayProOrderCombServiceReqBo reqBo) {
        // The guard avoids serialising the whole request when debug logging is off.
        if (LOGGER.isDebugEnabled()){
            LOGGER.debug("统一支付comb服务入参为："+ JSON.toJSONString(reqBo));
        }
        PayProOrderCombServiceRspBo retBo = new PayProOrderCombServiceRspBo();
        /*参数校验start*/
        String validateStr  = this.validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            LOGGER.error("入参校验失败："+validateStr);
            retBo.setRespCode("213007");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }
        /*参数校验end*/

        //将入参中的字符串转换为对象
        JSONObject busiJson =JSONObject.parseObject(reqBo.getBusiReqData());
        JSONObject orderJson  = JSONObject.parseObject(reqBo.getOrderReqData());
        LOGGER.info("busiReqData:"+busiJson);
        LOGGER.info("orderReqData：" + orderJson);

        PayProOrderCreateCombBusiReqDataBo busiDataBo;
        PayProOrderCreateCombOrderReqDataBo orderDataBo;
        // A JSON shape that cannot be bound to either data class ends the call with 213007 and the
        // exception text in respDesc.
        try{
            busiDataBo = JSONObject.toJavaObject(busiJson, PayProOrderCreateCombBusiReqDataBo.class);
            orderDataBo = JSONObject.toJavaObject(orderJson, PayProOrderCreateCombOrderReqDataBo.class);
        }catch (Exception e){
            LOGGER.error("将参数字符串转换为参数对象时异常："+e);
            retBo.setRespCode("213007");
            retBo.setRespDesc("将参数字符串转换为参数对象时异常："+e);
            return retBo;
        }
        //下单入参对象
        PayProPreparedOrderCombReqBo createOrderBo;
        //下单出参对象
        PayProPreparedOrderCombRspBo createOrderRetBo;
        //支付后写trans表入参对象
        PayProCreateOrderPayTransBusiReqBo createTransBo;
        //支付后写trans表出参对象
        PayProCreateOrderPayTransBusiRspBo createTransRetBo;
        // 支付参数查询入参对象
        PayProQueryPayParaBusiReqBo qryPayParaBo;
        //支付参数查询出参对象
        PayProQueryPayParaBusiRspBo qryPayParaBusiRspBo;
        //调用payable实现类付款入参对象
        PayAbleDealPayReqBo payAbleReqBo;
        //调用payable实现类付款出参对象
        PayAbleDealPayRspBo payAbleRet = new PayAbleDealPayRspBo();
        //支付后更新订单入参对象
        PayProUpdateOrderTransBusiReqBo updateOrderBo;
        //统一支付回滚订单service的入参对象
        PayProOrderRevertCombServiceReqBo revertReqBo;
        //统一支付回滚订单service的出参对象
        PayProOrderRevertCombServiceRspBo revertRetBo;
        // isReturnUrl selects the cashier path (no payMethod); on that path the order is created
        // but no payment is attempted.
        boolean isReturnUrl = false;
        String cashierTemplateUrl = null;
        //查询收银台信息
        if (StringUtils.isEmpty(reqBo.getPayMethod())){
            isReturnUrl = true;
            //查询收银台的url
            cashierTemplateUrl = queryCashierTemplate(reqBo, retBo);
            if (StringUtils.isEmpty(cashierTemplateUrl)){
                return retBo;
            }

        }else if (!uniPayMethodSet.contains(reqBo.getPayMethod())){
            LOGGER.error("此接口暂不支持此支付方式：'payMethod = "+reqBo.getPayMethod()+"'");
            retBo.setRespCode("213007");
            retBo.setRespDesc("此接口暂不支持此支付方式：'payMethod = "+reqBo.getPayMethod()+"'");
            return retBo;
        }

        //下单前入参映射
        createOrderBo = new PayProPreparedOrderCombReqBo();
         /*先调用下单组合服务 返回C端订单编号*/
        sortCreateOrderBo(reqBo,busiDataBo,createOrderBo);
        // Order type stays "01" unless the parsed payMethod equals the ALI_TRANS constant, in
        // which case it becomes "07"; the cashier path always keeps "01".
        createOrderBo.setOrderType("01");//收单业务
        //缴费类业务
        if (!StringUtils.isEmpty(reqBo.getPayMethod()) && PayProConstants.PayMethod.ALI_TRANS.getPayMethod().equals(Long.valueOf(reqBo.getPayMethod()))){
            createOrderBo.setOrderType("07");
        }
        // Adds the numeric payMethods listed in busiReqData to the order; a non-numeric entry
        // throws here, before the order is created.
        bindPayMethods(reqBo, createOrderBo);
        createOrderRetBo = payProPreparedOrderCombService.createOrder(createOrderBo);
        // Any non-"0000" reply stops the flow before trans records or stored parameters exist, so
        // nothing needs reverting.
        if (!"0000".equals(createOrderRetBo.getRespCode())) {
            retBo.setRespCode("213007");
            retBo.setRespDesc("调用下单组合服务失败："+createOrderRetBo.getRespDesc());
            return retBo;
        }
        String orderId = createOrderRetBo.getOrderId();
        //添加orderId密文
        if (isReturnUrl){
            String secreteOrde = OrderCiphertext.encode(orderId.getBytes());
            cashierTemplateUrl = cashierTemplateUrl+"?orderId="+secreteOrde;
            writePRelOrderParam(orderId,reqBo);
            // retBo is seeded from the request first; the setters below then override url,
            // orderId, busiRspData and the response codes.
            BeanUtils.copyProperties(reqBo,retBo);
            PayProOrderCreateCombBusiRspDataBo combBusiRspDataBo = new PayProOrderCreateCombBusiRspDataBo();
            //一码付地址
            String payOneCodeUrl = payPropertiesVo.getValueByKey("pay.one.code.url");
            // A missing property is only logged; building the one-code URL still goes ahead.
            if (StringUtils.isEmpty(payOneCodeUrl)){
               LOGGER.error("一码付地址（pay.one.code.url）未配置");
            }
            combBusiRspDataBo.setOneCodeUrl(payOneCodeUrl + orderId+"/" + reqBo.getTotalFee());
            String combBusiRspDataStr = JSON.toJSONString(combBusiRspDataBo);
            retBo.setBusiRspData(combBusiRspDataStr);
            retBo.setUrl(cashierTemplateUrl);
            retBo.setOrderId(orderId);
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }
        // Parsing cannot fail here: the cashier path has already returned, and validateArgs
        // checked that a non-empty payMethod is numeric.
        Long payMethod = Long.valueOf(reqBo.getPayMethod());

        PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);

        /*写trans表*/
        createTransBo = new PayProCreateOrderPayTransBusiReqBo();
        // Builds the trans request from the created order's orderId and busiId plus the request's
        // merchantId, payMethod and totalFee.
        sortTransBo(reqBo, payMethod, createOrderRetBo, createTransBo);
        createTransRetBo = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);
        // Failure here returns 213007 without reverting the order that was already created.
        if (!"0000".equals(createTransRetBo.getRespCode())) {
            retBo.setRespCode("213007");
            retBo.setRespDesc("调用写trans表busi服务失败："+createTransRetBo.getRespDesc());
            return retBo;
        }

        /*支付参数查询*/
        qryPayParaBo = new PayProQueryPayParaBusiReqBo();
        qryPayParaBo.setPayMethod(payMethod);
        qryPayParaBo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));

        qryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
        if (!"0000".equals(qryPayParaBusiRspBo.getRespCode())) {
            retBo.setRespCode("213007");
            retBo.setRespDesc("查询支付参数失败："+qryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }

        /*参数映射*/
        payAbleReqBo = new PayAbleDealPayReqBo();
        // Besides filling payAbleReqBo, this inserts one parameter row per busiReqData entry, so
        // those rows exist before the payment call and whatever it returns.
        sortPayAbleBoAndSavePayParam(reqBo, qryPayParaBusiRspBo, payAbleReqBo, createTransRetBo,busiDataBo, orderId);
        //调用payable实现类付款
        boolean callAble = true;
        try{
            payAbleRet = payAble.dealPay(payAbleReqBo);
        }catch (Exception e){
            LOGGER.error("调用payable实现类下单异常："+e.getMessage(),e);
            payAbleRet.setRespDesc("调用payable实现类下单异常："+e.getMessage());
            callAble = false;
        }

        // Failure covers both a non-"0000" code and an exception. HCX_PAY orders are left in
        // place; every other method is reverted using orderId, outOrderId, busiId and payOrderId.
        if (!"0000".equals(payAbleRet.getRespCode()) || !callAble){
            // This is a string comparison, so a payMethod like "012" that parses to the same
            // number as the constant would not count as HCX_PAY here.
            if (!reqBo.getPayMethod().equals(PayProConstants.PayMethod.HCX_PAY.getPayMethod().toString())){
                revertReqBo = new PayProOrderRevertCombServiceReqBo();
                revertReqBo.setOrderId(orderId);
                revertReqBo.setOutOrderId(reqBo.getOutOrderId());
                revertReqBo.setBusId(reqBo.getBusiId());
                revertReqBo.setPayOrderId(createTransRetBo.getPayOrderId());
                revertRetBo = payProOrderRevertCombService.revertOrder(revertReqBo);
                if (!"0000".equals(revertRetBo.getRespCode())) {
                    LOGGER.error("回滚订单信息失败：" + revertRetBo.getRespDesc());
                    retBo.setRespCode("213007");
                    // When the revert also fails, both messages are joined as "payment
                    // message||revert message" so the caller sees each one.
                    retBo.setRespDesc(payAbleRet.getRespDesc()+"||"+revertRetBo.getRespDesc());
                    return retBo;
                }
            }
            retBo.setRespCode("213007");
            retBo.setRespDesc(payAbleRet.getRespDesc());
            return retBo;
        }
        //如果是即时到账返回成功则更新订单
        if ("0000".equals(payAbleRet.getRespCode())&&"SUCCESS".equals(payAbleRet.getPayResultCode())){
            updateOrderBo = new PayProUpdateOrderTransBusiReqBo();
            updateOrderBo.setOrderId(Long.valueOf(orderId));
            updateOrderBo.setPayOrderId(createTransRetBo.getPayOrderId());
            // The notify time comes from the database clock rather than the application server's
            // clock.
            updateOrderBo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
            updateOrderBo.setOrderStatus("A10");
            updateOrderBo.setPayNotifyMsg(payAbleRet.getPayResultMsg());
            updateOrderBo.setPayNotifyTransId(payAbleRet.getPayNotifyTransId());
            updateOrderBo.setTradeTime(payAbleRet.getTradeTime());
            updateOrderBo.setPayNotifyCode("0");
            updateOrderBo.setPayOrderId(createTransRetBo.getPayOrderId());
            //调用更新订单busi服务
            PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo = payProUpdateOrderTransBusiService.updateOrderData(updateOrderBo);
            if (!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())){
                // If the update fails after a successful payment, the call returns 213003 and
                // skips the callback queue, the submitted notice and the normal response mapping.
                retBo.setRespCode("213003");
                retBo.setRespDesc("即时支付返回时更新数据失败："+payProUpdateOrderTransBusiRspBo.getRespDesc());
                return retBo;
            }
            //放入消息队列
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            callBackNoticeReqBo.setOrderId(Long.valueOf(orderId));
            // Only a "0000" reply is logged; any other reply leaves the response unchanged, and
            // the flow continues.
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if ("0000".equals(callBackNoticeRspBo.getRspCode())){
                LOGGER.info("订单：" + orderId+ "发送消息队列成功");
            }
        }

        /*支付提交回调处理*/
        if (submittedNotifyPayMethodSet.contains(reqBo.getPayMethod()) && SUBMITTED_NOTIFY_ON.equals(submittedNotifySwitch)) {

            if (!reqBo.getPayMethod().equals(PayProConstants.PayMethod.HCX_PAY.getPayMethod().toString())) {
                submittedNotify(reqBo, orderId, createTransRetBo.getPayOrderId());
            } else {
                // HCX支付 授信成功才提交回调
                if (!StringUtils.isEmpty(payAbleRet.getPkCreditIssue())) {
                    submittedNotify(reqBo, orderId, createTransRetBo.getPayOrderId());
                }
            }
        }

        //出参对象映射
        sortRetBo(reqBo, payAbleRet, retBo);
        return retBo;
    }

    /**
     * Sends a notice with result code SUBMITTED for the created order. realFee is taken from the
     * request's totalFee, not from any amount returned by the PayAble.
     */
    private void submittedNotify(PayProOrderCombServiceReqBo reqBo, String orderId,
                                 String payOrderId) {
        PayProSubmittedNoticeDataBo noticeDataBo = new PayProSubmittedNoticeDataBo();
        //组合请求数据
        noticeDataBo.setBusiId(reqBo.getBusiId());
        noticeDataBo.setBusiCode(reqBo.getBusiCode());
        noticeDataBo.setOutOrderId(reqBo.getOutOrderId());
        noticeDataBo.setOrderId(orderId);
        noticeDataBo.setPayOrderId(payOrderId);
        noticeDataBo.setPayMethod(reqBo.getPayMethod());
        noticeDataBo.setRealFee(reqBo.getTotalFee());
        noticeDataBo.setResultCode("SUBMITTED");
        noticeDataBo.setResultDesc("支付请求已提交");

        payProSubmittedNotice.submittedNotify(noticeDataBo);
    }

    /**
     * Parses busiReqData again as a plain map and takes the first payMethods entry. For example,
     * "1,2" adds 1 and 2 to the order's pay methods, while "1, 2" or "1,a" throw
     * IllegalArgumentException because the pieces are not trimmed. Values already added by then
     * stay in the list.
     */
    private void bindPayMethods(PayProOrderCombServiceReqBo reqBo,
                                PayProPreparedOrderCombReqBo createOrderBo) {
        String busiReqData = reqBo.getBusiReqData();
        if (!StrUtil.isEmpty(busiReqData)) {
            Map<String, Object> map = JSON.parseObject(busiReqData, Map.class);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    if (PAY_METHODS_FIELD.equals(key) && entry.getValue() != null) {
                        String value = entry.getValue().toString();
                        if (!StrUtil.isEmpty(value)) {
                            for (String s : value.split(",")) {
                                try {
                                    long payMethod = Long.parseLong(s);
                                    createOrderBo.getOrderPayMethods().add(payMethod);
                                } catch (NumberFormatException e) {
                                    throw new IllegalArgumentException(
                                            "payMethods(" + value + ")中有值不是数字");
                                }
                            }
                        }
                        // Stops after the payMethods key has been handled; the remaining entries
                        // are irrelevant here.
                        break;
                    }
                }
            }
        }
    }

    /**
     * <p>Description: [查询收银台信息]</p>
     * @param reqBo 请求对象
     * @param retBo 返回对象
     * @return 收银台URL地址 <p></p>.
     */
    private String queryCashierTemplate(PayProOrderCombServiceReqBo reqBo,PayProOrderCombServiceRspBo retBo) {
        String cashierTemplateUrl = null;
        QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
        queryCashierReqBo.setBusiId(reqBo.getBusiId());
        queryCashierReqBo.setReqWay(reqBo.getReqWay());
        QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
        if (!"0000".equals(queryCashierRspBo.getRspCode())){
            retBo.setRespCode(queryCashierRspBo.getRspCode());
            retBo.setRespDesc(queryCashierRspBo.getRspName());
            return null;
        }
        cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl();
        if (StringUtils.isEmpty(cashierTemplateUrl)){
            retBo.setRespCode("8888");
            retBo.setRespDesc("该接入方式对应的收银台没有配置收银台地址");
            return cashierTemplateUrl;
        }
        return cashierTemplateUrl;
    }

    /**
     * <p>Description: [出参对象映射]</p>
     * @param reqBo 入参对象
     * @param payAbleRet 调用payable实现类付款出参对象
     * @param retBo 出参对象
     * <p></p>.
     */
    private void sortRetBo(PayProOrderCombServiceReqBo reqBo,
                                  PayAbleDealPayRspBo payAbleRet,
                                  PayProOrderCombServiceRspBo retBo) {
        // The busiRspData string is built before the bean copy so that it reflects the raw PayAble
        // reply together with the request's redirectUrl.
        String busiRspData = this.generateRspDataStr(reqBo,payAbleRet);
        BeanUtils.copyProperties(payAbleRet, retBo);
        retBo.setOutOrderId(reqBo.getOutOrderId());
        retBo.setOrderId(payAbleRet.getOrderId().toString());
        retBo.setPayFee(payAbleRet.getPayFee().toString());
        retBo.setPayMethod(reqBo.getPayMethod());
        retBo.setBusiRspData(busiRspData);
        retBo.setMerchantId(reqBo.getMerchantId());
        retBo.setRemark(reqBo.getRemark());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
    }

    // 组装出参中的busiRspData字符串
    private String generateRspDataStr(PayProOrderCombServiceReqBo reqBo, PayAbleDealPayRspBo payAbleRet) {
        JSONObject json = new JSONObject();
        if (!StringUtils.isEmpty(payAbleRet.getBusiRspDataBo())){
            json = JSONObject.parseObject(payAbleRet.getBusiRspDataBo());
        }
        if (!StringUtils.isEmpty(reqBo.getRedirectUrl())){
            json.put("redirectUrl",reqBo.getRedirectUrl());
        }
        if (!StringUtils.isEmpty(payAbleRet.getPayResultCode())){
            json.put("tradeTime",payAbleRet.getTradeTime());
            json.put("payNotifyTransId",payAbleRet.getPayNotifyTransId());
            json.put("payResultCode",payAbleRet.getPayResultCode());
            json.put("payResultMsg",payAbleRet.getPayResultMsg());
        }
        // These four keys are set even when the values are null; fastjson's default serialisation
        // leaves out null-valued keys, so absent links simply do not appear in the string.
        json.put("qrCodeUrl",payAbleRet.getQrCodeUrl());
        json.put("webUrl",payAbleRet.getWebUrl());
        json.put("htmlBody",payAbleRet.getHtmlBody());
        json.put("orderInfoStr",payAbleRet.getOrderInfoStr());
        
        
        String busiRspData = json.toJSONString();
        LOGGER.info("busiRspData为:"+busiRspData);
        return busiRspData;
    }
    /**
     * <p>Description: [支付后调用payable接口付款参数映射]</p>
     * @param reqBo 入参对象
     * @param payProQueryPayParaBusiRspBo 支付参数查询服务的出参对象
     * @param payAbleReqBo 支付后调用payable接口付款入参对象
     * @param createTransRetBo 支付后生成d表和trans表的出参对象
     * @param busiDataBo 入参中业务对象
     * @param orderId 订单Id
     */
    private void sortPayAbleBoAndSavePayParam(PayProOrderCombServiceReqBo reqBo,
                                                     PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo,
                                                     PayAbleDealPayReqBo payAbleReqBo,
                                                     PayProCreateOrderPayTransBusiRspBo createTransRetBo,
                                                     PayProOrderCreateCombBusiReqDataBo busiDataBo,
                                                     String orderId) {
        BeanUtils.copyProperties(reqBo,payAbleReqBo);
        // orderId and busiId become Long here; totalFee was already validated as a positive long,
        // so payFee parsing cannot fail.
        payAbleReqBo.setOrderId(Long.valueOf(orderId));
        payAbleReqBo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        payAbleReqBo.setPayOrderId(createTransRetBo.getPayOrderId());
        payAbleReqBo.setPayFee(Long.valueOf(reqBo.getTotalFee()));
        // The queried merchant parameters (detailAttrs) become the PayAble's paraMap, overriding
        // anything the bean copy placed there.
        payAbleReqBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
        payAbleReqBo.setDetailName(reqBo.getDetailName());
        String busiReqData = reqBo.getBusiReqData();
        payAbleReqBo.setBusiReqData(busiReqData);
        // busiDataBo is read only inside this branch, since it came from the same busiReqData
        // string and may be null when that string is empty.
        if (!StrUtil.isEmpty(busiReqData)) {
            /*扩展字段赋值*/
            payAbleReqBo.setAuthCode(busiDataBo.getAuthCode());
            //花呗分期参数
            payAbleReqBo.setHbfqNum(busiDataBo.getHbfqNum());
            payAbleReqBo.setHbfqSellerPercent(busiDataBo.getHbfqSellerPercent());
            Map<String, Object> map = JSON.parseObject(busiReqData, Map.class);
            payAbleReqBo.setPayTransParam(map);
            // 将busiReqData中的支付参数逐条存入数据库
            if (map != null){
                // Each key with a non-null value gets its own sequence id. The value is stored as its toString form, so
                // non-string values are kept as text.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    POrderPayTransParamPo paramPo = new POrderPayTransParamPo();
                    // Each stored entry draws a fresh id from PayProSequence and is tied to both
                    // orderId and payOrderId.
                    paramPo.setParamId(PayProSequence.nextId());
                    paramPo.setOrderId(Long.parseLong(orderId));
                    paramPo.setPayOrderId(createTransRetBo.getPayOrderId());
                    paramPo.setParamKey(entry.getKey());
                    paramPo.setParamValue(entry.getValue().toString());
                    pOrderPayTransParamMapper.insert(paramPo);
                }
            }
        }
    }

    /**
     * <p>Description: [下单参数映射]</p>
     * @param reqBo 入参对象
     * @param busiReqDataBo 入参中业务对象
     * @param createOrderBo 下单前入参
     * <p></p>.
     */
    private void sortCreateOrderBo(PayProOrderCombServiceReqBo reqBo, PayProOrderCreateCombBusiReqDataBo busiReqDataBo ,
                                          PayProPreparedOrderCombReqBo createOrderBo) {
        BeanUtils.copyProperties(reqBo,createOrderBo);
        createOrderBo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        // The request's remark is carried into the order as outRemark.
        createOrderBo.setOutRemark(reqBo.getRemark());
        if(null != busiReqDataBo && !StringUtils.isEmpty(busiReqDataBo.getNotifyAddress())){
            createOrderBo.setOrderAttrValue2(busiReqDataBo.getNotifyAddress());
        }
        if(null != busiReqDataBo && !StringUtils.isEmpty(busiReqDataBo.getOfflinePayUrl())){
            createOrderBo.setOrderAttrValue3(busiReqDataBo.getOfflinePayUrl());
        }
    }

    /**
     * <p>Description: [交易信息trans表参数映射]</p>
     */
    private void sortTransBo( PayProOrderCombServiceReqBo reqBo, Long payMethod, PayProPreparedOrderCombRspBo createOrderRetBo,
                                     PayProCreateOrderPayTransBusiReqBo createTransBo) {
        createTransBo.setOrderId(Long.parseLong(createOrderRetBo.getOrderId()));
        createTransBo.setBusiId(createOrderRetBo.getBusiId());
        createTransBo.setPayMethod(payMethod);
        createTransBo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        createTransBo.setPayFee(Long.parseLong(reqBo.getTotalFee()));
    }
    /**
     * <p>Description: [校验统一支付接口入参]</p>
     * @param reqBo 校验入参
     * @return String <p></p>
     */
    private String validateArgs(PayProOrderCombServiceReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())){
            return "入参对象属性'busiId'不能为空'";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())){
            return "入参对象属性'merchantId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())){
            return "入参对象属性'outOrderId'不能为空";
        }
        // The limit is checked after trimming, e.g. a 65-character outOrderId fails while "  abc
        // " counts as 3.
        if (reqBo.getOutOrderId().trim().length() > OUT_ORDER_ID_MAX_SIZE) {
            return "入参对象属性'outOrderId'长度不能超过"+OUT_ORDER_ID_MAX_SIZE;
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode()) && StringUtils.isEmpty(reqBo.getBusiId())  ){
            return "入参对象属性'busiCode','busiId'不能为同时为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())){
            return "入参对象属性'totalFee'不能为空";
        }

        // totalFee must parse as a long greater than zero: "0" and "-5" fail the positive check,
        // while "1.5", "abc" or a number beyond the long range fail as non-numeric.
        try{
            Long fee = Long.parseLong(reqBo.getTotalFee());
            if (fee <= 0){
                return "入参对象属性'totalFee'必须大于零";
            }
        }catch (NumberFormatException e){
            return "入参对象属性'totalFee'只能为纯数字";
        }

        // With a payMethod, both payMethod and merchantId must be numeric because dealOrder parses
        // them later. Without one, reqWay (used for the cashier lookup) and notifyUrl become
        // mandatory.
        if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
            try {
                Long.parseLong(reqBo.getPayMethod());
            } catch (NumberFormatException e) {
                return "入参对象熟属性’payMethod‘只能为纯数字";
            }
            try {
                Long.parseLong(reqBo.getMerchantId());
            } catch (NumberFormatException e) {
                return "入参对象属性'merchantId'只能为纯数字";
            }
        } else {
            if (StringUtils.isEmpty(reqBo.getReqWay())){
                return "入参对象属性'reqWay'不能为空(当payMethod为空时必传)'";
            }
            if (StringUtils.isEmpty(reqBo.getNotifyUrl())){
                return "入参对象属性'notifyUrl'不能为空(当payMethod为空时必传)'";
            }
        }
        if (!StringUtils.isEmpty(reqBo.getRedirectUrl())){
            if (!reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX)){
                return "redirectUrl必须以'http://'或者'https://'开头";
            }
        }
        if (!StringUtils.isEmpty(reqBo.getNotifyUrl())){
            if (!reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX)){
                return "notifyUrl必须以'http://'或者'https://'开头";
            }
        }
        // The expiry default applies only when the request leaves extTime empty; the configured
        // value wins over DEFAULT_EXPIRE_TIME.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            String expTime = payPropertiesVo.getValueByKey("pay.order.expire.time");
            if (StringUtils.isEmpty(expTime)) {
                reqBo.setExtTime(DEFAULT_EXPIRE_TIME);
            } else {
                reqBo.setExtTime(expTime);
            }
        }
        return null;
    }

    /**
     * Replaces the relation parameters of a cashier-path order: existing rows with status 1 are
     * set to status 0. New status-1 rows are then added for each of four keys present in
     * busiReqData.
     */
    public void writePRelOrderParam(String orderId, PayProOrderCombServiceReqBo reqBo) {
        // A null orderId or an empty reqBo skips both the reset and the inserts.
        if (null == orderId || ObjectUtils.isEmpty(reqBo)){
            return;
        }

        List<PRelOrderParamPO> pRelOrderParamPOList = new ArrayList<PRelOrderParamPO>();
        PRelOrderParamPO po = new PRelOrderParamPO();
        po.setOrderId(Long.parseLong(orderId));
        po.setStatus(1);
        // The lookup uses a PO holding orderId and status 1 as its filter, so only active rows of
        // this order are retired.
        List<PRelOrderParamPO> poList = pRelOrderParamMapper.getList(po);
        for (PRelOrderParamPO p : poList) {
            PRelOrderParamPO newPo = new PRelOrderParamPO();
            org.springframework.beans.BeanUtils.copyProperties(p, newPo);
            newPo.setStatus(0);
            // Each active row is copied, set to status 0 and passed with the original row, so the
            // update can locate the old row and write the new status.
            pRelOrderParamMapper.updateBy(newPo, p);
        }

        String busiReqData = reqBo.getBusiReqData();
        // ObjectUtils.isEmpty treats a null result and an empty JSON object alike, so either skips
        // all four key checks below.
        JSONObject busiReqJson = JSON.parseObject(busiReqData);
        if (!ObjectUtils.isEmpty(busiReqJson) && busiReqJson.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue()) != null) {
            PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
            pRelOrderParamPO.setParamId(PayProSequence.nextId());
            pRelOrderParamPO.setOrderId(Long.parseLong(orderId));
            pRelOrderParamPO.setStatus(1);
            pRelOrderParamPO.setParamKey(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue());
            pRelOrderParamPO.setParamValue(busiReqJson.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue()).toString());
            pRelOrderParamPOList.add(pRelOrderParamPO);
        }
        if (!ObjectUtils.isEmpty(busiReqJson) && busiReqJson.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_CORE.getValue()) != null) {
            PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
            pRelOrderParamPO.setParamId(PayProSequence.nextId());
            pRelOrderParamPO.setOrderId(Long.parseLong(orderId));
            pRelOrderParamPO.setStatus(1);
            pRelOrderParamPO.setParamKey(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_CORE.getValue());
            pRelOrderParamPO.setParamValue(busiReqJson.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_TYPE_CORE.getValue()).toString());
            pRelOrderParamPOList.add(pRelOrderParamPO);
        }
        if (!ObjectUtils.isEmpty(busiReqJson) && busiReqJson.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_CORE.getValue()) != null) {
            PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
            pRelOrderParamPO.setParamId(PayProSequence.nextId());
            pRelOrderParamPO.setOrderId(Long.parseLong(orderId));
            pRelOrderParamPO.setStatus(1);
            pRelOrderParamPO.setParamKey(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_CORE.getValue());
            pRelOrderParamPO.setParamValue(busiReqJson.get(PayProConstants.HcxPayParamConstants.PARAM_CORP_ID_CODE_CORE.getValue()).toString());
            pRelOrderParamPOList.add(pRelOrderParamPO);
        }
        // payCenterTrigger is stored under its literal name; its value is kept as toString text
        // like the other three keys.
        if (!ObjectUtils.isEmpty(busiReqJson) && busiReqJson.get("payCenterTrigger") != null) {
            PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
            pRelOrderParamPO.setParamId(PayProSequence.nextId());
            pRelOrderParamPO.setOrderId(Long.parseLong(orderId));
            pRelOrderParamPO.setStatus(1);
            pRelOrderParamPO.setParamKey("payCenterTrigger");
            pRelOrderParamPO.setParamValue(busiReqJson.get("payCenterTrigger").toString());
            pRelOrderParamPOList.add(pRelOrderParamPO);
        }
        // The batch insert is skipped when none of the four keys is present, so the order is left
        // with only retired status-0 rows.
        if (pRelOrderParamPOList.size() > 0){
            pRelOrderParamMapper.insertBatch(pRelOrderParamPOList);
        }
    }
}
