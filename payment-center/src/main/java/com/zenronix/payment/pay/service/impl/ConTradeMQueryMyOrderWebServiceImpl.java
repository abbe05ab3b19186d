/*
 * Serves a POST endpoint that returns one page of orders for the requesting operator by passing
 * the request to MyPayOrderListQryWebService. The handler prepares a failure response and returns
 * it early when the body or the operator ID is missing. Otherwise it stores the returned page and
 * marks the response successful. Any exception thrown along the way is rethrown as a
 * BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.MyPayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.MyPayOrderListRspBO;
import com.zenronix.payment.pay.web.service.ConTradeMQueryMyOrderWebService;
import com.zenronix.payment.pay.web.service.MyPayOrderListQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryMyOrderWebService")
public class ConTradeMQueryMyOrderWebServiceImpl implements ConTradeMQueryMyOrderWebService {

    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryMyOrderWebServiceImpl.class);

    /**
     * Delegate that runs the paged order query; paging fields travel inside the request object
     * untouched.
     */
    @Autowired
    private MyPayOrderListQryWebService myPayOrderListQryWebService;


    /**
     * 分页获取我的订单信息
     *
     * @param reqBo 入参对象
     * @return 我的订单分页列表
     */
    @Override
    @PostMapping("queryMyOrder")
    public PayPageRspBo<RspPage<MyPayOrderListRspBO>> queryMyOrder(@RequestBody MyPayOrderListQryWebReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：分页获取我的订单信息");
        try {
            // Failure defaults (8888, 失败, no data) are set first so the validation branches only
            // change the description.
            PayPageRspBo<RspPage<MyPayOrderListRspBO>> payCenterRspBo = new PayPageRspBo();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);

            //为空校验
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // An operator ID that is null or "" is rejected, but one made only of spaces is not.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("查询人不能为空");
                return payCenterRspBo;
            }
            RspPage<MyPayOrderListRspBO> myPayOrderPage = myPayOrderListQryWebService.qryMyPayOrderList(reqBo);
            payCenterRspBo.setData(myPayOrderPage);
            // Success is set from the fact that the call returned, not from the page contents, so
            // an empty page still yields 0000.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");


            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception from the delegate ends the request here with the original message; no
            // 8888 response is returned in that case.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    e.getMessage());
        }
    }
}
