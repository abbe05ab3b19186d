/*
 * Serves one POST endpoint that looks up a bill comparison parameter by its attrCode. It logs the
 * request as JSON and checks that the request and its attrCode are present. On success it returns
 * the service's result in a wrapper with "0000". Bad input returns "8888" with a reason and null
 * data. Any exception is rethrown as a BusinessException carrying the original message.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;
import com.zenronix.payment.pay.web.service.BillCompareParaQueryBusiWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对账文件比对参数controller
 */
@RestController
@RequestMapping("/pay/rest/billComparaPara")
public class BillCompareParaController {
    private static final Logger log = LoggerFactory.getLogger(BillCompareParaController.class);

    @Autowired
    private BillCompareParaQueryBusiWebService billCompareParaQueryBusiWebService;

    @RequestMapping(value = "/getBillComparaParaByAttrCode", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BillCompareParaQueryRspBO> getBillComparaParaByAttrCode(BillCompareParaQueryReqBO reqBO) {
        log.info("进入对账文件参数管理controller  ->  当前方法：根据attrCode来查看对账参数详细信息");
        // Logging runs before validation, so rejected requests are recorded too.
        log.info("入参：" + JSON.toJSONString(reqBO));
        try {
            PayCenterRspBo<BillCompareParaQueryRspBO> payCenterRspBo = new PayCenterRspBo<>();
            // The wrapper starts as a failure, and each early return below only changes the
            // description and clears the data.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBO == null) {
                payCenterRspBo.setRespDesc("查询对账参数入参为空");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            // Both null and "" count as a missing attrCode.
            if (StringUtils.isEmpty(reqBO.getAttrCode())) {
                payCenterRspBo.setRespDesc("查询对账参数入参的attrCode为空");
                payCenterRspBo.setData(null);
                return payCenterRspBo;
            }
            //业务处理
            BillCompareParaQueryRspBO rspBo = billCompareParaQueryBusiWebService.getOneByAttrCode(reqBO);
            // 查询信息
            payCenterRspBo.setData(rspBo);
            // Success is set as soon as the call returns. A null result from the service still
            // yields "0000" with null data.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
