package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.table.Gender;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.util.Texts;

public final class ResultPanel extends org.anddev.andengine.d.f.d {

	private org.anddev.andengine.d.f.d[] rows = new org.anddev.andengine.d.f.d[4];

	
	private NumberedButton[] buttons = new NumberedButton[4];
	private org.anddev.andengine.d.g.a[] valueLabels = new org.anddev.andengine.d.g.a[4];
	private org.anddev.andengine.d.g.a[] detailLabels = new org.anddev.andengine.d.g.a[4];
	private org.anddev.andengine.d.g.a[] values = new org.anddev.andengine.d.g.a[4];
	private org.anddev.andengine.d.f.d badge;
	private org.anddev.andengine.d.f.a indicator;
	ActivityHost controller;
	private String name;
	private long score;
	private long wins;
	private long losses;

	
	public ResultPanel(float pX, float pY, org.anddev.andengine.g.c.d.b texture,  org.anddev.andengine.g.c.d.b badgeTexture,
			org.anddev.andengine.g.c.d.c indicatorTexture,  org.anddev.andengine.g.c.d.b rowTexture,
			 org.anddev.andengine.g.c.d.b buttonImage, org.anddev.andengine.g.b.a font, ActivityHost controller) {
		super(pX, pY, texture);
		this.badge = new org.anddev.andengine.d.f.d(15, 15,
				badgeTexture);
		this.indicator = new org.anddev.andengine.d.f.a(-15, 0,
				indicatorTexture);
		this.controller = controller;
		for (int i = 0; i < 4; i++) {
			values[i] = new org.anddev.andengine.d.g.a(0, 0, font, "", 40);
			valueLabels[i] = new org.anddev.andengine.d.g.a(0, 0, font, "",
					30);
			rows[i] = new org.anddev.andengine.d.f.d(texture.b() - 15
					- rowTexture.b(), (rowTexture.c() + 10) * i + 15,
					rowTexture);
			detailLabels[i] = new org.anddev.andengine.d.g.a(0, 0, font, "",
					30);
			rows[i].a(values[i]);
			rows[i].a(detailLabels[i]);
			this.a(rows[i]);
			switch (i) {
			case 0:
				buttons[0] = new SendButton(this, m_()/4 - buttonImage.b()/2, j_() - 65
						- (buttonImage.c() + 10) * 1, buttonImage, font,
						Texts.sendButtonText);
				this.a(buttons[0]);
				valueLabels[0] = new org.anddev.andengine.d.g.a(0, rows[0].h_(),
						font, "Nick :", 30);
				valueLabels[0].a(rows[0].r() - valueLabels[0].m_(),
						valueLabels[0].h_() + rows[0].j_() / 2
								- valueLabels[0].j_() / 2);
				this.a(valueLabels[0]);
				break;
			case 1:
				buttons[1] = new PrepareButton(this, m_()/4 - buttonImage.b()/2, j_() - 65
						- (buttonImage.c() + 10) * 0, buttonImage, font,
						Texts.prepareButtonText);
				this.a(buttons[1]);
				
				valueLabels[1] = new org.anddev.andengine.d.g.a(0, rows[1].h_(),
						font, Texts.scoreLabel, 30);
				valueLabels[1].a(rows[1].r() - valueLabels[1].m_(),
						valueLabels[1].h_() + rows[1].j_() / 2
								- valueLabels[1].j_() / 2);
				this.a(valueLabels[1]);

				break;
			case 2:
				buttons[2] = new SendPrivateButton(this, 3*m_()/4 - buttonImage.b()/2, j_() - 65
						- (buttonImage.c() + 10) * 1, buttonImage, font,
						Texts.sendPrivateButtonText);
				this.a(buttons[2]);
				valueLabels[2] = new org.anddev.andengine.d.g.a(0, rows[2].h_(),
						font, Texts.genderLabel, 30);
				valueLabels[2].a(rows[2].r() - valueLabels[2].m_(),
						valueLabels[2].h_() + rows[2].j_() / 2
								- valueLabels[2].j_() / 2);
				this.a(valueLabels[2]);
				break;

			default:
				buttons[3] = new SendGiftButton(this, 3*m_()/4 - buttonImage.b()/2, j_() - 65
						- (buttonImage.c() + 10) * 0, buttonImage, font,
						Texts.sendGiftButtonText);
				this.a(buttons[3]);
				valueLabels[3] = new org.anddev.andengine.d.g.a(0, rows[3].h_(),
						font, Texts.winLoseLabel, 30);
				valueLabels[3].a(rows[3].r() - valueLabels[3].m_(),
						valueLabels[3].h_() + rows[3].j_() / 2
								- valueLabels[3].j_() / 2);
				this.a(valueLabels[3]);
				break;
			}
			valueLabels[i].a(0, 0, 0);

		}

		badge.a(indicator);
		this.a(badge);
	}

	public void showResult(String name, long score, Gender g, long wins, long losses, int type) {
		this.name = name;
		this.score = score;
		this.wins = wins;
		this.losses = losses;
		values[0].a(name);
		values[1].a(String.valueOf(score));
		values[2].a(g.getDisplayName());
		if (g == Gender.FEMALE)
			indicator.d(1);
		else
			indicator.d(0);

		values[3].a(Texts.getText(R.string.winlose)
				+ " : " + wins
				+ "/" + losses);
		for (int i = 0; i < 4; i++) {
			values[i].a(20, rows[i].j_() / 2
					- values[i].j_() / 2);
		}
		for (int i = 0; i < 4; i++) {
			values[i].a(1, 0, 0);
		}
		buttons[0].a(true);buttons[2].a(true);
		buttons[0].f(1);
		buttons[2].f(1);buttons[3].f(1);
		if(name.equals(((PlayerSeat) controller.getGameClient().getItems().get(0)).getLabel())) {
			buttons[0].f(0.2f);buttons[2].f(0.2f);buttons[3].f(0.2f);
		}
		if(type == 1){
			buttons[0].f(0.2f);
		}else if(type == 2) {
			buttons[0].f(0.2f);
		}
		if(((PlayerSeat) controller.getGameClient().getItems().get(0)).getSide() != Side.HOST)
			buttons[3].f(0.2f);
	}
	public NumberedButton[] getButtons() {
		return buttons;
	}

	public String getName() {
		return name;
	}
}
