/*
 * Returns one refund order's header together with a page of its refund transactions. The handler
 * validates orderId, loads the order and stops unless its type is "02". copyPayOrder fills the
 * header with amounts converted to strings and type and status names from the code dictionary. The
 * handler then pages through the order's refund transactions and maps each into a row with the pay
 * method and status translated. Code "0000" means success or an unknown order. "8888" means a
 * non-refund order, no refund rows, or a row value the dictionaries can't translate.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PCodeListAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.busi.bo.RefundOrderListQryReqBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PCodeListPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.RefundOrderDetailQryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.PorderRefundBo;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderDetailQryRspBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundTransListRspBO;
import com.zenronix.payment.pay.web.service.RefundOrderDetailQryWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.RefundOrderDetailQryWebService")
public class RefundOrderDetailQryWebServiceImpl implements RefundOrderDetailQryWebService {

    private static final Logger log = LoggerFactory.getLogger(RefundOrderDetailQryWebServiceImpl.class);
    
    /**
     * Loads the order row by its numeric id.
     */
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    
    /**
     * Runs the paged query of refund transactions for the order.
     */
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    
    /**
     * Code dictionary that turns type and status codes into names, both for the header and for
     * each row.
     */
    @Autowired
    private PCodeListAtomService pCodeListAtomService;

    /**
     * Turns a row's payMethod code into its name.
     */
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    
    
    @Override
    @PostMapping(value = "qryRefundOrderDetail")
    public RefundOrderDetailQryRspBO qryRefundOrderDetail(@RequestBody RefundOrderDetailQryReqBO reqBo) {
        log.info("退款订单明细查询业务服务入参："+ JSON.toJSONString(reqBo));
        // Holds no result code until one of the return paths sets it.
        RefundOrderDetailQryRspBO rspBO = new RefundOrderDetailQryRspBO();
        
        List<RefundTransListRspBO> rspList = new ArrayList<RefundTransListRspBO>();
        
        // Runs before Long.valueOf below; a non-numeric orderId still throws
        // NumberFormatException, which is not caught here.
        validateArg(reqBo);
        
        PorderPo orderPo = payOrderAtomService.queryPorderInfo(Long.valueOf(reqBo.getOrderId()));
        // An unknown order is reported as success with no data, while a known order with no refund
        // rows returns 8888.
        if(orderPo == null){
            log.info("在p_order表中无法查找到符合条件[orderId:"+reqBo.getOrderId()+"的退款记录");
            rspBO.setRspCode("0000");
            rspBO.setRspName("没有退款记录");
            return rspBO;
        }
        
        // Orders of any type other than "02" stop here, before a header is attached.
        if(!orderPo.getOrderType().equals("02")){
            rspBO.setRspCode("8888");
            rspBO.setRspName("该订单不是退款订单");
            return rspBO;
        }
        
         PorderRefundBo porderRsp = new PorderRefundBo();
         //拷贝属性，并翻译
         copyPayOrder(orderPo, porderRsp);
         // The header is attached before the row query, so the 8888 returns below still carry it
         // while rows stay unset.
         rspBO.setPorderRefundBo(porderRsp);
         log.info("查询p_order表参数转换后："+JSON.toJSONString(porderRsp));
        
        // The same Page goes into the query, and its totalCount and totalPages are read only after
        // the query has run.
        Page<RefundOrderListQryReqBO> page = new Page<>();
        page.setPageNo(reqBo.getPageNo());
        page.setPageSize(reqBo.getPageSize());
        
        PorderRefundTransPo refundPo = new PorderRefundTransPo();
        refundPo.setOrderId(Long.valueOf(reqBo.getOrderId()));
        // Only orderId is set on the condition; the three trailing filters are passed as null.
        List<PorderRefundTransPo> refundList = porderRefundTransAtomService.queryOrderRefundBetweenTime(page, refundPo, null, null, null);
        
        
        if(refundList != null && !refundList.isEmpty()){
            log.info("查询退款表信息出参:"+JSON.toJSONString(refundList));
            for (PorderRefundTransPo temp : refundList) {
                RefundTransListRspBO rListRspBO = new RefundTransListRspBO();
                rListRspBO.setRefundOrderId(temp.getRefundOrderId());
                if(temp.getCreateTime() != null){
                    rListRspBO.setCreateTime(new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                }
                if(temp.getPayMethod()!=null){
                    rListRspBO.setPayMethod(String.valueOf(temp.getPayMethod()));
                    //查询支付方式，获得payMethodName
                    PayMethodPo qryPayMPo = new PayMethodPo();
                    qryPayMPo.setPayMethod(temp.getPayMethod());
                    List<PayMethodPo> qryPayML = payMethodAtomService.queryPayMethod(qryPayMPo);
                    // A payMethod the dictionary can't match ends the whole response with 8888 and
                    // drops rows mapped so far; a null payMethod skips translation and leaves both
                    // fields unset.
                    if(qryPayML==null || qryPayML.size()<1){//有问题，进入if程序，直接终止
                        log.info("查询出参封装报错，数据字典无法翻译payMethod(支付方式)"+temp.getPayMethod());
                        rspBO.setRspCode("8888");
                        rspBO.setRspName("查询出参封装报错");
                        return rspBO;
                    }
                    // When several entries match, the first one's name is used.
                    rListRspBO.setPayMethodName(qryPayML.get(0).getPayMethodName());
                }
                // The transaction's notify id is returned as the original refund order id.
                rListRspBO.setOrgRefundOrderId(temp.getPayNotifyTransId());
                if(temp.getPayFee()!=null){
                    // Converted with haoToYuan and written without exponent notation; a null fee
                    // leaves the field unset.
                    BigDecimal payFB = MoneyUtils.haoToYuan(temp.getPayFee());
                    rListRspBO.setPayFee(payFB.toPlainString());
                }
                rListRspBO.setOrderStatus(temp.getOrderStatus());
                if(temp.getUpdateTime()!=null){
                    rListRspBO.setUpdateTime(new DateTime(temp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                }
                rListRspBO.setRefundDesc(temp.getPayMsg());
                if(temp.getPayIntegral()!=null){
                    rListRspBO.setPayScore(String.valueOf(temp.getPayIntegral()));
                }
                rListRspBO.setPayCoupons(temp.getCouponNo());
                rListRspBO.setExchangeId(temp.getExchangeId());
                
                //交易时间
                rListRspBO.setDealTime(new DateTime(orderPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                
                
                // Follows the pay method rule: a non-empty status with no dictionary match ends
                // with 8888, and an empty one is left untranslated.
                if (!StringUtils.isEmpty(temp.getOrderStatus())) {
                    //查询数据字典，获得orderStatusName
                    PCodeListPO qryPCodePo_z = new PCodeListPO();
                    qryPCodePo_z.setTypeCode("P_ORDER_ORDER_STATUS");
                    qryPCodePo_z.setCodeValue(temp.getOrderStatus());
                    List<PCodeListPO> qryPCL_z = pCodeListAtomService.queryPCodeListByCondition(qryPCodePo_z);
                    if(qryPCL_z==null || qryPCL_z.size()<1){
                        log.info("查询出参封装报错，数据字典无法翻译orderStatus"+qryPCodePo_z.getCodeValue());
                        rspBO.setRspCode("8888");
                        rspBO.setRspName("查询出参封装报错");
                        return rspBO;
                    }
                    rListRspBO.setOrderStatusName(qryPCL_z.get(0).getCodeName());
                }
                
                rspList.add(rListRspBO);
            }
            // Page number and size are echoed from the request, while the two totals come from the
            // queried Page.
            rspBO.setPageSize(reqBo.getPageSize());
            rspBO.setPageNo(reqBo.getPageNo());
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setRows(rspList);
        }else{
            // The order exists and is a refund order but has no transactions, which is reported as
            // an error, unlike an unknown order.
            log.info("在p_order_refund_trans表中无法查找到符合条件[orderId:"+reqBo.getOrderId()+"的退款记录");
            rspBO.setRspCode("8888");
            rspBO.setRspName("退款记录不存在");
            return rspBO;
        }
        
        // Success is set only after every row has been translated.
        rspBO.setRspCode("0000");
        rspBO.setRspName("退款订单明细查询业务服务成功");
        log.info("退款订单明细查询业务服务出参："+JSON.toJSONString(rspBO));
        return rspBO;
    }

    
    /**
     * copyProperties copies only properties whose types match, so the Long and Date fields are
     * rewritten as strings below. Dictionary misses here leave a name unset instead of failing,
     * unlike the row loop.
     */
    private void copyPayOrder(PorderPo orderPo, PorderRefundBo oRefundBo) {
        BeanUtils.copyProperties(orderPo, oRefundBo);
        
        if(orderPo.getOrderId()!=null){
            oRefundBo.setOrderId(orderPo.getOrderId().toString());
        }
        if(orderPo.getMerchantId() != null){
            oRefundBo.setMerchantId(orderPo.getMerchantId().toString());
        }
        if(orderPo.getCreateTime() != null){
            oRefundBo.setCreateTime(new DateTime(orderPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        }
        if(orderPo.getExpTime() != null){
            oRefundBo.setExpTime(new DateTime(orderPo.getExpTime()).toString("yyyy-MM-dd HH:mm:ss"));
        }
        if(orderPo.getUpdateTime() != null){
            oRefundBo.setUpdateTime(new DateTime(orderPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        }
        //查询数据字典，获得orderTypeName
        PCodeListPO qryPCodePo = new PCodeListPO();
        // A type code with no dictionary entry leaves orderTypeName unset.
        qryPCodePo.setTypeCode("P_ORDER_ORDER_TYPE");
        qryPCodePo.setCodeValue(orderPo.getOrderType());
        List<PCodeListPO> qryPCL = pCodeListAtomService.queryPCodeListByCondition(qryPCodePo);
        if(qryPCL!=null && qryPCL.size()>0){
            oRefundBo.setOrderTypeName(qryPCL.get(0).getCodeName());
        }
        //查询数据字典，获得orderStatusName
        PCodeListPO qryPCodePo2 = new PCodeListPO();
        qryPCodePo2.setTypeCode("P_ORDER_ORDER_STATUS");
        qryPCodePo2.setCodeValue(orderPo.getOrderStatus());
        List<PCodeListPO> qryPCL2 = pCodeListAtomService.queryPCodeListByCondition(qryPCodePo2);
        if(qryPCL2!=null && qryPCL2.size()>0){
            oRefundBo.setOrderStatusName(qryPCL2.get(0).getCodeName());
        }
        
        // Each amount is converted with haoToYuan only when present; a null amount is skipped.
        if(orderPo.getTotalFee()!=null){
            BigDecimal totalFB = MoneyUtils.haoToYuan(orderPo.getTotalFee());
            oRefundBo.setTotalFee(totalFB.toPlainString());
        }
        if(orderPo.getDiscountFee()!=null){
            String discountFB = MoneyUtils.haoToYuan(orderPo.getDiscountFee()).toPlainString();
            oRefundBo.setDiscountFee(discountFB);
        }
        if(orderPo.getBalanceFee()!=null){
            String balanceFB = MoneyUtils.haoToYuan(orderPo.getBalanceFee()).toPlainString();
            oRefundBo.setBalanceFee(balanceFB);
        }
        if(orderPo.getOnlineFee()!=null){
            String onlineFB = MoneyUtils.haoToYuan(orderPo.getOnlineFee()).toPlainString();
            oRefundBo.setOnlineFee(onlineFB);
        }
        if(orderPo.getRealFee()!=null){
            String realFB = MoneyUtils.haoToYuan(orderPo.getRealFee()).toPlainString();
            oRefundBo.setRealFee(realFB);
        }
        
    }

    private void validateArg(RefundOrderDetailQryReqBO reqBo) {
        // StringUtils.isEmpty(Object) is true for null or an empty String, so only a null BO fails
        // this check.
        if(StringUtils.isEmpty(reqBo)){
            log.info("查询退款订单详情业务服务入参bo对象不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            log.info("查询退款订单详情业务服务入参bo对象的orderId不能为空");
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单id不能为空");
        }
    }

}
