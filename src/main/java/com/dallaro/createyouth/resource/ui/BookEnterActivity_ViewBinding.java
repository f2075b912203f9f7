/*
 * Connects a BookEnterActivity to its layout: the constructor looks up each listed view by
 * resource id under a root view and stores it in the matching field of the activity, and unbind
 * sets those fields back to null. Binding has to happen after the activity's content view is in
 * place, because the one-argument constructor searches the window's decor view. Each binding can
 * be unbound only once.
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

public class BookEnterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is held until unbind, and unbind uses null here to
     * detect a second call.
     */
    private BookEnterActivity target;

    @UiThread
    public BookEnterActivity_ViewBinding(BookEnterActivity target) {
        // Uses the decor view as the search root so that every view in the activity's window can
        // be found by id.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same lookups can run against any view tree that contains
     * these ids.
     */
    @UiThread
    public BookEnterActivity_ViewBinding(BookEnterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted field name appears in that error message, so a layout that
        // lacks one of these ids fails here, at bind time, instead of later with a null field.
        target.whoIs = Utils.findRequiredViewAsType(source, R.id.who_is, "field 'whoIs'", EditText.class);
        target.layoutWho = Utils.findRequiredViewAsType(source, R.id.layout_who, "field 'layoutWho'", RelativeLayout.class);
        target.telIs = Utils.findRequiredViewAsType(source, R.id.tel_is, "field 'telIs'", EditText.class);
        target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", RelativeLayout.class);
        target.ctdIs = Utils.findRequiredViewAsType(source, R.id.ctd_is, "field 'ctdIs'", EditText.class);
        target.layoutCtd = Utils.findRequiredViewAsType(source, R.id.layout_ctd, "field 'layoutCtd'", RelativeLayout.class);
        target.gardenIs = Utils.findRequiredViewAsType(source, R.id.garden_is, "field 'gardenIs'", TextView.class);
        target.layoutGarden = Utils.findRequiredViewAsType(source, R.id.layout_garden, "field 'layoutGarden'", RelativeLayout.class);
        // right8 and right1 are ImageViews. All the other *Is, layout* and *F lookups in this
        // constructor follow the same pattern with their own ids and classes.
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
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        // The *F views are bound as TextViews, in addition to the *Is value views and their
        // RelativeLayout rows.
        target.whoF = Utils.findRequiredViewAsType(source, R.id.who_f, "field 'whoF'", TextView.class);
        target.telF = Utils.findRequiredViewAsType(source, R.id.tel_f, "field 'telF'", TextView.class);
        target.ctdF = Utils.findRequiredViewAsType(source, R.id.ctd_f, "field 'ctdF'", TextView.class);
        target.gardenF = Utils.findRequiredViewAsType(source, R.id.garden_f, "field 'gardenF'", TextView.class);
        target.dateF = Utils.findRequiredViewAsType(source, R.id.date_f, "field 'dateF'", TextView.class);
        target.timeF = Utils.findRequiredViewAsType(source, R.id.time_f, "field 'timeF'", TextView.class);
        target.personsF = Utils.findRequiredViewAsType(source, R.id.persons_f, "field 'personsF'", TextView.class);
        target.remarkF = Utils.findRequiredViewAsType(source, R.id.remark_f, "field 'remarkF'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view is released. A
        // repeated unbind call then finds null and throws instead of clearing an activity it no
        // longer owns.
        BookEnterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference assigned in the constructor, so the activity keeps no
        // views from the old layout after unbinding.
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
        target.whoF = null;
        target.telF = null;
        target.ctdF = null;
        target.gardenF = null;
        target.dateF = null;
        target.timeF = null;
        target.personsF = null;
        target.remarkF = null;
    }
}
