/*
 * Exposes a POST endpoint that deletes reconciliation parameters. The request is logged, checked
 * for presence and for its attrIds field, then handed to BillCompareParaRemoveBusiService.remove.
 * Validation failures come back as a normal response with code 8888 and a specific description,
 * while failures inside the removal are rethrown as BusinessException. On success, the code and
 * description come from the removal result.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaRemoveReqBO;
import com.zenronix.payment.pay.web.service.BillCompareParaRemoveBusiService;
import com.zenronix.payment.pay.web.service.ConBillComparePareDeleteBillComparaParaWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对账参数删除service
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillComparePareDeleteBillComparaParaWebService")
public class ConBillComparePareDeleteBillComparaParaWebServiceImpl implements ConBillComparePareDeleteBillComparaParaWebService {
    private static final Logger log = LoggerFactory.getLogger(ConBillComparePareDeleteBillComparaParaWebServiceImpl.class);

    @Autowired
    private BillCompareParaRemoveBusiService billCompareParaRemoveBusiService;

    @Override
    @PostMapping(value = "deleteBillComparaPara")
    public PayCenterRspBo<BaseRspInfoBO> deleteBillComparaPara(@RequestBody BillCompareParaRemoveReqBO reqBO){
        log.info("进入对账文件参数管理服务  ->  当前方法：删除对账参数列表信息");
        log.info("入参："+JSON.toJSONString(reqBO));
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo =new PayCenterRspBo <> ();
            // 8888/失败 is the default for every early return below; each check changes only the
            // description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(null == reqBO){
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }

            // Spring's StringUtils.isEmpty(Object) is true only for null or an empty string, so a
            // missing attrIds stops the call before anything is removed.
            if(StringUtils.isEmpty(reqBO.getAttrIds())){
                payCenterRspBo.setRespDesc("缺少必传字段【attrId】");
                return payCenterRspBo;
            }

            BaseRspInfoBO rspBo = billCompareParaRemoveBusiService.remove(reqBO);
            payCenterRspBo.setData(rspBo);
            // The envelope reports the removal service's own rspCode and rspName, so a non-success
            // result from remove reaches the caller as is.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());
            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
