/*
 * Builds the login screen as a scene: a background sprite offset by half the size difference, two
 * text frames with Android EditText views laid over them, sign-in, login and pointer-id buttons,
 * and a remember toggle with its label. Callers must run initViews before addButtons and
 * addRememberToggle, because both place their items from passwordFrame and accountFrame.
 * Credentials live in the private "account" preferences under key_account and key_password;
 * LoginButton writes them, and initViews and setFieldsVisible read them back into the fields. Each
 * a(dx, dy) call recomputes the EditText margins from the scene and frame coordinates.
 */
package com.pelnomex.tcc.online.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
 * Giao diện đăng nhập
 *
 */
public final class LoginPanel extends BaseScene {
	/**
	 * Android views held in the RelativeLayout given to initViews, not scene entities;
	 * package-visible so LoginButton can read them.
	 */
	EditText accountField;
	EditText passwordField;

	private NumberedButton loginButton;

	private NumberedButton pointerIdButton;

	private NumberedButton signInButton;

	private org.anddev.andengine.d.f.d background;
	private TextLabel passwordFrame;
	private TextLabel accountFrame;

	/**
	 * Package-visible so the buttons can reach the host, context and preferences without extra
	 * parameters.
	 */
	MenuHost activity;
	Context context;
	SharedPreferences prefs;
	/**
	 * Its tile index decides in LoginButton whether credentials are saved; addRememberToggle
	 * starts it at 1.
	 */
	org.anddev.andengine.d.f.a rememberToggle;
	private RelativeLayout.LayoutParams passwordParams;
	private RelativeLayout.LayoutParams accountParams;
	private org.anddev.andengine.d.g.a rememberLabel;

	public LoginPanel(org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.c.d.b texture2, MenuHost host) {
		super(texture);
		this.activity = host;
		this.context = host.getBaseContext();
		this.prefs = host.getBaseContext().getSharedPreferences("account",
				Context.MODE_PRIVATE);
		background = new org.anddev.andengine.d.f.d(0, 0, texture2);
		// Offsets by half the difference of the m_() values and the negated half difference of the
		// j_() values: scene 800 and sprite 600 give 100; 480 and 400 give -40.
		background.a((m_()
				- background.m_())
				/ 2,
		-(j_()
				- background.j_())
				/ 2);
		a(background);
	}

	public String getAccount() {
		return accountField.getText().toString();
	}

	@Override
	public void a(float dx, float dy) {
		super.a(dx, dy);
		passwordParams.leftMargin = (int) ((r()
				+ passwordFrame.r()) * GameConfig.scrollSpeed);
		passwordParams.topMargin = (int) ((h_()
				+ passwordFrame.h_()) * GameConfig.scrollMax);
		accountParams.leftMargin = (int) ((r()
				+ accountFrame.r()) * GameConfig.scrollSpeed);
		accountParams.topMargin = (int) ((h_()
				+ accountFrame.h_()) * GameConfig.scrollMax);
	}

	/**
	 * When hiding with View.GONE, both fields are reloaded from the stored values, dropping
	 * unsaved edits, so the next show starts from what was saved, or from empty strings if nothing
	 * was.
	 */
	public void setFieldsVisible(int visible) {
		accountField.setVisibility(visible);
		passwordField.setVisibility(visible);
		if (visible == View.GONE) {
			SharedPreferences uploadData = context.getSharedPreferences(
					"account", Context.MODE_PRIVATE);
			String account = uploadData.getString("key_account", "");
			String password = uploadData.getString("key_password", "");
			accountField.setText(account);
			passwordField.setText(password);
		}
	}

	public void initViews(Context c, org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font,
			RelativeLayout layout) {
		passwordFrame = new TextLabel(texture, font,
				Texts.inputFrameText);
		passwordFrame.a(30,
				(j_() - passwordFrame.j_())
						/ 2);
		this.a(passwordFrame);
		// Layout size is the frame size scaled by the same two factors a(dx, dy) uses for margins.
		passwordParams = new RelativeLayout.LayoutParams(
				(int) (passwordFrame.m_() * GameConfig.scrollSpeed),
				(int) (passwordFrame.j_() * GameConfig.scrollMax));
		passwordField = UiUtil.createEditText(c, true, R.drawable.box_tt_ngan);
		passwordField.setHint(Texts.passwordHint);
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		accountFrame = new TextLabel(texture, font,
				Texts.inputFrameText);
		// Second coordinate is passwordFrame.h_() minus this frame's j_() minus 20: 200 and 60
		// give 120.
		accountFrame
				.a(passwordFrame.r(),
						passwordFrame.h_()
								- accountFrame.j_()
								- 20);
		this.a(accountFrame);
		accountParams = new RelativeLayout.LayoutParams(
				(int) (accountFrame.m_() * GameConfig.scrollSpeed),
				(int) (accountFrame.j_() * GameConfig.scrollMax));
		accountField = UiUtil.createEditText(c, true, R.drawable.box_tt_ngan);
		accountField.setHint(Texts.accountHint);
		// Both fields start hidden; setFieldsVisible shows them later.
		accountField.setVisibility(View.GONE);
		passwordField.setVisibility(View.GONE);
		// Empty-string defaults cover the first run, before LoginButton has saved anything.
		String account_ = prefs.getString("key_account", "");
		String password_ = prefs.getString("key_password", "");

		accountField.setText(account_);
		passwordField.setText(password_);
		layout.addView(accountField, accountParams);
		layout.addView(passwordField, passwordParams);

	}

	/**
	 * Overwrites both fields from the Account without touching the preferences.
	 */
	public void fillAccount(Account session) {
		accountField.setText(session.getName());
		passwordField.setText(session.getPassword());
	}

	public void addButtons(org.anddev.andengine.g.c.d.b texture, org.anddev.andengine.g.b.a font, MenuHost mMenu2) {
		signInButton = new SignInButton(this, texture, font,
				mMenu2.getString2(R.string.sign_in_vn), mMenu2);
		// Placed at passwordFrame.r() + m_() + 15; loginButton then reuses this r() with
		// accountFrame.h_().
		signInButton.a(passwordFrame.r()
				+ passwordFrame.m_() + 15,
				passwordFrame.h_());
		// Every button and the toggle go to the host through attachEntity as well as into this
		// scene.
		mMenu2.attachEntity(signInButton);
		this.a(signInButton);

		loginButton = new LoginButton(this, texture, font,
				Texts.loginText, mMenu2);
		loginButton.a(signInButton.r(), accountFrame.h_());
		mMenu2.attachEntity(loginButton);

		this.a(loginButton);

		pointerIdButton = new PointerIdButton(this, texture, font,
				Texts.pointerIdText);
		// Second coordinate is 2*sign.h_() + sign.j_() - (login.h_() + login.j_()): sign 200/50
		// and login 100/50 give 300.
		pointerIdButton.a(signInButton.r(), 2
				* signInButton.h_()
				+ signInButton.j_()
				- (loginButton.h_()
						+ loginButton.j_()));
		pointerIdButton.a(true);
		mMenu2.attachEntity(pointerIdButton);

		this.a(pointerIdButton);
	}

	public void addRememberToggle(org.anddev.andengine.g.c.d.c tiles, org.anddev.andengine.g.b.a font, MenuHost menuHost) {

		rememberToggle = new RememberToggle(this, tiles.q());
		rememberToggle.d(1);
		rememberToggle.a(passwordFrame.r(),
				passwordFrame.h_()
						+ passwordFrame.j_()
						+ 20);
		rememberLabel = new org.anddev.andengine.d.g.a(font,
				Texts.rememberText);
		// Second coordinate is (2*toggle.h_() + toggle.j_() - label.j_()) / 2: 100, 40 and 20 give
		// 110.
		rememberLabel.a(rememberToggle
				.r()
				+ rememberToggle.m_()
				+ 15, (rememberToggle
				.h_() * 2
				+ rememberToggle.j_() - rememberLabel
				.j_()) / 2);
		rememberLabel.a(0, 0, 0);
		menuHost.attachEntity(rememberToggle);
		this.a(rememberToggle);

		this.a(rememberLabel);

	}

	/**
	 * Reports the new visibility to the listener under the tag "Login", true after showing and
	 * false after hiding.
	 */
	public void setVisibleWithResult(boolean v,
			ResultListener resultListener) {
		super.a(v);
		if (!v) {
			resultListener.onResult("Login", false);
		} else
			resultListener.onResult("Login", true);
	}

	public String getPassword() {
		return passwordField.getText().toString();
	}

}
