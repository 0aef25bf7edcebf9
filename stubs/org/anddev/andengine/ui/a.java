// Stand-in for the missing engine class: the game lifecycle callbacks.
package org.anddev.andengine.ui;

public interface a {

	org.anddev.andengine.c.a_2 p_();

	org.anddev.andengine.d.d.b q_();

	void t_();

	void u_();
}
