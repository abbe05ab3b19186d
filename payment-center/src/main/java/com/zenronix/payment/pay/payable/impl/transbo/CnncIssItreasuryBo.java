/*
 * Serves as the XML document root Iss_Itreasury, holding four child properties written as
 * InstrReq, InstrRen, QueryReq and QueryRen. JAXB leaves out any property that is null when
 * marshalling, so one envelope type can carry just the message that is set; which ones are filled
 * is up to the caller.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 网银传输业务Bo对象
 */
@XmlRootElement(name="Iss_Itreasury")
public class CnncIssItreasuryBo implements Serializable{
    private static final long serialVersionUID = 7270648523980186540L;

    private CnncInstrReqBo instrReq;

    private CnncInstrRenBo instrRen;

    private CnncQueryReqBo queryReq;

    private CnncQueryRenBo queryRen;

    /**
     * An unmarshalled document must use these element names; a missing element leaves its property
     * null.
     */
    @XmlElement(name = "InstrReq")
    public CnncInstrReqBo getInstrReq() {
        return instrReq;
    }
    @XmlElement(name = "InstrRen")
    public CnncInstrRenBo getInstrRen() {
        return instrRen;
    }
    @XmlElement(name = "QueryReq")
    public CnncQueryReqBo getQueryReq() {
        return queryReq;
    }
    @XmlElement(name = "QueryRen")
    public CnncQueryRenBo getQueryRen() {
        return queryRen;
    }
    public void setInstrRen(CnncInstrRenBo instrRen) {
        this.instrRen = instrRen;
    }
    public void setInstrReq(CnncInstrReqBo instrReq) {
        this.instrReq = instrReq;
    }
    public void setQueryReq(CnncQueryReqBo queryReq) {
        this.queryReq = queryReq;
    }
    public void setQueryRen(CnncQueryRenBo queryRen) {
        this.queryRen = queryRen;
    }
}
