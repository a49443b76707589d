/*
 * Butter Knife view binding for MainActivity. The constructor looks up each annotated view by id
 * in the given root and assigns it to the matching field, and it throws an error naming the field
 * when a view is missing or has the wrong type. unbind clears those fields and can be called only
 * once.
 */
package net.seldaro.intelligent.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

import vincent.utils.obj.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the error message when this lookup fails.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewepager, "field 'myViewPager'", MyViewPager.class);
    target.topbarLeftBtn = Utils.findRequiredViewAsType(source, R.id.topbar_left_btn, "field 'topbarLeftBtn'", Button.class);
    target.topbarRightBtn = Utils.findRequiredViewAsType(source, R.id.topbar_right_btn, "field 'topbarRightBtn'", Button.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_home, "field 'homeLayout'", LinearLayout.class);
    target.homeWebSite = Utils.findRequiredViewAsType(source, R.id.main_home_website, "field 'homeWebSite'", Button.class);
    target.weiboBtn = Utils.findRequiredViewAsType(source, R.id.main_bottom_weibo_btn, "field 'weiboBtn'", Button.class);
    target.weixinBtn = Utils.findRequiredViewAsType(source, R.id.main_bottom_weixin_btn, "field 'weixinBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewPager = null;
    target.topbarLeftBtn = null;
    target.topbarRightBtn = null;
    target.homeLayout = null;
    target.homeWebSite = null;
    target.weiboBtn = null;
    target.weixinBtn = null;
  }
}
