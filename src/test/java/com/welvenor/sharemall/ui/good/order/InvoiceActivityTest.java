/*
 * Opens InvoiceActivity with or without an existing InvoiceEntity and checks what submit hands
 * back. With no invoice chosen, the screen finishes with RESULT_OK and no result intent. Company
 * type with goods content stays open until both the name and the tax number are filled, then
 * returns the entity under invoice_entity. Opening the screen again with that entity restores its
 * radio choices and name.
 */
package com.welvenor.sharemall.ui.good.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.InvoiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The invoice of one shop goes back to the order as "invoice_entity", or as no data for none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class InvoiceActivityTest {

    private static InvoiceActivity open(InvoiceEntity invoice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        // A null invoice leaves the extra out entirely, the same as an order line with no invoice
        // yet.
        if (invoice != null) {
            intent.putExtra("invoice_entity", invoice);
        }
        // setup runs the lifecycle through resume, so the passed invoice is already shown when the
        // test reads the views.
        return Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
    }

    private static RadioGroup group(InvoiceActivity page, int id) {
        return (RadioGroup) page.findViewById(id);
    }

    private static EditText edit(InvoiceActivity page, int id) {
        return (EditText) page.findViewById(id);
    }

    private static void submit(InvoiceActivity page) {
        page.findViewById(R.id.bt_submit).performClick();
    }

    @Test
    public void noInvoiceReturnsNoDataAndACompanyNeedsItsNameAndNumber() {
        InvoiceActivity none = open(null);
        submit(none);
        ShadowActivity noneShadow = shadowOf(none);
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_OK, noneShadow.getResultCode());
        // No invoice is signalled by a null result intent, not by an empty entity.
        assertNull(noneShadow.getResultIntent());

        InvoiceActivity company = open(null);
        group(company, R.id.rg_content).check(R.id.rb_content_good);
        group(company, R.id.rg_type).check(R.id.rb_company);
        edit(company, R.id.et_company_name).setText("Acme");
        submit(company);
        // The name alone is refused, and the screen does not finish without the code.
        assertFalse(company.isFinishing());
        edit(company, R.id.et_company_code).setText("91310000");
        submit(company);
        InvoiceEntity invoice = (InvoiceEntity) shadowOf(company).getResultIntent().getSerializableExtra("invoice_entity");
        // The content string is the company name and the content choice joined by a space.
        assertEquals("Acme 商品明细", invoice.getStringInVoiceContent());
        assertEquals("91310000", invoice.getInvoice_code());

        // The shop's invoice opens again as it was chosen.
        InvoiceActivity again = open(invoice);
        // The entity returned by the first pass is passed back in, so these checks show the screen
        // reads the same extra it writes.
        assertEquals(R.id.rb_content_good, group(again, R.id.rg_content).getCheckedRadioButtonId());
        assertEquals(R.id.rb_company, group(again, R.id.rg_type).getCheckedRadioButtonId());
        assertEquals("Acme", edit(again, R.id.et_company_name).getText().toString());
    }
}
