/*
 * Shows the goods' detail HTML in a scrolling text view built in code. initDetails can run before
 * or after onCreateView, because the text is kept in details and applied again when the view is
 * made.
 */
package com.renrinor.beveragewholesale.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * "商品详情" page of FragmentShopMoreViewPager: the goods' detail HTML as text.
 */
public class ProductDetailsFragment extends BaseFragment {

    private TextView tvDetails;
    /**
     * Starts empty so onCreateView can render before any details have arrived.
     */
    private String details = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(mContext);
        tvDetails = new TextView(mContext);
        // 10dp converted to pixels, e.g. density 2.0 gives 20px on each side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tvDetails.setPadding(padding, padding, padding, padding);
        scrollView.addView(tvDetails);
        initDetails(details);
        return scrollView;
    }

    /**
     * Shows html, or keeps it until the view exists.
     */
    public void initDetails(String html) {
        // null becomes an empty string, so Html.fromHtml never receives null.
        details = html == null ? "" : html;
        if (tvDetails != null) {
            tvDetails.setText(Html.fromHtml(details));
        }
    }
}
