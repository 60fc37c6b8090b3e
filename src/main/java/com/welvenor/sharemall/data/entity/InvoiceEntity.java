package com.welvenor.sharemall.data.entity;

import android.text.TextUtils;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class InvoiceEntity extends BaseEntity {

    private String invoice_type;
    private String invoice_content;

    public String getInvoice_type() {
        return invoice_type;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    /**
     * The invoice as one line: its type, then its content, e.g. "个人 明细".
     */
    public String getStringInVoiceContent() {
        if (TextUtils.isEmpty(invoice_type)) {
            return invoice_content == null ? "" : invoice_content;
        }
        return TextUtils.isEmpty(invoice_content) ? invoice_type : invoice_type + " " + invoice_content;
    }
}
