/*
 * Connects MusicOnlineFragment's annotated fields to the views in its layout and disconnects them
 * again. The constructor looks up each of the ten ids in the given source view, checks its type
 * and assigns it to the matching field. A missing id or a wrong type fails there, with a message
 * naming the field. unbind nulls every field and drops the target, so the fragment's view
 * references can be released.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

import vincent.utils.obj.ProgressWebView;

public class MusicOnlineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws instead of clearing again.
   */
  private MusicOnlineFragment target;

  public MusicOnlineFragment_ViewBinding(MusicOnlineFragment target, View source) {
    this.target = target;

    // Lookups search only within source; the fragment passes its rootView when it binds.
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.online_music_control_layout, "field 'controlLayout'", LinearLayout.class);
    target.openPOPBtn = Utils.findRequiredViewAsType(source, R.id.online_music_open_pop, "field 'openPOPBtn'", ImageView.class);
    target.closePOPImg = Utils.findRequiredViewAsType(source, R.id.online_music_close_pop, "field 'closePOPImg'", ImageView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.online_music_webview, "field 'progressWebView'", ProgressWebView.class);
    target.musicOnOffCB = Utils.findRequiredViewAsType(source, R.id.online_music_onoff_cb, "field 'musicOnOffCB'", ImageView.class);
    target.musicMuteCB = Utils.findRequiredViewAsType(source, R.id.online_music_mute_cb, "field 'musicMuteCB'", ImageView.class);
    target.volAdd = Utils.findRequiredViewAsType(source, R.id.online_music_vol_add, "field 'volAdd'", TextView.class);
    target.volDec = Utils.findRequiredViewAsType(source, R.id.online_music_vol_dec, "field 'volDec'", TextView.class);
    target.bluetoothPWDTx = Utils.findRequiredViewAsType(source, R.id.online_music_bluetooth_pwd, "field 'bluetoothPWDTx'", TextView.class);
    target.volumebar = Utils.findRequiredViewAsType(source, R.id.online_music_seekbar, "field 'volumebar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    MusicOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references to the views are cleared, so any later access to these fields
    // sees null.
    target.controlLayout = null;
    target.openPOPBtn = null;
    target.closePOPImg = null;
    target.progressWebView = null;
    target.musicOnOffCB = null;
    target.musicMuteCB = null;
    target.volAdd = null;
    target.volDec = null;
    target.bluetoothPWDTx = null;
    target.volumebar = null;
  }
}
