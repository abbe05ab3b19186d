package com.zenronix.payment.pay.bo;

/**
 * Envelope of the console answers: the result fields of BaseRspInfoBO and the data.
 * @param <T> type of the data
 */
public class PayCenterRspBo<T> extends BaseRspInfoBO {

	private static final long serialVersionUID = 6095612851357409471L;

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PayCenterRspBo{data=" + data + ", super=" + super.toString() + "}";
	}
}
