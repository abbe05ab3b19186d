/*
 * Decides whether a saved channel parameter attribute should also link a mall merchant to a
 * channel merchant, and creates the link through the given service. Channel 1 links on the "mchid"
 * attribute and channel 2 on "appid". The attribute value is stored as the channel merchant ID.
 * Any other channel or attribute creates nothing and still returns true, so false means only that
 * the service returned an unexpected response code.
 */
package com.zenronix.payment.pay.util;

import com.zenronix.payment.pay.busi.BusiPaymentMerchantCreateBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiRspBO;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;

/**
 * 创建【商户】与【支付渠道商户】的关系表记录
 */
public class RelBusiMerchantPayMerchantUtils {

    /**
     * 创建记录
     * @param merchantId 商城商户ID
     * @param paymentInsId 新增绑定商户的支付渠道ID
     * @param attrPo PayParaInfoAttrPo对象
     * @param busiPaymentMerchantCreateBusiService BusiPaymentMerchantCreateBusiService
     */
    public static boolean createRelMerchantAndPayMerchant( Long merchantId, Long paymentInsId, PayParaInfoAttrPo attrPo, BusiPaymentMerchantCreateBusiService busiPaymentMerchantCreateBusiService){
        //支付渠道paymentInsId
        String paymentInsIdStr = paymentInsId+"";
        //返回结果result
        boolean result = true;
        //支付渠道1：按 mchid 属性建立关系
        if("1".equals(paymentInsIdStr)){
            // Comparison is on the string form of paymentInsId. A null Long becomes "null" and
            // matches neither branch.
            String attrCode = attrPo.getAttrCode();
            if("mchid".equals(attrCode)){
                result = insert(merchantId,paymentInsId,attrPo,busiPaymentMerchantCreateBusiService);
            }
        }
        //支付渠道2：按 appid 属性建立关系
        else if("2".equals(paymentInsIdStr)){
            String attrCode = attrPo.getAttrCode();
            if("appid".equals(attrCode)){
                result = insert(merchantId,paymentInsId,attrPo,busiPaymentMerchantCreateBusiService);
            }
        }

        // True unless insert ran and the service rejected the record.
        return result;
    }

    private static boolean insert(Long merchantId, Long paymentInsId, PayParaInfoAttrPo attrPo, BusiPaymentMerchantCreateBusiService busiPaymentMerchantCreateBusiService) {
        BusiPaymentMerchantCreateBusiReqBO createBo = new BusiPaymentMerchantCreateBusiReqBO();
        createBo.setMerchantId(merchantId);
        createBo.setPaymentInsId(paymentInsId);
        // The attribute's value becomes the channel merchant ID. For example, an mchid attribute
        // with value "M1" gives paymentMchId "M1".
        createBo.setPaymentMchId(attrPo.getAttrValue());
        BusiPaymentMerchantCreateBusiRspBO busiPaymentMerchantCreateBusiRspBO = busiPaymentMerchantCreateBusiService.create(createBo);
        // Any code other than "0000", including a null code, returns false. A null response object
        // would throw a NullPointerException here.
        if (!"0000".equals(busiPaymentMerchantCreateBusiRspBO.getRspCode())) {
            return false;
        }
        return true;
    }
}
