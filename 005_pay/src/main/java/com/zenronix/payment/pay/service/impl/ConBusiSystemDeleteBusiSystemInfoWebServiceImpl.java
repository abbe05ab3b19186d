/*
 * Exposes a POST endpoint that deletes a business-system record by its ID. It checks the request
 * body, hands it to DelInfoBusiSystemWebService, and wraps that service's result code, name and
 * data in a PayCenterRspBo. Validation failures return a response instead of throwing, while any
 * exception during the call is rethrown as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.service.ConBusiSystemDeleteBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService;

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
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBusiSystemDeleteBusiSystemInfoWebService")
public class ConBusiSystemDeleteBusiSystemInfoWebServiceImpl implements ConBusiSystemDeleteBusiSystemInfoWebService{

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemDeleteBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private DelInfoBusiSystemWebService delInfoBusiSystemWebService;

    @Override
    @PostMapping("deleteBusiSystemInfo")
    public PayCenterRspBo<BaseRspInfoBO> deleteBusiSystemInfo(@RequestBody DelInfoBusiSystemWebReqBo reqBo){
        log.info("进入业务系统管理服务  ->  当前方法：通过业务系统ID来删除业务系统信息");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            BaseRspInfoBO qryRspBo = new BaseRspInfoBO();
            // The response starts as failure code 8888, so each early return below reports 8888
            // with only the description changed.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if(reqBo == null){
                payCenterRspBo.setRespDesc("删除业务系统信息入参不能为空");
                return payCenterRspBo;
            }
            // Spring's isEmpty treats null and the empty string as missing, so a whitespace-only
            // ID passes and reaches the delete service.
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenterRspBo.setRespDesc("删除业务系统信息入参【业务系统ID】不能为空");
                return payCenterRspBo;
            }

            qryRspBo = delInfoBusiSystemWebService.delInfoBusiSystem(reqBo);
            payCenterRspBo.setData(qryRspBo);
            // On success the outer code and description mirror the delegate's rspCode and rspName,
            // so the caller sees whatever status the delete service decided.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e){
            // Every exception, including one from the delegate, is rethrown with a fixed code and
            // the original message, and no PayCenterRspBo is returned in that case.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
