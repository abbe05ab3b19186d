/*
 * Answers a POST query for one payment order's details. It loads the order by its numeric id and
 * copies it into a response view, converting the fee fields with MoneyUtils.haoToFen and
 * formatting the timestamps as text. It then collects detail rows: pay transactions for order type
 * "01", refund transactions for "02" or "06". Each row gets its pay method name and status text
 * looked up. Last, the order's own status and type codes are replaced by display text from the
 * code table, and the response is marked "0000".
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.PayOrderDetailInfoQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderDetailInfoQryWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.PmcPayOrderDetailQryWebBo;
import com.zenronix.payment.pay.web.bo.rsp.PmcPayOrderInfoQryWebBo;
import com.zenronix.payment.pay.web.service.PayOrderDetailInfoQryWebService;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring REST controller, so the returned response object is serialized straight into the HTTP
 * response body for the single POST endpoint below.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.PayOrderDetailInfoQryWebService")
public class PayOrderDetailInfoQryWebServiceImpl implements PayOrderDetailInfoQryWebService {
    private static final Logger LOGGER = LoggerFactory.getLogger(PayOrderDetailInfoQryWebServiceImpl.class); //日志
    /**
     * The atom services read the order, its pay and refund transactions and pay methods;
     * queryPCodeInfoService maps a type code plus a code value to display text, reached through
     * getCodeInfo.
     */
    @Autowired
    PayOrderAtomService payOrderAtomService;

    @Autowired
    PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    PorderRefundTransAtomService porderRefundTransAtomService;

    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;

    @Autowired
    PayMethodAtomService payMethodAtomService;

    /**
     * Builds the whole response in one pass: the order header goes into rePorderBo, and the
     * transaction rows go into a list that stays empty unless the order type matches a branch and
     * rows are found.
     */
    @Override
    @PostMapping("qryPayOrderInfo")
    public PayOrderDetailInfoQryWebRspBo qryPayOrderInfo(@RequestBody PayOrderDetailInfoQryWebReqBo reqBo) {
        LOGGER.info("查询支付订单列表详情业务服务入参："+ JSON.toJSONString(reqBo));
        // Runs before any parsing, so the orderId passed to Long.parseLong below is never null or
        // empty; a non-numeric id still fails there with NumberFormatException.
        validateArg(reqBo);//判断请求参数是否为空
        PayOrderDetailInfoQryWebRspBo rspBo = new PayOrderDetailInfoQryWebRspBo();
        PmcPayOrderInfoQryWebBo rePorderBo = new PmcPayOrderInfoQryWebBo();
        List<PmcPayOrderDetailQryWebBo> pmcPayOrderDetailQryBusiBoList = new ArrayList<>();


        PorderPo porderPo = payOrderAtomService.queryPorderInfo(Long.parseLong(reqBo.getOrderId()));

        // A missing order aborts the whole request with a BusinessException instead of returning
        // an empty success response.
        if(porderPo == null){
            throw new BusinessException("RSP_CODE_QUERY_NOT_NULL", "支付订单列表查询详情业务异常：查询结果为空");
        }
        //将订单信息的po对象copy到被返回对象中
        BeanUtils.copyProperties(porderPo,rePorderBo);
        rePorderBo.setOrderId(porderPo.getOrderId()==null?"":porderPo.getOrderId().toString());//orderId
        rePorderBo.setMerchantId(porderPo.getMerchantId()==null?"":porderPo.getMerchantId().toString());//MerchantId
        // All five fee conversions share this one try block. If one throws, the fields after it
        // are skipped and keep whatever copyProperties left, and the error is only logged.
        try {
            //balance_fee
            if(porderPo.getBalanceFee()!=null){
                // Concatenating with "" turns the converted amount into a string; a null fee is
                // left untouched.
                rePorderBo.setBalanceFee(""+MoneyUtils.haoToFen(porderPo.getBalanceFee()));
            }
            //onlineFee
            if(porderPo.getOnlineFee()!=null){
                rePorderBo.setOnlineFee(""+MoneyUtils.haoToFen(porderPo.getOnlineFee()));
            }
            //totalFee
            if(porderPo.getTotalFee()!=null){
                rePorderBo.setTotalFee(""+MoneyUtils.haoToFen(porderPo.getTotalFee()));
            }
            //discountFee
            if(porderPo.getDiscountFee()!=null){
                rePorderBo.setDiscountFee(""+MoneyUtils.haoToFen(porderPo.getDiscountFee()));
            }
            //realFee
            if(porderPo.getRealFee()!=null){
                rePorderBo.setRealFee(""+MoneyUtils.haoToFen(porderPo.getRealFee()));
            }
        } catch (Exception e) {
            LOGGER.error("Long2BigDecimal数据转换错误异常："+e.getMessage(),e);
        }

        // Timestamps are rendered as 24-hour "yyyy-MM-dd HH:mm:ss" text. Update and expiry times
        // become "" when null, but createTime is formatted without a check.
        rePorderBo.setCreateTime(new DateTime(porderPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rePorderBo.setUpdateTime(porderPo.getUpdateTime()==null?"":new DateTime(porderPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        rePorderBo.setExpTime(porderPo.getExpTime()==null?"":new DateTime(porderPo.getExpTime()).toString("yyyy-MM-dd HH:mm:ss"));



        // This branch tests the raw order type code, so it must stay before the line that replaces
        // orderType with its display text. Any type other than "01", "02" or "06" yields no rows.
        if(rePorderBo.getOrderType().equals("01") ){
            PorderPayTransAtomReqBo payTransAtomReqBo = new PorderPayTransAtomReqBo();
            // Starts as an empty list, so if the query below throws, the exception is logged, the
            // isEmpty check still works and the loop is skipped.
            List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = new ArrayList<>();
            payTransAtomReqBo.setOrderId(Long.parseLong(reqBo.getOrderId()));
            try{
                porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(payTransAtomReqBo);
            }catch (Exception e ){
                LOGGER.error(e.getMessage(),e);
            }
            if(porderPayTransAtomRspBos.isEmpty()){
                LOGGER.info("查询支付订单列表详情业务服务：支付明细为空");
            }else{
                for (PorderPayTransAtomRspBo payTransAtomRspBo : porderPayTransAtomRspBos) {
                    PmcPayOrderDetailQryWebBo orderDetailBo = new PmcPayOrderDetailQryWebBo();
                    // Copies the matching properties first; the fields set afterwards overwrite
                    // those that need a string or a lookup.
                    BeanUtils.copyProperties(payTransAtomRspBo,orderDetailBo);
                    //PayIntegral
                    if(payTransAtomRspBo.getPayIntegral()!=null){
                        orderDetailBo.setPayIntegral(""+payTransAtomRspBo.getPayIntegral());
                    }
                    //PayFee
                    if(payTransAtomRspBo.getPayFee()!=null){
                        try {
                            orderDetailBo.setPayFee(""+MoneyUtils.haoToFen(payTransAtomRspBo.getPayFee()));
                        } catch (Exception e){
                            LOGGER.error("Long2BigDecimal数据转换错误异常:"+e.getMessage(),e);
                        }
                    }

                    // Transaction create and update times are formatted without the null checks
                    // used for the order header.
                    orderDetailBo.setCreateTime(new DateTime(payTransAtomRspBo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                    orderDetailBo.setUpdateTime(new DateTime(payTransAtomRspBo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));

                    // Replaces the pay method code with the name of the first matching pay method.
                    // If none match, the copied value is kept.
                    if(payTransAtomRspBo.getPayMethod()!=null){
                        PayMethodPo po = new PayMethodPo();
                        po.setPayMethod(payTransAtomRspBo.getPayMethod());
                        List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(po);
                        if(!CollectionUtils.isEmpty(payMethodPos)){
                            orderDetailBo.setPayMethod(payMethodPos.get(0).getPayMethodName());
                        }
                    }
                    // Turns the row's status code into display text from the P_ORDER_ORDER_STATUS
                    // code table, the same table used for the order header below.
                    QueryPCodeInfoReqBO orderStatusReqBo = new QueryPCodeInfoReqBO();
                    orderStatusReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
                    orderStatusReqBo.setCodeValue(orderDetailBo.getOrderStatus());
                    orderDetailBo.setOrderStatus(queryPCodeInfoService.queryPCodeInfo(orderStatusReqBo).getCodeInfo());

                    pmcPayOrderDetailQryBusiBoList.add(orderDetailBo);
                }
            }

        }else if(rePorderBo.getOrderType().equals("02") || rePorderBo.getOrderType().equals("06")){

            // Refund query for order types "02" and "06". Unlike the pay branch, it is not wrapped
            // in a try block, so a failure here propagates to the caller.
            PorderRefundTransPo refundTransPo = new PorderRefundTransPo();
            refundTransPo.setOrderId(Long.parseLong(reqBo.getOrderId()));
            List<PorderRefundTransPo> refundTransPoList = porderRefundTransAtomService.queryOrderRefundTrans(refundTransPo);
            if(refundTransPoList.isEmpty()){
                LOGGER.info("查询支付订单列表详情业务服务：退款明细为空");
            }else {
                for (PorderRefundTransPo po : refundTransPoList) {
                    PmcPayOrderDetailQryWebBo orderDe = new PmcPayOrderDetailQryWebBo();
                    // Refund rows fill the same row view type as pay rows, so both branches
                    // produce the same response shape.
                    BeanUtils.copyProperties(po, orderDe);

                    //PayIntegral
                    if(po.getPayIntegral()!=null){
                        orderDe.setPayIntegral(""+po.getPayIntegral());
                    }
                    //PayFee
                    if(po.getPayFee()!=null){
                        try {
                            orderDe.setPayFee(""+MoneyUtils.haoToFen(po.getPayFee()));
                        } catch (Exception e){
                            LOGGER.error("Long2BigDecimal数据转换错误异常："+e.getMessage(),e);
                        }
                    }

                    orderDe.setCreateTime(new DateTime(po.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                    orderDe.setUpdateTime(new DateTime(po.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));

                    // Same pay method name lookup as the pay branch; a row with no match keeps its
                    // copied value.
                    if (po.getPayMethod() != null) {
                        PayMethodPo payMethodPo = new PayMethodPo();
                        payMethodPo.setPayMethod(po.getPayMethod());
                        List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(payMethodPo);
                        if (!payMethodPos.isEmpty()) {
                            orderDe.setPayMethod(payMethodPos.get(0).getPayMethodName());
                        }
                    }
                    QueryPCodeInfoReqBO orderStatusReqBo = new QueryPCodeInfoReqBO();
                    orderStatusReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
                    orderStatusReqBo.setCodeValue(orderDe.getOrderStatus());
                    // Row status text comes from the same status code table as pay rows.
                    orderDe.setOrderStatus(queryPCodeInfoService.queryPCodeInfo(orderStatusReqBo).getCodeInfo());
                    pmcPayOrderDetailQryBusiBoList.add(orderDe);
                }
            }

        }
        // One request object serves both header lookups. Type code and code value are reset each
        // time, so nothing carries over from the status lookup to the type lookup.
        QueryPCodeInfoReqBO bo = new QueryPCodeInfoReqBO();
        bo.setTypeCode("P_ORDER_ORDER_STATUS");
        bo.setCodeValue(rePorderBo.getOrderStatus());
        rePorderBo.setOrderStatus(queryPCodeInfoService.queryPCodeInfo(bo).getCodeInfo());

        // The type is translated only here, after the branch above has already used the raw code.
        bo.setTypeCode("P_ORDER_ORDER_TYPE");
        bo.setCodeValue(rePorderBo.getOrderType());
        rePorderBo.setOrderType(queryPCodeInfoService.queryPCodeInfo(bo).getCodeInfo());
        rspBo.setPmcPayOrderInfoQryBusiBo(rePorderBo);
        // Rows is the list built above; it may be empty even though the response still reports
        // success.
        rspBo.setRows(pmcPayOrderDetailQryBusiBoList);
        rspBo.setRspCode("0000");
        rspBo.setRspName("成功");
        LOGGER.info("查询支付订单列表详情业务服务出参："+ JSON.toJSONString(rspBo));
        return rspBo;
    }

    /**
     * Rejects a null request or a null or empty orderId with RSP_CODE_PARA_NOT_NULL. It does not
     * check that the id is numeric.
     */
    private void validateArg(PayOrderDetailInfoQryWebReqBo reqBo) {
        if(reqBo == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付订单列表详情业务服务异常：入参对象reqBo不能为空");
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付订单列表详情业务服务异常：入参对象reqBo的属性orderId不能为空");
        }
    }
}
