/*
 * Response bean that adds one confirmUrl string to the state inherited from PayProBaseRspBo, and
 * bases equality, hashing and its text form on that string together with whatever the superclass
 * contributes.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProDealMemberAddRspBO extends PayProBaseRspBo {

    private static final long serialVersionUID = -8675354026848064839L;

    private String confirmUrl;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PayProDealMemberAddRspBO)) return false;
        PayProDealMemberAddRspBO other = (PayProDealMemberAddRspBO) o;
        // The reverse canEqual call lets a subclass that narrows canEqual refuse equality with
        // this class, so a.equals(b) and b.equals(a) agree; only after it passes are the
        // superclass fields and then confirmUrl compared.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        Object this$confirmUrl = this.getConfirmUrl();
        Object other$confirmUrl = other.getConfirmUrl();
        if (this$confirmUrl == null ? other$confirmUrl != null : !this$confirmUrl.equals(other$confirmUrl))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PayProDealMemberAddRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from the superclass hash keeps it consistent with equals, which also checks
        // super.equals; a null confirmUrl adds 43, so a base hash h gives h*59+43.
        int result = super.hashCode();
        Object $confirmUrl = this.getConfirmUrl();
        result = result * PRIME + ($confirmUrl == null ? 43 : $confirmUrl.hashCode());
        return result;
    }

    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    @Override
    public String toString() {
        // Only confirmUrl is printed; inherited fields do not appear in this text.
        return "PayProDealMemberAddRspBO(confirmUrl=" + this.getConfirmUrl() + ")";
    }
}
