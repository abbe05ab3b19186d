/*
 * Exposes HTTP POST endpoints under /pay/rest/billComparaPara for listing, paging, creating,
 * updating and deleting bill comparison parameter records. Each handler passes its request object
 * straight to one injected web service and returns that service's response unchanged. The
 * controller keeps no state beyond those injected services, so the endpoints can be called in any
 * order, and validation, paging and persistence happen inside the services.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaCreateReqBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaQueryReqBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaRemoveReqBO;
import com.zenronix.payment.pay.web.bo.req.BillCompareParaUpdateReqBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaCreateRspBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaListAlRspBO;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareParaQueryRspBO;
import com.zenronix.payment.pay.web.service.ConBillComparaParaGetAllBillComparaParaIdAndNameWebService;
import com.zenronix.payment.pay.web.service.ConBillComparaParaGetBillComparaParaInfoWebService;
import com.zenronix.payment.pay.web.service.ConBillComparePareDeleteBillComparaParaWebService;
import com.zenronix.payment.pay.web.service.ConBillComparePareInsertBillComparaParaWebService;
import com.zenronix.payment.pay.web.service.ConBillComparePareUpdateBillComparaParaWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Base path that every handler below extends; for example, the insert handler answers at
 * /pay/rest/billComparaPara/insertBillComparaPara.
 */
@RestController
@RequestMapping("/pay/rest/billComparaPara")
public class BillCompareParaWebController {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * The five services are injected by field, so this controller only works once Spring has set
     * all of them; each handler below uses exactly one.
     */
    @Autowired
    private ConBillComparaParaGetAllBillComparaParaIdAndNameWebService conBillComparaParaGetAllBillComparaParaIdAndNameWebService;

    @Autowired
    private ConBillComparaParaGetBillComparaParaInfoWebService conBillComparaParaGetBillComparaParaInfoWebService;

    @Autowired
    private ConBillComparePareInsertBillComparaParaWebService conBillComparePareInsertBillComparaParaWebService;

    @Autowired
    private ConBillComparePareUpdateBillComparaParaWebService conBillComparePareUpdateBillComparaParaWebService;

    @Autowired
    private ConBillComparePareDeleteBillComparaParaWebService conBillComparePareDeleteBillComparaParaWebService;


    /**
     * Reads no request data, so every call asks the service for the full id-and-name list,
     * returned in the PayCenterRspBo envelope.
     */
    @RequestMapping(value = "/getAllBillComparaParaIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BillCompareParaListAlRspBO> getAllBillComparaParaIdAndName(){
        return conBillComparaParaGetAllBillComparaParaIdAndNameWebService.getAllBillComparaParaIdAndName();
    }

    /**
     * This is the only endpoint whose result is a PayPageRspBo holding an RspPage rather than a
     * PayCenterRspBo, so its clients read a different envelope from the other four. The service
     * interprets whatever filter fields reqBO carries.
     */
    @RequestMapping(value = "/getBillComparaParaInfo", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<BillCompareParaQueryRspBO>> getBillComparaParaInfo(BillCompareParaQueryReqBO reqBO){
        return conBillComparaParaGetBillComparaParaInfoWebService.getBillComparaParaInfo(reqBO);
    }

    @RequestMapping(value = "/insertBillComparaPara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BillCompareParaCreateRspBO> insertBillComparaPara(BillCompareParaCreateReqBO reqBO){
        return conBillComparePareInsertBillComparaParaWebService.insertBillComparaPara(reqBO);
    }

    /**
     * Update and delete return only the shared BaseRspInfoBO status inside PayCenterRspBo; no
     * record data comes back to the caller.
     */
    @RequestMapping(value = "/updateBillComparaPara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateBillComparaPara(BillCompareParaUpdateReqBO reqBO){
        return conBillComparePareUpdateBillComparaParaWebService.updateBillComparaPara(reqBO);
    }

    /**
     * Binds reqBO from request parameters like the other handlers, and the service alone decides
     * which record is removed and what happens if none matches.
     */
    @RequestMapping(value = "/deleteBillComparaPara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBillComparaPara(BillCompareParaRemoveReqBO reqBO){
        return conBillComparePareDeleteBillComparaParaWebService.deleteBillComparaPara(reqBO);
    }

}
