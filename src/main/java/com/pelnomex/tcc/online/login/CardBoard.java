/*
 * Grid of 2 columns and 9 rows of BoardCell objects, drawn over a sprite at (20, 20). Each cell is
 * width/2 wide and height/9 tall, and getCell finds a cell by a linear search over all of them.
 */
package com.pelnomex.tcc.online.login;

import java.util.Vector;

public final class CardBoard extends org.anddev.andengine.d.f.d {
    private float width;
    private float height;
    private Vector cells = new Vector();
    private float cellWidth;
    private float cellHeight;
    
    public CardBoard(float width, float height, org.anddev.andengine.g.c.d.b default_transparent_no_corner, org.anddev.andengine.g.b.a font) {
        super(20, 20, default_transparent_no_corner);
        this.cellWidth = width / 2;
        this.cellHeight = height / 9.0f;
        // The outer loop walks columns, so a cell's index in the vector is col * 9 + row. For
        // example, column 1, row 3 is element 12.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 9; j++) {
                this.cells.add(new BoardCell(this.cellWidth, this.cellHeight, i, j, font, this));
            }
        }
        this.width = width;
        this.height = height;
    }
    
    /**
     * Scans all 18 cells and returns null when none has the requested pair. The row comes first.
     */
    public final BoardCell getCell(int row, int col) {
        for (int i = 0; i < this.cells.size(); i++) {
            if (((BoardCell) this.cells.get(i)).getCol() == col && ((BoardCell) this.cells.get(i)).getRow() == row) {
                return (BoardCell) this.cells.get(i);
            }
        }
        return null;
    }
    
}
