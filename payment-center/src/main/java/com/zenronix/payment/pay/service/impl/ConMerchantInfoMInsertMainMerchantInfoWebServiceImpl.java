/*
 * Exposes a POST endpoint that adds a main merchant. Checks run in a fixed order: the request is
 * present, the merchant name is present, there is no main merchant ID, the flag is present, and
 * the trimmed flag is one of 0 to 4. The first failure returns code 8888 with its own message.
 * Only a request passing all five checks reaches AddInfoMechartWebService.addMainMerchant, whose
 * code and name become the wrapper's code and description.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;
import com.zenronix.payment.pay.web.service.AddInfoMechartWebService;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMInsertMainMerchantInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMInsertMainMerchantInfoWebService")
@Service
@RestController
public class ConMerchantInfoMInsertMainMerchantInfoWebServiceImpl implements ConMerchantInfoMInsertMainMerchantInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMInsertMainMerchantInfoWebServiceImpl.class);

    @Autowired
    private AddInfoMechartWebService addInfoMechartWebService;

    @Override
    @PostMapping("insertMainMerchantBaseInfo")
    public PayCenterRspBo<AddInfoMechartWebRspBo> insertMainMerchantBaseInfo(@RequestBody AddMechartBaseInfoWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：新增主商户基本信息");
        try {
            PayCenterRspBo<AddInfoMechartWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // These failure values are preset, and each check below replaces only the description,
            // so every rejection shares code 8888.
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setRespCode("8888");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBo.getMerchantName())) {
                payCenterRspBo.setRespDesc("商户名称不能为空");
                return payCenterRspBo;
            }

            // A main merchant must not name a parent, so any non-empty mainMerchantId is rejected
            // here. The sub-merchant endpoint requires the opposite.
            if (!StringUtils.isEmpty(reqBo.getMainMerchantId())) {
                payCenterRspBo.setRespDesc("新增主商户信息失败，无法新增子商户信息");
                return payCenterRspBo;
            }

            if (StringUtils.isEmpty(reqBo.getFlag())) {
                payCenterRspBo.setRespDesc("有效标识不能为空");
                return payCenterRspBo;
            }

            // The flag is trimmed only for the comparison, so " 3 " passes, but the untrimmed
            // value stays in reqBo when it is passed to the service. A flag made only of spaces
            // passes the empty check above, then trims to "" and fails here, as "5" does.
            if (!("1".equals(reqBo.getFlag().trim()) || "0".equals(reqBo.getFlag().trim())
                    || "2".equals(reqBo.getFlag().trim()) || "3".equals(reqBo.getFlag().trim()) || "4".equals(reqBo.getFlag().trim()))) {
                payCenterRspBo.setRespDesc("有效标识不符合规范");
                return payCenterRspBo;
            }

            // The service is reached only after every check has passed. Its result becomes the
            // wrapper's data, and its code and name replace the preset 8888 and 失败.
            AddInfoMechartWebRspBo addMainRspBo = addInfoMechartWebService.addMainMerchant(reqBo);
            payCenterRspBo.setData(addMainRspBo);
            payCenterRspBo.setRespCode(addMainRspBo.getRspCode());
            payCenterRspBo.setRespDesc(addMainRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
