/*
 * Holds the invoice details a buyer enters (title, content, taxpayer number, phone and email)
 * through plain getters and setters. getStringInVoiceContent joins the title and content into one
 * display line.
 */
package com.welvenor.sharemall.data.entity;

import android.text.TextUtils;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class InvoiceEntity extends BaseEntity {

    /** The title: "个人" for a person, else the company name. */
    private String invoice_type;
    private String invoice_content;
    /** The company's taxpayer number; empty for a person. */
    private String invoice_code;
    private String invoice_phone;
    private String invoice_email;

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getInvoice_phone() {
        return invoice_phone;
    }

    public void setInvoice_phone(String invoice_phone) {
        this.invoice_phone = invoice_phone;
    }

    public String getInvoice_email() {
        return invoice_email;
    }

    public void setInvoice_email(String invoice_email) {
        this.invoice_email = invoice_email;
    }

    /**
     * The invoice as one line: its type, then its content, e.g. "个人 明细".
     */
    public String getStringInVoiceContent() {
        // With no title, the content alone is returned, and a null content becomes "", so the
        // result is never null; an empty title and empty content give "".
        if (TextUtils.isEmpty(invoice_type)) {
            return invoice_content == null ? "" : invoice_content;
        }
        // The space is added only when both parts are present: title "个人" with null or empty
        // content gives "个人", and with content "明细" gives "个人 明细".
        return TextUtils.isEmpty(invoice_content) ? invoice_type : invoice_type + " " + invoice_content;
    }
}
