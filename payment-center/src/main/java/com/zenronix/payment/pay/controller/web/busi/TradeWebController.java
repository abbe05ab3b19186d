/*
 * Exposes trade order lists and details, refund orders, income figures and order cancellation as
 * POST endpoints under /pay/rest/tradeM. Each handler passes its request object straight to one
 * injected service and returns that service's result unchanged as the response body. The
 * controller holds no state beyond the injected service references, so any validation, filtering
 * or paging happens inside the services. Request parameters carry no @RequestBody, so Spring fills
 * them from request parameters such as form fields or the query string, not from a JSON body.
 * TradeWebJarController repeats the same ten routes under a /webjars/payweb prefix.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.CancleOrderSelfReqBo;
import com.zenronix.payment.pay.web.bo.req.MyPayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.req.PayOrderDetailInfoQryWebReqBo;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryIncomeTrendChartWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPayOrderOfSuccAndFailWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryYesterdayIncomeWebReqBo;
import com.zenronix.payment.pay.web.bo.req.RefundOrderDetailQryReqBO;
import com.zenronix.payment.pay.web.bo.req.RefundOrderListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.CancleOrderSelfRspBo;
import com.zenronix.payment.pay.web.bo.rsp.MyPayOrderListRspBO;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderDetailInfoQryWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPayOrderWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryYesterdayIncomeWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderDetailQryRspBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderListRspBO;
import com.zenronix.payment.pay.web.service.ConTradeMDealCancleOrderWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderDetailWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryAvailableRefundOrderWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryIndexPageIncomeTrendChartWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryMyIncomeYesterdayWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryMyOrderWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllDetailWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllWebService;
import com.zenronix.payment.pay.web.service.ConTradeMQueryPorderSuccessAndFailWebService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each method mapping is appended to /pay/rest/tradeM, so queryPorderAll answers at
 * /pay/rest/tradeM/query/porder/all and dealCancleOrder at /pay/rest/tradeM/cancel/order.
 */
@RestController
@RequestMapping(value = "/pay/rest/tradeM")
public class TradeWebController {

    /**
     * Every service field is set by field injection, so handlers work only on an instance that
     * Spring creates; a plain new TradeWebController leaves these references null, and any handler
     * call would then throw NullPointerException.
     */
    @Autowired
    private ConTradeMQueryPorderAllWebService conTradeMQueryPorderAllWebService;

    @Autowired
    private ConTradeMQueryPorderAllDetailWebService conTradeMQueryPorderAllDetailWebService;

    @Autowired
    private ConTradeMQueryPorderSuccessAndFailWebService conTradeMQueryPorderSuccessAndFailWebService;

    @Autowired
    private ConTradeMQryRefundOrderWebService conTradeMQryRefundOrderWebService;

    @Autowired
    private ConTradeMQryRefundOrderDetailWebService conTradeMQryRefundOrderDetailWebService;

    @Autowired
    private ConTradeMQueryMyOrderWebService conTradeMQueryMyOrderWebService;

    @Autowired
    private ConTradeMQueryMyIncomeYesterdayWebService conTradeMQueryMyIncomeYesterdayWebService;

    @Autowired
    private ConTradeMQueryIndexPageIncomeTrendChartWebService conTradeMQueryIndexPageIncomeTrendChartWebService;

    @Autowired
    private ConTradeMQueryAvailableRefundOrderWebService conTradeMQueryAvailableRefundOrderWebService;

    @Autowired
    private ConTradeMDealCancleOrderWebService conTradeMDealCancleOrderWebService;

    /**
     * 查询全部订单
     */
    @RequestMapping(value = "/query/porder/all", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> queryPorderAll(PayOrderListQryWebReqBo reqBo) {
        // The result is a paged wrapper; because the parameter is bound by property name,
        // parameters with no matching field are ignored and fields without a parameter stay at
        // their defaults.
        return conTradeMQueryPorderAllWebService.queryPorderAll(reqBo);
    }

    /**
     * 查询订单详情
     */
    @RequestMapping(value = "/query/porder/all/detail", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PayOrderDetailInfoQryWebRspBo> queryPorderAllDetail(PayOrderDetailInfoQryWebReqBo reqBo) {
        // A single record comes back wrapped in PayCenterRspBo rather than in the
        // PayPageRspBo/RspPage pair the list queries use, so clients must read the two response
        // shapes differently.
        return conTradeMQueryPorderAllDetailWebService.queryPorderAllDetail(reqBo);
    }

    /**
     * 查询成功/失败订单
     */
    @RequestMapping(value = "/query/porder/successAndFail", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<QueryPayOrderWebRspBo>> queryPorderSuccessAndFail(QueryPayOrderOfSuccAndFailWebReqBo reqBo) {
        // The paged result uses its own row type, QueryPayOrderWebRspBo, not the
        // PayOrderListQryWebRspBo rows of the all-orders list.
        return conTradeMQueryPorderSuccessAndFailWebService.queryPorderSuccessAndFail(reqBo);
    }

    /**
     * 查询退款订单
     */
    @RequestMapping(value = "/refund/order/all", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<RefundOrderListRspBO>> qryRefundOrder(RefundOrderListQryWebReqBO reqBo) {
        // The refund list lives at /refund/order/all, while its detail route is
        // /query/refund/order/detail, so the two refund routes do not share a prefix and clients
        // must use each path exactly as mapped.
        return conTradeMQryRefundOrderWebService.qryRefundOrder(reqBo);
    }

    /**
     * 查询退款订单详情
     */
    @RequestMapping(value = "/query/refund/order/detail", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<RefundOrderDetailQryRspBO> qryRefundOrderDetail(RefundOrderDetailQryReqBO reqBo) {
        return conTradeMQryRefundOrderDetailWebService.qryRefundOrderDetail(reqBo);
    }

    /**
     * 我的订单
     */
    @RequestMapping(value = "/query/myOrder", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<MyPayOrderListRspBO>> queryMyOrder(MyPayOrderListQryWebReqBo reqBo) {
        return conTradeMQueryMyOrderWebService.queryMyOrder(reqBo);
    }

    /**
     * 我的收入--昨日收入查询
     */
    @RequestMapping(value = "/query/myIncome/yesterday", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryYesterdayIncomeWebRspBo> queryMyIncomeYesterday(QueryYesterdayIncomeWebReqBo reqBo) {
        // No date is computed here; the period the figure covers is decided entirely inside the
        // service from the bound request.
        return conTradeMQueryMyIncomeYesterdayWebService.queryMyIncomeYesterday(reqBo);
    }

    /**
     * 首页收入趋势图
     */
    @RequestMapping(value = "/query/indexPage/incomeTrendChart", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryIncomeTrendChartWebRspBo> queryIndexPageIncomeTrendChart(QueryIncomeTrendChartWebReqBo reqBo) {
        // This returns one non-paged result for the chart, wrapped in PayCenterRspBo like the
        // other single-value queries.
        return conTradeMQueryIndexPageIncomeTrendChartWebService.queryIndexPageIncomeTrendChart(reqBo);
    }

    /**
     * 获取可退款订单
     */
    @RequestMapping(value = "/query/available/refundOrder", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> queryAvailableRefundOrder(PayOrderListQryWebReqBo reqBo) {
        // This uses the same request and row types as queryPorderAll, so changing
        // PayOrderListQryWebReqBo or PayOrderListQryWebRspBo changes both endpoints; which orders
        // count as refundable is decided only by the service.
        return conTradeMQueryAvailableRefundOrderWebService.queryAvailableRefundOrder(reqBo);
    }

    /**
     * 处理订单取消
     */
    @RequestMapping(value = "/cancel/order",  method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<CancleOrderSelfRspBo> dealCancleOrder(CancleOrderSelfReqBo reqBo) {
        // This is the only state-changing route in the class, and it adds no check before
        // delegating, so every rule about which orders may be cancelled lives in the cancel
        // service.
        return conTradeMDealCancleOrderWebService.dealCancleOrder(reqBo);
    }

}
