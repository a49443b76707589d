/*
 * Shows the server address, port and account from stored settings, and lets an admin account edit
 * the address and port and reconnect. Setup runs once per inflated view. It reads the account,
 * shows either editable fields or read-only text depending on whether the account equals admin,
 * and fills both sets with the stored or default values. On a reconnect click the address is
 * checked, the port is parsed, and the IP is written to the static CenterService default. Both
 * values are then saved before MainActivity reconnects.
 */
package net.seldaro.intelligent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;
import net.seldaro.intelligent.service.CenterService;

import vincent.utils.CommonUtils;
import vincent.utils.ConfigHelper;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    @BindView(R.id.setting_ip_address)
    EditText ipAddrEdit;

    @BindView(R.id.setting_address_io)
    EditText portEdit;

    @BindView(R.id.setting_idcar_number)
    EditText idCardEdit;

    @BindView(R.id.setting_ip_address_tx)
    TextView ipAddrTx;

    @BindView(R.id.setting_address_io_tx)
    TextView portTx;

    @BindView(R.id.setting_idcar_number_tx)
    TextView idCardTx;

    @BindView(R.id.setting_reconnect_btn)
    Button  reConnectBtn ;


    /**
     * Filled from config at setup; these hold what was shown then and are not updated when new
     * values are saved.
     */
    private String ipAddress ;
    private int  port ;
    private ConfigHelper config ;

    private boolean initialized = false ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            initialized = false ;
            rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        }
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
        if( !initialized ){
            initialized = true ;
            config = new ConfigHelper(getActivity());
            String idCard = config.getString("account", "");
            // Only the exact account admin gets editable fields and the reconnect button. Any
            // other value, including the empty default, sees plain text only, so the click handler
            // below is reachable only for admin.
            if (idCard.equals("admin")) {
                ipAddrEdit.setVisibility(View.VISIBLE);
                portEdit.setVisibility(View.VISIBLE);
                idCardEdit.setVisibility(View.VISIBLE);
                ipAddrTx.setVisibility(View.GONE);
                portTx.setVisibility(View.GONE);
                idCardTx.setVisibility(View.GONE);
                reConnectBtn.setVisibility(View.VISIBLE);
            } else {
                ipAddrEdit.setVisibility(View.GONE);
                portEdit.setVisibility(View.GONE);
                idCardEdit.setVisibility(View.GONE);
                ipAddrTx.setVisibility(View.VISIBLE);
                portTx.setVisibility(View.VISIBLE);
                idCardTx.setVisibility(View.VISIBLE);
                reConnectBtn.setVisibility(View.GONE);
            }

            // The CenterService defaults are passed as fallbacks. Both the edit field and the text
            // view get the same value, so switching visibility needs no refill.
            ipAddress = config.getString("ipAddr", CenterService.defaultIp);
            ipAddrEdit.setText(ipAddress);
            ipAddrTx.setText(ipAddress);
            port = config.getInt("port", CenterService.defaultPort);
            portEdit.setText(port + "");
            portTx.setText(port + "");
            idCardEdit.setText(idCard);
            idCardTx.setText(idCard);

            reConnectBtn.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch ( v.getId()) {
            case R.id.setting_reconnect_btn:
                try {
                    String ip = ipAddrEdit.getText().toString();
                    // Only the edit field is checked, so an invalid address shows a toast and
                    // returns before anything is parsed or saved.
                    boolean isIP = CommonUtils.isIpAddress(ip);
                    if (!isIP) {
                        Toast.makeText(getActivity(), "请输入正确的IP地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The port is parsed before the IP is applied to the shared static default and
                    // saved. A port that does not parse is reported and nothing is stored or changed.
                    String port = portEdit.getText().toString();
                    // For example, 8080 parses to 8080, while 80a or an empty field throws
                    // NumberFormatException and lands in the port toast below.
                    int portValue = Integer.parseInt(port);
                    // Only the IP goes into the static default here; the port is kept in config
                    // alone.
                    CenterService.defaultIp = ip;
                    config.put("ipAddr", ip);
                    config.put("port", portValue);
                    ((MainActivity)getActivity()).reconnectService();
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "请输入正确的端口", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any other failure, for instance from saving or reconnecting, is only
                    // printed, with no message to the user.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
