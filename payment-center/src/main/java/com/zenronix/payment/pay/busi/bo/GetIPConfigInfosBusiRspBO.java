/*
 * Carries the result of an IP configuration lookup, plus a response code and description, on top
 * of whatever BaseRspInfoBO holds. There are two IP and project-name pairs, one for the access
 * service and one for the contact service. Callers fill it through the setters and read it through
 * the getters, and no method here checks or derives a value.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class GetIPConfigInfosBusiRspBO extends BaseRspInfoBO {

    /**
     * <接入服务IP>
     */
    private String payAccessIp = "";

    /**
     * <接入服务工程名称>
     */
    private String payAccessProjectName = "";

    /**
     * <联络服务IP>
     */
    private String payContactIp = "";

    /**
     * <联络服务工程名称>
     */
    private String payContactProjectName = "";

    private String respCode;
    private String respDesc;

    private static final long serialVersionUID = -456020719041097315L;

    /**
     * The four service fields start as empty strings rather than null, so a getter called before
     * its setter returns "". Passing null to a setter still stores null.
     */
    public String getPayAccessIp() {
        return payAccessIp;
    }

    public String getPayAccessProjectName() {
        return payAccessProjectName;
    }

    public String getPayContactIp() {
        return payContactIp;
    }

    public String getPayContactProjectName() {
        return payContactProjectName;
    }

    public void setPayAccessIp(String payAccessIp) {
        this.payAccessIp = payAccessIp;
    }

    public void setPayAccessProjectName(String payAccessProjectName) {
        this.payAccessProjectName = payAccessProjectName;
    }

    public void setPayContactIp(String payContactIp) {
        this.payContactIp = payContactIp;
    }

    public void setPayContactProjectName(String payContactProjectName) {
        this.payContactProjectName = payContactProjectName;
    }

    public String getRespCode() {
        return respCode;
    }

    /**
     * Stores the code unchanged with no check against any list of allowed codes. respDesc is
     * handled the same way.
     */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    @Override
    public String toString() {
        // respCode and respDesc are not printed here. The text ends with whatever BaseRspInfoBO's
        // toString() gives.
        return "GetIPConfigInfosBusiRspBO [payAccessIp=" + payAccessIp + ", payAccessProjectName="
                + payAccessProjectName + ", payContactIp=" + payContactIp + ", payContactProjectName="
                + payContactProjectName + ", toString()=" + super.toString() + "]";
    }

}
