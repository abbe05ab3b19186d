/*
 * Response carrying two corporation names, corpNameCore and corpNameAccept, on top of the
 * inherited common response fields, with hand-written value equality over those two names.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;

/***
 * 电票采购商、销售方名称接口
 */
@Data
public class QueryMerchantAndPurchaserRspBO extends BaseRspInfoBO {
    private String corpNameCore;

    private String corpNameAccept;


    public String getCorpNameCore() {
        return corpNameCore;
    }

    public String getCorpNameAccept() {
        return corpNameAccept;
    }

    public void setCorpNameCore(String corpNameCore) {
        this.corpNameCore = corpNameCore;
    }

    public void setCorpNameAccept(String corpNameAccept) {
        this.corpNameAccept = corpNameAccept;
    }

    /**
     * The explicit no-argument constructor lets frameworks and callers create an empty instance
     * and then fill it through the setters.
     */
    public QueryMerchantAndPurchaserRspBO() {
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QueryMerchantAndPurchaserRspBO)) {
            return false;
        } else {
            QueryMerchantAndPurchaserRspBO other = (QueryMerchantAndPurchaserRspBO)o;
            // The canEqual call keeps equality symmetric with subclasses. Unlike
            // PayProOtherCenterRspBo, super.equals is never called here, so two instances with the
            // same names are equal whatever their inherited response fields hold.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$corpNameCore = this.getCorpNameCore();
                Object other$corpNameCore = other.getCorpNameCore();
                // A null name equals only another null, and a non-null name is compared with
                // String equals, which is case-sensitive.
                if (this$corpNameCore == null) {
                    if (other$corpNameCore != null) {
                        return false;
                    }
                } else if (!this$corpNameCore.equals(other$corpNameCore)) {
                    return false;
                }

                Object this$corpNameAccept = this.getCorpNameAccept();
                Object other$corpNameAccept = other.getCorpNameAccept();
                if (this$corpNameAccept == null) {
                    if (other$corpNameAccept != null) {
                        return false;
                    }
                } else if (!this$corpNameAccept.equals(other$corpNameAccept)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryMerchantAndPurchaserRspBO;
    }

    /**
     * Starts at 1 rather than the superclass hash, which matches equals. With both names null the
     * result is (1*59+43)*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $corpNameCore = this.getCorpNameCore();
        result = result * 59 + ($corpNameCore == null ? 43 : $corpNameCore.hashCode());
        Object $corpNameAccept = this.getCorpNameAccept();
        result = result * 59 + ($corpNameAccept == null ? 43 : $corpNameAccept.hashCode());
        return result;
    }

    public String toString() {
        // Prints only the two names and leaves out the inherited fields.
        return "QueryMerchantAndPurchaserRspBO(corpNameCore=" + this.getCorpNameCore() + ", corpNameAccept=" + this.getCorpNameAccept() + ")";
    }
}
