/*
 * Exposes a POST endpoint that deletes one bill-check configuration row by its id. validateArg
 * runs first: a null body or an empty configId yields a message, and the endpoint then returns
 * code 8888 with that message. Otherwise the id is parsed and passed to the mapper's
 * deleteByPrimaryKey, whose affected-row count chooses the response. A count above zero gives 0000
 * and zero gives 212002, each written to both the respCode/respName and rspCode/rspName pairs.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigRemoveWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigRemoveWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigRemoveWebService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigRemoveWebService")
public class BillCheckConfigRemoveWebServiceImpl implements BillCheckConfigRemoveWebService {

    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;

    @PostMapping(value = "deleteBillCheckConfig")
    public BillCheckConfigRemoveWebRspBo deleteBillCheckConfig(@RequestBody BillCheckConfigRemoveWebReqBo reqBo) {
        BillCheckConfigRemoveWebRspBo rspBo = new BillCheckConfigRemoveWebRspBo();
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespName("入参校验失败:" + validateArgStr);
            return rspBo;
        }
        // configId has only been checked for emptiness, so text such as "12a" makes Long.parseLong
        // throw NumberFormatException, which this method does not catch.
        Long configId = Long.parseLong(reqBo.getConfigId());
        int result = billCheckConfigMapper.deleteByPrimaryKey(configId);
        // A count of zero, as when no row matches the id, leads to the 212002 branch.
        if (result > 0) {
            rspBo.setRespCode("0000");
            rspBo.setRspCode("0000");
            rspBo.setRespName("删除数据成功");
            rspBo.setRspName("删除数据成功");
        } else {
            rspBo.setRespCode("212002");
            rspBo.setRspCode("212002");
            rspBo.setRespName("删除数据失败");
            rspBo.setRspName("删除数据失败");
        }
        return rspBo;
    }

    /**
     * Returns the message of the first check that fails, or null when all pass; the caller treats
     * null or empty as success.
     */
    public String validateArg(BillCheckConfigRemoveWebReqBo reqBo) {
        if (reqBo == null) {
            return "入参不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getConfigId())) {
            return "ConfigId不能为空";
        }
        return null;
    }
}
