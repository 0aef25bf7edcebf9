/*
 * Panel for writing a message to a recipient: a title sprite, a send button and two Android
 * EditText fields laid over the scene. It is built for either an ActivityHost or a MenuHost, and
 * only the matching field is set. initReplyButton must run before initLayout, which reads
 * replyButton.j_() to size the message field, and initLayout must run before setFieldsVisibility
 * or setRecipient. setRecipient fills the recipient line, clears the message and stores the
 * recipient id.
 */
package com.pelnomex.tcc.online.login;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.menu.GameView;
import com.pelnomex.tcc.online.menu.ResultListener;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;

public final class SendMailPanel extends BaseScene
{
    org.anddev.andengine.d.f.a titleSprite;
    EditText recipientField;
    EditText messageField;
    NumberedButton replyButton;
    RelativeLayout.LayoutParams recipientParams;
    RelativeLayout.LayoutParams messageParams;
    /**
     * Null until setRecipient runs.
     */
    String recipientId = null;
    ActivityHost activity;
    MenuHost menu;


    /**
     * Leaves menu null, so initReplyButton registers the button with activity.
     */
    public SendMailPanel(org.anddev.andengine.g.c.d.b background, org.anddev.andengine.g.c.d.c titleRegion, ActivityHost host)
    {
        super(background);
        activity = host;
        titleSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, titleRegion);
        titleSprite.a((m_() - titleSprite.m_()) / 2.0F, -titleSprite.j_());
        titleSprite.d(6);
        a(titleSprite);
    }

    /**
     * Leaves activity null, and menu is checked first in initReplyButton.
     */
    public SendMailPanel(org.anddev.andengine.g.c.d.b background, org.anddev.andengine.g.c.d.c titleRegion, MenuHost h)
    {
        super(background);
        menu = h;
        titleSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, titleRegion);
        titleSprite.a((m_() - titleSprite.m_()) / 2.0F, -titleSprite.j_());
        titleSprite.d(6);
        a(titleSprite);
    }

    public final void initReplyButton(org.anddev.andengine.g.c.d.b buttonRegion, org.anddev.andengine.g.b.a font)
    {
        replyButton = new SubmitButton(this, buttonRegion, font, Texts.SEND_BUTTON_TEXT);
        // registered with whichever host this panel was created for
        if(menu != null) menu.attachEntity(replyButton);
        else activity.attachEntity(replyButton);
        replyButton.a((m_() - replyButton.m_()) / 2.0F, j_() - replyButton.j_() - 20.0F);
        a(replyButton);
    }

    public final void initLayout(org.anddev.andengine.g.c.d.b recipientBox, org.anddev.andengine.g.c.d.b messageBox, RelativeLayout layout, Context context)
    {
        recipientParams = new RelativeLayout.LayoutParams((int)(recipientBox.b() * GameConfig.scrollSpeed), (int)(recipientBox.c() * GameConfig.scrollMax));
        recipientParams.leftMargin = ((int)((r() + (m_() - recipientBox.b()) / 2.0F) * GameConfig.scrollSpeed));
        recipientParams.topMargin = ((int)((h_() + 20.0F) * GameConfig.scrollMax));
        recipientField = UiUtil.createEditText(context, false, R.drawable.box_tt_ngan);
        // Message height takes j_() minus the top offset 20, the recipient block (c() + 30), the
        // send button's own j_() and a 10 gap: with j_() 400, recipient c() 40 and button j_() 50
        // that leaves 250 before scaling by scrollMax.
        messageParams = new RelativeLayout.LayoutParams((int)(messageBox.b() * GameConfig.scrollSpeed), (int)((j_() - 20.0F - (recipientBox.c() + 30) - replyButton.j_() - 10.0F) * GameConfig.scrollMax));
        messageParams.leftMargin = ((int)((r() + (m_() - messageBox.b()) / 2.0F) * GameConfig.scrollSpeed));
        // With recipient c() 40 the recipient field spans h_() + 20 to h_() + 60, so the message
        // starts at h_() + 70, 10 below it.
        messageParams.topMargin = ((int)((h_() + (recipientBox.c() + 30)) * GameConfig.scrollMax));
        // The message field passes true as createEditText's second argument, where the recipient
        // field passes false.
        messageField = UiUtil.createEditText(context, true, R.drawable.boxtinnhan);
        messageField.setGravity(48);
        // Both fields are added as View.GONE and stay hidden until setFieldsVisibility changes
        // them.
        recipientField.setVisibility(8);
        messageField.setVisibility(8);
        layout.addView(recipientField, recipientParams);
        layout.addView(messageField, messageParams);
    }

    public final void setVisibleWithResult(boolean flag, ResultListener listener)
    {
        super.a(flag);
        if ( !flag ) listener.onResult("SendMail", false);
        else listener.onResult("SendMail", true);
    }

    /**
     * Makes the same visibility change as the listener overload, but reports the flag through
     * GameView.showDialog under the same "SendMail" key.
     */
    public final void setVisibleWithResult(boolean flag, GameView view)
    {
        super.a(flag);
        if ( !flag ) view.showDialog("SendMail", false);
        else view.showDialog("SendMail", true);
    }

    public final void setFieldsVisibility(int visibility)
    {
        recipientField.setVisibility(visibility);
        messageField.setVisibility(visibility);
    }

    public final void setRecipient(String recipient)
    {
        recipientField.setText(Texts.RECIPIENT_PREFIX + recipient);
        // Clearing the message box removes text typed for an earlier recipient.
        messageField.setText("");
        // recipientId keeps the bare value, while the field shows it after Texts.RECIPIENT_PREFIX.
        recipientId = recipient;
    }
}
