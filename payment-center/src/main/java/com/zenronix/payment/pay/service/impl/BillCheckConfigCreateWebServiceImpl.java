/*
 * Provides a REST endpoint that inserts one bill-check configuration row. validateArg both checks
 * the request and writes defaults into it, and returns null when the request is valid or the first
 * failure message otherwise. That mutation is why validation must run before the request is copied
 * into the persistence object, which then goes to the mapper insert. An insert count above 0 gives
 * 0000, and anything else gives 8888 with the configId read from the object.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigCreateWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigCreateWebService;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigCreateWebService")
public class BillCheckConfigCreateWebServiceImpl implements BillCheckConfigCreateWebService {

    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    private static final String SERVICE_NAME = "对账支付商户配置表新增web服务 ";
    private static final Logger LOG = LoggerFactory.getLogger(BillCheckConfigCreateWebServiceImpl.class);

    @PostMapping("addBillCheckConfig")
    public BillCheckConfigCreateWebRspBo addBillCheckConfig(@RequestBody BillCheckConfigCreateWebReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(SERVICE_NAME + "-> 入参：" + JSON.toJSONString(reqBo));
        }
        BillCheckConfigCreateWebRspBo rspBo = new BillCheckConfigCreateWebRspBo();
        // validateArg may fill nextDate, lastResult, effFlag, lastResultCode and lastResultDesc on
        // reqBo, and the copy below picks up those filled values.
        String validateArgStr = validateArg(reqBo);

        if (StringUtils.isEmpty(validateArgStr)) {
            BillCheckConfigPO addBillCheckConfigPO = new BillCheckConfigPO();
            addBillCheckConfigPO.setPaymentMchId(reqBo.getPaymentMchId());
            // paymentInsId and nextDate are text on the request but are passed as Long below, so
            // they are set explicitly after the copy.
            BeanUtils.copyProperties(reqBo, addBillCheckConfigPO);

            // These parses cannot fail, because validateArg has already parsed both values
            // successfully.
            addBillCheckConfigPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
            addBillCheckConfigPO.setNextDate(Long.valueOf(reqBo.getNextDate()));

            int result = billCheckConfigMapper.insert(addBillCheckConfigPO);

            if (result > 0) {
                // configId is read from the object after the insert; if the mapper leaves it null,
                // the concatenation yields the text null.
                rspBo.setConfigId(addBillCheckConfigPO.getConfigId()+"");
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");
            } else {
                rspBo.setConfigId(addBillCheckConfigPO.getConfigId()+"");
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("后台插入数据库返回值不大于0");
            }
        } else {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(SERVICE_NAME + " -> 入参校验失败:" + validateArgStr);
        }
        return rspBo;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: null request, payCenterMerchant,
     * paymentInsId, then nextDate. Defaults are written only once all of these checks pass.
     */
    public String validateArg(BillCheckConfigCreateWebReqBo reqBo) {

        if (null == reqBo) {
            return "入参不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayCenterMerchant())) {
            return "payCenterMerchant不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            return "paymentInsId不能为空";
        } else {
            try {
                // The parse only tests the format; for example 12a fails and 0012 passes.
                Long.valueOf(reqBo.getPaymentInsId());
            } catch (NumberFormatException e) {
                return "paymentInsId为纯数字";
            }
        }
        if (StringUtils.isEmpty(reqBo.getNextDate())) {
            // A missing nextDate defaults to the database date as an eight-digit yyyyMMdd number,
            // which the later Long.valueOf accepts.
            reqBo.setNextDate(new DateTime(queryDBDateBusiService.getDBDate()).toString("yyyyMMdd"));
        } else {
            try {
                Long.valueOf(reqBo.getNextDate());
            } catch (NumberFormatException e) {
                return "NextDate为纯数字";
            }
        }

        // Missing status fields default to lastResult 1, effFlag 1, lastResultCode 0000 and
        // lastResultDesc SUCCESS.
        if(StringUtils.isEmpty(reqBo.getLastResult())){
            reqBo.setLastResult("1");
        }
        if(StringUtils.isEmpty(reqBo.getEffFlag())){
            reqBo.setEffFlag("1");
        }
        if(StringUtils.isEmpty(reqBo.getLastResultCode())){
            reqBo.setLastResultCode("0000");
        }
        if(StringUtils.isEmpty(reqBo.getLastResultDesc())){
            reqBo.setLastResultDesc("SUCCESS");
        }
        return null;
    }

}
