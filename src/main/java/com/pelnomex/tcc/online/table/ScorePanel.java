/*
 * Shows a name and an amount in two texts inside a box, which sits padding below this entity's
 * h_(). padding is a quarter of layer.c(). setNameAndAmount sets both texts, adds a suffix to the
 * amount and positions both texts inside the box; j_ reports padding plus the box's j_().
 */
package com.pelnomex.tcc.online.table;

public final class ScorePanel
        extends org.anddev.andengine.d.f.a {
    private org.anddev.andengine.d.f.d box;
    private org.anddev.andengine.d.g.a nameText;
    private org.anddev.andengine.d.g.a amountText;
    private float padding;

    public ScorePanel(org.anddev.andengine.g.c.d.c layer, org.anddev.andengine.g.c.d.b boxTex,
            org.anddev.andengine.g.b.a font) {
        super(0.0F, 0.0F, layer);

        // For example, layer.c() 40 gives a padding of 10.
        padding =(layer.c() / 4);

        box = new org.anddev.andengine.d.f.d(0.0F,
                0.0F, boxTex);

        box.a((m_() - box.m_()) / 2.0F,
                h_() + padding);

        a(box);

        nameText = new org.anddev.andengine.d.g.a(0.0F, 0.0F, font, "", 20);

        amountText = new org.anddev.andengine.d.g.a(0.0F, 0.0F, font, "", 20);

        nameText.a(0.0F, 0.0F, 0.0F);

        amountText.a(0.0F, 0.0F, 0.0F);

        box.a(nameText);

        box.a(amountText);
    }

    public final void setNameAndAmount(String name, String amount) {
        nameText.a(name);

        amountText.a(amount + " Xu");

        nameText.a((box.m_() - nameText.m_()) / 2.0F,
                (box.j_() - 20.0F - nameText.j_()) / 2.0F);

        // The amount's y is box j_() - 20 minus half the text's j_(); for example, a box of 100
        // and a text of 20 give 70.
        amountText.a((box.m_() - amountText.m_()) / 2.0F,
                box.j_() - 20.0F - amountText.j_() / 2.0F);
    }

    @Override
    public final float j_() {
        // Returns padding plus box.j_(), for example 10 and 80 give 90, and ignores the base j_().
        return padding + box.j_();
    }
}
