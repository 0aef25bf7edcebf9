/*
 * Holds one cell of a CardBoard grid, given by its column, row and cell size, and places a text
 * sprite inside it. placeText builds the sprite, works out its x and y from the chosen alignment
 * constant, shifts x by 2 and attaches the sprite to the owning board.
 */
package com.pelnomex.tcc.online.login;

public final class BoardCell {
	public static int ROW_LEFT = 0;
    public static int ROW_RIGHT = 1;
    public static int COL_TOP = 2;
    public static int COL_BOTTOM = 3; // right
    public static int ALIGN_CENTER = 4;
    private int col;
    private CardBoard board;
    private org.anddev.andengine.g.b.a font;
    private float cellWidth;
    private float cellHeight;
    private int row;
	private Object sprite;
    
    public BoardCell(float width, float height, int col, int row, org.anddev.andengine.g.b.a font, CardBoard tParent) {
        this.cellWidth = width;
        this.cellHeight = height;
        this.col = col;
        this.row = row;
        this.board = tParent;
        this.font = font;
    }
    
    public final int getCol() {
        return this.col;
    }
    
    /**
     * The align value is compared with the static constants in turn. A value that matches none
     * leaves x at 0 and y at 0, so the text lands near the board origin with only the 2-unit
     * shift.
     */
    public final void placeText(String txt, int align) {
        org.anddev.andengine.d.g.a textSprite = new org.anddev.andengine.d.g.a(0, 0, this.font, txt, 30);
        textSprite.a(0.0f, 0.0f, 0.0f);
        float centerX = 0.0f;
        float centerY = 0.0f;
        this.sprite = textSprite;
        // ROW_RIGHT puts the text's left edge on the cell's left edge and its top at the cell's
        // vertical middle.
        if (align == ROW_RIGHT) {
            centerX = this.cellWidth * this.col;
            centerY = (this.cellHeight * this.row) + (this.cellHeight / 2.0f);
        } else if (align == COL_BOTTOM) {
        	// COL_BOTTOM right-aligns the text: for example, cellWidth 100, col 0 and text width
        	// 30 give x = 100 - 30 = 70, then 72 after the shift.
        	centerX = ((this.cellWidth * (this.col + 1)) - ((org.anddev.andengine.d.e.a) this.sprite).m_());
        	centerY = (this.cellHeight * this.row) + (this.cellHeight / 2.0f);
        } else if (align == COL_TOP) {
        	centerY = this.cellHeight * this.row;
        	centerX = (this.cellWidth * this.col) + (this.cellWidth / 2.0f);
        } else if (align == ALIGN_CENTER) {
        	// ALIGN_CENTER sets the text's bottom on the cell's bottom edge, using the sprite
        	// height j_(), while x starts at the cell's horizontal middle.
        	centerY = (this.cellHeight * (this.row + 1)) - ((org.anddev.andengine.d.e.a) this.sprite).j_();
        	centerX = (this.cellWidth * this.col) + (this.cellWidth / 2.0f);
        } else if (align == ROW_LEFT) {
        	// ROW_LEFT centres the text horizontally: with cellWidth 100, col 1 and text width 40,
        	// x = 100 + 50 - 20 = 130, which becomes 132 after the shift.
        	centerX = (this.cellWidth * this.col) + (this.cellWidth / 2.0f) - (((org.anddev.andengine.d.e.a) this.sprite).m_()/2);
        	centerY = (this.cellHeight * this.row) + (this.cellHeight / 2.0f);
        }
        ((org.anddev.andengine.d.e.a) this.sprite).a(centerX + 2.0f, centerY);
        this.board.a((org.anddev.andengine.d.e.a) this.sprite);
    }

    public final int getRow() {
        return this.row;
    }
}
