/*
 * Response body that adds a list of PayProUmcDataBo records to the common response fields
 * inherited from BaseRspInfoBO, with equality and hashing covering both the inherited state and
 * the list.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class PayProOtherCenterRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -79233762329478378L;
    private List<PayProUmcDataBo> dataBos;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProOtherCenterRspBo)) return false;
        PayProOtherCenterRspBo other = (PayProOtherCenterRspBo) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass narrows
        // equality, and super.equals then brings the inherited fields into the comparison.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$dataBos = getDataBos();
        Object other$dataBos = other.getDataBos();
        if (this$dataBos == null ? other$dataBos != null : !this$dataBos.equals(other$dataBos)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProOtherCenterRspBo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $dataBos = getDataBos();
        // Starts from the superclass hash so that equal objects hash equally, and a null list
        // contributes the fixed value 43.
        result = result * PRIME + ($dataBos == null ? 43 : $dataBos.hashCode());
        return result;
    }

    public List<PayProUmcDataBo> getDataBos() {
        return this.dataBos;
    }

    public void setDataBos(List<PayProUmcDataBo> dataBos) {
        this.dataBos = dataBos;
    }

    @Override
    public String toString() {
        // Only the list is printed, so inherited response fields do not appear in the output.
        return "PayProOtherCenterRspBo(dataBos=" + getDataBos() + ")";
    }
}
