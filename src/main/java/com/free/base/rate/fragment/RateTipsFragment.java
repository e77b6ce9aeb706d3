/*
 * Support-library fragment that inflates a layout with a rate button; a click opens the store
 * through RateHelper and then marks the app rated. newInstance is the way to build it with a
 * reason.
 */
package com.free.base.rate.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.free.base.R;
import com.free.base.rate.RateHelper;

/**
 * Asks the user to rate the app, with a button that rates it.
 */
public class RateTipsFragment extends Fragment {

    public static RateTipsFragment newInstance(int reason) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle so it survives the framework recreating the fragment; it is
        // read back under the same "reason" key.
        args.putInt("reason", reason);
        RateTipsFragment fragment = new RateTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_rate_tips, container, false);
        view.findViewById(R.id.rate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's context is the hosting activity, so the store is started from
                // it.
                RateHelper.rateApp(v.getContext());
                RateHelper.markRated();
            }
        });
        return view;
    }
}
