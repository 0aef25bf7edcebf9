/*
 * Panel that shows one received message: a title sprite, a reply button and two Android EditText
 * fields laid over the scene. fillMessage writes the sender and message text and stores the sender
 * id, which the reply button reads when pressed. initLayout must run before setFieldsVisibility or
 * fillMessage, since both use the fields it creates. The fields start hidden and only appear
 * through setFieldsVisibility.
 */
package com.pelnomex.tcc.online.login;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.menu.ResultListener;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;

public final class MailPanel extends org.anddev.andengine.d.f.d
{
  org.anddev.andengine.d.f.a titleSprite;
  EditText senderField;
  EditText messageField;
  NumberedButton replyButton;
  RelativeLayout.LayoutParams senderParams;
  RelativeLayout.LayoutParams messageParams;
  /**
   * Stays null until fillMessage runs, and MailButton hands this value to the host on press.
   */
  String senderId = null;

  public MailPanel(org.anddev.andengine.g.c.d.b background, org.anddev.andengine.g.c.d.c titleRegion)
  {
    super(0.0F, 0.0F, background);
    titleSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, titleRegion);
    titleSprite.a((m_() - titleSprite.m_()) / 2.0F, -titleSprite.j_());
    titleSprite.d(11);
    a(titleSprite);
  }

  public final void initReplyButton(org.anddev.andengine.g.c.d.b buttonRegion, MenuHost m, org.anddev.andengine.g.b.a font)
  {
    replyButton = new MailButton(this, buttonRegion, font, Texts.REPLY_BUTTON_TEXT, m);
    m.attachEntity(replyButton);
    replyButton.a((m_() - replyButton.m_()) / 2.0F, j_() - replyButton.j_() - 20.0F);
    a(replyButton);
  }

  public final void initLayout(org.anddev.andengine.g.c.d.b senderBox, org.anddev.andengine.g.c.d.b messageBox, RelativeLayout layout, Context context, org.anddev.andengine.g.c.d.b buttonBox)
  {
    // scene coordinates are scaled to screen pixels for the native text fields
    senderParams = new RelativeLayout.LayoutParams((int)(senderBox.b() * GameConfig.scrollSpeed), (int)(senderBox.c() * GameConfig.scrollMax));

    // Left margin is r() plus half the gap between m_() and the box's b(), times
    // GameConfig.scrollSpeed; the message field below uses the same rule with its own b().
    senderParams.leftMargin = (int)((r() + (m_() - senderBox.b()) / 2.0F) * GameConfig.scrollSpeed);
    senderParams.topMargin = (int)((h_() + 20.0F) * GameConfig.scrollMax);
    senderField = UiUtil.createEditText(context, false, R.drawable.box_tt_ngan);
    // Message height takes j_() minus the top offset 20, the sender block (c() + 30), the button
    // box c() and a 10 gap: with j_() 400, sender c() 40 and button c() 50 that is 400 - 20 - 70 -
    // 50 - 10 = 250 before scaling by scrollMax.
    messageParams = new RelativeLayout.LayoutParams((int)(messageBox.b() * GameConfig.scrollSpeed), (int)((j_() - 20.0F - (senderBox.c() + 30) - buttonBox.c() - 10.0F) * GameConfig.scrollMax));
    messageParams.leftMargin = (int)((r() + (m_() - messageBox.b()) / 2.0F) * GameConfig.scrollSpeed);
    // With sender c() 40 the sender field spans h_() + 20 to h_() + 60, and this top margin starts
    // the message at h_() + 70, leaving a 10 gap.
    messageParams.topMargin = (int)((h_() + (senderBox.c() + 30)) * GameConfig.scrollMax);
    messageField = UiUtil.createEditText(context, false, R.drawable.boxtinnhan);
    // 48 is Gravity.TOP, and setSingleLine(false) lets the message text run over several lines.
    messageField.setGravity(48);
    messageField.setSingleLine(false);
    // 8 is View.GONE, so both fields start hidden and take no layout space.
    senderField.setVisibility(8);
    messageField.setVisibility(8);
    layout.addView(senderField, senderParams);
    layout.addView(messageField, messageParams);
  }

  public final void setVisibleWithResult(boolean flag, ResultListener listener)
  {
    // The flag goes to the base class's a(boolean), and the listener, which must not be null, then
    // gets the same flag under the key "Mail".
    super.a(flag);
    if ( !flag ) listener.onResult("Mail", false);
    else listener.onResult("Mail", true);
  }

  public final void setFieldsVisibility(int visibility)
  {
    senderField.setVisibility(visibility);
    messageField.setVisibility(visibility);
  }

  public final void fillMessage(FriendMessage message)
  {
    // The field shows the sender after Texts.SENDER_PREFIX, while senderId keeps the bare sender
    // value used for replies.
    senderField.setText(Texts.SENDER_PREFIX + message.getSender());
    messageField.setText(message.getMessage());
    senderId = message.getSender();
  }
}
