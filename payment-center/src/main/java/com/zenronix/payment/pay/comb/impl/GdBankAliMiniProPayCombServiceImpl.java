/*
 * Accepts a POST request to place a mini-program payment order with a bank gateway and returns a
 * payment URL. checkInputReqBo first rejects an unknown business system or a reused outOrderId.
 * The handler then loads the merchant's parameters for pay method "121", writes p_order, the
 * outOrderId mapping and a p_order_pay_trans record (or reuses one keyed by the order's
 * outRemark), and posts a signed, ordered JSON message to the prepare-order URL. If the gateway
 * echoes the pay order id, a GET fetches the URL. The response stays "8888" unless that URL is
 * obtained.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.CreatePayOrderService;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.comb.GdBankAliMiniProPayCombService;
import com.zenronix.payment.pay.comb.bo.GdBankAliMiniProPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.GdBankAliMiniProPayCombRspBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.common.util.MapUtils;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.BankPayUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring REST controller; the path prefix and the method's POST mapping together form the endpoint
 * for the service interface.
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.GdBankAliMiniProPayCombService")
public class GdBankAliMiniProPayCombServiceImpl implements
        GdBankAliMiniProPayCombService {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(GdBankAliMiniProPayCombServiceImpl.class);
    /**
     * 接口描述
     */
    private static final String SERVICE_NAME = "光大银行支付宝小程序下单Busi服务";

    @Autowired
    private CreatePayOrderService createPayOrderService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    /**
     * Supplies the notify URL, the prepare-order URL and the mini-program pay URL used when
     * building and sending the requests.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Every early return and every caught exception leaves the failure code set at the start, with
     * only the message changed.
     */
    @Override
    @PostMapping(value = "dealGdBankAliMiniProgram")
    public GdBankAliMiniProPayCombRspBo dealGdBankAliMiniProgram(
            @RequestBody GdBankAliMiniProPayCombReqBo reqBo) {
        LoggerProUtils.debug(LOGGER, SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        GdBankAliMiniProPayCombRspBo rspBo = new GdBankAliMiniProPayCombRspBo();
        // Failure is the default, so each early return below reports "8888" without setting the
        // code again.
        rspBo.setRspCode("8888");
        rspBo.setRspName("失败");

        // 入参校验：业务系统是否存在，外部订单重复性校验
        BaseRspInfoBO checkRsp = checkInputReqBo(reqBo);
        // Only the check's message is copied; the code stays "8888" from the defaults above.
        if (!checkRsp.getRspCode().equals("0000")) {
            rspBo.setRspName(checkRsp.getRspName());
            return rspBo;
        }
        try {

            // 查询商户下光大银行支付宝小程序的配置参数，获取商户编号，签名key
            QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
            paraReq.setMerchantId(reqBo.getMerchantId());
            // "121" selects which parameter set is loaded; the same value is later stored as the
            // pay method on the pay trans record.
            paraReq.setPayMethod("121");
            QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
            // A BusinessException thrown here is caught by the outer catch, which replaces this
            // message with the generic error text.
            if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
                throw new BusinessException(
                        "RSP_CODE_INTFCE_SERVICE_ERROR",
                        "统一支付组合服务根据商户号【" + reqBo.getMerchantId() + "】查询支付参数配置失败！");
            }

            // 解析商户参数
            if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
                throw new BusinessException(
                        "RSP_CODE_INTFCE_SERVICE_ERROR",
                        "统一支付组合服务根据商户号【" + reqBo.getMerchantId() + "】查询无支付参数配置！");
            }
            // Later steps read the keys "merid", "key", "banknumber" and "numbername" from this
            // map; a missing key yields null in the message.
            Map<String, String> merParamMap = this.getParamMap(paraInfo);

            // The default is applied before objectToMap, so "01" also reaches the content map
            // stored with the order.
            if (StringUtils.isEmpty(reqBo.getOrderType())) {
                reqBo.setOrderType("01");
            }
            String ip = reqBo.getIp();
            // The whole request becomes the order content; goodsDetail is put afterwards so the
            // map holds the request's own object under that key.
            Map<String, Object> params = MapUtils.objectToMap(reqBo);
            params.put("goodsDetail", reqBo.getGoodsDetail());

            // 插入p_order
            CreatePayOrderReqBo createPayOrderReqBo = new CreatePayOrderReqBo();
            createPayOrderReqBo.setBusiId(reqBo.getBusiId());
            createPayOrderReqBo.setBusiCode(reqBo.getBusiCode());
            // A null ip falls back to the loopback address; an empty string is passed through as
            // is.
            createPayOrderReqBo.setIp((ip == null ? "127.0.0.1" : ip));
            createPayOrderReqBo.setContentMap(params);
            CreatePayOrderRspBo createPayOrderRspBo = createPayOrderService
                    .createPorder(createPayOrderReqBo);
            // Only "8888" is treated as failure; any other code continues and the returned orderId
            // is parsed as a long.
            if (createPayOrderRspBo.getRspCode().equals("8888")) {
                rspBo.setRspName(createPayOrderRspBo.getRspName());
                return rspBo;
            }
            // Reloads the stored order for its id, outRemark, detail name, attribute values and
            // create IP, all used further down.
            PorderPo orderInfo = payOrderAtomService
                    .queryByOrderId(Long.valueOf(createPayOrderRspBo.getOrderId()));

            // 插入p_order_construtcion
            OrderQueryConstructionReqBo orderQueryConReq = new OrderQueryConstructionReqBo();
            // This busiId plus outOrderId mapping is what checkInputReqBo looks up, so a second
            // request with the same outOrderId is rejected.
            orderQueryConReq.setOutOrderId(reqBo.getOutOrderId());
            orderQueryConReq.setBusiId(Long.valueOf(reqBo.getBusiId()));
            orderQueryConReq.setOrderId(orderInfo.getOrderId());
            OrderQueryConstructionRspBo orderQueryConRsp = orderQueryConstructionBusiService
                    .insertConstruction(orderQueryConReq);
            if (orderQueryConRsp.getRspCode().equals("8888")) {
                rspBo.setRspName(orderQueryConRsp.getRspName());
                return rspBo;
            }

            // flag decides whether a new pay trans record is inserted; outTradeNo is the pay order
            // id used to read the record back.
            boolean flag = true;
            String outTradeNo = null;
            // 插入p_order_pay_trans
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            // With an outRemark, it serves as the pay order id. No record yet means a new one is
            // prepared with that id set. Status "A10" ends with the already-paid message. Any
            // other status reuses the existing record and skips the insert.
            if (!StringUtils.isEmpty(orderInfo.getOutRemark())) {
                outTradeNo = orderInfo.getOutRemark();

                try {
                    orderPayTransAtomReq.setPayOrderId(outTradeNo);
                    // 查询订单是否已支付
                    PorderPayTransAtomRspBo porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
                    if (porderPayTransAtomRspBo == null) {
                        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
                        orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
                        orderPayTransAtomReq.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
                        orderPayTransAtomReq.setPayMethod(Long.parseLong("121"));
                        orderPayTransAtomReq.setOrderStatus("A00");
                        orderPayTransAtomReq.setTransMerchant(merParamMap.get("merid"));
                        // 换算请求入参的totalFee作为支付金额
                        BigDecimal totalFeeInBigDecimal = new BigDecimal(reqBo.getTotalFee());
                        orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(totalFeeInBigDecimal));
                    } else {
                        if (porderPayTransAtomRspBo == null || "A10".equals(porderPayTransAtomRspBo.getOrderStatus())) {
                            rspBo.setRspName("订单id【ORDER_ID=" + orderInfo.getOrderId() + "】已经支付成功！");
                            return rspBo;
                        } else {
                            flag = false;
                        }
                    }

                } catch (Exception e) {
                    // A failed lookup is only logged; flag stays true and outTradeNo stays the
                    // outRemark, so the insert below is still attempted.
                    LOGGER.error(e.getMessage(), e);
                }
            } else {
                // Without an outRemark no pay order id is set here; the id comes back as the
                // return value of createOrderPayTrans.
                orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
                orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
                orderPayTransAtomReq.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
                orderPayTransAtomReq.setPayMethod(Long.parseLong("121"));
                orderPayTransAtomReq.setOrderStatus("A00");
                // 换算请求入参的totalFee作为支付金额
                BigDecimal totalFeeInBigDecimal = new BigDecimal(reqBo.getTotalFee());
                orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(totalFeeInBigDecimal));
                orderPayTransAtomReq.setTransMerchant(merParamMap.get("merid"));
            }

            // 插入新订单记录
            if (flag) {
                // If the insert throws, outTradeNo keeps its earlier value (null or the outRemark)
                // and the read-back below decides the outcome.
                try {
                    outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }

            // 查询支付流水记录
            PorderPayTransAtomReqBo payTransAtomReq = new PorderPayTransAtomReqBo();
            payTransAtomReq.setPayOrderId(outTradeNo);
            PorderPayTransAtomRspBo payTransAtomRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(payTransAtomReq);
            // The read-back is the only proof a pay trans record exists; every later field comes
            // from it rather than from the insert request.
            if (payTransAtomRsp == null) {
                rspBo.setRspName("插入p_order_pay_trans表失败");
                return rspBo;
            }

            // 放入remark1的超时时间
            String timeEnd = "1800";

            // 拼装请求报文
            JSONObject jo = new JSONObject(new LinkedHashMap<String, Object>());
            jo.put("ordernumber", payTransAtomRsp.getPayOrderId());
            // Order time is the server's current local time in this pattern.
            jo.put("ordertime", new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
            jo.put("merid", merParamMap.get("merid"));
            jo.put("paytype", "alipay");
            jo.put("transtype", "0000");
            jo.put("signmethon", "md5");
            jo.put("charset", "utf8");
            jo.put("notifyurl", payPropertiesVo.getGdBankPayNotifyUrl());
            jo.put("backurl", payPropertiesVo.getGdBankPayNotifyUrl());
            // The gateway gets totalFee exactly as the request gave it, while the stored pay fee
            // is the value converted by MoneyUtils.fenToHaoToLong.
            jo.put("amount", reqBo.getTotalFee());
            jo.put("customerip", orderInfo.getCreateIpAddress());
            // The literal "1800" is sent unchanged as remark1.
            jo.put("remark1", timeEnd);
            jo.put("remark2", orderInfo.getDetailName());
            jo.put("remark3", orderInfo.getOrderAttrValue1());
            jo.put("remark4", orderInfo.getOrderAttrValue2());
            jo.put("remark5", orderInfo.getOrderAttrValue3());
            jo.put("remark6", "");
            jo.put("remark7", "");
            jo.put("remark8", "");
            jo.put("remark9", "");
            jo.put("remark10", "");
            jo.put("remark11", "");
            jo.put("remark12", "");

            // "data" holds one object carrying the merchant's bank fields, and that object holds a
            // "list" with exactly one item.
            JSONArray dataArray = new JSONArray(new LinkedList());
            JSONObject dataObj = new JSONObject(new LinkedHashMap<String, Object>());
            dataObj.put("banknumber", merParamMap.get("banknumber"));
            dataObj.put("numbername", merParamMap.get("numbername"));
            dataObj.put("remark1", "");
            dataObj.put("remark2", "");
            JSONArray listArray = new JSONArray(new LinkedList());
            JSONObject listObj = new JSONObject(new LinkedHashMap<String, Object>());

            listObj.put("title", orderInfo.getDetailName());
            listObj.put("id", "11111");
            listObj.put("category_name", "");
            listObj.put("price", reqBo.getTotalFee());
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            // 32 hex characters of a dashless random UUID are prefixed to the pay order id, so
            // each call sends a new suborderid even when the pay trans record is reused.
            listObj.put("suborderid", uuid + payTransAtomRsp.getPayOrderId());
            listObj.put("remark1", "");
            listObj.put("remark2", "");

            listArray.add(listObj);
            dataObj.put("list", listArray);

            dataArray.add(dataObj);
            jo.put("data", dataArray);

            // 拼装签名
            String key = merParamMap.get("key");
            // 调用预下单服务获取支付编号
            String prepareOrderUrl = payPropertiesVo.getGdBankAliMiniProgramPrepareOrderUrl();
            LoggerProUtils.debug(LOGGER, "data:" + jo);
            // The signature uses the merchant "key" over the serialized message; the body below is
            // "result=" plus the same JSON with the signature appended directly, with no
            // separator.
            String sign = BankPayUtil.generateSignature(key, jo.toString());
            LoggerProUtils.debug(LOGGER, "sign:" + sign);
            LoggerProUtils.debug(LOGGER, "预下单请求报文：result=" + JSONObject.toJSONString(jo) + sign);
            LoggerProUtils.debug(LOGGER, "预下单请求地址：" + prepareOrderUrl);
            // Sent as the POST body to the prepare-order URL in UTF-8.
            String result = HttpUtil.sendRequest("result=" + JSONObject.toJSONString(jo) + sign, prepareOrderUrl, "POST", "UTF-8");
            LoggerProUtils.debug(LOGGER, "预下单返回结果：" + result);

            // The gateway is expected to answer with the bare pay order id; only a non-empty
            // answer equal to the stored id leads to the pay URL request.
            if (!StringUtils.isEmpty(result)) {
                // 网关直接返回支付编号，与流水号比对
                if (result.equals(payTransAtomRsp.getPayOrderId())) {
                    // 调用接口获取小程序支付url
                    String phone = "13000000000";
                    // The pay URL is requested with the fixed phone value and the pay order id as
                    // query parameters.
                    String requetUrl = payPropertiesVo.getGdBankAliMiniProgramPayUrl() + "?phone=" + phone + "&orderid=" + payTransAtomRsp.getPayOrderId();
                    LoggerProUtils.debug(LOGGER, "小程序支付请求地址：" + requetUrl);
                    String payResponse = HttpUtil.sendRequest("", requetUrl, "GET", "UTF-8");
                    LoggerProUtils.debug(LOGGER, "小程序支付返回内容：" + payResponse);

                    // 返回url时视为成功，否则按错误报文解析
                    if (payResponse.startsWith("https:") || payResponse.startsWith("http:")) {

                        // 填充返回参数
                        rspBo.setPayOrderId(payTransAtomRsp.getPayOrderId());
                        // "PAYING" signals that payment is not complete yet; the caller is
                        // expected to open the returned URL.
                        rspBo.setPayStatus("PAYING");
                        rspBo.setUrl(payResponse);
                        rspBo.setOutOrderId(reqBo.getOutOrderId());

                        rspBo.setRspCode("0000");
                        rspBo.setRspName("成功");
                    } else {
                        JSONObject err = JSONObject.parseObject(payResponse);
                        rspBo.setRspCode("8888");
                        rspBo.setRspName(err.getString("info"));
                    }
                } else {
                    // Any answer other than the stored pay order id is reported as a mismatch and
                    // no pay URL is requested.
                    rspBo.setRspCode("8888");
                    rspBo.setRspName("光大银行支付宝小程序预下单：返回订单号与原始订单号不同");
                }
            } else {
                JSONObject err = JSONObject.parseObject(result);
                // An empty prepare-order answer leaves the code at "8888" with a message saying
                // the returned order number is empty.
                rspBo.setRspCode("8888");
                rspBo.setRspName("光大银行支付宝小程序预下单：返回订单号为空");
            }
        } catch (Exception e) {
            // Any exception in the flow, including the BusinessExceptions above and JSON parse
            // errors, ends with this generic message and the default failure code.
            LOGGER.error(e.getMessage(), e);
            rspBo.setRspName("调用光大银行小程序Busi服务出错");
        }

        return rspBo;
    }

    private Map<String, String> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo)
    {
        // Builds an attrCode to attrValue map; if a code appears twice, the later entry wins. The
        // caller has already rejected a null or empty list.
        Map<String, String> paramMap = new HashMap<>();

        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }

    /**
     * 验证入参
     */
    private BaseRspInfoBO checkInputReqBo(GdBankAliMiniProPayCombReqBo reqBo) {
        // Starts from failure so that either rejection returns "8888" with only its message set.
        BaseRspInfoBO checkRsp = new BaseRspInfoBO();
        checkRsp.setRspCode("8888");
        checkRsp.setRspName("失败");
        // 校验业务系统ID是否存在
        Long busiId = Long.parseLong(reqBo.getBusiId());
        // busiId comes from Long.parseLong of the request's busiId; a null result means no such
        // business system and the request is rejected.
        BusiSystemInfoPO busiPo = busiSystemInfoAtomService
                .queryBusiSystemInfoById(busiId);
        if (busiPo == null) {
            checkRsp.setRspName(SERVICE_NAME + "：业务系统不存在！(" + busiId + ")");
            LoggerProUtils.error(LOGGER, SERVICE_NAME + "：业务系统不存在！("
                    + busiId + ")");
            return checkRsp;
        }

        // 校验是否有外部订单重复的流水记录
        String outOrderId = reqBo.getOutOrderId();
        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        orderQueryConstructionReqBo.setBusiId(busiId);
        orderQueryConstructionReqBo.setOutOrderId(outOrderId);
        OrderQueryConstructionRspBo rsp = orderQueryConstructionBusiService
                .queryConstruction(orderQueryConstructionReqBo);
        // "0000" means a mapping for this busiId and outOrderId already exists, so the request is
        // rejected as a duplicate; any other code, including a failed query, lets it through.
        if ("0000".equals(rsp.getRspCode())) {
            checkRsp.setRspName(SERVICE_NAME + "：重复的外部订单！(" + outOrderId + ")");
            LoggerProUtils.error(LOGGER, SERVICE_NAME + "：重复的外部订单！("
                    + outOrderId + ")");
            return checkRsp;
        }

        // Reached only when the business system exists and no mapping for the outOrderId was
        // found.
        checkRsp.setRspCode("0000");
        checkRsp.setRspName("成功");

        return checkRsp;
    }
}
