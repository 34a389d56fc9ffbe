/*
 * Hosts a product screen with two tabs, product details and evaluations, as pages of a ViewPager
 * tied to a TabLayout. The pager adapter takes its page titles from the keys of a LinkedHashMap,
 * so insertion order sets the tab order and each title maps back to its page fragment. initDetails
 * hands a detail string to the details page one second later.
 */
package com.renrinor.beveragewholesale.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrinor.beveragewholesale.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FragmentShopMoreViewPager extends BaseFragment {

    private ProductDetailsFragment detailsFragment;
    private EvaluationFragment evaluationFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_viewpager, container, false);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // The pages are made once and kept in this fragment's own manager, so a view created again
        // shows the same pages and initDetails reaches the one shown.
        if (detailsFragment == null) {
            detailsFragment = new ProductDetailsFragment();
            evaluationFragment = new EvaluationFragment();
        }
        TabLayout tab = (TabLayout) rootView.findViewById(R.id.tab);

        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // ViewPager raises a limit below 1 to 1, so with two pages the other page stays created.
        viewPager.setOffscreenPageLimit(0);

        tab.setupWithViewPager(viewPager);

        return rootView;
    }

    private LinkedHashMap<String, Fragment> fragments;
    private Handler handler = new Handler();

    public void initDetails(final String detail) {
        // The text is passed on 1000 ms later on the handler's thread; if detailsFragment is still
        // null at that point, the text is dropped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (detailsFragment != null)
                    detailsFragment.initDetails(detail);
            }
        }, 1000);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        private ArrayList<String> titles;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);


            // Each new adapter rebuilds the shared map; the details page is put in first, so it is
            // position 0 and the evaluation page is position 1.
            fragments = new LinkedHashMap<>();

            fragments.put("商品详情", detailsFragment);
            fragments.put("商品评价", evaluationFragment);

            titles = new ArrayList<>();
            titles.addAll(fragments.keySet());
        }

        @Override
        public Fragment getItem(int position) {
            // A position maps to a title and the title to its fragment, so titles and fragments
            // must keep the same order.
            return fragments.get(titles.get(position));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
