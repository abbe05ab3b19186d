package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/** The running payment center maps the routes of every job, each to the handler that serves it. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RouteMappingTest {

    /** job: path = handler (class.method), one or two per job */
    private static final String[] ROUTES = {
        "1: /pay/rest/pay/uniPay = UniPayController.uniPay",
        "1: /pay/rest/receive/qrCode = ReceiveQrCodeController.orderQuery",
        "2: /pay/rest/payPro/orderEncrypt = PayProOrderController.orderEncrypt",
        "3: /pay/rest/payPro/clearCache = PayProOrderController.clearCache",
        "4: /pay/rest/payPro/chinaBankRealPay = PayProOrderController.chinaBankRealPay",
        "4: /pay/rest/payPro/qryMemberStatus = PayProOrderController.dealRealPay",
        "5: /pay/rest/cashierDesk/queryCashierDesk = CashierDeskController.queryCashierDesk",
        "6: /pay/rest/wxPayNotify = WXPayNotifyController.wxPayNotify",
        "7: /pay/rest/receiveIcbcRefundNotify = PayProRefundNotifyController.IcbcRefundNotify",
        "9: /hcx/cancel = PayHcxCancelController.dealCancel",
        "9: /pay/rest/hcx/query/quota = PayHcxQueryController.getQuotaInfo",
        "10: /pay/rest/merchantInfoM/flag/disable = MerchantInfoWebController.changeMerchantFlagToDisable",
        "11: /pay/rest/pInfoStore/deleteStoreOfMerchant = PInfoStoreWebController.deleteStoreOfMerchant",
        "12: /pay/rest/paymentIns/delete/paymentInfo/payMethod = PaymentInsController.deletePaymentInfoPayMethod",
        "13: /pay/rest/busiSystem/delete/busiSystem/reqWay = BusiSystemWebController.deleteBusiSystemReqWay",
        "14: /pay/rest/cashierTemplate/cashier/rel/payMethod/delete = CashierTemplateWebController.deleteCashierPayMethod",
        "15: /pay/rest/tradeM/cancel/order = TradeWebController.dealCancleOrder",
        "16: /pay/web/payPro/refundBtn = PayProWebController.refundBtn",
        "17: /pay/rest/bill/downLoadFile = BillController.downLoadFile",
        "18: /pay/rest/billCheckConfig/createCheckConfig = BillCheckConfitWebController.createCheckConfig",
        "19: /pay/rest/pCodeList/busiSystem/callType = PCodeListWebController.getBusiSystemCallType",
        "20: /webjars/payweb/pay/rest/othercenter/trans/umc = PayProOtherCenterController.transUms",
        "21: /PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService/realPay = ChinaBankPayAbilityServiceImpl.realPay",
        "21: /PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.IcbcMemberQryService/qryMember = IcbcMemberQryServiceImpl.qryMember",
        "22: /pay/test = PayProTestController.test",
        "22: /error/404 = ErrorController.handle2",
    };

    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping handlerMapping;

    @Test
    void everyJobsRoutesAreMappedToTheirHandlers() {
        Map<String, String> mapped = new HashMap<>();
        handlerMapping.getHandlerMethods().forEach((info, method) -> info.getPatternValues().forEach(
                path -> mapped.put(path, method.getBeanType().getSimpleName() + "." + method.getMethod().getName())));
        for (String route : ROUTES) {
            String path = route.substring(route.indexOf(':') + 2, route.indexOf(" = "));
            assertThat(mapped.get(path)).as(route).isEqualTo(route.substring(route.indexOf(" = ") + 3));
        }
    }
}
