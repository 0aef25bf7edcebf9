package com.pelnomex.tcc.online.login;

import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.util.PhoneInfo;
import com.pelnomex.tcc.online.MainMenuActivity;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;
import com.pelnomex.tcc.online.menu.ResultListener;
import com.pelnomex.tcc.online.v.IdKeyListener;
import com.pelnomex.tcc.online.v.NumericKeyListener;
import com.pelnomex.tcc.online.v.TextLabel;
import com.pelnomex.tcc.online.session.Session;
import com.pelnomex.tcc.online.util.Texts;

import org.anddev.andengine.f.a.a_2;

/**
 * Sign-up form with Android EditTexts laid over engine boxes. Call addFields before layoutInputs,
 * addLabels and addToggles, which read the boxes.
 */
public final class SignUpPanel extends BaseScene {
	
	private org.anddev.andengine.d.f.a background;
	private TextLabel nameBox, passwordBox, phoneBox;
	private org.anddev.andengine.d.g.a toggleLabel, onLabel, agreeLabel, passwordLabel, signInLabel, phoneLabel;
	private org.anddev.andengine.d.f.a onToggle, offToggle;
	boolean agreed = true;
	private NumberedButton submitButton;
	private MenuHost activity;

	EditText nameInput, passwordInput, phoneInput;
	RelativeLayout.LayoutParams 
		nameParams, passwordParams, phoneParams;
	
	public SignUpPanel(final org.anddev.andengine.g.c.d.b scene, org.anddev.andengine.g.c.d.c region) {
		super(scene);
		background = new org.anddev.andengine.d.f.a(0, 0, region);
		// Centred horizontally, with its bottom edge at y = 0.
		background.a(
				(m_() - background.m_())/2, 
				- background.j_());
		background.d(5);
		a(background);
	}
	
	// An unchanged header means every check passed.
	private static String validationMessage(Session session) {
		String message = Texts.validationHeader;
		String name = session.getHost();
		String password = session.getRegion();
		
		if (name.length() < 4) {
			message += Texts.nameTooShort;
		}
		// Parsing succeeds only for a leading digit, which adds the message; a non-digit or an
		// empty name throws and is swallowed.
		try {
			Integer.parseInt(name.substring(0, 1));
			message += Texts.nameStartsWithDigit;
		} catch (Exception e) {}
		// Phone is not checked. Name "9ab" with password "12345" appends all three messages.
		if (password.length() < 6) {
			message += Texts.passwordTooShort;
		}
		return message;
	}
	
	public String getName() {
		return nameInput.getText().toString();
	}
	
	/**
	 * Needs layoutInputs first. Only GONE clears the text, and a disabled phone field keeps its
	 * device-supplied number.
	 */
	public void setFormVisibility(int visibility) {
		if (visibility == View.GONE) {
			nameInput.setText("");
			passwordInput.setText("");
			if (phoneInput.isEnabled()) {
				phoneInput.setText("");
			}
		}
		nameInput.setVisibility(visibility);
		passwordInput.setVisibility(visibility);
		phoneInput.setVisibility(visibility);
	}
	
	public void layoutInputs(Context context) {
		// context must be a MainMenuActivity, or the cast throws.
		MenuHost activity = (MainMenuActivity) context;
		this.activity = activity;
		
		// Scene units scale by GameConfig.scrollSpeed across and scrollMax down, truncated to int:
		// scale 1.5, panel x 0 and box x 100 give leftMargin 150.
		nameParams = new RelativeLayout.LayoutParams(
				(int)(GameConfig.scrollSpeed * nameBox.m_()),
				(int)(GameConfig.scrollMax * nameBox.j_()));
		nameParams.leftMargin = 
			(int)(GameConfig.scrollSpeed * (r() + nameBox.r()));
		nameParams.topMargin = 
			(int)(GameConfig.scrollMax * (h_() + nameBox.h_()));
		nameInput = UiUtil.createEditText(context, true, 
				R.drawable.box_tt_ngan);
		nameInput.setKeyListener(new IdKeyListener());
		nameInput.setHint(activity.getString2(R.string.hint_id));
		
		passwordParams = new RelativeLayout.LayoutParams(
				(int)(GameConfig.scrollSpeed * passwordBox.m_()),
				(int)(GameConfig.scrollMax * passwordBox.j_()));
		passwordParams.leftMargin = 
			(int)(GameConfig.scrollSpeed * (r() + passwordBox.r()));
		passwordParams.topMargin = 
			(int)(GameConfig.scrollMax * (h_() + passwordBox.h_()));
		passwordInput = UiUtil.createEditText(context, true, 
				R.drawable.box_tt_ngan);
		passwordInput.setInputType(
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordInput.setHint(activity.getString2(R.string.hint_pass));
		
		phoneParams = new RelativeLayout.LayoutParams(
				(int)(GameConfig.scrollSpeed * phoneBox.m_()),
				(int)(GameConfig.scrollMax * phoneBox.j_()));
		
		phoneParams.leftMargin = 
			(int)(GameConfig.scrollSpeed * (r() + phoneBox.r()));
		phoneParams.topMargin = 
			(int)(GameConfig.scrollMax * (h_() + phoneBox.h_()));
		phoneInput = UiUtil.createEditText(context, true, 
				R.drawable.box_tt_ngan);
		phoneInput.setKeyListener(new NumericKeyListener());
		phoneInput.setHint(activity.getString2(R.string.hint_phone));
		
		// a phone number known to the device is shown read-only
		PhoneInfo info = new PhoneInfo(context);
		phoneInput.setText(info.getPhoneNumber());
		if (!phoneInput.getText().toString().equals("")) {
			// Disabling also stops setFormVisibility from clearing this number.
			phoneInput.setEnabled(false);
			phoneInput.setFocusable(false);
		}
		
		// Inputs start hidden; setFormVisibility shows them.
		nameInput.setVisibility(View.GONE);
		passwordInput.setVisibility(View.GONE);
		phoneInput.setVisibility(View.GONE);
		
		activity.addView(nameInput, nameParams);
		activity.addView(passwordInput, passwordParams);
		activity.addView(phoneInput, phoneParams);
	}

	public void addLabels(org.anddev.andengine.g.b.a font) {
		signInLabel = new org.anddev.andengine.d.g.a(font, Texts.nameCaption);
		passwordLabel = new org.anddev.andengine.d.g.a(font, Texts.passwordCaption);
		phoneLabel = new org.anddev.andengine.d.g.a(font, Texts.phoneCaption);
		
		signInLabel.a(0, 0, 0);
		passwordLabel.a(0, 0, 0);
		phoneLabel.a(0, 0, 0);
		
		// Each caption ends 10 px left of its box, centred on the box's height.
		signInLabel.a(
				nameBox.r() - signInLabel.m_() - 10, 
				nameBox.h_() + (nameBox.j_() - signInLabel.j_())/2);
		passwordLabel.a(
				passwordBox.r() - passwordLabel.m_() - 10, 
				passwordBox.h_() + (passwordBox.j_() - passwordLabel.j_())/2);
		phoneLabel.a(
				phoneBox.r() - phoneLabel.m_() - 10, 
				phoneBox.h_() + (phoneBox.j_() - phoneLabel.j_())/2);
		
		a(signInLabel);
		a(passwordLabel);
		a(phoneLabel);
	}

	public void addFields(org.anddev.andengine.g.c.d.b pagePanel, org.anddev.andengine.g.b.a font) {
		nameBox = new TextLabel(pagePanel, font, Texts.boxText);
		passwordBox = new TextLabel(pagePanel, font, Texts.boxText);
		phoneBox = new TextLabel(pagePanel, font, Texts.boxText);
		
		// The name box's right edge sits 30 from the panel's right, top at 30. The others share
		// its x, each 15 below: 40-high boxes sit at 30, 85 and 140.
		nameBox.a(
				m_() - 30 - nameBox.m_(), 
				30);
		passwordBox.a(
				nameBox.r(), 
				nameBox.h_() + nameBox.j_() + 15);
		phoneBox.a(
				passwordBox.r(), 
				passwordBox.h_() + passwordBox.j_() + 15);
		a(nameBox);
		a(passwordBox);
		a(phoneBox);
	}
	
	public void saveSignIn(boolean ready, ResultListener result) {
		// Panel activity follows ready. The result is always reported under "SignIn", with a toast
		// only on true.
		super.a(ready);
		if (!ready) {
			result.onResult("SignIn", false);
		} else {
			activity.showToast(Texts.getString(R.string.signIn_notice_toast));
			result.onResult("SignIn", true);
		}
	}
	
	public void addSubmitButton(org.anddev.andengine.g.c.d.b scene, org.anddev.andengine.g.b.a font,
			final MenuHost activity) {
		submitButton = new NumberedButton(0, 0, scene, font, Texts.submitCaption) {
			@Override
			public boolean onPressed(a_2 event) {
				boolean consumed = false;
				if (p().m()) {
					consumed = true;
					// Once p().m() holds every event is consumed, but only e() == 1 submits.
					if (event.e() == 1) {
						Session session = new Session();
						session.setHost(getName());
						session.setRegion(getPassword());
						session.setTitle(getPhone());
						
						System.out.println(agreed);
						session.setConnected(agreed);
						String message = validationMessage(session);
						if (message.equals(Texts.validationHeader)) {
							activity.startSignUp();
						} else {
							activity.showText(message);
						}
					}
				}
				return consumed;
			}
		};
		// Centred, with its bottom edge 30 above the panel's bottom.
		submitButton.a(
				(m_() - submitButton.m_())/2, 
				j_() - submitButton.j_() - 30);
		activity.attachEntity(submitButton);
		a(submitButton);
	}

	public void addToggles(org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.b.a font, MenuHost activity) {
		// the two toggles work as a radio pair: pressing one resets the other's region
		final org.anddev.andengine.g.c.d.c onRegion = region.q();
		final org.anddev.andengine.g.c.d.c offRegion = region.q();
		// Pressing onToggle sets agreed to false and offToggle sets it true; neither consumes the
		// event.
		onToggle = new org.anddev.andengine.d.f.a(0, 0, onRegion) {
			@Override
			public boolean a(a_2 event, float x, float y) {
				boolean consume = false;
				if (event.e() == MotionEvent.ACTION_DOWN) {
					if (p().m()) {
						agreed = false;
						d(1);
						offRegion.a(0);
					}
				}
				return consume;
			}
		};
		offToggle = new org.anddev.andengine.d.f.a(0, 0, offRegion) {
			@Override
			public boolean a(a_2 event, float x, float y) {
				boolean consume = false;
				if (event.e() == MotionEvent.ACTION_DOWN) {
					if (p().m()) {
						agreed = true;
						d(1);
						onRegion.a(0);
					}
				}
				return consume;
			}
		};
		// Starts with offToggle marked, matching agreed's initial true; change both together.
		offToggle.d(1);
		agreeLabel = new org.anddev.andengine.d.g.a(font, Texts.agreementCaption);
		onLabel = new org.anddev.andengine.d.g.a(font, Texts.agreeCaption);
		toggleLabel = new org.anddev.andengine.d.g.a(font, Texts.disagreeCaption);
		
		agreeLabel.a(0, 0, 0);
		onLabel.a(0, 0, 0);
		toggleLabel.a(0, 0, 0);
		
		// Right edge aligned with phoneBox, vertically centred on a row 15 below it.
		toggleLabel.a(
				phoneBox.r() + phoneBox.m_() - toggleLabel.m_(), 
				phoneBox.h_() + phoneBox.j_() + 15 
				+ (onToggle.j_() - toggleLabel.j_())/2);
		// Subtracting the same offset puts onToggle's top exactly 15 below phoneBox: a box at 140,
		// 40 high, gives 195.
		onToggle.a(
				toggleLabel.r() - onToggle.m_() - 15, 
				toggleLabel.h_() 
				- (onToggle.j_() - toggleLabel.j_())/2);
		offToggle.a(
				phoneBox.r(), 
				onToggle.h_());
		// onLabel sits 15 right of offToggle; agreeLabel ends 10 left of it.
		onLabel.a(
				offToggle.r() + offToggle.m_() + 15, 
				offToggle.h_() + (offToggle.j_() - onLabel.j_())/2);
		agreeLabel.a(
				offToggle.r() - agreeLabel.m_() - 10, 
				offToggle.h_() + (offToggle.j_() - agreeLabel.j_())/2);
		
		activity.attachEntity(onToggle);
		activity.attachEntity(offToggle);
		
		a(onToggle);
		a(offToggle);
		a(agreeLabel);
		a(onLabel);
		a(toggleLabel);
	}

	public String getPassword() {
		return passwordInput.getText().toString();
	}
	
	public String getPhone() {
		return phoneInput.getText().toString();
	}
	
	public boolean isAgreed() {
		return agreed;
	}
}
