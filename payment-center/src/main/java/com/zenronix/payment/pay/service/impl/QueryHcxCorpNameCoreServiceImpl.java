/*
 * Reads the corpNameCore value for an order from its parameter rows. It loads every parameter row
 * for the order id and keeps those whose key equals the value of
 * PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE. It then returns the first match's
 * value with code 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.web.bo.req.QueryHcxCorpNameCoreReqBO;
import com.zenronix.payment.pay.web.bo.req.QueryHcxCorpNameCoreRspBO;
import com.zenronix.payment.pay.web.service.QueryHcxCorpNameCoreService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("queryHcxCorpNameCoreService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryHcxCorpNameCoreService")
public class QueryHcxCorpNameCoreServiceImpl implements QueryHcxCorpNameCoreService {

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    @PostMapping("getName")
    public QueryHcxCorpNameCoreRspBO getName(@RequestBody QueryHcxCorpNameCoreReqBO reqBO) {
        QueryHcxCorpNameCoreRspBO rspBO = new QueryHcxCorpNameCoreRspBO();
        // The response starts as failure 8888, so a missing request, a missing order id or no
        // matching row all return it unchanged.
        rspBO.setRspCode("8888");
        rspBO.setRspName("失败");
        if (reqBO == null || reqBO.getOrderId() == null){
            return rspBO;
        }
        PRelOrderParamPO reqPO = new PRelOrderParamPO();
        reqPO.setOrderId(reqBO.getOrderId());
        List<PRelOrderParamPO> list = pRelOrderParamMapper.getList(reqPO);
        // rspList stays null when the order has no parameter rows, which the null check below
        // covers.
        List<PRelOrderParamPO> rspList = null;
        if (list.size() > 0){
            // Keys are compared with String.equals, so the match is exact and case-sensitive.
            rspList = list.stream().filter(bo -> bo.getParamKey().equals(PayProConstants.HcxPayParamConstants.PARAM_CORP_NAME_CORE.getValue())).collect(Collectors.toList());
        }
        if (rspList != null && !rspList.isEmpty()){
            // When several rows match, the first one's value is used; finding it answers 0000.
            String paramValue = rspList.get(0).getParamValue();
            rspBO.setCorpNameCore(paramValue);
            rspBO.setRspCode("0000");
            rspBO.setRspName("成功");
            return rspBO;
        }

        // Reached when rows exist but none has the expected key; the failure response is returned.
        return rspBO;
    }
}
