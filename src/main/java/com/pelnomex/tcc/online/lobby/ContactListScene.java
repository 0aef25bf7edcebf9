/*
 * Shows a scrollable contact list with a title sprite, a switch button at the top right and an add
 * button at the bottom right. initCenterFrame must run before initStatusLabel, which reads the
 * panel's y. initContactList must run before showContacts, which takes rows from the PanelFactory.
 * showContacts numbers rows from 1, and removeContactAt takes those numbers. a(boolean) resets the
 * title to 2 and the switch button to 0, and the show tasks change both; AddContactButton and
 * ContactSwitchButton read these indexes.
 */
package com.pelnomex.tcc.online.lobby;

import org.anddev.andengine.d.c_2;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.game2.NumberEntryPanel;
import com.pelnomex.tcc.online.game2.PanelFactory;
import com.pelnomex.tcc.online.scroll.ScrollPanel;
import com.pelnomex.tcc.online.session.Account;

/**
 * Lists the contacts under either a MenuHost or an ActivityHost. The constructor sets only one
 * of them, and every method checks host first.
 */
public final class ContactListScene extends BaseScene
{
  MenuHost host;
  ActivityHost scene;
  private ScrollPanel chooseFrame;
  private PanelFactory tableList;
  private org.anddev.andengine.d.f.d menuButton;
  org.anddev.andengine.d.f.a titleSprite;
  org.anddev.andengine.d.f.a infoSprite;

  public ContactListScene(org.anddev.andengine.g.c.d.b paramTexture, ActivityHost paramActivityHost)
  {
    super(paramTexture);
    this.scene = paramActivityHost;
  }

  public ContactListScene(org.anddev.andengine.g.c.d.b paramTexture, MenuHost paramMenuHost)
  {
    super(paramTexture);
    this.host = paramMenuHost;
  }

  /**
   * paramInt is 1-based, matching the numbers showContacts gives the rows. Any failure is printed
   * and ignored.
   */
  public final void removeContactAt(int paramInt)
  {
    try
    {
      // Row numbers start at 1, so contact 3 is child 2.
      NumberEntryPanel localNumberEntryPanel = (NumberEntryPanel)this.chooseFrame.c(paramInt - 1);
      this.chooseFrame.removeItem((org.anddev.andengine.d.e.a)localNumberEntryPanel);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final void addMenuButton(org.anddev.andengine.g.c.d.b paramTexture)
  {
    this.menuButton = new AddContactButton(this, paramTexture);
    // Anchored to the bottom-right corner of the scene.
    this.menuButton.a(m_() - this.menuButton.m_(), j_() - this.menuButton.j_());
    if (this.host != null)
    {
      this.host.attachEntity(this.menuButton);
    }
    else
    {
      // Under an ActivityHost the button is registered through getScene() rather than
      // attachEntity.
      this.scene.getScene().a((org.anddev.andengine.d.d.e)this.menuButton);
    }
    a(this.menuButton);
  }

  public final void initContactList(org.anddev.andengine.g.c.d.b paramTexture, org.anddev.andengine.g.c.d.c paramTiles, org.anddev.andengine.g.c.d.b paramTexture2, org.anddev.andengine.g.b.a paramFont)
  {
    if (this.host != null)
      this.tableList = new PanelFactory(paramTexture, paramTiles, paramTexture2, paramFont, this.host);
    else
      this.tableList = new PanelFactory(paramTexture, paramTiles, paramTexture2, paramFont, this.scene);
  }

  public final void initCenterFrame(org.anddev.andengine.g.c.d.b paramTexture, c_2 paramParent)
  {
    this.chooseFrame = new ScrollPanel(0.0F, 0.0F, paramTexture, paramTexture.c(), 0);
    // Centred horizontally less 1 px, and placed at two thirds of the free height plus 19.
    this.chooseFrame.a((m_() - this.chooseFrame.m_()) / 2.0F - 1.0F, 19.0F + (j_() - this.chooseFrame.j_()) * 2.0F / 3.0F);

    // The panel's start y becomes its top limit.
    this.chooseFrame.setTopLimit(this.chooseFrame.h_());
    this.chooseFrame.a(false);

    paramParent.a(this.chooseFrame);
    this.chooseFrame.b(0);
    paramParent.C();
  }

  public final void initStatusLabel(org.anddev.andengine.g.c.d.c paramTiles)
  {
    this.titleSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, paramTiles.q());
    // Starts at index 2. AddContactButton checks for this value.
    this.titleSprite.d(2);
    this.titleSprite.a((m_() - this.titleSprite.m_()) / 2.0F, (this.chooseFrame.h_() - this.titleSprite.j_()) / 2.0F);
    a(this.titleSprite);
  }

  public final void initRightButton(org.anddev.andengine.g.c.d.c paramTiles)
  {
    this.infoSprite = new ContactSwitchButton(this, paramTiles);
    if (this.host != null)
      this.host.attachEntity(this.infoSprite);
    else
      this.scene.getScene().a((org.anddev.andengine.d.d.e)this.infoSprite);
    this.infoSprite.a(m_() - this.infoSprite.m_(), 0.0F);
    a(this.infoSprite);
  }

  public final void showContacts(Account[] paramArrayOfSession)
  {
    // With a MenuHost the panel is detached while its rows change and attached again at the end.
    // With an ActivityHost it is attached here and nothing happens at the end.
    if (this.host != null)
      this.host.detachEntity(this.chooseFrame);
    else
      this.scene.attachEntity(this.chooseFrame);
    for (int i = this.chooseFrame.A() - 1; i >= 0; i--)
    {
      c_2 child = this.chooseFrame.c(i);
      // Only NumberEntryPanel children are removed, last to first; any other children stay.
      if ((child instanceof NumberEntryPanel))
      {
        NumberEntryPanel localNumberEntryPanel = (NumberEntryPanel)child;
        this.chooseFrame.removeItem((org.anddev.andengine.d.e.a)localNumberEntryPanel);
      }
    }
    this.chooseFrame.b_();

    if (paramArrayOfSession != null)
      for (int j = 0; j < paramArrayOfSession.length; j++)
      {
        // reuse a pooled row, or create a new one when the pooled one is still shown
        NumberEntryPanel localNumberEntryPanel = (NumberEntryPanel)this.tableList.d();
        if (localNumberEntryPanel.o())
          localNumberEntryPanel = this.tableList.createPanel();
        // Ready contacts get 1 and others 0. bindItem also receives the 1-based row number and the
        // Account.
        int ready = 0;
        if (paramArrayOfSession[j].isReady())
          ready = 1;
        localNumberEntryPanel.bindItem(Integer.toString(j + 1), paramArrayOfSession[j], ready);
        this.chooseFrame.addItemWithGap(localNumberEntryPanel, 5.0F);
      }
    if (this.host != null)
      this.host.attachEntity(this.chooseFrame);
  }

  /**
   * Besides passing the flag to the panel, this resets the switch button to 0 and the title to 2.
   * The next switch tap then loads the enemies list, and the add button shows message 5.
   */
  @Override
  public final void a(boolean paramBoolean)
  {
    super.a(paramBoolean);
    this.chooseFrame.a(paramBoolean);
    this.infoSprite.d(0);
    this.titleSprite.d(2);
  }
}
