/*
 * Builds a change-password form. A title sprite sits above the scene's top edge, and three
 * placeholders with their titles are stacked on the right. Native EditTexts are placed over the
 * placeholders by scaling scene coordinates with GameConfig.scrollSpeed for x and
 * GameConfig.scrollMax for y. Confirm and cancel buttons sit at the bottom. setVisibleWithResult
 * shows or hides the scene, reports the new state to a ResultListener under the key "ChangePass",
 * and clears the fields when the scene is shown.
 */
package com.pelnomex.tcc.online.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.menu.ResultListener;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;
import com.pelnomex.tcc.online.v.TextLabel;

/**
 * Password form with three native EditTexts laid over three TextLabel placeholders. createLabels
 * must run before createInputs, which reads inputFields. createInputs must run before
 * setInputsVisibility or setVisibleWithResult(true).
 */
public final class ChangePasswordScene extends BaseScene {
	 EditText oldPassword;
	 EditText newPassword;
	 EditText confirmPassword;
	 /**
	  * These hold the pixel sizes and margins that createInputs computes. Each one is passed to
	  * the host together with its EditText.
	  */
	 RelativeLayout.LayoutParams oldLayoutParams;
	 RelativeLayout.LayoutParams newLayoutParams;
	 RelativeLayout.LayoutParams confirmLayoutParams;
	 private TextLabel[] inputFields;
	 private org.anddev.andengine.d.g.a[] titleLabels;
	 private org.anddev.andengine.d.f.a titleSprite;
	 private NumberedButton confirmButton;
	 private NumberedButton cancelButton;

    public ChangePasswordScene(org.anddev.andengine.g.c.d.b camera, org.anddev.andengine.g.c.d.c titlesTexture) {
        super(camera);
        this.titleSprite = new org.anddev.andengine.d.f.a(0, 0, titlesTexture);
        // The title is centred horizontally. Its y of minus its own height places it wholly above
        // the scene's top edge.
        this.titleSprite.a((m_() - this.titleSprite.m_()) / 2, -this.titleSprite.j_());
        this.titleSprite.d(15);
        a(this.titleSprite);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE, and applies it to all
     * three native fields at once.
     */
    public final void setInputsVisibility(int visibility) {
        this.oldPassword.setVisibility(visibility);
        this.newPassword.setVisibility(visibility);
        this.confirmPassword.setVisibility(visibility);
    }
    
    public final void createInputs(Context context) {
    	// The native field size is the placeholder size in scene units, scaled and truncated to
    	// int. For example, a width of 200 with scrollSpeed 1.5 gives 300 pixels.
    	this.oldLayoutParams = new RelativeLayout.LayoutParams((int) (this.inputFields[0].m_() * GameConfig.scrollSpeed), (int) (this.inputFields[0].j_() * GameConfig.scrollMax));
    	// The margin adds the scene's own x, r(), to the placeholder's x, because the
    	// placeholder's position is relative to this scene. The same applies to y with h_().
    	this.oldLayoutParams.leftMargin = (int) ((r() + this.inputFields[0].r()) * GameConfig.scrollSpeed);
    	this.oldLayoutParams.topMargin = (int) ((h_() + this.inputFields[0].h_()) * GameConfig.scrollMax);
    	this.oldPassword = UiUtil.createEditText(context, true, R.drawable.box_tt_ngan);
    	this.oldPassword.setInputType(129);
    	this.newLayoutParams = new RelativeLayout.LayoutParams((int) (this.inputFields[1].m_() * GameConfig.scrollSpeed), (int) (this.inputFields[1].j_() * GameConfig.scrollMax));
        this.newLayoutParams.leftMargin = (int) ((r() + this.inputFields[1].r()) * GameConfig.scrollSpeed);
        this.newLayoutParams.topMargin = (int) ((h_() + this.inputFields[1].h_()) * GameConfig.scrollMax);
        this.newPassword = UiUtil.createEditText(context, true, R.drawable.box_tt_ngan);
        this.newPassword.setInputType(129);
        this.confirmLayoutParams = new RelativeLayout.LayoutParams((int) (this.inputFields[2].m_() * GameConfig.scrollSpeed), (int) (this.inputFields[2].j_() * GameConfig.scrollMax));
        this.confirmLayoutParams.leftMargin = (int) ((r() + this.inputFields[2].r()) * GameConfig.scrollSpeed);
        this.confirmLayoutParams.topMargin = (int) ((h_() + this.inputFields[2].h_()) * GameConfig.scrollMax);
        this.confirmPassword = UiUtil.createEditText(context, true, R.drawable.box_tt_ngan);
        this.confirmPassword.setInputType(129);
        // All three fields start hidden and become visible only through setInputsVisibility.
        this.oldPassword.setVisibility(View.GONE);
        this.newPassword.setVisibility(View.GONE);
        this.confirmPassword.setVisibility(View.GONE);
        // The context must be a MainMenuActivity, or this cast throws a ClassCastException.
        MenuHost menu = (MainMenuActivity) context;
        menu.addView(this.oldPassword, this.oldLayoutParams);
        menu.addView(this.newPassword, this.newLayoutParams);
        menu.addView(this.confirmPassword, this.confirmLayoutParams);
    }

    public final void createLabels(org.anddev.andengine.g.c.d.b textRegion, org.anddev.andengine.g.b.a font) {
        this.inputFields = new TextLabel[3];
        this.titleLabels = new org.anddev.andengine.d.g.a[3];
        for (int i = 0; i < this.inputFields.length; i++) {
            this.inputFields[i] = new TextLabel(textRegion, font, Texts.DEFAULT_TEXT);
            // Each placeholder's right edge sits 20 units inside the scene's right edge. Row i has
            // y = i * height / 6 + 20, so a scene 300 high gives y values of 20, 70 and 120.
            this.inputFields[i].a((m_() - this.inputFields[i].m_()) - 20.0f, (((i * j_()) / 6.0f) + 20.0f));
            this.inputFields[i].setColorBlack();
            a(this.inputFields[i]);
            // The title starts empty. The switch covers indexes 0 to 2, which are all of them
            // because the array length is 3.
            String title = "";
            switch (i) {
                case 0:
                    title = Texts.OLD_PASSWORD_LABEL;
                    break;
                case 1:
                    title = Texts.NEW_PASSWORD_LABEL;
                    break;
                case 2:
                    title = Texts.CONFIRM_PASSWORD_LABEL;
                    break;
            }
            this.titleLabels[i] = new org.anddev.andengine.d.g.a(font, title);
            // Each title ends 5 units to the left of its placeholder and is centred vertically on
            // it.
            this.titleLabels[i].a(this.inputFields[i].r() - this.titleLabels[i].m_() - 5.0f, this.inputFields[i].h_() + ((this.inputFields[i].j_() - this.titleLabels[i].j_()) / 2.0f));
            this.titleLabels[i].a(0.0f, 0.0f, 0.0f);
            a(this.titleLabels[i]);
        }
    }

    public final void createButtons(org.anddev.andengine.g.c.d.b textureRegion, org.anddev.andengine.g.b.a font, MenuHost listener, Account session) {
        this.confirmButton = new RegisterButton(this, textureRegion, font, Texts.CHANGE_LABEL, listener, session);
        this.cancelButton = new CancelButton(this, textureRegion, font, Texts.CANCEL_LABEL, listener);
        // Cancel is centred horizontally, 20 units above the scene's bottom. Confirm shares its x
        // and sits 5 units above it, so the two buttons stack vertically.
        this.cancelButton.a((m_() - this.cancelButton.m_()) / 2, (j_() - this.cancelButton.j_()) - 20.0f);
        this.confirmButton.a(this.cancelButton.r(), (this.cancelButton.h_() - 5.0f) - this.confirmButton.j_());
        // Both buttons are registered with the listener through attachEntity and then attached as
        // children of this scene.
        listener.attachEntity(this.confirmButton);
        listener.attachEntity(this.cancelButton);
        a(this.confirmButton);
        a(this.cancelButton);
    }

    /**
     * Only the scene's visibility is changed here; the native EditTexts still need
     * setInputsVisibility. Hiding returns early and leaves the field text untouched, while showing
     * empties all three fields.
     */
    public final void setVisibleWithResult(boolean visible, ResultListener activity) {
        super.a(visible);
        if (!visible) {
            activity.onResult("ChangePass", false);
            return;
        }
        activity.onResult("ChangePass", true);
        this.oldPassword.setText("");
        this.newPassword.setText("");
        this.confirmPassword.setText("");
    }
}
