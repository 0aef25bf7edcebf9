/*
 * Builds and drives the top-up panel. The constructor stores one host and allocates the three
 * shared row arrays. createLayout, createDenominationItems, addInputViews, createConfirmButton and
 * createSmsButtons then add the history table and tabs, the row items, the Android input views,
 * the confirm button and the SMS buttons. The tab button classes write mode and flip a() flags on
 * these fields. resetTopUpState and setVisible read mode to undo that state and to tell a listener
 * or view about the "TopUp" dialog. The scene is also the operator spinner's selection listener
 * and the SmsSender's listener.
 */
package com.pelnomex.tcc.online.login;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.util.SmsListener;
import com.app.util.SmsSender;
import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.menu.GameView;
import com.pelnomex.tcc.online.menu.PlayScene;
import com.pelnomex.tcc.online.menu.ResultListener;
import com.pelnomex.tcc.online.telco.CardProvider;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;
import com.pelnomex.tcc.online.v.NumericKeyListener;
import com.pelnomex.tcc.online.v.TextLabel;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Top-up scene with three states held in mode. In mode 0 nothing extra is shown. Mode 1 shows the
 * operator spinner, the serial and pin fields, the three labelled rows and the confirm button.
 * Mode 2 shows the three fixed-amount buttons. Exactly one host is set by the constructor and the
 * other stays null, so every host call branches on onlineScreen.
 */
public final class TopUpScene
extends BaseScene
implements AdapterView.OnItemSelectedListener, SmsListener {
    /**
     * Text of the spinner row last reported by onItemSelected, or the first entry's text from
     * onNothingSelected.
     */
    private String selectedOperator;
    NumberedButton smsTab;
    /**
     * Two-column board filled by populateHistory. Row 0 holds the column titles, and later rows
     * hold entries.
     */
    CardBoard historyTable;
    private org.anddev.andengine.d.f.a headerSprite;
    private org.anddev.andengine.g.b.a footerSprite;
    Spinner operatorSpinner;
    EditText serialField;
    EditText pinField;
    /**
     * Set to 1 or 2 by the tab buttons and back to 0 by resetTopUpState. setVisible,
     * updateSerialVisibility and resetTopUpState branch on it.
     */
    int mode = 0;
    NumberedButton confirmButton;
    /**
     * These three arrays are allocated with length 3 in the constructor and share one index. Row n
     * of denominationLabels, denominationItems and layoutParams belongs to input view n: 0 is the
     * spinner, 1 the serial field, 2 the pin field.
     */
    org.anddev.andengine.d.g.a[] denominationLabels;
    TextLabel[] denominationItems;
    RelativeLayout.LayoutParams[] layoutParams;
    /**
     * Three buttons built by createSmsButtons in the index order 15.000, 5.000, 10.000.
     */
    NumberedButton[] smsButtons;
    NumberedButton cardTab;
    ActivityHost mainScreen;
    MenuHost onlineScreen;
    /**
     * Created in createSmsButtons with this scene as its listener; all three SMS buttons send
     * through it.
     */
    SmsSender smsSender;

    public final int getMode() {
        return this.mode;
    }

    /**
     * Runs the base a(x, y), then repositions the header and the Android views to match. For
     * example, if the scene's m_() is 400 and the header's is 200, the header lands at x 100, with
     * y equal to minus its own j_().
     */
    @Override
    public final void a(float f, float f2) {
        super.a(f, f2);
        this.headerSprite.a((this.m_() - this.headerSprite.m_()) / 2.0f, - this.headerSprite.j_());
        int n = 0;
        while (n < 3) {
            // Each input view's margins are the row item's r() or h_() plus the scene's, scaled by
            // GameConfig.scrollSpeed for x and GameConfig.scrollMax for y, then truncated to int.
            // layoutParams must already be filled by createDenominationItems, or this throws
            // NullPointerException.
            this.layoutParams[n].leftMargin = (int)(GameConfig.scrollSpeed * (this.denominationItems[n].r() + this.r()));
            this.layoutParams[n].topMargin = (int)(GameConfig.scrollMax * (this.denominationItems[n].h_() + this.h_()));
            ++n;
        }
    }

    /**
     * Takes an Android View visibility value (0 VISIBLE, 4 INVISIBLE, 8 GONE) and applies it to
     * the spinner and both fields together. The card tabs pass 0.
     */
    public final void setControlsVisibility(int n) {
        this.operatorSpinner.setVisibility(n);
        this.serialField.setVisibility(n);
        this.pinField.setVisibility(n);
    }

    /**
     * Must run after createDenominationItems, because the views are added with layoutParams[0..2],
     * which the constructor leaves null. The spinner's entries follow CardProvider.PROVIDER_NAMES
     * in order.
     */
    public final void addInputViews(Context context, RelativeLayout relativeLayout) {
        ArrayList<Object> arrayList = new ArrayList<Object>();
        int n = 0;
        while (n < CardProvider.PROVIDER_NAMES.length) {
            arrayList.add(CardProvider.PROVIDER_NAMES[n]);
            ++n;
        }
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, arrayList));
        spinner.setBackgroundResource(R.drawable.box_tt_ngan);
        spinner.setPadding(0, 0, 0, 0);
        this.operatorSpinner = spinner;
        this.serialField = UiUtil.createEditText(context, true, R.drawable.box_tt_ngan);
        this.pinField = UiUtil.createEditText(context, true, R.drawable.box_tt_ngan);
        // Only the pin field gets the numeric key listener. The serial field keeps the default
        // input.
        this.pinField.setKeyListener(new NumericKeyListener());
        this.operatorSpinner.setOnItemSelectedListener(this);
        // All three views start GONE (8) and stay that way until setControlsVisibility is called
        // with another value.
        this.operatorSpinner.setVisibility(8);
        this.serialField.setVisibility(8);
        this.pinField.setVisibility(8);
        relativeLayout.addView(this.operatorSpinner, this.layoutParams[0]);
        relativeLayout.addView(this.serialField, this.layoutParams[1]);
        relativeLayout.addView(this.pinField, this.layoutParams[2]);

    }

    /**
     * Returns the scene to mode 0. The tabs and history table get a(true), and the current mode's
     * controls get a(false), the reverse of what the tab that entered that mode did. In mode 1 the
     * listener is also told ("TopUp", false).
     */
    public final void resetTopUpState(ResultListener resultListener) {
        this.cardTab.a(true);
        this.smsTab.a(true);
        this.historyTable.a(true);
        // In mode 0 only the three a(true) calls run, and mode stays 0.
        if (this.mode == 1) {
            resultListener.onResult("TopUp", false);
            for (int i = 0; i < this.denominationLabels.length; ++i) {
                this.denominationLabels[i].a(false);
                this.denominationItems[i].a(false);
            }
            this.confirmButton.a(false);
        } else if (this.mode == 2) {
            for (int i = 0; i < this.smsButtons.length; ++i) {
                this.smsButtons[i].a(false);
            }
        }
        this.mode = 0;

    }

    /**
     * Same reset as the ResultListener overload, but it tells the PlayScene through
     * showDialog("TopUp", false).
     */
    public final void resetTopUpState(PlayScene playScene) {
        this.cardTab.a(true);
        this.smsTab.a(true);
        this.historyTable.a(true);
        if (this.mode == 1) {
            playScene.showDialog("TopUp", false);
            for (int i = 0; i < this.denominationLabels.length; ++i) {
                this.denominationLabels[i].a(false);
                this.denominationItems[i].a(false);
            }
            this.confirmButton.a(false);
        } else if (this.mode == 2) {
            for (int i = 0; i < this.smsButtons.length; ++i) {
                this.smsButtons[i].a(false);
            }
        }
        this.mode = 0;

    }

    /**
     * Each entry of vector is itself a Vector. Element 0 is shown with thousands separators before
     * " VND = ". Element 1 is parsed as an int and passed to formatCompact before " Xu". Element 2
     * picks the column.
     */
    public final void populateHistory(Vector vector) {
        this.historyTable.getCell(0, 0).placeText("SMS", BoardCell.ROW_LEFT);
        this.historyTable.getCell(0, 1).placeText(Texts.cardTitle, BoardCell.ROW_LEFT);
        // n and n2 are the next free rows of columns 0 and 1, and they advance separately. Types
        // "0", "1", "0" therefore fill cells (1,0), (1,1) and (2,0).
        int n = 1;
        int n2 = 1;
        // rows of type "0" fill the first column, all others the second
        for (int i = 0; i < vector.size(); ++i) {
            Vector row = (Vector) vector.get(i);
            // String.valueOf turns a null type into "null", which goes to the second column. A
            // non-integer element 1 makes Integer.valueOf throw NumberFormatException.
            if (String.valueOf(row.get(2)).equals("0")) {
                this.historyTable.getCell(n, 0).placeText(String.valueOf(UiUtil.addThousandsSeparators(String.valueOf(row.get(0)))) + " VND = " + UiUtil.formatCompact(Integer.valueOf(String.valueOf(row.get(1))).intValue()) + " Xu", BoardCell.ROW_RIGHT);
                ++n;
                continue;
            }
            if (String.valueOf(row.get(2)).equals("0")) continue;
            this.historyTable.getCell(n2, 1).placeText(String.valueOf(UiUtil.addThousandsSeparators(String.valueOf(row.get(0)))) + " VND = " + UiUtil.formatCompact(Integer.valueOf(String.valueOf(row.get(1))).intValue()) + " Xu", BoardCell.ROW_RIGHT);
            ++n2;
        }
    }

    /**
     * Builds the three SMS buttons, attaches each to the non-null host and to the scene, and
     * leaves each with a(false) until an SMS tab calls a(true). y is 30 + n * 120, so indices 0, 1
     * and 2 sit at 30, 150 and 270.
     */
    public final void createSmsButtons(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font) {
        this.smsSender = new SmsSender();
        this.smsSender.setListener(this);
        this.smsButtons = new NumberedButton[3];
        int n = 0;
        while (n < this.smsButtons.length) {
            // Index order is 15.000, 5.000, 10.000, not ascending. Case 2 needs no break because
            // it is the last case.
            switch (n) {
                case 0: {
                    this.smsButtons[n] = new Sms15kButton(this, 30 + n * 120, region, font, String.valueOf(Texts.smsPrefix) + " 15.000");
                    break;
                }
                case 1: {
                    this.smsButtons[n] = new Sms5kButton(this, 30 + n * 120, region, font, String.valueOf(Texts.smsPrefix) + " 5.000");
                    break;
                }
                case 2: {
                    this.smsButtons[n] = new Sms10kButton(this, 30 + n * 120, region, font, String.valueOf(Texts.smsPrefix) + " 10.000");
                }
            }
            if (this.onlineScreen != null) {
                this.onlineScreen.attachEntity(this.smsButtons[n]);
            } else {
                this.mainScreen.attachEntity(this.smsButtons[n]);
            }
            this.a(this.smsButtons[n]);
            this.smsButtons[n].a(false);
            ++n;
        }
    }

    /**
     * x centres the button with (m_() - button m_()) / 2, and y is j_() - button j_() - 40. For
     * example, a scene of m_() 480 and j_() 400 with a button of m_() 160 and j_() 60 gives x 160
     * and y 300.
     */
    public final void createConfirmButton(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, ActivityHost mainScreen) {
        this.confirmButton = new ActivityHostConfirmButton(this, region, font, Texts.confirmTitle);
        this.confirmButton.a((this.m_() - this.confirmButton.m_()) / 2.0f, this.j_() - this.confirmButton.j_() - 40.0f);
        mainScreen.attachEntity(this.confirmButton);
        this.a(this.confirmButton);
        this.confirmButton.a(false);
    }

    /**
     * MenuHost counterpart; it differs only in building a MenuHostConfirmButton and attaching it
     * to the MenuHost.
     */
    public final void createConfirmButton(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, MenuHost onlineScreen) {
        this.confirmButton = new MenuHostConfirmButton(this, region, font, Texts.confirmTitle);
        this.confirmButton.a((this.m_() - this.confirmButton.m_()) / 2.0f, this.j_() - this.confirmButton.j_() - 40.0f);
        onlineScreen.attachEntity(this.confirmButton);
        this.a(this.confirmButton);
        this.confirmButton.a(false);
    }

    /**
     * The divider sits at tableRegion.b() / 2 - 1, so 400 gives 199, and it is coloured 0,0,0.
     * Both tabs are placed 10 below the table's h_() + j_(). smsTab carries Texts.smsTitle and
     * switches to mode 2, while cardTab carries Texts.cardTitle and switches to mode 1.
     */
    public final void createLayout(org.anddev.andengine.g.c.d.b tableRegion, org.anddev.andengine.g.c.d.b tabRegion, org.anddev.andengine.g.b.a tableFont, org.anddev.andengine.g.b.a tabFont, org.anddev.andengine.g.b.a footer, ActivityHost mainScreen) {
        // The board is built from tableRegion.b() and tableRegion.c() - 40, so a region c() of 300
        // gives 260.
        this.historyTable = new CardBoard(tableRegion.b(), tableRegion.c() - 40, tableRegion, tableFont);
        org.anddev.andengine.d.c.b divider = new org.anddev.andengine.d.c.b(tableRegion.b() / 2 - 1, tableRegion.b() / 2 - 1, tableRegion.c() - 1);
        divider.a(0.0f, 0.0f, 0.0f);
        this.historyTable.a(divider);
        this.footerSprite = footer;
        this.smsTab = new ActivityHostSmsTabButton(this, this.historyTable.h_() + this.historyTable.j_() + 10.0f, tabRegion, tabFont, Texts.smsTitle);
        // smsTab's x is fixed at 20 by its constructor. cardTab's x is the table's m_() minus
        // tabRegion.b(), so a table m_() of 400 and a b() of 120 give 280.
        this.cardTab = new ActivityHostCardTabButton(this, this.historyTable.m_() - tabRegion.b(), this.historyTable.h_() + this.historyTable.j_() + 10.0f, tabRegion, tabFont, Texts.cardTitle);
        this.a(this.cardTab);
        this.a(this.smsTab);
        this.a(this.historyTable);
        mainScreen.attachEntity(this.cardTab);
        mainScreen.attachEntity(this.smsTab);
    }

    /**
     * Same layout as the ActivityHost overload, using the MenuHost tab buttons and attaching them to
     * the MenuHost.
     */
    public final void createLayout(org.anddev.andengine.g.c.d.b tableRegion, org.anddev.andengine.g.c.d.b tabRegion, org.anddev.andengine.g.b.a tableFont, org.anddev.andengine.g.b.a tabFont, org.anddev.andengine.g.b.a footer, MenuHost menuHost) {
        this.historyTable = new CardBoard(tableRegion.b(), tableRegion.c() - 40, tableRegion, tableFont);
        org.anddev.andengine.d.c.b divider = new org.anddev.andengine.d.c.b(tableRegion.b() / 2 - 1, tableRegion.b() / 2 - 1, tableRegion.c() - 1);
        divider.a(0.0f, 0.0f, 0.0f);
        this.historyTable.a(divider);
        this.footerSprite = footer;
        // cardTab, smsTab and historyTable must exist before any tab press or resetTopUpState,
        // which all dereference them.
        this.smsTab = new MenuHostSmsTabButton(this, this.historyTable.h_() + this.historyTable.j_() + 10.0f, tabRegion, tabFont, Texts.smsTitle);
        this.cardTab = new MenuHostCardTabButton(this, this.historyTable.m_() - tabRegion.b(), this.historyTable.h_() + this.historyTable.j_() + 10.0f, tabRegion, tabFont, Texts.cardTitle);
        this.a(this.cardTab);
        this.a(this.smsTab);
        this.a(this.historyTable);
        menuHost.attachEntity(this.cardTab);
        menuHost.attachEntity(this.smsTab);
    }

    /**
     * Passes visible to the base a(). In mode 1 it also forwards the same value to the listener as
     * ("TopUp", visible); other modes notify nobody.
     */
    public final void setVisible(boolean visible, ResultListener resultListener) {
        super.a(visible);
        if (this.mode == 1) {
            if (!visible) {
                resultListener.onResult("TopUp", false);
            } else {
                resultListener.onResult("TopUp", true);
            }
        }
    }

    /**
     * GameView counterpart of the ResultListener overload, with the same mode 1 rule.
     */
    public final void setVisible(boolean visible, GameView gameView) {
        super.a(visible);
        if (this.mode == 1) {
            if (!visible) {
                gameView.showDialog("TopUp", false);
            } else {
                gameView.showDialog("TopUp", true);
            }
        }

    }

    /**
     * Acts only in mode 1. The serial field is shown or hidden depending on whether the selected
     * provider isEnabled(). The change is posted with runOnUiThread because Android views may only
     * be changed on the UI thread.
     */
    public final void updateSerialVisibility() {
        if (this.mode == 1) {
            // getSelectedItem() must be non-null, so the spinner from addInputViews needs at least
            // one entry.
            CardProvider cardProvider = CardProvider.fromName(this.operatorSpinner.getSelectedItem().toString());
            // While the serial field is disabled this way, a code 0 event on DenominationItem row
            // 1 shows the noseri text.
            if (!cardProvider.isEnabled()) {
                if (this.onlineScreen != null) {
                    // The MenuHost and ActivityHost runnables do the same work; the one used just
                    // follows which host is set.
                    this.onlineScreen.getHostActivity().runOnUiThread(new MenuHostHideSerialRunnable(this));
                } else {
                    this.mainScreen.getActivity().runOnUiThread(new ActivityHostHideSerialRunnable(this));
                }
            } else if (this.onlineScreen != null) {
                this.onlineScreen.getHostActivity().runOnUiThread(new MenuHostShowSerialRunnable(this));
            } else {
                this.mainScreen.getActivity().runOnUiThread(new ActivityHostShowSerialRunnable(this));
            }
        }
    }

    /**
     * Must run before addInputViews and before a(float, float), since it fills layoutParams. Item
     * y is 40 + n * (j_() - item j_()) / 4, so j_() 400 and item j_() 40 give rows at 40, 130 and
     * 220. x is 3/4 of (m_() - item m_()).
     */
    public final void createDenominationItems(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font) {
        int n = 0;
        while (n < this.denominationItems.length) {
            this.denominationItems[n] = new DenominationItem(this, region, font, Texts.boxText, n);
            this.denominationItems[n].a(3.0f * (this.m_() - this.denominationItems[n].m_()) / 4.0f, 40.0f + (float)n * (this.j_() - this.denominationItems[n].j_()) / 4.0f);
            this.denominationItems[n].setColorBlack();
            this.denominationItems[n].a(false);
            if (this.onlineScreen != null) {
                this.onlineScreen.attachEntity(this.denominationItems[n]);
            } else {
                this.mainScreen.attachEntity(this.denominationItems[n]);
            }
            // Rows 0, 1 and 2 get providerLabel, serialLabel and pinLabel, matching the spinner,
            // serial and pin views at the same index.
            String string = "";
            switch (n) {
                case 0: {
                    string = Texts.providerLabel;
                    break;
                }
                case 1: {
                    string = Texts.serialLabel;
                    break;
                }
                case 2: {
                    string = Texts.pinLabel;
                }
            }
            this.denominationLabels[n] = new org.anddev.andengine.d.g.a(font, string);
            // x is item r() - label m_() - 15, so item r() 300 and label m_() 80 give 205. y
            // centres the label's j_() in the item's: item h_() 100, item j_() 40 and label j_()
            // 20 give 110.
            this.denominationLabels[n].a(this.denominationItems[n].r() - this.denominationLabels[n].m_() - 15.0f, this.denominationItems[n].h_() + (this.denominationItems[n].j_() - this.denominationLabels[n].j_()) / 2.0f);
            this.denominationLabels[n].a(0.0f, 0.0f, 0.0f);
            this.denominationLabels[n].a(false);
            this.a(this.denominationLabels[n]);
            this.a(this.denominationItems[n]);
            // Size is the item's m_() and j_() scaled by the same GameConfig factors that a(float,
            // float) uses for the margins.
            this.layoutParams[n] = new RelativeLayout.LayoutParams((int)(GameConfig.scrollSpeed * this.denominationItems[n].m_()), (int)(GameConfig.scrollMax * this.denominationItems[n].j_()));
            ++n;
        }
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int n, long l) {
        // The cast holds for the simple_dropdown_item_1line rows set up in addInputViews, which
        // are TextViews.
        TextView textView = (TextView)view;
        this.selectedOperator = textView.getText().toString();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Falls back to the adapter's first entry when nothing is selected.
        this.selectedOperator = String.valueOf(adapterView.getItemAtPosition(0));
    }

    /**
     * MenuHost constructor: mainScreen stays null, so every host branch takes the onlineScreen
     * path. The three arrays are only allocated here; createDenominationItems fills their
     * elements.
     */
    public TopUpScene(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.c.d.c headerRegion, MenuHost menuHost) {
        super(region);
        this.onlineScreen = menuHost;
        this.headerSprite = new org.anddev.andengine.d.f.a(0.0f, 0.0f, headerRegion);
        this.headerSprite.d(8);
        this.a(this.headerSprite);
        this.denominationItems = new TextLabel[3];
        this.denominationLabels = new org.anddev.andengine.d.g.a[3];
        this.layoutParams = new RelativeLayout.LayoutParams[3];
    }

    /**
     * ActivityHost constructor: onlineScreen stays null, so the ActivityHost runnables and the
     * getActivity() and getContext() paths are used.
     */
    public TopUpScene(org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.c.d.c headerRegion, ActivityHost activityHost) {
        super(region);
        this.mainScreen = activityHost;
        this.headerSprite = new org.anddev.andengine.d.f.a(0.0f, 0.0f, headerRegion);
        this.headerSprite.d(8);
        this.a(this.headerSprite);
        this.denominationItems = new TextLabel[3];
        this.denominationLabels = new org.anddev.andengine.d.g.a[3];
        this.layoutParams = new RelativeLayout.LayoutParams[3];
    }

}
