/*
 * Reads merchant reconciliation-check configurations matching the request's effective flag and
 * next date, through BillCheckConfigMapper. Each row is copied into a response data object and
 * collected in the response.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayProBillQryPaymentMerchantAtomService;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceReqBo;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceRspBo;
import com.zenronix.payment.pay.atom.bo.PayProBillQryPaymentMerchantAtomServiceRspDataBo;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.po.PayProBillQryMerchantConfigPo;
import com.zenronix.payment.pay.dao.po.PayProBillQryMerchantConfigReqPo;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayProBillQryPaymentMerchantAtomServiceImpl implements PayProBillQryPaymentMerchantAtomService {
    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;

    /**
     * 查询商户配置
     * @param reqBo 请求参数
     * @return 查询结果
     */
    @Override
    public PayProBillQryPaymentMerchantAtomServiceRspBo qryMerchant(PayProBillQryPaymentMerchantAtomServiceReqBo reqBo) {
        // The response comes from PayProRspUtil.generateSucRspBo, and this method never changes
        // its status afterwards, so an empty result is returned as built. The loop below relies on
        // getDatas() on this object returning a list it can add to.
        PayProBillQryPaymentMerchantAtomServiceRspBo rspBo = PayProRspUtil.generateSucRspBo(PayProBillQryPaymentMerchantAtomServiceRspBo.class);

        // 查询商户配置
        PayProBillQryMerchantConfigReqPo qryReqPo = new PayProBillQryMerchantConfigReqPo();
        // reqBo is dereferenced without a check, so it must not be null. Only the effective flag
        // and next date are passed on as query conditions.
        qryReqPo.setEffFlag(reqBo.getEffFlag());
        qryReqPo.setNextDate(reqBo.getNextDate());

        // The mapper result is iterated without a null check.
        List<PayProBillQryMerchantConfigPo> payProBillQryMerchantConfigPos = billCheckConfigMapper.selectMerchantConfig(qryReqPo);

        // 封装返回结果
        for (PayProBillQryMerchantConfigPo configPo : payProBillQryMerchantConfigPos) {
            // Null elements in the result are skipped rather than added as empty entries.
            if (configPo != null) {
                PayProBillQryPaymentMerchantAtomServiceRspDataBo dataBo = new PayProBillQryPaymentMerchantAtomServiceRspDataBo();
                // BeanUtils.copyProperties copies only properties whose names and types match
                // between the two beans. Anything without a counterpart on the config row keeps
                // its default in dataBo.
                BeanUtils.copyProperties(configPo, dataBo);

                rspBo.getDatas().add(dataBo);
            }
        }

        return rspBo;
    }
}
