/*
 * Spring bean holding bill settings injected from configuration by @Value; Lombok @Data generates
 * its getters and setters. A placeholder that cannot be resolved makes bean creation fail at
 * startup.
 */
package com.zenronix.payment.bill.util;

import java.io.Serializable;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 说明：配置文件vo
 * */
@Component
@Data
public class BillPropertiesVo implements Serializable {

    private static final long serialVersionUID = -4627883905515464605L;
    @Value("${ceb.bill.url}")
    private String cebBillUrl;
    @Value("${bill.dataBase.strategy}")
    private String billDataBaseStrategy;
    @Value("${bill.trigger.user}")
    private String billTriggerUser;
    @Value("${bill.trigger.pwd}")
    private String billTriggerPwd;
    @Value("${WX_DOWNLOAD_BILL_URL}")
    private String wxBillDownLoadUrl;
}
