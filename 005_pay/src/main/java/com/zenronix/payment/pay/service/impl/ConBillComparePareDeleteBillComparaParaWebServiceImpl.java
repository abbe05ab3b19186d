/*
 * Deletes bill-comparison parameters through a POST endpoint. The body is logged, then checked for
 * presence and for attrIds, and only then passed to the remove business service. The service's
 * result code and description replace the envelope's defaults. A failed check returns the 8888
 * failure code with a message naming the problem and no data. Exceptions thrown inside the try
 * block, including those from the service, become a BusinessException with the service-error code.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBillComparePareDeleteBillComparaParaWebService")
public class ConBillComparePareDeleteBillComparaParaWebServiceImpl implements ConBillComparePareDeleteBillComparaParaWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillComparePareDeleteBillComparaParaWebServiceImpl.class);

    @Autowired
    private BillCompareParaRemoveBusiService billCompareParaRemoveBusiService;

    /**
     *  对账文件参数管理—删除对账参数列表信息 业务支撑服务
     * */
    @Override
    @PostMapping("deleteBillComparaPara")
    public PayCenterRspBo<BaseRspInfoBO> deleteBillComparaPara(@RequestBody BillCompareParaRemoveReqBO reqBO) {
        log.info("进入对账文件参数管理服务  ->  当前方法：删除对账参数列表信息");
        log.info("入参：" + JSON.toJSONString(reqBO));

        try {
            // The defaults 8888 and 失败 cover both early returns below, which change only the
            // description.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo();
            // 默认返回
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (null == reqBO) {
                payCenterRspBo.setRespDesc("入参不能为空");
                return payCenterRspBo;
            }
            // 校验入参
            if (StringUtils.isEmpty(reqBO.getAttrIds())) {
                // Spring's StringUtils.isEmpty counts null or an empty string as missing, so the
                // remove service is never called with such an attrIds value.
                payCenterRspBo.setRespDesc("缺少必传字段【attrId】");
                return payCenterRspBo;
            }
            BaseRspInfoBO rspBo = billCompareParaRemoveBusiService.remove(reqBO);
            payCenterRspBo.setData(rspBo);
            // A null result from remove would throw here and be wrapped by the catch below.
            payCenterRspBo.setRespCode(rspBo.getRspCode());
            payCenterRspBo.setRespDesc(rspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // 服务层异常包装为业务异常传递给上层
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
