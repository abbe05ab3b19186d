/*
 * OpenFeign client for the service registered as pay. Calling dealNotify posts the
 * ChinaBankPayCombReqBo as the request body to the class-level mapping path followed by
 * dealNotify. The response body is read back as a ChinaBankPayCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.ChinaBankPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.ChinaBankPayCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(group = "PAY_GROUP_LOCAL",version = "2.0-SNAPSHOT", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "pay")
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.ChinaBankPayCombService")
public interface ChinaBankPayCombService {

     /**
      * The server side must expose the same prefix and segment, or calls fail to resolve.
      */
     @PostMapping("dealNotify")
     ChinaBankPayCombRspBo dealNotify(@RequestBody ChinaBankPayCombReqBo payCombReqBo);

}
