/*
 * Takes one unified payment order request through to either a cashier redirect or a channel
 * payment. It validates and fills in the request, parses the busiReqData and orderReqData JSON
 * strings, and creates the order. When payMethod is empty it stores a few relation params and
 * returns an encrypted-order cashier URL plus a one-code URL. Otherwise it creates a pay
 * transaction, loads the merchant's pay parameters, saves every busiReqData key and calls the
 * PayAble for that method. A channel failure reverts the order, except for HCX_PAY; an immediate
 * SUCCESS marks the order paid and sends a queue message. Service failures come back as
 * respCode/respDesc on the response, and two pay-method sets loaded at startup decide which
 * methods are accepted and which send a submitted notice.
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
 * 统一支付下单组合实现类
 *
 */
@EnableAsync
@Service
public class PayProOrderCombServiceImpl implements PayProOrderCombService {
    private  final static Logger LOGGER = LoggerFactory.getLogger(PayProOrderCombServiceImpl.class);

    private static final String HTTP_PREFIX = "http://";

    private static final String HTTPS_PREFIX = "https://";

    /**
     * validateArgs compares the trimmed outOrderId against this, so 64 characters pass and 65
     * fail; surrounding spaces do not count toward the limit.
     */
    private static final int OUT_ORDER_ID_MAX_SIZE = 64;

    //默认订单支付过期时间
    private static final String DEFAULT_EXPIRE_TIME = "3";

    //busiReqData中payMethods参数
    private static final String PAY_METHODS_FIELD = "payMethods";

    //下单已提交通知开关的开启值
    private static final String SUBMITTED_NOTIFY_ON = "1";

    /**
     * 设计为订单下单时是否交易已提交的通知，0-不通知、1-通知，默认不通知
     */
    @Value("${submitted.notify.switch:0}")
    private String submittedNotifySwitch;


    /**
     * Writes the pay transaction row; the payOrderId it returns is reused for the saved params,
     * the channel call, the revert, the status update and the submitted notice.
     */
    @Autowired
    private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;

    /**
     * Creates the order for both the redirect flow and the channel flow; its orderId (a numeric
     * string) is parsed with Long.valueOf/parseLong further down.
     */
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

    /**
     * Used only after a failed or throwing channel call, and never for HCX_PAY orders.
     */
    @Autowired
    private PayProOrderRevertCombService payProOrderRevertCombService;

    @Autowired
    private QueryCashierService queryCashierService;

    /**
     * Maps the numeric payMethod to the channel implementation whose dealPay is invoked in step 7.
     */
    @Autowired
    private PayAbleManager payAbleManager;

    /**
     * Property lookup used at startup (uni.pay.method, submitted.notify.pay.method) and on each
     * request (pay.one.code.url, pay.order.expire.time).
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PayProSubmittedNotice payProSubmittedNotice;

    @Autowired
    private POrderPayTransParamMapper pOrderPayTransParamMapper;

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    // 此接口支持的所有支付方式
    private Set<String> uniPayMethodSet = new HashSet<>();

    /**
     * Pay-method codes that may trigger the submitted notice. Like uniPayMethodSet, it holds raw
     * strings from a comma split with no trimming, and it is matched against the request's
     * payMethod text. With a property of "11, 21", the entry " 21" would not match a request
     * payMethod of "21".
     */
    private Set<String> submittedNotifyPayMethodSet = new HashSet<>();

    /**
     * Runs once after injection and is the only writer of both sets. A missing or empty property
     * leaves the matching set empty, so an empty uni.pay.method makes dealOrder reject every
     * request that carries a payMethod, leaving only the cashier-redirect flow.
     */
    @PostConstruct
    public void initObject(){
        String uniPayMethod = payPropertiesVo.getValueByKey("uni.pay.method");
        if(!StringUtils.isEmpty(uniPayMethod)){
            Collections.addAll(uniPayMethodSet,uniPayMethod.split(","));
        }
        String submittedNotifyPayMethod = payPropertiesVo.getValueByKey("submitted.notify.pay.method");
        if(!StringUtils.isEmpty(submittedNotifyPayMethod)){
            Collections.addAll(submittedNotifyPayMethodSet,submittedNotifyPayMethod.split(","));
        }
    }



    /**
     * Steps run strictly in order and return on the first failure. The order must exist before the
     * transaction row, and the transaction's payOrderId must exist before params are saved and the
     * channel is called. Only a failure at the channel step (step 7) triggers a revert; a later
     * status-update failure returns 213003 instead of 213007.
     */
    @Override
    public PayProOrderCombServiceRspBo dealOrder(PayProOrderCombServiceReqBo reqBo) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("统一支付comb服务入参为："+JSON.toJSONString(reqBo));
        }
        LOGGER.error("统一支付comb服务入参为："+JSON.toJSONString(reqBo));
        PayProOrderCombServiceRspBo retBo = new PayProOrderCombServiceRspBo();
        //1.校验入参是否合法
        String validateStr = validateArgs(reqBo);
        // validateArgs returns null when the request is valid and an error message otherwise. It
        // also fills a missing extTime, so it must run before reqBo is copied into the order
        // request.
        if(!StringUtils.isEmpty(validateStr)){
            LOGGER.error("入参校验失败："+validateStr);
            retBo.setRespCode("213007");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }
        LOGGER.error("统一支付comb服务校验通过了:--------------111----------------");

        //2.转换请求字符串
        PayProOrderCreateCombBusiReqDataBo busiDataBo;
        PayProOrderCreateCombOrderReqDataBo orderDataBo;
        try {
            // A parse or conversion exception here is not thrown on; it becomes respCode 213007
            // with the exception text in respDesc.
            JSONObject busiJson = JSONObject.parseObject(reqBo.getBusiReqData());
            JSONObject orderJson = JSONObject.parseObject(reqBo.getOrderReqData());
            LOGGER.info("busiReqData:" + busiJson);
            LOGGER.info("orderReqData：" + orderJson);
            busiDataBo = JSONObject.toJavaObject(busiJson,PayProOrderCreateCombBusiReqDataBo.class);
            orderDataBo = JSONObject.toJavaObject(orderJson,PayProOrderCreateCombOrderReqDataBo.class);
        }catch (Exception e){
            LOGGER.error("将参数字符串转换为参数对象时异常："+e);
            retBo.setRespCode("213007");
            retBo.setRespDesc("将参数字符串转换为参数对象时异常："+e);
            return retBo;
        }
        LOGGER.error("统一支付comb服务字符串转换通过了:--------------222----------------");
        //如果payMethod为空的话，则为跳转url方式
        boolean isReturnUrl = false;
        //收银台url
        String cashierTemplateUrl = null;
        // When payMethod is empty, queryCashierTemplate has already written the failure code (the
        // cashier service's own code, or 8888 for a missing URL) into retBo before this return.
        if(StringUtils.isEmpty(reqBo.getPayMethod())){
            isReturnUrl = true;
            //针对跳转URL方式，还需要查询收银台URL地址
            cashierTemplateUrl = queryCashierTemplate(reqBo, retBo);

            if(StringUtils.isEmpty(cashierTemplateUrl)) {
                return retBo;
            }
        }else if(!uniPayMethodSet.contains(reqBo.getPayMethod())){
            LOGGER.error( "此接口暂不支持此支付方式：'payMethod = " + reqBo.getPayMethod() + "'");
            retBo.setRespCode("213007");
            retBo.setRespDesc("此接口暂不支持此支付方式：'payMethod = " + reqBo.getPayMethod() + "'");
            return retBo;
        }

        LOGGER.error("统一支付comb服务 查询收银台模板返回成功了 通过了:--------------333----------------");
        //3.调用下单组合服务
        PayProPreparedOrderCombReqBo createOrderBo = new PayProPreparedOrderCombReqBo();
        //将参数放入下单
        sortCreateOrderBo(reqBo, busiDataBo, createOrderBo);
        //设置订单类型
        createOrderBo.setOrderType("01");
        // The Long.valueOf cannot fail here because validateArgs already checked that a non-empty
        // payMethod is numeric. Only ALI_TRANS switches the order type from 01 to 07.
        if(!StringUtils.isEmpty(reqBo.getPayMethod()) && PayProConstants.PayMethod.ALI_TRANS.getPayMethod().equals(Long.valueOf(reqBo.getPayMethod()))){
                createOrderBo.setOrderType("07");
            }

        // 绑定支持支付方式
        bindPayMethods(reqBo, createOrderBo);
        //调用下单服务,写表p_order,p_order_query
        PayProPreparedOrderCombRspBo createOrderRetBo = payProPreparedOrderCombService.createOrder(createOrderBo);
        // bindPayMethods, just above, can throw IllegalArgumentException for a non-numeric
        // payMethods entry, and that exception leaves dealOrder uncaught. A failed order creation
        // returns 213007 with the service's description.
        if(!"0000".equals(createOrderRetBo.getRespCode())){
            retBo.setRespCode("213007");
            retBo.setRespDesc("调用下单组合服务失败："+createOrderRetBo.getRespDesc());
            return retBo;
        }
        LOGGER.error("统一支付comb服务 写表p_order,p_order_query 通过了:--------------444----------------");
        //4.判断是否是返回url，如果是，组装出参返回
        String orderId = createOrderRetBo.getOrderId();
        //跳转url方式返回处理
        if(isReturnUrl){
            //加密后orderid
            String secreteOrde = OrderCiphertext.encode(orderId.getBytes());
            cashierTemplateUrl = cashierTemplateUrl+"?orderId="+secreteOrde;
            // The redirect flow is the only caller of writePRelOrderParam in this class; the
            // channel flow saves its params through sortPayAbleBoAndSavePayParam instead.
            writePRelOrderParam(orderId,reqBo);
            //组装出参
            BeanUtils.copyProperties(reqBo,retBo);
            PayProOrderCreateCombBusiRspDataBo combBusiRspDataBo = new PayProOrderCreateCombBusiRspDataBo();

            //读取一码付地址配置
            String payOneCodeUrl = payPropertiesVo.getValueByKey("pay.one.code.url");
            if(StringUtils.isEmpty(payOneCodeUrl)){
                LOGGER.error("一码付地址（pay.one.code.url）未配置");
            }
            //一码付地址
            combBusiRspDataBo.setOneCodeUrl(payOneCodeUrl+orderId+"/"+reqBo.getTotalFee());
            String combBusiRspDataStr = JSON.toJSONString(combBusiRspDataBo);
            retBo.setBusiRspData(combBusiRspDataStr);
            retBo.setUrl(cashierTemplateUrl);
            retBo.setOrderId(orderId);
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }

        LOGGER.error("统一支付comb服务 判断是否是返回url，如果是，组装出参返回 通过了:--------------555----------------");
        //5.调用底层能力，进行渠道对接下单
        //设置payMethod
        Long payMethod = Long.valueOf(reqBo.getPayMethod());
        //获取对应payAble
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
        //调用busi服务,p_order_pay_trans表操作
        PayProCreateOrderPayTransBusiReqBo createTransBo = new PayProCreateOrderPayTransBusiReqBo();
        //组装入参
        sortTransBo(reqBo, payMethod, createOrderRetBo, createTransBo);
        //调用busi服务，写表p_order_pay_trans
        PayProCreateOrderPayTransBusiRspBo createTransRetBo = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);
        // Failure here returns 213007 without calling the revert service.
        if(!"0000".equals(createTransRetBo.getRespCode())){
            retBo.setRespCode("213007");
            retBo.setRespDesc("调用写trans表busi服务失败："+createTransRetBo.getRespDesc());
            return retBo;
        }
        LOGGER.error("统一支付comb服务 写p_order_pay_trans 通过了:--------------666----------------");
        //6.调用查询支付参数接口
        PayProQueryPayParaBusiReqBo qryPayParaBo = new PayProQueryPayParaBusiReqBo();
        // merchantId is known to be numeric here, because validateArgs checks it whenever
        // payMethod is present, and payMethod is always present on this path.
        qryPayParaBo.setPayMethod(payMethod);
        qryPayParaBo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
        if(!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())){
            retBo.setRespCode("213007");
            retBo.setRespDesc("查询支付参数失败："+payProQueryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }
        LOGGER.error("统一支付comb服务 查询支付参数 通过了:--------------777----------------");
        //7.调用payable实现类下单方法
        PayAbleDealPayReqBo payAbleReqBo = new PayAbleDealPayReqBo();
        //组装下单入参
        sortPayAbleBoAndSavePayParam(reqBo, payProQueryPayParaBusiRspBo, payAbleReqBo, createTransRetBo, busiDataBo, orderId);
        // Before this line, every non-null top-level busiReqData key has been inserted into the
        // pay-trans param table, so those rows exist even when the channel call fails.
        LOGGER.error("统一支付comb服务 准备able调用入参，并入库传入的外部业务参数 通过了:--------------888----------------");
        // Built up front so the catch block has an object to write the exception message into.
        // callAble forces the failure branch even if respCode were somehow "0000".
        PayAbleDealPayRspBo payAbleRet = new PayAbleDealPayRspBo();
        boolean callAble = true;
        // Any exception from the channel implementation is caught and converted into the failure
        // path instead of propagating.
        try{
            payAbleRet = payAble.dealPay(payAbleReqBo);
        }catch(Exception e){
            LOGGER.error("调用payable实现类下单异常："+e.getMessage(),e);
            payAbleRet.setRespDesc("调用payable实现类下单异常："+e.getMessage());
            callAble = false;
        }
        LOGGER.error("统一支付comb服务 调用支付能力实现方法 通过了:--------------999----------------"+JSON.toJSONString(payAbleRet));

        //组装响应返回
        if(!"0000".equals(payAbleRet.getRespCode())  || !callAble){


            //8.回滚下单操作（和创信支付的订单保留）
            if (!reqBo.getPayMethod().equals(PayProConstants.PayMethod.HCX_PAY.getPayMethod().toString())){
                PayProOrderRevertCombServiceReqBo revertReqBo = new PayProOrderRevertCombServiceReqBo();
                //组装回滚入参
                revertReqBo.setOrderId(orderId);
                revertReqBo.setOutOrderId(reqBo.getOutOrderId());
                revertReqBo.setBusId(reqBo.getBusiId());
                revertReqBo.setPayOrderId(createTransRetBo.getPayOrderId());
                PayProOrderRevertCombServiceRspBo revertRetBo = payProOrderRevertCombService.revertOrder(revertReqBo);

                // When the revert itself fails, respDesc joins the channel's description and the
                // revert's description with "||".
                if(!"0000".equals(revertRetBo.getRespCode())){
                    LOGGER.error("回滚订单信息失败："+revertRetBo.getRespDesc());
                    retBo.setRespCode("213007");
                    retBo.setRespDesc(payAbleRet.getRespDesc() +"||"+ revertRetBo.getRespDesc());
                    return retBo;
                }
            }


            // HCX_PAY orders reach this return without a revert, so their order and transaction
            // rows stay in place.
            retBo.setRespCode("213007");
            retBo.setRespDesc(payAbleRet.getRespDesc());
            return retBo;
        }else{

            //即时支付返回处理
            if("0000".equals(payAbleRet.getRespCode()) && "SUCCESS".equals(payAbleRet.getPayResultCode())){
                // Only an immediate result (respCode 0000 plus payResultCode SUCCESS) updates the
                // order here; any other success response leaves the order status as the order
                // service created it.
                PayProUpdateOrderTransBusiReqBo updateOrderBo = new PayProUpdateOrderTransBusiReqBo();
                updateOrderBo.setOrderId(Long.valueOf(orderId));
                updateOrderBo.setPayOrderId(createTransRetBo.getPayOrderId());
                // The notify time comes from the database clock through queryDBDateBusiService,
                // not from the JVM clock.
                updateOrderBo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
                updateOrderBo.setOrderStatus("A10");
                updateOrderBo.setPayNotifyMsg(payAbleRet.getPayResultMsg());
                updateOrderBo.setPayNotifyTransId(payAbleRet.getPayNotifyTransId());
                updateOrderBo.setTradeTime(payAbleRet.getTradeTime());
                updateOrderBo.setPayNotifyCode("0");
                updateOrderBo.setPayOrderId(createTransRetBo.getPayOrderId());
                PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo = payProUpdateOrderTransBusiService.updateOrderData(updateOrderBo);
                LOGGER.error("统一支付comb服务 更改状态 通过了:--------------101010----------------");
                // On update failure the method returns 213003 and skips the queue message, the
                // submitted notice and the response assembly.
                if(!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())){
                    retBo.setRespCode("213003");
                    retBo.setRespDesc("即时支付返回时更新数据失败："+payProUpdateOrderTransBusiRspBo.getRespDesc());
                    return retBo;
                }
                //支付成功后发送消息队列
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                // The queue message carries only the orderId.
                callBackNoticeReqBo.setOrderId(Long.valueOf(orderId));
                CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                // A failed queue send is logged as an error but not reflected in the response; the
                // caller still gets success.
                if("0000".equals(callBackNoticeRspBo.getRspCode())){
                    LOGGER.info("订单："+orderId+"发送消息队列成功");
                } else {
                    LOGGER.error("订单："+orderId+"发送消息队列失败："+callBackNoticeRspBo.getRspName());
                }
            }

            //需要通知外部业务系统订单已提交
            // HCX支付 授信成功才提交回调
            if(submittedNotifyPayMethodSet.contains(reqBo.getPayMethod()) && SUBMITTED_NOTIFY_ON.equals(submittedNotifySwitch)
                    && (!reqBo.getPayMethod().equals(PayProConstants.PayMethod.HCX_PAY.getPayMethod().toString()) || !StringUtils.isEmpty(payAbleRet.getPkCreditIssue()))){
                // All three conditions must hold: the method is in submittedNotifyPayMethodSet,
                // the switch equals "1", and for HCX_PAY the channel returned a non-empty
                // pkCreditIssue. With the switch at its default of "0", no notice is ever sent.
                submittedNotify(reqBo, orderId, createTransRetBo.getPayOrderId());
                LOGGER.error("统一支付comb服务 收银台的情况需要通知业务系统下单成功了 通过了:--------------111111----------------");
            }
            //组装出参
            sortRetBo(reqBo, payAbleRet, retBo);

            // Reached for both immediate-success and pending channel results; sortRetBo always
            // sets respCode 0000.
            LOGGER.error("统一支付comb服务 组装出参 通过了:--------------121212----------------");
            return retBo;
        }
    }

    /**
     * 订单下单成功后，通知业务系统
     * @param reqBo
     * @param orderId
     * @param payOrderId
     */
    private void submittedNotify(PayProOrderCombServiceReqBo reqBo, String orderId, String payOrderId) {
        // realFee is filled from the requested totalFee, not from the channel's payFee, and
        // resultCode is the fixed value "SUBMITTED".
        PayProSubmittedNoticeDataBo noticeDataBo = new PayProSubmittedNoticeDataBo();
        noticeDataBo.setBusiId(reqBo.getBusiId());
        noticeDataBo.setBusiCode(reqBo.getBusiCode());
        noticeDataBo.setOutOrderId(reqBo.getOutOrderId());
        noticeDataBo.setOrderId(orderId);
        noticeDataBo.setPayOrderId(payOrderId);
        noticeDataBo.setPayMethod(reqBo.getPayMethod());
        noticeDataBo.setRealFee(reqBo.getTotalFee());
        noticeDataBo.setResultCode("SUBMITTED");
        noticeDataBo.setResultDesc("支付请求已提交");
        // Delivery is delegated to PayProSubmittedNotice; nothing is returned or checked here.
        payProSubmittedNotice.submittedNotify(noticeDataBo);
    }

    /**
     * 给订单绑定支持的支付方式<payMethods, 11,21>
     *
     * @param reqBo
     * @param createOrderBo
     */
    private void bindPayMethods(PayProOrderCombServiceReqBo reqBo, PayProPreparedOrderCombReqBo createOrderBo) {
        // Only the first top-level "payMethods" key is read, and the method returns as soon as it
        // is handled. A value of "11,21" appends 11 and 21 to the order's pay methods. A value of
        // "11,a" or "11, 21" (with the space) fails Long.parseLong and throws
        // IllegalArgumentException, which dealOrder does not catch.
        String busiReqData = reqBo.getBusiReqData();
        if (StrUtil.isEmpty(busiReqData)) {
            return;
        }
        // A missing, empty or non-object busiReqData leaves the order's pay methods unchanged.
        Map<String, Object> map = JSON.parseObject(busiReqData, Map.class);
        if (map == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (PAY_METHODS_FIELD.equals(key) && entry.getValue() != null) {
                String value = entry.getValue().toString();
                if (StrUtil.isEmpty(value)) {
                    return;
                } else {
                    String[] split = value.split(",");
                    for (String s : split) {
                        try {
                            long payMethod = Long.parseLong(s);
                            createOrderBo.getOrderPayMethods().add(payMethod);
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException("payMethods(" + value + ")中有值不是数字");
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * 查询收银台模板URL
     *
     * @param reqBo
     * @param retBo
     */
    private String queryCashierTemplate(PayProOrderCombServiceReqBo reqBo, PayProOrderCombServiceRspBo retBo) {

        //调用查询收银台服务，查询此业务收银台模板对应的地址
        String cashierTemplateUrl = null;

        // The cashier is looked up by busiId and reqWay, which is why validateArgs requires reqWay
        // whenever payMethod is empty.
        QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
        queryCashierReqBo.setBusiId(reqBo.getBusiId());
        //接入方式
        queryCashierReqBo.setReqWay(reqBo.getReqWay());
        QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);

        // Returning null tells dealOrder to stop, while retBo already carries the cashier
        // service's code and name.
        if(!"0000".equals(queryCashierRspBo.getRspCode())){
            //处理失败
            retBo.setRespCode(queryCashierRspBo.getRspCode());
            retBo.setRespDesc(queryCashierRspBo.getRspName());
            return null;
        }else{
            //处理成功
            cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl();
            // The 8888 code is reserved for a successful lookup with no configured URL, which
            // keeps it apart from the service's own failure codes.
            if(StringUtils.isEmpty(cashierTemplateUrl)){
                retBo.setRespCode("8888");
                retBo.setRespDesc("该接入方式对应的收银台没有配置收银台地址");
                return cashierTemplateUrl;
            }
            return cashierTemplateUrl;
        }
    }

    /**
     * 组装出参
     *
     * @param reqBo
     * @param payAbleRet
     * @param retBo
     */
    private void sortRetBo(PayProOrderCombServiceReqBo reqBo, PayAbleDealPayRspBo payAbleRet, PayProOrderCombServiceRspBo retBo) {
        // The channel response is copied first, then the request's identifiers and fixed success
        // values override it. Both payAbleRet.getOrderId() and getPayFee() must be non-null, or
        // toString throws.
        String busiRspData = generateRspDataStr(reqBo, payAbleRet);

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

    /**
     * Starts from the channel's busiRspDataBo JSON when present, otherwise from an empty object.
     * It adds redirectUrl if given, adds the four result fields only when payResultCode is set,
     * and always puts qrCodeUrl, webUrl, htmlBody and orderInfoStr. For example, {"a":1} with a
     * redirectUrl becomes {"a":1,"redirectUrl":...} plus the channel fields.
     */
    private String generateRspDataStr(PayProOrderCombServiceReqBo reqBo, PayAbleDealPayRspBo payAbleRet) {
        JSONObject json = new JSONObject();
        if (!StringUtils.isEmpty(payAbleRet.getBusiRspDataBo())) {
            json =JSONObject.parseObject(payAbleRet.getBusiRspDataBo());
        }
        if(!StringUtils.isEmpty(reqBo.getRedirectUrl())){
            json.put("redirectUrl",reqBo.getRedirectUrl());
        }
        if(!StringUtils.isEmpty(payAbleRet.getPayResultCode())){
            json.put("tradeTime",payAbleRet.getTradeTime());
            json.put("payNotifyTransId",payAbleRet.getPayNotifyTransId());
            json.put("payResultCode",payAbleRet.getPayResultCode());
            json.put("payResultMsg",payAbleRet.getPayResultMsg());
        }
        json.put("qrCodeUrl",payAbleRet.getQrCodeUrl());
        json.put("webUrl", payAbleRet.getWebUrl());
        json.put("htmlBody",payAbleRet.getHtmlBody());
        json.put("orderInfoStr",payAbleRet.getOrderInfoStr());

        String busiRspData = json.toJSONString();

        LOGGER.info("busiRspData为:"+busiRspData);
        return busiRspData;
    }

    /**
     * 组装able入参
     *
     * @param reqBo
     * @param payProQueryPayParaBusiRspBo
     * @param payAbleReqBo
     * @param createTransRetBo
     * @param busiDataBo
     * @param orderId
     */
    private void sortPayAbleBoAndSavePayParam(PayProOrderCombServiceReqBo reqBo, PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo, PayAbleDealPayReqBo payAbleReqBo, PayProCreateOrderPayTransBusiRspBo createTransRetBo, PayProOrderCreateCombBusiReqDataBo busiDataBo, String orderId) {
        // The bean copy runs first, then typed overrides convert busiId, orderId and totalFee to
        // Long. orderId 1001 and totalFee "500" become 1001L and 500L.
        BeanUtils.copyProperties(reqBo, payAbleReqBo);
        payAbleReqBo.setOrderId(Long.valueOf(orderId));
        payAbleReqBo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        payAbleReqBo.setPayOrderId(createTransRetBo.getPayOrderId());
        payAbleReqBo.setPayFee(Long.valueOf(reqBo.getTotalFee()));
        payAbleReqBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
        payAbleReqBo.setDetailName(reqBo.getDetailName());
        String busiReqData = reqBo.getBusiReqData();
        payAbleReqBo.setBusiReqData(busiReqData);
        // authCode and the hbfq fields come from the parsed busiDataBo, so they are set only when
        // busiReqData is non-empty.
        if (!StrUtil.isEmpty(busiReqData)) {
            payAbleReqBo.setAuthCode(busiDataBo.getAuthCode());
            payAbleReqBo.setHbfqNum(busiDataBo.getHbfqNum());
            payAbleReqBo.setHbfqSellerPercent(busiDataBo.getHbfqSellerPercent());

            // Every top-level key with a non-null value is stored with a fresh sequence id under this
            // order and payOrderId. Values are stored via toString, so nested objects are kept as their
            // JSON text.
            Map<String, Object> map = JSON.parseObject(busiReqData, Map.class);
            // The channel receives the same parsed map that is persisted below; a null map is
            // passed through as is.
            payAbleReqBo.setPayTransParam(map);
            if (map != null) {
                //保存reqData对象中key-value
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    POrderPayTransParamPo paramPo = new POrderPayTransParamPo();
                    // Each row gets its own sequence id, so a busiReqData with three non-null keys
                    // yields three inserts for this orderId and payOrderId.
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
     * 将参数对象填充到下单入参对象
     *
     * @param reqBo
     * @param busiReqDataBo
     * @param createOrderBo
     */
    private void sortCreateOrderBo(PayProOrderCombServiceReqBo reqBo, PayProOrderCreateCombBusiReqDataBo busiReqDataBo,PayProPreparedOrderCombReqBo createOrderBo){

        // busiId is converted to Long and remark is renamed to outRemark. notifyAddress maps to
        // orderAttrValue2 and offlinePayUrl to orderAttrValue3, each only when non-empty.
        BeanUtils.copyProperties(reqBo, createOrderBo);
        createOrderBo.setBusiId(Long.valueOf(reqBo.getBusiId()));
        createOrderBo.setOutRemark(reqBo.getRemark());
        if(null != busiReqDataBo && !StringUtils.isEmpty(busiReqDataBo.getNotifyAddress())){
            createOrderBo.setOrderAttrValue2(busiReqDataBo.getNotifyAddress());
        }
        if(null != busiReqDataBo && !StringUtils.isEmpty(busiReqDataBo.getOfflinePayUrl())){
            createOrderBo.setOrderAttrValue3(busiReqDataBo.getOfflinePayUrl());
        }
    }

    /**
     * 将参数对象填充到创建trans表数据入参对象
     *
     * @param reqBo
     * @param payMethod
     * @param createOrderRetBo
     * @param createTransBo
     */
    private void sortTransBo(PayProOrderCombServiceReqBo reqBo, Long payMethod, PayProPreparedOrderCombRspBo createOrderRetBo, PayProCreateOrderPayTransBusiReqBo createTransBo) {
        // busiId comes from the order service's result rather than the request, and totalFee
        // becomes the transaction's payFee.
        createTransBo.setOrderId(Long.parseLong(createOrderRetBo.getOrderId()));
        createTransBo.setBusiId(createOrderRetBo.getBusiId());
        createTransBo.setPayMethod(payMethod);
        createTransBo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        createTransBo.setPayFee(Long.parseLong(reqBo.getTotalFee()));
    }

    /**
     * 校验入参是否合法
     *
     * @param reqBo
     * @return
     */
    private String validateArgs(PayProOrderCombServiceReqBo reqBo) {
        //入参对象为空
        if (reqBo == null) {
            // Checks run in a fixed order and the first failure's message is returned, so a
            // request missing both busiId and merchantId reports only busiId.
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "入参对象属性'busiId'不能为空'";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性'merchantId'不能为空";
        }
        //外部订单号
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "入参对象属性'outOrderId'不能为空";
        }
        //外部订单号长度限制
        if (reqBo.getOutOrderId().trim().length() > OUT_ORDER_ID_MAX_SIZE) {
            return "入参对象属性'outOrderId'长度不能超过" + OUT_ORDER_ID_MAX_SIZE;
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode()) && StringUtils.isEmpty(reqBo.getBusiId())) {
            return "入参对象属性'busiCode','busiId'不能为同时为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "入参对象属性'totalFee'不能为空";
        } else {
            try {
                Long fee = Long.parseLong(reqBo.getTotalFee());
                // "0" and "-5" are rejected as not positive; "12.5" and "abc" fail parseLong and
                // are reported as not purely numeric.
                if (fee <= 0) {
                    return "入参对象属性'totalFee'必须大于零";
                }
            } catch (NumberFormatException e) {
                return "入参对象属性'totalFee'只能为纯数字";
            }
        }

        //支付方式
        if(!StringUtils.isEmpty(reqBo.getPayMethod())){
            // The two paths need different fields. With a payMethod, payMethod and merchantId must
            // be numeric. Without one, reqWay and notifyUrl are required for the cashier flow.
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
        }else {
            if (StringUtils.isEmpty(reqBo.getReqWay())) {
                return "入参对象属性'reqWay'不能为空(当payMethod为空时必传)'";
            }
            if (StringUtils.isEmpty(reqBo.getNotifyUrl())) {
                return "入参对象属性'notifyUrl'不能为空(当payMethod为空时必传)'";
            }
        }
        //回调地址格式必须以http://或者https://开头
        if(!StringUtils.isEmpty(reqBo.getRedirectUrl())&&!reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX)){
            return "redirectUrl必须以'http://'或者'https://'开头";
        }
        //异步通知地址格式必须以http://或者https://开头
        if(!StringUtils.isEmpty(reqBo.getNotifyUrl())&&!reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX)){
            return "notifyUrl必须以'http://'或者'https://'开头";
        }
        //允许外部传入过期时间，未传时取配置值或默认值
        if(StringUtils.isEmpty(reqBo.getExtTime())){

            // extTime is resolved in order: the request value, then pay.order.expire.time, then
            // "3". This mutates the caller's request object.
            String expTime = payPropertiesVo.getValueByKey("pay.order.expire.time");

            if(StringUtils.isEmpty(expTime)){
                reqBo.setExtTime(DEFAULT_EXPIRE_TIME);
            }else{
                reqBo.setExtTime(expTime);
            }
        }
        // Null is the success signal; dealOrder only checks for an empty message.
        return null;
    }

    /**
     * First sets every active (status 1) relation row for the order to status 0, then inserts a
     * fresh active row for each present key: the three HcxPayParamConstants keys and
     * payCenterTrigger. Rerunning it for the same order therefore leaves only the latest values
     * active.
     */
    public void writePRelOrderParam(String orderId, PayProOrderCombServiceReqBo reqBo) {
        // A null orderId or an empty request does nothing, so no rows are deactivated.
        if (null == orderId || ObjectUtils.isEmpty(reqBo)){
            return;
        }

        List<PRelOrderParamPO> pRelOrderParamPOList = new ArrayList<PRelOrderParamPO>();
        PRelOrderParamPO po = new PRelOrderParamPO();
        po.setOrderId(Long.parseLong(orderId));
        po.setStatus(1);
        // The probe object with orderId and status 1 selects only the currently active rows of
        // this order.
        List<PRelOrderParamPO> poList = pRelOrderParamMapper.getList(po);
        for (PRelOrderParamPO p : poList) {
            PRelOrderParamPO newPo = new PRelOrderParamPO();
            org.springframework.beans.BeanUtils.copyProperties(p, newPo);
            newPo.setStatus(0);
            // Each row is rewritten from a full copy with only status changed to 0, and the
            // original row is passed as the match.
            pRelOrderParamMapper.updateBy(newPo, p);
        }

        String busiReqData = reqBo.getBusiReqData();
        // ObjectUtils.isEmpty below treats both a null result and an empty JSON object as having
        // no keys, which skips all four inserts.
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
        if (!ObjectUtils.isEmpty(busiReqJson) && busiReqJson.get("payCenterTrigger") != null) {
            PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
            pRelOrderParamPO.setParamId(PayProSequence.nextId());
            pRelOrderParamPO.setOrderId(Long.parseLong(orderId));
            pRelOrderParamPO.setStatus(1);
            pRelOrderParamPO.setParamKey("payCenterTrigger");
            pRelOrderParamPO.setParamValue(busiReqJson.get("payCenterTrigger").toString());
            pRelOrderParamPOList.add(pRelOrderParamPO);
        }
        // The batch insert runs only when at least one key was present, so an order without these
        // keys keeps just the deactivated rows.
        if (pRelOrderParamPOList.size() > 0){
            pRelOrderParamMapper.insertBatch(pRelOrderParamPOList);
        }
    }
}
