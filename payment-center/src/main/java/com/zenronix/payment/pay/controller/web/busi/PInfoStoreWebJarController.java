/*
 * Serves the same store create, read, update and delete operations as PInfoStoreWebController, but
 * under /webjars/payweb/pay/rest/pInfoStore, forwarding each request object unchanged to the
 * matching web service. Both controllers inject the same service types and have identical handler
 * signatures, so a change to one needs mirroring in the other if both paths are to keep behaving
 * alike. No state is held between calls and no input is checked here.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.InfoStoreBoStr;
import com.zenronix.payment.pay.web.bo.req.InfoStoreCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.req.InfoStoreDeleteWebReqBo;
import com.zenronix.payment.pay.web.bo.req.InfoStoreQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.req.InfoStoreUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreCreateWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreUpdateWebRspBo;
import com.zenronix.payment.pay.web.service.ConPInfoStoreDeleteStoreOfMerchantWebService;
import com.zenronix.payment.pay.web.service.ConPInfoStoreInsertStoreOfMerchantWebService;
import com.zenronix.payment.pay.web.service.ConPInfoStoreQueryStoreOfMerchantWithPageWebService;
import com.zenronix.payment.pay.web.service.ConPInfoStoreUpdateStoreOfMerchantWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务窗(门店)webjar
 * 服务窗(门店)的相关增删查改
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/pInfoStore")
public class PInfoStoreWebJarController {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * These fields are injected by type, and the controller is not created if any of these beans
     * is absent.
     */
    @Autowired
    private ConPInfoStoreQueryStoreOfMerchantWithPageWebService conPInfoStoreQueryStoreOfMerchantWithPageWebService;
    @Autowired
    private ConPInfoStoreInsertStoreOfMerchantWebService conPInfoStoreInsertStoreOfMerchantWebService;
    @Autowired
    private ConPInfoStoreUpdateStoreOfMerchantWebService conPInfoStoreUpdateStoreOfMerchantWebService;
    @Autowired
    private ConPInfoStoreDeleteStoreOfMerchantWebService conPInfoStoreDeleteStoreOfMerchantWebService;

    /**
     * Because the argument is unannotated, its fields bind from request parameters or form fields
     * by property name, and a JSON body would leave them unset.
     */
    @RequestMapping(value = "/queryStoreOfMerchant/withPage",method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<InfoStoreBoStr>> queryStoreOfMerchantWithPage(final InfoStoreQueryWebReqBo reqBo) {
        return conPInfoStoreQueryStoreOfMerchantWithPageWebService.queryStoreOfMerchantWithPage(reqBo);
    }

    /**
     * This handler assigns no identifiers and checks for no duplicates, and the request goes to
     * the insert service exactly as bound.
     */
    @RequestMapping(value = "/insertStoreOfMerchant",method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<InfoStoreCreateWebRspBo> insertStoreOfMerchant(final InfoStoreCreateWebReqBo reqBo) {
        return conPInfoStoreInsertStoreOfMerchantWebService.insertStoreOfMerchant(reqBo);
    }

    @RequestMapping(value = "/updateStoreOfMerchant",method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<InfoStoreUpdateWebRspBo> updateStoreOfMerchant(final InfoStoreUpdateWebReqBo reqBo) {
        return conPInfoStoreUpdateStoreOfMerchantWebService.updateStoreOfMerchant(reqBo);
    }

    /**
     * Only POST is mapped, so a delete cannot be triggered by an HTTP DELETE or GET on this path.
     */
    @RequestMapping(value = "/deleteStoreOfMerchant",method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteStoreOfMerchant(final InfoStoreDeleteWebReqBo reqBo) {
        return conPInfoStoreDeleteStoreOfMerchantWebService.deleteStoreOfMerchant(reqBo);
    }

}
