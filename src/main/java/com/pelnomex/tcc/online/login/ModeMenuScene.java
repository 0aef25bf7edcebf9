/*
 * Menu scene that shows a title and a vertical column of five text buttons whose labels depend on
 * a MenuType. Each constructor sets one owner, either a MenuHost or a GameView, and leaves the
 * other null. onButtonClicked routes each label to whichever owner is set. Some labels call only
 * one owner type, so a scene must be built with the owner its labels need.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.menu.GameView;
import com.pelnomex.tcc.online.util.Texts;

public final class ModeMenuScene extends BaseScene{
	private NumberedButton[] buttons;
	private GameView parentMenu;
	private MenuHost listener;
	private org.anddev.andengine.d.f.a titleSprite;


    /**
     * MenuHost constructor: parentMenu stays null.
     */
    public ModeMenuScene(org.anddev.andengine.g.c.d.b camera, org.anddev.andengine.g.c.d.c titlesTextures, MenuHost lis) {
        super(camera);
        
        this.titleSprite = new org.anddev.andengine.d.f.a(0, 0, titlesTextures);
        // The title is centred horizontally. A y of minus its height puts it just above the scene.
        this.titleSprite.a((m_() - this.titleSprite.m_()) / 2, -this.titleSprite.j_());
        this.titleSprite.d(7);
        this.a(this.titleSprite);
        
        this.listener = lis;
    }

    /**
     * GameView constructor: listener stays null, so the labels handled only through listener
     * cannot be used from this scene.
     */
    public ModeMenuScene(org.anddev.andengine.g.c.d.b camera, org.anddev.andengine.g.c.d.c titlesTextures, GameView tParent) {
        super(camera);
        
        this.titleSprite = new org.anddev.andengine.d.f.a(0, 0, titlesTextures);
        this.titleSprite.a((m_() - this.titleSprite.m_()) / 2, -this.titleSprite.j_());
        this.titleSprite.d(7);
        this.a(this.titleSprite);
        
        this.parentMenu = tParent;
    }
    
	/**
	 * ActivityHost overload. Each button is registered with host.getScene() and then attached to
	 * this scene. A MenuType other than the three constants leaves btnNames null, and the length
	 * read below throws a NullPointerException.
	 */
	public final void addButtons(MenuType bType, org.anddev.andengine.g.c.d.b spriteTx, org.anddev.andengine.g.b.a f, ActivityHost host) {
		String[] btnNames = null;
		if (bType.equals(MenuType.TYPE_B)) {
			String[] bns = {Texts.TOP_UP_ITEM, Texts.ACCOUNT_ITEM, Texts.FRIENDS_ITEM, Texts.RICH_LIST_ITEM, Texts.TRANSFER_ITEM};
			btnNames = bns;
		}
		else if (bType.equals(MenuType.TYPE_A)) {
			String[] bns = {Texts.REGISTER_ITEM, Texts.GUIDE_ITEM, Texts.ABOUT_ITEM, Texts.TRANSFER_ITEM, Texts.FEEDBACK_ITEM};
			btnNames = bns;
		}
		else if (bType.equals(MenuType.TYPE_C)) {
			String[] bns = {Texts.TOP_UP_ITEM, Texts.FRIENDS_ITEM, Texts.RICH_LIST_ITEM, Texts.TRANSFER_ITEM, Texts.LEAVE_TABLE_ITEM};
			btnNames = bns;
		}
		buttons = new NumberedButton[btnNames.length];
		// Buttons are spread over the height minus 50, starting at y 25. For example, a height of
		// 400 with five buttons gives a spacing of 70 and y values of 25, 95, 165, 235 and 305.
		float space = (j_() - 50) / buttons.length;
		for (int i =0; i < buttons.length; i++) {
			buttons[i] = new ActivityHostModeButton(this, spriteTx, f, btnNames[i]);
			// Each button is centred horizontally within the scene.
			buttons[i].a((m_() - buttons[i].m_()) / 2, 25 + i * space);
			host.getScene().a((org.anddev.andengine.d.d.e) buttons[i]);
			this.a(buttons[i]);
		}
	}
	
	/**
	 * Same layout as the ActivityHost overload, but uses MenuHostModeButton and registers each button
	 * through host.attachEntity.
	 */
	public final void addButtons(MenuType bType, org.anddev.andengine.g.c.d.b spriteTx, org.anddev.andengine.g.b.a f, MenuHost host) {
		String[] btnNames = null;
		if (bType.equals(MenuType.TYPE_B)) {
			String[] bns = {Texts.TOP_UP_ITEM, Texts.ACCOUNT_ITEM, Texts.FRIENDS_ITEM, Texts.RICH_LIST_ITEM, Texts.TRANSFER_ITEM};
			btnNames = bns;
		}
		else if (bType.equals(MenuType.TYPE_A)) {
			String[] bns = {Texts.REGISTER_ITEM, Texts.GUIDE_ITEM, Texts.ABOUT_ITEM, Texts.TRANSFER_ITEM, Texts.FEEDBACK_ITEM};
			btnNames = bns;
		}
		else if (bType.equals(MenuType.TYPE_C)) {
			String[] bns = {Texts.TOP_UP_ITEM, Texts.FRIENDS_ITEM, Texts.RICH_LIST_ITEM, Texts.TRANSFER_ITEM, Texts.LEAVE_TABLE_ITEM};
			btnNames = bns;
		}
		buttons = new NumberedButton[btnNames.length];
		float space = (j_() - 50) / buttons.length;
		for (int i =0; i < buttons.length; i++) {
			buttons[i] = new MenuHostModeButton(this, spriteTx, f, btnNames[i]);
			buttons[i].a((m_() - buttons[i].m_()) / 2, 25 + i * space);
			host.attachEntity(buttons[i]);
			this.a(buttons[i]);
		}
	}
	
    /**
     * Labels are matched by exact equality with the Texts constants. REGISTER and ACCOUNT use
     * listener only, and LEAVE_TABLE uses parentMenu only. TOP_UP and FRIENDS prefer listener and
     * fall back to parentMenu. RICH_LIST and TRANSFER test each owner separately and hide this
     * scene after acting. Any other label shows a fixed notice through whichever owner is set.
     */
    public final void onButtonClicked(String text) {
        if (text.equals(Texts.REGISTER_ITEM)) {
            this.listener.onUpdate();
            return;
        } else if (text.equals(Texts.TOP_UP_ITEM)) {
            if (this.listener != null) {
                this.listener.openTopUp();
            } else {
                this.parentMenu.clear();
            }
        } else if (text.equals(Texts.ACCOUNT_ITEM)) {
            this.listener.openAccount();
        } else if (text.equals(Texts.FRIENDS_ITEM)) {
            if (this.listener != null) {
                this.listener.openFriends();
            } else {
                this.parentMenu.showLoading();
            }
        } else if (text.equals(Texts.LEAVE_TABLE_ITEM)) {
            this.parentMenu.refresh();
        } else if (text.equals(Texts.RICH_LIST_ITEM)) {
            // Only one owner is ever set by the constructors, so at most one of these two blocks
            // runs.
            if (this.listener != null) {
                this.listener.tick();
                this.a(false);
            }
            if (this.parentMenu != null) {
                this.parentMenu.hideLoading();
                this.a(false);
            }
        } else if (text.equals(Texts.TRANSFER_ITEM)) {
            if (this.listener != null) {
                // The MenuHost path shows the player's overlay, while the GameView path shows the
                // dialog reached through the session's game client.
                this.listener.getPlayer().getOverlay().a(true);
                this.a(false);
            }
            if (this.parentMenu != null) {
                this.parentMenu.getSession().getGameClient().getDialog().a(true);
                this.a(false);
            }
        } else if (this.listener != null) {
            this.listener.showText("Đang trong giai đoạn hoàn thiện");
        } else {
            this.parentMenu.showMessage("Đang trong giai đoạn hoàn thiện");
        }
    }
}
