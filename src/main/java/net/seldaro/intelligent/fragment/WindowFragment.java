/*
 * Shows three buttons that each send one command byte through the hosting MainActivity. The
 * inflated view is kept across view recreations, and a flag makes sure click listeners are
 * attached only once per inflated view.
 */
package net.seldaro.intelligent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

public class WindowFragment extends BaseFragment implements View.OnClickListener{

    private View rootView;
    @BindView(R.id.window_open_checkbox) Button openCB;
    @BindView(R.id.window_close_checkbox) Button closeCB;
    @BindView(R.id.window_stop_checkbox) Button stopCB;

    private boolean listenersAttached = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the earlier view; the flag is reset only on a fresh inflation, which ties
        // listener attachment to the view instance.
        if (rootView == null) {
            listenersAttached = false;
            rootView = inflater.inflate(R.layout.fragment_window, container, false);
        }

        // A cached view may still sit in its former container; detaching it avoids the exception
        // Android throws when a child that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after each onCreateView, so without the flag the same listeners
        // would be set again on the reused view.
        if (!listenersAttached) {
            listenersAttached = true;
            openCB.setOnClickListener(this);
            closeCB.setOnClickListener(this);
            stopCB.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The host must be MainActivity or the cast throws; open, close and stop send bytes
            // 22, 23 and 24 in that order.
            case R.id.window_open_checkbox: { ((MainActivity) getActivity()).sendCommand((byte) 22);}break;
            case R.id.window_close_checkbox: { ((MainActivity) getActivity()).sendCommand((byte) 23);}break;
            case R.id.window_stop_checkbox: { ((MainActivity) getActivity()).sendCommand((byte) 24);}break;
        }
    }
}
