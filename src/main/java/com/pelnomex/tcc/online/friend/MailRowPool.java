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
	private ScrollPanel mailList;

	public MailRowPool(org.anddev.andengine.g.c.d.b btnTexture, org.anddev.andengine.g.c.d.c nameTexture, org.anddev.andengine.g.c.d.c timeTexture, org.anddev.andengine.g.b.a fontSource, MenuHost gameActivity, org.anddev.andengine.g.c.d.b deleteButtonTexture, ScrollPanel mailList)
	{
		this.titleTexture = btnTexture;
		this.nameTexture = nameTexture;
		this.timeTexture = timeTexture;
		this.fontSource = fontSource;
		this.gameActivity = gameActivity;
		this.deleteButtonTexture = deleteButtonTexture;
		this.mailList = mailList;
	}

	public final MailRow createRow()
	{
		return new MailRow(this.titleTexture, this.nameTexture, this.timeTexture, this.fontSource, this.deleteButtonTexture, this.gameActivity, this.mailList);
	}

	@Override
	public final void a(Object paramObject)
	{
		MailRow row = (MailRow)paramObject;
		row.E();
		row.D();
		this.gameActivity.detachEntity(row.getDeleteButton());
		this.gameActivity.detachEntity(row);
		this.gameActivity.runCallback(new DetachRowCallback(this, row));
	}

	@Override
	public final Object b()
	{
		return createRow();
	}

	@Override
	protected final void b(Object paramObject)
	{
		MailRow fd = (MailRow)paramObject;
		fd.b_();
		fd.getDeleteButton().a(true);
	}
}
