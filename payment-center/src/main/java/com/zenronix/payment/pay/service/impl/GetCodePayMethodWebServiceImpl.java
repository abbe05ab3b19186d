/*
 * Serves a POST endpoint that lists every payment method as code and name pairs. It queries
 * payMethodAtomService with a null condition, so the request body is never read. Each PayMethodPo
 * becomes one response row. An empty result or any exception gives code 8888, otherwise 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.web.bo.req.QueryCodePayMethodReqBo;
import com.zenronix.payment.pay.web.bo.rsp.GetCodePayMethodWebRspBO;
import com.zenronix.payment.pay.web.service.GetCodePayMethodWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetCodePayMethodWebService")
public class GetCodePayMethodWebServiceImpl implements GetCodePayMethodWebService {

    private final static Logger log = LoggerFactory.getLogger(GetCodePayMethodWebServiceImpl.class);

    @Autowired
    private PayMethodAtomService payMethodAtomService;

    @PostMapping("getCodePayMethodList")
    public GetCodePayMethodWebRspBO getCodePayMethodList(@RequestBody QueryCodePayMethodReqBo req){
        log.info("进入查询全部支付方式业务服务");
        GetCodePayMethodWebRspBO rsp = new GetCodePayMethodWebRspBO();
        try{
            List<PayMethodPo> queryPayMethodList = payMethodAtomService.queryPayMethod(null);
            // A null list would throw here and come back through the catch block as 8888 with the
            // exception message. An empty list returns 8888 with a no-data message.
            if(queryPayMethodList.isEmpty()){
                rsp.setRspCode("8888");
                rsp.setRspName("查询无数据");
                return rsp;
            }
            List<GetCodePayMethodWebRspBO.Rows> rowsList = new ArrayList<>();
            for(PayMethodPo po : queryPayMethodList){
                GetCodePayMethodWebRspBO.Rows rows = new GetCodePayMethodWebRspBO.Rows();
                // The method code is converted with String.valueOf because the row field holds
                // text.
                rows.setPayMethod(String.valueOf(po.getPayMethod()));
                rows.setPayMethodName(po.getPayMethodName());
                rowsList.add(rows);
            }
            rsp.setRows(rowsList);
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        }catch (Exception e){
            rsp.setRspCode("8888");
            rsp.setRspName("查询异常：" + e.getMessage());
        }
        return rsp;
    }
}
