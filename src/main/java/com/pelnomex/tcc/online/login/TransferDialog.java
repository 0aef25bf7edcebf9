/*
 * An 800 by 480 layer that shows a background, a title, two text labels and two native EditTexts.
 * The fields sit at fixed design coordinates, scaled by GameConfig.scrollSpeed for x and
 * GameConfig.scrollMax for y. The first field takes its keys through IdKeyListener and the second
 * through NumericKeyListener. The fields belong to the parent RelativeLayout and follow the
 * dialog's visibility only when it is changed through a(boolean). createAcceptButton adds the
 * accept button, and getInput and getAmount read the two fields.
 */
package com.pelnomex.tcc.online.login;

import com.game.ui.messenger.button.ConfirmListener;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.v.IdKeyListener;
import com.pelnomex.tcc.online.v.NumericKeyListener;

public class TransferDialog extends org.anddev.andengine.d.c.c {
    private NumberedButton acceptButton;
    private org.anddev.andengine.d.f.d background;
    private org.anddev.andengine.d.g.a[] labels;
    private org.anddev.andengine.d.f.a titleSprite;
    private EditText firstInput;
    private EditText secondInput;
    private org.anddev.andengine.g.b.a font;
    private RelativeLayout.LayoutParams layoutParams1;
    private RelativeLayout.LayoutParams layoutParams2;
    
    public TransferDialog(Context context, org.anddev.andengine.g.c.d.b backgroundTextureAtlas, org.anddev.andengine.g.c.d.c titleTextureRegion, org.anddev.andengine.g.b.a font, RelativeLayout parent) {
        super(0, 0, 800, 480);
        this.background = new org.anddev.andengine.d.f.d(0, 0, backgroundTextureAtlas);
        this.font = font;
        // The background is centred horizontally and moved down by two thirds of the free vertical
        // space. For example, a background 300 high gives y = (480 - 300) * 2 / 3 = 120.
        this.background.a(m_() / 2 - this.background.m_() / 2, ((480 - this.background.j_()) * 2) / 3);
        a(this.background);
        this.titleSprite = new org.anddev.andengine.d.f.a(m_() / 2 - titleTextureRegion.b() / 2, 0, titleTextureRegion);
        this.titleSprite.d(20);
        a(this.titleSprite);
        // The 298 by 42 design box at (311, 152) is scaled per axis. For example, scrollSpeed 1.5
        // gives a width of 447 and a left margin of 466.
        int w = (int) (298 * GameConfig.scrollSpeed);
        int h = (int) (42 * GameConfig.scrollMax);
        int top = (int) (152 * GameConfig.scrollMax);
        int left = (int) (311 * GameConfig.scrollSpeed);
        this.layoutParams1 = new RelativeLayout.LayoutParams(w, h);
        this.layoutParams1.topMargin = top;
        this.layoutParams1.leftMargin = left;
        firstInput = new EditText(context);
        firstInput.setBackgroundResource(R.drawable.box_tt_ngan);
        firstInput.setKeyListener(new IdKeyListener());
        firstInput.setPadding(5, 0, 5, 0);
        // The field starts hidden and is shown only when a(true) is called.
        firstInput.setVisibility(View.GONE);
        parent.addView(firstInput, layoutParams1);
        // The second box keeps the same left and sits 71 design units lower.
        top = (int) (223 * GameConfig.scrollMax);
        left = (int) (311 * GameConfig.scrollSpeed);
        this.layoutParams2 = new RelativeLayout.LayoutParams(w, h);
        this.layoutParams2.topMargin = top;
        this.layoutParams2.leftMargin = left;
        secondInput = new EditText(context);
        secondInput.setBackgroundResource(R.drawable.box_tt_ngan);
        secondInput.setKeyListener(new NumericKeyListener());
        secondInput.setPadding(5, 0, 5, 0);
        
        secondInput.setVisibility(View.GONE);
        parent.addView(secondInput, layoutParams2);
        this.labels = new org.anddev.andengine.d.g.a[2];
        // Label positions are fixed in scene units, 7 and 5 units below the design tops (152 and
        // 223) of their boxes.
        for (int i = 0; i < this.labels.length; i++) {
            if (i == 0) {
                this.labels[i] = new org.anddev.andengine.d.g.a(180.0f, 159.0f, font, Texts.getString(R.string.TKnhan), 50);
            } else if (i == 1) {
                this.labels[i] = new org.anddev.andengine.d.g.a(213.0f, 228.0f, font, Texts.getString(R.string.SoXu), 50);
            }
            this.labels[i].a(0.0f, 0.0f, 0.0f);
            a(this.labels[i]);
        }
        f(0.3f);
        a(0.0f, 0.0f, 0.0f);
    }
    
    /**
     * Returns 0 when the text is not a valid int, because the exception is swallowed. For example,
     * "" or "2147483648" both give 0.
     */
    public final int getAmount(){
    	int k = 0;
    	try {
    		k = Integer.valueOf(String.valueOf(secondInput.getText()));	
		} catch (Exception e) {
		}
    	return k;
    }

    public final NumberedButton createAcceptButton(org.anddev.andengine.g.c.d.b spriteTextureRegion, ConfirmListener act) {
        this.acceptButton = new AcceptButton(this, spriteTextureRegion, this.font, Texts.getString(R.string.accept), act);
        // The accept button is centred horizontally in the background, 20 units above its bottom.
        // These coordinates are relative to the background because the button is attached to it.
        this.acceptButton.a((this.background.m_() - this.acceptButton.m_()) / 2, (this.background.j_() - this.acceptButton.j_()) - 20.0f);
        this.background.a(this.acceptButton);
        return this.acceptButton;
    }
    
    /**
     * The native fields are shown or hidden before the scene-graph visibility changes, so the
     * overlay and the dialog stay in step.
     */
    @Override
    public final void a(boolean visible) {
    	if (visible) {
    		secondInput.setVisibility(View.VISIBLE);
        	firstInput.setVisibility(View.VISIBLE);
		}
    	else {
        	secondInput.setVisibility(View.GONE);
        	firstInput.setVisibility(View.GONE);
		}
    	super.a(visible);
    }

    /**
     * Returns the first field's current text as a String without trimming or checking it.
     */
    public final String getInput() {
        return String.valueOf(firstInput.getText());
    }
}
