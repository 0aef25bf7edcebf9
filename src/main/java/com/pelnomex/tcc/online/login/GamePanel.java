/*
 * Scene panel that shows an account summary: a header with a title sprite, four value labels with
 * captions, and three buttons wired to a MenuHost. The constructor places the panel title, then
 * initHeader, initLabels and initButtons build the rest, and updateSession fills the labels from
 * an Account. updateSession reads both labels and headerTitle, so initLabels and initHeader must
 * run before it, or it throws a NullPointerException.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.UiUtil;
import com.pelnomex.tcc.online.v.TextLabel;

public final class GamePanel extends BaseScene {
    org.anddev.andengine.d.f.d header;
    org.anddev.andengine.d.f.a headerTitle;
    org.anddev.andengine.d.f.a titleSprite;
    TextLabel[] labels;
    org.anddev.andengine.d.g.a[] texts;
    NumberedButton actionButton;
    NumberedButton reloadButton;
    NumberedButton backButton;
    MenuHost host;

    public GamePanel(org.anddev.andengine.g.c.d.b background, org.anddev.andengine.g.c.d.c titleRegion, MenuHost menu)
    {
        super(background);
        host = menu;
        titleSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, titleRegion);
        // the title sits centered just above the panel
        titleSprite.a((m_() - titleSprite.m_()) / 2.0F, -titleSprite.j_());
        titleSprite.d(3);
        a(titleSprite);
    }

    public final void initHeader(org.anddev.andengine.g.c.d.b box, org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.c.d.b box2, org.anddev.andengine.g.b.a font)
    {
        header = new org.anddev.andengine.d.f.d(0.0F, 0.0F, box);
        // The header goes to (20, 20) before anything is placed from its values, so the action
        // button below follows this position.
        header.a(20.0F, 20.0F);
        a(header);
        headerTitle = new org.anddev.andengine.d.f.a(0.0F, 0.0F, region);
        headerTitle.a((header.m_() - headerTitle.m_()) / 2.0F, header.j_() - headerTitle.j_() - 3.0F);
        // headerTitle is attached to header, not to the panel, so the coordinates set just above
        // are taken within header.
        header.a(headerTitle);
        actionButton = new InProgressButton(this, box2, font, Texts.CHANGE_AVATAR_BUTTON_TEXT);
        actionButton.b(header.m_());
        // The action button gets header.m_() through b() and sits at header.r(), 5 past
        // header.h_() + header.j_(), so it tracks wherever header was placed.
        actionButton.a(header.r(), header.h_() + header.j_() + 5.0F);
        // Each button in this class is both passed to the host's attachEntity and attached to the
        // panel with a().
        host.attachEntity(actionButton);
        a(actionButton);
    }

    public final void updateSession(Account session)
    {
        // Indices 0 to 3 match the captions from initLabels: account name, money, title and
        // win/loss record.
        labels[0].setText(session.getName());
        // Money becomes its decimal string, goes through UiUtil.addThousandsSeparators, and then
        // gets the fixed " Xu" suffix.
        labels[1].setText(UiUtil.addThousandsSeparators(Long.toString(session.getMoney())) + " Xu");
        labels[2].setText(session.getTitle());
        // For 12 wins and 5 losses the label reads Texts.WIN_LOSS_PREFIX followed by 12/5.
        labels[3].setText(Texts.WIN_LOSS_PREFIX + session.getWins() + "/" + session.getLosses());
        // headerTitle gets d(0) for male accounts and d(1) otherwise.
        if(session.isMale()) {
            headerTitle.d(0);
        } else {
            headerTitle.d(1);
        }
    }

    public final void initLabels(org.anddev.andengine.g.c.d.b labelRegion, org.anddev.andengine.g.b.a font)
    {
        labels = new TextLabel[4];
        texts = new org.anddev.andengine.d.g.a[4];
        for (int i = 0; i < labels.length; i++)
        {
            labels[i] = new TextLabel(labelRegion, font, "");
            // Rows step by j_() / 7 from a top offset of 20: with j_() at 350 the four labels land
            // at y 20, 70, 120 and 170; x is m_() minus the label's own m_() minus 20.
            labels[i].a(m_() - labels[i].m_() - 20.0F, i * j_() / 7.0F + 20.0F);
            labels[i].setColorBlack();
            a(labels[i]);
            String text = "";
            // The loop only yields indices 0 to 3, and each has a case, so every caption gets a
            // Texts value and the empty start value is never kept.
            switch (i)
            {
                case 0:
                    text = Texts.ACCOUNT_LABEL;
                    break;
                case 1:
                text = Texts.MONEY_LABEL;
                    break;
                case 2:
                    text = Texts.TITLE_LABEL;
                    break;
                case 3:
                    text = Texts.WIN_LOSS_LABEL;
                    break;
            }
            // caption to the left of its label, vertically centered on it
            texts[i] = new org.anddev.andengine.d.g.a(font, text);
            // This reads labels[i]'s r(), h_() and j_(), so the label must be placed before its
            // caption is.
            texts[i].a(labels[i].r() - texts[i].m_() - 5.0F, labels[i].h_() + (labels[i].j_() - texts[i].j_()) / 2.0F);
            texts[i].a(0.0F, 0.0F, 0.0F);
            a(texts[i]);
        }
    }

    public final void initButtons(org.anddev.andengine.g.c.d.b buttonRegion, org.anddev.andengine.g.b.a font, MenuHost menu)
    {
        // The field reloadButton holds a ReloadButton labelled Texts.BACK_BUTTON_TEXT, and
        // backButton holds a BackButton labelled Texts.CHANGE_PASSWORD_BUTTON_TEXT; the press
        // behaviour comes from the class.
        reloadButton = new ReloadButton(this, buttonRegion, font, Texts.BACK_BUTTON_TEXT, menu);
        backButton = new BackButton(this, buttonRegion, font, Texts.CHANGE_PASSWORD_BUTTON_TEXT, menu);
        reloadButton.a((m_() - reloadButton.m_()) / 2.0F, j_() - 20.0F - reloadButton.j_());
        // backButton is placed from reloadButton's r() and from h_() minus 2 minus
        // reloadButton.j_(), so reloadButton must be positioned first.
        backButton.a(reloadButton.r(), reloadButton.h_() - 2.0F - reloadButton.j_());
        // Both buttons register with the menu argument, not the host field.
        menu.attachEntity(reloadButton);
        menu.attachEntity(backButton);
        a(reloadButton);
        a(backButton);
    }
}
