/*
 * Shows five buttons, each of which sends one command byte through the host MainActivity when
 * tapped; there is no stored state and no refresh. The layout is inflated once and reused across
 * view re-creation, and ButterKnife rebinds the fields on each onCreateView. onActivityCreated
 * attaches the click listeners once per inflated view. The host must be a MainActivity for the
 * casts in onClick.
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

public class MainFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    @BindView(R.id.main_bathe_checkbox)
    Button batheCB;

    @BindView(R.id.main_toilet_checkbox)
    Button toiletCB;

    @BindView(R.id.main_wash_checkbox)
    Button washCB;

    @BindView(R.id.main_sleep_checkbox)
    Button sleepCB;

    @BindView(R.id.main_wakeup_checkbox)
    Button wakeupCB;

    /**
     * Reset only on a fresh inflate, so listeners go onto new buttons once and are not reattached
     * to reused ones.
     */
    private boolean listenersBound = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!listenersBound) {
            listenersBound = true;
            batheCB.setOnClickListener(this);
            toiletCB.setOnClickListener(this);
            washCB.setOnClickListener(this);
            sleepCB.setOnClickListener(this);
            wakeupCB.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The byte values do not follow field order: wash sends 0x2 and toilet sends 0x3. Ids not
        // listed are ignored.
        switch (view.getId()) {
            case R.id.main_bathe_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x1);
                break;
            case R.id.main_toilet_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x3);
                break;
            case R.id.main_wash_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x2);
                break;
            case R.id.main_sleep_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x4);
                break;
            case R.id.main_wakeup_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x5);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (null == rootView){
            listenersBound = false;
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        // A reused rootView may still sit in the previous container, and a view with a parent
        // cannot be added again, so it is removed first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(null != parent){
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
