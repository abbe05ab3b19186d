/*
 * Exposes a POST endpoint that checks a request to add a cashier template, defaults its validity
 * flag and passes it to AddCashierBusiService.addCashier. The wrapper is preset to "8888" with
 * "失败". Each failed check replaces only the description and returns. The checks run in the order
 * name, URL, flag, access method, operator, so the first failure decides the message. On success
 * the delegate's result becomes the payload, and its rspCode and rspName become the wrapper's
 * status.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddCashierServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddCashierServiceRsqBo;
import com.zenronix.payment.pay.web.service.AddCashierBusiService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateInsertCashierTemplateBaseInfoWebService;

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
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateInsertCashierTemplateBaseInfoWebService")
public class ConCashierTemplateInsertCashierTemplateBaseInfoWebServiceImpl implements ConCashierTemplateInsertCashierTemplateBaseInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateInsertCashierTemplateBaseInfoWebServiceImpl.class);

    @Autowired
    private AddCashierBusiService addCashierBusiService;

    @PostMapping("insertCashierTemplateBaseInfo")
    public PayCenterRspBo<AddCashierServiceRsqBo> insertCashierTemplateBaseInfo(@RequestBody AddCashierServiceReqBo addCashierServiceReqBo){

        log.info("进入收银台模板管理服务  ->  当前方法：新增收银台基本信息");

        try {

            // This failure code stays on every early return, so only the description tells callers
            // which rule failed.
            PayCenterRspBo<AddCashierServiceRsqBo> payCenterRspBo = new PayCenterRspBo<>();
            //初始失败
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (addCashierServiceReqBo==null){
                payCenterRspBo.setRespDesc("新增收银台模板的入参为空");
                return payCenterRspBo;
            }


            // StringUtils.isEmpty rejects only null or "", so a name or URL made of spaces passes.
            if (StringUtils.isEmpty(addCashierServiceReqBo.getCashierTemplateName())){
                payCenterRspBo.setRespDesc("收银台模板名称不能为空");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(addCashierServiceReqBo.getCashierTemplateUrl())){
                payCenterRspBo.setRespDesc("收银台模板url不能为空");
                return payCenterRspBo;
            }

            // An empty flag is written back as "1" before the call. Otherwise the flag must equal
            // "1" or "0" exactly: nothing is trimmed here, so " 1" is rejected.
            if (StringUtils.isEmpty(addCashierServiceReqBo.getFlag())){
                addCashierServiceReqBo.setFlag("1");
            }else if (!addCashierServiceReqBo.getFlag().equals("1")&&!addCashierServiceReqBo.getFlag().equals("0")){
                payCenterRspBo.setRespDesc("传入的收银台有效标识不符合规范");
                return payCenterRspBo;
            }


            // reqWay and operId are checked only for presence; their values are not checked
            // against any list.
            if (StringUtils.isEmpty(addCashierServiceReqBo.getReqWay())){
                payCenterRspBo.setRespDesc("收银台模板接入方式不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(addCashierServiceReqBo.getOperId())){
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }

            // The delegate's code and name overwrite the preset failure values, so a rejection
            // inside addCashier reaches the caller through these fields. A null result makes the
            // field reads throw, and the catch below handles that.
            AddCashierServiceRsqBo qryRspBo = addCashierBusiService.addCashier(addCashierServiceReqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        }
        catch (Exception e){
            // Replaces any exception with a BusinessException coded
            // "RSP_CODE_INTFCE_SERVICE_ERROR" that keeps only the message text.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
