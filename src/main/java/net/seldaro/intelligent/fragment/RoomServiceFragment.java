/*
 * Reads the text field and the reception number at click time and hands each action to
 * MainActivity; the fragment stores nothing beyond its cached view. The layout is inflated once
 * and reused on later onCreateView calls. Click listeners are set only on the first
 * onActivityCreated after an inflate.
 */
package net.seldaro.intelligent.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

import vincent.utils.CommonUtils;

/**
 * Room-service screen. It sends free text, dials the reception number or requests cleaning, all
 * through the host MainActivity.
 */
public class RoomServiceFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Reused across onCreateView calls; only a fresh inflate resets initialized so the listeners
     * are set again.
     */
    private View rootView;
    @BindView(R.id.server_call_btn)
    Button callBtn;

    @BindView(R.id.server_clear_btn)
    Button clearBtn;

    @BindView(R.id.server_send_btn)
    Button sendBtn;

    @BindView(R.id.server_edit)
    EditText inputEd;

    @BindView(R.id.server_clear_layout)
    LinearLayout clearLayout;

    private boolean initialized = false ;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            initialized = false ;
            rootView = inflater.inflate(R.layout.fragment_room_service, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view that still has a parent cannot be added to another container, so it is detached
        // from the old one.
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if( !initialized ){
            initialized = true ;
            callBtn.setOnClickListener(this);
            clearBtn.setOnClickListener(this);
            // This replaces the listener that the binding attached to the send button during
            // onCreateView. onClick also routes that id to sendServerText, so one click still
            // sends once.
            sendBtn.setOnClickListener(this);
        }
    }


    @OnClick(R.id.server_send_btn)
    public void sendServerText(){
        String needText = inputEd.getText().toString() ;
        // isEmpty is true for zero length, so empty text shows a toast and sends nothing. Text
        // made only of spaces is not empty and is sent as typed.
        if( TextUtils.isEmpty(needText) ){
            CommonUtils.showToast(getActivity(), "请输入您的需要");
        }else{
            ((MainActivity)getActivity()).sendText(needText);
        }
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ){
            case R.id.server_send_btn:
                sendServerText();
                break;
            case  R.id.server_call_btn :
                MainActivity context = (MainActivity) getActivity() ;
                String tel = context.getReceptionTel();
                // If the host knows no number, a busy toast is shown instead of opening the
                // dialer.
                if( TextUtils.isEmpty(tel)  ){
                    CommonUtils.showToast(context, "前台正忙，请稍后再拨。");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getReceptionTel()));
                    context.startActivity(intent);
                }
                break;
            case R.id.server_clear_btn:
                ((MainActivity)getActivity()).requestCleaning();
                break;
            default:
                break;
        }
    }
}
