/*
 * Shows three fixed entries, and one click listener opens a different activity for each.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ui.personal.MessageActivity;

/**
 * The conversations RecentContactsActivity lists: the system notices, the address book and the
 * asset messages, each opening its own screen.
 */
public class RecentContactsFragment extends Fragment implements View.OnClickListener {

    public static final String CLASS_NAME = RecentContactsFragment.class.getName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sharemall_fragment_recent_contacts, container, false);
        view.findViewById(R.id.tv_system_notice).setOnClickListener(this);
        view.findViewById(R.id.tv_address_books).setOnClickListener(this);
        view.findViewById(R.id.tv_my_asset).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Chosen by view id: the notices open MessageActivity and the address book opens
        // ContactsActivity. Any other id opens AssetMsgActivity, and with only three listeners
        // registered that is tv_my_asset.
        Class<?> screen = id == R.id.tv_system_notice ? MessageActivity.class
                : id == R.id.tv_address_books ? ContactsActivity.class : AssetMsgActivity.class;
        startActivity(new Intent(getContext(), screen));
    }
}
