/*
 * Assigns 43 views from the CtdInfosActivity layout to its fields by id, and nulls all of them on
 * unbind. The views form rows of label, image, value and container, and each row is bound as a
 * group here. A binding can be unbound only once.
 */
package com.dallaro.createyouth.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallaro.createyouth.R;

import org.raphets.roundimageview.RoundImageView;

public class CtdInfosActivity_ViewBinding implements Unbinder {
    private CtdInfosActivity target;

    @UiThread
    public CtdInfosActivity_ViewBinding(CtdInfosActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CtdInfosActivity_ViewBinding(CtdInfosActivity target, View source) {
        this.target = target;

        // Name row: texts ctdF and ctdnameIs, image right4, container layoutCtd. Each lookup
        // throws with the quoted field description if the id is absent or the view is of another
        // type.
        target.ctdF = Utils.findRequiredViewAsType(source, R.id.ctd_f, "field 'ctdF'", TextView.class);
        target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", ImageView.class);
        target.ctdnameIs = Utils.findRequiredViewAsType(source, R.id.ctdname_is, "field 'ctdnameIs'", TextView.class);
        target.layoutCtd = Utils.findRequiredViewAsType(source, R.id.layout_ctd, "field 'layoutCtd'", RelativeLayout.class);
        // Logo row: texts logo and logoHint, the RoundImageView imgLogo, containers fragment and
        // cLogo, and image img1.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
        target.logoHint = Utils.findRequiredViewAsType(source, R.id.logo_hint, "field 'logoHint'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundImageView.class);
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.cLogo = Utils.findRequiredViewAsType(source, R.id.c_logo, "field 'cLogo'", RelativeLayout.class);
        // Cover row, bound like the logo row: ctdCover, coverHint, imgCover, fragment2, img2 and
        // the container layoutCover.
        target.ctdCover = Utils.findRequiredViewAsType(source, R.id.ctd_cover, "field 'ctdCover'", TextView.class);
        target.coverHint = Utils.findRequiredViewAsType(source, R.id.cover_hint, "field 'coverHint'", TextView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
        target.fragment2 = Utils.findRequiredViewAsType(source, R.id.fragment2, "field 'fragment2'", RelativeLayout.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'layoutCover'", RelativeLayout.class);
        // Info row: label ctdInfoF, image right3, value ctdInfoIs and its container layoutCtdInfo.
        target.ctdInfoF = Utils.findRequiredViewAsType(source, R.id.ctd_info_f, "field 'ctdInfoF'", TextView.class);
        target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", ImageView.class);
        target.ctdInfoIs = Utils.findRequiredViewAsType(source, R.id.ctd_info_is, "field 'ctdInfoIs'", TextView.class);
        target.layoutCtdInfo = Utils.findRequiredViewAsType(source, R.id.layout_ctd_info, "field 'layoutCtdInfo'", RelativeLayout.class);
        // The money, admin and member rows follow the same label, image, value and container
        // pattern, using images right5, right6 and right7.
        target.moneyF = Utils.findRequiredViewAsType(source, R.id.money_f, "field 'moneyF'", TextView.class);
        target.right5 = Utils.findRequiredViewAsType(source, R.id.right5, "field 'right5'", ImageView.class);
        target.moneyIs = Utils.findRequiredViewAsType(source, R.id.money_is, "field 'moneyIs'", TextView.class);
        target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
        target.adminF = Utils.findRequiredViewAsType(source, R.id.admin_f, "field 'adminF'", TextView.class);
        target.right6 = Utils.findRequiredViewAsType(source, R.id.right6, "field 'right6'", ImageView.class);
        target.adminIs = Utils.findRequiredViewAsType(source, R.id.admin_is, "field 'adminIs'", TextView.class);
        target.layoutAdmin = Utils.findRequiredViewAsType(source, R.id.layout_admin, "field 'layoutAdmin'", RelativeLayout.class);
        target.memberF = Utils.findRequiredViewAsType(source, R.id.member_f, "field 'memberF'", TextView.class);
        target.right7 = Utils.findRequiredViewAsType(source, R.id.right7, "field 'right7'", ImageView.class);
        target.memberIs = Utils.findRequiredViewAsType(source, R.id.member_is, "field 'memberIs'", TextView.class);
        target.layoutMember = Utils.findRequiredViewAsType(source, R.id.layout_member, "field 'layoutMember'", RelativeLayout.class);
        // The duty row also binds the quit text view between its value dutyIs and its container
        // layoutDuty.
        target.dutyF = Utils.findRequiredViewAsType(source, R.id.duty_f, "field 'dutyF'", TextView.class);
        target.right8 = Utils.findRequiredViewAsType(source, R.id.right8, "field 'right8'", ImageView.class);
        target.dutyIs = Utils.findRequiredViewAsType(source, R.id.duty_is, "field 'dutyIs'", TextView.class);
        target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
        target.layoutDuty = Utils.findRequiredViewAsType(source, R.id.layout_duty, "field 'layoutDuty'", RelativeLayout.class);
        // The style, city and contact rows bind only a value text view and its container, with no
        // label or image field.
        target.styleIs = Utils.findRequiredViewAsType(source, R.id.style_is, "field 'styleIs'", TextView.class);
        target.layoutCtdStyle = Utils.findRequiredViewAsType(source, R.id.layout_ctd_style, "field 'layoutCtdStyle'", RelativeLayout.class);
        target.cityIs = Utils.findRequiredViewAsType(source, R.id.city_is, "field 'cityIs'", TextView.class);
        target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layoutCity'", RelativeLayout.class);
        target.contactIs = Utils.findRequiredViewAsType(source, R.id.contact_is, "field 'contactIs'", TextView.class);
        target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after the binding's own reference has been
        // dropped.
        CtdInfosActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here in the same order, so the activity
        // keeps no view references afterwards; any field added above needs a matching line here.
        target.ctdF = null;
        target.right4 = null;
        target.ctdnameIs = null;
        target.layoutCtd = null;
        target.logo = null;
        target.logoHint = null;
        target.imgLogo = null;
        target.fragment = null;
        target.img1 = null;
        target.cLogo = null;
        target.ctdCover = null;
        target.coverHint = null;
        target.imgCover = null;
        target.fragment2 = null;
        target.img2 = null;
        target.layoutCover = null;
        target.ctdInfoF = null;
        target.right3 = null;
        target.ctdInfoIs = null;
        target.layoutCtdInfo = null;
        target.moneyF = null;
        target.right5 = null;
        target.moneyIs = null;
        target.layoutMoney = null;
        target.adminF = null;
        target.right6 = null;
        target.adminIs = null;
        target.layoutAdmin = null;
        target.memberF = null;
        target.right7 = null;
        target.memberIs = null;
        target.layoutMember = null;
        target.dutyF = null;
        target.right8 = null;
        target.dutyIs = null;
        target.quit = null;
        target.layoutDuty = null;
        target.styleIs = null;
        target.layoutCtdStyle = null;
        target.cityIs = null;
        target.layoutCity = null;
        target.contactIs = null;
        target.layoutContact = null;
    }
}
