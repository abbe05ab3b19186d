/*
 * Exposes four endpoints under /pay/rest/bill that pass straight through to reconciliation
 * services. triggerBill and newBill bind from request parameters rather than a JSON body, while
 * uploadBillFile and downLoadFile read JSON bodies. Only triggerBill builds its own reply; the
 * others return whatever the service returns.
 */
package com.zenronix.payment.pay.controller.bill;

import com.zenronix.payment.bill.ability.BillHandlerTaskAbilityService;
import com.zenronix.payment.pay.ability.ChinaPayBillUploadAbilityService;
import com.zenronix.payment.pay.ability.PayProBillExecutorAbilityService;
import com.zenronix.payment.pay.ability.bo.ChinaPayBillUploadReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayBillUploadRspBO;
import com.zenronix.payment.pay.ability.bo.PayProBillExecutorAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillExecutorAbilityServiceRspBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 对账controller
 */
@RestController
@RequestMapping("/pay/rest/bill")
public class BillController {
  @Autowired
  private BillHandlerTaskAbilityService billHandlerTaskAbilityService;
  @Autowired
  private PayProBillExecutorAbilityService payProBillExecutorAbilityService;
  @Autowired
  private ChinaPayBillUploadAbilityService chinaPayBillUploadAbilityService;

  private final Logger LOG = LoggerFactory.getLogger(BillController.class);

  /**
   * segmentNumber is passed on unchecked and is null when the parameter is absent. The reply is
   * fixed at 0000 whenever execute returns normally, and an exception from execute propagates out
   * of the method instead.
   */
  @RequestMapping(value = "/triggerBill", method = RequestMethod.POST)
  public Object triggerBill(String segmentNumber) {
    LOG.info("对账controller触发。。。。。。。。。。。。。。。。");
    billHandlerTaskAbilityService.execute(segmentNumber);
    Map<String,String> retMap = new HashMap<>(16);
    retMap.put("respCode","0000");
    retMap.put("respDesc","对账成功");
    return retMap;
  }

  /**
   * The fields of reqBo are filled from form or query parameters by name, and the service's reply
   * object is returned unchanged.
   */
  @RequestMapping(value = "/newBill", method = RequestMethod.POST)
  public Object newBill(PayProBillExecutorAbilityServiceReqBo reqBo) {
    LOG.info("对账controller触发  。。。。。。。。。。。。。。。。");
    PayProBillExecutorAbilityServiceRspBo payProBillExecutorAbilityServiceRspBo = payProBillExecutorAbilityService.execBill(reqBo);
    return payProBillExecutorAbilityServiceRspBo;
  }

  /**
   * 功  能：上传对账文件
   */
  @PostMapping("/uploadBillFile")
  @ResponseBody
  public ChinaPayBillUploadRspBO uploadBillFile(@RequestBody ChinaPayBillUploadReqBO reqBO){
    return chinaPayBillUploadAbilityService.uploadBillFile(reqBO);
  }


  /**
   * No method is given, so this mapping accepts any HTTP method, though it still needs a JSON
   * body.
   */
  @RequestMapping("/downLoadFile")
  public Object downLoadFile(@RequestBody PayBillAbleDownloadReqBo reqBo) {
    return chinaPayBillUploadAbilityService.downLoadBillFile(reqBo);
  }

}
