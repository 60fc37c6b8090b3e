package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.Map;

/**
 * The answer of the Alipay SDK's payV2: "9000" in resultStatus is a successful payment.
 */
public class PayResult extends BaseEntity {

    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }
}
