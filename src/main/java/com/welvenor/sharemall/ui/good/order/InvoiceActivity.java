/*
 * Edits one invoice through two radio groups and a form, then returns it to the caller. The
 * content group shows or hides the contact rows, and the type group shows or hides the company
 * fields. Both listeners are set before initView checks any button, so the programmatic checks
 * also set the starting visibility. doClick either returns no data (no invoice) or validates and
 * builds a new InvoiceEntity.
 */
package com.welvenor.sharemall.ui.good.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.InvoiceEntity;
import com.welvenor.sharemall.databinding.CertificationBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

/**
 * The invoice of one shop of FillOrderActivity (request 4387). It opens with that shop's
 * "invoice_entity" when one is set, and returns RESULT_OK with the new "invoice_entity", or with
 * no data when no invoice is wanted, which clears the shop's invoice.
 */
public class InvoiceActivity extends BaseSkinActivity<CertificationBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_invoice;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_invoice_title);
        binding.rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the "goods" content shows the two contact rows; any other checked id hides
                // both.
                int visibility = checkedId == R.id.rb_content_good ? View.VISIBLE : View.GONE;
                binding.llAddressOne.setVisibility(visibility);
                binding.llAddressTwo.setVisibility(visibility);
            }
        });
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.llCompany.setVisibility(checkedId == R.id.rb_company ? View.VISIBLE : View.GONE);
            }
        });
        binding.btSubmit.setOnClickListener(this);

        // With no invoice passed in, the screen starts as personal with no invoice content, and
        // the listeners above hide the company and contact rows.
        InvoiceEntity invoice = (InvoiceEntity) getIntent().getSerializableExtra("invoice_entity");
        if (invoice == null) {
            binding.rgType.check(R.id.rb_personal);
            binding.rgContent.check(R.id.rb_content_not);
            return;
        }
        // invoice_type holds the personal label for a personal invoice and the company name
        // otherwise, so any other text is treated as a company and copied into the name field.
        if (TextUtils.equals(invoice.getInvoice_type(), getString(R.string.sharemall_invoice_personal))) {
            binding.rgType.check(R.id.rb_personal);
        } else {
            binding.rgType.check(R.id.rb_company);
            binding.etCompanyName.setText(invoice.getInvoice_type());
            binding.etCompanyCode.setText(invoice.getInvoice_code());
        }
        binding.etPhone.setText(invoice.getInvoice_phone());
        binding.etMail.setText(invoice.getInvoice_email());
        // Goods content is checked because doClick only ever builds an invoice when goods content
        // is chosen.
        binding.rgContent.check(R.id.rb_content_good);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() != R.id.bt_submit) {
            return;
        }
        // Any content choice other than goods means no invoice: RESULT_OK with no intent tells the
        // caller to clear it.
        if (binding.rgContent.getCheckedRadioButtonId() != R.id.rb_content_good) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        InvoiceEntity invoice = new InvoiceEntity();
        if (binding.rgType.getCheckedRadioButtonId() == R.id.rb_company) {
            // Trimmed values make input of only spaces count as empty in the check below.
            String name = binding.etCompanyName.getText().toString().trim();
            String code = binding.etCompanyCode.getText().toString().trim();
            // A company invoice needs the company's name and taxpayer number.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
                showMessage(getString(R.string.sharemall_invoice_company_required));
                return;
            }
            invoice.setInvoice_type(name);
            invoice.setInvoice_code(code);
        } else {
            // A personal invoice stores the localized personal label as its type, which initView
            // compares against on reopening; it carries no taxpayer code.
            invoice.setInvoice_type(getString(R.string.sharemall_invoice_personal));
        }
        invoice.setInvoice_content(getString(R.string.sharemall_invoice_content_goods));
        // Phone and email are not validated and may be returned empty.
        invoice.setInvoice_phone(binding.etPhone.getText().toString().trim());
        invoice.setInvoice_email(binding.etMail.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("invoice_entity", invoice);
        setResult(RESULT_OK, intent);
        finish();
    }
}
