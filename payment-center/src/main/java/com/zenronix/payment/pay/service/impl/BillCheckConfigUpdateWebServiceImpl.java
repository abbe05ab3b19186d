/*
 * Exposes a POST endpoint that overwrites a bill-check configuration row identified by configId.
 * validateArg runs first and stops at the first of eight required fields it finds empty, and the
 * endpoint then returns code 8888 with that field's message. The request's properties are copied
 * onto a new PO with Spring BeanUtils, and then the four numeric fields held as strings are
 * converted to Long and set explicitly. The mapper's updateByPrimaryKey count chooses 0000 or
 * 212003 as the response code.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigUpdateWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigUpdateWebService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigUpdateWebService")
public class BillCheckConfigUpdateWebServiceImpl implements BillCheckConfigUpdateWebService {

    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;

    @PostMapping(value = "updateBillCheckConfig")
    public BillCheckConfigUpdateWebRspBo updateBillCheckConfig(@RequestBody BillCheckConfigUpdateWebReqBo reqBo) {

        BillCheckConfigUpdateWebRspBo rspBo = new BillCheckConfigUpdateWebRspBo();
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespName("入参校验失败:" + validateArgStr);
            return rspBo;
        }
        BillCheckConfigPO billCheckConfigPO = new BillCheckConfigPO();
        // Spring copies only properties whose types are assignable, so the string ids are not
        // carried over by this call; the lines below set them after the copy.
        BeanUtils.copyProperties(reqBo, billCheckConfigPO);
        billCheckConfigPO.setConfigId(Long.parseLong(reqBo.getConfigId()));
        // paymentInsId is checked for emptiness in validateArg. Long.valueOf throws
        // NumberFormatException on non-numeric text, and nothing here catches it.
        billCheckConfigPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        // nextDate and payCenterMerchant are also checked only for emptiness, so non-numeric text
        // makes Long.valueOf throw here as well.
        billCheckConfigPO.setNextDate(Long.valueOf(reqBo.getNextDate()));
        billCheckConfigPO.setPayCenterMerchant(Long.valueOf(reqBo.getPayCenterMerchant()));
        // An affected count above zero gives 0000; zero gives 212003.
        int result = billCheckConfigMapper.updateByPrimaryKey(billCheckConfigPO);
        if (result > 0) {
            rspBo.setRespCode("0000");
            rspBo.setRespName("更新数据成功");
        } else {
            rspBo.setRespCode("212003");
            rspBo.setRespName("更新数据失败");
        }
        return rspBo;
    }

    /**
     * Checks run in a fixed order and only the first empty field is reported, so a request missing
     * both configId and nextDate reports configId.
     */
    public String validateArg(BillCheckConfigUpdateWebReqBo reqBo) {
        if (reqBo == null) {
            return "入参不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getConfigId())) {
            return "configId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            return "paymentInsId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayCenterMerchant())) {
            return "payCenterMerchant不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getNextDate())) {
            return "nextDate不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getEffFlag())) {
            return "effFlag不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getLastResult())) {
            return "lastResult不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getLastResultCode())) {
            return "lastResultCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getLastResultDesc())) {
            return "lastResultDesc不能为空";
        }
        return null;
    }
}
