/*
 * Handles paged lookups of bill-comparison differences. The POSTed request gets a default page
 * number, is logged, and goes to the difference query service's queryListWithPage. The resulting
 * page is wrapped in a PayPageRspBo with code 0000. Unlike the parameter endpoints, no try/catch
 * is present, so exceptions from the service reach the caller unwrapped.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;
import com.zenronix.payment.pay.web.service.BillCompareDiffQueryWebService;
import com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService")
public class ConBillCompareDiffCompareDiffQueryWebServiceImpl implements ConBillCompareDiffCompareDiffQueryWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBillCompareDiffCompareDiffQueryWebServiceImpl.class);

    @Autowired
    private BillCompareDiffQueryWebService billCompareDiffQueryWebService;

    @Override
    @PostMapping("CompareDiffQuery")
    public PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> CompareDiffQuery(@RequestBody BillCompareDiffQueryWebReqBo reqBo) {
        log.info("进入对账差异服务 -> 对账差异查询（分页）服务");
        // 未指定页码时默认查询第一页
        if (reqBo.getPageNo() == 0){ reqBo.setPageNo(1); }
        // Logging comes after the page default, so the value shown is the one actually sent; for
        // example, pageNo 0 is logged as 1.
        log.info("入参："+ JSON.toJSONString(reqBo));
        RspPage<BillCompareDiffQueryWebRspBo> retBo = billCompareDiffQueryWebService.queryListWithPage(reqBo);
        PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> queryCompareDiffRespBo = new PayPageRspBo();
        queryCompareDiffRespBo.setData(retBo);
        // The code is fixed at success because the service result is not inspected, so an empty
        // page still reports 0000.
        queryCompareDiffRespBo.setRespCode("0000");
        queryCompareDiffRespBo.setRespDesc("成功");

        return queryCompareDiffRespBo;
    }
}
