/*
 * Tag adapter that shows each string in a list as one TextView tag; the search screen uses it for
 * both the saved history and the hot keywords.
 */
package com.welvenor.sharemall.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.welvenor.sharemall.ui.good.TagAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<String> {

    public SearchHistoryAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Inflates a new tag view on each call; attachToRoot is false so that the flow layout adds
        // the view itself.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sharemall_item_search_record, parent, false);
        tv.setText(getItem(position));
        return tv;
    }
}
