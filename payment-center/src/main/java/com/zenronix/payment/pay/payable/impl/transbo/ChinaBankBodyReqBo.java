/*
 * Holds the body fields of a Bank of China request as Strings, with accessors, equals, hashCode
 * and toString generated by Lombok @Data. Amounts, times and flags are all plain text, so their
 * formats are set by the code that fills them.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChinaBankBodyReqBo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 8144838191180146566L;
    private String orderNos;
    private String orderNo;
    private String currency;
    private String amount;
    private String interestFlag;
    private String traceNo;
    private String payeeActNum;
    private String payeeActNam;
    private String payeeCnaps;
    private String payeeBnkNam;
    private String handleType;
    private String fileType;
    private String fileDate;
    private String submitTime;
    private String extend;
    private String orderTime;
    private String orderNote;
    private String backNotifyUrl;
    private String frontNotifyUrl;
    private String closeTime;
    private String bocFlag;
    private String payeeIbkNum;
    private String payeeBnkOrg;
    private String payeeIbkNam;
    private String payerBankEpsbtp;
    private String subMerchantInfo;
}
