/*
 * Repeats PayProWebController's two handlers under the /webjars/payweb/pay/web/payPro prefix, the
 * same /webjars/payweb root that FileController uses. Each handler binds parameters onto the same
 * request bean, calls the same service method and returns its result as the body. The two
 * controllers share no code, so a change to one path's behaviour has to be made in both classes to
 * keep them answering alike.
 */
package com.zenronix.payment.pay.controller.web.paypro;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.ability.PayProWebQryCanRefundedAbilityService;
import com.zenronix.payment.pay.ability.PayProWebRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebQryCanRefundedAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * A separate controller bean, so its mapping prefix must stay distinct from PayProWebController's
 * or Spring rejects the duplicate paths at startup.
 */
@Controller
@RequestMapping(value = "/webjars/payweb/pay/web/payPro")
public class PayProWebJarController {

    @Autowired
    private PayProWebQryCanRefundedAbilityService payProWebQryCanRefundedAbilityService;

    @Autowired
    private PayProWebRefundAbilityService payProWebRefundAbilityService;

    @RequestMapping(value = "/canRefundOrders")
    @ResponseBody
    public Object canRefundOrders(PayProWebQryCanRefundedAbilityReqBo reqBo) {
        // Any HTTP method reaches this handler. It returns the same paged wrapper type as the
        // /pay/web listing.
        PayPageRspBo<RspPage<PayProWebQryCanRefundedAbilityRspBo>> rspPagePayPageRspBo = payProWebQryCanRefundedAbilityService.qryList(reqBo);
        return rspPagePayPageRspBo;
    }

    @RequestMapping(value = "/refundBtn")
    @ResponseBody
    public Object refundBtn(PayProWebRefundAbilityReqBo reqBo) {
        // Delegates to the same refund service as PayProWebController, so both paths start
        // identical refunds for identical input.
        PayProWebRefundAbilityRspBo refund = payProWebRefundAbilityService.refund(reqBo);
        return refund;
    }
}
