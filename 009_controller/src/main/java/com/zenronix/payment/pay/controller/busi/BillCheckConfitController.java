/*
 * Exposes four POST endpoints under /pay/rest/billCheckConfig that create, page-query, remove and
 * update bill-check configuration records. Each handler takes a request object that Spring binds
 * from request parameters rather than a JSON body, since there is no @RequestBody. It passes that
 * object unchanged to one HSF-consumed remote service and returns the service's response as the
 * body. The class adds no validation and holds no state beyond its logger and the four injected
 * service proxies, so the handlers can be called in any order.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigRemoveWebReqBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigCreateWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigQueryWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigCreateWebService;
import com.zenronix.payment.pay.web.service.BillCheckConfigRemoveWebService;
import com.zenronix.payment.pay.web.service.BillCheckConfigUpdateWebService;
import com.zenronix.payment.pay.web.service.ConBillCheckConfigQueryCheckConfigWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/pay/rest/billCheckConfig")
public class BillCheckConfitController {

    /**
     * Used only by createCheckConfig; the other handlers log nothing.
     */
    private final static Logger log = LoggerFactory.getLogger(BillCheckConfitController.class);

    /**
     * Each of the four service fields is an HSF remote proxy bound by version and group, so every
     * handler call in this class is a remote invocation.
     */
    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private BillCheckConfigCreateWebService billCheckConfigCreateWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private BillCheckConfigRemoveWebService billCheckConfigRemoveWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private BillCheckConfigUpdateWebService billCheckConfigUpdateWebService;

    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBillCheckConfigQueryCheckConfigWebService conBillCheckConfigQueryCheckConfigWebService;

    /**
     * 新增对账配置
     * 对账配置配置界面 -> 新增对账
     */
    @RequestMapping(value = "/createCheckConfig", method = RequestMethod.POST)
    @ResponseBody
    public BillCheckConfigCreateWebRspBo createCheckConfig(BillCheckConfigCreateWebReqBo reqBo) {
        log.info("进入对账配置新增controller -> 新增");
        // Whatever the service returns, including its own error codes, goes back to the caller
        // unchanged.
        BillCheckConfigCreateWebRspBo rspBo = billCheckConfigCreateWebService.addBillCheckConfig(reqBo);
        return rspBo;
    }

    /**
     * 查询所有对账配置信息：
     * 新增对账配置 → 对账业务维护界面 -> 回显
     */
    @RequestMapping(value = "/queryCheckConfig", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<BillCheckConfigQueryWebRspBo>> queryCheckConfig(BillCheckConfigQueryWebReqBo reqBo) {
        return conBillCheckConfigQueryCheckConfigWebService.queryCheckConfig(reqBo);
    }

    /**
     * 删除所有对账配置信息：
     * 对账配置维护界面 -> 删除按钮
     *
     */
    @RequestMapping(value = "/removeCheckConfig", method = RequestMethod.POST)
    @ResponseBody
    public Object removeCheckConfig(BillCheckConfigRemoveWebReqBo reqBo) {
        // The declared return type is Object, so the JSON written is shaped by the runtime
        // BaseRspInfoBO, not by the signature.
        BaseRspInfoBO respBo = billCheckConfigRemoveWebService.deleteBillCheckConfig(reqBo);
        return respBo;
    }

    /**
     * 修改对账配置：
     * 维护界面 -> 编辑按钮 -> 弹框 -> 修改
     */
    @RequestMapping(value = "/updateCheckConfig", method = RequestMethod.POST)
    @ResponseBody
    public Object updateCheckConfig(BillCheckConfigUpdateWebReqBo reqBo) {
        // Like removeCheckConfig, this returns Object, so the body's shape is whatever type the
        // update service returns.
        return billCheckConfigUpdateWebService.updateBillCheckConfig(reqBo);
    }


}
