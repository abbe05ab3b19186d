/*
 * Reads the handler methods registered in the running application's request mapping and checks a
 * fixed list of paths against the controller class and method that serve them. Each ROUTES entry
 * is written as the path, then ' = ', then the simple class name and method name, and the test
 * splits it at that separator.
 */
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

    /** path = handler (class.method), one or two per job */
    private static final String[] ROUTES = {
        "/pay/rest/pay/uniPay = UniPayController.uniPay",
        "/pay/rest/receive/qrCode = ReceiveQrCodeController.orderQuery",
        "/pay/rest/payPro/orderEncrypt = PayProOrderController.orderEncrypt",
        "/pay/rest/payPro/clearCache = PayProOrderController.clearCache",
        "/pay/rest/payPro/chinaBankRealPay = PayProOrderController.chinaBankRealPay",
        "/pay/rest/payPro/qryMemberStatus = PayProOrderController.dealRealPay",
        "/pay/rest/cashierDesk/queryCashierDesk = CashierDeskController.queryCashierDesk",
        "/pay/rest/wxPayNotify = WXPayNotifyController.wxPayNotify",
        "/pay/rest/receiveIcbcRefundNotify = PayProRefundNotifyController.IcbcRefundNotify",
        "/hcx/cancel = PayHcxCancelController.dealCancel",
        "/pay/rest/hcx/query/quota = PayHcxQueryController.getQuotaInfo",
        "/pay/rest/merchantInfoM/flag/disable = MerchantInfoWebController.changeMerchantFlagToDisable",
        "/pay/rest/pInfoStore/deleteStoreOfMerchant = PInfoStoreWebController.deleteStoreOfMerchant",
        "/pay/rest/paymentIns/delete/paymentInfo/payMethod = PaymentInsController.deletePaymentInfoPayMethod",
        "/pay/rest/busiSystem/delete/busiSystem/reqWay = BusiSystemWebController.deleteBusiSystemReqWay",
        "/pay/rest/cashierTemplate/cashier/rel/payMethod/delete = CashierTemplateWebController.deleteCashierPayMethod",
        "/pay/rest/tradeM/cancel/order = TradeWebController.dealCancleOrder",
        "/pay/web/payPro/refundBtn = PayProWebController.refundBtn",
        "/pay/rest/bill/downLoadFile = BillController.downLoadFile",
        "/pay/rest/billCheckConfig/createCheckConfig = BillCheckConfitWebController.createCheckConfig",
        "/pay/rest/pCodeList/busiSystem/callType = PCodeListWebController.getBusiSystemCallType",
        "/webjars/payweb/pay/rest/othercenter/trans/umc = PayProOtherCenterController.transUms",
        "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService/realPay = ChinaBankPayAbilityServiceImpl.realPay",
        "/PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.IcbcMemberQryService/qryMember = IcbcMemberQryServiceImpl.qryMember",
        "/pay/test = PayProTestController.test",
        "/error/404 = ErrorController.handle2",
    };

    /**
     * The qualifier selects the bean named requestMappingHandlerMapping, the one holding the
     * application's request-mapped controller methods.
     */
    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping handlerMapping;

    @Test
    void everyJobsRoutesAreMappedToTheirHandlers() {
        // Each pattern of each handler method becomes one entry 'SimpleClassName.methodName'; if
        // two handlers share a pattern, the one met later in iteration overwrites the earlier.
        Map<String, String> mapped = new HashMap<>();
        // getPatternValues gives the patterns as strings whether the mapping matches paths with
        // parsed path patterns or with ant-style patterns.
        handlerMapping.getHandlerMethods().forEach((info, method) -> info.getPatternValues().forEach(
                path -> mapped.put(path, method.getBeanType().getSimpleName() + "." + method.getMethod().getName())));
        for (String route : ROUTES) {
            // ' = ' is three characters, hence the +3 below: '/pay/test =
            // PayProTestController.test' splits into '/pay/test' and 'PayProTestController.test'.
            String path = route.substring(0, route.indexOf(" = "));
            // An unmapped path yields null and fails, with the whole route line as the
            // description.
            assertThat(mapped.get(path)).as(route).isEqualTo(route.substring(route.indexOf(" = ") + 3));
        }
    }
}
