/*
 * Query response carrying a list of payment transaction records, with Lombok-generated accessors.
 */
package com.zenronix.payment.pay.atom.bo;

import java.util.List;

import lombok.Data;

@Data
public class PayTransQryListRspBO {

   /**
    * Not initialized, so it stays null until the setter is called.
    */
   private List<PayTransDataBO> payTransList;//交易明细

}
