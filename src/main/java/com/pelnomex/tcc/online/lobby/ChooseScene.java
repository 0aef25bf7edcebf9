/*
 * Drives the lobby screen that lists servers, then rooms, then tables in one scroll panel,
 * alongside a scrolling message bar, an inbox button and a balance panel. setupScene and
 * initChooseFrame must run before the other init methods, which read host and chooseFrame.
 * showServers and showTables empty the panel, build one NumberedButton row per record and record
 * mode and backTarget. ServerItem, TableItem, InboxButton and refreshTables read those values.
 * items holds the current rows in panel order, and refreshTables relabels the rows from the
 * current page to the end.
 */
package com.pelnomex.tcc.online.lobby;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.net.RoomQuery;
import com.pelnomex.tcc.online.u.RoomInfo;
import com.pelnomex.tcc.online.scroll.ScrollPanel;
import com.pelnomex.tcc.online.t.ProfileData;
import com.pelnomex.tcc.online.table.ScorePanel;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;

import java.util.ArrayList;
import java.util.Vector;

import org.anddev.andengine.d.c_2;

public final class ChooseScene extends BaseScene
{
  /**
   * Set by both setupScene and initChooseFrame, and read through this field by the row and inbox
   * classes.
   */
  MenuHost host;
  ScrollPanel chooseFrame;
  private org.anddev.andengine.d.e.c bottomBar;
  private org.anddev.andengine.d.g.a messageText;
  /**
   * Position in GameConfig.pendingList of the next message to scroll.
   */
  private int messageIndex = 0;

  private org.anddev.andengine.d.f.a titleSprite;
  /**
   * Title of the last server row pressed. EnterTableCallback sends it as the ServerName extra.
   */
  String serverName = "";
  /**
   * ALPHA while servers are listed, BETA for rooms and GAMMA for tables. It stays unset until
   * showServers or showTables runs.
   */
  ScreenState mode;
  /**
   * Rows currently in chooseFrame, in the order they were added. refreshTables and
   * EnterTableCallback index into it by row position.
   */
  NumberedButton[] items;
  org.anddev.andengine.d.f.d inboxButton;
  /**
   * Passed by InboxButton to host.setTitle2. It is ChooseServer, ChooseRoom or ChooseTable once a
   * list is shown, and null before.
   */
  String backTarget = null;

  private org.anddev.andengine.d.g.a unreadCountLabel;
  private ScorePanel infoPanel;
  /**
   * setupScene stores this texture and font for every row. The table pair below goes only to
   * TableItem rows.
   */
  private org.anddev.andengine.g.c.d.b engine;
  private org.anddev.andengine.g.b.a texture;
  private org.anddev.andengine.g.c.d.b tableEngine;
  private org.anddev.andengine.g.b.a tableTexture;
  /**
   * Calls PulseListener with the arguments 0.5 and true. showUserInfo registers it on inboxButton
   * only when the unread count is positive.
   */
  org.anddev.andengine.c.b.c.b blinker = new org.anddev.andengine.c.b.c.b(0.5F, true, new PulseListener(this));

  /**
   * Parsed from the amount string in showUserInfo; 0 until then.
   */
  private long balance = 0L;
  /**
   * Filled by EnterTableCallback with RoomQuery.getPlayerList just before the table activity
   * starts.
   */
  public static Vector cachedTables;

  public ChooseScene(org.anddev.andengine.g.c.d.b paramTexture)
  {
    super(paramTexture);
  }

  /**
   * Shows the next pending message and starts moving it. StartCallback calls this method again
   * when the move ends, so the bar cycles through the list without stopping. The list must hold at
   * least one entry; initMessageBar adds the default one.
   */
  final void scrollMessage()
  {
    // The index wraps before the read. For example, index 3 on a 3-entry list reads entry 0 and
    // leaves messageIndex at 1.
    if (this.messageIndex > GameConfig.pendingList.size() - 1)
      this.messageIndex = 0;
    this.messageText.a((String)GameConfig.pendingList.get(this.messageIndex++));
    // The text starts at x 800 and is centred vertically within the bar's height.
    this.messageText.a(800.0F, (this.bottomBar.j_() - this.messageText.j_()) / 2.0F);
    // move the text from the right edge until it has left the screen, then show the next one
    org.anddev.andengine.d.a.i modifier = new org.anddev.andengine.d.a.i(30.0F, 800.0F, -this.messageText.m_(), this.messageText.h_(), this.messageText.h_(), new StartCallback(this));

    this.messageText.a(modifier);
  }

  /**
   * Gives the row at position i the value i + 1, so three rows get 1, 2 and 3. EnterTableCallback
   * sends this value as TableNumber.
   */
  public final void refreshItemIndices()
  {
    for (int i = 0; i < this.items.length; i++)
      this.items[i].setValue(i + 1);
  }

  /**
   * paramString2 must parse as a long and paramString3 as an int. A bad value throws
   * NumberFormatException partway through, after the inbox button has already been reset.
   */
  public final void showUserInfo(String paramString1, String paramString2, boolean paramBoolean, String paramString3)
  {
    this.inboxButton.D();
    // Restores the value that PulseListener toggles, so the button does not stay at 0.8.
    this.inboxButton.e(1.0F);

    this.balance = Long.parseLong(paramString2);
    this.infoPanel.setNameAndAmount(paramString1, UiUtil.addThousandsSeparators(paramString2));
    // The flag chooses index 2 with the pair 2, 3, or index 0 with the pair 0, 1, for the same
    // {3000, 100} array.
    if (paramBoolean)
    {
      this.infoPanel.l();
      this.infoPanel.d(2);
      this.infoPanel.a(new long[] { 3000L, 100L }, 2, 3);
    }
    else
    {
      this.infoPanel.l();
      this.infoPanel.d(0);
      this.infoPanel.a(new long[] { 3000L, 100L }, 0, 1);
    }

    // Only a positive amount makes the inbox button pulse.
    if (Integer.parseInt(paramString3) > 0)
      this.inboxButton.a(this.blinker);
    this.unreadCountLabel.a(UiUtil.addThousandsSeparators(paramString3));
    // Right-aligns the label 5 px inside the inbox button and centres it vertically on the button.
    this.unreadCountLabel.a(this.inboxButton.r() - this.unreadCountLabel.m_() - 5.0F, this.inboxButton.h_() + (this.inboxButton.j_() - this.unreadCountLabel.j_()) / 2.0F);
  }

  /**
   * Replaces GameConfig.pendingList with a new list that holds only the defaultEvent string, then
   * starts the scroll. host must already be set, because it supplies the string.
   */
  public final void initMessageBar(org.anddev.andengine.g.b.a paramFont)
  {
    this.bottomBar = new org.anddev.andengine.d.c.c(0.0F, 430.0F, 800.0F, 50.0F);
    this.bottomBar.a(0.0F, 0.0F, 0.0F);
    this.bottomBar.f(0.5F);
    a(this.bottomBar);

    this.messageText = new org.anddev.andengine.d.g.a(0.0F, 0.0F, paramFont, "", 1000);
    this.bottomBar.a(this.messageText);

    GameConfig.pendingList = new ArrayList();
    GameConfig.pendingList.add(this.host.getString2(R.string.defaultEvent));
    scrollMessage();
  }

  /**
   * Places the panel at x 234, with y at two thirds of the free height plus 20. For example, j_()
   * 480 and paramTexture.c() 300 give y = 20 + 2 * 180 / 3 = 140.
   */
  public final void initChooseFrame(org.anddev.andengine.g.c.d.b paramTexture, c_2 paramParent, MenuHost paramMenuHost)
  {
    this.host = paramMenuHost;
    this.chooseFrame = new ScrollPanel(234.0F, 20.0F + 2.0F * (j_() - paramTexture.c()) / 3.0F, paramTexture, paramTexture.c(), 1);

    // The panel's y at creation becomes the top limit. ServerItem and TableItem accept presses
    // only for rows whose bottom falls between this limit and the limit plus o_().
    this.chooseFrame.setTopLimit(this.chooseFrame.h_());
    this.chooseFrame.a(false);

    // The touch proxy goes into the parent before the panel itself.
    paramParent.a(this.chooseFrame.getTouchProxy());
    paramParent.a(this.chooseFrame);
    this.chooseFrame.b(0);
    paramParent.C();
  }

  /**
   * Places the button 10 px from the right and top edges. The count label stays empty until
   * showUserInfo fills it and positions it.
   */
  public final void initInboxButton(org.anddev.andengine.g.c.d.b paramTexture, org.anddev.andengine.g.b.a paramFont)
  {
    this.inboxButton = new InboxButton(this, paramTexture);
    this.inboxButton.a(m_() - this.inboxButton.m_() - 10.0F, 10.0F);

    this.unreadCountLabel = new org.anddev.andengine.d.g.a(0.0F, 0.0F, paramFont, "", 5);

    this.host.attachEntity(this.inboxButton);
    a(this.inboxButton);
    a(this.unreadCountLabel);
  }

  /**
   * Stores the row textures and fonts and the host. It must run before showServers or showTables
   * builds rows.
   */
  public final void setupScene(org.anddev.andengine.g.c.d.b paramTexture, org.anddev.andengine.g.b.a paramFont, MenuHost paramMenuHost, org.anddev.andengine.g.c.d.b paramTableTexture, org.anddev.andengine.g.b.a paramTableFont)
  {
    this.engine = paramTexture;
    this.texture = paramFont;
    this.host = paramMenuHost;

    this.tableEngine = paramTableTexture;
    this.tableTexture = paramTableFont;
  }

  /**
   * Places the title at two thirds of the free width, so width 800 and a title width of 200 give x
   * 400. It is centred vertically above chooseFrame, which initChooseFrame must already have
   * created.
   */
  public final void initTitle(org.anddev.andengine.g.c.d.c paramTiles)
  {
    this.titleSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, paramTiles.q());
    this.titleSprite.a((m_() - this.titleSprite.m_()) * 2.0F / 3.0F, (this.chooseFrame.h_() - this.titleSprite.j_()) / 2.0F);
    a(this.titleSprite);
  }

  public final void initInfoPanel(org.anddev.andengine.g.c.d.c paramTiles, org.anddev.andengine.g.c.d.b paramTexture, org.anddev.andengine.g.b.a paramFont)
  {
    this.infoPanel = new ScorePanel(paramTiles, paramTexture, paramFont);
    // y sits at two thirds of the free height, the same placement the frame uses but without the
    // 20 offset.
    this.infoPanel.a(0.0F, 2.0F * (j_() - this.infoPanel.j_()) / 3.0F);
    a(this.infoPanel);
  }

  @Override
  public final void a(boolean paramBoolean)
  {
    super.a(paramBoolean);
    // Passes the same flag on to chooseFrame so that the panel follows the scene.
    this.chooseFrame.a(paramBoolean);
  }

  /**
   * Rebuilds the panel with one ServerItem per profile and sets mode ALPHA, which makes
   * refreshTables return at once. A null array leaves the panel empty.
   */
  public final void showServers(ProfileData[] paramArrayOfProfileData)
  {
    this.titleSprite.d(0);
    this.host.getScene().D();
    // The panel is detached from the host while its rows are rebuilt, and attached again at the
    // end.
    this.host.detachEntity(this.chooseFrame);
    this.host.attachEntity(this.chooseFrame.getTouchProxy());

    this.mode = ScreenState.ALPHA;
    this.backTarget = "ChooseServer";

    // Removes children from the last index down, so each removal leaves the lower indexes
    // unchanged. An out-of-range index is logged and skipped.
    for (int i = this.chooseFrame.A() - 1; i >= 0; i--)
      try
      {
        this.chooseFrame.removeItem((org.anddev.andengine.d.e.a)(org.anddev.andengine.d.e.c)this.chooseFrame.c(i));
      }
      catch (IndexOutOfBoundsException localIndexOutOfBoundsException1)
      {
        System.out.println("Err Server_1 : detach child Frm_Choose");
      }

    this.chooseFrame.b_();
    if (paramArrayOfProfileData != null)
    {
      this.items = new NumberedButton[paramArrayOfProfileData.length];
      for (int j = 0; j < this.items.length; j++)
        try
        {
          this.items[j] = new ServerItem(this, this.engine, this.texture, "", paramArrayOfProfileData, j);

          String str = paramArrayOfProfileData[j].getTitle();
          // Five fixed titles are swapped for the resource strings S1 to S5. Any other title is
          // shown as received.
          if (str.equals("Dan choi Xom"))
            str = this.host.getString2(R.string.S1);
          else if (str.equals("Dan choi Thon"))
            str = this.host.getString2(R.string.S2);
          else if (str.equals("Dan choi Huyen"))
            str = this.host.getString2(R.string.S3);
          else if (str.equals("Dan choi Pho"))
            str = this.host.getString2(R.string.S4);
          else if (str.equals("Dai gia")) {
            str = this.host.getString2(R.string.S5);
          }

          // The label is the title plus the score passed through addThousandsSeparators. The level
          // becomes the row's index, which ServerItem passes to showFragment.
          this.items[j].setLabelAndIndex(str + " (> " + UiUtil.addThousandsSeparators(Integer.toString(paramArrayOfProfileData[j].getScore())) + " Xu) ", paramArrayOfProfileData[j].getLevel());
          this.items[j].a(true);
          this.host.attachEntity(this.items[j]);

          this.chooseFrame.addItemWithGap(this.items[j], 10.0F);
        }
        catch (IndexOutOfBoundsException localIndexOutOfBoundsException2)
        {
          System.out.println("Err Server_2 : add child Frm_Choose");
        }
    }
    this.chooseFrame.a(true);

    this.host.attachEntity(this.chooseFrame);
  }

  /**
   * In BETA the method lists rooms with title 17. Any other state lists tables with title 1 and
   * sets mode GAMMA, ALPHA included. Each row's index becomes the record's id, which TableItem and
   * refreshTables use.
   */
  public final void showTables(RoomInfo[] paramArrayOfMetricsRecord, ScreenState paramScreenState)
  {
    this.host.detachEntity(this.chooseFrame);
    this.host.getScene().D();

    if (paramScreenState.equals(ScreenState.BETA))
    {
      this.titleSprite.d(17);
      this.mode = ScreenState.BETA;
      this.backTarget = "ChooseRoom";
    }
    else
    {
      this.titleSprite.d(1);
      this.mode = ScreenState.GAMMA;
      this.backTarget = "ChooseTable";
    }

    for (int i = this.chooseFrame.A() - 1; i >= 0; i--)
      try
      {
        this.chooseFrame.removeItem((org.anddev.andengine.d.e.a)(org.anddev.andengine.d.e.c)this.chooseFrame.c(i));
      }
      catch (IndexOutOfBoundsException localIndexOutOfBoundsException1)
      {
        System.out.println("Err Table_1 : detach child Frm_Choose");
      }

    this.chooseFrame.b_();
    if (paramArrayOfMetricsRecord != null)
    {
      this.items = new NumberedButton[paramArrayOfMetricsRecord.length];
      for (int j = 0; j < this.items.length; j++)
        try
        {
          this.items[j] = new TableItem(this, this.engine, this.texture, "", this.tableEngine, this.tableTexture, j);

          if (paramScreenState.equals(ScreenState.GAMMA))
          {
            // For example, 3 players of capacity 4 gives the songuoichoi string followed by 3/4.
            this.items[j].setLabelAndIndex(this.host.getString2(R.string.songuoichoi) + paramArrayOfMetricsRecord[j].getPlayerCount() + "/" + paramArrayOfMetricsRecord[j].getCapacity(), paramArrayOfMetricsRecord[j].getId());

            this.items[j].a(true);
          }
          else
          {
            // For example, a room named A with 2 of 4 players gives "A ( 2/4 )".
            this.items[j].setLabelAndIndex(paramArrayOfMetricsRecord[j].getName() + " ( " + paramArrayOfMetricsRecord[j].getPlayerCount() + "/" + paramArrayOfMetricsRecord[j].getCapacity() + " )", paramArrayOfMetricsRecord[j].getId());

            this.items[j].a(true);
          }

          this.host.attachEntity(this.items[j]);

          this.chooseFrame.addItemWithGap(this.items[j], 10.0F);
        }
        catch (IndexOutOfBoundsException localIndexOutOfBoundsException2)
        {
          System.out.println("Err Table_2 : add child Frm_Choose");
        }
    }
    this.chooseFrame.a(true);

    // Unlike showServers, this method attaches the touch proxy only after the rows are built.
    this.host.attachEntity(this.chooseFrame.getTouchProxy());
    this.host.attachEntity(this.chooseFrame);
  }

  public final long getBalance()
  {
    return this.balance;
  }

  public final ScrollPanel getChooseFrame()
  {
    return this.chooseFrame;
  }

  public final ScreenState getMode()
  {
    return this.mode;
  }

  /**
   * Relabels the rows from the start of the current page to the end, assuming 5 rows per page. On
   * page 2 with 12 rows, k is 10 and the ids of rows 10 and 11 are sent. Result n is written to
   * items[k + n], so results are matched to rows by position.
   */
  public final void refreshTables()
  {
    if (this.mode.equals(ScreenState.ALPHA))
      return;

    int i = this.chooseFrame.getItemCount();
    int j = this.chooseFrame.getPageIndex();
    Vector localVector = new Vector();
    // first row of the current page; every row from there on is reloaded
    int k = 0;
    // With no rows the vector stays empty and k stays 0.
    if (i != 0)
    {
      k = 5 * j;
      for (int m = k; m < this.items.length; m++)
        localVector.add(Integer.valueOf(this.items[m].getIndex()));
    }
    RoomInfo[] arrayOfMetricsRecord = RoomQuery.loadSomeRooms(localVector);

    if (arrayOfMetricsRecord != null)
      for (int n = 0; n < arrayOfMetricsRecord.length; n++)
      {
        // The first record's list kind decides for the whole batch. Kind 2 updates rows only in
        // GAMMA and kind 1 only in BETA; any other combination leaves the rows unchanged.
        if ((arrayOfMetricsRecord[0].getListKind() == 2) && (this.mode.equals(ScreenState.GAMMA)))
        {
          this.items[(k + n)].setLabelAndIndex(this.host.getString2(R.string.songuoichoi) + arrayOfMetricsRecord[n].getPlayerCount() + "/" + arrayOfMetricsRecord[n].getCapacity(), arrayOfMetricsRecord[n].getId());
        }
        else
        {
          if ((arrayOfMetricsRecord[0].getListKind() != 1) || (!this.mode.equals(ScreenState.BETA)))
            continue;
          this.items[(k + n)].setLabelAndIndex(arrayOfMetricsRecord[n].getName() + " ( " + arrayOfMetricsRecord[n].getPlayerCount() + "/" + arrayOfMetricsRecord[n].getCapacity() + " )", arrayOfMetricsRecord[n].getId());
        }
      }
  }
}
