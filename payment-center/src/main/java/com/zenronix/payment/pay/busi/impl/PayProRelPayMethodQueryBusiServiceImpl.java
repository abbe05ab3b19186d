/*
 * Lists a merchant's configured pay methods grouped by payment institution, with display names.
 * queryRelPayMethod loads the merchant's link rows and loads the full pay-method and institution
 * tables into id-to-name maps. It then buckets each link's pay method and status under its
 * institution id and turns each bucket into one PayProRelPaymentDataBo. The response always
 * carries code 0000, and a merchant with no links gets an empty institution list rather than an
 * error.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodDataBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryRspBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPaymentDataBo;
import com.zenronix.payment.pay.busi.PayProRelPayMethodQueryBusiService;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PaymentInsMapper;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("payProRelPayMethodQueryBusiService")
public class PayProRelPayMethodQueryBusiServiceImpl implements PayProRelPayMethodQueryBusiService {
    private static final Logger log = LoggerFactory.getLogger(PayProRelPayMethodQueryBusiServiceImpl.class);

    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PaymentInsMapper paymentInsMapper;

    @Override
    public PayProRelPayMethodQueryRspBo queryRelPayMethod(PayProRelPayMethodQueryReqBo reqBo) {
        // 第一步：参数初始化
        PayProRelPayMethodQueryRspBo retBo = new PayProRelPayMethodQueryRspBo();
        List<PayProRelPaymentDataBo> paymentIns = new ArrayList<PayProRelPaymentDataBo>();
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // The list is attached before it is filled, so the early return and the final return both
        // hand back the same list object, which step five fills.
        retBo.setPaymentIns(paymentIns);
        // 第二步：根据商户id查询所有支付方式
        MerchantPayMethodRelPo reqRelPo = new MerchantPayMethodRelPo();
        reqRelPo.setMerchantId(reqBo.getMerchantId());
        List<MerchantPayMethodRelPo> retRelPos = merchantPayMethodRelMapper.queryMerchantPayMethodRelByCondition(reqRelPo);

        // 校验是否存在
        if(CollectionUtils.isEmpty(retRelPos)){
            log.debug("查询此商户配置的支付方式为空");
            return retBo;
        }

        // 第三步：获取支付方式map和支付机构map
        Map<Long, String> payInsMap = getPayInsMap();
        // Both lookups read their whole tables on every call, whatever the merchant; an id absent
        // from a table just yields a null name in the output.
        Map<Long, String> payMethodMap = getPayMethodMap();

        //第四步：相同的支付机构存到一起
        Map<Long, MerchantPayMethodRelPo> relMap = retRelPos.stream().collect(Collectors.toMap(MerchantPayMethodRelPo::getPayMethod, retRelPo -> retRelPo));
        // Institution id to its pay methods; for example links (method 1, ins 10), (method 2, ins
        // 10) and (method 3, ins 20) give {10: [1, 2], 20: [3]}.
        Map<Long, List<PayProRelPayMethodDataBo>> tempMap = new HashMap<Long, List<PayProRelPayMethodDataBo>>(16);
        for(Long payMethod:relMap.keySet()){
            MerchantPayMethodRelPo relPo = relMap.get(payMethod);
            Long payInsId = relPo.getPaymentInsId();
            // Both branches build the same item; they differ only in whether the institution's
            // list already exists or is created and stored here.
            if(tempMap.containsKey(payInsId)){
                List<PayProRelPayMethodDataBo> payMethodList = tempMap.get(payInsId);
                PayProRelPayMethodDataBo payMethodDataBo = new PayProRelPayMethodDataBo();
                payMethodDataBo.setPayMethod(relPo.getPayMethod());
                payMethodDataBo.setPayMethodName(payMethodMap.get(payMethod));
                payMethodDataBo.setStatus(relPo.getStatus());
                payMethodList.add(payMethodDataBo);
            } else {
                List<PayProRelPayMethodDataBo> payMethodList = new ArrayList<PayProRelPayMethodDataBo>();
                PayProRelPayMethodDataBo payMethodDataBo = new PayProRelPayMethodDataBo();
                payMethodDataBo.setPayMethod(relPo.getPayMethod());
                payMethodDataBo.setPayMethodName(payMethodMap.get(payMethod));
                payMethodDataBo.setStatus(relPo.getStatus());
                payMethodList.add(payMethodDataBo);
                tempMap.put(payInsId,payMethodList);
            }
        }
        // 第五步：封装数据
        for(Long payInsId:tempMap.keySet()){
            PayProRelPaymentDataBo paymentDataBo = new PayProRelPaymentDataBo();
            paymentDataBo.setPaymentInsId(payInsId);
            paymentDataBo.setPaymentInsName(payInsMap.get(payInsId));
            List<PayProRelPayMethodDataBo> payMethodDatas = tempMap.get(payInsId);
            paymentDataBo.setPayMethods(payMethodDatas);
            paymentIns.add(paymentDataBo);
        }
        return retBo;
    }

    private Map<Long,String> getPayMethodMap(){
        // 查询支付方式id映射map
        Map<Long,String> payMethodMap = new HashMap<Long, String>(16);
        List<PayMethodPo> methodPos = payMethodMapper.queryPayMethod(new PayMethodPo());
        for(PayMethodPo po : methodPos){
            payMethodMap.put(po.getPayMethod(),po.getPayMethodName());
        }
        return payMethodMap;
    }

    /**
     * Same pattern as getPayMethodMap, mapping institution ids to names from a query with an empty
     * PaymentInsPo.
     */
    private Map<Long,String> getPayInsMap(){
        Map<Long,String> payInsMap = new HashMap<Long, String>(16);
        List<PaymentInsPo> payIns = paymentInsMapper.queryPaymentInf(new PaymentInsPo());
        for (PaymentInsPo insPo : payIns){
            payInsMap.put(insPo.getPaymentInsId(),insPo.getPaymentInsName());
        }
        return payInsMap;
    }
}
