/*
 * Returns a bill file either as an object URL, as raw bytes, or both, on top of the fields
 * inherited from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class GetBillFileWebServiceRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 4078079314721847560L;

    private String objectUrl;

    private byte[] dateByte;

    /**
     * Getter and setter pass the array reference straight through, so caller and this object share
     * the same bytes.
     */
    public byte[] getDateByte() {
        return dateByte;
    }

    public void setDateByte(byte[] dateByte) {
        this.dateByte = dateByte;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    /**
     * Leaves dateByte out, so large file contents never appear in the string, then appends the
     * parent's toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetBillFileWebServiceRspBo{");
        sb.append("objectUrl='").append(objectUrl).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
