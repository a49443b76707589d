/*
 * Assigns MusicLocalFragment's thirteen view fields from a view tree by id and nulls them all on
 * unbind. findRequiredViewAsType checks each view's class. volAdd, volDec and the five items must
 * be TextViews, the mute and power toggles ImageViews, play, previous and next Buttons, and
 * volumeBar a SeekBar, or binding throws. The quoted field name appears in that exception's
 * message.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class MusicLocalFragment_ViewBinding implements Unbinder {
  private MusicLocalFragment target;

  public MusicLocalFragment_ViewBinding(MusicLocalFragment target, View source) {
    this.target = target;

    target.musicMuteCB = Utils.findRequiredViewAsType(source, R.id.music_mute_checkbox, "field 'musicMuteCB'", ImageView.class);
    target.musicPowerCB = Utils.findRequiredViewAsType(source, R.id.music_onoff_checkbox, "field 'musicPowerCB'", ImageView.class);
    target.volAdd = Utils.findRequiredViewAsType(source, R.id.local_music_vol_add, "field 'volAdd'", TextView.class);
    target.volDec = Utils.findRequiredViewAsType(source, R.id.local_music_vol_dec, "field 'volDec'", TextView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.music_play_btn, "field 'playBtn'", Button.class);
    target.preBtn = Utils.findRequiredViewAsType(source, R.id.music_pre_btn, "field 'preBtn'", Button.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.music_next_btn, "field 'nextBtn'", Button.class);
    target.volumeBar = Utils.findRequiredViewAsType(source, R.id.music_local_seekbar, "field 'volumeBar'", SeekBar.class);
    target.item01 = Utils.findRequiredViewAsType(source, R.id.music_local_item_01, "field 'item01'", TextView.class);
    target.item02 = Utils.findRequiredViewAsType(source, R.id.music_local_item_02, "field 'item02'", TextView.class);
    target.item03 = Utils.findRequiredViewAsType(source, R.id.music_local_item_03, "field 'item03'", TextView.class);
    target.item04 = Utils.findRequiredViewAsType(source, R.id.music_local_item_04, "field 'item04'", TextView.class);
    target.item05 = Utils.findRequiredViewAsType(source, R.id.music_local_item_05, "field 'item05'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicLocalFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment keeps no references to these views until it is bound again.
    target.musicMuteCB = null;
    target.musicPowerCB = null;
    target.volAdd = null;
    target.volDec = null;
    target.playBtn = null;
    target.preBtn = null;
    target.nextBtn = null;
    target.volumeBar = null;
    target.item01 = null;
    target.item02 = null;
    target.item03 = null;
    target.item04 = null;
    target.item05 = null;
  }
}
