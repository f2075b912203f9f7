/*
 * Binds a BookVisitActivity's fields to the views of its layout. The constructor finds each view
 * by id under a root view, which is the window's decor view unless one is passed in, and assigns
 * it to the field of the same name. unbind clears the same fields. Every id must be present in the
 * layout, or binding throws.
 */
package com.dallaro.createyouth.resource.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

public class BookVisitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks this binding as already cleared.
     */
    private BookVisitActivity target;

    @UiThread
    public BookVisitActivity_ViewBinding(BookVisitActivity target) {
        // The decor view can only be searched once the content view is set, so this constructor
        // must run after that point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookVisitActivity_ViewBinding(BookVisitActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is missing under
        // source or the view has a different class. The form views are EditText or TextView, their
        // rows are RelativeLayout, and the arrows are ImageView.
        target.whoIs = Utils.findRequiredViewAsType(source, R.id.who_is, "field 'whoIs'", EditText.class);
        target.layoutWho = Utils.findRequiredViewAsType(source, R.id.layout_who, "field 'layoutWho'", RelativeLayout.class);
        target.telIs = Utils.findRequiredViewAsType(source, R.id.tel_is, "field 'telIs'", EditText.class);
        target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", RelativeLayout.class);
        target.ctdIs = Utils.findRequiredViewAsType(source, R.id.ctd_is, "field 'ctdIs'", EditText.class);
        target.layoutCtd = Utils.findRequiredViewAsType(source, R.id.layout_ctd, "field 'layoutCtd'", RelativeLayout.class);
        target.gardenIs = Utils.findRequiredViewAsType(source, R.id.garden_is, "field 'gardenIs'", TextView.class);
        target.layoutGarden = Utils.findRequiredViewAsType(source, R.id.layout_garden, "field 'layoutGarden'", RelativeLayout.class);
        target.right8 = Utils.findRequiredViewAsType(source, R.id.right8, "field 'right8'", ImageView.class);
        target.dateIs = Utils.findRequiredViewAsType(source, R.id.date_is, "field 'dateIs'", TextView.class);
        target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", RelativeLayout.class);
        target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", ImageView.class);
        target.timeIs = Utils.findRequiredViewAsType(source, R.id.time_is, "field 'timeIs'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
        target.personsIs = Utils.findRequiredViewAsType(source, R.id.persons_is, "field 'personsIs'", EditText.class);
        target.layoutPersons = Utils.findRequiredViewAsType(source, R.id.layout_persons, "field 'layoutPersons'", RelativeLayout.class);
        target.remarkIs = Utils.findRequiredViewAsType(source, R.id.remark_is, "field 'remarkIs'", EditText.class);
        target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", RelativeLayout.class);
        // submit is bound as a TextView; BookVisitActivity registers itself as its click listener
        // in initClick.
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is dropped first, so a second unbind throws IllegalStateException instead of
        // running twice.
        BookVisitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set in the constructor so that no view from the old layout remains
        // referenced from the activity.
        target.whoIs = null;
        target.layoutWho = null;
        target.telIs = null;
        target.layoutTel = null;
        target.ctdIs = null;
        target.layoutCtd = null;
        target.gardenIs = null;
        target.layoutGarden = null;
        target.right8 = null;
        target.dateIs = null;
        target.layoutDate = null;
        target.right1 = null;
        target.timeIs = null;
        target.layoutTime = null;
        target.personsIs = null;
        target.layoutPersons = null;
        target.remarkIs = null;
        target.layoutRemark = null;
        target.submit = null;
    }
}
