/*
 * Pool of MailRow objects that keeps the textures, font, host and scroll panel every row needs, so
 * createDialog and b() build rows with identical arguments.
 */
package com.pelnomex.tcc.online.friend;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.scroll.ScrollPanel;

public final class MailRowPool extends org.anddev.andengine.h.b.a
{
	MenuHost gameActivity;
	org.anddev.andengine.g.c.d.b deleteButtonTexture;
	org.anddev.andengine.g.c.d.b titleTexture;
	org.anddev.andengine.g.c.d.c nameTexture;
	org.anddev.andengine.g.c.d.c timeTexture;
	org.anddev.andengine.g.b.a fontSource;
	private ScrollPanel friendList;

	public MailRowPool(org.anddev.andengine.g.c.d.b btnTexture, org.anddev.andengine.g.c.d.c nameTexture, org.anddev.andengine.g.c.d.c timeTexture, org.anddev.andengine.g.b.a fontSource, MenuHost gameActivity, org.anddev.andengine.g.c.d.b deleteButtonTexture, ScrollPanel friendList)
	{
		this.titleTexture = btnTexture;
		this.nameTexture = nameTexture;
		this.timeTexture = timeTexture;
		this.fontSource = fontSource;
		this.gameActivity = gameActivity;
		this.deleteButtonTexture = deleteButtonTexture;
		this.friendList = friendList;
	}

	public final MailRow createDialog()
	{
		// Argument order differs between the two constructors: here the host comes before the
		// delete texture, while MailRow takes it after.
		return new MailRow(this.titleTexture, this.nameTexture, this.timeTexture, this.fontSource, this.deleteButtonTexture, this.gameActivity, this.friendList);
	}

	@Override
	public final void a(Object paramObject)
	{
		MailRow localFriendDialog = (MailRow)paramObject;
		localFriendDialog.E();
		localFriendDialog.D();
		// Unregisters the row and its delete button as touch areas through the host, then hands
		// the row to a DialogUpdater via runCallback.
		this.gameActivity.detachEntity(localFriendDialog.getDeleteButton());
		this.gameActivity.detachEntity(localFriendDialog);
		this.gameActivity.runCallback(new DialogUpdater(this, localFriendDialog));
	}

	@Override
	public final Object b()
	{
		return createDialog();
	}

	@Override
	protected final void b(Object paramObject)
	{
		MailRow fd = (MailRow)paramObject;
		fd.b_();
		// Calls a(true) on the delete button, undoing the a(false) that MailRow.showMessage
		// applies for System messages.
		fd.getDeleteButton().a(true);
	}
}
