/*
 * Serves the same five bill comparison parameter operations as the /pay/rest controller, but under
 * the /webjars/payweb/pay/rest/billComparaPara prefix. Each handler forwards its request object to
 * the matching injected web service and returns that service's result unchanged. Because both
 * controllers call the same service types, a change to a service's behaviour or response shape
 * reaches both URL trees at once.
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
 * This prefix differs from the other controller's, so both controllers can be mapped without
 * clashing; every handler path here starts with /webjars/payweb.
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/billComparaPara")
public class BillCompareParaWebJarController {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * All five services are field-injected, so this controller works only inside the Spring
     * context; each is used by a single handler below.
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
     * Takes no input, so the service returns the complete id-and-name list every time, wrapped in
     * PayCenterRspBo.
     */
    @RequestMapping(value = "/getAllBillComparaParaIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BillCompareParaListAlRspBO> getAllBillComparaParaIdAndName(){
        return conBillComparaParaGetAllBillComparaParaIdAndNameWebService.getAllBillComparaParaIdAndName();
    }

    /**
     * Unlike the other handlers, this one returns a PayPageRspBo wrapping an RspPage, so callers
     * must unpack a paged envelope. reqBO's fields are passed untouched to the service, which
     * applies them.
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
     * The response carries only the BaseRspInfoBO status, so a caller has to query again to see
     * the updated record.
     */
    @RequestMapping(value = "/updateBillComparaPara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> updateBillComparaPara(BillCompareParaUpdateReqBO reqBO){
        return conBillComparePareUpdateBillComparaParaWebService.updateBillComparaPara(reqBO);
    }

    /**
     * Mirrors the delete handler of the other controller: reqBO comes from request parameters, and
     * the service decides what is removed and how a missing record is reported.
     */
    @RequestMapping(value = "/deleteBillComparaPara", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> deleteBillComparaPara(BillCompareParaRemoveReqBO reqBO){
        return conBillComparePareDeleteBillComparaParaWebService.deleteBillComparaPara(reqBO);
    }
}
