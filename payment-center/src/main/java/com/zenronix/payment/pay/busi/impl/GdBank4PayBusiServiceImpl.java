package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.GdBank4PayBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PaymentGdBankReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentGdBankRspBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PorderDetallMapper;
import com.zenronix.payment.pay.dao.po.PorderDetallPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.BankPayUtil;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("gdBank4PayBusiService")
public class GdBank4PayBusiServiceImpl implements GdBank4PayBusiService {
    private static final Logger LOGGER = LoggerFactory.getLogger(GdBank4PayBusiServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private PorderDetallMapper porderDetallMapper;

    /**
     * 发起光大银行支付下单
     *
     * @param reqBo 支付请求参数
     * @return PaymentGdBankRspBo
     */
    @Override
    public PaymentGdBankRspBo dealGdBankPay(PaymentGdBankReqBo reqBo) {
        // The response is filled only at the end; every exception thrown before then reaches the
        // caller instead of becoming an error code.
        PaymentGdBankRspBo rspBo = new PaymentGdBankRspBo();
        // A non-numeric order id makes Long.valueOf throw here; this call is not caught.
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(reqBo.getOrderId()));
        if (orderInfo == null) {
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "根据订单id【ORDER_ID=" + reqBo.getOrderId() + "】查询不到订单信息！");
        }

        //获取订单详情
        PorderDetallPo good = new PorderDetallPo();
        good.setOrderId(orderInfo.getOrderId());
        // Stays null if the detail query throws, which selects the single fallback item further
        // down.
        List<PorderDetallPo> goods = null;
        try {
            // If loading the details fails, the error is logged and goods stays null, so the
            // single fallback item below is sent.
            goods = porderDetallMapper.getList(good);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }



        // Concatenating with "" turns a missing entry into the text "null" rather than null.
        String key = reqBo.getParamMap().get("key") + "";
        String merid = reqBo.getParamMap().get("merid") + "";
        String banknumber = reqBo.getParamMap().get("banknumber") + "";
        String numberName = reqBo.getParamMap().get("numbername") + "";


        // This value is sent as remark1 and also returned as effectiveSeconds.
        String timeEnd = "180";//二维码有效时间/s
        // Ends up as the order's outRemark, or as the id returned by createOrderPayTrans when a
        // new row is created.
        String outTradeNo = "";//订单表外部交易号

        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        // True means a new pay-request row must be created before the bank call; it is cleared
        // only when an unpaid row for outRemark already exists.
        boolean flag = true;
        //判断订单表中的外部订单号是否为空
        if (!StringUtils.isEmpty(orderInfo.getOutRemark())) {
            outTradeNo = orderInfo.getOutRemark();
            try {
                orderPayTransAtomReq.setPayOrderId(outTradeNo);
                //通过外部订单号查询支付请求表中是否存在该订单
                PorderPayTransAtomRspBo porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
                // No row exists for this outRemark yet, so the request is filled for creation with
                // status A00, and the id the create call returns replaces outTradeNo.
                if (porderPayTransAtomRspBo == null) {
                    orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
                    orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
                    // A non-numeric merchant id throws here, and the generic catch below only logs
                    // it, so flag stays true and creation is still attempted.
                    orderPayTransAtomReq.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
                    orderPayTransAtomReq.setPayMethod(Long.parseLong("120"));
                    orderPayTransAtomReq.setOrderStatus("A00");
                    //传入金额单位为分，转换为毫
                    orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(reqBo.getTotalFee()));
                    orderPayTransAtomReq.setTransMerchant(merid);
                    orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(reqBo.getTotalFee()));
                } else {//支付表中有订单信息
                    // An existing row already in A10 means the order was paid, so starting a
                    // second payment is refused.
                    if (porderPayTransAtomRspBo == null || "A10".equals(porderPayTransAtomRspBo.getOrderStatus())) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "订单id【ORDER_ID=" + reqBo.getOrderId() + "】已经支付成功！");
                    }
                    // An existing, not-yet-paid row is reused, so no second row is created.
                    flag = false;
                }
            } catch (BusinessException e) {
                // Rethrown so the already-paid error reaches the caller rather than being
                // swallowed by the generic catch.
                throw e;
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        } else {
            //外部订单号为空则赋值创建订单
            orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
            orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
            orderPayTransAtomReq.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
            orderPayTransAtomReq.setPayMethod(Long.parseLong("120"));
            orderPayTransAtomReq.setOrderStatus("A00");
            orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(reqBo.getTotalFee()));
            orderPayTransAtomReq.setTransMerchant(merid);
        }
        //创建订单支付请求表的数据
        if (flag) {
            try {
                // The returned id is the payOrderId that the bank will echo as "ordernumber" in
                // its notice.
                outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                // Creation failure is wrapped in a BusinessException, so no bank call is made
                // without a pay-request row.
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "订单id【ORDER_ID=" + reqBo.getOrderId() + "】创建支付请求失败！");
            }
        }

        //发起光大支付
        JSONObject jo = new JSONObject(new LinkedHashMap());
        //光大下单接口
        jo.put("ordernumber",outTradeNo);
        // The order time comes from the database clock.
        jo.put("ordertime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(queryDBDateBusiService.getDBDate()));
        jo.put("merid",merid);
        jo.put("paytype","weixin");
        jo.put("transtype","0000");
        jo.put("signmethon","md5");
        jo.put("charset","utf8");
        // The notify and back URLs both get the configured notify address.
        jo.put("notifyurl",payPropertiesVo.getGdBankPayNotifyUrl());
        jo.put("backurl",payPropertiesVo.getGdBankPayNotifyUrl());
        // The amount is sent exactly as received; the comment above states totalFee is in fen.
        jo.put("amount",reqBo.getTotalFee());
        jo.put("customerip",orderInfo.getCreateIpAddress());
        jo.put("remark1",timeEnd);
        jo.put("remark2",orderInfo.getDetailName());
        jo.put("remark3",orderInfo.getOrderAttrValue1());
        jo.put("remark4",orderInfo.getOrderAttrValue2());
        jo.put("remark5",orderInfo.getOrderAttrValue3());
        // Empty remarks still appear as keys, so they are part of the text the signature covers.
        jo.put("remark6","");
        jo.put("remark7","");
        jo.put("remark8","");
        jo.put("remark9","");
        jo.put("remark10","");
        jo.put("remark11","");
        jo.put("remark12","");
        //光大下单data
        JSONArray dataArray = new JSONArray(new LinkedList());
        // Nested objects and arrays also keep insertion order, so the serialised text, and
        // therefore the signature, lists fields in the order they are put.
        JSONObject dataObj1 = new JSONObject(new LinkedHashMap());
        dataObj1.put("banknumber",banknumber);
        dataObj1.put("numbername",numberName);
        dataObj1.put("remark1","");
        dataObj1.put("remark2","");
        JSONArray listArray = new JSONArray(new LinkedList());
        JSONObject listObj1 = new JSONObject(new LinkedHashMap());
        //获取订单中商品信息
        if (goods!=null && goods.size()!=0) {
            for (PorderDetallPo po : goods) {
                // A fresh object per goods row; the one created before the loop is used only in
                // the fallback branch.
                listObj1 = new JSONObject(new LinkedHashMap());
                listObj1.put("title",orderInfo.getDetailName());
                listObj1.put("id",po.getGoodsId());
                listObj1.put("category_name","");
                // Goods fees are converted from hao back to fen with MoneyUtils and truncated to
                // an int.
                listObj1.put("price",MoneyUtils.haoToFen(po.getGoodsFee()).intValue());
                // Each entry gets a fresh 32-character hex id, a UUID without dashes, so
                // suborderid differs on every call.
                String uuid= UUID.randomUUID().toString().replaceAll("-", "");
                listObj1.put("suborderid",uuid);
                listObj1.put("remark1","");
                listObj1.put("remark2","");
                listArray.add(listObj1);
            }
        } else {
            listObj1.put("title",orderInfo.getDetailName());
            // Fallback item: a fixed id and the whole order amount as its price.
            listObj1.put("id","11111");
            listObj1.put("category_name","");
            listObj1.put("price",reqBo.getTotalFee());
            String uuid= UUID.randomUUID().toString().replaceAll("-", "");
            listObj1.put("suborderid",uuid);
            listObj1.put("remark1","");
            listObj1.put("remark2","");
            listArray.add(listObj1);
        }
        dataObj1.put("list",listArray);
        dataArray.add(dataObj1);
        jo.put("data",dataArray);
        LOGGER.info("data:"+dataArray);
        // The sign is computed over the ordered JSON text and appended to it with no separator in
        // the "result" form field.
        String sign = BankPayUtil.generateSignature(key, jo.toString());
        LOGGER.info("sign:"+sign);
        LOGGER.info("请求报文：result="+ JSONObject.toJSONString(jo)+sign);
        LOGGER.info("请求地址："+payPropertiesVo.getGdBankPay4Url());
        // Starts empty, so a failed HTTP call falls through to the error branch below.
        String result = "";
        LOGGER.info("调用光大银行入参："+jo.toJSONString());
        try {
            // A failed call is logged and leaves result as the empty string.
            result = HttpUtil.sendRequest("result=" + JSONObject.toJSONString(jo)+sign, payPropertiesVo.getGdBankPay4Url(), "POST", "UTF-8");
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        LOGGER.info("调用光大银行返回结果：" + result);
        // Any reply that is not a link is parsed as JSON, and its "info" value becomes the error
        // text.
        if (result.startsWith("https://")) {
            // PAYING only means a QR code was issued; the final A10 or A20 status is written later
            // by the notify handler.
            rspBo.setRspCode("0000");
            rspBo.setRspName("成功");
            rspBo.setPayStatus("PAYING");
            rspBo.setQrCode(result);
            rspBo.setPayOrderId(outTradeNo);
            rspBo.setEffectiveSeconds(timeEnd);
        } else {
            JSONObject err = null;
            try {
                // An empty or unparsable reply leaves err null, and the fixed failure text is used
                // instead.
                err = JSONObject.parseObject(result);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
            // The pay-request row created above is left as it is when the bank call fails.
            rspBo.setRspCode("8888");
            // A parsed reply without an "info" field gives a null rspName.
            rspBo.setRspName(err == null ? "调用光大银行失败" : err.getString("info"));
        }
        return rspBo;
    }
}
