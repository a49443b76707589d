/*
 * Shows four light toggles, sends one command byte through the host MainActivity when a toggle is
 * tapped, and redraws the toggles from a StateStore when the tab becomes visible. onCreateView
 * inflates the layout once, keeps it in rootView and rebinds the ButterKnife fields to it on every
 * call. onActivityCreated then creates stateStore and attaches the click listeners once per
 * inflated view. A tap never changes an icon itself: icons change only when refreshState reads the
 * values under light01 to light04. The host activity must be a MainActivity, or the casts in
 * onClick throw ClassCastException.
 */
package net.seldaro.intelligent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

import vincent.utils.StateStore;

public class LightFragment extends BaseFragment implements View.OnClickListener{

    /**
     * The inflated layout, kept after the fragment's view is destroyed, so a later onCreateView
     * returns the same tree with its listeners still attached.
     */
    private View rootView;
    /**
     * Null until the first onActivityCreated, which is why refreshState tests it before reading.
     */
    private StateStore stateStore;

    @BindView(R.id.light_main_checkbox)
    ImageView mainCB;
    @BindView(R.id.light_wash_checkbox)
    ImageView washCB;
    @BindView(R.id.light_wash2_checkbox)
    ImageView wash2CB;
    @BindView(R.id.light_ground_checkbox)
    ImageView groundCB;

    /**
     * Set back to false only when a new rootView is inflated, so new views get listeners and a
     * fresh stateStore exactly once.
     */
    private boolean listenersBound = false;

    /**
     * Redraws each toggle from its stored value: 0 shows ic_light_u and 1 shows ic_light_d. Any
     * other value leaves the current background as it was. Does nothing until onActivityCreated
     * has created stateStore.
     */
    public final void refreshState(){
        if(stateStore!=null){
            // The keys map one to one onto the toggles: light01 main, light02 wash, light03 wash2,
            // light04 ground. Each read passes 0 as its fallback.
            int mainRes = stateStore.getInt("light01", 0);
            if(mainRes == 0){
                mainCB.setBackgroundResource(R.mipmap.ic_light_u);
            } else if(mainRes==1){
                mainCB.setBackgroundResource(R.mipmap.ic_light_d);
            }

            int washRes = stateStore.getInt("light02", 0);
            if(washRes == 0){
                washCB.setBackgroundResource(R.mipmap.ic_light_u);
            } else if(washRes==1){
                washCB.setBackgroundResource(R.mipmap.ic_light_d);
            }

            int wash2Res = stateStore.getInt("light03", 0);
            if(wash2Res == 0){
                wash2CB.setBackgroundResource(R.mipmap.ic_light_u);
            } else if(wash2Res==1){
                wash2CB.setBackgroundResource(R.mipmap.ic_light_d);
            }

            int groundRes = stateStore.getInt("light04", 0);
            if(groundRes == 0){
                groundCB.setBackgroundResource(R.mipmap.ic_light_u);
            } else if(groundRes==1){
                groundCB.setBackgroundResource(R.mipmap.ic_light_d);
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is reused, so onActivityCreated can run again on the same views. The flag keeps
        // stateStore and the listeners from being set up twice.
        if(!listenersBound) {
            listenersBound = true;
            stateStore = new StateStore(getActivity());
            mainCB.setOnClickListener(this);
            washCB.setOnClickListener(this);
            wash2CB.setOnClickListener(this);
            groundCB.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        // Each toggle sends its own byte, 0x6 to 0x9 in declaration order, and an unlisted id does
        // nothing. The cast runs on every tap, so the fragment must still be attached.
        switch (view.getId()) {
            case R.id.light_main_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x6);
                break;
            case R.id.light_wash_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x7);
                break;
            case R.id.light_wash2_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x8);
                break;
            case R.id.light_ground_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x9);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (null == rootView){
            listenersBound = false;
            // attachToRoot is false because the FragmentManager adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_light, container, false);
        }
        // A View can have only one parent, and adding a reused rootView that is still inside its
        // old container would throw IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(null != parent){
            parent.removeView(rootView);
        }
        // Binding runs on every call, including for a reused rootView, so the fields point at the
        // same views each time.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated. The flag skips the refresh until the views
        // and stateStore exist.
        if(isVisibleToUser && listenersBound){
            refreshState();
        }
    }
}
