/*
 * Holds a level, title and score as plain mutable fields with no checks; the title stays null and
 * both numbers stay zero until set.
 */
package com.pelnomex.tcc.online.t;

public final class ProfileData {

	private int level;
	private String title;
	private int score;

	
	
	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setTitle(String strtitle) {
		this.title = strtitle;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final int getScore() {
		return this.score;
	}
}
