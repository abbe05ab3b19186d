package com.zenronix.payment.pay.payable.impl.transbo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The Iss_Itreasury message under the name the CaiQiTong private pay channel uses; its content is CnncIssItreasuryBo's.
 */
@XmlRootElement(name = "Iss_Itreasury")
public class CnncIssItreasuryReqBo extends CnncIssItreasuryBo {
    private static final long serialVersionUID = -3390251148237716503L;
}
