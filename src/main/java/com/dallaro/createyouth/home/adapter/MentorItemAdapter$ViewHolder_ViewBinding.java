/*
 * Attaches and detaches the four row views of MentorItemAdapter.ViewHolder, including the circular
 * image: the constructor assigns each typed view found in source to its field, and unbind nulls
 * them.
 */
package com.dallaro.createyouth.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentorItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentorItemAdapter.ViewHolder target;

  @UiThread
  public MentorItemAdapter$ViewHolder_ViewBinding(MentorItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field.
    target.mentorImg = Utils.findRequiredViewAsType(source, R.id.mentor_img, "field 'mentorImg'", CircleImageView.class);
    target.mentorName = Utils.findRequiredViewAsType(source, R.id.mentor_name, "field 'mentorName'", TextView.class);
    target.mentorInfo = Utils.findRequiredViewAsType(source, R.id.mentor_info, "field 'mentorInfo'", TextView.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btnContact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentorItemAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's view references.
    target.mentorImg = null;
    target.mentorName = null;
    target.mentorInfo = null;
    target.btnContact = null;
  }
}
