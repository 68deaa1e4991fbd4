/*
 * Fragment for the second pager tab that inflates its own layout. After its view exists, it
 * attaches to the SharedCallViewModel owned by the host activity, so it reads the same CallInfo
 * that SLRActivity loaded from its intent.
 */
package com.ixretix.adis.services.SLR;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixretix.adis.R;

public class HronometrSLRFragment extends Fragment {

    private SharedCallViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.hronometr_slr_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Получаем ViewModel из Activity
        viewModel = new ViewModelProvider(requireActivity()).get(SharedCallViewModel.class);

        viewModel.getCallInfo().observe(getViewLifecycleOwner(), callInfo -> {

        });
    }

}
