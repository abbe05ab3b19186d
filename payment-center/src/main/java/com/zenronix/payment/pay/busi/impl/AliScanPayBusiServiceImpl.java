/*
 * Charges a customer through an Alipay barcode (auth code) payment and records the result. After
 * checking the request, dealAliScanPay loads the stored order, refuses one already in status A10,
 * and creates a payment transaction. The id of that transaction becomes Alipay's out trade number,
 * and the charge is submitted with the appid and keys from the request's paramMap. The transaction
 * is then looked up again by that number. The gateway's trade status is mapped onto the order row
 * (status, notify code, amounts, trade time), and the order's final values are copied into the
 * transaction. The caller gets payStatus SUCCESS, PAYING or FAIL; exceptions after validation
 * become rspCode 8888.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.ali.model.AlipayF2FPayResult;
import com.zenronix.payment.pay.ali.model.AlipayTradePayRequestBuilder;
import com.zenronix.payment.pay.ali.model.ExtendParams;
import com.zenronix.payment.pay.ali.model.GoodsDetail;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeWithHBServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.AliScanPayBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.AliScanPayReqBO;
import com.zenronix.payment.pay.busi.bo.AliScanPayRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Alipay-SDK支付宝扫码支付
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliScanPayBusiService")
public class AliScanPayBusiServiceImpl implements AliScanPayBusiService {

    /**
     * Logs the gateway message of every payment and the stack trace of any caught failure.
     */
    private static final Logger log = LoggerFactory.getLogger(AliScanPayBusiServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * Creates the payment transaction whose returned id is Alipay's out trade number, and later
     * finds and updates that same transaction by it.
     */
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;


    /**
     * 支付宝条形码支付
     */
    @Override
    @PostMapping(value = "dealAliScanPay")
    public AliScanPayRspBO dealAliScanPay(@RequestBody AliScanPayReqBO pmcAliScanPayReqBO) {
        // These checks run outside the try block, so each missing input throws BusinessException
        // to the caller. totalFee is only checked for presence: the amount charged comes from the
        // stored order.
        if (pmcAliScanPayReqBO == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
        }
        if (StringUtils.isEmpty(pmcAliScanPayReqBO.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不 orderId能为空");
        }
        if (StringUtils.isEmpty(pmcAliScanPayReqBO.getMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付入参不 merchantId能为空");
        }
        if (pmcAliScanPayReqBO.getParamMap() == null || pmcAliScanPayReqBO.getParamMap().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
        }
        if (pmcAliScanPayReqBO.getTotalFee() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
        }
        if (StringUtils.isEmpty(pmcAliScanPayReqBO.getAuthCode())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "条形串号不能为空");
        }
        AliScanPayRspBO pmcAliScanPayRspBO = new AliScanPayRspBO();
        try {
            // orderId must be numeric text; otherwise Long.parseLong throws, and the catch block
            // reports it as 8888.
            PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(pmcAliScanPayReqBO.getOrderId()));
            if (pOrder == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }
            // A10 is the status the SUCCESS branch below writes, so this refuses a second charge
            // against an order that is already paid.
            if ("A10".equals(pOrder.getOrderStatus())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
            }

            // 生成支付订单
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            // The transaction takes the order's ids, current status and total fee, so it mirrors
            // the order before the charge.
            orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
            orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
            orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
            orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());
            orderPayTransAtomReq.setPayMethod(Long.parseLong("20"));
            orderPayTransAtomReq.setPayFee(pOrder.getTotalFee());
            // The returned id is used twice: as the out trade number sent to Alipay and as the key
            // for looking the transaction up afterwards.
            String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
            //4.12 (必填) 订单总金额，单位为元，精确到小数点后两位
            List<GoodsDetail> goodsDetailList = new ArrayList<GoodsDetail>();
            // The charged amount is the stored order total, converted by MoneyUtils.haoToYuan into
            // the decimal yuan text the builder expects.
            String totalAmount = MoneyUtils.haoToYuan(pOrder.getTotalFee()).toString();
            //4.14 (必填) 不参与优惠计算的金额，不大于订单总金额
            String undiscountableAmount = "0.00";
            //4.15 卖家支付宝用户ID，默认为商户签约方
            String sellerId = "";
            //4.16 (必填) 订单标题
            String body = pOrder.getDetailName();
            // 商户操作员编号与门店编号
            String operatorId = pOrder.getCreateOperId();
            String storeId = String.valueOf(pOrder.getMerchantId());
            // 业务扩展参数(可选)
            ExtendParams extendParams = null;
            // 超时时间 可选
            String timeoutExpress = "2m";
            // SDK采用客户端自动构建模式
            AlipayTradeService service;
            // Values pass through String.valueOf, so a key missing from paramMap reaches the
            // client as the text "null" rather than as null.
            service = new AlipayTradeWithHBServiceImpl.ClientBuilder().build(String.valueOf(pmcAliScanPayReqBO.getParamMap().get("appid")), String.valueOf(pmcAliScanPayReqBO.getParamMap().get("privateKey")), String.valueOf(pmcAliScanPayReqBO.getParamMap().get("publicKey")));
            // (必填) 外部订单号，需要保证商户系统唯一
            AlipayTradePayRequestBuilder builder = new AlipayTradePayRequestBuilder()
                    // (必填) 商户订单号
                    .setOutTradeNo(outTradeNo)
                    // 立即支付的商品简述
                    .setSubject(body)
                    // (必填) 扫码内容
                    .setAuthCode(pmcAliScanPayReqBO.getAuthCode())
                    // (必填) 立即支付的总价
                    .setTotalAmount(totalAmount)
                    // 门店编号
                    .setStoreId(storeId)
                    // 不可以使用的金额
                    .setUndiscountableAmount(undiscountableAmount)
                    // 订单描述 详细的商品描述
                    .setBody(body)
                    // 商户操作员编号
                    .setOperatorId(operatorId)
                    // 扩展参数
                    .setExtendParams(extendParams)
                    // 卖家Id
                    .setSellerId(sellerId)
                    // 商品明细列表，需填写购买商品详细信息，
                    .setGoodsDetailList(goodsDetailList)
                    // 支付超时时间 可选
                    .setTimeoutExpress(timeoutExpress);
            // 调用tradePay方法获取当面付应答
            AlipayF2FPayResult result = service.tradePay(builder);
            // The response is used without a null check; a missing response throws, and the catch
            // block reports it as 8888.
            log.info("支付宝条形码支付返回： " + result.getResponse().getMsg());
            // 开始合并更新订单
            PorderPayTransAtomRspBo porderPayTransAtomRspBo = new PorderPayTransAtomRspBo();
            // 支付流水查询条件
            PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
            // The lookup uses both the out trade number and the order id.
            porderPayTransAtomReqBo.setPayOrderId(outTradeNo);
            porderPayTransAtomReqBo.setOrderId(pOrder.getOrderId());
            // 根据支付订单号查询交易订单
            porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
            if (porderPayTransAtomRspBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "为找到支付订单");
            }
            //3.3更新支付订单状态数据
            BeanUtils.copyProperties(porderPayTransAtomReqBo, porderPayTransAtomRspBo);
            // The copy above is Apache BeanUtils with the destination first: the stored
            // transaction's fields overwrite matching fields of porderPayTransAtomReqBo, which is
            // then reused as the update request below.
            PorderPo payOrder = payOrderAtomService.queryPorderInfo(porderPayTransAtomRspBo.getOrderId());
            Date date = queryDBDateBusiService.getDBDate();
            // If the order can't be reloaded, nothing is updated and rspCode stays unset.
            if (payOrder != null) {
                // 根据交易结果更新数据
                String trade_time = "";
                // Uses the gateway's payment time when present, otherwise the database clock,
                // always formatted as a 14-digit yyyyMMddHHmmss string.
                if (result.getResponse().getGmtPayment() != null) {
                    trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(result.getResponse().getGmtPayment());
                } else {
                    Date dbDate = queryDBDateBusiService.getDBDate();
                    trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
                }
                //实付金额
                String realFee = result.getResponse().getTotalAmount();
                // The mapping is: SUCCESS gives A10 with notify code "0"; PAYING keeps the current
                // status with code "1"; FAILED, UNKNOWN and any other status give A20 and
                // payStatus FAIL.
                switch (result.getTradeStatus()) {
                    case SUCCESS:
                        payOrder.setPayNotifyCode("0");
                        payOrder.setOrderStatus("A10");
                        payOrder.setTradeTime(trade_time);
                        // realFee is parsed only in this branch; a null or non-numeric gateway
                        // amount throws here and is reported as 8888.
                        payOrder.setRealFee(MoneyUtils.yuanToHaoToLong(new BigDecimal(realFee)));
                        payOrder.setOnlineFee(MoneyUtils.yuanToHaoToLong(new BigDecimal(realFee)));
                        pmcAliScanPayRspBO.setRspName("支付宝支付成功");
                        pmcAliScanPayRspBO.setPayNotifyTransId(result.getResponse().getTradeNo());
                        pmcAliScanPayRspBO.setPayStatus("SUCCESS");
                        break;
                    // PAYING leaves orderStatus unchanged, so the A10 check above does not block a
                    // later charge on this order.
                    case PAYING:
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg("支付宝支付中");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName("支付宝支付中");
                        pmcAliScanPayRspBO.setPayStatus("PAYING");
                        break;
                    case FAILED:
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg(result.getResponse().getSubMsg());
                        payOrder.setOrderStatus("A20");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName(payOrder.getPayNotifyMsg());
                        pmcAliScanPayRspBO.setPayStatus("FAIL");
                        break;
                    // An UNKNOWN outcome is treated exactly like FAILED, with the gateway's subMsg
                    // as the message.
                    case UNKNOWN:
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg(result.getResponse().getSubMsg());
                        payOrder.setOrderStatus("A20");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName(payOrder.getPayNotifyMsg());
                        pmcAliScanPayRspBO.setPayStatus("FAIL");
                        break;
                    default:
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg("交易返回异常");
                        payOrder.setOrderStatus("A20");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName(payOrder.getPayNotifyMsg());
                        pmcAliScanPayRspBO.setPayStatus("FAIL");
                        break;
                }
                // Notify time and the "-" customer notify code are set for every outcome, using
                // the database time read before the switch.
                payOrder.setPayNotifyTime(date);
                payOrder.setCustyNotifyCode("-");
                payOrderAtomService.update(payOrder);

                // 更新支付流水
                porderPayTransAtomReqBo.setOrderStatus(payOrder.getOrderStatus());
                porderPayTransAtomReqBo.setPayMsg(payOrder.getPayNotifyMsg());
                //设置支付行为ID
                porderPayTransAtomReqBo.setPayNotifyTransId(result.getResponse().getTradeNo());
                porderPayTransAtomReqBo.setTradeTime(payOrder.getTradeTime());
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
                // "0000" means the records were updated; whether the customer actually paid is
                // told by payStatus.
                pmcAliScanPayRspBO.setRspCode("0000");
            }
        } catch (Exception e) {
            // The catch leaves payStatus unset, so callers must read rspCode 8888 and rspName to
            // see that the call failed.
            log.error("调用支付宝下单异常" + e.getMessage(), e);
            pmcAliScanPayRspBO.setRspCode("8888");
            pmcAliScanPayRspBO.setRspName("调用支付宝下单异常" + e.getMessage());
        }
        return pmcAliScanPayRspBO;
    }
}
