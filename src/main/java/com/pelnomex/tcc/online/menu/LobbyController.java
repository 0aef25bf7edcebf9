/*
 * Runs the online lobby's menus. It builds each panel from textures and fonts, decides which panel
 * is visible, and makes blocking "load_room" requests through ServerConnection.currentClient to
 * fill the server and room lists. The create methods and initGameListener fill the panel fields,
 * so they must run before any show, back or load method, because those use the fields without null
 * checks. A group of fields ties the steps together: currentScreen, screenBeforeMail, tabName,
 * previousScreen, roomType, phase and the two room ids. For example, openChat sets tabName and
 * onUpdate reads it later to choose where back leads. The class also gets callbacks as a
 * RequestHandler and a ResultListener, and most flows end by switching panels through setVisible
 * or setVisibleWithResult.
 */
package com.pelnomex.tcc.online.menu;

import android.content.Context;
import android.widget.RelativeLayout;

import com.app.ui.progress.Alignment;
import com.a.d.net.Message;
import com.a.d.net.RequestHandler;
import com.a.d.queue.MessageException;
import com.a.e.messenger.MessengerBox;
import com.game.ui.messenger.type.BoxType;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.login.ChangePasswordScene;
import com.pelnomex.tcc.online.login.GamePanel;
import com.pelnomex.tcc.online.login.LoginPanel;
import com.pelnomex.tcc.online.login.MailPanel;
import com.pelnomex.tcc.online.login.MenuType;
import com.pelnomex.tcc.online.login.ModeMenuScene;
import com.pelnomex.tcc.online.login.PlayerListPanel;
import com.pelnomex.tcc.online.login.SendMailPanel;
import com.pelnomex.tcc.online.login.SignUpPanel;
import com.pelnomex.tcc.online.login.TopUpScene;
import com.pelnomex.tcc.online.login.TransferDialog;
import com.pelnomex.tcc.online.lobby.BaseScene;
import com.pelnomex.tcc.online.lobby.ChooseScene;
import com.pelnomex.tcc.online.lobby.MailListScene;
import com.pelnomex.tcc.online.lobby.ScreenState;
import com.pelnomex.tcc.online.lobby.ContactListScene;
import com.pelnomex.tcc.online.u.RoomInfo;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.t.ProfileData;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util.ErrorMessageLoader;
import com.pelnomex.tcc.online.util.Texts;

import java.util.Vector;

import org.anddev.andengine.d.c_2;

/**
 * The panels get this controller as their ResultListener through setVisibleWithResult and
 * saveSignIn. The network client gets it as a RequestHandler in onLoginSuccess.
 */
public final class LobbyController implements RequestHandler, ResultListener {
	private ModeMenuScene serverPanel;
	LoginPanel loginPanel;
	ModeMenuScene backPanel;
	TopUpScene tablePanel;
	MailPanel friendListPanel;
	SendMailPanel messagePanel;
	ChangePasswordScene enemyListPanel;
	GamePanel chatPanel;
	MailListScene waitingPanel;
	ChooseScene room;
	ContactListScene dataPanel;
	SignUpPanel userPanel;
	/**
	 * Built and hidden by createDialog. showFriendNotice shows it, and the last branch of onUpdate
	 * hides it and returns to the mail list.
	 */
	MessengerBox messageDialog;
	TransferDialog overlay;
	MenuHost activity;
	BaseScene scene;
	
	/**
	 * currentScreen holds "ChooseServer", "ChooseRoom" or "ChooseTable". screenBeforeMail keeps the
	 * last title from showMailList, so onUpdate can reopen the mail list with it.
	 */
	String currentScreen = null;
	String screenBeforeMail = null;
	
	private String tabName = null;
	/**
	 * Phase is 0 before login and after stepping back to login. onLoginSuccess and setPhaseReady
	 * set it to 1. checkLowBalance raises it to 2, so its block runs at most once per login.
	 */
	private int phase = 0;
	/**
	 * setRoomType sets this, and loadRoomList resets it to null. In onUpdate, null is a case of
	 * its own, checked before the ALPHA and BETA comparisons.
	 */
	private ScreenState roomType = null;
	
	private PlayerListPanel gameListener;
	private Context context;
	/**
	 * openMenu sets this to "Login" or "SubMenu". onUpdate reads it when leaving the sign-up
	 * panel. The empty start value lets equals run before openMenu was ever called.
	 */
	private String previousScreen = "";
	boolean ready = false;
	
	/**
	 * 2000 is the start value that getRoomId reads as unset. loadRoom stores the parent id here
	 * when the list kind is 1, and in defaultRoomId otherwise.
	 */
	int serverRoomId = 2000;
	int defaultRoomId = 2000;
	String selectedUser = null;
	
	/**
	 * The context must also be a MenuHost, or the cast throws ClassCastException. scene is the
	 * shared backdrop that the create methods position their panels against.
	 */
	public LobbyController(Context context, BaseScene scene) {
		this.context = context;
		activity = (MenuHost) context;
		this.scene = scene;
	}
	
	@Override
	public final Message handle(Message messageIn) {
		String command = messageIn.getFunction();
		if (command.equals("notification") && room.isVisible()) {
			startPolling();
		}
		if (command.equals("join_room")) {
			Vector params = messageIn.getVector("player_info");
			System.out.println("Player3 " + params.get(1).toString()
					+ " has join the room");
		}
		return null;
	}
	
	public final MessengerBox createDialog(org.anddev.andengine.g.c.d.b pColorGradient,
			org.anddev.andengine.g.c.d.b pHeading, org.anddev.andengine.g.c.d.b pBackground,
			org.anddev.andengine.g.c.d.c pCutout, org.anddev.andengine.d.d.b pTexture,
			org.anddev.andengine.g.b.a pFontColor, org.anddev.andengine.g.b.a pFontShadow) {
		// The dialog starts hidden. Its close, accept and decline buttons each get a callback
		// object that holds this controller.
		messageDialog = new MessengerBox(0f, 0f, pColorGradient, pFontColor,
				pHeading, pFontShadow);
		messageDialog.setAvatar(pBackground, pCutout);
		messageDialog.attachButtons(pTexture);
		messageDialog.hide();
		messageDialog.setCloseListener(new DismissCallback(this));
		messageDialog.setAcceptListener(new AcceptRequest(this));
		messageDialog.setDeclineListener(new RejectRequest(this));
		// Both coordinates take half the difference between the scene value and the dialog value.
		// For example, scene.m_() 800 and dialog m_() 300 give x 250.
		messageDialog.setPosition((scene.m_() - messageDialog.m_()) / 2.0F,
				(scene.j_() - messageDialog.j_()) / 2.0F);
		return messageDialog;
	}
	
	public final ChooseScene createRoomList(org.anddev.andengine.g.c.d.b pOverlay,
			org.anddev.andengine.g.c.d.b pIcon, org.anddev.andengine.g.c.d.c pColorMap,
			org.anddev.andengine.g.c.d.b pLabel, org.anddev.andengine.g.c.d.c pTuber,
			org.anddev.andengine.g.c.d.b pStockPanel, org.anddev.andengine.g.c.d.b pCloseBox,
			org.anddev.andengine.g.c.d.b pSelectionMask, org.anddev.andengine.g.b.a pGoldFont,
			org.anddev.andengine.g.b.a pRedFont, org.anddev.andengine.g.b.a pDarkFont,
			org.anddev.andengine.d.d.b pGap) {
		// The init calls run in the order shown, and the scene stays hidden until loadRoom or
		// loadRoomList fills it and shows it.
		room = new ChooseScene(pOverlay);
		room.initChooseFrame(pIcon, pGap, activity);
		room.initMessageBar(pDarkFont);
		room.initTitle(pColorMap);
		room.setupScene(pLabel, pGoldFont, activity, pSelectionMask, pDarkFont);
		// init info panel
		room.initInfoPanel(pTuber, pStockPanel, pDarkFont);
		room.initInboxButton(pCloseBox, pRedFont);
		room.b(1);
		room.setVisible(false);
		return room;
	}
	
	public final ContactListScene createContactList(org.anddev.andengine.g.c.d.b pColorGradient,
			org.anddev.andengine.g.c.d.b pTexture, org.anddev.andengine.g.c.d.c pColorMap,
			org.anddev.andengine.g.c.d.b pBorderStroke, org.anddev.andengine.g.c.d.c pHandle,
			org.anddev.andengine.g.c.d.b pHandleBg, org.anddev.andengine.g.c.d.c pSelectionMask,
			org.anddev.andengine.g.c.d.b pCross, org.anddev.andengine.g.b.a pFontColor,
			org.anddev.andengine.d.d.b pFontShadow) {
		// Hidden after setup. onUpdate hides it again and returns to backPanel when it is the
		// visible panel.
		dataPanel = new ContactListScene(pColorGradient, activity);
		dataPanel.initCenterFrame(pTexture, pFontShadow);
		dataPanel.initStatusLabel(pColorMap.q());
		dataPanel.addMenuButton(pBorderStroke);
		dataPanel.initRightButton(pHandle);
		dataPanel.initContactList(pHandleBg, pSelectionMask, pCross, pFontColor);
		dataPanel.b(1);
		dataPanel.setVisible(false);
		return dataPanel;
	}
	
	public final MailListScene createMailList(org.anddev.andengine.g.c.d.b pColorGradient,
			org.anddev.andengine.g.c.d.b pTexture, org.anddev.andengine.d.d.b pFontShadow,
			org.anddev.andengine.g.c.d.c pColorMap, org.anddev.andengine.g.c.d.b pCloseBox,
			org.anddev.andengine.g.c.d.c pHandle, org.anddev.andengine.g.c.d.c pSelectionMask,
			org.anddev.andengine.g.c.d.b pCross, org.anddev.andengine.g.b.a pFontColor) {
		// Hidden after setup and shown by showMailList. numberSlots in resetLoading acts on this
		// same panel.
		waitingPanel = new MailListScene(pColorGradient);
		waitingPanel.createTitle(pTexture, pFontShadow, activity);
		waitingPanel.createBackground(pColorMap.q());
		waitingPanel.setVisible(false);
		waitingPanel.createSlotPanel(pCloseBox, pHandle, pSelectionMask,
				pFontColor, pCross);
		waitingPanel.b(1);
		waitingPanel.setVisible(false);
		return waitingPanel;
	}
	
	public final SignUpPanel createUserPanel(org.anddev.andengine.g.c.d.b pColorGradient,
			org.anddev.andengine.g.c.d.c pColorMap, org.anddev.andengine.g.c.d.b pLeftButton,
			org.anddev.andengine.g.c.d.c pRightButton, org.anddev.andengine.g.c.d.b pTexture,
			org.anddev.andengine.g.b.a pDarkFont, org.anddev.andengine.g.b.a pLightFont,
			org.anddev.andengine.g.b.a pGoldFont) {
		// The second coordinate uses two thirds of the difference, not half. For example,
		// scene.j_() 480 and panel j_() 180 give (480 - 180) * 2 / 3 = 200.
		userPanel = new SignUpPanel(pColorGradient, pColorMap.q());
		userPanel.setPosition(
				(scene.m_() - userPanel.m_()) / 2.0F,
				(scene.j_() - userPanel.j_()) * 2.0F / 3.0F);
		userPanel.addFields(pLeftButton, pDarkFont);
		userPanel.addLabels(pLightFont);
		userPanel.addToggles(pRightButton, pLightFont, activity);
		userPanel.addSubmitButton(pTexture, pGoldFont, activity);
		userPanel.layoutInputs(context);
		// saveSignIn(false, this) is the call this class makes wherever the sign-up panel is put
		// away. openMenu passes true instead.
		userPanel.saveSignIn(false, this);
		return userPanel;
	}
	
	public final TopUpScene createTablePanel(org.anddev.andengine.g.c.d.b pBackground,
			org.anddev.andengine.g.c.d.c pBorderPattern, org.anddev.andengine.g.c.d.b pLeftArrow,
			org.anddev.andengine.g.c.d.b pRightArrow, org.anddev.andengine.g.b.a pSmallFont,
			org.anddev.andengine.g.b.a pLargeFont, RelativeLayout pIndicator,
			org.anddev.andengine.g.c.d.b pCancelBtn, org.anddev.andengine.g.c.d.b pSubmitBtn) {
		// The position is computed after the layout buttons are created but before the confirm
		// button and input views are added. The panel ends hidden.
		tablePanel = new TopUpScene(pBackground, pBorderPattern.q(), activity);
		tablePanel.createDenominationItems(pLeftArrow, pSmallFont);
		tablePanel.createLayout(pCancelBtn, pSubmitBtn, pSmallFont, pSmallFont,
				pSmallFont, activity);
		tablePanel.setPosition((scene.m_() - tablePanel.m_()) / 2.0F,
				2.0F * (scene.j_() - tablePanel.j_()) / 3.0F);
		tablePanel.createConfirmButton(pRightArrow, pLargeFont, activity);
		tablePanel.addInputViews(context, pIndicator);
		tablePanel.setVisible(false);
		tablePanel.createSmsButtons(pRightArrow, pSmallFont);
		return tablePanel;
	}
	
	public final ModeMenuScene createServerPanel(org.anddev.andengine.g.c.d.b pWidget,
			org.anddev.andengine.g.c.d.c pSwatch, org.anddev.andengine.g.c.d.b pDialogBg,
			org.anddev.andengine.g.b.a pFontColor) {
		// Same type and placement as backPanel, but built with MenuType.TYPE_A. Stepping back from
		// the login panel in goBack shows this panel.
		serverPanel = new ModeMenuScene(pWidget, pSwatch.q(), activity);
		serverPanel.setPosition((scene.m_() - serverPanel.m_()) / 2.0F,
				(scene.j_() - serverPanel.j_()) * 2.0F / 3.0F);
		serverPanel.addButtons(MenuType.TYPE_A, pDialogBg, pFontColor, activity);
		serverPanel.setVisible(false);
		return serverPanel;
	}
	
	public final ModeMenuScene createBackPanel(org.anddev.andengine.g.c.d.b pTile,
			org.anddev.andengine.g.c.d.c pFrameTexture, org.anddev.andengine.g.c.d.b pIconStrip,
			org.anddev.andengine.g.b.a pAccentColor) {
		// Built with MenuType.TYPE_B. This is the menu that the room list, chat, contact, top-up
		// and leaderboard panels return to.
		backPanel = new ModeMenuScene(pTile, pFrameTexture.q(), activity);
		backPanel.setPosition((scene.m_() - backPanel.m_()) / 2.0F,
				(scene.j_() - backPanel.j_()) * 2.0F / 3.0F);
		backPanel.addButtons(MenuType.TYPE_B, pIconStrip, pAccentColor, activity);
		backPanel.setVisible(false);
		return backPanel;
	}
	
	public final ChangePasswordScene createFriendPanel(org.anddev.andengine.g.c.d.b pBorder,
			org.anddev.andengine.g.c.d.c pFrame, org.anddev.andengine.g.c.d.b pForm,
			org.anddev.andengine.g.c.d.b pCancelBtn, org.anddev.andengine.g.b.a pButtonFont,
			org.anddev.andengine.g.b.a pNameColor, Account pMockData) {
		// Stored in enemyListPanel. showEnemyList opens it from chatPanel, and onUpdate goes back
		// from it to chatPanel.
		enemyListPanel = new ChangePasswordScene(pBorder, pFrame.q());
		enemyListPanel.setPosition((scene.m_() - enemyListPanel.m_()) / 2.0F,
				(scene.j_() - enemyListPanel.j_()) * 2.0F / 3.0F);
		enemyListPanel.createLabels(pForm, pButtonFont);
		enemyListPanel.createButtons(pCancelBtn, pNameColor, activity, pMockData);
		enemyListPanel.createInputs(context);
		// pMockData is passed on to createButtons unchanged.
		enemyListPanel.setVisibleWithResult(false, this);
		return enemyListPanel;
	}
	
	public final LoginPanel createLoginPanel(org.anddev.andengine.g.c.d.b pGradient,
			org.anddev.andengine.g.c.d.b pFill, org.anddev.andengine.g.c.d.b pLarge,
			RelativeLayout pSmall, org.anddev.andengine.g.c.d.c pWideCaps,
			org.anddev.andengine.g.c.d.b pBoxing, org.anddev.andengine.g.b.a pLightFont,
			org.anddev.andengine.g.b.a pGoldFont, org.anddev.andengine.g.b.a pBarColor) {
		// Unlike the other panels, this one is not hidden here, so it keeps its default visibility
		// after creation.
		loginPanel = new LoginPanel(pGradient, pFill, activity);
		loginPanel.initViews(context, pLarge, pLightFont, pSmall);
		loginPanel.addButtons(pBoxing, pGoldFont, activity);
		loginPanel.addRememberToggle(pWideCaps, pBarColor, activity);
		loginPanel.setPosition((scene.m_() - loginPanel.m_()) / 2.0F,
				(scene.j_() - loginPanel.j_()) * 2.0F / 3.0F);
		return loginPanel;
	}
	
	public final GamePanel createGamePanel(org.anddev.andengine.g.c.d.b pBoxFrame,
			org.anddev.andengine.g.c.d.c pBackBtnFrame, org.anddev.andengine.g.c.d.b pCheckboxFrame,
			org.anddev.andengine.g.c.d.b pToggleTick, org.anddev.andengine.g.c.d.c pCloseBtnFrame,
			org.anddev.andengine.g.c.d.b pDivider, org.anddev.andengine.g.c.d.b pBottomArrowBtn,
			org.anddev.andengine.g.b.a pPurple, org.anddev.andengine.g.b.a pSilverBlue) {
		// Stored in chatPanel. showGameMenu opens it from backPanel, and onLoginSuccess gives it
		// the session through updateSession.
		chatPanel = new GamePanel(pBoxFrame, pBackBtnFrame.q(), activity);
		chatPanel.setPosition((scene.m_() - chatPanel.m_()) / 2.0F,
				(scene.j_() - chatPanel.j_()) * 2.0F / 3.0F);
		chatPanel.initLabels(pCheckboxFrame, pPurple);
		chatPanel.initHeader(pToggleTick, pCloseBtnFrame, pDivider, pSilverBlue);
		chatPanel.initButtons(pBottomArrowBtn, pSilverBlue, activity);
		chatPanel.setVisible(false);
		return chatPanel;
	}
	
	public final MailPanel createMenuPanel(org.anddev.andengine.g.c.d.b pRound,
			org.anddev.andengine.g.c.d.c pCombinedTex, org.anddev.andengine.g.c.d.b pClose,
			org.anddev.andengine.g.c.d.b pHex, org.anddev.andengine.g.c.d.b pBase,
			org.anddev.andengine.g.b.a pSelectionColor, RelativeLayout pOverlay) {
		// Stored in friendListPanel. showFriendMessage fills it and shows it, and onUpdate goes
		// back from it to the mail list with screenBeforeMail.
		friendListPanel = new MailPanel(pRound, pCombinedTex);
		friendListPanel.setPosition((scene.m_() - friendListPanel.m_()) / 2.0F,
				(scene.j_() - friendListPanel.j_()) * 2.0F / 3.0F);
		friendListPanel.initLayout(pHex, pBase, pOverlay, context, pClose);
		friendListPanel.initReplyButton(pClose, activity, pSelectionColor);
		friendListPanel.setVisibleWithResult(false, this);
		return friendListPanel;
	}
	
	public final SendMailPanel createMessagePanel(org.anddev.andengine.g.c.d.b pBackground,
			org.anddev.andengine.g.c.d.c pFrame, org.anddev.andengine.g.c.d.b pHeader,
			org.anddev.andengine.g.c.d.b pInputBox, org.anddev.andengine.g.c.d.b pButton,
			org.anddev.andengine.g.b.a pFont, RelativeLayout pLayout) {
		// Stored in messagePanel. openChat shows it and sets the recipient, and tabName decides
		// where back leads.
		messagePanel = new SendMailPanel(pBackground, pFrame, activity);
		messagePanel.setPosition((scene.m_() - messagePanel.m_()) / 2.0F,
				(scene.j_() - messagePanel.j_()) * 2.0F / 3.0F);
		messagePanel.initReplyButton(pButton, pFont);
		messagePanel.initLayout(pHeader, pInputBox, pLayout, context);
		messagePanel.setVisibleWithResult(false, this);
		return messagePanel;
	}
	
	/**
	 * Sets phase to 1 without the login work, so checkLowBalance can trigger again after it has
	 * raised phase to 2.
	 */
	public final void setPhaseReady() {
		phase = 1;
	}
	
	public final void removeContactAt(int rowNumber) {
		dataPanel.removeContactAt(rowNumber);
	}
	
	public final void setRoomType(ScreenState mode) {
		roomType = mode;
	}
	
	/**
	 * This registers itself as the network handler before loading, so replies that arrive during
	 * the room-list load reach handle. Setting phase to 1 at the end enables checkLowBalance.
	 */
	public final void onLoginSuccess(Account response) {
		ServerConnection.currentClient.addListener(this);
		// The user info row shows the money as a decimal string and the unread mail count from
		// MailService.
		chatPanel.updateSession(response);
		room.showUserInfo(activity.getDataManager().getName(), Long.toString(activity
				.getDataManager().getMoney()), activity.getDataManager().isMale(), Integer
				.toString(MailService.getUnreadMailCount()));
		// This is a blocking request. If it fails, loadRoomList only shows the error text, and the
		// steps below still hide the login panel and set phase to 1.
		loadRoomList();
		scene.setVisible(false);
		loginPanel.setVisibleWithResult(false, this);
		ServerConnection.connecting = false;
		ServerConnection.currentClient.setListener(new RetryLogin(this));
		phase = 1;
	}
	
	public final void showFriendMessage(FriendMessage pListener) {
		// The mail list is hidden first so that only the filled mail panel shows over the
		// backdrop.
		waitingPanel.setVisible(false);
		friendListPanel.fillMessage(pListener);
		scene.setVisible(true);
		friendListPanel.setVisibleWithResult(true, this);
	}
	
	public final void setSelectedUser(String player) {
		selectedUser = player;
	}
	
	public final void openChat(String mode, String title) {
		// onUpdate reads tabName when this panel is closed. A value of "Friend" returns to the
		// friend popup, and any other value returns to the mail list.
		tabName = mode;
		friendListPanel.setVisibleWithResult(false, this);
		dataPanel.setVisible(false);
		scene.setVisible(true);
		messagePanel.setVisibleWithResult(true, this);
		messagePanel.setRecipient(title);
	}
	
	public final void showFriendNotice(String mode, String pTitle, boolean status) {
		// dialogMode stays null for the money and promotion modes and for any unknown mode. Only
		// the eight friend and enemy modes set a BoxType.
		BoxType dialogMode = null;
		waitingPanel.setVisible(false);
		// set notification Type
		if (mode.equals("add_friend")) {
			dialogMode = BoxType.ADD_FRIEND;
		} else if (mode.equals("delete_enemy")) {
			dialogMode = BoxType.DELETE_ENEMY;
		} else if (mode.equals("accept_add_friend")) {
			dialogMode = BoxType.ACCEPT_ADD_FRIEND;
		} else if (mode.equals("deny_add_friend")) {
			dialogMode = BoxType.DENY_ADD_FRIEND;
		} else if (mode.equals("delete_friend")) {
			dialogMode = BoxType.DELETE_FRIEND;
		} else if (mode.equals("add_enemy")) {
			dialogMode = BoxType.ADD_ENEMY;
		} else if (mode.equals("accept_delete_enemy")) {
			dialogMode = BoxType.ACCEPT_DELETE_ENEMY;
		} else if (mode.equals("deny_delete_enemy")) {
			dialogMode = BoxType.DENY_DELETE_ENEMY;
		} else if (mode.equals("update_money")) {
			// For these three modes the title is wrapped between two strings. For example,
			// "update_money" with pTitle "500" shows topup_1, a space, "500", a space and topup_2.
			pTitle = activity.getString2(R.string.topup_1) + " " + pTitle
					+ " " + activity.getString2(R.string.topup_2);
		} else if (mode.equals("promotion_login")) {
			pTitle = activity.getString2(R.string.gift_1) + " " + pTitle
					+ " " + activity.getString2(R.string.gift_2);
		} else if (mode.equals("promotion_register")) {
			pTitle = activity.getString2(R.string.gift_3) + " " + pTitle
					+ " " + activity.getString2(R.string.gift_4);
		}
		
		scene.setVisible(true);
		messageDialog.showRequest(pTitle, status, dialogMode);
	}
	
	@Override
	public final void onResult(String mode, boolean showMenu) {
		float duration = 0.1f;
		if (showMenu == true) {
			duration = 0.1f;
		} else {
			duration = 0.001f;
		}
		org.anddev.andengine.c.b.c.b delayed = new org.anddev.andengine.c.b.c.b(duration, false,
				new ShowPanelCallback(this, mode, showMenu));
		activity.getScene().a(delayed);
	}
	
	public final void showPopup(org.anddev.andengine.g.c.d.b pOverlay,
			org.anddev.andengine.g.c.d.b pBackground, RelativeLayout pContent,
			org.anddev.andengine.g.c.d.c pSliderTex, org.anddev.andengine.g.b.a pTitleColor) {
		// The popup setup is posted to the Android UI thread, because it works with a
		// RelativeLayout view. The method returns before the task runs.
		activity.getHostActivity().runOnUiThread(new PopupSetupTask(this, pOverlay, pSliderTex,
				pTitleColor, pContent, pBackground));
	}
	
	public final void initGameListener(org.anddev.andengine.g.c.d.b pCurtainColor,
			org.anddev.andengine.g.c.d.c pTextureMap, org.anddev.andengine.g.c.d.b pSplash,
			org.anddev.andengine.g.c.d.b pFanTexture, org.anddev.andengine.g.c.d.c pSprite,
			org.anddev.andengine.g.c.d.b pRefresh, org.anddev.andengine.g.b.a pSliderTex) {
		// The panel is registered with the scene twice, once under each cast type, and is then
		// hidden until resumeListener shows it.
		gameListener = new PlayerListPanel(pCurtainColor, pTextureMap, pSplash, pFanTexture,
				pSprite, pRefresh, pSliderTex, activity);
		activity.getScene().a((c_2) gameListener);
		activity.getScene().a((org.anddev.andengine.d.d.e) gameListener);
		gameListener.setVisible(false);
	}
	
	/**
	 * When the balance shown in the room drops to 10 or below while phase is 1, this goes back and
	 * opens the top-up panel once. updateSerialVisibility runs on every call.
	 */
	public final void checkLowBalance() {
		if (room.getBalance() <= 10 && phase == 1) {
			goBack();
			openTopUp();
			// phase goes from 1 to 2, so later calls skip this block until onLoginSuccess or
			// setPhaseReady sets phase back to 1.
			phase++;
			// This overrides any value that goBack just set, such as ChooseRoom or ChooseTable.
			currentScreen = "ChooseServer";
		}
		tablePanel.updateSerialVisibility();
	}
	
	/**
	 * Sends "load_room" with parent_room_id and builds one RoomInfo per row from fields 0, 5
	 * and 3. For example, the row ["7","1","A","3","x","12"] gives RoomInfo(7, 12, 3). Row 0
	 * also gets its list kind from field 1. While that list kind is 1, every row takes its name
	 * from field 2.
	 */
	public final void loadRoom(int pRoomId) {
		try {
			RoomInfo[] pStrings = null;
			Message messageOut = new Message();
			messageOut.setTimestamp(String.valueOf(System.currentTimeMillis()));
			messageOut.put("parent_room_id", String.valueOf(pRoomId));
			// The call blocks until a reply arrives. A null reply leaves pStrings null, which
			// leads to GenericErrorCallback; an empty room_data leads to NoChildCallback.
			Message messageResult = ServerConnection.currentClient.sendRequest("load_room",
					"load_room", messageOut);
			if (messageResult != null) {
				Vector roomData = messageResult.getVector("room_data");
				pStrings = new RoomInfo[roomData.size()];
				for (int j = 0; j < pStrings.length; j++) {
					Vector roomVector = (Vector) roomData.get(j);
					pStrings[j] = new RoomInfo(Integer
							.valueOf(roomVector.get(0).toString()), Integer.valueOf(roomVector.get(5)
							.toString()), Integer.valueOf(roomVector.get(3).toString()));
					// Only row 0 stores a list kind, so the check below always reads row 0.
					// Because of that, one kind decides the names for the whole list.
					if (j == 0) {
						pStrings[0].setListKind(Integer.parseInt(roomVector.get(1).toString()));
					}
					if (pStrings[0].getListKind() == 1) {
						pStrings[j].setName(roomVector.get(2).toString());
					}
				}
			}
			
			if (pStrings != null && pStrings.length > 0) {
				// For example, loadRoom(5) with row 0 of kind 1 shows the BETA view and sets
				// serverRoomId to 5, so getRoomId then returns 5.
				if (pStrings[0].getListKind() == 1) {
					room.showTables(pStrings, ScreenState.BETA);
					serverRoomId = pRoomId;
				} else {
					room.showTables(pStrings, ScreenState.GAMMA);
					defaultRoomId = pRoomId;
				}
				room.refreshItemIndices();
				room.setVisible(true);
				startPolling();
			} else {
				if (pStrings != null) {
					activity.runCallback(new NoChildCallback(
							this));
				} else {
					activity.runCallback(new GenericErrorCallback(
							this));
				}
			}
		} catch (Exception e1) {
			activity.showProgress(ErrorMessageLoader.loadErrorMessage(
					activity.getBaseContext(), e1, "vn"));
			if (e1 instanceof MessageException) {
				MessageException exception = (MessageException) e1;
				// Only these two MessageException codes get extra handling. The first reloads the
				// server list and shows message 9.
				if (exception.getCode().equals("IMDE-0005")) {
					loadRoomList();
					activity.showMessageId(9);
				} else if (exception.getCode().equals("IMDE-S001")) {
					// The second code hides the lobby panels and shows the login panel, the same
					// set that onDisconnect hides.
					room.setVisible(false);
					dataPanel.setVisible(false);
					waitingPanel.setVisible(false);
					scene.setVisible(true);
					messagePanel.setVisibleWithResult(false, this);
					chatPanel.setVisible(false);
					friendListPanel.setVisibleWithResult(false, this);
					tablePanel.setVisible(false);
					backPanel.setVisible(false);
					loginPanel.setVisibleWithResult(true, this);
					activity
							.showProgress(activity
									.getString2(R.string.disconect_vn));
				}
			}
		}
	}
	
	public final void onLoginResult(Account pSession) {
		// The sign-up panel is put away first, and then the login panel is shown filled with the
		// given account.
		userPanel.saveSignIn(false, LobbyController.this);
		loginPanel.fillAccount(pSession);
		loginPanel.setVisibleWithResult(true, this);
	}
	
	/**
	 * The title is stored so that leaving a mail, the send-mail panel or a dialog can call
	 * showMailList with the same screen again.
	 */
	public final void showMailList(String title) {
		screenBeforeMail = title;
		room.setVisible(false);
		waitingPanel.setVisible(true);
		activity.moveCamera(0, 0, 0);
		activity.showTextAt(
				waitingPanel.m_() / 2.0F, waitingPanel.j_() * 2.0F / 3.0F,
				Texts.DEFAULT_MESSAGE, new LoadMailCallback(
						this));
	}
	
	public final ChooseScene getRoomModel() {
		return room;
	}
	
	/**
	 * A visible login panel is checked first. Otherwise the room's mode sets currentScreen:
	 * ALPHA (servers) gives ChooseServer, BETA (rooms) gives ChooseRoom, and any other mode gives
	 * ChooseTable. When nothing matches, nothing changes.
	 */
	public final void goBack() {
		// A visible login panel takes priority and leads back to serverPanel, leaving
		// currentScreen as it was.
		if (loginPanel.isVisible()) {
			loginPanel.setVisibleWithResult(false, this);
			serverPanel.setVisible(true);
		} else if (room.isVisible() && room.getMode().equals(ScreenState.ALPHA)) {
			currentScreen = "ChooseServer";
			room.setVisible(false);
			scene.setVisible(true);
			backPanel.setVisible(true);
		} else if (room.isVisible() && room.getMode().equals(ScreenState.BETA)) {
			currentScreen = "ChooseRoom";
			room.setVisible(false);
			scene.setVisible(true);
			backPanel.setVisible(true);
		} else if (room.isVisible()) {
			currentScreen = "ChooseTable";
			room.setVisible(false);
			scene.setVisible(true);
			backPanel.setVisible(true);
		}
	}
	
	// Steps back from whichever panel is currently shown.
	public final void onUpdate() {
		try {
			// On the login panel, back only shows message 3. It does not leave.
			if (loginPanel.isVisible()) {
				activity.showMessageId(3);
			} else if (overlay.isVisible()) {
				overlay.setVisible(false);
				backPanel.setVisible(true);
			} else if (serverPanel.isVisible()) {
				serverPanel.setVisible(false);
				loginPanel.setVisibleWithResult(true, this);
				// Schedules ShowPanelCallback with "Login" and the 0.1 delay. Resetting phase to 0
				// turns off checkLowBalance until the next login.
				onResult("Login", true);
				phase = 0;
			} else if (userPanel.isVisible()) {
				userPanel.saveSignIn(false, LobbyController.this);
				// openMenu recorded "Login" or "SubMenu", so back returns to whichever panel was
				// open before.
				if (previousScreen.equals("Login")) {
					loginPanel.setVisibleWithResult(true, this);
				} else {
					serverPanel.setVisible(true);
				}
			} else if (gameListener.isVisible()) {
				gameListener.setVisible(false);
				backPanel.setVisible(true);
			} else if (backPanel.isVisible()) {
				activity.moveCamera(1, 1, 1);
				activity.requestWithCallback(Alignment.END, Texts.DEFAULT_MESSAGE,
						new BackPress(this));
			} else if (room.isVisible() && roomType == null) {
				activity.showMessageId(2);
			} else if (room.isVisible()
					&& roomType.equals(ScreenState.ALPHA)) {
				activity.moveCamera(1, 1, 1);
				activity.requestWithCallback(Alignment.END, Texts.DEFAULT_MESSAGE,
						new BackToServer(this));
			} else if (room.isVisible()
					&& roomType.equals(ScreenState.BETA)) {
				activity.moveCamera(1, 1, 1);
				activity.requestWithCallback(Alignment.END, Texts.DEFAULT_MESSAGE,
						new RoomSelect(this));
			} else if (tablePanel.isVisible() && tablePanel.getMode() == 0) {
				tablePanel.setVisible(false, this);
				backPanel.setVisible(true);
			} else if (tablePanel.isVisible() && tablePanel.getMode() != 0) {
				tablePanel.resetTopUpState(this);
			} else if (chatPanel.isVisible()) {
				chatPanel.setVisible(false);
				backPanel.setVisible(true);
			} else if (friendListPanel.isVisible()) {
				friendListPanel.setVisibleWithResult(false, this);
				scene.setVisible(false);
				showMailList(screenBeforeMail);
			} else if (waitingPanel.isVisible()) {
				activity.moveCamera(1, 1, 1);
				activity.requestWithCallback(Alignment.END, Texts.DEFAULT_MESSAGE,
						new MenuSelect(this));
			} else if (enemyListPanel.isVisible()) {
				enemyListPanel.setVisibleWithResult(false, this);
				chatPanel.setVisible(true);
			} else if (dataPanel.isVisible()) {
				dataPanel.setVisible(false);
				scene.setVisible(true);
				backPanel.setVisible(true);
			} else if (messagePanel.isVisible()) {
				// tabName was set by openChat. "Friend" returns to the friend popup, and any other
				// tab returns to the mail list.
				if (tabName.equals("Friend")) {
					messagePanel.setVisibleWithResult(false, this);
					scene.setVisible(false);
					showFriendPopup();
				} else {
					messagePanel.setVisibleWithResult(false, this);
					scene.setVisible(false);
					showMailList(screenBeforeMail);
				}
			} else if (scene.isVisible() && messageDialog.isVisible()) {
				scene.setVisible(false);
				messageDialog.hide();
				showMailList(screenBeforeMail);
			}
		} catch (NullPointerException e) {
			System.out.println("Err : " + e.getMessage());
			e.printStackTrace();
			activity.exitLobby();
		}
	}
	
	public final void startPolling() {
		// Each call starts a separate thread. handle, loadRoom and loadRoomList each call this,
		// with no check for a thread already running.
		new Thread(new LoadUserTask(this)).start();
	}
	
	/**
	 * Account's name and password carry the account and password here, so readers must take them
	 * from those fields.
	 */
	public final Account buildLoginRequest() {
		Account data = new Account();
		data.setName(loginPanel.getAccount());
		data.setPassword(loginPanel.getPassword());
		return data;
	}
	
	public final Account buildFriendRequest() {
		Account data = new Account();
		// The fields are reused: title carries the phone number and male carries the agreement
		// flag from the sign-up panel.
		data.setName(userPanel.getName());
		data.setPassword(userPanel.getPassword());
		data.setTitle(userPanel.getPhone());
		data.setMale(userPanel.isAgreed());
		return data;
	}
	
	public final int getRoomId() {
		// If serverRoomId is 2000, defaultRoomId is returned. For example, serverRoomId 2000 and
		// defaultRoomId 7 give 7. A kind 1 list loaded with parent id 2000 also reads as unset.
		if (serverRoomId != 2000) {
			return serverRoomId;
		} else {
			return defaultRoomId;
		}
	}
	
	public final void resumeListener() {
		// The leaderboard data is loaded before the panel is shown, so the panel appears already
		// filled.
		ContactService.loadRichTop(gameListener);
		gameListener.setVisible(true);
	}
	
	public final void onDisconnect() {
		// The message is shown first. serverPanel, userPanel, enemyListPanel, messageDialog and
		// gameListener are not changed here.
		activity.showProgress(activity.getString2(R.string.disconect_vn));
		room.setVisible(false);
		dataPanel.setVisible(false);
		waitingPanel.setVisible(false);
		scene.setVisible(true);
		messagePanel.setVisibleWithResult(false, this);
		chatPanel.setVisible(false);
		friendListPanel.setVisibleWithResult(false, this);
		tablePanel.setVisible(false);
		backPanel.setVisible(false);
		loginPanel.setVisibleWithResult(true, this);
	}
	
	public final void onLogout() {
		// The game is started before the panels switch, and the login menu is then scheduled
		// through onResult with the 0.1 delay.
		activity.startGame();
		loginPanel.setVisibleWithResult(true, this);
		scene.setVisible(true);
		room.setVisible(false);
		onResult("Login", true);
	}
	
	public final void refreshFriends() {
		// The loaded contacts replace what dataPanel shows, through showContacts.
		Account[] pData = ContactService.loadContacts(false);
		dataPanel.showContacts(pData);
	}
	
	public final void loadRoomList() {
		Message messageOut;
		Message messageResult;
		try {
			// Unlike loadRoom, this sends no parent_room_id. roomType is reset to null both before
			// and after, so onUpdate treats the list as a server list.
			roomType = null;
			messageOut = new Message();
			messageOut.setTimestamp(String.valueOf(System.currentTimeMillis()));
			messageResult = ServerConnection.currentClient.sendRequest("load_room", "load_room",
					messageOut);
			Vector roomData = messageResult.getVector("room_data");
			ProfileData[] pStrings = new ProfileData[roomData.size()];
			for (int j = 0; j < pStrings.length; j++) {
				Vector roomVector = (Vector) roomData.get(j);
				pStrings[j] = new ProfileData();
				// Each row uses fields 0, 2 and 6. For example, the row
				// ["3","x","Main","a","b","c","40"] gives level 3, title "Main" and score 40.
				pStrings[j].setLevel(Integer.valueOf(roomVector.get(0).toString()));
				pStrings[j].setTitle(roomVector.get(2).toString());
				pStrings[j].setScore(Integer.valueOf(roomVector.get(6).toString()));
			}
			room.showServers(pStrings);
			room.setVisible(true);
			startPolling();
			roomType = null;
		} catch (Exception e1) {
			activity.showProgress(ErrorMessageLoader.loadErrorMessage(
					activity.getBaseContext(), e1, "vn"));
		}
	}
	
	public final void openMenu() {
		// The starting panel is recorded so that onUpdate can return to it from the sign-up panel.
		if (loginPanel.isVisible()) {
			previousScreen = "Login";
		} else {
			previousScreen = "SubMenu";
		}
		loginPanel.setVisibleWithResult(false, this);
		serverPanel.setVisible(false);
		userPanel.saveSignIn(true, LobbyController.this);
	}
	
	/**
	 * The top-up panel is shown before the network request, so LoadChargeRatesCallback finds it open.
	 */
	public final void openTopUp() {
		backPanel.setVisible(false);
		tablePanel.setVisible(true, this);
		activity.getNetwork().showWithTask(Alignment.END, "",
				new LoadChargeRatesCallback(this));
	}
	
	public final void showGameMenu() {
		// onUpdate reverses this step: leaving chatPanel shows backPanel again.
		backPanel.setVisible(false);
		chatPanel.setVisible(true);
	}
	
	public final void showEnemyList() {
		// onUpdate reverses this step: leaving enemyListPanel shows chatPanel again.
		chatPanel.setVisible(false);
		enemyListPanel.setVisibleWithResult(true, this);
	}
	
	public final void showFriendPopup() {
		// onUpdate calls this when leaving a message written from the "Friend" tab.
		// LoadFriendsCallback is passed to requestWithCallback.
		activity.moveCamera(1, 1, 1);
		activity.requestWithCallback(Alignment.END, Texts.DEFAULT_MESSAGE,
				new LoadFriendsCallback(this));
	}
	
	public final void startRoomThread() {
		// Each call starts a new thread running RoomRunnable with this controller.
		new Thread(new RoomRunnable(this)).start();
	}
	
	public final void resetLoading() {
		waitingPanel.numberSlots();
	}
	
	public final TransferDialog getOverlay() {
		return overlay;
	}
	
	/**
	 * Called before the lobby leaves the screen (a table, or the SMS app for a top-up). The
	 * connection switches to the short keep-alive timeout meanwhile.
	 */
	public final void pause() {
		// Only the connection timeout mode changes here. The panel visibility stays as it is.
		ServerConnection.currentClient.useShortTimeout();
	}
	
	/**
	 * Marks the top-up rates as loaded, so LoadChargeRatesCallback loads them only once.
	 */
	public final void refreshState() {
		ready = true;
	}
}
