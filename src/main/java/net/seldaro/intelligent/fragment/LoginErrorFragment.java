/*
 * Shows an error screen whose top bar gets a fixed title, a hidden right button and a left button
 * that pops the back stack. The layout is inflated once and reused across view re-creation. Title,
 * visibility and listener are set once per inflated view, guarded by listenersBound.
 */
package net.seldaro.intelligent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;

public class LoginErrorFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    /**
     * Cleared when a new rootView is inflated, so setup runs again for new views and is skipped
     * for a reused one, which keeps its title and listener.
     */
    private boolean listenersBound = false;

    @BindView(R.id.topbar_title)
    TextView titleTx;

    @BindView(R.id.topbar_left_btn)
    Button leftBtn;

    @BindView(R.id.topbar_right_btn)
    Button rightBtn;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!listenersBound) {
            listenersBound = true;
            titleTx.setText("登录错误");
            rightBtn.setVisibility(View.GONE);
            leftBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topbar_left_btn:
                // Pops the top entry of the support back stack to return to the screen below. With
                // an empty back stack nothing is popped.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (null == rootView){
            listenersBound = false;
            rootView = inflater.inflate(R.layout.fragment_login_error, container, false);
        }
        // Detaches a reused rootView from its old parent, because adding a view that still has a
        // parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(null != parent){
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
