/*
 * Shows a message in a box built from two text labels, an optional CounterLabel and three
 * ConfirmButtons. The show methods put player names into fixed templates split after their first
 * dot. TextWrapper wraps the first part beside the avatar, and subLabel gets the rest. Each show
 * passes false to a() on all three buttons, then true on either accept and decline or close alone,
 * and ends with super.a(true); hide calls super.a(false). The type and names shown stay readable
 * through the getters, and the setters attach listeners to the buttons.
 */
package com.a.e.messenger;

import android.util.Log;

import com.game.ui.messenger.button.ConfirmButton;
import com.game.ui.messenger.button.ConfirmListener;
import com.game.ui.messenger.counter.CounterLabel;
import com.game.ui.messenger.type.BoxType;
import com.a.e.text.TextWrapper;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.a;
import org.anddev.andengine.g.c.d.b;
import org.anddev.andengine.g.c.d.c;

public final class MessengerBox extends d
{
	private ConfirmButton acceptButton;
	private ConfirmButton declineButton;
	private ConfirmButton closeButton;
	
	private CounterLabel avatar;
	private  org.anddev.andengine.g.b.a font;
	
	private a textLabel;
	private a subLabel;
	
	private BoxType actionType;
	
	private String playerName;
	/**
	 * Only showKickRequest sets this; showRequest leaves the earlier value.
	 */
	private String targetName;

	public MessengerBox(float pX
			, float pY
			, b container
			,  org.anddev.andengine.g.b.a pFont
			, b pButtonBackground
			, org.anddev.andengine.g.b.a pButtonFont)
	{
		super(pX, pY, container);
		
		this.textLabel = new a(0.0f, 0.0f, pFont, "", 500);
        this.subLabel = new a(0.0f, 0.0f, pFont, "", 500);
        
		this.a(this.textLabel);
		this.a(this.subLabel);
		
		this.textLabel.a(0.0f, 0.0f, 0.0f);
		this.subLabel.a(0.0f, 0.0f, 0.0f);
		
		this.font = pFont;
		
		
		// A null button font falls back to the text font.
		if (pButtonFont == null){
			pButtonFont = this.font;
		}
		
		this.acceptButton = new ConfirmButton(pButtonBackground, pButtonFont,"Đồng ý", false);
        this.declineButton = new ConfirmButton(pButtonBackground, pButtonFont,
                "Không", false);
        this.closeButton = new ConfirmButton(pButtonBackground, pButtonFont,"Đóng", true);

        // Offsets are the box's m_() and j_() less the button's own and a margin of 20; a box of
        // 400 and a button of 100 give x 280.
        float acceptButtonX = this.m_() - this.acceptButton.m_() - 20;
        float acceptButtonY = this.j_() - this.acceptButton.j_() - 20;
        this.acceptButton.a(acceptButtonX /** Offset Position X*/, acceptButtonY/** Offset Position Y*/);
        
        // Decline sits at x 20, with the same bottom offset rule as accept.
        float deAcceptButtonX = 20;
        float deAcceptButtonY = this.j_() - this.declineButton.j_() - 20;
        this.declineButton.a(deAcceptButtonX /** Offset Position X*/, deAcceptButtonY/** Offset Position Y*/);
        
        // Close takes the same offsets as accept; the show methods pass true to one or the other.
        float closeButtonX = this.m_() - this.closeButton.m_() - 20;
        float closeButtonY = this.j_() - this.closeButton.j_() - 20;
        this.closeButton.a(closeButtonX /** Offset Position X*/, closeButtonY/** Offset Position Y*/);

        this.acceptButton.a(false);
        this.declineButton.a(false);
        this.closeButton.a(false);
		
        this.a(this.acceptButton);
		this.a(this.declineButton);
		this.a(this.closeButton);	
		
		// This calls the override below, so it only writes the log line; the show methods and hide
		// call super.a directly.
		this.a(false);

	}

	/*
	  Registration Listener
	 */
	
	
	public void setAcceptListener(ConfirmListener listener)
	{
		this.acceptButton.setListener(listener);
	}

	
	// Splits the content after its first "."
	private static String[] splitSentence(String content)
	{
		int len = content.length();
		String[] r = new String[2];
		// Scans from the end and overwrites on each dot, so the last hit is the earliest dot:
		// "ab.c.d" gives "ab." and "c.d". With no dot both entries stay null.
		for (int i = len; i > 0; i--)
		{
			if (content.substring(i - 1, i).equals("."))
			{
				 r[0] = content.substring(0, i);
				 r[1] = content.substring(i, content.length());
			}
		}
		
		return r;
	}    
	/**
		* Shows the request to push the target player out of the game room
		***/
	public void showKickRequest(String playerName, String targetName, boolean isLeft)
	{
	    this.actionType = BoxType.KICK_REQUEST;
		this.playerName = playerName;
		this.targetName = targetName;
		
		this.acceptButton.a(false);
	    this.declineButton.a(false);
	    this.closeButton.a(false);
		
		float avatarWidth = 0.0f;
		if (this.avatar != null){
			avatarWidth = this.avatar.m_();
			if (isLeft) {
				this.avatar.setValue(0);
			}else {
				this.avatar.setValue(1);
			}
		}
		else{
			Log.i("MessengerBox-Info", "MessengerBox.setInfo : No Avatar");
		    
		}		
		
		// The first part ends at the template's first dot, the rest becomes the sub text.
		String[] content = splitSentence(" muốn đẩy  ra khỏi phòng chơi .Bạn có đồng ý không ?");
		int playerLength = playerName.length();

		content[0] = playerName + content[0];
		// Inserts targetName 10 characters past the end of playerName inside the first part; with
		// a playerName of length 3 it goes in at index 13.
		content[0] = content[0].substring(0, (playerLength + 10)) + targetName
		+ content[0].substring(playerLength + 10, content[0].length());
	    
	    this.acceptButton.a(true);
	    this.declineButton.a(true);
	    

		// The wrap width is the box's m_() less the avatar's m_() and 40, and the label then
		// starts at avatarWidth + 20.
		content[0] = TextWrapper.wrapText("", content[0],this.font, this.m_() - avatarWidth - 40);

		
		this.textLabel.a(content[0]);
		this.textLabel.a(avatarWidth + 20 /** Left Offset*/, 20.0f /** top offset*/);

		
		// Without an avatar the sub text is placed from 0.
		float subHeight = (this.avatar != null ? (this.avatar.h_()+this.avatar.j_()) : 0);
		this.subLabel.a(content[1]);
	    
		// pX is half the difference: a box of 400 and a label of 100 give 150.
		float pX = (this.m_() - this.subLabel.m_()) / 2;
		
		// pY is halfway between subHeight and the accept button's h_(): 120 and 200 give 160.
		// Accept is used even when close alone is shown.
		float pY = subHeight + (this.acceptButton.h_()-subHeight) / 2;
		this.subLabel.a(pX, pY);
		
		super.a(true);
	}  

	public void showRequest(String playerName, boolean isLeft,BoxType actionType)
	{
		
		try
		{
			this.playerName = playerName;
			this.actionType = actionType;
			
			this.acceptButton.a(false);
		    this.declineButton.a(false);
		    this.closeButton.a(false);
			
			float avatarWidth = 0.0f;
			if (this.avatar != null){
				avatarWidth = this.avatar.m_();
				if (isLeft) {
					this.avatar.setValue(0);
				}else {
					this.avatar.setValue(1);
				}
			}
			else{
				Log.i("MessengerBox-Info", "MessengerBox.setInfo : No Avatar");
			    
			}		
			

			// Types not listed below keep both parts empty, so the text is the player name alone.
			String[] content = {"",""};
			
			if(this.actionType != null)
			{
				if (this.actionType == BoxType.ADD_FRIEND){
					content = splitSentence(" muốn kết bạn với bạn . Bạn có đồng ý không ?");
				}
				else if (this.actionType == BoxType.DELETE_ENEMY){
					content = splitSentence(" muốn giảng hòa với bạn . Bạn có đồng ý không ?");
				}
				else if (this.actionType == BoxType.ACCEPT_ADD_FRIEND){
					content = splitSentence("  đã đồng ý thêm bạn vào danh sách bạn bè.");
				}
				else if (this.actionType == BoxType.DENY_ADD_FRIEND){
					content = splitSentence(" không đồng ý kết bạn với bạn .");
				}
				else if (this.actionType == BoxType.DELETE_FRIEND){
					content = splitSentence(" đã xóa bạn khỏi danh sách .");
				}
				else if (this.actionType == BoxType.ADD_ENEMY){
					content = splitSentence(" đã thêm bạn vào danh sách kẻ thù . 'Giang hồ hiểm ác'");
				}
				else if (this.actionType == BoxType.ACCEPT_DELETE_ENEMY){
					content = splitSentence(" đã đồng ý giảng hòa với bạn.");
				}
				else if (this.actionType == BoxType.DENY_DELETE_ENEMY){
					content = splitSentence(" không đồng ý giảng hòa với bạn.");
				}
			}
			
			// Only these two types get accept and decline; every other type, null included, gets
			// close.
			if (this.actionType == BoxType.ADD_FRIEND || this.actionType == BoxType.DELETE_ENEMY)
			{
				this.acceptButton.a(true);
				this.declineButton.a(true);
			}
			else closeButton.a(true);
			
			// splitSentence keeps the dot in the first part, so it is non-empty for each listed
			// template.
			if(content[0] != null && content[0].length() != 0) 
				content[0] = TextWrapper.wrapText("", playerName + content[0],this.font, this.m_() - avatarWidth - 40);
			else 
				content[0] = TextWrapper.wrapText("", playerName,this.font, this.m_() - avatarWidth - 40);
			
			this.textLabel.a(content[0]);
			this.textLabel.a(avatarWidth + 20 /** Left Offset*/, 20.0f /** top offset*/);
	
			
			float subHeight = (this.avatar != null ? (this.avatar.h_()+this.avatar.j_()) : 0);
			this.subLabel.a(content[1]);
		    
			float pX = (this.m_() - this.subLabel.m_()) / 2;
			
			float pY = subHeight + (this.acceptButton.h_()-subHeight) / 2;
			this.subLabel.a(pX, pY);
			
			super.a(true);
		}
		catch(Exception ex)
		{
			// Any exception is printed and swallowed, leaving the box as far as it got.
			ex.printStackTrace();
			System.out.println("Err MessengerBox viewBox : " + ex.getMessage());
			
		}
	}

	public void hide()
	{
		super.a(false);
	}

	public void attachButtons(org.anddev.andengine.d.d.b parentScene)
	{
		parentScene.a((e) this.acceptButton);
		parentScene.a((e) this.declineButton);
		parentScene.a((e) this.closeButton);
	}
	
	public void setAvatar(b texture, c textureManager)
	{
		
		// Each call replaces the avatar with a new label at 20,20, the earlier one taken off. The
		// show methods take avatarWidth from the latest one.
		if (this.avatar != null)
			this.avatar.B();
		this.avatar = new CounterLabel(texture, textureManager);
		this.avatar.a(20 /** xOffset*/ , 20 /** yOffset*/);		
		
		this.a(this.avatar);
		
	}

	// Visibility can only be changed through super; this override only logs
	@Override
	public final void a(boolean z) {
		Log.i("MessengerBox-Info", "MessengerBox.setVisible : setVisible b\u00e1\u00bb\u2039 kh\u0102\u00b3a");
	}

	public String getPlayerName()
	{
		return this.playerName;
	}

	public void setDeclineListener(ConfirmListener listener)
	{
		this.declineButton.setListener(listener);
	}

	public void setCloseListener(ConfirmListener listener)
	{
		this.closeButton.setListener(listener);
	}

	public BoxType getType()
	{
		return this.actionType;
	}

	public String getTargetName() {
		return targetName;
	}

}
