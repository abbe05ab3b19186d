/*
 * Maps the same four POST endpoints as BillCheckConfitWebController, for querying, creating,
 * updating and removing reconciliation check configurations, under the
 * /webjars/payweb/pay/rest/billCheckConfig prefix. Each handler forwards its bound request object
 * to the matching injected service and returns the result as the response body without checks of
 * its own. Only create logs before calling its service.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigRemoveWebReqBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigUpdateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigCreateWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigQueryWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigRemoveWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigCreateWebService;
import com.zenronix.payment.pay.web.service.BillCheckConfigRemoveWebService;
import com.zenronix.payment.pay.web.service.BillCheckConfigUpdateWebService;
import com.zenronix.payment.pay.web.service.ConBillCheckConfigQueryCheckConfigWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/webjars/payweb/pay/rest/billCheckConfig")
public class BillCheckConfitWebJarController {

   private final Logger log = LoggerFactory.getLogger(getClass());
   
   @Autowired
   private ConBillCheckConfigQueryCheckConfigWebService conBillCheckConfigQueryCheckConfigWebService;
   @Autowired
   private BillCheckConfigCreateWebService billCheckConfigCreateWebService;
   @Autowired
   private BillCheckConfigUpdateWebService billCheckConfigUpdateWebService;
   @Autowired
   private BillCheckConfigRemoveWebService billCheckConfigRemoveWebService;
   
   
   @RequestMapping(value="/queryCheckConfig",method = RequestMethod.POST)
   @ResponseBody
   public PayPageRspBo<RspPage<BillCheckConfigQueryWebRspBo>>  queryCheckConfig(BillCheckConfigQueryWebReqBo reqBo) {
       // Request parameters are bound into reqBo, and the service's paged PayPageRspBo goes back
       // unchanged.
       return conBillCheckConfigQueryCheckConfigWebService.queryCheckConfig(reqBo);
   }
   @RequestMapping(value="/createCheckConfig",method = RequestMethod.POST)
   @ResponseBody
   public BillCheckConfigCreateWebRspBo createCheckConfig(BillCheckConfigCreateWebReqBo reqBo) {
       log.info("进入对账配置新增controller -> 新增");
       // Logging comes before the service call, so the line is written even if addBillCheckConfig
       // throws; such an exception is not caught here.
       BillCheckConfigCreateWebRspBo rspBo = billCheckConfigCreateWebService.addBillCheckConfig(reqBo);
       return rspBo;
   }
   @RequestMapping(value="/updateCheckConfig",method = RequestMethod.POST)
   @ResponseBody
   public Object updateCheckConfig(BillCheckConfigUpdateWebReqBo reqBo) {
        // The return type is Object, so the response body is simply whatever the update service
        // returns.
        return billCheckConfigUpdateWebService.updateBillCheckConfig(reqBo);
   }

   @RequestMapping(value="/removeCheckConfig",method = RequestMethod.POST)
   @ResponseBody
   public BillCheckConfigRemoveWebRspBo removeCheckConfig(BillCheckConfigRemoveWebReqBo reqBo) {
      // Unlike update, this handler declares the service's BillCheckConfigRemoveWebRspBo type
      // directly and returns it unchanged.
      return billCheckConfigRemoveWebService.deleteBillCheckConfig(reqBo);
   }

   
   
}
