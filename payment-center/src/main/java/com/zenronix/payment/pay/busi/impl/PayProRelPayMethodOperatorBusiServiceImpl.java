/*
 * Sets the enabled status of several of a merchant's pay-method links in one batch update.
 * dealRelPayMethod turns each requested item into a MerchantPayMethodRelPo and stamps it with the
 * merchant id, the updating operator and one database timestamp. It sends the whole list to
 * updateByBatch and reports success only when the reported update count reaches the number of
 * requested items. Any mapper exception or short count becomes a BusinessException with code
 * 216037.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodDataBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorRspBo;
import com.zenronix.payment.pay.busi.PayProRelPayMethodOperatorBusiService;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商户支付方式停/启用
 */
@Service("payProRelPayMethodOperatorBusiService")
public class PayProRelPayMethodOperatorBusiServiceImpl implements PayProRelPayMethodOperatorBusiService {
    private static final Logger log = LoggerFactory.getLogger(PayProRelPayMethodOperatorBusiServiceImpl.class);
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;

    @Override
    public PayProRelPayMethodOperatorRspBo dealRelPayMethod(PayProRelPayMethodOperatorReqBo reqBo) {
        // 第一步：参数初始化
        PayProRelPayMethodOperatorRspBo retBo = new PayProRelPayMethodOperatorRspBo();
        List<MerchantPayMethodRelPo> relPos = new ArrayList<MerchantPayMethodRelPo>();
        List<PayProRelPayMethodDataBo> payMethods = reqBo.getPayMethods();
        // The time comes from the database rather than the JVM clock, and it is read once so every
        // row in the batch gets the same update time.
        Date nowDbDate = payMethodMapper.getDBDate().getDate();
        for(PayProRelPayMethodDataBo dataBo : payMethods){
            MerchantPayMethodRelPo relPo = new MerchantPayMethodRelPo();
            // Copies the properties whose names and types match from the request item, such as pay
            // method and status; merchant and operator are set after the copy, so they win over
            // any same-named item property.
            BeanUtils.copyProperties(dataBo, relPo);
            relPo.setUpdateTime(nowDbDate);
            relPo.setUpdateOperId(reqBo.getUpdateOperId());
            relPo.setMerchantId(reqBo.getMerchantId());
            relPos.add(relPo);
        }

        // 第二步：批量修改
        int result = 0;
        try {
            result = merchantPayMethodRelMapper.updateByBatch(relPos);
        } catch (Exception e){
            throw new BusinessException("216037",e.getMessage());
        }

        // Example: three items with only two rows matched gives 2 < 3 and the whole call fails,
        // while a count above the list size passes.
        if(result < payMethods.size()){
            throw new BusinessException("216037","商户配置支付方式停/启用失败：更新数量不一致");
        }
        // 第三步：返回参数组装
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

}
