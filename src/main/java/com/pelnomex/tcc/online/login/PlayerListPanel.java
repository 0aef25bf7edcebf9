/*
 * Panel with a title and five NumberEntryPanel rows inside an inner list layer. The two
 * constructors build the same layout and differ only in the host type passed to each row. setItems
 * hides every row and then fills each one from a Vector of per-player Vectors. The touch handler
 * reports a touch as handled exactly when m() holds.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.game2.NumberEntryPanel;
import com.pelnomex.tcc.online.session.Account;

import java.util.Vector;

import org.anddev.andengine.f.a.a_2;

public final class PlayerListPanel extends org.anddev.andengine.d.f.d {
    /**
     * Holds exactly five rows, so setItems always reads five entries.
     */
    private NumberEntryPanel[] items = new NumberEntryPanel[5];
    private org.anddev.andengine.d.f.a titleSprite;
    private org.anddev.andengine.d.f.d listLayer;

    public PlayerListPanel(org.anddev.andengine.g.c.d.b tableFrame, org.anddev.andengine.g.c.d.c titlesTextures, org.anddev.andengine.g.c.d.b listFrame, org.anddev.andengine.g.c.d.b
            barFrame, org.anddev.andengine.g.c.d.c fileListTexture, org.anddev.andengine.g.c.d.b selectBarFrame, org.anddev.andengine.g.b.a font, MenuHost listener) {
        super(0, 0, tableFrame);
        // The list layer is centred horizontally, with its bottom 15 units above the panel's
        // bottom edge: y = height - 15 - list height.
        this.listLayer = new org.anddev.andengine.d.f.d(m_() / 2 - listFrame.b() / 2, (j_() - 15.0f)
                - listFrame.c(), listFrame);
        for (int i = 0; i < 5; i++) {
            // Rows sit at x 30 with y = 30 + i * (bar height + 10). A bar height of 40 gives y
            // values of 30, 80, 130, 180 and 230.
            this.items[i] = new NumberEntryPanel(30, 30 + i * (barFrame.c() + 10),
                    barFrame, fileListTexture.q(), selectBarFrame, 
                    font, listener);
            this.listLayer.a(this.items[i]);
        }
        // The title is centred horizontally at y 30.
        this.titleSprite = new org.anddev.andengine.d.f.a(m_() / 2 - titlesTextures.b() / 2,
                30, titlesTextures);
        this.titleSprite.d(13);
        a(this.listLayer);
        a(this.titleSprite);
    }
    
    /**
     * Same layout as the MenuHost constructor; only the host handed to each row differs.
     */
    public PlayerListPanel(org.anddev.andengine.g.c.d.b tableFrame, org.anddev.andengine.g.c.d.c titlesTextures, org.anddev.andengine.g.c.d.b listFrame,
            org.anddev.andengine.g.c.d.b barFrame, org.anddev.andengine.g.c.d.c fileListTexture, org.anddev.andengine.g.c.d.b selectBarFrame, org.anddev.andengine.g.b.a font,
             ActivityHost listener) {
        super(0, 0, tableFrame);
        this.listLayer = new org.anddev.andengine.d.f.d(m_() / 2 - listFrame.b() / 2, (j_() - 15.0f)
                - listFrame.c(), listFrame);
        for (int i = 0; i < 5; i++) {
            this.items[i] = new NumberEntryPanel(30, 30 + i * (barFrame.c() + 10),
                    barFrame, fileListTexture.q(), selectBarFrame, 
                    font, listener);
            this.listLayer.a(this.items[i]);
        }
        this.titleSprite = new org.anddev.andengine.d.f.a(m_() / 2 - titlesTextures.b() / 2,
                30, titlesTextures);
        this.titleSprite.d(13);
        a(this.listLayer);
        a(this.titleSprite);
    }
    
	public final void setItems(Vector players) {
		for (int i = 0; i < this.items.length; i++) {
			// Every row is hidden first, and each filled row is shown again below.
			this.items[i].a(false);
		}
		int k = 0;
		// The loop runs over all five rows, so players must have at least five entries, or
		// Vector.get throws ArrayIndexOutOfBoundsException. Index 0 of each entry is not read; 1
		// is the name, 2 the money, 3 the online flag and 4 the ready flag.
		while (k < this.items.length) {
			Account session = new Account();
			Vector explodeString = (Vector) players.get(k);
			session.setName((String) explodeString.get(1));
			// The money must be a decimal long, or Long.parseLong throws a NumberFormatException.
			session.setMoney(Long.parseLong((String) explodeString.get(2)));
			// Any value other than "0", including a null entry, which String.valueOf turns into
			// "null", counts as online. The ready flag below follows the same rule.
			session.setOnline(!String.valueOf(explodeString.get(3)).equals("0"));
			if (String.valueOf(explodeString.get(4)).equals("0")) {
				session.setReady(false);
			} else {
				session.setReady(true);
			}
			this.items[k].a(true);
			// Rows get the numbers "1." to "5." in order; for example, k = 2 gives "3.".
			this.items[k].bindItem(new StringBuilder(String.valueOf(String.valueOf(k + 1))).append(".").toString(), session, 0);
			k++;
		}
	}

    @Override
    public final boolean a(a_2 pSceneTouchEvent, float
            pTouchAreaLocalX, float pTouchAreaLocalY) {
        return m();
    }
}
